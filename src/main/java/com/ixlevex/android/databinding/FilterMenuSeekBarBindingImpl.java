/*
 * Keeps the seek bar filter row in step with a SeekBarFilterViewModel: title, maximum, progress
 * and value label. currentLabel is watched as local field 0 (flag 0x1) and currentSeek as local
 * field 1 (flag 0x2). Replacing the view model sets 0x4 and a full invalidation sets 0x8.
 * executeBindings takes and clears the flags under the lock and applies each group of updates only
 * when its mask overlaps them.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class FilterMenuSeekBarBindingImpl extends FilterMenuSeekBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The colon label is found by id at index 4 rather than by tag. No data reaches it, so its
        // tag is not cleared below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filter_seek_bar_colon_label_label, 4);
    }

    public FilterMenuSeekBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are collected: 0 root, 1 title label, 2 value text, 3 slider and 4 colon label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FilterMenuSeekBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 local fields are currentLabel and currentSeek.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.filterSearchBarItem.setTag(null);
        this.filterSeekBarLabel.setTag(null);
        this.filterSeekBarSlider.setTag(null);
        this.filterSeekBarValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask tested in executeBindings (0xf, 0xd, 0xc, 0xe), so
                // setting it alone refreshes every view.
                mDirtyFlags = 0x8L;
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
        // Only id 49 is accepted; every other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three update masks, so a new view model rebinds every observed view
            // and re-registers both observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local ids match the updateRegistration indexes used in executeBindings: 0
                // for currentLabel and 1 for currentSeek.
                return onChangeViewModelCurrentLabel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSeek((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentLabel(androidx.databinding.ObservableField<java.lang.String> ViewModelCurrentLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentSeek(androidx.databinding.ObservableInt ViewModelCurrentSeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCurrentLabelGet = null;
        int viewModelCurrentSeekGet = 0;
        com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelCurrentLabel = null;
        java.lang.String viewModelFilterTitle = null;
        int viewModelMaxSeek = 0;
        androidx.databinding.ObservableInt viewModelCurrentSeek = null;

        // 0xf covers all four flag bits, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {



                // Example: currentSeek.set() alone gives flags 0x2. Then 0xd and 0xc miss and 0xe
                // hits, so only setProgress runs.
                if ((dirtyFlags & 0xdL) != 0) {
                        // read viewModel != null ? viewModel.currentLabel : null
                        viewModelCurrentLabel = (viewModel != null) ? viewModel.currentLabel : null;
                        updateRegistration(0, viewModelCurrentLabel);

                        if (viewModelCurrentLabel != null) {
                            // read viewModel.currentLabel.get()
                            viewModelCurrentLabelGet = viewModelCurrentLabel.get();
                        }
                }
                // filterTitle and maxSeek are plain fields, so they are re-read only when the view
                // model is replaced or everything is invalidated.
                if ((dirtyFlags & 0xcL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.filterTitle
                            viewModelFilterTitle = viewModel.filterTitle;
                            // read viewModel.maxSeek
                            viewModelMaxSeek = viewModel.maxSeek;
                        }
                }
                // 0xe is currentSeek (0x2), view model (0x4) or invalidation (0x8). Re-registering
                // drops the old model's observable.
                if ((dirtyFlags & 0xeL) != 0) {
                        // read viewModel != null ? viewModel.currentSeek : null
                        viewModelCurrentSeek = (viewModel != null) ? viewModel.currentSeek : null;
                        updateRegistration(1, viewModelCurrentSeek);

                        if (viewModelCurrentSeek != null) {
                            // read viewModel.currentSeek.get()
                            viewModelCurrentSeekGet = viewModelCurrentSeek.get();
                        }
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSeekBarLabel, viewModelFilterTitle);
            // setMax comes before setProgress in the same pass, so progress is clamped against the
            // new maximum. Example: raising max from 10 to 20 with progress 15 keeps 15, but
            // setting progress first would have clamped it to 10.
            this.filterSeekBarSlider.setMax(viewModelMaxSeek);
            // The whole view model, possibly null, is handed over.
            com.ixlevex.android.view.binding.SeekBarBinding.setTextWithFallback(this.filterSeekBarSlider, viewModel);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.filterSeekBarSlider.setProgress(viewModelCurrentSeekGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The value text is null when the model or currentLabel is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterSeekBarValue, viewModelCurrentLabelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentLabel
        flag 1 (0x2L): viewModel.currentSeek
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
