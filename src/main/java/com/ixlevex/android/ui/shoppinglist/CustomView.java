/*
 * View that shows a count from 1 to 99 when touched. runTextAnimation resets the counter to 1, and
 * each onDraw pass draws the current value and then advances it.
 */
package com.ixlevex.android.ui.shoppinglist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

public class CustomView extends View implements View.OnTouchListener {

    /**
     * 0 means idle and nothing is drawn; values 1 to 99 are the number shown on the current frame.
     */
    private int text_value;

    public CustomView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws the current number once runTextAnimation() has started, stepping one number per
        // frame up to 99.
        if (text_value > 0) {
            // x is half the measured width with the default left alignment, so the text starts at
            // the center; y = 100 px is the baseline.
            canvas.drawText(String.valueOf(text_value), getMeasuredWidth()/2, 100, new Paint());
            if (text_value < 99) {
                text_value++;
                invalidate();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                runTextAnimation();
                break;
        }

        // Consumes every touch event, including those that don't restart the count, whenever this
        // view is registered as a touch listener.
        return true;
    }

    private void runTextAnimation() {
        // Each down, move or up event restarts the count from 1, so while a finger drags, the
        // count stays near the start.
        text_value = 1;
        invalidate();

    }
}
