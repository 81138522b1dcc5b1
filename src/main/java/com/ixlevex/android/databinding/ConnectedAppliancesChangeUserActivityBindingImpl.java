/*
 * Wires the change-user screen's two buttons to its handler activity. The layout has no observable
 * data, so the dirty bits only track the handlers variable (0x1) and a full refresh (0x2).
 * executeBindings attaches both click listeners on the full-refresh pass. Each click reaches
 * _internalCallbackOnClick with its source id and is forwarded to the handler read at that moment,
 * or dropped when none is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ConnectedAppliancesChangeUserActivityBindingImpl extends ConnectedAppliancesChangeUserActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // changeUserTextView is found by id and placed in slot 3 of the 4-slot array, so unlike
        // the two buttons it is not re-tagged in the constructor.
        sViewsWithIds.put(R.id.changeUserTextView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Source ids: 2 for noButton and 1 for yesButton, matching the cases in
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback302;
    @Nullable
    private final android.view.View.OnClickListener mCallback301;

    public ConnectedAppliancesChangeUserActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ConnectedAppliancesChangeUserActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noButton.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback302 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback301 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the one bit executeBindings tests before attaching the
                // listeners.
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
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.activities.appliances.ConnectedAppliancesChangeUserActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.activities.appliances.ConnectedAppliancesChangeUserActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Bit 0x1 is never tested in executeBindings, so a new handler starts a pass that
            // changes no view; clicks pick up mHandlers when they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
            // Copied and cleared under the lock, so a change made during this pass sets fresh bits
            // and gets a later pass.
            mDirtyFlags = 0;
        }
        // handlers
        com.ixlevex.android.activities.appliances.ConnectedAppliancesChangeUserActivity handlers = mHandlers;

        if ((dirtyFlags & 0x2L) != 0) {

            this.noButton.setOnClickListener(mCallback302);
            this.yesButton.setOnClickListener(mCallback301);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 2 is noButton and calls onNoClick; id 1 is yesButton and calls onYesClick. Each case
        // reads the handler into a local once, so it cannot turn null between the check and the
        // call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesChangeUserActivity handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onNoClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesChangeUserActivity handlers = mHandlers;
                // handlers != null
                boolean handlersJavaLangObjectNull = false;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {


                    handlers.onYesClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
