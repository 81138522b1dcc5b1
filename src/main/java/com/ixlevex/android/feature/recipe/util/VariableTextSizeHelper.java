/*
 * Tracks a start size, the difference to the final size and the last fraction, and writes the
 * interpolated pixel size on every update.
 */
package com.ixlevex.android.feature.recipe.util;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.core.math.MathUtils;

/***
 * Updates TextView's text Size by interpolating between a start and end text size
 */
@UiThread
public class VariableTextSizeHelper {
	private final TextView textView;
	/**
	 * fraction starts at 1, so a new helper immediately shows the final size.
	 */
	private float startTextSize, textSizeDifference, fraction = 1f;

	public VariableTextSizeHelper(final TextView textView, final float startTextSizePX, final float finalTextSizePX) {
		this.textView = textView;
		startTextSize = startTextSizePX;
		textSizeDifference = finalTextSizePX - startTextSize;
		final float newFraction = 1f;
		updateSize(newFraction);
	}

	public void updateSize(final float startTextSizePX, final float finalTextSizePX) {
		startTextSize = startTextSizePX;
		textSizeDifference = finalTextSizePX - startTextSize;
		// Changing the range keeps the current fraction, so the text jumps to the same relative
		// point of the new range.
		updateSize(this.fraction);
	}


	public void updateSize(final float fraction) {
		// Only the magnitude is used and it is clamped to 0..1. Example: start 20 px, final 40 px
		// and fraction -0.5 give 0.5 and 30 px, while 1.7 gives 40 px.
		this.fraction = MathUtils.clamp(Math.abs(fraction), 0f, 1f);
		final float textSize = this.startTextSize + (textSizeDifference * this.fraction);
		textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	}
}
