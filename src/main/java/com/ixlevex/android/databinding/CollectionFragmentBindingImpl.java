/*
 * Binds a collection screen's layout to two view models: a header model for the name, image,
 * app-bar state and sort visibility, and a recipes model for the grid, loading, refresh, empty
 * message, sort label and discover-recipes text. Setters and observable change handlers only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * re-registers listeners on the observables it reads, and updates only the views whose bits are
 * set. Clicks and pulls come back through numbered callback objects into the two _internalCallback
 * methods, which forward to whichever view model is set at that moment. The two included layouts
 * share the header model and the lifecycle owner, and are bound at the end of each pass.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Implements both listener interfaces so one instance can receive every click and refresh from the
 * callback objects built in the constructor, told apart by the source id each callback was given.
 */
public class CollectionFragmentBindingImpl extends CollectionFragmentBinding  implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnRefreshListener.Listener {

    /**
     * Slot 0, the root, includes the fake action bar layout into binding slot 14, and slot 3
     * (mboundView3) includes the expandable description layout into slot 13; the 19 matches the
     * array size passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression, placed in slots 15 to 18 so the super
     * constructor can still receive them by position.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0, 
            new String[] {"collection_fake_actionbar"},
            new int[] {14},
            new int[] {com.ixlevex.android.R.layout.collection_fake_actionbar});
        sIncludes.setIncludes(3, 
            new String[] {"expandable_text_view_white"},
            new int[] {13},
            new int[] {com.ixlevex.android.R.layout.expandable_text_view_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_main_content, 15);
        sViewsWithIds.put(R.id.edit_container, 16);
        sViewsWithIds.put(R.id.add_to_this_collection, 17);
        sViewsWithIds.put(R.id.no_recipes_collection, 18);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Container that holds the included description; executeBindings animates it from the negated
     * app-bar visibility flag.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Sort label; its text, end drawable and text color all come from the recipes view model.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback382;
    /**
     * Callback ids are 1 collection name, 2 sort background, 3 swipe refresh, 4 add button and 5
     * discover-recipes text. Id 3 is the only refresh callback, which is why the refresh handler
     * ignores its source id.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback383;
    @Nullable
    private final View.OnClickListener mCallback384;
    @Nullable
    private final View.OnClickListener mCallback385;
    @Nullable
    private final View.OnClickListener mCallback381;
    /**
     * Bits 0x1 to 0x4000 match local field ids 0 to 14 (bit 1 << id), 0x8000 marks a new header
     * model, 0x10000 a new recipes model and 0x20000 a full invalidate. Higher bits are set only
     * on the local copy inside executeBindings. The constructor overwrites this starting value
     * through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public CollectionFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns 19 slots: the views with
        // bindings, the included bindings at 13 and 14, and the id-only views at 15 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private CollectionFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of observable local fields, ids 0 to 14, that updateRegistration and
        // onFieldChange use. The casts fix each slot's type, so the layout must place matching
        // view types at those positions or construction fails with a ClassCastException.
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.ixlevex.android.databinding.ExpandableTextViewWhiteBinding) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.ixlevex.android.view.OverlayConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[16]
            , (com.ixlevex.android.databinding.CollectionFakeActionbarBinding) bindings[14]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.addButton.setTag(null);
        this.collapsingToolbarParent.setTag(null);
        // Registering an included binding as contained routes its rebind requests through this
        // binding.
        setContainedBinding(this.collectionDescription);
        this.collectionName.setTag(null);
        this.contentFrame.setTag(null);
        this.discoverRecipes.setTag(null);
        setContainedBinding(this.fakeActionbar);
        // Views bound here but not exposed as fields of the parent type are taken from their slots
        // directly.
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.noRecipesInCollection.setTag(null);
        this.potAnimation.setTag(null);
        this.recipesGrid.setTag(null);
        this.sortBackground.setTag(null);
        this.swipeRefresh.setTag(null);
        // Links the root view back to this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback382 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback383 = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 3);
        mCallback384 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback385 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback381 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so every view gets its listener and initial value even
        // before any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20000L;
        }
        // Both included bindings are invalidated as well, so their next pass is also complete.
        collectionDescription.invalidateAll();
        fakeActionbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then asks each included binding,
        // and returns true as soon as any has work left.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (collectionDescription.hasPendingBindings()) {
            return true;
        }
        if (fakeActionbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setHeaderViewModel((com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeaderViewModel(@Nullable com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel HeaderViewModel) {
        this.mHeaderViewModel = HeaderViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding of the new header
        // model, and requestRebind schedules the pass that applies it.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        collectionDescription.setLifecycleOwner(lifecycleOwner);
        fakeActionbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderViewModelCollectionName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFakeActionbar((com.ixlevex.android.databinding.CollectionFakeActionbarBinding) object, fieldId);
            case 2 :
                return onChangeCollectionDescription((com.ixlevex.android.databinding.ExpandableTextViewWhiteBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowRefreshLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeHeaderViewModelIsSortVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShouldShowDiscoverRecipes((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeHeaderViewModelCollectionImage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelShouldDisableSortAction((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 10 :
                return onChangeViewModelSortOptionValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelDiscoverRecipesText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeHeaderViewModelAppBarViewModelIsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 14 :
                return onChangeViewModelShowEmptyMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its bit only for a whole-object change (BR._all); a notification
     * naming one specific property returns false and schedules nothing.
     */
    private boolean onChangeHeaderViewModelCollectionName(androidx.databinding.ObservableField<java.lang.String> HeaderViewModelCollectionName, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFakeActionbar(com.ixlevex.android.databinding.CollectionFakeActionbarBinding FakeActionbar, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollectionDescription(com.ixlevex.android.databinding.ExpandableTextViewWhiteBinding CollectionDescription, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRefreshLoading(androidx.databinding.ObservableBoolean ViewModelIsShowRefreshLoading, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * LiveData updates arrive here through the observer that updateLiveDataRegistration installed
     * under field id 4.
     */
    private boolean onChangeHeaderViewModelIsSortVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> HeaderViewModelIsSortVisible, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldShowDiscoverRecipes(androidx.databinding.ObservableBoolean ViewModelShouldShowDiscoverRecipes, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModelCollectionImage(androidx.databinding.ObservableField<java.lang.String> HeaderViewModelCollectionImage, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldDisableSortAction(androidx.databinding.ObservableBoolean ViewModelShouldDisableSortAction, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSortOptionValue(androidx.databinding.ObservableField<java.lang.String> ViewModelSortOptionValue, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDiscoverRecipesText(androidx.databinding.ObservableField<java.lang.String> ViewModelDiscoverRecipesText, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderViewModelAppBarViewModelIsVisible(androidx.databinding.ObservableBoolean HeaderViewModelAppBarViewModelIsVisible, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowEmptyMessage(androidx.databinding.ObservableBoolean ViewModelShowEmptyMessage, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits under the lock, then works only from the local copy. A
        // change arriving during the pass sets new bits in mDirtyFlags and leads to another pass
        // instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read into locals once, so a setter running during the pass cannot
        // mix two models in one update. Every value below starts as null, false or 0, which is
        // what a view gets when its model or observable is null.
        com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel headerViewModel = mHeaderViewModel;
        androidx.databinding.ObservableField<java.lang.String> headerViewModelCollectionName = null;
        java.lang.String headerViewModelCollectionNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> headerViewModelCollectionImage = null;
        java.lang.String headerViewModelCollectionImageGet = null;
        androidx.databinding.ObservableBoolean headerViewModelAppBarViewModelIsVisible = null;
        com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel viewModel = mViewModel;
        int viewModelShouldShowDiscoverRecipesVISIBLE8 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> headerViewModelIsSortVisible = null;
        java.lang.Boolean headerViewModelIsSortVisibleGet = null;
        boolean headerViewModelIsSortVisibleBoolean = false;
        androidx.databinding.ObservableBoolean viewModelIsShowRefreshLoading = null;
        boolean viewModelIsShowRefreshLoadingBoolean = false;
        boolean headerViewModelAppBarViewModelIsVisibleBoolean = false;
        boolean headerViewModelAppBarViewModelIsVisibleBoolean1 = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelSortOptionValue = null;
        java.lang.String viewModelSortOptionValueGet = null;
        int viewModelShowEmptyMessageVISIBLEVISIBLE8 = 0;
        android.graphics.drawable.Drawable viewModelShouldDisableSortActionDrawable = null;
        com.ixlevex.android.feature.profile.model.AppBarViewModel headerViewModelAppBarViewModel = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingBoolean = false;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelDiscoverRecipesText = null;
        java.lang.String viewModelDiscoverRecipesTextGet = null;
        int headerViewModelIsSortVisibleVISIBLE8 = 0;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;
        boolean viewModelShouldAutoplayVideoBoolean = false;
        androidx.databinding.ObservableBoolean viewModelShouldShowDiscoverRecipes = null;
        boolean viewModelShouldShowDiscoverRecipesBoolean = false;
        androidx.databinding.ObservableBoolean viewModelShowEmptyMessage = null;
        boolean viewModelShowEmptyMessageBoolean = false;
        androidx.databinding.ObservableBoolean viewModelShouldDisableSortAction = null;
        boolean viewModelShouldDisableSortActionBoolean = false;
        int viewModelShouldDisableSortActionColor = 0;

        // The header section runs when a header field bit, 0x8000 or 0x20000 is set (0x29051 =
        // 0x20000|0x8000|0x1000|0x40|0x10|0x1). Each compute block below tests the same mask as
        // the block that later applies its value, so an applied value is always the one just read.
        if ((dirtyFlags & 0x29051L) != 0) {


            if ((dirtyFlags & 0x28001L) != 0) {

                    if (headerViewModel != null) {
                        // read headerViewModel.collectionName
                        headerViewModelCollectionName = headerViewModel.getCollectionName();
                    }
                    // Registration moves the field-0 listener to the current observable, or drops
                    // it when the model or field is null. Because this happens before the read, a
                    // change made after the read still sets bit 0x1.
                    updateRegistration(0, headerViewModelCollectionName);


                    if (headerViewModelCollectionName != null) {
                        // read headerViewModel.collectionName.get()
                        headerViewModelCollectionNameGet = headerViewModelCollectionName.get();
                    }
            }
            if ((dirtyFlags & 0x28040L) != 0) {

                    if (headerViewModel != null) {
                        // read headerViewModel.collectionImage
                        headerViewModelCollectionImage = headerViewModel.getCollectionImage();
                    }
                    updateRegistration(6, headerViewModelCollectionImage);


                    if (headerViewModelCollectionImage != null) {
                        // read headerViewModel.collectionImage.get()
                        headerViewModelCollectionImageGet = headerViewModelCollectionImage.get();
                    }
            }
            // The 0x29000 mask covers a new header model, a full invalidate and a change to
            // appBarViewModel.isVisible (bit 0x1000). Only the isVisible flag is observed, not the
            // appBarViewModel reference, so a replaced appBarViewModel is read again only on the
            // next header set or invalidate.
            if ((dirtyFlags & 0x29000L) != 0) {



                    if (headerViewModel != null) {
                        // read headerViewModel.appBarViewModel
                        headerViewModelAppBarViewModel = headerViewModel.getAppBarViewModel();
                    }

                    if (headerViewModelAppBarViewModel != null) {
                        // read headerViewModel.appBarViewModel.isVisible
                        headerViewModelAppBarViewModelIsVisible = headerViewModelAppBarViewModel.isVisible;
                    }
                    updateRegistration(12, headerViewModelAppBarViewModelIsVisible);


                    // A null isVisible observable leaves the flag false, so the negated value
                    // passed to animVisibilityToInvisible is true.
                    if (headerViewModelAppBarViewModelIsVisible != null) {
                        // read headerViewModel.appBarViewModel.isVisible.get()
                        headerViewModelAppBarViewModelIsVisibleBoolean = headerViewModelAppBarViewModelIsVisible.get();
                    }


                    // read (!headerViewModel.appBarViewModel.isVisible.get())
                    headerViewModelAppBarViewModelIsVisibleBoolean1 = !(headerViewModelAppBarViewModelIsVisibleBoolean);
            }
            // Sort visibility is a LiveData, so it is registered with updateLiveDataRegistration
            // under field id 4 and tracks changes only while a lifecycle owner is set.
            if ((dirtyFlags & 0x28010L) != 0) {



                    if (headerViewModel != null) {
                        // read headerViewModel.isSortVisible
                        headerViewModelIsSortVisible = headerViewModel.isSortVisible();
                    }
                    updateLiveDataRegistration(4, headerViewModelIsSortVisible);


                    // safeUnbox below turns a missing value into false; for example, getValue()
                    // returning null gives false, then View.GONE, so sortBackground stays hidden
                    // until the LiveData holds true.
                    if (headerViewModelIsSortVisible != null) {
                        // read headerViewModel.isSortVisible.getValue()
                        headerViewModelIsSortVisibleGet = headerViewModelIsSortVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(headerViewModel.isSortVisible.getValue())
                    headerViewModelIsSortVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(headerViewModelIsSortVisibleGet);
                if((dirtyFlags & 0x28010L) != 0) {
                    if(headerViewModelIsSortVisibleBoolean) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(headerViewModel.isSortVisible.getValue()) ? View.VISIBLE : View.GONE
                headerViewModelIsSortVisibleVISIBLE8 = headerViewModelIsSortVisibleBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The recipes section runs on the nine recipes field bits (0x8, 0x20, 0x80, 0x100, 0x200,
        // 0x400, 0x800, 0x2000, 0x4000) plus 0x10000 and 0x20000. Header bit 0x8000 is absent, so
        // a new header model never re-reads these.
        if ((dirtyFlags & 0x36fa8L) != 0) {


            if ((dirtyFlags & 0x30008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRefreshLoading
                        viewModelIsShowRefreshLoading = viewModel.isShowRefreshLoading;
                    }
                    updateRegistration(3, viewModelIsShowRefreshLoading);


                    if (viewModelIsShowRefreshLoading != null) {
                        // read viewModel.isShowRefreshLoading.get()
                        viewModelIsShowRefreshLoadingBoolean = viewModelIsShowRefreshLoading.get();
                    }
            }
            if ((dirtyFlags & 0x30100L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    updateRegistration(8, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingBoolean = viewModelShowLoading.get();
                    }
            }
            // The list is registered under field 9 and handed over as is, with no get(); a
            // reported change marks 0x200 and passes the list to setRecipeList again.
            if ((dirtyFlags & 0x30200L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.recipes
                        viewModelRecipes = viewModel.getRecipes();
                    }
                    updateRegistration(9, viewModelRecipes);
            }
            if ((dirtyFlags & 0x30400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.sortOptionValue
                        viewModelSortOptionValue = viewModel.sortOptionValue;
                    }
                    updateRegistration(10, viewModelSortOptionValue);


                    if (viewModelSortOptionValue != null) {
                        // read viewModel.sortOptionValue.get()
                        viewModelSortOptionValueGet = viewModelSortOptionValue.get();
                    }
            }
            if ((dirtyFlags & 0x30800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.discoverRecipesText
                        viewModelDiscoverRecipesText = viewModel.discoverRecipesText;
                    }
                    updateRegistration(11, viewModelDiscoverRecipesText);


                    if (viewModelDiscoverRecipesText != null) {
                        // read viewModel.discoverRecipesText.get()
                        viewModelDiscoverRecipesTextGet = viewModelDiscoverRecipesText.get();
                    }
            }
            // true maps to VISIBLE, while false or a null model or observable maps to GONE for
            // discoverRecipes.
            if ((dirtyFlags & 0x30020L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shouldShowDiscoverRecipes
                    viewModelShouldShowDiscoverRecipes = viewModel.shouldShowDiscoverRecipes;
                }
                updateRegistration(5, viewModelShouldShowDiscoverRecipes);


                if (viewModelShouldShowDiscoverRecipes != null) {
                    // read viewModel.shouldShowDiscoverRecipes.get()
                    viewModelShouldShowDiscoverRecipesBoolean = viewModelShouldShowDiscoverRecipes.get();
                }
                if((dirtyFlags & 0x30020L) != 0) {
                    if(viewModelShouldShowDiscoverRecipesBoolean) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }


                // read viewModel.shouldShowDiscoverRecipes.get() ? View.VISIBLE : View.GONE
                viewModelShouldShowDiscoverRecipesVISIBLE8 = viewModelShouldShowDiscoverRecipesBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Autoplay is read here but applied only through setScrollListeners, so a change to it
            // calls setScrollListeners again with the new value.
            if ((dirtyFlags & 0x32000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.shouldAutoplayVideo
                    viewModelShouldAutoplayVideo = viewModel.getShouldAutoplayVideo();
                }
                updateRegistration(13, viewModelShouldAutoplayVideo);


                if (viewModelShouldAutoplayVideo != null) {
                    // read viewModel.shouldAutoplayVideo.get()
                    viewModelShouldAutoplayVideoBoolean = viewModelShouldAutoplayVideo.get();
                }
            }
            // false, or a null model or observable, gives GONE for noRecipesInCollection.
            if ((dirtyFlags & 0x34000L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showEmptyMessage
                    viewModelShowEmptyMessage = viewModel.showEmptyMessage;
                }
                updateRegistration(14, viewModelShowEmptyMessage);


                if (viewModelShowEmptyMessage != null) {
                    // read viewModel.showEmptyMessage.get()
                    viewModelShowEmptyMessageBoolean = viewModelShowEmptyMessage.get();
                }
                if((dirtyFlags & 0x34000L) != 0) {
                    if(viewModelShowEmptyMessageBoolean) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                // read viewModel.showEmptyMessage.get() ? View.VISIBLE : View.GONE
                viewModelShowEmptyMessageVISIBLEVISIBLE8 = viewModelShowEmptyMessageBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // Disabled sort uses the gray arrow and the gray text color, otherwise down_arrow and
            // ixlevex_pro_turcoise. The drawable and the color are resolved together, so they
            // always match.
            if ((dirtyFlags & 0x30080L) != 0) {



                // With no model or observable, the flag stays false and the sort label shows the
                // enabled arrow and color. Both resources are resolved from mboundView6's own
                // context.
                if (viewModel != null) {
                    // read viewModel.shouldDisableSortAction
                    viewModelShouldDisableSortAction = viewModel.shouldDisableSortAction;
                }
                updateRegistration(7, viewModelShouldDisableSortAction);


                if (viewModelShouldDisableSortAction != null) {
                    // read viewModel.shouldDisableSortAction.get()
                    viewModelShouldDisableSortActionBoolean = viewModelShouldDisableSortAction.get();
                }
                if((dirtyFlags & 0x30080L) != 0) {
                    if(viewModelShouldDisableSortActionBoolean) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }


                // read viewModel.shouldDisableSortAction.get() ? @drawable/ic_gray_down_arrow : @drawable/down_arrow
                viewModelShouldDisableSortActionDrawable = viewModelShouldDisableSortActionBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.ic_gray_down_arrow) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView6.getContext(), R.drawable.down_arrow);
                // read viewModel.shouldDisableSortAction.get() ? @color/dark_gray_thirty_eight_percent : @color/ixlevex_pro_turcoise
                viewModelShouldDisableSortActionColor = viewModelShouldDisableSortActionBoolean ? getColorFromResource(mboundView6, R.color.dark_gray_thirty_eight_percent) : getColorFromResource(mboundView6, R.color.ixlevex_pro_turcoise);
            }
        }
        // Only a full invalidate attaches the listeners and the 40-character limit on the name.
        // The callbacks read the current view models when they fire, so a model change needs no
        // re-attachment.
        if ((dirtyFlags & 0x20000L) != 0) {

            this.addButton.setOnClickListener(mCallback384);
            androidx.databinding.adapters.TextViewBindingAdapter.setMaxLength(this.collectionName, 40);
            this.collectionName.setOnClickListener(mCallback381);
            this.discoverRecipes.setOnClickListener(mCallback385);
            this.sortBackground.setOnClickListener(mCallback382);
            this.swipeRefresh.setOnRefreshListener(mCallback383);
        }
        // Runs on a new header model or a full invalidate. headerViewModelAppBarViewModel is
        // filled here because both bits are also in 0x29000, whose block fetched it. Both included
        // bindings receive the header model, not the recipes model.
        if ((dirtyFlags & 0x28000L) != 0) {

            com.ixlevex.android.view.binding.AppBarLayoutBinding.setOnOffsetChanged(this.collapsingToolbarParent, headerViewModelAppBarViewModel);
            this.collectionDescription.setViewModel(headerViewModel);
            this.fakeActionbar.setViewModel(headerViewModel);
        }
        // collectionName gets null text when the model or its field is null.
        if ((dirtyFlags & 0x28001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.collectionName, headerViewModelCollectionNameGet);
        }
        if ((dirtyFlags & 0x30800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discoverRecipes, viewModelDiscoverRecipesTextGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {

            this.discoverRecipes.setVisibility(viewModelShouldShowDiscoverRecipesVISIBLE8);
        }
        // The image URL may be null when no header model is set; the default collection drawable
        // is passed alongside it.
        if ((dirtyFlags & 0x28040L) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setDarkenImageUrl(this.mboundView2, headerViewModelCollectionImageGet, R.drawable.collections_default_image);
        }
        // The flag passed is the negation of isVisible; for example, isVisible true passes false,
        // and a missing observable passes true.
        if ((dirtyFlags & 0x29000L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibilityToInvisible(this.mboundView3, headerViewModelAppBarViewModelIsVisibleBoolean1);
        }
        if ((dirtyFlags & 0x30080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.mboundView6, viewModelShouldDisableSortActionDrawable);
            this.mboundView6.setTextColor(viewModelShouldDisableSortActionColor);
        }
        if ((dirtyFlags & 0x30400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelSortOptionValueGet);
        }
        if ((dirtyFlags & 0x34000L) != 0) {

            this.noRecipesInCollection.setVisibility(viewModelShowEmptyMessageVISIBLEVISIBLE8);
        }
        // The loading animation follows showLoading through setViewVisibleOrGone; a null model
        // passes false.
        if ((dirtyFlags & 0x30100L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.potAnimation, viewModelShowLoadingBoolean);
        }
        if ((dirtyFlags & 0x30200L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.recipesGrid, viewModelRecipes);
        }
        // true, the model passed twice and 24 are fixed arguments; only the autoplay flag and the
        // model itself vary between passes.
        if ((dirtyFlags & 0x32000L) != 0) {

            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.recipesGrid, true, viewModel, viewModelShouldAutoplayVideoBoolean, viewModel, 24);
        }
        if ((dirtyFlags & 0x28010L) != 0) {

            this.sortBackground.setVisibility(headerViewModelIsSortVisibleVISIBLE8);
        }
        // The spinner follows isShowRefreshLoading, so after a pull it is set back to false only
        // when that observable reports false.
        if ((dirtyFlags & 0x30008L) != 0) {

            this.swipeRefresh.setRefreshing(viewModelIsShowRefreshLoadingBoolean);
        }
        // Included bindings run last, after setViewModel above has queued their new model, so they
        // bind in this same pass instead of a later frame.
        executeBindingsOn(collectionDescription);
        executeBindingsOn(fakeActionbar);
    }
    /**
     * Routes clicks by source id: 1 calls onCollectionNameSelected on the header model, 2 calls
     * showSortOptions, and 4 and 5 both call onAddButtonClick on the recipes model. Copying each
     * field to a local means a setter on another thread cannot null it between the check and the
     * call. With no model set, the click is dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel viewModel = mViewModel;
        // headerViewModel
        com.ixlevex.android.feature.collection.model.CollectionHeaderViewModel headerViewModel = mHeaderViewModel;
        // headerViewModel != null
        boolean headerViewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Id 3 is not a click id, and any id without a case does nothing.
        switch(sourceId) {
            case 1: {
                // headerViewModel != null
                headerViewModelJavaLangObjectNull = (headerViewModel) != (null);
                if (headerViewModelJavaLangObjectNull) {




                    headerViewModel.onCollectionNameSelected();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.showSortOptions();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddButtonClick();
                }
                break;
            }
            // The discover-recipes text takes the same action as the add button in case 4.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onAddButtonClick();
                }
                break;
            }
        }
    }
    /**
     * Only one refresh callback exists (id 3), so sourceId is not checked. A pull with no recipes
     * model set does nothing, and this method does not clear the spinner.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.collection.model.CollectionRecipesViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSwipeToRefresh();
        }
    }
}
