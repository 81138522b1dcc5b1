/*
 * A plain data holder for one page of recipe matches, with the total count and paging fields.
 */
package com.ixlevex.android.networking;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

import java.util.List;

public class RecipesApiResult {

    public int totalRecipesResults;

    public List<Recipe> matches;

    public int startOffset;

    public int pageSize;

    public int resultsPageNo;

    public boolean moreResultsAvailable;
}
