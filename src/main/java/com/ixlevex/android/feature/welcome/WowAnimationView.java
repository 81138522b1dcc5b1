/*
 * Plays a five-phase intro animation of eight icons around the view's centre. The icons fly out
 * from the centre, orbit 270 degrees, and are highlighted one by one while a dot loader grows
 * beside each. They then orbit another 180 degrees, swing out and collapse back to the centre.
 * init builds the bitmaps, paints and five ValueAnimators once, and startAnim chains the animators
 * in an AnimatorSet. Each animator's update listener writes currentState and its progress field
 * and then invalidates; onDraw reads only those fields to choose how to draw.
 */
package com.ixlevex.android.feature.welcome;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;

import java.util.ArrayList;
import java.util.List;

public class WowAnimationView extends View {

    /**
     * Callback for the end of the whole sequence; it is not called after cancelAnim, because the
     * cancel handler drops the listener first.
     */
    public interface WowAnimationListener {
        void onWowAnimationFinished();
    }

    /**
     * Drawing phase read by onDraw; startAnim sets INITIAL, and each later value is set by the
     * matching animator's update listener, so a phase begins on that animator's first frame.
     */
    private enum State {
        INITIAL,
        ICONS_APPEAR,
        ICONS_270_DEGREES,
        ICONS_SCALE,
        ICONS_180_DEGREES,
        ICONS_DISAPPEAR
    }

    private List<Bitmap> icons;
    private int iconSize;
    /**
     * Pivot for per-icon rotation and scaling, and the offset that centres a bitmap on its orbit
     * point.
     */
    private int iconHalfSize;

    // icons animation values
    private int showValAnimator;
    /**
     * Degrees 0..270 added to every icon's base angle during the first orbit.
     */
    private int rotate270ValAnimator;

    //scale animation values
    private int scaleValAnimator;
    private ValueAnimator animatorRotate270;

    //rotate180 animation values
    private int rotate180ValAnimator;
    private ValueAnimator animatorRotate180;

    //disappear animation values
    private int disappearAngleValAnimator;
    /**
     * Orbit radius as a percentage: it goes from 100 up to 110, then down to 0.
     */
    private int disappearPercentValAnimator;
    private ValueAnimator animatorDisappear;

    // bullet point change color animation values
    private ArgbEvaluator argbEvaluator;
    /**
     * Fixed tints for scale-phase icons already passed (teal) and not yet reached (black);
     * SRC_ATOP colours only the icon's opaque pixels.
     */
    private PorterDuffColorFilter tealColorFilter;
    private PorterDuffColorFilter blackColorFilter;

    // bullet point appear animation values
    private int nbCircles = 4;

    private Paint paint;
    private Paint orangePaint;

    /**
     * Reused for every icon; each setRotate call replaces the previous contents, so no transform
     * carries over between icons.
     */
    private Matrix matrix = new Matrix();

    private State currentState;
    private AnimatorSet animatorSet;

    // sizes
    private int circleSize;

    private WowAnimationListener listener;
    private ValueAnimator animatorShow;
    private ValueAnimator animatorScale;

    public WowAnimationView(Context context) {
        super(context);
        init();
    }

