/*
 * Wires the pre-cook screen's root layout to a tool-bar include, a battery-status include and a
 * nav host container, and pushes values from two view models into those includes. Setters and
 * LiveData change callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then snapshots and clears the flags, reads the LiveData values the set bits call for and passes
 * them to the includes, then runs the includes' own pending bindings. Bit 0x40 means everything,
 * 0x20 and 0x10 the two view models, 0x4 and 0x8 the two LiveData, 0x1 and 0x2 the includes.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityPreCookBindingImpl extends ActivityPreCookBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds two includes that the mapping puts in slots 1 and 2, giving four
        // slots with the nav host at 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_tool_bar", "view_device_battery_status"},
            new int[] {1, 2},
            new int[] {R.layout.view_tool_bar,
                R.layout.view_device_battery_status});
        sViewsWithIds = new android.util.SparseIntArray();
        // The nav host has an id rather than a binding tag, so it is found by this id and stored
        // in slot 3.
        sViewsWithIds.put(R.id.nav_host_fragment, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPreCookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPreCookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observable slots handled in onFieldChange: the two
        // includes and the two LiveData properties.
        super(bindingComponent, root, 4
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewDeviceBatteryStatusBinding) bindings[2]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewToolBarBinding) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            );
        // Registering the includes as contained bindings ties them to this binding so their
        // changes and rebinds are driven from here.
        setContainedBinding(this.deviceStatusLayout);
        setContainedBinding(this.includeViewToolBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing 0x40 replaces the all-ones start value, and every
                // mask in executeBindings contains 0x40, so the next pass rewrites all bound
                // values.
                mDirtyFlags = 0x40L;
        }
        // The includes are invalidated too, since their own flags decide what they redraw when
        // executeBindingsOn runs them.
        includeViewToolBar.invalidateAll();
        deviceStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, so callers waiting for a settled UI also wait for
        // the tool bar and battery views.
        if (includeViewToolBar.hasPendingBindings()) {
            return true;
        }
        if (deviceStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two ids are accepted, one per view model; the return value reports whether the id
        // matched.
        if (8257537 == variableId) {
            setBatteryWidgetViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel) variable);
        }
        else if (8257555 == variableId) {
            setPreCookViewModel((com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBatteryWidgetViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel BatteryWidgetViewModel) {
        this.mBatteryWidgetViewModel = BatteryWidgetViewModel;
        synchronized(this) {
            // 0x10 is tested only by the 0x50 mask, so a new battery view model re-sends just the
            // battery include's variable.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }
    public void setPreCookViewModel(@Nullable com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel PreCookViewModel) {
        this.mPreCookViewModel = PreCookViewModel;
        synchronized(this) {
            // 0x20 is in every pre-cook mask (0x6c, 0x64, 0x60, 0x68), so a new pre-cook view
            // model rereads both LiveData and resets the click handler.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8257555);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so any LiveData they observe follows this screen's
        // lifecycle.
        includeViewToolBar.setLifecycleOwner(lifecycleOwner);
        deviceStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the local field ids: 0 and 1 for the includes, 2 and 3 for the
        // LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceStatusLayout((com.ixlevex.android.dynamicthermometer.databinding.ViewDeviceBatteryStatusBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewToolBar((com.ixlevex.android.dynamicthermometer.databinding.ViewToolBarBinding) object, fieldId);
            case 2 :
                return onChangePreCookViewModelToolBarContentAlpha((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 3 :
                return onChangePreCookViewModelThermometerToolBarUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceStatusLayout(ViewDeviceBatteryStatusBinding DeviceStatusLayout, int fieldId) {
        // Only fieldId 0, a change of the whole object, marks the binding dirty; other field ids
        // return false and trigger nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeViewToolBar(ViewToolBarBinding IncludeViewToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreCookViewModelToolBarContentAlpha(androidx.lifecycle.MutableLiveData<java.lang.Float> PreCookViewModelToolBarContentAlpha, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in the 0x64 mask, so an alpha change recomputes only the content
                    // alpha, not the ui model.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePreCookViewModelThermometerToolBarUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> PreCookViewModelThermometerToolBarUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is in the 0x68 mask, so a ui-model change re-reads and re-sends only
                    // that value.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a change arriving during the pass
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float javaLangObjectNullSafeUnboxaPreCookViewModelToolBarContentAlphaGetValue = 0f;
        com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel batteryWidgetViewModel = mBatteryWidgetViewModel;
        com.ixlevex.android.dynamicthermometer.precook.model.PreCookViewModel preCookViewModel = mPreCookViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Float> preCookViewModelToolBarContentAlpha = null;
        java.lang.Float javaLangObjectNullSafeUnboxaPreCookViewModelToolBarContentAlphaGetValue1 = 0f;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel preCookViewModelThermometerToolBarUiModelGetValue = null;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> preCookViewModelThermometerToolBarUiModel = null;

        if ((dirtyFlags & 0x6cL) != 0) {


            // Example: after only the alpha LiveData changes, flags are 0x4; 0x4 & 0x64 is
            // non-zero while 0x4 & 0x68 is zero, so only this block runs.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (preCookViewModel != null) {
                        // read preCookViewModel.toolBarContentAlpha
                        preCookViewModelToolBarContentAlpha = preCookViewModel.getToolBarContentAlpha();
                    }
                    // Registration runs even when the value is null, so slot 2 moves its observer
                    // to the current LiveData or drops the old one.
                    updateLiveDataRegistration(2, preCookViewModelToolBarContentAlpha);


                    // safeUnbox below turns a null Float into 0f, so a missing view model or empty
                    // LiveData gives alpha 0.
                    if (preCookViewModelToolBarContentAlpha != null) {
                        // read preCookViewModel.toolBarContentAlpha.getValue()
                        javaLangObjectNullSafeUnboxaPreCookViewModelToolBarContentAlphaGetValue1 = preCookViewModelToolBarContentAlpha.getValue();
                    }
                // read androidx.databinding.ViewDataBinding.safeUnbox(preCookViewModel.toolBarContentAlpha.getValue())
                javaLangObjectNullSafeUnboxaPreCookViewModelToolBarContentAlphaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(javaLangObjectNullSafeUnboxaPreCookViewModelToolBarContentAlphaGetValue1);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (preCookViewModel != null) {
                        // read preCookViewModel.thermometerToolBarUiModel
                        preCookViewModelThermometerToolBarUiModel = preCookViewModel.getThermometerToolBarUiModel();
                    }
                    // Same as slot 2, for the ui-model LiveData in slot 3; with a null view model
                    // the include receives null.
                    updateLiveDataRegistration(3, preCookViewModelThermometerToolBarUiModel);


                    if (preCookViewModelThermometerToolBarUiModel != null) {
                        // read preCookViewModel.thermometerToolBarUiModel.getValue()
                        preCookViewModelThermometerToolBarUiModelGetValue = preCookViewModelThermometerToolBarUiModel.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.deviceStatusLayout.setBatteryWidgetViewModel(batteryWidgetViewModel);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.includeViewToolBar.setContentAlpha(javaLangObjectNullSafeUnboxaPreCookViewModelToolBarContentAlphaGetValue);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The view model itself is passed as the tool bar's click handler, only when the view
            // model reference changes or on a full rebind.
            this.includeViewToolBar.setThermometerToolBarClickHandler(preCookViewModel);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.includeViewToolBar.setThermometerToolBarUiModel(preCookViewModelThermometerToolBarUiModelGetValue);
        }
        // The includes run their bindings after receiving the new values, so they draw with what
        // was just set.
        executeBindingsOn(includeViewToolBar);
        executeBindingsOn(deviceStatusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
