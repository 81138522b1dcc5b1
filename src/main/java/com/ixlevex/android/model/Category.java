/*
 * Describes one browse category: its tracking id, view type, promoted flag and display data come
 * from JSON through Gson, while objectType and parent are transient, so Gson neither writes nor
 * reads them and they stay null on objects read from JSON unless assigned afterwards. The two
 * nested annotation types only hold string constants; their fields are implicitly public static
 * final, so they serve as named values.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

public final class Category {

    public static final String CATEGORY_TAG_DIGITAL_COOKBOOK = "list.collection.other.cookbook";

    public @interface ViewType {
        String CATEGORY = "category";
        String CATEGORY_LIST = "category-list";
        String ARTICLE = "article";
    }

    public @interface ObjectType {
        String EXPLORE = "explore";
        String STORE = "store";
    }

    /**
     * A fixed-size list of the three ViewType values; add or remove calls on it throw
     * UnsupportedOperationException.
     */
    public static final List<String> ALLOWED_CATEGORIES = Arrays.asList(ViewType.CATEGORY, ViewType.CATEGORY_LIST, ViewType.ARTICLE);

    @SerializedName("tracking-id")
    public final String trackingId;
    @SerializedName("type")
    public final String viewType;
    // set through the builder, not serialized
    public transient String objectType;
    public transient String parent;
    public final boolean promoted;
    @SerializedName("display")
    public final CategoryDisplay display;

    /**
     * Copies the builder's values once, so later builder changes do not reach this object, though
     * display is shared by reference.
     */
    public Category(Builder builder) {
        this.trackingId = builder.trackingId;
        this.viewType = builder.viewType;
        this.promoted = builder.promoted;
        this.display = builder.display;
        this.objectType = builder.objectType;
        this.parent = builder.parent;
    }

    public static class Builder {

        String trackingId;
        String viewType;
        String objectType;
        String parent;
        boolean promoted;
        CategoryDisplay display;

        /**
         * Returns a fresh builder with every field null or false, so any value never set carries
         * into the Category as null or false.
         */
        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setTrackingId(final String trackingId) {
            this.trackingId = trackingId;
            return this;
        }

        public Builder setViewType(final String viewType) {
            this.viewType = viewType;
            return this;
        }

        public Builder setPromoted(final boolean promoted) {
            this.promoted = promoted;
            return this;
        }

        public Builder setDisplay(final CategoryDisplay display) {
            this.display = display;
            return this;
        }

        public Builder setObjectType(final String objectType) {
            this.objectType = objectType;
            return this;
        }

        public Builder setParent(final String parent) {
            this.parent = parent;
            return this;
        }

        public Category build() {
            return new Category(this);
        }
    }

}
