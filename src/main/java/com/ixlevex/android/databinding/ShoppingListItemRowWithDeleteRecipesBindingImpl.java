/*
 * Implements the row binding by finding its two included bindings and the FrameLayout root, then
 * pushing the list item into both children and the FrameLayout into the front child. Setters and
 * invalidateAll mark bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, applies what they call for, and then runs the
 * children's own pending bindings. Invalidation, pending-state checks and the lifecycle owner are
 * passed on to both children.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ShoppingListItemRowWithDeleteRecipesBindingImpl extends ShoppingListItemRowWithDeleteRecipesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots. The two layouts included under view 0 land in slots 1 and 2, which
        // the constructor casts to backView and frontView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"shopping_list_item_delete_popup_contracted", "shoppinglist_item_recipes"},
            new int[] {1, 2},
            new int[] {com.ixlevex.android.R.layout.shopping_list_item_delete_popup_contracted, com.ixlevex.android.R.layout.shoppinglist_item_recipes});
        // No view is looked up by id alone.
        sViewsWithIds = null;
    }

    public ShoppingListItemRowWithDeleteRecipesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a three-slot array: slot 0 is the
        // FrameLayout root, and slots 1 and 2 are the included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShoppingListItemRowWithDeleteRecipesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, local ids 0 and 1, which onFieldChange maps to backView and
        // frontView.
        super(bindingComponent, root, 2
            , (com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding) bindings[1]
            , (com.ixlevex.android.databinding.ShoppinglistItemRecipesBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        // Clears the lookup tag the layout placed on the FrameLayout, then stores this binding on
        // the root so bind() can find it later.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x8 is the full-refresh bit, which makes the next pass
                // push both the item and the parent view.
                mDirtyFlags = 0x8L;
        }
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
        // Pending work in either child counts as pending here, because the children are executed
        // from this binding's pass.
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
        // Only id 3 (listItem) is recognised; any other id returns false and leaves state
        // unchanged.
        boolean variableSet = true;
        // 3: listItem
        if (3 == variableId) {
            setListItem((com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0x4 tells executeBindings that the item changed. The property notification
            // follows, so observers of this binding see the new value.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to both children so they observe under the same lifecycle.
        backView.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is backView and case 1 is frontView. A child only sets its bit and returns true
        // when fieldId is 0, the library's id for a whole-object change.
        switch (localFieldId) {
            case 0 :
                return onChangeBackView((com.ixlevex.android.databinding.ShoppingListItemDeletePopupContractedBinding) object, fieldId);
            case 1 :
                return onChangeFrontView((com.ixlevex.android.databinding.ShoppinglistItemRecipesBinding) object, fieldId);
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
    private boolean onChangeFrontView(com.ixlevex.android.databinding.ShoppinglistItemRecipesBinding FrontView, int fieldId) {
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
        // Take and clear the flags together, so a setter running during this pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel listItem = mListItem;

        // 0xc is 0x4 | 0x8, meaning a new item or a full refresh. Example: after setListItem alone
        // the flags are 0x4; 0x4 & 0xc is nonzero, so both children get the item, while the 0x8
        // block below is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backView.setListItem(listItem);
            this.frontView.setListItem(listItem);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The parent view is passed only on a full refresh, since it is the fixed FrameLayout
            // found at construction.
            this.frontView.setParentView(this.parentView);
        }
        // The children run after their variables are set here, so they bind with the new item in
        // the same pass.
        executeBindingsOn(backView);
        executeBindingsOn(frontView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backView
        flag 1 (0x2L): frontView
        flag 2 (0x4L): listItem
        flag 3 (0x8L): null
    flag mapping end*/
}
