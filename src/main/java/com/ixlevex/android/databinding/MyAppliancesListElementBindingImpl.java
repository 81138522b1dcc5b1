/*
 * Binds the views of an appliance list item layout to typed fields, and sets a start drawable on
 * the title text when bindings run. The static table places six view ids at slots 2 to 7 of the
 * array that mapBindings fills. Slot 0 is the root ConstraintLayout and slot 1 is the title. The
 * constructor passes those slots to the superclass, clears the view tags, then calls invalidateAll
 * so the first executeBindings pass sets the drawable. The class holds no variables and watches no
 * observable fields.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class MyAppliancesListElementBindingImpl extends com.ixlevex.android.databinding.MyAppliancesListElementBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.applianceImageView, 2);
        sViewsWithIds.put(R.id.descriptionTextView, 3);
        sViewsWithIds.put(R.id.actionContainer, 4);
        sViewsWithIds.put(R.id.startCookingButton, 5);
        sViewsWithIds.put(R.id.loadingImage, 6);
        sViewsWithIds.put(R.id.applianceState, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public MyAppliancesListElementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 8 slots, one per bound view.
        // Each id listed in sViewsWithIds lands at the slot it is mapped to, so slot 4 becomes the
        // RelativeLayout actionContainer passed on below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyAppliancesListElementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used while mapping are cleared so the views keep no binding markers. setRootTag
        // then records this binding on the root view, so later lookups on that view can find it.
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit this class uses. Assigning it, rather than OR-ing it in, also
        // drops the all-ones initial value set on the field. requestRebind then schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared under the same lock as invalidateAll. A rebind requested
            // while this pass runs therefore sets fresh bits for the next pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                // This runs only when bit 0x1 was set, which in this class comes only from
                // invalidateAll.
                com.ixlevex.android.view.binding.TextViewBinding.setDrawableStart(this.titleTextView, R.drawable.ic_connected_fork);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
