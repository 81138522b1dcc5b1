/*
 * Implements the temperature selection binding. It watches ten LiveData values of the view model
 * and marks one bit in a shared dirty mask when any of them changes; the next binding pass then
 * copies only the changed values into the views. Clicks on six views reach view model methods
 * through numbered callbacks. The picker's own temperature changes are written back into the view
 * model's temperature LiveData, so that value is linked both ways. Every write to the mask happens
 * under the instance lock, and executeBindings snapshots and clears the mask before reading
 * anything, so changes that arrive during a pass are kept for the next one.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

/**
 * Acts as the target of every click callback object built in the constructor; each callback
 * reports its own numeric id back to _internalCallbackOnClick.
 */
public class FragmentManualTemperatureSelectBindingImpl extends FragmentManualTemperatureSelectBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * The layout includes no other layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two views that no expression binds to their slots in the bindings array, 9 and 10,
     * after the tagged views in slots 0 to 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.temperature_tv, 9);
        sViewsWithIds.put(R.id.change_temp_tv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    /**
     * Each callback field holds a listener whose number, set in the constructor, picks the case in
     * _internalCallbackOnClick. The field's numeric suffix is not that number: mCallback145, for
     * example, carries 5.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback145;
    @Nullable
    private final android.view.View.OnClickListener mCallback141;
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback142;
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    // Inverse Binding Event Handlers

    private InverseBindingListener temperaturePickertemperatureAttrChanged = new InverseBindingListener() {
        // Runs when the picker reports a temperature change. It reads the picker's current value
        // and stores it in viewModel.temperature, and does nothing if either the view model or
        // that LiveData is null. While the binding observes that LiveData, this write comes back
        // as a change in slot 6 and sets bit 0x40.
        @Override
        public void onChange() {
            // Inverse of viewModel.temperature.value
            int temperatureInt = temperaturePicker.getTemperature();
            // localize variables for thread safety
            // viewModel.temperature != null
            boolean viewModelTemperatureJavaLangObjectNull = false;
            // viewModel.temperature
            androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTemperature = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelTemperature = viewModel.getTemperature();

                // viewModel.temperature != null
                viewModelTemperatureJavaLangObjectNull = (viewModelTemperature) != (null);
                if (viewModelTemperatureJavaLangObjectNull) {

                    // LiveData.setValue may only be called on the main thread.
                    viewModelTemperature.setValue(temperatureInt);
                }
            }
        }
    };

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x800. Bits 0x1 to 0x200 match observed slots 0 to 9. Bit
     * 0x400 marks a new view model, and bit 0x800 marks a full rebind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentManualTemperatureSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds 11 views in the inflated layout. Slots 9 and 10 come by id through sViewsWithIds;
        // the rest come from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentManualTemperatureSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the number of observed values, one for each slot that onFieldChange
        // handles. The view arguments follow the base constructor's order: slot 8 becomes
        // assistedCooking1Btn and slot 1 becomes temperatureValueTv, for example.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.ixlevex.android.dynamicthermometer.view.TemperaturePicker) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings matched on. temperatureTv and changeTempTv were found
        // by id, so their tags are left alone.
        this.assistedCooking1Btn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notifyFlipIv.setTag(null);
        this.notifyFlipTv.setTag(null);
        this.temperatureLeftArrow.setTag(null);
        this.temperaturePicker.setTag(null);
        this.temperatureRightArrow.setTag(null);
        this.temperatureValueTv.setTag(null);
        this.unitSettingsTv.setTag(null);
        // Tags the root with this binding so the library can find the binding from the root view
        // later.
        setRootTag(root);
        // listeners
        mCallback144 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 4);
        // Callback ids 1 to 6 go to the right arrow, left arrow, unit settings, flip icon, flip
        // label and main button, as wired in executeBindings under bit 0x800.
        mCallback145 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 5);
        mCallback141 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback146 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 6);
        mCallback142 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback143 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 3);
        // Sets the mask to 0x800 and requests a pass. The first executeBindings therefore wires
        // every listener, and because each value test also includes 0x800, it reads every view
        // model value.
        invalidateAll();
    }

    /**
     * Replaces the mask instead of ORing into it, which drops any single-value bits. Nothing is
     * lost, because 0x800 is part of every value test in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        // Called outside the lock; the base class decides when executeBindings actually runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock every writer uses. It returns true whenever a change
        // has been recorded but not yet bound.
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
        // The binding answers only for this variable id and routes it to setViewModel. Any other
        // id returns false, which tells the caller the variable does not belong to this layout.
        if (8257565 == variableId) {
            setViewModel((com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel ViewModel) {
        // Bit 0x400 is part of every value test in executeBindings, so a new model, including
        // null, makes every value be re-read and every slot re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding's own properties that the view model changed, using
        // the same id that setVariable checks.
        notifyPropertyChanged(8257565);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called by the base class when the LiveData in a slot changes. The slot number picks the
        // handler, and the return value says whether anything was marked dirty. Slot numbers must
        // match those passed to updateLiveDataRegistration in executeBindings, for example slot 6
        // for viewModel.temperature.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMainButtonEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelLeftArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsMetric((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelRarenessButtonUiModel((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel>) object, fieldId);
            case 4 :
                return onChangeViewModelRightArrowVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelNotifyToFlipChecked((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLineTextInterval((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeViewModelMaxTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeViewModelMinTemperature((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Slots outside 0 to 9 are not observed by this binding, so nothing is marked.
        return false;
    }
    /**
     * Each handler below sets the single dirty bit for its slot, 1 shifted left by the slot number
     * (0x1 here for slot 0). It does so only when fieldId is 0; any other fieldId returns false
     * without marking.
     */
    private boolean onChangeViewModelMainButtonEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelMainButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives only the left arrow's visibility, through mask 0xc02.
     */
    private boolean onChangeViewModelLeftArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLeftArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 changes only the unit letter in temperatureValueTv; the picker's value is tested
     * with 0xc40, which excludes it.
     */
    private boolean onChangeViewModelIsMetric(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsMetric, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 refreshes only the main button's title, through mask 0xc08.
     */
    private boolean onChangeViewModelRarenessButtonUiModel(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel> ViewModelRarenessButtonUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives only the right arrow's visibility, through mask 0xc10.
     */
    private boolean onChangeViewModelRightArrowVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelRightArrowVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 reloads the flip icon drawable, through mask 0xc20.
     */
    private boolean onChangeViewModelNotifyToFlipChecked(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelNotifyToFlipChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 feeds both the picker position and the text in temperatureValueTv, which also
     * depends on bit 0x4.
     */
    private boolean onChangeViewModelTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 resets the picker's line text interval, through mask 0xc80.
     */
    private boolean onChangeViewModelLineTextInterval(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLineTextInterval, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 alone triggers setMaxTemperature, through mask 0xd00, which is 0x100 plus 0xc00.
     */
    private boolean onChangeViewModelMaxTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMaxTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 alone triggers setMinTemperature, through mask 0xe00, which is 0x200 plus 0xc00.
     */
    private boolean onChangeViewModelMinTemperature(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMinTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass. Each block tests its own bits plus 0x400 and 0x800, re-reads the
     * matching LiveData from the view model, re-registers the observer in its slot and computes
     * the view value; the second half then pushes only the values whose bits were set. For
     * example, a change to isMetric alone sets 0x4, which passes the 0xc44 test, so
     * temperatureValueTv is rewritten, while the picker, tested with 0xc40, is left alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen together under the lock, so a change recorded while this
            // pass runs sets a fresh bit that is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel.isMetric.value
        boolean viewModelIsMetricGetValue = false;
        // localize variables for thread safety
        // viewModel.lineTextInterval
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLineTextInterval = null;
        // viewModel.maxTemperature
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMaxTemperature = null;
        // viewModel.minTemperature
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMinTemperature = null;
        // viewModel.rarenessButtonUiModel.value
        com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel viewModelRarenessButtonUiModelValue = null;
        // viewModel.rarenessButtonUiModel.value.title
        int viewModelRarenessButtonUiModelTitle = 0;
        // viewModel.mainButtonEnabled
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelMainButtonEnabled = null;
        // viewModel.temperature.value
        java.lang.Integer viewModelTemperatureValue = null;
        // viewModel.notifyToFlipChecked.value ? ic_circled_check : ic_circled_uncheck
        android.graphics.drawable.Drawable viewModelNotifyToFlipCheckedViewNotifyFlipIvAndroidxAppco = null;
        // viewModel.rightArrowVisible
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelRightArrowVisible = null;
        // viewModel.rightArrowVisible.value
        java.lang.Boolean viewModelRightArrowVisibleValue = null;
        // viewModel.leftArrowVisible
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelLeftArrowVisible = null;
        // viewModel.leftArrowVisible.value
        java.lang.Boolean viewModelLeftArrowVisibleValue = null;
        // viewModel.leftArrowVisible.value
        boolean viewModelLeftArrowVisibleValueUnboxed = false;
        // viewModel.leftArrowVisible.value ? View.VISIBLE : View.INVISIBLE
        int viewModelLeftArrowVisibleVISIBLEViewINVISIBLE = 0;
        // isMetric ? "C" : "F"
        java.lang.String isMetricCViewFString = null;
        // temperatureString
        java.lang.String temperatureString = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // currentTemperature
        java.lang.String currentTemperature = null;
        // viewModel
        com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;
        // viewModel.isMetric
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsMetric = null;
        // viewModel.maxTemperature.value
        java.lang.Integer viewModelMaxTemperatureGetValue = null;
        // viewModel.maxTemperature.value
        int viewModelMaxTemperatureValue = 0;
        // viewModel.temperature
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelTemperature = null;
        // viewModel.temperature.value
        int viewModelTemperatureInt = 0;
        // viewModel.rightArrowVisible.value ? View.VISIBLE : View.INVISIBLE
        int viewModelRightArrowVisibleValueVISIBLEViewINVISIBLE = 0;
        // viewModel.minTemperature.value
        java.lang.Integer viewModelMinTemperatureGetValue = null;
        // viewModel.isMetric.value
        java.lang.Boolean viewModelIsMetricValue = null;
        // viewModel.rightArrowVisible.value
        boolean viewModelRightArrowVisibleValueUnboxed = false;
        // viewModel.mainButtonEnabled.value
        java.lang.Boolean viewModelMainButtonEnabledValue = null;
        // viewModel.lineTextInterval.value
        java.lang.Integer viewModelLineTextIntervalGetValue = null;
        // viewModel.rarenessButtonUiModel
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.rareness.RarenessButtonUiModel> viewModelRarenessButtonUiModel = null;
        // viewModel.minTemperature.value
        int viewModelMinTemperatureValue = 0;
        // viewModel.lineTextInterval.value
        int viewModelLineTextIntervalValue = 0;
        // viewModel.mainButtonEnabled.value
        boolean viewModelMainButtonEnabledValueUnboxed = false;
        // viewModel.notifyToFlipChecked.value
        java.lang.Boolean viewModelNotifyToFlipCheckedValue = null;
        // viewModel.notifyToFlipChecked.value
        boolean viewModelNotifyToFlipCheckedValueUnboxed = false;
        // viewModel.notifyToFlipChecked
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelNotifyToFlipChecked = null;
        // viewModel.rarenessButtonUiModel.value != null
        boolean viewModelRarenessButtonUiModelValueJavaLangObjectNull = false;

        // 0xfff covers all twelve bits that the setters and handlers use; when none is set, there
        // is nothing to read.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Mask 0xc01 covers the main button's enabled flag plus a new view model or a full
            // rebind.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read viewModel.mainButtonEnabled
                    viewModelMainButtonEnabled = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model the LiveData stays null, so the registration below drops any
                // earlier observer in slot 0 and the value unboxes to false.
                if (viewModelJavaLangObjectNull) {


                    viewModelMainButtonEnabled = viewModel.getMainButtonEnabled();
                }
                // Registering on every pass keeps slot 0 pointed at the current view model's
                // LiveData, so after the model is replaced the old LiveData is no longer observed.
                updateLiveDataRegistration(0, viewModelMainButtonEnabled);


                    // read viewModel.mainButtonEnabled.value
                    viewModelMainButtonEnabledValue = viewModelMainButtonEnabled != null ? viewModelMainButtonEnabled.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.mainButtonEnabled.value)
                    viewModelMainButtonEnabledValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMainButtonEnabledValue);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read viewModel.leftArrowVisible
                    viewModelLeftArrowVisible = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same pattern as slot 0; a missing model or a null value leaves the left arrow
                // hidden.
                if (viewModelJavaLangObjectNull) {


                    viewModelLeftArrowVisible = viewModel.getLeftArrowVisible();
                }
                updateLiveDataRegistration(1, viewModelLeftArrowVisible);


                    // read viewModel.leftArrowVisible.value
                    viewModelLeftArrowVisibleValue = viewModelLeftArrowVisible != null ? viewModelLeftArrowVisible.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.leftArrowVisible.value)
                    viewModelLeftArrowVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftArrowVisibleValue);
                // The higher bits set here only record which branch was taken, and they go into
                // the local copy of the mask.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelLeftArrowVisibleValueUnboxed) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.leftArrowVisible.value ? View.VISIBLE : View.INVISIBLE
                    viewModelLeftArrowVisibleVISIBLEViewINVISIBLE = ((viewModelLeftArrowVisibleValueUnboxed) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // isMetric and temperature share one block because the displayed text needs both.
            // Temperature 180 with isMetric true gives currentTemperature "180°" and
            // temperatureString "180°C". With isMetric false or null, the letter is F.
            if ((dirtyFlags & 0xc44L) != 0) {

                    // read viewModel.isMetric
                    viewModelIsMetric = null;
                    // viewModel.temperature
                    viewModelTemperature = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // Both LiveData objects come from the same model read, so slots 2 and 6 always
                // refer to one view model.
                if (viewModelJavaLangObjectNull) {


                    viewModelIsMetric = viewModel.isMetric();
                    viewModelTemperature = viewModel.getTemperature();
                }
                updateLiveDataRegistration(2, viewModelIsMetric);
                updateLiveDataRegistration(6, viewModelTemperature);


                    // read viewModel.isMetric.value
                    viewModelIsMetricValue = viewModelIsMetric != null ? viewModelIsMetric.getValue() : null;
                    // read viewModel.temperature.value
                    viewModelTemperatureValue = viewModelTemperature != null ? viewModelTemperature.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isMetric.value)
                    viewModelIsMetricGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsMetricValue);
                if((dirtyFlags & 0xc44L) != 0) {
                    if(viewModelIsMetricGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.isMetric.value ? "C" : "F"
                    isMetricCViewFString = (viewModelIsMetricGetValue) ? ("C") : ("F");
                    // read (viewModel.temperature.value) + ("\u00b0")
                    currentTemperature = (viewModelTemperatureValue) + ("\u00b0");


                    // read ((viewModel.temperature.value) + ("\u00b0")) + (isMetric ? "C" : "F")
                    temperatureString = currentTemperature + isMetricCViewFString;
                // The picker's int is recomputed only when temperature, the view model or a full
                // rebind is dirty; a null temperature unboxes to 0.
                if ((dirtyFlags & 0xc40L) != 0) {

                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.temperature.value)
                        viewModelTemperatureInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemperatureValue);
                }
            }
            // The button title is an int taken from the rareness model. It stays 0 when either the
            // LiveData or its value is null.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read viewModel.rarenessButtonUiModel
                    viewModelRarenessButtonUiModel = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                // Slot 3 is registered with null when no model is set, which stops observing any
                // earlier rareness LiveData.
                if (viewModelJavaLangObjectNull) {


                    viewModelRarenessButtonUiModel = viewModel.getRarenessButtonUiModel();
                }
                updateLiveDataRegistration(3, viewModelRarenessButtonUiModel);


                    // read viewModel.rarenessButtonUiModel.value
                    viewModelRarenessButtonUiModelValue = viewModelRarenessButtonUiModel != null ? viewModelRarenessButtonUiModel.getValue() : null;
                    // viewModel.rarenessButtonUiModel.value != null
                    viewModelRarenessButtonUiModelValueJavaLangObjectNull = (viewModelRarenessButtonUiModelValue) != (null);
                if (viewModelRarenessButtonUiModelValueJavaLangObjectNull) {


                    viewModelRarenessButtonUiModelTitle = viewModelRarenessButtonUiModelValue.getTitle();
                }
            }
            // The right arrow uses INVISIBLE rather than GONE, so a hidden arrow still holds its
            // place in the layout; a null value counts as false.
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read viewModel.rightArrowVisible
                    viewModelRightArrowVisible = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelRightArrowVisible = viewModel.getRightArrowVisible();
                }
                updateLiveDataRegistration(4, viewModelRightArrowVisible);


                    // read viewModel.rightArrowVisible.value
                    viewModelRightArrowVisibleValue = viewModelRightArrowVisible != null ? viewModelRightArrowVisible.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.rightArrowVisible.value)
                    viewModelRightArrowVisibleValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightArrowVisibleValue);
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelRightArrowVisibleValueUnboxed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read viewModel.rightArrowVisible.value ? View.VISIBLE : View.INVISIBLE
                    viewModelRightArrowVisibleValueVISIBLEViewINVISIBLE = ((viewModelRightArrowVisibleValueUnboxed) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // The flip icon drawable is resolved from the icon view's own context. The checked
            // icon is chosen only when notifyToFlipChecked is true, so null counts as unchecked.
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read viewModel.notifyToFlipChecked
                    viewModelNotifyToFlipChecked = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelNotifyToFlipChecked = viewModel.getNotifyToFlipChecked();
                }
                updateLiveDataRegistration(5, viewModelNotifyToFlipChecked);


                    // read viewModel.notifyToFlipChecked.value
                    viewModelNotifyToFlipCheckedValue = viewModelNotifyToFlipChecked != null ? viewModelNotifyToFlipChecked.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.notifyToFlipChecked.value)
                    viewModelNotifyToFlipCheckedValueUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNotifyToFlipCheckedValue);
                if((dirtyFlags & 0xc20L) != 0) {
                    if(viewModelNotifyToFlipCheckedValueUnboxed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read androidx.appcompat.content.res.AppCompatResources.getDrawable(notifyFlipIv.getContext(), viewModelNotifyToFlipCheckedValueUnboxed ? R.drawable.ic_circled_check : R.drawable.ic_circled_uncheck)
                    viewModelNotifyToFlipCheckedViewNotifyFlipIvAndroidxAppco = androidx.appcompat.content.res.AppCompatResources.getDrawable(notifyFlipIv.getContext(), viewModelNotifyToFlipCheckedValueUnboxed ? R.drawable.ic_circled_check : R.drawable.ic_circled_uncheck);
            }
            // Line text interval for the picker; a missing model or null value unboxes to 0.
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read viewModel.lineTextInterval
                    viewModelLineTextInterval = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelLineTextInterval = viewModel.getLineTextInterval();
                }
                updateLiveDataRegistration(7, viewModelLineTextInterval);


                    // read viewModel.lineTextInterval.value
                    viewModelLineTextIntervalGetValue = viewModelLineTextInterval != null ? viewModelLineTextInterval.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.lineTextInterval.value)
                    viewModelLineTextIntervalValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLineTextIntervalGetValue);
            }
            // maxTemperature and minTemperature each have their own block, so a change to one does
            // not re-read the other.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read viewModel.maxTemperature
                    viewModelMaxTemperature = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMaxTemperature = viewModel.getMaxTemperature();
                }
                updateLiveDataRegistration(8, viewModelMaxTemperature);


                    // read viewModel.maxTemperature.value
                    viewModelMaxTemperatureGetValue = viewModelMaxTemperature != null ? viewModelMaxTemperature.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.maxTemperature.value)
                    viewModelMaxTemperatureValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMaxTemperatureGetValue);
            }
            // Slot 9 follows the same pattern; a null minimum unboxes to 0.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read viewModel.minTemperature
                    viewModelMinTemperature = null;
                    // viewModel != null
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelMinTemperature = viewModel.getMinTemperature();
                }
                updateLiveDataRegistration(9, viewModelMinTemperature);


                    // read viewModel.minTemperature.value
                    viewModelMinTemperatureGetValue = viewModelMinTemperature != null ? viewModelMinTemperature.getValue() : null;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.minTemperature.value)
                    viewModelMinTemperatureValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMinTemperatureGetValue);
            }
        }

            // The second half writes to the views, each write guarded by the same mask that
            // computed its value, so a skipped block never pushes a default over a view.
            if ((dirtyFlags & 0xc01L) != 0) {

                this.assistedCooking1Btn.setEnabled(viewModelMainButtonEnabledValueUnboxed);
            }
            // Listeners are attached only on a full rebind, bit 0x800, which setViewModel never
            // sets. Each one reads mViewModel when clicked, so a model swapped in later is still
            // the one used.
            if ((dirtyFlags & 0x800L) != 0) {

                this.assistedCooking1Btn.setOnClickListener(mCallback146);
                this.notifyFlipIv.setOnClickListener(mCallback144);
                this.notifyFlipTv.setOnClickListener(mCallback145);
                this.temperatureLeftArrow.setOnClickListener(mCallback142);
                // Attaches the inverse listener, so changes made on the picker flow back into
                // viewModel.temperature.
                this.temperaturePicker.setInverseBindingChangeListener(temperaturePickertemperatureAttrChanged);
                this.temperatureRightArrow.setOnClickListener(mCallback141);
                this.unitSettingsTv.setOnClickListener(mCallback143);
            }
            if ((dirtyFlags & 0xc08L) != 0) {

                // The title is passed as an int, so TextView treats it as a string resource id.
                this.assistedCooking1Btn.setText(viewModelRarenessButtonUiModelTitle);
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageDrawable(this.notifyFlipIv, viewModelNotifyToFlipCheckedViewNotifyFlipIvAndroidxAppco);
            }
            if ((dirtyFlags & 0xc02L) != 0) {

                // VISIBLE or INVISIBLE, as computed in the 0xc02 block.
                this.temperatureLeftArrow.setVisibility(viewModelLeftArrowVisibleVISIBLEViewINVISIBLE);
            }
            if ((dirtyFlags & 0xc80L) != 0) {

                // Interval, maximum and minimum are set before the temperature within one pass, so
                // on a full rebind the picker has its range before it receives a value.
                this.temperaturePicker.setLineTextInterval(viewModelLineTextIntervalValue);
            }
            if ((dirtyFlags & 0xd00L) != 0) {

                this.temperaturePicker.setMaxTemperature(viewModelMaxTemperatureValue);
            }
            if ((dirtyFlags & 0xe00L) != 0) {

                this.temperaturePicker.setMinTemperature(viewModelMinTemperatureValue);
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                // Receives 0 when the model or its temperature is null.
                this.temperaturePicker.setTemperature(viewModelTemperatureInt);
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                // VISIBLE or INVISIBLE, as computed in the 0xc10 block.
                this.temperatureRightArrow.setVisibility(viewModelRightArrowVisibleValueVISIBLEViewINVISIBLE);
            }
            if ((dirtyFlags & 0xc44L) != 0) {

                // Uses the library's TextViewBindingAdapter.setText, which skips the write when
                // the text has not changed.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temperatureValueTv, temperatureString);
            }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Dispatches by the callback id fixed in the constructor. Every case reads mViewModel at
        // click time and does nothing if it is null.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 1 belongs to temperatureRightArrow, wired with mCallback141.
                    viewModel.onTemperatureRightArrowClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 2 belongs to temperatureLeftArrow, wired with mCallback142.
                    viewModel.onTemperatureLeftArrowClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 3 belongs to unitSettingsTv.
                    viewModel.onSettingsClicked();
                }
                break;
            }
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Ids 4 and 5, the flip icon and its label, both call onNotifyToFlipClicked,
                    // so tapping either one runs the same action.
                    viewModel.onNotifyToFlipClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onNotifyToFlipClicked();
                }
                break;
            }
            case 6: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.dynamicthermometer.precook.model.SelectTemperatureViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Id 6 is the main button, whose enabled state and title come from
                    // mainButtonEnabled and rarenessButtonUiModel.
                    viewModel.onMainBtnClick();
                }
                break;
            }
        }
    }

}
