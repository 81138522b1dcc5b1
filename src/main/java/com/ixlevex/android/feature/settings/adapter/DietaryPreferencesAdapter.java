/*
 * Shows DietItemViewModel entries in a RecyclerView as FiltersCheckboxRowBinding rows. The list
 * starts empty, and setItems replaces it and redraws everything. Each bound row gets its model
 * plus the one OnDietOptionSelected handler passed to the constructor. Stable ids are on and come
 * from each item's dietLabel, so a row keeps its identity by label rather than by position.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.FiltersCheckboxRowBinding;
import com.ixlevex.android.feature.settings.listener.OnDietOptionSelected;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class DietaryPreferencesAdapter extends RecyclerView.Adapter<DietaryPreferencesAdapter.DietaryPreferencesViewHolder> {
    private OnDietOptionSelected handler;
    private List<DietItemViewModel> dietList;

    public DietaryPreferencesAdapter(OnDietOptionSelected handler) {
        this.handler = handler;
        this.dietList = new ArrayList<>();
        // Set here, before any observer registers, because RecyclerView rejects this call after
        // that.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public DietaryPreferencesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FiltersCheckboxRowBinding binding = FiltersCheckboxRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DietaryPreferencesViewHolder(binding);
    }

    @Override
    public long getItemId(int position) {
        // The id is dietLabel.hashCode(), so two items with equal labels get the same id; labels
        // should be unique in the list.
        return dietList.get(position).dietLabel.hashCode();
    }

    @Override
    public void onBindViewHolder(@NonNull DietaryPreferencesViewHolder holder, int position) {
        holder.binding.setDietItem(dietList.get(position));
        // Every row receives the same handler instance, not one per item.
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no position is bound or asked for an id.
        return dietList == null ? 0 : dietList.size();
    }

    public void setItems(List<DietItemViewModel> dietList) {
        // The given list is stored as is, so later edits to it show only after another setItems or
        // notify call.
        this.dietList = dietList;
        notifyDataSetChanged();
    }

    public class DietaryPreferencesViewHolder extends RecyclerView.ViewHolder {
        final FiltersCheckboxRowBinding binding;

        public DietaryPreferencesViewHolder(FiltersCheckboxRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
