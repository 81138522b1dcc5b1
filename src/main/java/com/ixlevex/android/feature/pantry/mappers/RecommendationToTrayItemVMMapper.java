/*
 * Turns ingredient recommendations into tray item view models, each with the id, capitalized term,
 * image URL and category name of one recommendation.
 */
package com.ixlevex.android.feature.pantry.mappers;

import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.util.StringUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RecommendationToTrayItemVMMapper implements
        Function<List<IngredientRecommendation>, List<IngredientItemViewModel>> {
    @Override
    public List<IngredientItemViewModel> apply(List<IngredientRecommendation> ingredientRecommendations) {
        List<IngredientItemViewModel> viewModels = new ArrayList<>();
        // Duplicates are dropped here using the recommendation's equals and hashCode. Iterating a
        // HashSet has no defined order, so the output order need not match the input order.
        Set<IngredientRecommendation> uniqueIngredientSet = new HashSet<>(ingredientRecommendations);
        for (IngredientRecommendation recommendation : uniqueIngredientSet) {
            IngredientItemViewModel trayItem =
                    new IngredientItemViewModel(recommendation.getIngredientId(),
                            StringUtils.capitalizeWords(recommendation.getIngredientTerm()),
                            recommendation.getImageUrl(),
                            recommendation.getCategoryName());
            viewModels.add(trayItem);
        }
        return viewModels;
    }
}
