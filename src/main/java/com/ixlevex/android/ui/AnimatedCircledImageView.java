/*
 * Draws the view's bitmap as a circle through a BitmapShader and can run one cycle that slides the
 * image in while fading it up, holds it, then slides it back while fading out. setupAnimation
 * stores offsets and timings, startAnimation arms the state machine, and each onDraw advances it
 * from elapsed uptime and invalidates itself until the cycle ends. The shader's local matrix
 * carries the fitted scale plus the per-frame vertical offset.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AnimatedCircledImageView extends ImageView {
    private static final float SHADER_SCALE_FACTOR = 0.5f;

    /**
     * Cycle: STARTING on startAnimation, RUNNING forward, WAITING for waitingDuration, RUNNING
     * backward, then IDLE.
     */
    private enum AnimationState {
        IDLE,
        STARTING,
        RUNNING,
        WAITING
    }

    private Paint paint;
    private BitmapShader bitmapShader;

    /**
     * Set to -1 after the wait, which flips progress so the reverse pass runs from 1 down to 0.
     */
    private int direction = 1;

    private int animationStartY;
    private int animationEndY;

    private long animationDuration;
    private long waitingDuration;
    private long deltaTime;

    private Matrix shaderLocalMatrix = new Matrix();
    private float computedShaderScale = 1;
    private float computedShaderXOffset = 0;
    private float computedShaderYOffset = 0;

    private int lastCanvasSizeX;
    private int lastCanvasSizeY;

    private AnimationState state = AnimationState.IDLE;

    public AnimatedCircledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AnimatedCircledImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        setupBitmapShader(canvas);
        // Fraction of animationDuration since deltaTime: with 500 ms, 250 ms in gives 0.5. Only
        // the RUNNING branch reads it.
        float progress = (SystemClock.uptimeMillis() - deltaTime) / (float)animationDuration;
        switch (state) {
            case STARTING:
                deltaTime = SystemClock.uptimeMillis();
                state = AnimationState.RUNNING;
                if (isHardwareAccelerated()) {
                    updateShaderTransformation(animationStartY);
                } else {
                    canvas.translate(0, animationStartY);
                }
                break;
            case RUNNING:
                if (direction < 0) {
                    progress = 1 - progress;
                }

                // The forward pass ends at 1 and starts the wait; the reverse pass ends at 0 and
                // stops. Clamping pins the final frame to the exact end offset.
                if (progress >= 1) {
                    deltaTime = SystemClock.uptimeMillis();
                    state = AnimationState.WAITING;
                    progress = 1;
                } else if (progress <= 0) {
                    state = AnimationState.IDLE;
                    progress = 0;
                }

                // With startY 100 and endY 0, progress 0.5 shifts the image 50 px and sets alpha
                // 0.5; progress 1 puts it at its fitted place, fully opaque.
                updateShaderTransformation((1 - progress) * (animationStartY - animationEndY));
                setAlpha(progress);
                break;
            case WAITING:
                if (SystemClock.uptimeMillis() - deltaTime > waitingDuration) {
                    direction = -1;
                    deltaTime = SystemClock.uptimeMillis();
                    state = AnimationState.RUNNING;
                }
            case IDLE:
            default:
        }

        acceleratedOnDraw(canvas);
        // Only timed phases request another frame, so reaching IDLE ends the redraw loop.
        if (state == AnimationState.RUNNING || state == AnimationState.WAITING) {
            invalidate(0, 0, getWidth(), getHeight());
        }
    }

    private void updateShaderTransformation(float yTranslation) {
        shaderLocalMatrix.reset();
        bitmapShader.getLocalMatrix(shaderLocalMatrix);

        shaderLocalMatrix.setScale(computedShaderScale, computedShaderScale);
        shaderLocalMatrix.postTranslate(computedShaderXOffset, computedShaderYOffset + yTranslation);

        bitmapShader.setLocalMatrix(shaderLocalMatrix);
    }

    private void acceleratedOnDraw(Canvas canvas) {
        // The circle has a radius of half the shorter side, is centred at (radius, radius) and is
        // inset 4 px, so on a non-square canvas it sits against the left or top edge.
        int radius = Math.min(canvas.getWidth(), canvas.getHeight()) / 2;

        paint.setShader(bitmapShader);
        canvas.drawCircle(radius, radius, radius - 4.0f, paint);
    }

    private void setupBitmapShader(Canvas canvas) {
        if (bitmapShader == null || lastCanvasSizeX != canvas.getWidth() || lastCanvasSizeY != canvas.getHeight()) {
            lastCanvasSizeX = canvas.getWidth();
            lastCanvasSizeY = canvas.getHeight();

            // Shorter canvas side; the bitmap is scaled so its width is half of it. A 200x300
            // canvas and a 100x80 drawable give scale 1.0 and offsets 50 and 110, centring the
            // bitmap.
            int radius = Math.min(lastCanvasSizeX, lastCanvasSizeY);

            // The drawable must be a BitmapDrawable; any other type fails this cast.
            bitmapShader = new BitmapShader(((BitmapDrawable) getDrawable()).getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

            computedShaderScale = (radius * SHADER_SCALE_FACTOR) / getDrawable().getIntrinsicWidth();

            computedShaderXOffset = (lastCanvasSizeX - getDrawable().getIntrinsicWidth() * computedShaderScale) / 2;
            computedShaderYOffset = (lastCanvasSizeY - getDrawable().getIntrinsicHeight() * computedShaderScale) / 2;
        }
    }

    public void setupAnimation(int startY, int endY, long animationDuration, long waitingDuration) {
        this.animationStartY = startY;
        this.animationEndY = endY;
        // Each cycle plays forward first; the slide offset itself carries the sign of startY - endY.
        this.direction = 1;
        this.animationDuration = animationDuration;
        this.waitingDuration = waitingDuration;
    }

    public void startAnimation() {
        direction = 1;
        state = AnimationState.STARTING;
        invalidate();
    }
}
