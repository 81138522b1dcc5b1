/*
 * Checkbox whose font comes from a styled attribute in its XML, mapped through TextStyle to a
 * cached asset typeface, with regular Raleway when the attribute is absent.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;

import com.ixlevex.android.R;

public class CustomCheckbox extends CheckBox {

  public CustomCheckbox(Context context, AttributeSet attrs) {
    super(context, attrs);
    setupView(attrs, context);
  }

  public CustomCheckbox(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setupView(attrs, context);
  }

  private void setupView(AttributeSet attrs, Context context) {
    fixPadding();
    // In the layout editor's preview the asset font is not loaded, so the platform default font
    // stays.
    if (!isInEditMode()) {
      setTypefaceUsingAttributes(attrs, context);
    }
  }

  private void fixPadding() {
  }

  public void setTextStyle(TextStyle textStyle) {
    if (!isInEditMode()) {
      setTypeface(TextStyle.getCustomTypeface(textStyle, getContext()));
    }
  }

  private void setTypefaceUsingAttributes(AttributeSet attrs, Context context) {
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomCheckbox);
    if (ta != null) {
      // Index 0 is the first attribute of the CustomCheckbox styleable; an unrecognized value
      // falls back in fromId to RALEWAY_BOLD, not regular.
      TextStyle style = TextStyle.fromId(ta.getInt(0, TextStyle.RALEWAY_REGULAR.id));
      setTypeface(TextStyle.getCustomTypeface(style, context));
      ta.recycle();
    }
  }

}
