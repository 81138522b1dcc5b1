/*
 * Immutable description of one category read from the server, with nested display data, plus two
 * transient fields that are set through the builder. Gson fills the serialized fields, while code
 * builds instances through Builder, whose setters chain and whose build() hands every builder
 * field to the constructor.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public final class Category {
    public static final String CATEGORY_TAG_DIGITAL_COOKBOOK = "list.collection.other.cookbook";

    /**
     * Fixed-size list of the three ViewType strings; Arrays.asList allows set but throws on add or
     * remove.
     */
    public static final List<String> ALLOWED_CATEGORIES = Arrays.asList(ViewType.CATEGORY, ViewType.CATEGORY_LIST,
            ViewType.ARTICLE);

    @SerializedName("tracking-id")
    public final String trackingId;

    @SerializedName("type")
    public final String viewType;

    public final boolean promoted;

    @SerializedName("display")
    public final CategoryDisplay display;

    /**
     * transient makes Gson skip these two fields on read and write, so they stay null unless set
     * in code.
     */
    public transient String objectType;
    public transient String parent;

    public Category(Builder builder) {
        trackingId = builder.trackingId;
        viewType = builder.viewType;
        promoted = builder.promoted;
        display = builder.display;
        objectType = builder.objectType;
        parent = builder.parent;
    }

    /**
     * An annotation type used only as a namespace for string constants; it declares no elements.
     */
    public @interface ObjectType {
        String EXPLORE = "explore";
        String STORE = "store";
    }

    public @interface ViewType {
        String CATEGORY = "category";
        String CATEGORY_LIST = "category-list";
        String ARTICLE = "article";
    }

    public static class Builder {
        String trackingId;
        String viewType;
        boolean promoted;
        CategoryDisplay display;
        String objectType;
        String parent;

        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setTrackingId(String trackingId) {
            this.trackingId = trackingId;
            return this;
        }

        public Builder setViewType(String viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setPromoted(boolean promoted) {
            this.promoted = promoted;
            return this;
        }

        public Builder setDisplay(CategoryDisplay display) {
            this.display = display;
            return this;
        }

        public Builder setObjectType(String objectType) {
            this.objectType = objectType;
            return this;
        }

        public Builder setParent(String parent) {
            this.parent = parent;
            return this;
        }

        public Category build() {
            return new Category(this);
        }
    }
}
