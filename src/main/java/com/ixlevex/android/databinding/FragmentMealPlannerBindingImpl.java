/*
 * Binds the meal planner screen's views to a MealPlannerViewModel and keeps them in step with the
 * view model's observable fields. The constructor maps the inflated views into ten slots, clears
 * their binding tags, wires the click and refresh callbacks and forces a full bind. Observable
 * changes reach onFieldChange, which sets one bit of mDirtyFlags. executeBindings then takes and
 * clears those bits under the lock and writes only the views whose inputs changed. The start
 * button click and the pull-to-refresh gesture come back through the two _internalCallback
 * methods, which call into the current view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * The class implements both callback listener interfaces so that the two listener objects built in
 * the constructor can route their events back into this instance.
 */
public class FragmentMealPlannerBindingImpl extends FragmentMealPlannerBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener, com.ixlevex.android.generated.callback.OnRefreshListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, 0 to 9, hold every mapped view. Slot 1's layout includes sync_bar_layout as
        // slot 7, and slot 4's layout includes meal_planner_empty_view as slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"sync_bar_layout"},
            new int[] {7},
            new int[] {com.ixlevex.android.R.layout.sync_bar_layout});
        sIncludes.setIncludes(4, 
            new String[] {"meal_planner_empty_view"},
            new int[] {8},
            new int[] {com.ixlevex.android.R.layout.meal_planner_empty_view});
        // The overlay layout is found by its id rather than by a binding tag and lands in slot 9,
        // so the constructor never clears a tag on it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.overlay_layout, 9);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback5;

    /**
     * mapBindings fills the Object array that the private constructor then casts slot by slot.
     */
    public FragmentMealPlannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMealPlannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable slots, local field ids 0 to 6, that onFieldChange and
        // updateRegistration use.
        super(bindingComponent, root, 7
            , (com.ixlevex.android.databinding.MealPlannerEmptyViewBinding) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (com.ixlevex.android.databinding.SyncBarLayoutBinding) bindings[7]
            );
        setContainedBinding(this.emptyView);
        // mapBindings located these views by their binding tags, and the tags are cleared once the
        // views are held in fields.
        this.feedbackBar.setTag(null);
        this.feedbackSyncContainer.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        this.startButton.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setContainedBinding(this.syncBar);
        // Links the root view to this binding so the binding can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 1);
        // This call must come last: it sets the full-invalidate bit 0x100, replacing the all-ones
        // start value of mDirtyFlags, and it schedules the first executeBindings only after every
        // field above is set.
        invalidateAll();
    }

    /**
     * Bit 0x100 is part of every mask tested in executeBindings, so the next pass rebinds every
     * view and reattaches the listeners. The two included bindings are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        syncBar.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if either included binding still
     * has a pending bind.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (syncBar.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 49 is accepted, and its value must be a MealPlannerViewModel or the cast
     * throws. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.MealPlannerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every view-model mask in executeBindings, so swapping the view model rereads
     * all its observables and re-registers listeners on the new ones. A null view model binds
     * false and null defaults.
     */
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.MealPlannerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    /**
     * Passes the owner down so the included bindings use the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        syncBar.setLifecycleOwner(lifecycleOwner);
        emptyView.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field ids map to bits as follows: 0 is swipe refresh enabled (0x1), 1 is message
     * visibility (0x2), 2 is the empty view (0x4), 3 is planner empty (0x8), 4 is the feedback
     * message (0x10), 5 is swipe animate (0x20) and 6 is the sync bar (0x40). An unknown id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSwipeRefreshEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelInfoBarUIMessageVisibility((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEmptyView((com.ixlevex.android.databinding.MealPlannerEmptyViewBinding) object, fieldId);
            case 3 :
                return onChangeViewModelBottomSheetMenuUIIsPlannerEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelInfoBarUIFeedbackMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelSwipeRefreshAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows the same rule: only fieldId 0 sets its bit and returns true, and
     * any other fieldId is ignored and returns false.
     */
    private boolean onChangeViewModelSwipeRefreshEnabled(androidx.databinding.ObservableBoolean ViewModelSwipeRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoBarUIMessageVisibility(androidx.databinding.ObservableBoolean ViewModelInfoBarUIMessageVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyView(com.ixlevex.android.databinding.MealPlannerEmptyViewBinding EmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBottomSheetMenuUIIsPlannerEmpty(androidx.databinding.ObservableBoolean ViewModelBottomSheetMenuUIIsPlannerEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfoBarUIFeedbackMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoBarUIFeedbackMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSwipeRefreshAnimate(androidx.databinding.ObservableBoolean ViewModelSwipeRefreshAnimate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSyncBar(com.ixlevex.android.databinding.SyncBarLayoutBinding SyncBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshotting and zeroing mDirtyFlags inside the lock means a change that arrives mid-pass
     * sets a fresh bit for a later pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelSwipeRefreshEnabled = false;
        boolean viewModelInfoBarUIMessageVisibility = false;
        boolean viewModelBottomSheetMenuUIIsPlannerEmpty = false;
        int viewModelRecyclerViewProcessGoneViewmodelRecyclerViewVISIBLEViewVISIBLEViewGONE = 0;
        int viewModelRecyclerViewProcessEmptyViewViewmodelRecyclerViewVISIBLEViewGONEViewVISIBLE = 0;
        com.ixlevex.android.feature.meal.planner.MealPlannerViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelSwipeRefreshEnabledGet = null;
        androidx.databinding.ObservableBoolean viewModelInfoBarUIMessageVisibilityGet = null;
        androidx.databinding.ObservableBoolean viewModelBottomSheetMenuUIIsPlannerEmptyGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoBarUIFeedbackMessageGet = null;
        boolean viewModelSwipeRefreshAnimate = false;
        androidx.databinding.ObservableBoolean viewModelSwipeRefreshAnimateGet = null;
        int[] viewModelMaterialProgressColors = null;
        com.ixlevex.android.feature.meal.planner.BottomSheetMenuUI viewModelBottomSheetMenuUIJavaLangObjectNull = null;
        java.lang.String viewModelInfoBarUIFeedbackMessage = null;
        com.ixlevex.android.feature.meal.planner.InfoBarUI viewModelInfoBarUIJavaLangObjectNull = null;

        // 0x1bb combines every mask that reads from the view model. When none of those bits is
        // set, the reads are skipped and the locals keep their defaults.
        if ((dirtyFlags & 0x1bbL) != 0) {


            // For example, a change to swipeRefreshEnabled sets 0x1, which matches 0x181 but no
            // other read block. Only this observable is reread, and below only the pull-to-refresh
            // setting is reapplied.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshEnabled
                        viewModelSwipeRefreshEnabledGet = viewModel.getSwipeRefreshEnabled();
                    }
                    // updateRegistration moves the slot-0 listener to the observable just read, or
                    // drops it when that observable is null, so later changes to it arrive as
                    // local field id 0.
                    updateRegistration(0, viewModelSwipeRefreshEnabledGet);


                    if (viewModelSwipeRefreshEnabledGet != null) {
                        // read viewModel.swipeRefreshEnabled.get()
                        viewModelSwipeRefreshEnabled = viewModelSwipeRefreshEnabledGet.get();
                    }
            }
            // infoBarUI is read once here and shared by both nested reads. A null infoBarUI leaves
            // the message visibility false and the message text null.
            if ((dirtyFlags & 0x192L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.infoBarUI
                        viewModelInfoBarUIJavaLangObjectNull = viewModel.getInfoBarUI();
                    }

                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModelInfoBarUIJavaLangObjectNull != null) {
                            // read viewModel.infoBarUI.messageVisibility
                            viewModelInfoBarUIMessageVisibilityGet = viewModelInfoBarUIJavaLangObjectNull.getMessageVisibility();
                        }
                        updateRegistration(1, viewModelInfoBarUIMessageVisibilityGet);


                        if (viewModelInfoBarUIMessageVisibilityGet != null) {
                            // read viewModel.infoBarUI.messageVisibility.get()
                            viewModelInfoBarUIMessageVisibility = viewModelInfoBarUIMessageVisibilityGet.get();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {


                        if (viewModelInfoBarUIJavaLangObjectNull != null) {
                            // read viewModel.infoBarUI.feedbackMessage
                            viewModelInfoBarUIFeedbackMessageGet = viewModelInfoBarUIJavaLangObjectNull.getFeedbackMessage();
                        }
                        updateRegistration(4, viewModelInfoBarUIFeedbackMessageGet);


                        if (viewModelInfoBarUIFeedbackMessageGet != null) {
                            // read viewModel.infoBarUI.feedbackMessage.get()
                            viewModelInfoBarUIFeedbackMessage = viewModelInfoBarUIFeedbackMessageGet.get();
                        }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshAnimate
                        viewModelSwipeRefreshAnimateGet = viewModel.getSwipeRefreshAnimate();
                    }
                    updateRegistration(5, viewModelSwipeRefreshAnimateGet);


                    if (viewModelSwipeRefreshAnimateGet != null) {
                        // read viewModel.swipeRefreshAnimate.get()
                        viewModelSwipeRefreshAnimate = viewModelSwipeRefreshAnimateGet.get();
                    }
            }
            // This block reruns on a change to isPlannerEmpty (0x8), on a new view model or on a
            // full invalidation.
            if ((dirtyFlags & 0x188L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bottomSheetMenuUI
                        viewModelBottomSheetMenuUIJavaLangObjectNull = viewModel.getBottomSheetMenuUI();
                    }

                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModelBottomSheetMenuUIJavaLangObjectNull != null) {
                            // read viewModel.bottomSheetMenuUI.isPlannerEmpty
                            viewModelBottomSheetMenuUIIsPlannerEmptyGet = viewModelBottomSheetMenuUIJavaLangObjectNull.isPlannerEmpty();
                        }
                        updateRegistration(3, viewModelBottomSheetMenuUIIsPlannerEmptyGet);


                        if (viewModelBottomSheetMenuUIIsPlannerEmptyGet != null) {
                            // read viewModel.bottomSheetMenuUI.isPlannerEmpty.get()
                            viewModelBottomSheetMenuUIIsPlannerEmpty = viewModelBottomSheetMenuUIIsPlannerEmptyGet.get();
                        }
                    if((dirtyFlags & 0x188L) != 0) {
                        if(viewModelBottomSheetMenuUIIsPlannerEmpty) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // The list and the start button always take the opposite visibility of the
                        // empty view. Planner empty true gives GONE, GONE and VISIBLE; false gives
                        // VISIBLE, VISIBLE and GONE.
                        viewModelRecyclerViewProcessGoneViewmodelRecyclerViewVISIBLEViewVISIBLEViewGONE = ((viewModelBottomSheetMenuUIIsPlannerEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        viewModelRecyclerViewProcessEmptyViewViewmodelRecyclerViewVISIBLEViewGONEViewVISIBLE = ((viewModelBottomSheetMenuUIIsPlannerEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // The progress colors are read only when the view model is new or everything is
            // invalidated; they are not tracked as an observable.
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.materialProgressColors
                        viewModelMaterialProgressColors = viewModel.getMaterialProgressColors();
                    }
            }
        }

        // The apply blocks below use the same masks as the reads above, so each view is written
        // only when the value it shows was recomputed.
        if ((dirtyFlags & 0x188L) != 0) {

            this.emptyView.getRoot().setVisibility(viewModelRecyclerViewProcessEmptyViewViewmodelRecyclerViewVISIBLEViewGONEViewVISIBLE);
            this.recyclerView.setVisibility(viewModelRecyclerViewProcessGoneViewmodelRecyclerViewVISIBLEViewVISIBLEViewGONE);
            this.startButton.setVisibility(viewModelRecyclerViewProcessGoneViewmodelRecyclerViewVISIBLEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The included bindings receive the same view model, only on bit 0x80 or 0x100.
            this.emptyView.setViewModel(viewModel);
            this.swipeRefreshLayout.setColorSchemeResources(viewModelMaterialProgressColors);
            this.syncBar.setViewModel(viewModel);
        }
        // Text and visibility of the feedback bar are set in separate blocks because the text
        // depends on bit 0x10 and the visibility on bit 0x2.
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackBar, viewModelInfoBarUIFeedbackMessage);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.ixlevex.android.view.binding.ViewBinding.setViewVisibleOrGone(this.feedbackBar, viewModelInfoBarUIMessageVisibility);
        }
        // The listener objects never change, so they are attached only on full invalidation, which
        // the constructor's invalidateAll guarantees for the first pass.
        if ((dirtyFlags & 0x100L) != 0) {

            this.startButton.setOnClickListener(mCallback6);
            this.swipeRefreshLayout.setOnRefreshListener(mCallback5);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.swipeRefreshLayout.setRefreshing(viewModelSwipeRefreshAnimate);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.enablePullToRefresh(this.swipeRefreshLayout, viewModelSwipeRefreshEnabled);
        }
        // Flushes the included bindings after they received the view model above, so their views
        // are current in the same pass.
        executeBindingsOn(syncBar);
        executeBindingsOn(emptyView);
    }
    /**
     * A click with no view model set is dropped. Otherwise it calls onQuickAddClicked on whichever
     * view model is current at click time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlevex.android.feature.meal.planner.MealPlannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onQuickAddClicked();
        }
    }
    /**
     * The swipe gesture follows the same pattern: onRefresh runs on the current view model, and
     * nothing happens when none is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        com.ixlevex.android.feature.meal.planner.MealPlannerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onRefresh();
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll overwrites this with 0x100.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
