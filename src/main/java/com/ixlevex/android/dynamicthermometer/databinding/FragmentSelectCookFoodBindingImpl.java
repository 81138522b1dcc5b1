/*
 * Keeps the select-cook-food screen's views in step with two view models. The cook-select model
 * supplies the appliance image, the list of cook options and a loading flag. The pre-cook model
 * supplies a toolbar model with title, status text, status image and search-progress visibility.
 * Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes and clears those bits, rereads only the sources the bits point to,
 * and pushes the values into the views. The three watched LiveData objects sit in local slots 0 to
 * 2, and that slot number links updateLiveDataRegistration to the onFieldChange cases.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentSelectCookFoodBindingImpl extends FragmentSelectCookFoodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have an id but no bound value, so they are found by id rather than by binding
     * tag; the values are their slots 7 and 8 in the bindings array, after the tagged views at 0
     * to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.collapsing_layout, 7);
        sViewsWithIds.put(R.id.type_of_meat_tv, 8);
    }

    /**
     * Bit meanings: 0x1 toolbar LiveData changed, 0x2 cook options changed, 0x4 loading flag
     * changed, 0x8 cook-select view model replaced, 0x10 pre-cook view model replaced, 0x20 full
     * invalidation. Every mask in executeBindings includes 0x20, so a full invalidation refreshes
     * every view. Starting at -1L sets every bit, so hasPendingBindings is true even before the
     * constructor's invalidateAll narrows the mask to 0x20.
     */
    private long mDirtyFlags = -1L;

    public FragmentSelectCookFoodBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 9 entries, one per slot. The private
        // constructor casts each slot to its view type, so the slot numbers here, in sViewsWithIds
        // and in the layout's tags have to agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCookFoodBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 passed as local field count is the number of watched LiveData slots: 0 toolbar
        // model, 1 cook options, 2 loading flag.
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
        // Binding tags are cleared once the views are mapped, since they were needed only to find
        // them; setRootTag then tags the root so the binding can be looked up from its root view.
        this.applianceSearchingProgressBar.setTag(null);
        this.cookOptionsRv.setTag(null);
        this.cookSelectMotionLayout.setTag(null);
        this.deviceImage.setTag(null);
        this.deviceName.setTag(null);
        this.deviceStatus.setTag(null);
        this.potAnimation.setTag(null);
        setRootTag(root);
        // Schedules the first full bind; no value reaches the views until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x20 instead of ORing it in replaces any narrower bits, because a full pass
        // already covers them.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a change has been recorded but executeBindings has not yet taken and
            // cleared it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not matched here returns false, so the caller can tell the variable is not part of
        // this layout; a matched id with an object of the wrong type fails at the cast.
        boolean variableSet = true;
        if (8257541 == variableId) {
            setCookSelectViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.SelectCookFoodViewModel) variable);
        }
        else if (8257555 == variableId) {
            setPreCookViewModel((com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCookSelectViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.SelectCookFoodViewModel CookSelectViewModel) {
        // The field is stored before the bit is set, so a pass that reads mCookSelectViewModel
        // after taking the flags sees the new model. Bit 0x8 makes the appliance image, the cook
        // options and the loading flag all be reread.
        this.mCookSelectViewModel = CookSelectViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257541);
        super.requestRebind();
    }
    public void setPreCookViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel PreCookViewModel) {
        // Bit 0x10 only falls inside mask 0x31, so replacing this model refreshes just the toolbar
        // views.
        this.mPreCookViewModel = PreCookViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257555);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true means a bit
        // was set and a rebind is wanted; an unknown slot returns false.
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
        // A LiveData change arrives with fieldId 0; any other fieldId sets no bit and reports no
        // change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookSelectViewModelCookOptionUiModels(androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel>> CookSelectViewModelCookOptionUiModels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCookSelectViewModelShowLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CookSelectViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving while the views
        // are updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain whenever a source is null: null text, 0 for the ints, false for
        // the loading flag.
        java.lang.String preCookViewModelThermometerToolBarUiModelStatus = null;
        int cookSelectViewModelApplianceImage = 0;
        int preCookViewModelThermometerToolBarUiModelStatusImage = 0;
        int cookSelectViewModelShowLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel>> cookSelectViewModelCookOptionUiModels = null;
        com.ixlevex.android.dynamicthermometer.cooking.model.SelectCookFoodViewModel cookSelectViewModel = mCookSelectViewModel;
        java.lang.String preCookViewModelThermometerToolBarUiModelTitle = null;
        com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel preCookViewModel = mPreCookViewModel;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> preCookViewModelThermometerToolBarUiModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> cookSelectViewModelShowLoading = null;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel preCookViewModelThermometerToolBarUiModelValue = null;
        int preCookViewModelThermometerToolBarUiModelSearchProgressVisibility = 0;
        boolean cookSelectViewModelShowLoadingBoolean = false;
        java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel> cookSelectViewModelCookOptionUiModelsValue = null;

        // 0x2e is the union of the three cook-select masks below, so this block is skipped when
        // only pre-cook bits (0x1, 0x10) are set.
        if ((dirtyFlags & 0x2eL) != 0) {



                // Example: when only the loading LiveData changes, the flags are 0x4. 0x4 & 0x28
                // is 0, so the appliance image is neither reread nor set on deviceImage. 0x4 &
                // 0x2c is nonzero, so the loading section runs.
                if ((dirtyFlags & 0x28L) != 0 && cookSelectViewModel != null) {
                    // read cookSelectViewModel.applianceImage
                    cookSelectViewModelApplianceImage = cookSelectViewModel.getApplianceImage();
                }
                if ((dirtyFlags & 0x2aL) != 0) {

                        if (cookSelectViewModel != null) {
                            // read cookSelectViewModel.cookOptionUiModels
                            cookSelectViewModelCookOptionUiModels = cookSelectViewModel.getCookOptionUiModels();
                        }
                        // Registration runs even when the LiveData is null: passing null drops the
                        // observer on whatever LiveData slot 1 held before, so a replaced or
                        // cleared view model stops driving the list.
                        updateLiveDataRegistration(1, cookSelectViewModelCookOptionUiModels);


                        if (cookSelectViewModelCookOptionUiModels != null) {
                            // read cookSelectViewModel.cookOptionUiModels.value
                            cookSelectViewModelCookOptionUiModelsValue = cookSelectViewModelCookOptionUiModels.getValue();
                        }
                }
                if ((dirtyFlags & 0x2cL) != 0) {

                        if (cookSelectViewModel != null) {
                            // read cookSelectViewModel.showLoading
                            cookSelectViewModelShowLoading = cookSelectViewModel.getShowLoading();
                        }
                        updateLiveDataRegistration(2, cookSelectViewModelShowLoading);


                        if (cookSelectViewModelShowLoading != null) {
                            // read cookSelectViewModel.showLoading.value
                            cookSelectViewModelShowLoadingBoolean = ViewDataBinding.safeUnbox(cookSelectViewModelShowLoading.getValue());
                        }
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(cookSelectViewModelShowLoadingBoolean) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                        // read cookSelectViewModel.showLoading.value ? View.VISIBLE : View.GONE
                        cookSelectViewModelShowLoadingViewVISIBLEViewGONE = ((cookSelectViewModelShowLoadingBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }

        // 0x31 is full invalidation, pre-cook model replaced, or toolbar LiveData changed.
        if ((dirtyFlags & 0x31L) != 0) {


                if (preCookViewModel != null) {
                    // read preCookViewModel.thermometerToolBarUiModel
                    preCookViewModelThermometerToolBarUiModel = preCookViewModel.getThermometerToolBarUiModel();
                }
                updateLiveDataRegistration(0, preCookViewModelThermometerToolBarUiModel);


                if (preCookViewModelThermometerToolBarUiModel != null) {
                    // read preCookViewModel.thermometerToolBarUiModel.value
                    preCookViewModelThermometerToolBarUiModelValue = preCookViewModelThermometerToolBarUiModel.getValue();
                }


                // When the toolbar value is null, title and status stay null and both ints stay 0.
                // A visibility of 0 equals View.VISIBLE, so the search progress bar is shown in
                // that case.
                if (preCookViewModelThermometerToolBarUiModelValue != null) {
                    // read preCookViewModel.thermometerToolBarUiModel.value.title
                    preCookViewModelThermometerToolBarUiModelTitle = preCookViewModelThermometerToolBarUiModelValue.getTitle();
                    // read preCookViewModel.thermometerToolBarUiModel.value.status
                    preCookViewModelThermometerToolBarUiModelStatus = preCookViewModelThermometerToolBarUiModelValue.getStatus();
                    // read preCookViewModel.thermometerToolBarUiModel.value.statusImage
                    preCookViewModelThermometerToolBarUiModelStatusImage = preCookViewModelThermometerToolBarUiModelValue.getStatusImage();
                    // read preCookViewModel.thermometerToolBarUiModel.value.searchProgressVisibility
                    preCookViewModelThermometerToolBarUiModelSearchProgressVisibility = preCookViewModelThermometerToolBarUiModelValue.getSearchProgressVisibility();
                }
        }
        // Views are written only after all reads. Each write is guarded by the same mask as its
        // read, so a view is touched only when its source was reread.
        if ((dirtyFlags & 0x2cL) != 0) {

            this.potAnimation.setVisibility(cookSelectViewModelShowLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.applianceSearchingProgressBar.setVisibility(preCookViewModelThermometerToolBarUiModelSearchProgressVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, preCookViewModelThermometerToolBarUiModelTitle);
            // convertColorToDrawable treats the int as a color and wraps it in a ColorDrawable; it
            // does not load it as a resource id.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.deviceStatus, androidx.databinding.adapters.Converters.convertColorToDrawable(preCookViewModelThermometerToolBarUiModelStatusImage));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceStatus, preCookViewModelThermometerToolBarUiModelStatus);
            // The whole toolbar value, which may be null, goes to the adapter with a constant
            // false.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.animateBatteryStatus(this.deviceStatus, preCookViewModelThermometerToolBarUiModelValue, (boolean) false);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            // The list and the view model go to the adapter together. The list is null when the
            // view model, its LiveData or the LiveData's value is null.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setCookOptions(this.cookOptionsRv, (java.util.List<com.ixlevex.android.dynamicthermometer.uimodel.CookOptionUiModel>) cookSelectViewModelCookOptionUiModelsValue, cookSelectViewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // The image value is 0 when no cook-select view model is set.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.deviceImage, cookSelectViewModelApplianceImage);
        }
    }
}
