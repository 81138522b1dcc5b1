package com.ixlevex.android.animations;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class FadeInPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;

    @Override
    public void transformPage(View view, float position) {

        // Pages outside [-1, 1] keep whatever alpha they were last given.
        if (position < -1 ) {
            // This page is way off-screen to the left.

        } else if (position <= 0 ) {
            // The left page fades as it moves off. For example, position -0.25 gives alpha 0.75.
            view.setAlpha(position+1);

        } else if (position <= 1) {
            // The right page fades in as it nears centre. For example, position 0.25 gives alpha
            // 0.75.
            view.setAlpha(1-position);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
        }

    }
}
