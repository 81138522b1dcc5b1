/*
 * Switch widget that applies asset fonts from TextStyle: the code-only constructor uses regular
 * Raleway, the XML constructors read the style attribute, and setTextStyle changes it later;
 * layout-editor previews keep the default font.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.appcompat.widget.SwitchCompat;
import android.util.AttributeSet;

import com.ixlevex.android.R;

public class CustomSwitch extends SwitchCompat {
  public CustomSwitch(Context context) {
    super(context);
    if (!isInEditMode()) {
      setTypeface(TextStyle.getCustomTypeface(TextStyle.RALEWAY_REGULAR, context));
    }
  }

  public CustomSwitch(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      setTypefaceUsingAttributes(attrs, context);
    }
  }

  public CustomSwitch(Context context, AttributeSet attrs, int defStyle) {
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
    TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomSwitch);
    if (ta != null) {
      // With no attribute set, id 6 resolves to RALEWAY_REGULAR; an unknown id resolves to
      // RALEWAY_BOLD.
      TextStyle style = TextStyle.fromId(ta.getInt(0, TextStyle.RALEWAY_REGULAR.id));
      setTypeface(TextStyle.getCustomTypeface(style, context));
      ta.recycle();
    }
  }

  /**
   * Ignores both arguments and applies regular Raleway, so callers of this two-argument form
   * cannot pick another face or a style such as bold.
   */
  @Override
  public void setTypeface(Typeface tf, int style) {
    super.setTypeface(TextStyle.getCustomTypeface(TextStyle.RALEWAY_REGULAR, getContext()));
  }
}
