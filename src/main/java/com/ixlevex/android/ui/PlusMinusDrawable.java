/*
 * Draws a circular background with a plus sign, or a minus sign when checked, and animates between
 * the two. Four endpoints, stored as x,y pairs in mPoints, describe two strokes: points 0 and 1
 * form the horizontal one, and points 2 and 3 form the vertical one, which draw hides in minus
 * mode. The checked state maps to drawable level 0 or 1, and onLevelChange rebuilds the paints
 * with that mode's colors. toggle then animates the points, a 0..1 rotation and both paint colors
 * from their current values through Property objects, whose point setters trigger the redraws.
 * Instances are made only through the nested builder.
 */
package com.ixlevex.android.ui;

import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.Property;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class PlusMinusDrawable extends Drawable {

    private final String TAG = PlusMinusDrawable.class.getSimpleName();

    /**
     * Both paints are replaced, not mutated, on every setupPaints call; the color properties read
     * through these fields, so they always act on whichever paint is current.
     */
    private Paint mBackgroundPaint;
    private Paint mLinePaint;
    /**
     * Four points as x,y pairs: point n keeps x at index 2n and y at index 2n+1. All entries stay
     * zero until onBoundsChange lays out the plus.
     */
    private float[] mPoints = new float[8];
    /**
     * Inner square the sign is drawn in, derived from the drawable bounds in onBoundsChange.
     */
    private final RectF mBounds = new RectF();
    private int mStrokeWidth;
    private int mMinusColor;
    private int mPlusColor;
    /**
     * True when showing minus (checked); it picks the colors setupPaints uses and decides whether
     * draw shows the vertical stroke.
     */
    private boolean mMinusMode;
    /**
     * Runs from 0 to 1 towards minus and back to 0 towards plus; draw turns it into 0 to 180
     * degrees.
     */
    private float mRotation;
    /**
     * Drawable level values for the two modes; any other level leaves the mode as it is.
     */
    private final int UNCHECKED = 0;
    private final int CHECKED = 1;
    private ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int minusBackgroundColor;
    private int plusBackgroundColor;
    private boolean isSolidBackground;

    private static final int[] STATES = new int[]{
        0,1
    };

    /**
     * Collects settings for the private constructor. Any value not set stays 0 or false, so an
     * unset color is fully transparent and an unset stroke width of 0 draws Android's hairline.
     */
    public static class PlusMinusDrawableBuilder {
        private int mStrokeWidth;
        private int mMinusColor;
        private int mPlusColor;
        private int plusBackgroundColor;
        private int minusBackgroundColor;
        private boolean isSolidBackground;

        public PlusMinusDrawableBuilder strokeWidth(int strokeWidth) {
            mStrokeWidth = strokeWidth;
            return this;
        }

        public PlusMinusDrawableBuilder minusColor(int color) {
            mMinusColor = color;
            return this;
        }

        public PlusMinusDrawableBuilder plusColor(int color) {
            mPlusColor = color;
            return this;
        }

        public PlusMinusDrawableBuilder plusBgColor(int color) {
            plusBackgroundColor = color;
            return this;
        }

        public PlusMinusDrawableBuilder minusBgColor(int color) {
            minusBackgroundColor = color;
            return this;
        }

        public PlusMinusDrawableBuilder solidBackground(boolean solidBg) {
            isSolidBackground = solidBg;
            return this;
        }

        public PlusMinusDrawable build() {
            return new PlusMinusDrawable(this);
        }
    }

    /**
     * mMinusMode is still false here, so setupPaints starts with the plus colors.
     */
    private PlusMinusDrawable(PlusMinusDrawableBuilder builder) {
        mStrokeWidth = builder.mStrokeWidth;
        mMinusColor = builder.mMinusColor;
        mPlusColor = builder.mPlusColor;
        minusBackgroundColor = builder.minusBackgroundColor;
        plusBackgroundColor = builder.plusBackgroundColor;
        isSolidBackground = builder.isSolidBackground;
        setupPaints();
        setState(STATES);
    }

    /**
     * Creates fresh paints for the current mode: round-capped stroked lines in the mode's line
     * color, and a background that is filled when solid or stroked at the line width otherwise.
     */
    private void setupPaints() {
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        int color = mMinusMode ? mMinusColor : mPlusColor;
        mLinePaint.setColor(color);
        mLinePaint.setStrokeWidth(mStrokeWidth);
        mLinePaint.setStrokeCap(Paint.Cap.ROUND);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setColor(mMinusMode ? minusBackgroundColor : plusBackgroundColor);
        if (isSolidBackground) {
            mBackgroundPaint.setStyle(Paint.Style.FILL);
        } else {
            mBackgroundPaint.setStyle(Paint.Style.STROKE);
            mBackgroundPaint.setStrokeWidth(mStrokeWidth);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // The rectangle that will contain our plus/minus image is the bounds inset by the padding on each side
        final int padding = bounds.centerX()/7 * 5;
        mBounds.left = bounds.left + padding;
        mBounds.right = bounds.right - padding;
        mBounds.top = bounds.top + padding;
        mBounds.bottom = bounds.bottom - padding;

        // Any bounds change lays the points out as a plus, whatever the current mode.
        setupPlusMode();
    }

    @Override
    protected boolean onLevelChange(int level) {
        // setLevel calls this only when the level actually changes, so the paints are rebuilt once
        // per mode change.
        if (level == UNCHECKED) {
            mMinusMode = false;
        } else if (level == CHECKED) {
            mMinusMode = true;
        }
        setupPaints();
        return true;
    }

    /**
     * Horizontal stroke across the middle from left to right (points 0 and 1), and vertical stroke
     * through the center from top to bottom (points 2 and 3).
     */
    private void setupPlusMode() {
        mPoints[0] = mBounds.left;
        mPoints[1] = mBounds.centerY();
        mPoints[2] = mBounds.right;
        mPoints[3] = mBounds.centerY();

        mPoints[4] = mBounds.centerX();
        mPoints[5] = mBounds.top;
        mPoints[6] = mBounds.centerX();
        mPoints[7] = mBounds.bottom;
    }

    /**
     * Point n sits at array index 2n with its y right after it; point 3 maps to indices 6 and 7.
     */
    private int xPosition(int point) {
        return point * 2;
    }

    private int yPosition(int point) {
        return xPosition(point) + 1;
    }

    private float x(int point) {
        return mPoints[xPosition(point)];
    }

    private float y(int point) {
        return mPoints[yPosition(point)];
    }

    @Override
    public void draw(Canvas canvas) {
        // The radius is the x coordinate of the center. This equals half the full drawable width
        // when the bounds start at 0: with 0..140 the center is 70, so the circle reaches the
        // edges. The outline case subtracts the stroke width so the centered stroke stays inside.
        if (isSolidBackground) {
            canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), mBounds.centerX(), mBackgroundPaint);
        } else {
            canvas.drawCircle(mBounds.centerX(), mBounds.centerY(), mBounds.centerX() - mStrokeWidth, mBackgroundPaint);
        }
        // save and restore keep this rotation from carrying over to the second stroke and to later
        // drawing on the canvas.
        canvas.save();

        // Rotation 0..1 becomes 0..180 degrees around the stroke's own midpoint, so the stroke
        // spins half a turn and ends where it started.
        final float rotation = (mRotation * 180.0f);
        final float rotationAnchorX = (x(0) + x(1)) / 2.0f;
        final float rotationAnchorY = (y(0) + y(1)) / 2.0f;

        canvas.rotate(rotation, rotationAnchorX, rotationAnchorY);
        canvas.drawLine(x(0), y(0), x(1), y(1), mLinePaint);

        canvas.restore();

        // toggle switches the mode before animating. So the vertical stroke vanishes as soon as an
        // animation to minus starts, and on the way back to plus it shows from the first frame
        // while it swings from the horizontal line to vertical.
        if (!mMinusMode) {
            canvas.save();

            final float rotation2 = (mRotation * 180.0f);
            final float rotationAnchorX2 = (x(2) + x(3)) / 2.0f;
            final float rotationAnchorY2 = (y(2) + y(3)) / 2.0f;

            canvas.rotate(rotation2, rotationAnchorX2, rotationAnchorY2);
            canvas.drawLine(x(2), y(2), x(3), y(3), mLinePaint);

            canvas.restore();
        }
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    /**
     * setChecked goes through setLevel, which rebuilds both paints with the target colors. The old
     * colors are copied back onto the new paints so the color animations start from what was on
     * screen instead of jumping. The animation direction follows the mode before the flip.
     */
    public void toggle() {
        final boolean wasMinus = mMinusMode;
        mMinusMode = !mMinusMode;

        final int lineColor = mLinePaint.getColor();
        final int backgroundColor = mBackgroundPaint.getColor();
        setChecked(mMinusMode);
        mLinePaint.setColor(lineColor);
        mBackgroundPaint.setColor(backgroundColor);

        if (wasMinus) {
            animatePlus();
        } else {
            animateMinus();
        }
    }

    public boolean isChecked() {
        return mMinusMode;
    }

    /**
     * mMinusMode is set here directly because setLevel skips onLevelChange when the level is
     * unchanged; in that case the paints are left as they are.
     */
    public void setChecked(boolean checked) {
        mMinusMode = checked;
        if (checked) {
            setLevel(CHECKED);
        } else {
            setLevel(UNCHECKED);
        }
    }

    /**
     * Snaps the points to the plus layout and the rotation to the mode's end value, without
     * animating or requesting a redraw. In minus mode, draw still hides the laid-out vertical
     * stroke, and rotation 1 (180 degrees) looks the same as 0.
     */
    public void resetProperties() {
        setupPlusMode();
        mRotationProperty.set(this, mMinusMode ? 1.0f : 0.0f);
    }

    /**
     * Shared by both animations: 260 ms, slowing down towards the end.
     */
    private static final long ANIMATION_DURATION = 260L;
    private static final Interpolator ANIMATION_INTERPOLATOR = new DecelerateInterpolator();

    /**
     * Apart from rotation, each animator gives only an end value, so its start is read from the
     * current property value; a new animation therefore picks up where the points and colors are
     * now. Points 2 and 3 move onto the horizontal stroke's endpoints, collapsing the plus into
     * one line while rotation runs from 0 to 1.
     */
    public void animateMinus() {
        AnimatorSet setAnimations = new AnimatorSet();
        setAnimations.playTogether(
                ObjectAnimator.ofFloat(this, mPropertyPointAX, mBounds.left),
                ObjectAnimator.ofFloat(this, mPropertyPointAY, mBounds.centerY()),
                ObjectAnimator.ofFloat(this, mPropertyPointBX, mBounds.right),
                ObjectAnimator.ofFloat(this, mPropertyPointBY, mBounds.centerY()),

                ObjectAnimator.ofFloat(this, mPropertyPointCX, mBounds.left),
                ObjectAnimator.ofFloat(this, mPropertyPointCY, mBounds.centerY()),
                ObjectAnimator.ofFloat(this, mPropertyPointDX, mBounds.right),
                ObjectAnimator.ofFloat(this, mPropertyPointDY, mBounds.centerY()),

                ObjectAnimator.ofFloat(this, mRotationProperty, 0.0f, 1.0f),

                ObjectAnimator.ofObject(this, mLineColorProperty, mArgbEvaluator, mMinusColor),
                ObjectAnimator.ofObject(this, mBackgroundColorProperty, mArgbEvaluator, minusBackgroundColor));

        setAnimations.setDuration(ANIMATION_DURATION);
        setAnimations.setInterpolator(ANIMATION_INTERPOLATOR);
        setAnimations.start();
    }

    /**
     * Mirror of animateMinus: points 2 and 3 return to the top and bottom of the vertical stroke,
     * rotation runs back from 1 to 0, and the colors move to the plus ones. Points 0 and 1 are
     * animated to the values they already hold.
     */
    public void animatePlus() {
        AnimatorSet plusAnimations = new AnimatorSet();
        plusAnimations.playTogether(
                ObjectAnimator.ofFloat(this, mPropertyPointAX, mBounds.left),
                ObjectAnimator.ofFloat(this, mPropertyPointAY, mBounds.centerY()),
                ObjectAnimator.ofFloat(this, mPropertyPointBX, mBounds.right),
                ObjectAnimator.ofFloat(this, mPropertyPointBY, mBounds.centerY()),

                ObjectAnimator.ofFloat(this, mPropertyPointCX, mBounds.centerX()),
                ObjectAnimator.ofFloat(this, mPropertyPointCY, mBounds.top),
                ObjectAnimator.ofFloat(this, mPropertyPointDX, mBounds.centerX()),
                ObjectAnimator.ofFloat(this, mPropertyPointDY, mBounds.bottom),

                ObjectAnimator.ofFloat(this, mRotationProperty, 1.0f, 0.0f),

                ObjectAnimator.ofObject(this, mLineColorProperty, mArgbEvaluator, mPlusColor),
                ObjectAnimator.ofObject(this, mBackgroundColorProperty, mArgbEvaluator, plusBackgroundColor));

        plusAnimations.setDuration(ANIMATION_DURATION);
        plusAnimations.setInterpolator(ANIMATION_INTERPOLATOR);
        plusAnimations.start();
    }

    /**
     * One property per coordinate; the A to D properties drive points 0 to 3 and are used by both
     * animation sets above.
     */
    private PointProperty mPropertyPointAX = new XPointProperty(0);
    private PointProperty mPropertyPointAY = new YPointProperty(0);
    private PointProperty mPropertyPointBX = new XPointProperty(1);
    private PointProperty mPropertyPointBY = new YPointProperty(1);

    private PointProperty mPropertyPointCX = new XPointProperty(2);
    private PointProperty mPropertyPointCY = new YPointProperty(2);
    private PointProperty mPropertyPointDX = new XPointProperty(3);
    private PointProperty mPropertyPointDY = new YPointProperty(3);

    /**
     * The color and rotation setters do not invalidate. During an animation, the redraw comes from
     * the point properties animated in the same set, whose setters run on every frame.
     */
    private Property<PlusMinusDrawable, Integer> mBackgroundColorProperty = new Property<PlusMinusDrawable, Integer>(Integer.class, "bg_color") {
        @Override
        public void set(PlusMinusDrawable object, Integer value) {
            object.mBackgroundPaint.setColor(value);
        }

        @Override
        public Integer get(PlusMinusDrawable object) {
            return object.mBackgroundPaint.getColor();
        }
    };

    private Property<PlusMinusDrawable, Integer> mLineColorProperty = new Property<PlusMinusDrawable, Integer>(Integer.class, "line_color") {
        @Override
        public void set(PlusMinusDrawable object, Integer value) {
            object.mLinePaint.setColor(value);
        }

        @Override
        public Integer get(PlusMinusDrawable object) {
            return object.mLinePaint.getColor();
        }
    };

    private Property<PlusMinusDrawable, Float> mRotationProperty = new Property<PlusMinusDrawable, Float>(Float.class, "rotation") {
        @Override
        public void set(PlusMinusDrawable object, Float value) {
            object.mRotation = value;
        }

        @Override
        public Float get(PlusMinusDrawable object) {
            return object.mRotation;
        }
    };

    /**
     * Base for the coordinate properties; it only holds the point index, which also goes into the
     * property name.
     */
    private abstract class PointProperty extends Property<PlusMinusDrawable, Float> {
        protected int mPointIndex;

        private PointProperty(int pointIndex) {
            super(Float.class, "point_" + pointIndex);
            mPointIndex = pointIndex;
        }
    }

    private class XPointProperty extends PointProperty {

        private XPointProperty(int pointIndex) {
            super(pointIndex);
        }

        /**
         * Writes the x entry of its point in the object's array, then invalidates the enclosing
         * drawable so the frame is redrawn.
         */
        @Override
        public void set(PlusMinusDrawable object, Float value) {
            object.mPoints[xPosition(mPointIndex)] = value;
            invalidateSelf();
        }

        @Override
        public Float get(PlusMinusDrawable object) {
            return object.x(mPointIndex);
        }
    }

    private class YPointProperty extends PointProperty {

        private YPointProperty(int pointIndex) {
            super(pointIndex);
        }

        /**
         * Writes the y entry of its point in the object's array, then invalidates the enclosing
         * drawable so the frame is redrawn.
         */
        @Override
        public void set(PlusMinusDrawable object, Float value) {
            object.mPoints[yPosition(mPointIndex)] = value;
            invalidateSelf();
        }

        @Override
        public Float get(PlusMinusDrawable object) {
            return object.y(mPointIndex);
        }
    }
}
