/*
 * Detects touches on an EditText's left or right compound drawable and hands them to two abstract
 * handlers. The constructor reads the drawables once, so drawables set later are not seen. onTouch
 * reacts only to ACTION_DOWN and tests the right drawable's hit box before the left, each widened
 * by a fuzz margin. Any other touch returns false, so normal text handling proceeds.
 */
package com.ixlevex.android.ui.shoppinglist;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public abstract class OnDrawableTouchListener implements View.OnTouchListener
{
    Drawable leftDrawable;
    Drawable rightDrawable;

    public OnDrawableTouchListener(EditText edittext)
    {
        super();
        final Drawable[] drawables = edittext.getCompoundDrawables();
        // getCompoundDrawables orders drawables left, top, right, bottom, so indices 0 and 2 are
        // the horizontal ones; a null entry disables that side.
        if (drawables != null && drawables.length == 4)
        {
            this.leftDrawable = drawables[0];
            this.rightDrawable = drawables[2];
        }
    }

    /**
     * Extra pixels of slack added to every edge of a drawable's hit box.
     */
    private int fuzz = 10;

    @Override
    public boolean onTouch(final View v, final MotionEvent event)
    {

        if (event.getAction() == MotionEvent.ACTION_DOWN && rightDrawable != null)
        {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final Rect bounds = rightDrawable.getBounds();
            // Example: a view width of 400, right padding of 20 and drawable width of 48 give an x
            // range of 322 to 390.
            if (x >= (v.getWidth() - v.getPaddingRight() - bounds.width() - fuzz)
                    && x <= (v.getWidth() - v.getPaddingRight() + fuzz) && y >= v.getPaddingTop()
                    - fuzz && y <= (v.getHeight() - v.getPaddingBottom() + fuzz))
            {
                return onRightDrawableTouch(event);
            }
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && leftDrawable != null)
        {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            final Rect bounds = leftDrawable.getBounds();
            if (x <= (v.getPaddingLeft() + bounds.width() + fuzz)
                    && x >= (v.getPaddingLeft() - fuzz) && y >= v.getPaddingTop()
                    - fuzz && y <= (v.getHeight() - v.getPaddingBottom() + fuzz))
            {
                return onLeftDrawableTouch(event);
            }
        }
        return false;
    }

    public abstract boolean onLeftDrawableTouch(MotionEvent event);

    public abstract boolean onRightDrawableTouch(MotionEvent event);
}
