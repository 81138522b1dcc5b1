/*
 * Turns shopping sections into header view models in two styles, aisle headers and recipe headers.
 * Each mapping method appends one header per section, in input order, to a list the caller
 * supplies instead of returning a new list. The aisle path picks badge and background resources
 * from the expiry and running-low flags, and it takes expansion from the supplied
 * expandedCategoriesMap, which this class only reads. The recipe path gives each header the shared
 * list observable and the recipe-open listener, and it builds an image URL from the section's
 * recipe.
 */
package com.ixlevex.android.feature.shopping.list.mappers;

import android.app.Application;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection;
import com.ixlevex.android.feature.shopping.list.listeners.OpenRecipeListener;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListAislesHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListHeaderViewModel;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListRecipeHeaderViewModel;
import com.ixlevex.android.util.ImageUtils;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang.WordUtils;

public class SectionToHeaderVMMapper {
    /**
     * Keyed by header view model id. A missing key means no stored choice, so the default
     * expansion rule applies.
     */
    private final Map<String, Boolean> expandedCategoriesMap;
    private final ObservableBoolean listObservable;
    private final OpenRecipeListener openRecipeListener;
    private final Application app;

    public SectionToHeaderVMMapper(final Application app, final ObservableBoolean listObservable,
                                   final OpenRecipeListener openRecipeListener,
                                   final Map<String, Boolean> expandedCategoriesMap) {
        this.listObservable = listObservable;
        this.openRecipeListener = openRecipeListener;
        this.expandedCategoriesMap = expandedCategoriesMap;
        this.app = app;
    }

    public void mapAislesVm(List<ShoppingSection> model, List<ShoppingListHeaderViewModel> resultModel) {
        for (ShoppingSection shoppingSection : model) {
            ShoppingListAislesHeaderViewModel viewModel = new ShoppingListAislesHeaderViewModel();
            viewModel.setRecipe(shoppingSection.getRecipe());
            viewModel.setSize(shoppingSection.getSize());
            // A null or empty name falls back to the localized "other" string before
            // capitalizeFully, so "FROZEN foods" becomes "Frozen Foods".
            final String title = TextUtils.isEmpty(shoppingSection.getName()) ? app.getString(R.string.other) : shoppingSection.getName();
            viewModel.setTitle(WordUtils.capitalizeFully(title));
            if (shoppingSection.isExpired() || shoppingSection.isRunningLow()) {
                viewModel.badgeBg.set(R.drawable.bg_red_badge);
                viewModel.viewBg.set(R.color.ixlevex_pro_lighter_gray);
            }
            // Checked after the red-badge step, so a section that is also expiring soon ends with
            // the yellow badge, while any gray background set above stays.
            if(shoppingSection.hasExpiringSoonIngredients()) {
                viewModel.badgeBg.set(R.drawable.bg_yellow_badge);
            }
            viewModel.setExpired(shoppingSection.isExpired());
            viewModel.setRunningLow(shoppingSection.isRunningLow());
            Boolean isExpanded = expandedCategoriesMap.get(viewModel.getId());
            // With no stored choice, expired or running-low sections start collapsed and all
            // others start expanded.
            if (isExpanded == null) {
                viewModel.isExpanded.set(!shoppingSection.isExpired() && !shoppingSection.isRunningLow());
            } else {
                viewModel.isExpanded.set(isExpanded);
            }

            // Compares the raw title, not the capitalized one, with an exact literal. This section
            // starts collapsed unless the map holds true, and it always shows the clear button.
            if(TextUtils.equals("Purchased Items", title)) {
                viewModel.isExpanded.set(isExpanded != null && isExpanded);
                viewModel.clearBtnVisible.set(true);
            }

            resultModel.add(viewModel);
        }

    }

    /**
     * Appends without clearing resultModel. singleSectionNotInRecipe is true on the header only
     * when the input holds exactly one section.
     */
    public void mapRecipeVm(List<ShoppingSection> model, List<ShoppingListHeaderViewModel> resultModel) {
        for (ShoppingSection shoppingSection : model) {
            ShoppingListRecipeHeaderViewModel viewModel = new ShoppingListRecipeHeaderViewModel(listObservable);
            viewModel.setRecipe(shoppingSection.getRecipe());
            viewModel.setSize(shoppingSection.getSize());
            viewModel.setTitle(WordUtils.capitalizeFully(shoppingSection.getName()));
            viewModel.sectionUrlName.set(shoppingSection.getUrlName());
            Recipe recipe = shoppingSection.getRecipe();
            if (recipe != null) {
                final String resizeImageUrl = recipe.getResizableImageUrl();
                // Asks for a 300-sized variant of the recipe's resizable image URL. A section
                // without a recipe gets a null image.
                viewModel.imageUrl.set(ImageUtils.getImageUrlBasedOnSize(resizeImageUrl, 300));
            } else {
                viewModel.imageUrl.set(null);
            }
            viewModel.singleSectionNotInRecipe.set(model.size() == 1);
            viewModel.openRecipeListener = openRecipeListener;
            resultModel.add(viewModel);
        }

    }


}
