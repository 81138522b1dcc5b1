/*
 * A plain data holder for search paging fields, the query, an optional redirect phrase flagged by
 * hasRedirectPhrase, an indexing flag and related SEO data.
 */
package com.ixlevex.android.networking;

import com.ixlevex.android.data.feature.recipe.model.Seo;

public class SearchApiResult {

    public int totalSearchResults;
    public int startOffset;
    public int pageSize;
    public int resultsPageNo;
    public boolean moreResultsAvailable;
    public String query;
    public boolean hasRedirectPhrase;
    public String redirectPhrase;
    public boolean noindex;
    public Seo.Firebase firebase;
    public String relatedPhrasesKeywords;
}
