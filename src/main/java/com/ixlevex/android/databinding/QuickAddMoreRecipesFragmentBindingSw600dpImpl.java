/*
 * Binds a layout with a toolbar, a recipe grid, a done button and two included layouts to three
 * variables: a carousel item, a screen view model and a selection view model. Setters and
 * list-change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and updates just the views whose masks match. The
 * view model is handed to the included action bar and sync bar bindings. The selection view model
 * supplies the grid's recipe list and click listener, and the done button forwards clicks to the
 * view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuickAddMoreRecipesFragmentBindingSw600dpImpl extends QuickAddMoreRecipesFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Describes the two includes. The sync bar layout sits inside the view at index 1 with its
     * binding at index 6, and the action bar layout sits inside the toolbar at index 2 with its
     * binding at index 5; the size 10 matches the bindings array.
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
        // Views that have ids but no binding expressions; mapBindings places them at indices 7 to
        // 9 so the constructor can pass the divider and both guidelines to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.horizontal_divider, 7);
        sViewsWithIds.put(com.ixlevex.android.R.id.left_guideline, 8);
        sViewsWithIds.put(com.ixlevex.android.R.id.right_guideline, 9);
    }
    /**
     * The ConstraintLayout at index 1 that holds the included sync bar; it is only used here to
     * clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * Binding of the included action bar layout; it receives the view model in executeBindings and
     * is invalidated, checked and given the lifecycle owner along with this binding.
     */
    @NonNull
    private final com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBinding mboundView2;
    /**
     * The only click listener, used for the done button; its clicks come back to
     * _internalCallbackOnClick.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback200;

    // State
    private long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root and fills a 10-slot array by index, which the private constructor
     * then unpacks view by view.
     */
    public QuickAddMoreRecipesFragmentBindingSw600dpImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 is the count of local observable fields, matching ids 0 (sync bar) and 1 (recipe list)
     * in onFieldChange.
     */
    private QuickAddMoreRecipesFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags that mapBindings read to locate these views.
        this.allShoppingListContent.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevex.android.databinding.ActionbarCustomAddMoreRecipesBinding) bindings[5];
        // Marks this binding as the container of the included action bar binding; the sync bar
        // gets the same treatment below.
        setContainedBinding(this.mboundView2);
        this.quickAddMoreRecipes.setTag(null);
        setContainedBinding(this.syncBar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback200 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Replaces the initial -1 flags with 0x20 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Bit 0x20 alone means a full refresh: every mask in executeBindings includes it, so the next
     * pass re-reads all variables and attaches the click listener. The two children are
     * invalidated as well.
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
     * Also asks both included bindings, because executeBindings drives them too; true if any of
     * the three still has bits set.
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
     * The ids are the same ones each setter passes to notifyPropertyChanged. Any other id returns
     * false so the caller knows the variable was not taken, and a value of the wrong type fails
     * the cast.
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
     * Each setter stores the value, sets its own bit (0x4 here, 0x8 for the view model, 0x10 for
     * the selection view model), notifies observers and requests a rebind; views change only in
     * the next executeBindings.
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
     * localFieldId 0 is the sync bar and 1 the registered recipe list; any other id is reported as
     * unhandled.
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
     * Only fieldId 0, a whole-object change, counts. It sets 0x1, which no mask in executeBindings
     * tests, so it only leads to a pass that runs the child bindings.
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
     * Reached when the list registered under id 1 changes; 0x2 is part of the 0x36 mask, so the
     * grid is refreshed.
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
     * Flags are copied and cleared under the lock, so a change that arrives during this pass sets
     * fresh bits and causes another pass instead of being lost.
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

        // 0x36 = 0x20 | 0x10 | 0x4 | 0x2: full refresh, new selection view model, new carousel
        // item or list change. Example: setSelectionViewModel leaves 0x10, and 0x10 & 0x36 = 0x10,
        // so the listener and list are read again. With a null selection view model both stay
        // null.
        if ((dirtyFlags & 0x36L) != 0) {



                if (selectionViewModel != null) {
                    // read selectionViewModel.onCarouselRecipeListener
                    selectionViewModelOnCarouselRecipeListener = selectionViewModel.getOnCarouselRecipeListener();
                    // read selectionViewModel.carouselRecipeItems
                    selectionViewModelCarouselRecipeItems = selectionViewModel.getCarouselRecipeItems();
                }
                // Watches the current list under local id 1 so its changes reach
                // onChangeSelectionViewModelCarouselRecipeItems; a null list drops the earlier
                // registration.
                updateRegistration(1, selectionViewModelCarouselRecipeItems);
        }
        // Runs only on a full refresh, so the done button's listener is attached once and never
        // swapped.
        if ((dirtyFlags & 0x20L) != 0) {

            this.doneButton.setOnClickListener(mCallback200);
        }
        // 0x28 = 0x20 | 0x8. Example: setViewModel leaves 0x8, and 0x8 & 0x28 = 0x8, so both
        // included bindings get the new view model, while 0x8 & 0x36 = 0 leaves the grid alone.
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView2.setViewModel(viewModel);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x36L) != 0) {

            // Uses the same mask as the read above, so the grid always gets values read in this
            // pass. The final argument is 3 here, while the landscape binding passes 4.
            com.ixlevex.android.feature.meal.planner.binding.MealPlannerRecyclerBinding.setGridRecipeItems(this.quickAddMoreRecipes, carouselItem, selectionViewModelCarouselRecipeItems, selectionViewModelOnCarouselRecipeListener, 3);
        }
        // Children run after they have been handed the view model above.
        executeBindingsOn(mboundView2);
        executeBindingsOn(syncBar);
    }
    /**
     * sourceId is not checked because mCallback200 is the only callback. mViewModel is read at
     * click time, so the latest view model gets the click, and with none set the click does
     * nothing.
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
