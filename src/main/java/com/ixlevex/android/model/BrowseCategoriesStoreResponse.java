/*
 * Gson target for a response carrying two category lists; the JSON key shopping-categories is
 * stored in the field and accessors named browseStore. Either list is null when its key is
 * missing.
 */
package com.ixlevex.android.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrowseCategoriesStoreResponse {

    @SerializedName("browse-categories")
    private List<Category> browseCategories;

    @SerializedName("shopping-categories")
    private List<Category> browseStore;

    public List<Category> getBrowseCategories() {
        return browseCategories;
    }

    public void setBrowseCategories(List<Category> browseCategories) {
        this.browseCategories = browseCategories;
    }

    public List<Category> getBrowseStore() {
        return browseStore;
    }

    public void setBrowseStore(List<Category> browseStore) {
        this.browseStore = browseStore;
    }
}
