/*
 * Draws a light grey ring with a coloured arc over it. The arc's sweep is the progress percentage
 * of a full turn, beginning at startingDegree. Both setters store their value and invalidate, and
 * onDraw recomputes the oval from the current size on every pass.
 */
package com.ixlevex.android.feature.onboarding.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the starting degree as progress goes from 0 to 100.
 */
public class OnboardingCircleProgressView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private int startingDegree;

    public OnboardingCircleProgressView(Context context) {
        this(context, null);
    }

    public OnboardingCircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 3 dp in pixels; at density 2.0 it is 6 px.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0xE1, 0x6A, 0x1F));
    }

    public void setProgress(float progress) {
        // Progress is clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view. With a 6 px stroke in a 100 px view, the bounds run from 3 to 97.
        float inset = progressPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // The sweep is progress / 100 of 360 degrees, so 25 gives 90. Android measures angles
        // clockwise from three o'clock, and useCenter false draws only the stroked arc, not a
        // wedge.
        canvas.drawArc(bounds, startingDegree, progress * 360f / 100f, false, progressPaint);
    }
}
