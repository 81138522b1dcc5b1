/*
 * Draws a light grey full ring and, over it, an orange arc whose sweep follows the stored
 * progress. setProgress clamps each value and invalidates, so every animator step leads to one
 * onDraw.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills clockwise from the top with the progress (0 to 100). ObjectAnimator sets
 * "progress" through setProgress(int).
 */
public class CircleProgress extends View {

    private static final int MAX = 100;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgress(Context context) {
        this(context, null);
    }

    public CircleProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4 dp in pixels, so 8 px at density 2.0; both paints share it, so the arc
        // lies exactly over the ring.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.rgb(0xE8, 0x6A, 0x33));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamps into 0..MAX, so 130 becomes 100 and -5 becomes 0, and the sweep never passes a
        // full circle.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insets the oval by half the stroke so the whole stroke stays inside the view's top-left
        // square of side min(width, height).
        float half = ringPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(half, half, size - half, size - half);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        // Start angle -90 is twelve o'clock; progress 25 gives a sweep of 360 * 25 / 100 = 90
        // degrees.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
    }
}
