/*
 * Shows a vertical list of suggested ingredient labels. Every row is bound to the same selection
 * handler, which the layout binding is expected to call when an item is chosen.
 */
package com.ixlevex.android.feature.ingredientrecognition.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.IngredientRecognitionSuggestItemBinding;
import com.ixlevex.android.feature.ingredientrecognition.listener.OnSuggestionItemSelected;

import java.util.ArrayList;
import java.util.List;

public class RecognitionAddIngredientAdapter
        extends RecyclerView.Adapter<RecognitionAddIngredientAdapter.ViewHolder> {

    private List<String> ingredients = new ArrayList<>();
    private OnSuggestionItemSelected handler;

    public RecognitionAddIngredientAdapter(OnSuggestionItemSelected onSuggestionItemSelected) {
        handler = onSuggestionItemSelected;
        // Stable IDs let RecyclerView keep track of rows across the full refreshes that setItems
        // triggers.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the label's hash, so duplicate labels produce the same ID.
        return ingredients.get(position).hashCode();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IngredientRecognitionSuggestItemBinding binding =
                IngredientRecognitionSuggestItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);

        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String item = ingredients.get(position);
        // The row gets both the label and the handler, so the layout can pass the label back when
        // the row is selected.
        holder.binding.setLabel(item);
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        return ingredients.size();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. It then redraws every row.
     */
    public void setItems(List<String> items) {
        ingredients.clear();
        ingredients.addAll(items);
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        IngredientRecognitionSuggestItemBinding binding;

        public ViewHolder(@NonNull IngredientRecognitionSuggestItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
