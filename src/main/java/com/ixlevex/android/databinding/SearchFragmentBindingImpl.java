/*
 * Binds a search screen's view tree to a SearchViewModel and sends taps and pull-to-refresh back
 * to that model. Setters and change callbacks never touch views. They only set bits in the shared
 * mDirtyFlags word, holding the object's lock, and ask for a rebind. executeBindings later copies
 * and clears that word, re-reads only the view-model values whose bits are set, re-points its
 * observers at them, and pushes the results into the views and the two included prompt bindings.
 * Four callback objects, created once in the constructor, come back through
 * _internalCallbackOnClick and _internalCallbackOnRefresh with a source id.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both callback Listener interfaces so that each click and refresh wrapper built in the
 * constructor can call back into this binding with its own source id.
 */
public class SearchFragmentBindingImpl extends SearchFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnRefreshListener.Listener {

    /**
     * Describes the included layouts inside this layout. It is sized to the same 21 binding slots
     * that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 21 here must match the slot count passed to mapBindings in the public constructor.
        // Otherwise the include indexes 16 and 17 would fall outside the array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // The view in slot 8, cast below to the FrameLayout prompt container, hosts two included
        // layouts. Their child bindings land in slots 16 and 17, which the private constructor
        // casts to the two prompt binding types.
        sIncludes.setIncludes(8, 
            new String[] {"pantry_ready_prompt_layout", "update_pantry_prompt_layout"},
            new int[] {16, 17},
            new int[] { com.ixlevex.android.R.layout.pantry_ready_prompt_layout,
                com.ixlevex.android.R.layout.update_pantry_prompt_layout});
        // Views that have an id but no bound expression are found by id rather than by tag. They
        // go into slots 18, 19 and 20, which the private constructor passes to the superclass but
        // never updates.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.filter_icon, 18);
        sViewsWithIds.put(com.ixlevex.android.R.id.count_filters_label, 19);
        sViewsWithIds.put(com.ixlevex.android.R.id.search_toolbar, 20);
    }
    /**
     * The four callback fields are built once in the constructor with fixed source ids 4, 3, 2 and
     * 1. They are attached to views only during a full refresh, so they stay the same objects for
     * the life of the binding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackCloseFilters;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCountResults;
    @Nullable
    private final android.view.View.OnClickListener mCallbackNoSearchResults;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallbackSwipeRefresh;

    /**
     * Finds every view and included binding in the inflated tree in one walk and stores them in a
     * 21-slot array. The private constructor then unpacks that array by index.
     */
    public SearchFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private SearchFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 20 is the number of observable slots this binding tracks, ids 0 to 19. These are the
        // same ids that updateRegistration uses and that onFieldChange switches on. Each cast that
        // follows must line up with the superclass parameter order, and each slot index with the
        // mapping built from sIncludes and sViewsWithIds.
        super(bindingComponent, root, 20
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (com.ixlevex.android.databinding.PantryReadyPromptLayoutBinding) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ixlevex.android.databinding.UpdatePantryPromptLayoutBinding) bindings[17]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // mapBindings locates bound views through tags placed on them. Clearing each tag here
        // leaves the tag free for other code once lookup is done.
        this.actionbarSearchText.setTag(null);
        this.closeFilters.setTag(null);
        this.countFiltersValue.setTag(null);
        this.countResultsBackground.setTag(null);
        this.countSearchLabel.setTag(null);
        this.countSearchValue.setTag(null);
        this.filterLabel.setTag(null);
        this.homeGridview.setTag(null);
        this.noResultsSubtitle.setTag(null);
        this.noResultsTitle.setTag(null);
        this.noSearchResults.setTag(null);
        this.overlay.setTag(null);
        // Links the included prompt binding to this one as a contained child, so the child is
        // handled together with its parent binding.
        setContainedBinding(this.pantryReadyPrompt);
        this.pantryReadyPromptContainer.setTag(null);
        setContainedBinding(this.pantryUpdatePrompt);
        this.potAnimation.setTag(null);
        this.searchContent.setTag(null);
        this.swipeRefresh.setTag(null);
        // Marks the root view with this binding so the binding can later be looked up from the
        // root.
        setRootTag(root);
        // listeners
        mCallbackCloseFilters = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        // Source ids map to the switch cases below. 4 is the close-filters button, 3 is the
        // result-count background, 2 is the no-results view, and 1 is the swipe-refresh gesture,
        // which has its own callback method.
        mCallbackCountResults = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallbackNoSearchResults = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallbackSwipeRefresh = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 1);
        // This must run after the four callbacks are assigned. The first executeBindings pass
        // attaches them only because invalidateAll sets bit 0x400000.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses assignment rather than OR. Any pending bits are replaced by the single full-refresh
        // bit, and every test in executeBindings includes 0x400000, so the next pass recomputes
        // everything anyway.
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        // Both included bindings are invalidated as well, so a full refresh reaches their views
        // and not only this layout's.
        pantryReadyPrompt.invalidateAll();
        pantryUpdatePrompt.invalidateAll();
        // Schedules executeBindings instead of running it now. Several invalidations before the
        // next frame therefore collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set, or if either included
        // binding reports its own. An unchanged screen returns false only when all three checks
        // are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pantryReadyPrompt.hasPendingBindings()) {
            return true;
        }
        if (pantryUpdatePrompt.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable by its numeric id. An unknown id returns false and leaves every field
        // alone. An object of the wrong type for a known id fails with a ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (45 == variableId) {
            setToolbarViewModel((com.ixlevex.android.feature.search.model.SearchToolbarViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarViewModel(@Nullable com.ixlevex.android.feature.search.model.SearchToolbarViewModel ToolbarViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested here.
        this.mToolbarViewModel = ToolbarViewModel;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.SearchViewModel ViewModel) {
        // The reference is stored before the dirty bit is set, so the pass that the bit schedules
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x200000 is part of every mask in executeBindings. Swapping the model therefore
            // re-reads every observable from it and moves every observer registration to the new
            // model's fields.
            mDirtyFlags |= 0x200000L;
        }
        // Lets listeners observing this binding itself know that the view-model property changed,
        // before the rebind is scheduled.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both included bindings get the same owner. Their own LiveData-backed expressions can
        // then be observed, just as this binding's updateLiveDataRegistration slots are.
        super.setLifecycleOwner(lifecycleOwner);
        pantryReadyPrompt.setLifecycleOwner(lifecycleOwner);
        pantryUpdatePrompt.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot to its handler. Slots 1 and 17 are the two included bindings,
        // and the other eighteen are view-model observables registered in executeBindings. Every
        // handler sets bit 1 << slot; for example, slot 13 sets 0x2000. An id outside 0 to 19
        // falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPantryCountTweak((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangePantryReadyPrompt((com.ixlevex.android.databinding.PantryReadyPromptLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowRefreshLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelShowPantryReadyPrompt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelMotionConstraintSetId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelNoResultsSubTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 6 :
                return onChangeViewModelIsSwipeRefreshEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelNoResultsBoldStrings((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelSearchResultsLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelIsShowNoResults((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelNoResultsTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 13 :
                return onChangeViewModelFilterCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 14 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 15 :
                return onChangeViewModelSearchResultsTotalCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelShowUpdatePantryPrompt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangePantryUpdatePrompt((com.ixlevex.android.databinding.UpdatePantryPromptLayoutBinding) object, fieldId);
            case 18 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 19 :
                return onChangeViewModelFilterQuery((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * All twenty handlers follow the same shape: one dirty bit per slot, set under the lock, and
     * true returned so the caller schedules a rebind.
     */
    private boolean onChangeViewModelPantryCountTweak(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPantryCountTweak, int fieldId) {
        // Only a whole-object change notification marks the slot dirty. A notification for any
        // other property id returns false and causes no rebind.
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks slot 1 when the included ready-prompt binding signals a change. A set bit keeps
     * hasPendingBindings true until the next pass clears the word.
     */
    private boolean onChangePantryReadyPrompt(com.ixlevex.android.databinding.PantryReadyPromptLayoutBinding PantryReadyPrompt, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowRefreshLoading(androidx.databinding.ObservableBoolean ViewModelIsShowRefreshLoading, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowPantryReadyPrompt(androidx.databinding.ObservableBoolean ViewModelShowPantryReadyPrompt, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMotionConstraintSetId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMotionConstraintSetId, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultsSubTitle(androidx.databinding.ObservableInt ViewModelNoResultsSubTitle, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSwipeRefreshEnabled(androidx.databinding.ObservableBoolean ViewModelIsSwipeRefreshEnabled, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultsBoldStrings(androidx.databinding.ObservableList<java.lang.String> ViewModelNoResultsBoldStrings, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResultsLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchResultsLabel, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsShowNoResults(androidx.databinding.ObservableBoolean ViewModelIsShowNoResults, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResultsTitle(androidx.databinding.ObservableInt ViewModelNoResultsTitle, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFilterCount, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchResultsTotalCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSearchResultsTotalCount, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowUpdatePantryPrompt(androidx.databinding.ObservableBoolean ViewModelShowUpdatePantryPrompt, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePantryUpdatePrompt(com.ixlevex.android.databinding.UpdatePantryPromptLayoutBinding PantryUpdatePrompt, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFilterQuery(androidx.lifecycle.LiveData<java.lang.String> ViewModelFilterQuery, int fieldId) {
        if (fieldId == com.ixlevex.android.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags while holding the lock. A change that arrives during this
        // pass then sets fresh bits and triggers another pass, instead of being wiped out by a
        // late clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the model field once, so every branch of this pass works against the same instance
        // even if setViewModel runs on another thread meanwhile.
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
        // The defaults below (null, false, 0) are what the views receive when the model is null or
        // a particular observable is null.
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPantryCountTweak = null;
        java.lang.Integer viewModelPantryCountTweakGet = null;
        androidx.databinding.ObservableInt viewModelNoResultsSubTitle = null;
        int viewModelNoResultsSubTitleGet = 0;
        androidx.databinding.ObservableList<java.lang.String> viewModelNoResultsBoldStrings = null;
        androidx.databinding.ObservableBoolean viewModelIsShowRefreshLoading = null;
        boolean viewModelIsShowRefreshLoadingGet = false;
        androidx.databinding.ObservableBoolean viewModelShowPantryReadyPrompt = null;
        boolean viewModelShowPantryReadyPromptGet = false;
        int pantryReadyPromptRootVisibility = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMotionConstraintSetId = null;
        int viewModelMotionConstraintSetIdValue = 0;
        androidx.databinding.ObservableBoolean viewModelIsSwipeRefreshEnabled = null;
        boolean viewModelIsSwipeRefreshEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLocked = null;
        boolean viewModelIsPaywallLockedGet = false;
        int filterLabelDrawableEnd = 0;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchResultsLabel = null;
        java.lang.String viewModelSearchResultsLabelGetValue = null;
        androidx.databinding.ObservableBoolean viewModelIsShowNoResults = null;
        boolean viewModelIsShowNoResultsGet = false;
        int noSearchResultsVisibility = 0;
        androidx.databinding.ObservableInt viewModelNoResultsTitle = null;
        int viewModelNoResultsTitleGet = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFilterCount = null;
        int viewModelFilterCountValue = 0;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSearchResultsTotalCount = null;
        int viewModelSearchResultsTotalCountValue = 0;
        androidx.databinding.ObservableBoolean viewModelShowUpdatePantryPrompt = null;
        boolean viewModelShowUpdatePantryPromptGet = false;
        int pantryUpdatePromptRootVisibility = 0;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;
        boolean viewModelShouldAutoplayVideoGet = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelFilterQuery = null;
        java.lang.String viewModelFilterQueryGetValue = null;
        boolean pantryReadyPromptContainerVisible = false;

        // Mask 0x6dfffd covers every view-model slot bit plus the model-swap bit 0x200000 and the
        // full-refresh bit 0x400000. Only the two included-binding bits 0x2 and 0x20000, and bit
        // 0x100000, are left out. A pass triggered only by those bits skips straight to the view
        // updates.
        if (((dirtyFlags & 0x6dfffdL) != 0)) {

            // The pantry count, subtitle resource and bold-strings list are fetched together
            // because the single subtitle update at the end needs all three. A change in any one
            // of them (0x1, 0x20 or 0x100) refetches all three.
            if ((dirtyFlags & 0x600121L) != 0) {
                    if (viewModel != null) {
                        viewModelPantryCountTweak = viewModel.getPantryCountTweak();
                        viewModelNoResultsSubTitle = viewModel.getNoResultsSubTitle();
                        viewModelNoResultsBoldStrings = viewModel.getNoResultsBoldStrings();
                    }
                    // Re-points each slot at the current observable. Passing null, when the model
                    // is null, drops the old registration, so a previous model's fields stop
                    // waking this binding.
                    updateRegistration(0, viewModelPantryCountTweak);
                    updateRegistration(5, viewModelNoResultsSubTitle);
                    updateRegistration(8, viewModelNoResultsBoldStrings);

                    if (viewModelPantryCountTweak != null) {
                        viewModelPantryCountTweakGet = viewModelPantryCountTweak.get();
                    }
                    if (viewModelNoResultsSubTitle != null) {
                        viewModelNoResultsSubTitleGet = viewModelNoResultsSubTitle.get();
                    }
            }
            if ((dirtyFlags & 0x600004L) != 0) {

                    if (viewModel != null) {
                        viewModelIsShowRefreshLoading = viewModel.isShowRefreshLoading();
                    }
                    // Slot 2 watches the refresh-spinner flag. Its value drives setRefreshing near
                    // the end of the pass.
                    updateRegistration(2, viewModelIsShowRefreshLoading);

                    if (viewModelIsShowRefreshLoading != null) {
                        viewModelIsShowRefreshLoadingGet = viewModelIsShowRefreshLoading.get();
                    }
            }
            // This block also runs on bit 0x10000. The container visibility computed later depends
            // on both prompts, so a change to the update-prompt flag alone must re-read the
            // ready-prompt flag as well.
            if ((dirtyFlags & 0x610008L) != 0) {

                    if (viewModel != null) {
                        viewModelShowPantryReadyPrompt = viewModel.getShowPantryReadyPrompt();
                    }
                    updateRegistration(3, viewModelShowPantryReadyPrompt);

                    if (viewModelShowPantryReadyPrompt != null) {
                        viewModelShowPantryReadyPromptGet = viewModelShowPantryReadyPrompt.get();
                    }
                    // the update prompt is only read below when the ready prompt is hidden
                    if (viewModelShowPantryReadyPromptGet) {
                            // These branch bits exist only in the local copy. 0x2000000 is tested
                            // after this block to decide whether the update-prompt flag must be
                            // read.
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                    // Narrower mask 0x600008: the ready prompt's own root visibility is recomputed
                    // only when its flag, the model or everything changed, not when only the
                    // update-prompt flag changed.
                    if ((dirtyFlags & 0x600008L) != 0) {
                        dirtyFlags |= viewModelShowPantryReadyPromptGet ? 0x100000000L : 0x80000000L;
                        // For example, a true flag gives VISIBLE and a false flag gives GONE, so a
                        // hidden prompt takes no layout space.
                        pantryReadyPromptRootVisibility = viewModelShowPantryReadyPromptGet ? android.view.View.VISIBLE : android.view.View.GONE;
                    }
            }
            if ((dirtyFlags & 0x600010L) != 0) {

                    if (viewModel != null) {
                        viewModelMotionConstraintSetId = viewModel.getMotionConstraintSetId();
                    }
                    // LiveData slots use updateLiveDataRegistration. They are observed only while
                    // a lifecycle owner is set, which is why setLifecycleOwner matters.
                    updateLiveDataRegistration(4, viewModelMotionConstraintSetId);

                    // safeUnbox turns a null or missing value into 0. An empty LiveData or a null
                    // model therefore yields constraint-set id 0 rather than a
                    // NullPointerException.
                    viewModelMotionConstraintSetIdValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMotionConstraintSetId != null ? viewModelMotionConstraintSetId.getValue() : null);
            }
            if ((dirtyFlags & 0x600040L) != 0) {

                    if (viewModel != null) {
                        viewModelIsSwipeRefreshEnabled = viewModel.isSwipeRefreshEnabled();
                    }
                    // Slot 6 holds the pull-to-refresh enable flag, applied through
                    // enablePullToRefresh near the end of the pass.
                    updateRegistration(6, viewModelIsSwipeRefreshEnabled);

                    if (viewModelIsSwipeRefreshEnabled != null) {
                        viewModelIsSwipeRefreshEnabledGet = viewModelIsSwipeRefreshEnabled.get();
                    }
            }
            if ((dirtyFlags & 0x600080L) != 0) {

                    if (viewModel != null) {
                        viewModelIsPaywallLocked = viewModel.isPaywallLocked();
                    }
                    updateRegistration(7, viewModelIsPaywallLocked);

                    if (viewModelIsPaywallLocked != null) {
                        viewModelIsPaywallLockedGet = viewModelIsPaywallLocked.get();
                    }
                    // The branch bits 0x10000000 and 0x8000000 are not tested again in the code
                    // shown.
                    dirtyFlags |= viewModelIsPaywallLockedGet ? 0x10000000L : 0x8000000L;
                    // For example, a locked paywall shows the lock icon at the end of the filter
                    // label, and an unlocked one shows the down arrow.
                    filterLabelDrawableEnd = viewModelIsPaywallLockedGet ? com.ixlevex.android.R.drawable.ic_lock_white : com.ixlevex.android.R.drawable.down_arrow;
            }
            if ((dirtyFlags & 0x600200L) != 0) {

                    if (viewModel != null) {
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Slot 9 drives the animated visibility of the loading pot view.
                    updateRegistration(9, viewModelShowLoading);

                    if (viewModelShowLoading != null) {
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x600400L) != 0) {

                    if (viewModel != null) {
                        viewModelSearchResultsLabel = viewModel.getSearchResultsLabel();
                    }
                    // A null LiveData, or one with no value yet, leaves the label null, and
                    // setText then shows empty text.
                    updateLiveDataRegistration(10, viewModelSearchResultsLabel);

                    if (viewModelSearchResultsLabel != null) {
                        viewModelSearchResultsLabelGetValue = viewModelSearchResultsLabel.getValue();
                    }
            }
            if ((dirtyFlags & 0x600800L) != 0) {

                    if (viewModel != null) {
                        viewModelIsShowNoResults = viewModel.isShowNoResults();
                    }
                    updateRegistration(11, viewModelIsShowNoResults);

                    if (viewModelIsShowNoResults != null) {
                        viewModelIsShowNoResultsGet = viewModelIsShowNoResults.get();
                    }
                    // The no-results view uses the same true-to-VISIBLE, false-to-GONE rule as the
                    // prompts.
                    dirtyFlags |= viewModelIsShowNoResultsGet ? 0x1000000L : 0x800000L;
                    noSearchResultsVisibility = viewModelIsShowNoResultsGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x601000L) != 0) {

                    if (viewModel != null) {
                        viewModelNoResultsTitle = viewModel.getNoResultsTitle();
                    }
                    // The title is an ObservableInt that is later passed to TextView.setText(int),
                    // so it is treated as a string resource id rather than as a number to display.
                    updateRegistration(12, viewModelNoResultsTitle);

                    if (viewModelNoResultsTitle != null) {
                        viewModelNoResultsTitleGet = viewModelNoResultsTitle.get();
                    }
            }
            if ((dirtyFlags & 0x602000L) != 0) {

                    if (viewModel != null) {
                        viewModelFilterCount = viewModel.getFilterCount();
                    }
                    updateLiveDataRegistration(13, viewModelFilterCount);

                    // A missing filter count unboxes to 0 and is shown as 0 by setNumberText.
                    viewModelFilterCountValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterCount != null ? viewModelFilterCount.getValue() : null);
            }
            if ((dirtyFlags & 0x604000L) != 0) {

                    if (viewModel != null) {
                        viewModelRecipes = viewModel.getRecipes();
                    }
                    // The recipe list is only registered here, not read. The adapter receives the
                    // list object itself, and the list's own change events mark slot 14.
                    updateRegistration(14, viewModelRecipes);
            }
            if ((dirtyFlags & 0x608000L) != 0) {

                    if (viewModel != null) {
                        viewModelSearchResultsTotalCount = viewModel.getSearchResultsTotalCount();
                    }
                    updateLiveDataRegistration(15, viewModelSearchResultsTotalCount);

                    // A total count that is null unboxes to 0, which selects the plural form used
                    // for 0 results.
                    viewModelSearchResultsTotalCountValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchResultsTotalCount != null ? viewModelSearchResultsTotalCount.getValue() : null);
            }
            if ((dirtyFlags & 0x610000L) != 0) {

                    if (viewModel != null) {
                        viewModelShowUpdatePantryPrompt = viewModel.getShowUpdatePantryPrompt();
                    }
                    // Slot 16 is registered here whenever its bit, the model bit or the full bit
                    // is set, independently of the ready-prompt branch.
                    updateRegistration(16, viewModelShowUpdatePantryPrompt);

                    if (viewModelShowUpdatePantryPrompt != null) {
                        viewModelShowUpdatePantryPromptGet = viewModelShowUpdatePantryPrompt.get();
                    }
                    dirtyFlags |= viewModelShowUpdatePantryPromptGet ? 0x40000000L : 0x20000000L;
                    pantryUpdatePromptRootVisibility = viewModelShowUpdatePantryPromptGet ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x640000L) != 0) {

                    if (viewModel != null) {
                        viewModelShouldAutoplayVideo = viewModel.getShouldAutoplayVideo();
                    }
                    // The autoplay flag is read here so the scroll listeners can be rebuilt with
                    // it further down.
                    updateRegistration(18, viewModelShouldAutoplayVideo);

                    if (viewModelShouldAutoplayVideo != null) {
                        viewModelShouldAutoplayVideoGet = viewModelShouldAutoplayVideo.get();
                    }
            }
            if ((dirtyFlags & 0x680000L) != 0) {

                    if (viewModel != null) {
                        viewModelFilterQuery = viewModel.getFilterQuery();
                    }
                    // Slot 19 holds the filter query text copied into the action-bar search field.
                    updateLiveDataRegistration(19, viewModelFilterQuery);

                    if (viewModelFilterQuery != null) {
                        viewModelFilterQueryGetValue = viewModelFilterQuery.getValue();
                    }
            }
        }
        // Runs only when the ready prompt was found hidden. Worked case: ready false and update
        // true sets 0x2000000, so this block reads true, and the container below becomes visible.
        // When ready is true, this read is skipped, because the result is true whatever the update
        // flag says.
        if ((dirtyFlags & 0x2000000L) != 0) {

                if (viewModel != null) {
                    viewModelShowUpdatePantryPrompt = viewModel.getShowUpdatePantryPrompt();
                }
                updateRegistration(16, viewModelShowUpdatePantryPrompt);

                if (viewModelShowUpdatePantryPrompt != null) {
                    viewModelShowUpdatePantryPromptGet = viewModelShowUpdatePantryPrompt.get();
                }
                // Sets the update-prompt branch bits again only when that prompt's own bits were
                // in play. These bits are not tested later in the code shown.
                if ((dirtyFlags & 0x610000L) != 0) {
                    dirtyFlags |= viewModelShowUpdatePantryPromptGet ? 0x40000000L : 0x20000000L;
                }
        }
        if ((dirtyFlags & 0x610008L) != 0) {
                // The container is visible if either prompt is visible. For example, ready false
                // with update false gives false, and the container animates away.
                pantryReadyPromptContainerVisible = viewModelShowPantryReadyPromptGet ? true : viewModelShowUpdatePantryPromptGet;
        }

        if ((dirtyFlags & 0x680000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionbarSearchText, viewModelFilterQueryGetValue);
        }
        // Listeners are attached only on a full refresh (0x400000). Swapping the model does not
        // re-attach them, because the callbacks read mViewModel when they fire.
        if ((dirtyFlags & 0x400000L) != 0) {
            this.closeFilters.setOnClickListener(mCallbackCloseFilters);
            this.countResultsBackground.setOnClickListener(mCallbackCountResults);
            this.noSearchResults.setOnClickListener(mCallbackNoSearchResults);
            this.swipeRefresh.setOnRefreshListener(mCallbackSwipeRefresh);
        }
        if ((dirtyFlags & 0x602000L) != 0) {
            // Shows the filter count through the app's number-text adapter. A missing count
            // arrives here as 0.
            com.ixlevex.android.view.binding.TextViewBinding.setNumberText(this.countFiltersValue, viewModelFilterCountValue);
        }
        if ((dirtyFlags & 0x608000L) != 0) {
            // The plural resource is chosen by the unboxed total, so a count of 1 and a count of 5
            // can show different label wording.
            com.ixlevex.android.view.binding.TextViewBinding.setPlurasl(this.countSearchLabel, com.ixlevex.android.R.plurals.count_search_label, viewModelSearchResultsTotalCountValue);
        }
        if ((dirtyFlags & 0x600400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSearchValue, viewModelSearchResultsLabelGetValue);
        }
        if ((dirtyFlags & 0x600080L) != 0) {
            com.ixlevex.android.view.binding.TextViewBinding.setDrawableEnd(this.filterLabel, filterLabelDrawableEnd);
        }
        // Only a model swap or a full refresh hands the model to the grid adapters and to both
        // included bindings. Ordinary field changes skip this.
        if ((dirtyFlags & 0x600000L) != 0) {
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setOnNoItemClickListener(this.homeGridview, viewModel);
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.disableTouchWhileLoading(this.homeGridview, viewModel);
            this.pantryReadyPrompt.setViewModel(viewModel);
            this.pantryUpdatePrompt.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x604000L) != 0) {
            // Runs on slot 14, the model bit or the full bit. A change inside the list, not only a
            // new list, reaches the grid adapter.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.homeGridview, viewModelRecipes);
        }
        if ((dirtyFlags & 0x640000L) != 0) {
            // The scroll listeners are rebuilt when the autoplay flag changes, and also on a model
            // swap or full refresh.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.homeGridview, true, viewModel, viewModelShouldAutoplayVideoGet, viewModel, 18);
        }
        if ((dirtyFlags & 0x600121L) != 0) {
            // The subtitle is rebuilt from the resource id, the bold strings and the pantry count
            // together. This is why a change to any one of them refetched all three above.
            com.ixlevex.android.view.binding.TextViewBinding.setBoldSpanWithParam(this.noResultsSubtitle, viewModelNoResultsSubTitleGet, viewModelNoResultsBoldStrings, viewModelPantryCountTweakGet);
        }
        if ((dirtyFlags & 0x601000L) != 0) {
            this.noResultsTitle.setText(viewModelNoResultsTitleGet);
        }
        if ((dirtyFlags & 0x600800L) != 0) {
            this.noSearchResults.setVisibility(noSearchResultsVisibility);
        }
        if ((dirtyFlags & 0x600008L) != 0) {
            // Sets the ready prompt's root directly inside the container. The container itself is
            // animated separately on the next update.
            this.pantryReadyPrompt.getRoot().setVisibility(pantryReadyPromptRootVisibility);
        }
        if ((dirtyFlags & 0x610008L) != 0) {
            // Uses the app's animated visibility helper on the container rather than
            // setVisibility, so showing or hiding it is animated.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.pantryReadyPromptContainer, pantryReadyPromptContainerVisible);
        }
        if ((dirtyFlags & 0x610000L) != 0) {
            // The update prompt's root is switched on its own mask, so both prompt roots can be
            // visible together inside one container.
            this.pantryUpdatePrompt.getRoot().setVisibility(pantryUpdatePromptRootVisibility);
        }
        if ((dirtyFlags & 0x600200L) != 0) {
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0x600010L) != 0) {
            com.ixlevex.android.view.binding.MotionLayoutBinding.constraintSetId(this.searchContent, viewModelMotionConstraintSetIdValue);
        }
        if ((dirtyFlags & 0x600040L) != 0) {
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.enablePullToRefresh(this.swipeRefresh, viewModelIsSwipeRefreshEnabledGet);
        }
        if ((dirtyFlags & 0x600004L) != 0) {
            // Applies the spinner flag read from slot 2. A false value stops a refresh indicator
            // that a user swipe started.
            this.swipeRefresh.setRefreshing(viewModelIsShowRefreshLoadingGet);
        }
        // Runs any pending work in the included bindings after they received the model above, so
        // they render against the current model in the same pass.
        executeBindingsOn(pantryReadyPrompt);
        executeBindingsOn(pantryUpdatePrompt);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeFiltersPanel();
                }
                break;
            }
            case 3: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFiltersSelected();
                }
                break;
            }
            case 4: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.closeFiltersPanel();
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onSwipeToRefresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
