/*
 * Mutable holder passed between Pro recipe screens: the recipe, the requested Action, source and
 * position data, the deep-link flag and tracking data. ProRecipeViewModel branches on
 * isFromDeepLink and action.
 */
package com.ixlevex.android.feature.pro.model;

import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.tracking.data.model.TrackingData;

public class ProRecipeModel {
    public Recipe recipe;
    public Action action;
    public String collection;
    public String owner;
    public int currentSelectedPosition;
    public int totalRecipeInSource;
    public int recipeSource;
    public String queryParams;
    public boolean isFromDeepLink;
    public TrackingData trackingData;
    public String userName;

    public enum Action {
        OPEN_RECIPE,
        YUM_RECIPE,
        OPEN_RECIPE_COLLECTIONS
    }
}
