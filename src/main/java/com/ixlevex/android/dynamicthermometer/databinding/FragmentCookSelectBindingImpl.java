/*
 * Binds the cook-selection fragment. The cook-select view model supplies the device name and image
 * as plain values, and supplies the cook option list and the loading flag as LiveData. The
 * pre-cook view model supplies tool bar ui model LiveData whose fields drive the searching
 * progress bar and the device status text, icon and animation. Each input has a dirty bit. Setters
 * and LiveData callbacks set bits under the instance lock and request a rebind. executeBindings
 * snapshots and clears the bits, recomputes only the groups whose mask matches and writes those
 * views. Bit 0x20 from invalidateAll is in every mask, so it refreshes everything.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentCookSelectBindingImpl extends FragmentCookSelectBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts in this layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsing_layout, 7);
        // Slots 7 and 8 are filled by view id; slots 0 to 6 hold the bound views.
        sViewsWithIds.put(R.id.type_of_meat_tv, 8);
    }

    public FragmentCookSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, matching the indices the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCookSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots, one per observed LiveData: 0 the tool bar ui model, 1 the cook
        // option list, 2 the loading flag.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // Tags on the bound views are cleared once they are mapped; collapsingLayout and
        // typeOfMeatTv were found by id and are not touched.
        this.applianceSearchingProgressBar.setTag(null);
        this.cookOptionsRv.setTag(null);
        this.cookSelectMotionLayout.setTag(null);
        this.deviceImage.setTag(null);
        this.deviceName.setTag(null);
        this.deviceStatus.setTag(null);
        this.potAnimation.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees all fields assigned; it replaces the all-ones initial
        // flags with just 0x20, which every mask includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included layouts, only this binding's own bits count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps a variable id to its setter; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257540 == variableId) {
            setCookSelectViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.CookSelectViewModel) variable);
        }
        else if (8257552 == variableId) {
            setPreCookViewModel((com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCookSelectViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.CookSelectViewModel CookSelectViewModel) {
        this.mCookSelectViewModel = CookSelectViewModel;
        synchronized(this) {
            // Bit 0x8 sits in masks 0x2e, 0x28, 0x2a and 0x2c, so replacing the cook-select view
            // model refreshes the name, image, option list and loading state.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257540);
        super.requestRebind();
    }
    @Override
    public void setPreCookViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel PreCookViewModel) {
        this.mPreCookViewModel = PreCookViewModel;
        synchronized(this) {
            // Bit 0x10 sits only in mask 0x31, so only the views fed by the pre-cook tool bar ui
            // model are refreshed.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257552);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers come from the updateLiveDataRegistration calls in executeBindings;
        // returning true schedules a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePreCookViewModelThermometerToolBarUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel>) object, fieldId);
            case 1 :
                return onChangeCookSelectViewModelCookOptionUiModels((androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel>>) object, fieldId);
            case 2 :
                return onChangeCookSelectViewModelShowLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePreCookViewModelThermometerToolBarUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> PreCookViewModelThermometerToolBarUiModel, int fieldId) {
        switch (fieldId) {
            // 0: the whole object changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCookSelectViewModelCookOptionUiModels(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel>> CookSelectViewModelCookOptionUiModels, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A new list value sets 0x2, which is inside masks 0x2e and 0x2a only, so
                        // the next pass re-reads the list and resets the recycler view without
                        // touching other views.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCookSelectViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CookSelectViewModelShowLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 is inside masks 0x2e and 0x2c only, so a loading change updates
                        // just the pot animation.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps any bit that is set during this pass for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.cooking.model.CookSelectViewModel cookSelectViewModel = mCookSelectViewModel;
        com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel preCookViewModel = mPreCookViewModel;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> preCookViewModelThermometerToolBarUiModel = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel>> cookSelectViewModelCookOptionUiModels = null;
        // These defaults are what the views receive when a view model, LiveData or value is
        // absent: 0 for ints, false for the flag and null for references.
        int cookSelectViewModelName = 0;
        int cookSelectViewModelApplianceImage = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cookSelectViewModelShowLoading = null;
        java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel> cookSelectViewModelCookOptionUiModelsGetValue = null;
        boolean cookSelectViewModelShowLoadingGetValue = false;
        int cookSelectViewModelShowLoadingInt8 = 0;
        java.lang.String preCookViewModelThermometerToolBarUiModelStatus = null;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel preCookViewModelThermometerToolBarUiModelGetValue = null;
        int preCookViewModelThermometerToolBarUiModelSearchProgressVisibility = 0;
        int preCookViewModelThermometerToolBarUiModelStatusImage = 0;

        // Skips every cook-select read unless one of its bits (0x2, 0x4, 0x8 or 0x20) is set.
        if ((dirtyFlags & 0x2eL) != 0) {



                // The name and image are plain getters and are not observed, so they refresh only
                // when the view model is replaced or everything is invalidated.
                if ((dirtyFlags & 0x28L) != 0 && cookSelectViewModel != null) {
                    // read cookSelectViewModel.name
                    cookSelectViewModelName = cookSelectViewModel.getName();
                    // read cookSelectViewModel.applianceImage
                    cookSelectViewModelApplianceImage = cookSelectViewModel.getApplianceImage();
                }


                // The list and the loading flag have separate inner masks, so a change to one does
                // not re-read the other.
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (cookSelectViewModel != null) {
                            // read cookSelectViewModel.cookOptionUiModels
                            cookSelectViewModelCookOptionUiModels = cookSelectViewModel.getCookOptionUiModels();
                        }
                        // Puts the current list LiveData in slot 1, replacing any earlier one;
                        // with a null view model, null is registered.
                        updateLiveDataRegistration(1, cookSelectViewModelCookOptionUiModels);


                        if (cookSelectViewModelCookOptionUiModels != null) {
                            // read cookSelectViewModel.cookOptionUiModels.getValue()
                            cookSelectViewModelCookOptionUiModelsGetValue = cookSelectViewModelCookOptionUiModels.getValue();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (cookSelectViewModel != null) {
                            // read cookSelectViewModel.showLoading
                            cookSelectViewModelShowLoading = cookSelectViewModel.getShowLoading();
                        }
                        // Puts the loading LiveData in slot 2 on the same terms as the list.
                        updateLiveDataRegistration(2, cookSelectViewModelShowLoading);


                        // read cookSelectViewModel.showLoading.getValue()
                        cookSelectViewModelShowLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(cookSelectViewModelShowLoading != null ? cookSelectViewModelShowLoading.getValue() : null);
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(cookSelectViewModelShowLoadingGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }



                        // read cookSelectViewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
                        cookSelectViewModelShowLoadingInt8 = cookSelectViewModelShowLoadingGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                }
        }

        // Example: after only setPreCookViewModel the bits are 0x10; 0x10 & 0x31 is nonzero, so
        // this block runs, while 0x10 & 0x2e is zero, so the cook-select block is skipped.
        if ((dirtyFlags & 0x31L) != 0) {



                if (preCookViewModel != null) {
                    // read preCookViewModel.thermometerToolBarUiModel
                    preCookViewModelThermometerToolBarUiModel = preCookViewModel.getThermometerToolBarUiModel();
                }
                // Puts the tool bar ui model LiveData in slot 0, replacing any earlier one.
                updateLiveDataRegistration(0, preCookViewModelThermometerToolBarUiModel);


                if (preCookViewModelThermometerToolBarUiModel != null) {
                    // read preCookViewModel.thermometerToolBarUiModel.getValue()
                    preCookViewModelThermometerToolBarUiModelGetValue = preCookViewModelThermometerToolBarUiModel.getValue();
                }


                // When the ui model value is null, the status stays null and both ints stay 0, and
                // 0 equals View.VISIBLE, which the searching progress bar then gets.
                if (preCookViewModelThermometerToolBarUiModelGetValue != null) {
                    // read preCookViewModel.thermometerToolBarUiModel.getValue().status
                    preCookViewModelThermometerToolBarUiModelStatus = preCookViewModelThermometerToolBarUiModelGetValue.getStatus();
                    // read preCookViewModel.thermometerToolBarUiModel.getValue().getSearchProgressVisibility()
                    preCookViewModelThermometerToolBarUiModelSearchProgressVisibility = preCookViewModelThermometerToolBarUiModelGetValue.getSearchProgressVisibility();
                    // read preCookViewModel.thermometerToolBarUiModel.getValue().statusImage
                    preCookViewModelThermometerToolBarUiModelStatusImage = preCookViewModelThermometerToolBarUiModelGetValue.getStatusImage();
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.applianceSearchingProgressBar.setVisibility(preCookViewModelThermometerToolBarUiModelSearchProgressVisibility);
            // The int status image passes through the library's color-to-drawable converter before
            // it becomes the start drawable.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.deviceStatus, androidx.databinding.adapters.Converters.convertColorToDrawable(preCookViewModelThermometerToolBarUiModelStatusImage));
            this.deviceStatus.setText(preCookViewModelThermometerToolBarUiModelStatus);
            // Receives the whole ui model value, which may be null, along with false.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animateBatteryStatus(this.deviceStatus, preCookViewModelThermometerToolBarUiModelGetValue, false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // Passes the list value (null when absent) together with the view model.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setCookOptions(this.cookOptionsRv, cookSelectViewModelCookOptionUiModelsGetValue, cookSelectViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.deviceImage, cookSelectViewModelApplianceImage);
            // The name is an int, so TextView resolves it as a string resource id.
            this.deviceName.setText(cookSelectViewModelName);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Applies the visibility computed under mask 0x2c.
            this.potAnimation.setVisibility(cookSelectViewModelShowLoadingInt8);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): preCookViewModel.thermometerToolBarUiModel
        flag 1 (0x2L): cookSelectViewModel.cookOptionUiModels
        flag 2 (0x4L): cookSelectViewModel.showLoading
        flag 3 (0x8L): cookSelectViewModel
        flag 4 (0x10L): preCookViewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): cookSelectViewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): cookSelectViewModel.showLoading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
