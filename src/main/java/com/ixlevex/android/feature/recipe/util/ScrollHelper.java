/*
 * Animates an integer value from a current position to a target with a decelerating ValueAnimator.
 * The caller's update listener receives the values, and the finish listener marks completion.
 * animateWithVelocity derives a duration from the fling speed, or from distance over the scroll
 * range when there is no speed, and animateTo caps it at 600 ms. When the value is already at the
 * target, no animation runs and the finish listener is called directly.
 */
package com.ixlevex.android.feature.recipe.util;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

public final class ScrollHelper {

	private static final int MAX_OFFSET_ANIMATION_DURATION = 600; // ms
	private final AnimatorListenerAdapter onAnimationFinished;
	private final ValueAnimator offsetAnimator;
	private final int scrollRange;

	public ScrollHelper(final int scrollRange, final ValueAnimator.AnimatorUpdateListener onUpdate, final AnimatorListenerAdapter onAnimationFinished) {
		// Only the magnitude is kept, so a negative range behaves like its positive counterpart.
		this.scrollRange = Math.abs(scrollRange);
		this.onAnimationFinished = onAnimationFinished;
		offsetAnimator = new ValueAnimator();
		offsetAnimator.addUpdateListener(onUpdate);
		offsetAnimator.setInterpolator(new DecelerateInterpolator());
		offsetAnimator.addListener(this.onAnimationFinished);
	}

	public void animateWithVelocity(final int value, final float velocity, final int currentValue) {
		float velocityPixelPerSecond = Math.abs(velocity);
		final int diff = Math.abs(currentValue - value);
		int duration;
		//Calculate velocity and adjust speed
		if (velocityPixelPerSecond > 0) {
			final float velocityRatio = diff / velocityPixelPerSecond;
			//Assumes velocity is pixel/seconds
			duration = Math.round(velocityRatio * (float) 1000) * 3;
		} else {
			// With no velocity, the duration grows with the share of the range covered. Example:
			// 200 of 400 px gives (1 + 0.5) * 150 = 225 ms.
			duration = (int) ((1 + diff / (float) scrollRange) * 150);
		}
		animateTo(value, duration, currentValue);
	}

	public void animateTo(final int endValue, final int duration, final int currentValue) {
		if (currentValue == endValue) {
			cancelAnimator();
			// The finish callback is invoked by hand because no animator run will produce it.
			onAnimationFinished.onAnimationEnd(offsetAnimator);
		} else {
			// The cap applies to both duration paths, so a slow fling never takes longer than
			// MAX_OFFSET_ANIMATION_DURATION.
			offsetAnimator.setDuration(Math.min(duration, MAX_OFFSET_ANIMATION_DURATION));
			offsetAnimator.setIntValues(currentValue, endValue);
			// start() restarts the animator from currentValue even if a previous run is still in
			// progress.
			offsetAnimator.start();
		}

	}

	public void cancelAnimator() {
		if (offsetAnimator.isRunning()) {
			offsetAnimator.cancel();
		}
	}
}
