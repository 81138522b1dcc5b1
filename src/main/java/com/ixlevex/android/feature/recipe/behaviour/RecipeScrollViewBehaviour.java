package com.ixlevex.android.feature.recipe.behaviour;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Keeps the recipe details scroll view below the app bar and scrolls it with the app bar.
 */
public class RecipeScrollViewBehaviour extends AppBarLayout.ScrollingViewBehavior {

    public RecipeScrollViewBehaviour() {
    }

    public RecipeScrollViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
