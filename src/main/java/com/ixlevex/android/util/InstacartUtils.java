/*
 * Builds ACTION_VIEW intents that open Instacart's partner recipe page with parallel ingredients[]
 * and quantities[] query parameters. One overload reads shopping-list items, and the other reads
 * the recipe's ingredient lines, scaled to a serving count. Both start from
 * getDefaultInstacartBuilder. The recipe overload also records an analytics click event each time
 * it builds an intent.
 */
package com.ixlevex.android.util;

import android.content.Intent;
import android.net.Uri;
import androidx.annotation.NonNull;

import com.ixlevex.android.analytics.MixpanelAnalyticsHelper;
import com.ixlevex.android.model.IngredientLines;
import com.ixlevex.android.model.Recipe;
import com.ixlevex.android.model.ShoppingListItem;

import java.util.List;

public class InstacartUtils {

    /**
     * selectedItemList and each item's unit must be non-null. Each item adds one ingredient and
     * quantity pair in list order. The quantity is printed as a float, so 2 with "cups" becomes
     * "2.0 cups". An empty unit or "(none)" leaves just "2.0".
     */
    public static Intent createInstacartIntent(List<ShoppingListItem> selectedItemList) {

        Uri.Builder uriBuilder = getDefaultInstacartBuilder();

        for (ShoppingListItem item : selectedItemList) {
            uriBuilder.appendQueryParameter("ingredients[]", item.getDescription());
            uriBuilder.appendQueryParameter("quantities[]", item.getQuantityNumber().floatValue() + (!item.getUnit().isEmpty() && !item.getUnit().equalsIgnoreCase("(none)") ? " " + item.getUnit() : ""));
        }

        Uri intentUri = uriBuilder.build();

        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);

        return intent;

    }

    /**
     * The recipe, its source and its serving count must be non-null, because they are read before
     * and after the null check. Only lines marked as in the shopping list are sent.
     */
    public static Intent createInstacartIntent(Recipe recipe, List<IngredientLines> ingredientLines, boolean isImperial, int servings) {

        Uri.Builder uriBuilder = getDefaultInstacartBuilder();

        int yieldNumber = recipe.getNumberOfServings().intValue();
        // Servings of zero or less fall back to the recipe's yield. For example, yield 4 with
        // servings 8 formats amounts scaled from 4 to 8, and servings 0 keeps them unscaled.
        int desiredNumber = (servings > 0) ? servings : yieldNumber;

        if (recipe != null) {

            uriBuilder.appendQueryParameter("title", recipe.getName());

            if (recipe.getSource().getSourceDisplayName() != null) {
                uriBuilder.appendQueryParameter("description", "Recipe by " + recipe.getSource().getSourceDisplayName());
            }
            if (recipe.getResizableImageUrl() != null && !recipe.getResizableImageUrl().isEmpty()) {
                uriBuilder.appendQueryParameter("image_url", recipe.getResizableImageUrl());
            }
            if (recipe.getRecipeUrl() != null && !recipe.getRecipeUrl().isEmpty()) {
                uriBuilder.appendQueryParameter("recipe_url", recipe.getRecipeUrl());
            }

            if (ingredientLines != null && !ingredientLines.isEmpty()) {
                for (IngredientLines ingredientLine : ingredientLines) {
                    if (ingredientLine.isInShoppingList()) {
                        uriBuilder.appendQueryParameter("ingredients[]", ingredientLine.getIngredient());
                        // Both unit systems are formatted and trimmed, and isImperial picks which
                        // one is sent.
                        String imperialText = ingredientLine.getImperialFormattedAmountAndUnit(yieldNumber, desiredNumber).toString().trim();
                        String metricText = ingredientLine.getMetricFormattedAmountAndUnit(yieldNumber, desiredNumber).toString().trim();
                        String text = isImperial ? imperialText : metricText;
                        uriBuilder.appendQueryParameter("quantities[]", text);
                    }
                }
            }
        }

        MixpanelAnalyticsHelper.trackInstacartBuyClickEvent(recipe.getContentId(), recipe.getSource().getSourceDisplayName(), "Instacart");

        Uri intentUri = uriBuilder.build();

        Intent intent = new Intent(Intent.ACTION_VIEW, intentUri);

        return intent;

    }

    /**
     * Returns a fresh builder on each call, so parameters appended by one intent never carry into
     * the next. The base URI uses the http scheme, the store/partner_recipe path and a fixed
     * partner_name parameter.
     */
    @NonNull
    private static Uri.Builder getDefaultInstacartBuilder() {
        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("http")
                .authority("www.instacart.com")
                .appendPath("store")
                .appendPath("partner_recipe")
                .appendQueryParameter("partner_name", "www.ixlevex.com");
        return uriBuilder;
    }

}
