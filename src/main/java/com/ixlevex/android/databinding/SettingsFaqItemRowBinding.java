/*
 * Declares the binding type for an FAQ item row layout. It exposes one TextView and holds an
 * OnArticleSelected handler and a SettingsFAQItemViewModel, which subclasses bind into the row.
 * The static inflate and bind methods create or attach an instance for settings_faq_item_row. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.listener.OnArticleSelected;
import com.ixlevex.android.feature.settings.model.SettingsFAQItemViewModel;

public abstract class SettingsFaqItemRowBinding extends ViewDataBinding {
  @NonNull
  public final TextView filterValueIngredientText;

  @Bindable
  protected OnArticleSelected mHandler;

  @Bindable
  protected SettingsFAQItemViewModel mViewmodel;

  protected SettingsFaqItemRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView filterValueIngredientText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterValueIngredientText = filterValueIngredientText;
  }

  public abstract void setHandler(@Nullable OnArticleSelected handler);

  @Nullable
  public OnArticleSelected getHandler() {
    return mHandler;
  }

  public abstract void setViewmodel(@Nullable SettingsFAQItemViewModel viewmodel);

  @Nullable
  public SettingsFAQItemViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static SettingsFaqItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes through to the component overload, so every inflate path uses the same layout id and
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_faq_item_row, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static SettingsFaqItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsFaqItemRowBinding>inflateInternal(inflater, R.layout.settings_faq_item_row, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsFaqItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.settings_faq_item_row, null, false, component)
   */
  @NonNull
  @Deprecated
  public static SettingsFaqItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the row without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<SettingsFaqItemRowBinding>inflateInternal(inflater, R.layout.settings_faq_item_row, null, false, component);
  }

  public static SettingsFaqItemRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static SettingsFaqItemRowBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result to this type, so the view is expected to be the root of
    // settings_faq_item_row.
    return (SettingsFaqItemRowBinding)bind(component, view, R.layout.settings_faq_item_row);
  }
}
