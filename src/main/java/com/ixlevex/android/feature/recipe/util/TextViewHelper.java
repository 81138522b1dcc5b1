/*
 * Adds text-size interpolation to ViewHelper for a TextView. setTextSizeRange creates a
 * VariableTextSizeHelper on first use and then only updates its range. getTextSizeHelper returns
 * that stored helper, or a new unstored one fixed at the current size.
 */
package com.ixlevex.android.feature.recipe.util;

import android.widget.TextView;

import androidx.annotation.UiThread;

import javax.annotation.Nullable;

@Deprecated
public class TextViewHelper extends ViewHelper<TextView> {

	@Nullable
	private VariableTextSizeHelper textSizeHelper;

	public TextViewHelper(final TextView textView) {
		super(textView);
	}

	@UiThread
	public void setTextSizeRange(final float startTextSizePX, final float finalTextSizePX) {
		if (textSizeHelper == null) {
			textSizeHelper = new VariableTextSizeHelper(view, startTextSizePX, finalTextSizePX);
		} else {
			textSizeHelper.updateSize(startTextSizePX, finalTextSizePX);
		}
	}

	public VariableTextSizeHelper getTextSizeHelper() {
		if (textSizeHelper != null) {
			return textSizeHelper;
		}
		// This fallback is not stored, so each call creates a new helper; constructing it
		// reapplies the current size unchanged.
		return new VariableTextSizeHelper(view, view.getTextSize(), view.getTextSize());
	}
}
