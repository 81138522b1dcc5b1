/*
 * Callback for pressing the soft keyboard's OK action.
 */
package com.ixlevex.android.feature.pantry.listeners;

public interface OnOkInSoftKeyboardListener {
    void onOkInSoftKeyboard();
}
