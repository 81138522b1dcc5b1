/*
 * Text view whose asset font comes from an XML attribute, from setTextStyle, or is regular Raleway
 * when built in code; it can also report whether its last line was cut off with an ellipsis.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixlevex.android.R;

public class IxlevexTextView extends TextView {
  public IxlevexTextView(Context context) {
    super(context);
    if (!isInEditMode()) {
      setTypeface(TextStyle.getCustomTypeface(TextStyle.RALEWAY_REGULAR, context));
    }

  }

  public IxlevexTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      setTypefaceUsingAttributes(attrs, context);
    }
  }

  public IxlevexTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    if (!isInEditMode()) {
      setTypefaceUsingAttributes(attrs, context);
    }
  }

  public void setTextStyle(TextStyle textStyle) {
    if (!isInEditMode()) {
      setTypeface(TextStyle.getCustomTypeface(textStyle, getContext()));
    }
  }

  private void setTypefaceUsingAttributes(AttributeSet attrs, Context context) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IxlevexTextView);
    if (ta != null) {
      TextStyle style = TextStyle.fromId(ta.getInt(0, TextStyle.RALEWAY_REGULAR.id));
      setTypeface(TextStyle.getCustomTypeface(style, context));
      ta.recycle();
    }
  }

  public boolean isEllipsized() {
    Layout layout = getLayout();

    // No layout exists before the first measure and layout pass, so a view that has not been laid
    // out yet reports false.
    if (layout == null) return false;

    int lineCount = layout.getLineCount();

    if (lineCount <= 0) return false;

    int ellipsisCount = layout.getEllipsisCount(lineCount - 1);

    return ellipsisCount > 0;
  }
}
