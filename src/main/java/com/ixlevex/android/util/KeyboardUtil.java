/*
 * Both methods run their keyboard call later on the view's message queue rather than at once, so
 * focus and the window token are in place when the input method manager is asked. A null view does
 * nothing.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class KeyboardUtil {

    public static void hideKeyboard(final View view) {
        if (view == null) {
            return;
        }
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // Focus is dropped right away, before the posted hide runs.
        view.clearFocus();
    }

    public static void showKeyboard(final View view) {
        if (view == null) {
            return;
        }
        // Waits 300 ms before focusing and showing, so a view that was just added has time to
        // attach.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, 300);
    }
}
