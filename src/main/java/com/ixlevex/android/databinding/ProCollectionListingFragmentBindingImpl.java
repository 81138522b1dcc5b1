/*
 * Binds the pro collection listing screen: a swipe-to-refresh root wraps a RecyclerView and an
 * included empty-state layout, and one view model with three observable properties drives them.
 * Setters and observable change callbacks only set bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes and clears those bits, re-reads only the
 * properties whose bits are set, re-registers observers on what it read and pushes values into the
 * views. A pull to refresh reaches _internalCallbackOnRefresh through the listener built in the
 * constructor, which asks the current view model to reload.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the refresh callback interface so the shared listener object can call back into
 * _internalCallbackOnRefresh with source id 1.
 */
public class ProCollectionListingFragmentBindingImpl extends ProCollectionListingFragmentBinding implements com.ixlevex.android.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are four binding slots in total; the include below puts the empty_recipes layout
        // inside the view at slot 1 and stores its binding in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"empty_recipes"},
            new int[] {3},
            new int[] {com.ixlevex.android.R.layout.empty_recipes});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback185;

    public ProCollectionListingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 4-slot array: slot 0 is the
        // SwipeRefreshLayout root, 1 the FrameLayout holding the include, 2 the RecyclerView and 3
        // the included EmptyRecipesBinding, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProCollectionListingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.ixlevex.android.databinding.EmptyRecipesBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Links the included binding to this one, so its rebind requests go through this binding
        // and its pending work runs from executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.emptyRecipes);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        // Clears the tags mapBindings used to find these views; setRootTag then tags the root with
        // this binding.
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback185 = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 1);
        // Replaces the all-ones start value of mDirtyFlags with 0x20, so the first pass runs every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone gives a full pass, because it overlaps every mask in executeBindings
                // (0x37, 0x31, 0x32, 0x34, 0x30 and 0x20). All three properties are re-read and
                // the refresh listener is set again.
                mDirtyFlags = 0x20L;
        }
        // The included binding keeps its own flags, so it has to be reset separately.
        emptyRecipes.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding as well.
        if (emptyRecipes.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the view model variable id is accepted; any other id returns false, which tells the
        // caller this layout does not declare it.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x10 overlaps the masks for all three properties and for
            // emptyRecipes.setViewModel, so a new view model rebinds everything except the refresh
            // listener, which stays as installed by the 0x20 pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so that both bindings observe
        // lifecycle-aware data under it.
        emptyRecipes.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings (0 to 2), plus 3
        // for the included binding; unknown ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProCollections((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI>) object, fieldId);
            case 1 :
                return onChangeViewModelShouldAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelNoResults((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeEmptyRecipes((com.ixlevex.android.databinding.EmptyRecipesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProCollections(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI> ViewModelProCollections, int fieldId) {
        // Only a change reported with field id 0 sets the bit and returns true to schedule a
        // rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAnimate(androidx.databinding.ObservableBoolean ViewModelShouldAnimate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResults(androidx.databinding.ObservableBoolean ViewModelNoResults, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyRecipes(com.ixlevex.android.databinding.EmptyRecipesBinding EmptyRecipes, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 lies outside the 0x37 mask, so this bit starts a pass but none of this
                    // binding's own view updates; the included layout is refreshed by
                    // executeBindingsOn.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits that another thread sets during this
        // pass survive to the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.ProCollectionItemUI> viewModelProCollections = null;
        int viewModelNoResultsViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableBoolean viewModelShouldAnimate = null;
        com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel viewModel = mViewModel;
        boolean viewModelShouldAnimateGet = false;
        androidx.databinding.ObservableBoolean viewModelNoResults = null;
        boolean viewModelNoResultsGet = false;

        // Each branch reads a property only when its own bit, the view model bit 0x10 or the
        // full-pass bit 0x20 is set. For example, flags 0x4 after noResults changes reach only the
        // 0x34 branch.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.proCollections
                        viewModelProCollections = viewModel.getProCollections();
                    }
                    // This runs even when viewModel is null, so the observer on a previous list is
                    // dropped once the view model is cleared.
                    updateRegistration(0, viewModelProCollections);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldAnimate
                        viewModelShouldAnimate = viewModel.getShouldAnimate();
                    }
                    updateRegistration(1, viewModelShouldAnimate);


                    if (viewModelShouldAnimate != null) {
                        // read viewModel.shouldAnimate.get()
                        viewModelShouldAnimateGet = viewModelShouldAnimate.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResults
                        viewModelNoResults = viewModel.getNoResults();
                    }
                    updateRegistration(2, viewModelNoResults);


                    if (viewModelNoResults != null) {
                        // read viewModel.noResults.get()
                        viewModelNoResultsGet = viewModelNoResults.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelNoResultsGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewModel.noResults.get() ? View.VISIBLE : View.GONE
                    viewModelNoResultsViewGONEViewVISIBLE = ((viewModelNoResultsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Only the included root's visibility follows noResults; this binding sets no
            // visibility on the RecyclerView.
            this.emptyRecipes.getRoot().setVisibility(viewModelNoResultsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.emptyRecipes.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Runs on list changes and on a new view model; the list argument is null when no view
            // model is set.
            com.ixlevex.android.feature.pro.binding.ProCollectionRecyclerBinding.setProCollections(this.recyclerView, viewModelProCollections, viewModel);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            this.swipeRefreshLayout.setOnRefreshListener(mCallback185);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The refresh indicator follows shouldAnimate; a missing view model or property leaves
            // the value false.
            this.swipeRefreshLayout.setRefreshing(viewModelShouldAnimateGet);
        }
        // Runs the included layout's pending bindings after this binding's own updates, so the
        // view model handed to it above is already in place.
        executeBindingsOn(emptyRecipes);
    }
    // callback impls
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // viewModel
        com.ixlevex.android.feature.pro.model.ProCollectionListingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read at the moment of the pull, so whichever one is current reloads;
        // with none set the pull calls nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.loadRecipeCollections();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.proCollections
        flag 1 (0x2L): viewModel.shouldAnimate
        flag 2 (0x4L): viewModel.noResults
        flag 3 (0x8L): emptyRecipes
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.noResults.get()?View.VISIBLE:View.GONE
        flag 7 (0x80L): viewModel.noResults.get()?View.VISIBLE:View.GONE
    flag mapping end*/
}
