/*
 * Lets callers create or attach a binding for the whats_new_activity layout, exposing the close
 * button, learMoreButton text, page indicator, view pager and bottom guideline as final fields. A
 * WhatsNewActivity is held as the handlers variable, filled by the subclass's setHandlers and read
 * back by getHandlers. Each inflate and bind overload passes R.layout.whats_new_activity to
 * ViewDataBinding, with the short forms supplying DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.whatsnew.WhatsNewActivity;

public abstract class WhatsNewActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final TextView learMoreButton;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The concrete binding's click listeners read this field when a click happens, so replacing it
   * changes which activity receives later clicks without reattaching listeners.
   */
  @Bindable
  protected WhatsNewActivity mHandlers;

  /**
   * Views are handed in already located in the inflated layout; all five fields are final and
   * fixed for the binding's lifetime.
   */
  protected WhatsNewActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, Guideline guidelineBottom, TextView learMoreButton,
      PageIndicatorView pageIndicatorView, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.guidelineBottom = guidelineBottom;
    this.learMoreButton = learMoreButton;
    this.pageIndicatorView = pageIndicatorView;
    this.viewPager = viewPager;
  }

  public abstract void setHandlers(@Nullable WhatsNewActivity handlers);

  @Nullable
  public WhatsNewActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WhatsNewActivityBinding>inflateInternal(inflater, R.layout.whats_new_activity, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument form with the default component.
   */
  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatsNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<WhatsNewActivityBinding>inflateInternal(inflater, R.layout.whats_new_activity, null, false, component);
  }

  @NonNull
  public static WhatsNewActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WhatsNewActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from whats_new_activity.
    return (WhatsNewActivityBinding)bind(component, view, R.layout.whats_new_activity);
  }
}
