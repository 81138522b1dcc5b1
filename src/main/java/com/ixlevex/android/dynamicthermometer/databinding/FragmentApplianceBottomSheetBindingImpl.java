/*
 * Connects an ApplianceBottomSheetViewModel to a bottom-sheet layout. Nine MutableLiveData values
 * from the view model set view visibility, battery icons, firmware text and copy icons, and six
 * clickable views call view-model actions. A LiveData change reaches onFieldChange, which sets
 * that value's bit in mDirtyFlags; setViewModel sets bit 0x200 and invalidateAll sets bit 0x400.
 * executeBindings takes and clears the flags under a lock, re-reads only the groups whose mask
 * matches, re-registers their observers, and then writes the results to the views. Clicks go
 * through OnClickListener wrappers tagged 1 to 6 into _internalCallbackOnClick.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements the Listener interface so that each OnClickListener wrapper created in the
 * constructor can call back into this binding with its own source id.
 */
public class FragmentApplianceBottomSheetBindingImpl extends FragmentApplianceBottomSheetBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts, so mapBindings gets nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four layout ids to slots 12 to 15 of the array that mapBindings fills; slots 0 to
        // 11 are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.repeater_firmware_version, 14);
        sViewsWithIds.put(R.id.probe_firmware_version, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback47;
    /**
     * Each wrapper reports id = field number minus 45: mCallback46 carries 1, mCallback50 carries
     * 5, and so on up to mCallback51 with 6.
     */
    private final View.OnClickListener mCallback50;
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback51;
    private final View.OnClickListener mCallback49;
    private final View.OnClickListener mCallback46;

    public FragmentApplianceBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 16-slot array (indices 0 to 15), matching the highest slot used
        // by sViewsWithIds and the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentApplianceBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observed slots, one per LiveData, numbered 0 to 8 as in
        // onFieldChange; the array slots are passed in the order of the parent's constructor
        // parameters, and slot 0 is kept here as the root ConstraintLayout.
        super(bindingComponent, root, 9
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag of each bound view once it is held in a field.
        this.closeBtn.setTag(null);
        this.customerSupportTv.setTag(null);
        this.disconnectThermometerTv.setTag(null);
        this.dividerEditName.setTag(null);
        this.dockBatteryIv.setTag(null);
        this.dockBatteryTv.setTag(null);
        this.editNameTv.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.probeFirmwareNumber.setTag(null);
        this.repeaterFirmwareNumber.setTag(null);
        this.thermometerBatteryIv.setTag(null);
        this.thermometerBatteryTv.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can later find it from that
        // view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback50 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 5);
        mCallback48 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        mCallback51 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 6);
        mCallback49 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback46 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Runs after the wrappers are created, because the first full bind (bit 0x400) is what
        // attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the value rather than OR-ing it in; 0x400 is part of every group mask in
                // executeBindings (0x601, 0x602 and so on), so one full pass recomputes every view
                // and attaches the click listeners.
                mDirtyFlags = 0x400L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit, including the derived ones, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This is the only variable id accepted; any other id returns false and changes nothing,
        // and the same id is passed to notifyPropertyChanged in setViewModel.
        if (8257565 == variableId) {
            // The cast throws ClassCastException if the object is not an
            // ApplianceBottomSheetViewModel.
            setViewModel((com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel ViewModel) {
        // The field is written before bit 0x200 is set, and since 0x200 is in every group mask,
        // the next pass re-reads all nine LiveData from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells anything observing this binding that the view-model property changed, using the
        // same id that setVariable accepts.
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration; slot
        // n sets bit 1 << n (slot 8 gives 0x100). An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEditNameVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelProbeBatteryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRepeaterBattery((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel>) object, fieldId);
            case 3 :
                return onChangeViewModelProbeFirmware((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 4 :
                return onChangeViewModelRepeaterBatteryVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelProbeBattery((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel>) object, fieldId);
            case 6 :
                return onChangeViewModelProbeCopyVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewModelRepeaterCopyVisibility((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelRepeaterFirmware((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the slot dirty; true reports that the change was recorded, while any
     * other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelEditNameVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEditNameVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which runs the 0x602 group that shows or hides the thermometer battery
     * views.
     */
    private boolean onChangeViewModelProbeBatteryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProbeBatteryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which drives the dock battery icon through the 0x604 group.
     */
    private boolean onChangeViewModelRepeaterBattery(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> ViewModelRepeaterBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which refreshes the probe firmware text through the 0x608 group.
     */
    private boolean onChangeViewModelProbeFirmware(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelProbeFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which sets the dock battery visibility through the 0x610 group.
     */
    private boolean onChangeViewModelRepeaterBatteryVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRepeaterBatteryVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which drives the thermometer battery icon through the 0x620 group.
     */
    private boolean onChangeViewModelProbeBattery(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> ViewModelProbeBattery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which adds or removes the copy icon on the probe firmware number
     * through the 0x640 group.
     */
    private boolean onChangeViewModelProbeCopyVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelProbeCopyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which adds or removes the copy icon on the repeater firmware number
     * through the 0x680 group.
     */
    private boolean onChangeViewModelRepeaterCopyVisibility(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRepeaterCopyVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which refreshes the repeater firmware text through the 0x700 group.
     */
    private boolean onChangeViewModelRepeaterFirmware(androidx.lifecycle.MutableLiveData<android.text.SpannableString> ViewModelRepeaterFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them inside one lock, so a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> viewModelRepeaterBattery = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelEditNameVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProbeCopyVisibility = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelProbeBatteryVisibility = null;
        // Reads mViewModel once, so a concurrent setViewModel cannot mix two models within one
        // pass.
        com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
        // If the view model, a LiveData or its value is null, these defaults are used: 0 for image
        // resources, false for booleans and null for text and drawables.
        int viewModelRepeaterBatteryImageRes = 0;
        boolean viewModelEditNameVisibilityGetValue = false;
        android.graphics.drawable.Drawable probeFirmwareNumberAndroidDrawableIcCopyProbeFirmwareNumberAndroidContextGetResources = null;
        int viewModelRepeaterBatteryVisibilityViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable repeaterFirmwareNumberAndroidDrawableIcCopyRepeaterFirmwareNumberAndroidContextGetResources = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> viewModelProbeBattery = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRepeaterCopyVisibility = null;
        int viewModelProbeBatteryVisibilityViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelProbeFirmware = null;
        boolean viewModelProbeCopyVisibilityGetValue = false;
        boolean viewModelProbeBatteryVisibilityGetValue = false;
        androidx.lifecycle.MutableLiveData<android.text.SpannableString> viewModelRepeaterFirmware = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRepeaterBatteryVisibility = null;
        com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel viewModelProbeBatteryUiModel = null;
        int viewModelEditNameVisibilityGetValueViewVISIBLEViewGONE = 0;
        boolean viewModelRepeaterCopyVisibilityGetValue = false;
        boolean viewModelRepeaterBatteryVisibilityGetValue = false;
        com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel viewModelRepeaterBatteryUiModel = null;
        int viewModelProbeBatteryUiModelImageRes = 0;
        android.text.SpannableString viewModelRepeaterFirmwareGetValue = null;
        android.text.SpannableString viewModelProbeFirmwareGetValue = null;

        // 0x7ff covers bits 0 to 10, meaning the nine LiveData, the view model and a full refresh;
        // the higher bits are only set later, on the local copy.
        if ((dirtyFlags & 0x7ffL) != 0) {


            // 0x601 = 0x400 | 0x200 | 0x1, so this group runs on a full refresh, a new view model,
            // or an editNameVisibility change.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editNameVisibility
                        viewModelEditNameVisibility = viewModel.getEditNameVisibility();
                    }
                    // Points slot 0's observation at the LiveData just read, so a later change to
                    // it arrives in onFieldChange as case 0.
                    updateLiveDataRegistration(0, viewModelEditNameVisibility);


                    // safeUnbox turns a null Boolean into false, so a LiveData with no value hides
                    // the edit-name views.
                    if (viewModelEditNameVisibility != null) {
                        // read viewModel.editNameVisibility.getValue()
                        viewModelEditNameVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelEditNameVisibility.getValue());
                    }

                // Records the branch taken only in the local copy: bit 0x40000 when true, 0x20000
                // when false; mDirtyFlags is not changed.
                if((dirtyFlags & 0x601L) != 0) {
                    if(viewModelEditNameVisibilityGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                    // read viewModel.editNameVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelEditNameVisibilityGetValueViewVISIBLEViewGONE = ((viewModelEditNameVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x602 group: probeBatteryVisibility (slot 1) decides VISIBLE or GONE for the
            // thermometer battery views, and a missing value gives GONE.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.probeBatteryVisibility
                        viewModelProbeBatteryVisibility = viewModel.getProbeBatteryVisibility();
                    }
                    // Re-registers slot 1 on the LiveData just read.
                    updateLiveDataRegistration(1, viewModelProbeBatteryVisibility);


                    if (viewModelProbeBatteryVisibility != null) {
                        // read viewModel.probeBatteryVisibility.getValue()
                        viewModelProbeBatteryVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProbeBatteryVisibility.getValue());
                    }

                // The same branch record as above, in bits 0x10000 and 0x8000.
                if((dirtyFlags & 0x602L) != 0) {
                    if(viewModelProbeBatteryVisibilityGetValue) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.probeBatteryVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelProbeBatteryVisibilityViewVISIBLEViewGONE = ((viewModelProbeBatteryVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x604 group: reads the repeater BatteryUiModel; a null model or value leaves the
            // image resource at 0.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeaterBattery
                        viewModelRepeaterBattery = viewModel.getRepeaterBattery();
                    }
                    // Re-registers slot 2, so a change to the whole BatteryUiModel value, not to
                    // its inner fields, triggers a rebind.
                    updateLiveDataRegistration(2, viewModelRepeaterBattery);


                    if (viewModelRepeaterBattery != null) {
                        // read viewModel.repeaterBattery.getValue()
                        viewModelRepeaterBatteryUiModel = viewModelRepeaterBattery.getValue();
                    }


                    // For example, a BatteryUiModel whose getImageRes returns some drawable id
                    // passes that id to ThermometerBindingAdapter.setImageRes for dockBatteryIv.
                    if (viewModelRepeaterBatteryUiModel != null) {
                        // read viewModel.repeaterBattery.getValue().getImageRes()
                        viewModelRepeaterBatteryImageRes = viewModelRepeaterBatteryUiModel.getImageRes();
                    }
            }
            // 0x608 group: the probe firmware SpannableString goes to probeFirmwareNumber as is,
            // including null.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.probeFirmware
                        viewModelProbeFirmware = viewModel.getProbeFirmware();
                    }
                    updateLiveDataRegistration(3, viewModelProbeFirmware);


                    if (viewModelProbeFirmware != null) {
                        // read viewModel.probeFirmware.getValue()
                        viewModelProbeFirmwareGetValue = viewModelProbeFirmware.getValue();
                    }
            }
            // 0x610 group: repeaterBatteryVisibility controls the dock battery views, and a
            // missing value gives GONE.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeaterBatteryVisibility
                        viewModelRepeaterBatteryVisibility = viewModel.getRepeaterBatteryVisibility();
                    }
                    updateLiveDataRegistration(4, viewModelRepeaterBatteryVisibility);


                    if (viewModelRepeaterBatteryVisibility != null) {
                        // read viewModel.repeaterBatteryVisibility.getValue()
                        viewModelRepeaterBatteryVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelRepeaterBatteryVisibility.getValue());
                    }

                // Branch record in bits 0x4000 and 0x2000.
                if((dirtyFlags & 0x610L) != 0) {
                    if(viewModelRepeaterBatteryVisibilityGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read viewModel.repeaterBatteryVisibility.getValue() ? View.VISIBLE : View.GONE
                    viewModelRepeaterBatteryVisibilityViewVISIBLEViewGONE = ((viewModelRepeaterBatteryVisibilityGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x620 group: the same steps as the repeater battery, for the probe battery in slot
            // 5.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.probeBattery
                        viewModelProbeBattery = viewModel.getProbeBattery();
                    }
                    updateLiveDataRegistration(5, viewModelProbeBattery);


                    if (viewModelProbeBattery != null) {
                        // read viewModel.probeBattery.getValue()
                        viewModelProbeBatteryUiModel = viewModelProbeBattery.getValue();
                    }


                    if (viewModelProbeBatteryUiModel != null) {
                        // read viewModel.probeBattery.getValue().getImageRes()
                        viewModelProbeBatteryUiModelImageRes = viewModelProbeBatteryUiModel.getImageRes();
                    }
            }
            // 0x640 group: when probeCopyVisibility is true, the copy drawable is loaded with
            // probeFirmwareNumber's own context; when it is false or missing, the drawable is
            // null.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.probeCopyVisibility
                        viewModelProbeCopyVisibility = viewModel.getProbeCopyVisibility();
                    }
                    updateLiveDataRegistration(6, viewModelProbeCopyVisibility);


                    if (viewModelProbeCopyVisibility != null) {
                        // read viewModel.probeCopyVisibility.getValue()
                        viewModelProbeCopyVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelProbeCopyVisibility.getValue());
                    }

                // Branch record in bits 0x1000 and 0x800.
                if((dirtyFlags & 0x640L) != 0) {
                    if(viewModelProbeCopyVisibilityGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.probeCopyVisibility.getValue() ? AppCompatResources.getDrawable(probeFirmwareNumber.getContext(), R.drawable.ic_copy) : null
                    probeFirmwareNumberAndroidDrawableIcCopyProbeFirmwareNumberAndroidContextGetResources = ((viewModelProbeCopyVisibilityGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(probeFirmwareNumber.getContext(), R.drawable.ic_copy)) : (null));
            }
            // 0x680 group: the same rule for the repeater copy icon, using
            // repeaterFirmwareNumber's context.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeaterCopyVisibility
                        viewModelRepeaterCopyVisibility = viewModel.getRepeaterCopyVisibility();
                    }
                    updateLiveDataRegistration(7, viewModelRepeaterCopyVisibility);


                    if (viewModelRepeaterCopyVisibility != null) {
                        // read viewModel.repeaterCopyVisibility.getValue()
                        viewModelRepeaterCopyVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelRepeaterCopyVisibility.getValue());
                    }

                // Branch record in bits 0x100000 and 0x80000.
                if((dirtyFlags & 0x680L) != 0) {
                    if(viewModelRepeaterCopyVisibilityGetValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.repeaterCopyVisibility.getValue() ? AppCompatResources.getDrawable(repeaterFirmwareNumber.getContext(), R.drawable.ic_copy) : null
                    repeaterFirmwareNumberAndroidDrawableIcCopyRepeaterFirmwareNumberAndroidContextGetResources = ((viewModelRepeaterCopyVisibilityGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(repeaterFirmwareNumber.getContext(), R.drawable.ic_copy)) : (null));
            }
            // 0x700 = 0x400 | 0x200 | 0x100, the repeater firmware text group.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.repeaterFirmware
                        viewModelRepeaterFirmware = viewModel.getRepeaterFirmware();
                    }
                    updateLiveDataRegistration(8, viewModelRepeaterFirmware);


                    if (viewModelRepeaterFirmware != null) {
                        // read viewModel.repeaterFirmware.getValue()
                        viewModelRepeaterFirmwareGetValue = viewModelRepeaterFirmware.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x400L) != 0) {

            // Listeners are attached only on a full refresh; setViewModel does not need to
            // re-attach them, because each click reads mViewModel when it happens.
            this.closeBtn.setOnClickListener(mCallback46);
            this.customerSupportTv.setOnClickListener(mCallback48);
            this.disconnectThermometerTv.setOnClickListener(mCallback49);
            this.editNameTv.setOnClickListener(mCallback47);
            this.probeFirmwareNumber.setOnClickListener(mCallback51);
            this.repeaterFirmwareNumber.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            // The divider and the edit-name text always share one visibility value.
            this.dividerEditName.setVisibility(viewModelEditNameVisibilityGetValueViewVISIBLEViewGONE);
            this.editNameTv.setVisibility(viewModelEditNameVisibilityGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            // The dock icon and its text share the repeaterBatteryVisibility result.
            this.dockBatteryIv.setVisibility(viewModelRepeaterBatteryVisibilityViewVISIBLEViewGONE);
            this.dockBatteryTv.setVisibility(viewModelRepeaterBatteryVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            // Writes the derived image resource, or 0 when no BatteryUiModel was available.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.dockBatteryIv, viewModelRepeaterBatteryImageRes);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // A null drawable removes the end icon, so the copy icon appears only while
            // probeCopyVisibility is true.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.probeFirmwareNumber, probeFirmwareNumberAndroidDrawableIcCopyProbeFirmwareNumberAndroidContextGetResources);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            // Sets the probe firmware text, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.probeFirmwareNumber, viewModelProbeFirmwareGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            // The same end-drawable rule for the repeater firmware number.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.repeaterFirmwareNumber, repeaterFirmwareNumberAndroidDrawableIcCopyRepeaterFirmwareNumberAndroidContextGetResources);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            // Sets the repeater firmware text, which may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.repeaterFirmwareNumber, viewModelRepeaterFirmwareGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // The thermometer battery icon and its text share the probeBatteryVisibility result.
            this.thermometerBatteryIv.setVisibility(viewModelProbeBatteryVisibilityViewVISIBLEViewGONE);
            this.thermometerBatteryTv.setVisibility(viewModelProbeBatteryVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            // Writes the probe battery image resource, or 0 when no BatteryUiModel was available.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.thermometerBatteryIv, viewModelProbeBatteryUiModelImageRes);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to views as follows: 1 close button, 2 edit name, 3 customer support, 4
        // disconnect, 5 repeater firmware number, 6 probe firmware number. In every case the click
        // is ignored while mViewModel is null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied into a local before the null check, so a concurrent
                // setViewModel(null) cannot null it between the check and the call.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Close button (id 1).
                    viewModel.onCloseClicked();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Edit-name text (id 2).
                    viewModel.showEditThermometerDialog();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Customer support text (id 3) opens the FAQ.
                    viewModel.showThermometerFAQ();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Disconnect text (id 4).
                    viewModel.disconnectThermometer();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The repeater firmware number (id 5) calls the dock copy action, which
                    // matches the dock battery views it shares the repeater data with.
                    viewModel.onCopyDockVersion();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The probe firmware number (id 6) calls the thermometer copy action.
                    viewModel.onCopyThermometerVersion();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.editNameVisibility
        flag 1 (0x2L): viewModel.probeBatteryVisibility
        flag 2 (0x4L): viewModel.repeaterBattery
        flag 3 (0x8L): viewModel.probeFirmware
        flag 4 (0x10L): viewModel.repeaterBatteryVisibility
        flag 5 (0x20L): viewModel.probeBattery
        flag 6 (0x40L): viewModel.probeCopyVisibility
        flag 7 (0x80L): viewModel.repeaterCopyVisibility
        flag 8 (0x100L): viewModel.repeaterFirmware
        flag 9 (0x200L): viewModel
        flag 10 (0x400L): null
        flag 11 (0x800L): viewModel.probeCopyVisibility.getValue() ? R.drawable.ic_copy : null
        flag 12 (0x1000L): viewModel.probeCopyVisibility.getValue() ? R.drawable.ic_copy : null
        flag 13 (0x2000L): viewModel.repeaterBatteryVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.repeaterBatteryVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.probeBatteryVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.probeBatteryVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.editNameVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.editNameVisibility.getValue() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.repeaterCopyVisibility.getValue() ? R.drawable.ic_copy : null
        flag 20 (0x100000L): viewModel.repeaterCopyVisibility.getValue() ? R.drawable.ic_copy : null
    flag mapping end*/
}
