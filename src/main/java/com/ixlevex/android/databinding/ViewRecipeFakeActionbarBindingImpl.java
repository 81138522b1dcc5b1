/*
 * Concrete binding for the fake action bar layout. The public constructor calls mapBindings, which
 * walks the view tree and fills a seven-slot array using the ID-to-slot table built in the static
 * block; the private constructor then casts each slot into the superclass fields. The layout has
 * no variables and observes no fields, so the dirty flag set by invalidateAll is simply cleared by
 * executeBindings and no view is updated.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class ViewRecipeFakeActionbarBindingImpl extends ViewRecipeFakeActionbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Null because the layout includes no other layouts that need bindings of their own.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The values are slot indexes into the bindings array. Slot 0 is not in this table, and
        // the private constructor reads it as fakeActionbar, the root.
        sViewsWithIds.put(R.id.actionbar_overlay, 1);
        sViewsWithIds.put(R.id.back_action_button, 2);
        sViewsWithIds.put(R.id.share_action_button, 3);
        sViewsWithIds.put(R.id.collection_action_button, 4);
        sViewsWithIds.put(R.id.yum_data, 5);
        sViewsWithIds.put(R.id.yum_big_circle, 6);
    }

    public ViewRecipeFakeActionbarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 7 as the array size, one more than the highest slot (6), so slots 0 to 6 all
        // exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewRecipeFakeActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing is observed, which matches onFieldChange always
        // returning false. The casts follow the slot table: slot 4 is the collection button,
        // placed third to match the superclass parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.ixlevex.android.ui.AnimationRelativeLayout) bindings[5]
            );
        // Clears the root's existing tag before setRootTag(root) tags it with this binding, so the
        // library can later find this binding from the view.
        this.fakeActionbar.setTag(null);
        setRootTag(root);
        // Replaces the field's all-ones starting value with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because no variables or fields exist to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings, which sets the flag
            // back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true is returned for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
