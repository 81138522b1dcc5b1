/*
 * Binds a layout with a toolbar, a recipe grid, a done button and two included layouts to a
 * carousel item, a screen view model and a selection view model. Setters and observed-list changes
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the
 * bits under the lock and updates the views whose masks match. The view model flows to the
 * included action bar and sync bar bindings, and the selection view model feeds the grid's items
 * and listener. The done button's clicks go to the view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuickAddMoreRecipesFragmentBindingSw600dpLandImpl extends QuickAddMoreRecipesFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * The sync bar layout is included inside index 1 with its binding at index 6, and the action
     * bar layout inside the toolbar at index 2 with its binding at index 5; 10 is the size of the
     * bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"sync_bar_layout"},
            new int[] {6},
            new int[] {com.ixlevex.android.R.layout.sync_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"actionbar_custom_add_more_recipes"},
            new int[] {5},
            new int[] {com.ixlevex.android.R.layout.actionbar_custom_add_more_recipes});
        // Views with ids but no expressions, which mapBindings stores at indices 7, 8 and 9 for
        // the divider and the two guidelines.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.horizontal_divider, 7);
        sViewsWithIds.put(com.ixlevex.android.R.id.left_guideline, 8);
        sViewsWithIds.put(com.ixlevex.android.R.id.right_guideline, 9);
    }
    /**
     * The ConstraintLayout at index 1 around the included sync bar; it is only used here to clear
     * its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * The included action bar binding; it gets the view model in executeBindings and shares
     * invalidation, pending checks and the lifecycle owner with this binding.
     */
    @NonNull
    private final com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBinding mboundView2;
    /**
     * The done button's only listener; its clicks arrive at _internalCallbackOnClick with source
     * id 1.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback211;

    // State
    private long mDirtyFlags = -1L;
    /**
     * Delegates to the private constructor with the 10-slot array that mapBindings fills from the
     * root by index.
     */
    public QuickAddMoreRecipesFragmentBindingSw600dpLandImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 tells the base class there are two local observable fields, ids 0 and 1, which
     * onFieldChange handles.
     */
    private QuickAddMoreRecipesFragmentBindingSw600dpLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (com.ixlevex.android.databinding.SyncBarLayoutBinding) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Removes the tags that mapBindings used to find these views.
        this.allShoppingListContent.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBinding) bindings[5];
        // Makes this binding the container of the included action bar binding, as is done next for
        // the sync bar.
        setContainedBinding(this.mboundView2);
        this.quickAddMoreRecipes.setTag(null);
        setContainedBinding(this.syncBar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback211 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets the flags to 0x20 in place of the initial -1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * 0x20 is in every mask of executeBindings, so it alone forces a full pass; both children are
     * invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView2.invalidateAll();
        syncBar.invalidateAll();
        requestRebind();
    }

    /**
     * Checks the included bindings as well, since they are executed from here; false only when all
     * three are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (syncBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Matches the ids each setter passes to notifyPropertyChanged. Returns false for any other id,
     * and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setCarouselItem((com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel) variable);
        }
        else if (39 == variableId) {
            setSelectionViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the item, sets 0x4 and requests a rebind; the other setters do the same with 0x8
     * (view model) and 0x10 (selection view model).
     */
    @Override
    public void setCarouselItem(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI CarouselItem) {
        this.mCarouselItem = CarouselItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSelectionViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel SelectionViewModel) {
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        syncBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Id 0 is the sync bar and id 1 the recipe list registered in executeBindings; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSelectionViewModelCarouselRecipeItems((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change. 0x1 is tested by no mask below, so it only triggers a
     * pass that runs the children.
     */
    private boolean onChangeSyncBar(com.ixlevex.android.databinding.SyncBarLayoutBinding SyncBar, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    /**
     * Sets 0x2, which the 0x36 mask picks up to rebuild the grid on the next pass.
     */
    private boolean onChangeSelectionViewModelCarouselRecipeItems(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI> SelectionViewModelCarouselRecipeItems, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Copying and clearing the flags under the lock lets a change during this pass schedule a
     * later one instead of being dropped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener selectionViewModelOnCarouselRecipeListener = null;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel selectionViewModel = mSelectionViewModel;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI> selectionViewModelCarouselRecipeItems = null;

        // 0x36 combines 0x20, 0x10, 0x4 and 0x2. Example: after setCarouselItem the flags are 0x4,
        // and 0x4 & 0x36 = 0x4, so the listener and list are read again. A null selection view
        // model leaves both null.
        if ((dirtyFlags & 0x36L) != 0) {



                if (selectionViewModel != null) {
                    // read selectionViewModel.onCarouselRecipeListener
                    selectionViewModelOnCarouselRecipeListener = selectionViewModel.getOnCarouselRecipeListener();
                    // read selectionViewModel.carouselRecipeItems
                    selectionViewModelCarouselRecipeItems = selectionViewModel.getCarouselRecipeItems();
                }
                // Re-registers the current list under id 1, replacing any previous one; a null
                // list ends the observation.
                updateRegistration(1, selectionViewModelCarouselRecipeItems);
        }
        // True only after invalidateAll, so the listener is set once.
        if ((dirtyFlags & 0x20L) != 0) {

            this.doneButton.setOnClickListener(mCallback211);
        }
        // 0x28 = 0x20 | 0x8. After setViewModel the flags are 0x8, so 0x8 & 0x28 passes and 0x8 &
        // 0x36 fails: only the included bindings change, not the grid.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setViewModel(viewModel);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Guarded by the same mask as the read, so the grid never gets stale values. The final
            // argument here is 4, while the other binding passes 3.
            com.ixlevex.android.feature.meal.planner.binding.MealPlannerRecyclerBinding.setGridRecipeItems(this.quickAddMoreRecipes, carouselItem, selectionViewModelCarouselRecipeItems, selectionViewModelOnCarouselRecipeListener, 4);
        }
        // The included bindings run after receiving the view model above.
        executeBindingsOn(mboundView2);
        executeBindingsOn(syncBar);
    }
    /**
     * There is only one callback, so sourceId is ignored. The view model is read when the click
     * happens, and a click with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onDoneClicked();
        }
    }
}
