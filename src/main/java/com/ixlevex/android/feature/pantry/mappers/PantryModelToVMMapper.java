/*
 * Converts stored pantry items into row view models for the swipeable pantry list, one per item in
 * input order. From each item's dates it derives expired and running-low states, which drive the
 * background colors, the back-view button and whether the submenu is exposed. It also builds a
 * subtitle from the expiring-soon countdown and shopping-list membership, and picks the
 * add-to-shopping-list tint. The resources, listeners and two flags given to the constructor are
 * shared by every row it builds.
 */
package com.ixlevex.android.feature.pantry.mappers;

import android.content.res.Resources;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.pantry.model.PantryItemModel;
import com.ixlevex.android.feature.pantry.listeners.PantrySwipeActionsListener;
import com.ixlevex.android.feature.pantry.model.PantryItemViewModel;
import com.ixlevex.android.feature.shopping.list.listeners.ExpandableSwipeListViewListener;
import com.ixlevex.android.util.DateUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.WordUtils;

public class PantryModelToVMMapper implements Function<List<PantryItemModel>, List<PantryItemViewModel>> {

    private final ExpandableSwipeListViewListener swipeListener;
    private final PantrySwipeActionsListener swipeActionsListener;
    private final Resources resources;
    private final boolean rlExpSubmenuExposed;
    private boolean isEditIngredientsEnabled;

    public PantryModelToVMMapper(Resources resources,
                                 ExpandableSwipeListViewListener swipeListener,
                                 PantrySwipeActionsListener swipeActionsListener,
                                 Boolean rlExpSubmenuExposed,
                                 Boolean isEditIngredientsEnabled) {
        this.swipeListener = swipeListener;
        this.swipeActionsListener = swipeActionsListener;
        this.resources = resources;
        // A null flag is read as false.
        this.rlExpSubmenuExposed = rlExpSubmenuExposed != null ? rlExpSubmenuExposed : false;
        this.isEditIngredientsEnabled = isEditIngredientsEnabled;
    }

    @Override
    public List<PantryItemViewModel> apply(List<PantryItemModel> pantryItemModels) {
        List<PantryItemViewModel> pantryItemViewModels = new ArrayList<>();
        for (PantryItemModel pantryItemModel : pantryItemModels) {
            PantryItemViewModel pantryItemViewModel =
                    new PantryItemViewModel(swipeListener, swipeActionsListener);
            pantryItemViewModel.setId(pantryItemModel.getId());
            pantryItemViewModel.recipeDescription
                    .set(WordUtils.capitalizeFully(pantryItemModel.getName()));

            boolean isExpired = DateUtils.isInThePast(pantryItemModel.getExpirationDate());

            // Running low counts only when the item is not already expired, so at most one of the
            // two states is true for a row.
            boolean isRunningLow = DateUtils.isInThePast(pantryItemModel.getRunningLowDate()) && !isExpired;

            pantryItemViewModel.viewBg.set(isExpired || isRunningLow ? R.color
                    .ixlevex_pro_lighter_gray : R.color.white);
            pantryItemViewModel.backViewBg.set(R.color.ixlevex_pro_lighter_gray);

            // Only items that are not expired but whose expiration-soon date has passed get a
            // countdown. Example: 3 days left gives expires_soon_subtext with 3 and the plural day
            // text, 0 days gives the "today" text, and a negative count sets neither title nor
            // badge.
            if (!isExpired && DateUtils.isInThePast(pantryItemModel.getExpirationSoonDate())) {
                int days = DateUtils.numberOfDaysUntilDate(pantryItemModel.getExpirationDate());
                if (days > 0) {
                    String daysText = resources.getQuantityString(R.plurals.days, days);
                    pantryItemViewModel.title.set(resources.getString(R.string.expires_soon_subtext, days,
                            daysText));
                    pantryItemViewModel.badgeBg.set(R.drawable.bg_yellow_badge);
                } else if (days == 0) {
                    pantryItemViewModel.title.set(resources.getString(R.string.expires_soon_subtext_today));
                    pantryItemViewModel.badgeBg.set(R.drawable.bg_yellow_badge);
                }
            }
            if (pantryItemModel.isInShoppingList()) {
                String inShoppingTextAppendix = resources.getString(R.string.shopping_list_autocomplete_in_shopping_list);
                // If the countdown already set a title, the shopping-list note is appended after "
                // | ". Otherwise the note becomes the whole title.
                String existingText = pantryItemViewModel.title.get() == null ? "" : pantryItemViewModel.title.get() + " | ";
                pantryItemViewModel.title.set(existingText + inShoppingTextAppendix);
            }
            pantryItemViewModel.isInShoppingList.set(pantryItemModel.isInShoppingList());

            pantryItemViewModel.setRunningLow(isRunningLow);
            // Running-low rows get a refresh button that is always shown. Other rows get an edit
            // button that is shown only when ingredient editing is enabled.
            if (isRunningLow) {
                pantryItemViewModel.firstBackBtnImgRes.set(R.drawable.ic_refresh_icon);
                pantryItemViewModel.firstBackBtnTextRes.set(R.string.pantry_refresh_item);
                pantryItemViewModel.firstBackBtnVisibility.set(true);
            } else {
                pantryItemViewModel.firstBackBtnImgRes.set(R.drawable.ic_edit);
                pantryItemViewModel.firstBackBtnTextRes.set(R.string.shopping_pantry_edit_item);
                pantryItemViewModel.firstBackBtnVisibility.set(isEditIngredientsEnabled);
            }
            // The submenu is exposed only when the constructor flag is on and the item is expired
            // or running low.
            pantryItemViewModel.setSubmenuExposed(rlExpSubmenuExposed &&
                    (isExpired || isRunningLow) ? true : false);
            // Exposed rows always use the green tint. Other rows are grey when the item is already
            // in the shopping list and green when it is not.
            if (pantryItemViewModel.isSubmenuExposed()) {
                pantryItemViewModel.backViewAddToSLTint.set(resources.getColor(R.color
                        .light_green));
            } else {
                pantryItemViewModel.backViewAddToSLTint.set(pantryItemViewModel.isInShoppingList.get() ?
                        resources.getColor(R.color.toggle_grey) : resources.getColor(R.color
                        .light_green));
            }

            pantryItemViewModels.add(pantryItemViewModel);
        }
        return pantryItemViewModels;
    }
}
