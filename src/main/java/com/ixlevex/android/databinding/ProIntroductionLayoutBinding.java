/*
 * Declares the view fields and view-model slot for the pro-introduction layout, plus static
 * helpers that inflate or bind that layout. Each inflate and bind overload ends in inflateInternal
 * or bind with R.layout.pro_introduction_layout, using the default binding component when none is
 * given. The concrete subclass supplies setViewModel and the update logic.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProIntroductionViewModel;

/**
 * Views are assigned once in the constructor and stay fixed for the life of the binding.
 */
public abstract class ProIntroductionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ConstraintLayout dialog;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View whiteBackground;

  @Bindable
  protected ProIntroductionViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass can watch; the views arrive
   * already located by the subclass.
   */
  protected ProIntroductionLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ConstraintLayout dialog, ImageView imageArrow, ImageView imageView1,
      ImageView imageView8, TextView textView, TextView textView1, TextView textView2,
      View whiteBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dialog = dialog;
    this.imageArrow = imageArrow;
    this.imageView1 = imageView1;
    this.imageView8 = imageView8;
    this.textView = textView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.whiteBackground = whiteBackground;
  }

  /**
   * Stores the view model and schedules a rebind; the views change only when the pending bindings
   * run.
   */
  public abstract void setViewModel(@Nullable ProIntroductionViewModel viewModel);

  @Nullable
  public ProIntroductionViewModel getViewModel() {
    // Null before any view model is set, or after null is set.
    return mViewModel;
  }

  @NonNull
  public static ProIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProIntroductionLayoutBinding>inflateInternal(inflater, R.layout.pro_introduction_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ProIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProIntroductionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ProIntroductionLayoutBinding>inflateInternal(inflater, R.layout.pro_introduction_layout, null, false, component);
  }

  @NonNull
  public static ProIntroductionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProIntroductionLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a pro_introduction_layout inflation; the result is cast to this
    // type.
    return (ProIntroductionLayoutBinding)bind(component, view, R.layout.pro_introduction_layout);
  }
}
