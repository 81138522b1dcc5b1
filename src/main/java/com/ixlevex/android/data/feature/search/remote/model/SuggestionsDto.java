/*
 * Holds lists of search and ingredient suggestions. With no annotations, JSON keys must match
 * these field names.
 */
package com.ixlevex.android.data.feature.search.remote.model;

import java.util.List;

public class SuggestionsDto {
    public List<String> searches;
    public List<String> ingredients;
}
