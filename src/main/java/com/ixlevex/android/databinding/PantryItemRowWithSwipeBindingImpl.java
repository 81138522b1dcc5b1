package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * One pantry row: a SwipeLayout root with the included back and front layouts, all driven by a
 * single PantryItemViewModel.
 */
public class PantryItemRowWithSwipeBindingImpl extends PantryItemRowWithSwipeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the root SwipeLayout, and 1 and 2 are the included back and
        // front layouts. The constructor casts rely on this order.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"pantry_item_back_view", "pantry_item_front_view"},
            new int[] {1, 2},
            new int[] {R.layout.pantry_item_back_view,
                R.layout.pantry_item_front_view});
        sViewsWithIds = null;
    }

    public PantryItemRowWithSwipeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 must equal the slot count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PantryItemRowWithSwipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed ids, 0 to 3, dispatched in onFieldChange.
        super(bindingComponent, root, 4
            , (com.ixlevex.android.databinding.PantryItemBackViewBinding) bindings[1]
            , (com.ixlevex.android.databinding.PantryItemFrontViewBinding) bindings[2]
            , (com.ixlevex.android.view.SwipeLayout) bindings[0]
            );
        // Makes this binding the container of both included bindings, so a rebind either one
        // requests goes through this binding.
        setContainedBinding(this.backView);
        setContainedBinding(this.frontView);
        // Clears the tag that was used to find the view while mapping.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set. Every mask in executeBindings (0x35, 0x31, 0x30, 0x34)
                // contains it, so one full pass rebinds every view. The children invalidate
                // themselves.
                mDirtyFlags = 0x20L;
        }
        backView.invalidateAll();
        frontView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has work.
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
        // 25 is the listItem variable id. Any other id returns false and changes nothing.
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.pantry.model.PantryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable com.ixlevex.android.feature.pantry.model.PantryItemViewModel ListItem) {
        // Bit 0x10 is in all four masks, so a new item rereads every property and moves the
        // observers to the new item's observables.
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included layouts get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        backView.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 and 2 match the updateRegistration calls for swipeEnabled and swipeItem. Ids 1 and
        // 3 are the included bindings. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeListItemSwipeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeBackView((com.ixlevex.android.databinding.PantryItemBackViewBinding) object, fieldId);
            case 2 :
                return onChangeListItemSwipeItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeFrontView((com.ixlevex.android.databinding.PantryItemFrontViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListItemSwipeEnabled(androidx.databinding.ObservableBoolean ListItemSwipeEnabled, int fieldId) {
        // Only fieldId 0, the whole-object change, sets the bit. Changes to other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackView(com.ixlevex.android.databinding.PantryItemBackViewBinding BackView, int fieldId) {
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
    private boolean onChangeFrontView(com.ixlevex.android.databinding.PantryItemFrontViewBinding FrontView, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change arriving during the bind sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean listItemSwipeEnabledGet = false;
        androidx.databinding.ObservableBoolean listItemSwipeEnabled = null;
        com.ixlevex.android.view.SwipeLayout.SwipeListener listItemLayoutSwipeListener = null;
        boolean listItemSwipeItemGet = false;
        com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
        androidx.databinding.ObservableBoolean listItemSwipeItem = null;

        // 0x35 = 0x20 | 0x10 | 0x4 | 0x1: a full invalidate, a new item, or a change to either
        // observable.
        if ((dirtyFlags & 0x35L) != 0) {


                // read listItem.swipeEnabled
                if ((dirtyFlags & 0x31L) != 0) {


                    if (listItem != null) {
                        // read listItem.swipeEnabled
                        listItemSwipeEnabled = listItem.swipeEnabled;
                    }
                    // Called even with null, so a listener left on the previous item's observable
                    // is replaced or dropped.
                    updateRegistration(0, listItemSwipeEnabled);


                    // A null item or observable leaves swiping disabled (false).
                    if (listItemSwipeEnabled != null) {
                        // read listItem.swipeEnabled.get()
                        listItemSwipeEnabledGet = listItemSwipeEnabled.get();
                    }
                }
                // 0x30 covers only the item and full invalidate. The listener never changes with
                // the observables.
                if ((dirtyFlags & 0x30L) != 0) {



                        if (listItem != null) {
                            // read listItem.layoutSwipeListener
                            listItemLayoutSwipeListener = listItem.layoutSwipeListener;
                        }
                }
                // read listItem.swipeItem
                if ((dirtyFlags & 0x34L) != 0) {


                    if (listItem != null) {
                        // read listItem.swipeItem
                        listItemSwipeItem = listItem.swipeItem;
                    }
                    // Re-registers under id 2, matching case 2 in onFieldChange.
                    updateRegistration(2, listItemSwipeItem);


                    if (listItemSwipeItem != null) {
                        // read listItem.swipeItem.get()
                        listItemSwipeItemGet = listItemSwipeItem.get();
                    }
                }
        }
        // The children and the swipe listener are updated only on a new item or a full invalidate.
        if ((dirtyFlags & 0x30L) != 0) {

            this.backView.setListItem(listItem);
            this.frontView.setListItem(listItem);
            com.ixlevex.android.view.binding.SwipeLayoutBinding.setSwipeListener(this.parentView, listItemLayoutSwipeListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.parentView.setSwipeEnabled(listItemSwipeEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Opens or closes the row from swipeItem. A null item or observable passes false.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.toggleSwipeLayout(this.parentView, listItemSwipeItemGet);
        }
        // The children bind last, after setListItem above, so they show the new item in this same
        // pass.
        executeBindingsOn(backView);
        executeBindingsOn(frontView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listItem.swipeEnabled
        flag 1 (0x2L): backView
        flag 2 (0x4L): listItem.swipeItem
        flag 3 (0x8L): frontView
        flag 4 (0x10L): listItem
        flag 5 (0x20L): null
    flag mapping end*/
}
