/*
 * Switches a view's visibility either at once or through an AlphaAnimation fade. The listener
 * applies the final visibility when the fade ends, so a hidden view stays shown while it fades.
 * visibilityAtEnd remembers the target of the latest fade. A repeated request for the same target
 * is ignored while that fade runs, and a different target starts a new fade that replaces it. The
 * immediate methods clear any animation first, so a running fade cannot later overwrite their
 * result.
 */
package com.ixlevex.android.feature.recipe.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.view.binding.ViewBinding;

public class VisibilityAnimationHandler {
	private final int animationDuration;
	private final View view;

	/**
	 * Holds the target of the latest started fade, or at first the view's visibility at
	 * construction; the immediate methods leave it unchanged.
	 */
	private int visibilityAtEnd;

	private final YLog yLog = YLog.getLogger(this);

	public VisibilityAnimationHandler(final View view, final int animationDuration) {
		this.view = view;
		this.visibilityAtEnd = view.getVisibility();
		this.animationDuration = animationDuration;
	}

	//J-
	//////////////////////////////////////////////////////////////////////////////////////////
	// Methods
	//////////////////////////////////////////////////////////////////////////////////////////
	//J+

	public void setViewInvisibleAnimated() {
		hideViewAnimated(View.INVISIBLE);
	}

	public void setViewGone() {
		hideView(View.GONE);
	}

	public void setViewGoneAnimated() {
		hideViewAnimated(View.GONE);
	}

	public void hideView(final int visibilityAtEnd) {
		cancelCurrentAnimation();
		if (view.getVisibility() != visibilityAtEnd) {
			view.setVisibility(visibilityAtEnd);
		}
	}

	private void cancelCurrentAnimation() {
		view.clearAnimation(); // If there's an animation ongoing, it gets cancelled
	}

	public void hideViewAnimated(final int finalVisibility) {
		yLog.v("hideViewAnimated");
		final boolean isAnimating = isAnimating();
		final int visibility = this.view.getVisibility();
		// && binds before ||, so this acts when a running fade has another target, or when idle
		// and not yet at finalVisibility. Example: fading out to GONE and called again with GONE
		// does nothing, while INVISIBLE starts a new fade.
		if (isAnimating && isNotAnimatingTowards(finalVisibility) || !isAnimating && finalVisibility != visibility) {
			this.visibilityAtEnd = finalVisibility;
			// An idle view that is already hidden, for example INVISIBLE asked to become GONE, is
			// switched directly without a fade.
			if (!isAnimating && (visibility == View.GONE || visibility == View.INVISIBLE)) {
				view.setVisibility(finalVisibility);
			} else {
				// A running fade is replaced by this one, which always starts again from full
				// opacity.
				final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
				alphaAnimation.setDuration(animationDuration);
				alphaAnimation.setAnimationListener(new VisibilityAnimationListener(finalVisibility, view));
				view.startAnimation(alphaAnimation);
			}
		}
	}


	public void showView() {
		yLog.v("showView");
		// Clearing first stops a running fade so the view is shown without finishing it.
		cancelCurrentAnimation();
		ViewBinding.setViewVisibleOrGone(view, true);
	}

	public void showViewAnimated() {
		final boolean isAnimating = isAnimating();
		// The same rule as hideViewAnimated, with VISIBLE as the target.
		if (isAnimating && isNotAnimatingTowards(View.VISIBLE) || !isAnimating && view.getVisibility() != View.VISIBLE) {
			this.visibilityAtEnd = View.VISIBLE;
			final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setDuration(animationDuration);
			alphaAnimation.setAnimationListener(new VisibilityAnimationListener(View.VISIBLE, view));

			/*
			 * Set View.VISIBLE before starting this alpha animation
			 */
			//noinspection WrongConstant
			view.setVisibility(View.VISIBLE); // The animation will be started on this invisible view. Temporary set View.VISIBLE, so the listener get called and set visibilityAtEnd.
			view.startAnimation(alphaAnimation);
		}
	}

	private boolean isAnimating() {
		final Animation animation = view.getAnimation();
		// A null animation means none was started; hasEnded separates a finished animation from a
		// running one.
		return animation != null && !animation.hasEnded();
	}

	private boolean isNotAnimatingTowards(final int visibility) {
		final Animation animation = view.getAnimation();
		// True whenever no fade is live, so with isAnimating true only a different target can make
		// it true.
		return animation == null
				|| animation.hasEnded()
				|| visibility != this.visibilityAtEnd;
	}

	//////////////////////////////////////////////////////////////////////////////////////////
	// VisibilityAnimationListener
	//////////////////////////////////////////////////////////////////////////////////////////

	private static class VisibilityAnimationListener implements Animation.AnimationListener {
		private final int visibilityAtEnd;
		private final View view;

		public VisibilityAnimationListener(final int visibilityAtEnd, final View view) {
			this.visibilityAtEnd = visibilityAtEnd;
			this.view = view;
		}

		@Override
		public void onAnimationStart(final Animation animation) {
			// A fade runs only on a visible view, so the view is made VISIBLE when the fade
			// starts, including for a fade-out.
			view.setVisibility(View.VISIBLE);
		}

		@Override
		public void onAnimationEnd(final Animation animation) {
			// For a fade-out this is where the view finally becomes GONE or INVISIBLE.
			view.setVisibility(visibilityAtEnd);
		}

		@Override
		public void onAnimationRepeat(final Animation animation) {
			//Intended empty
		}
	}
}
