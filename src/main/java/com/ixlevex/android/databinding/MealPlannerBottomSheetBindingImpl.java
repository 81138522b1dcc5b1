/*
 * Keeps the bottom sheet's rows in step with a MealPlanMenuDelegate and turns their clicks into
 * calls on it. Changes are tracked in mDirtyFlags: bit 0x1 when the observed isPlannerEmpty value
 * changes, 0x2 when a new view model is set, and 0x4 when everything is invalidated. Each change
 * requests a rebind. executeBindings later takes and clears the flags under the lock and updates
 * only the views that depend on the set bits. Five click listeners, built once in the constructor
 * with source ids 1 to 5, all land in _internalCallbackOnClick, which forwards to the current view
 * model if there is one.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate;

public class MealPlannerBottomSheetBindingImpl extends MealPlannerBottomSheetBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null: this layout has no included layouts and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These views are not exposed as public fields. mboundView1 is the icon whose click calls
     * onDismissSheetClicked; mboundView4 and mboundView5 are the icon and label whose content
     * follows isPlannerInShopping.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    /**
     * Source ids as set in the constructor: mCallback50 is 1 (mboundView1), 51 is 2
     * (clearPlanner), 52 is 3 (shoppingList), 53 is 4 (help) and 54 is 5 (feedback).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings fills an array of 8 slots, one per bound view, which the private constructor
     * below unpacks by index.
     */
    public MealPlannerBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View        view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    private MealPlannerBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View        view, Object[] bindings) {
        // localFieldCount 1 reserves a single observable slot, used for isPlannerEmpty in
        // executeBindings; array indices 2, 7, 6 and 3 become clearPlanner, feedback, help and
        // shoppingList.
        super(bindingComponent, view, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.clearPlanner.setTag(null);
        this.feedback.setTag(null);
        this.help.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.shoppingList.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view can return
        // it.
        setRootTag(view);
        // listeners
        mCallback52 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback50 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback54 = new com.ixlevex.android.generated.callback.OnClickListener(this, 5);
        mCallback53 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        // Starts with all bindings pending, so the first pass attaches the listeners and sets
        // alpha, icon and text even if no view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned, not OR-ed: 0x4 alone already matches every mask in
                // executeBindings (0x7, 0x6 and 0x4), so other bits would add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any dirty bit counts as pending, including one set by an observable change whose
            // rebind has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 49 is taken, the same id that setViewModel reports through
        // notifyPropertyChanged; any other id returns false, marking the variable as not belonging
        // to this layout.
        if (49 == variableId) {
            setViewModel((MealPlanMenuDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MealPlanMenuDelegate ViewModel) {
        // The field is written before the flag is set, so the rebind reads the new model. Bit 0x2
        // triggers the 0x7 and 0x6 blocks but not the listener block, which only 0x4 reaches.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the isPlannerEmpty ObservableBoolean registered in executeBindings; the
        // count of 1 passed to the base class allows no other local field.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsPlannerEmpty((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsPlannerEmpty(androidx.databinding.ObservableBoolean ViewModelIsPlannerEmpty, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean.set reports; returning true
        // makes the base class schedule a rebind.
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
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelIsPlannerEmptyViewAlpha = 0;
        boolean viewModelIsPlannerEmptyViewEnableMenuClick = false;
        androidx.databinding.ObservableBoolean viewModelIsPlannerEmpty = null;
        boolean viewModelInShopping = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxViewModelInShoppingViewViewViewBoxingIcRemoveFromShoppingListViewViewViewIcAddToShoppingList = null;
        com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate viewModel = mViewModel;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxViewModelInShoppingViewViewViewBoxingPlannerRemoveAllToShoppingListPlannerAddAllToShoppingList = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlannerEmpty = false;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isPlannerEmpty
                    viewModelIsPlannerEmpty = viewModel.isPlannerEmpty();
                }
                // Re-registers local field 0 on the current observable on each pass; with a null
                // view model this passes null and stops observing the previous observable.
                updateRegistration(0, viewModelIsPlannerEmpty);


                // A null view model or null observable leaves the value false. From there, an
                // empty planner gives alpha 0.5 and enableMenuClick false, and a non-empty one or
                // a missing value gives alpha 1.0 and true.
                if (viewModelIsPlannerEmpty != null) {
                    // read viewModel.isPlannerEmpty.get()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlannerEmpty = viewModelIsPlannerEmpty.get();
                }
                if ((dirtyFlags & 0x7L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlannerEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


            // read viewModel.isPlannerEmpty.get() ? 0.5f : 1.0f
            viewModelIsPlannerEmptyViewAlpha = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlannerEmpty) ? (0.5f) : (1.0f));
            // read !viewModel.isPlannerEmpty.get()
            viewModelIsPlannerEmptyViewEnableMenuClick = !androidxDatabindingViewDataBindingSafeUnboxViewModelIsPlannerEmpty;
        }
        // isPlannerInShopping is a plain boolean, not an observable, so a change to it appears
        // only after setViewModel or invalidateAll sets 0x2 or 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // With no view model this stays false. For example, true selects
                // ic_remove_from_shopping_list and planner_remove_all_to_shopping_list, and false
                // selects the add variants, read through mboundView4's context and mboundView5's
                // resources.
                if (viewModel != null) {
                    // read viewModel.isPlannerInShopping
                    viewModelInShopping = viewModel.isPlannerInShopping();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelInShopping) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModelInShopping) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


            // read viewModel.isPlannerInShopping ? @drawable/ic_remove_from_shopping_list : @drawable/ic_add_to_shopping_list
            androidxDatabindingViewDataBindingSafeUnboxViewModelInShoppingViewViewViewBoxingIcRemoveFromShoppingListViewViewViewIcAddToShoppingList = ((viewModelInShopping) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_remove_from_shopping_list)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_add_to_shopping_list)));
            // read viewModel.isPlannerInShopping ? @string/planner_remove_all_to_shopping_list : @string/planner_add_all_to_shopping_list
            androidxDatabindingViewDataBindingSafeUnboxViewModelInShoppingViewViewViewBoxingPlannerRemoveAllToShoppingListPlannerAddAllToShoppingList = ((viewModelInShopping) ? (mboundView5.getResources().getString(R.string.planner_remove_all_to_shopping_list)) : (mboundView5.getResources().getString(R.string.planner_add_all_to_shopping_list)));
        }
        // Runs for any of the three bits, so alpha and clickability follow both view-model swaps
        // and isPlannerEmpty changes.
        if ((dirtyFlags & 0x7L) != 0) {

            // setAlpha exists only from API 11, hence the guard; below that level the rows keep
            // their alpha.
            if(getBuildSdkInt() >= 11) {

                this.clearPlanner.setAlpha(viewModelIsPlannerEmptyViewAlpha);
                this.mboundView4.setAlpha(viewModelIsPlannerEmptyViewAlpha);
                this.mboundView5.setAlpha(viewModelIsPlannerEmptyViewAlpha);
            }
            // ViewBindingAdapter.setOnClick sets both the listener and the clickable state, so
            // with an empty planner clearPlanner and shoppingList keep their listeners but take
            // neither clicks nor focus.
            this.clearPlanner.setFocusable(viewModelIsPlannerEmptyViewEnableMenuClick);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.clearPlanner, mCallback51, viewModelIsPlannerEmptyViewEnableMenuClick);
            this.shoppingList.setFocusable(viewModelIsPlannerEmptyViewEnableMenuClick);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.shoppingList, mCallback52, viewModelIsPlannerEmptyViewEnableMenuClick);
        }
        // Only a full invalidation attaches these three listeners; they need no view model here
        // because each callback reads mViewModel at click time.
        if ((dirtyFlags & 0x4L) != 0) {

            this.feedback.setOnClickListener(mCallback54);
            this.help.setOnClickListener(mCallback53);
            this.mboundView1.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The icon and label change only on 0x2 or 0x4, not when isPlannerEmpty flips.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxViewModelInShoppingViewViewViewBoxingIcRemoveFromShoppingListViewViewViewIcAddToShoppingList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, androidxDatabindingViewDataBindingSafeUnboxViewModelInShoppingViewViewViewBoxingPlannerRemoveAllToShoppingListPlannerAddAllToShoppingList);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was built with in the constructor. Each case reads
        // mViewModel when the click happens and skips the call if it is null, so a click before
        // setViewModel does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onDismissSheetClicked();
                }
                break;
            }
            // clearPlanner's callback is reached only while the planner is not empty, since the
            // row is otherwise made non-clickable in executeBindings.
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClearPlannerClicked();
                }
                break;
            }
            // shoppingList is gated the same way as clearPlanner, by isPlannerEmpty.
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onShoppingListClicked();
                }
                break;
            }
            // help and feedback are never disabled; their listeners are attached unconditionally
            // on a full invalidation.
            case 4: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onHelpClicked();
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.actions.MealPlanMenuDelegate viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFeedbackClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
