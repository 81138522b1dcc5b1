/*
 * Single callback asking the implementer to show its own app chooser.
 */
package com.ixlevex.android.interfaces;

public interface ShowAppChooserInterface {
    public void showCustomAppChooser();
}
