/*
 * Drives the battery status widget from a BatteryWidgetViewModel. Its three LiveData fields each
 * own a dirty bit: repeaterBattery 0x1, batteryWidgetVisible 0x2 and probeBattery 0x4. The model
 * itself owns 0x8, and 0x10 marks a full refresh. Setters and observer callbacks OR bits into
 * mDirtyFlags and request a rebind; executeBindings takes and clears them, recomputes only the
 * groups whose mask overlaps, and applies images and visibilities. The close button's listener
 * calls back into _internalCallbackOnClick, which forwards to the current model's onCloseClicked.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class ViewDeviceBatteryStatusBindingImpl extends ViewDeviceBatteryStatusBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views bound only by id sit in slots 6 to 13. Slots 1 to 5 are the tagged views the
        // constructor later clears, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.battery_widget_title, 6);
        sViewsWithIds.put(R.id.probe_image, 7);
        sViewsWithIds.put(R.id.dock_image, 8);
        sViewsWithIds.put(R.id.probe_information, 9);
        sViewsWithIds.put(R.id.probe_name, 10);
        sViewsWithIds.put(R.id.dock_information, 11);
        sViewsWithIds.put(R.id.dock_name, 12);
        sViewsWithIds.put(R.id.middle_guideline, 13);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewDeviceBatteryStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover the root plus the thirteen views passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewDeviceBatteryStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give observer slots 0, 1 and 2, used for repeaterBattery,
        // batteryWidgetVisible and probeBattery.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            );
        // Tags are cleared on the root and on each view this class writes to, once mapping no
        // longer needs them.
        this.batteryWidgetClose.setTag(null);
        this.chargeProbeText.setTag(null);
        this.dockBatteryImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.probeBatteryImage.setTag(null);
        this.replaceDockBatteryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // The click listener already exists at this point, so the first pass, triggered by bit
        // 0x10, can attach it to the close button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 belongs to every group mask (0x19, 0x1a, 0x1c) and alone gates the click
                // listener, so a full refresh redoes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, whether from a setter, an observer or invalidateAll, counts as
        // pending.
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
        // Only this variable id is accepted. For any other id the method returns false and leaves
        // the model unchanged.
        if (8257537 == variableId) {
            setBatteryWidgetViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBatteryWidgetViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel BatteryWidgetViewModel) {
        this.mBatteryWidgetViewModel = BatteryWidgetViewModel;
        synchronized(this) {
            // Bit 0x8 appears in all three group masks, so a new model recomputes every group. It
            // does not re-attach the click listener, which needs 0x10.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8257537);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot number passed to updateLiveDataRegistration for that
        // LiveData. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeBatteryWidgetViewModelRepeaterBattery((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel>) object, fieldId);
            case 1 :
                return onChangeBatteryWidgetViewModelBatteryWidgetVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBatteryWidgetViewModelProbeBattery((androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBatteryWidgetViewModelRepeaterBattery(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> BatteryWidgetViewModelRepeaterBattery, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks bit 0x1. The two handlers below
        // follow the same pattern with bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryWidgetViewModelBatteryWidgetVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> BatteryWidgetViewModelBatteryWidgetVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBatteryWidgetViewModelProbeBattery(androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> BatteryWidgetViewModelProbeBattery, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are copied and zeroed inside one lock, so bits set during the pass are kept
        // for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int batteryWidgetViewModelProbeBatteryShouldWarnViewVISIBLEViewINVISIBLE = 0;
        int batteryWidgetViewModelProbeBatteryImageRes = 0;
        int batteryWidgetViewModelRepeaterBatteryShouldWarnViewVISIBLEViewINVISIBLE = 0;
        boolean batteryWidgetViewModelProbeBatteryShouldWarn = false;
        boolean batteryWidgetViewModelRepeaterBatteryShouldWarn = false;
        int batteryWidgetViewModelBatteryWidgetVisibleViewGONEViewVISIBLE = 0;
        java.lang.Boolean batteryWidgetViewModelBatteryWidgetVisibleValue = null;
        int batteryWidgetViewModelRepeaterBatteryImageRes = 0;
        com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel batteryWidgetViewModel = mBatteryWidgetViewModel;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> batteryWidgetViewModelProbeBattery = null;
        com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel batteryWidgetViewModelProbeBatteryValue = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel> batteryWidgetViewModelRepeaterBattery = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> batteryWidgetViewModelBatteryWidgetVisible = null;
        com.ixlevex.android.dynamicthermometer.uimodel.BatteryUiModel batteryWidgetViewModelRepeaterBatteryValue = null;
        boolean batteryWidgetViewModelBatteryWidgetVisibleValueBoolean = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 combines the repeater bit 0x1, the model bit 0x8 and the full bit 0x10. A
            // change in probeBattery alone skips this group.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (batteryWidgetViewModel != null) {
                        // read batteryWidgetViewModel.repeaterBattery
                        batteryWidgetViewModelRepeaterBattery = batteryWidgetViewModel.getRepeaterBattery();
                    }
                    // Registration runs even with a null LiveData, which releases the observer
                    // held on the previous model's field.
                    updateLiveDataRegistration(0, batteryWidgetViewModelRepeaterBattery);


                    if (batteryWidgetViewModelRepeaterBattery != null) {
                        // read batteryWidgetViewModel.repeaterBattery.getValue()
                        batteryWidgetViewModelRepeaterBatteryValue = batteryWidgetViewModelRepeaterBattery.getValue();
                    }


                    // With no current value, shouldWarn stays false and imageRes stays 0. The dock
                    // warning text becomes INVISIBLE and setImageRes receives 0.
                    if (batteryWidgetViewModelRepeaterBatteryValue != null) {
                        // read batteryWidgetViewModel.repeaterBattery.getValue().shouldWarn
                        batteryWidgetViewModelRepeaterBatteryShouldWarn = batteryWidgetViewModelRepeaterBatteryValue.getShouldWarn();
                        // read batteryWidgetViewModel.repeaterBattery.getValue().imageRes
                        batteryWidgetViewModelRepeaterBatteryImageRes = batteryWidgetViewModelRepeaterBatteryValue.getImageRes();
                    }

                if((dirtyFlags & 0x19L) != 0) {
                    if(batteryWidgetViewModelRepeaterBatteryShouldWarn) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read batteryWidgetViewModel.repeaterBattery.getValue().shouldWarn ? View.VISIBLE : View.INVISIBLE
                    batteryWidgetViewModelRepeaterBatteryShouldWarnViewVISIBLEViewINVISIBLE = ((batteryWidgetViewModelRepeaterBatteryShouldWarn) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x1a combines the visibility bit 0x2 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (batteryWidgetViewModel != null) {
                        // read batteryWidgetViewModel.batteryWidgetVisible
                        batteryWidgetViewModelBatteryWidgetVisible = batteryWidgetViewModel.getBatteryWidgetVisible();
                    }
                    updateLiveDataRegistration(1, batteryWidgetViewModelBatteryWidgetVisible);


                    if (batteryWidgetViewModelBatteryWidgetVisible != null) {
                        // read batteryWidgetViewModel.batteryWidgetVisible.getValue()
                        batteryWidgetViewModelBatteryWidgetVisibleValue = batteryWidgetViewModelBatteryWidgetVisible.getValue();
                    }

                if((dirtyFlags & 0x1aL) != 0) {
                    // safeUnbox turns a null Boolean into false, so a missing visibility value
                    // hides the widget.
                    if(androidx.databinding.ViewDataBinding.safeUnbox(batteryWidgetViewModelBatteryWidgetVisibleValue)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(batteryWidgetViewModel.batteryWidgetVisible.getValue())
                    batteryWidgetViewModelBatteryWidgetVisibleValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(batteryWidgetViewModelBatteryWidgetVisibleValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(batteryWidgetViewModel.batteryWidgetVisible.getValue()) ? View.VISIBLE : View.GONE
                    batteryWidgetViewModelBatteryWidgetVisibleViewGONEViewVISIBLE = ((batteryWidgetViewModelBatteryWidgetVisibleValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x1c combines the probe bit 0x4 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (batteryWidgetViewModel != null) {
                        // read batteryWidgetViewModel.probeBattery
                        batteryWidgetViewModelProbeBattery = batteryWidgetViewModel.getProbeBattery();
                    }
                    updateLiveDataRegistration(2, batteryWidgetViewModelProbeBattery);


                    if (batteryWidgetViewModelProbeBattery != null) {
                        // read batteryWidgetViewModel.probeBattery.getValue()
                        batteryWidgetViewModelProbeBatteryValue = batteryWidgetViewModelProbeBattery.getValue();
                    }


                    // As with the repeater, a null probe value yields no warning and image
                    // resource 0.
                    if (batteryWidgetViewModelProbeBatteryValue != null) {
                        // read batteryWidgetViewModel.probeBattery.getValue().shouldWarn
                        batteryWidgetViewModelProbeBatteryShouldWarn = batteryWidgetViewModelProbeBatteryValue.getShouldWarn();
                        // read batteryWidgetViewModel.probeBattery.getValue().imageRes
                        batteryWidgetViewModelProbeBatteryImageRes = batteryWidgetViewModelProbeBatteryValue.getImageRes();
                    }

                if((dirtyFlags & 0x1cL) != 0) {
                    if(batteryWidgetViewModelProbeBatteryShouldWarn) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read batteryWidgetViewModel.probeBattery.getValue().shouldWarn ? View.VISIBLE : View.INVISIBLE
                    batteryWidgetViewModelProbeBatteryShouldWarnViewVISIBLEViewINVISIBLE = ((batteryWidgetViewModelProbeBatteryShouldWarn) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // The listener reads the model only at click time. It is therefore attached only on a full
        // refresh, and swapping models does not need it re-attached.
        if ((dirtyFlags & 0x10L) != 0) {

            this.batteryWidgetClose.setOnClickListener(mCallback1);
        }
        // For example, a probeBattery update sets only 0x4. The snapshot 0x4 overlaps 0x1c but not
        // 0x19 or 0x1a, so only chargeProbeText and probeBatteryImage change.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.chargeProbeText.setVisibility(batteryWidgetViewModelProbeBatteryShouldWarnViewVISIBLEViewINVISIBLE);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.probeBatteryImage, batteryWidgetViewModelProbeBatteryImageRes);
        }
        // These views are written from the values computed in the 0x19 group, so they change only
        // when that group ran.
        if ((dirtyFlags & 0x19L) != 0) {

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.dockBatteryImage, batteryWidgetViewModelRepeaterBatteryImageRes);
            this.replaceDockBatteryText.setVisibility(batteryWidgetViewModelRepeaterBatteryShouldWarnViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The root view itself is shown or hidden, taking the whole widget with it.
            this.rootLayout.setVisibility(batteryWidgetViewModelBatteryWidgetVisibleViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // batteryWidgetViewModel
        com.ixlevex.android.dynamicthermometer.cooking.model.BatteryWidgetViewModel batteryWidgetViewModel = mBatteryWidgetViewModel;
        // batteryWidgetViewModel != null
        boolean batteryWidgetViewModelJavaLangObjectNull = false;



        // The model was read once into a local, so the null check and the call use the same
        // instance even if the setter runs meanwhile.
        batteryWidgetViewModelJavaLangObjectNull = (batteryWidgetViewModel) != (null);
        if (batteryWidgetViewModelJavaLangObjectNull) {



            // A click while no model is set does nothing.
            batteryWidgetViewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): batteryWidgetViewModel.repeaterBattery
        flag 1 (0x2L): batteryWidgetViewModel.batteryWidgetVisible
        flag 2 (0x4L): batteryWidgetViewModel.probeBattery
        flag 3 (0x8L): batteryWidgetViewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): batteryWidgetViewModel.batteryWidgetVisible.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): batteryWidgetViewModel.batteryWidgetVisible.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): batteryWidgetViewModel.repeaterBattery.getValue().shouldWarn ? View.VISIBLE : View.INVISIBLE
        flag 8 (0x100L): batteryWidgetViewModel.repeaterBattery.getValue().shouldWarn ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): batteryWidgetViewModel.probeBattery.getValue().shouldWarn ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): batteryWidgetViewModel.probeBattery.getValue().shouldWarn ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
