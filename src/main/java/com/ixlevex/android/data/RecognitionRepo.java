/*
 * Declares recognition lookups (text suggestions, paged recipe searches, recipe fetches and
 * image-to-ingredient searches) alongside a stored disclaimer-acknowledgement flag.
 */
package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.search.remote.model.SuggestionsDto;

import io.reactivex.Single;

import java.util.List;
import java.util.Set;

public interface RecognitionRepo {

    Single<SuggestionsDto> suggestionSearch(final String query);

    Single<List<Recipe>> searchRecipes(final List<String> selectedContentSourceString,
                                       final int page,
                                       final int searchType);

    Single<Recipe> getRecognitionRecipe(String localeString);

    Single<List<Recipe>> getUpdatedRecipes();

    /**
     * Batch form: a Set holds each image path once, and the matching ingredient items arrive
     * through a Single.
     */
    Single<List<IngredientItem>> imageSearch(Set<String> imagePaths);

    /**
     * Single-path form that returns the item directly and blocks the caller until the search ends.
     */
    IngredientItem imageSearch(String imagePath);

    /**
     * Called when user acks disclaimer.
     */
    void onDisclaimerAcknowledged();

    /**
     * @return true if disclaimer is acknowledge.
     */
    boolean isDisclaimerAcknowledged();
}
