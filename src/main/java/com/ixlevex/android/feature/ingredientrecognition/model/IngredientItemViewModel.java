/*
 * Ingredient list item carrying a label and image URL, an optional id and category, and an
 * observable checked flag for data binding.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import androidx.databinding.ObservableBoolean;

public class IngredientItemViewModel {

  public final String ingredientId;
  public final String label;
  public final String imageUrl;
  public final String categoryName;
  /**
   * Starts unchecked and is the only mutable state in the item.
   */
  public final ObservableBoolean isChecked = new ObservableBoolean();

  /**
   * Short form used by ImageSearchToVMMapper; it leaves ingredientId and categoryName null.
   */
  public IngredientItemViewModel(String label, String imageUrl) {
    this.ingredientId = null;
    this.categoryName = null;
    this.label = label;
    this.imageUrl = imageUrl;
  }

  public IngredientItemViewModel(
          String ingredientId,
          String label,
          String imageUrl,
          String categoryName
  ) {
    this.ingredientId = ingredientId;
    this.label = label;
    this.imageUrl = imageUrl;
    this.categoryName = categoryName;
  }

}
