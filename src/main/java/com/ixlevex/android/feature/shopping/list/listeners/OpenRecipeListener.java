/*
 * Declares a callback that takes a recipe and a View named sharedImage.
 */
package com.ixlevex.android.feature.shopping.list.listeners;

import android.view.View;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

public interface OpenRecipeListener {

    void changeToRecipe(Recipe recipe, View sharedImage);
}
