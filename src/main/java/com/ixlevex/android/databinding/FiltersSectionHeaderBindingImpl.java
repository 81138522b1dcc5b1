/*
 * Binds a filters section header by copying the filterTitle string of a TitleItemViewModel into
 * the header text view. setViewModel and invalidateAll set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the lock and writes the text.
 * filterTitle is read as a plain field without a listener, so edits to it appear only after
 * setViewModel or invalidateAll runs again.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@SuppressWarnings("unchecked")
public class FiltersSectionHeaderBindingImpl extends FiltersSectionHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * 0x1 marks a new view model and 0x2 a full invalidation; the all-ones start value is replaced
     * by 0x2 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FiltersSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, which also becomes the filtersSectionHeaderLayout
        // field, and slot 1 is the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FiltersSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.filterHeaderText.setTag(null);
        this.filtersSectionHeaderLayout.setTag(null);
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
        // 49 matches the id setViewModel passes to notifyPropertyChanged; other ids return false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.filters.TitleItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.filters.TitleItemViewModel ViewModel) {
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
        com.ixlevex.android.feature.search.model.filters.TitleItemViewModel viewModel = mViewModel;
        java.lang.String viewModelFilterTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the title null, so the text view receives null text.
                if (viewModel != null) {
                    // read viewModel.filterTitle
                    viewModelFilterTitle = viewModel.filterTitle;
                }
        }
        // Either a new view model (0x1) or a full invalidation (0x2) passes the 0x3 mask; with
        // neither bit set, the text keeps its last value.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterHeaderText, viewModelFilterTitle);
        }
    }
}
