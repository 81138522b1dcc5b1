/*
 * Connects a developer dialog's views to a DevViewModel: it pushes the view model's values into
 * those views and sends their clicks and toggles back to view-model methods. Each of the nine
 * watched view-model values owns one bit in mDirtyFlags (0x1 to 0x100). The view model itself owns
 * 0x200 and a full refresh owns 0x400. onFieldChange, setViewModel and invalidateAll set bits and
 * ask for a rebind. executeBindings then takes and clears the bits under the object lock, re-reads
 * only the values whose bits are set and rewrites only the views that depend on them. User events
 * return through _internalCallbackOnClick and _internalCallbackOnCheckedChanged, keyed by the
 * source id each listener was built with, and they do nothing while no view model is set.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Implements both callback Listener interfaces, so every click and checked-change listener created
 * in the constructor calls back into this one object with its own source id.
 */
public class DevDialogBindingImpl extends DevDialogBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener.Listener, com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no binding expression. Each is mapped to a fixed slot (30,
     * 31, 32) in the bindings array, so mapBindings can place them by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must match the indexes the private constructor reads. For example,
        // bindings[30] is passed to the base class as the dialog title TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 30);
        sViewsWithIds.put(R.id.thermo_show_ambient, 31);
        sViewsWithIds.put(R.id.thermo_compute_ambient, 32);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Shows fullRestoreText, is hidden while dockStatusText is empty, is enabled only while
     * probeModelNumberValid is true, and calls onRequestOTAUpdate(0) when clicked.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * This container and the other LinearLayouts here are bound only for visibility, and they
     * follow the dockStatusText empty check.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.LinearLayout mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    /**
     * Shows the dev_sdv_version string formatted with the view model's sdkVersion. It is refreshed
     * only when the view model changes or on a full refresh.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.TextView mboundView22;
    /**
     * This button and mboundView28 have click handlers but are not in the enable or visibility
     * groups, so they stay usable in every state.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView27;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView28;
    @NonNull
    private final android.widget.TextView mboundView29;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    /**
     * One instance is created on first use and kept. Each rebind that has a view model points it
     * at the current view model before it is installed as the clientVersion text watcher.
     */
    private OnTextChangedImpl mViewModelOnClientVersionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    // listeners
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback128;
    /**
     * Each mCallback field wraps this binding and a source id from 1 to 19. The id, not the field
     * name, picks the switch branch; for example, mCallback128 carries id 14 and reaches
     * thermoLogEtaSwitch.
     */
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback116;
    @NonNull
    private final android.view.View.OnClickListener mCallback124;
    @NonNull
    private final android.view.View.OnClickListener mCallback120;
    @NonNull
    private final android.view.View.OnClickListener mCallback132;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback117;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback129;
    @NonNull
    private final android.view.View.OnClickListener mCallback125;
    @NonNull
    private final android.view.View.OnClickListener mCallback133;
    @NonNull
    private final android.view.View.OnClickListener mCallback121;
    @NonNull
    private final android.view.View.OnClickListener mCallback118;
    @NonNull
    private final android.view.View.OnClickListener mCallback126;
    @NonNull
    private final android.view.View.OnClickListener mCallback122;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback130;
    @NonNull
    private final android.view.View.OnClickListener mCallback115;
    @NonNull
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback127;
    @NonNull
    private final android.view.View.OnClickListener mCallback123;
    @NonNull
    private final android.view.View.OnClickListener mCallback131;
    @NonNull
    private final android.view.View.OnClickListener mCallback119;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills a 33-slot array, indexes 0 to 32. Views
     * with binding expressions are found by their tags and id-only views through sViewsWithIds,
     * then the work passes to the private constructor.
     */
    public DevDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private DevDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of local observable ids (0 to 8) that the base class tracks for
        // updateRegistration and onFieldChange. The views after it go to the base class in a fixed
        // order, taken from their array slots.
        super(bindingComponent, root, 9
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[32]
            , (androidx.appcompat.widget.SwitchCompat) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[25]
            , (androidx.appcompat.widget.SwitchCompat) bindings[23]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[31]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            );
        // The tags that mapBindings used to find each bound view are cleared once the view is held
        // in a field.
        this.clientVersion.setTag(null);
        this.clientVersionToggle.setTag(null);
        this.dialogClose.setTag(null);
        this.firmwareVersion.setTag(null);
        // Each field's cast must match the view type at that slot. If a view in the layout moves
        // to another slot, it must move in the array indexes here too.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView27 = (androidx.appcompat.widget.AppCompatButton) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatButton) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.sdkVersion.setTag(null);
        this.sdkVersionToggle.setTag(null);
        this.thermoLogEta.setTag(null);
        this.thermoMultiUnitsCooking.setTag(null);
        this.thermoOtaEndpoint.setTag(null);
        this.thermoTestAmbient.setTag(null);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback128 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener(this, 14);
        // Listeners are built once here and reused on every rebind. Each one reads mViewModel only
        // when its event fires, so a later setViewModel needs no new listeners.
        mCallback116 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback124 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 10);
        mCallback120 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 6);
        mCallback132 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 18);
        mCallback117 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback129 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener(this, 15);
        mCallback125 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 11);
        mCallback133 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 19);
        mCallback121 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 7);
        mCallback118 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        mCallback126 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 12);
        mCallback122 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 8);
        mCallback130 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener(this, 16);
        mCallback115 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback127 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnCheckedChangeListener(this, 13);
        mCallback123 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 9);
        mCallback131 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 17);
        mCallback119 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 5);
        // Schedules the first pass with only the full-refresh bit. That pass writes all values,
        // attaches the listeners and fills the two spinners.
        invalidateAll();
    }

    /**
     * Sets bit 0x400, which is part of every mask executeBindings tests. For example, 0x400 &
     * 0x604 is non-zero, so one pass re-reads every value, and the 0x400-only block attaches
     * listeners as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags instead of combining them, because a full refresh covers
                // any bits already pending. It also replaces the starting -1L, which has every bit
                // set.
                mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is still set. This includes the time between construction and the
     * first executeBindings, when the flags hold 0x400.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other variable id, which tells the caller that this layout has no
        // such variable.
        boolean variableSet = true;
        // variable id of viewModel
        if (8257565 == variableId) {
            // A value that is not a DevViewModel fails this cast with a ClassCastException; null
            // is passed through.
            setViewModel((com.ixlevex.android.dynamicthermometer.dev.DevViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x200 without 0x400. Every per-value mask includes 0x200, so each observable is
     * fetched again from the new view model and its registration moves to it, while listeners stay
     * attached.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.dev.DevViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The lock matches the one in executeBindings, so this bit cannot be lost between the
            // snapshot and the clear there.
            mDirtyFlags |= 0x200L;
        }
        // Tells observers of this binding's viewModel property about the change, using the same id
        // that setVariable matches.
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration or updateLiveDataRegistration in
     * executeBindings. These cases must stay in step with those ids 0 to 8, or a change would mark
     * the wrong bit. Returning true tells the base class to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProbeStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFullRestoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelDockStatusText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelProbeModelNumberValid((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelThermoSDKVersionSwitchValue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelDockRestoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelClientVersion((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProbeRestoreText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeViewModelThermoClientVersionSwitchValue((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        // An id without a case is ignored and causes no rebind.
        return false;
    }
    // fieldId 0 signals a change of the whole observable
    private boolean onChangeViewModelProbeStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelProbeStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other fieldId returns false, so no rebind is requested for it.
        return false;
    }
    /**
     * Bit 0x2 leads only to the fullRestoreText text on mboundView11.
     */
    private boolean onChangeViewModelFullRestoreText(androidx.databinding.ObservableField<java.lang.String> ViewModelFullRestoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives both the dock status text and the visibility of the whole group that hides
     * when that text is empty.
     */
    private boolean onChangeViewModelDockStatusText(androidx.databinding.ObservableField<java.lang.String> ViewModelDockStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 leads to the enabled state of the firmware spinner and of the rows gated on a valid
     * probe model number.
     */
    private boolean onChangeViewModelProbeModelNumberValid(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelProbeModelNumberValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 sets both the sdkVersion spinner's enabled state and its toggle.
     */
    private boolean onChangeViewModelThermoSDKVersionSwitchValue(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelThermoSDKVersionSwitchValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 leads to the text of mboundView13.
     */
    private boolean onChangeViewModelDockRestoreText(androidx.databinding.ObservableField<java.lang.String> ViewModelDockRestoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * This value is LiveData, not ObservableField, but a change arrives here the same way, as
     * local id 6 with fieldId 0, and it sets bit 0x40.
     */
    private boolean onChangeViewModelClientVersion(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelClientVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 leads to the text of mboundView14.
     */
    private boolean onChangeViewModelProbeRestoreText(androidx.databinding.ObservableField<java.lang.String> ViewModelProbeRestoreText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 sets both the clientVersion field's enabled state and its toggle.
     */
    private boolean onChangeViewModelThermoClientVersionSwitchValue(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelThermoClientVersionSwitchValue, int fieldId) {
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
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0. When the view model or an observable is missing,
        // views get null text, unchecked switches, disabled controls or VISIBLE (0).
        androidx.databinding.ObservableField<java.lang.String> viewModelProbeStatusText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelFullRestoreText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDockStatusText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelProbeModelNumberValid = null;
        com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelThermoSDKVersionSwitchValue = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDockRestoreText = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelClientVersion = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProbeRestoreText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelThermoClientVersionSwitchValue = null;

        int viewModelProbeStatusTextViewGONEViewVISIBLE = 0;
        boolean viewModelProbeModelNumberValidGet = false;
        boolean viewModelThermoSDKVersionSwitchValueGet = false;
        java.lang.String viewModelClientVersionGet = null;
        int viewModelDockStatusTextEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelThermoClientVersionSwitchValueGet = false;
        java.lang.String javaLangStringFormatDevSdvVersionViewModelGetSdkVersion = null;
        boolean viewModelProbeStatusTextGetEmpty = false;
        boolean viewModelDockStatusTextGetEmpty = false;
        boolean viewModelThermoMultiUnitsCookingTemperatureGet = false;
        java.lang.String viewModelProbeRestoreTextGet = null;
        java.lang.String viewModelFullRestoreTextGet = null;
        com.ixlevex.android.dynamicthermometer.listener.OnDoneListener viewModelClientVersionOnDoneListener = null;
        java.lang.String viewModelDockRestoreTextGet = null;
        boolean viewModelThermoLogEtaValue = false;
        java.lang.String viewModelDockStatusTextGet = null;
        boolean viewModelThermoOTADevEndpointGet = false;
        java.lang.String viewModelProbeStatusTextGet = null;
        boolean viewModelThermoTestAmbientTempGet = false;
        OnTextChangedImpl viewModelClientVersionAndroidTextViewGetTextAndroidTextViewAttrChanged = null;

        // Mask 0x7ff covers the eleven bits from 0x1 to 0x400, so a pass with no set bits reads
        // nothing.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // Runs only when the view model changes or on a full refresh. The values read here are
            // plain getters with no change tracking, so a later change to them shows only after
            // setViewModel or invalidateAll.
            if ((dirtyFlags & 0x600L) != 0) {
                        java.lang.String viewModelSdkVersion = null;

                        if (viewModel != null) {
                            // read viewModel::onClientVersionChanged
                            viewModelClientVersionAndroidTextViewGetTextAndroidTextViewAttrChanged = (((mViewModelOnClientVersionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) ? (mViewModelOnClientVersionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl()) : mViewModelOnClientVersionChangedAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged).setValue(viewModel));
                            // read viewModel.sdkVersion
                            viewModelSdkVersion = viewModel.getSdkVersion();
                            // read viewModel.thermoMultiUnitsCookingTemperature
                            viewModelThermoMultiUnitsCookingTemperatureGet = viewModel.getThermoMultiUnitsCookingTemperature();
                            // read viewModel.clientVersionOnDoneListener
                            viewModelClientVersionOnDoneListener = viewModel.getClientVersionOnDoneListener();
                            // read viewModel.thermoLogEtaValue
                            viewModelThermoLogEtaValue = viewModel.getThermoLogEtaValue();
                            // read viewModel.thermoTestAmbientTemp
                            viewModelThermoTestAmbientTempGet = viewModel.getThermoTestAmbientTemp();
                            // read viewModel.thermoOTADevEndpoint
                            viewModelThermoOTADevEndpointGet = viewModel.getThermoOTADevEndpoint();
                        }

                        // read @string/dev_sdv_version with viewModel.sdkVersion
                        javaLangStringFormatDevSdvVersionViewModelGetSdkVersion = mboundView2.getResources().getString(R.string.dev_sdv_version, viewModelSdkVersion);
            }
                // For example, a change to probeStatusText sets 0x1, and 0x1 & 0x601 is non-zero,
                // so only this value is read again. The 0x600 block above is skipped because 0x1 &
                // 0x600 is 0.
                if ((dirtyFlags & 0x601L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.probeStatusText
                            viewModelProbeStatusText = viewModel.getProbeStatusText();
                        }
                        // Ties local id 0 to the current observable, so its later changes reach
                        // onFieldChange as localFieldId 0. The id must match case 0 there.
                        updateRegistration(0, viewModelProbeStatusText);


                        if (viewModelProbeStatusText != null) {
                            // read viewModel.probeStatusText.get()
                            viewModelProbeStatusTextGet = viewModelProbeStatusText.get();
                        }


                        // A null string leaves the empty check false, so the status view stays
                        // VISIBLE. Only an actual "" makes it GONE.
                        if (viewModelProbeStatusTextGet != null) {
                            // read viewModel.probeStatusText.get().empty
                            viewModelProbeStatusTextGetEmpty = viewModelProbeStatusTextGet.isEmpty();
                        }
                    if((dirtyFlags & 0x601L) != 0) {
                        if(viewModelProbeStatusTextGetEmpty) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }


                        // read viewModel.probeStatusText.get().empty ? View.GONE : View.VISIBLE
                        viewModelProbeStatusTextViewGONEViewVISIBLE = ((viewModelProbeStatusTextGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0x602 matches a fullRestoreText change, a new view model or a full refresh.
                if ((dirtyFlags & 0x602L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.fullRestoreText
                            viewModelFullRestoreText = viewModel.getFullRestoreText();
                        }
                        updateRegistration(1, viewModelFullRestoreText);


                        if (viewModelFullRestoreText != null) {
                            // read viewModel.fullRestoreText.get()
                            viewModelFullRestoreTextGet = viewModelFullRestoreText.get();
                        }
                }
                if ((dirtyFlags & 0x604L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dockStatusText
                            viewModelDockStatusText = viewModel.getDockStatusText();
                        }
                        // Local id 2 must match case 2 in onFieldChange, which sets the 0x4 bit
                        // tested by this block.
                        updateRegistration(2, viewModelDockStatusText);


                        if (viewModelDockStatusText != null) {
                            // read viewModel.dockStatusText.get()
                            viewModelDockStatusTextGet = viewModelDockStatusText.get();
                        }


                        // The same null rule holds here: a null dock status keeps the dock group
                        // VISIBLE, and only an empty string hides it.
                        if (viewModelDockStatusTextGet != null) {
                            // read viewModel.dockStatusText.get().empty
                            viewModelDockStatusTextGetEmpty = viewModelDockStatusTextGet.isEmpty();
                        }
                    if((dirtyFlags & 0x604L) != 0) {
                        if(viewModelDockStatusTextGetEmpty) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }


                        // read viewModel.dockStatusText.get().empty ? View.GONE : View.VISIBLE
                        viewModelDockStatusTextEmptyViewGONEViewVISIBLE = ((viewModelDockStatusTextGetEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0x608 matches a probeModelNumberValid change, a new view model or a full
                // refresh.
                if ((dirtyFlags & 0x608L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.probeModelNumberValid
                            viewModelProbeModelNumberValid = viewModel.getProbeModelNumberValid();
                        }
                        // Local id 3 must match case 3 in onFieldChange, which sets the 0x8 bit
                        // tested by this block.
                        updateRegistration(3, viewModelProbeModelNumberValid);


                        // read viewModel.probeModelNumberValid.get()
                        viewModelProbeModelNumberValidGet = ViewDataBinding.safeUnbox(viewModelProbeModelNumberValid != null ? viewModelProbeModelNumberValid.get() : null);
                }
                if ((dirtyFlags & 0x610L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thermoSDKVersionSwitchValue
                            viewModelThermoSDKVersionSwitchValue = viewModel.getThermoSDKVersionSwitchValue();
                        }
                        updateRegistration(4, viewModelThermoSDKVersionSwitchValue);


                        // read viewModel.thermoSDKVersionSwitchValue.get()
                        viewModelThermoSDKVersionSwitchValueGet = ViewDataBinding.safeUnbox(viewModelThermoSDKVersionSwitchValue != null ? viewModelThermoSDKVersionSwitchValue.get() : null);
                }
                if ((dirtyFlags & 0x620L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.dockRestoreText
                            viewModelDockRestoreText = viewModel.getDockRestoreText();
                        }
                        // Local id 5 must match case 5 in onFieldChange, which sets the 0x20 bit
                        // tested by this block.
                        updateRegistration(5, viewModelDockRestoreText);


                        if (viewModelDockRestoreText != null) {
                            // read viewModel.dockRestoreText.get()
                            viewModelDockRestoreTextGet = viewModelDockRestoreText.get();
                        }
                }
                if ((dirtyFlags & 0x640L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.clientVersion
                            viewModelClientVersion = viewModel.getClientVersion();
                        }
                        // LiveData is tracked with the LiveData form of registration. In AndroidX
                        // data binding it only sees updates while a lifecycle owner is set on the
                        // binding.
                        updateLiveDataRegistration(6, viewModelClientVersion);


                        // getValue is null until the LiveData is first set, and the clientVersion
                        // field then shows null text.
                        if (viewModelClientVersion != null) {
                            // read viewModel.clientVersion.getValue()
                            viewModelClientVersionGet = viewModelClientVersion.getValue();
                        }
                }
                if ((dirtyFlags & 0x680L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.probeRestoreText
                            viewModelProbeRestoreText = viewModel.getProbeRestoreText();
                        }
                        // Local id 7 must match case 7 in onFieldChange, which sets the 0x80 bit
                        // tested by this block.
                        updateRegistration(7, viewModelProbeRestoreText);


                        if (viewModelProbeRestoreText != null) {
                            // read viewModel.probeRestoreText.get()
                            viewModelProbeRestoreTextGet = viewModelProbeRestoreText.get();
                        }
                }
                if ((dirtyFlags & 0x700L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.thermoClientVersionSwitchValue
                            viewModelThermoClientVersionSwitchValue = viewModel.getThermoClientVersionSwitchValue();
                        }
                        // Local id 8 must match case 8 in onFieldChange, which sets the 0x100 bit
                        // tested by this block.
                        updateRegistration(8, viewModelThermoClientVersionSwitchValue);


                        // read viewModel.thermoClientVersionSwitchValue.get()
                        viewModelThermoClientVersionSwitchValueGet = ViewDataBinding.safeUnbox(viewModelThermoClientVersionSwitchValue != null ? viewModelThermoClientVersionSwitchValue.get() : null);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x700L) != 0) {
            // api target 1

            this.clientVersion.setEnabled(viewModelThermoClientVersionSwitchValueGet);
            // One switch value both enables the clientVersion field and checks its toggle. On the
            // first pass this runs before the 0x400 block attaches listeners, so the starting
            // value does not call back into the view model. On later passes, a changed checked
            // state fires the attached checked-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.clientVersionToggle, viewModelThermoClientVersionSwitchValueGet);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.clientVersion, viewModelClientVersionGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // api target 1

            com.ixlevex.android.dynamicthermometer.binding.EditTextBinding.setOnDoneListener(this.clientVersion, viewModelClientVersionOnDoneListener);
            // Replaces the clientVersion text watcher with one whose OnTextChanged forwards edits
            // to the view model. With no view model the handler is null, because setValue is never
            // reached and the local stays null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.clientVersion, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)viewModelClientVersionAndroidTextViewGetTextAndroidTextViewAttrChanged, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            // The resource string is formatted with sdkVersion, which is null when there is no
            // view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringFormatDevSdvVersionViewModelGetSdkVersion);
            // These four switches take values read once in the 0x600 block, not tracked
            // observables.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thermoLogEta, viewModelThermoLogEtaValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thermoMultiUnitsCooking, viewModelThermoMultiUnitsCookingTemperatureGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thermoOtaEndpoint, viewModelThermoOTADevEndpointGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.thermoTestAmbient, viewModelThermoTestAmbientTempGet);
        }
        // Runs only on a full refresh, because setViewModel sets 0x200 but not 0x400. Listeners
        // and spinner contents are attached once and keep working across view-model changes.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.clientVersionToggle, mCallback116, (androidx.databinding.InverseBindingListener)null);
            this.dialogClose.setOnClickListener(mCallback115);
            // Fills the firmware spinner from the development_thermo_firmwares array resource. The
            // SDK spinner below is filled the same way from its own array.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.developmentThermoFirmwareSpinner(this.firmwareVersion, R.array.development_thermo_firmwares);
            // Rows 11, 13 and 14 carry source ids 4, 5 and 6, which call onRequestOTAUpdate with
            // 0, 1 and 2.
            this.mboundView11.setOnClickListener(mCallback118);
            this.mboundView13.setOnClickListener(mCallback119);
            this.mboundView14.setOnClickListener(mCallback120);
            this.mboundView16.setOnClickListener(mCallback121);
            this.mboundView17.setOnClickListener(mCallback122);
            this.mboundView19.setOnClickListener(mCallback123);
            this.mboundView20.setOnClickListener(mCallback124);
            this.mboundView21.setOnClickListener(mCallback125);
            this.mboundView22.setOnClickListener(mCallback126);
            // Buttons 27 and 28 and text 29 carry source ids 17, 18 and 19.
            this.mboundView27.setOnClickListener(mCallback131);
            this.mboundView28.setOnClickListener(mCallback132);
            this.mboundView29.setOnClickListener(mCallback133);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.developmentSDKVersionSpinner(this.sdkVersion, R.array.development_sdk_versions);
            // Each switch gets only its checked-change callback. The inverse listener is null, so
            // these switches do not write back to the view model by two-way binding.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.sdkVersionToggle, mCallback117, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thermoLogEta, mCallback128, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thermoMultiUnitsCooking, mCallback129, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thermoOtaEndpoint, mCallback127, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.thermoTestAmbient, mCallback130, (androidx.databinding.InverseBindingListener)null);
        }
        // Mask 0x608 matches a probeModelNumberValid change, a new view model or a full refresh.
        if ((dirtyFlags & 0x608L) != 0) {
            // api target 1

            this.firmwareVersion.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView11.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView13.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView14.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView16.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView17.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView19.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView20.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView21.setEnabled(viewModelProbeModelNumberValidGet);
            this.mboundView29.setEnabled(viewModelProbeModelNumberValidGet);
        }
        // mboundView11 shows fullRestoreText, and a click on it calls onRequestOTAUpdate(0).
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelFullRestoreTextGet);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // api target 1

            this.mboundView11.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            this.mboundView15.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            this.mboundView21.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            this.mboundView29.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            // mboundView3 shows the dock status text and is hidden along with the group it
            // controls.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelDockStatusTextGet);
            this.mboundView3.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(viewModelDockStatusTextEmptyViewGONEViewVISIBLE);
        }
        // mboundView13 shows dockRestoreText, and a click on it calls onRequestOTAUpdate(1).
        if ((dirtyFlags & 0x620L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, viewModelDockRestoreTextGet);
        }
        // mboundView14 shows probeRestoreText, and a click on it calls onRequestOTAUpdate(2).
        if ((dirtyFlags & 0x680L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, viewModelProbeRestoreTextGet);
        }
        // The probe status view hides itself when its own text is empty and does not touch the
        // dock group.
        if ((dirtyFlags & 0x601L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelProbeStatusTextGet);
            this.mboundView4.setVisibility(viewModelProbeStatusTextViewGONEViewVISIBLE);
        }
        // As with the client version, one switch value both enables the SDK spinner and sets its
        // toggle.
        if ((dirtyFlags & 0x610L) != 0) {
            // api target 1

            this.sdkVersion.setEnabled(viewModelThermoSDKVersionSwitchValueGet);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sdkVersionToggle, viewModelThermoSDKVersionSwitchValueGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id given to the OnCheckedChangeListener in the constructor: 2 client
        // version, 3 SDK version, 13 OTA endpoint, 14 log ETA, 15 multi-unit cooking, 16 test
        // ambient. Any other id does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Passes the switch's new checked state straight to the view model. This also
                    // fires when a rebind changes the checked state after listeners are attached.
                    viewModel.thermoClientVersionSwitch(callbackArg_1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.thermoSDKVersionSwitch(callbackArg_1);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 13 belongs to the thermoOtaEndpoint switch, which is set from
                    // getThermoOTADevEndpoint.
                    viewModel.thermoOTADevEndpointSwitch(callbackArg_1);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.thermoLogEtaSwitch(callbackArg_1);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 15 belongs to the thermoMultiUnitsCooking switch.
                    viewModel.thermoMultiUnitsCookingTemperatureChanged(callbackArg_1);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 16 belongs to the thermoTestAmbient switch. Its checked state is
                    // read with getThermoTestAmbientTemp, but changes go to this method of the
                    // same name.
                    viewModel.thermoTestAmbientTemp(callbackArg_1);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the OnClickListener in the constructor. The ids used are 1,
        // 4 to 12 and 17 to 19, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 1 is the dialogClose view.
                    viewModel.onDismissClicked();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source ids 4, 5 and 6 come from the fullRestoreText, dockRestoreText and
                    // probeRestoreText rows, in that order, so each row passes its own index.
                    viewModel.onRequestOTAUpdate(0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRequestOTAUpdate(1);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRequestOTAUpdate(2);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source ids 7 to 10 come from mboundView16, 17, 19 and 20 in turn.
                    viewModel.onDockModelNumberClicked();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onProbeModelNumberClicked();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onDockProductionDateClicked();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onProbeProductionDateClicked();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 11 is mboundView21, which is both gated on probe validity and
                    // hidden with the dock group.
                    viewModel.onMockThermometerClicked();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 12 is mboundView22, which has no enable or visibility binding.
                    viewModel.onAddMockThermometerClicked();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source ids 17 and 18 are the two AppCompatButtons, mboundView27 and
                    // mboundView28.
                    viewModel.thermoTestMLModelAmbientTemp();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.clearOTAUpdates();
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                com.ixlevex.android.dynamicthermometer.dev.DevViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    // Source id 19 is mboundView29, which is gated on probe validity and hidden
                    // with the dock group.
                    viewModel.onRemoveThermometer();
                }
                break;
            }
        }
    }
// Listener Stub Implementations
public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
/**
 * The view model that receives text changes, replaced on each rebind that has a view model.
 */
private com.ixlevex.android.dynamicthermometer.dev.DevViewModel value;
/**
 * Returns null for a null view model, so the caller installs no text handler instead of one that
 * would fail on its first event.
 */
public OnTextChangedImpl setValue(com.ixlevex.android.dynamicthermometer.dev.DevViewModel value) {
this.value = value;
return value == null ? null : this;
}
@Override
public void onTextChanged(java.lang.CharSequence s, int start, int before, int count){
// Forwards the platform's onTextChanged arguments unchanged. executeBindings installs this handler
// only after setValue has stored a non-null view model.
this.value.onClientVersionChanged(s, start, before, count);
}
}
}
