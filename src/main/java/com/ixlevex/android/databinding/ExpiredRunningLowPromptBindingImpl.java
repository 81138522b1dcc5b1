/*
 * Fills the prompt layout, a FrameLayout root with one TextView, from an
 * ExpiredRunningLowPromptViewModel. Nothing observable is registered, so the vm's values are read
 * only when a vm is set or everything is invalidated. executeBindings then sets the label and
 * hands the icon values to setImageSpan.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ExpiredRunningLowPromptBindingImpl extends ExpiredRunningLowPromptBinding  {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ExpiredRunningLowPromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 2 views: the FrameLayout at index 0 and the TextView at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ExpiredRunningLowPromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are registered, which is why onFieldChange below always returns
        // false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the full-refresh bit. Together with 0x1, which marks a new vm, it forms
            // the 0x3 mask that executeBindings checks.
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
        // 52 is the only id this binding accepts, and it routes to setVm; any other id returns
        // false.
        if (52 == variableId) {
            setVm((com.ixlevex.android.feature.pantry.model.ExpiredRunningLowPromptViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setVm(@Nullable com.ixlevex.android.feature.pantry.model.ExpiredRunningLowPromptViewModel Vm) {
        // Setting the vm does not subscribe to anything inside it, so later changes to its values
        // reach the views only through another setVm or invalidateAll.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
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
            // The flags are copied and cleared under the lock, so a setVm that arrives during this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIconStrPlaceholder = 0;
        int vmPromptLabel = 0;
        int vmIconSize = 0;
        int vmIcon = 0;
        int vmIconTint = 0;
        com.ixlevex.android.feature.pantry.model.ExpiredRunningLowPromptViewModel vm = mVm;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null vm, every value stays 0 and is still applied to the view.
                if (vm != null) {
                    // read vm.iconStrPlaceholder
                    vmIconStrPlaceholder = vm.getIconStrPlaceholder();
                    // read vm.promptLabel
                    vmPromptLabel = vm.getPromptLabel();
                    // read vm.iconSize
                    vmIconSize = vm.getIconSize();
                    // read vm.icon
                    vmIcon = vm.getIcon();
                    // read vm.iconTint
                    vmIconTint = vm.getIconTint();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setText(vmPromptLabel);
            // Runs after setText, so it works with the label that was just set; it receives the
            // icon, placeholder, tint and size read above.
            com.ixlevex.android.view.binding.TextViewBinding.setImageSpan(this.mboundView1, vmIcon, vmIconStrPlaceholder, vmIconTint, vmIconSize);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
}
