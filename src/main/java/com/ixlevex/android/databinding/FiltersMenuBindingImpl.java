/*
 * Binds the filters menu to a FiltersMenuViewModel. The view model's observable item list feeds
 * the RecyclerView through SearchRecyclerBinding.setDietDislikedItems, its ObservableBoolean shows
 * or hides the reset button, and a tap on that button calls onResetFilterSelected. Both
 * observables are registered as local fields 0 and 1, so a change in either reaches onFieldChange,
 * which sets the matching dirty bit and returns true so the base class requests a rebind.
 * executeBindings then masks mDirtyFlags and refreshes only the parts whose inputs changed.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

@SuppressWarnings("unchecked")
public class FiltersMenuBindingImpl extends FiltersMenuBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The header and the edit-filter container carry no binding expressions, so they are found
        // by id and placed in slots 3 and 4 of the bindings array; slots 0 to 2 hold the views the
        // layout marks for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filters_menu_header, 3);
        sViewsWithIds.put(R.id.edit_filter_container, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 list contents changed, 0x2 reset flag changed, 0x4 new view model, 0x8 full
     * invalidation.
     */
    private long mDirtyFlags = -1L;

    public FiltersMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FiltersMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observable fields registered in executeBindings: filterMenuItems as 0
        // and isShowResetFilter as 1.
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            );
        this.filterMenuContainer.setTag(null);
        this.filtersMenuList.setTag(null);
        this.resetFiltersButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.FiltersMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.FiltersMenuViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index given to updateRegistration in executeBindings; any other
        // id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFilterMenuItems((androidx.databinding.ObservableList<com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowResetFilter((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFilterMenuItems(androidx.databinding.ObservableList<com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel> ViewModelFilterMenuItems, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other fieldId returns false and is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowResetFilter(androidx.databinding.ObservableBoolean ViewModelIsShowResetFilter, int fieldId) {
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
        com.ixlevex.android.feature.search.model.FiltersMenuViewModel viewModel = mViewModel;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel> viewModelFilterMenuItems = null;
        androidx.databinding.ObservableBoolean viewModelIsShowResetFilter = null;
        boolean viewModelIsShowResetFilterGet = false;

        // 0xf is any of the four input bits; if none is set, nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is the list bit, a new view model or full invalidation; a reset-flag change
            // alone (0x2) skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterMenuItems
                        viewModelFilterMenuItems = viewModel.filterMenuItems;
                    }
                    // Moves the change listener to the current list so later edits to it arrive as
                    // localFieldId 0; with a null view model, no list is observed.
                    updateRegistration(0, viewModelFilterMenuItems);
            }
            // 0xe covers the reset flag, a new view model or full invalidation. Example: the flag
            // flips, onFieldChange sets 0x2, 0x2 & 0xe is nonzero and 0x2 & 0xd is zero, so only
            // the button visibility is recomputed.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowResetFilter
                        viewModelIsShowResetFilter = viewModel.isShowResetFilter;
                    }
                    updateRegistration(1, viewModelIsShowResetFilter);


                    // A missing view model or flag leaves the value false, which hides the button.
                    if (viewModelIsShowResetFilter != null) {
                        // read viewModel.isShowResetFilter.get()
                        viewModelIsShowResetFilterGet = viewModelIsShowResetFilter.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsShowResetFilterGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.ixlevex.android.feature.search.binding.SearchRecyclerBinding.setDietDislikedItems(this.filtersMenuList, viewModelFilterMenuItems, viewModel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener object is fixed, so it is set only on full invalidation; it reads
            // mViewModel when tapped.
            this.resetFiltersButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // INVISIBLE rather than GONE keeps the button's space in the layout while it is
            // hidden.
            this.resetFiltersButton.setVisibility(((viewModelIsShowResetFilterGet) ? android.view.View.VISIBLE : android.view.View.INVISIBLE));
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.search.model.FiltersMenuViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A tap with no view model set does nothing.
        if (viewModelJavaLangObjectNull) {




            viewModel.onResetFilterSelected();
        }
    }
}
