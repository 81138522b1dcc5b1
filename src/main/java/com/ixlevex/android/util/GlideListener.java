/*
 * Both load callbacks default to doing nothing, so implementers override only what they need.
 */
package com.ixlevex.android.util;

public interface GlideListener {
    default void imageLoadSuccess() {

    }

    default void imageLoadFailed() {

    }
}
