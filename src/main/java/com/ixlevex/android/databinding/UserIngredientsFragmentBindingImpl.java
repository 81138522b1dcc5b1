/*
 * Keeps the user ingredients screen in step with two view models: it locates the layout's views,
 * watches six observable values taken from those models, and pushes their current values into
 * visibility, button colors, a text and the selected tab. Setters and observable changes only set
 * bits in mDirtyFlags under the object's lock and request a rebind. executeBindings later takes
 * and clears those bits, re-reads just the values whose bits are set, moves observer registrations
 * to the current objects, and updates only the affected views. Clicks on three views go through
 * numbered callbacks to UserIngredientsViewModel methods, and nothing happens while that model is
 * null.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

/**
 * Implementing the listener interface lets the three click listeners built in the constructor call
 * back into _internalCallbackOnClick with their source id.
 */
public class UserIngredientsFragmentBindingImpl extends UserIngredientsFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views located by resource id are put at fixed slots 9 to 13 of the bindings array, and the
     * constructor casts each slot back to its view type; slots 0 to 8 hold the layout's other
     * bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.divider_top, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.divider_bottom, 12);
        sViewsWithIds.put(R.id.user_ingredients_view_pager, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Listener for aislesViewBtn with source id 2; mCallback46 serves recipesViewBtn with id 3 and
     * mCallback44 serves mboundView3 with id 1, so the numbers in the names do not match the ids.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback45;
    @NonNull
    private final android.view.View.OnClickListener mCallback46;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks root and fills an array of 14 entries, one for each index the private
     * constructor reads.
     */
    public UserIngredientsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserIngredientsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching cases 0 to 5 in onFieldChange and the
        // slot numbers given to the registration calls in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) null
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[0]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) null
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) null
            , (com.ixlevex.android.view.HelpBubbleView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[13]
            , (com.ixlevex.android.view.HelpBubbleView) null
            );
        // Clears the tags that were used to find these views during mapping, leaving each view's
        // tag empty once binding is set up.
        this.aislesViewBtn.setTag(null);
        this.contentFrame.setTag(null);
        this.layoutActions.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recipesViewBtn.setTag(null);
        this.slBubble.setTag(null);
        this.userIngredientsTab.setTag(null);
        // Links the root view to this binding so the binding can later be retrieved from the view.
        setRootTag(root);
        // listeners
        mCallback45 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings reads every value and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 rather than OR-ing it is enough, because every mask tested in
                // executeBindings includes 0x100, so that one bit forces every branch to run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any dirty bit is set; the flags are read under the same lock the
        // setters and change handlers use to write them.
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
        if (47 == variableId) {
            setUserIngredientsVM((com.ixlevex.android.feature.useringredients.UserIngredientsViewModel) variable);
        }
        else if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserIngredientsVM(@Nullable com.ixlevex.android.feature.useringredients.UserIngredientsViewModel UserIngredientsVM) {
        // Bit 0x40 is part of every UserIngredientsVM mask (0x142, 0x144, 0x148, 0x150), so the
        // next pass re-reads all four of its values and moves their registrations to the new
        // model.
        this.mUserIngredientsVM = UserIngredientsVM;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel ViewModel) {
        // Bit 0x80 is part of the masks 0x181, 0x1a0 and 0x180, so the next pass re-reads
        // slHelpBubbleVisible and isRecipeChecked and re-wires slBubble's action listener.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observable registered in a slot changes; the slot number used at
        // registration picks the handler, and a true result asks for a rebind. An unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSlHelpBubbleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeUserIngredientsVMAddToListButtonVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeUserIngredientsVMShoppingAislesSwitchVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeUserIngredientsVMAddToButtonText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeUserIngredientsVMSelectedTabPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRecipeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * The six handlers each set one bit: slot 0 sets 0x1, 1 sets 0x2, 2 sets 0x4, 3 sets 0x8, 4
     * sets 0x10 and 5 sets 0x20. Only fieldId 0, a change of the whole value, marks the binding
     * dirty; any other field id returns false.
     */
    private boolean onChangeViewModelSlHelpBubbleVisible(androidx.databinding.ObservableBoolean ViewModelSlHelpBubbleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIngredientsVMAddToListButtonVisible(androidx.databinding.ObservableBoolean UserIngredientsVMAddToListButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds a LiveData, so a newly set value arrives here with fieldId 0 and sets bit 0x4
     * to recompute mboundView5's visibility.
     */
    private boolean onChangeUserIngredientsVMShoppingAislesSwitchVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserIngredientsVMShoppingAislesSwitchVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserIngredientsVMAddToButtonText(androidx.databinding.ObservableField<java.lang.Integer> UserIngredientsVMAddToButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 makes the next pass re-read selectedTabPosition and reselect the tab.
     */
    private boolean onChangeUserIngredientsVMSelectedTabPosition(androidx.lifecycle.LiveData<java.lang.Integer> UserIngredientsVMSelectedTabPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecipeChecked(androidx.databinding.ObservableBoolean ViewModelIsRecipeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // arriving during this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both models are copied into locals once, so a setter running mid-pass cannot swap them
        // between reads.
        com.ixlevex.android.feature.useringredients.UserIngredientsViewModel UserIngredientsVM = mUserIngredientsVM;
        com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel ViewModel = mViewModel;
        // These defaults apply when a model or observable is null: false gives View.GONE, 0 is
        // used for the text and tab position, and false on isRecipeChecked makes aislesViewBtn
        // teal and recipesViewBtn medium_gray.
        androidx.databinding.ObservableBoolean UserIngredientsVMAddToListButtonVisible = null;
        boolean UserIngredientsVMAddToListButtonVisibleGet = false;
        int UserIngredientsVMAddToListButtonVisibleViewVisibleViewGONE = 0;
        androidx.databinding.ObservableBoolean ViewModelSlHelpBubbleVisible = null;
        int ViewModelSlHelpBubbleVisibleViewVisibleViewGONE = 0;
        int ViewModelIsRecipeCheckedViewColorMediumGrayAislesViewBtnColorTealRecipesViewBtnColorMediumGray = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> UserIngredientsVMSelectedTabPosition = null;
        int UserIngredientsVMSelectedTabPositionInt0 = 0;
        androidx.databinding.ObservableBoolean ViewModelIsRecipeChecked = null;
        boolean ViewModelIsRecipeCheckedGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> UserIngredientsVMShoppingAislesSwitchVisible = null;
        boolean UserIngredientsVMShoppingAislesSwitchVisibleViewModelBooleanFalse = false;
        int UserIngredientsVMShoppingAislesSwitchVisibleViewVisibleViewGONE = 0;
        boolean ViewModelSlHelpBubbleVisibleViewModelBooleanFalse = false;
        androidx.databinding.ObservableField<java.lang.Integer> UserIngredientsVMAddToButtonText = null;
        int UserIngredientsVMAddToButtonTextInt0 = 0;
        int ViewModelIsRecipeCheckedViewColorMediumGrayAislesViewBtnColorMediumGrayRecipesViewBtnColorTeal = 0;

        // 0x15e is the union of the UserIngredientsVM bits 0x2, 0x4, 0x8, 0x10, 0x40 and 0x100,
        // and each inner mask re-reads one value. For example, if only addToButtonText changes,
        // just 0x8 is set, so only the 0x148 branch runs and only mboundView4's text is updated.
        if ((dirtyFlags & 0x15eL) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {

                    if (UserIngredientsVM != null) {
                        // read UserIngredientsVM.addToListButtonVisible
                        UserIngredientsVMAddToListButtonVisible = UserIngredientsVM.getAddToListButtonVisible();
                    }
                    // Registers the observable in slot 1 in place of whatever was there before;
                    // passing null when the model is null removes the old observer.
                    updateRegistration(1, UserIngredientsVMAddToListButtonVisible);


                    if ((dirtyFlags & 0x142L) != 0) {
                        // read UserIngredientsVM.addToListButtonVisible.get()
                        if (UserIngredientsVMAddToListButtonVisible != null) {
                            UserIngredientsVMAddToListButtonVisibleGet = UserIngredientsVMAddToListButtonVisible.get();
                        }
                        if((dirtyFlags & 0x142L) != 0) {
                            if(UserIngredientsVMAddToListButtonVisibleGet) {
                                dirtyFlags |= 0x1000L;
                            }
                            else {
                                dirtyFlags |= 0x800L;
                            }
                        }

                        // read View.VISIBLE : View.GONE
                        UserIngredientsVMAddToListButtonVisibleViewVisibleViewGONE = UserIngredientsVMAddToListButtonVisibleGet ? View.VISIBLE : View.GONE;
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {


                    if (UserIngredientsVM != null) {
                        // read UserIngredientsVM.shoppingAislesSwitchVisible
                        UserIngredientsVMShoppingAislesSwitchVisible = UserIngredientsVM.getShoppingAislesSwitchVisible();
                    }
                    // Slot 2 tracks a LiveData instead of an Observable, so its registration goes
                    // through the LiveData variant.
                    updateLiveDataRegistration(2, UserIngredientsVMShoppingAislesSwitchVisible);


                    if (UserIngredientsVMShoppingAislesSwitchVisible != null) {
                        // read UserIngredientsVM.shoppingAislesSwitchVisible.getValue()
                        UserIngredientsVMShoppingAislesSwitchVisibleViewModelBooleanFalse = ViewDataBinding.safeUnbox(UserIngredientsVMShoppingAislesSwitchVisible.getValue());
                    }
                if((dirtyFlags & 0x144L) != 0) {
                    if(UserIngredientsVMShoppingAislesSwitchVisibleViewModelBooleanFalse) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                    // read UserIngredientsVM.shoppingAislesSwitchVisible ? View.VISIBLE : View.GONE
                    UserIngredientsVMShoppingAislesSwitchVisibleViewVisibleViewGONE = UserIngredientsVMShoppingAislesSwitchVisibleViewModelBooleanFalse ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x148L) != 0) {


                    if (UserIngredientsVM != null) {
                        // read UserIngredientsVM.addToButtonText
                        UserIngredientsVMAddToButtonText = UserIngredientsVM.getAddToButtonText();
                    }
                    // Slot 3 watches the ObservableField, so setting a new Integer in it marks bit
                    // 0x8.
                    updateRegistration(3, UserIngredientsVMAddToButtonText);


                    if (UserIngredientsVMAddToButtonText != null) {
                        // read UserIngredientsVM.addToButtonText.get()
                        UserIngredientsVMAddToButtonTextInt0 = ViewDataBinding.safeUnbox(UserIngredientsVMAddToButtonText.get());
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {


                    if (UserIngredientsVM != null) {
                        // read UserIngredientsVM.selectedTabPosition()
                        UserIngredientsVMSelectedTabPosition = UserIngredientsVM.selectedTabPosition();
                    }
                    updateLiveDataRegistration(4, UserIngredientsVMSelectedTabPosition);


                    if (UserIngredientsVMSelectedTabPosition != null) {
                        // read UserIngredientsVM.selectedTabPosition().getValue()
                        UserIngredientsVMSelectedTabPositionInt0 = ViewDataBinding.safeUnbox(UserIngredientsVMSelectedTabPosition.getValue());
                    }
            }
        }
        // 0x1a1 is the union of the ShoppingListViewModel bits 0x1, 0x20, 0x80 and 0x100.
        if ((dirtyFlags & 0x1a1L) != 0) {


            if ((dirtyFlags & 0x181L) != 0) {

                    if (ViewModel != null) {
                        // read ViewModel.slHelpBubbleVisible
                        ViewModelSlHelpBubbleVisible = ViewModel.slHelpBubbleVisible;
                    }
                    updateRegistration(0, ViewModelSlHelpBubbleVisible);


                    if ((dirtyFlags & 0x181L) != 0) {
                        // read ViewModel.slHelpBubbleVisible.get()
                        if (ViewModelSlHelpBubbleVisible != null) {
                            ViewModelSlHelpBubbleVisibleViewModelBooleanFalse = ViewModelSlHelpBubbleVisible.get();
                        }
                        if((dirtyFlags & 0x181L) != 0) {
                            if(ViewModelSlHelpBubbleVisibleViewModelBooleanFalse) {
                                dirtyFlags |= 0x400L;
                            }
                            else {
                                dirtyFlags |= 0x200L;
                            }
                        }

                        // read ViewModel.slHelpBubbleVisible ? View.VISIBLE : View.GONE
                        ViewModelSlHelpBubbleVisibleViewVisibleViewGONE = ViewModelSlHelpBubbleVisibleViewModelBooleanFalse ? View.VISIBLE : View.GONE;
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (ViewModel != null) {
                        // read ViewModel.isRecipeChecked
                        ViewModelIsRecipeChecked = ViewModel.isRecipeChecked;
                    }
                    // Registers isRecipeChecked in slot 5, so a toggle sets bit 0x20 and repaints
                    // both view buttons.
                    updateRegistration(5, ViewModelIsRecipeChecked);


                    if (ViewModelIsRecipeChecked != null) {
                        // read ViewModel.isRecipeChecked.get()
                        ViewModelIsRecipeCheckedGet = ViewModelIsRecipeChecked.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(ViewModelIsRecipeCheckedGet) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                    }
                }

                    // read ViewModel.isRecipeChecked ? @color/medium_gray : @color/teal
                    ViewModelIsRecipeCheckedViewColorMediumGrayAislesViewBtnColorTealRecipesViewBtnColorMediumGray = ViewModelIsRecipeCheckedGet ? com.ixlevex.android.R.color.medium_gray : com.ixlevex.android.R.color.teal;
                    // read ViewModel.isRecipeChecked ? @color/teal : @color/medium_gray
                    ViewModelIsRecipeCheckedViewColorMediumGrayAislesViewBtnColorMediumGrayRecipesViewBtnColorTeal = ViewModelIsRecipeCheckedGet ? com.ixlevex.android.R.color.teal : com.ixlevex.android.R.color.medium_gray;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x100L) != 0) {

            // Click listeners are attached only on a full refresh, since the callbacks are fixed
            // at construction and never need re-attaching when a model changes.
            this.aislesViewBtn.setOnClickListener(mCallback45);
            this.mboundView3.setOnClickListener(mCallback44);
            this.recipesViewBtn.setOnClickListener(mCallback46);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // The values passed here are color resource ids. For example, if isRecipeChecked is
            // true, aislesViewBtn gets medium_gray and recipesViewBtn gets teal; if it is false
            // the two colors swap.
            com.ixlevex.android.view.binding.TextViewBinding.setButtonColor(this.aislesViewBtn, ViewModelIsRecipeCheckedViewColorMediumGrayAislesViewBtnColorTealRecipesViewBtnColorMediumGray);
            com.ixlevex.android.view.binding.TextViewBinding.setButtonColor(this.recipesViewBtn, ViewModelIsRecipeCheckedViewColorMediumGrayAislesViewBtnColorMediumGrayRecipesViewBtnColorTeal);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // layoutActions is shown when addToListButtonVisible is true; otherwise it is set to
            // View.GONE, which also removes it from the layout.
            this.layoutActions.setVisibility(UserIngredientsVMAddToListButtonVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            // mboundView4's text comes from addToButtonText; its Integer is handed to
            // TextViewBinding.setText as-is.
            com.ixlevex.android.view.binding.TextViewBinding.setText(this.mboundView4, UserIngredientsVMAddToButtonTextInt0);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // mboundView5 follows shoppingAislesSwitchVisible, and stays gone while the LiveData
            // has no value.
            this.mboundView5.setVisibility(UserIngredientsVMShoppingAislesSwitchVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // slBubble's visibility tracks slHelpBubbleVisible and is recomputed whenever that
            // observable or the model changes.
            this.slBubble.setVisibility(ViewModelSlHelpBubbleVisibleViewVisibleViewGONE);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // Runs when the model changes or on a full refresh; the model itself becomes
            // slBubble's action listener, so a null model passes null.
            this.slBubble.setOnActionClickListener(ViewModel);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            // The tab position comes from selectedTabPosition, and 0 is used when the LiveData or
            // the model is missing.
            com.ixlevex.android.view.binding.TabLayoutBinding.setSelectedTabPosition(this.userIngredientsTab, UserIngredientsVMSelectedTabPositionInt0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor: 1 comes from mboundView3,
        // 2 from aislesViewBtn and 3 from recipesViewBtn.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // UserIngredientsVM
                com.ixlevex.android.feature.useringredients.UserIngredientsViewModel UserIngredientsVM = mUserIngredientsVM;
                // UserIngredientsVM != null
                boolean UserIngredientsVMJavaLangObjectNull = false;



                // The click is dropped when no UserIngredientsVM is set, so clicks that arrive
                // before setUserIngredientsVM do nothing.
                UserIngredientsVMJavaLangObjectNull = (UserIngredientsVM) != (null);
                if (UserIngredientsVMJavaLangObjectNull) {




                    // Fired by aislesViewBtn.
                    UserIngredientsVM.onAislesSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // UserIngredientsVM
                com.ixlevex.android.feature.useringredients.UserIngredientsViewModel UserIngredientsVM = mUserIngredientsVM;
                // UserIngredientsVM != null
                boolean UserIngredientsVMJavaLangObjectNull = false;



                UserIngredientsVMJavaLangObjectNull = (UserIngredientsVM) != (null);
                if (UserIngredientsVMJavaLangObjectNull) {




                    // Fired by recipesViewBtn.
                    UserIngredientsVM.onRecipesSelected();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // UserIngredientsVM
                com.ixlevex.android.feature.useringredients.UserIngredientsViewModel UserIngredientsVM = mUserIngredientsVM;
                // UserIngredientsVM != null
                boolean UserIngredientsVMJavaLangObjectNull = false;



                UserIngredientsVMJavaLangObjectNull = (UserIngredientsVM) != (null);
                if (UserIngredientsVMJavaLangObjectNull) {




                    // Fired by mboundView3.
                    UserIngredientsVM.showAddItemDialog();
                }
                break;
            }
        }
    }
}
