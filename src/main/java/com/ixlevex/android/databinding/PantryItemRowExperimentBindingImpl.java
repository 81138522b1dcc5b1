/*
 * Concrete binding for the experiment row. It owns the included front and back bindings, passes
 * the bound item into both, and runs their bindings in the same pass as its own. Bits 0x1 and 0x2
 * of mDirtyFlags follow back and front changes, 0x4 a new item and 0x8 a full invalidation.
 * Invalidation, pending checks and the lifecycle owner are passed down to both children.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class PantryItemRowExperimentBindingImpl extends PantryItemRowExperimentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: index 0 is the root, and its includes fill slot 1 with the front view
        // layout and slot 2 with the back view layout, matching the casts in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"pantry_item_front_view", "pantry_item_back_view"},
            new int[] {1, 2},
            new int[] {R.layout.pantry_item_front_view,
                R.layout.pantry_item_back_view});
        // No views in this layout are looked up by id.
        sViewsWithIds = null;
    }

    public PantryItemRowExperimentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PantryItemRowExperimentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two local fields are slot 0 for backView and slot 1 for frontView, as onFieldChange
        // maps them.
        super(bindingComponent, root, 2
            , (com.ixlevex.android.databinding.PantryItemBackViewBinding) bindings[2]
            , (com.ixlevex.android.databinding.PantryItemFrontViewBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Each child is registered as contained in this binding, so its rebind requests go through
        // this binding instead of being scheduled separately.
        setContainedBinding(this.backView);
        setContainedBinding(this.frontView);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone falls inside the 0xc mask, so the next pass sends the item to both
                // children again. The children are also invalidated right after.
                mDirtyFlags = 0x8L;
        }
        frontView.invalidateAll();
        backView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, because executeBindings runs the children's
        // bindings too.
        if (frontView.hasPendingBindings()) {
            return true;
        }
        if (backView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setListItem((com.ixlevex.android.feature.pantry.model.PantryItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListItem(@Nullable com.ixlevex.android.feature.pantry.model.PantryItemViewModel ListItem) {
        this.mListItem = ListItem;
        synchronized(this) {
            // Bit 0x4 makes the next pass send the item to both children.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both children get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
        backView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackView((com.ixlevex.android.databinding.PantryItemBackViewBinding) object, fieldId);
            case 1 :
                return onChangeFrontView((com.ixlevex.android.databinding.PantryItemFrontViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackView(com.ixlevex.android.databinding.PantryItemBackViewBinding BackView, int fieldId) {
        // A change on a child reported with field id 0 marks that child's bit. These bits fall
        // outside the 0xc mask, so the item is not resent, but the rebind they trigger still
        // executes the children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontView(com.ixlevex.android.databinding.PantryItemFrontViewBinding FrontView, int fieldId) {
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
        com.ixlevex.android.feature.pantry.model.PantryItemViewModel listItem = mListItem;
        // Example: setListItem sets 0x4, and 0x4 & 0xc is nonzero, so both children get the item
        // and mark their own dirty bits before they are executed below.
        if ((dirtyFlags & 0xcL) != 0) {

            this.backView.setListItem(listItem);
            this.frontView.setListItem(listItem);
        }
        // These calls run after the item is handed down, so each child binds the new item in this
        // same pass. The front view runs before the back view.
        executeBindingsOn(frontView);
        executeBindingsOn(backView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
