/*
 * A checked text view that can ignore touches in a strip along its left edge, with the strip width
 * read from layout attributes. The two constructors that take attributes load the width.
 * onTouchEvent then swallows any event whose x lies inside the strip, so it never reaches the base
 * class, and passes all others on. A width of 0, the default, leaves touch handling unchanged.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;

public class IxlevexCheckedTextView extends AppCompatCheckedTextView {

    private int touchAreaLeftOffset = 0;

    public IxlevexCheckedTextView(Context context) {
        super(context);
        if(!isInEditMode()){
            setTypeface(ResourcesCompat.getFont(context, R.font.europa_regular));
        }
    }

    public IxlevexCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            setTouchAreaLeftOffsetFromAttributes(attrs, context);
        }
    }

    public IxlevexCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if(!isInEditMode()) {
            setTouchAreaLeftOffsetFromAttributes(attrs, context);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(touchAreaLeftOffset == 0){
            return super.onTouchEvent(event);
        }

        // Returning true claims the event without calling super. A tap at x=10 with a 24px offset
        // is therefore never handed to the base class and triggers no click handling.
        if(event.getX() < touchAreaLeftOffset){
            return true;
        }

        return super.onTouchEvent(event);
    }

    private void setTouchAreaLeftOffsetFromAttributes(AttributeSet attrs, Context context) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IxlevexCheckedTextView);
        if (ta != null) {
            // Reads the styleable's first attribute as a pixel dimension and truncates it to int;
            // when the attribute is absent the width stays 0.
            touchAreaLeftOffset = (int) ta.getDimension(0, 0);
            ta.recycle();
        }
    }
}
