/*
 * Binds the aisle-sorted shopping list: item rows, their child rows, and aisle section headers. It
 * also shows a confirmation dialog for clearing items from a header. The constructor takes the
 * activity as the refresh listener and gets the activity-scoped ShoppingListViewModel as the
 * ClearDialogInterface. That view model holds two values: whether the clear dialog should be
 * displayed, and a list position. Whenever that flag is set, getSectionHeaderView reopens the
 * dialog as headers are rebound. Confirming collapses the header with an animation, then clears
 * completed items from the repository, tracks an analytics event and reloads the data.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.ShoppingListActivity;
import com.ixlevex.android.analytics.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.databinding.ShoppingListItemRowWithDeleteAislesBinding;
import com.ixlevex.android.databinding.ShoppinglistaisleHeaderBinding;
import com.ixlevex.android.feature.shopping.list.listeners.ClearDialogInterface;
import com.ixlevex.android.feature.shopping.list.listeners.DisplayClearDialogListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListViewModel;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.viewmodel.ViewModelsFactory;

public class ShoppingListAisleAdapter extends ShoppingListBaseAdapter implements DisplayClearDialogListener {
    private static final String TAG = ShoppingListAisleAdapter.class.getSimpleName();
    public static final String SHOPPING_LIST_HEADER_GOT_IT = "GOT IT";

    /**
     * Holds the most recently built dialog; getSectionHeaderView checks isShowing on it so that a
     * second dialog is not stacked over one already on screen.
     */
    private CustomAlertDialog dialog;
    private ClearDialogInterface clearDialogInterface;

    public ShoppingListAisleAdapter(ShoppingListActivity context) {
        super(context);
        this.refreshShoppingListContentListener = context;
        // Because the provider is scoped to the activity, this is the same ShoppingListViewModel
        // instance that other code in that activity gets, so the dialog flag and position are
        // shared with it.
        clearDialogInterface = ViewModelProviders.of(context, new ViewModelsFactory()).get(ShoppingListViewModel.class);
    }

    @Override
    public ViewDataBinding newGroupViewBinding(Context context, boolean isExpanded, ViewGroup parent) {
        // attachToRoot is false because the list view adds the returned row to its parent itself.
        return ShoppingListItemRowWithDeleteAislesBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    protected void bindGroupView(View view, ShoppingListItemViewModel viewModel, boolean isExpanded) {
        // The tag holds the view holder set up when the row was created, including the group
        // position used for the row background.
        GroupItemViewHolder vh = (GroupItemViewHolder) view.getTag();

        // Both colour resources are passed with the position, and the view model chooses between
        // them for even and odd rows.
        viewModel.setRowPositionBg(vh.groupPosition, R.color.shoppinglist_item_background_color_even, R.color.shoppinglist_item_background_color_odd);
        viewModel.setScreenType(ShoppingListEvent.ShoppingListScreenType.AisleSort);
        // Aisle rows animate the check box, while the recipe-sorted adapter sets this to false.
        viewModel.animateCheckBox.set(true);
        viewModel.isExpanded.set(isExpanded);

        ((ShoppingListItemRowWithDeleteAislesBinding) vh.binding).setListItem(viewModel);
        // Applies the bindings immediately instead of on the next frame, so a recycled row never
        // draws the previous item's values.
        vh.binding.executePendingBindings();
    }

    @Override
    void bindChildView(View view, int position) {
        super.bindChildView(view, position);

        ChildItemViewHolder vh = (ChildItemViewHolder) view.getTag();
        // Runs after the base binding so that the aisle screen type overrides whatever the base
        // class set on the child's view model.
        vh.binding.getListItem().setScreenType(ShoppingListEvent.ShoppingListScreenType.AisleSort);
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // No child row in this adapter is selectable, for any position.
        return false;
    }

    @Override
    public View getSectionHeaderView(final int sectionIndex, View convertView, ViewGroup parent) {
        ShoppinglistaisleHeaderBinding binding;
        // A recycled view is reused only when its tag is a header binding, because the list can
        // hand back an item row instead.
        if (convertView != null && convertView.getTag() instanceof ShoppinglistaisleHeaderBinding) {
            binding = (ShoppinglistaisleHeaderBinding) convertView.getTag();
        } else {
            binding = ShoppinglistaisleHeaderBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();

            convertView.setTag(binding);
        }

        final ShoppingListAislesHeaderViewModel vm = (ShoppingListAislesHeaderViewModel) sections.get(sectionIndex);
        // Lets the header view model call back into displayClearDialog when its clear button is
        // used.
        vm.clearDialogListener = this;

        // Reopens the dialog only when all three hold: the header shows its clear button, the
        // shared flag says a dialog should be up, and no dialog from this adapter is currently
        // showing.
        if (vm.clearBtnVisible.get() && clearDialogInterface.isClearDialogDisplayed() && (dialog == null || !dialog.isShowing())) {
            displayClearDialog(convertView, sectionIndex);
        }

        binding.setHeaderVM(vm);
        binding.executePendingBindings();
        return convertView;
    }

    /**
     * display the clear dialog for the AisleSort header GOT IT section
     * @param convertView
     * @param sectionIndex
     */
    @Override
    public void displayClearDialog(View convertView, final int sectionIndex) {
        // Each button id is its own string resource, which is why onButtonPressed compares
        // buttonId with R.string.dialog_button_clear.
        dialog = new CustomAlertDialog.Builder(convertView.getContext())
                .setMessage(R.string.dialog_message_clear_all_message)
                .addButton(R.string.dialog_button_clear, R.string.dialog_button_clear)
                .addButton(R.string.dialog_button_cancel, R.string.dialog_button_cancel)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onDismiss() {
                        // -1 marks that no header position is waiting on a clear dialog.
                        clearDialogInterface.setClearDialogDisplayed(false);
                        clearDialogInterface.setClearPos(-1);
                    }

                    @Override
                    public void onButtonPressed(int buttonId) {
                        if (buttonId == R.string.dialog_button_clear) {
                            // animate the deletion action then clear the data and update the listview
                            final View view = convertView;
                            // The height is captured before the animation starts, so every frame
                            // shrinks the header from its full measured size.
                            final int initialHeight = convertView.getMeasuredHeight();
                            Animation animation = new Animation() {
                                @Override
                                protected void applyTransformation(float interpolatedTime, Transformation t) {
                                    if (interpolatedTime < 1.0f) {
                                        // For example, with initialHeight 120 and interpolatedTime
                                        // 0.25 the height becomes 120 - 30 = 90. The final frame
                                        // at 1.0 is skipped, and onAnimationEnd then sets the
                                        // height.
                                        view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                                        view.requestLayout();
                                    }
                                }

                                @Override
                                public boolean willChangeBounds() {
                                    // Returning true tells the animation framework that this
                                    // animation changes the view's layout bounds.
                                    return true;
                                }
                            };

                            animation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {}

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    // Restores the full height, because this header view is reused
                                    // by later rebinds and would otherwise stay collapsed.
                                    view.getLayoutParams().height = initialHeight;
                                    view.requestLayout();

                                    // remove the completed items
                                    IxlevexApp.getRepoProvider().provideShoppingItemsRepo().clearShoppingListCompletedItems();
                                    trackShoppingListDeleteRecipeEvent();
                                    // refresh display
                                    getUpdateDataFromDB();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {}
                            });
                            // the animation duration
                            animation.setDuration(450);

                            // start the animation
                            view.startAnimation(animation);
                        }
                        // Runs for both buttons, so the shared state is reset whether the user
                        // cleared or cancelled.
                        clearDialogInterface.setClearDialogDisplayed(false);
                        clearDialogInterface.setClearPos(-1);
                    }
                })
                .build();
        dialog.show();
        int index = numberOfCellsBeforeSection(sectionIndex);
        // index starts from 0, add 1 to the reference position to capture the section header
        clearDialogInterface.setClearPos(index + 1);
        // The flag is set only after show(), and dialog.isShowing() is then true, so header
        // rebinds that happen while it is open do not reopen it.
        clearDialogInterface.setClearDialogDisplayed(true);
    }

    /**
     * Reports the clear action as a ShoppingListManagement event tagged with the
     * ClearCategoryGotIt clear type and the aisle-sorted screen type.
     */
    private void trackShoppingListDeleteRecipeEvent() {
        ShoppingListManagement event = new ShoppingListManagement(AnalyticsConstants.ViewType.SHOPPING_LIST);
        event.setClearList(ShoppingListManagement.ClearList.ClearCategoryGotIt);
        event.setScreenType(ShoppingListEvent.ScreenType.ShoppingList);
        event.setShoppingListScreenType(ShoppingListEvent.ShoppingListScreenType.AisleSort);
        Analytics.trackEvent(event);
    }

}
