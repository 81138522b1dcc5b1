/*
 * Binds the shopping list fragment layout to a ShoppingListViewModel and passes the same model on
 * to three nested bindings: the sync bar, the smart prompt and the empty-list view. Changes are
 * tracked as bits in mDirtyFlags: observables registered in executeBindings report through
 * onFieldChange, while setViewModel and invalidateAll set their own bits. executeBindings takes
 * and clears the bits, recomputes only the affected values, writes them to the views, and then
 * runs the nested bindings. Pull-to-refresh and order button clicks go through two callback
 * objects to _internalCallbackOnRefresh and _internalCallbackOnClick, which call the current view
 * model only if one is set.
 */
package com.ixlevex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class ShoppingListFragmentBindingImpl extends ShoppingListFragmentBinding implements com.ixlevex.android.generated.callback.OnRefreshListener.Listener, com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count also given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The prompt layout is included inside the view in slot 1 and its binding lands in slot 8;
        // likewise the sync bar under slot 2 goes to slot 7, and the empty list under slot 5 goes
        // to slot 9.
        sIncludes.setIncludes(1, 
            new String[] {"sl_smart_prompt"},
            new int[] {8},
            new int[] {R.layout.sl_smart_prompt});
        sIncludes.setIncludes(2, 
            new String[] {"sync_bar_layout"},
            new int[] {7},
            new int[] {R.layout.sync_bar_layout});
        sIncludes.setIncludes(5, 
            new String[] {"shoppinglist_empty"},
            new int[] {9},
            new int[] {R.layout.shoppinglist_empty});
        // Views found by id fill the last slots, 10 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_layout, 10);
        sViewsWithIds.put(R.id.shoppinglist_view, 11);
        sViewsWithIds.put(R.id.header_container, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final io.codetail.widget.RevealFrameLayout mboundView5;
    @NonNull
    private final com.ixlevex.android.databinding.ShoppinglistEmptyBinding mboundView51;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mCallback368;
    /**
     * Routes clicks on the order button view back to this binding with source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback369;

    public ShoppingListFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 13-slot array described by sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShoppingListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 local fields match the ids 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8
            , (android.widget.FrameLayout) bindings[12]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[10]
            , (com.ixlevex.android.databinding.SlSmartPromptBinding) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.ixlevex.android.databinding.SyncBarLayoutBinding) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (io.codetail.widget.RevealFrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Slot 9 holds the binding of the included empty list, while slot 5 holds the
        // RevealFrameLayout that contains it.
        this.mboundView51 = (com.ixlevex.android.databinding.ShoppinglistEmptyBinding) bindings[9];
        // Registers the nested binding as contained in this one, the same as the prompt and sync
        // bar below.
        setContainedBinding(this.mboundView51);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setContainedBinding(this.promptContainer);
        this.shoppingListSwipeRefreshLayout.setTag(null);
        setContainedBinding(this.syncBar);
        this.toastInfoContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback368 = new com.ixlevex.android.generated.callback.OnRefreshListener(this, 1);
        mCallback369 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first full pass, which among other things attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 lies in every mask tested in executeBindings, so the next pass rebinds
                // everything, including the listeners that are set only on this bit.
                mDirtyFlags = 0x200L;
        }
        // The nested bindings are invalidated as well, since this binding's flags don't cover
        // their own state.
        syncBar.invalidateAll();
        promptContainer.invalidateAll();
        mboundView51.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A binding counts as pending when any of its three nested bindings still has work, not
        // just when its own flags are set.
        if (syncBar.hasPendingBindings()) {
            return true;
        }
        if (promptContainer.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49: viewModel variable id
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x100 lies in every mask except the listener-only 0x200 mask, so all values are
            // recomputed and the nested bindings receive the new model, but the listeners are not
            // attached again.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the nested bindings the same lifecycle owner as this one.
        this.syncBar.setLifecycleOwner(lifecycleOwner);
        this.promptContainer.setLifecycleOwner(lifecycleOwner);
        this.mboundView51.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 1 and 6 are the nested prompt and sync bar bindings; the others are the view model's
        // observables registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfoBarText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePromptContainer((com.ixlevex.android.databinding.SlSmartPromptBinding) object, fieldId);
            case 2 :
                return onChangeViewModelOrderIngredientsBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsConnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelNumberOfIngredientsInList((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelSwipeRefreshAnimate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeSyncBar((com.ixlevex.android.databinding.SyncBarLayoutBinding) object, fieldId);
            case 7 :
                return onChangeViewModelIsInfoBarTextVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfoBarText(androidx.databinding.ObservableField<java.lang.String> ViewModelInfoBarText, int fieldId) {
        // Only field id 0 marks the info bar text dirty; any other id returns false, so no rebind
        // is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromptContainer(com.ixlevex.android.databinding.SlSmartPromptBinding PromptContainer, int fieldId) {
        // The nested bindings use the same id-0 test, marking bit 0x2 here and 0x40 for the sync
        // bar.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderIngredientsBtnVisible(androidx.databinding.ObservableBoolean ViewModelOrderIngredientsBtnVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsConnected(androidx.databinding.ObservableBoolean ViewModelIsConnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNumberOfIngredientsInList(androidx.databinding.ObservableInt ViewModelNumberOfIngredientsInList, int fieldId) {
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
    private boolean onChangeViewModelIsInfoBarTextVisible(androidx.databinding.ObservableBoolean ViewModelIsInfoBarTextVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and starts another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInfoBarTextGet = null;
        boolean viewModelOrderIngredientsBtnVisibleGet = false;
        androidx.databinding.ObservableInt viewModelNumberOfIngredientsInList = null;
        int viewModelOrderIngredientsBtnVisibleViewVISIBLEViewGONE = 0;
        boolean viewModelIsConnectedGet = false;
        androidx.databinding.ObservableBoolean viewModelSwipeRefreshAnimate = null;
        androidx.databinding.ObservableBoolean viewModelOrderIngredientsBtnVisible = null;
        boolean viewModelSwipeRefreshAnimateGet = false;
        boolean viewModelIsInfoBarTextVisibleGet = false;
        int viewModelIsInfoBarTextVisibleAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = 0;
        int viewModelNumberOfIngredientsInListGet = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelInfoBarText = null;
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
        androidx.databinding.ObservableBoolean viewModelIsInfoBarTextVisible = null;
        androidx.databinding.ObservableBoolean viewModelIsConnected = null;

        // 0x3bd combines every observable bit read below with the view model bit 0x100 and the
        // full refresh bit 0x200.
        if ((dirtyFlags & 0x3bdL) != 0) {


            // 0x301 is info bar text 0x1 plus view model 0x100 plus full refresh 0x200; for
            // example, a change of swipeRefreshAnimate alone (0x20) skips this block.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.infoBarText
                        viewModelInfoBarText = viewModel.infoBarText;
                    }
                    // Registering null when there is no view model drops the listener on the
                    // previous model's field.
                    updateRegistration(0, viewModelInfoBarText);


                    if (viewModelInfoBarText != null) {
                        // read viewModel.infoBarText.get()
                        viewModelInfoBarTextGet = viewModelInfoBarText.get();
                    }
            }
            // 0x304 is the order button visibility observable 0x4 plus the view model and full
            // refresh bits.
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderIngredientsBtnVisible
                        viewModelOrderIngredientsBtnVisible = viewModel.orderIngredientsBtnVisible;
                    }
                    updateRegistration(2, viewModelOrderIngredientsBtnVisible);


                    if (viewModelOrderIngredientsBtnVisible != null) {
                        // read viewModel.orderIngredientsBtnVisible.get()
                        viewModelOrderIngredientsBtnVisibleGet = viewModelOrderIngredientsBtnVisible.get();
                    }
                // Records in the local copy only which branch of the visibility choice was taken:
                // 0x2000 for visible, 0x1000 for gone.
                if((dirtyFlags & 0x304L) != 0) {
                    if(viewModelOrderIngredientsBtnVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read viewModel.orderIngredientsBtnVisible.get() ? View.VISIBLE : View.GONE
                    viewModelOrderIngredientsBtnVisibleViewVISIBLEViewGONE = ((viewModelOrderIngredientsBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x308 covers the connection observable; with no view model, the value stays false.
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isConnected
                        viewModelIsConnected = viewModel.isConnected;
                    }
                    updateRegistration(3, viewModelIsConnected);


                    if (viewModelIsConnected != null) {
                        // read viewModel.isConnected.get()
                        viewModelIsConnectedGet = viewModelIsConnected.get();
                    }
            }
            // 0x310 covers the ingredient count; the count stays 0 when the view model or the
            // field is null.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.numberOfIngredientsInList
                        viewModelNumberOfIngredientsInList = viewModel.numberOfIngredientsInList;
                    }
                    updateRegistration(4, viewModelNumberOfIngredientsInList);


                    if (viewModelNumberOfIngredientsInList != null) {
                        // read viewModel.numberOfIngredientsInList.get()
                        viewModelNumberOfIngredientsInListGet = viewModelNumberOfIngredientsInList.get();
                    }
            }
            // 0x320 covers the refresh spinner state.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.swipeRefreshAnimate
                        viewModelSwipeRefreshAnimate = viewModel.swipeRefreshAnimate;
                    }
                    updateRegistration(5, viewModelSwipeRefreshAnimate);


                    if (viewModelSwipeRefreshAnimate != null) {
                        // read viewModel.swipeRefreshAnimate.get()
                        viewModelSwipeRefreshAnimateGet = viewModelSwipeRefreshAnimate.get();
                    }
            }
            // 0x380 covers the info bar visibility; it maps to INVISIBLE rather than GONE, so a
            // hidden info bar keeps its layout space.
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInfoBarTextVisible
                        viewModelIsInfoBarTextVisible = viewModel.isInfoBarTextVisible;
                    }
                    updateRegistration(7, viewModelIsInfoBarTextVisible);


                    if (viewModelIsInfoBarTextVisible != null) {
                        // read viewModel.isInfoBarTextVisible.get()
                        viewModelIsInfoBarTextVisibleGet = viewModelIsInfoBarTextVisible.get();
                    }
                // Same local branch record as for the button: 0x800 for visible, 0x400 for
                // invisible.
                if((dirtyFlags & 0x380L) != 0) {
                    if(viewModelIsInfoBarTextVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewModel.isInfoBarTextVisible.get() ? View.VISIBLE : View.INVISIBLE
                    viewModelIsInfoBarTextVisibleAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE = ((viewModelIsInfoBarTextVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x301L) != 0) {

            // With no view model the text is set to null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelInfoBarTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // With no view model the flag stays false, so the info text becomes INVISIBLE.
            this.mboundView3.setVisibility(viewModelIsInfoBarTextVisibleAndroidVisibilityVISIBLEAndroidVisibilityINVISIBLE);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The nested bindings get the model only on a view model change or full refresh, not
            // when one of the model's observables changes.
            this.mboundView51.setViewModel(viewModel);
            this.promptContainer.setViewModel(viewModel);
            this.syncBar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // The listeners are attached only on the full refresh bit, set by the constructor's
            // invalidateAll or by later calls to it.
            this.mboundView6.setOnClickListener(mCallback369);
            this.shoppingListSwipeRefreshLayout.setOnRefreshListener(mCallback368);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // With no view model the flag stays false, so the order button is GONE.
            this.mboundView6.setVisibility(viewModelOrderIngredientsBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // Passes the string resource and the ingredient count, which is 0 when no count is
            // available.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.setOrderBtnText(this.mboundView6, R.string.shopping_order_ingredients_btn, viewModelNumberOfIngredientsInListGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // Passes false when there is no view model or no isConnected field.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingAdapterBinding.enablePullToRefresh(this.shoppingListSwipeRefreshLayout, viewModelIsConnectedGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // The spinner follows swipeRefreshAnimate, and is false when that field is absent.
            this.shoppingListSwipeRefreshLayout.setRefreshing(viewModelSwipeRefreshAnimateGet);
        }
        // The nested bindings run after this one's view updates, so they see any model passed to
        // them earlier in this pass.
        executeBindingsOn(syncBar);
        executeBindingsOn(promptContainer);
        executeBindingsOn(mboundView51);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnRefresh(int sourceId) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;



        // With no view model set, the refresh gesture reaches nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onRefresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;



        // With no view model set, the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The order button's click always leads here, because mCallback369 is the only click
            // listener attached.
            viewModel.onCheckOut();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.infoBarText
        flag 1 (0x2L): promptContainer
        flag 2 (0x4L): viewModel.orderIngredientsBtnVisible
        flag 3 (0x8L): viewModel.isConnected
        flag 4 (0x10L): viewModel.numberOfIngredientsInList
        flag 5 (0x20L): viewModel.swipeRefreshAnimate
        flag 6 (0x40L): syncBar
        flag 7 (0x80L): viewModel.isInfoBarTextVisible
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.isInfoBarTextVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 11 (0x800L): viewModel.isInfoBarTextVisible.get() ? View.VISIBLE : View.INVISIBLE
        flag 12 (0x1000L): viewModel.orderIngredientsBtnVisible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.orderIngredientsBtnVisible.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
    //end
}
