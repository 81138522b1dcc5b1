/*
 * Keeps a screen's views in step with a CreationProfileRecipeViewModel by means of a bit set of
 * dirty flags. setViewModel and the listeners on five observable fields of the model (loading,
 * error, recipes, autoplay, no results) set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object lock and re-reads only the
 * fields whose own bit, the view-model bit or the invalidate bit is set. It pushes the values to
 * the progress animation, the empty view, the RecyclerView and the no-results container.
 * Registration index, onFieldChange case and flag bit line up: field n uses index n and bit 1<<n.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

/**
 * Holds mViewModel and the dirty-flag state; emptyView, gridView and potAnimation come from the
 * superclass constructor.
 */
public class CreationProfileRecipeFragmentBindingImpl extends CreationProfileRecipeFragmentBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 of the bindings array is found by the R.id.empty_title id; it becomes the
        // superclass's first TextView and executeBindings never writes to it.
        sViewsWithIds.put(R.id.empty_title, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Its visibility follows viewModel.noResults.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public CreationProfileRecipeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 6-slot array; slots 0 to 4 are the views the
        // constructor casts and untags, and slot 5 is the view listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreationProfileRecipeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields, matching the registration indices 0 to 4 used
        // in executeBindings and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ProgressBar) bindings[4]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.emptyView.setTag(null);
        this.gridView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.potAnimation.setTag(null);
        // Stores this binding on root so it can be found again from the view.
        setRootTag(root);
        // Starting with flag 0x40 makes the first executeBindings run every section, because all
        // five section masks include 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x40 alone makes every section in
                // executeBindings run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit is set by a change not yet bound; executeBindings resets it
        // to zero.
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
        // Only id 49 is routed to setViewModel; any other id changes nothing and returns false, so
        // the caller knows the variable does not belong to this binding.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every section mask, so a new view model, or null, makes
            // executeBindings re-read all five fields and move its listeners to the new model's
            // observables.
            mDirtyFlags |= 0x20L;
        }
        // Uses the same id 49 that setVariable accepts.
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration or updateLiveDataRegistration;
        // true marks the change as needing a rebind, and unknown indices return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsErrorAvailable((com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI>) object, fieldId);
            case 3 :
                return onChangeViewModelShouldAutoplayVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNoResults((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        // Only BR._all marks the field dirty; any other fieldId returns false and leaves the flags
        // alone. For example, a showLoading change sets bit 0x1, so the next executeBindings sees
        // dirtyFlags 0x1 and runs only the 0x61 section, updating only potAnimation.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorAvailable(com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> ViewModelIsErrorAvailable, int fieldId) {
        // Same rule as showLoading, with bit 0x2 for the isErrorAvailable LiveData.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> ViewModelRecipes, int fieldId) {
        // Same rule, with bit 0x4; the next pass passes the whole list to setRecipeList again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShouldAutoplayVideo(androidx.databinding.ObservableBoolean ViewModelShouldAutoplayVideo, int fieldId) {
        // Same rule, with bit 0x8; the next pass re-runs setScrollListeners with the current
        // value.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResults(androidx.databinding.ObservableBoolean ViewModelNoResults, int fieldId) {
        // Same rule, with bit 0x10; the next pass sets the visibility of mboundView1.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing under the lock means a change that arrives during this
            // pass sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShowLoadingGet = false;
        boolean viewModelIsErrorAvailableGetValue = false;
        androidx.databinding.ObservableList<com.ixlevex.android.feature.recipeslist.model.RecipeItemTypeUI> viewModelRecipes = null;
        boolean viewModelShouldAutoplayVideoGet = false;
        int viewModelIsErrorAvailableGetValueViewVISIBLEViewGONE = 0;
        com.ixlevex.android.data.reactive.SingleLiveEvent<java.lang.Boolean> viewModelIsErrorAvailable = null;
        boolean viewModelNoResultsGet = false;
        androidx.databinding.ObservableBoolean viewModelShouldAutoplayVideo = null;
        int viewModelNoResultsGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean viewModelNoResults = null;
        java.lang.Boolean viewModelIsErrorAvailableGetValue1 = null;
        // Read once; a null view model leaves every observable and value below at its null or
        // false default.
        com.ixlevex.android.feature.profile.model.CreationProfileRecipeViewModel viewModel = mViewModel;

        // 0x7f covers bits 0 to 6, that is the five field bits, the view-model bit and the
        // invalidate bit.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is invalidate 0x40 plus view model 0x20 plus showLoading 0x1; the same pattern
            // gives 0x62, 0x64, 0x68 and 0x70 for the other four fields.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.showLoading;
                    }
                    // Re-registering index 0 moves the listener to the current observable, or
                    // drops it when the observable is null, so later changes reach onFieldChange
                    // case 0.
                    updateRegistration(0, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        viewModelShowLoadingGet = viewModelShowLoading.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorAvailable
                        viewModelIsErrorAvailable = viewModel.isErrorAvailable;
                    }
                    // LiveData takes its own registration call; index 1 ties it to case 1.
                    updateLiveDataRegistration(1, viewModelIsErrorAvailable);


                    if (viewModelIsErrorAvailable != null) {
                        // read viewModel.isErrorAvailable.getValue()
                        viewModelIsErrorAvailableGetValue1 = viewModelIsErrorAvailable.getValue();
                    }

                    // safeUnbox turns a null Boolean into false, so a missing or unset error value
                    // hides emptyView.
                    viewModelIsErrorAvailableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsErrorAvailableGetValue1);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsErrorAvailableGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read (viewModel.isErrorAvailable.getValue()) ? (View.VISIBLE) : (View.GONE)
                    viewModelIsErrorAvailableGetValueViewVISIBLEViewGONE = ((viewModelIsErrorAvailableGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {


                    // getRecipes() is called each time this section runs, and the registration
                    // listens on whatever list it returns.
                    if (viewModel != null) {
                        // read viewModel.recipes
                        viewModelRecipes = viewModel.getRecipes();
                    }
                    updateRegistration(2, viewModelRecipes);
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.shouldAutoplayVideo
                        viewModelShouldAutoplayVideo = viewModel.getShouldAutoplayVideo();
                    }
                    // Index 3 ties autoplay changes to case 3.
                    updateRegistration(3, viewModelShouldAutoplayVideo);


                    if (viewModelShouldAutoplayVideo != null) {
                        // read viewModel.shouldAutoplayVideo.get()
                        viewModelShouldAutoplayVideoGet = viewModelShouldAutoplayVideo.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResults
                        viewModelNoResults = viewModel.noResults;
                    }
                    // Index 4 ties noResults changes to case 4.
                    updateRegistration(4, viewModelNoResults);


                    if (viewModelNoResults != null) {
                        // read viewModel.noResults.get()
                        viewModelNoResultsGet = viewModelNoResults.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(viewModelNoResultsGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (viewModel.noResults.get()) ? (View.VISIBLE) : (View.GONE)
                    viewModelNoResultsGetViewVISIBLEViewGONE = ((viewModelNoResultsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // emptyView is shown only when isErrorAvailable holds true: true gives VISIBLE, while
            // false or null gives GONE.
            this.emptyView.setVisibility(viewModelIsErrorAvailableGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // With a null view model this receives a null list.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setRecipeList(this.gridView, viewModelRecipes);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // gridView gets the view model in two argument positions, together with the current
            // autoplay value, true and 24; this call runs again whenever the autoplay, view-model
            // or invalidate bit is set.
            com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding.setScrollListeners(this.gridView, true, viewModel, viewModelShouldAutoplayVideoGet, viewModel, 24);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The container mboundView1, not emptyView, follows noResults.
            this.mboundView1.setVisibility(viewModelNoResultsGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // animVisibility receives the plain boolean, which is false when there is no view
            // model.
            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, viewModelShowLoadingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLoading
        flag 1 (0x2L): viewModel.isErrorAvailable
        flag 2 (0x4L): viewModel.recipes
        flag 3 (0x8L): viewModel.shouldAutoplayVideo
        flag 4 (0x10L): viewModel.noResults
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): viewModel.noResults.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.noResults.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isErrorAvailable.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isErrorAvailable.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
