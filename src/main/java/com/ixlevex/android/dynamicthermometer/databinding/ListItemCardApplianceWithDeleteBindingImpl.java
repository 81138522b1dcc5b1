/*
 * Wires the swipeable appliance card. The constructor maps the root SwipeLayout and the two
 * included card layouts, registers the included bindings as children, and marks everything dirty.
 * The setters for the UI model and click handler record a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, pushes only the affected
 * values into both child bindings and the binding adapters, then runs the children's own pending
 * bindings. Lifecycle owners and invalidation are forwarded to both children, so the card and its
 * parts refresh together.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemCardApplianceWithDeleteBindingImpl extends ListItemCardApplianceWithDeleteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three bound slots: index 0 is the root, and indices 1 and 2 receive the two included
        // layouts, which is why the constructor casts bindings[1] and bindings[2].
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"list_item_card_appliance_contracted", "list_item_card_appliance"},
            new int[] {1, 2},
            new int[] {com.ixlevex.android.dynamicthermometer.R.layout.list_item_card_appliance_contracted,
                com.ixlevex.android.dynamicthermometer.R.layout.list_item_card_appliance});
        sViewsWithIds = null;
    }

    public ListItemCardApplianceWithDeleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemCardApplianceWithDeleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches the two child bindings, which onFieldChange handles as
        // fields 0 and 1.
        super(bindingComponent, root, 2
            , (com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceContractedBinding) bindings[1]
            , (com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceBinding) bindings[2]
            , (com.ixlevex.android.view.SwipeLayout) bindings[0]
            );
        setContainedBinding(this.backView);
        setContainedBinding(this.frontView);
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 rather than ORing it in; 0x10 appears in both masks 0x18 and 0x14
                // in executeBindings, so the next pass rewrites every bound value.
                mDirtyFlags = 0x10L;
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
        // Also reports pending work inside either child, so a caller checking this binding sees
        // the nested cards' updates as well.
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
        if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener) variable);
        }
        else if (8257564 == variableId) {
            setUiModel((com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel) variable);
        }
        else {
            // Ids other than the two handled here return false, telling the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // The field is stored and its bit set before the rebind is requested, so several setter
        // calls in a row can be applied by one executeBindings pass.
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }
    @Override
    public void setUiModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257564);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backView.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackView((com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceContractedBinding) object, fieldId);
            case 1 :
                return onChangeFrontView((com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBackView(com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceContractedBinding BackView, int fieldId) {
        // Only field id 0 from a child marks this binding dirty; any other id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontView(com.ixlevex.android.dynamicthermometer.databinding.ListItemCardApplianceBinding FrontView, int fieldId) {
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
            // Copying and zeroing the flags inside the lock means a setter that runs during this
            // pass sets a fresh bit and requests another rebind, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
        com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
        boolean uiModelForceCloseSwipeLayout = false;
        int uiModelMarginBottom = 0;

        if ((dirtyFlags & 0x18L) != 0) {



                // With a null model the defaults stay in place: a bottom margin of 0 and no forced
                // close of the swipe layout.
                if (uiModel != null) {
                    // read uiModel.forceCloseSwipeLayout
                    uiModelForceCloseSwipeLayout = uiModel.getForceCloseSwipeLayout();
                    // read uiModel.marginBottom
                    uiModelMarginBottom = uiModel.getMarginBottom();
                }
        }
        // 0x14 is flag 2 or the invalidateAll bit. For example, after only setClickHandler,
        // dirtyFlags is 0x4: 0x4 & 0x14 is nonzero but 0x4 & 0x18 is zero, so only the listeners
        // are pushed.
        if ((dirtyFlags & 0x14L) != 0) {

            this.backView.setClickHandler(clickHandler);
            this.frontView.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.backView.setUiModel(uiModel);
            // The bottom margin goes on the front card's root view, not on the swipe container.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setBottomMargin(this.frontView.getRoot(), uiModelMarginBottom);
            this.frontView.setUiModel(uiModel);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.closeSwipeLayout(this.parentView, uiModelForceCloseSwipeLayout);
        }
        // Runs each child's pending bindings now, after the new values were set on them, so the
        // nested cards update in this same pass.
        executeBindingsOn(backView);
        executeBindingsOn(frontView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): backView
        flag 1 (0x2L): frontView
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): uiModel
        flag 4 (0x10L): null
    flag mapping end*/
}
