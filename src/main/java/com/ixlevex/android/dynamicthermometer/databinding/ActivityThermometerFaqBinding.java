/*
 * Exposes the nine views of the FAQ screen layout as public final fields and keeps the FAQ view
 * model as a bindable variable. Instances come from the static inflate or bind methods, which
 * resolve R.layout.activity_thermometer_faq through ViewDataBinding. The concrete subclass in this
 * package supplies setViewModel and all the binding logic, and getViewModel returns whatever that
 * subclass last stored.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.faq.ThermometerFAQViewModel;
import com.ixlevex.android.ui.StickyScrollView;

public abstract class ActivityThermometerFaqBinding extends ViewDataBinding {
  @NonNull
  public final WebView articleHtmlContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final TextView faqArticleTitle;

  @NonNull
  public final AppCompatImageView faqBack;

  @NonNull
  public final AppCompatImageView faqClose;

  @NonNull
  public final ConstraintLayout faqParent;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final StickyScrollView scroll;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel; it stays null until a
   * view model is assigned, and the subclass then binds every flag as false.
   */
  @Bindable
  protected ThermometerFAQViewModel mViewModel;

  /**
   * The views arrive already located by the subclass, so none is looked up here; _localFieldCount
   * tells the base class how many observed values it must track.
   */
  protected ActivityThermometerFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView articleHtmlContainer, TextView emptyView, TextView faqArticleTitle,
      AppCompatImageView faqBack, AppCompatImageView faqClose, ConstraintLayout faqParent,
      LinearLayout holder, ProgressBar potAnimation, StickyScrollView scroll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleHtmlContainer = articleHtmlContainer;
    this.emptyView = emptyView;
    this.faqArticleTitle = faqArticleTitle;
    this.faqBack = faqBack;
    this.faqClose = faqClose;
    this.faqParent = faqParent;
    this.holder = holder;
    this.potAnimation = potAnimation;
    this.scroll = scroll;
  }

  public abstract void setViewModel(@Nullable ThermometerFAQViewModel viewModel);

  @Nullable
  public ThermometerFAQViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated root is added to root; otherwise root, which may be null,
   * only supplies layout params.
   */
  @NonNull
  public static ActivityThermometerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThermometerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThermometerFaqBinding>inflateInternal(inflater, R.layout.activity_thermometer_faq, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivityThermometerFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThermometerFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThermometerFaqBinding>inflateInternal(inflater, R.layout.activity_thermometer_faq, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default binding component.
   */
  public static ActivityThermometerFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThermometerFaqBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityThermometerFaqBinding)bind(component, view, R.layout.activity_thermometer_faq);
  }
}
