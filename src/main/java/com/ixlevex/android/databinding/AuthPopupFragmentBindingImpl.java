/*
 * Binds the auth popup layout: a ConstraintLayout root holding a close ImageButton, two alert
 * TextViews, four RoundedButtons, two Guidelines and a terms TextView, each found by id and passed
 * to the base class as a field. Nothing is bound to data, so after construction the dirty flags
 * hold at most the full-invalidate bit until executeBindings clears it.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class AuthPopupFragmentBindingImpl extends AuthPopupFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run 1 to 10 because mapBindings reserves slot 0 for the root view.
        sViewsWithIds.put(R.id.alert_close_button, 1);
        sViewsWithIds.put(R.id.alert_details, 2);
        sViewsWithIds.put(R.id.alert_message, 3);
        sViewsWithIds.put(R.id.apple_button, 4);
        sViewsWithIds.put(R.id.email_button, 5);
        sViewsWithIds.put(R.id.facebook_button, 6);
        sViewsWithIds.put(R.id.google_button, 7);
        sViewsWithIds.put(R.id.left_guide_line, 8);
        sViewsWithIds.put(R.id.right_guide_line, 9);
        sViewsWithIds.put(R.id.terms_privacy, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AuthPopupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AuthPopupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observables are watched, hence the 0; each cast must match the view class at that
        // slot, and both Guidelines are passed even though they only position other views.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.ixlevex.android.ui.RoundedButton) bindings[4]
            , (com.ixlevex.android.ui.RoundedButton) bindings[5]
            , (com.ixlevex.android.ui.RoundedButton) bindings[6]
            , (com.ixlevex.android.ui.RoundedButton) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding on that view returns
        // it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class defines; it stands for a full rebind and
                // replaces whatever value the field held.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any nonzero value counts as pending, including the all-ones starting value.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares no variables, so every variable id is refused with false.
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and cleared in one locked step so a concurrent invalidateAll
            // is not lost; no view reads it.
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
