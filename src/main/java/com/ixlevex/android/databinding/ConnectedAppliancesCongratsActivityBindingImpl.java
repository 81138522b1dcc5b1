/*
 * Wires the congratulations layout's three clickable text views to the handlers activity; nothing
 * else is bound. The constructor resolves the views into a ten-slot array, hands them to the
 * abstract parent and clears their binding tags. It then creates three click listeners numbered 1
 * to 3 and calls invalidateAll. The next executeBindings sees the 0x2 flag and installs those
 * listeners. Each click goes through _internalCallbackOnClick, which reads mHandlers when the
 * click happens. The dirty flags are read and written under this object's lock.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ConnectedAppliancesCongratsActivityBindingImpl extends ConnectedAppliancesCongratsActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps views that have an id but no bound expression to their slots in the bindings array,
        // here slots 4 to 9; slot 0 is the root and slots 1 to 3 are the three clickable views.
        sViewsWithIds.put(R.id.main_layout, 4);
        sViewsWithIds.put(R.id.successImageView, 5);
        sViewsWithIds.put(R.id.titleTextView, 6);
        sViewsWithIds.put(R.id.subtitleTextView, 7);
        sViewsWithIds.put(R.id.appliancesContainer, 8);
        sViewsWithIds.put(R.id.disclaimerTextView, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback26;

    public ConnectedAppliancesCongratsActivityBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 matches the array size: the root, three clickable views and six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ConnectedAppliancesCongratsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable slots because no bound expression observes a field, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate these views during mapping.
        this.backButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.okayButton.setTag(null);
        this.openWHPApp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback25 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones initial mask with 0x2, so the first pass installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings tests, so setting it forces the listeners to
                // be set again.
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
        // 18 is the variable id for handlers; any other id leaves state unchanged and returns
        // false.
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandlers(@Nullable com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets 0x1, which executeBindings never tests, so a new handlers value does not
            // reinstall the listeners; they read mHandlers at click time instead.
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
        // Copies and clears the flags under the lock, so a change made during binding marks a new
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity handlers = mHandlers;
        // Example: right after construction dirtyFlags is 0x2, so the listeners are set; after
        // only setHandlers it is 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.backButton.setOnClickListener(mCallback27);
            this.okayButton.setOnClickListener(mCallback25);
            this.openWHPApp.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was given in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity handlers = mHandlers;



                // The value is read once into a local, so a click before setHandlers, or after
                // setting null, does nothing.
                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.onOkayClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.onLaunchWhirlpoolApplication();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handlers != null
                boolean handlersJavaLangObjectNull = false;
                // handlers
                com.ixlevex.android.activities.appliances.ConnectedAppliancesCongratsActivity handlers = mHandlers;



                handlersJavaLangObjectNull = (handlers) != (null);
                if (handlersJavaLangObjectNull) {
                    handlers.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
