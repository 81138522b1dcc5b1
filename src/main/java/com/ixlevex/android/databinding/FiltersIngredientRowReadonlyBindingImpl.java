/*
 * Binds a read-only ingredient row by copying the filterLabel string of a LabelItemViewModel into
 * the row's text view. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock before it writes the text.
 * filterLabel is read as a plain field with no change listener, so a later change to it shows only
 * after setViewModel or invalidateAll runs again.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FiltersIngredientRowReadonlyBindingImpl extends FiltersIngredientRowReadonlyBinding  {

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
    private final android.widget.LinearLayout rowLayout;
    /**
     * Bit 0x1 marks a new view model and 0x2 a full invalidation; the all-ones start value is
     * replaced by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FiltersIngredientRowReadonlyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root LinearLayout and slot 1 the text view, matching the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FiltersIngredientRowReadonlyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.filterValueIngredientText.setTag(null);
        this.rowLayout = (android.widget.LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
        // false and leaves the binding unchanged.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.filters.LabelItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.filters.LabelItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.search.model.filters.LabelItemViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterLabel = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the label null, so the text view is given null text.
                if (viewModel != null) {
                    // read viewModel.filterLabel
                    viewModelFilterLabel = viewModel.filterLabel;
                }
        }
        // Both tests use 0x3, so either a new view model or a full invalidation rewrites the text.
        // Example: setViewModel sets 0x1, and 0x1 & 0x3 is 1, so the label is read and applied.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterValueIngredientText, viewModelFilterLabel);
        }
    }
}
