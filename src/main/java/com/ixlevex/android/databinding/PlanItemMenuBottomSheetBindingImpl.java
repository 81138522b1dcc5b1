/*
 * Binds the meal-plan item menu bottom sheet to a MealPlannerItemUI. The shopping action's icon
 * and label follow whether the item is in the shopping list, and the reminder label switches when
 * the item is scheduled. Clicks on the close icon and on the delete, shopping and reminder rows go
 * to the view model. The scheduled value is an ObservableField registered as local field 0, so its
 * changes reach onFieldChange and set bit 0x1. setViewModel sets 0x2 and invalidateAll sets 0x4.
 * executeBindings clears these bits under a lock and uses masks to refresh only the views that
 * depend on what changed.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public class PlanItemMenuBottomSheetBindingImpl extends PlanItemMenuBottomSheetBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    // variable id of viewModel
    private static final int VIEW_MODEL_VARIABLE_ID = 49;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id-only views, every captured view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Close icon; its click is listener id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shopping action icon; it switches between the add and remove drawables.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shopping action label; it follows the same inShopping choice as the icon.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Reminder label; it follows viewModel.scheduled.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    @Nullable
    private final android.view.View.OnClickListener mCallback279;
    @Nullable
    private final android.view.View.OnClickListener mCallback277;
    @Nullable
    private final android.view.View.OnClickListener mCallback278;
    @Nullable
    private final android.view.View.OnClickListener mCallback280;

    public PlanItemMenuBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 8 slots; slots 2, 3 and 6 are the delete, shopping and reminder rows
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlanItemMenuBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one local field slot, which executeBindings uses for viewModel.scheduled.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.actionDelete.setTag(null);
        this.actionReminder.setTag(null);
        this.actionShopping.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback279 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        // Listener ids are 1 for the close icon, 2 for delete, 3 for shopping and 4 for reminder,
        // matching the switch in _internalCallbackOnClick.
        mCallback277 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        mCallback278 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback280 = new com.ixlevex.android.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4, which passes all three masks tested in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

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
        if (VIEW_MODEL_VARIABLE_ID == variableId) {
            setViewModel((com.ixlevex.android.feature.meal.planner.MealPlannerItemUI) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.ixlevex.android.feature.meal.planner.MealPlannerItemUI ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A new model may bring a different scheduled field and a different inShopping value,
            // so 0x2 passes both the 0x6 and 0x7 masks.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(VIEW_MODEL_VARIABLE_ID);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (viewModel.scheduled) is registered; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScheduled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScheduled, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports;
        // returning true makes the base class schedule a rebind.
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
        // Copies and clears the flags under the lock, so a change arriving during binding stays
        // pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelScheduledGet = null;
        com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScheduled = null;
        boolean viewModelScheduledBoxedGetViewDataBindingSafeUnboxBoolean = false;
        boolean viewModelInShopping = false;
        int viewModelInShoppingRDrawableIcRemoveFromShoppingListRDrawableIcAddToShoppingList = 0;
        java.lang.String roidStringPlanItemActionReminderEditRoidStringPlanItemActionReminder = null;
        java.lang.String viewModelInShoppingRoidStringPlannerRemoveItemFromShoppingListRoidStringPlannerAddItemToShoppingList = null;

        // Any of the three bits recomputes the reminder label, because it depends on both the view
        // model and its scheduled field.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.scheduled
                    viewModelScheduled = viewModel.getScheduled();
                }
                // Moves the observer to the current scheduled field and drops the one from an
                // earlier view model; without this step, later set() calls would not update the
                // label, and a null field leaves nothing observed.
                updateRegistration(0, viewModelScheduled);


                if (viewModelScheduled != null) {
                    // read viewModel.scheduled.get()
                    viewModelScheduledGet = viewModelScheduled.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scheduled.get())
                viewModelScheduledBoxedGetViewDataBindingSafeUnboxBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScheduledGet);
            // safeUnbox turns a null Boolean into false, so with no view model or no scheduled
            // value the plain reminder label is chosen.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelScheduledBoxedGetViewDataBindingSafeUnboxBoolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scheduled.get()) ? @string/plan_item_action_reminder_edit : @string/plan_item_action_reminder
                roidStringPlanItemActionReminderEditRoidStringPlanItemActionReminder = ((androidx.databinding.ViewDataBinding.safeUnbox(viewModelScheduledGet)) ? (mboundView7.getResources().getString(R.string.plan_item_action_reminder_edit)) : (mboundView7.getResources().getString(R.string.plan_item_action_reminder)));

                // inShopping is a plain getter and is not observed, so it is re-read only when the
                // model is replaced (0x2) or everything is invalidated (0x4); a scheduled change
                // alone (0x1) leaves the icon and label unchanged.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.inShopping
                            viewModelInShopping = viewModel.isInShopping();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelInShopping) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read viewModel.inShopping ? @drawable/ic_remove_from_shopping_list : @drawable/ic_add_to_shopping_list
                        viewModelInShoppingRDrawableIcRemoveFromShoppingListRDrawableIcAddToShoppingList = ((viewModelInShopping) ? (R.drawable.ic_remove_from_shopping_list) : (R.drawable.ic_add_to_shopping_list));

                        // read viewModel.inShopping ? @string/planner_remove_item_from_shopping_list : @string/planner_add_item_to_shopping_list
                        viewModelInShoppingRoidStringPlannerRemoveItemFromShoppingListRoidStringPlannerAddItemToShoppingList = ((viewModelInShopping) ? (mboundView5.getResources().getString(R.string.planner_remove_item_from_shopping_list)) : (mboundView5.getResources().getString(R.string.planner_add_item_to_shopping_list)));
                }
        }
        // Listeners do not depend on the model, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionDelete.setOnClickListener(mCallback278);
            this.actionReminder.setOnClickListener(mCallback280);
            this.actionShopping.setOnClickListener(mCallback279);
            this.mboundView1.setOnClickListener(mCallback277);
        }
        // With a null view model, inShopping stays false, so the add icon and the add-to-list
        // label are shown.
        if ((dirtyFlags & 0x6L) != 0) {
            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.mboundView4, viewModelInShoppingRDrawableIcRemoveFromShoppingListRDrawableIcAddToShoppingList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelInShoppingRoidStringPlannerRemoveItemFromShoppingListRoidStringPlannerAddItemToShoppingList);
        }
        // For example, if only scheduled flips to true, the flags are 0x1: this block shows
        // plan_item_action_reminder_edit, and the 0x4 and 0x6 blocks above are skipped.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, roidStringPlanItemActionReminderEditRoidStringPlanItemActionReminder);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Delete and reminder pass LIST_OVERFLOW as their source, and the shopping row passes
        // MealPlanRecipeOverflowMenu; nothing happens while no view model is set.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCloseBottomSheet();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onDeleteClicked(com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType.LIST_OVERFLOW);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onShoppingClicked(com.ixlevex.android.tracking.data.model.ShoppingListAddEvent.AddType.MealPlanRecipeOverflowMenu);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onReminderClicked(com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType.LIST_OVERFLOW);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.scheduled
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scheduled.get()) ? @string/plan_item_action_reminder_edit : @string/plan_item_action_reminder
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.scheduled.get()) ? @string/plan_item_action_reminder_edit : @string/plan_item_action_reminder
        flags 5-8 (0x20L-0x100L): viewModel.isInShopping() ? ... : ...
    flag mapping end*/
}
