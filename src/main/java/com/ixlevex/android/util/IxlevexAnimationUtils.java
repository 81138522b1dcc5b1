package com.ixlevex.android.util;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.ixlevex.android.adapters.ColorAnimator;

public class IxlevexAnimationUtils {

	/**
	 * Shared by every call. Duration and offset set for one view also apply to any other view
	 * still running the same instance.
	 */
	private static Animation in;

	public static void fadeOut(Context context, View viewToAnimate, int duration, int offset) {
		// A null context leaves the view untouched, visibility included.
		if (context == null)
			return;
		// prepare the animation, one for each call so views fading at the same time keep their own timing
		Animation out = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
		out.setDuration(duration);
		out.setStartOffset(offset); // set starting point for smooth start
		viewToAnimate.startAnimation(out);
		// Visibility is set immediately, so the view stays hidden after the fade ends.
		viewToAnimate.setVisibility(View.INVISIBLE);
	}

	public static void fadeIn(Context context, View viewToAnimate, int duration, int offset) {
		if (context == null)
			return;
		// prepare the animation
		if (in == null || !in.isInitialized()) {
			in = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
		}
		in.setDuration(duration);
		in.setStartOffset(offset); // set starting point for smooth start
		viewToAnimate.startAnimation(in);
		// Visibility is set immediately, so the view stays shown after the fade ends.
		viewToAnimate.setVisibility(View.VISIBLE);
	}

	/**
	 * animate background color from the original already set color to a new color and back
	 * 
	 * @param view - View of the textview, linearLayout (or any kind of view with background)
	 * @param toColor - color to flash to
	 * @param duration - animation duration
	 */
	public static ValueAnimator animateColorFlash(View view, int toColor, int duration) {
		// Not started here; the caller must call start(). Repeat count 1 with REVERSE plays there
		// and back, taking 2 × duration in total.
		ValueAnimator colorAnim = ColorAnimator.ofBackgroundColor(view, toColor);
		colorAnim.setDuration(duration);
		colorAnim.setRepeatCount(1);
		colorAnim.setRepeatMode(ValueAnimator.REVERSE);
		return colorAnim;
	}

	public static Animator getTextColorToggleAnimator(final TextView view, final int initialColor, int finalColor,
			int duration) {
		ObjectAnimator textColorAnimator = ObjectAnimator
				.ofInt(view, "textColor", new int[] { initialColor, finalColor });
		textColorAnimator.setDuration(duration);
		// Without ArgbEvaluator the packed int would be interpolated numerically, passing through
		// unrelated colors.
		textColorAnimator.setEvaluator(new ArgbEvaluator());
		// Plays to finalColor and back to initialColor, taking 2 × duration. The animator is
		// returned unstarted.
		textColorAnimator.setRepeatCount(1);
		textColorAnimator.setRepeatMode(ValueAnimator.REVERSE);

		return textColorAnimator;
	}

	public enum FadeType {
		NONE, FADE_IN, FADE_OUT
	}

}
