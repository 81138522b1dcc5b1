/*
 * Shows a mixed pantry list (aisle headers, pantry rows, an expired or running-low prompt and a
 * feedback footer) in a RecyclerView from one list of view models. setDataSet swaps in a new list
 * and lets DiffUtil match old and new items by id, so matched items are rebound and the others are
 * inserted or removed. The row type comes from each model's getViewType, except that a pantry item
 * with its submenu open switches to the options-panel layout. The adapter also feeds the
 * sticky-header decoration: it finds the aisle header above a position, binds a separate header
 * view, and raises a one-shot refresh flag after each new data set.
 */
package com.ixlevex.android.feature.pantry.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.adapters.ShoppingListHeaderItemDecoration;
import com.ixlevex.android.databinding.ExpiredRunningLowPromptBinding;
import com.ixlevex.android.databinding.PantryFeedbackFooterBinding;
import com.ixlevex.android.databinding.PantryItemRowExperimentBinding;
import com.ixlevex.android.databinding.PantryItemRowWithSwipeBinding;
import com.ixlevex.android.databinding.ShoppinglistAisleHeaderBinding;
import com.ixlevex.android.feature.pantry.listeners.FeedbackClickHandler;
import com.ixlevex.android.feature.pantry.model.ExpiredRunningLowPromptViewModel;
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel;

import java.util.ArrayList;
import java.util.List;

public class PantryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ShoppingListHeaderItemDecoration.StickyHeaderInterface {

    private static final String TAG = "PantryAdapter";

    /**
     * Holds the caller's list itself, not a copy, after setDataSet assigns it.
     */
    private List<IShoppingListItemViewModel> completeDataSet = new ArrayList<>();
    private RefreshDataListener refreshDataListener;
    private FeedbackClickHandler feedbackClickHandler;
    /**
     * One-shot flag: set by every setDataSet and cleared by the first forceHeaderRefresh() call
     * that reads it.
     */
    private boolean forceHeaderRefresh;

    public PantryAdapter(RefreshDataListener refreshDataListener, FeedbackClickHandler feedbackClickHandler) {
        this.refreshDataListener = refreshDataListener;
        this.feedbackClickHandler = feedbackClickHandler;
    }

    public void setDataSet(List<IShoppingListItemViewModel> newDataSet) {
        if (newDataSet.isEmpty()) {
            forceHeaderRefresh = true; // used by sticky headers decoration to make sure old views are removed
        }

        // Taken before reassignment so the diff compares the rows as they were with the new list.
        final List<IShoppingListItemViewModel> oldDataSet = new ArrayList<>(completeDataSet);
        completeDataSet = newDataSet;
        forceHeaderRefresh = true;
        notifyChanges(oldDataSet);
    }

    /**
     * Example: old ids [A, B] and new ids [B, C] give a removal of A, an insertion of C and a
     * change for B, because matched items never count as unchanged.
     */
    private void notifyChanges(final List<IShoppingListItemViewModel> oldDataSet) {
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldDataSet.size();
            }

