/*
 * Holds typed references to the recipe image slider layout: its RelativeLayout root, a
 * PagerIndicator and a SliderLayout. Both inflate overloads end in bind, which finds the two
 * children by id and either returns a binding or throws NullPointerException naming the view that
 * was not found.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.ixlevex.android.R;
import com.ixlevex.android.ui.SliderLayout;

public final class RecipesImageSliderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PagerIndicator customIndicator;

  @NonNull
  public final SliderLayout slider;

  private RecipesImageSliderBinding(@NonNull RelativeLayout rootView,
      @NonNull PagerIndicator customIndicator, @NonNull SliderLayout slider) {
    this.rootView = rootView;
    this.customIndicator = customIndicator;
    this.slider = slider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesImageSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesImageSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own top view for bind; when
    // attachToParent is true, parent must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.recipes_image_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesImageSliderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is updated before each lookup, a layout that has the indicator but not the slider
    // leaves this block with id equal to R.id.slider.
    missingId: {
      id = R.id.custom_indicator;
      PagerIndicator customIndicator = ViewBindings.findChildViewById(rootView, id);
      if (customIndicator == null) {
        break missingId;
      }

      id = R.id.slider;
      SliderLayout slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RecipesImageSliderBinding((RelativeLayout) rootView, customIndicator, slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
