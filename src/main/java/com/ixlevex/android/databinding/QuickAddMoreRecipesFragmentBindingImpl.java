/*
 * Binds the quick-add "more recipes" screen. It feeds a selection view model's recipe list and
 * click listener into a grid RecyclerView, passes the screen view model to two included layouts,
 * and sends done-button taps to that view model. Setters and change callbacks set bits in
 * mDirtyFlags and request a rebind. executeBindings clears the bits under the lock, applies only
 * the matching updates, then runs pending work in both child bindings. The child bindings share
 * this binding's invalidation, pending-state checks and lifecycle owner, so the screen and its
 * includes stay in step.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.BR;
import com.ixlevex.android.R;

public class QuickAddMoreRecipesFragmentBindingImpl extends QuickAddMoreRecipesFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots in the bindings array. Slot 0 (the root) includes sync_bar_layout
        // into slot 5, and slot 1 (the toolbar) includes actionbar_custom_add_more_recipes into
        // slot 4; both are bound as child bindings, not plain views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"sync_bar_layout"},
            new int[] {5},
            new int[] {com.ixlevex.android.R.layout.sync_bar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_custom_add_more_recipes"},
            new int[] {4},
            new int[] {com.ixlevex.android.R.layout.actionbar_custom_add_more_recipes});
        // Views found by id get fixed slots: the divider in 6 and the two guidelines in 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_divider, 6);
        sViewsWithIds.put(R.id.left_guideline, 7);
        sViewsWithIds.put(R.id.right_guideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @Nullable
    private final com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBinding actionBarBinding;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mDoneButtonCallback;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public QuickAddMoreRecipesFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuickAddMoreRecipesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 allows two observed slots: 0 for the sync bar binding and 1 for the recipe list,
        // as onFieldChange shows.
        super(bindingComponent, root, 2
            , null
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.ixlevex.android.databinding.SyncBarLayoutBinding) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.doneButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionBarBinding = (com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBinding) bindings[4];
        // setContainedBinding links each included binding to this one as its container.
        setContainedBinding(this.actionBarBinding);
        this.quickAddMoreRecipes.setTag(null);
        setContainedBinding(this.syncBar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mDoneButtonCallback = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind also invalidates both included bindings, so the whole screen
                // refreshes in the next pass. 0x20 alone passes all three masks tested in
                // executeBindings (0x20, 0x28, 0x36).
                mDirtyFlags = 0x20L;
        }
        actionBarBinding.invalidateAll();
        syncBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending when either included binding is, even if this binding has
        // no bits of its own.
        if (actionBarBinding.hasPendingBindings()) {
            return true;
        }
        if (syncBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 3, 49 and 39 route to the carousel item, view model and selection view model
        // setters. Any other id changes nothing and returns false.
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

    @Override
    public void setCarouselItem(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI CarouselItem) {
        this.mCarouselItem = CarouselItem;
        synchronized(this) {
            // Bit 0x4 is in the 0x36 mask, so a new carousel item rebinds the grid.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is only in the 0x28 mask, so a new view model reaches the included bindings
            // but not the grid.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSelectionViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel SelectionViewModel) {
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            // Bit 0x10 is in the 0x36 mask, so a new selection view model makes the next pass
            // re-read its list and listener and rebind the grid.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is handed to both included bindings, so their lifecycle-aware updates
        // follow this screen's owner.
        super.setLifecycleOwner(lifecycleOwner);
        actionBarBinding.setLifecycleOwner(lifecycleOwner);
        syncBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries change events from the sync bar binding and slot 1 from the
        // ObservableArrayList of recipe items; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSelectionViewModelCarouselRecipeItems((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSyncBar(com.ixlevex.android.databinding.SyncBarLayoutBinding SyncBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectionViewModelCarouselRecipeItems(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI> SelectionViewModelCarouselRecipeItems, int fieldId) {
        // A list change reported as BR._all sets 0x2, which is in the 0x36 mask, so adding or
        // removing items rebinds the grid.
        if (fieldId == BR._all) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI carouselItem = mCarouselItem;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener selectionViewModelOnCarouselRecipeListener = null;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselRecipeItemUI> selectionViewModelCarouselRecipeItems = null;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel selectionViewModel = mSelectionViewModel;

        // The 0x36 mask covers a list change (0x2), a new carousel item (0x4), a new selection
        // view model (0x10) or a full rebind. With a null selection view model, the list and
        // listener stay null and slot 1 observes nothing.
        if ((dirtyFlags & 0x36L) != 0) {



                if (selectionViewModel != null) {
                    // read selectionViewModel.onCarouselRecipeListener
                    selectionViewModelOnCarouselRecipeListener = selectionViewModel.getOnCarouselRecipeListener();
                    // read selectionViewModel.carouselRecipeItems
                    selectionViewModelCarouselRecipeItems = selectionViewModel.getCarouselRecipeItems();
                }
                updateRegistration(1, selectionViewModelCarouselRecipeItems);
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // The callback object is final, so it is attached only on a full rebind.
            this.doneButton.setOnClickListener(mDoneButtonCallback);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Both included layouts receive the same QuickAddMoreRecipesViewModel, which may be
            // null.
            this.actionBarBinding.setViewModel(viewModel);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // All three values, including a null item, list or listener, go to
            // MealPlannerRecyclerBinding.setGridRecipeItems together with the literal 2.
            com.ixlevex.android.feature.meal.planner.binding.MealPlannerRecyclerBinding.setGridRecipeItems(this.quickAddMoreRecipes, carouselItem, selectionViewModelCarouselRecipeItems, selectionViewModelOnCarouselRecipeListener, 2);
        }
        // The included bindings run after their variables were set above, so a new view model
        // reaches their views in this same pass.
        executeBindingsOn(actionBarBinding);
        executeBindingsOn(syncBar);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.quickadd.QuickAddMoreRecipesViewModel viewModel = mViewModel;



                // The view model is read at tap time, so the last one set is used; with none set,
                // the tap is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDoneClicked();
                }
                break;
            }
        }
    }
}
