/*
 * Concrete binding for the connect tool layout that observes two LiveData fields of
 * ConnectToolViewModel and pushes their values into views. Setting the view model, or a change in
 * either LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the flags under a lock, re-registers observers for the affected LiveData, reads the
 * current values, and passes them to ThermometerBindingAdapter for the tools list and the
 * disclaimer. The bit layout is listed at the end of the class.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityConnectToolBindingImpl extends ActivityConnectToolBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no expressions map to slots 3 to 5. Slots 0 to 2 hold the root,
        // the tools list and the disclaimer, whose binding tags the constructor clears; six slots
        // in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.connect_tool_title, 4);
        sViewsWithIds.put(R.id.connect_tool_description, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityConnectToolBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityConnectToolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 is privacyPolicyAndTermsOfUse and index 1 is activatableTools,
        // matching the updateLiveDataRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Removes the binding marker tags from the bound views now that they have been mapped.
        this.activatableToolsRecyclerView.setTag(null);
        this.disclaimer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first full binding
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit; it falls within both masks 0xd and 0xe, so the
                // next pass refreshes both views.
                mDirtyFlags = 0x8L;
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
        // 8257565 is the generated id of the "viewModel" variable
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Any other variable id returns false, so callers can tell that the variable does not
            // belong to this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 means the view model itself changed; it falls within both masks, so both
            // LiveData values are re-read and re-registered against the new instance.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of the bindable viewModel property, then schedules executeBindings.
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration; returning true makes the
        // base class schedule a rebind, and unknown indexes return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrivacyPolicyAndTermsOfUse((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelActivatableTools((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrivacyPolicyAndTermsOfUse(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPrivacyPolicyAndTermsOfUse, int fieldId) {
        // LiveData observers report fieldId 0 for any value change, so each change sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActivatableTools(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool>> ViewModelActivatableTools, int fieldId) {
        // Same as above for the tools list, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes that arrive during this pass
        // set new bits and cause another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPrivacyPolicyAndTermsOfUse = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool>> viewModelActivatableTools = null;
        java.util.List<com.ixlevex.android.dynamicthermometer.appliance.model.ActivatableTool> viewModelActivatableToolsGetValue = null;
        com.ixlevex.android.dynamicthermometer.appliance.model.ConnectToolViewModel viewModel = mViewModel;
        int viewModelPrivacyPolicyAndTermsOfUseInt0 = 0;

        // 0xf covers all four bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0x1, 0x4 and 0x8: the privacy LiveData changed, the view model changed,
            // or everything was invalidated. After setViewModel alone the flags are 0x4, and 0x4 &
            // 0xd = 0x4, so this branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.privacyPolicyAndTermsOfUse
                        viewModelPrivacyPolicyAndTermsOfUse = viewModel.getPrivacyPolicyAndTermsOfUse();
                    }
                    // Called even with null, which removes the observer from whatever LiveData
                    // occupied slot 0 before.
                    updateLiveDataRegistration(0, viewModelPrivacyPolicyAndTermsOfUse);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.privacyPolicyAndTermsOfUse.getValue())
                    viewModelPrivacyPolicyAndTermsOfUseInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPrivacyPolicyAndTermsOfUse != null ? viewModelPrivacyPolicyAndTermsOfUse.getValue() : null);
            }
            // 0xe is bits 0x2, 0x4 and 0x8. If only the privacy value changed, the flags are 0x1,
            // and 0x1 & 0xe = 0, so the tools list is neither re-read nor rebound.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.activatableTools
                        viewModelActivatableTools = viewModel.getActivatableTools();
                    }
                    updateLiveDataRegistration(1, viewModelActivatableTools);


                    // A null view model or LiveData leaves the list value null, and that null is
                    // still passed to the adapter.
                    if (viewModelActivatableTools != null) {
                        // read viewModel.activatableTools.value
                        viewModelActivatableToolsGetValue = viewModelActivatableTools.getValue();
                    }
            }
        }
        // Writes happen after all reads and use the same masks, so a view is set only when its
        // inputs were just refreshed.
        if ((dirtyFlags & 0xeL) != 0) {

            // The view model is passed to the adapter together with the list value.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setActivatableTools(this.activatableToolsRecyclerView, viewModelActivatableToolsGetValue, viewModel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a missing Integer into 0, so the adapter receives 0 when there is no
            // view model or no value; the link color comes from R.color.grey_3.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.linkifyPrivacyPolicyAndTermsOfUse(this.disclaimer, viewModelPrivacyPolicyAndTermsOfUseInt0, getColorFromResource(this.disclaimer, R.color.grey_3));
        }
    }
    /**
     * Starts all ones and is set to 0x8 by invalidateAll in the constructor; the comment below
     * gives each bit's meaning.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.privacyPolicyAndTermsOfUse
        flag 1 (0x2L): viewModel.activatableTools
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
