/*
 * Shows cuisine choices in a RecyclerView, binding each row's generated layout binding to one
 * CuisineItemViewModel and to a single click handler shared by all rows. The list comes from the
 * constructor and can later be swapped with setDataSet, which redraws every row. A null list shows
 * no rows.
 */
package com.ixlevex.android.feature.onboarding.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.ItemFavCuisineBinding;
import com.ixlevex.android.feature.onboarding.listener.CuisineClickHandler;
import com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel;

import java.util.List;

public class CuisinesAdapter extends RecyclerView.Adapter<CuisinesAdapter.ItemHolder> {

    private List<CuisineItemViewModel> dataSet;
    private CuisineClickHandler handler;

    public CuisinesAdapter(List<CuisineItemViewModel> dataSet, CuisineClickHandler handler) {
        this.dataSet = dataSet;
        this.handler = handler;
    }

    /**
     * Stores the given list reference and refreshes every row at once, with no item-level diffing.
     */
    public void setDataSet(List<CuisineItemViewModel> dataSet) {
        this.dataSet = dataSet;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFavCuisineBinding binding = ItemFavCuisineBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new ItemHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        holder.binding.setViewModel(dataSet.get(position));
        holder.binding.setHandler(handler);
        // Applies the new view model and handler right away rather than on the next frame, so a
        // recycled row never shows the previous item's values while it is laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built or updated with null and show
        // zero rows.
        return dataSet == null ? 0 : dataSet.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        ItemFavCuisineBinding binding;

        ItemHolder(@NonNull ItemFavCuisineBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
