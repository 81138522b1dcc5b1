/*
 * Data-binding adapters that position ConstraintLayout guidelines from dimension resources, dp
 * values or percentages, and that set a layout background from a drawable name. The guideline
 * adapters write into the guideline's ConstraintLayout layout params, so the guideline must sit in
 * a ConstraintLayout.
 */
package com.ixlevex.android.view.binding;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.annotation.DimenRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.BindingAdapter;

public class ConstraintLayoutBindings {

  @BindingAdapter("guidelineTop")
  public static void bindGuidelineTop(Guideline guideline, @DimenRes int dimenRes) {
    // The dimension resource is resolved to whole pixels for the current screen before it becomes
    // the guideline's begin offset.
    int guidelineM = guideline.getResources().getDimensionPixelSize(dimenRes);
    guideline.setGuidelineBegin(guidelineM);
  }

  @BindingAdapter("backgroundDrawable")
  public static void bindBackgroundImageRes(final ConstraintLayout constraintLayout, String drawable) {
    Resources resources = constraintLayout.getContext().getResources();
    // The drawable is looked up by its resource name. A name that is not found gives 0, and the
    // current background is kept.
    final int resourceId = resources.getIdentifier(
        drawable, "drawable",
        constraintLayout.getContext().getPackageName());
    if (resourceId > 0) {
      constraintLayout.setBackgroundResource(resourceId);
    }
  }

  @BindingAdapter("layout_constraintGuide_begin")
  public static void setLayoutConstraintGuideBegin(Guideline guideline, int begin) {

    // The bound value is in dp and is converted with the system display metrics. The cast
    // truncates, so 10 dp at density 2.625 becomes 26 pixels.
    float dp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, begin, Resources.getSystem().getDisplayMetrics());
    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
    params.guideBegin = (int) dp;
    // The params are set again so the layout picks up the changed guide value.
    guideline.setLayoutParams(params);
  }

  @BindingAdapter("layout_constraintGuide_percent")
  public static void setLayoutConstraintGuidePercent(Guideline guideline, float percent) {

    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) guideline.getLayoutParams();
    params.guidePercent = percent;
    guideline.setLayoutParams(params);
  }

}
