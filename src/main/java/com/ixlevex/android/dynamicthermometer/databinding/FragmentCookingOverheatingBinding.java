/*
 * Exposes the five views of the fragment_cooking_overheating layout as typed final fields, and
 * offers static factories that either inflate that layout or attach to a view tree already
 * inflated from it. Each factory without a component argument passes DataBindingUtil's default
 * component to its deprecated twin, which hands the layout id to ViewDataBinding to do the
 * inflating or binding. No binding variable is declared here, so callers get view references only.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class FragmentCookingOverheatingBinding extends ViewDataBinding {
  @NonNull
  public final TextView overheatingBody;

  @NonNull
  public final TextView overheatingBtn;

  @NonNull
  public final TextView overheatingExtrabody;

  @NonNull
  public final ImageView overheatingImage;

  @NonNull
  public final TextView overheatingTitle;

  /**
   * Receives the views already located in the layout and keeps them in final fields;
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding can
   * track.
   */
  protected FragmentCookingOverheatingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView overheatingBody, TextView overheatingBtn,
      TextView overheatingExtrabody, ImageView overheatingImage, TextView overheatingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overheatingBody = overheatingBody;
    this.overheatingBtn = overheatingBtn;
    this.overheatingExtrabody = overheatingExtrabody;
    this.overheatingImage = overheatingImage;
    this.overheatingTitle = overheatingTitle;
  }

  @NonNull
  public static FragmentCookingOverheatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookingOverheatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCookingOverheatingBinding>inflateInternal(inflater, R.layout.fragment_cooking_overheating, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCookingOverheatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookingOverheatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is detached and layout parameters that
    // need a parent are not generated for it.
    return ViewDataBinding.<FragmentCookingOverheatingBinding>inflateInternal(inflater, R.layout.fragment_cooking_overheating, null, false, component);
  }

  public static FragmentCookingOverheatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCookingOverheatingBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCookingOverheatingBinding)bind(component, view, R.layout.fragment_cooking_overheating);
  }
}
