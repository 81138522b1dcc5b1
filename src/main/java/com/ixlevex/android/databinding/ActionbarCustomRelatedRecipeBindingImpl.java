/*
 * Shows a RecipeMoreViewModel's title and subtitle visibility in the related-recipe actionbar. Two
 * dirty bits drive it: setViewModel sets 0x1L and invalidateAll sets 0x2L. executeBindings
 * refreshes both text views when either bit is set, reading isSubtitleVisible and getTitle from
 * the model. The back and more buttons are exposed through the parent class but not wired here.
 * Model values are read once per rebind and nothing inside the model is observed, so later changes
 * show only after another setViewModel or invalidateAll.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ActionbarCustomRelatedRecipeBindingImpl extends ActionbarCustomRelatedRecipeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Both buttons are looked up by id, at slots 3 and 4. Slots 0 to 2 (root, subtitle, title)
        // are found through their binding tags.
        sViewsWithIds.put(R.id.actionbar_back_button, 3);
        sViewsWithIds.put(R.id.actionbar_more_button, 4);
    }

    public ActionbarCustomRelatedRecipeBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots, indexed 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActionbarCustomRelatedRecipeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the lookup tags on the three tagged views once mapping is done.
        this.actionbarSubtitleTextView.setTag(null);
        this.actionbarTitleTextView.setTag(null);
        this.mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2L; the 0x3L mask in executeBindings still matches it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted. Other ids return false and leave the model unchanged.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a full rebind that is already pending from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means flags raised during this pass queue
            // another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        boolean viewModelIsSubtitleVisible = false;
        com.ixlevex.android.feature.recipe.model.RecipeMoreViewModel viewModel = mViewModel;

        // 0x3L matches either bit. After setViewModel alone the flags are 0x1L, and 0x1L & 0x3L =
        // 1, so the model is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no model the defaults stay in place: a null title and false for subtitle
                // visibility.
                if (viewModel != null) {
                    // read viewModel.isSubtitleVisible()
                    viewModelIsSubtitleVisible = viewModel.isSubtitleVisible();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        // Same mask as above, so the title and the subtitle visibility are always rewritten
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.actionbarSubtitleTextView, viewModelIsSubtitleVisible);
            // A null title leaves the text view empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionbarTitleTextView, viewModelTitle);
        }
    }
    // dirty flag: 0x1L viewModel changed, 0x2L full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
