/*
 * Data binding adapters for the recognition screen's three recycler views. Each one creates its
 * adapter, layout manager and any listeners only on the first binding, when the view has no
 * adapter. After that it only pushes the new list into the existing adapter. Listeners and layout
 * settings passed on later bindings are therefore ignored. Each method assumes the view's adapter
 * is the type it creates.
 */
package com.ixlevex.android.feature.ingredientrecognition.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.ingredientrecognition.adapter.RecognitionAddIngredientAdapter;
import com.ixlevex.android.feature.ingredientrecognition.adapter.RecognitionRecipeAdapter;
import com.ixlevex.android.feature.ingredientrecognition.adapter.ScannedIngredientsAdapter;
import com.ixlevex.android.feature.ingredientrecognition.listener.OnSuggestionItemSelected;
import com.ixlevex.android.feature.ingredientrecognition.listener.RecipeEventListener;
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionRecipeItemViewModel;
import com.ixlevex.android.feature.ingredientrecognition.view.IngredientTray;
import com.ixlevex.android.view.listener.OnPaginationScrollListener;
import com.ixlevex.android.view.listener.RecyclerPaginationScrollListener;

import java.util.List;

public class RecognitionRecyclerBinding {

    @BindingAdapter(value = {"items", "listener"}, requireAll = false)
    public static void addNonGuidedItems(
            RecyclerView view,
            List<String> items,
            OnSuggestionItemSelected listener) {
        RecognitionAddIngredientAdapter adapter =
                (RecognitionAddIngredientAdapter) view.getAdapter();
        // The listener given on the first binding is kept for the adapter's lifetime.
        if (adapter == null) {
            adapter = new RecognitionAddIngredientAdapter(listener);
            view.setLayoutManager(new LinearLayoutManager(view.getContext()));
            view.setAdapter(adapter);
        }

        adapter.setItems(items);
    }

    /**
     * With requireAll false, attributes left out arrive as null or 0. columnLayout must be at
     * least 1, because GridLayoutManager rejects span counts below 1.
     */
    @BindingAdapter(value = {"recipeItems", "recipeEventListener", "paginationThreshold", "paginationListener", "columnLayout"}, requireAll = false)
    public static void setItems(
            RecyclerView view,
            List<RecognitionRecipeItemViewModel> recipeItems,
            RecipeEventListener recipeEventListener,
                                int paginationThreshold,
            OnPaginationScrollListener onPaginationScrollListener,
                                int gridColumnSpan) {
        RecognitionRecipeAdapter adapter = (RecognitionRecipeAdapter) view.getAdapter();

        if (adapter == null) {
            adapter = new RecognitionRecipeAdapter(recipeEventListener);
            view.setAdapter(adapter);
            view.setLayoutManager(new GridLayoutManager(view.getContext(), gridColumnSpan));
            // The pagination scroll listener is added only once, together with the adapter, so
            // rebinding does not stack listeners. It is given the threshold from the first
            // binding.
            view.addOnScrollListener(new RecyclerPaginationScrollListener(onPaginationScrollListener, paginationThreshold));
        }
        adapter.setRecognitionRecipeItemViewModels(recipeItems);
    }

    /**
     * requireAll is left at its default of true, so this adapter runs only when both attributes
     * are set.
     */
    @BindingAdapter(value = {"scannedIngredients", "scannedIngredientRemoveListener"})
    public static void setRecommendedIngredients(
            RecyclerView rv,
            List<IngredientItemViewModel> ingredients,
            IngredientTray.OnIngredientViewRemoveListener onIngredientViewRemoveListener) {
        if (rv.getAdapter() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(rv.getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Enables RecyclerView's fixed-size optimisation for this horizontal strip.
            rv.setHasFixedSize(true);
            rv.setLayoutManager(layoutManager);
            final ScannedIngredientsAdapter scannedIngredientsAdapter =
                    new ScannedIngredientsAdapter(onIngredientViewRemoveListener);
            rv.setAdapter(scannedIngredientsAdapter);
        }
        ((ScannedIngredientsAdapter)rv.getAdapter()).setIngredients(ingredients);
    }
}
