/*
 * Keeps the cut-type bottom sheet views in step with a SelectCutTypeViewModel. It watches the view
 * model's cutTypes LiveData, passes the list and the view model to
 * ThermometerBindingAdapter.setCookOptions for the RecyclerView, and routes close-button taps to
 * onCloseClicked. All pending work lives in the bit set mDirtyFlags. setViewModel, the LiveData
 * change callback and invalidateAll each set bits under the object lock. executeBindings takes a
 * snapshot of the bits, clears them and reapplies only what they cover. The constructor ends with
 * invalidateAll, so the first pass installs the listener and fills the list.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentCutTypeSelectBottomSheetBindingImpl extends FragmentCutTypeSelectBottomSheetBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have an id but no expression. mapBindings finds the title by its id and
        // puts it at index 3, while the other views are found through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.choose_your_cut_title, 3);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback25;

    public FragmentCutTypeSelectBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array, indices 0 to 3, and those indices must match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCutTypeSelectBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because only one LiveData (cutTypes, slot 0) is ever
        // registered.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that mapBindings used to find these views, so the tags are free once
        // binding is set up.
        this.closeBtn.setTag(null);
        this.cutTypeBottomSheetBehavior.setTag(null);
        this.cutTypeRecyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback25 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving just the invalidate-all bit; its mask also
                // covers the view model and list work.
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
        // Returns false for any variable id this layout does not declare, so a generic caller can
        // tell the variable was not taken.
        boolean variableSet = true;
        // 8257565 is the generated id of the viewModel variable
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model as replaced. notifyPropertyChanged informs observers of
            // the bindable property, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one registered in executeBindings through updateLiveDataRegistration(0,
        // ...). Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCutTypes((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.CutType>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCutTypes(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.CutType>> ViewModelCutTypes, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the base class
        // to schedule a rebind.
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
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while binding is
            // running sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel viewModel = mViewModel;
        java.util.List<com.ixlevex.android.data.feature.thermometer.model.CutType> viewModelCutTypesGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.data.feature.thermometer.model.CutType>> viewModelCutTypes = null;

        // 0x7 combines all three bits. For example, a list update alone (0x1) still rereads
        // cutTypes through the current view model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cutTypes
                    viewModelCutTypes = viewModel.getCutTypes();
                }
                // Runs even when the view model or its LiveData is null, so any observer on a
                // previous LiveData is swapped for the current one or dropped.
                updateLiveDataRegistration(0, viewModelCutTypes);


                if (viewModelCutTypes != null) {
                    // read viewModel.cutTypes.getValue()
                    viewModelCutTypesGetValue = viewModelCutTypes.getValue();
                }
        }
        // Only a full invalidation sets the listener, because mCallback25 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeBtn.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // When the view model is null, both the list and the view model are passed as null.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setCookOptions(this.cutTypeRecyclerView, viewModelCutTypesGetValue, viewModel);
        }
    }
    /**
     * Handles close-button taps. With no view model bound, the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.dynamicthermometer.precook.model.SelectCutTypeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCloseClicked();
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x4 before
     * any binding pass runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.cutTypes
        0x2L: viewModel
        0x4L: invalidate all
    */
}
