/*
 * Shows a list of plain strings in a RecyclerView, one FiltersIngredientRowBinding row per string.
 * The constructor starts with an empty list and turns on stable ids. setItems swaps in a whole new
 * list and redraws it. onBindViewHolder gives each row its string and the single
 * OnDislikedIngredientSelected handler that all rows share.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.FiltersIngredientRowBinding;
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;

import java.util.ArrayList;
import java.util.List;

public class DietaryDislikedPreferencesAdapter extends RecyclerView.Adapter<DietaryDislikedPreferencesAdapter.DietaryPreferencesViewHolder> {
    private OnDislikedIngredientSelected handler;
    private List<String> dietList;

    public DietaryDislikedPreferencesAdapter(OnDislikedIngredientSelected handler) {
        this.handler = handler;
        this.dietList = new ArrayList<>();
        // RecyclerView only accepts setHasStableIds before observers register, so the constructor
        // sets it; the ids then come from getItemId.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the string's hashCode, so equal strings share an id; keep entries distinct so
        // ids stay unique.
        return dietList.get(position).hashCode();
    }

    @NonNull
    @Override
    public DietaryPreferencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FiltersIngredientRowBinding binding = FiltersIngredientRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DietaryPreferencesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DietaryPreferencesViewHolder holder, int position) {
        holder.binding.setIngredientItem(dietList.get(position));
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // The null check means setItems(null) shows zero rows, and getItemId is then never asked
        // for a position.
        return dietList == null ? 0 : dietList.size();
    }

    public void setItems(List<String> dietList) {
        // Keeps the caller's list object itself, and notifyDataSetChanged rebinds every row
        // because no finer change is reported.
        this.dietList = dietList;
        notifyDataSetChanged();
    }

    public class DietaryPreferencesViewHolder extends RecyclerView.ViewHolder {
        final FiltersIngredientRowBinding binding;

        public DietaryPreferencesViewHolder(FiltersIngredientRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
