/*
 * Shows SettingsFAQItemViewModel entries as SettingsFaqItemRowBinding rows in a RecyclerView. The
 * list starts empty, and setItems replaces it and redraws everything. Each bound row gets its
 * model and the final OnArticleSelected handler given at construction. Stable ids are not enabled,
 * so rows are matched by position.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.SettingsFaqItemRowBinding;
import com.ixlevex.android.feature.settings.listener.OnArticleSelected;
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsFAQAdapter extends RecyclerView.Adapter<SettingsFAQAdapter.ItemViewHolder> {
    /**
     * Initialised here so getItemCount returns 0 before setItems is first called.
     */
    private List<SettingsFAQItemViewModel> items = new ArrayList<>();
    private final OnArticleSelected handler;

    public SettingsFAQAdapter(OnArticleSelected handler) {
        this.handler = handler;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingsFaqItemRowBinding binding = SettingsFaqItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.binding.setViewmodel(items.get(position));
        // All rows share the one handler.
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so setItems needs a non-null list.
        return items.size();
    }

    public void setItems(List<SettingsFAQItemViewModel> items) {
        // The list is stored as passed, and every row is rebound.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Package-private and not public, so code in this package can use it.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        final SettingsFaqItemRowBinding binding;

        ItemViewHolder(SettingsFaqItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
