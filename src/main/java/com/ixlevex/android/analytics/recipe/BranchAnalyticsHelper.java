/*
 * Sends one view event for a recipe item, pairing the source's display name with the recipe id and
 * a content type derived from the item type.
 */
package com.ixlevex.android.analytics.recipe;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.data.model.BranchRecipeViewEvent;

public final class BranchAnalyticsHelper {

  private BranchAnalyticsHelper() {
  }

  public static void trackBranchRecipeEvent(Recipe recipe) {
    // Item types not listed below, such as RecipeCollection, leave the content type as the empty
    // string. A null item type makes the switch throw a NullPointerException.
    String contentType = "";
    switch (recipe.getItemType()) {
      case Article:
        contentType = ViewType.ARTICLE.toString();
        break;
      case Video:
        contentType = ViewType.VIDEO.toString();
        break;
      // These four item types are all reported with the recipe view type.
      case SingleRecipe:
      case UrbUrl:
      case SingleBlueApronRecipe:
      case GuidedOrConnected:
        contentType = ViewType.RECIPE.toString();
        break;
    }
    // The id, not the display name, is sent for the recipe.
    String recipeId = recipe.getId();
    String source = recipe.getSource().getSourceDisplayName();
    Analytics.trackEvent(new BranchRecipeViewEvent(source, recipeId, contentType));
  }
}
