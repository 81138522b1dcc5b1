/*
 * Binds one meal planner row whose root is a swipe layout holding two included layouts, a back and
 * a front, each with its own child binding. One view model goes to both children and drives the
 * root's swipe behaviour through four observable booleans. Setters and observable callbacks only
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits,
 * reads only the values whose bits are set, re-registers listeners, applies the values to the root
 * and then runs both children's bindings.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MealPlannerItemBindingImpl extends MealPlannerItemBinding  {

    /**
     * Describes the include tags: view 0, the root, contains the back and front layouts, whose
     * bindings land in slots 1 and 2 of the array from mapBindings. The capacity 3 matches the
     * three slots passed there.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"meal_planner_item_back", "meal_planner_item_front"},
            new int[] {1, 2},
            new int[] {com.ixlevex.android.R.layout.meal_planner_item_back,
                com.ixlevex.android.R.layout.meal_planner_item_front});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixlevex.android.databinding.MealPlannerItemBackBinding mboundView0;
    /**
     * Child bindings of the back and front includes; invalidate, pending checks, lifecycle owner
     * and execute passes are all forwarded to both.
     */
    @NonNull
    private final com.ixlevex.android.databinding.MealPlannerItemFrontBinding mboundView01;

    public MealPlannerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The count 4 matches local field ids 0 to 3 used by updateRegistration and onFieldChange;
     * slot 0 must be the SwipeLayout root, which the superclass keeps as parentView.
     */
    private MealPlannerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.ixlevex.android.view.SwipeLayout) bindings[0]
            );
        this.mboundView0 = (com.ixlevex.android.databinding.MealPlannerItemBackBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (com.ixlevex.android.databinding.MealPlannerItemFrontBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        this.parentView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x20 is part of every mask tested in executeBindings, so setting only it makes the
        // next pass re-read all four observables and re-send the view model to both children.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        mboundView0.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 49 is handled, by passing it to setViewModel; any other id returns false, so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.MealPlannerItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.MealPlannerItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in every mask, so a new view model, including null, re-reads all
            // observables and re-binds both children.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot given to updateRegistration: 0 smooth, 1
        // closeSwipeLayout, 2 swipeItem, 3 swipeEnabled. Returning true makes the framework
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSmooth((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelCloseSwipeLayout((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelSwipeItem((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelSwipeEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSmooth(androidx.databinding.ObservableBoolean ViewModelSmooth, int fieldId) {
        // Only field id 0, a change of the whole boolean, sets bit 0x1; other ids are ignored. The
        // three handlers below follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCloseSwipeLayout(androidx.databinding.ObservableBoolean ViewModelCloseSwipeLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwipeItem(androidx.databinding.ObservableBoolean ViewModelSwipeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwipeEnabled(androidx.databinding.ObservableBoolean ViewModelSwipeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock so changes that arrive during binding set fresh bits for
        // the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSmoothGet = false;
        com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
        boolean viewModelCloseSwipeLayoutGet = false;
        boolean viewModelSwipeItemGet = false;
        boolean viewModelSwipeEnabledGet = false;
        androidx.databinding.ObservableBoolean viewModelSmooth = null;
        androidx.databinding.ObservableBoolean viewModelCloseSwipeLayout = null;
        androidx.databinding.ObservableBoolean viewModelSwipeItem = null;
        androidx.databinding.ObservableBoolean viewModelSwipeEnabled = null;

        // Each mask pairs one observable's bit with 0x10 and 0x20. For example, a swipeEnabled
        // change alone gives 0x8, which matches 0x38 but not 0x33 or 0x34, so only swipeEnabled is
        // re-read and only setSwipeEnabled runs.
        if ((dirtyFlags & 0x3fL) != 0) {


            // smooth and closeSwipeLayout share one mask because both feed the single
            // closeSwipeLayout call below; a change to either re-reads both.
            if ((dirtyFlags & 0x33L) != 0) {


                    // With a null view model the observables stay null, updateRegistration drops
                    // the listeners on slots 0 and 1, and both values stay false.
                    if (viewModel != null) {
                        // read viewModel.smooth
                        viewModelSmooth = viewModel.getSmooth();
                        // read viewModel.closeSwipeLayout
                        viewModelCloseSwipeLayout = viewModel.getCloseSwipeLayout();
                    }

                    updateRegistration(0, viewModelSmooth);
                    updateRegistration(1, viewModelCloseSwipeLayout);


                    if (viewModelSmooth != null) {
                        // read viewModel.smooth.get()
                        viewModelSmoothGet = viewModelSmooth.get();
                    }
                    if (viewModelCloseSwipeLayout != null) {
                        // read viewModel.closeSwipeLayout.get()
                        viewModelCloseSwipeLayoutGet = viewModelCloseSwipeLayout.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.swipeItem
                        viewModelSwipeItem = viewModel.getSwipeItem();
                    }

                    updateRegistration(2, viewModelSwipeItem);


                    if (viewModelSwipeItem != null) {
                        // read viewModel.swipeItem.get()
                        viewModelSwipeItemGet = viewModelSwipeItem.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.swipeEnabled
                        viewModelSwipeEnabled = viewModel.getSwipeEnabled();
                    }

                    updateRegistration(3, viewModelSwipeEnabled);


                    if (viewModelSwipeEnabled != null) {
                        // read viewModel.swipeEnabled.get()
                        viewModelSwipeEnabledGet = viewModelSwipeEnabled.get();
                    }
            }
        }
        // Only a new view model or a full invalidate re-sends it to the children and resets the
        // swipe listener; observable changes alone skip this.
        if ((dirtyFlags & 0x30L) != 0) {

            mboundView0.setViewModel(viewModel);
            mboundView01.setViewModel(viewModel);
            com.ixlevex.android.view.binding.SwipeLayoutBinding.setSwipeListener(this.parentView, viewModel);
        }
        // Each apply step is guarded by the same mask as its read above, so a value left at its
        // default false from a skipped read is never pushed to the view.
        if ((dirtyFlags & 0x38L) != 0) {

            this.parentView.setSwipeEnabled(viewModelSwipeEnabledGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.toggleSwipeLayout(this.parentView, viewModelSwipeItemGet);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            com.ixlevex.android.view.binding.SwipeLayoutBinding.closeSwipeLayout(this.parentView, viewModelCloseSwipeLayoutGet, viewModelSmoothGet);
        }
        executeBindingsOn(mboundView0);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.smooth
        flag 1 (0x2L): viewModel.closeSwipeLayout
        flag 2 (0x4L): viewModel.swipeItem
        flag 3 (0x8L): viewModel.swipeEnabled
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
