/*
 * Callback contract receiving the LabelViewModel of the ingredient the user clicked.
 */
package com.ixlevex.android.feature.ingredientrecognition.listener;

import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;

public interface IngredientOnClickListener {
  void onIngredientClick(LabelViewModel label);
}
