/*
 * Binds the search screen's layout to a SearchViewModel. It maps the inflated views and two
 * included prompt bindings, listens to the view model's observable fields and LiveData, and pushes
 * their values into text, visibility, animation, layout margin and refresh state. Setting the view
 * model, calling invalidateAll, or any observed change sets bits in the shared dirty-flag word and
 * requests a rebind. executeBindings then takes those bits, rereads only the affected values,
 * re-registers listeners on them and applies just the matching view updates. Clicks and
 * pull-to-refresh come back through numbered callback objects and go to whatever view model is
 * current at that moment, doing nothing while it is null.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * mDirtyFlags layout: bits 0x1 through 0x20000 stand for local fields 0 to 17 in the order handled
 * by onFieldChange, 0x40000 means the view model was replaced, and 0x80000 means everything must
 * be rebound. The field starts at -1, so every bit is set before the first pass. Each mask in
 * executeBindings combines field bits with 0xc0000, so a value is also reread whenever the model
 * or the whole binding changes; for example 0xc0081 covers fields 0 and 7. Bits from 0x100000
 * upward are only set on a local copy during one pass and record which side of a condition was
 * taken.
 */
public class SearchActivityBindingImpl extends SearchActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnRefreshListener.Listener {

    /**
     * Both layout tables are static and shared by every instance; they are read only by
     * mapBindings in the public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 21 to match the mapped array, whose slots 0 to 20 the private constructor reads
        // one by one.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        // Slot 8, the prompt container FrameLayout, holds the two included layouts, and their
        // bindings are placed at slots 16 and 17 of the mapped array.
        sIncludes.setIncludes(8, 
            new String[] {"pantry_ready_prompt_layout", "update_pantry_prompt_layout"},
            new int[] {16, 17},
            new int[] {com.ixlevex.android.R.layout.pantry_ready_prompt_layout,
                com.ixlevex.android.R.layout.update_pantry_prompt_layout});
        // These views have ids but no bound expressions, so they are located by id and placed at
        // slots 18 to 20; nothing in this class sets their tags or values afterwards.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.filter_icon, 18);
        sViewsWithIds.put(com.ixlevex.android.R.id.count_filters_label, 19);
        sViewsWithIds.put(com.ixlevex.android.R.id.filter_label, 20);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Click callbacks carry the source ids 2 to 5 that _internalCallbackOnClick switches on:
     * mCallback98 (id 2) goes on the no-results view, mCallback99 (id 3) on the results-count
     * background, mCallback100 (id 4) on the close-filters view and mCallback101 (id 5) on the
     * floating action button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback99;
    @Nullable
    private final android.view.View.OnClickListener mCallback101;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    /**
     * The refresh callback carries id 1; it is the only refresh source, so
     * _internalCallbackOnRefresh does not look at the id.
     */
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback97;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Entry point after inflation: mapBindings walks the root view, uses sIncludes and
     * sViewsWithIds to put each view or included binding into a 21-slot array, and hands that
     * array to the private constructor.
     */
    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 18 as the count of local observable fields, matching ids 0 to 17 in onFieldChange,
     * then casts each slot to the type the base class expects. If a slot holds a view of another
     * type, the cast throws ClassCastException during construction.
     */
    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 18
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (com.ixlevex.android.ui.LockableGridView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.ixlevex.android.databinding.PantryReadyPromptLayoutBinding) bindings[16]
            , (android.widget.FrameLayout) bindings[8]
            , (com.ixlevex.android.databinding.UpdatePantryPromptLayoutBinding) bindings[17]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            );
        // Clears the marker tags that the mapping step used to find these bound views. The id-only
        // views in slots 18 to 20 are left untouched.
        this.actionbarSearchText.setTag(null);
        this.closeFilters.setTag(null);
        this.contentFrame.setTag(null);
        this.countFiltersValue.setTag(null);
        this.countResultsBackground.setTag(null);
        this.countSearchLabel.setTag(null);
        this.countSearchValue.setTag(null);
        this.homeGridview.setTag(null);
        this.ingredientRecognitionFab.setTag(null);
        this.noResultsSubtitle.setTag(null);
        this.noResultsTitle.setTag(null);
        this.noSearchResults.setTag(null);
        // Registers each included binding as a child of this one, so rebind requests raised inside
        // the include go through this binding.
        setContainedBinding(this.pantryReadyPrompt);
        this.pantryReadyPromptContainer.setTag(null);
        setContainedBinding(this.pantryUpdatePrompt);
        this.potAnimation.setTag(null);
        this.searchContent.setTag(null);
        this.swipeRefresh.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback100 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback99 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback101 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback98 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback97 = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 1);
        // Sets the full-rebind flag and schedules the first pass; no view model value reaches the
        // views until executeBindings runs.
        invalidateAll();
    }

    /**
     * Overwrites the flags instead of OR-ing, because every mask that executeBindings tests
     * contains 0x80000, so this one bit already forces every block to run. The included bindings
     * keep their own flags, so they are invalidated separately before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        pantryReadyPrompt.invalidateAll();
        pantryUpdatePrompt.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any bit set or either included binding has its
     * own pending work; the lock covers only the read of mDirtyFlags.
     */
    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Generic setter keyed by variable id. 37 is the id this layout uses for its view model, and
     * any other id returns false to report it as not handled. Passing a value of another type for
     * id 37 makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (37 == variableId) {
            setViewModel((com.ixlevex.android.feature.search.model.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model before flagging 0x40000 so the next pass reads it. Listeners on the old
     * model's observables are not removed here; each updateRegistration call in executeBindings
     * moves them to the new model's observable, or drops them when the model is null.
     * notifyPropertyChanged lets outside observers of this binding see the swap.
     */
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.search.model.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    /**
     * Passes the owner on to both included bindings so they observe on the same lifecycle. The
     * LiveData inputs registered in executeBindings (local ids 1, 4, 6, 10, 13 and 15) are
     * observed through this owner as well.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        pantryReadyPrompt.setLifecycleOwner(lifecycleOwner);
        pantryUpdatePrompt.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called by the base class when a registered observable reports a change. The local field id
     * selects the handler, and a true return asks the base class to schedule a rebind. Ids outside
     * 0 to 17 return false and change nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPantryCountTweak((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCurrentSearchQuery((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePantryReadyPrompt((com.ixlevex.android.databinding.PantryReadyPromptLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewModelFirstViewMarginTop((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowRefreshLoading((com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelShowPantryReadyPrompt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeViewModelMotionConstraintSetId((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelNoResultsSubTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 8 :
                return onChangeViewModelIsShowIRButton((androidx.databinding.ObservableBoolean) object, fieldId);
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
                return onChangeViewModelIsSwypeRefreshEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 15 :
                return onChangeViewModelSearchResultsTotalCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 16 :
                return onChangeViewModelShowUpdatePantryPrompt((androidx.databinding.ObservableBoolean) object, fieldId);
            case 17 :
                return onChangePantryUpdatePrompt((com.ixlevex.android.databinding.UpdatePantryPromptLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below has the same shape. Only field id 0, a whole-value change notice, sets
     * the handler's bit, where local id n maps to bit 1 << n (here 0 gives 0x1). A notice for any
     * other property id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelPantryCountTweak(androidx.databinding.ObservableField<java.lang.Integer> ViewModelPantryCountTweak, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 1 maps to bit 0x2, which drives the action bar search text through the 0xc0002
     * block.
     */
    private boolean onChangeViewModelCurrentSearchQuery(androidx.lifecycle.LiveData<java.lang.String> ViewModelCurrentSearchQuery, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 2 maps to bit 0x4. No mask in executeBindings contains this bit, and it is excluded
     * from 0xdfffb, so a change reported from the ready-prompt include causes no view model reads
     * here. That include applies its own values through executeBindingsOn.
     */
    private boolean onChangePantryReadyPrompt(com.ixlevex.android.databinding.PantryReadyPromptLayoutBinding PantryReadyPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 3 maps to bit 0x8, which drives the top margin of the motion layout.
     */
    private boolean onChangeViewModelFirstViewMarginTop(androidx.databinding.ObservableInt ViewModelFirstViewMarginTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 4 maps to bit 0x10, which drives the swipe layout's refreshing state.
     */
    private boolean onChangeViewModelIsShowRefreshLoading(com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> ViewModelIsShowRefreshLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 5 maps to bit 0x20. It drives the ready-prompt root visibility under mask 0xc0020
     * and, together with id 16, the container animation under mask 0xd0020.
     */
    private boolean onChangeViewModelShowPantryReadyPrompt(androidx.databinding.ObservableBoolean ViewModelShowPantryReadyPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 6 maps to bit 0x40, which drives the motion layout's constraint set.
     */
    private boolean onChangeViewModelMotionConstraintSetId(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMotionConstraintSetId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 7 maps to bit 0x80. It shares mask 0xc0081 with id 0 because the subtitle setter
     * needs both the resource id and the pantry count.
     */
    private boolean onChangeViewModelNoResultsSubTitle(androidx.databinding.ObservableInt ViewModelNoResultsSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 8 maps to bit 0x100, which drives the visibility animation of the floating action
     * button.
     */
    private boolean onChangeViewModelIsShowIRButton(androidx.databinding.ObservableBoolean ViewModelIsShowIRButton, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 9 maps to bit 0x200, which drives the loading animation view.
     */
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 10 maps to bit 0x400, which drives the results-count text.
     */
    private boolean onChangeViewModelSearchResultsLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelSearchResultsLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 11 maps to bit 0x800, which drives the visibility of the no-results view.
     */
    private boolean onChangeViewModelIsShowNoResults(androidx.databinding.ObservableBoolean ViewModelIsShowNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 12 maps to bit 0x1000, which drives the no-results title.
     */
    private boolean onChangeViewModelNoResultsTitle(androidx.databinding.ObservableInt ViewModelNoResultsTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 13 maps to bit 0x2000, which drives the filter count text.
     */
    private boolean onChangeViewModelFilterCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFilterCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 14 maps to bit 0x4000, which drives whether pull-to-refresh is enabled.
     */
    private boolean onChangeViewModelIsSwypeRefreshEnabled(androidx.databinding.ObservableBoolean ViewModelIsSwypeRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 15 maps to bit 0x8000, which drives the plural results label.
     */
    private boolean onChangeViewModelSearchResultsTotalCount(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelSearchResultsTotalCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 16 maps to bit 0x10000. It drives the update-prompt root visibility under 0xd0000
     * and the shared container under 0xd0020.
     */
    private boolean onChangeViewModelShowUpdatePantryPrompt(androidx.databinding.ObservableBoolean ViewModelShowUpdatePantryPrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local id 17 maps to bit 0x20000. Like id 2, it is excluded from 0xdfffb and from every other
     * mask, so changes from this include are applied only by its own pass.
     */
    private boolean onChangePantryUpdatePrompt(com.ixlevex.android.databinding.UpdatePantryPromptLayoutBinding PantryUpdatePrompt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three phases: it reads the values whose masks hit, then applies the setters whose
     * masks hit, then runs both included bindings. Locals keep their defaults (null, 0 or false)
     * when the model or an observable is null, and those defaults are what reach the views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a change that arrives during this
        // pass sets a fresh bit. That change is handled by the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetCurrentSearchQueryGetValue = null;
        java.lang.Integer viewModelPantryCountTweakGet = null;
        java.lang.String viewModelGetSearchResultsLabelGetValue = null;
        androidx.databinding.ObservableBoolean viewModelShowUpdatePantryPrompt = null;
        int viewModelFilterCountGetValueAsInt = 0;
        int viewModelSearchResultsTotalCountGetValueAsInt = 0;
        boolean viewModelIsShowNoResultsGet = false;
        int viewModelIsShowNoResultsViewVisibleViewGone = 0;
        int viewModelShowUpdatePantryPromptViewVisibleViewGone = 0;
        com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> viewModelIsShowRefreshLoading = null;
        int viewModelNoResultsTitleGet = 0;
        boolean viewModelIsShowIRButtonGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelPantryCountTweak = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFilterCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMotionConstraintSetId = null;
        java.lang.Integer viewModelMotionConstraintSetIdValue = null;
        androidx.databinding.ObservableBoolean viewModelIsSwypeRefreshEnabled = null;
        // The model is read once into a local, so every value in this pass comes from the same
        // model even if setViewModel runs on another thread meanwhile.
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;
        boolean viewModelShowPantryReadyPromptGet = false;
        androidx.databinding.ObservableInt viewModelNoResultsSubTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        androidx.databinding.ObservableInt viewModelNoResultsTitle = null;
        androidx.databinding.ObservableBoolean viewModelShowPantryReadyPrompt = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelSearchResultsLabel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelSearchResultsTotalCount = null;
        androidx.databinding.ObservableInt viewModelFirstViewMarginTop = null;
        boolean viewModelShowUpdatePantryPromptGet = false;
        androidx.databinding.ObservableBoolean viewModelIsShowNoResults = null;
        int viewModelMotionConstraintSetIdGetValue = 0;
        androidx.databinding.ObservableBoolean viewModelIsShowIRButton = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetCurrentSearchQuery = null;
        java.lang.Boolean viewModelIsShowRefreshLoadingGetValue = null;
        int viewModelFirstViewMarginTopGet = 0;
        int viewModelNoResultsSubTitleGet = 0;
        boolean viewModelIsSwypeRefreshEnabledGet = false;
        java.lang.Integer viewModelFilterCountGetValue = null;
        int viewModelShowPantryReadyPromptViewVisibleViewGone = 0;
        java.lang.Integer viewModelSearchResultsTotalCountGetValue = null;
        boolean viewModelShowLoadingGet = false;
        boolean viewModelIsShowRefreshLoadingGetValueBoolean = false;
        boolean viewModelShowPantryReadyPromptOrShowUpdatePantryPrompt = false;

        // 0xdfffb is all twenty low bits except 0x4 and 0x20000, the two included-binding bits. A
        // pass triggered only by the includes therefore skips every view model read below.
        if ((dirtyFlags & 0xdfffbL) != 0) {


            // The pantry count and the subtitle resource are read together because the subtitle
            // setter needs both. For example, with only field 7 changed, 0x80 & 0xc0081 is
            // nonzero, so both are reread.
            if ((dirtyFlags & 0xc0081L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pantryCountTweak
                        viewModelPantryCountTweak = viewModel.pantryCountTweak;
                        // read viewModel.noResultsSubTitle
                        viewModelNoResultsSubTitle = viewModel.noResultsSubTitle;
                    }
                    // Registration runs even when the model is null. With a null observable the
                    // listener on the previous model's observable is dropped; with a new model it
                    // moves to the new observable under the same local id.
                    updateRegistration(0, viewModelPantryCountTweak);
                    updateRegistration(7, viewModelNoResultsSubTitle);

                if ((dirtyFlags & 0xc0081L) != 0) {
                        if (viewModelPantryCountTweak != null) {
                            // read viewModel.pantryCountTweak.get()
                            viewModelPantryCountTweakGet = viewModelPantryCountTweak.get();
                        }
                        if (viewModelNoResultsSubTitle != null) {
                            // read viewModel.noResultsSubTitle.get()
                            viewModelNoResultsSubTitleGet = viewModelNoResultsSubTitle.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getCurrentSearchQuery()
                        viewModelGetCurrentSearchQuery = viewModel.getCurrentSearchQuery();
                    }
                    // LiveData inputs are registered the same way, and the value is read with
                    // getValue, which stays null until the LiveData has been given a value.
                    updateLiveDataRegistration(1, viewModelGetCurrentSearchQuery);


                if ((dirtyFlags & 0xc0002L) != 0) {
                        if (viewModelGetCurrentSearchQuery != null) {
                            // read viewModel.getCurrentSearchQuery().getValue()
                            viewModelGetCurrentSearchQueryGetValue = viewModelGetCurrentSearchQuery.getValue();
                        }
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstViewMarginTop
                        viewModelFirstViewMarginTop = viewModel.firstViewMarginTop;
                    }
                    updateRegistration(3, viewModelFirstViewMarginTop);


                if ((dirtyFlags & 0xc0008L) != 0) {
                        if (viewModelFirstViewMarginTop != null) {
                            // read viewModel.firstViewMarginTop.get()
                            viewModelFirstViewMarginTopGet = viewModelFirstViewMarginTop.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowRefreshLoading
                        viewModelIsShowRefreshLoading = viewModel.isShowRefreshLoading;
                    }
                    updateLiveDataRegistration(4, viewModelIsShowRefreshLoading);


                // safeUnbox turns a null Boolean into false, so an unset LiveData leads to
                // setRefreshing(false) rather than a NullPointerException.
                if ((dirtyFlags & 0xc0010L) != 0) {
                        if (viewModelIsShowRefreshLoading != null) {
                            // read viewModel.isShowRefreshLoading.getValue()
                            viewModelIsShowRefreshLoadingGetValue = viewModelIsShowRefreshLoading.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isShowRefreshLoading.getValue())
                    viewModelIsShowRefreshLoadingGetValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowRefreshLoadingGetValue);
                }
            }
            // This block also runs when only the update-prompt bit 0x10000 changes. The container
            // visibility ORs both prompt flags, so it needs a fresh ready-prompt value as well.
            if ((dirtyFlags & 0xd0020L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showPantryReadyPrompt
                        viewModelShowPantryReadyPrompt = viewModel.showPantryReadyPrompt;
                    }
                    updateRegistration(5, viewModelShowPantryReadyPrompt);


                if ((dirtyFlags & 0xd0020L) != 0) {
                        if (viewModelShowPantryReadyPrompt != null) {
                            // read viewModel.showPantryReadyPrompt.get()
                            viewModelShowPantryReadyPromptGet = viewModelShowPantryReadyPrompt.get();
                        }
                    // Branch bits go on the local copy only, never back into mDirtyFlags. 0x400000
                    // records that the ready prompt is hidden, and it is the bit that later
                    // triggers a separate read of the update-prompt flag.
                    if((dirtyFlags & 0xd0020L) != 0) {
                        if(viewModelShowPantryReadyPromptGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    // The ready-prompt visibility treats a change under 0xd0020 without 0xc0020 as
                    // VISIBLE. In that case the result is never applied, because the root's setter
                    // requires 0xc0020. Example: 0x20 dirty with the flag false gives GONE.
                    if((dirtyFlags & 0xc0020L) != 0) {
                        if(viewModelShowPantryReadyPromptGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                    // read viewModel.showPantryReadyPrompt.get() ? View.VISIBLE : View.GONE
                    viewModelShowPantryReadyPromptViewVisibleViewGone = ((((dirtyFlags & 0xc0020L) != 0) && !(viewModelShowPantryReadyPromptGet)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motionConstraintSetId
                        viewModelMotionConstraintSetId = viewModel.motionConstraintSetId;
                    }
                    updateLiveDataRegistration(6, viewModelMotionConstraintSetId);


                // safeUnbox turns a missing Integer into 0, so an unset LiveData passes constraint
                // set id 0 to the motion layout setter.
                if ((dirtyFlags & 0xc0040L) != 0) {
                        if (viewModelMotionConstraintSetId != null) {
                            // read viewModel.motionConstraintSetId.getValue()
                            viewModelMotionConstraintSetIdValue = viewModelMotionConstraintSetId.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.motionConstraintSetId.getValue())
                    viewModelMotionConstraintSetIdGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMotionConstraintSetIdValue);
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowIRButton
                        viewModelIsShowIRButton = viewModel.isShowIRButton;
                    }
                    updateRegistration(8, viewModelIsShowIRButton);


                if ((dirtyFlags & 0xc0100L) != 0) {
                        if (viewModelIsShowIRButton != null) {
                            // read viewModel.isShowIRButton.get()
                            viewModelIsShowIRButtonGet = viewModelIsShowIRButton.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc0200L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    updateRegistration(9, viewModelShowLoading);


                if ((dirtyFlags & 0xc0200L) != 0) {
                        if (viewModelShowLoading != null) {
                            // read viewModel.showLoading.get()
                            viewModelShowLoadingGet = viewModelShowLoading.get();
                        }
                }
            }
            // The results label is read through a getter each time the mask hits, so a getter that
            // returns a new LiveData is re-registered under id 10.
            if ((dirtyFlags & 0xc0400L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchResultsLabel()
                        viewModelSearchResultsLabel = viewModel.getSearchResultsLabel();
                    }
                    updateLiveDataRegistration(10, viewModelSearchResultsLabel);


                if ((dirtyFlags & 0xc0400L) != 0) {
                        if (viewModelSearchResultsLabel != null) {
                            // read viewModel.getSearchResultsLabel().getValue()
                            viewModelGetSearchResultsLabelGetValue = viewModelSearchResultsLabel.getValue();
                        }
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isShowNoResults
                        viewModelIsShowNoResults = viewModel.isShowNoResults;
                    }
                    updateRegistration(11, viewModelIsShowNoResults);


                if ((dirtyFlags & 0xc0800L) != 0) {
                        if (viewModelIsShowNoResults != null) {
                            // read viewModel.isShowNoResults.get()
                            viewModelIsShowNoResultsGet = viewModelIsShowNoResults.get();
                        }
                    // The visibility is taken straight from the boolean. With a null model or
                    // field the default false gives GONE.
                    if((dirtyFlags & 0xc0800L) != 0) {
                        if(viewModelIsShowNoResultsGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                    // read viewModel.isShowNoResults.get() ? View.VISIBLE : View.GONE
                    viewModelIsShowNoResultsViewVisibleViewGone = ((viewModelIsShowNoResultsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The title is an int that is later passed to TextView.setText(int), so it is used as
            // a string resource id.
            if ((dirtyFlags & 0xc1000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResultsTitle
                        viewModelNoResultsTitle = viewModel.noResultsTitle;
                    }
                    updateRegistration(12, viewModelNoResultsTitle);


                if ((dirtyFlags & 0xc1000L) != 0) {
                        if (viewModelNoResultsTitle != null) {
                            // read viewModel.noResultsTitle.get()
                            viewModelNoResultsTitleGet = viewModelNoResultsTitle.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFilterCount()
                        viewModelFilterCount = viewModel.getFilterCount();
                    }
                    updateLiveDataRegistration(13, viewModelFilterCount);


                // A null filter count unboxes to 0, and 0 is what the number setter receives.
                if ((dirtyFlags & 0xc2000L) != 0) {
                        if (viewModelFilterCount != null) {
                            // read viewModel.getFilterCount().getValue()
                            viewModelFilterCountGetValue = viewModelFilterCount.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getFilterCount().getValue())
                    viewModelFilterCountGetValueAsInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelFilterCountGetValue);
                }
            }
            if ((dirtyFlags & 0xc4000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSwypeRefreshEnabled
                        viewModelIsSwypeRefreshEnabled = viewModel.isSwypeRefreshEnabled;
                    }
                    updateRegistration(14, viewModelIsSwypeRefreshEnabled);


                if ((dirtyFlags & 0xc4000L) != 0) {
                        if (viewModelIsSwypeRefreshEnabled != null) {
                            // read viewModel.isSwypeRefreshEnabled.get()
                            viewModelIsSwypeRefreshEnabledGet = viewModelIsSwypeRefreshEnabled.get();
                        }
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSearchResultsTotalCount()
                        viewModelSearchResultsTotalCount = viewModel.getSearchResultsTotalCount();
                    }
                    updateLiveDataRegistration(15, viewModelSearchResultsTotalCount);


                if ((dirtyFlags & 0xc8000L) != 0) {
                        if (viewModelSearchResultsTotalCount != null) {
                            // read viewModel.getSearchResultsTotalCount().getValue()
                            viewModelSearchResultsTotalCountGetValue = viewModelSearchResultsTotalCount.getValue();
                        }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getSearchResultsTotalCount().getValue())
                    viewModelSearchResultsTotalCountGetValueAsInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSearchResultsTotalCountGetValue);
                }
            }
            // The update-prompt flag is read here only under its own bit, the model bit or the
            // full-rebind bit. When only 0x20 changed, it is read in the separate block below if
            // the ready prompt is hidden.
            if ((dirtyFlags & 0xd0000L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showUpdatePantryPrompt
                        viewModelShowUpdatePantryPrompt = viewModel.showUpdatePantryPrompt;
                    }
                    updateRegistration(16, viewModelShowUpdatePantryPrompt);


                if ((dirtyFlags & 0xd0000L) != 0) {
                        if (viewModelShowUpdatePantryPrompt != null) {
                            // read viewModel.showUpdatePantryPrompt.get()
                            viewModelShowUpdatePantryPromptGet = viewModelShowUpdatePantryPrompt.get();
                        }
                    if((dirtyFlags & 0xd0000L) != 0) {
                        if(viewModelShowUpdatePantryPromptGet) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                    // read viewModel.showUpdatePantryPrompt.get() ? View.VISIBLE : View.GONE
                    viewModelShowUpdatePantryPromptViewVisibleViewGone = ((viewModelShowUpdatePantryPromptGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
        }

        // the update prompt is only needed for the container when the ready prompt is hidden
        if ((dirtyFlags & 0x400000L) != 0) {

                // Example: only 0x20 is dirty and showPantryReadyPrompt is false. The earlier
                // block skipped the update flag, so it is read here, and its registration is
                // repeated on the same observable under id 16.
                if (viewModel != null) {
                    // read viewModel.showUpdatePantryPrompt
                    viewModelShowUpdatePantryPrompt = viewModel.showUpdatePantryPrompt;
                }
            updateRegistration(16, viewModelShowUpdatePantryPrompt);


                if (viewModelShowUpdatePantryPrompt != null) {
                    // read viewModel.showUpdatePantryPrompt.get()
                    viewModelShowUpdatePantryPromptGet = viewModelShowUpdatePantryPrompt.get();
                }
            // Sets the same branch bits as the earlier update-prompt block, but only when that
            // block's own mask also hits.
            if((dirtyFlags & 0xd0000L) != 0) {
                if(viewModelShowUpdatePantryPromptGet) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }

        // Example: ready false and update true gives false ? true : true = true, so the container
        // stays shown while the ready root is GONE. A true ready flag decides the result without
        // the update flag, which is why that flag is only reread on the false branch.
        if ((dirtyFlags & 0xd0020L) != 0) {

                // read viewModel.showPantryReadyPrompt.get() ? true : viewModel.showUpdatePantryPrompt.get()
                viewModelShowPantryReadyPromptOrShowUpdatePantryPrompt = ((viewModelShowPantryReadyPromptGet) ? (true) : (viewModelShowUpdatePantryPromptGet));
        }

        // Each setter uses the same mask as the read step that produced its value, so a view
        // changes only when one of its inputs was flagged in this pass.
        if ((dirtyFlags & 0xc0002L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionbarSearchText, viewModelGetCurrentSearchQueryGetValue);
        }
        // Listeners are attached only under the full-rebind bit, which the constructor's
        // invalidateAll sets. Replacing the model needs no re-attach because each callback reads
        // mViewModel when it fires.
        if ((dirtyFlags & 0x80000L) != 0) {

            this.closeFilters.setOnClickListener(mCallback100);
            this.countResultsBackground.setOnClickListener(mCallback99);
            this.ingredientRecognitionFab.setOnClickListener(mCallback101);
            this.noSearchResults.setOnClickListener(mCallback98);
            this.swipeRefresh.setOnRefreshListener(mCallback97);
        }
        if ((dirtyFlags & 0xc2000L) != 0) {

            // Receives the unboxed filter count, 0 when the model, the LiveData or its value is
            // null.
            com.ixlevex.android.view.binding.TextViewBinding.setNumberText(this.countFiltersValue, viewModelFilterCountGetValueAsInt);
        }
        if ((dirtyFlags & 0xc8000L) != 0) {

            // Passes the plurals resource and the unboxed total as the count that selects the
            // plural form.
            com.ixlevex.android.view.binding.TextViewBinding.setPlurasl(this.countSearchLabel, R.plurals.count_search_label, viewModelSearchResultsTotalCountGetValueAsInt);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countSearchValue, viewModelGetSearchResultsLabelGetValue);
        }
        // The grid setters get the model itself, so they rerun only when the model is replaced or
        // everything is invalidated, not when any of its observables change.
        if ((dirtyFlags & 0xc0000L) != 0) {

            com.ixlevex.android.feature.search.binding.SearchGridBinding.setDietDislikedItems(this.homeGridview, viewModel);
            com.ixlevex.android.feature.search.binding.SearchGridBinding.setRootViewClickListener(this.homeGridview, viewModel);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {

            // Animates the button's visibility from the boolean, false when the model or field is
            // null.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.ingredientRecognitionFab, viewModelIsShowIRButtonGet);
        }
        if ((dirtyFlags & 0xc0081L) != 0) {

            // Passes the subtitle resource id, 0 by default, and the boxed pantry count, which
            // stays null when the model or field is null.
            com.ixlevex.android.view.binding.TextViewBinding.setHtmlTextResWithParam(this.noResultsSubtitle, viewModelNoResultsSubTitleGet, viewModelPantryCountTweakGet);
        }
        if ((dirtyFlags & 0xc1000L) != 0) {

            // TextView.setText(int) resolves the value as a string resource id.
            this.noResultsTitle.setText(viewModelNoResultsTitleGet);
        }
        if ((dirtyFlags & 0xc0800L) != 0) {

            this.noSearchResults.setVisibility(viewModelIsShowNoResultsViewVisibleViewGone);
        }
        // The ready-prompt root follows only its own flag, while the container is animated from
        // the OR of both prompt flags.
        if ((dirtyFlags & 0xc0020L) != 0) {

            this.pantryReadyPrompt.getRoot().setVisibility(viewModelShowPantryReadyPromptViewVisibleViewGone);
        }
        // Runs when either prompt flag, the model or the full-rebind bit changed, matching the
        // mask under which the OR was computed.
        if ((dirtyFlags & 0xd0020L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.pantryReadyPromptContainer, viewModelShowPantryReadyPromptOrShowUpdatePantryPrompt);
        }
        if ((dirtyFlags & 0xd0000L) != 0) {

            // The update-prompt root follows only its own flag, independent of the ready prompt.
            this.pantryUpdatePrompt.getRoot().setVisibility(viewModelShowUpdatePantryPromptViewVisibleViewGone);
        }
        if ((dirtyFlags & 0xc0200L) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {

            // Both this setter and the margin setter below target the same motion layout. Each
            // runs only when its own input was flagged.
            com.ixlevex.android.view.binding.MotionLayoutBinding.constraintSetId(this.searchContent, viewModelMotionConstraintSetIdGetValue);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {

            // Applies the top margin read from the observable int, 0 when the model or field is
            // null.
            com.ixlevex.android.view.binding.RelativeLayoutBinding.setTopMargin(this.searchContent, viewModelFirstViewMarginTopGet);
        }
        if ((dirtyFlags & 0xc4000L) != 0) {

            // Enables or disables pull-to-refresh on the swipe layout from the boolean, false by
            // default.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.enablePullToRefresh(this.swipeRefresh, viewModelIsSwypeRefreshEnabledGet);
        }
        if ((dirtyFlags & 0xc0010L) != 0) {

            // Sets the spinner from the unboxed LiveData value, so a null value turns it off.
            this.swipeRefresh.setRefreshing(viewModelIsShowRefreshLoadingGetValueBoolean);
        }
        // The included bindings run after this binding's own setters, and each applies only its
        // own pending flags.
        executeBindingsOn(pantryReadyPrompt);
        executeBindingsOn(pantryUpdatePrompt);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel.onImageSearchSelected()
        com.ixlevex.android.feature.search.model.SearchViewModel viewModelOnImageSearchSelected = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.toggleFiltersPanel()
        com.ixlevex.android.feature.search.model.SearchViewModel viewModelToggleFiltersPanel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull1 = false;
        // viewModel.closeFiltersPanel()
        com.ixlevex.android.feature.search.model.SearchViewModel viewModelCloseFiltersPanel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull2 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull3 = false;
        // viewModel
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;



        // mViewModel is read once when the click arrives, so a click while no model is set does
        // nothing. Source ids 3 and 4 both call toggleFiltersPanel, while id 2 calls
        // closeFiltersPanel.
        switch(sourceId) {
            // Id 5 comes from the floating action button listener.
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onImageSearchSelected()
                    viewModelOnImageSearchSelected = viewModel;
                    viewModelOnImageSearchSelected.onImageSearchSelected();
                }
                break;
            }
            // Id 4 comes from the close-filters view listener.
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull1) {


                    // viewModel.toggleFiltersPanel()
                    viewModelToggleFiltersPanel = viewModel;
                    viewModelToggleFiltersPanel.toggleFiltersPanel();
                }
                break;
            }
            // Id 3 comes from the results-count background listener.
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull3 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull3) {


                    // viewModel.toggleFiltersPanel()
                    viewModelToggleFiltersPanel = viewModel;
                    viewModelToggleFiltersPanel.toggleFiltersPanel();
                }
                break;
            }
            // Id 2 comes from the no-results view listener.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull2 = (viewModel) != (null);
                if (viewModelJavaLangObjectNull2) {


                    // viewModel.closeFiltersPanel()
                    viewModelCloseFiltersPanel = viewModel;
                    viewModelCloseFiltersPanel.closeFiltersPanel();
                }
                break;
            }
        }
    }
    /**
     * The only refresh listener carries id 1, so sourceId is not checked. mViewModel is read when
     * the pull happens.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.search.model.SearchViewModel viewModel = mViewModel;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // With no model set, the pull is dropped and nothing is called.
        if (viewModelJavaLangObjectNull) {


            viewModel.onSwypeToRefresh();
        }
    }
}
