/*
 * Maps a list of feed items to recipes, in input order, by running each non-null item through one
 * shared FeedToRecipeMapper.
 */
package com.ixlevex.android.data.feature.recipe.mapper;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.FeedDto;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class FeedsToRecipesMapper implements Function<List<FeedDto>, List<Recipe>> {

    private final FeedToRecipeMapper recipeMapper = new FeedToRecipeMapper();

    @Override
    public List<Recipe> apply(List<FeedDto> feeds) {
        ArrayList<Recipe> list = new ArrayList<>();
        // A null or empty input yields a new empty list, never null.
        if (feeds != null && feeds.size() > 0) {
            list.addAll(createRecipeFromFeeds(feeds));
        }
        return list;
    }

    private ArrayList<Recipe> createRecipeFromFeeds(List<FeedDto> feeds) {
        ArrayList<Recipe> list = new ArrayList<>();
        for (FeedDto dto : feeds) {
            if (dto == null) {
                continue;
            }

            final Recipe recipe = recipeMapper.apply(dto);
            // Recipes that the item mapper flagged with errorLoading are kept in the list, not
            // filtered out.
            if (recipe != null) {
                list.add(recipe);
            }
        }

        return list;
    }
}
