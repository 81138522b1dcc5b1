/*
 * Binds a swipeable shopping list row whose SwipeLayout root contains two included layouts.
 * Setters for the list item and refresh listener, and changes to the item's swipeEnabled or
 * swipeItem observables, each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * reads and clears those bits and pushes the item into both included bindings and the refresh
 * listener into the front one. It drives the root's swipe listener, open state and swipe
 * enablement, and then runs the child bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner all propagate to the two children, so the row and its includes behave as one
 * unit.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShoppingListItemRowWithDeleteBindingImpl extends ShoppingListItemRowWithDeleteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only root index 0 has includes. The popup layout fills binding slot 1 and the item
        // layout fills slot 2, which are the same indices the private constructor casts.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"shopping_list_item_delete_popup_contracted", "shoppinglist_item"},
            new int[] {1, 2},
            new int[] {com.ixlevex.android.R.layout.shopping_list_item_delete_popup_contracted,
                com.ixlevex.android.R.layout.shoppinglist_item});
        sViewsWithIds = null;
    }
    /**
     * The dirty bits are 0x1 for swipeEnabled, 0x2 for backView, 0x4 for swipeItem, 0x8 for
     * frontView, 0x10 for the list item, 0x20 for the refresh listener and 0x40 for a full
     * invalidation.
     */
    private long mDirtyFlags = -1L;
    public ShoppingListItemRowWithDeleteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three bound slots are mapped: the SwipeLayout root at 0 and the two included bindings at
        // 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemRowWithDeleteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots: 0 for swipeEnabled, 1 for backView, 2 for swipeItem and 3 for
        // frontView, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding) bindings[1]
            , (com.ixlevex.android.databinding.ShoppinglistItemBinding) bindings[2]
            , (com.ixlevex.android.view.SwipeLayout) bindings[0]
            );
        // Registers each included binding as a child so that its changes reach this binding
        // through onFieldChange.
        setContainedBinding(this.backView);
        setContainedBinding(this.frontView);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any partial bits with 0x40, which lies inside every mask executeBindings
            // tests, and then invalidates both children so the whole row rebinds.
            mDirtyFlags = 0x40L;
        }
        backView.invalidateAll();
        frontView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The row counts as pending if its own bits or either child still has work. Checking stops
        // at the first one that is pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backView.hasPendingBindings()) {
            return true;
        }
        if (frontView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 25 selects the list item and id 38 the refresh listener. Any other id returns false.
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel) variable);
        }
        else if (38 == variableId) {
            setRefreshDataListener((com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0x10 falls inside the masks 0x50, 0x51 and 0x54. A new item therefore refreshes
            // the children, the swipe listener, the open state and swipe enablement.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setRefreshDataListener(@Nullable com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener RefreshDataListener) {
        this.mRefreshDataListener = RefreshDataListener;
        synchronized(this) {
            // Bit 0x20 is inside only 0x60, so a new listener touches nothing but frontView.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner, so lifecycle-aware values in them follow the
        // row's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        backView.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true return from any case schedules a rebind of the row.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemSwipeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBackView((com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding) object, fieldId);
            case 2 :
                return onChangeListItemSwipeItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFrontView((com.ixlevex.android.databinding.ShoppinglistItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemSwipeEnabled(androidx.databinding.ObservableBoolean ListItemSwipeEnabled, int fieldId) {
        // Only a whole-value notification, field id 0 as sent by an ObservableBoolean set, marks
        // the bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackView(com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding BackView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListItemSwipeItem(androidx.databinding.ObservableBoolean ListItemSwipeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontView(com.ixlevex.android.databinding.ShoppinglistItemBinding FrontView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a change made while binding sets
        // new bits and is handled in a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean listItemSwipeEnabled = null;
        boolean listItemSwipeEnabled1 = false;
        boolean listItemSwipeItem1 = false;
        androidx.databinding.ObservableBoolean listItemSwipeItem = null;
        com.ixlevex.android.feature.shopping.list.listeners.RefreshDataListener refreshDataListener = mRefreshDataListener;
        com.ixlevex.android.view.SwipeLayout.SwipeListener listItemLayoutSwipeListener = null;
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;

        // The mask 0x55 groups every bit that needs a read from the item: swipeEnabled, swipeItem,
        // the item itself and full invalidation.
        if ((dirtyFlags & 0x55L) != 0) {

            if ((dirtyFlags & 0x51L) != 0) {

                    if (listItem != null) {
                        // read listItem.swipeEnabled
                        listItemSwipeEnabled = listItem.swipeEnabled;
                    }
                    // Passing null when no item is bound drops the earlier item's observer in slot
                    // 0.
                    updateRegistration(0, listItemSwipeEnabled);

                if (listItemSwipeEnabled != null) {
                    // read listItem.swipeEnabled.get()
                    listItemSwipeEnabled1 = listItemSwipeEnabled.get();
                }
            }
            // layoutSwipeListener is a plain field with no registration, so it is refreshed only
            // when the item is set or everything is invalidated.
            if ((dirtyFlags & 0x50L) != 0) {

                    if (listItem != null) {
                        // read listItem.layoutSwipeListener
                        listItemLayoutSwipeListener = listItem.layoutSwipeListener;
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (listItem != null) {
                        // read listItem.swipeItem
                        listItemSwipeItem = listItem.swipeItem;
                    }
                    updateRegistration(2, listItemSwipeItem);

                if (listItemSwipeItem != null) {
                    // read listItem.swipeItem.get()
                    listItemSwipeItem1 = listItemSwipeItem.get();
                }
            }
        }
        // The item is pushed into both children before executeBindingsOn runs at the end, so they
        // bind the new item in this same pass.
        if ((dirtyFlags & 0x50L) != 0) {

            this.backView.setListItem(listItem);
            this.frontView.setListItem(listItem);
            com.ixlevex.android.view.binding.SwipeLayoutBinding.setSwipeListener(this.parentView, listItemLayoutSwipeListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.frontView.setRefreshDataListener(refreshDataListener);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // For example, if only swipeItem changes (0x4), the mask 0x54 matches and only this
            // call runs; the children and the listener are left untouched.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.toggleSwipeLayout(this.parentView, listItemSwipeItem1);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // With no item bound, the value stays false and swiping is turned off.
            this.parentView.setSwipeEnabled(listItemSwipeEnabled1);
        }
        // Runs the children's pending bindings in the same frame, after they received the values
        // set above.
        executeBindingsOn(backView);
        executeBindingsOn(frontView);
    }
}
