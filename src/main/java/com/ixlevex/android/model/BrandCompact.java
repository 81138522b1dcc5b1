package com.ixlevex.android.model;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

/**
 * The brand name and author id that the "more by this brand" screen is opened with, passed as
 * JSON.
 */
public class BrandCompact {
    private String brandName;
    private String authorId;

    public static BrandCompact createBCFromJson(String json) {
        return GsonFactory.getGson().fromJson(json, BrandCompact.class);
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    @Override
    public String toString() {
        // JSON form, read back by createBCFromJson.
        return GsonFactory.getGson().toJson(this);
    }
}
