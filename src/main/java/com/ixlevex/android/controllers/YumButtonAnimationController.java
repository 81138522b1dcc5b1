package com.ixlevex.android.controllers;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.ui.AnimatedCircledImageView;

//Drives a button that can cycle between yummed and not-yummed states, and animate that transition.
public class YumButtonAnimationController {
    //Animation constants
    private static final int BIG_CIRCLE_ANIMATION_DURATION = 1000;
    /**
     * The count fade starts after BIG_CIRCLE_ANIMATION_DURATION + WAITING_DURATION = 1000 + 2000 =
     * 3000 ms and lasts 500 ms.
     */
    public static final int CHECKMARK_ANIMATION_DURATION = 500;
    public static final int FADE_IN_DURATION = 200;
    public static final int WAITING_DURATION = 2000;

    private boolean isYummed;
    private ViewGroup buttonContainer;
    private CheckBox yumCheckbox;
    private ImageView yumImageView;
    private ImageView yumSmallCircleView;
    private TextView yumCountView;
    private AnimatedCircledImageView yumCheckedView;
    private TransitionDrawable whiteToOrangeTransitionDrawable;
    private TransitionDrawable orangeToWhiteTransitionDrawable;
    private TransitionDrawable imageTransitionDrawable;
    private TransitionDrawable countTransitionDrawable;
    private AnimationListener animationListener;
    private Recipe recipe;
    private AnimationSet animationInProgress;
    private int orangeCircleResourceId = R.drawable.orange_circle;
    private int whiteCircleResourceId = R.drawable.white_circle;
    private int orangeTextResourceId = R.drawable.big_yum_icon_orange;
    private int whiteTextResourceId = R.drawable.big_yum_icon;

    /**
     * init() runs before the animation starts and onAnimationStart() when the rotation begins.
     * onAnimationEnd() gets the current recipe once, and then the listener is dropped.
     */
    public interface AnimationListener {
        void init();
        default void onAnimationStart() {};
        void onAnimationEnd(Recipe clickedRecipe);
    }

