/*
 * Lists strings as IngredientSelectionItemRowBinding rows in a RecyclerView. The constructor
 * stores the shared OnDislikedIngredientSelected handler, starts with an empty list and enables
 * stable ids. setItems replaces the data and rebinds all rows. Each bind passes a row its string
 * and that same handler.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.IngredientSelectionItemRowBinding;
import com.ixlevex.android.feature.settings.listener.OnDislikedIngredientSelected;

import java.util.ArrayList;
import java.util.List;

public class DislikedIngredientAdapter extends RecyclerView.Adapter<DislikedIngredientAdapter.IngredientRowViewHolder> {
    private OnDislikedIngredientSelected handler;
    private List<String> dietList;

    public DislikedIngredientAdapter(OnDislikedIngredientSelected handler) {
        this.handler = handler;
        this.dietList = new ArrayList<>();
        // Must run before the adapter is attached, since RecyclerView refuses to change this once
        // observers exist.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the string's hashCode; duplicate strings give duplicate ids, so entries should
        // be distinct.
        return dietList.get(position).hashCode();
    }

    @NonNull
    @Override
    public IngredientRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IngredientSelectionItemRowBinding binding = IngredientSelectionItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IngredientRowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientRowViewHolder holder, int position) {
        holder.binding.setIngredientItem(dietList.get(position));
        // All rows share the one handler from the constructor.
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list, which keeps binding and getItemId from running on it.
        return dietList == null ? 0 : dietList.size();
    }

    public void setItems(List<String> dietList) {
        this.dietList = dietList;
        // No diff is computed, so every visible row is rebound after a swap.
        notifyDataSetChanged();
    }

    public class IngredientRowViewHolder extends RecyclerView.ViewHolder {
        final IngredientSelectionItemRowBinding binding;

        public IngredientRowViewHolder(IngredientSelectionItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
