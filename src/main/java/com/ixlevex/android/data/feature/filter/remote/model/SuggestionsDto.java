package com.ixlevex.android.data.feature.filter.remote.model;

import java.util.List;

/**
 * Holds the auto-complete suggestions as two separate lists, searches and ingredients.
 */
public class SuggestionsDto {

    /**
     * the auto-complete suggestion of searches
     */
    public List<String> searches;

    /**
     * the auto-complete suggestion of ingredients
     */
    public List<String> ingredients;

}
