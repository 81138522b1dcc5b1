/*
 * Holds the display part of a category as read from JSON with Gson: its name, icon and image
 * references, icon colour strings, a source, a tag, a URL and a list of child categories. Through
 * categoryTopics, each child is a CategoryDto that carries its own CategoryDisplayDto, so one
 * payload can nest categories to any depth. All fields are final and set only by the constructor.
 */
package com.ixlevex.android.data.feature.category.remote.model;

import com.google.gson.annotations.SerializedName;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;

import java.io.Serializable;
import java.util.List;

public final class CategoryDisplayDto implements Serializable {
    /**
     * The JSON key is "displayName", while the Java field is categoryName, so renaming the field
     * does not change what is read or written.
     */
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
     * Each entry holds its own display block, which may list further topics. Code that walks this
     * tree has to allow for a null or empty list at any level.
     */
    @SerializedName("categoryTopics")
    public final List<CategoryDto> categoryTopics;
    
    /**
     * Stores each argument as given: the two lists are kept by reference, so a caller that later
     * changes them changes this object too.
     */
    public CategoryDisplayDto(
            String categoryName,
            String iconImage,
            String categoryImage,
            String categoryIconBackgroundColor,
            String categoryIconSelectedBackgroundColor,
            String categoryIconSelectedTintColor,
            String backgroundImage,
            List<String> images,
            Source source,
            String tag,
            String url,
            List<CategoryDto> categoryTopics) {
        this.categoryName = categoryName;
        this.iconImage = iconImage;
        this.categoryImage = categoryImage;
        this.categoryIconBackgroundColor = categoryIconBackgroundColor;
        this.categoryIconSelectedBackgroundColor = categoryIconSelectedBackgroundColor;
        this.categoryIconSelectedTintColor = categoryIconSelectedTintColor;
        this.backgroundImage = backgroundImage;
        this.images = images;
        this.source = source;
        this.tag = tag;
        this.url = url;
        this.categoryTopics = categoryTopics;
    }
}
