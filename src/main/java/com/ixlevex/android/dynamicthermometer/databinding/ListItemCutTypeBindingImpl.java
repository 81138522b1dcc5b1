/*
 * Binds a cut type row: the cut type's name goes into the TextView, and a single click listener on
 * the root ConstraintLayout forwards taps to the current click handler. The setters store their
 * value, set a dirty bit and request a rebind; executeBindings later uses those bits to decide
 * which views to touch. The click callback reads the fields when the tap happens, not when binding
 * runs, so a new handler or cut type takes effect without reattaching the listener.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ListItemCutTypeBindingImpl extends ListItemCutTypeBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public ListItemCutTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemCutTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.cutTypeName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the text mask 0x5 and the click-listener check, so the next pass
                // sets the text and attaches the listener.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257546 == variableId) {
            setCutType((com.ixlevex.android.data.feature.thermometer.model.CutType) variable);
        }
        else if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCutType(@Nullable com.ixlevex.android.data.feature.thermometer.model.CutType CutType) {
        this.mCutType = CutType;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257546);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.data.feature.thermometer.model.CutType cutType = mCutType;
        com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener clickHandler = mClickHandler;
        java.lang.String cutTypeName = null;

        // Mask 0x5 matches a cut type change (0x1) or invalidateAll (0x4); a change to only the
        // click handler (0x2) skips the text update.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null cut type leaves cutTypeName null, and that null is passed to setText.
                if (cutType != null) {
                    // read cutType.name
                    cutTypeName = cutType.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cutTypeName, cutTypeName);
        }
        // The listener object never changes, so it is attached only after invalidateAll, not on
        // every setter call.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback52);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cutType
        com.ixlevex.android.data.feature.thermometer.model.CutType cutType = mCutType;
        // clickHandler
        com.ixlevex.android.dynamicthermometer.listener.OnCutTypeClickListener clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // With no handler the tap does nothing; when a handler exists, a null cutType is still
        // passed to it.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {




            clickHandler.onCutTypeClicked(cutType);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cutType
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
