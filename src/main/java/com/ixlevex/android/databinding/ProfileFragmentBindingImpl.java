/*
 * Binds a profile screen layout to four variables (a swipe listener, a profile model, a toolbar
 * model and a collection-listing model) and keeps its views in step with the observable fields
 * those models expose. Setters and observer callbacks OR bits into mDirtyFlags and call
 * requestRebind. executeBindings later takes and clears those bits, re-reads only the values whose
 * bits are set, re-points its observers, and writes the results into the views. Click listeners
 * made in the constructor call back into _internalCallbackOnClick with a numeric source id, which
 * forwards the click to whichever model is current at that moment. An included expandable-text
 * binding is invalidated, given the lifecycle owner and executed together with this one.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Layout of the 14-slot bindings array: slot 3 (the editContainer LinearLayout) holds an
     * included expandable_text_view layout, and that layout's binding object goes in slot 11.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(3, 
            new String[] {"expandable_text_view"},
            new int[] {11},
            new int[] {R.layout.expandable_text_view});
        // Views that have ids but no binding expressions are mapped here to slots 12 and 13, so
        // mapBindings can still place the content layout and toolbar in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_content, 12);
        sViewsWithIds.put(R.id.search_toolbar, 13);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * mboundView6 (slot 6) shows the sort option text. It and mboundView2 (slot 2, the profile
     * picture) are kept only in this class and are not exposed as fields of the base class.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback116;
    /**
     * Each listener carries a source id: mCallback115 is 1, mCallback116 is 2, mCallback117 is 3
     * and mCallback118 is 4. _internalCallbackOnClick switches on that id.
     */
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback118;
    private final android.view.View.OnClickListener mCallback115;

    /**
     * mapBindings walks the inflated view tree and fills a 14-element array by slot, using
     * sIncludes and sViewsWithIds for the included layout and the id-only views.
     */
    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The 9 passed to super is the number of observer slots (0 to 8). These are the localFieldId
     * values that onFieldChange handles.
     */
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (com.ixlevex.android.databinding.ExpandableTextViewBinding) bindings[11]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[12]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags that mapBindings used to find each view, so those views' tags are free
        // again.
        this.actionbarSearchText.setTag(null);
        this.collapsingToolbarParent.setTag(null);
        this.collectionsList.setTag(null);
        this.editContainer.setTag(null);
        // Attaches the included binding as a child of this one, so this binding owns it.
        setContainedBinding(this.expandableDescription);
        this.floatingActionButton.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.overlay.setTag(null);
        this.potAnimation.setTag(null);
        this.sortBackground.setTag(null);
        this.userName.setTag(null);
        // Stores this binding on the root view so it can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback116 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback117 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback118 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback115 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass runs every branch and installs the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2000 is the "rebind all" bit. Every guard mask in executeBindings includes it
                // (0x2403, 0x2808, 0x3374, 0x2000 and so on), so assigning only this bit
                // re-evaluates every binding. Overwriting the flags instead of OR-ing loses
                // nothing for the same reason.
                mDirtyFlags = 0x2000L;
        }
        expandableDescription.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if any dirty bit is set here or if the included binding still has
        // its own pending bindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (expandableDescription.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * The numeric ids are the same ones each setter passes to notifyPropertyChanged. An id this
     * layout does not declare leaves everything untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setSwipeListener((com.ixlevex.android.view.SwipeLayout.SwipeListener) variable);
        }
        else if (35 == variableId) {
            setProfileViewModel((com.ixlevex.android.feature.profile.model.ProfileViewModel) variable);
        }
        else if (45 == variableId) {
            setToolbarViewModel((com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CollectionListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit and schedules a rebind: swipe listener 0x200,
     * profile model 0x400, toolbar model 0x800, collection model 0x1000. For example, 0x200
     * matches the masks 0x3374 and 0x3300, so changing only the swipe listener re-runs
     * setCollectionItems with the current list.
     */
    @Override
    public void setSwipeListener(@Nullable com.ixlevex.android.view.SwipeLayout.SwipeListener SwipeListener) {
        this.mSwipeListener = SwipeListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Bit 0x400 matches the masks 0x2401, 0x2402 and 0x2400. That means the name text, the picture
     * and the included binding's model are all refreshed.
     */
    @Override
    public void setProfileViewModel(@Nullable com.ixlevex.android.feature.profile.model.ProfileViewModel ProfileViewModel) {
        this.mProfileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Bit 0x800 matches 0x2808 (visibility of the search text) and 0x2800 (the app bar offset
     * listener).
     */
    @Override
    public void setToolbarViewModel(@Nullable com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel ToolbarViewModel) {
        this.mToolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 matches 0x3374 and all of its sub-masks. Every value read from this model is
     * re-read, and every observer on it is re-registered.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CollectionListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding too, so that binding's observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        expandableDescription.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration or updateLiveDataRegistration,
     * and slot n sets bit 1 << n (slot 5 sets 0x20, slot 8 sets 0x100). The return value tells the
     * base class whether this change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelUserFullName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelProfilePictureUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelShowAddButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeToolbarViewModelAppBarViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelShouldDisableSortAction((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelSortOptionValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeExpandableDescription((com.ixlevex.android.databinding.ExpandableTextViewBinding) object, fieldId);
            case 8 :
                return onChangeViewModelCollectionsLive((com.ixlevex.android.data.reactive.NonNullLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the observable as a whole changed, marks the binding dirty. Any
     * other property id returns false and is ignored.
     */
    private boolean onChangeProfileViewModelUserFullName(androidx.databinding.ObservableField<java.lang.String> ProfileViewModelUserFullName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileViewModelProfilePictureUrl(androidx.databinding.ObservableField<java.lang.String> ProfileViewModelProfilePictureUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowAddButton(androidx.databinding.ObservableBoolean ViewModelShowAddButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarViewModelAppBarViewModelIsVisible(androidx.databinding.ObservableBoolean ToolbarViewModelAppBarViewModelIsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldDisableSortAction(androidx.databinding.ObservableBoolean ViewModelShouldDisableSortAction, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortOptionValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSortOptionValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80. No guard mask in executeBindings contains 0x80, so this bit by itself
     * re-binds none of this class's views.
     */
    private boolean onChangeExpandableDescription(com.ixlevex.android.databinding.ExpandableTextViewBinding ExpandableDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * This slot is fed by updateLiveDataRegistration, so a new LiveData value sets 0x100 and
     * re-runs setCollectionItems.
     */
    private boolean onChangeViewModelCollectionsLive(com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.feature.profile.model.CollectionItemUi>> ViewModelCollectionsLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before any view work. A change that
        // arrives mid-pass sets fresh bits and causes another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, false, 0) are what the views receive when a model, or one of its
        // observable fields, is null.
        java.lang.String profileViewModelGetUserFullName = null;
        java.lang.String profileViewModelGetProfilePictureUrl = null;
        androidx.databinding.ObservableField<java.lang.String> profileViewModelUserFullName = null;
        androidx.databinding.ObservableBoolean viewModelShowAddButton = null;
        androidx.databinding.ObservableBoolean toolbarViewModelAppBarViewModelIsVisible = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortOptionValue = null;
        androidx.databinding.ObservableField<java.lang.String> profileViewModelProfilePictureUrl = null;
        // Each model field is read once into a local, so every binding in one pass uses the same
        // model even if a setter runs on another thread.
        com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel toolbarViewModel = mToolbarViewModel;
        com.ixlevex.android.data.reactive.NonNullLiveData<java.util.List<com.ixlevex.android.feature.profile.model.CollectionItemUi>> viewModelCollectionsLive = null;
        com.ixlevex.android.feature.profile.model.ProfileViewModel profileViewModel = mProfileViewModel;
        int viewModelShouldDisableSortActionTextColor = 0;
        android.graphics.drawable.Drawable viewModelShouldDisableSortActionDrawableEnd = null;
        java.lang.String viewModelSortOptionValueGet = null;
        com.ixlevex.android.feature.profile.model.CollectionListingViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShouldDisableSortAction = null;
        boolean viewModelShowAddButtonGet = false;
        java.util.List<com.ixlevex.android.feature.profile.model.CollectionItemUi> viewModelCollectionsLiveGetValue = null;
        boolean viewModelShouldDisableSortActionGet = false;
        com.ixlevex.android.feature.profile.model.AppBarViewModel toolbarViewModelAppBarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGet = false;
        boolean appBarViewModelIsVisibleGet = false;

        // 0x2403 combines the name field (0x1), the picture field (0x2), the profile model (0x400)
        // and full invalidation (0x2000).
        if ((dirtyFlags & 0x2403L) != 0) {

            if ((dirtyFlags & 0x2401L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.getUserFullName()
                        profileViewModelUserFullName = profileViewModel.getUserFullName();
                    }
                    // Moves observer slot 0 to the current name field, or drops it when the field
                    // is null. A later set() on the field then reaches onFieldChange case 0.
                    updateRegistration(0, profileViewModelUserFullName);

                    if (profileViewModelUserFullName != null) {
                        // read profileViewModel.getUserFullName().get()
                        profileViewModelGetUserFullName = profileViewModelUserFullName.get();
                    }
            }
            if ((dirtyFlags & 0x2402L) != 0) {

                    if (profileViewModel != null) {
                        // read profileViewModel.getProfilePictureUrl()
                        profileViewModelProfilePictureUrl = profileViewModel.getProfilePictureUrl();
                    }
                    updateRegistration(1, profileViewModelProfilePictureUrl);

                    if (profileViewModelProfilePictureUrl != null) {
                        // read profileViewModel.getProfilePictureUrl().get()
                        profileViewModelGetProfilePictureUrl = profileViewModelProfilePictureUrl.get();
                    }
            }
        }
        // 0x2808 covers the toolbar model (0x800) and its app bar isVisible field (slot 3, 0x8).
        // The AppBarViewModel read here also feeds the 0x2800 branch further down.
        if ((dirtyFlags & 0x2808L) != 0) {

                if (toolbarViewModel != null) {
                    // read toolbarViewModel.getAppBarViewModel()
                    toolbarViewModelAppBarViewModel = toolbarViewModel.getAppBarViewModel();
                }

                if (toolbarViewModelAppBarViewModel != null) {
                    // read toolbarViewModel.appBarViewModel.isVisible
                    toolbarViewModelAppBarViewModelIsVisible = toolbarViewModelAppBarViewModel.isVisible;
                }
                updateRegistration(3, toolbarViewModelAppBarViewModelIsVisible);

                if (toolbarViewModelAppBarViewModelIsVisible != null) {
                    // read toolbarViewModel.appBarViewModel.isVisible.get()
                    appBarViewModelIsVisibleGet = toolbarViewModelAppBarViewModelIsVisible.get();
                }
        }
        // 0x3374 is the union of every bit that depends on the collection model: 0x4 add button,
        // 0x10 sort disabled, 0x20 loading, 0x40 sort text, 0x100 collections, 0x200 swipe
        // listener, plus 0x1000 and 0x2000.
        if ((dirtyFlags & 0x3374L) != 0) {


            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowAddButton()
                        viewModelShowAddButton = viewModel.getShowAddButton();
                    }
                    updateRegistration(2, viewModelShowAddButton);

                    if (viewModelShowAddButton != null) {
                        // read viewModel.getShowAddButton().get()
                        viewModelShowAddButtonGet = viewModelShowAddButton.get();
                    }
            }
            // When sort is disabled, the sort text gets the gray arrow and the gray color;
            // otherwise it gets the normal arrow and the accent color. With a null model or field,
            // the flag stays false, so the enabled look is used.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShouldDisableSortAction()
                        viewModelShouldDisableSortAction = viewModel.getShouldDisableSortAction();
                    }
                    updateRegistration(4, viewModelShouldDisableSortAction);

                    if (viewModelShouldDisableSortAction != null) {
                        // read viewModel.getShouldDisableSortAction().get()
                        viewModelShouldDisableSortActionGet = viewModelShouldDisableSortAction.get();
                    }
                if((dirtyFlags & 0x3010L) != 0) {
                    if(viewModelShouldDisableSortActionGet) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read viewModel.getShouldDisableSortAction() ? @drawable/ic_gray_down_arrow : @drawable/down_arrow
                    viewModelShouldDisableSortActionDrawableEnd = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), viewModelShouldDisableSortActionGet ? R.drawable.ic_gray_down_arrow : R.drawable.down_arrow);

                    // read viewModel.getShouldDisableSortAction() ? @color/dark_gray_thirty_eight_percent : @color/ixlevex_pro_turcoise
                    viewModelShouldDisableSortActionTextColor = viewModelShouldDisableSortActionGet ? getColorFromResource(mboundView6, R.color.dark_gray_thirty_eight_percent) : getColorFromResource(mboundView6, R.color.ixlevex_pro_turcoise);
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowLoading()
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    updateRegistration(5, viewModelShowLoading);

                    if (viewModelShowLoading != null) {
                        // read viewModel.getShowLoading().get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSortOptionValue()
                        viewModelSortOptionValue = viewModel.getSortOptionValue();
                    }
                    updateRegistration(6, viewModelSortOptionValue);

                    if (viewModelSortOptionValue != null) {
                        // read viewModel.getSortOptionValue().get()
                        viewModelSortOptionValueGet = viewModelSortOptionValue.get();
                    }
            }
            // Both the collections LiveData (0x100) and the swipe listener (0x200) feed
            // setCollectionItems, so either one changing re-enters this branch.
            if ((dirtyFlags & 0x3300L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCollectionsLive()
                        viewModelCollectionsLive = viewModel.getCollectionsLive();
                    }
                    // Observes the LiveData through the base class's lifecycle-aware path,
                    // registered in slot 8. Passing null stops observing the previous LiveData.
                    updateLiveDataRegistration(8, viewModelCollectionsLive);

                    if (viewModelCollectionsLive != null) {
                        // read viewModel.getCollectionsLive().getValue()
                        viewModelCollectionsLiveGetValue = viewModelCollectionsLive.getValue();
                    }
            }
        }
        // Runs only on full invalidation, so the four click listeners and the 100-character max
        // length on userName are applied once, not on every change.
        if ((dirtyFlags & 0x2000L) != 0) {

            this.actionbarSearchText.setOnClickListener(mCallback118);
            this.floatingActionButton.setOnClickListener(mCallback117);
            this.sortBackground.setOnClickListener(mCallback116);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.userName, 100);
            this.userName.setOnClickListener(mCallback115);
        }
        // The same full name is written to both the search-bar text and the userName view.
        if ((dirtyFlags & 0x2401L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionbarSearchText, profileViewModelGetUserFullName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, profileViewModelGetUserFullName);
        }
        if ((dirtyFlags & 0x2808L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.actionbarSearchText, appBarViewModelIsVisibleGet);
        }
        // 0x2800 has no isVisible bit, so the offset callback is re-applied only when the toolbar
        // model changes or on full invalidation, not when visibility toggles.
        if ((dirtyFlags & 0x2800L) != 0) {

            com.ixlevex.android.view.binding.AppBarLayoutBinding.setOnOffsetChanged(this.collapsingToolbarParent, toolbarViewModelAppBarViewModel);
        }
        if ((dirtyFlags & 0x3300L) != 0) {

            com.ixlevex.android.feature.collection.binding.CollectionRecyclerBinding.setCollectionItems(this.collectionsList, viewModelCollectionsLiveGetValue, viewModel, mSwipeListener);
        }
        // The included binding gets the profile model whenever the model is replaced (0x400) or on
        // full invalidation.
        if ((dirtyFlags & 0x2400L) != 0) {

            this.expandableDescription.setViewModel(profileViewModel);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.floatingActionButton, viewModelShowAddButtonGet);
        }
        if ((dirtyFlags & 0x2402L) != 0) {

            // Sends the picture URL, which may be null, together with R.drawable.avatar_chef as
            // the third argument to the round-image helper.
            com.ixlevex.android.view.binding.ImageBinding.setRoundImageFromUrl(this.mboundView2, profileViewModelGetProfilePictureUrl, R.drawable.avatar_chef);
        }
        // The drawable and the color were both computed in the 0x3010 block above, so they are
        // applied together and stay consistent.
        if ((dirtyFlags & 0x3010L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView6, viewModelShouldDisableSortActionDrawableEnd);
            this.mboundView6.setTextColor(viewModelShouldDisableSortActionTextColor);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSortOptionValueGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
        // Runs the included binding's pending work in the same pass, so the expandable description
        // updates together with this layout.
        executeBindingsOn(expandableDescription);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // profileViewModel
        com.ixlevex.android.feature.profile.model.ProfileViewModel profileViewModel = mProfileViewModel;
        // viewModel
        com.ixlevex.android.feature.profile.model.CollectionListingViewModel viewModel = mViewModel;
        // profileViewModel != null
        boolean profileViewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // toolbarViewModel != null
        boolean toolbarViewModelJavaLangObjectNull = false;
        // toolbarViewModel
        com.ixlevex.android.feature.profile.model.ProfileToolbarViewModel toolbarViewModel = mToolbarViewModel;



        // Ids 1 (userName) and 4 (search-bar text) both call onProfileNameSelected. Id 2 (sort
        // background) calls showSortOptions, and id 3 (floating button) calls
        // onAddCollectionClicked. A null model turns the click into a no-op.
        switch(sourceId) {
            case 1: {
                // profileViewModel != null
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {
                    // profileViewModel.onProfileNameSelected()
                    profileViewModel.onProfileNameSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {
                    // viewModel.showSortOptions()
                    viewModel.showSortOptions();
                }
                break;
            }
            case 3: {
                // toolbarViewModel != null
                toolbarViewModelJavaLangObjectNull = (toolbarViewModel) != (null);
                if (toolbarViewModelJavaLangObjectNull) {
                    // toolbarViewModel.onAddCollectionClicked()
                    toolbarViewModel.onAddCollectionClicked();
                }
                break;
            }
            case 4: {
                // profileViewModel != null
                profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
                if (profileViewModelJavaLangObjectNull) {
                    // profileViewModel.onProfileNameSelected()
                    profileViewModel.onProfileNameSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
