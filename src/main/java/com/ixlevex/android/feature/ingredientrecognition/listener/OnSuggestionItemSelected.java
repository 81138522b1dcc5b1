/*
 * Callback contract passing the selected suggestion's ingredient as a plain string.
 */
package com.ixlevex.android.feature.ingredientrecognition.listener;

public interface OnSuggestionItemSelected {

  void onIngredientItemSelected(String ingredient);

}
