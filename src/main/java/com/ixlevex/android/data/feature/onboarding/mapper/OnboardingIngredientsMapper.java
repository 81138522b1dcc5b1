/*
 * Merges suggested ingredient titles with the user's stored choices into one list of
 * IngredientItem rows. Suggested titles come first; stored choices not among them are added after.
 */
package com.ixlevex.android.data.feature.onboarding.mapper;

import com.ixlevex.android.data.feature.onboarding.model.IngredientItem;

import io.reactivex.functions.BiFunction;

import java.util.ArrayList;
import java.util.List;

public class OnboardingIngredientsMapper implements BiFunction<List<String>, List<String>, List<IngredientItem>> {

    @Override
    public List<IngredientItem> apply(List<String> titles, List<String> selectedIds) {
        List<IngredientItem> result = new ArrayList<>();

        // Selected ids missing from the titles are appended as selected items.
        for (String title : titles) {
            // Each title is passed as both the second and the third argument. With titles [egg,
            // milk] and selected [milk, tofu], this gives egg unselected, milk selected, then tofu
            // appended as selected.
            result.add(new IngredientItem(selectedIds.contains(title), title, title));
        }

        for (String selectedId : selectedIds) {
            // A duplicate selection absent from the titles is appended once per occurrence.
            if (!titles.contains(selectedId)) {
                result.add(new IngredientItem(true, selectedId, selectedId));
            }
        }

        return result;
    }
}
