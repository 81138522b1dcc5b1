/*
 * Data-binding adapters that show or hide the soft keyboard for a view. Each IME call is posted to
 * the view's message queue so that it runs after the current binding pass. Showing moves focus to
 * the view first, and hiding clears focus.
 */
package com.ixlevex.android.view.binding;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.BindingAdapter;

import com.ixlevex.android.commons.YLog;

public class KeyboardBinding {

  private static final String TAG = "KeyboardBinding";

  @BindingAdapter("showingKeyboard")
  public static void setShowingKeyboard(final View view, boolean isShow) {
    YLog.verbose(TAG, "setShowingKeyboard - isShow: " + isShow);

    if (isShow) {
      // The view must hold focus before showSoftInput can show the keyboard for it.
      view.post(() -> {
        view.requestFocus();
        InputMethodManager inputMethodManager =
            (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
          // A flags value of 0 requests no special show behaviour.
          inputMethodManager.showSoftInput(view, 0);
        }
      });
    } else {
      view.post(() -> {
        InputMethodManager inputMethodManager =
            (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
          // The keyboard is hidden through the view's window token, and focus is cleared only
          // after the hide request.
          inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
      });
    }
  }

  @BindingAdapter("hideKeyboard")
  public static void setIsHideKeyboard(final View view, boolean isHideKeyboard) {
    if (isHideKeyboard) {
      YLog.verbose(TAG, "setIsHideKeyboard - hideKeyboard");
      // Focus is cleared at once, while the hide request is posted to run later.
      view.clearFocus();
      view.post(() -> {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().
            getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
      });
    } else {
      // A false value only logs and leaves the keyboard as it is.
      YLog.verbose(TAG, "setIsHideKeyboard - nothing");
    }
  }
}
