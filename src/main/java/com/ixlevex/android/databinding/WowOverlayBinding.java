/*
 * Exposes typed handles to the views of the wow overlay layout, two text views, a profile image,
 * the root RelativeLayout and a WowAnimationView, plus a WowViewModel slot that a subclass fills
 * through setViewModel. The static inflate and bind overloads without a component fetch the
 * default DataBindingComponent from DataBindingUtil and forward to the deprecated Object-typed
 * overloads. Those call the ViewDataBinding helpers with R.layout.wow_overlay and cast the result
 * to this type, so the concrete subclass does the view mapping and rebinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.welcome.WowAnimationView;
import com.ixlevex.android.feature.welcome.WowViewModel;

public abstract class WowOverlayBinding extends ViewDataBinding {
  @NonNull
  public final TextView changingText;

  @NonNull
  public final AppCompatImageView profilePicture;

  @NonNull
  public final RelativeLayout welcomeOverlay;

  @NonNull
  public final TextView welcomeText;

  @NonNull
  public final WowAnimationView wowAnimCustomView;

  /**
   * Holds the last model passed to the subclass's setViewModel and is returned by getViewModel; it
   * is null until one is set.
   */
  @Bindable
  protected WowViewModel mViewModel;

  /**
   * _localFieldCount tells the runtime how many observable slots the subclass tracks;
   * WowOverlayBindingImpl passes 4.
   */
  protected WowOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changingText, AppCompatImageView profilePicture, RelativeLayout welcomeOverlay,
      TextView welcomeText, WowAnimationView wowAnimCustomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changingText = changingText;
    this.profilePicture = profilePicture;
    this.welcomeOverlay = welcomeOverlay;
    this.welcomeText = welcomeText;
    this.wowAnimCustomView = wowAnimCustomView;
  }

  public abstract void setViewModel(@Nullable WowViewModel viewModel);

  @Nullable
  public WowViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WowOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WowOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WowOverlayBinding)inflateInternal(inflater, R.layout.wow_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static WowOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static WowOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated detached and without parent layout parameters.
    return (WowOverlayBinding)inflateInternal(inflater, R.layout.wow_overlay, null, false, component);
  }

  public static WowOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   */
  @Deprecated
  public static WowOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the runtime which binding class to build for a view that is the root of
    // this layout.
    return (WowOverlayBinding)bind(component, view, R.layout.wow_overlay);
  }
}
