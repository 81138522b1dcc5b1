/*
 * Fills a linear layout holding two text views and an image from a view model's title, subtitle
 * and drawable resource ids. A 64-bit dirty mask records what must be redrawn: bit 0x1 when the
 * view model is replaced and bit 0x2 on invalidateAll. executeBindings takes and clears that mask
 * under the object's lock, then pushes the three ids into the views. Setters and invalidateAll
 * only schedule a rebind through the base class, so the views change on the next executeBindings
 * pass.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemEmptyPlannerBindingImpl extends ItemEmptyPlannerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Starts at -1 (every bit set) so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1;

    public ItemEmptyPlannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 4 views into slots 0 to 3 from the root; with no includes and no
        // id-only views, every slot is a bound view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemEmptyPlannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The 0 tells the base class this layout observes no fields, which is why onFieldChange
        // has no cases and always returns false.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the texts and image are filled
        // even if no view model is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 49 is accepted; any other id returns false so the caller can tell the variable
        // does not belong to this layout.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so a view model set before the first
            // bind still gets a full pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variable declarations
        int viewModelTitle = 0;
        int viewModelDrawable = 0;
        int viewModelSubtitle = 0;
        com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel viewModel = mViewModel;

        // Mask 0x3 covers a view model change and a full invalidation; with a null view model all
        // three ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

            if (viewModel != null) {
                // read viewModel.getSubtitle()
                viewModelSubtitle = viewModel.getSubtitle();
                // read viewModel.getTitle()
                viewModelTitle = viewModel.getTitle();
                // read viewModel.getDrawable()
                viewModelDrawable = viewModel.getDrawable();
            }

        }

        if ((dirtyFlags & 0x3L) != 0) {

            // These setters take the values as resource ids, not as text or numbers; a null view
            // model leads to 0 being passed to all three views.
            this.mboundView1.setText(viewModelTitle);
            this.mboundView2.setText(viewModelSubtitle);
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.mboundView3, viewModelDrawable);
        }
    }

}
