package com.ixlevex.android.ui.shoppinglist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * onTouch() runs only if this view is registered through setOnTouchListener().
 */
public class CustomView extends View implements View.OnTouchListener {

    private Canvas main_canvas;

    public CustomView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Keeps the canvas from the last onDraw(). runTextAnimation() needs at least one draw
        // first, or main_canvas is null.
        main_canvas = canvas;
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

        // Returns true for every action, so the event is always consumed.
        return true;
    }

    private void runTextAnimation() {
        for (int i = 1; i < 100; i++){
            main_canvas.drawText(String.valueOf(i), getMeasuredWidth()/2, 100,new Paint());
            invalidate();
        }

    }
}
