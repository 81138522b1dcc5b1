/*
 * Wires the empty-dietary-preferences view: its only dynamic behavior is a click handler on
 * editPreferencesLink that calls onEditPreferencesSelected on the current EditFilterViewModel.
 * Dirty bits are 0x1 for a new view model and 0x2 for full invalidation. executeBindings acts only
 * on 0x2, attaching the listener through setOnSingleClick, and the model is looked up at click
 * time. No observable fields are registered, so changes inside the model never cause rebinds here.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class DietaryPreferencesEmptyBindingImpl extends DietaryPreferencesEmptyBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The two detail texts have no binding expressions, so they are located by id into slots 2
        // and 3.
        sViewsWithIds.put(R.id.edit_preferences_state_details, 2);
        sViewsWithIds.put(R.id.edit_preferences_feature_details, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback114;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DietaryPreferencesEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 the LinearLayout root, 1 editPreferencesLink, 2 state details, 3 feature
        // details.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DietaryPreferencesEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.editPreferencesLink.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 alone, the bit executeBindings checks before attaching the click
                // listener.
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
        // 49 is the view model's variable id, also passed to notifyPropertyChanged; any other id
        // returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.EditFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.EditFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 drives no update in executeBindings, so the pass it schedules changes no
            // view; the new model still takes effect because clicks read mViewModel.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because no observables are ever registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.search.model.EditFilterViewModel viewModel = mViewModel;

        // Only full invalidation attaches the click listener; setting a view model does not repeat
        // it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.editPreferencesLink, mCallback114);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.feature.search.model.EditFilterViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click with no view model set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.onEditPreferencesSelected();
        }
    }
}
