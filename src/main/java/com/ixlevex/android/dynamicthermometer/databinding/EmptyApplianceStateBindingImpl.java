/*
 * Binds the empty_appliance_state layout. The constructor maps three views and, on the first
 * executeBindings pass, attaches one OnClickListener wrapper to connectATool. Clicks return
 * through _internalCallbackOnClick, which reads the current click handler at click time and calls
 * its onConnectToolClicked. Because of that, setClickHandler only stores the handler and requests
 * a rebind, and executeBindings does nothing beyond the one-time listener setup.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceViewModel;
import com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener;

public class EmptyApplianceStateBindingImpl extends EmptyApplianceStateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // noToolsYet carries no binding tag, so it is found by its R.id and placed in slot 2 of
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.no_tools_yet, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback105;

    // flag 0 (0x1L): clickHandler
    // flag 1 (0x2L): initial binding
    private long mDirtyFlags = -1L;

    public EmptyApplianceStateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots: 0 is the root LinearLayout, 1 is connectATool and 2 is
        // noToolsYet.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EmptyApplianceStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Only the views found by tag have their tags cleared; noToolsYet, found by id, is left as
        // it is.
        this.connectATool.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback105 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the initial-binding bit is set; the handler bit 0x1 is not needed because
                // the listener looks up the handler at click time.
                mDirtyFlags = 0x2L;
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
            // Any other id returns false and leaves the binding unchanged.
            if (8257538 == variableId) {
                setClickHandler((ApplianceViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ApplianceViewModel ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // executeBindings does not act on this bit, yet a new handler still takes effect on
            // the next click, because the callback reads mClickHandler at that point.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257538);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ApplianceViewModel clickHandler = mClickHandler;

        // This is true only after construction or invalidateAll, so the listener is attached once
        // and reused.
        if ((dirtyFlags & 0x2L) != 0) {

                this.connectATool.setOnClickListener(mCallback105);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ApplianceViewModel clickHandler = mClickHandler;
        // clickHandler != null
        boolean clickHandlerJavaLangObjectNull = false;

        // Clicks made while no handler is set are ignored.
        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {

            clickHandler.onConnectToolClicked();
        }
    }
}
