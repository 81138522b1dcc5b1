package com.ixlevex.android.model;

import java.util.List;

/**
 * A user's recipe collection as the side-menu screens keep it: its url name, display name, recipe
 * count, the ids of its recipes, the server's etag for its recipe page and whether the recipe at
 * hand is in it.
 */
public class Collection {
    private String name;
    private String urlName;
    private Integer totalCount;
    private List<String> recipes;
    private String etag;
    private boolean hasRecipe;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrlName() {
        return urlName;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public List<String> getRecipes() {
        return recipes;
    }

    public void setRecipes(List<String> recipes) {
        this.recipes = recipes;
    }

    public String getEtag() {
        return etag;
    }

    public void setEtag(String etag) {
        this.etag = etag;
    }

    public boolean isHasRecipe() {
        return hasRecipe;
    }

    public void setHasRecipe(boolean hasRecipe) {
        this.hasRecipe = hasRecipe;
    }
}
