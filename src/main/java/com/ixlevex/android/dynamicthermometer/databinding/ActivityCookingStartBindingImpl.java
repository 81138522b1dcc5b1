/*
 * Binds the cooking start screen to a CookingViewModel and a BatteryWidgetViewModel, driving three
 * included child bindings (toolbar, multi-unit cooking list, battery status) alongside a pager and
 * page indicator. Setters and LiveData change callbacks only OR bits into mDirtyFlags under the
 * object lock and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads just the view-model properties whose bits are set, pushes the results into the child
 * bindings and then flushes each child. invalidateAll, hasPendingBindings and setLifecycleOwner
 * fan out to the three children so parent and includes stay in step.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityCookingStartBindingImpl extends ActivityCookingStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Size 6 matches the array mapBindings fills: slot 0 is the root, slots 1 to 3 are the
        // includes listed here in name order, and slots 4 and 5 are the views registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"view_tool_bar", "dev_thermo_multi_units_cooking_list_view", "view_device_battery_status"},
                new int[]{1, 2, 3},
                new int[]{R.layout.view_tool_bar, R.layout.dev_thermo_multi_units_cooking_list_view, R.layout.view_device_battery_status});
        // Views with ids that get no bound values but are exposed as fields: the pager lands in
        // slot 4 and the page indicator in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cook_fragment_pager, 4);
        sViewsWithIds.put(R.id.page_indicator, 5);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCookingStartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityCookingStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of locally observed slots, matching onFieldChange cases 0 to 4; each
        // cast indexes the slot layout from the static block, so reordering the layout means
        // changing both.
        super(bindingComponent, root, 5
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                , (DevThermoMultiUnitsCookingListViewBinding) bindings[2]
                , (ViewDeviceBatteryStatusBinding) bindings[3]
                , (ViewToolBarBinding) bindings[1]
                , (com.rd.PageIndicatorView) bindings[5]
        );
        // Ties each include to this binding so its changes and pending state are driven from here.
        setContainedBinding(this.devMultiUnitsCookingList);
        setContainedBinding(this.deviceStatusLayout);
        setContainedBinding(this.includeViewToolBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass pushes every value, including the constant
        // toolbar alpha.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 0x80 is enough: every mask tested in executeBindings contains it, so
            // each branch runs on the next pass.
            mDirtyFlags = 0x80L;
        }
        // Children keep their own dirty state, so they must be invalidated separately.
        includeViewToolBar.invalidateAll();
        devMultiUnitsCookingList.invalidateAll();
        deviceStatusLayout.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding or any include still has unapplied changes; the flag is read under the
     * same lock the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeViewToolBar.hasPendingBindings()) {
            return true;
        }
        if (devMultiUnitsCookingList.hasPendingBindings()) {
            return true;
        }
        if (deviceStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable by id to its typed setter; an unknown id returns false, and a wrong
        // object type for a known id fails in the cast.
        if (8257545 == variableId) {
            setCookingViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel) variable);
        } else if (8257537 == variableId) {
            setBatteryWidgetViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x20 makes the next pass re-read both of the model's LiveData and re-pass it to the
     * includes; subscription to those LiveData happens in executeBindings, not here.
     */
    public void setCookingViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel CookingViewModel) {
        this.mCookingViewModel = CookingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8257545);
        super.requestRebind();
    }

    public void setBatteryWidgetViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel BatteryWidgetViewModel) {
        this.mBatteryWidgetViewModel = BatteryWidgetViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }

    /**
     * LiveData observation by bindings needs a lifecycle owner, so it is forwarded to each include
     * too, or their LiveData-driven values would not update.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includeViewToolBar.setLifecycleOwner(lifecycleOwner);
        this.devMultiUnitsCookingList.setLifecycleOwner(lifecycleOwner);
        this.deviceStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots 0 to 2 are the includes and slots 3 and 4 are the LiveData registered in
     * executeBindings; returning true means a bit was set and a rebind is due.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDevMultiUnitsCookingList((DevThermoMultiUnitsCookingListViewBinding) object, fieldId);
            case 1:
                return onChangeIncludeViewToolBar((ViewToolBarBinding) object, fieldId);
            case 2:
                return onChangeDeviceStatusLayout((ViewDeviceBatteryStatusBinding) object, fieldId);
            case 3:
                return onChangeCookingViewModelDevCookingListVisible((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4:
                return onChangeCookingViewModelThermometerToolBarUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, a change of the whole observed object, marks the binding dirty; other ids
     * return false.
     */
    private boolean onChangeDevMultiUnitsCookingList(DevThermoMultiUnitsCookingListViewBinding DevMultiUnitsCookingList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeViewToolBar(ViewToolBarBinding IncludeViewToolBar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeviceStatusLayout(ViewDeviceBatteryStatusBinding DeviceStatusLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCookingViewModelDevCookingListVisible(androidx.lifecycle.MutableLiveData<java.lang.Integer> CookingViewModelDevCookingListVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCookingViewModelThermometerToolBarUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> CookingViewModelThermometerToolBarUiModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits: 0x1, 0x2, 0x4 includes, 0x8 list-visibility LiveData, 0x10 toolbar UI model LiveData,
     * 0x20 cooking model, 0x40 battery model, 0x80 full invalidation. Clearing under the lock
     * means a change arriving mid-pass sets fresh bits and schedules another pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int cookingViewModelDevCookingListVisibleGetValueInt = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> cookingViewModelDevCookingListVisible = null;
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel cookingViewModel = mCookingViewModel;
        com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel batteryWidgetViewModel = mBatteryWidgetViewModel;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel cookingViewModelThermometerToolBarUiModelGetValue = null;
        java.lang.Integer cookingViewModelDevCookingListVisibleGetValueJavaLangObjectNull = null;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> cookingViewModelThermometerToolBarUiModel = null;

        // 0xb8 is 0x80, 0x20, 0x10 and 0x8: a new view model forces both reads because the
        // LiveData objects themselves may differ.
        if ((dirtyFlags & 0xb8L) != 0) {


            if ((dirtyFlags & 0xa8L) != 0) {

                // read cookingViewModel.devCookingListVisible
                cookingViewModelDevCookingListVisible = (cookingViewModel != null) ? cookingViewModel.getDevCookingListVisible() : null;
                // Moves slot 3's observer onto the current LiveData, or none when it is null, so
                // later value changes return as onFieldChange case 3.
                updateLiveDataRegistration(3, cookingViewModelDevCookingListVisible);


                // read ViewDataBinding.safeUnbox(cookingViewModel.devCookingListVisible.getValue())
                cookingViewModelDevCookingListVisibleGetValueJavaLangObjectNull = (cookingViewModelDevCookingListVisible != null) ? cookingViewModelDevCookingListVisible.getValue() : null;

                // Example: with no view model or a null value, safeUnbox yields 0, which is
                // View.VISIBLE, so the list is shown.
                cookingViewModelDevCookingListVisibleGetValueInt = ViewDataBinding.safeUnbox(cookingViewModelDevCookingListVisibleGetValueJavaLangObjectNull);
            }
            if ((dirtyFlags & 0xb0L) != 0) {


                // read cookingViewModel.thermometerToolBarUiModel
                cookingViewModelThermometerToolBarUiModel = (cookingViewModel != null) ? cookingViewModel.getThermometerToolBarUiModel() : null;
                // Observed in slot 4; a null UI model value is passed to the toolbar unchanged.
                updateLiveDataRegistration(4, cookingViewModelThermometerToolBarUiModel);


                // read cookingViewModel.thermometerToolBarUiModel.getValue()
                cookingViewModelThermometerToolBarUiModelGetValue = (cookingViewModelThermometerToolBarUiModel != null) ? cookingViewModelThermometerToolBarUiModel.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            this.devMultiUnitsCookingList.getRoot().setVisibility(cookingViewModelDevCookingListVisibleGetValueInt);
        }
        // 0xa0: only a new cooking model or full invalidation hands it to the list and, as click
        // handler, to the toolbar.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.devMultiUnitsCookingList.setCookingViewModel(cookingViewModel);
            this.includeViewToolBar.setThermometerToolBarClickHandler(cookingViewModel);
        }
        // 0xc0: the battery model reaches only the battery status include.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.deviceStatusLayout.setBatteryWidgetViewModel(batteryWidgetViewModel);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            this.includeViewToolBar.setContentAlpha(1.0f);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            this.includeViewToolBar.setThermometerToolBarUiModel(cookingViewModelThermometerToolBarUiModelGetValue);
        }
        // Each child runs its own pending bindings after receiving the new values, so the whole
        // screen updates in this pass.
        executeBindingsOn(includeViewToolBar);
        executeBindingsOn(devMultiUnitsCookingList);
        executeBindingsOn(deviceStatusLayout);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
