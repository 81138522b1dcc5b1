/*
 * Binds the fifth setup-guide layout, rooted in a ConstraintLayout, to the fourteen view fields of
 * its abstract base. The public constructor has mapBindings walk the inflated tree into a
 * fifteen-slot array, using sViewsWithIds to decide which slot each view with an id lands in. The
 * private constructor then casts those slots and hands them to the base in the same order. The
 * layout declares no variables, so setVariable rejects every id and executeBindings only resets
 * mDirtyFlags. That field is the one piece of state that invalidateAll, hasPendingBindings and
 * executeBindings share, each under this object's lock.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public class FragmentSetupGuideFifthBindingImpl extends FragmentSetupGuideFifthBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the slot in the bindings array that the view with that id is written to;
        // slot 0 is kept for the root. For example, dock maps to 12, so bindings[12] is cast to
        // ImageView and passed twelfth to the base as dock. The values must stay unique and within
        // 1 to 14 to match the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow_batteries_in, 1);
        sViewsWithIds.put(R.id.background_gradient, 2);
        sViewsWithIds.put(R.id.batteries, 3);
        sViewsWithIds.put(R.id.battery_cover, 4);
        sViewsWithIds.put(R.id.battery_cover_arrow, 5);
        sViewsWithIds.put(R.id.battery_cover_text, 6);
        sViewsWithIds.put(R.id.connect_instruction, 7);
        sViewsWithIds.put(R.id.connect_title, 8);
        sViewsWithIds.put(R.id.cover_arrow_left, 9);
        sViewsWithIds.put(R.id.cover_arrow_right, 10);
        sViewsWithIds.put(R.id.description, 11);
        sViewsWithIds.put(R.id.dock, 12);
        sViewsWithIds.put(R.id.guideline_center_vertical, 13);
        sViewsWithIds.put(R.id.setup_guide_before_you_connect_motion, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public FragmentSetupGuideFifthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root slot plus fourteen mapped views; it must exceed the largest value in
        // sViewsWithIds, or that view's slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSetupGuideFifthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // has no cases. A cast throws ClassCastException if the view behind that id has a
        // different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[14]
            );
        // Slot 0 holds the root; its tag is cleared once mapBindings has used it to place the
        // view.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups on that view return this object
        // instead of mapping the tree again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout defines; requestRebind schedules
                // executeBindings instead of running it here.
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
        // Always false: with no variables declared, every variableId is refused, and the caller is
        // told that nothing was set.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset under the same lock as invalidateAll, so an invalidation cannot
        // interleave between the read and the reset. No view depends on the flags, so clearing
        // them is the whole of the work.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
