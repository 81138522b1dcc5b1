/*
 * Shows a list of RecipeItemViewModel rows in a RecyclerView. onCreateViewHolder inflates one data
 * binding layout per row and the holder keeps it, onBindViewHolder hands that row's view model to
 * the binding, and setItems swaps the backing list and redraws.
 */
package com.ixlevex.android.feature.recipe.directionsteps.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.RegularRecipeDirectionsDisplayBinding;
import com.ixlevex.android.feature.recipe.directionsteps.viewmodel.RecipeItemViewModel;

import java.util.List;

/**
 * Adapter for Recipe Step List
 */
public class RecipeListAdapter extends RecyclerView.Adapter<RecipeListAdapter.RecipeViewHolder> {
    /**
     * Null until setItems is first called; getItemCount treats that as zero rows.
     */
    private List<RecipeItemViewModel> recipeModelList;

    @NonNull
    @Override
    public RecipeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RegularRecipeDirectionsDisplayBinding binding =
                RegularRecipeDirectionsDisplayBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecipeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecipeViewHolder holder, int position) {
        // Reached only for positions below getItemCount, so the list is non-null here.
        holder.binding.setViewModel(recipeModelList.get(position));
    }

    @Override
    public int getItemCount() {
        return recipeModelList == null ? 0 : recipeModelList.size();
    }

    public void setItems(List<RecipeItemViewModel> items) {
        this.recipeModelList = items;
        // Every row is rebound, since no per-item change is worked out.
        notifyDataSetChanged();
    }

    class RecipeViewHolder extends RecyclerView.ViewHolder {
        final RegularRecipeDirectionsDisplayBinding binding;

        RecipeViewHolder(@NonNull RegularRecipeDirectionsDisplayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
