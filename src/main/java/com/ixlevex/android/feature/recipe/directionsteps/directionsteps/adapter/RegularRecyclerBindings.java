/*
 * Fills a RecyclerView with recipe item view models, attaching a RecipeListAdapter and a vertical
 * LinearLayoutManager on first use and reusing that adapter on later calls.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel;

import java.util.List;

public class RegularRecyclerBindings {

    public static void addNonGuidedItems(RecyclerView recyclerView, List<RecipeItemViewModel> items) {
        // The cast requires any adapter already set to be a RecipeListAdapter, or it throws
        // ClassCastException.
        RecipeListAdapter recipeListAdapter = (RecipeListAdapter) recyclerView.getAdapter();

        if (recipeListAdapter == null) {
            recipeListAdapter = new RecipeListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(recipeListAdapter);
        }
        recipeListAdapter.setItems(items);
    }
}
