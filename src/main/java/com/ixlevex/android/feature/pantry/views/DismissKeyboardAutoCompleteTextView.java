/*
 * Handles the back key in onKeyPreIme, before the soft keyboard consumes it. It hides the keyboard
 * for this window and clears the field's focus, then leaves the key to the default handling.
 */
package com.ixlevex.android.feature.pantry.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Auto-complete field that hides the keyboard and drops focus when back is pressed while typing.
 */
public class DismissKeyboardAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public DismissKeyboardAutoCompleteTextView(Context context) {
        super(context);
    }

    public DismissKeyboardAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DismissKeyboardAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP means one press acts once; the down event passes straight
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
            clearFocus();
        }
        // The superclass result is returned, so this method does not consume the event itself.
        return super.onKeyPreIme(keyCode, event);
    }
}
