package com.ixlevex.android.util;

/**
 * Implemented by a screen part that wants the back press before its host activity.
 */
public interface BackPressHandler {

    /**
     * @return true when the press was consumed, false to let the host handle it
     */
    boolean handleBackPress();
}
