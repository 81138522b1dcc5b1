/*
 * Backs a recipe section header in the shopping list, with bindable fields for image, title,
 * servings, clickability and clear controls. setTitle decides whether this is the catch-all header
 * for items not in a recipe, and that flag drives which controls show and whether a click opens
 * the recipe through openRecipeListener. The header reports itself as expanded, uses its title as
 * id and has view type 2.
 */
package com.ixlevex.android.feature.shopping.list.vm;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.shopping.list.listeners.OpenRecipeListener;

public class ShoppingListRecipeHeaderViewModel implements ShoppingListHeaderViewModel {

    private static final String SHOPPING_LIST_HEADER_NOT_IN_A_RECIPE = "NOT IN A RECIPE";
    public final ObservableField<String> imageUrl = new ObservableField<>();
    public final ObservableBoolean singleSectionNotInRecipe = new ObservableBoolean();
    public final ObservableBoolean clearBtnVisible = new ObservableBoolean();
    public final ObservableBoolean isExpanded = new ObservableBoolean(true);
    public final ObservableBoolean clearImageVisible = new ObservableBoolean();
    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> sectionUrlName = new ObservableField<>();
    public final ObservableBoolean isItemClickable = new ObservableBoolean();
    public final ObservableBoolean isNotInRecipeHeader = new ObservableBoolean();
    public final ObservableField<String> servings = new ObservableField<>();
    public final ObservableBoolean isListEnabled;

    public Recipe recipe;
    public OpenRecipeListener openRecipeListener;

    private int size;

    public ShoppingListRecipeHeaderViewModel(ObservableBoolean isListEnabled) {
        this.isListEnabled = isListEnabled;
    }


    public void onHeaderClick(View v) {
        // Clicks on the catch-all header do nothing; others pass the recipe and clicked view to
        // openRecipeListener, which must be set by then.
        if (!isNotInRecipeHeader.get()) {
            openRecipeListener.changeToRecipe(recipe, v);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.set(title);
        // A title matching "NOT IN A RECIPE" in any letter case marks the catch-all header: it
        // shows the clear button, hides the clear image and is not clickable, while any other
        // title gives the reverse.
        isNotInRecipeHeader.set(SHOPPING_LIST_HEADER_NOT_IN_A_RECIPE.equalsIgnoreCase(title));
        clearBtnVisible.set(isNotInRecipeHeader.get());
        clearImageVisible.set(!isNotInRecipeHeader.get());
        isItemClickable.set(!isNotInRecipeHeader.get());
    }

    @Override
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    @Override
    public Recipe getRecipe() {
        return recipe;
    }

    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
        // A null recipe clears servings to ""; otherwise the serving count is cut to a whole
        // number by intValue, so 4 gives "4".
        servings.set(recipe == null ? "" : Integer.toString(recipe.getNumberOfServings().intValue()));
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public String getId() {
        return title.get();
    }

    @Override
    public boolean isExpanded() {
        // Reports expanded regardless of the isExpanded field.
        return true;
    }

    @Override
    public int getViewType() {
        return 2;
    }

}
