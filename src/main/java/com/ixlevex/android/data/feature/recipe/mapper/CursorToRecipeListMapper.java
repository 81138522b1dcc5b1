/*
 * Reads a Cursor into a list of Recipe objects by moving from its first row to past its last,
 * building one Recipe per row with a single shared CursorToRecipeMapper, then closes the cursor.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import android.database.Cursor;

import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.recipe.model.Recipe;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CursorToRecipeListMapper implements Function<Cursor, List<Recipe>> {

    private final RecipeDao recipeDao;

    public CursorToRecipeListMapper(final RecipeDao recipeDao) {
        this.recipeDao = recipeDao;
    }

    @Override
    public List<Recipe> apply(Cursor cursor) {
        CursorToRecipeMapper mapper = new CursorToRecipeMapper(recipeDao);
        List<Recipe> recipes = new ArrayList<>();
        // On an empty cursor, moveToFirst fails and isAfterLast is already true, so the loop never
        // runs and an empty list is returned. The cursor is closed either way.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            recipes.add(mapper.apply(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return recipes;
    }
}
