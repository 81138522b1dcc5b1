/*
 * Gives typed access to fragment_upsell's views and the ProUpsellViewModel bound into it. The
 * protected constructor receives every view that has an id and stores each in a final field, so
 * each field is set once per binding. The static inflate and bind methods resolve the layout
 * through ViewDataBinding and cast the result to this type. Each overload without a component
 * argument forwards to its twin with DataBindingUtil's default component. setViewModel is left to
 * the subclass, which stores the model in mViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProUpsellViewModel;

public abstract class FragmentUpsellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView drawableStartReason1;

  @NonNull
  public final AppCompatImageView drawableStartReason2;

  @NonNull
  public final AppCompatImageView drawableStartReason3;

  @NonNull
  public final AppCompatImageView drawableStartReason4;

  /**
   * Guidelines are invisible ConstraintLayout anchors. They appear here only because each has an
   * id in the layout.
   */
  @NonNull
  public final Guideline guidelineBullets;

  @NonNull
  public final Guideline guidelineBulletsEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView reason1;

  @NonNull
  public final TextView reason2;

  @NonNull
  public final TextView reason3;

  @NonNull
  public final TextView reason4;

  @NonNull
  public final TextView subscribeButton2;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView terms;

  @NonNull
  public final TextView title;

  /**
   * Stays null until setViewModel runs. getViewModel returns whatever was last stored, including
   * null.
   */
  @Bindable
  protected ProUpsellViewModel mViewModel;

  /**
   * Views are assigned by position. Two same-typed arguments swapped by a caller would land in
   * each other's fields without any error.
   */
  protected FragmentUpsellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView drawableStartReason1, AppCompatImageView drawableStartReason2,
      AppCompatImageView drawableStartReason3, AppCompatImageView drawableStartReason4,
      Guideline guidelineBullets, Guideline guidelineBulletsEnd, Guideline guidelineStart,
      TextView learnMore, TextView reason1, TextView reason2, TextView reason3, TextView reason4,
      TextView subscribeButton2, TextView subtitle, TextView terms, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawableStartReason1 = drawableStartReason1;
    this.drawableStartReason2 = drawableStartReason2;
    this.drawableStartReason3 = drawableStartReason3;
    this.drawableStartReason4 = drawableStartReason4;
    this.guidelineBullets = guidelineBullets;
    this.guidelineBulletsEnd = guidelineBulletsEnd;
    this.guidelineStart = guidelineStart;
    this.learnMore = learnMore;
    this.reason1 = reason1;
    this.reason2 = reason2;
    this.reason3 = reason3;
    this.reason4 = reason4;
    this.subscribeButton2 = subscribeButton2;
    this.subtitle = subtitle;
    this.terms = terms;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ProUpsellViewModel viewModel);

  @Nullable
  public ProUpsellViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root and attaches only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUpsellBinding>inflateInternal(inflater, R.layout.fragment_upsell, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the caller adds the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached.
    return ViewDataBinding.<FragmentUpsellBinding>inflateInternal(inflater, R.layout.fragment_upsell, null, false, component);
  }

  public static FragmentUpsellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpsellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_upsell and casts the result to this type.
    return (FragmentUpsellBinding)bind(component, view, R.layout.fragment_upsell);
  }
}
