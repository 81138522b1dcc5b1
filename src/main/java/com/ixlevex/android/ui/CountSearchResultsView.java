/*
 * Shows a panel with the total search-result count and the active filter count. When the animated
 * attribute is set, the panel takes turns with a close x label. A small state machine drives this:
 * state holds the current phase, desiredState holds a request that arrived mid-animation, and a
 * Handler posts a delayed runnable that slides the panel out after five seconds.
 * setTotalSearchCount and setFiltersCount restart the cycle when the view is animated and visible.
 * showInfoPanel and unlockInfoPanel pin or release the panel, and setVisibility and
 * onDetachedFromWindow drop pending timers. Clicks on the filters label go to an optional
 * OnFiltersStatusClickListener.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.util.LayoutUtils;
import com.ixlevex.android.util.StringUtils;

/**
 * Custom view to display filter count status.
 * It displays the number of total search results, the number of filters that a user selected, plus a close button.
 * The panel can be configured to animate while sliding in/out as well as fading in/out the close x button.
 * An optional OnClickListener can be set on the filters count label.
 * The layout attributes this view accepts are animated, hasCloseButton and orientation (1 selects the vertical layout).
 */
public class CountSearchResultsView extends RelativeLayout {
    private static final String TAG = "CountSearchResultsView";
    /**
     * Each scheduleShowCloseButton call restarts this delay from zero, so updates arriving every
     * few seconds keep the panel showing.
     */
    private static final long SHOW_INFO_TIMEOUT = 5000; //slide out panel after this timeout
    /**
     * Also used as the slide-out duration, so both slides last one second.
     */
    private static final long SLIDE_IN_DURATION = 1000;
    private static final long FADE_OUT_DURATION = 500;
    /**
     * 500 * 4 / 10 = 200 ms, so each fade of the x label runs from 200 ms to 700 ms and finishes
     * before the 1000 ms slide does.
     */
    private static final long FADE_OUT_OFFSET = FADE_OUT_DURATION * 4 / 10;

    /**
     * Mirrors the last value passed to setVisibility and starts false, so showInfoPanel before the
     * view is made visible takes the immediate, non-animated path.
     */
    private boolean isVisible = false;
    private ViewGroup countResultSubSection;
    private View whiteXLabel;
    private TextView filtersLabel;
    private TextView totalSearchCount;
    private TextView filtersCount;
    private TextView totalSearchCountLabel;
    private TextView filtersCountLabel;
    private Animation fadeInFadeOut;
    private Animation fadeOut;
    private LayoutAnimationController animationController;
    private RelativeLayout baseLayout;
    private OnFiltersStatusClickListener filtersClickListener;

    /**
     * The usual cycle is NONE -> ANIMATING_SHOW_INFO -> INFO_DISPLAYED -> (timer)
     * ANIMATING_SHOW_BUTTON -> BUTTON_DISPLAYED, then back to ANIMATING_SHOW_INFO on the next
     * update; INFO_DISPLAYED_LOCKED is a parked phase that no timer leaves.
     */
    private enum State {
        NONE,
        ANIMATING_SHOW_INFO,
        INFO_DISPLAYED,
        INFO_DISPLAYED_LOCKED,
        ANIMATING_SHOW_BUTTON,
        BUTTON_DISPLAYED
    }

    private State state = State.NONE;
    /**
     * Request recorded while an animation runs: INFO_DISPLAYED asks the slide-out end to slide
     * back in once, INFO_DISPLAYED_LOCKED does that and also makes the slide-in end park in the
     * locked phase; null means no request.
     */
    private State desiredState = null;

    /**
     * Recreated on every slide; stopAndClearAnimations cancels whichever pair belongs to the
     * current animating state.
     */
    AlphaAnimation fadeOutAnimation;
    AlphaAnimation fadeInAnimation;
    TranslateAnimation slideInAnimation;
    TranslateAnimation slideOutAnimation;

    /**
     * Created only when isAnimated is true, which is why every use below is guarded by isAnimated.
     */
    private Handler messageHandler;

    boolean hasCloseButton = false;
    boolean isAnimated = false;

    /**
     * Listener for count filters label clicks
     */
    public interface OnFiltersStatusClickListener {

