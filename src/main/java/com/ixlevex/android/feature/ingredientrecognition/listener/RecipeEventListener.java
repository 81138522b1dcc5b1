/*
 * Callback contract for recipe item events: a click on the item itself, on its source, and on its
 * yum button.
 */
package com.ixlevex.android.feature.ingredientrecognition.listener;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;

public interface RecipeEventListener {

  void onRecipeClick(RecognitionRecipeItemViewModel item);

  /**
   * Receives the underlying Recipe rather than the item view model.
   */
  void onSourceClick(Recipe recipe);

  void onYumButtonClick(RecognitionRecipeItemViewModel item);
}
