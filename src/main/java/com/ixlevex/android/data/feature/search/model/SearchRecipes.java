/*
 * Mutable result of one search page passed between the remote and local stores; both counts start
 * at -1, which pushNewSearchResults replaces with stored preference values, and throwable is set
 * only by the error constructor.
 */
package com.ixlevex.android.data.feature.search.model;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

import java.util.List;

public class SearchRecipes {

    public String fullSearchQuery;
    public boolean isNewSearch;
    public boolean isPantryFilterEnabled;
    public List<Recipe> recipes;
    public int resultsCount = -1;
    public int filtersCount = -1;
    public int offset = 0;
    public boolean isRefreshList = false;
    public final Throwable throwable;


    public SearchRecipes() {
      this.throwable = null;
    }

    public SearchRecipes(Throwable throwable) {
        this.throwable = throwable;
    }
}
