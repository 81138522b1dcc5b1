/*
 * Implements the appliance dialog binding by recording which inputs changed in mDirtyFlags and
 * applying them in executeBindings. setHandlers and invalidateAll set flag bits and request a
 * rebind. executeBindings takes a snapshot of the bits and clears them under a lock, then installs
 * a click listener on okayButton that forwards to the handlers' onOkayClick. One
 * OnClickListenerImpl is created on first need and reused for later handler objects.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class SelectApplianceDialogFragmentBindingImpl extends SelectApplianceDialogFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the recycler's id to slot 2 of the bindings array that mapBindings fills. The card
        // and button take slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appliancesRecycler, 2);
    }
    private OnClickListenerImpl mHandlersOnOkayClickAndroidViewViewOnClickListener;

    public SelectApplianceDialogFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectApplianceDialogFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Tags on the card and button are cleared once they are in the array, and setRootTag links
        // the root view to this binding.
        this.cardView.setTag(null);
        this.okayButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the listener state is applied even if
        // setHandlers is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It falls inside the 0x3 mask tested in
                // executeBindings, so a full pass runs.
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
        // Only variable id 18 is accepted here; any other id returns false and changes nothing.
        // The same id is passed to notifyPropertyChanged.
        if (18 == variableId) {
            setHandlers((com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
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
            // Reads and clears the flags in one locked step. A setHandlers call after this point
            // sets fresh bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl handlersOnOkayClickAndroidViewViewOnClickListener = null;
        com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment handlers = mHandlers;

        if ((dirtyFlags & 0x3L) != 0) {
                // With null handlers no listener is prepared, so the setOnClickListener below
                // receives null and removes any earlier listener.
                if (handlers != null) {
                    // read handlers::onOkayClick
                    handlersOnOkayClickAndroidViewViewOnClickListener = ((mHandlersOnOkayClickAndroidViewViewOnClickListener == null) ? (mHandlersOnOkayClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnOkayClickAndroidViewViewOnClickListener).setValue(handlers);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.okayButton.setOnClickListener(handlersOnOkayClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment value;
        public OnClickListenerImpl setValue(com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment value) {
            this.value = value;
            // Returning null for a null value means the caller installs no listener, rather than
            // one that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // calls setValue with non-null handlers.
            value.onOkayClick(arg0); 
        }
    }
}
