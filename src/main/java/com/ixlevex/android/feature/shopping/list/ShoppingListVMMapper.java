/*
 * Copies a shopping list item into its row view model. It picks a grouped layout when the item's
 * count is above 1 and a single-recipe layout otherwise. The grouped form shows a count title, the
 * delete-only back view width and an expand control, with no edit button. The single form shows
 * the recipe name, the full recipe description, the wider edit-and-delete back view and an edit
 * button.
 */
package com.ixlevex.android.feature.shopping.list;

import android.content.Context;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.mapper.Mapper;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.model.ShoppingListItem;

public class ShoppingListVMMapper implements Mapper<ShoppingListItem, ShoppingListItemViewModel> {
  @Override
  public void map(ShoppingListItem entity, ShoppingListItemViewModel vm) {
    Context context = IxlevexApp.getProvider().provideAppContext();
    vm.setId(entity.getShoppingListItemId());
    vm.setStatus(entity.getStatus());
    // Checked is true only for the exact string "completed"; any other status, including null,
    // gives false.
    vm.checked.set("completed".equals(entity.getStatus()));
    vm.count.set(entity.getCount());

    if (entity.getCount() > 1) {
      vm.recipeDescription.set(entity.getRecipeDescription());
      vm.ingredientName.set(entity.getDescription());
      // For example, a count of 3 gives the title "IN 3 RECIPES".
      vm.title.set(("In " + entity.getCount() + " recipes").toUpperCase());
      vm.backViewWidth.set(context.getResources().getDimensionPixelSize(R.dimen.shopping_list_delete_width));
      vm.groupCellAnimation.set(true);
      vm.expandViewVisible.set(true);
      vm.editBtnVisible.set(false);
    } else {
      vm.recipeDescription.set(entity.getFullRecipeDescription(context));
      vm.ingredientName.set(entity.getDescription());
      vm.title.set(entity.getRecipeName());
      vm.backViewWidth.set(context.getResources().getDimensionPixelSize(R.dimen.shopping_list_edit_delete_width));
      vm.editBtnVisible.set(true);
      vm.groupCellAnimation.set(false);
      vm.expandViewVisible.set(false);
    }
  }
}
