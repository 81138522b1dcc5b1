/*
 * Binds a RecipeSideListViewModel to the recipe side list layout, which holds a ProgressBar used
 * as a loading animation, a shadow view, a RecyclerView and a FrameLayout container. Setting the
 * view model, or a change in its observed recipes list or showLoading flag, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. The recipes list and the loading flag are watched as local
 * fields 0 and 1, and each pass that reads them moves the registration to the objects just read.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class RecipeSideListBindingImpl extends RecipeSideListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The shadow view has no binding expression, so it is found by its id and stored at index
        // 3 of the bindings array.
        sViewsWithIds.put(R.id.recipe_card_shadow_left, 3);
    }

    public RecipeSideListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 4-slot array whose indices match the casts in the private
        // constructor: 0 container, 1 list, 2 progress bar, 3 shadow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecipeSideListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 reserves local field slots for the recipes list (0) and the showLoading
        // flag (1) that executeBindings registers.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.potAnimation.setTag(null);
        this.recipeSideList.setTag(null);
        this.recipeSideListContainer.setTag(null);
        setRootTag(root);
        // Sets the all flag 0x8, so the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x8 alone already matches every mask
                // tested in executeBindings (0xd, 0xe, 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a field change that has not been
            // bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted; any other id returns false and leaves the binding unchanged.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.recipe.model.RecipeSideListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.recipe.model.RecipeSideListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x4 falls under every mask in executeBindings, so a new view model re-reads the
            // list, the loading flag and the scroll listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slots passed to updateRegistration in executeBindings; an
        // unknown id returns false, so the change is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecipes((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI>) object, fieldId);
            case 1 :
                return onChangeViewModelShowLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecipes(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI> ViewModelRecipes, int fieldId) {
        // Only fieldId 0 marks the list dirty; any other fieldId is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowLoading(androidx.databinding.ObservableBoolean ViewModelShowLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives while the views update
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelShowLoadingGet = null;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.recipe.model.RecipeSideListItemUI> ViewModelRecipes = null;
        int viewModelLastPosition = 0;
        com.ixlevex.android.feature.recipe.model.RecipeSideListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelShowLoading = null;
        boolean viewModelShouldScrollToSelected = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGet = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is recipes, view model or all. For example, a showLoading-only change gives 0x2
            // & 0xd == 0, so the recycler is not rebound.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With a null view model the list stays null, the position 0 and the scroll
                    // flag false, and these defaults are what get passed on.
                    if (viewModel != null) {
                        // read viewModel.recipes
                        ViewModelRecipes = viewModel.getRecipes();
                        // read viewModel.lastPosition
                        viewModelLastPosition = viewModel.getLastPosition();
                        // read viewModel.shouldScrollToSelected
                        viewModelShouldScrollToSelected = viewModel.getShouldScrollToSelected();
                    }
                    // Moves the observer onto the list just read, so later list changes reach
                    // onFieldChange as local field 0.
                    updateRegistration(0, ViewModelRecipes);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showLoading
                        viewModelShowLoading = viewModel.getShowLoading();
                    }
                    // Observes the flag just read, so its later changes reach onFieldChange as
                    // local field 1 and set 0x2.
                    updateRegistration(1, viewModelShowLoading);


                    if (viewModelShowLoading != null) {
                        // read viewModel.showLoading.get()
                        ViewModelShowLoadingGet = viewModelShowLoading.get();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showLoading.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelShowLoadingGet);
            }
        }
        // A list-only change (0x1) misses 0xe, so the animation is left untouched.
        if ((dirtyFlags & 0xeL) != 0) {

            com.ixlevex.android.view.binding.AnimationBinding.animVisibility(this.potAnimation, androidxDatabindingViewDataBindingSafeUnboxViewModelShowLoadingGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The view model itself is passed along with the list, last position and scroll flag.
            com.ixlevex.android.feature.recipe.binding.RecipeSideListRecyclerBinding.setRecipeSideList(this.recipeSideList, ViewModelRecipes, viewModel, viewModelLastPosition, viewModelShouldScrollToSelected);
        }
        // 0xc is view model or all, so the scroll listener is set only when the view model is
        // replaced or everything is invalidated, not on list or loading changes.
        if ((dirtyFlags & 0xcL) != 0) {

            com.ixlevex.android.view.binding.RecyclerBinding.setScrollListener(this.recipeSideList, viewModel, (int)24);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.recipes
        flag 1 (0x2L): viewModel.showLoading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
