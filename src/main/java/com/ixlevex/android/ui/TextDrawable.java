/*
 * Draws a single line of text as a drawable whose bounds follow the measured text. Setting the
 * text or size re-measures, resets the bounds to the intrinsic size and asks for a redraw, while a
 * colour change only redraws.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * A drawable that draws one line of text, sized to the text (used as a compound drawable).
 */
public class TextDrawable extends Drawable {

    private final Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect textBounds = new Rect();
    private CharSequence text = "";

    public TextDrawable(Context context, Typeface typeface) {
        this.context = context;
        paint.setTypeface(typeface);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    public void setText(CharSequence text) {
        // Null becomes an empty string, so measuring and drawing never work on null.
        this.text = text == null ? "" : text;
        measure();
    }

    /** Size in scaled pixels. */
    public void setTextSize(float size) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTextSize(int unit, float size) {
        // applyDimension turns the given unit into pixels with the display metrics, e.g. 14 sp at
        // a scaled density of 2 gives 28 px.
        paint.setTextSize(TypedValue.applyDimension(unit, size, context.getResources().getDisplayMetrics()));
        measure();
    }

    public void setTextColor(int color) {
        paint.setColor(color);
        invalidateSelf();
    }

    private void measure() {
        paint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        // Bounds are reset to the origin plus the intrinsic size, so any bounds a host set earlier
        // are replaced.
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) Math.ceil(paint.measureText(text.toString()));
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Ascent is negative, so descent minus ascent is the full line height.
        return fm.descent - fm.ascent;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        // The baseline sits minus-ascent below the top, so the tallest glyphs start at the top
        // edge of the bounds.
        canvas.drawText(text.toString(), b.left, b.top - paint.getFontMetricsInt().ascent, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
