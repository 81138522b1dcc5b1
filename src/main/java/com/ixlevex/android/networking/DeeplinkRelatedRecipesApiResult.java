/*
 * Carries one page's outcome to the listener; the request sets every field except matches, and
 * pageSize is always left at 0.
 */
package com.ixlevex.android.networking;

import com.ixlevex.android.model.Matches;

import java.util.List;

public class DeeplinkRelatedRecipesApiResult {
    public int startOffset;
    public int pageSize;
    public int resultsPageNo;
    public List<Matches> matches;
    public boolean moreResultsAvailable;
    public String recipeId;
    public int totalRelatedResults;
}
