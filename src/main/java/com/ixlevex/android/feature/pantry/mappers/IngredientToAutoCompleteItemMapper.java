/*
 * Turns a list of ingredient search results into autocomplete rows, one per ingredient and in the
 * same order, with the name word-capitalized for display. Each row also gets two flags, looked up
 * in the pantry and shopping-list repositories. It is an RxJava Function, so it can sit in a map
 * step of a stream.
 */
package com.ixlevex.android.feature.pantry.mappers;

import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.feature.search.remote.model.Ingredient;
import com.ixlevex.android.feature.pantry.model.AutoCompleteIngredientModel;
import com.ixlevex.android.util.StringUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class IngredientToAutoCompleteItemMapper
        implements Function<List<Ingredient>, List<AutoCompleteIngredientModel>> {

    private ShoppingItemsRepo shoppingItemsRepo;
    private PantryRepo pantryRepo;

    public IngredientToAutoCompleteItemMapper(ShoppingItemsRepo shoppingItemsRepo, PantryRepo pantryRepo) {
        this.shoppingItemsRepo = shoppingItemsRepo;
        this.pantryRepo = pantryRepo;
    }

    @Override
    public List<AutoCompleteIngredientModel> apply(List<Ingredient> list) {
        List<AutoCompleteIngredientModel> autoCompleteViewModels = new ArrayList<>();
        for (Ingredient ingredient : list) {
            AutoCompleteIngredientModel model = new AutoCompleteIngredientModel(
                    ingredient.getIngredientId(), StringUtils.capitalizeWords(ingredient.getName()));
            // Both lookups use the raw name, not the capitalized display text, so the repositories
            // see the name exactly as the search returned it.
            model.setInPantryList(pantryRepo.isInPantry(ingredient.getName()));
            model.setInShoppingList(shoppingItemsRepo.isInShoppingList(ingredient.getName()));
            autoCompleteViewModels.add(model);
        }
        return autoCompleteViewModels;
    }
}
