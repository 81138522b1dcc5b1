/*
 * Binds a collection sort view model to a bottom sheet holding a close button and three sort
 * options. The only observed value is the view model's collectionSort LiveData. Its current value
 * is compared with three sort constants, and each option's TextView is styled as selected or not
 * selected. Setters and change callbacks set bits in mDirtyFlags and request a rebind, which
 * executeBindings consumes. Clicks on the close button and the three options pass through
 * OnClickListener wrappers tagged 1 to 4, which call back into _internalCallbackOnClick.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class CollectionFilterBottomSheetBindingImpl extends CollectionFilterBottomSheetBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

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
    /**
     * The three option views pair up as follows: mboundView2 is last modified, mboundView3 is name
     * and mboundView4 is created. The same pairing holds for their highlight and for their click
     * ids 2, 3 and 4.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback144;
    /**
     * mCallback142 is id 1 (close), mCallback143 is id 2, mCallback144 is id 3 and mCallback145 is
     * id 4. The id selects the branch in _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback142;
    private final android.view.View.OnClickListener mCallback145;
    private final android.view.View.OnClickListener mCallback143;

    // batched updates
    private long mDirtyFlags = -1L;

    public CollectionFilterBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollectionFilterBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five view slots are mapped, but there is only one observable local field, slot 0 for
        // collectionSort. bindings[1] becomes the close button.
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback142 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback145 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback143 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bits: 0x1 means collectionSort changed, 0x2 means a new view model and 0x4 means a full
     * rebind. The value mask 0x7 contains 0x4, so a full rebind recomputes the highlight as well
     * as attaching the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Variable id 49 is the only one accepted here; it is routed to setViewModel, and any other id
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CollectionsSortViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 makes executeBindings read collectionSort from the new object and move the slot 0
     * registration to it.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CollectionsSortViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionSort((androidx.lifecycle.MutableLiveData<com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises bit 0x1; any other id is ignored and returns false, so no rebind is
     * scheduled.
     */
    private boolean onChangeViewModelCollectionSort(androidx.lifecycle.MutableLiveData<com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum> ViewModelCollectionSort, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are snapshotted and cleared under the lock, so a change that arrives during
     * binding sets new bits for a later pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.profile.model.CollectionsSortViewModel viewModel = mViewModel;
        com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum viewModelCollectionSortGetValue = null;
        androidx.lifecycle.MutableLiveData<com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum> viewModelCollectionSort = null;
        boolean viewModelCollectionSortIsLastModified = false;
        boolean viewModelCollectionSortIsName = false;
        boolean viewModelCollectionSortIsCreated = false;

        // Any set bit causes the sort to be re-read. collectionSort is read as a field rather than
        // through a getter, and a null view model or LiveData leaves the value null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.collectionSort
                    viewModelCollectionSort = viewModel.collectionSort;
                }

                // Registers slot 0 for the current LiveData even when it is null, so later sort
                // changes come back through onFieldChange.
                updateLiveDataRegistration(0, viewModelCollectionSort);


                if (viewModelCollectionSort != null) {
                    // read viewModel.collectionSort.getValue()
                    viewModelCollectionSortGetValue = viewModelCollectionSort.getValue();
                }


                    // read viewModel.collectionSort.getValue() == CollectionsSortEnum.COLLECTION_NAME
                    viewModelCollectionSortIsName = (viewModelCollectionSortGetValue) == (com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum.COLLECTION_NAME);
                    // read viewModel.collectionSort.getValue() == CollectionsSortEnum.COLLECTION_CREATED
                    viewModelCollectionSortIsCreated = (viewModelCollectionSortGetValue) == (com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum.COLLECTION_CREATED);
                    // read viewModel.collectionSort.getValue() == CollectionsSortEnum.COLLECTION_LAST_MODIFIED
                    viewModelCollectionSortIsLastModified = (viewModelCollectionSortGetValue) == (com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum.COLLECTION_LAST_MODIFIED);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full rebind (0x4). Each one reads mViewModel when
            // clicked, so a later setViewModel needs no reattachment.
            this.closeButton.setOnClickListener(mCallback142);
            this.mboundView2.setOnClickListener(mCallback143);
            this.mboundView3.setOnClickListener(mCallback144);
            this.mboundView4.setOnClickListener(mCallback145);
        }
        // At most one option is passed true, because the three == checks compare against distinct
        // enum constants. Example: COLLECTION_NAME gives false, true and false for mboundView2, 3
        // and 4. A null value passes false to all three.
        if ((dirtyFlags & 0x7L) != 0) {

            // Both colors are resolved from resources on every pass and handed to
            // CollectionTextViewBinding together with that option's selected flag.
            com.ixlevex.android.feature.collection.binding.CollectionTextViewBinding.isCollectionSelected(this.mboundView2, viewModelCollectionSortIsLastModified, getColorFromResource(this.mboundView2, R.color.teal_light), getColorFromResource(this.mboundView2, R.color.dark_gray_seventy_percent));
            com.ixlevex.android.feature.collection.binding.CollectionTextViewBinding.isCollectionSelected(this.mboundView3, viewModelCollectionSortIsName, getColorFromResource(this.mboundView3, R.color.teal_light), getColorFromResource(this.mboundView3, R.color.dark_gray_seventy_percent));
            com.ixlevex.android.feature.collection.binding.CollectionTextViewBinding.isCollectionSelected(this.mboundView4, viewModelCollectionSortIsCreated, getColorFromResource(this.mboundView4, R.color.teal_light), getColorFromResource(this.mboundView4, R.color.dark_gray_seventy_percent));
        }
    }
    /**
     * sourceId matches the wrapper ids from the constructor. mViewModel is copied to a local
     * before the null check, so the call goes to the object that was checked; with no view model,
     * the click is dropped. Ids 2 to 4 pass the sort constant that matches that option's
     * highlight.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.profile.model.CollectionsSortViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCloseSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.profile.model.CollectionsSortViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSortOptionSelected(com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum.COLLECTION_LAST_MODIFIED);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.profile.model.CollectionsSortViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSortOptionSelected(com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum.COLLECTION_NAME);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.profile.model.CollectionsSortViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSortOptionSelected(com.ixlevex.android.data.feature.collection.model.CollectionsSortEnum.COLLECTION_CREATED);
                }
                break;
            }
        }
    }
}
