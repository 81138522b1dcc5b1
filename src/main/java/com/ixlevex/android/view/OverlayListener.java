/*
 * Callback for touches on an overlaid area, returning a boolean to the caller.
 */
package com.ixlevex.android.view;

public interface OverlayListener {
    boolean onTouchOverlayedArea();
}
