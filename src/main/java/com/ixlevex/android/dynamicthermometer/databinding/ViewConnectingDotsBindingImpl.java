/*
 * Implements the connecting-dots binding. It finds the root and the three dot images by binding
 * tag and keeps one dirty bit for the ui model and one for a full rebind. On each pass it reads
 * the three dot image values from the model and hands each one to
 * ThermometerBindingAdapter.setImageRes. It observes no LiveData or fields, so the dots change
 * only when setUiModel or invalidateAll is called.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewConnectingDotsBindingImpl extends ViewConnectingDotsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id-only views, so every slot comes from binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewConnectingDotsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root at 0 and the three dots at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewConnectingDotsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.connectDot1.setTag(null);
        this.connectDot2.setTag(null);
        this.connectDot3.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x2 is the full-rebind bit, which the 0x3 mask in executeBindings matches.
     */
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

    /**
     * Accepts only the ui model's variable id, the one setUiModel reports; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8257564 == variableId) {
            setUiModel((com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Does not register on the model, so later changes inside the same model object are not seen
     * until setUiModel or invalidateAll runs again.
     */
    @Override
    public void setUiModel(@Nullable com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel UiModel) {
        this.mUiModel = UiModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8257564);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: setUiModel(null) sets 0x1, the pass skips the reads, and 0 is passed to setImageRes
     * for all three dots.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears them under the lock, so a setUiModel arriving mid-pass sets a
        // fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.uimodel.ConnectingDotsUiModel uiModel = mUiModel;
        int uiModelDotImage3 = 0;
        int uiModelDotImage1 = 0;
        int uiModelDotImage2 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (uiModel != null) {
                    // read uiModel.dotImage3
                    uiModelDotImage3 = uiModel.getDotImage3();
                    // read uiModel.dotImage2
                    uiModelDotImage2 = uiModel.getDotImage2();
                    // read uiModel.dotImage1
                    uiModelDotImage1 = uiModel.getDotImage1();
                }
        }
        // All three dots are written together, even if only one of their values differs.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.connectDot1, uiModelDotImage1);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.connectDot2, uiModelDotImage2);
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setImageRes(this.connectDot3, uiModelDotImage3);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiModel
        flag 1 (0x2L): null
    flag mapping end*/
}
