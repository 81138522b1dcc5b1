/*
 * Binds the low-battery dialog card to a LowBatteryUIModel that is read once per pass rather than
 * observed. setVm sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings then reads the
 * title and message resources and the probe and dock low-battery flags, shows or hides each image
 * pair, and sets the texts. The close icon and the done button each get their own click callback,
 * ids 1 and 2, and both lead through _internalCallbackOnClick to closeDialog on the current model.
 * Since nothing is observed, a changed model value shows only after setVm or invalidateAll is
 * called again.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogConnectingLowBatteryBindingImpl extends DialogConnectingLowBatteryBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback104;
    @Nullable
    private final android.view.View.OnClickListener mCallback103;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogConnectingLowBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root CardView, then close, title, message, dock, dockBattery,
        // probe, probeBattery and doneButton fill 1 to 8, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogConnectingLowBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the model exposes plain getters, so no LiveData is registered and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.close.setTag(null);
        this.dock.setTag(null);
        this.dockBattery.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.probe.setTag(null);
        this.probeBattery.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        mCallback103 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Sets 0x2 so the first pass attaches both listeners and, through the 0x3 mask, also
        // writes the model values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this variable id is taken; any other returns false.
        if (8257566 == variableId) {
            setVm((com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257566);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmDialogMsgRes = 0;
        boolean vmLowBatteryProbe = false;
        int vmDialogTitleRes = 0;
        com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel vm = mVm;
        boolean vmLowBatteryDock = false;
        int vmLowBatteryDockVisibility = 0;
        int vmLowBatteryProbeVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no model, both flags stay false, so all four images become GONE, and the
                // text resources stay 0.
                if (vm != null) {
                    // read vm.dialogMsgRes
                    vmDialogMsgRes = vm.getDialogMsgRes();
                    // read vm.lowBatteryProbe
                    vmLowBatteryProbe = vm.getLowBatteryProbe();
                    // read vm.dialogTitleRes
                    vmDialogTitleRes = vm.getDialogTitleRes();
                    // read vm.lowBatteryDock
                    vmLowBatteryDock = vm.getLowBatteryDock();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLowBatteryProbe) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(vmLowBatteryDock) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read (vm.lowBatteryProbe) ? (View.VISIBLE) : (View.GONE)
            vmLowBatteryProbeVisibility = ((vmLowBatteryProbe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (vm.lowBatteryDock) ? (View.VISIBLE) : (View.GONE)
            vmLowBatteryDockVisibility = ((vmLowBatteryDock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The callbacks are fixed objects, so they are attached only on full invalidation, not on
        // each setVm.
        if ((dirtyFlags & 0x2L) != 0) {

            this.close.setOnClickListener(mCallback103);
            this.doneButton.setOnClickListener(mCallback104);
        }
        // Example: lowBatteryProbe true and lowBatteryDock false give probe and probeBattery
        // VISIBLE, and dock and dockBattery GONE, which also removes them from layout.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image and its battery icon share one visibility value, so they always appear
            // and disappear together.
            this.dock.setVisibility(vmLowBatteryDockVisibility);
            this.dockBattery.setVisibility(vmLowBatteryDockVisibility);
            this.message.setText(vmDialogMsgRes);
            this.probe.setVisibility(vmLowBatteryProbeVisibility);
            this.probeBattery.setVisibility(vmLowBatteryProbeVisibility);
            this.title.setText(vmDialogTitleRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // Both cases behave the same; a click before setVm is called is ignored because vm is
        // null.
        switch(sourceId) {
            case 2: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.closeDialog()
                    vm.closeDialog();
                }
                break;
            }
            case 1: {
                // vm != null
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // vm.closeDialog()
                    vm.closeDialog();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so there is never a change to report.
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.lowBatteryDock
        flag 3 (0x8L): vm.lowBatteryDock
        flag 4 (0x10L): vm.lowBatteryProbe
        flag 5 (0x20L): vm.lowBatteryProbe
    flag mapping end*/
}
