/*
 * Wraps a view and lazily creates per-view helpers: a MovableViewHelper for margin shifts and a
 * VisibilityAnimationHandler for fades. The handler's duration comes from the two-argument
 * constructor, setDefaultAnimationDuration, or the 300 ms default on first access.
 */
package com.ixlevex.android.feature.recipe.util;

import android.view.View;

import androidx.annotation.Nullable;

@Deprecated
public class ViewHelper<T extends View> {
	private static final int DEFAULT_ANIMATION_DURATION = 300;
	public final T view;

	private VisibilityAnimationHandler visibilityAnimationHandler;
	@Nullable
	private MovableViewHelper<T> moveViewHelper;

	@SuppressWarnings("WeakerAccess")
	public ViewHelper(final T view) {
		this.view = view;
	}

	@SuppressWarnings("WeakerAccess")
	public ViewHelper(final T view, final int defaultAnimationDuration) {
		this.view = view;
		visibilityAnimationHandler = new VisibilityAnimationHandler(view, defaultAnimationDuration);
	}

	/**
	 * Created on first call, so the margins it treats as initial are the ones the view has at that
	 * moment.
	 */
	public MovableViewHelper<T> getMoveHelper() {
		if (this.moveViewHelper == null) {
			this.moveViewHelper = new MovableViewHelper<>(view);
		}
		return this.moveViewHelper;
	}

	// region Method
	//J-
	//////////////////////////////////////////////////////////////////////////////////////////
	// Visibility methods
	//////////////////////////////////////////////////////////////////////////////////////////
	//J+

	public void setDefaultAnimationDuration(final int defaultAnimationDuration) {
		// Replacing the handler discards the old one, and the new one takes the view's current
		// visibility as its target.
		visibilityAnimationHandler = new VisibilityAnimationHandler(view, defaultAnimationDuration);
	}


	@SuppressWarnings("UnusedReturnValue")
	public VisibilityAnimationHandler getVisibilityAnimationHandler() {
		if (this.visibilityAnimationHandler == null) {
			// Reached only when the one-argument constructor was used and no duration was set.
			this.visibilityAnimationHandler = new VisibilityAnimationHandler(view, DEFAULT_ANIMATION_DURATION);
		}
		return this.visibilityAnimationHandler;
	}
	// endregion
}
