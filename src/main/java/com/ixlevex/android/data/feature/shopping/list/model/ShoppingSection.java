/*
 * Holds one section of the shopping list: its label, item count, an optional recipe, and flags for
 * expiring, expired, running-low and purchased state. The recipe and the name are linked: setting
 * a non-null recipe overwrites the name with the recipe's name, so whichever of setRecipe and
 * setName runs last decides the label.
 */
package com.ixlevex.android.data.feature.shopping.list.model;

import com.ixlevex.android.data.feature.recipe.model.Recipe;

public class ShoppingSection {

  public static final String PURCHASED_ITEMS = "Purchased Items";
  public static final String NOT_IN_A_RECIPE = "not in a recipe";

  private Recipe recipe;
  private int size;
  private String name;
  private boolean hasExpiringSoonIngredients;
  private boolean isExpired;
  private boolean isRunningLow;
  private boolean isPurchasedItems;

  public Recipe getRecipe() {
    return recipe;
  }

  public void setRecipe(Recipe recipe) {
    this.recipe = recipe;

    // A null recipe clears the recipe but keeps whatever name was already set.
    if (recipe != null) {
      setName(recipe.getName());
    }
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Returns null whenever no recipe is set, for example after setRecipe(null).
   */
  public String getUrlName() {
    //the recipe id serves as the URL name
    return recipe != null ? recipe.getId() : null;
  }

  public boolean hasExpiringSoonIngredients() {
    return hasExpiringSoonIngredients;
  }

  public void setHasExpiringSoonIngredients(boolean hasExpiringSoonIngredients) {
    this.hasExpiringSoonIngredients = hasExpiringSoonIngredients;
  }

  public boolean isExpired() {
    return isExpired;
  }

  public void setExpired(boolean expired) {
    isExpired = expired;
  }

  public boolean isRunningLow() {
    return isRunningLow;
  }

  public void setRunningLow(boolean runningLow) {
    isRunningLow = runningLow;
  }

  public boolean isPurchasedItems() {
    return isPurchasedItems;
  }

  public void setPurchasedItems(boolean purchasedItems) {
    isPurchasedItems = purchasedItems;
  }
}
