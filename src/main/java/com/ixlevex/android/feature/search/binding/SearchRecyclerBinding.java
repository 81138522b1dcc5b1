/*
 * Data-binding adapters for the af_items attribute. Each one attaches a vertical
 * LinearLayoutManager and the right adapter to a RecyclerView the first time it runs, then pushes
 * the bound list into that adapter. When the layout also sets af_handler, the first variant
 * installs a FiltersMenuAdapter; with af_items alone, the second variant installs a
 * FilterEditAdapter.
 */
package com.ixlevex.android.feature.search.binding;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.feature.search.adapter.FilterEditAdapter;
import com.ixlevex.android.feature.search.adapter.FiltersMenuAdapter;
import com.ixlevex.android.feature.search.listener.OnFilterSelected;
import com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel;
import com.ixlevex.android.feature.search.model.filters.FilterTypeProvider;

import java.util.List;

public class SearchRecyclerBinding {

    @BindingAdapter(value = {"af_items", "af_handler"})
    public static void setDietDislikedItems(RecyclerView recyclerView,
                                            List<FiltersMenuItemViewModel> filtersItemViewModels, OnFilterSelected filterSelected) {
        // The cast expects any adapter already on this RecyclerView to have come from this method;
        // one set by the other variant would fail the cast.
        FiltersMenuAdapter adapter = (FiltersMenuAdapter) recyclerView.getAdapter();
        // The adapter and layout manager are created only on the first binding, and the handler is
        // captured at that point, so a later change to af_handler does not reach the existing
        // adapter.
        if (adapter == null) {
            adapter = new FiltersMenuAdapter(filterSelected);
            recyclerView.setLayoutManager((new LinearLayoutManager(recyclerView.getContext())));
            recyclerView.setAdapter(adapter);
        }
        //noinspection ConstantConditions
        adapter.setItems(filtersItemViewModels);
    }

    @BindingAdapter("af_items")
    public static void setDietDislikedItems(RecyclerView recyclerView,
                                            List<FilterTypeProvider> filterTypeProviders) {
        // Same lazy setup as above, but for rows of mixed filter types.
        FilterEditAdapter adapter = (FilterEditAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new FilterEditAdapter();
            recyclerView.setLayoutManager((new LinearLayoutManager(recyclerView.getContext())));
            recyclerView.setAdapter(adapter);
        }
        //noinspection ConstantConditions
        adapter.setItems(filterTypeProviders);

    }
}
