/*
 * Binds the post-cook activity layout. It maps the inflated views into slots: the root layout, the
 * two included layouts and the fragment container. It tracks changed inputs as bits in
 * mDirtyFlags. On each rebind it reads only the view-model data whose bits are set and pushes that
 * data into the included tool bar and battery status bindings. Setters and LiveData callbacks set
 * bits under the instance lock and request a rebind; executeBindings takes and clears the bits
 * under the same lock. Bit 0x20 from invalidateAll is part of every mask, so it forces a full
 * pass.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class ActivityPostCookBindingImpl extends ActivityPostCookBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four view slots: slot 0 is the root layout holding both includes, which land in slots 1
        // and 2; slot 3 is filled by view id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"view_tool_bar", "view_device_battery_status"},
            new int[] {1, 2},
            new int[] {R.layout.view_tool_bar,
                R.layout.view_device_battery_status});
        sViewsWithIds = new android.util.SparseIntArray();
        // The fragment container has an id but no bound expression, so it is located by id into
        // slot 3, which the private constructor casts to FrameLayout.
        sViewsWithIds.put(R.id.post_cook_fragment_container, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPostCookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns a four-element array in the slot order set
        // up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPostCookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 and 1 for the two included bindings and 2 for the tool bar ui
        // model LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewDeviceBatteryStatusBinding) bindings[2]
            , (com.ixlevex.android.dynamicthermometer.databinding.ViewToolBarBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Marks the included bindings as contained, so their rebind requests are routed through
        // this binding.
        setContainedBinding(this.deviceStatusLayout);
        setContainedBinding(this.includeViewToolBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last so the first pass sees every field assigned; it also replaces the all-ones
        // initial flags with just 0x20, which still enables every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so they are invalidated as well; otherwise a
        // full refresh here would leave their own expressions stale.
        includeViewToolBar.invalidateAll();
        deviceStatusLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own bits first, then each included binding, because executeBindings runs
        // their passes too.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeViewToolBar.hasPendingBindings()) {
            return true;
        }
        if (deviceStatusLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its setter; any other id returns false, so the caller learns this
     * layout has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257537 == variableId) {
            setBatteryWidgetViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel) variable);
        }
        else if (8257551 == variableId) {
            setPostCookViewModel((com.ixlevex.android.dynamicthermometer.postcook.model.PostCookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostCookViewModel(@Nullable com.ixlevex.android.dynamicthermometer.postcook.model.PostCookViewModel PostCookViewModel) {
        this.mPostCookViewModel = PostCookViewModel;
        synchronized(this) {
            // Bit 0x10 falls in masks 0x34 and 0x30, so the next pass re-reads the tool bar ui
            // model and re-sends the click handler.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8257551);
        // The property notification goes out first and the view update follows on the scheduled
        // rebind.
        super.requestRebind();
    }
    @Override
    public void setBatteryWidgetViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel BatteryWidgetViewModel) {
        this.mBatteryWidgetViewModel = BatteryWidgetViewModel;
        synchronized(this) {
            // Bit 0x8 falls only in mask 0x28, so only the battery status include is updated.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed inside the included layouts uses the same lifecycle as
        // this binding.
        includeViewToolBar.setLifecycleOwner(lifecycleOwner);
        deviceStatusLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given when the observable was registered; returning true has
        // the library schedule a rebind, while false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeDeviceStatusLayout((com.ixlevex.android.dynamicthermometer.databinding.ViewDeviceBatteryStatusBinding) object, fieldId);
            case 1 :
                return onChangeIncludeViewToolBar((com.ixlevex.android.dynamicthermometer.databinding.ViewToolBarBinding) object, fieldId);
            case 2 :
                return onChangePostCookViewModelThermometerToolBarUiModel((com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDeviceStatusLayout(com.ixlevex.android.dynamicthermometer.databinding.ViewDeviceBatteryStatusBinding DeviceStatusLayout, int fieldId) {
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
    private boolean onChangeIncludeViewToolBar(com.ixlevex.android.dynamicthermometer.databinding.ViewToolBarBinding IncludeViewToolBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangePostCookViewModelThermometerToolBarUiModel(com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> PostCookViewModelThermometerToolBarUiModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A new LiveData value sets 0x4, which is inside mask 0x34, so the next
                        // pass reads getValue() again and hands it to the tool bar.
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
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets its bit after the clear and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel batteryWidgetViewModel = mBatteryWidgetViewModel;
        com.ixlevex.android.dynamicthermometer.postcook.model.PostCookViewModel postCookViewModel = mPostCookViewModel;
        com.ixlevex.android.data.reactive.NonNullLiveData<com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel> postCookViewModelThermometerToolBarUiModel = null;
        com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel postCookViewModelThermometerToolBarUiModelGetValue = null;

        // Example: after only setPostCookViewModel the bits are 0x10; 0x10 & 0x34 is nonzero, so
        // this block runs, while 0x10 & 0x28 is zero, so the battery status is left alone.
        if ((dirtyFlags & 0x34L) != 0) {



                if (postCookViewModel != null) {
                    // read postCookViewModel.thermometerToolBarUiModel
                    postCookViewModelThermometerToolBarUiModel = postCookViewModel.getThermometerToolBarUiModel();
                }
                // Puts the current LiveData in slot 2, replacing any earlier one, so later values
                // come back through onFieldChange case 2; with a null view model, null is
                // registered.
                updateLiveDataRegistration(2, postCookViewModelThermometerToolBarUiModel);


                // A null view model or LiveData leaves the value null, and the tool bar then
                // receives null.
                if (postCookViewModelThermometerToolBarUiModel != null) {
                    // read postCookViewModel.thermometerToolBarUiModel.getValue()
                    postCookViewModelThermometerToolBarUiModelGetValue = postCookViewModelThermometerToolBarUiModel.getValue();
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // A null battery widget view model is forwarded as null.
            this.deviceStatusLayout.setBatteryWidgetViewModel(batteryWidgetViewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidation; the tool bar content alpha is fixed at 1.0.
            this.includeViewToolBar.setContentAlpha(1.0f);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The post-cook view model itself is passed as the tool bar's click handler, so it is
            // sent again whenever the view model is replaced.
            this.includeViewToolBar.setThermometerToolBarClickHandler(postCookViewModel);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Sends the value read above, which is null when the view model, its LiveData or the
            // value is absent.
            this.includeViewToolBar.setThermometerToolBarUiModel(postCookViewModelThermometerToolBarUiModelGetValue);
        }
        // Runs the included bindings' own passes after their variables were set above, so they
        // show the new values in this same pass.
        executeBindingsOn(includeViewToolBar);
        executeBindingsOn(deviceStatusLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): deviceStatusLayout
        flag 1 (0x2L): includeViewToolBar
        flag 2 (0x4L): postCookViewModel.thermometerToolBarUiModel
        flag 3 (0x8L): batteryWidgetViewModel
        flag 4 (0x10L): postCookViewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
