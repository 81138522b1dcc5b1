/*
 * Exposes the title and body text views of one FAQ article layout and holds a
 * SettingsFAQItemViewModel as its bindable variable. Static factories either inflate
 * R.layout.thermometer_faq_article_title_body or wrap an already inflated view through the data
 * binding library. setViewModel is abstract, so how the model reaches the two text views is
 * decided by the subclass the library returns.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;

public abstract class ThermometerFaqArticleTitleBodyBinding extends ViewDataBinding {
  @NonNull
  public final TextView faqArticleBody;

  @NonNull
  public final TextView faqArticleTitle;

  /**
   * Null until setViewModel runs; getViewModel returns it as is.
   */
  @Bindable
  protected SettingsFAQItemViewModel mViewModel;

  protected ThermometerFaqArticleTitleBodyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView faqArticleBody, TextView faqArticleTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqArticleBody = faqArticleBody;
    this.faqArticleTitle = faqArticleTitle;
  }

  /**
   * Implemented by the subclass the library builds for this layout.
   */
  public abstract void setViewModel(@Nullable SettingsFAQItemViewModel viewModel);

  @Nullable
  public SettingsFAQItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching, using the default binding component.
   */
  @NonNull
  public static ThermometerFaqArticleTitleBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermometerFaqArticleTitleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component may be null; the library returns the typed binding for the freshly inflated
    // article layout.
    return ViewDataBinding.<ThermometerFaqArticleTitleBodyBinding>inflateInternal(inflater, R.layout.thermometer_faq_article_title_body, null, false, component);
  }

  /**
   * Pass root so its layout params apply; with attachToRoot true the views are also added to it.
   */
  @NonNull
  public static ThermometerFaqArticleTitleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermometerFaqArticleTitleBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThermometerFaqArticleTitleBodyBinding>inflateInternal(inflater, R.layout.thermometer_faq_article_title_body, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view of this layout instead of inflating one.
   */
  @NonNull
  public static ThermometerFaqArticleTitleBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermometerFaqArticleTitleBodyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (ThermometerFaqArticleTitleBodyBinding)bind(component, view, R.layout.thermometer_faq_article_title_body);
  }
}
