/*
 * Binds one oven selection row to an OvenUiModel and an OnOvenSelectedListener. setOven and
 * setClickHandler store the value, mark a dirty bit and request a rebind, and executeBindings then
 * shows the oven name and sets the divider's visibility. A tap on the row container reaches
 * _internalCallbackOnClick, which passes the current model to onOvenSelected if a handler is set.
 * Bits 0x1, 0x2 and 0x4 stand for handler, model and full refresh.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The single click wrapper gets id 1, and _internalCallbackOnClick does not look at the id since
 * there is only one source.
 */
public class ListItemOvenSelectBindingImpl extends ListItemOvenSelectBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    // Dirty flags
    private long mDirtyFlags = -1;

    public ListItemOvenSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three tagged views, indices 0 to 2: the row container, the name text and the divider
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemOvenSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.ovenItem.setTag(null);
        this.ovenName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback90 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // The first pass runs with only 0x4 set, which passes both the 0x6 and 0x4 gates, so name,
        // divider and click listener are set up before any variable arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits instead of ORing them, since 0x4 alone already triggers
                // every block.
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

    /**
     * Only the handler and oven ids are accepted; any other id returns false and leaves state
     * unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // clickHandler
        if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener) variable);
        }
        // oven
        else if (8257554 == variableId) {
            setOven((com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the handler needs no view update: the click wrapper reads mClickHandler when the row
     * is tapped, and bit 0x1 is in no mask that executeBindings tests.
     */
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }
    /**
     * Bit 0x2 passes the 0x6 gates, so name and divider are rewritten, while the 0x4-only click
     * listener block is skipped.
     */
    public void setOven(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel Oven) {
        this.mOven = Oven;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257554);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a setter racing with binding leaves its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field oven.name
        java.lang.String ovenName = null;
        // field oven.dividerVisible
        boolean ovenDividerVisible = false;
        // field clickHandler
        com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener clickHandler = mClickHandler;
        // field oven
        com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel oven = mOven;
        // field int
        int ovenDividerVisibleViewVISIBLEViewGONE = 0;

        // With a null oven the locals keep their defaults, so the name gets null text and the
        // divider is hidden.
        if ((dirtyFlags & 0x6L) != 0) {


            if (oven != null) {
                // read oven.dividerVisible
                ovenDividerVisible = oven.isDividerVisible();
                // read oven.name
                ovenName = oven.getName();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (ovenDividerVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // read oven.dividerVisible ? View.VISIBLE : View.GONE
            ovenDividerVisibleViewVISIBLEViewGONE = ovenDividerVisible ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x6L) != 0) {

            // GONE means a hidden divider takes no space in the row.
            this.mboundView2.setVisibility(ovenDividerVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ovenName, ovenName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the wrapper itself never changes when the
            // variables do.
            this.ovenItem.setOnClickListener(mCallback90);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.ixlevex.android.dynamicthermometer.listener.OnOvenSelectedListener clickHandler = mClickHandler;
        // oven
        com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel oven = mOven;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;



        // A null handler makes the tap a no-op; a null oven is passed on unchanged, so
        // onOvenSelected may receive null.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {


            clickHandler.onOvenSelected(oven);
        }
    }
}
