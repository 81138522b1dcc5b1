/*
 * Concrete row binding that passes one ShoppingListItemViewModel to both included child bindings
 * and keeps them in step with itself. setListItem marks bit 0x4 and requests a rebind.
 * executeBindings then hands the item to backView and frontView, gives frontView the parent
 * FrameLayout on a full pass, and executes both children. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cascade to both children, so callers can work only with this row binding.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;

public class ShoppingListItemRowWithDeleteAislesBindingImpl extends ShoppingListItemRowWithDeleteAislesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: root slot 0 includes two layouts, placed at slots 1 and 2, which the
        // private constructor reads as bindings[1] and bindings[2].
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"shopping_list_item_delete_popup_contracted", "shoppinglist_item_aisles"},
            new int[] {1, 2},
            new int[] {R.layout.shopping_list_item_delete_popup_contracted,
                R.layout.shoppinglist_item_aisles});
        // No view is mapped by id alone; every needed view is either the root or an included
        // layout.
        sViewsWithIds = null;
    }

    /**
     * Bits: 0x1 backView changed, 0x2 frontView changed, 0x4 list item replaced, 0x8 full rebind.
     * It starts at all ones so the binding reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ShoppingListItemRowWithDeleteAislesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemRowWithDeleteAislesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: backView in slot 0 and frontView in slot 1, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2
            , (com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding) bindings[1]
            , (com.ixlevex.android.databinding.ShoppinglistItemAislesBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated as well, so a full rebind also refreshes every view inside
        // them.
        backView.invalidateAll();
        frontView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the row.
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
        // 3 is the id of the listItem variable; any other id returns false and leaves the row
        // unchanged.
        if (3 == variableId) {
            setListItem((ShoppingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListItem(@Nullable ShoppingListItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as the row.
        backView.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the child bindings; only fieldId 0 marks a child dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeBackView((com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding) object, fieldId);
            case 1 :
                return onChangeFrontView((com.ixlevex.android.databinding.ShoppinglistItemAislesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackView(com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding BackView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontView(com.ixlevex.android.databinding.ShoppinglistItemAislesBinding FrontView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;


        // 0xc combines the item bit and the full-rebind bit. For example, setListItem sets 0x4;
        // 0x4 & 0xc is nonzero, so both children get the item, while 0x4 & 0x8 = 0, so
        // setParentView is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backView.setListItem(listItem);
            this.frontView.setListItem(listItem);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // parentView is fixed at construction, so it is handed to frontView only on a full
            // pass.
            this.frontView.setParentView(parentView);
        }
        // Both children are executed on every pass, whatever bits were set, so their own pending
        // changes are applied here.
        executeBindingsOn(backView);
        executeBindingsOn(frontView);
    }
}
