/*
 * Pairs a section name with query parameters kept as a raw JsonElement, so any JSON shape passes
 * through here unparsed.
 */
package com.ixlevex.android.model;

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
