package com.ixlevex.android.feature.settings.listener;

/**
 * Callback receiving the chosen ingredient suggestion as plain string.
 */
public interface OnIngredientSuggestionSelected {

    /**
     *  Gets the selected {@code item}.
     * @param selectedItem  The selected ingredient.
     */
    void onItemSelected(String selectedItem);
}
