/*
 * Gson model for a content section that keeps its query parameters as a raw JsonElement, so any
 * JSON shape is accepted without parsing, next to a plain section-name string.
 */
package com.ixlevex.android.data.feature.recipe.model;

import com.google.gson.JsonElement;

public class Carousel {

    private JsonElement queryParams;
    private String mobileSectionName;

    public JsonElement getQueryParams() {
        return queryParams;
    }

    public void setQueryParams(JsonElement queryParams) {
        this.queryParams = queryParams;
    }

    public String getMobileSectionName() {
        return mobileSectionName;
    }

    public void setMobileSectionName(String mobileSectionName) {
        this.mobileSectionName = mobileSectionName;
    }

}
