/*
 * Binds a collection header view model to a small action bar layout made of a root
 * ConstraintLayout, a back button, a title TextView, a share button and a menu button. Setters and
 * observable change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the view model values whose bits are set,
 * re-registers for their changes and pushes the results into the views. Clicks pass through
 * OnClickListener wrappers tagged 1 to 3, which call back into _internalCallbackOnClick and from
 * there into the view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class CollectionFakeActionbarBindingImpl extends CollectionFakeActionbarBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Both arrays are null because this layout has no included layouts and no views mapped only by
     * id, so mapBindings fills the bindings array from tagged views alone.
     */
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Title view taken from bindings[2]; it receives the collection name as text and its
     * visibility from the app bar model.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback364;
    /**
     * Each listener wraps this binding with a source id: mCallback362 is id 1 (back), mCallback363
     * is id 2 (share) and mCallback364 is id 3 (menu). That id picks the branch in
     * _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback362;
    private final android.view.View.OnClickListener mCallback363;

    // batched updates
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns five view slots, indexes 0 to 4, which the
     * private constructor casts to their view types.
     */
    public CollectionFakeActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CollectionFakeActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 passed here is the number of observable local fields, matching localFieldId 0 to 4
        // in onFieldChange. Slot 1 becomes the back button, slot 4 the menu button and slot 3 the
        // share button.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            );
        // Clearing each tag frees it once the view has been mapped, and setRootTag then attaches
        // this binding to the root view.
        this.actionbarBackButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.menuButton.setTag(null);
        this.share.setTag(null);
        setRootTag(root);
        // listeners
        mCallback364 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback362 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback363 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; until that runs, hasPendingBindings reports true.
        invalidateAll();
    }

    /**
     * Bit layout of mDirtyFlags: 0x1 collectionName, 0x2 isShowMoreOptions, 0x4
     * isCookingInProgress, 0x8 isEditable, 0x10 appBarViewModel.isVisible, 0x20 the viewModel
     * variable itself, and 0x40 a full rebind. Setting only 0x40 is enough, because every mask
     * tested in executeBindings (0x70, 0x61, 0x62, 0x64, 0x68, 0x7f) contains it, so all values
     * are re-read and the click listeners are attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any set bit means executeBindings still has work to do. The read uses the same lock that
     * executeBindings uses to clear the flags.
     */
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
     * Only variable id 49 is accepted, and it is routed to setViewModel. Any other id leaves the
     * binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x20 is part of every value mask, so all five observables are re-read from the new
     * object and their registration slots follow it. A null view model leaves every value at its
     * default: null text, false flags and 0f padding.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
     * executeBindings, running from 0 for collectionName to 4 for appBarViewModel.isVisible.
     * Returning true asks for a rebind, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCollectionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsShowMoreOptions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsCookingInProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsEditable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelAppBarViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four below it share one pattern: only fieldId 0 raises the value's bit
     * and returns true, while any other field id is ignored and causes no rebind.
     */
    private boolean onChangeViewModelCollectionName(androidx.databinding.ObservableField<java.lang.String> ViewModelCollectionName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMoreOptions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowMoreOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsCookingInProgress(androidx.databinding.ObservableBoolean ViewModelIsCookingInProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEditable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppBarViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelAppBarViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving while this method runs
     * sets fresh bits and leads to another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowMoreOptions = null;
        java.lang.String viewModelCollectionName = null;
        // These defaults stand whenever the view model or one of its observables is null.
        java.lang.Boolean viewModelAppBarViewModelIsVisibleGet = false;
        com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.profile.model.AppBarViewModel viewModelAppBarViewModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsEditable = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelCollectionName1 = null;
        androidx.databinding.ObservableBoolean viewModelIsCookingInProgress = null;
        androidx.databinding.ObservableBoolean viewModelAppBarViewModelIsVisible = null;
        java.lang.Boolean viewModelIsShowMoreOptionsGetValue = false;
        java.lang.Boolean viewModelIsCookingInProgressGet = false;
        java.lang.Boolean viewModelIsEditableGetValue = false;
        float cookingInProgressTopPadding = 0f;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x70 is set by a full rebind, a new view model or a change to
            // appBarViewModel.isVisible.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appBarViewModel
                        viewModelAppBarViewModel = viewModel.getAppBarViewModel();
                    }
                    if (viewModelAppBarViewModel != null) {
                        // read viewModel.getAppBarViewModel().isVisible
                        viewModelAppBarViewModelIsVisible = viewModelAppBarViewModel.isVisible;
                    }

                    // Registers slot 4 for the current observable even when it is null, replacing
                    // whatever that slot watched before, so later isVisible changes reach
                    // onFieldChange.
                    updateRegistration(4, viewModelAppBarViewModelIsVisible);


                    if (viewModelAppBarViewModelIsVisible != null) {
                        // read viewModel.getAppBarViewModel().isVisible.get()
                        viewModelAppBarViewModelIsVisibleGet = viewModelAppBarViewModelIsVisible.get();
                    }
            }
            // 0x61 is set by a full rebind, a new view model or a collectionName change.
            if ((dirtyFlags & 0x61L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.collectionName
                        viewModelCollectionName1 = viewModel.getCollectionName();
                    }

                    updateRegistration(0, viewModelCollectionName1);


                    if (viewModelCollectionName1 != null) {
                        // read viewModel.collectionName.get()
                        viewModelCollectionName = viewModelCollectionName1.get();
                    }
            }
            // isShowMoreOptions is LiveData, so it is watched through updateLiveDataRegistration.
            // safeUnbox turns a null Boolean into false before the value reaches the popup
            // binding.
            if ((dirtyFlags & 0x62L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isShowMoreOptions
                        viewModelIsShowMoreOptions = viewModel.isShowMoreOptions();
                    }

                    updateLiveDataRegistration(1, viewModelIsShowMoreOptions);


                    if (viewModelIsShowMoreOptions != null) {
                        // read viewModel.isShowMoreOptions.getValue()
                        viewModelIsShowMoreOptionsGetValue = viewModelIsShowMoreOptions.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowMoreOptions.getValue())
                    viewModelIsShowMoreOptionsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowMoreOptionsGetValue);
            }
            // Example: when isCookingInProgress is true, the root gets the
            // cooking_in_progress_top_padding dimension as its top padding. When it is false, or
            // the observable is null, cookingInProgressTopPadding stays 0f and the padding is
            // removed.
            if ((dirtyFlags & 0x64L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isCookingInProgress
                        viewModelIsCookingInProgress = viewModel.isCookingInProgress();
                    }

                    updateRegistration(2, viewModelIsCookingInProgress);


                    if (viewModelIsCookingInProgress != null) {
                        // read viewModel.isCookingInProgress.get()
                        viewModelIsCookingInProgressGet = viewModelIsCookingInProgress.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsCookingInProgressGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                if(viewModelIsCookingInProgressGet) {
                    // The dimension is read through the root view's resources, and getDimension
                    // returns it already converted to pixels as a float.
                    cookingInProgressTopPadding = com.ixlevex.android.databinding.CollectionFakeActionbarBindingImpl.this.mboundView0.getResources().getDimension(R.dimen.cooking_in_progress_top_padding);
                }
            }
            // 0x68 is set by a full rebind, a new view model or an isEditable change.
            if ((dirtyFlags & 0x68L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isEditable
                        viewModelIsEditable = viewModel.isEditable();
                    }

                    updateLiveDataRegistration(3, viewModelIsEditable);


                    if (viewModelIsEditable != null) {
                        // read viewModel.isEditable.getValue()
                        viewModelIsEditableGetValue = viewModelIsEditable.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEditable.getValue())
                    viewModelIsEditableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEditableGetValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {

            // Listeners are attached only on a full rebind (0x40). Each one reads mViewModel at
            // click time, so a later setViewModel needs no reattachment.
            this.actionbarBackButton.setOnClickListener(mCallback362);
            this.menuButton.setOnClickListener(mCallback364);
            this.share.setOnClickListener(mCallback363);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // This runs for both cooking states, so switching back to false actively resets the
            // padding to 0f.
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.mboundView0, cookingInProgressTopPadding);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCollectionName);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The title's visibility is animated from the app bar model, independently of its
            // text, which comes from collectionName.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView2, viewModelAppBarViewModelIsVisibleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // menuButton is bound twice: its visibility follows isEditable here, and its popup
            // follows isShowMoreOptions below. The two masks differ, so either binding can update
            // alone.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.menuButton, viewModelIsEditableGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Hands the menu_collection_list array, the unboxed show flag and the view model to
            // ListPopupWindowBinding, and repeats this each time bit 0x62 is set.
            com.ixlevex.android.view.binding.ListPopupWindowBinding.setListPopupWindow(this.menuButton, R.array.menu_collection_list, viewModelIsShowMoreOptionsGetValue, viewModel);
        }
    }
    /**
     * sourceId is the id given to each OnClickListener wrapper in the constructor: 1 is back, 2 is
     * share and 3 is menu. mViewModel is copied to a local before the null check, so the call goes
     * to the same object that was checked; with no view model, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onBackSelected();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShareSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreSelected();
                }
                break;
            }
        }
    }
}
