/*
 * Binds SettingsItemViewModel entries to SettingsMenuItemBinding rows in a RecyclerView. The
 * constructor keeps the shared OnSettingsMenuSelected handler, starts with an empty list and
 * enables stable ids. setItems replaces the list and redraws every row. Each row's id is its
 * item's stringRes value, not a hash, so a row keeps its identity when items move.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.SettingsMenuItemBinding;
import com.ixlevex.android.feature.settings.listener.OnSettingsMenuSelected;
import com.ixlevex.android.feature.settings.model.SettingsItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class SettingsMenuAdapter extends RecyclerView.Adapter<SettingsMenuAdapter.SettingsMenuViewHolder> {
    private OnSettingsMenuSelected handler;
    private List<SettingsItemViewModel> menuModelList;

    public SettingsMenuAdapter(OnSettingsMenuSelected handler) {
        this.handler = handler;
        this.menuModelList = new ArrayList<>();
        // Called before the adapter is attached, since RecyclerView does not allow it once
        // observers exist.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public SettingsMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SettingsMenuItemBinding binding = SettingsMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SettingsMenuViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SettingsMenuViewHolder holder, int position) {
        holder.binding.setViewModel(menuModelList.get(position));
        // Every row gets the same handler instance.
        holder.binding.setHandler(handler);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder and getItemId are not reached for it.
        return menuModelList == null ? 0 : menuModelList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the stringRes field itself, so no two menu items in the list may have the same
        // stringRes.
        return menuModelList.get(position).stringRes;
    }

    public void setItems(List<SettingsItemViewModel> menuModelList) {
        this.menuModelList = menuModelList;
        // Stores the caller's list and rebinds every row, because no finer change is reported.
        notifyDataSetChanged();
    }

    public class SettingsMenuViewHolder extends RecyclerView.ViewHolder {
        final SettingsMenuItemBinding binding;

        public SettingsMenuViewHolder(SettingsMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
