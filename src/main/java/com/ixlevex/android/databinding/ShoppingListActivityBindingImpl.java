/*
 * Binds the shopping list screen's views to a ShoppingListViewModel and sends three click events
 * back to it. The constructor maps the inflated layout into a 28-slot array, hands most views to
 * the base class, registers three click wrappers and marks everything dirty. Change sources
 * (setViewModel, the five observable fields through onFieldChange, invalidateAll) only OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those
 * bits in one step and rewrites only the views whose mask matches. It finishes by running the
 * bindings of either view stub that has been inflated.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

/**
 * Implements the callback Listener so each click wrapper built in the constructor reports back to
 * _internalCallbackOnClick with its own source id.
 */
public class ShoppingListActivityBindingImpl extends ShoppingListActivityBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 12 to 27 of the bindings array; mapBindings fills slots 0 to 11
     * from the layout's own view tags, so the two ranges must not overlap.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.refresh_bar, 12);
        sViewsWithIds.put(R.id.recipe_overlay, 13);
        sViewsWithIds.put(R.id.shoppinglist_title, 14);
        sViewsWithIds.put(R.id.add_cart_button, 15);
        sViewsWithIds.put(R.id.add_button_plus_image, 16);
        sViewsWithIds.put(R.id.actionbar_shoppinglist_badge, 17);
        sViewsWithIds.put(R.id.shopping_list_animated_badge, 18);
        sViewsWithIds.put(R.id.badge_digit_1, 19);
        sViewsWithIds.put(R.id.badge_digit_2, 20);
        sViewsWithIds.put(R.id.badge_digit_3, 21);
        sViewsWithIds.put(R.id.shopping_list_swipe_refresh_layout, 22);
        sViewsWithIds.put(R.id.main_yum_layout, 23);
        sViewsWithIds.put(R.id.shoppinglist_view, 24);
        sViewsWithIds.put(R.id.shoppinglist_empty_stub, 25);
        sViewsWithIds.put(R.id.shoppinglist_login_stub, 26);
        sViewsWithIds.put(R.id.login_white_overlay, 27);
    }
    // views
    @NonNull
    private final com.ixlevex.android.ui.fresco.BaseSimpleDraweeView mboundView1;
    /**
     * Slots 1 and 2 have no field in the base class, so they are kept here; mboundView1 receives
     * the header tweak and mboundView2 only has its tag cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Each wrapper carries the source id given in the constructor (mCallback7 gets 1, mCallback8
     * gets 2, mCallback9 gets 3), which _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * mapBindings walks the root view and fills a 28-slot array, one slot more than the highest
     * index used (27).
     */
    public ShoppingListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 5 is the number of observable fields this binding can watch, matching local field ids 0
     * to 4 in onFieldChange and updateRegistration; each null stands for a view the base class
     * accepts that has no slot here.
     */
    private ShoppingListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.ixlevex.android.ui.BadgeView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , null
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.ixlevex.android.ui.HelpBubbleView) bindings[11]
            , (android.view.View) bindings[27]
            , null
            , (com.ixlevex.android.ui.overlayable.OverlayRelativeLayout) bindings[23]
            , null
            , null
            , (android.widget.ImageView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[22]
            , (com.ixlevex.android.ui.ToggleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[7]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[25])
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[26])
            , (com.ixlevex.android.ui.ToggleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (com.ixlevex.android.ui.shoppinglist.ShoppingListView) bindings[24]
            );
        // Removes the tags that mapBindings used to find these views.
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
        // Links each proxy to this binding, so a layout inflated later from the stub is tied back
        // to it and executeBindings can run its bindings.
        this.shoppinglistEmptyStub.setContainingBinding(this);
        this.shoppinglistLoginStub.setContainingBinding(this);
        this.shoppinglistRecipeviewButton.setTag(null);
        this.shoppinglistRecipeviewText.setTag(null);
        this.shoppinglistRecipeviewToggle.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback9 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback8 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones value with just bit 0x40, which is enough for the first
        // pass to run every block.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, because observable changes can
        // arrive on other threads.
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is part of every mask tested in executeBindings,
                // so any bits already pending are covered anyway.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks only this binding's flags; pending work inside an inflated stub binding is
            // not counted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 21 (the view model) is accepted; any other id returns false, and a value of the
        // wrong type for id 21 throws ClassCastException at the cast.
        boolean variableSet = true;
        // 21 is the id of the viewModel variable
        if (21 == variableId) {
            setViewModel((com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel ViewModel) {
        // Bit 0x20 is part of the masks for all five observable fields, so the next pass re-reads
        // every field from the new model and moves every registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners of this binding that id 21 changed, then schedules the rebind
        // that applies bit 0x20.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings: 0
        // helpBubbleVisibility, 1 isSyncing, 2 isAislesChecked, 3 isRecipeChecked, 4
        // buyButtonVisibility; returning true asks the base class to schedule a rebind.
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
        // A fieldId of 0 means the whole observable value changed, which is how ObservableInt and
        // ObservableBoolean report a set; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern with bit 0x2, so the next pass re-reads only isSyncing and updates only
     * refreshBar.
     */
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
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that lands while this pass
        // runs sets a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once so the whole pass uses one model even if setViewModel runs
        // meanwhile.
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
        // The tweak is read only on a full invalidate, and it is used only inside the 0x40 block
        // below.
        com.mixpanel.android.mpmetrics.Tweak mixpanelTweaksShoppingListHeader = (dirtyFlags & 0x40L) != 0 ? com.ixlevex.android.ABTesting.MixpanelTweaks.shoppingListHeader : null;
        // These defaults apply when the model or a field is null: an int visibility of 0 equals
        // View.VISIBLE, and false gives GONE for refreshBar and light grey text for both toggles.
        int viewModelHelpBubbleVisibilityGet = 0;
        boolean viewModelIsSyncingGet = false;
        int viewModelIsSyncingViewVisibleViewGone = 0;
        boolean viewModelIsAislesCheckedGet = false;
        int viewModelIsAislesCheckedWhiteLightGreyButton = 0;
        boolean viewModelIsRecipeCheckedGet = false;
        int viewModelIsRecipeCheckedWhiteLightGreyButton = 0;
        int viewModelBuyButtonVisibilityGet = 0;
        androidx.databinding.ObservableInt viewModelHelpBubbleVisibility = null;
        androidx.databinding.ObservableBoolean viewModelIsSyncing = null;
        androidx.databinding.ObservableBoolean viewModelIsAislesChecked = null;
        androidx.databinding.ObservableBoolean viewModelIsRecipeChecked = null;
        androidx.databinding.ObservableInt viewModelBuyButtonVisibility = null;

        // 0x7f covers bits 0 to 6, the only bits that change sources set; with none of them set,
        // no model value is read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 is the field's own bit 0x1 plus 0x20 (model replaced) and 0x40 (invalidate
                // all); for example, dirty bits 0x20 give 0x20 & 0x61 = 0x20, so this block runs.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.helpBubbleVisibility
                            viewModelHelpBubbleVisibility = viewModel.getHelpBubbleVisibility();
                    }
                    // Moves the listener for slot 0 onto this observable; passing null when there
                    // is no model drops the old registration.
                    updateRegistration(0, viewModelHelpBubbleVisibility);


                    if (viewModelHelpBubbleVisibility != null) {
                        // read viewModel.helpBubbleVisibility.get()
                        viewModelHelpBubbleVisibilityGet = viewModelHelpBubbleVisibility.get();
                    }
                }
                // For example, when only isSyncing fires, the flags are 0x2 and 0x2 & 0x62 is
                // nonzero, while 0x61, 0x64, 0x68 and 0x70 all give 0, so only this block runs.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isSyncing
                            viewModelIsSyncing = viewModel.isSyncing;
                    }
                    updateRegistration(1, viewModelIsSyncing);


                    if (viewModelIsSyncing != null) {
                        // read viewModel.isSyncing.get()
                        viewModelIsSyncingGet = viewModelIsSyncing.get();
                    }
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelIsSyncingGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.isSyncing.get() ? View.VISIBLE : View.GONE
                    viewModelIsSyncingViewVisibleViewGone = ((viewModelIsSyncingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The text color is looked up through shoppinglistAisleviewText; a false or
                // missing value gives light_grey_button.
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isAislesChecked
                            viewModelIsAislesChecked = viewModel.isAislesChecked;
                    }
                    updateRegistration(2, viewModelIsAislesChecked);


                    if (viewModelIsAislesChecked != null) {
                        // read viewModel.isAislesChecked.get()
                        viewModelIsAislesCheckedGet = viewModelIsAislesChecked.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(viewModelIsAislesCheckedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.isAislesChecked.get() ? @color/white : @color/light_grey_button
                    viewModelIsAislesCheckedWhiteLightGreyButton = ((viewModelIsAislesCheckedGet) ? (getColorFromResource(shoppinglistAisleviewText, R.color.white)) : (getColorFromResource(shoppinglistAisleviewText, R.color.light_grey_button)));
                }
                // Mirrors the aisle block for the recipe toggle, with slot 3 and bit 0x8.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isRecipeChecked
                            viewModelIsRecipeChecked = viewModel.isRecipeChecked;
                    }
                    updateRegistration(3, viewModelIsRecipeChecked);


                    if (viewModelIsRecipeChecked != null) {
                        // read viewModel.isRecipeChecked.get()
                        viewModelIsRecipeCheckedGet = viewModelIsRecipeChecked.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelIsRecipeCheckedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.isRecipeChecked.get() ? @color/white : @color/light_grey_button
                    viewModelIsRecipeCheckedWhiteLightGreyButton = ((viewModelIsRecipeCheckedGet) ? (getColorFromResource(shoppinglistRecipeviewText, R.color.white)) : (getColorFromResource(shoppinglistRecipeviewText, R.color.light_grey_button)));
                }
                // buyButtonVisibility is used as a raw View visibility value for basketfulLayout.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.buyButtonVisibility
                            viewModelBuyButtonVisibility = viewModel.buyButtonVisibility;
                    }
                    updateRegistration(4, viewModelBuyButtonVisibility);


                    if (viewModelBuyButtonVisibility != null) {
                        // read viewModel.buyButtonVisibility.get()
                        viewModelBuyButtonVisibilityGet = viewModelBuyButtonVisibility.get();
                    }
                }
        }

        // These depend only on the model object, so they are redone when it is replaced or on a
        // full invalidate, not when one of its fields changes; a null model is passed through to
        // both calls.
        if ((dirtyFlags & 0x60L) != 0) {

            com.ixlevex.android.feature.shopping.list.binding.ShoppingListBinding.addToShoppingListBtnListener(this.addShoppingListButton, this.addButtonPlusImage, viewModel);
            this.helpBubble.setOnActionClickListener(viewModel);
        }
        // Runs only on a full invalidate, because the click wrappers never change and read
        // mViewModel when clicked, not when bound.
        if ((dirtyFlags & 0x40L) != 0) {

            this.basketfulLayout.setOnClickListener(mCallback9);
            com.ixlevex.android.ABTesting.AbTestingBinding.setRemoteConfigHeader(this.mboundView1, mixpanelTweaksShoppingListHeader);
            this.shoppinglistAisleviewToggle.setOnClickListener(mCallback7);
            this.shoppinglistRecipeviewToggle.setOnClickListener(mCallback8);
        }
        // Bit 0x10 or a new model updates basketfulLayout; with no model it gets 0, which is
        // View.VISIBLE.
        if ((dirtyFlags & 0x70L) != 0) {

            this.basketfulLayout.setVisibility(viewModelBuyButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.helpBubble.setVisibility(viewModelHelpBubbleVisibilityGet);
        }
        // refreshBar shows only while isSyncing is true and is GONE otherwise, including when
        // there is no model.
        if ((dirtyFlags & 0x62L) != 0) {

            this.refreshBar.setVisibility(viewModelIsSyncingViewVisibleViewGone);
        }
        // The toggle's checked state and its label color come from the same isAislesChecked read,
        // so they always change together.
        if ((dirtyFlags & 0x64L) != 0) {

            this.shoppinglistAisleviewButton.setIsChecked(viewModelIsAislesCheckedGet);
            this.shoppinglistAisleviewText.setTextColor(viewModelIsAislesCheckedWhiteLightGreyButton);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.shoppinglistRecipeviewButton.setIsChecked(viewModelIsRecipeCheckedGet);
            this.shoppinglistRecipeviewText.setTextColor(viewModelIsRecipeCheckedWhiteLightGreyButton);
        }
        // A stub's binding exists only after it has been inflated; once it exists, it runs after
        // this binding on every pass.
        if (shoppinglistEmptyStub.getBinding() != null) {
            executeBindingsOn(shoppinglistEmptyStub.getBinding());
        }
        if (shoppinglistLoginStub.getBinding() != null) {
            executeBindingsOn(shoppinglistLoginStub.getBinding());
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Source 3 comes from basketfulLayout (checkout), 2 from the recipe toggle and 1 from the
        // aisle toggle; the model was read once above, and a click with no model is ignored.
        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onCheckout();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRecipesSelected();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onAislesSelected();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.helpBubbleVisibility
        flag 1 (0x2L): viewModel.isSyncing
        flag 2 (0x4L): viewModel.isAislesChecked
        flag 3 (0x8L): viewModel.isRecipeChecked
        flag 4 (0x10L): viewModel.buyButtonVisibility
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): viewModel.isSyncing.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.isSyncing.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isRecipeChecked.get() ? @color/white : @color/light_grey_button
        flag 10 (0x400L): viewModel.isRecipeChecked.get() ? @color/white : @color/light_grey_button
        flag 11 (0x800L): viewModel.isAislesChecked.get() ? @color/white : @color/light_grey_button
        flag 12 (0x1000L): viewModel.isAislesChecked.get() ? @color/white : @color/light_grey_button
    flag mapping end*/
}
