/*
 * Concrete binding for a swipeable collection row whose root is a SwipeLayout holding the back and
 * front layers as included layouts. Setters store a variable, set its dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock, pushes the handler and item
 * into both nested bindings and configures the swipe layout. It then runs the nested bindings so
 * they see the new values in the same pass. The item's openCloseSwipeEvent is watched through
 * local field 0, so toggling it reruns the close logic without a new setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CollectionItemRowBindingImpl extends CollectionItemRowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which contains two includes; their bindings land in array slots 1
        // and 2, back then front.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"collection_item_row_back", "collection_item_row_front"},
            new int[] {1, 2},
            new int[] {com.ixlevex.android.R.layout.collection_item_row_back,
                com.ixlevex.android.R.layout.collection_item_row_front});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.ixlevex.android.view.SwipeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CollectionItemRowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollectionItemRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, matching the cases in onFieldChange: 0 is the item's
        // openCloseSwipeEvent, 1 the front binding and 2 the back binding.
        super(bindingComponent, root, 3
            , (com.ixlevex.android.databinding.CollectionItemRowBackBinding) bindings[1]
            , (com.ixlevex.android.databinding.CollectionItemRowFrontBinding) bindings[2]
            );
        this.mboundView0 = (com.ixlevex.android.view.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks the nested bindings as contained, so their rebinds are driven from this binding's
        // executeBindings.
        setContainedBinding(this.backView);
        setContainedBinding(this.frontView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        backView.invalidateAll();
        frontView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (backView.hasPendingBindings()) {
            return true;
        }
        if (frontView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setHandler((com.ixlevex.android.feature.profile.listener.OnCollectionSelected) variable);
        }
        else if (42 == variableId) {
            setSwipeListener((com.ixlevex.android.view.SwipeLayout.SwipeListener) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.profile.model.CollectionItemUi) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.ixlevex.android.feature.profile.listener.OnCollectionSelected Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setSwipeListener(@Nullable com.ixlevex.android.view.SwipeLayout.SwipeListener SwipeListener) {
        this.mSwipeListener = SwipeListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.profile.model.CollectionItemUi ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        backView.setLifecycleOwner(lifecycleOwner);
        frontView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOpenCloseSwipeEvent((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeFrontView((com.ixlevex.android.databinding.CollectionItemRowFrontBinding) object, fieldId);
            case 2 :
                return onChangeBackView((com.ixlevex.android.databinding.CollectionItemRowBackBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reached when the ObservableBoolean registered at local field 0 notifies; only fieldId 0 sets
     * bit 0x1, which drives the close logic on the next rebind.
     */
    private boolean onChangeViewModelOpenCloseSwipeEvent(androidx.databinding.ObservableBoolean ViewModelOpenCloseSwipeEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFrontView(com.ixlevex.android.databinding.CollectionItemRowFrontBinding FrontView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackView(com.ixlevex.android.databinding.CollectionItemRowBackBinding BackView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        com.ixlevex.android.feature.profile.listener.OnCollectionSelected handler = mHandler;
        com.ixlevex.android.view.SwipeLayout.SwipeListener swipeListener = mSwipeListener;
        androidx.databinding.ObservableBoolean viewModelOpenCloseSwipeEvent = null;
        com.ixlevex.android.feature.profile.model.CollectionItemUi viewModel = mViewModel;
        boolean viewModelOpenCloseSwipeEventGet = false;
        boolean viewModelIsSwipeEnabled = false;

        // 0x79 is the union of 0x40, 0x20, 0x10, 0x8 and 0x1. A lone handler change (0x8) enters
        // this block but neither inner branch, so both booleans keep their false defaults.
        if ((dirtyFlags & 0x79L) != 0) {



                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.openCloseSwipeEvent
                            viewModelOpenCloseSwipeEvent = viewModel.getOpenCloseSwipeEvent();
                        }
                        // Runs even when the view model or its observable is null; passing null
                        // drops the earlier registration, so a previous item's observable can no
                        // longer trigger this row.
                        updateRegistration(0, viewModelOpenCloseSwipeEvent);


                        if (viewModelOpenCloseSwipeEvent != null) {
                            // read viewModel.openCloseSwipeEvent.get()
                            viewModelOpenCloseSwipeEventGet = viewModelOpenCloseSwipeEvent.get();
                        }
                }
                // Without a view model, swiping stays disabled because the flag keeps its false
                // default.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSwipeEnabled()
                            viewModelIsSwipeEnabled = viewModel.isSwipeEnabled();
                        }
                }
        }
        // 0x48 means a full rebind or a new handler; both layers get the same handler, so clicks
        // on either reach it.
        if ((dirtyFlags & 0x48L) != 0) {

            this.backView.setHandler(handler);
            this.frontView.setHandler(handler);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.backView.setViewModel(viewModel);
            this.frontView.setViewModel(viewModel);
            this.mboundView0.setSwipeEnabled(viewModelIsSwipeEnabled);
        }
        // Fixed swipe setup, applied only on a full rebind: drag from the left edge, right swipe
        // off, lay-down show mode.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView0.setDragEdge(com.ixlevex.android.view.SwipeLayout.DragEdge.Left);
            this.mboundView0.setRightSwipeEnabled(false);
            this.mboundView0.setShowMode(com.ixlevex.android.view.SwipeLayout.ShowMode.LayDown);
        }
        // 0x61 means a full rebind, a new view model or a notification from openCloseSwipeEvent.
        // Example: the item flips the observable, onFieldChange sets 0x1, and this call receives
        // the new value while the 0x60 branches stay skipped.
        if ((dirtyFlags & 0x61L) != 0) {

            com.ixlevex.android.view.binding.SwipeLayoutBinding.closeSwipeLayout(this.mboundView0, viewModelOpenCloseSwipeEventGet);
        }
        // 0x78 covers the full rebind and every input of this call, so a change to the listener,
        // the handler or the item re-applies it.
        if ((dirtyFlags & 0x78L) != 0) {

            com.ixlevex.android.view.binding.SwipeLayoutBinding.setCollectionSwipeListener(this.mboundView0, swipeListener, handler, viewModel);
        }
        // Runs after the nested setters above, so the back and front layers bind with this pass's
        // handler and item.
        executeBindingsOn(backView);
        executeBindingsOn(frontView);
    }
}
