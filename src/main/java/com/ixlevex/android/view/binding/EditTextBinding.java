/*
 * Data-binding adapters for EditText: a text-changed callback, a callback for IME done and next
 * actions, and a relayout on focus. The text watcher for each view is kept in a weak map so that a
 * later binding run can swap it out. The done handler uses the shared key check, which also
 * accepts the Enter key.
 */
package com.ixlevex.android.view.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.databinding.BindingAdapter;

import java.util.Map;
import java.util.WeakHashMap;

public class EditTextBinding {

  /**
   * Weak keys let a view be collected while it is still in the map.
   */
  private static final Map<EditText, TextWatcher> TEXT_WATCHERS = new WeakHashMap<>();

  @BindingAdapter("onTextChangedListener")
  public static void setOnTextChangedListener(EditText view, final OnTextChangedListener listener) {
    // Each binding run replaces the watcher added by the previous run.
    TextWatcher watcher = new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A null listener leaves a watcher attached that does nothing.
        if (listener != null) {
          listener.onTextChanged(charSequence.toString());
        }
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    TextWatcher previous = TEXT_WATCHERS.put(view, watcher);
    if (previous != null) {
      view.removeTextChangedListener(previous);
    }
    view.addTextChangedListener(watcher);
  }

  @BindingAdapter("onDoneListener")
  public static void onOnDoneListener(EditText editText, final OnDoneListener listener) {

    editText.setOnEditorActionListener((v, actionId, event) -> {
          // Returning true consumes search, done, go and Enter, so the editor's default handling
          // for them does not run.
          if (checkKeyDownSearchDonePressed(actionId, event)) {
            listener.onDoneAction();
            return true;
          }
          if (actionId == EditorInfo.IME_ACTION_NEXT) {
            // Next still returns false, so the default handling, such as moving focus, also runs.
            listener.onNextAction();
          }
          return false;
        });
  }

  @BindingAdapter("requestLayoutWhenFocused")
  public static void onFocusChange(EditText editText, final boolean requestLayoutWhenFocused) {
    editText.setOnFocusChangeListener((v, hasFocus) -> {
      if (requestLayoutWhenFocused && hasFocus) {
        // Posting defers the relayout until the current focus change has been handled.
        editText.post(editText::requestLayout);
      }
    });
  }

  public static boolean checkKeyDownSearchDonePressed(int actionId, KeyEvent event) {
    // && binds tighter than ||, so the event checks group together. A null event can match only
    // through the three action ids.
    return actionId == EditorInfo.IME_ACTION_SEARCH ||
        actionId == EditorInfo.IME_ACTION_DONE ||
        actionId == EditorInfo.IME_ACTION_GO
        || event != null
        && event.getAction() == KeyEvent.ACTION_DOWN
        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
  }

  public interface OnTextChangedListener {
    void onTextChanged(String newText);
  }

  public interface OnDoneListener {
    void onDoneAction();

    /**
     * This is empty by default, so implementers need only handle the done action.
     */
    default void onNextAction() {

    }
  }
}
