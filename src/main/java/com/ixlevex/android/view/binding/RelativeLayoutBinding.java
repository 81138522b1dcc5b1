/*
 * Sets a view's top margin from a bound pixel value; the view's params must be MarginLayoutParams.
 */
package com.ixlevex.android.view.binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BindingAdapter;

public class RelativeLayoutBinding {

  @BindingAdapter("layout_marginTop")
  public static void setTopMargin(View view, int topMarginPixels){
    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    marginLayoutParams.topMargin = topMarginPixels;
    // The params are changed in place, so a layout request is needed for the new margin to show.
    view.requestLayout();
  }
}
