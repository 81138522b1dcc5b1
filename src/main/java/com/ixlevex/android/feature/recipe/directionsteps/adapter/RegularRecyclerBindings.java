/*
 * Attaches a list of step view models to a RecyclerView, creating a RecipeListAdapter and vertical
 * LinearLayoutManager on the first call and reusing that adapter on later calls.
 */
package com.ixlevex.android.feature.recipe.directionsteps.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel;

import java.util.List;

/**
 * This class contains all the custom binding for regular recipe (non-makeItMode).
 */

public class RegularRecyclerBindings {

    public static void addNonGuidedItems(RecyclerView recyclerView,
                                         List<RecipeItemViewModel> recipeViewModels) {

        // Throws ClassCastException if the view already holds an adapter of another type.
        RecipeListAdapter regularRecyclerAdapter = (RecipeListAdapter) recyclerView.getAdapter();
        if (null == regularRecyclerAdapter) {
            regularRecyclerAdapter = new RecipeListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(regularRecyclerAdapter);
        }

        // Replaces the whole list on each call, so passing null shows no rows.
        regularRecyclerAdapter.setItems(recipeViewModels);
    }

}
