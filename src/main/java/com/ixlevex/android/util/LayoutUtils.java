package com.ixlevex.android.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.TouchDelegate;
import android.view.View;

import com.ixlevex.android.R;

/**
 * Size and screen helpers for views.
 */
public class LayoutUtils {

    /**
     * Extra touch margin, in dp, added on every side by expandTouchArea.
     */
    private static final int TOUCH_AREA_EXTRA_DP = 16;

    public static float convertDpToPixel(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getBoolean(R.bool.tablet);
    }

    public static boolean isLandscape(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Lets a small view take touches in a larger area around it. The parent hands the touches on,
     * once the view is laid out; a parent has a single touch delegate.
     */
    public static void expandTouchArea(final View view) {
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect touchArea = new Rect();
                view.getHitRect(touchArea);
                int extra = (int) convertDpToPixel(TOUCH_AREA_EXTRA_DP, view.getContext());
                touchArea.inset(-extra, -extra);
                parent.setTouchDelegate(new TouchDelegate(touchArea, view));
            }
        });
    }
}
