/*
 * Refreshes an existing recipe list item from a newer Recipe. As a Mapper it writes into the given
 * output instead of returning a new object.
 */
package com.ixlevex.android.feature.ingredientrecognition.mapper;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;
import com.ixlevex.android.util.StringUtils;

public class UpdateRecipesToVMMapper implements
    Mapper<Recipe, RecognitionRecipeItemViewModel> {

  private static final String TAG = "UpdateRecipesToVMMapper";

  public UpdateRecipesToVMMapper() {
  }

  @Override public void map(Recipe input, RecognitionRecipeItemViewModel output) {
    // Acts only when the recipe equals the item's current recipe; otherwise the item is left
    // untouched, hasChanged included.
    if (input.equals(output.recipe)) {
      boolean isInYums = input.getCollections() != null && input
          .isInCollection("all-yums");

      output.recipe = input;
      output.isYum.set(isInYums);
      // Marks the item so callers can tell it was refreshed.
      output.hasChanged = true;
      output.yumCount.set(StringUtils.getFormatedYumsNumber(input.getYums() != null ? input.getYums().getCount().intValue() : 0));
    }
  }
}
