/*
 * Keeps a child shifted horizontally so its left edge sits at its laid-out left plus the app bar's
 * current right coordinate. Each layout records the fresh left edge, and each app bar change
 * stores the new right value. Both then call updateOffset, which moves the view by the difference
 * between the wanted shift and the shift already applied.
 */
package com.ixlevex.android.feature.recipe.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class RightShadowBehaviour extends CoordinatorLayout.Behavior<View> {

    private View view;
    private int initialLeft;
    /**
     * Last app bar right coordinate, used as the wanted horizontal shift.
     */
    private int horizontalDrag;

    public RightShadowBehaviour() {
    }

    public RightShadowBehaviour(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            offsetChildAsNeeded(dependency);
        }
        return false;
    }

    private void offsetChildAsNeeded(View abl) {
        int right = abl.getRight();
        if (right != horizontalDrag) {
            horizontalDrag = right;
            updateOffset();
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        this.view = child;
        // Layout places the child back at its unshifted left, so this baseline is retaken and the
        // shift reapplied.
        initialLeft = child.getLeft();
        updateOffset();
        return true;
    }

    private void updateOffset() {
        if (this.view != null) {
            // For example, with initialLeft 0 and an app bar right of 300, the offset is 300; if
            // right then drops to 250 with the view at 300, the offset is -50.
            int offset = horizontalDrag - (view.getLeft() - initialLeft);
            if (offset != 0) {
                ViewCompat.offsetLeftAndRight(view, offset);
            }
        }
    }

}
