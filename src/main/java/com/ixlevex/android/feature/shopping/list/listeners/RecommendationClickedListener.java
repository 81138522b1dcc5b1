/*
 * Declares a callback that reports a clicked recommendation's ingredient name, id, checked state
 * and shoppingListIrId.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

public interface RecommendationClickedListener {
    void onRecommendationClicked(String ingredientName, String ingredientId, boolean isChecked, String shoppingListIrId);
}
