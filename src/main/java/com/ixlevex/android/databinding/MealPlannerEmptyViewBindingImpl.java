/*
 * Keeps the meal planner's empty-state layout in step with a MealPlannerViewModel: it maps the
 * inflated views once, watches five observables on the view model, and copies their values into
 * the views. A new view model, or a change in a watched observable, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the lock, then
 * re-runs only the blocks whose mask overlaps them. Clicks on the start button and the more label
 * come back through _internalCallbackOnClick, which forwards them to the current view model if one
 * is set.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class MealPlannerEmptyViewBindingImpl extends MealPlannerEmptyViewBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by tag and are each mapped to a slot in the
        // bindings array. The constructor reads slots 5, 6 and 7 as the how-it-works label, the
        // tab layout and the indicator space.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.label_how_it_works, 5);
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.indicator_space, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback221;
    /**
     * Both click listeners are built once in the constructor. Each carries a source id that
     * _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback220;
    // Invalidate flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings fills an 8-slot array, with slots 0 to 4 coming from tagged views and 5 to 7
     * from sViewsWithIds, and passes it to the private constructor.
     */
    public MealPlannerEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MealPlannerEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local observable fields and matches registration ids 0 to 4 in
        // executeBindings and onFieldChange. The casts must follow the superclass constructor's
        // parameter order.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        // Views reached by tag have their tag cleared, while the three found by id keep theirs.
        this.emptyLayout.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.moreLabel.setTag(null);
        this.startButton.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // listeners
        mCallback221 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // executeBindings attaches source id 1 to the start button and source id 2 to the more
        // label. _internalCallbackOnClick maps those ids to onStartMealPlanner and onLearnMore.
        mCallback220 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This call must come after both listeners exist, because the first binding pass is the
        // one that attaches them.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags are 0x1 isPaywallLocked, 0x2 isLearnMoreButtonVisible, 0x4
     * isPlannerEmpty, 0x8 emptyStatePageIndex, 0x10 browseButtonStringRes, 0x20 the view model
     * itself, and 0x40 full invalidation.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here, because 0x40 is part of every mask in
                // executeBindings. Every block therefore runs on the next pass, including the one
                // that attaches the click listeners.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * The field starts at -1, so this returns true even before the constructor's invalidateAll has
     * run.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // Variable id 49 is the only one this binding accepts. Any other id returns false and
        // leaves the state untouched.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.MealPlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.MealPlannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 appears in every mask except the listener-only one, so a new view model
            // re-reads and re-registers all five observables. For example, flags of 0x20 match
            // 0x61, 0x64, 0x62, 0x68, 0x60 and 0x70, but not 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the index passed to updateRegistration in executeBindings. Each
        // case therefore casts to the observable type registered under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPaywallLocked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsLearnMoreButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelBottomSheetMenuUIIsPlannerEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelEmptyStatePageIndex((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelBrowseButtonStringRes((androidx.databinding.ObservableInt) object, fieldId);
        }
        // An unknown id returns false, so the base class does not schedule a rebind.
        return false;
    }
    private boolean onChangeViewModelIsPaywallLocked(androidx.databinding.ObservableBoolean ViewModelIsPaywallLocked, int fieldId) {
        // Only a fieldId of 0 sets the bit and returns true, which makes the base class request a
        // rebind. Any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelIsLearnMoreButtonVisible(androidx.databinding.ObservableBoolean ViewModelIsLearnMoreButtonVisible, int fieldId) {
        // Same rule as above, using bit 0x2, which feeds only the more label's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelBottomSheetMenuUIIsPlannerEmpty(androidx.databinding.ObservableBoolean ViewModelBottomSheetMenuUIIsPlannerEmpty, int fieldId) {
        // Bit 0x4 drives both the empty container's visibility and the pager's items.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelEmptyStatePageIndex(androidx.databinding.ObservableInt ViewModelEmptyStatePageIndex, int fieldId) {
        // Bit 0x8 re-applies only the selected page index.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelBrowseButtonStringRes(androidx.databinding.ObservableInt ViewModelBrowseButtonStringRes, int fieldId) {
        // Bit 0x10 re-applies only the start button's text resource.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared in one locked step. A change that arrives while
        // bindings run then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so every block in this pass works on the same instance.
        com.ixlevex.android.feature.meal.planner.MealPlannerViewModel viewModel = mViewModel;
        boolean viewModelIsPaywallLocked = false;
        boolean viewModelIsLearnMoreButtonVisible = false;
        int viewModelVisibleOrGoneMoreLabelVisible = 0;
        com.ixlevex.android.feature.meal.planner.BottomSheetMenuUI viewModelBottomSheetMenuUI = null;
        int viewModelEmptyStatePageIndex = 0;
        androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback viewModelEmptyStatePageChangedCallback = null;
        boolean viewModelBottomSheetMenuUIIsPlannerEmpty = false;
        int viewModelBrowseButtonStringRes = 0;
        androidx.databinding.ObservableInt viewModelBrowseButtonStringResJavaLangObjectNull = null;
        java.util.List<com.ixlevex.android.feature.meal.planner.empty.EmptyPlannerViewModel> viewModelBottomSheetMenuUIEmptyItems = null;
        androidx.databinding.ObservableBoolean viewModelIsPaywallLockedViewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsLearnMoreButtonVisibleViewModel = null;
        androidx.databinding.ObservableBoolean viewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsPaywallLocked = null;
        androidx.databinding.ObservableBoolean viewModelIsLearnMoreButtonVisibleObservable = null;
        androidx.databinding.ObservableInt viewModelEmptyStatePageIndexObservable = null;

        // Mask 0x61 covers invalidation, a new view model, or a paywall-lock change. Without a
        // view model the observable stays null and the flag stays false.
        if ((dirtyFlags & 0x61L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPaywallLocked
                    viewModelIsPaywallLockedViewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsLearnMoreButtonVisibleViewModel = viewModel.isPaywallLocked();
                }
            // Binds registration slot 0 to the current observable, so its later changes return
            // through onFieldChange with local id 0.
            updateRegistration(0, viewModelIsPaywallLockedViewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsLearnMoreButtonVisibleViewModel);


                if (viewModelIsPaywallLockedViewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsLearnMoreButtonVisibleViewModel != null) {
                    // read viewModel.isPaywallLocked.get()
                    viewModelIsPaywallLocked = viewModelIsPaywallLockedViewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsLearnMoreButtonVisibleViewModel.get();
                }
        }
        // Mask 0x64 means the bottom sheet UI and the empty items are re-read whenever
        // isPlannerEmpty changes, not only when the view model is replaced.
        if ((dirtyFlags & 0x64L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bottomSheetMenuUI
                    viewModelBottomSheetMenuUI = viewModel.getBottomSheetMenuUI();
                    // read viewModel.emptyItems
                    viewModelBottomSheetMenuUIEmptyItems = viewModel.getEmptyItems();
                }


                if (viewModelBottomSheetMenuUI != null) {
                    // read viewModel.bottomSheetMenuUI.isPlannerEmpty
                    viewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsPaywallLocked = viewModelBottomSheetMenuUI.isPlannerEmpty();
                }
            // Slot 2 follows the isPlannerEmpty observable of whichever bottom sheet UI was just
            // read.
            updateRegistration(2, viewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsPaywallLocked);


                if (viewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsPaywallLocked != null) {
                    // read viewModel.bottomSheetMenuUI.isPlannerEmpty.get()
                    viewModelBottomSheetMenuUIIsPlannerEmpty = viewModelBottomSheetMenuUIIsPlannerEmptyViewModelIsPaywallLocked.get();
                }
        }
        // If the view model or the observable is null, the flag stays false, and false maps to
        // GONE below.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLearnMoreButtonVisible
                    viewModelIsLearnMoreButtonVisibleObservable = viewModel.isLearnMoreButtonVisible();
                }
            updateRegistration(1, viewModelIsLearnMoreButtonVisibleObservable);


                if (viewModelIsLearnMoreButtonVisibleObservable != null) {
                    // read viewModel.isLearnMoreButtonVisible.get()
                    viewModelIsLearnMoreButtonVisible = viewModelIsLearnMoreButtonVisibleObservable.get();
                }
            if((dirtyFlags & 0x62L) != 0) {
                if(viewModelIsLearnMoreButtonVisible) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read viewModel.isLearnMoreButtonVisible ? View.VISIBLE : View.GONE
                viewModelVisibleOrGoneMoreLabelVisible = viewModelIsLearnMoreButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // If the observable is missing, the page index stays 0.
        if ((dirtyFlags & 0x68L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyStatePageIndex
                    viewModelEmptyStatePageIndexObservable = viewModel.getEmptyStatePageIndex();
                }
            updateRegistration(3, viewModelEmptyStatePageIndexObservable);


                if (viewModelEmptyStatePageIndexObservable != null) {
                    // read viewModel.emptyStatePageIndex.get()
                    viewModelEmptyStatePageIndex = viewModelEmptyStatePageIndexObservable.get();
                }
        }
        // The page-change callback is not observed, so it is re-read only on invalidation or when
        // the view model is replaced.
        if ((dirtyFlags & 0x60L) != 0) {

                if (viewModel != null) {
                    // read viewModel.emptyStatePageChangedCallback
                    viewModelEmptyStatePageChangedCallback = viewModel.getEmptyStatePageChangedCallback();
                }
        }
        // If the observable is missing, the string resource stays 0, and that 0 is still passed to
        // setTextRes below.
        if ((dirtyFlags & 0x70L) != 0) {

                if (viewModel != null) {
                    // read viewModel.browseButtonStringRes
                    viewModelBrowseButtonStringResJavaLangObjectNull = viewModel.getBrowseButtonStringRes();
                }
            updateRegistration(4, viewModelBrowseButtonStringResJavaLangObjectNull);


                if (viewModelBrowseButtonStringResJavaLangObjectNull != null) {
                    // read viewModel.browseButtonStringRes.get()
                    viewModelBrowseButtonStringRes = viewModelBrowseButtonStringResJavaLangObjectNull.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x64L) != 0) {

            // The same isPlannerEmpty value drives both the container's visibility and the pager's
            // items, which is why the two share mask 0x64.
            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.mboundView1, viewModelBottomSheetMenuUIIsPlannerEmpty);
            com.ixlevex.android.feature.meal.planner.binding.MealPlannerBinding.setItems(this.viewPager, viewModelBottomSheetMenuUIEmptyItems, this.tabLayout, viewModelBottomSheetMenuUIIsPlannerEmpty);
        }
        // Only invalidation (0x40) sets the listeners, which in practice means the first pass. The
        // listeners read mViewModel at click time, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {

            this.moreLabel.setOnClickListener(mCallback221);
            this.startButton.setOnClickListener(mCallback220);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The label is VISIBLE when isLearnMoreButtonVisible is true and GONE otherwise.
            this.moreLabel.setVisibility(viewModelVisibleOrGoneMoreLabelVisible);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            com.ixlevex.android.view.binding.TextViewBinding.setTextRes(this.startButton, viewModelBrowseButtonStringRes);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Passes the paywall-lock flag, together with the lock drawable, to the helper for the
            // start button.
            com.ixlevex.android.view.binding.TextViewBinding.setIsShowDrawableStart(this.startButton, viewModelIsPaywallLocked, R.drawable.ic_lock_white);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // This runs before setSelectedPageIndex in the same pass, so the callback from a new
            // view model is already attached when the index is applied.
            com.ixlevex.android.view.binding.ViewPagerBinding.setOnPageSelected(this.viewPager, viewModelEmptyStatePageChangedCallback);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            com.ixlevex.android.view.binding.ViewPagerBinding.setSelectedPageIndex(this.viewPager, viewModelEmptyStatePageIndex);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids come from the constructor's listeners: 1 from the start button and 2 from
        // the more label.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.meal.planner.MealPlannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no view model is set is dropped.
                if (viewModelJavaLangObjectNull) {

                    viewModel.onStartMealPlanner();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.meal.planner.MealPlannerViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onLearnMore();
                }
                break;
            }
        }
    }
}
