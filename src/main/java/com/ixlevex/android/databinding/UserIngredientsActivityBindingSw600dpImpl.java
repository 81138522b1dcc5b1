/*
 * Binds the wide-screen user ingredients layout, whose only exposed view is contentFrame, and
 * tracks whether a rebind is pending. Construction maps one view from the root, clears its tag,
 * tags the root and then marks everything dirty. executeBindings later clears the flag, and
 * hasPendingBindings reports true until it does.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class UserIngredientsActivityBindingSw600dpImpl extends UserIngredientsActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Dirty bits are read and written under the instance lock. Starting at -1 marks every bit
     * pending until the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public UserIngredientsActivityBindingSw600dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings collects one view into the array, and slot 0 becomes contentFrame.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, sIncludes, sViewsWithIds));
    }
    private UserIngredientsActivityBindingSw600dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[0]
            );
        this.contentFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
