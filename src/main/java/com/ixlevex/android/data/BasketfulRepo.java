package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.basketful.remote.model.BasketfulLinkDto;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;

import io.reactivex.Single;

import java.util.List;

/**
 * Repository class responsible for Basketful API calls.
 */
public interface BasketfulRepo {
    /**
     * Get an account shopping list URL.
     *
     * @return {@link Single} which will emit {@link BasketfulLinkDto} if success.
     */
    Single<BasketfulLinkDto> fetchShoppingListUrl();

    /**
     * Get the url for a shopping list given a list of ingredients.
     *
     * @param ingredientLines - the ingredient lines
     * @return {@link Single<BasketfulLinkDto>} which will emit {@link BasketfulLinkDto} if success.
     */
    Single<BasketfulLinkDto> fetchShoppingListUrlForRecipe(List<IngredientLinesDto> ingredientLines);
}
