/*
 * Binds the shopping list screen's views to a ShoppingListViewModel. The constructor maps the
 * inflated view tree into fields. Afterwards, setViewModel or a change in any of the model's five
 * watched observables sets bits in mDirtyFlags and requests a rebind. executeBindings takes and
 * clears those bits under a lock and writes only the affected values: refresh bar and help bubble
 * visibility, toggle states and text colours, and the checkout layout's visibility. Clicks on the
 * two toggles and on basketfulLayout go through listener objects tagged with a source id into
 * _internalCallbackOnClick, which calls the matching view model method. The empty and login stubs
 * are rebound at the end of each pass once they have been inflated.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the callback Listener so that each click listener built in the constructor can route
 * its click back here by an integer source id.
 */
public class ShoppingListActivityBindingSw600dpImpl extends ShoppingListActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No other layouts are included, so there is nothing to bind into child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids that carry no binding expression to fixed slots 12 to 31 of the bindings
        // array. Slots 0 to 11 belong to the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_bar, 12);
        sViewsWithIds.put(R.id.all_shopping_list_content, 13);
        sViewsWithIds.put(R.id.main_shopping_list_content, 14);
        sViewsWithIds.put(R.id.recipe_overlay, 15);
        sViewsWithIds.put(R.id.shoppinglist_title, 16);
        sViewsWithIds.put(R.id.add_cart_button, 17);
        sViewsWithIds.put(R.id.add_button_plus_image, 18);
        sViewsWithIds.put(R.id.actionbar_shoppinglist_badge, 19);
        sViewsWithIds.put(R.id.shopping_list_animated_badge, 20);
        sViewsWithIds.put(R.id.badge_digit_1, 21);
        sViewsWithIds.put(R.id.badge_digit_2, 22);
        sViewsWithIds.put(R.id.badge_digit_3, 23);
        sViewsWithIds.put(R.id.shopping_list_swipe_refresh_layout, 24);
        sViewsWithIds.put(R.id.main_yum_layout, 25);
        sViewsWithIds.put(R.id.shoppinglist_view, 26);
        sViewsWithIds.put(R.id.shoppinglist_login_stub, 27);
        sViewsWithIds.put(R.id.login_white_overlay, 28);
        sViewsWithIds.put(R.id.shoppinglist_empty_stub, 29);
        sViewsWithIds.put(R.id.pot_animation, 30);
        sViewsWithIds.put(R.id.recipe_category, 31);
    }

    /**
     * Bit set of pending work: 0x1 help bubble visibility, 0x2 isSyncing, 0x4 isAislesChecked, 0x8
     * isRecipeChecked, 0x10 buy button visibility, 0x20 view model replaced, 0x40 full rebind. It
     * starts at all ones so hasPendingBindings is true before the first pass; invalidateAll in the
     * constructor then narrows it to 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * Header image view with no public field; a full pass hands it the shoppingListHeader tweak.
     */
    private final com.ixlevex.android.ui.fresco.BaseSimpleDraweeView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    /**
     * Each listener wraps this binding with a fixed source id: mCallback115 is 1 (aisle toggle),
     * mCallback116 is 2 (recipe toggle), mCallback117 is 3 (basketfulLayout).
     */
    private final android.view.View.OnClickListener mCallback116;
    private final android.view.View.OnClickListener mCallback117;
    private final android.view.View.OnClickListener mCallback115;

    public ShoppingListActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, one slot for each index 0 to 31 read in the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ShoppingListActivityBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots this binding can watch, the same slots 0 to 4 used
        // by updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (com.ixlevex.android.ui.BadgeView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.ixlevex.android.ui.HelpBubbleView) bindings[11]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[14]
            , (com.ixlevex.android.ui.overlayable.OverlayRelativeLayout) bindings[25]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[24]
            , (com.ixlevex.android.ui.ToggleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[29])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[27])
            , (com.ixlevex.android.ui.ToggleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (com.ixlevex.android.ui.shoppinglist.ShoppingListView) bindings[26]
            );
        // Clears the tag each bound view carried into mapBindings, leaving the view tags free once
        // mapping is done.
        this.addShoppingListButton.setTag(null);
        this.basketfulLayout.setTag(null);
        this.helpBubble.setTag(null);
        this.mboundView1 = (com.ixlevex.android.ui.fresco.BaseSimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.rootAllShoppingListContent.setTag(null);
        this.shoppinglistAisleviewButton.setTag(null);
        this.shoppinglistAisleviewText.setTag(null);
        this.shoppinglistAisleviewToggle.setTag(null);
        // The stubs get this binding as their container, so a layout they inflate later is tied to
        // it and is executed at the end of executeBindings.
        this.shoppinglistEmptyStub.setContainingBinding(this);
        this.shoppinglistLoginStub.setContainingBinding(this);
        this.shoppinglistRecipeviewButton.setTag(null);
        this.shoppinglistRecipeviewText.setTag(null);
        this.shoppinglistRecipeviewToggle.setTag(null);
        // Associates this binding with the root view so it can be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback116 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback117 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback115 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x40 is part of every mask tested in
                // executeBindings, so it alone makes every value be recomputed.
                mDirtyFlags = 0x40L;
        }
        // Defers the actual work to executeBindings instead of updating views here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including the initial all-ones value before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the viewModel variable. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell this layout does not declare that variable.
        if (21 == variableId) {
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
            // Bit 0x20 is in the masks 0x61, 0x62, 0x64, 0x68, 0x70 and 0x60, so the next pass
            // reads all five observables from the new model, re-registers them, and re-passes the
            // model to the add button and help bubble.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration: 0 help bubble visibility, 1
        // isSyncing, 2 isAislesChecked, 3 isRecipeChecked, 4 buy button visibility. A true result
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHelpBubbleVisibility((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelIsSyncing((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelIsAislesChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelIsRecipeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelBuyButtonVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHelpBubbleVisibility(androidx.databinding.ObservableInt ViewModelHelpBubbleVisibility, int fieldId) {
        // Only fieldId 0 marks the value dirty. Any other field id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSyncing(androidx.databinding.ObservableBoolean ViewModelIsSyncing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsAislesChecked(androidx.databinding.ObservableBoolean ViewModelIsAislesChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecipeChecked(androidx.databinding.ObservableBoolean ViewModelIsRecipeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBuyButtonVisibility(androidx.databinding.ObservableInt ViewModelBuyButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every read below uses this one snapshot of the view model.
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
        // These defaults are what the views receive when viewModel or an observable is null:
        // visibility 0 (View.VISIBLE), refresh bar GONE because syncing stays false, and both
        // texts light grey because neither toggle is checked.
        int viewModelHelpBubbleVisibility = 0;
        boolean viewModelIsSyncing = false;
        int refreshBarVisibility = 0;
        boolean viewModelIsAislesChecked = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelIsAislesCheckedShoppinglistAisleviewTextAndroidColorGreyButtonShoppinglistAisleviewTextAndroidColorWhite = 0;
        boolean viewModelIsRecipeChecked = false;
        int shoppinglistRecipeviewTextColor = 0;
        int viewModelBuyButtonVisibility = 0;
        com.mixpanel.android.mpmetrics.Tweak shoppingListHeaderTweak = null;

        // The tweak is read only on a full pass and is handed to the header image further down.
        if ((dirtyFlags & 0x40L) != 0) {
            // read MixpanelTweaks.shoppingListHeader
            shoppingListHeaderTweak = com.ixlevex.android.ABTesting.MixpanelTweaks.shoppingListHeader;
        }

        // 0x7f covers bits 0x1 to 0x40, so this block is skipped only when nothing relevant is
        // dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 combines the help bubble bit, the view model bit and the full-rebind bit. For
            // example, after setViewModel only 0x20 is set, and 0x20 & 0x61 = 0x20, so this branch
            // and the four that follow all run.
            if ((dirtyFlags & 0x61L) != 0) {
                    androidx.databinding.ObservableInt viewModelHelpBubbleVisibilityObservable = null;

                    if (viewModel != null) {
                        // read viewModel.helpBubbleVisibility
                        viewModelHelpBubbleVisibilityObservable = viewModel.getHelpBubbleVisibility();
                    }
                    // Swaps what slot 0 watches. A new model's observable replaces the old one,
                    // and null drops the old registration so a previous model can no longer
                    // trigger rebinds here.
                    updateRegistration(0, viewModelHelpBubbleVisibilityObservable);

                    if (viewModelHelpBubbleVisibilityObservable != null) {
                        viewModelHelpBubbleVisibility = viewModelHelpBubbleVisibilityObservable.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsSyncingObservable = null;

                    if (viewModel != null) {
                        // read viewModel.isSyncing
                        viewModelIsSyncingObservable = viewModel.isSyncing;
                    }
                    updateRegistration(1, viewModelIsSyncingObservable);

                    if (viewModelIsSyncingObservable != null) {
                        viewModelIsSyncing = viewModelIsSyncingObservable.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsSyncing) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.isSyncing ? View.VISIBLE : View.GONE
                    refreshBarVisibility = ((viewModelIsSyncing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsAislesCheckedObservable = null;

                    if (viewModel != null) {
                        // read viewModel.isAislesChecked
                        viewModelIsAislesCheckedObservable = viewModel.isAislesChecked;
                    }
                    updateRegistration(2, viewModelIsAislesCheckedObservable);

                    if (viewModelIsAislesCheckedObservable != null) {
                        viewModelIsAislesChecked = viewModelIsAislesCheckedObservable.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsAislesChecked) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read viewModel.isAislesChecked ? @color/white : @color/light_grey_button
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsAislesCheckedShoppinglistAisleviewTextAndroidColorGreyButtonShoppinglistAisleviewTextAndroidColorWhite = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAislesChecked))? (getColorFromResource(shoppinglistAisleviewText, R.color.white)):(getColorFromResource(shoppinglistAisleviewText, R.color.light_grey_button)));
            }
            if ((dirtyFlags & 0x68L) != 0) {
                    androidx.databinding.ObservableBoolean viewModelIsRecipeCheckedObservable = null;

                    if (viewModel != null) {
                        // read viewModel.isRecipeChecked
                        viewModelIsRecipeCheckedObservable = viewModel.isRecipeChecked;
                    }
                    updateRegistration(3, viewModelIsRecipeCheckedObservable);

                    if (viewModelIsRecipeCheckedObservable != null) {
                        viewModelIsRecipeChecked = viewModelIsRecipeCheckedObservable.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsRecipeChecked) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read viewModel.isRecipeChecked ? @color/white : @color/light_grey_button
                    shoppinglistRecipeviewTextColor = ((viewModelIsRecipeChecked)? (getColorFromResource(shoppinglistRecipeviewText, R.color.white)):(getColorFromResource(shoppinglistRecipeviewText, R.color.light_grey_button)));
            }
            // 0x70 combines the buy button bit with the view model and full-rebind bits.
            if ((dirtyFlags & 0x70L) != 0) {
                    androidx.databinding.ObservableInt viewModelBuyButtonVisibilityObservable = null;

                    if (viewModel != null) {
                        // read viewModel.buyButtonVisibility
                        viewModelBuyButtonVisibilityObservable = viewModel.buyButtonVisibility;
                    }
                    updateRegistration(4, viewModelBuyButtonVisibilityObservable);

                    if (viewModelBuyButtonVisibilityObservable != null) {
                        viewModelBuyButtonVisibility = viewModelBuyButtonVisibilityObservable.get();
                    }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x60L) != 0) {

            // These calls take the model object itself rather than one of its values, so they
            // rerun only when the model is replaced (0x20) or on a full pass (0x40). The help
            // bubble uses the model as its action listener.
            com.ixlevex.android.feature.shopping.list.binding.ShoppingListBinding.addToShoppingListBtnListener(this.addShoppingListButton, this.addButtonPlusImage, viewModel);
            this.helpBubble.setOnActionClickListener(viewModel);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // The observable int is applied directly as a View visibility constant.
            this.basketfulLayout.setVisibility(viewModelBuyButtonVisibility);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // The click listeners read mViewModel at click time, so replacing the model does not
            // require them to be attached again.
            this.basketfulLayout.setOnClickListener(mCallback117);
            com.ixlevex.android.ABTesting.AbTestingBinding.setRemoteConfigHeader(this.mboundView1, shoppingListHeaderTweak);
            this.shoppinglistAisleviewToggle.setOnClickListener(mCallback115);
            this.shoppinglistRecipeviewToggle.setOnClickListener(mCallback116);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Runs for a help bubble change alone, or with a new model or full pass.
            this.helpBubble.setVisibility(viewModelHelpBubbleVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Only the syncing bit, a new model or a full pass reaches here, so other changes
            // leave the refresh bar untouched.
            this.refreshBar.setVisibility(refreshBarVisibility);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The checked state goes to the ToggleImageView button and its text colour is updated
            // alongside it.
            this.shoppinglistAisleviewButton.setIsChecked(viewModelIsAislesChecked);
            this.shoppinglistAisleviewText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxViewModelIsAislesCheckedShoppinglistAisleviewTextAndroidColorGreyButtonShoppinglistAisleviewTextAndroidColorWhite);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.shoppinglistRecipeviewButton.setIsChecked(viewModelIsRecipeChecked);
            this.shoppinglistRecipeviewText.setTextColor(shoppinglistRecipeviewTextColor);
        }
        // A stub has a binding only after it has been inflated; until then it is skipped.
        if (shoppinglistEmptyStub.getBinding() != null) {
            executeBindingsOn(shoppinglistEmptyStub.getBinding());
        }
        if (shoppinglistLoginStub.getBinding() != null) {
            executeBindingsOn(shoppinglistLoginStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id each listener was built with in the constructor.
        switch(sourceId) {
            // Aisle toggle, source id 1 from mCallback115.
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // With the model read once into a local, a click that arrives while no model is
                // set is simply ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAislesSelected();
                }
                break;
            }
            // Recipe toggle, source id 2 from mCallback116; also ignored when no model is set.
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRecipesSelected();
                }
                break;
            }
            // basketfulLayout, source id 3 from mCallback117, which starts checkout on the model
            // when one is set.
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCheckout();
                }
                break;
            }
        }
    }
}