            @Override
            public int getNewListSize() {
                return completeDataSet.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // TextUtils.equals treats two null ids as equal, so items without ids all match
                // one another.
                return TextUtils.equals(oldDataSet.get(oldItemPosition).getId(), completeDataSet.get(newItemPosition).getId());
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                // always rebind matching items
                return false;
            }
        });
        diffResult.dispatchUpdatesTo((RecyclerView.Adapter) this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must stay in step with onBindViewHolder and getItemViewType; type 3 and any unknown type
        // fall to the default swipe row.
        switch (viewType) {
            case 1: // aisle header
                return new AisleHeaderItemViewHolder(ShoppinglistAisleHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 5: // feedback footer
                return new FooterViewHolder(PantryFeedbackFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 7: // item with options panel shown
                return new ExperimentViewHolder(PantryItemRowExperimentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 6: // expired / running low prompt
                return new ExpiredRunningLowPromptViewHolder(ExpiredRunningLowPromptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                return new ItemViewHolder(PantryItemRowWithSwipeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each case casts the model to the class its view type implies, so a model whose
        // getViewType does not fit its class throws ClassCastException here.
        switch (getItemViewType(position)) {
            case 1: // aisle header
                AisleHeaderItemViewHolder headerHolder = (AisleHeaderItemViewHolder) holder;
                headerHolder.binding.setHeaderVM((ShoppingListAislesHeaderViewModel) completeDataSet.get(position));
                headerHolder.binding.setRefreshDataListener(refreshDataListener);
                // Applies the bindings now so the row measures with the new data in this layout
                // pass, not one frame later.
                headerHolder.binding.executePendingBindings();
                break;
            case 5: // feedback footer
                FooterViewHolder footerHolder = (FooterViewHolder) holder;
                // The footer gets only the click handler; its list entry is never read.
                footerHolder.binding.setFeedbackClickHandler(feedbackClickHandler);
                footerHolder.binding.executePendingBindings();
                break;
            case 6: // expired / running low prompt
                ExpiredRunningLowPromptViewHolder expiredRunningLowPromptViewHolder = (ExpiredRunningLowPromptViewHolder) holder;
                expiredRunningLowPromptViewHolder.binding.setVm((ExpiredRunningLowPromptViewModel) completeDataSet.get(position));
                expiredRunningLowPromptViewHolder.binding.executePendingBindings();
                break;
            case 7: // item with options panel shown
                ExperimentViewHolder experimentViewHolder = (ExperimentViewHolder)holder;
                PantryItemViewModel experimentItemViewModel = (PantryItemViewModel)completeDataSet.get(position);
                experimentViewHolder.binding.setListItem(experimentItemViewModel);
                experimentViewHolder.binding.executePendingBindings();
                break;
            case 3: // pantry item
                ItemViewHolder pantryHolder = (ItemViewHolder) holder;
                PantryItemViewModel pantryItemViewModel = (PantryItemViewModel) completeDataSet.get(position);
                pantryHolder.binding.setListItem(pantryItemViewModel);
                pantryHolder.binding.executePendingBindings();
                break;
            // Unknown types bind nothing, so such a row keeps whatever its recycled holder last
            // showed.
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = completeDataSet.get(position).getViewType();

        // a pantry item with its submenu exposed uses the options panel layout
        if (itemViewType == 3 &&
            ((PantryItemViewModel) completeDataSet.get(position)).isSubmenuExposed()) {
            // Example: a model reporting type 3 with isSubmenuExposed() true returns 7, so
            // onCreateViewHolder builds an ExperimentViewHolder and binds the same
            // PantryItemViewModel to that layout.
            itemViewType = 7;
        }

        return itemViewType;
    }

    @Override
    public int getItemCount() {
        if (completeDataSet != null) {
            return completeDataSet.size();
        }
        return 0;
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = RecyclerView.NO_POSITION;
        if (!completeDataSet.isEmpty() && completeDataSet.size() > itemPosition) {
            for (int i = itemPosition; i >= 0; i--) {
                if (completeDataSet.get(i) instanceof ShoppingListAislesHeaderViewModel) {
                    headerPosition = i;
                    break;
                }
            }
        }

        return headerPosition;
    }

    @Override
    public ViewDataBinding getHeaderBinding(int headerPosition, ViewGroup parent) {
        return ShoppinglistAisleHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    public void bindHeaderData(ViewDataBinding binding, int headerPosition) {
        // headerPosition must point at a ShoppingListAislesHeaderViewModel, as returned by
        // getHeaderPositionForItem, or the cast fails.
        ShoppinglistAisleHeaderBinding headerBinding = (ShoppinglistAisleHeaderBinding) binding;
        headerBinding.setHeaderVM((ShoppingListAislesHeaderViewModel) completeDataSet.get(headerPosition));
        headerBinding.setRefreshDataListener(refreshDataListener);
        headerBinding.executePendingBindings();
    }

    @Override
    public boolean isHeader(int itemPosition) {
        if (itemPosition > 0 && itemPosition<completeDataSet.size()){
            return completeDataSet.get(itemPosition).isHeader();
        }
        return false;
    }

    @Override
    public boolean forceHeaderRefresh() {
        if (forceHeaderRefresh) {
            forceHeaderRefresh = false;
            return true;
        }
        return false;
    }

    /**
     * Each holder keeps the generated binding so onBindViewHolder can set its variables; the
     * binding's root becomes itemView.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final PantryItemRowWithSwipeBinding binding;

        ItemViewHolder(PantryItemRowWithSwipeBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    static class ExpiredRunningLowPromptViewHolder extends RecyclerView.ViewHolder {
        final ExpiredRunningLowPromptBinding binding;

        ExpiredRunningLowPromptViewHolder(ExpiredRunningLowPromptBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    static class ExperimentViewHolder extends RecyclerView.ViewHolder {
        final PantryItemRowExperimentBinding binding;

        ExperimentViewHolder(PantryItemRowExperimentBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        final PantryFeedbackFooterBinding binding;

        FooterViewHolder(PantryFeedbackFooterBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    static class AisleHeaderItemViewHolder extends RecyclerView.ViewHolder {
        final ShoppinglistAisleHeaderBinding binding;

        AisleHeaderItemViewHolder(ShoppinglistAisleHeaderBinding binding) {
            super(binding.getRoot());

            this.binding = binding;
        }
    }

    /**
     * indexOf compares with the view model's equals and gives -1 when the item is not in the
     * current list.
     */
    public int getItemPosition(PantryItemViewModel item) {
        int pos = completeDataSet.indexOf(item);
        return pos;
    }
}
