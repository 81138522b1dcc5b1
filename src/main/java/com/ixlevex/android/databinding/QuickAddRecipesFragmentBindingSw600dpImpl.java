/*
 * Connects a quick-add recipes layout to two view models and to two included layouts: a sync bar
 * and a custom action bar. Setters and change callbacks set bits in a dirty mask under the
 * instance lock and request a rebind. executeBindings then takes and clears that mask in one step
 * and applies only the parts whose bits are set. Those parts are passing the view model to both
 * children, setting the done button listener, and feeding the carousel items and listeners to the
 * recycler view; it then runs the children's own pending bindings. Done button clicks return
 * through _internalCallbackOnClick, which calls onCloseClicked on the current view model when one
 * is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QuickAddRecipesFragmentBindingSw600dpImpl extends QuickAddRecipesFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 10 matches the 10 slots given to mapBindings. Each setIncludes call gives the
        // slot of the parent view (1 or 2), the include tag, the slot that receives the included
        // binding (6 or 5) and its layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"sync_bar_layout"},
            new int[] {6},
            new int[] { com.ixlevex.android.R.layout.sync_bar_layout});
        sIncludes.setIncludes(2, 
            new String[] {"actionbar_custom_add_recipes"},
            new int[] {5},
            new int[] { com.ixlevex.android.R.layout.actionbar_custom_add_recipes});
        // Views that have ids but no binding expressions get fixed slots 7 to 9, so the
        // constructor can take them out of the bindings array by number.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevex.android.R.id.horizontal_divider, 7);
        sViewsWithIds.put(com.ixlevex.android.R.id.left_guideline, 8);
        sViewsWithIds.put(com.ixlevex.android.R.id.right_guideline, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final com.ixlevex.android.databinding.ActionbarCustomAddRecipesBinding mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public QuickAddRecipesFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array indexed as sIncludes and
        // sViewsWithIds describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private QuickAddRecipesFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields: slot 0 is the carousel items list and slot 1 is
        // the sync bar binding, matching the cases in onFieldChange.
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
        // Tags left on the bound views by mapping are cleared once each view is held in a field.
        this.allShoppingListContent.setTag(null);
        this.doneButton.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.ixlevex.android.databinding.ActionbarCustomAddRecipesBinding) bindings[5];
        // Registers the included action bar as a child binding; its pending work is run later from
        // executeBindings through executeBindingsOn.
        setContainedBinding(this.mboundView2);
        this.recyclerView.setTag(null);
        setContainedBinding(this.syncBar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This must come after mboundView2, syncBar and mCallback1 are assigned, because
        // invalidateAll uses the children.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is flag 4, the full-refresh bit. Both masks 0x1d and 0x14 in
                // executeBindings contain it, so after invalidateAll every binding is reapplied.
                mDirtyFlags = 0x10L;
        }
        // The children keep their own dirty state, so they are invalidated separately.
        mboundView2.invalidateAll();
        syncBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding has any dirty bit or either child reports
            // pending work.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than the two handled here returns false, so a caller can tell that the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 49: viewModel
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel) variable);
        }
        // 39: selectionViewModel
        else if (39 == variableId) {
            setSelectionViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel ViewModel) {
        // Bit 0x4 matches both mask 0x14, which passes the view model to the children, and mask
        // 0x1d, which rebuilds the carousel, because the carousel listener comes from this view
        // model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSelectionViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel SelectionViewModel) {
        // Bit 0x8 matches only mask 0x1d, so a new selection view model refreshes the recycler
        // view and the list registration but leaves the children untouched.
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to both children so that lifecycle-aware observation inside them
        // follows the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        syncBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewModelCarouselItems((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI>) object, fieldId);
            case 1 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionViewModelCarouselItems(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI> SelectionViewModelCarouselItems, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Any change to the observed list (fieldId 0) marks flag 0; returning true
                    // tells the base class a rebind is needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncBar(com.ixlevex.android.databinding.SyncBarLayoutBinding SyncBar, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Flag 1 is in none of the masks in executeBindings, so a sync bar change only
                    // leads to a pass that runs executeBindingsOn(syncBar).
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock, so changes that arrive during the pass
        // set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both view models are read into locals once so that the whole pass works on the same pair
        // even if a setter runs meanwhile.
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel selectionViewModel = mSelectionViewModel;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI> selectionViewModelCarouselItems = null;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener viewModelOnCarouselListener = null;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener selectionViewModelOnCarouselRecipeListener = null;

        // Mask 0x1d covers flags 0, 2, 3 and 4. For example, after only setSelectionViewModel,
        // dirtyFlags is 0x8: this block and the recycler update run, while the 0x14 and 0x10
        // blocks do not.
        if ((dirtyFlags & 0x1dL) != 0) {
                if (viewModel != null) {
                    // read viewModel.onCarouselListener
                    viewModelOnCarouselListener = viewModel.getOnCarouselListener();
                }
                if (selectionViewModel != null) {
                    // read selectionViewModel.carouselItems
                    selectionViewModelCarouselItems = selectionViewModel.getCarouselItems();
                    // read selectionViewModel.onCarouselRecipeListener
                    selectionViewModelOnCarouselRecipeListener = selectionViewModel.getOnCarouselRecipeListener();
                }
                // Moves the slot-0 list listener to the current list; when selectionViewModel is
                // null the list is null and the slot is cleared.
                updateRegistration(0, selectionViewModelCarouselItems);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback object never changes, so it is attached only when flag 4 (full refresh)
            // is set.
            this.doneButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView2.setViewModel(viewModel);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Any of the three arguments may be null when the matching view model is unset.
            com.ixlevex.android.feature.meal.planner.binding.MealPlannerRecyclerBinding.setCarouselItems(this.recyclerView, selectionViewModelCarouselItems, viewModelOnCarouselListener, selectionViewModelOnCarouselRecipeListener);
        }
        // The children run after the parent has passed them the view model, so they bind the new
        // value in the same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(syncBar);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click while no view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onCloseClicked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selectionViewModel.carouselItems
        flag 1 (0x2L): syncBar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): selectionViewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
