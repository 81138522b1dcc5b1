/*
 * Shows share-app rows in a RecyclerView, giving each row its own view model and the shared click
 * handler through the generated row binding. setItems replaces the whole list and refreshes every
 * row.
 */
package com.ixlevex.android.feature.settings.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.AppChooserRowBinding;
import com.ixlevex.android.feature.settings.listener.OnShareTypeSelected;
import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareAppMenuAdapter extends RecyclerView.Adapter<ShareAppMenuAdapter.ShareAppViewHolder> {

    private List<LoveYummItemViewModel> appList;
    private OnShareTypeSelected clickHandler;

    public ShareAppMenuAdapter(OnShareTypeSelected clickHandler) {
        this.clickHandler = clickHandler;
        appList = new ArrayList<>();
    }

    @NonNull
    @Override
    public ShareAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        AppChooserRowBinding binding = AppChooserRowBinding.inflate(LayoutInflater.from(parent.getContext()),
                                                                    parent,
                                                                    false);
        return new ShareAppViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareAppViewHolder holder, int position) {
        // Every row receives the same handler instance along with its own view model.
        holder.binding.setViewModel(appList.get(position));
        holder.binding.setHandler(clickHandler);
    }

    @Override
    public int getItemCount() {
        // A null list passed to setItems counts as empty, so no rows are shown.
        return appList == null ? 0 : appList.size();
    }

    public void setItems(List<LoveYummItemViewModel> appItems) {
        // The caller's list is kept by reference, so later changes to it show only after another
        // notify call.
        this.appList = appItems;
        notifyDataSetChanged();
    }

    public class ShareAppViewHolder extends RecyclerView.ViewHolder {

        final AppChooserRowBinding binding;

        public ShareAppViewHolder(AppChooserRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
