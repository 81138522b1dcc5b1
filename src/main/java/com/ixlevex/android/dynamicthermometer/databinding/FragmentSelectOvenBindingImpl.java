/*
 * Binds the select-oven screen to a SelectOvenViewModel. It feeds the view model's ovens list,
 * together with the model itself, to RecyclerViewBinding.setCookModes for the recycler view.
 * setViewModel and changes in the watched ovens LiveData set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the bits, re-registers the LiveData in slot 0 and
 * pushes the current list. Dirty bits: 0x1 means the ovens LiveData changed, 0x2 means the view
 * model was replaced, and 0x4 means a full invalidation.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentSelectOvenBindingImpl extends FragmentSelectOvenBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The guideline and title have ids but no bound values. They take slots 2 and 3, after the
     * root at 0 and the recycler at 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.action_bar_guideline, 2);
        sViewsWithIds.put(R.id.select_oven_mode_title, 3);
    }

    private long mDirtyFlags = -1L;

    public FragmentSelectOvenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, one slot per view handed to the superclass
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectOvenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the ovens LiveData in slot 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Tags were needed only to locate these views; setRootTag tags the root so the binding can
        // be found from it.
        this.ovenCookModeRecyclerView.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L, or any pending bits, with the full-invalidation bit
                // alone.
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
        // Any other id returns false; an object of the wrong type fails at the cast.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel ViewModel) {
        // Stored before the bit is set, so the next pass reads the new model; bit 0x2 falls inside
        // mask 0x7 and refreshes the list.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOvens((com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOvens(com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel>> ViewModelOvens, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen under one lock, so a change arriving during the pass sets new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel> viewModelOvensValue = null;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel>> viewModelOvens = null;
        com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel viewModel = mViewModel;

        // 0x7 covers every bit, so any recorded change rereads the ovens. For example, a new list
        // (0x1) and a replaced model (0x2) both end in setCookModes.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.ovens
                    viewModelOvens = viewModel.getOvens();
                }
                // Passing null drops the observer on the LiveData slot 0 held before, so an old
                // model's list stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelOvens);


                if (viewModelOvens != null) {
                    // read viewModel.ovens.value
                    viewModelOvensValue = viewModelOvens.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The list is null when the view model, its LiveData or the LiveData's value is null,
            // and the view model itself may be null too.
            com.ixlevex.android.dynamicthermometer.binding.RecyclerViewBinding.setCookModes(this.ovenCookModeRecyclerView, viewModelOvensValue, (com.ixlevex.android.dynamicthermometer.precook.model.SelectOvenViewModel) viewModel);
        }
    }
}