    private void setAnimationListener(AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Must be called before setRecipe or setYummedState, which use these views and drawables. The
     * views are found first because buildTransitionDrawable reads the container and yumImageView.
     */
    public void setButtonContainer(ViewGroup buttonContainer) {
        this.buttonContainer = buttonContainer;

        this.yumCheckbox = buttonContainer.findViewById(R.id.yum_checkbox);
        this.yumImageView = buttonContainer.findViewById(R.id.yum_big_circle);
        this.yumSmallCircleView = buttonContainer.findViewById(R.id.yum_small_circle);
        this.yumCheckedView = buttonContainer.findViewById(R.id.yum_checked);
        this.yumCountView = buttonContainer.findViewById(R.id.yum_count);
        this.whiteToOrangeTransitionDrawable = buildTransitionDrawable(whiteCircleResourceId, orangeCircleResourceId);
        this.orangeToWhiteTransitionDrawable = buildTransitionDrawable(orangeCircleResourceId, whiteCircleResourceId);
    }

    public void setRecipe(Recipe r) {
        // Refreshes when there was no previous recipe or the new one is not equal to it.
        boolean toUpdate = !(this.recipe != null && this.recipe.equals(r));

        this.recipe = r;

        //The view needs to be refreshed if the recipe has changed
        if (toUpdate) {
            // A null listener applies the state at once, with no animation.
            updateYummedState(null);
        }
    }

    /**
     * Update the state of the Yum button.
     * If a listener is defined, an animation is started
     * @param listener AnimationListener
     */
    public void updateYummedState(AnimationListener listener) {
        final boolean recipeIsYummed = isRecipeYummed();

        //Update the view only when the state has changed.
        if (recipeIsYummed != isYummed) {
            if (listener == null) {
                setYummedState(recipeIsYummed);
            } else {
                // Passes the state now shown, so the animation toggles from it to the opposite
                // state, which is the recipe's state.
                performYumUnyumAnim(isYummed, listener);
            }
        }
    }

    private boolean isRecipeYummed() {
        // A recipe with null collections counts as not yummed.
        return this.recipe != null && this.recipe.getCollections() != null && this.recipe.isInCollection("all-yums");
    }

    /**
     * Defines the current state of the Yum state (yummed or not yummed).
     * This also updates the colors of the button elements
     */
    public void setYummedState(boolean isYummed) {
        // Stops any running rotation and fades before the drawables are reset under them.
        cancelAnimationInProgress();

        this.isYummed = isYummed;

        if (this.yumCheckbox != null) {
            this.yumCheckbox.setChecked(isYummed);
        }

        updateColorsForImageAndText();

        // Reset so each transition shows its first layer, the current look, with no partial fade
        // left over.
        whiteToOrangeTransitionDrawable.resetTransition();
        orangeToWhiteTransitionDrawable.resetTransition();

        // Yummed shows a white circle behind the orange icon, and an orange count background with
        // white text. Not yummed is the reverse. Each drawable's second layer is the look after a
        // toggle.
        if (isYummed) {
            imageTransitionDrawable = whiteToOrangeTransitionDrawable;
            countTransitionDrawable = orangeToWhiteTransitionDrawable;
        } else {
            imageTransitionDrawable = orangeToWhiteTransitionDrawable;
            countTransitionDrawable = whiteToOrangeTransitionDrawable;
        }

        int padding_bottom = yumImageView.getPaddingBottom();
        int padding_top = yumImageView.getPaddingTop();
        int padding_left = yumImageView.getPaddingLeft();
        int padding_right = yumImageView.getPaddingRight();

        //Set the starting color
        yumImageView.setBackgroundDrawable(imageTransitionDrawable);
        if (yumCountView != null) {
            yumCountView.setBackgroundDrawable(countTransitionDrawable);
        }

        //Restore the padding that setting the background may have changed
        yumImageView.setPadding(padding_left, padding_top, padding_right, padding_bottom);
    }

    private void cancelAnimationInProgress() {
        yumImageView.clearAnimation();
        if (yumSmallCircleView != null) {
            yumSmallCircleView.clearAnimation();
        }
        if (yumCheckedView != null) {
            yumCheckedView.clearAnimation();
        }
        if (yumCountView != null) {
            yumCountView.clearAnimation();
        }
        if (animationInProgress != null) {
            animationInProgress.cancel();
        }
    }

    /**
     * Builds a cross-fading transition between two drawable resources
     * @param colorFrom drawable resource shown first
     * @param colorTo drawable resource shown last
     * @return TransitionDrawable
     */
    private TransitionDrawable buildTransitionDrawable(int colorFrom, int colorTo) {
        Drawable[] drawables = new Drawable[2];
        drawables[0] = buttonContainer.getContext().getResources().getDrawable(colorFrom);
        drawables[1] = buttonContainer.getContext().getResources().getDrawable(colorTo);

        // Both layers copy the bounds of the current image drawable. When there is none, the
        // default bounds are kept.
        Drawable source = yumImageView.getDrawable();
        if (source != null) {
            drawables[0].setBounds(source.getBounds());
            drawables[1].setBounds(source.getBounds());
        }

        TransitionDrawable transition = new TransitionDrawable(drawables);
        // The first layer fades out while the second fades in, instead of being drawn over it.
        transition.setCrossFadeEnabled(true);

        return transition;
    }

    /**
     * Toggle Yummed state from true to false and vice versa
     */
    private void toggleYummedState() {
        // Flipped first, so everything below uses the new state. This relies on setYummedState
        // having set the transition drawables for the old state.
        isYummed = !isYummed;

        if (this.yumCheckbox != null) {
            this.yumCheckbox.setChecked(isYummed);
        }

        imageTransitionDrawable.startTransition(BIG_CIRCLE_ANIMATION_DURATION);
        countTransitionDrawable.startTransition(BIG_CIRCLE_ANIMATION_DURATION);

        animationInProgress = new AnimationSet(true);

        final YumButtonRotateAnimation imageRotate;
        // A full turn around the center, clockwise when yumming and counterclockwise when
        // unyumming.
        imageRotate = new YumButtonRotateAnimation(0, isYummed ? 360 : -360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //Add animation listener
        Animation.AnimationListener imageAnimationListener = new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animationListener != null) {
                    animationListener.onAnimationStart();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // If the halfway cue point never fired, the colors are updated here so the icon
                // and text still match the new state.
                if (!imageRotate.listenerTriggered) {
                    updateColorsForImageAndText();
                }
                if (animationListener != null) {
                    animationListener.onAnimationEnd(recipe);

                    // Called only once per animation, then cleared.
                    animationListener = null;
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {}
        };

        imageRotate.setAnimationListener(imageAnimationListener);
        imageRotate.setDuration(BIG_CIRCLE_ANIMATION_DURATION);

        AlphaAnimation smallCircleFade = new AlphaAnimation(0, 1);
        smallCircleFade.setStartOffset(0);

        if (isYummed) {
            smallCircleFade.setDuration(FADE_IN_DURATION);
        } else {
            // Zero duration when unyumming, so the small circle appears at once.
            smallCircleFade.setDuration(0);
        }

        // This fade is applied to the count view.
        AlphaAnimation checkedFade = new AlphaAnimation(0, 1);
        if (isYummed) {
            checkedFade.setDuration(CHECKMARK_ANIMATION_DURATION);
            checkedFade.setStartOffset(BIG_CIRCLE_ANIMATION_DURATION + WAITING_DURATION);
        } else {
            checkedFade.setDuration(0);
            checkedFade.setStartOffset(0);
        }

        animationInProgress.addAnimation(imageRotate);
        imageRotate.setFillEnabled(true);
        imageRotate.setFillAfter(true); // keep the rotated state of the animation

        animationInProgress.addAnimation(smallCircleFade);
        animationInProgress.addAnimation(checkedFade);

        // Icon and text colors switch at 0.5 of the rotation, which is 500 of 1000 ms, partway
        // through the spin.
        imageRotate.setCuePointListener(this::updateColorsForImageAndText, 0.5f);

        yumImageView.startAnimation(imageRotate);
        if (yumSmallCircleView != null) {
            yumSmallCircleView.startAnimation(smallCircleFade);
        }
        if (yumCheckedView != null) {
            if (isYummed) {
                yumCheckedView.setVisibility(View.VISIBLE);
                yumCheckedView.setupAnimation(60, 0, CHECKMARK_ANIMATION_DURATION, WAITING_DURATION);
                yumCheckedView.startAnimation();
            } else {
                // No checkmark is shown when not yummed.
                yumCheckedView.setVisibility(View.INVISIBLE);
            }
        }
        if (yumCountView != null) {
            yumCountView.startAnimation(checkedFade);
        }

        animationInProgress.start();
    }

    /**
     * Set the color of the button elements depending on the state of the yum button
     * It has to handle two cases:
     *  - yummed
     *  - not yummed
     */
    private void updateColorsForImageAndText() {
        if (isYummed) {
            if (yumCountView != null) {
                yumCountView.setTextColor(Color.WHITE);
                yumCountView.invalidate();
            }
            yumImageView.setImageResource(orangeTextResourceId);
        } else {
            if (yumCountView != null) {
                yumCountView.setTextColor(ContextCompat.getColor(yumCountView.getContext(), R.color.dark_gray_fifty_one_percent));
                yumCountView.invalidate();
            }
            yumImageView.setImageResource(whiteTextResourceId);
        }
    }

    public boolean isYummed() {
        return isYummed;
    }

    /**
     * Forcefully stop any animation in progress
     */
    public void endAnimation() {
        this.cancelAnimationInProgress();
    }

    /**
     * Handle Yum/Unyum process on a recipe
     * @param isRecipeYummed state of the button before the animation
     * @param listener listener notified about the animation
     */
    private void performYumUnyumAnim(boolean isRecipeYummed, AnimationListener listener) {
        // Forcefully set the states of the button before the animation is performed
        setYummedState(isRecipeYummed);
        // Initialize the listener before the animation
        listener.init();
        // Set the listener
        setAnimationListener(listener);
        // Animate to the opposite state
        toggleYummedState();
    }

    /**
     * Handle Yum process on a recipe
     * @param listener listener notified about the animation
     */
    public void performYumAnim(AnimationListener listener) {
        // Always starts from not yummed, whatever is shown now, and animates to yummed.
        performYumUnyumAnim(false, listener);
    }

    /**
     * Handle Unyum process on a recipe
     * @param listener listener notified about the animation
     */
    public void performUnyumAnim(AnimationListener listener) {
        // Always starts from yummed, whatever is shown now, and animates to not yummed.
        performYumUnyumAnim(true, listener);
    }

    /**
     * The use of this class is made in order to create an animation with a listener on a specific time percent reached.
     */
    private static class YumButtonRotateAnimation extends RotateAnimation {
        private CuePointListener listener;
        private float timePercent;
        // stays true until a cue point listener is set, so nothing is triggered without one
        private boolean listenerTriggered = true;

        public interface CuePointListener {
            void onCuePointReached();
        }

        private YumButtonRotateAnimation(float fromDegrees, float toDegrees, int pivotXType, float pivotXValue, int pivotYType, float pivotYValue) {
            super(fromDegrees, toDegrees, pivotXType, pivotXValue, pivotYType, pivotYValue);
        }

        public void setCuePointListener(CuePointListener listener, float timePercent) {
            this.listener = listener;
            this.timePercent = timePercent;
            // Arms the cue point. It fires only once for this animation instance, and each toggle
            // creates a new instance.
            listenerTriggered = false;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
            // interpolatedTime runs from 0 to 1 after the interpolator. The cue fires on the first
            // frame at or past timePercent.
            if (interpolatedTime >= timePercent && !listenerTriggered) {
                if (listener != null) {
                    listener.onCuePointReached();
                }
                // Set even without a listener, so the cue can never fire twice.
                listenerTriggered = true;
            }
        }
    }
}
