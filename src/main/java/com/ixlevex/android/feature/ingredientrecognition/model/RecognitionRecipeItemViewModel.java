/*
 * Mutable holder for one recipe row in recognition results. Public fields carry display text,
 * flags and the source recipe. The ingredient list and the two observable fields are created once
 * in the constructor and are final, so bindings can keep their references while the contents
 * change.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

import java.util.ArrayList;
import java.util.List;

public class RecognitionRecipeItemViewModel {

    public boolean isIngredientsEmpty;
    public final List<IngredientItemViewModel> ingredients;

    /**
     * Defaults of 0 and false apply until the caller assigns them; the constructor sets only the
     * recipe.
     */
    public int position = 0;
    public Recipe recipe;
    public boolean hasChanged = false;
    public String imageUrl;
    public String recipeName;
    public String recipeSource;
    public boolean isConnected;

    /**
     * Both start unset (null text, false flag) until the owner fills them.
     */
    public final ObservableField<String> yumCount;
    public final ObservableBoolean isYum;
    public boolean isGuided;

    public RecognitionRecipeItemViewModel(Recipe recipe) {
        this.recipe = recipe;
        this.ingredients = new ArrayList<>();
        this.yumCount = new ObservableField<>();
        this.isYum = new ObservableBoolean();
    }
}
