/*
 * Keeps the fake profile action bar's views in sync with two models and routes its clicks back to
 * one of them. Setters and observable change callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later takes and clears those bits under the object lock, re-reads only
 * the values whose bits are set, re-registers observers for them and pushes the results into the
 * views. Bits 0x1 to 0x200 belong to the ten observed fields (local ids 0 to 9), 0x400 to
 * mProfileViewModel, 0x800 to mViewModel, and 0x1000 to a full refresh, which is also the only
 * time click listeners are attached. Each of the five listeners carries a source id that
 * _internalCallbackOnClick maps to a method on mViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the click Listener so the five OnClickListener instances can call back into
 * _internalCallbackOnClick with their own source ids.
 */
public class ProfileFakeActionbarBindingImpl extends ProfileFakeActionbarBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings gets a null include table.
        sIncludes = null;
        // Maps R.id.actions to slot 6 of the array that mapBindings fills; the other views occupy
        // slots 0 to 5 without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actions, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback138;
    @Nullable
    private final android.view.View.OnClickListener mCallback136;
    @Nullable
    private final android.view.View.OnClickListener mCallback140;
    @Nullable
    private final android.view.View.OnClickListener mCallback139;
    /**
     * Source id 2; attached to the name text view mboundView2, so tapping the name calls
     * onNameSelected.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback137;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills a 7-slot array, slot 0 being the root RelativeLayout,
     * before the private constructor takes the views out of it.
     */
    public ProfileFakeActionbarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ProfileFakeActionbarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable slots, matching local ids 0 to 9 handled by onFieldChange
        // and used by the registration calls in executeBindings.
        super(bindingComponent, root, 10
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Tags used during mapping are cleared once the views are held in fields; setRootTag then
        // records this binding on the root view.
        this.actionbarMainButton.setTag(null);
        this.actionbarMoreButton.setTag(null);
        this.actionbarSearch.setTag(null);
        this.actionbarSettings.setTag(null);
        this.fakeActionbar.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback138 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback136 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback140 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback139 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback137 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Forces the first pass to refresh every view and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x1000 is part of every mask tested in
                // executeBindings, so this bit alone makes the next pass recompute all views.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means the views are stale, including just 0x1000 after
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 37 are the same ids the setters pass to notifyPropertyChanged; any other id
        // returns false to show the variable does not belong to this layout, and a value of the
        // wrong type throws ClassCastException at the cast.
        if (26 == variableId) {
            setProfileViewModel((com.ixlevex.android.feature.profile.model.ProfileToolbarProvider) variable);
        }
        else if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.ProfileActionbarViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProfileViewModel(@Nullable com.ixlevex.android.feature.profile.model.ProfileToolbarProvider ProfileViewModel) {
        // 0x400 marks everything derived from the profile model (the main button icon and the full
        // name) for re-reading; listeners on this binding are then notified and a rebind is
        // requested.
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.ProfileActionbarViewModel ViewModel) {
        // 0x800 marks all seven viewModel-derived blocks; for example flags of 0x800 pass the
        // 0x1bdb test and every inner mask such as 0x1801 or 0x1880, but not 0x1404 or 0x1420, so
        // the profile-driven views are left untouched.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called with the slot id that was used when the observable was registered; returning true
        // asks for a rebind, and an unknown slot id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirstViewMarginTop((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsSettingsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeProfileViewModelShowBack((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowMoreOptions((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsSearchVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeProfileViewModelGetProfileFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelIsMenuVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelShowFakeActionBar((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelAppBarViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelMoreItemList((androidx.databinding.ObservableField<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstViewMarginTop(androidx.databinding.ObservableInt ViewModelFirstViewMarginTop, int fieldId) {
        // Only a fieldId of 0, the whole-value change these observables report, sets the bit; any
        // other property id returns false, so no rebind happens.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSettingsVisible(androidx.databinding.ObservableBoolean ViewModelIsSettingsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelShowBack(androidx.lifecycle.LiveData<java.lang.Boolean> ProfileViewModelShowBack, int fieldId) {
        // LiveData changes are reported with fieldId 0 as well, so a new showBack value sets bit
        // 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowMoreOptions(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowMoreOptions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSearchVisible(androidx.databinding.ObservableBoolean ViewModelIsSearchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelGetProfileFullName(androidx.databinding.ObservableField<java.lang.String> ProfileViewModelGetProfileFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsMenuVisible(androidx.databinding.ObservableBoolean ViewModelIsMenuVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowFakeActionBar(androidx.databinding.ObservableBoolean ViewModelShowFakeActionBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAppBarViewModelIsVisible(androidx.databinding.ObservableBoolean ViewModelAppBarViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMoreItemList(androidx.databinding.ObservableField<java.util.List<java.lang.String>> ViewModelMoreItemList, int fieldId) {
        // Bit 0x200 shares the 0x1a08 block with isShowMoreOptions (0x8), so a new list also
        // re-reads that flag.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits in one locked step; a change made while the views are
        // being updated sets fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are read once into locals, so a single pass uses one model instance
        // throughout.
        com.ixlevex.android.feature.profile.model.ProfileToolbarProvider profileViewModel = mProfileViewModel;
        // These defaults apply whenever a model or an observable is null: 0 margin, false flags,
        // and null text and list.
        int viewModelFirstViewMarginTopGet = 0;
        boolean viewModelIsSettingsVisibleGet = false;
        java.lang.String profileViewModelGetProfileFullNameGet = null;
        boolean viewModelAppBarViewModelIsVisibleGet = false;
        boolean viewModelIsMenuVisibleGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowMoreOptions = null;
        java.util.List<java.lang.String> viewModelMoreItemListGet = null;
        boolean viewModelIsSearchVisibleGet = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> profileViewModelShowBack = null;
        boolean profileViewModelShowBackGet = false;
        boolean viewModelIsShowMoreOptionsGet = false;
        androidx.databinding.ObservableInt viewModelFirstViewMarginTop = null;
        int profileViewModelShowBackIsVisibleProfileFakeActionbarDrawableMenuHome = 0;
        androidx.databinding.ObservableBoolean viewModelIsSettingsVisible = null;
        boolean viewModelShowFakeActionBarGet = false;
        androidx.databinding.ObservableField<java.lang.String> profileViewModelGetProfileFullName = null;
        androidx.databinding.ObservableField<java.util.List<java.lang.String>> viewModelMoreItemList = null;
        androidx.databinding.ObservableBoolean viewModelShowFakeActionBar = null;
        com.ixlevex.android.feature.profile.model.AppBarViewModel viewModelAppBarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelAppBarViewModelIsVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsMenuVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsSearchVisible = null;
        int viewModelShowFakeActionBarViewGONEViewVISIBLE = 0;
        com.ixlevex.android.feature.profile.model.ProfileActionbarViewModel viewModel = mViewModel;

        // 0x1424 combines the full-refresh bit, the profile model bit and the two profile
        // observables (0x4 showBack, 0x20 full name).
        if ((dirtyFlags & 0x1424L) != 0) {


            if ((dirtyFlags & 0x1404L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.showBack()
                        profileViewModelShowBack = profileViewModel.showBack();
                    }
                    // Re-registering slot 2 on every pass subscribes to the current LiveData and
                    // drops the one from a previous profile model; a null value only unsubscribes.
                    updateLiveDataRegistration(2, profileViewModelShowBack);


                    // safeUnbox turns a null LiveData value into false.
                    if (profileViewModelShowBack != null) {
                        // read profileViewModel.showBack().getValue()
                        profileViewModelShowBackGet = safeUnbox(profileViewModelShowBack.getValue());
                    }

                // For example, showBack true picks R.drawable.back_arrow_dark, while false, a null
                // value or a null profile model picks R.drawable.menu_home.
                if((dirtyFlags & 0x1404L) != 0) {
                    if(profileViewModelShowBackGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read profileViewModel.showBack().getValue() ? R.drawable.back_arrow_dark : R.drawable.menu_home
                    profileViewModelShowBackIsVisibleProfileFakeActionbarDrawableMenuHome = ((profileViewModelShowBackGet) ? (R.drawable.back_arrow_dark) : (R.drawable.menu_home));
            }
            if ((dirtyFlags & 0x1420L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.getProfileFullName()
                        profileViewModelGetProfileFullName = profileViewModel.getProfileFullName();
                    }
                    // Slot 5 watches the full-name ObservableField; a null profile model leaves
                    // the text null.
                    updateRegistration(5, profileViewModelGetProfileFullName);


                    if (profileViewModelGetProfileFullName != null) {
                        // read profileViewModel.getProfileFullName().get()
                        profileViewModelGetProfileFullNameGet = profileViewModelGetProfileFullName.get();
                    }
            }
        }
        // 0x1bdb combines 0x1000, 0x800 and the eight viewModel observable bits; it excludes 0x4
        // and 0x20, so a profile-only change skips this whole section.
        if ((dirtyFlags & 0x1bdbL) != 0) {


            if ((dirtyFlags & 0x1801L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstViewMarginTop
                        viewModelFirstViewMarginTop = viewModel.firstViewMarginTop;
                    }
                    // Slot 0; the value read here becomes the fake action bar's top margin.
                    updateRegistration(0, viewModelFirstViewMarginTop);


                    if (viewModelFirstViewMarginTop != null) {
                        // read viewModel.firstViewMarginTop.get()
                        viewModelFirstViewMarginTopGet = viewModelFirstViewMarginTop.get();
                    }
            }
            if ((dirtyFlags & 0x1802L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSettingsVisible
                        viewModelIsSettingsVisible = viewModel.isSettingsVisible;
                    }
                    updateRegistration(1, viewModelIsSettingsVisible);


                    if (viewModelIsSettingsVisible != null) {
                        // read viewModel.isSettingsVisible.get()
                        viewModelIsSettingsVisibleGet = viewModelIsSettingsVisible.get();
                    }
            }
            // Only the nested isVisible field (slot 8) is observed; appBarViewModel itself is read
            // but not registered, so replacing it inside the view model is picked up only after
            // setViewModel, invalidateAll or an isVisible change.
            if ((dirtyFlags & 0x1900L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appBarViewModel
                        viewModelAppBarViewModel = viewModel.appBarViewModel;
                    }


                    if (viewModelAppBarViewModel != null) {
                        // read viewModel.appBarViewModel.isVisible
                        viewModelAppBarViewModelIsVisible = viewModelAppBarViewModel.isVisible;
                    }
                    updateRegistration(8, viewModelAppBarViewModelIsVisible);


                    if (viewModelAppBarViewModelIsVisible != null) {
                        // read viewModel.appBarViewModel.isVisible.get()
                        viewModelAppBarViewModelIsVisibleGet = viewModelAppBarViewModelIsVisible.get();
                    }
            }
            // isShowMoreOptions (LiveData, slot 3) and moreItemList (slot 9) are read together
            // because the popup binding needs both, so a change to either bit refreshes both
            // values.
            if ((dirtyFlags & 0x1a08L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowMoreOptions
                            viewModelIsShowMoreOptions = viewModel.isShowMoreOptions;
                            // read viewModel.moreItemList
                            viewModelMoreItemList = viewModel.moreItemList;
                        }
                    updateLiveDataRegistration(3, viewModelIsShowMoreOptions);
                    updateRegistration(9, viewModelMoreItemList);


                    if (viewModelIsShowMoreOptions != null) {
                        // read viewModel.isShowMoreOptions.getValue()
                        viewModelIsShowMoreOptionsGet = safeUnbox(viewModelIsShowMoreOptions.getValue());
                    }
                    if (viewModelMoreItemList != null) {
                        // read viewModel.moreItemList.get()
                        viewModelMoreItemListGet = viewModelMoreItemList.get();
                    }
            }
            // Slot 4; drives the search button's visibility.
            if ((dirtyFlags & 0x1810L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSearchVisible
                            viewModelIsSearchVisible = viewModel.isSearchVisible;
                        }
                        updateRegistration(4, viewModelIsSearchVisible);


                        if (viewModelIsSearchVisible != null) {
                            // read viewModel.isSearchVisible.get()
                            viewModelIsSearchVisibleGet = viewModelIsSearchVisible.get();
                        }
            }
            // Slot 6; drives the more button's visibility, while its popup contents come from the
            // 0x1a08 block.
            if ((dirtyFlags & 0x1840L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isMenuVisible
                            viewModelIsMenuVisible = viewModel.isMenuVisible;
                        }
                        updateRegistration(6, viewModelIsMenuVisible);


                        if (viewModelIsMenuVisible != null) {
                            // read viewModel.isMenuVisible.get()
                            viewModelIsMenuVisibleGet = viewModelIsMenuVisible.get();
                        }
            }
            // Slot 7; when the flag is false, including when viewModel or the field is null, the
            // whole bar becomes GONE rather than INVISIBLE.
            if ((dirtyFlags & 0x1880L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.showFakeActionBar
                            viewModelShowFakeActionBar = viewModel.showFakeActionBar;
                        }
                        updateRegistration(7, viewModelShowFakeActionBar);


                        if (viewModelShowFakeActionBar != null) {
                            // read viewModel.showFakeActionBar.get()
                            viewModelShowFakeActionBarGet = viewModelShowFakeActionBar.get();
                        }


                    if((dirtyFlags & 0x1880L) != 0) {
                        if(viewModelShowFakeActionBarGet) {
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                        }
                    }


                    // read viewModel.showFakeActionBar.get() ? View.VISIBLE : View.GONE
                    viewModelShowFakeActionBarViewGONEViewVISIBLE = ((viewModelShowFakeActionBarGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Listeners are set only on a full refresh; they read mViewModel at click time, so they
        // need no re-attaching when the model changes.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.actionbarMainButton.setOnClickListener(mCallback136);
            this.actionbarMoreButton.setOnClickListener(mCallback140);
            this.actionbarSearch.setOnClickListener(mCallback138);
            this.actionbarSettings.setOnClickListener(mCallback139);
            this.mboundView2.setOnClickListener(mCallback137);
        }
        if ((dirtyFlags & 0x1404L) != 0) {

            // Receives a drawable resource id, either back_arrow_dark or menu_home.
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.actionbarMainButton, profileViewModelShowBackIsVisibleProfileFakeActionbarDrawableMenuHome);
        }
        if ((dirtyFlags & 0x1840L) != 0) {

            // The more button is updated by two separate blocks: its visibility here, and its
            // popup in the block below.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.actionbarMoreButton, viewModelIsMenuVisibleGet);
        }
        if ((dirtyFlags & 0x1a08L) != 0) {

            // The view model is passed along with the list and the show flag; the list may be null
            // when the model or its field is null.
            com.ixlevex.android.view.binding.ListPopupWindowBinding.setListPopupWindow(this.actionbarMoreButton, viewModelMoreItemListGet, viewModelIsShowMoreOptionsGet, viewModel);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.actionbarSearch, viewModelIsSearchVisibleGet);
        }
        if ((dirtyFlags & 0x1802L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.actionbarSettings, viewModelIsSettingsVisibleGet);
        }
        if ((dirtyFlags & 0x1801L) != 0) {

            // Runs for 0x1000, 0x800 or 0x1, applying the observed int as the bar's top margin.
            com.ixlevex.android.view.binding.RelativeLayoutBinding.setTopMargin(this.fakeActionbar, viewModelFirstViewMarginTopGet);
        }
        if ((dirtyFlags & 0x1880L) != 0) {

            this.fakeActionbar.setVisibility(viewModelShowFakeActionBarViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1420L) != 0) {

            // Runs for 0x1000, 0x400 or 0x20 and shows the profile model's full name in the name
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, profileViewModelGetProfileFullNameGet);
        }
        if ((dirtyFlags & 0x1900L) != 0) {

            // The name view's visibility follows appBarViewModel.isVisible through
            // AnimationBinding.animVisibility rather than a plain setVisibility.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.mboundView2, viewModelAppBarViewModelIsVisibleGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.profile.model.ProfileActionbarViewModel viewModel = mViewModel;



        // sourceId is the number each listener was built with: 1 main button, 2 name text, 3
        // search, 4 settings, 5 more. mViewModel is read at click time, so a null model turns
        // every click into a no-op, and an unlisted id does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMainButtonSelected();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSettingsSelected();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSearchSelected();
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onMoreSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNameSelected();
                }
                break;
            }
        }
    }
}
