/*
 * Keeps the swipe-behind actions of a meal planner item in step with a MealPlannerItemUI. It maps
 * the layout's views once and watches the item's scheduled flag and its shopping-list icon
 * resource. It also routes clicks on the reminder, shopping and delete actions back to the item.
 * Each change sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose mask matches.
 */
package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlevex.android.R;

public class MealPlannerItemBackBindingImpl extends MealPlannerItemBackBinding implements com.ixlevex.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The reminder icon is found by id and lands in slot 6, while slots 0 to 5 come from
        // tagged views.
        sViewsWithIds.put(R.id.reminder_icon, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The unnamed image view in slot 4 shows the shopping-list icon resource.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback275;
    @Nullable
    private final android.view.View.OnClickListener mCallback276;
    /**
     * Listener source ids are 1 for mCallback274 (reminder), 2 for mCallback275 (shopping) and 3
     * for mCallback276 (delete). The field names do not follow the id order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback274;
    // Invalidate flag
    private long mDirtyFlags = -1L;

    public MealPlannerItemBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array for the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MealPlannerItemBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observable fields, matching registrations 0 (scheduled) and
        // 1 (shoppingListResId).
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Views reached by tag have their tag cleared, while reminderIcon, which is found by id,
        // keeps its tag.
        this.deleteAction.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.reminderAction.setTag(null);
        this.reminderLabel.setTag(null);
        this.shoppingAction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback275 = new com.ixlevex.android.generated.callback.OnClickListener(this, 2);
        mCallback276 = new com.ixlevex.android.generated.callback.OnClickListener(this, 3);
        mCallback274 = new com.ixlevex.android.generated.callback.OnClickListener(this, 1);
        // This runs after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    /**
     * Bits in mDirtyFlags are 0x1 scheduled, 0x2 shoppingListResId, 0x4 the view model, and 0x8
     * full invalidation. Assigning 0x8 is enough, because every mask in executeBindings (0xd, 0xe
     * and 0x8) includes it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Only variable id 49 is accepted, and any other id returns false.
        if (49 == variableId) {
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
            // 0x4 falls inside both 0xd and 0xe, so a new item re-reads both observables. The
            // listener block, masked by 0x8 alone, does not rerun.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the registration slots in executeBindings. Unknown ids return false and
        // cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScheduled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShoppingListResId((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScheduled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelScheduled, int fieldId) {
        // Only a fieldId of 0 sets bit 0x1 and returns true, so a rebind follows. Other ids are
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else {
            return false;
        }
    }
    private boolean onChangeViewModelShoppingListResId(androidx.databinding.ObservableField<java.lang.Integer> ViewModelShoppingListResId, int fieldId) {
        // Same rule for the icon resource, using bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made while bindings run set
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
        java.lang.Boolean viewModelScheduledBox = null;
        int viewModelScheduledViewModelReminderResIdViewModelReminderLabelRes = 0;
        boolean viewModelScheduled = false;
        int viewModelShoppingListResIdInt0 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelScheduled1 = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelShoppingListResId = null;
        java.lang.Integer viewModelShoppingListResIdJavaLangObjectNull = null;

        // read viewModel.scheduled ? @string/plan_item_option_reminder_scheduled : @string/plan_item_option_reminder
        if ((dirtyFlags & 0xdL) != 0) {

                // Mask 0xd is 0x8, 0x4 and 0x1. A null item or observable leaves the box null, and
                // safeUnbox turns null into false. True then selects
                // plan_item_option_reminder_scheduled, while false or null selects
                // plan_item_option_reminder.
                if (viewModel != null) {
                    // read viewModel.scheduled
                    viewModelScheduled1 = viewModel.getScheduled();
                }
            // Ties slot 0 to the current scheduled observable, so its changes return through
            // onFieldChange.
            updateRegistration(0, viewModelScheduled1);


                if (viewModelScheduled1 != null) {
                    // read viewModel.scheduled.get()
                    viewModelScheduledBox = viewModelScheduled1.get();
                }


                // read safeUnbox(viewModel.scheduled.get())
                viewModelScheduled = androidx.databinding.ViewDataBinding.safeUnbox(viewModelScheduledBox);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelScheduled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read safeUnbox(viewModel.scheduled.get()) ? @string/plan_item_option_reminder_scheduled : @string/plan_item_option_reminder
                viewModelScheduledViewModelReminderResIdViewModelReminderLabelRes = viewModelScheduled ? R.string.plan_item_option_reminder_scheduled : R.string.plan_item_option_reminder;
        }
        // read safeUnbox(viewModel.shoppingListResId.get())
        if ((dirtyFlags & 0xeL) != 0) {

                // Mask 0xe is 0x8, 0x4 and 0x2. A null item, observable or value unboxes to 0, and
                // that 0 is still passed to setImageRes.
                if (viewModel != null) {
                    // read viewModel.shoppingListResId
                    viewModelShoppingListResId = viewModel.getShoppingListResId();
                }
            // Slot 1 follows the current shoppingListResId observable.
            updateRegistration(1, viewModelShoppingListResId);


                if (viewModelShoppingListResId != null) {
                    // read viewModel.shoppingListResId.get()
                    viewModelShoppingListResIdJavaLangObjectNull = viewModelShoppingListResId.get();
                }


                // read safeUnbox(viewModel.shoppingListResId.get())
                viewModelShoppingListResIdInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShoppingListResIdJavaLangObjectNull);
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {

            // Listeners are attached only on invalidation (0x8), which in practice means the first
            // pass. The callbacks read mViewModel at click time, so they need no reattachment.
            this.deleteAction.setOnClickListener(mCallback276);
            this.reminderAction.setOnClickListener(mCallback274);
            this.shoppingAction.setOnClickListener(mCallback275);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            com.ixlevex.android.view.binding.ImageBinding.setImageRes(this.mboundView4, viewModelShoppingListResIdInt0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // setText receives the string resource id chosen above from the scheduled flag.
            this.reminderLabel.setText(viewModelScheduledViewModelReminderResIdViewModelReminderLabelRes);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 comes from the reminder action, 2 from the shopping action and 3 from the
        // delete action.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // A click that arrives while no item is set is dropped.
                if (viewModelJavaLangObjectNull) {

                    // Reminder and delete both report LIST_SWIPE as their origin, while shopping
                    // reports MealPlanRecipeSwipeMenu.
                    viewModel.onReminderClicked(com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType.LIST_SWIPE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onShoppingClicked(com.ixlevex.android.tracking.data.model.ShoppingListAddEvent.AddType.MealPlanRecipeSwipeMenu);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.ixlevex.android.feature.meal.planner.MealPlannerItemUI viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onDeleteClicked(com.ixlevex.android.tracking.data.model.meal.planner.MealPlanFromType.LIST_SWIPE);
                }
                break;
            }
        }
    }
}
