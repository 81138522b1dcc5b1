package com.ixlevex.android.data.feature.recipe.model;

/**
 * A content description given as an object; only its text is read (ContentDto.getDescription).
 */
public class RecipeDescription {
    private String text;

    public String getText() {
        return text;
    }
}
