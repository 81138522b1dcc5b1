/*
 * Feeds a RecyclerView a flat list of shopping-list view models in which aisle and recipe header
 * rows sit among item rows, and also answers the StickyHeaderInterface calls from
 * ShoppingListHeaderItemDecoration. setDataSet swaps in a new list, then either diffs it against a
 * snapshot of the old one or rebinds everything. getItemViewType reads each model's own view type,
 * which picks the layout in onCreateViewHolder and the binding steps in onBindViewHolder. The
 * decoration calls getHeaderPositionForItem, getHeaderBinding, bindHeaderData, isHeader and
 * forceHeaderRefresh while drawing. The forceHeaderRefresh flag is the state that links data
 * updates to that drawing pass.
 */
package com.ixlevex.android.adapters;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.ShoppingListItemRowWithDeleteBinding;
import com.ixlevex.android.databinding.ShoppinglistAisleHeaderBinding;
import com.ixlevex.android.databinding.ShoppinglistRecipeHeaderBinding;
import com.ixlevex.android.feature.shopping.list.listeners.PurchasedItemsClearListener;
import com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener;
import com.ixlevex.android.feature.shopping.list.vm.IShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends RecyclerView.Adapter<ShoppingListAdapter.ItemViewHolder> implements ShoppingListHeaderItemDecoration.StickyHeaderInterface {
    /**
     * View type codes come from the models' getViewType. Only the item and the two header types
     * get their own layouts in onCreateViewHolder. Every other type gets the item row layout, and
     * onBindViewHolder binds only items, child items and headers.
     */
    public static final int AISLES_HEADER_TYPE = 1;
    public static final int RECIPES_HEADER_TYPE = 2;
    public static final int ITEM_TYPE = 3;
    public static final int CHILD_ITEM_TYPE = 4;
    public static final int FOOTER_TYPE = 5;
    public static final int CATEGORY_PROMPT_TYPE = 6;
    public static final int ITEM_EXPERIMENT_TYPE = 7;
    @IntDef({AISLES_HEADER_TYPE, RECIPES_HEADER_TYPE, ITEM_TYPE, CHILD_ITEM_TYPE, FOOTER_TYPE, CATEGORY_PROMPT_TYPE, ITEM_EXPERIMENT_TYPE})
    public @interface ShoppingListViewType{}

    private static final String TAG = "ShoppingListAdapter";

    /**
     * Every item row's front view gets this array through setCollapsedStatus, with adapter
     * positions as keys. Each setDataSet replaces it with an empty array, so no collapsed state
     * carries over to the new list's positions.
     */
    private SparseBooleanArray collapsedStatus = new SparseBooleanArray();
    private List<IShoppingListItemViewModel> completeDataSet = new ArrayList<>();
    private RefreshDataListener refreshDataListener;
    private PurchasedItemsClearListener purchasedItemsClearListener;
    /**
     * Set by setDataSet or by bindHeaderData when the binding type does not match. The first
     * forceHeaderRefresh call that reads it clears it, and that read makes the decoration inflate
     * a new header binding.
     */
    private boolean forceHeaderRefresh;

    public ShoppingListAdapter(RefreshDataListener refreshDataListener, PurchasedItemsClearListener purchasedItemsClearListener) {
        this.refreshDataListener = refreshDataListener;
        this.purchasedItemsClearListener = purchasedItemsClearListener;
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        int headerPosition = itemPosition;
        // Returns -1, the same value as ListView.INVALID_POSITION that the decoration checks, for
        // an empty list or a position past the end.
        if(completeDataSet.isEmpty() || completeDataSet.size() <= itemPosition) {
            return -1;
        }

        // Walks backwards until it meets an aisle or recipe header model. For example, with
        // headers at 0 and 4, item 6 gives 4 and item 3 gives 0; if no header comes before the
        // item, the result is -1.
        while (headerPosition >= 0) {
            if(completeDataSet.get(headerPosition) instanceof ShoppingListAislesHeaderViewModel ||
                    completeDataSet.get(headerPosition) instanceof ShoppingListRecipeHeaderViewModel) {
                return headerPosition;
            }
            headerPosition -= 1;
        }
        return -1;
    }

    public void setDataSet(List<IShoppingListItemViewModel> dataSet, boolean updateOnlyHeaderViews) {
        collapsedStatus = new SparseBooleanArray();
        // Snapshot of the outgoing list for the diff. The DiffUtil callback reads the new list
        // through completeDataSet, so the swap must happen before notifyChanges. The caller's list
        // is kept by reference, not copied.
        List<IShoppingListItemViewModel> updatedDataSet = new ArrayList<>(completeDataSet);
        completeDataSet = dataSet;
        notifyChanges(updateOnlyHeaderViews, updatedDataSet);
        // Set only after notifying, so a header-only update makes the decoration re-inflate its
        // sticky header on the next draw, while a diffed update clears any pending request.
        forceHeaderRefresh = updateOnlyHeaderViews;
    }

    @Nullable
    @Override
    public ViewDataBinding getHeaderBinding(int headerPosition, ViewGroup container) {
        // Inflates a fresh, unattached binding that matches the header's view type. Any other type
        // yields null, and the decoration then shows no header.
        int type = getItemViewType(headerPosition);
        switch (type) {
            default:
                return null;
            case AISLES_HEADER_TYPE:
                return ShoppinglistAisleHeaderBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            case RECIPES_HEADER_TYPE:
                return ShoppinglistRecipeHeaderBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
        }
    }

    @Override
    public void bindHeaderData(ViewDataBinding binding, int headerPosition) {
        int type = getItemViewType(headerPosition);
        switch (type) {
            case AISLES_HEADER_TYPE:
                // A cached binding of the other header layout cannot show this header. So binding
                // is skipped and the flag is raised, and the decoration's next draw inflates the
                // right layout.
                if(!(binding instanceof ShoppinglistAisleHeaderBinding)) {
                    forceHeaderRefresh = true;
                    return;
                }
                ShoppinglistAisleHeaderBinding aisleHeaderBinding = (ShoppinglistAisleHeaderBinding) binding;
                aisleHeaderBinding.setHeaderVM((ShoppingListAislesHeaderViewModel)completeDataSet.get(headerPosition));
                aisleHeaderBinding.setRefreshDataListener(refreshDataListener);
                aisleHeaderBinding.setPurchasedItemsClearListener(purchasedItemsClearListener);
                aisleHeaderBinding.executePendingBindings();
                break;
            case RECIPES_HEADER_TYPE:
                if(!(binding instanceof ShoppinglistRecipeHeaderBinding)) {
                    forceHeaderRefresh = true;
                    return;
                }
                ShoppinglistRecipeHeaderBinding recipeHeaderBinding = (ShoppinglistRecipeHeaderBinding) binding;
                recipeHeaderBinding.setHeaderVM((ShoppingListRecipeHeaderViewModel) completeDataSet.get(headerPosition));
                recipeHeaderBinding.setRefreshDataListener(refreshDataListener);
                recipeHeaderBinding.executePendingBindings();
                break;
        }
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // Position 0 and positions outside the list are never reported as headers; otherwise the
        // model's own isHeader answer is used. The decoration asks this about the row touching the
        // sticky header's bottom edge.
        if(itemPosition <= 0 || itemPosition >= completeDataSet.size()) {
            return false;
        }

        return completeDataSet.get(itemPosition).isHeader();
    }

    @Override
    public boolean forceHeaderRefresh() {
        // Reading the flag clears it, so each request causes one re-inflation. The decoration
        // reads it on every draw.
        if(forceHeaderRefresh) {
            forceHeaderRefresh = false;
            return true;
        }
        return false;
    }

    private void notifyChanges(boolean updateOnlyHeaderViews, List<IShoppingListItemViewModel> oldData) {
         // A header-only update rebinds every row without item animations. Otherwise DiffUtil
         // works out inserts, removals and moves between oldData and the current list.
         if(updateOnlyHeaderViews) {
            notifyDataSetChanged();
        } else {
            DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return oldData.size();
                }

                @Override
                public int getNewListSize() {
                    return completeDataSet.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Ids are compared with TextUtils.equals, so two null ids count as equal.
                    IShoppingListItemViewModel oldItem = oldData.get(oldItemPosition);
                    IShoppingListItemViewModel newItem = completeDataSet.get(newItemPosition);

                    // the view type check keeps items of different types with the same id apart
                    return TextUtils.equals(oldItem.getId(), newItem.getId()) &&
                            oldItem.getViewType() == newItem.getViewType();
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    // always report a change so matching items get rebound
                    return false;
                }
            }).dispatchUpdatesTo(this);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Throws for a position outside completeDataSet; getItemCount keeps RecyclerView inside
        // that range.
        return completeDataSet.get(position).getViewType();
    }

    public boolean isEmpty() {
        return completeDataSet == null || completeDataSet.isEmpty();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, @ShoppingListAdapter.ShoppingListViewType int viewType) {
        // The default case falls through to ITEM_TYPE, so CHILD_ITEM_TYPE gets the item row
        // layout. onBindViewHolder's cast for child items relies on that.
        switch (viewType) {
            default:
            case ITEM_TYPE:
                return new ItemViewHolder(ShoppingListItemRowWithDeleteBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
            case AISLES_HEADER_TYPE:
                return new ItemViewHolder(ShoppinglistAisleHeaderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
            case RECIPES_HEADER_TYPE:
                return new ItemViewHolder(ShoppinglistRecipeHeaderBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case ITEM_TYPE:
            case CHILD_ITEM_TYPE:
                // The model at this position must be a ShoppingListItemViewModel, or the cast
                // below throws.
                ShoppingListItemRowWithDeleteBinding itemBinding = (ShoppingListItemRowWithDeleteBinding) holder.binding;
                itemBinding.setListItem((ShoppingListItemViewModel)completeDataSet.get(position));
                itemBinding.setRefreshDataListener(refreshDataListener);
                ViewGroup.MarginLayoutParams cardViewMarginParams = (ViewGroup.MarginLayoutParams)itemBinding.parentView.getLayoutParams();
                int nextPosition = position + 1;
                // An item directly followed by a recipe header gets the sl_header_top_margin
                // dimension as its bottom margin. Every other item is reset to 0, which matters
                // because holders are reused across positions.
                if(nextPosition < completeDataSet.size() && getItemViewType(nextPosition) == RECIPES_HEADER_TYPE) {
                    cardViewMarginParams.bottomMargin = (int) itemBinding.parentView.getResources().getDimension(R.dimen.sl_header_top_margin);
                }
                else {
                    cardViewMarginParams.bottomMargin = 0;
                }
                itemBinding.parentView.setLayoutParams(cardViewMarginParams);
                // The front view gets the adapter-wide collapsed-state array and its own position
                // as the key into it.
                itemBinding.frontView.setCollapsedStatus(collapsedStatus);
                itemBinding.frontView.setPosition(position);
                // Applies the bound values now rather than on the next frame, so the row lays out
                // with the current data.
                itemBinding.executePendingBindings();
                break;
            case AISLES_HEADER_TYPE:
                ShoppinglistAisleHeaderBinding aisleHeaderBinding = (ShoppinglistAisleHeaderBinding) holder.binding;
                aisleHeaderBinding.setHeaderVM((ShoppingListAislesHeaderViewModel) completeDataSet.get(position));
                aisleHeaderBinding.setRefreshDataListener(refreshDataListener);
                aisleHeaderBinding.setPurchasedItemsClearListener(purchasedItemsClearListener);
                aisleHeaderBinding.executePendingBindings();
                break;
            case RECIPES_HEADER_TYPE:
                ShoppinglistRecipeHeaderBinding recipeHeaderBinding = (ShoppinglistRecipeHeaderBinding) holder.binding;
                recipeHeaderBinding.setHeaderVM((ShoppingListRecipeHeaderViewModel) completeDataSet.get(position));
                recipeHeaderBinding.setRefreshDataListener(refreshDataListener);
                recipeHeaderBinding.executePendingBindings();
                break;
        }
    }

    @Override
    public int getItemCount() {
        return completeDataSet == null ? 0 : completeDataSet.size();
    }

    public int getItemPosition(ShoppingListItemViewModel item) {
        // Matches by the models' equals and returns -1 when the item is absent.
        return completeDataSet.indexOf(item);
    }

    /**
     * Holds whichever generated binding was inflated; onBindViewHolder casts it to the layout
     * chosen for the row's view type.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ItemViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
