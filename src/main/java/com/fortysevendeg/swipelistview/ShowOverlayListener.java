/*
 * Callback contract that receives an overlay view to show, with a flag telling whether it is the
 * left one.
 */
package com.fortysevendeg.swipelistview;

import android.view.View;

public interface ShowOverlayListener {
    void showOverlays(boolean left, View overlay);
}
