/*
 * Replacement span that draws its text unchanged and adds a coloured line under part of it.
 * getSize reports the plain text width and the paint's font metrics, so layout treats the span
 * like ordinary text. draw then paints the text and, where the span's characters overlap the
 * underline range, paints a line in the span's own colour and thickness, offset by margin below
 * the baseline.
 */
package com.ixlevex.android.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Draws its text with an underline of its own colour and thickness, margin pixels below the
 * baseline. Only the characters from underlineStart to underlineEnd are underlined.
 */
public class ColorUnderlineSpan extends ReplacementSpan {

    private final int color;
    private final int underlineStart;
    private final int underlineEnd;
    private final float thickness;
    private final float margin;

    public ColorUnderlineSpan(int color, int underlineStart, int underlineEnd, float thickness, float margin) {
        this.color = color;
        this.underlineStart = underlineStart;
        this.underlineEnd = underlineEnd;
        this.thickness = thickness;
        this.margin = margin;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Filling fm with the paint's own metrics keeps the line height the same as unspanned
        // text.
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        canvas.drawText(text, start, end, x, y, paint);
        // Clips the underline range to the characters this draw call covers. For example, span
        // 0..10 with underline 4..20 gives 4..10, and a range with no overlap returns after the
        // text is drawn.
        int from = Math.max(start, underlineStart);
        int to = Math.min(end, underlineEnd);
        if (from >= to) {
            return;
        }
        // The line starts at the width of the text before the first underlined character.
        float lineStart = x + paint.measureText(text, start, from);
        float lineEnd = lineStart + paint.measureText(text, from, to);
        // The paint is passed in by the caller, so its colour and stroke width are saved here and
        // put back after the line is drawn.
        int oldColor = paint.getColor();
        float oldStrokeWidth = paint.getStrokeWidth();
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        canvas.drawLine(lineStart, y + margin, lineEnd, y + margin, paint);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldStrokeWidth);
    }
}
