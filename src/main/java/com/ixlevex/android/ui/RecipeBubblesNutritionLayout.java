/*
 * Shows a recipe's nutrients as a horizontally scrolling row of circular progress bubbles
 * (calories, sodium, fat, carbs, fiber, potassium, plus a view-more bubble), all inflated from one
 * layout in the constructors. initializeNutritionViews cancels any earlier fill animation, clears
 * the displayed flag and, if the view has not been laid out yet, checks on-screen visibility once
 * just before the first draw. Each updateVisibility call then compares on-screen visibility with
 * areNutritionValuesDisplayed. When the row comes into view it starts the fill animation once, and
 * when it leaves it cancels the animation and zeroes every nutrient bubble so the fill can replay.
 * setNutritionBubbleClickListener gives all bubbles one shared click listener and forwards their
 * touches so the inner progress views react too.
 */
package com.ixlevex.android.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.collection.ArrayMap;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.recipe.model.NutritionEstimates;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.feature.recipe.model.mapper.NutritionTextMapper;

@Deprecated
public class RecipeBubblesNutritionLayout extends HorizontalScrollView {

    /**
     * ObjectAnimator finds the target's setter by this name, so it drives
     * CircleProgress.setProgress(int) by reflection; if the name and setter stop matching, the
     * animation breaks at run time, not at compile time.
     */
    private static final String PROPERTY_NAME = "progress";
    private static final float CALORIES_PERCENTAGE_FACTOR = 0.05f;
    /**
     * Fill duration in milliseconds, as ObjectAnimator.setDuration expects.
     */
    private static final int FILL_ANIMATION_DURATION = 1200;
    private CircleProgress mCaloriesCircleProgressView;
    private View mCaloriesCircleContainer;
    private TextView mCaloriesCounterTextView;
    private View mPotassiumCircleContainer;
    private CircleProgress mPotassiumCircleProgressView;
    private TextView mPotGram;
    private TextView mPotassiumCounterTextView;
    private View mFatCircleContainer;
    private CircleProgress mFatCircleProgressView;
    private TextView mFatGram;
    private TextView mFatCounterTextView;
    private View mSodiumCircleContainer;
    private CircleProgress mSodiumCircleProgressView;
    private TextView mSodiumGram;
    private TextView mSodiumCounterTextView;
    private View mViewMore;
    private CircleProgress mViewMoreCircleProgressView;
    private View mCarbsCircleContainer;
    private CircleProgress mCarbsCircleProgressView;
    private TextView mCarbsGram;
    private TextView mCarbsCounterTextView;
    private View mFiberCircleContainer;
    private CircleProgress mFiberCircleProgressView;
    private TextView mFiberGram;
    private TextView mFiberCounterTextView;

    /**
     * A fresh set is created on every initializeNutritionViews call, after the previous one is
     * cancelled.
     */
    private AnimatorSet animatorSet; // animatorSet that is running during the fill animation
    private NutritionTextMapper nutritionTextMapper;

    /**
     * True while the bubbles count as shown; animateLayout sets it and updateVisibility clears it
     * when the row scrolls out, so the fill runs once per entry into view.
     */
    private boolean areNutritionValuesDisplayed;
    /**
     * Reused by each visibility check so getLocalVisibleRect has somewhere to write without
     * allocating a Rect per scroll.
     */
    private final Rect scrollBounds = new Rect();

    public RecipeBubblesNutritionLayout(final Context context) {
        super(context);
        init();
    }

    public RecipeBubblesNutritionLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecipeBubblesNutritionLayout(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecipeBubblesNutritionLayout(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // These default params can be replaced by params assigned when a parent adds this view.
        setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Passing this as root attaches the inflated views directly to the scroll view, and
        // HorizontalScrollView accepts only one direct child, so the layout must have a single
        // root.
        inflate(getContext(), R.layout.view_recipe_nutrition_layout, this);
        setHorizontalScrollBarEnabled(false);

        mCaloriesCircleContainer = findViewById(R.id.calories_circle_container);
        mCaloriesCircleProgressView = findViewById(R.id.calories_circle_progress);
        mCaloriesCounterTextView = findViewById(R.id.calories_counter);

        mSodiumCircleContainer = findViewById(R.id.sodium_circle_container);
        mSodiumCircleProgressView = findViewById(R.id.sodium_circle_progress);
        mSodiumCounterTextView = findViewById(R.id.sodium_percent);
        mSodiumGram = findViewById(R.id.sodium_gram);

        mFatCircleContainer = findViewById(R.id.fat_circle_container);
        mFatCircleProgressView = findViewById(R.id.fat_circle_progress);
        mFatCounterTextView = findViewById(R.id.fat_percent);
        mFatGram = findViewById(R.id.fat_gram);

        mCarbsCircleContainer = findViewById(R.id.carbs_circle_container);
        mCarbsCircleProgressView = findViewById(R.id.carbs_circle_progress);
        mCarbsCounterTextView = findViewById(R.id.carbs_percent);
        mCarbsGram = findViewById(R.id.carbs_gram);

        mFiberCircleContainer = findViewById(R.id.fiber_circle_container);
        mFiberCircleProgressView = findViewById(R.id.fiber_circle_progress);
        mFiberCounterTextView = findViewById(R.id.fiber_percent);
        mFiberGram = findViewById(R.id.fiber_gram);

        mPotassiumCircleContainer = findViewById(R.id.potassium_circle_container);
        mPotassiumCircleProgressView = findViewById(R.id.potassium_circle_progress);
        mPotassiumCounterTextView = findViewById(R.id.potassium_percent);
        mPotGram = findViewById(R.id.pot_gram);

        mViewMore = findViewById(R.id.view_more_circle_container);
        mViewMoreCircleProgressView = findViewById(R.id.view_more_circle_progress);
    }

    /**
     * recipe must not be null, since its nutritionData is read straight away and again inside the
     * pre-draw listener.
     */
    public void initializeNutritionViews(Recipe recipe) {

        setNutritionData(recipe.nutritionData);

        setNutritionAttributes();

        setNutritionBubblesAnimation();
        // Cleared so the next updateVisibility or pre-draw check treats the bubbles as not yet
        // shown and can start the fill.
        areNutritionValuesDisplayed = false;

        // A height of zero or less means layout has not happened, so a visibility check now would
        // mean nothing; the check is deferred to the first pre-draw. If the view is already laid
        // out, nothing happens here and the next updateVisibility decides.
        if (getHeight() <= 0) {
            getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    areNutritionValuesDisplayed = shouldNutritionBubblesBeVisible();
                    if (areNutritionValuesDisplayed) {
                        setNutritionData(recipe.nutritionData);
                        setNutritionBubblesProgress();
                    }
                    // The listener removes itself, so it runs for one frame only; returning false
                    // cancels that frame's draw, and drawing goes ahead on the next one with the
                    // new data.
                    getViewTreeObserver().removeOnPreDrawListener(this);
                    return false;
                }
            });
        }
    }

    private void setNutritionAttributes() {
    }

    /**
     * Cancelling first stops a fill started for earlier data from running on after the set is
     * replaced.
     */
    private void setNutritionBubblesAnimation() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
    }

    private void setNutritionBubblesProgress() {
    }

    private void setNutritionData(ArrayMap<String, NutritionEstimates> nutritionData) {

    }

    /**
     * Each container forwards every touch event to its own progress view, so that view also
     * receives the press. Returning false lets the container go on handling the touch, so its
     * click listener still fires. All seven containers share clickListener, which receives the
     * tapped container as its View argument.
     */
    public void setNutritionBubbleClickListener(OnClickListener clickListener) {
        mCaloriesCircleContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCaloriesCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mCaloriesCircleContainer.setOnClickListener(clickListener);

        mSodiumCircleContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mSodiumCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mSodiumCircleContainer.setOnClickListener(clickListener);

        mFatCircleContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mFatCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mFatCircleContainer.setOnClickListener(clickListener);

        mCarbsCircleContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mCarbsCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mCarbsCircleContainer.setOnClickListener(clickListener);

        mFiberCircleContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mFiberCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mFiberCircleContainer.setOnClickListener(clickListener);

        mPotassiumCircleContainer.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mPotassiumCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mPotassiumCircleContainer.setOnClickListener(clickListener);

        mViewMore.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mViewMoreCircleProgressView.dispatchTouchEvent(motionEvent);
                return false;
            }
        });
        mViewMore.setOnClickListener(clickListener);
    }

    /**
     * Method used to create the animator responsible of the circle percentages fill.
     *
     * @param circlePercentageView circle progress view to animate
     * @param toPercentage         value of the percentage to fill in percents %
     * @return an animator ready for fill animation
     */
    private ObjectAnimator createCirclePercentageAnimator(CircleProgress circlePercentageView, int toPercentage) {
        // Clamps only the top of the range: 150 becomes 100 and 40 stays 40, while negative values
        // pass through unchanged.
        int correctedPercentage = toPercentage > 100 ? 100 : toPercentage;
        // Always animates from 0, so a bubble refills from empty rather than from its current
        // progress.
        ObjectAnimator percentageAnimator = ObjectAnimator.ofInt(circlePercentageView, PROPERTY_NAME, 0, correctedPercentage);
        percentageAnimator.setDuration(FILL_ANIMATION_DURATION);
        // A repeat count of 0 means the fill plays once.
        percentageAnimator.setRepeatCount(0);
        percentageAnimator.setInterpolator(new LinearInterpolator());
        return percentageAnimator;
    }

    /**
     * When the row is visible, animateLayout starts the fill only if it has not been shown yet.
     * When it is hidden and was shown, the flag is cleared, a running set is cancelled and
     * progress is zeroed, so the next appearance plays the fill again.
     */
    public void updateVisibility() {
        if (shouldNutritionBubblesBeVisible()) {
            animateLayout();
        } else {
            if (areNutritionValuesDisplayed) {
                areNutritionValuesDisplayed = false;
                if (animatorSet != null && animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
                // Zeroes the six nutrient bubbles; the view-more bubble is not touched.
                resetProgress();
            }
        }
    }

    private boolean shouldNutritionBubblesBeVisible() {
        // getLocalVisibleRect returns true when some part of this view is visible on screen, and
        // fills scrollBounds with that part.
        return getLocalVisibleRect(scrollBounds);
    }

    private void resetProgress() {
        mCaloriesCircleProgressView.setProgress(0);
        mSodiumCircleProgressView.setProgress(0);
        mFatCircleProgressView.setProgress(0);
        mCarbsCircleProgressView.setProgress(0);
        mFiberCircleProgressView.setProgress(0);
        mPotassiumCircleProgressView.setProgress(0);
    }

    private void animateLayout() {
        if (!areNutritionValuesDisplayed) {
            // isStarted also covers a set waiting on a start delay, so a set that is already under
            // way is not restarted.
            if (animatorSet != null && !animatorSet.isStarted()) {
                animatorSet.start();
            }
            areNutritionValuesDisplayed = true;
        }
    }
}
