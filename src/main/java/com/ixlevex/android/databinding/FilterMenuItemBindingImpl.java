/*
 * Binds a filter menu row to an OnFilterSelected handler and a FiltersMenuItemViewModel. The row
 * is a LinearLayout root holding a label and a details TextView. setHandler, setViewModel and
 * change callbacks from the details field OR bits into mDirtyFlags under this object's lock, then
 * request a rebind. executeBindings takes and clears those bits in one locked step and updates
 * only the views whose inputs are marked. A click on the root goes through mCallback258 to
 * _internalCallbackOnClick, which reads the handler and view model current at click time.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FilterMenuItemBindingImpl extends FilterMenuItemBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback258;

    public FilterMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views. There are no included layouts and no id table, so the
        // casts below fix the indexes: 0 is the root, 1 the label and 2 the details text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FilterMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the only one is viewModel.details,
        // registered as id 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to locate these views are cleared once the views are mapped.
        this.filterDetails.setTag(null);
        this.filterLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback258 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning just 0x8 is enough for a full refresh, because 0x8 is part of every
                // mask executeBindings tests (0xd, 0xc and 0x8). It also replaces the all-ones
                // starting value.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only bits from setters, field changes or invalidation ever reach mDirtyFlags; the
            // branch bits live in executeBindings' local copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 17 routes to setHandler and id 49 to setViewModel. Any other id returns false and
        // changes nothing. A value of the wrong type throws ClassCastException at the cast.
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.search.listener.OnFilterSelected) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.ixlevex.android.feature.search.listener.OnFilterSelected Handler) {
        // Bit 0x2 is tested by no block in executeBindings, so a new handler redraws nothing; the
        // click path reads mHandler directly.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel ViewModel) {
        // Bit 0x4 lies in both 0xd and 0xc, so a new view model refreshes the details text,
        // visibility, title and colour, but not the click and ripple block.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the registration made by updateRegistration(0, viewModelDetails).
                // Returning true tells the base class to schedule a rebind.
                return onChangeViewModelDetails((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetails(androidx.databinding.ObservableField<java.lang.String> ViewModelDetails, int fieldId) {
        // Only property id 0 marks the details as dirty; any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitle = 0;
        java.lang.String viewModelDetailsGet = null;
        int viewModelIsFilterDetailsViewVISIBLEViewGONE = 0;
        com.ixlevex.android.feature.search.listener.OnFilterSelected handler = mHandler;
        com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelDetails = null;
        boolean viewModelIsFilterDetails = false;
        int viewModelIsFilterDetailsColorTealColorDarkGrayFiftySixPercent = 0;

        // 0xd is details (0x1), view model (0x4) and full invalidation (0x8). Example: a
        // details.set() alone gives flags 0x1, so this block runs, the 0xc block is skipped and
        // only the details text changes.
        if ((dirtyFlags & 0xdL) != 0) {

                    // read viewModel != null ? viewModel.details : null
                    viewModelDetails = (viewModel != null) ? viewModel.details : null;

            // Re-registering each pass moves the listener to the current view model's details
            // field, or drops it when that is null, so a replaced model's field no longer marks
            // this binding.
            updateRegistration(0, viewModelDetails);


            if (viewModelDetails != null) {
                // read viewModel.details.get()
                viewModelDetailsGet = viewModelDetails.get();
            }


            // 0xc is view model or invalidation. title and isFilterDetails are plain fields, so
            // they are re-read only then.
            if ((dirtyFlags & 0xcL) != 0) {
                // With a null view model, isFilterDetails stays false and title stays 0.
                if(viewModel != null) {
                    // read viewModel.isFilterDetails
                    viewModelIsFilterDetails = viewModel.isFilterDetails;
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(viewModelIsFilterDetails) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
            // read viewModel.isFilterDetails ? @color/teal : @color/dark_gray_fifty_six_percent
            viewModelIsFilterDetailsColorTealColorDarkGrayFiftySixPercent = ((viewModelIsFilterDetails) ? (com.ixlevex.android.R.color.teal) : (com.ixlevex.android.R.color.dark_gray_fifty_six_percent));
                // read viewModel.isFilterDetails ? View.VISIBLE : View.GONE
                viewModelIsFilterDetailsViewVISIBLEViewGONE = ((viewModelIsFilterDetails) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.filterDetails, viewModelDetailsGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Visible only when isFilterDetails is true, otherwise GONE.
            this.filterDetails.setVisibility(viewModelIsFilterDetailsViewVISIBLEViewGONE);
            // The int overload of setText treats title as a string resource id.
            this.filterLabel.setText(viewModelTitle);
            // True gives the teal colour, false the dark gray one.
            com.ixlevex.android.view.binding.TextViewBinding.setTextColor(this.filterLabel, viewModelIsFilterDetailsColorTealColorDarkGrayFiftySixPercent);
        }
        // This block runs only after invalidateAll, including the constructor's call, so the click
        // listener and ripple are not reapplied on data changes.
        if ((dirtyFlags & 0x8L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setOnSingleClick(this.mboundView0, mCallback258);
            com.ixlevex.android.view.binding.ViewBinding.createRippleWithColor(this.mboundView0, com.ixlevex.android.R.color.ixlevex_pro_lighter_gray, com.ixlevex.android.R.color.settings_selection);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel viewModel = mViewModel;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.ixlevex.android.feature.search.listener.OnFilterSelected handler = mHandler;


        // A click with no handler set is dropped. The view model is passed even when it is null.
        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            // sourceId is not checked because this binding creates only one listener.
            handler.onItemSelected(viewModel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.details
        flag 1 (0x2L): handler
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of viewModel.isFilterDetails
    flag mapping end*/
}
