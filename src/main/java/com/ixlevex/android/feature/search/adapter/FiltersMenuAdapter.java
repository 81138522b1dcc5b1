/*
 * Lists filter menu entries, binding each one to the same item layout together with the single
 * OnFilterSelected handler given to the constructor, so a tap on any row reports back through one
 * callback. Stable ids come from each entry's filterType hash, which lets RecyclerView keep track
 * of rows when setItems swaps in a new list.
 */
package com.ixlevex.android.feature.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.FilterMenuItemBinding;
import com.ixlevex.android.feature.search.listener.OnFilterSelected;
import com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FiltersMenuAdapter extends RecyclerView.Adapter<FiltersMenuAdapter.FiltersMenuViewHolder> {

    private List<FiltersMenuItemViewModel> filters;
    private OnFilterSelected handler;

    public FiltersMenuAdapter(OnFilterSelected handler) {
        this.handler = handler;
        this.filters = new ArrayList<>();
        // Stable ids let RecyclerView match old and new rows after notifyDataSetChanged instead of
        // treating every row as new.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of filterType, so the list is expected to contain each filterType at
        // most once.
        return filters.get(position).filterType.hashCode();
    }

    @NonNull
    @Override
    public FiltersMenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                    int viewType) {


        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FilterMenuItemBinding filtersMenuItemBinding = FilterMenuItemBinding.inflate(inflater, parent, false);

        return new FiltersMenuViewHolder(filtersMenuItemBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final FiltersMenuViewHolder holder, int position) {
        FiltersMenuItemViewModel viewModel = filters.get(position);

        holder.binding.setViewModel(viewModel);
        holder.binding.setHandler(handler);

    }

    @Override
    public int getItemCount() {
        return filters.size();
    }

    public void setItems(List<FiltersMenuItemViewModel> dietList) {
        // The caller's list is stored by reference, so later changes to it reach the screen only
        // after another setItems or notify call.
        this.filters = dietList;
        notifyDataSetChanged();
    }

    public class FiltersMenuViewHolder extends RecyclerView.ViewHolder {

        final FilterMenuItemBinding binding;

        public FiltersMenuViewHolder(FilterMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
