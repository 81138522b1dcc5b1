/*
 * Binds a dialog layout, made of a close image and a RecyclerView, to a CookingViewModel. Setting
 * the view model, or a change in its devCookingDataList LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later reads and clears those bits, re-registers the LiveData,
 * pushes the current list through ThermometerBindingAdapter.setDevCookingData and attaches the
 * click callback. Clicks on the close view come back through _internalCallbackOnClick, which
 * forwards them to onDismissDevMultiUnitsClicked. Dirty bits are 0x1 for the list, 0x2 for the
 * view model and 0x4 for a full invalidation, as the flag mapping at the end lists.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DevThermoMultiUnitsCookingListViewBindingImpl extends DevThermoMultiUnitsCookingListViewBinding implements com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has nothing to expand here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because every bound view is found by its layout tag rather than by id; the bindings
     * array fills slots 0 to 2 with root, dialogClose and rvCookingData.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DevThermoMultiUnitsCookingListViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, 1 the close ImageView and 2 the
        // RecyclerView, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DevThermoMultiUnitsCookingListViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, the data list LiveData, tracked as local
        // field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.dialogClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCookingData.setTag(null);
        setRootTag(root);
        // listeners
        mCallback22 = new com.ixlevex.android.dynamicthermometer.generated.callback.OnClickListener(this, 1);
        // Sets the 0x4 bit so the first binding pass attaches the click listener, which no other
        // bit does.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed: 0x4 alone is enough because executeBindings tests 0x7 for
                // the list work, so a full invalidation also rebinds the list.
                mDirtyFlags = 0x4L;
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
        // Only this variable id is accepted; any other returns false so the caller knows nothing
        // was set.
        if (8257545 == variableId) {
            setCookingViewModel((com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCookingViewModel(@Nullable com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel CookingViewModel) {
        this.mCookingViewModel = CookingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8257545);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCookingViewModelDevCookingDataList((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCookingViewModelDevCookingDataList(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> CookingViewModelDevCookingDataList, int fieldId) {
        // fieldId 0 is the whole-value change reported for the LiveData; any other field id is
        // ignored and returns false.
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
            // Snapshot and clear under the lock, so bits set by a change arriving mid-pass survive
            // into the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel cookingViewModel = mCookingViewModel;
        java.util.List<java.lang.String> cookingViewModelDevCookingDataListGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> cookingViewModelDevCookingDataList = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (cookingViewModel != null) {
                    // read cookingViewModel.devCookingDataList
                    cookingViewModelDevCookingDataList = cookingViewModel.getDevCookingDataList();
                }
                // Called even with null, so replacing or clearing the view model drops the old
                // LiveData observation. Example: setCookingViewModel(null) sets 0x2, the getter is
                // skipped, and registration 0 is cleared.
                updateLiveDataRegistration(0, cookingViewModelDevCookingDataList);


                if (cookingViewModelDevCookingDataList != null) {
                    // read cookingViewModel.devCookingDataList.getValue()
                    cookingViewModelDevCookingDataListGetValue = cookingViewModelDevCookingDataList.getValue();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.dialogClose.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when there is no view model, no LiveData or no value yet.
            com.ixlevex.android.dynamicthermometer.binding.ThermometerBindingAdapter.setDevCookingData(this.rvCookingData, cookingViewModelDevCookingDataListGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // cookingViewModel != null
        boolean cookingViewModelJavaLangObjectNull = false;
        // cookingViewModel
        com.ixlevex.android.dynamicthermometer.cooking.model.CookingViewModel cookingViewModel = mCookingViewModel;



        cookingViewModelJavaLangObjectNull = (cookingViewModel) != (null);
        // A click before any view model is set does nothing; sourceId is not checked because only
        // the one callback, with id 1, exists.
        if (cookingViewModelJavaLangObjectNull) {




            cookingViewModel.onDismissDevMultiUnitsClicked();
        }
    }
    /* flag mapping
        flag 0 (0x1L): cookingViewModel.devCookingDataList
        flag 1 (0x2L): cookingViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
