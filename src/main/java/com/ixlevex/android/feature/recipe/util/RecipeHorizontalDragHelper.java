/*
 * Positions one child of a CoordinatorLayout using two dependencies, for a behavior to delegate
 * to. From the AppBarLayout's behavior it takes a horizontal drag offset; from the side list
 * container it takes a width that becomes the child's left margin. Each change is stored and
 * applied only when it differs from the last value. onChildLaidOut records the child and its
 * laid-out left edge, and the drag is applied relative to that left edge. Values that arrive
 * before the first layout are kept and applied once the child is known.
 */
package com.ixlevex.android.feature.recipe.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevex.android.R;

public class RecipeHorizontalDragHelper {

	private View view;
	private int baseHorizontalOffset;
	private int horizontalDrag;
	private int initialLeft;

	public boolean layoutDependsOn(final View dependency) {
		return dependency instanceof AppBarLayout || dependency.getId() == R.id.recipe_side_list_container;
	}

	public void onDependentViewChanged(final View dependency) {
		final CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) dependency.getLayoutParams();

		final CoordinatorLayout.Behavior behavior = layoutParams.getBehavior();
		if (behavior instanceof AppBarLayout.Behavior) {
			offsetChildAsNeeded((AppBarLayout.Behavior) behavior);
		} else if (dependency.getId() == R.id.recipe_side_list_container) {
			updateStartOffset(dependency);
		}
	}

	private void offsetChildAsNeeded(final AppBarLayout.Behavior ablBehavior) {
		final int horizontalDragOffset = ablBehavior.getLeftAndRightOffset();
		// Comparing with the stored drag skips work when the app bar moved without any horizontal
		// change.
		if (horizontalDragOffset != horizontalDrag) {
			horizontalDrag = horizontalDragOffset;
			updateOffset();
		}
	}

	private void updateStartOffset(final View dependency) {
		final int width = dependency.getWidth();
		// Uses the side list's current width, so it must be called after that view has been
		// measured and laid out.
		if (width != baseHorizontalOffset) {
			baseHorizontalOffset = width;
			updateOffset();
		}
	}

	public void onChildLaidOut(final View child) {
		view = child;
		// initialLeft is the reference position; any offset already applied after layout is
		// measured against it.
		initialLeft = child.getLeft();
		updateOffset();
	}

	private void updateOffset() {
		if (view != null) {
			int totalOffset = horizontalDrag;
			// Subtracts the offset already applied. Example: initialLeft 0, current left 5 and
			// drag 20 give 20 - 5 = 15, which brings the left edge to 20.
			totalOffset -= view.getLeft() - initialLeft;

			if (totalOffset != 0) {
				ViewCompat.offsetLeftAndRight(view, totalOffset);
			}
			final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
			// The margin is written only when it changes, because setLayoutParams requests another
			// layout pass.
			if (layoutParams.leftMargin != baseHorizontalOffset) {
				layoutParams.leftMargin = baseHorizontalOffset;
				view.setLayoutParams(layoutParams);
			}
		}
	}
}
