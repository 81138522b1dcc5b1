/*
 * Runs a two-part cross fade between a message link and an ingredient line. Part one fades the
 * link in over the full duration while the ingredient line fades out over half of it. When the
 * link's fade-in ends, part two fades the link out, hides it, and fades the ingredient line back
 * in. When the line is fully shown again, the optional listener is told the animation has ended.
 */
package com.ixlevex.android.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class ShoppingListLinkFadeAnimationHelper {

    private final View messageLink;
    private final View ingredientLine;
    private final int duration;
    /**
     * Optional and may be null, in which case callbacks are skipped. Set it before
     * startCrossFadeAnimation to receive the first-part callback.
     */
    private CrossFadeAnimationListener crossFadeAnimationListener;

    public void setCrossFadeAnimationListener(CrossFadeAnimationListener crossFadeAnimationListener) {
        this.crossFadeAnimationListener = crossFadeAnimationListener;
    }

    public ShoppingListLinkFadeAnimationHelper(View messageLink, View ingredientLine, int duration) {
        this.messageLink = messageLink;
        this.ingredientLine = ingredientLine;
        this.duration = duration;
    }



    /**
     * Cross fades the messageLink with ingredientLine
     */
    public void startCrossFadeAnimation() {
        crossfadePart1();
    }

    private void crossfadePart1() {
        if(crossFadeAnimationListener != null)
            crossFadeAnimationListener.onFirstPartCrossFadeAnimationStart();

        // Alpha is zeroed before the view is made visible, so the link never shows at full opacity
        // before fading in.
        messageLink.setAlpha(0f);
        messageLink.setVisibility(View.VISIBLE);

        // animate the messageLink to 100% opacity, then start the second part
        messageLink.animate()
                .alpha(1f)
                .setDuration(duration)
                .setInterpolator(new DecelerateInterpolator(5))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        crossfadePart2();
                    }
                });

        // animate the ingredientLine to 0% opacity, and clear any animation
        // listener set on the view.
        ingredientLine.animate()
                .alpha(0f)
                .setDuration(duration/2)
                .setInterpolator(new DecelerateInterpolator(5))
                .setListener(null);
    }

    private void crossfadePart2() {
        if(crossFadeAnimationListener != null)
            crossFadeAnimationListener.onSecondPartCrossFadeAnimationStart();

        messageLink.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // INVISIBLE keeps the link's layout space while hiding it.
                        messageLink.setVisibility(View.INVISIBLE);
                    }
                });

        ingredientLine.animate()
                .alpha(1f)
                .setDuration(duration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if(crossFadeAnimationListener != null) {
                            crossFadeAnimationListener.onCrossFadeAnimationEnd();
                        }
                    }
                });
    }

    public interface CrossFadeAnimationListener {
        void onFirstPartCrossFadeAnimationStart();

        void onSecondPartCrossFadeAnimationStart();

        void onCrossFadeAnimationEnd();
    }
}