    public WowAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WowAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor and builds resources and animators once, so repeated startAnim
     * calls reuse them.
     */
    private void init() {

        argbEvaluator = new ArgbEvaluator();
        blackColorFilter = new PorterDuffColorFilter(
            ContextCompat.getColor(getContext(), R.color.black), PorterDuff.Mode.SRC_ATOP);
        tealColorFilter = new PorterDuffColorFilter(ContextCompat.getColor(getContext(), R.color.teal),
            PorterDuff.Mode.SRC_ATOP);

        icons = new ArrayList<Bitmap>();

        iconSize = (int) getResources().getDimension(R.dimen.wow_icon_size);
        iconHalfSize = iconSize / 2;

        // List order fixes each icon's slot: index i sits at base angle i*45, and the scale phase
        // highlights from index 2 onward because rank is (index+6)%8.
        icons.add(Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.wow_calender),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.wow_clock),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.wow_cog),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.wow_graph),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.wow_location),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(
            BitmapFactory.decodeResource(getResources(), R.drawable.wow_message),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.wow_profile),
            iconSize, iconSize, true));
        icons.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.wow_weather),
            iconSize, iconSize, true));

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        orangePaint = new Paint();
        orangePaint.setStyle(Paint.Style.FILL);
        orangePaint.setColor(getResources().getColor(R.color.orange));

        circleSize = (int) getResources().getDimension(R.dimen.wow_bullet_point_size);

        // All five animators must exist before startAnim hands them to playSequentially.
        initShowAnimation();
        initRotate270Animation();
        initScaleAnimation();
        initRotate180Animation();
        initDisappearAnimation();
    }

    /**
     * Plays the animators back to back for 2000+1000+4000+1000+1000 = 9000 ms; each call builds a
     * new AnimatorSet, but the animators themselves are shared.
     */
    public void startAnim() {
        currentState = State.INITIAL;
        animatorSet = new AnimatorSet();

        animatorSet.playSequentially(animatorShow, animatorRotate270, animatorScale, animatorRotate180,
            animatorDisappear);
        animatorSet.start();

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                if (listener != null) {
                    listener.onWowAnimationFinished();
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Animator.cancel calls onAnimationEnd after onAnimationCancel, so clearing the
                // listener here keeps a cancelled run from reporting completion; it stays null
                // until setWowAnimationListener is called again.
                listener = null;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    public void setWowAnimationListener(WowAnimationListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing before the first startAnim.
     */
    public void cancelAnim() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int posY = getMeasuredHeight() / 2;
        int posX = getMeasuredWidth() / 2;

        // Orbit radius. A 1000x1600 view gives posX 500, posY 800 and radius 500 - iconSize; a
        // 1600x1000 view gives 500 - iconSize as well.
        int finalPosition = (posX < posY ? posX : posY) - iconSize;

        // Nothing is drawn until startAnim sets a phase.
        if (currentState == null) {
            return;
        }
        switch (currentState) {
            case INITIAL:
                for (Bitmap icon : icons) {
                    // Before the first show frame, every bitmap is drawn with its top-left corner
                    // at the centre, stacked on one another.
                    canvas.drawBitmap(icon, posX, posY, paint);
                }
                break;
            case ICONS_APPEAR:
                int index = 0;
                for (Bitmap icon : icons) {
                    // Alpha and distance both follow showValAnimator: at 50 an icon has alpha 127
                    // and sits finalPosition/2 from the centre.
                    paint.setAlpha(255 * showValAnimator / 100);
                    canvas.save();
                    // The canvas turns -index*45 about the centre while the matrix turns the
                    // bitmap +index*45 about its own centre; the two cancel, so icons stay upright
                    // while spaced 45 degrees apart.
                    canvas.rotate(-index * 45, posX, posY);
                    matrix.setRotate(index * 45, iconHalfSize, iconHalfSize);
                    matrix.postTranslate(posX - iconHalfSize, posY - finalPosition * showValAnimator / 100);
                    canvas.drawBitmap(icon, matrix, paint);
                    canvas.restore();
                    index++;
                }
                break;
            case ICONS_270_DEGREES:
                index = 0;
                for (Bitmap icon : icons) {
                    paint.setAlpha(255);
                    canvas.save();
                    // At 270 each icon rests at index*45+270, the angle where the scale phase
                    // picks up.
                    canvas.rotate(-(index * 45 + rotate270ValAnimator), posX, posY);
                    matrix.setRotate(index * 45 + rotate270ValAnimator, iconHalfSize, iconHalfSize);
                    matrix.postTranslate(posX - iconHalfSize, posY - finalPosition);
                    canvas.drawBitmap(icon, matrix, paint);
                    canvas.restore();
                    index++;
                }
                break;
            case ICONS_SCALE:
                // The value 0..799 splits into eight 100-unit steps: 350 gives activeIndex 3,
                // smoothActiveIndex 2 and percentage 0.5.
                int activeIndex = scaleValAnimator / 100;
                int smoothActiveIndex = scaleValAnimator / 100 - 1;
                float percentage = (scaleValAnimator % 100) / 100f;
                index = 0;
                for (Bitmap icon : icons) {

                    // Rank in the highlight order: index 2 is rank 0, index 7 is rank 5, index 0
                    // is rank 6 and index 1 is rank 7.
                    int smoothIndex = (index + 6) % 8;
                    // In the second half of the last step, the growing branch is skipped and the
                    // icon with smoothIndex 7 takes the shrinking branch.
                    boolean animateLast = activeIndex == icons.size() - 1 && percentage > 0.5;

                    canvas.save();
                    canvas.rotate(-(270 + index * 45), posX, posY);
                    matrix.setRotate(270 + index * 45, iconHalfSize, iconHalfSize);
                    // The active rank grows from 1x to 1.5x and blends black into teal while its
                    // dots appear; at percentage 0.5 it is 1.25x.
                    if (smoothIndex == activeIndex && !animateLast) {
                        matrix.postScale(1 + 0.5f * percentage, 1 + 0.5f * percentage, iconHalfSize, iconHalfSize);
                        paint.setColorFilter(new PorterDuffColorFilter(
                            (int) argbEvaluator.evaluate(percentage,
                                ContextCompat.getColor(getContext(), R.color.black),
                                ContextCompat.getColor(getContext(), R.color.teal)),
                            PorterDuff.Mode.SRC_ATOP));

                        // The loader sits 2*iconSize from the icon's orbit point toward the centre
                        // along its spoke; 400*percentage at 0.5 gives 200, which draws two full
                        // dots.
                        drawLoader(canvas, posX, posY - finalPosition + 2 * iconSize, true, (int) (400 * percentage),
                            0);
                    } else if (smoothIndex == smoothActiveIndex || (animateLast && smoothIndex == icons.size() - 1)) {
                        matrix.postScale(1 + (1 - percentage) * 0.5f, 1 + (1 - percentage) * 0.5f, iconHalfSize,
                            iconHalfSize);
                        drawLoader(canvas, posX, posY - finalPosition + 2 * iconSize, false, 0,
                            (int) (400 - 400 * percentage));
                    }
                    // Ranks already passed draw teal and ranks not yet reached draw black.
                    if (smoothIndex < activeIndex) {
                        paint.setColorFilter(tealColorFilter);
                    } else if (smoothIndex > activeIndex) {
                        paint.setColorFilter(blackColorFilter);
                    }
                    // The translation comes after the scale, so scaling pivots on the bitmap's own
                    // centre.
                    matrix.postTranslate(posX - iconHalfSize, posY - finalPosition);
                    canvas.drawBitmap(icon, matrix, paint);
                    canvas.restore();
                    index++;
                }
                break;
            case ICONS_180_DEGREES:
                index = 0;
                for (Bitmap icon : icons) {
                    canvas.save();
                    // At 180 the angle is index*45+450, which equals index*45+90, the disappear
                    // phase's starting angle.
                    canvas.rotate(-(index * 45 + 270 + rotate180ValAnimator), posX, posY);
                    matrix.setRotate(index * 45 + 270 + rotate180ValAnimator, iconHalfSize, iconHalfSize);
                    matrix.postTranslate(posX - iconHalfSize, posY - finalPosition);
                    canvas.drawBitmap(icon, matrix, paint);
                    canvas.restore();
                    index++;
                }
                break;
            case ICONS_DISAPPEAR:
                index = 0;
                for (Bitmap icon : icons) {
                    canvas.save();
                    canvas.rotate(-(index * 45 + 90 + disappearAngleValAnimator), posX, posY);
                    matrix.setRotate(index * 45 + 90 + disappearAngleValAnimator, iconHalfSize, iconHalfSize);
                    // Icons first push 10% past the orbit, then fall into the centre while turning
                    // a further 90 degrees.
                    matrix.postTranslate(posX - iconHalfSize, posY - finalPosition * disappearPercentValAnimator / 100f);
                    canvas.drawBitmap(icon, matrix, paint);
                    canvas.restore();
                    index++;
                }
                break;
        }
    }

    /**
     * Draws nbCircles dots in a line below (posX, posY) in the current canvas frame. In the first
     * state, the hundreds of activeIndex count full dots and the remainder is the next dot's
     * percent: 250 draws dots 0 and 1 full and dot 2 at half radius with alpha 127. In the other
     * state smoothIndex counts down from 400: dots before prevIndex are hidden, prevIndex is
     * partial and later dots are full.
     */
    private void drawLoader(Canvas canvas, int posX, int posY, boolean firstState, int activeIndex, int smoothIndex) {
        // Holds the radius; dot i is centred (4i+1) radii down, so the first dot touches posY and
        // dots are two diameters apart.
        int cirDia = (int) (circleSize / 2f);

        int percentage = activeIndex % 100;
        activeIndex = activeIndex / 100;

        if (firstState) {
            for (int i = 0; i < nbCircles; i++) {
                orangePaint.setAlpha(255);
                if (i < activeIndex) {
                    canvas.drawCircle(posX, posY + (i * 4 + 1) * cirDia, cirDia, orangePaint);
                } else if (i == activeIndex) {
                    orangePaint.setAlpha(255 * percentage / 100);
                    canvas.drawCircle(posX, posY + (i * 4 + 1) * cirDia, cirDia * percentage / 100f, orangePaint);
                }
            }
        } else {
            // An input of 400 gives prevIndex -1, so all dots are drawn full; 250 gives prevIndex
            // 1 at half size, with dots 2 and 3 full.
            int prevIndex = (nbCircles - 1) - smoothIndex / 100;
            percentage = smoothIndex % 100;

            for (int i = 0; i < nbCircles; i++) {
                if (i == prevIndex) {
                    orangePaint.setAlpha(255 * percentage / 100);
                    canvas.drawCircle(posX, posY + (i * 4 + 1) * cirDia, cirDia * percentage / 100f, orangePaint);
                } else if (i > prevIndex) {
                    orangePaint.setAlpha(255);
                    canvas.drawCircle(posX, posY + (i * 4 + 1) * cirDia, cirDia, orangePaint);
                }
            }
        }
    }

    //region ANIMATIONS

    private void initShowAnimation() {
        // A linear 0..100 over 2000 ms drives both alpha and outward distance.
        animatorShow = ValueAnimator.ofInt(0, 100).setDuration(2000);
        animatorShow.setInterpolator(new LinearInterpolator());
        animatorShow.addUpdateListener(
            animator -> {
                currentState = State.ICONS_APPEAR;
                showValAnimator = ((Integer) animator.getAnimatedValue());
                invalidate();
            });
    }

    private void initRotate270Animation() {
        animatorRotate270 = ValueAnimator.ofInt(0, 270).setDuration(1000);
        animatorRotate270.setInterpolator(new LinearInterpolator());
        animatorRotate270.addUpdateListener(
            animator -> {
                currentState = State.ICONS_270_DEGREES;
                rotate270ValAnimator = ((Integer) animator.getAnimatedValue());
                invalidate();
            });
    }

    private void initScaleAnimation() {
        // Ends at 799 rather than 800 so activeIndex stays within 0..7, the range of ranks; 4000
        // ms gives each icon 500 ms.
        animatorScale = ValueAnimator.ofInt(0, 800 - 1).setDuration(4000);
        animatorScale.setInterpolator(new LinearInterpolator());
        animatorScale.addUpdateListener(
            animator -> {
                currentState = State.ICONS_SCALE;
                scaleValAnimator = ((Integer) animator.getAnimatedValue());
                invalidate();
            });
    }

    private void initRotate180Animation() {
        animatorRotate180 = ValueAnimator.ofInt(0, 180).setDuration(1000);
        animatorRotate180.setInterpolator(new LinearInterpolator());
        animatorRotate180.addUpdateListener(
            animator -> {
                currentState = State.ICONS_180_DEGREES;
                rotate180ValAnimator = ((Integer) animator.getAnimatedValue());
                invalidate();
            });
    }

    private void initDisappearAnimation() {
        // Three evenly spaced keyframes: percent reaches 110 at 500 ms and then falls to 0, while
        // angle rises linearly from 0 to 90.
        PropertyValuesHolder dropPVH = PropertyValuesHolder.ofInt("percent", 100, 110, 0);
        PropertyValuesHolder rotatePVH = PropertyValuesHolder.ofInt("angle", 0, 90);
        animatorDisappear =
            ValueAnimator.ofPropertyValuesHolder(rotatePVH, dropPVH).setDuration(1000);
        animatorDisappear.setInterpolator(new LinearInterpolator());
        animatorDisappear.addUpdateListener(
            animator -> {
                currentState = State.ICONS_DISAPPEAR;
                // Values are read by the names given to the holders.
                disappearPercentValAnimator = ((Integer) animator.getAnimatedValue("percent"));
                disappearAngleValAnimator = ((Integer) animator.getAnimatedValue("angle"));
                invalidate();
            });
    }
    //endregion
}
