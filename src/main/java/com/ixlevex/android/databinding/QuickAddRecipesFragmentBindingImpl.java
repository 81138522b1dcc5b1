/*
 * Binds the quick-add recipes screen: the recipes view model goes to the included action bar and
 * the sync bar, the selection view model's carousel items and both click listeners go to the
 * recycler view, and the done button calls onCloseClicked. The two included bindings are nested,
 * so invalidation, pending checks, the lifecycle owner and each executeBindings pass are forwarded
 * to them. Setters and the observable carousel list set bits in mDirtyFlags; executeBindings takes
 * them under the lock and rebinds only the affected views.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevex.android.R;

public class QuickAddRecipesFragmentBindingImpl extends QuickAddRecipesFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all. The root at index 0 includes sync_bar_layout, placed at slot
        // 5, and the toolbar at index 1 includes actionbar_custom_add_recipes, placed at slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"sync_bar_layout"},
            new int[] {5},
            new int[] {com.ixlevex.android.R.layout.sync_bar_layout});
        sIncludes.setIncludes(1, 
            new String[] {"actionbar_custom_add_recipes"},
            new int[] {4},
            new int[] {com.ixlevex.android.R.layout.actionbar_custom_add_recipes});
        // Views without binding expressions are found by id: the divider lands in slot 6 and the
        // two guidelines in slots 7 and 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.horizontal_divider, 6);
        sViewsWithIds.put(R.id.left_guideline, 7);
        sViewsWithIds.put(R.id.right_guideline, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final com.ixlevex.android.databinding.ActionbarCustomAddRecipesBinding mboundView1;
    /**
     * Click callback with source id 1, attached to the done button.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback311;

    public QuickAddRecipesFragmentBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private QuickAddRecipesFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two registration slots are used: 0 for the carousel item list and 1 for the nested sync
        // bar. allShoppingListContent receives null because no slot is mapped for it.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) null
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.ixlevex.android.databinding.SyncBarLayoutBinding) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.doneButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.ixlevex.android.databinding.ActionbarCustomAddRecipesBinding) bindings[4];
        // Both included bindings are registered as children of this binding, which they need in
        // order to be driven through it.
        setContainedBinding(this.mboundView1);
        this.recyclerView.setTag(null);
        setContainedBinding(this.syncBar);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback311 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is in both the 0x14 and the 0x1d masks, so a full refresh reattaches
                // the click listener, rebinds the view models and list, and also invalidates both
                // nested bindings.
                mDirtyFlags = 0x10L;
        }
        mboundView1.invalidateAll();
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
        // The screen has pending work if either nested binding does, even when its own flags are
        // clear.
        if (mboundView1.hasPendingBindings()) {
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
        // 49 is the view model id and 39 the selection view model id, matching the ids passed to
        // notifyPropertyChanged; other ids return false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel) variable);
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
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0x14 mask, which feeds the nested bindings, and in the 0x1d mask,
            // because the view model also supplies the carousel click listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setSelectionViewModel(@Nullable com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel SelectionViewModel) {
        this.mSelectionViewModel = SelectionViewModel;
        synchronized(this) {
            // Bit 0x8 is in the 0x1d mask only, since the selection view model feeds just the
            // recycler view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so both nested bindings can observe lifecycle-aware data too.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        syncBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the carousel list registered in executeBindings and slot 1 is the nested sync
        // bar.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectionViewModelCarouselItems((androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI>) object, fieldId);
            case 1 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectionViewModelCarouselItems(androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI> SelectionViewModelCarouselItems, int fieldId) {
        // Field id 0 marks the list as changed, so the recycler view is handed the list again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncBar(com.ixlevex.android.databinding.SyncBarLayoutBinding SyncBar, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel viewModel = mViewModel;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselClickListener viewModelOnCarouselListener = null;
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipeSelectionViewModel selectionViewModel = mSelectionViewModel;
        androidx.databinding.ObservableArrayList<com.ixlevex.android.feature.meal.planner.quickadd.models.QuickAddCarouselItemUI> selectionViewModelCarouselItems = null;
        com.ixlevex.android.feature.meal.planner.quickadd.handlers.OnCarouselRecipeClickListener selectionViewModelOnCarouselRecipeListener = null;

        // 0x1d is 0x1 | 0x4 | 0x8 | 0x10. Example: replacing the list's contents sets 0x1, so both
        // view models are read again and the recycler view is rebound, while the nested bindings
        // keep their view model.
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
                // Moves registration slot 0 to the current list so that later list changes set bit
                // 0x1; with a null selection view model the slot is given null.
                updateRegistration(0, selectionViewModelCarouselItems);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.doneButton.setOnClickListener(mCallback311);
        }
        // 0x14 fires on a new view model or a full refresh; the same instance is handed to both
        // nested bindings.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setViewModel(viewModel);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1dL) != 0) {

            // Passes the list and both listeners even when some are null, leaving null handling to
            // MealPlannerRecyclerBinding.
            com.ixlevex.android.feature.meal.planner.binding.MealPlannerRecyclerBinding.setCarouselItems(this.recyclerView, selectionViewModelCarouselItems, viewModelOnCarouselListener, selectionViewModelOnCarouselRecipeListener);
        }
        // The nested bindings run after this one on every pass, whatever flags were set, so view
        // model changes pushed to them above apply in the same frame.
        executeBindingsOn(mboundView1);
        executeBindingsOn(syncBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.ixlevex.android.feature.meal.planner.quickadd.QuickAddRecipesViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Only one callback exists, so sourceId is ignored; with no view model set, a tap on the
        // done button does nothing.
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
