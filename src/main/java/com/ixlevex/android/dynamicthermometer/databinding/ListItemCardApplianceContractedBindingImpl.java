/*
 * Binds the contracted appliance card. Its only effect on the views is attaching a single-click
 * listener to the delete button, which calls onDisconnectClicked on the current click handler with
 * the current model. The model and handler setters store values and request a rebind, but
 * executeBindings acts only on the full-refresh bit set by invalidateAll, and the click callback
 * reads both fields at press time. No fields are observed, so onFieldChange never requests work.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListItemCardApplianceContractedBindingImpl extends ListItemCardApplianceContractedBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts and no id-only views, so mapBindings finds every view
        // through its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback44;

    public ListItemCardApplianceContractedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root ConstraintLayout and 1 the delete button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemCardApplianceContractedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
            );
        this.deleteApplianceFab.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback44 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Schedules the first pass, which attaches the listener carrying source id 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and the only bit executeBindings tests.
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
        // The ids match those the setters pass to notifyPropertyChanged; unknown ids return false.
        if (8257538 == variableId) {
            setClickHandler((com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener) variable);
        }
        else if (8257564 == variableId) {
            setUiModel((com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The pass this schedules updates no view for bit 0x1; the delete callback reads mClickHandler
     * when the button is pressed.
     */
    public void setClickHandler(@Nullable com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }
    public void setUiModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257564);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so bits set by a concurrent setter survive
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
        com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;

        // The listener is attached only on full refresh; a new handler or model does not re-attach
        // it.
        if ((dirtyFlags & 0x4L) != 0) {
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setOnSingleClick(this.deleteApplianceFab, mCallback44);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickHandler
        com.ixlevex.android.dynamicthermometer.listener.OnApplianceClickListener clickHandler = mClickHandler;
        // uiModel
        com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel uiModel = mUiModel;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;
        // There is only one callback source, so sourceId is not checked. Both fields are read at
        // press time. A null handler ignores the press, while a null model is passed on as is.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onDisconnectClicked(uiModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): uiModel
        flag 2 (0x4L): null
      flag mapping end*/
}
