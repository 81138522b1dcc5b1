/*
 * Styles ViewPager pages so the centred card is full size and cards further from the centre
 * shrink, lose elevation, fade and slide toward the centre. Scale, elevation and slide come from
 * the page's pixel distance to the viewport centre. Alpha comes from the pager's relative position
 * value.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.ixlevex.android.R;

public class MakeItModePageTransformer implements ViewPager.PageTransformer {

    /**
     * Card shift in pixels at an offset rate of 1, taken from 180 dp when the transformer is
     * built.
     */
    private int maxTranslateOffsetX;

    public MakeItModePageTransformer(Context context) {
        this.maxTranslateOffsetX = dp2px(context, 180);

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
        float offsetRate = (float)0.2 * offset / viewPager.getMeasuredWidth();

        elevation = 1 - Math.abs(offsetRate);

        if (elevation > 0) {

            cardView.setScaleX(elevation);
            cardView.setScaleY(elevation);

            // Moves the card against its offset. Example: at rate 0.2 and a 360 px maximum, the
            // card moves 72 px toward the centre.
            cardView.setTranslationX(-maxTranslateOffsetX * offsetRate);
        }

        ViewCompat.setElevation(cardView,  elevation);

        // Alpha is 0.5 a full position or more away and 1.5 minus the distance inside that range,
        // so the two cases meet at 0.5.
        if (position <= -1.f || position >= 1.f) {

            page.setAlpha(0.5f);

        } else if (position == 0) {

            page.setAlpha(1f);

        } else {

            // position is between -1f and 1f, excluding -1f, 0f, 1f
            page.setAlpha(1.5f - Math.abs(position));
        }
    }

    private int dp2px(Context context, float dipValue) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
       // Adding 0.5 before the int cast rounds a positive result to the nearest pixel; 180 dp at
       // density 2.0 gives 360.
       return  (int) (dipValue * metrics.density + 0.5f);
    }
}
