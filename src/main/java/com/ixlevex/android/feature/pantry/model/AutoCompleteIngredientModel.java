package com.ixlevex.android.feature.pantry.model;

/**
 * One suggestion of the add-item auto-complete list: the ingredient and whether it is already in
 * the pantry or on the shopping list.
 */
public class AutoCompleteIngredientModel {

    private final String id;
    private final String name;
    private boolean inPantryList;
    private boolean inShoppingList;

    public AutoCompleteIngredientModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isInPantryList() {
        return inPantryList;
    }

    public void setInPantryList(boolean inPantryList) {
        this.inPantryList = inPantryList;
    }

    public boolean isInShoppingList() {
        return inShoppingList;
    }

    public void setInShoppingList(boolean inShoppingList) {
        this.inShoppingList = inShoppingList;
    }
}
