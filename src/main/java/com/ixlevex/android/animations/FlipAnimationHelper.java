/*
 * Plays a repeating card-flip animation on a GridFlipDraweeView and swaps its image at the
 * half-way point of each flip. startRandomFlip builds a FlipAnimator and attaches a listener. Each
 * time the animation repeats, the listener picks a new random image id for this cell's position.
 * stopRandomFlip only raises finalImageSet. The next half-way frame then resets the view's
 * drawable, and the next repeat clears the animation. The inner animator reads the helper's
 * rotation flags, finalImageSet and randomDrawableId directly, so these fields are shared between
 * the helper and every frame of the animation.
 */
package com.ixlevex.android.animations;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import com.ixlevex.android.ui.fresco.GridFlipDraweeView;
import com.ixlevex.android.util.RandomImageChooser;

public class FlipAnimationHelper {

    private static final int DEFAULT_FLIP_DURATION = 800;
    private static final Interpolator fDefaultInterpolator = new DecelerateInterpolator();
    private static final int FLAG_ROTATION_X = 1;
    private static final int FLAG_ROTATION_Y = 2;
    private static final int FLAG_ROTATION_Z = 4;
    /**
     * Android counts repeats after the first play, so the flip can run up to 101 times unless
     * stopRandomFlip ends it earlier.
     */
    private static final int RANDOM_FLIP_REPEAT_COUNT = 100;

    private boolean mIsRotationReversed;
    private boolean mIsRotationXEnabled;
    private boolean mIsRotationYEnabled;
    private boolean mIsRotationZEnabled;
    private long firstFlipAnimStartOffset;
    private RandomImageChooser randomImageChooser;
    private GridFlipDraweeView view;
    private Context context;
    private int position;
    private FlipAnimator randomFlipAnimation;
    private int randomDrawableId;
    private OnFlipAnimationPlayingListener onFlipAnimationPlayingListener;
    /**
     * Set by stopRandomFlip and read on every frame and every repeat; it is reset to false both
     * when a flip is started and when the animation actually begins.
     */
    private boolean finalImageSet;

    public void setOnFlipAnimationPlayingListener(OnFlipAnimationPlayingListener onFlipAnimationPlayingListener) {
        this.onFlipAnimationPlayingListener = onFlipAnimationPlayingListener;
    }

    public void setFirstFlipAnimStartOffset(long firstFlipAnimStartOffset) {
        this.firstFlipAnimStartOffset = firstFlipAnimStartOffset;
    }


    public FlipAnimationHelper(GridFlipDraweeView view, Context context, int position) {
        randomImageChooser = new RandomImageChooser();
        this.view = view;
        this.context = context;
        this.position = position;
        initFlipAnimationAttrs();
    }


    /**
     * Only X rotation is enabled and the direction is reversed, so the view tips over its
     * horizontal axis with negative angles.
     */
    private void initFlipAnimationAttrs() {
        mIsRotationXEnabled = true;
        mIsRotationYEnabled = false;
        mIsRotationZEnabled = false;
        mIsRotationReversed = true;
    }

    private void generateRandomDrawableId(int position) {
        randomDrawableId = randomImageChooser.getImageId(position);
    }

    public void startRandomFlip() {
        // onAnimationStart clears this flag again, so a stop requested before the start offset has
        // elapsed does not take effect.
        finalImageSet = false;
        randomFlipAnimation = new FlipAnimator();
        randomFlipAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                finalImageSet = false;
                if (onFlipAnimationPlayingListener != null) {
                    onFlipAnimationPlayingListener.onFlipAnimationPlaying();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (onFlipAnimationPlayingListener != null) {
                    onFlipAnimationPlayingListener.onFlipAnimationStop();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // The new id is picked before the stop check, so when finalImageSet is true the
                // animation is cleared and the new random id is never shown.
                generateRandomDrawableId(position);
                if (finalImageSet) {
                    view.clearAnimation();
                }
            }
        });
        randomFlipAnimation.setInterpolator(fDefaultInterpolator);
        randomFlipAnimation.setRepeatCount(RANDOM_FLIP_REPEAT_COUNT);
        randomFlipAnimation.setStartOffset(firstFlipAnimStartOffset);
        // Duration is 800 ms plus a random multiple of 10 from 0 to 90, for example Math.random()
        // 0.37 gives 3, then 30, so 830 ms; the spread keeps neighbouring cells out of step.
        randomFlipAnimation.setDuration((int) (Math.random() * 10) * 10 + DEFAULT_FLIP_DURATION);
        // The first id is picked here because onAnimationRepeat only fires after the first flip
        // has finished.
        generateRandomDrawableId(position);
        view.startAnimation(randomFlipAnimation);

    }

    public void stopRandomFlip() {
        finalImageSet = true;
    }


    public class FlipAnimator extends Animation {

        private Camera camera;

        private float centerX;
        private float centerY;

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            // The Camera is created here, so the framework must call initialize before
            // applyTransformation.
            camera = new Camera();
            // Integer division truncates the centre for odd sizes, for example a width of 101
            // gives 50.
            this.centerX = width / 2;
            this.centerY = height / 2;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            // interpolatedTime runs from 0 to 1, which maps to 0 to PI radians and 0 to 180
            // degrees.
            double rotationAngle = interpolatedTime * Math.PI;
            float degrees = (float) (180.0 * rotationAngle / Math.PI);
            if (mIsRotationReversed)
                degrees = -degrees;
            // From half-way on, the angle is shifted by 180 so the second half unwinds back to 0
            // and the new image is not shown upside down. With reversed rotation, 0.75 gives -135
            // + 180 = 45, and 1.0 gives 0.
            if (interpolatedTime >= 0.5f) {
                if (mIsRotationReversed)
                    degrees += 180.f;
                else
                    degrees -= 180.f;
                // This swap runs on every frame past half-way, not just once; setDrawable receives
                // the same id each time.
                if (finalImageSet) {
                    view.resetDrawableId();
                } else view.setDrawable(randomDrawableId);
            }

            Matrix matrix = transformation.getMatrix();

            // save and restore put the camera back to its starting state, so each frame's rotation
            // is not added to the previous one.
            camera.save();
            // The depth offset follows sin of the angle, so it is 0 at both ends and reaches 150
            // at mid-flip.
            camera.translate(0.0f, 0.0f, (float) (150.0 * Math.sin(rotationAngle)));

            camera.rotateX(mIsRotationXEnabled ? degrees : 0.0f);
            camera.rotateY(mIsRotationYEnabled ? degrees : 0.0f);
            camera.rotateZ(mIsRotationZEnabled ? degrees : 0.0f);
            camera.getMatrix(matrix);
            camera.restore();

            // Translating before and after the camera matrix moves the pivot from the top-left
            // corner to the view's centre.
            matrix.preTranslate(-centerX, -centerY);
            matrix.postTranslate(centerX, centerY);
        }
    }

    public interface OnFlipAnimationPlayingListener {
        void onFlipAnimationPlaying();

        void onFlipAnimationStop();
    }
}
