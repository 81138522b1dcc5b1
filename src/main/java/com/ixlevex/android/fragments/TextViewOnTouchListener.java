/*
 * Temporarily recolors a TextView while it is pressed. On ACTION_DOWN it saves the current text
 * color and applies the configured one; on ACTION_UP or ACTION_CANCEL it restores the saved color.
 */
package com.ixlevex.android.fragments;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixlevex.android.commons.YLog;

public class TextViewOnTouchListener implements View.OnTouchListener {

    private static final String TAG = TextViewOnTouchListener.class.getSimpleName();

    /**
     * Color int passed straight to setTextColor, so it is a color value, not a resource id.
     */
    private int textColor;

    /**
     * Overwritten at each ACTION_DOWN, so a restore uses the color captured at the start of the
     * latest press.
     */
    private int initialTextColor;

    public TextViewOnTouchListener(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof TextView))
            throw new IllegalStateException("Listener must be attached to a TextView object only!");

        // Every event returns false, leaving it unconsumed, so the view's own touch handling such
        // as clicks still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            TextView view = (TextView) v;
            initialTextColor = view.getCurrentTextColor();
            YLog.debug(TAG, "Setting color to " + Integer.toHexString(textColor) + " from initial color " + Integer.toHexString(initialTextColor) + " on [" + view.getText() + "]");
            view.setTextColor(textColor);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            YLog.debug(TAG, "Restoring color to " + Integer.toHexString(initialTextColor));
            ((TextView) v).setTextColor(initialTextColor);
        }
        // WATCH OUT! Return false!
        return false;
    }
}
