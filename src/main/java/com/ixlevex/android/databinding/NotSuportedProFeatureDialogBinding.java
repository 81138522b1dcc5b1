/*
 * Declares the typed holder for the unsupported pro-feature dialog layout: its close button, three
 * text views, and the bindable ProNotAvailableViewModel that subclasses assign in setViewModel.
 * The static inflate and bind overloads are the entry points. Those without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which hand the layout
 * resource to ViewDataBinding for inflation or binding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProNotAvailableViewModel;

public abstract class NotSuportedProFeatureDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Returned by getViewModel and written by the subclass's setViewModel; it is null until a view
   * model is set.
   */
  @Bindable
  protected ProNotAvailableViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the concrete binding tracks, passed to
   * ViewDataBinding unchanged.
   */
  protected NotSuportedProFeatureDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeButton, TextView textView1, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setViewModel(@Nullable ProNotAvailableViewModel viewModel);

  @Nullable
  public ProNotAvailableViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static NotSuportedProFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotSuportedProFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotSuportedProFeatureDialogBinding>inflateInternal(inflater, R.layout.not_suported_pro_feature_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static NotSuportedProFeatureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotSuportedProFeatureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NotSuportedProFeatureDialogBinding>inflateInternal(inflater, R.layout.not_suported_pro_feature_dialog, null, false, component);
  }

  public static NotSuportedProFeatureDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotSuportedProFeatureDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from the
    // not_suported_pro_feature_dialog layout.
    return (NotSuportedProFeatureDialogBinding)bind(component, view, R.layout.not_suported_pro_feature_dialog);
  }
}
