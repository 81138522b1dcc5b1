/*
 * Holds a recipe's nutrition estimates and a section name. The estimates have a getter and a
 * setter, while mobileSectionName has only a setter.
 */
package com.ixlevex.android.data.feature.recipe.model;

import java.util.List;

/**
 * The "nutrition" object of a feed item's content.
 */
public class Nutrition {
    private List<NutritionEstimates> nutritionEstimates;
    private String mobileSectionName;

    public List<NutritionEstimates> getNutritionEstimates() {
        return nutritionEstimates;
    }

    public void setNutritionEstimates(List<NutritionEstimates> nutritionEstimates) {
        this.nutritionEstimates = nutritionEstimates;
    }

    public void setMobileSectionName(String mobileSectionName) {
        this.mobileSectionName = mobileSectionName;
    }
}
