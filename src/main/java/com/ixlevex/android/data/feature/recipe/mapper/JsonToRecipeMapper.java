/*
 * Deserializes a JSON string into a Recipe with the shared Gson instance and always returns a
 * non-null Recipe whose recipe id is non-null.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import android.database.CursorIndexOutOfBoundsException;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.DbParseDataErrorEvent;

import io.reactivex.functions.Function;

public class JsonToRecipeMapper implements Function<String, Recipe> {

    @Override
    public Recipe apply(String json) {
        Recipe recipe = new Recipe();
        try {
            recipe = GsonFactory.getGson().fromJson(json, Recipe.class);
        } catch (CursorIndexOutOfBoundsException | JsonSyntaxException e) {
            recipe.setErrorLoading(true);
            Analytics.trackEvent(new DbParseDataErrorEvent("Error AppDataSource.cursorFromJsonToRecipe()", "invalid cursor count", ""));
        }
        // Gson returns null for empty input; that case gets a blank Recipe without the error flag.
        if (recipe == null) {
            recipe = new Recipe();
        }
        // Null and empty ids are both normalized to an empty string.
        if (TextUtils.isEmpty(recipe.getRecipeId())) {
            recipe.setRecipeId("");
        }
        return recipe;
    }
}
