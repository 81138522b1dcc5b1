/*
 * Connects the mock thermometer views to a MockThermometerViewModel through one dirty-flag word.
 * Nine LiveData values of the model are observed as local fields 0 to 8, and a change in one makes
 * onFieldChange set that field's bit. setMockViewModel sets bit 0x200 for a new model, and
 * invalidateAll sets 0x400 for the constant bindings. executeBindings then takes and clears the
 * flags and re-reads only the LiveData whose bit is covered. It re-registers those observers and
 * writes the values into the matching switches, seek bars and text fields. The flag mapping
 * comment at the end gives the meaning of each bit.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityMockThermometerBindingImpl extends ActivityMockThermometerBinding {

    /**
     * No included layouts, so no nested bindings are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots 14 to 22 in the
     * bindings array, so mapBindings can find them by id; slot 0 is the root and the remaining
     * slots come from the view tags the constructor later clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.internal_temp_label, 14);
        sViewsWithIds.put(R.id.ambient_temp_label, 15);
        sViewsWithIds.put(R.id.target_temp_label, 16);
        sViewsWithIds.put(R.id.save_thermo_btn, 17);
        sViewsWithIds.put(R.id.expert_mode_section_title, 18);
        sViewsWithIds.put(R.id.expert_mode_section_line, 19);
        sViewsWithIds.put(R.id.computed_internal_temp_label, 20);
        sViewsWithIds.put(R.id.computed_ambient_temp_label, 21);
        sViewsWithIds.put(R.id.save_expert_mode_btn, 22);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Collects 23 views from the tree into one array indexed by slot and hands it to the private
     * constructor.
     */
    public ActivityMockThermometerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to its view type, listed in the parent constructor's parameter order;
     * moving one cast would put a view into the wrong field.
     */
    private ActivityMockThermometerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of LiveData sources this binding may observe, matching the ids 0 to 8
        // used by updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (android.widget.Switch) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[12]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.Switch) bindings[5]
            , (android.view.View) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.SeekBar) bindings[10]
            , (android.widget.Button) bindings[22]
            , (android.widget.Button) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[3]
            , (android.widget.Switch) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.Switch) bindings[1]
            );
        // Clears the tags mapBindings used to locate these views, so they do not stay on the views
        // after binding.
        this.addExpertModeEntities.setTag(null);
        this.computedAmbientTemperature.setTag(null);
        this.computedInternalTemperature.setTag(null);
        this.dockBatterySeekbar.setTag(null);
        this.dockConnectedSwitch.setTag(null);
        // The root ScrollView has no public field and is kept privately so its tag can be cleared
        // too.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.probeBatterySeekbar.setTag(null);
        this.thermometerAmbientTemperature.setTag(null);
        this.thermometerConnectedSwitch.setTag(null);
        this.thermometerInternalTemperature.setTag(null);
        this.thermometerTargetTemperature.setTag(null);
        this.tvDockBattery.setTag(null);
        this.tvProbeBattery.setTag(null);
        this.unsubscribeSdkSwitch.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first full pass: bit 0x400 is part of every mask tested in
        // executeBindings, so each bound view is written once even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means executeBindings has not yet consumed a recorded change.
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
        // 8257552 is the generated variable id of mockViewModel
        if (8257552 == variableId) {
            setMockViewModel((com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMockViewModel(@Nullable com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerViewModel MockViewModel) {
        // Bit 0x200 is in the mask of every LiveData block, so the next pass re-reads all nine
        // values from the new model and moves the observers to its LiveData objects. With a null
        // model those values fall back to null, false or 0.
        this.mMockViewModel = MockViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // Tells property-change listeners on this binding that the model was replaced, before the
        // rebind is requested.
        notifyPropertyChanged(8257552);
        // Only schedules the pass; the views change when executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMockViewModelLatestComputedInternalTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeMockViewModelProbeConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeMockViewModelLatestComputedAmbientTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeMockViewModelProbeBatteryLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeMockViewModelInternalTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeMockViewModelTargetTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMockViewModelAmbientTemperature((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeMockViewModelDockConnected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeMockViewModelDockBatteryLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMockViewModelLatestComputedInternalTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> MockViewModelLatestComputedInternalTemperature, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id returns false and leaves the views
        // untouched. Each handler below follows the same pattern with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelProbeConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MockViewModelProbeConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelLatestComputedAmbientTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> MockViewModelLatestComputedAmbientTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelProbeBatteryLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> MockViewModelProbeBatteryLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelInternalTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> MockViewModelInternalTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelTargetTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> MockViewModelTargetTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelAmbientTemperature(androidx.lifecycle.MutableLiveData<java.lang.String> MockViewModelAmbientTemperature, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelDockConnected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MockViewModelDockConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMockViewModelDockBatteryLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> MockViewModelDockBatteryLevel, int fieldId) {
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
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being written sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are used when the model or a LiveData is null: null text, unchecked
        // switches and progress 0.
        java.lang.String mockViewModelLatestComputedInternalTemperatureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mockViewModelLatestComputedInternalTemperature = null;
        boolean mockViewModelProbeConnectedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mockViewModelProbeConnected = null;
        java.lang.String mockViewModelLatestComputedAmbientTemperatureGetValue = null;
        com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerViewModel mockViewModel = mMockViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> mockViewModelLatestComputedAmbientTemperature = null;
        int mockViewModelProbeBatteryLevelGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mockViewModelProbeBatteryLevel = null;
        java.lang.String mockViewModelInternalTemperatureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mockViewModelInternalTemperature = null;
        java.lang.String mockViewModelTargetTemperatureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mockViewModelTargetTemperature = null;
        java.lang.String mockViewModelAmbientTemperatureGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> mockViewModelAmbientTemperature = null;
        boolean mockViewModelDockConnectedGetValue = false;
        int mockViewModelDockBatteryLevelGetValue = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> mockViewModelDockConnected = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> mockViewModelDockBatteryLevel = null;

        // 0x7ff covers all eleven flags, and each block below tests its own bit together with
        // 0x600, so a new model or invalidateAll refreshes every value. Example: if only
        // probeConnected changed, dirtyFlags is 0x2 and only the 0x602 block runs.
        if ((dirtyFlags & 0x7ffL) != 0) {


            if ((dirtyFlags & 0x601L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.latestComputedInternalTemperature
                        mockViewModelLatestComputedInternalTemperature = mockViewModel.getLatestComputedInternalTemperature();
                    }
                    // Re-registers slot 0 on the LiveData just read. A different object from a new
                    // model replaces the old observer and null removes it, so a replaced model no
                    // longer drives the views.
                    updateLiveDataRegistration(0, mockViewModelLatestComputedInternalTemperature);


                    if (mockViewModelLatestComputedInternalTemperature != null) {
                        // read MockViewModel.latestComputedInternalTemperature.getValue()
                        mockViewModelLatestComputedInternalTemperatureGetValue = mockViewModelLatestComputedInternalTemperature.getValue();
                    }
            }
            if ((dirtyFlags & 0x602L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.probeConnected
                        mockViewModelProbeConnected = mockViewModel.getProbeConnected();
                    }
                    updateLiveDataRegistration(1, mockViewModelProbeConnected);


                    if (mockViewModelProbeConnected != null) {
                        // read MockViewModel.probeConnected.getValue()
                        mockViewModelProbeConnectedGetValue = ViewDataBinding.safeUnbox(mockViewModelProbeConnected.getValue());
                    }
            }
            if ((dirtyFlags & 0x604L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.latestComputedAmbientTemperature
                        mockViewModelLatestComputedAmbientTemperature = mockViewModel.getLatestComputedAmbientTemperature();
                    }
                    updateLiveDataRegistration(2, mockViewModelLatestComputedAmbientTemperature);


                    if (mockViewModelLatestComputedAmbientTemperature != null) {
                        // read MockViewModel.latestComputedAmbientTemperature.getValue()
                        mockViewModelLatestComputedAmbientTemperatureGetValue = mockViewModelLatestComputedAmbientTemperature.getValue();
                    }
            }
            if ((dirtyFlags & 0x608L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.probeBatteryLevel
                        mockViewModelProbeBatteryLevel = mockViewModel.getProbeBatteryLevel();
                    }
                    updateLiveDataRegistration(3, mockViewModelProbeBatteryLevel);


                    if (mockViewModelProbeBatteryLevel != null) {
                        // read MockViewModel.probeBatteryLevel.getValue()
                        mockViewModelProbeBatteryLevelGetValue = ViewDataBinding.safeUnbox(mockViewModelProbeBatteryLevel.getValue());
                    }
            }
            if ((dirtyFlags & 0x610L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.internalTemperature
                        mockViewModelInternalTemperature = mockViewModel.getInternalTemperature();
                    }
                    updateLiveDataRegistration(4, mockViewModelInternalTemperature);


                    if (mockViewModelInternalTemperature != null) {
                        // read MockViewModel.internalTemperature.getValue()
                        mockViewModelInternalTemperatureGetValue = mockViewModelInternalTemperature.getValue();
                    }
            }
            if ((dirtyFlags & 0x620L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.targetTemperature
                        mockViewModelTargetTemperature = mockViewModel.getTargetTemperature();
                    }
                    updateLiveDataRegistration(5, mockViewModelTargetTemperature);


                    if (mockViewModelTargetTemperature != null) {
                        // read MockViewModel.targetTemperature.getValue()
                        mockViewModelTargetTemperatureGetValue = mockViewModelTargetTemperature.getValue();
                    }
            }
            if ((dirtyFlags & 0x640L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.ambientTemperature
                        mockViewModelAmbientTemperature = mockViewModel.getAmbientTemperature();
                    }
                    updateLiveDataRegistration(6, mockViewModelAmbientTemperature);


                    if (mockViewModelAmbientTemperature != null) {
                        // read MockViewModel.ambientTemperature.getValue()
                        mockViewModelAmbientTemperatureGetValue = mockViewModelAmbientTemperature.getValue();
                    }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.dockConnected
                        mockViewModelDockConnected = mockViewModel.getDockConnected();
                    }
                    updateLiveDataRegistration(7, mockViewModelDockConnected);


                    if (mockViewModelDockConnected != null) {
                        // read MockViewModel.dockConnected.getValue()
                        mockViewModelDockConnectedGetValue = ViewDataBinding.safeUnbox(mockViewModelDockConnected.getValue());
                    }
            }
            if ((dirtyFlags & 0x700L) != 0) {

                    if (mockViewModel != null) {
                        // read MockViewModel.dockBatteryLevel
                        mockViewModelDockBatteryLevel = mockViewModel.getDockBatteryLevel();
                    }
                    updateLiveDataRegistration(8, mockViewModelDockBatteryLevel);


                    if (mockViewModelDockBatteryLevel != null) {
                        // read MockViewModel.dockBatteryLevel.getValue()
                        mockViewModelDockBatteryLevelGetValue = ViewDataBinding.safeUnbox(mockViewModelDockBatteryLevel.getValue());
                    }
            }
        }
        // Constant bindings run only after invalidateAll. They reset the expert-mode switch to
        // unchecked and format both battery labels from their string resources with the value 0.
        // The level bits 0x8 and 0x100 do not rewrite these labels.
        if ((dirtyFlags & 0x400L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.addExpertModeEntities, false);
            TextViewBindingAdapter.setText(this.tvDockBattery, String.format(this.tvDockBattery.getResources().getString(R.string.mock_dock_battery), Integer.valueOf(0)));
            TextViewBindingAdapter.setText(this.tvProbeBattery, String.format(this.tvProbeBattery.getResources().getString(R.string.mock_probe_battery), Integer.valueOf(0)));
        }
        // Each write block uses the same mask as the read block that produced its value, so a
        // value is pushed only when it was re-read in this pass.
        if ((dirtyFlags & 0x604L) != 0) {

            // A null string from a missing model leaves the computed field empty.
            TextViewBindingAdapter.setText(this.computedAmbientTemperature, mockViewModelLatestComputedAmbientTemperatureGetValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(this.computedInternalTemperature, mockViewModelLatestComputedInternalTemperatureGetValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            SeekBarBindingAdapter.setProgress(this.dockBatterySeekbar, mockViewModelDockBatteryLevelGetValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.dockConnectedSwitch, mockViewModelDockConnectedGetValue);
            // unsubscribeSdkSwitch takes the dock connection value as well, so it is reset
            // whenever dockConnected changes or the model is replaced.
            CompoundButtonBindingAdapter.setChecked(this.unsubscribeSdkSwitch, mockViewModelDockConnectedGetValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            SeekBarBindingAdapter.setProgress(this.probeBatterySeekbar, mockViewModelProbeBatteryLevelGetValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            // Whenever ambientTemperature changes, the model's text overwrites whatever is in this
            // editable field.
            TextViewBindingAdapter.setText(this.thermometerAmbientTemperature, mockViewModelAmbientTemperatureGetValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.thermometerConnectedSwitch, mockViewModelProbeConnectedGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(this.thermometerInternalTemperature, mockViewModelInternalTemperatureGetValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(this.thermometerTargetTemperature, mockViewModelTargetTemperatureGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mockViewModel.latestComputedInternalTemperature
        flag 1 (0x2L): mockViewModel.probeConnected
        flag 2 (0x4L): mockViewModel.latestComputedAmbientTemperature
        flag 3 (0x8L): mockViewModel.probeBatteryLevel
        flag 4 (0x10L): mockViewModel.internalTemperature
        flag 5 (0x20L): mockViewModel.targetTemperature
        flag 6 (0x40L): mockViewModel.ambientTemperature
        flag 7 (0x80L): mockViewModel.dockConnected
        flag 8 (0x100L): mockViewModel.dockBatteryLevel
        flag 9 (0x200L): mockViewModel
        flag 10 (0x400L): constant bindings, set by invalidateAll
    flag mapping end*/
}
