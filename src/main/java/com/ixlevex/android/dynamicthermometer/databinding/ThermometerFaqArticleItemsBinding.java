/*
 * Gives typed access to the single RecyclerView of the FAQ article items layout and builds that
 * binding either by inflating R.layout.thermometer_faq_article_items or by wrapping an existing
 * view. It declares no bindable variables, so filling the list is left to code that uses the
 * thermoFaqRecyclerview field.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.dynamicthermometer.R;

public abstract class ThermometerFaqArticleItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView thermoFaqRecyclerview;

  protected ThermometerFaqArticleItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView thermoFaqRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thermoFaqRecyclerview = thermoFaqRecyclerview;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component, so the
   * caller must place the root view.
   */
  @NonNull
  public static ThermometerFaqArticleItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermometerFaqArticleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component may be null; the library returns the typed binding for the freshly inflated
    // list layout.
    return ViewDataBinding.<ThermometerFaqArticleItemsBinding>inflateInternal(inflater, R.layout.thermometer_faq_article_items, null, false, component);
  }

  /**
   * Pass root so its layout params apply; with attachToRoot true the list is also inserted into
   * root.
   */
  @NonNull
  public static ThermometerFaqArticleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermometerFaqArticleItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThermometerFaqArticleItemsBinding>inflateInternal(inflater, R.layout.thermometer_faq_article_items, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  @NonNull
  public static ThermometerFaqArticleItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermometerFaqArticleItemsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ThermometerFaqArticleItemsBinding)bind(component, view, R.layout.thermometer_faq_article_items);
  }
}
