package com.ixlevex.android.feature.recipe.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.feature.recipe.util.RecipeHorizontalDragHelper;

/**
 * Keeps the recipe details scroll view below the app bar and scrolls it with the app bar. Like the
 * header image, it starts after the tablet side list and follows the app bar's horizontal drag.
 */
public class RecipeScrollViewBehaviour extends AppBarLayout.ScrollingViewBehavior {

    private final RecipeHorizontalDragHelper horizontalDragHelper = new RecipeHorizontalDragHelper();

    public RecipeScrollViewBehaviour() {
    }

    public RecipeScrollViewBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency) || horizontalDragHelper.layoutDependsOn(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        horizontalDragHelper.onDependentViewChanged(dependency);
        return super.onDependentViewChanged(parent, child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        horizontalDragHelper.onChildLaidOut(child);
        return handled;
    }
}
