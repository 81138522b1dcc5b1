/*
 * Declares the binding type for the FAQ article fragment layout, holding a
 * SettingsFAQArticleViewModel that subclasses apply to the views. The static inflate and bind
 * methods create or attach an instance for the settings_faq_article_fragment layout. The overloads
 * without a component fill in DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.SettingsFAQArticleViewModel;

public abstract class SettingsFaqArticleFragmentBinding extends ViewDataBinding {
  @Bindable
  protected SettingsFAQArticleViewModel mViewmodel;

  protected SettingsFaqArticleFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewmodel(@Nullable SettingsFAQArticleViewModel viewmodel);

  @Nullable
  public SettingsFAQArticleViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SettingsFaqArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload, so every inflate path ends in inflateInternal with the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_faq_article_fragment, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingsFaqArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFaqArticleFragmentBinding>inflateInternal(inflater, R.layout.settings_faq_article_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFaqArticleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_faq_article_fragment, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingsFaqArticleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<SettingsFaqArticleFragmentBinding>inflateInternal(inflater, R.layout.settings_faq_article_fragment, null, false, component);
  }

  public static SettingsFaqArticleFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingsFaqArticleFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result to this type, so the view is expected to be the root of
    // settings_faq_article_fragment.
    return (SettingsFaqArticleFragmentBinding)bind(component, view, R.layout.settings_faq_article_fragment);
  }
}
