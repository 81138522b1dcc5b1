/*
 * Draws a 1dp gray line through the middle of each text line while strike-through is on. Each line
 * runs from the left edge to that line's text width plus padding.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.ixlevex.android.R;

public class StrikeThroughTextView extends AppCompatTextView {

    private Paint paint;
    private float yPos;
    private boolean strikethrough;
    private float strikePadding;

    public StrikeThroughTextView(Context context) {
        super(context);
        init();
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    public StrikeThroughTextView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        paint = new Paint();
        paint.setColor(ContextCompat.getColor(getContext(),R.color.text_light_gray));
        // 1dp converted to pixels: 3 on a screen with a density of 3.
        paint.setStrokeWidth(1 * getResources().getDisplayMetrics().density);
        strikePadding = getResources().getDimension(R.dimen.sl_item_strike_through_padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(strikethrough) {
            for (int index = 0; index < getLineCount(); index++) {
                // The vertical middle of line index: with a line height of 60, the lines are drawn
                // at 30, 90, 150 and so on.
                yPos = getLineHeight() / 2f + getLineHeight() * index;
                // Measured with the view's own text paint over that line's character range, so the
                // width follows the font. Twice the strike padding is added to that width.
                canvas.drawLine(0, yPos, getPaint().measureText(getText(), getLayout().getLineStart(index), getLayout().getLineEnd(index)) + (2 * strikePadding), yPos, paint);
            }
        }
    }

    public void setStrikeThrough(boolean strikethrough) {
        this.strikethrough = strikethrough;
        // Invalidating makes onDraw run again, so the line appears or disappears at once.
        invalidate();
    }
}
