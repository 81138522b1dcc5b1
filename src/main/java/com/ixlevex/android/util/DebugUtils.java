/*
 * Debugging helpers for view visibility. getVisibility maps the VISIBLE, GONE and INVISIBLE
 * constants to their names and returns OTHER for any other value.
 */
package com.ixlevex.android.util;

import android.view.View;

public class DebugUtils {

    private static final String TAG = DebugUtils.class.getSimpleName();

    public static void showLayoutVisibility(View view, String tag) {}

    private static String getVisibility(int v) {
        String s;
        switch (v) {
            case View.VISIBLE:
                s = "VISIBLE";
                break;

            case View.GONE:
                s = "GONE";
                break;
            case View.INVISIBLE:
                s = "INVISIBLE";
                break;
            default:
                s = "OTHER";
        }
        return s;
    }
}