        /**
         * The clicks that might happen on the filters count label
         * @param filtersStatus reference to the filters count label
         */
        void onClick(View filtersStatus);
    }
    /**
     * returns the custom listener for filters count label clicks
     * @return custom listener
     */
    public OnFiltersStatusClickListener getFiltersClickListener() {
        return filtersClickListener;
    }

    public void setFiltersClickListener(OnFiltersStatusClickListener filtersClickListener) {
        this.filtersClickListener = filtersClickListener;
    }

    /**
     * Shows the info panel and optionally if shouldBeLocked is true show does not animate out
     * @param shouldBeLocked     if true then the panel is locked otherwise is unlocked
     */
    public void showInfoPanel(boolean shouldBeLocked) {
        //drop any previously scheduled messages for hiding
        if (isAnimated) {
            // A null token removes every pending callback, so an older slide-out timer cannot fire
            // after this call.
            messageHandler.removeCallbacksAndMessages(null);
        }

        // While not visible the panel is put straight into its resting layout: panel shown, x
        // hidden, and attached animations detached so a previous slide's filled end position is
        // not kept.
        if (!isVisible) {
            countResultSubSection.setVisibility(View.VISIBLE);
            countResultSubSection.setAnimation(null);
            whiteXLabel.setVisibility(View.INVISIBLE);
            whiteXLabel.setAnimation(null);

            //this will reschedule another message for sliding out the panel
            if (shouldBeLocked) {
                state = State.INFO_DISPLAYED_LOCKED;
            } else {
                state = State.INFO_DISPLAYED;
                scheduleShowCloseButton();
            }
            return;
        }

        // On a visible view any earlier lock request is replaced; passing false sets it to null,
        // and the animated path then acts on the current state.
        desiredState = shouldBeLocked ? State.INFO_DISPLAYED_LOCKED : null;
        showInfoWithAnimation();
    }

    /**
     * Unlocks the info panel.
     * It has actually no effect if the info panel is not shown.
     */
    public void unlockInfoPanel() {
        // Clearing the pending lock stops a running slide-in from parking the panel when it ends;
        // the state check below covers a panel already parked.
        if (desiredState == State.INFO_DISPLAYED_LOCKED) {
            desiredState = null;
        }
        if (state != State.INFO_DISPLAYED_LOCKED)
            return;
        // Back in INFO_DISPLAYED the panel is again subject to the timed slide-out, five seconds
        // from now.
        state = State.INFO_DISPLAYED;
        scheduleShowCloseButton();
    }

