/*
 * Drives a card for one ActivatableTool. executeBindings sets the tool's name and image, and shows
 * either the activate button or the detail text depending on maxDeviceReached. The setters record
 * changes as bits in mDirtyFlags (0x1 tool, 0x2 click handler, 0x4 full invalidate) and request a
 * rebind. executeBindings copies and clears those bits under the object lock. Clicks on the card
 * root (source id 1) and on activateButton (source id 2) both come back through
 * _internalCallbackOnClick. That method reads the current click handler at click time, so a
 * handler set after binding is still used.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCardActivatableToolBindingImpl extends ListItemCardActivatableToolBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback102;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;

    public ListItemCardActivatableToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds 5 views; going by the casts below, slot 0 is the root, 1 the image, 2
        // the name, 3 the detail and 4 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemCardActivatableToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.activateButton.setTag(null);
        this.activateDetail.setTag(null);
        this.activateImage.setTag(null);
        this.activateName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback102 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback101 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // The first pass must bind both the listeners and the views, so it uses the
        // full-invalidate bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies both tests in executeBindings: the 0x4 mask for the
                // listeners and the 0x5 mask for the views.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted. Any other id returns false and changes nothing.
        if (8257536 == variableId) {
            setActivatableTool((com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool) variable);
        }
        else if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivatableTool(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool ActivatableTool) {
        // Bit 0x1 passes the 0x5 mask, so a new tool refreshes the name, the image and both
        // visibilities on the next pass.
        this.mActivatableTool = ActivatableTool;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257536);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // No block in executeBindings tests 0x2, so a new handler changes no view. Clicks
            // still reach it because the callbacks read mClickHandler when they fire.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (local field count 0), so a field change never causes
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs mid-bind sets fresh bits
            // and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool activatableTool = mActivatableTool;
        java.lang.String activatableToolName = null;
        int activatableToolImageRes = 0;
        int activateDetailVisibilityAndroidViewViewGONEActivatableToolMaxDeviceReachedBooleanTrueViewVISIBLEViewINVISIBLE = 0;
        boolean activatableToolMaxDeviceReached = false;
        int activateButtonActivateDetailViewINVISIBLEViewVISIBLE = 0;
        com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener clickHandler = mClickHandler;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null tool the defaults stay in place: null name, image resource 0 and
                // maxDeviceReached false. So the button shows and the detail text is hidden.
                if (activatableTool != null) {
                    // read activatableTool.name
                    activatableToolName = activatableTool.getName();
                    // read activatableTool.imageRes
                    activatableToolImageRes = activatableTool.getImageRes();
                    // read activatableTool.maxDeviceReached
                    activatableToolMaxDeviceReached = activatableTool.getMaxDeviceReached();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(activatableToolMaxDeviceReached) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read activatableTool.maxDeviceReached ? View.VISIBLE : View.INVISIBLE
                activateDetailVisibilityAndroidViewViewGONEActivatableToolMaxDeviceReachedBooleanTrueViewVISIBLEViewINVISIBLE = ((activatableToolMaxDeviceReached) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read activatableTool.maxDeviceReached ? View.INVISIBLE : View.VISIBLE
                activateButtonActivateDetailViewINVISIBLEViewVISIBLE = ((activatableToolMaxDeviceReached) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Only a full invalidate reaches this block. The two listener objects are fixed at
        // construction, so they are attached once rather than on every tool change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.activateButton, mCallback102);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.mboundView0, mCallback101);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: maxDeviceReached true gives button INVISIBLE and detail VISIBLE; false
            // gives the reverse, so exactly one of the two is visible. INVISIBLE keeps the hidden
            // view's space in the layout.
            this.activateButton.setVisibility(activateButtonActivateDetailViewINVISIBLEViewVISIBLE);
            this.activateDetail.setVisibility(activateDetailVisibilityAndroidViewViewGONEActivatableToolMaxDeviceReachedBooleanTrueViewVISIBLEViewINVISIBLE);
            // Gets 0 when the tool is null; setImageRes in ThermometerBindingAdapter decides what
            // a zero resource does.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.activateImage, activatableToolImageRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.activateName, activatableToolName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both cases make the same call. The source id only tells which view was clicked, and any
        // other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // With no handler set the click is silently ignored.
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onActivateClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.ixlevex.android.dynamicthermometer.listener.OnActivateClickListener clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                // A null handler makes the button click a no-op as well.
                if (clickHandlerJavaLangObjectNull) {




                    clickHandler.onActivateClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activatableTool
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
        flag 3 (0x8L): !activatableTool.getMaxDeviceReached()
        flag 4 (0x10L): activatableTool.getMaxDeviceReached()
        flag 5 (0x20L): !activatableTool.getMaxDeviceReached()
        flag 6 (0x40L): activatableTool.getMaxDeviceReached()
    flag mapping end*/
}
