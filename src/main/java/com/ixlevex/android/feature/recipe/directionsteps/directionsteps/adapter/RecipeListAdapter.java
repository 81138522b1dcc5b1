/*
 * Shows a list of RecipeItemViewModel entries in a RecyclerView, one data-bound row per item.
 * setItems swaps in the whole list and redraws every row, onCreateViewHolder inflates a row
 * binding, and onBindViewHolder hands the item at that position to the binding as its view model.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.RegularRecipeDirectionsDisplayBinding;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel;

import java.util.List;

public class RecipeListAdapter extends RecyclerView.Adapter<RecipeListAdapter.RecipeViewHolder> {

    /**
     * Holds the caller's list reference as given; it stays null until setItems runs, and
     * getItemCount reports zero rows then, so onBindViewHolder is not reached with a null list.
     */
    private List<RecipeItemViewModel> recipeModelList;

    @Override
    public RecipeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final RegularRecipeDirectionsDisplayBinding binding = RegularRecipeDirectionsDisplayBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);

        return new RecipeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecipeViewHolder holder, int position) {
        holder.binding.setViewModel(recipeModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return recipeModelList == null ? 0 : recipeModelList.size();
    }

    public void setItems(List<RecipeItemViewModel> items) {
        this.recipeModelList = items;
        // Redraws every row because the whole list may have been replaced; no per-item difference
        // is computed.
        notifyDataSetChanged();
    }

    class RecipeViewHolder extends RecyclerView.ViewHolder {

        final RegularRecipeDirectionsDisplayBinding binding;

        RecipeViewHolder(final RegularRecipeDirectionsDisplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
