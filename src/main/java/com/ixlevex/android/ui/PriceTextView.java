/*
 * Non-focusable text field that can show an old price and a new price side by side, coloring the
 * new one and drawing a horizontal line across the left half of the view. setTextPriceCut sets the
 * text and turns the line on, and any later setText turns it off again. The line paint is built
 * only from XML attributes, so a view created from code alone never draws it.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.ixlevex.android.R;

public class PriceTextView extends AppCompatEditText {

    private Paint strikeThroughPaint;
    private boolean shouldStrikeThrough;


    public PriceTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            // Only this code-only constructor sets a font; the attribute constructors do not call
            // setTypeface.
            Typeface myFont = ResourcesCompat.getFont(context, R.font.europa_regular);
            setTypeface(myFont);
        }
        fixStealTouchEventsIssue();
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            setTypefaceUsingAttributes(attrs, context);
        }
        fixStealTouchEventsIssue();
    }


    public PriceTextView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            setTypefaceUsingAttributes(attrs, context);
        }
        fixStealTouchEventsIssue();
    }

    // Keeps the view from taking focus so it does not capture touch events
    private void fixStealTouchEventsIssue() {
        setFocusable(false);
        setFocusableInTouchMode(false);
    }

    /**
     * Sets no typeface. It reads attribute index 0 as the line color (default white) and index 1
     * as the line width (default 1 pixel), then builds the paint that onDraw uses.
     */
    private void setTypefaceUsingAttributes(AttributeSet attrs, Context context) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PriceTextView);
        if (arr == null) {
            return;
        }
        int lineColor = arr.getColor(0, Color.WHITE);
        float lineWidth = arr.getDimension(1, 1);

        strikeThroughPaint = new Paint();
        strikeThroughPaint.setAntiAlias(true);
        strikeThroughPaint.setColor(lineColor);
        strikeThroughPaint.setStyle(Paint.Style.FILL);
        strikeThroughPaint.setFakeBoldText(true);
        strikeThroughPaint.setStrikeThruText(true);
        strikeThroughPaint.setStrokeWidth(lineWidth);
        strikeThroughPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        arr.recycle();
    }


    /**
     * Looks only at the last line: true when the layout has cut characters there, false before a
     * layout exists or when there are no lines.
     */
    public boolean isEllipsized() {
        boolean isEllipsized = false;
        final Layout layout = getLayout();

        if (layout != null) {
            final int lineCount = layout.getLineCount();

            if (lineCount > 0) {
                final int ellipsisCount = layout.getEllipsisCount(lineCount - 1);

                if (ellipsisCount > 0) {
                    isEllipsized = true;
                }
            }
        }

        return isEllipsized;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The paint is null when the view came from the code-only constructor or from edit mode,
        // so no line is drawn then.
        if (shouldStrikeThrough && strikeThroughPaint != null) {
            float width = (float) getWidth();
            float middleHeight = (float) getHeight() / 2;
            // The line is fixed to the left half of the view at mid height, not to the text width:
            // a 200x40 view gets a line from (0,20) to (100,20).
            canvas.drawLine(0, middleHeight, width / 2, middleHeight, strikeThroughPaint);
        }
    }

    public void setTextPriceCut(String originalPrice, String newPrice, @ColorInt int textColor) {
        // If either price is empty, nothing changes: the text and the line state stay as they
        // were.
        if (!TextUtils.isEmpty(originalPrice) && !TextUtils.isEmpty(newPrice)) {
            // The new price starts at originalPrice.length() + 3: one leading space, the old
            // price, then two spaces. For "10" and "8" the text is " 10  8 ", and the span runs
            // from 5 to 7, covering "8" and the trailing space.
            String priceString = " " + originalPrice + "  " + newPrice + " ";
            setText(priceString, TextView.BufferType.SPANNABLE);
            //New text color
            Spannable spannable = (Spannable) getText();
            spannable.setSpan(new ForegroundColorSpan(textColor),
                    originalPrice.length() + 3,
                    length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Must come after setText, because the override below clears this flag.
            shouldStrikeThrough = true;
        }
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        // Any text change, including the one inside setTextPriceCut, turns the line off.
        shouldStrikeThrough = false;
    }
}
