/*
 * Binds the sort bottom sheet: a close button and two text options, one for recently added and one
 * for name. It watches the view model's collectionSort LiveData in local field slot 0; a change
 * there sets a dirty bit, and the next pass recolors both options by comparing the current value
 * with each enum constant. Three click listeners with source ids 1 to 3 go through
 * _internalCallbackOnClick to onCloseSelected or onSortOptionSelected. The listeners are attached
 * only in the first pass, and each click reads mViewModel at that moment.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class CollectionRecipesFilterBottomSheetBindingImpl extends CollectionRecipesFilterBottomSheetBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no views-with-ids table, all four slots are found through the layout's binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    /**
     * Source ids follow the views, not the field order: 1 is the close button, 2 is recently added
     * on mboundView2, and 3 is name on mboundView3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;

    public CollectionRecipesFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root LinearLayout, slot 1 the close button, and slots 2 and 3 the two
        // option TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CollectionRecipesFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, is reserved for the collectionSort LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.closeButton.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback189 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback191 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback190 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L marks the initial pass. Because 0x7 includes 0x4, the first pass both
                // registers the LiveData and attaches the listeners.
                mDirtyFlags = 4L;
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
        // Only variable id 49 is accepted; any other id returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.collection.model.RecipesSortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.collection.model.RecipesSortViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x7 mask, so a new view model makes the next pass re-register
            // its collectionSort and recolor both options.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the one filled by updateLiveDataRegistration(0, ...); an unknown slot returns
        // false, so no rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionSort((androidx.lifecycle.MutableLiveData<com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCollectionSort(androidx.lifecycle.MutableLiveData<com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum> ViewModelCollectionSort, int fieldId) {
        // Returning true tells the base class that the bound value changed and a rebind is needed;
        // any other fieldId is ignored.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelCollectionSortEqualsCollectionRecipesSortEnumCOLLECTIONITEMSRECENTLYADDEDViewModelCollectionSort = false;
        boolean viewModelCollectionSortEqualsCollectionRecipesSortEnumCOLLECTIONITEMSNAMEViewModelCollectionSort = false;
        com.ixlevex.android.feature.collection.model.RecipesSortViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum> viewModelCollectionSort = null;
        com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum viewModelCollectionSortGetValue = null;
        int colorTealLightMboundView2 = 0;
        int colorDarkGraySeventyPercentMboundView2 = 0;
        int colorTealLightMboundView3 = 0;
        int colorDarkGraySeventyPercentMboundView3 = 0;

        // 0x7 matches any of the three bits, so a LiveData change, a new view model or the initial
        // pass all recompute the selection state.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.collectionSort
                    viewModelCollectionSort = viewModel.collectionSort;
                }
                // This registers whatever LiveData is current in slot 0, replacing the earlier
                // registration, so its value changes come back through onFieldChange; it runs even
                // when the value is null.
                updateLiveDataRegistration(0, viewModelCollectionSort);


                // If the view model, its LiveData or the value is null, both comparisons below are
                // false and neither option is marked. For example, a value of
                // COLLECTION_ITEMS_NAME makes the recently added flag false and the name flag
                // true.
                if (viewModelCollectionSort != null) {
                    // read viewModel.collectionSort.getValue()
                    viewModelCollectionSortGetValue = viewModelCollectionSort.getValue();
                }


                // read viewModel.collectionSort.getValue() == COLLECTION_ITEMS_RECENTLY_ADDED
                viewModelCollectionSortEqualsCollectionRecipesSortEnumCOLLECTIONITEMSRECENTLYADDEDViewModelCollectionSort = (viewModelCollectionSortGetValue) == (com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED);
                // read viewModel.collectionSort.getValue() == COLLECTION_ITEMS_NAME
                viewModelCollectionSortEqualsCollectionRecipesSortEnumCOLLECTIONITEMSNAMEViewModelCollectionSort = (viewModelCollectionSortGetValue) == (com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum.COLLECTION_ITEMS_NAME);


                // read @color/teal_light and @color/dark_gray_seventy_percent
                colorTealLightMboundView2 = getColorFromResource(mboundView2, R.color.teal_light);
                // Both colors are resolved for each option on every pass and handed to
                // isCollectionSelected together with that option's flag.
                colorDarkGraySeventyPercentMboundView2 = getColorFromResource(mboundView2, R.color.dark_gray_seventy_percent);
                colorTealLightMboundView3 = getColorFromResource(mboundView3, R.color.teal_light);
                colorDarkGraySeventyPercentMboundView3 = getColorFromResource(mboundView3, R.color.dark_gray_seventy_percent);
        }
        // The listeners are attached once. Because they read mViewModel on each click, swapping
        // the view model needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.closeButton.setOnClickListener(mCallback189);
            this.mboundView2.setOnClickListener(mCallback190);
            this.mboundView3.setOnClickListener(mCallback191);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ixlevex.android.feature.collection.binding.CollectionTextViewBinding.isCollectionSelected(this.mboundView2, viewModelCollectionSortEqualsCollectionRecipesSortEnumCOLLECTIONITEMSRECENTLYADDEDViewModelCollectionSort, colorTealLightMboundView2, colorDarkGraySeventyPercentMboundView2);
            com.ixlevex.android.feature.collection.binding.CollectionTextViewBinding.isCollectionSelected(this.mboundView3, viewModelCollectionSortEqualsCollectionRecipesSortEnumCOLLECTIONITEMSNAMEViewModelCollectionSort, colorTealLightMboundView3, colorDarkGraySeventyPercentMboundView3);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.collection.model.RecipesSortViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case reads mViewModel again and skips the call when it is null. Tapping
        // mboundView3, for example, arrives as source 3 and requests COLLECTION_ITEMS_NAME.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {





                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onSortOptionSelected(com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum.COLLECTION_ITEMS_RECENTLY_ADDED);
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {






                    viewModel.onSortOptionSelected(com.ixlevex.android.data.feature.collection.model.CollectionRecipesSortEnum.COLLECTION_ITEMS_NAME);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.collectionSort
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
