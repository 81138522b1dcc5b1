/*
 * Holds direct references to the five views of the refreshbar layout and offers static factories
 * that either inflate that layout or attach to a view already built from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.refreshbar, so the data binding library
 * picks the concrete binding class from that layout id. The view fields are final and set once in
 * the constructor, so they are usable as soon as a factory returns.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;

public abstract class RefreshbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView refreshBarText;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final RelativeLayout syncBar;

  /**
   * _localFieldCount is how many observable slots the subclass can watch; the views arrive already
   * cast, in this parameter order.
   */
  protected RefreshbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelIcon, TextView refreshBarText, ImageView refreshIcon,
      RelativeLayout refreshLayout, RelativeLayout syncBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelIcon = cancelIcon;
    this.refreshBarText = refreshBarText;
    this.refreshIcon = refreshIcon;
    this.refreshLayout = refreshLayout;
    this.syncBar = syncBar;
  }

  @NonNull
  public static RefreshbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with whatever DataBindingUtil holds as the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RefreshbarBinding>inflateInternal(inflater, R.layout.refreshbar, root, attachToRoot, component);
  }

  @NonNull
  public static RefreshbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefreshbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached from any container.
    return ViewDataBinding.<RefreshbarBinding>inflateInternal(inflater, R.layout.refreshbar, null, false, component);
  }

  public static RefreshbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefreshbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view; the cast relies on that view being the root of a refreshbar
    // layout.
    return (RefreshbarBinding)bind(component, view, R.layout.refreshbar);
  }
}
