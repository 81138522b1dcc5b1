/*
 * Immutable display data for a category: names, image references, color strings, a source, a tag,
 * a link and child categories. Gson fills it from JSON, and code can build one with Builder, whose
 * chained setters collect values that build() passes to the constructor. Because categoryTopics
 * holds Category objects whose display is again a CategoryDisplay, the two classes form a tree of
 * any depth.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class CategoryDisplay {

    @SerializedName("displayName")
    public final String categoryName;

    public final String iconImage;

    public final String categoryImage;

    public final String categoryIconBackgroundColor;
    public final String categoryIconSelectedBackgroundColor;
    public final String categoryIconSelectedTintColor;

    public final String backgroundImage;

    public final List<String> images;

    public final Source source;

    public final String tag;
    public final String url;

    /**
     * Child categories, each of which may carry its own display and topics, so recursion over this
     * list follows the JSON nesting.
     */
    @SerializedName("categoryTopics")
    public final List<Category> categoryTopics;

    /**
     * Copies references only, so a list passed to the builder stays shared with this object and
     * later changes to it show up here.
     */
    public CategoryDisplay(Builder builder) {
        categoryName = builder.categoryName;
        iconImage = builder.iconImage;
        categoryImage = builder.categoryImage;

        categoryIconBackgroundColor = builder.categoryIconBackgroundColor;
        categoryIconSelectedBackgroundColor = builder.categoryIconSelectedBackgroundColor;
        categoryIconSelectedTintColor = builder.categoryIconSelectedTintColor;

        backgroundImage = builder.backgroundImage;
        images = builder.images;
        source = builder.source;
        tag = builder.tag;
        url = builder.url;
        categoryTopics = builder.categoryTopics;
    }

    /**
     * Fields start null and build() does no checks, so any value never set stays null in the
     * result, and one builder can produce several objects that share the same lists.
     */
    public static class Builder {
        String categoryName;
        String iconImage;
        String categoryImage;

        String categoryIconBackgroundColor;
        String categoryIconSelectedBackgroundColor;
        String categoryIconSelectedTintColor;

        String backgroundImage;
        List<String> images;
        Source source;
        String tag;
        String url;
        List<Category> categoryTopics;

        /**
         * Returns a new empty builder each time, so no state is shared between calls.
         */
        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setCategoryName(String value) {
            categoryName = value;
            return this;
        }

        public Builder setIconImage(String value) {
            iconImage = value;
            return this;
        }

        public Builder setCategoryImage(String value) {
            categoryImage = value;
            return this;
        }

        public Builder setCategoryIconBackgroundColor(String value) {
            categoryIconBackgroundColor = value;
            return this;
        }

        public Builder setCategoryIconSelectedBackgroundColor(String categoryIconSelectedBackgroundColor) {
            this.categoryIconSelectedBackgroundColor = categoryIconSelectedBackgroundColor;
            return this;
        }

        public Builder setCategoryIconSelectedTintColor(String categoryIconSelectedTintColor) {
            this.categoryIconSelectedTintColor = categoryIconSelectedTintColor;
            return this;
        }

        public Builder setBackgroundImage(String value) {
            backgroundImage = value;
            return this;
        }

        public Builder setImages(List<String> value) {
            images = value;
            return this;
        }

        public Builder setSource(Source value) {
            source = value;
            return this;
        }

        public Builder setTag(String value) {
            tag = value;
            return this;
        }

        public Builder setUrl(String value) {
            url = value;
            return this;
        }

        public Builder setCategoryTopics(List<Category> value) {
            categoryTopics = value;
            return this;
        }

        public CategoryDisplay build() {
            return new CategoryDisplay(this);
        }
    }
}
