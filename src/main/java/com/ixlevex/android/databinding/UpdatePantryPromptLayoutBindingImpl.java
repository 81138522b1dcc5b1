/*
 * Maps the prompt layout's views into slots, wires click listeners on the two buttons, and
 * forwards each click to the current SearchViewModel. State changes are tracked in mDirtyFlags
 * under a lock: invalidateAll and setViewModel set bits and request a rebind, and executeBindings
 * clears the bits and applies the work. Listeners are installed only on a full rebind; because
 * each click reads mViewModel at click time, replacing the view model needs no listener update.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class UpdatePantryPromptLayoutBindingImpl extends UpdatePantryPromptLayoutBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is found by id, in slot 3 of the four slots mapBindings fills; slots 0 to
        // 2 (root, btnYes, btnNo) are located through layout tags.
        sViewsWithIds.put(R.id.update_pantry_title, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Both click listeners are created once in the constructor and reused on every full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;

    public UpdatePantryPromptLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order decides the fields: bindings[2] becomes btnNo and bindings[1] becomes btnYes,
     * which sets which button ends up calling which view-model method.
     */
    private UpdatePantryPromptLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.btnNo.setTag(null);
        this.btnYes.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback209 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback208 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks all bindings as stale; it replaces the initial all-ones value, so
                // after construction only the full-rebind bit is set.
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
        // 49 is the one variable id this binding handles, the same id setViewModel reports through
        // notifyPropertyChanged; any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets bit 0x1, but executeBindings acts only on 0x2, so a new view model triggers a
            // rebind pass that changes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
            // Copies and clears the flags inside the lock, so flags set while the views are being
            // updated are kept for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x2L) != 0) {
            this.btnNo.setOnClickListener(mCallback209);
            this.btnYes.setOnClickListener(mCallback208);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull_1 = false;
        // sourceId 2 comes from mCallback209 on btnNo and calls onPantryEditDenied, while 1 comes
        // from mCallback208 on btnYes and calls onPantryEditSelected; with no view model set, a
        // click does nothing.
        switch(sourceId) {
            case 2: {
                com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
                viewModelNotNull_1 = viewModel != null;
                if (viewModelNotNull_1) {
                    viewModel.onPantryEditDenied();
                }
                break;
            }
            case 1: {
                com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
                viewModelNotNull_1 = viewModel != null;
                if (viewModelNotNull_1) {
                    viewModel.onPantryEditSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
    flag mapping end*/
}
