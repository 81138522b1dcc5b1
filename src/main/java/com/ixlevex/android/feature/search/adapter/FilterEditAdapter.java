/*
 * Shows a mixed list of filter rows, choosing one of four data-binding layouts for each row from
 * the integer the item's getFilterType returns. getItemViewType passes that number to
 * onCreateViewHolder, which inflates the matching layout. onBindViewHolder switches on the same
 * number again, casts both the holder's binding and the item to the matching pair, and sets the
 * item as the binding's view model. The list starts empty and is replaced as a whole through
 * setItems, which redraws every row.
 */
package com.ixlevex.android.feature.search.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.databinding.FilterMenuSeekBarBinding;
import com.ixlevex.android.databinding.FiltersIngredientRowReadonlyBinding;
import com.ixlevex.android.databinding.FiltersSectionHeaderBinding;
import com.ixlevex.android.databinding.FiltersSelectableRowBinding;
import com.ixlevex.android.feature.search.model.filters.FilterTypeProvider;
import com.ixlevex.android.feature.search.model.filters.LabelItemViewModel;
import com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel;
import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel;
import com.ixlevex.android.feature.search.model.filters.TitleItemViewModel;

import java.util.ArrayList;
import java.util.List;

public class FilterEditAdapter extends RecyclerView.Adapter<FilterEditAdapter.AdapterViewHolder> {

    /**
     * Starts as an empty list so getItemCount returns 0 before setItems is called; setItems can
     * later store whatever the caller passes, including null, which getItemCount also maps to 0.
     */
    private List<FilterTypeProvider> dietList;

    public FilterEditAdapter() {
        dietList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // The type number comes straight from the item, so one value drives both inflation and the
        // cast in onBindViewHolder; an item reporting 3, for example, gets the seek-bar layout and
        // is bound as a SeekBarFilterViewModel.
        FilterTypeProvider dv = dietList.get(position);
        return dv.getFilterType();
    }

    @NonNull
    @Override
    public AdapterViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                int viewType) {
        ViewDataBinding viewBinding;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // 1: section header, 2: read-only row, 3: seek bar, 4: selectable row
        switch (viewType) {
            case 1:
                viewBinding = FiltersSectionHeaderBinding.inflate(inflater, parent, false);
                break;
            case 2:
                viewBinding = FiltersIngredientRowReadonlyBinding.inflate(inflater, parent, false);
                break;
            case 3:
                viewBinding = FilterMenuSeekBarBinding.inflate(inflater, parent, false);
                break;
            case 4:
                viewBinding = FiltersSelectableRowBinding.inflate(inflater, parent, false);
                break;
            default:
                // Any number outside 1 to 4 fails here when the row is inflated, so a new kind of
                // item needs a layout case here and a bind case below.
                throw new RuntimeException("Unsupported view type");
        }

        return new AdapterViewHolder(viewBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final AdapterViewHolder holder, int position) {
        FilterTypeProvider filterTypeProvider = dietList.get(position);
        // Each case assumes the holder was inflated for the same type number and that the item is
        // the matching view-model class; a mismatch shows up as a ClassCastException.
        switch (filterTypeProvider.getFilterType()) {
            case 1:
                FiltersSectionHeaderBinding filtersSectionHeaderBinding = (FiltersSectionHeaderBinding) holder.binding;
                filtersSectionHeaderBinding.setViewModel((TitleItemViewModel) filterTypeProvider);
                break;
            case 2:
                FiltersIngredientRowReadonlyBinding filtersIngredientRowReadonlyBinding = (FiltersIngredientRowReadonlyBinding) holder.binding;
                filtersIngredientRowReadonlyBinding.setViewModel((LabelItemViewModel) filterTypeProvider);
                break;
            case 3:
                FilterMenuSeekBarBinding filterMenuSeekBarBinding = (FilterMenuSeekBarBinding) holder.binding;
                filterMenuSeekBarBinding.setViewModel((SeekBarFilterViewModel) filterTypeProvider);
                break;
            case 4:
                FiltersSelectableRowBinding row = (FiltersSelectableRowBinding) holder.binding;
                row.setViewModel((SelectableItemViewModel) filterTypeProvider);
                break;
            default:
                // Types other than 1 to 4 never get this far with a holder, because
                // onCreateViewHolder throws for them first.
                break;
        }
    }

    @Override
    public int getItemCount() {
        return (dietList == null) ? 0 : dietList.size();
    }

    public void setItems(List<FilterTypeProvider> dietList) {
        this.dietList = dietList;
        // The new list is not compared with the old one, so every visible row is rebound.
        notifyDataSetChanged();
    }

    class AdapterViewHolder extends RecyclerView.ViewHolder {

        /**
         * Kept as the base binding type so one holder class serves all four layouts;
         * onBindViewHolder casts it back to the concrete binding.
         */
        final ViewDataBinding binding;

        public AdapterViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
