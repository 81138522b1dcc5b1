/*
 * Binds a LowBatteryUIModel to the low-battery card. It sets the title and message from resource
 * ids held by the model, shows the dock images and the probe images according to two flags, and
 * sends both the close icon and the done button to the model's closeDialog. The model's values
 * come from plain getters and are not observed, so views refresh only when setVm or invalidateAll
 * sets a dirty bit and requestRebind leads to executeBindings. Each pass copies and clears
 * mDirtyFlags under the lock before touching any view.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class DialogLowBatteryBindingImpl extends DialogLowBatteryBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: all nine views take part in a binding and are located
        // through their tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings fills nine slots: 0 the root CardView, 1 close, 2 title, 3 message, 4 dock, 5
     * dockBattery, 6 probe, 7 probeBattery, 8 the done button, matching the casts below.
     */
    public DialogLowBatteryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogLowBatteryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is registered for change observation, which is why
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
        mCallback92 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        mCallback93 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers the listener block and, being part of mask 0x3, the model
                // block as well.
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
        // Only the vm variable id is recognised; any other id returns false.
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
        // The model is stored before bit 0x1 is set, so the scheduled pass reads this model.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257566);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A change made while this pass runs sets fresh bits for the next pass instead of
            // being cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mVm once keeps the whole pass on a single model even if setVm runs meanwhile.
        com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel vm = mVm;
        int vmDialogMsgRes = 0;
        int vmDialogTitleRes = 0;
        int vmLowBatteryDockViewVISIBLEViewGONE = 0;
        boolean vmLowBatteryProbe = false;
        int vmLowBatteryProbeViewVISIBLEViewGONE = 0;
        boolean vmLowBatteryDock = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with vm null both flags stay false, so the dock, dock battery, probe
                // and probe battery images are all set to GONE.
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
                // Marks the probe branch only in the local copy of the flags (0x20 when low, 0x10
                // when not); mDirtyFlags is not touched.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmLowBatteryProbe) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Same for the dock branch, using 0x8 when low and 0x4 when not.
                if((dirtyFlags & 0x3L) != 0) {
                    if(vmLowBatteryDock) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read vm.lowBatteryProbe ? View.VISIBLE : View.GONE
                vmLowBatteryProbeViewVISIBLEViewGONE = ((vmLowBatteryProbe) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.lowBatteryDock ? View.VISIBLE : View.GONE
                vmLowBatteryDockViewVISIBLEViewGONE = ((vmLowBatteryDock) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Listeners are attached only on full refreshes, because each callback reads mVm at
            // click time; a later setVm needs no re-attachment.
            this.close.setOnClickListener(mCallback92);
            this.doneButton.setOnClickListener(mCallback93);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each image shares its visibility with its battery icon, dock with dock battery and
            // probe with probe battery; a model with both flags true shows all four.
            this.dock.setVisibility(vmLowBatteryDockViewVISIBLEViewGONE);
            this.dockBattery.setVisibility(vmLowBatteryDockViewVISIBLEViewGONE);
            this.message.setText(vmDialogMsgRes);
            this.probe.setVisibility(vmLowBatteryProbeViewVISIBLEViewGONE);
            this.probeBattery.setVisibility(vmLowBatteryProbeViewVISIBLEViewGONE);
            this.title.setText(vmDialogTitleRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm != null
        boolean vmJavaLangObjectNull = false;
        // vm
        com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel vm = mVm;



        // Both ids end in closeDialog, so the close icon and the done button act the same way;
        // with no model set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm != null
                boolean vmJavaLangObjectNull1 = false;
                // vm
                com.ixlevex.android.dynamicthermometer.uimodel.LowBatteryUIModel vm1 = mVm;


                vmJavaLangObjectNull1 = (vm1) != (null);
                if (vmJavaLangObjectNull1) {




                    vm1.closeDialog();
                }
                break;
            }
            case 2: {
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {




                    vm.closeDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag 2 (0x4L): vm.lowBatteryDock ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vm.lowBatteryDock ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vm.lowBatteryProbe ? View.VISIBLE : View.GONE
        flag 5 (0x20L): vm.lowBatteryProbe ? View.VISIBLE : View.GONE
    flag mapping end*/
}
