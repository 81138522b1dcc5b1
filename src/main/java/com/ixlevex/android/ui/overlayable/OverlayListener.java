package com.ixlevex.android.ui.overlayable;

/**
 * The handler of 'tap on overlayed area' event.
 */
public interface OverlayListener {

    /**
     * Is called when user taps on the area that is overlayed.
     *
     * @return true to back out of and hide the overlay or false to keep it
     */
    public boolean onTouchOverlayedArea();
}
