/*
 * Moves a view sideways by changing its margins relative to the left and right margins it had when
 * the helper was built. Adding the offset to the left margin and subtracting it from the right
 * keeps their sum, so the view keeps its width. Example: margins 16 and 16 with offset 10 become
 * 26 and 6.
 */
package com.ixlevex.android.feature.recipe.util;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;

public class MovableViewHelper<T extends View> {
	public final T view;
	public final int initialMarginLeft;
	public final int initialMarginRight;

	@SuppressWarnings("WeakerAccess")
	public MovableViewHelper(final T view) {
		this.view = view;
		// The view must already have MarginLayoutParams here, otherwise the cast throws, and later
		// margin changes made elsewhere are not captured.
		final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		initialMarginLeft = marginLayoutParams.leftMargin;
		initialMarginRight = marginLayoutParams.rightMargin;
	}


	@MainThread
	public void updateMarginTranslateLeft(final int marginOffset) {
		final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		//Added to left and removed from right
		layoutParams.leftMargin = initialMarginLeft + marginOffset;
		// A negative offset moves the view left by the same amount.
		layoutParams.rightMargin = initialMarginRight - marginOffset;
		// Setting the params again is what makes the view request a new layout with the changed
		// margins.
		view.setLayoutParams(layoutParams);
	}

}
