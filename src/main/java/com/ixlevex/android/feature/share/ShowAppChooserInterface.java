/*
 * Two default no-op hooks for showing a custom app chooser.
 */
package com.ixlevex.android.feature.share;

public interface ShowAppChooserInterface {
    default void showCustomAppChooser() {
    }

    default void showCustomAppChooser(int sourceFragmentId) {
    }
}
