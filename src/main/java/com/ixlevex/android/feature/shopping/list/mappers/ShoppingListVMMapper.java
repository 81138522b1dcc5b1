/*
 * Converts shopping list items into item view models and picks one of two row kinds: a grouped row
 * when the count is above one, or a single-ingredient row. Each row gets the shared enabled
 * observable and swipe listener, a title taken from the item title or the recipe name, and a
 * checked state from the item's status. A non-empty pantry name is combined with the title through
 * string resources. The constructor flags decide the child type, whether grouped titles show a
 * recipe count and whether edit is offered. After mapping, the first entry of the result list
 * receives the firstItemSwipedForBubble flag.
 */
package com.ixlevex.android.feature.shopping.list.mappers;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.shopping.list.listeners.ExpandableSwipeListViewListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListItemViewModel;
import com.ixlevex.android.util.StringUtils;

import java.util.List;

/**
 * Mapper class for {@link ShoppingListItemViewModel}
 */
public class ShoppingListVMMapper implements Mapper<List<ShoppingListItem>, List<ShoppingListItemViewModel>> {

    private final Resources resources;
    /**
     * Stays false when the shorter constructor is used.
     */
    private boolean isChild = false;
    private boolean isAislesChecked;
    private boolean isEditIngredientsEnabled;
    private ObservableBoolean isListEnabledObservable;
    private ExpandableSwipeListViewListener swipeListener;
    boolean firstItemSwipedForBubble;

    public ShoppingListVMMapper(final ObservableBoolean isListEnabledObservable,
                                final ExpandableSwipeListViewListener swipeListener,
                                final boolean firstItemSwipedForBubble, boolean isAislesChecked, boolean isEditIngredientsEnabled, Resources resources) {
        this.isListEnabledObservable = isListEnabledObservable;
        this.swipeListener = swipeListener;
        this.firstItemSwipedForBubble = firstItemSwipedForBubble;
        this.isAislesChecked = isAislesChecked;
        this.isEditIngredientsEnabled = isEditIngredientsEnabled;
        this.resources = resources;
    }

    public ShoppingListVMMapper(final ObservableBoolean isListEnabledObservable,
                                final ExpandableSwipeListViewListener swipeListener, final boolean isChild, final boolean firstItemSwipedForBubble, boolean isAislesChecked, boolean isEditIngredientsEnabled, Resources resources) {
        this(isListEnabledObservable, swipeListener, firstItemSwipedForBubble, isAislesChecked, isEditIngredientsEnabled, resources);
        this.isChild = isChild;
        this.isAislesChecked = isAislesChecked;
        this.isEditIngredientsEnabled = isEditIngredientsEnabled;
    }

    @Override
    public void map(final List<ShoppingListItem> model, final List<ShoppingListItemViewModel> resultModel) {
        for (ShoppingListItem shoppingListItem : model) {
            final String title;
            // Falls back to the recipe name when the item has no title; that name may also be
            // null.
            if (shoppingListItem.getTitle() != null) {
                title = shoppingListItem.getTitle();
            } else {
                title = shoppingListItem.getRecipeName();
            }
            ShoppingListItemViewModel child = new ShoppingListItemViewModel(isListEnabledObservable, swipeListener, shoppingListItem.getShoppingListItemId(), shoppingListItem.getRecipeUrlName());
            child.count.set(shoppingListItem.getCount());
            // A count above one makes a grouped row: it can expand and shows no edit or
            // view-recipe button. When isAislesChecked is set, the title becomes a recipes-count
            // string instead of the item title.
            if (shoppingListItem.getCount() > 1) {
                child.recipeDescription.set(StringUtils.capitalizeWords(shoppingListItem.getDescription()));
                child.ingredientName.set(shoppingListItem.getDescription());

                if(isAislesChecked) {
                    child.title.set(resources.getString(R.string.shopping_list_item_in_recipes, shoppingListItem.getRecipesCount()));
                } else {
                    child.title.set(title);
                }

                child.expandViewVisible.set(true);
                child.editBtnVisible.set(false);
                child.viewRecipeBtnVisible.set(false);
            } else {
                child.recipeDescription.set(shoppingListItem.getFullRecipeDescription());
                child.ingredientName.set(shoppingListItem.getDescription());
                child.title.set(title);
                child.editBtnVisible.set(isEditIngredientsEnabled);
                child.expandViewVisible.set(false);
                // View recipe is offered only when a recipe url name is present.
                child.viewRecipeBtnVisible.set(!TextUtils.isEmpty(shoppingListItem.getRecipeUrlName()));
            }

            String pantryName = StringUtils.capitalizeWords(shoppingListItem.getPantryName());
            // A non-empty pantry name rewrites the title. If the current title is null or empty,
            // the text holds only the pantry name; otherwise a format combines the pantry name and
            // the title.
            if (!pantryName.isEmpty()) {

                String titleText = child.title.get();
                String pantryText;

                if (titleText == null || titleText.isEmpty()) {
                    pantryText = resources.getString(R.string.shopping_list_item_in_pantry, pantryName);
                } else {
                    pantryText = resources.getString(R.string.shopping_list_item_in_pantry_concat, pantryName, titleText);
                }
                child.title.set(pantryText);
            }

            child.isChildType.set(isChild);
            // The status must equal exactly "completed" to count as checked. A null status gives
            // false because equals is called on the literal.
            child.checked.set("completed".equals(shoppingListItem.getStatus()));
            // Only checked grouped rows lose swiping; every other row can swipe.
            if (child.expandViewVisible.get() && child.checked.get()) {
                child.swipeEnabled.set(false);
            } else {
                child.swipeEnabled.set(true);
            }
            resultModel.add(child);
        }
        // Index 0 is the first entry of the whole result list, and that entry may come from an
        // earlier call if resultModel was not empty.
        if (!resultModel.isEmpty()) {
            resultModel.get(0).swipeItem.set(firstItemSwipedForBubble);
        }
    }
}
