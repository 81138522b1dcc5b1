/*
 * Binds a ShoppingMenuViewModel to the menu sheet. Four click targets are routed to view-model
 * actions, and the help and shoppingList rows are dimmed and disabled based on two view-model
 * booleans. Setters and the isShoppingListEmpty change handler set bits in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and updates only the
 * views whose bits are set. Bit 0x1 marks an isShoppingListEmpty change, 0x2 a new view model, and
 * 0x4 a full refresh from invalidateAll. Clicks arrive through _internalCallbackOnClick with a
 * source id from 1 to 4.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShoppingMenuBottomSheetBindingImpl extends ShoppingMenuBottomSheetBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces this with 0x4, the
     * full-refresh bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Each of the four listeners carries a fixed source id that _internalCallbackOnClick switches
     * on: 1 for mCallback28, 2 for mCallback29, 3 for mCallback30, 4 for mCallback31.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ShoppingMenuBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects five views from the layout into an array indexed by binding order,
        // with no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShoppingMenuBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved, for isShoppingListEmpty. Array entries 2, 4 and 3
        // become clearPlanner, help and shoppingList, while entries 0 and 1 are the root
        // LinearLayout and an ImageView kept privately.
        super(bindingComponent, root, 1
              , (android.widget.LinearLayout) bindings[2]
              , (android.widget.LinearLayout) bindings[4]
              , (android.widget.LinearLayout) bindings[3]
              );
        // Tags on the bound views are cleared after lookup, and setRootTag then attaches this
        // binding to the root view.
        this.clearPlanner.setTag(null);
        this.help.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.shoppingList.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback28 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback31 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        // Called last, after all four listeners exist, so the first executeBindings can attach
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags instead of ORing them. 0x4 alone is enough, because
            // executeBindings tests it inside both the 0x7 and 0x6 masks and as its own bit, so
            // every view is refreshed.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter call or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is accepted. Any other id leaves the binding unchanged and returns false.
        if (49 == variableId) {
            setViewModel((com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuViewModel ViewModel) {
        // The field is stored before the flag update. notifyPropertyChanged informs observers of
        // this binding, and requestRebind schedules executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; executeBindings registers it through
                // updateRegistration(0, ...).
                return onChangeViewModelIsShoppingListEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsShoppingListEmpty(androidx.databinding.ObservableBoolean ViewModelIsShoppingListEmpty, int fieldId) {
        // Field id 0 covers the observable's whole value. Setting 0x1 refreshes help but not
        // shoppingList, because 0x1 falls outside the 0x6 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed together under the lock. A change that arrives while
            // views are updating sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean viewModelIsShoppingListEmpty = null;
        boolean viewModelIsShoppingListEmptyGet = false;
        float viewModelIsShoppingListEmptyFloat05f10f = 0;
        boolean viewModelIsShoppingListEmptyNot = false;
        com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuViewModel viewModel = mViewModel;
        boolean viewModelIsUncheckAllButtonActive = false;
        float viewModelIsUncheckAllButtonActiveFloat10f05f = 0;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                // read ViewModel.isShoppingListEmpty
                viewModelIsShoppingListEmpty = viewModel.isShoppingListEmpty();
            }
            // Re-registers slot 0 on each pass. This moves the listener to the current model's
            // ObservableBoolean, or drops it when the model is null.
            updateRegistration(0, viewModelIsShoppingListEmpty);


            if (viewModelIsShoppingListEmpty != null) {
                // read ViewModel.isShoppingListEmpty.get()
                viewModelIsShoppingListEmptyGet = viewModelIsShoppingListEmpty.get();
            }
            // Example: an empty list gives alpha 0.5 and a false negation, so help is dimmed,
            // unfocusable and unclickable. A non-empty list or a null model gives alpha 1.0 and
            // true.
            if(viewModelIsShoppingListEmptyGet) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            // read ViewModel.isShoppingListEmpty ? 0.5f : 1.0f
            viewModelIsShoppingListEmptyFloat05f10f = viewModelIsShoppingListEmptyGet ? 0.5f : 1.0f;
            // read !ViewModel.isShoppingListEmpty
            viewModelIsShoppingListEmptyNot = !viewModelIsShoppingListEmptyGet;

            // isUncheckAllButtonActive is a plain boolean with no observable slot. It is reread
            // only when a new model is set (0x2) or on invalidateAll (0x4), never when
            // isShoppingListEmpty alone changes (0x1).
            if ((dirtyFlags & 0x6L) != 0) {


                    if (viewModel != null) {
                        // read ViewModel.isUncheckAllButtonActive
                        viewModelIsUncheckAllButtonActive = viewModel.isUncheckAllButtonActive();
                    }


                    // Active gives alpha 1.0 and enables shoppingList's focus and click; inactive
                    // or a null model gives 0.5 and disables both.
                    if(viewModelIsUncheckAllButtonActive) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                    // read ViewModel.isUncheckAllButtonActive ? 1.0f : 0.5f
                    viewModelIsUncheckAllButtonActiveFloat10f05f = viewModelIsUncheckAllButtonActive ? 1.0f : 0.5f;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // These listeners are attached only on a full refresh, since their targets never
            // change: clearPlanner maps to source id 2 and the ImageView to id 1.
            this.clearPlanner.setOnClickListener(mCallback29);
            this.mboundView1.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Alpha is applied only when getBuildSdkInt reports 11 or higher; focus and click
            // state are set at every level.
            if(getBuildSdkInt() >= 11) {
                this.help.setAlpha(viewModelIsShoppingListEmptyFloat05f10f);
            }
            this.help.setFocusable(viewModelIsShoppingListEmptyNot);
            // setOnClick installs mCallback31 and sets help's clickable flag to the same value
            // used for focusable.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.help, mCallback31, viewModelIsShoppingListEmptyNot);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            if(getBuildSdkInt() >= 11) {
                this.shoppingList.setAlpha(viewModelIsUncheckAllButtonActiveFloat10f05f);
            }
            this.shoppingList.setFocusable(viewModelIsUncheckAllButtonActive);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.shoppingList, mCallback30, viewModelIsUncheckAllButtonActive);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // ViewModel
        com.ixlevex.android.feature.shopping.list.menu.ShoppingMenuViewModel viewModel = mViewModel;
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case reads the model captured above and does nothing if it is null. Source 3
        // (shoppingList) calls onUncheckAll, 1 (the ImageView) calls onDismissSheetClicked, 2
        // (clearPlanner) calls onEmail, and 4 (help) calls onClear.
        switch(sourceId) {
            case 3: {
                // callback: ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onUncheckAll();
                }
                break;
            }
            case 1: {
                // callback: ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onDismissSheetClicked();
                }
                break;
            }
            case 2: {
                // callback: ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEmail();
                }
                break;
            }
            case 4: {
                // callback: ViewModel
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClear();
                }
                break;
            }
        }
    }
}
