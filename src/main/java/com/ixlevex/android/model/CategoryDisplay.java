/*
 * Carries the visual data for a Category: names, image references, color strings, a Source, a tag,
 * a URL and nested categoryTopics, which makes categories a tree since each topic is a Category
 * with its own display. Objects are made by Gson from JSON or through the Builder, and every field
 * is final, so no value can be reassigned after construction. Colors and images stay as strings
 * here; nothing in this class parses them.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;

import java.util.List;

public final class CategoryDisplay {

    /**
     * Read from the JSON key displayName while the Java field is categoryName; changing the
     * annotation value stops existing responses from filling this field.
     */
    @SerializedName("displayName")
    public final String categoryName;
    public final String iconImage;
    public final String categoryImage;
    public final String categoryIconBackgroundColor;
    public final String categoryIconSelectedBackgroundColor;
    public final String categoryIconSelectedTintColor;
    public final String backgroundImage;
    /**
     * The builder's list reference is kept as is, not copied, so changes to that list after build
     * show through here and in any other display built from the same builder.
     */
    public final List<String> images;
    public final Source source;
    public final String tag;
    public final String url;
    /**
     * Each topic is a full Category, so its display may hold further topics; code walking this
     * tree should expect null lists at any level where the key is absent.
     */
    @SerializedName("categoryTopics")
    public final List<Category> categoryTopics;

    /**
     * Copies the twelve builder fields one to one; calling build twice on one builder gives two
     * objects that share the same list and Source instances.
     */
    public CategoryDisplay(Builder builder) {

        this.categoryName = builder.categoryName;
        this.iconImage = builder.iconImage;
        this.categoryImage = builder.categoryImage;
        this.categoryIconBackgroundColor = builder.categoryIconBackgroundColor;
        this.categoryIconSelectedBackgroundColor = builder.categoryIconSelectedBackgroundColor;
        this.categoryIconSelectedTintColor = builder.categoryIconSelectedTintColor;
        this.backgroundImage = builder.backgroundImage;
        this.images = builder.images;
        this.source = builder.source;
        this.tag = builder.tag;
        this.url = builder.url;
        this.categoryTopics = builder.categoryTopics;
    }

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
         * Starts with every field null; each setter returns the same builder for chaining.
         */
        public static Builder newRequest() {
            return new Builder();
        }

        public Builder setCategoryName(final String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setIconImage(final String iconImage) {
            this.iconImage = iconImage;
            return this;
        }

        public Builder setCategoryImage(final String categoryImage) {
            this.categoryImage = categoryImage;
            return this;
        }

        public Builder setCategoryIconBackgroundColor(final String categoryIconBackgroundColor) {
            this.categoryIconBackgroundColor = categoryIconBackgroundColor;
            return this;
        }

        public Builder setCategoryIconSelectedBackgroundColor(final String categoryIconSelectedBackgroundColor) {
            this.categoryIconSelectedBackgroundColor = categoryIconSelectedBackgroundColor;
            return this;
        }

        public Builder setCategoryIconSelectedTintColor(final String categoryIconSelectedTintColor) {
            this.categoryIconSelectedTintColor = categoryIconSelectedTintColor;
            return this;
        }

        public Builder setBackgroundImage(final String backgroundImage) {
            this.backgroundImage = backgroundImage;
            return this;
        }

        public Builder setImages(final List<String> images) {
            this.images = images;
            return this;
        }

        public Builder setSource(final Source source) {
            this.source = source;
            return this;
        }

        public Builder setTag(final String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder setCategoryTopics(final List<Category> categoryTopics) {
            this.categoryTopics = categoryTopics;
            return this;
        }

        public CategoryDisplay build() {
            return new CategoryDisplay(this);
        }
    }

}
