package com.ixlevex.android.model;

/**
 * A disliked ingredient filter, edited as a custom string. The ingredient's text is its id, its
 * shown name and the value sent to search.
 */
public class DislikedIngredient extends Filter {

    public DislikedIngredient(String ingredient) {
        super(FilterUiControlType.FilterUiControl_CustomString);
        setId(ingredient);
        setName(ingredient);
        setSearchValue(ingredient);
    }

}
