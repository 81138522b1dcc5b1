/*
 * Finds the fourteen id-bearing views of the setup guide layout in one pass, plus the root
 * ConstraintLayout, and stores each in the field the base class expects. A static table assigns
 * every view id a slot in an array of fifteen, with slot 0 kept for the root. The public
 * constructor has mapBindings fill that array from the inflated tree, and the private constructor
 * casts each slot into place. The layout has no variables or observed fields, so the dirty flag
 * only records that a rebind was requested, and executeBindings just clears it.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentSetupGuideThirdBindingImpl extends FragmentSetupGuideThirdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 14 follow the order of this table, for example topGuideline in slot 1 and
        // description in slot 14, and the private constructor reads the array using these same
        // indices.
        sViewsWithIds.put(R.id.topGuideline, 1);
        sViewsWithIds.put(R.id.steak, 2);
        sViewsWithIds.put(R.id.guideline_center_vertical, 3);
        sViewsWithIds.put(R.id.arrow_steak_down, 4);
        sViewsWithIds.put(R.id.arrow_steak_down_overlay, 5);
        sViewsWithIds.put(R.id.arrow_steak_down_overlay_circle_overlay, 6);
        sViewsWithIds.put(R.id.dock, 7);
        sViewsWithIds.put(R.id.arrow_dock_to_phone, 8);
        sViewsWithIds.put(R.id.arrow_dock_to_phone_overlay, 9);
        sViewsWithIds.put(R.id.arrow_dock_to_phone_circle_overlay, 10);
        sViewsWithIds.put(R.id.phone, 11);
        sViewsWithIds.put(R.id.connect_title, 12);
        sViewsWithIds.put(R.id.connect_instruction, 13);
        sViewsWithIds.put(R.id.description, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSetupGuideThirdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 must be one more than the highest slot in sViewsWithIds, which is 14, plus
        // the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSetupGuideThirdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, because nothing in the layout is observed. The arguments follow the
        // superclass parameter order rather than slot order, so bindings[8], which holds
        // arrow_dock_to_phone per the table, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.ixlevex.android.dynamicthermometer.view.CircleView) bindings[10]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.ixlevex.android.dynamicthermometer.view.CircleView) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag stores this binding against the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first executeBindings pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so executing bindings reduces to clearing the pending
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
