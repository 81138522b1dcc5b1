/*
 * Binds the recipe-sorted shopping list, following the same row-binding pattern as the aisle
 * adapter but with the RecipeSort screen type and no check box animation. Headers are bound to a
 * ShoppingListRecipeHeaderViewModel. On each bind the header gets the activity as its
 * OpenRecipeListener and this adapter as its update listener. When the header has a recipe, its
 * image is given the recipe id as a transition name.
 */
package com.ixlevex.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.ShoppingListActivity;
import com.ixlevex.android.tracking.data.model.ShoppingListEvent;
import com.ixlevex.android.databinding.ShoppingListItemRowWithDeleteRecipesBinding;
import com.ixlevex.android.databinding.ShoppinglistrecipeHeaderBinding;
import com.ixlevex.android.feature.shopping.list.listeners.OpenRecipeListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel;
import com.ixlevex.android.model.Recipe;

public class ShoppingListRecipeAdapter extends ShoppingListBaseAdapter {
    private static final String TAG = ShoppingListRecipeAdapter.class.getSimpleName();
    public static final String SHOPPING_LIST_HEADER_NOT_IN_A_RECIPE = "NOT IN A RECIPE";

    /**
     * Taken from the activity in the constructor and handed to every header view model as it is
     * bound.
     */
    private OpenRecipeListener openRecipeListener;

    public ShoppingListRecipeAdapter(ShoppingListActivity context) {
        super(context);
        this.refreshShoppingListContentListener = context;
        openRecipeListener = context;
    }

    @Override
    public ViewDataBinding newGroupViewBinding(Context context, boolean isExpanded, ViewGroup parent) {
        return ShoppingListItemRowWithDeleteRecipesBinding.inflate(LayoutInflater.from(context), parent, false);
    }

    @Override
    protected void bindGroupView(View view, ShoppingListItemViewModel viewModel, boolean isExpanded) {
        GroupItemViewHolder vh = (GroupItemViewHolder) view.getTag();

        viewModel.setRowPositionBg(vh.groupPosition, R.color.shoppinglist_item_background_color_even, R.color.shoppinglist_item_background_color_odd);
        viewModel.setScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
        // Recipe rows do not animate the check box, unlike the aisle-sorted rows.
        viewModel.animateCheckBox.set(false);
        viewModel.isExpanded.set(isExpanded);

        ((ShoppingListItemRowWithDeleteRecipesBinding) vh.binding).setListItem(viewModel);
        // Forces the binding now, so a recycled row is not drawn with the previous item's data.
        vh.binding.executePendingBindings();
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
        // Every position is selectable when super.disableHeaders() is true. Otherwise only
        // positions that super.isSectionHeader does not report as headers are selectable.
        return super.disableHeaders() || !super.isSectionHeader(groupPosition);
    }

    @Override
    void bindChildView(View view, int position) {
        super.bindChildView(view, position);

        ChildItemViewHolder vh = (ChildItemViewHolder) view.getTag();
        // Set after the base binding so that the recipe screen type is the one left on the child's
        // view model.
        vh.binding.getListItem().setScreenType(ShoppingListEvent.ShoppingListScreenType.RecipeSort);
    }

    @Override
    public View getSectionHeaderView(int sectionIndex, View convertView, final ViewGroup parent) {
        ShoppinglistrecipeHeaderBinding binding;
        // Reuses the view only when its tag is a recipe header binding, since the recycled view
        // may be an item row.
        if (convertView != null && convertView.getTag() instanceof ShoppinglistrecipeHeaderBinding) {
            binding = (ShoppinglistrecipeHeaderBinding) convertView.getTag();
        } else {
            binding = ShoppinglistrecipeHeaderBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        }

        ShoppingListRecipeHeaderViewModel vm = (ShoppingListRecipeHeaderViewModel) sections.get(sectionIndex);
        // Both listeners are assigned on every bind, so whichever view model instance the section
        // list currently holds always has them.
        vm.openRecipeListener = openRecipeListener;
        vm.updateDataListener = this;

        Recipe recipe = vm.getRecipe();
        if (recipe != null) {
            // Gives the header image a transition name equal to the recipe id so that a
            // shared-element transition can match it. Sections without a recipe keep their image's
            // existing transition name.
            ViewCompat.setTransitionName(binding.shoppinglistHeaderImage, recipe.getId());
        }

        binding.setHeaderVM(vm);
        binding.executePendingBindings();
        return convertView;
    }
}
