/*
 * Gson model for a response that carries two category lists, one for browsing and one for
 * shopping.
 */
package com.ixlevex.android.data.feature.recipe.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrowseCategoriesStoreResponse {

    @SerializedName("browse-categories")
    private List<Category> browseCategories;

    /**
     * The JSON key "shopping-categories" fills this field despite its name, and a list missing
     * from the JSON is left null.
     */
    @SerializedName("shopping-categories")
    private List<Category> browseStore;

    public BrowseCategoriesStoreResponse() {
        //default constructor
    }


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
