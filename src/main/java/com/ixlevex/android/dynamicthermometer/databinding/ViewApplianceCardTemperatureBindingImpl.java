/*
 * Binds a TemperatureReportUiModel to a card that shows an internal and a target temperature.
 * setModel stores the model, invalidateAll forces a full refresh, and both set a dirty bit and
 * request a rebind. executeBindings later reads the model once, turns its values into text and
 * resolved colours, and writes them to the two text views. The dirty bits in mDirtyFlags are the
 * only state shared between the setters and the binding pass, and they are always read and changed
 * under the instance lock.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.dynamicthermometer.R;

public class ViewApplianceCardTemperatureBindingImpl extends ViewApplianceCardTemperatureBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to their indices in the six-slot bindings array that mapBindings fills.
        // Index 0 is the root ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.diagonal_iv, 3);
        sViewsWithIds.put(R.id.internal_tv, 4);
        sViewsWithIds.put(R.id.target_tv, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewApplianceCardTemperatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewApplianceCardTemperatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.internalTemperatureValue.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.targetTemperatureValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind. It replaces the all-ones starting value, so after
                // construction only this bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setModel or invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "model" variable
        if (8257553 == variableId) {
            setModel((com.ixlevex.android.dynamicthermometer.uimodel.TemperatureReportUiModel) variable);
        }
        else {
            // Unknown ids return false, so the caller knows this layout does not use that
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.TemperatureReportUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 records a model change. It is OR-ed in so that a pending full rebind (0x2)
            // is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257553);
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
            // Copying and clearing the flags under the lock means a setModel call made during this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelInternalTemperatureColor = 0;
        int internalTemperatureTextColor = 0;
        boolean modelInternalTemperatureError = false;
        java.lang.String internalTemperatureText = null;
        int modelTargetTemperatureColor = 0;
        int targetTemperatureTextColor = 0;
        java.lang.String targetTemperatureText = null;
        com.ixlevex.android.dynamicthermometer.uimodel.TemperatureReportUiModel Model = mModel;
        int modelTargetTemperature = 0;

        // Mask 0x3 covers both a model change and a full rebind, and either one recomputes every
        // value. With a null model the locals keep their defaults of 0 and false.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Model != null) {
                    // read Model.internalTemperatureColor
                    modelInternalTemperatureColor = Model.getInternalTemperatureColor();
                    // read Model.internalTemperatureError
                    modelInternalTemperatureError = Model.getInternalTemperatureError();
                    // read Model.targetTemperatureColor
                    modelTargetTemperatureColor = Model.getTargetTemperatureColor();
                    // read Model.targetTemperature
                    modelTargetTemperature = Model.getTargetTemperature();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 exist only in this local copy and pick the error or the normal
                // branch for the internal reading. They are never written back to mDirtyFlags.
                if(modelInternalTemperatureError) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // resolve the colour resources of both readings
            internalTemperatureTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelInternalTemperatureColor);
            targetTemperatureTextColor = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), modelTargetTemperatureColor);
            // A target temperature of 180 becomes 180 followed by a degree sign.
            targetTemperatureText = java.lang.String.valueOf(modelTargetTemperature) + "\u00B0";
        }
        // the internal reading is only formatted when there is no error
        if ((dirtyFlags & 0x4L) != 0) {
                // With no error and an internal temperature of 72, this gives 72 followed by a
                // degree sign.
                internalTemperatureText = java.lang.String.valueOf((Model != null) ? Model.getInternalTemperature() : 0) + "\u00B0";
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read Model.internalTemperatureError ? @string/disconnected_temperature_empty_reading : Model.internalTemperature
            if (modelInternalTemperatureError) {
                // On error the resource string replaces the number, so no degree value is shown.
                internalTemperatureText = this.internalTemperatureValue.getResources().getString(R.string.disconnected_temperature_empty_reading);
            }
        }
        else {
            // This null is never applied, because the views below are only written when 0x3 is
            // set.
            internalTemperatureText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each reading's text and colour are set in the same pass, so they always change
            // together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.internalTemperatureValue, internalTemperatureText);
            this.internalTemperatureValue.setTextColor(internalTemperatureTextColor);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetTemperatureValue, targetTemperatureText);
            this.targetTemperatureValue.setTextColor(targetTemperatureTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
