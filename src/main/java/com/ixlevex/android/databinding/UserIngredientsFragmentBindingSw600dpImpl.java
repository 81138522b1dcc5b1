/*
 * Binds a user-ingredients fragment layout to two view models. A UserIngredientsViewModel drives
 * the action row, the add button text, the aisles switch row and the selected tab. A
 * ShoppingListViewModel drives two help bubbles and the aisles/recipes button colors. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits, re-reads only the values whose bits are set, re-registers observers
 * and pushes results into the views. Three click listeners carry ids 1–3 and are routed through
 * _internalCallbackOnClick to the user-ingredients view model.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.feature.useringredients.UserIngredientsViewModel;
import com.ixlevex.android.view.binding.TabLayoutBinding;
import com.ixlevex.android.view.binding.TextViewBinding;

/**
 * Implements the callback Listener so the three id-tagged OnClickListener instances can call back
 * into _internalCallbackOnClick.
 */
public class UserIngredientsFragmentBindingSw600dpImpl extends UserIngredientsFragmentBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots in the bindings array; slots 10–17 are found by id, while
     * slots 0–9 are the views the layout marks for binding.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.all_shopping_list_content, 10);
        sViewsWithIds.put(R.id.main_shopping_list_content, 11);
        sViewsWithIds.put(R.id.content_frame, 12);
        sViewsWithIds.put(R.id.toolbar, 13);
        sViewsWithIds.put(R.id.divider_top, 14);
        sViewsWithIds.put(R.id.divider, 15);
        sViewsWithIds.put(R.id.divider_bottom, 16);
        sViewsWithIds.put(R.id.user_ingredients_view_pager, 17);
    }
    /**
     * Bit layout: 0x1–0x40 are observable slots 0–6 (bit = 1 << slot), 0x80 is a new
     * user-ingredients VM, 0x100 a new shopping-list VM, 0x200 a full rebind; the constructor
     * replaces the -1 with 0x200 via invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Bound views with no public field in the base class, kept here so executeBindings can set
     * their listener, text and visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    /**
     * Created once in the constructor and attached to views only on a full rebind, since they
     * never change afterwards.
     */
    private final android.view.View.OnClickListener mCallback374;
    private final android.view.View.OnClickListener mCallback375;
    private final android.view.View.OnClickListener mCallback376;

    public UserIngredientsFragmentBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the bindings array size and must exceed the highest slot index used (17).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private UserIngredientsFragmentBindingSw600dpImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable registration slots, matching localFieldId 0–6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (com.ixlevex.android.view.OverlayRelativeLayout) bindings[12]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            , (com.ixlevex.android.view.HelpBubbleView) bindings[9]
            );
        this.aislesViewBtn.setTag(null);
        this.layoutActions.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.recipesViewBtn.setTag(null);
        this.rootAllShoppingListContent.setTag(null);
        this.slBubble.setTag(null);
        this.userIngredientsTab.setTag(null);
        this.vpBubble.setTag(null);
        // Tags the root so the binding can later be looked up from the root view.
        setRootTag(root);
        // listeners
        mCallback374 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback375 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback376 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Schedules the first pass so every expression is evaluated once before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because every mask in executeBindings contains 0x200, so
                // this bit alone forces every read and every view update.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one for a single observable, means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 47 and 49 are the binding variable ids for the two view models; any other id returns
        // false so the caller knows the variable is not part of this layout, and an object of the
        // wrong type throws ClassCastException in the cast.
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
        // Bit 0x80 is included in all four user-ingredients masks, so replacing this VM re-reads
        // every value it drives and moves the observer registrations to the new VM's observables.
        this.mUserIngredientsVM = UserIngredientsVM;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x100 is in the help-bubble, color and bubble-listener masks, so a new
            // shopping-list VM re-reads all three values and re-attaches it as the bubbles' action
            // listener.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; a true return tells the base class to schedule a rebind.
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
                return onChangeViewModelVpHelpBubbleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeUserIngredientsVMSelectedTabPosition((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelIsRecipeChecked((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSlHelpBubbleVisible(androidx.databinding.ObservableBoolean ViewModelSlHelpBubbleVisible, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks bit 0x1 (slot 0); any other
        // field id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2; same rule as slot 0.
     */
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
     * Slot 2, bit 0x4, fed by a LiveData registration rather than an Observable one.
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
    /**
     * Slot 3, bit 0x8.
     */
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
     * Slot 4, bit 0x10.
     */
    private boolean onChangeViewModelVpHelpBubbleVisible(androidx.databinding.ObservableBoolean ViewModelVpHelpBubbleVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20, also LiveData.
     */
    private boolean onChangeUserIngredientsVMSelectedTabPosition(androidx.lifecycle.LiveData<java.lang.Integer> UserIngredientsVMSelectedTabPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40; drives both button colors together.
     */
    private boolean onChangeViewModelIsRecipeChecked(androidx.databinding.ObservableBoolean ViewModelIsRecipeChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock so a change arriving mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so one pass uses one consistent pair even if a setter runs
        // concurrently.
        UserIngredientsViewModel userIngredientsVM = mUserIngredientsVM;
        ShoppingListViewModel viewModel = mViewModel;
        // Each value is computed and applied under the same mask, so these zero defaults never
        // reach a view.
        int userIngredientsVMAddToListButtonVisibleViewVISIBLEViewGONE = 0;
        int userIngredientsVMShoppingAislesSwitchVisibleViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUserIngredientsVMAddToButtonTextGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUserIngredientsVMSelectedTabPositionGet = 0;
        int viewModelSlHelpBubbleVisibleViewVISIBLEViewGONE = 0;
        int viewModelVpHelpBubbleVisibleViewVISIBLEViewGONE = 0;
        int viewModelIsRecipeCheckedMediumGrayTeal = 0;
        int viewModelIsRecipeCheckedTealMediumGray = 0;

        // 0x2ae is the union of the four user-ingredients masks; for example, if only the button
        // text changed (0x8), just the 0x288 block runs and only mboundView4's text is rewritten.
        if ((dirtyFlags & 0x2aeL) != 0) {
            if ((dirtyFlags & 0x282L) != 0) {
                    // read UserIngredientsVM.getAddToListButtonVisible()
                    ObservableBoolean userIngredientsVMAddToListButtonVisible = (userIngredientsVM != null) ? userIngredientsVM.getAddToListButtonVisible() : null;
                    // Moves slot 1's listener to this observable, or removes it when it is null,
                    // so later changes reach onFieldChange with id 1.
                    updateRegistration(1, userIngredientsVMAddToListButtonVisible);
                    // A null VM or observable counts as false and hides the action layout (GONE).
                    boolean userIngredientsVMAddToListButtonVisibleGet = (userIngredientsVMAddToListButtonVisible != null) ? userIngredientsVMAddToListButtonVisible.get() : false;
                    dirtyFlags |= userIngredientsVMAddToListButtonVisibleGet ? 0x8000L : 0x4000L;
                    userIngredientsVMAddToListButtonVisibleViewVISIBLEViewGONE = userIngredientsVMAddToListButtonVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x284L) != 0) {
                    // read UserIngredientsVM.getShoppingAislesSwitchVisible().getValue()
                    MutableLiveData<Boolean> userIngredientsVMShoppingAislesSwitchVisible = (userIngredientsVM != null) ? userIngredientsVM.getShoppingAislesSwitchVisible() : null;
                    // LiveData is observed only once the binding has a lifecycle owner; without
                    // one this value is read on rebinds but its changes do not schedule a rebind.
                    updateLiveDataRegistration(2, userIngredientsVMShoppingAislesSwitchVisible);
                    // safeUnbox turns a null LiveData value into false, so the switch row stays
                    // GONE until a value is posted.
                    boolean userIngredientsVMShoppingAislesSwitchVisibleGetValue = ViewDataBinding.safeUnbox(userIngredientsVMShoppingAislesSwitchVisible != null ? userIngredientsVMShoppingAislesSwitchVisible.getValue() : null);
                    dirtyFlags |= userIngredientsVMShoppingAislesSwitchVisibleGetValue ? 0x80000L : 0x40000L;
                    userIngredientsVMShoppingAislesSwitchVisibleViewVISIBLEViewGONE = userIngredientsVMShoppingAislesSwitchVisibleGetValue ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x288L) != 0) {
                    // read UserIngredientsVM.getAddToButtonText().get()
                    ObservableField<Integer> userIngredientsVMAddToButtonText = (userIngredientsVM != null) ? userIngredientsVM.getAddToButtonText() : null;
                    updateRegistration(3, userIngredientsVMAddToButtonText);
                    // A null VM, field or value unboxes to 0, which is what setText then receives.
                    androidxDatabindingViewDataBindingSafeUnboxUserIngredientsVMAddToButtonTextGet = ViewDataBinding.safeUnbox(userIngredientsVMAddToButtonText != null ? userIngredientsVMAddToButtonText.get() : null);
            }
            if ((dirtyFlags & 0x2a0L) != 0) {
                    // read UserIngredientsVM.selectedTabPosition().getValue()
                    LiveData<Integer> userIngredientsVMSelectedTabPosition = (userIngredientsVM != null) ? userIngredientsVM.selectedTabPosition() : null;
                    updateLiveDataRegistration(5, userIngredientsVMSelectedTabPosition);
                    // A null position unboxes to 0, selecting the first tab.
                    androidxDatabindingViewDataBindingSafeUnboxUserIngredientsVMSelectedTabPositionGet = ViewDataBinding.safeUnbox(userIngredientsVMSelectedTabPosition != null ? userIngredientsVMSelectedTabPosition.getValue() : null);
            }
        }
        // 0x351 is the union of the three shopping-list masks.
        if ((dirtyFlags & 0x351L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                    // read ViewModel.slHelpBubbleVisible.get()
                    ObservableBoolean viewModelSlHelpBubbleVisible = (viewModel != null) ? viewModel.slHelpBubbleVisible : null;
                    updateRegistration(0, viewModelSlHelpBubbleVisible);
                    boolean viewModelSlHelpBubbleVisibleGet = (viewModelSlHelpBubbleVisible != null) ? viewModelSlHelpBubbleVisible.get() : false;
                    dirtyFlags |= viewModelSlHelpBubbleVisibleGet ? 0x800L : 0x400L;
                    viewModelSlHelpBubbleVisibleViewVISIBLEViewGONE = viewModelSlHelpBubbleVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x310L) != 0) {
                    // read ViewModel.vpHelpBubbleVisible.get()
                    ObservableBoolean viewModelVpHelpBubbleVisible = (viewModel != null) ? viewModel.vpHelpBubbleVisible : null;
                    updateRegistration(4, viewModelVpHelpBubbleVisible);
                    boolean viewModelVpHelpBubbleVisibleGet = (viewModelVpHelpBubbleVisible != null) ? viewModelVpHelpBubbleVisible.get() : false;
                    dirtyFlags |= viewModelVpHelpBubbleVisibleGet ? 0x2000L : 0x1000L;
                    viewModelVpHelpBubbleVisibleViewVISIBLEViewGONE = viewModelVpHelpBubbleVisibleGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x340L) != 0) {
                    // read ViewModel.isRecipeChecked.get()
                    ObservableBoolean viewModelIsRecipeChecked = (viewModel != null) ? viewModel.isRecipeChecked : null;
                    updateRegistration(6, viewModelIsRecipeChecked);
                    boolean viewModelIsRecipeCheckedGet = (viewModelIsRecipeChecked != null) ? viewModelIsRecipeChecked.get() : false;
                    // True selects teal for recipes and medium gray for aisles; false swaps them.
                    dirtyFlags |= viewModelIsRecipeCheckedGet ? (0x20000L | 0x200000L) : (0x10000L | 0x100000L);
                    // the aisles button is highlighted when recipes are not checked, the recipes button when they are
                    viewModelIsRecipeCheckedMediumGrayTeal = viewModelIsRecipeCheckedGet ? R.color.medium_gray : R.color.teal;
                    viewModelIsRecipeCheckedTealMediumGray = viewModelIsRecipeCheckedGet ? R.color.teal : R.color.medium_gray;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200L) != 0) {
            // Runs only on a full rebind; mboundView3 gets id 1, the aisles button id 2 and the
            // recipes button id 3.
            this.aislesViewBtn.setOnClickListener(this.mCallback375);
            this.mboundView3.setOnClickListener(this.mCallback374);
            this.recipesViewBtn.setOnClickListener(this.mCallback376);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            // Color resource ids, not resolved color values, are passed to
            // TextViewBinding.setButtonColor.
            TextViewBinding.setButtonColor(this.aislesViewBtn, viewModelIsRecipeCheckedMediumGrayTeal);
            TextViewBinding.setButtonColor(this.recipesViewBtn, viewModelIsRecipeCheckedTealMediumGray);
        }
        // Each view update below uses exactly the mask of the read that produced its value.
        if ((dirtyFlags & 0x282L) != 0) {
            this.layoutActions.setVisibility(userIngredientsVMAddToListButtonVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            TextViewBinding.setText(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxUserIngredientsVMAddToButtonTextGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.mboundView5.setVisibility(userIngredientsVMShoppingAislesSwitchVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.slBubble.setVisibility(viewModelSlHelpBubbleVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // Runs when the shopping-list VM is replaced or on full rebind; a null VM is passed
            // through as is to both bubbles.
            this.slBubble.setOnActionClickListener(viewModel);
            this.vpBubble.setOnActionClickListener(viewModel);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {
            // Tab selection follows the VM's LiveData value each pass.
            TabLayoutBinding.setSelectedTabPosition(this.userIngredientsTab, androidxDatabindingViewDataBindingSafeUnboxUserIngredientsVMSelectedTabPositionGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            this.vpBubble.setVisibility(viewModelVpHelpBubbleVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.useringredients.UserIngredientsViewModel viewModel = mUserIngredientsVM;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 1, attached to mboundView3.
                    viewModel.showAddItemDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.useringredients.UserIngredientsViewModel viewModel = mUserIngredientsVM;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 2, attached to the aisles button.
                    viewModel.onAislesSelected();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.feature.useringredients.UserIngredientsViewModel viewModel = mUserIngredientsVM;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 3, attached to the recipes button.
                    viewModel.onRecipesSelected();
                }
                break;
            }
        }
    }
}
