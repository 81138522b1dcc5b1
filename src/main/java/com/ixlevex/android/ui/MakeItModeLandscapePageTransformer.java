/*
 * Styles ViewPager pages so the centred card is full size and neighbouring cards shrink, lose
 * elevation and fade. Each page is also shifted by its own width and height per unit of position,
 * placing neighbours above or below the centre instead of beside it. The constructor keeps nothing
 * from its context.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixlevex.android.R;

public class MakeItModeLandscapePageTransformer implements ViewPager.PageTransformer {

    public MakeItModeLandscapePageTransformer(Context context) {
    }

    @Override
    public void transformPage(View page, float position) {

        ViewPager viewPager = (ViewPager) page.getParent();
        View cardView = page.findViewById(R.id.card_view);
        float elevation = 0f;

        // The current, left, right, and measured page positions, the center is when all three
        // equal each other
        int positionPage = page.getLeft();
        int positionContainer = viewPager.getScrollX();
        // Pixel distance from the page centre to the viewport centre after scrolling; zero for the
        // centred page.
        int offset = positionPage - positionContainer + page.getMeasuredWidth() / 2 - viewPager.getMeasuredWidth() / 2;
        // Example: a 1000 px pager with the page one width away gives offset 1000, rate 0.2, and
        // card scale and elevation 0.8.
        float offsetRate = (float)0.2 * offset / viewPager.getMeasuredWidth();

        elevation = 1 - Math.abs(offsetRate);

        int left = page.getWidth();
        int top = page.getHeight();

        if (elevation > 0) {

            cardView.setScaleX(elevation);
            cardView.setScaleY(elevation);

            page.setTranslationX(-left * position);
            page.setTranslationY(top * position);

        }

        ViewCompat.setElevation(cardView,  elevation);

        page.findViewById(R.id.infoContainer);
        // Alpha is 0.5 for pages a full position or more away and 1.5 minus the distance inside
        // that range, which also reaches 0.5 at the boundary.
        if (position <= -1.f || position >= 1.f) {
            page.setAlpha(0.5f);
        }
        else if (position == 0) {
            page.setAlpha(1f);
        }
        else {
            // position is between -1f and 1f, excluding -1f, 0f, 1f
            page.setAlpha(1.5f - Math.abs(position));
        }

    }
}