    public CountSearchResultsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountSearchResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context, attrs);
        setupView();
    }

    /**
     * inflates the actual layout base on the desired orientation and layout params
     *
     * @param context context used to inflate the view
     * @param attrs   list of attributes used in layout
     */
    private void inflateLayout(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountSearchResultsView);
        if (a != null) {
            // styleable indices: 0 animated, 1 hasCloseButton, 2 orientation
            int orientation = a.getInt(2, 0);
            hasCloseButton = a.getBoolean(1, false);
            isAnimated = a.getBoolean(0, false);

            int layoutToUse = orientation == 1 ? R.layout.count_search_orig_vertical : R.layout.count_search_orig;

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Attaching to this view makes the inflated tree its children, so the findViewById
            // calls in setupView find them.
            inflater.inflate(layoutToUse, this, true);
            a.recycle();
        }
    }

    /**
     * Performs all the initialization code
     */
    private void setupView() {
        //we store the top level relative layout reference
        baseLayout = (RelativeLayout) findViewById(R.id.count_results);
        countResultSubSection = (ViewGroup) findViewById(R.id.count_results_sub_section);
        whiteXLabel = findViewById(R.id.whilte_x_label);
        filtersLabel = (TextView) findViewById(R.id.filters_label);
        totalSearchCount = (TextView) findViewById(R.id.count_search_value);
        filtersCount = (TextView) findViewById(R.id.count_filters_value);
        totalSearchCountLabel = (TextView) findViewById(R.id.count_search_label);
        filtersCountLabel = (TextView) findViewById(R.id.count_filters_label);
        LayoutUtils.expandTouchArea(whiteXLabel);
        // The fixed listener reads filtersClickListener at click time, so setFiltersClickListener
        // can be called at any time, or with null to ignore clicks.
        filtersCountLabel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filtersClickListener != null) {
                    filtersClickListener.onClick(v);
                }
            }
        });

        animationController = AnimationUtils.loadLayoutAnimation(getContext(), R.anim.count_search_animation);
        fadeInFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in_fade_out_translate_alpha);
        fadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out_translate_alpha);
        // A Handler built without a Looper binds to the constructing thread's looper, so posted
        // runnables run on the thread that built the view.
        if (isAnimated) {
            messageHandler = new Handler();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a posted slide-out could still run after the view has left the window.
        if (isAnimated) {
            //drop any scheduled messages
            messageHandler.removeCallbacksAndMessages(null);
        }
        super.onDetachedFromWindow();
    }

    /**
     * updates total search results count display
     *
     * @param totalSearchResults total number of search results
     */
    public void setTotalSearchCount(long totalSearchResults) {
        totalSearchCount.setText(StringUtils.getFormatedTotalSearchCount(totalSearchResults));
        totalSearchCountLabel.setText(R.string.unable_to_load);//use this as default if none of plurals hits
        // The plural quantity comes from the StringUtils helper rather than the raw count, so the
        // label's plural form follows that helper's mapping.
        totalSearchCountLabel.setText(getResources().getQuantityString(R.plurals.count_search_label, StringUtils.getFormatedSearchResultsPlurals(totalSearchResults)));

        // While showing, an update restarts the five-second timer; from the button it slides the
        // panel in again.
        if (isAnimated && isVisible) {
            showInfoWithAnimation();
        }
    }

    /**
     * updates the number of filters counter
     *
     * @param filtersNumber number of active filters
     */
    public void setFiltersCount(int filtersNumber) {
        filtersCount.setText(String.format("%d", filtersNumber));
        filtersCountLabel.setText(getResources().getQuantityString(R.plurals.count_filters_label, filtersNumber));
        // Zero filters hide both number and label with GONE so they take no space; for example,
        // setFiltersCount(0) leaves only the search count visible.
        if (filtersNumber == 0) {
            filtersCount.setVisibility(View.GONE);
            filtersCountLabel.setVisibility(View.GONE);
        } else {
            filtersCount.setVisibility(View.VISIBLE);
            filtersCountLabel.setVisibility(View.VISIBLE);
        }
        if (isAnimated && isVisible) {
            showInfoWithAnimation();
        }
    }

    private void showInfoWithAnimation() {
        // ANIMATING_SHOW_INFO has no case, so a request during the slide-in is dropped; that
        // slide's end schedules the timer anyway.
        switch (state) {
            case NONE:
            case BUTTON_DISPLAYED:
                state = State.ANIMATING_SHOW_INFO;
                slideInInfoPanelFadeOutButton();
                break;
            case INFO_DISPLAYED:
                scheduleShowCloseButton();
                break;
            case INFO_DISPLAYED_LOCKED:
                break;
            // A running slide-out is not reversed; the request is stored for its end handler, and
            // an existing lock request wins over the plain one.
            case ANIMATING_SHOW_BUTTON:
                if (desiredState != State.INFO_DISPLAYED_LOCKED) {
                    desiredState = State.INFO_DISPLAYED;
                }
                break;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only a visible-to-hidden change stops timers and animations; setting VISIBLE again just
        // updates isVisible.
        if (isVisible && visibility != View.VISIBLE) {
            if (isAnimated) {
                messageHandler.removeCallbacksAndMessages(null);
                stopAndClearAnimations();
            }

        }
        isVisible = visibility == View.VISIBLE;
    }

    /**
     * stops all ongoing animations and clears them from the views
     */
    private void stopAndClearAnimations() {
        // Only the two animating phases have live animation objects; in every other phase there is
        // nothing to cancel.
        if (state == State.ANIMATING_SHOW_INFO) {
            countResultSubSection.setAnimation(null);
            whiteXLabel.setAnimation(null);
            slideInAnimation.cancel();
            fadeOutAnimation.cancel();
        } else if (state == State.ANIMATING_SHOW_BUTTON) {
            countResultSubSection.setAnimation(null);
            whiteXLabel.setAnimation(null);
            slideOutAnimation.cancel();
            fadeInAnimation.cancel();
        }
    }

    private void slideInInfoPanelFadeOutButton() {
        // X moves from 1.0 to 0.0 of the panel's own width, so the panel enters from its right
        // edge; Y stays at 0.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Fill before and after, with fill enabled, hold the off-screen start position before the
        // slide begins and the resting position after it ends.
        slideInAnimation.setFillBefore(true);
        slideInAnimation.setFillAfter(true);
        slideInAnimation.setFillEnabled(true);
        slideInAnimation.setDuration(SLIDE_IN_DURATION);
        slideInAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A lock request stays set here, so later cycles also park until unlockInfoPanel
                // or showInfoPanel(false) clears it.
                state = State.INFO_DISPLAYED;
                if (desiredState == State.INFO_DISPLAYED_LOCKED) {
                    state = State.INFO_DISPLAYED_LOCKED;
                } else
                    scheduleShowCloseButton();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeOutAnimation =
                new AlphaAnimation(1.0f, 0.f);
        fadeOutAnimation.setFillBefore(true);
        fadeOutAnimation.setFillAfter(true);
        fadeOutAnimation.setFillEnabled(true);
        fadeOutAnimation.setStartOffset(FADE_OUT_OFFSET);
        fadeOutAnimation.setDuration(FADE_OUT_DURATION);
        fadeOutAnimation.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE keeps the label's layout space and keeps it hidden once its animation
                // is detached.
                whiteXLabel.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        countResultSubSection.setAnimation(slideInAnimation);
        // After a slide-out the panel was left INVISIBLE, so it must be made visible for the
        // slide-in to be drawn.
        countResultSubSection.setVisibility(View.VISIBLE);
        whiteXLabel.setAnimation(fadeOutAnimation);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(fadeOutAnimation);
        set.addAnimation(slideInAnimation);
        set.start();

    }

    private void slideOutInfoPanelFadeInButton() {
        // Mirror of the slide-in: from 0.0 to 1.0 of its width, moving the panel off to the right
        // over one second.
        slideOutAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideOutAnimation.setFillBefore(true);
        slideOutAnimation.setFillAfter(true);
        slideOutAnimation.setFillEnabled(true);
        slideOutAnimation.setDuration(SLIDE_IN_DURATION);
        slideOutAnimation.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                state = State.BUTTON_DISPLAYED;
                countResultSubSection.setVisibility(View.INVISIBLE);
                // Example: setFiltersCount during the slide-out stores INFO_DISPLAYED; it is
                // cleared here and the panel slides straight back in. A lock request is kept so
                // the slide-in end can apply it.
                if (desiredState == State.INFO_DISPLAYED || desiredState == State.INFO_DISPLAYED_LOCKED) {
                    if (desiredState == State.INFO_DISPLAYED) {
                        desiredState = null;
                    }
                    slideInInfoPanelFadeOutButton();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fadeInAnimation =
                new AlphaAnimation(0, 1.0f);
        fadeInAnimation.setFillBefore(true);
        fadeInAnimation.setFillAfter(true);
        fadeInAnimation.setFillEnabled(true);
        fadeInAnimation.setStartOffset(FADE_OUT_OFFSET);
        fadeInAnimation.setDuration(FADE_OUT_DURATION);
        fadeInAnimation.setAnimationListener(new AlphaAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        countResultSubSection.setAnimation(slideOutAnimation);
        whiteXLabel.setAnimation(fadeInAnimation);
        // The slide-in's fade left the label INVISIBLE, so it must be shown before its fade-in can
        // be seen.
        whiteXLabel.setVisibility(View.VISIBLE);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(fadeInAnimation);
        set.addAnimation(slideOutAnimation);
        set.start();
    }

    private void showCloseButtonWithAnimation() {
        // Only INFO_DISPLAYED moves on; a timer firing while locked, animating or showing the
        // button does nothing.
        switch (state) {
            case INFO_DISPLAYED:
                state = State.ANIMATING_SHOW_BUTTON;
                slideOutInfoPanelFadeInButton();
                break;
        }
    }

    /**
     * schedules sliding out the info panel and showing the close button after a timeout
     */
    private void scheduleShowCloseButton() {
        // Without animation no timer is posted, so the panel stays in INFO_DISPLAYED.
        if (isAnimated) {
            // Removing everything first leaves at most one pending slide-out, so repeated calls
            // only push the deadline back.
            messageHandler.removeCallbacksAndMessages(null);
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showCloseButtonWithAnimation();
                }
            }, SHOW_INFO_TIMEOUT);
        }
    }

    public void showUnableToLoad() {
        // Unlike the count setters, this does not touch the animation state.
        totalSearchCount.setText("");
        totalSearchCountLabel.setText(R.string.unable_to_load);
    }
}
