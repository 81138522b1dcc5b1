/*
 * Drives a CoordinatorLayout child from the app bar's scroll state. The child's bottom margin
 * tracks the app bar's absolute vertical offset, and the child is visible only while the app bar's
 * height is MATCH_PARENT. The behaviour depends on any AppBarLayout and on any view the horizontal
 * drag helper accepts. Each dependency change refreshes the cached offset and visibility first and
 * then goes to the helper. Each layout pass stores the child, tells the helper, and reapplies the
 * cached values.
 */
package com.ixlevex.android.feature.recipe.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.feature.recipe.util.RecipeHorizontalDragHelper;
import com.ixlevex.android.view.binding.ViewBinding;

public class RecipeImageBehaviour extends CoordinatorLayout.Behavior<View> {

    private final RecipeHorizontalDragHelper horizontalDragHelper = new RecipeHorizontalDragHelper();
    private View view;
    /**
     * Absolute app bar offset from the last change; it becomes the child's bottom margin.
     */
    private int appBarOffset;
    private boolean isVisible;

    public RecipeImageBehaviour() {
    }

    public RecipeImageBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout || horizontalDragHelper.layoutDependsOn(dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        checkAppBarOffsetChanges(dependency);
        horizontalDragHelper.onDependentViewChanged(dependency);
        // False because the child is not moved here; margin changes go through setLayoutParams
        // instead.
        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        super.onDependentViewRemoved(parent, child, dependency);
        checkAppBarOffsetChanges(dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Lets CoordinatorLayout lay out the child normally first; returning true tells it the
        // child is already placed.
        parent.onLayoutChild(child, layoutDirection);
        this.view = child;
        horizontalDragHelper.onChildLaidOut(child);
        updateOffset();
        return true;
    }

    private void updateOffset() {
        if (this.view != null) {
            final ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) view.getLayoutParams();

            // The params are reassigned only on a real change, so repeated scroll events with the
            // same offset do not request a new layout.
            if (lp.bottomMargin != appBarOffset) {
                lp.bottomMargin = appBarOffset;
                view.setLayoutParams(lp);
            }
        }
        ViewBinding.setViewVisibleOrGone(view, isVisible);
    }

    private void checkAppBarOffsetChanges(View dependency) {
        // Dependencies from the drag helper may have no AppBarLayout.Behavior, and the instanceof
        // check skips them. For example, an offset of -120 becomes appBarOffset 120 and a bottom
        // margin of 120.
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) dependency.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            int offset = Math.abs(((AppBarLayout.Behavior) behavior).getTopAndBottomOffset());
            boolean visible = dependency.getLayoutParams().height == CoordinatorLayout.LayoutParams.MATCH_PARENT;
            // Updates only when the offset or visibility actually changed.
            if (offset != appBarOffset || visible != isVisible) {
                appBarOffset = offset;
                isVisible = visible;
                updateOffset();
            }
        }
    }

}
