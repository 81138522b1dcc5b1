/*
 * Sets a child's layout_gravity through data binding; the cast means the view must sit in a
 * LinearLayout.
 */
package com.ixlevex.android.view.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.BindingAdapter;

public class LinearLayoutBinding {

  @BindingAdapter("layout_gravity")
  public static void bindBackgroundImageRes(final View view, int layoutGravity) {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
    layoutParams.gravity = layoutGravity;
    // The params are set again so the parent lays the view out with the new gravity.
    view.setLayoutParams(layoutParams);
  }
}
