/*
 * Shows suggestion strings in a RecyclerView, one IngredientSuggestionItemRowBinding row each. The
 * constructor keeps the OnIngredientSuggestionSelected handler, starts with an empty list and
 * enables stable ids. setItems replaces the suggestions and redraws them. onBindViewHolder passes
 * each row its string and the shared handler.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.IngredientSuggestionItemRowBinding;
import com.ixlevex.android.feature.settings.listener.OnIngredientSuggestionSelected;

import java.util.ArrayList;
import java.util.List;

public class IngredientSuggestionsAdapter extends RecyclerView.Adapter<IngredientSuggestionsAdapter.IngredientRowViewHolder> {
    private OnIngredientSuggestionSelected handler;
    private List<String> suggestions;

    public IngredientSuggestionsAdapter(OnIngredientSuggestionSelected handler) {
        this.handler = handler;
        this.suggestions = new ArrayList<>();
        // Enabled in the constructor because RecyclerView only allows it before observers are
        // registered.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the string's hashCode, so repeated suggestions would share an id; the list
        // should hold distinct strings.
        return suggestions.get(position).hashCode();
    }

    @NonNull
    @Override
    public IngredientRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        IngredientSuggestionItemRowBinding binding = IngredientSuggestionItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new IngredientRowViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull IngredientRowViewHolder holder, int position) {
        holder.binding.setSuggestion(suggestions.get(position));
        // Each row gets the same handler object.
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // The null check lets setItems(null) show an empty list.
        return suggestions == null ? 0 : suggestions.size();
    }

    public void setItems(List<String> suggestions) {
        this.suggestions = suggestions;
        // Keeps the caller's list, and notifyDataSetChanged rebinds all rows at once.
        notifyDataSetChanged();
    }

    public class IngredientRowViewHolder extends RecyclerView.ViewHolder {
        final IngredientSuggestionItemRowBinding binding;

        public IngredientRowViewHolder(IngredientSuggestionItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
