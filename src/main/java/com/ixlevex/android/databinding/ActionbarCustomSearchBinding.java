/*
 * Declares the views of the actionbar_custom_search layout, plus a bindable SearchViewModel, for
 * the data binding library. A concrete subclass implements setViewModel and does the wiring. This
 * class only holds the shared mViewModel field and exposes it through getViewModel. Every inflate
 * overload ends in inflateInternal with this layout id, and bind resolves a view through
 * ViewDataBinding.bind. The overloads without a component use DataBindingUtil.getDefaultComponent.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.SearchViewModel;

public abstract class ActionbarCustomSearchBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbarLayout;

  @NonNull
  public final ImageView actionbarMainButton;

  @NonNull
  public final TextView actionbarSearchText;

  @NonNull
  public final ImageView actionbarIxlevexLogo;

  /**
   * Written by the subclass's setViewModel and read when it rebinds. It stays null until a model
   * is set.
   */
  @Bindable
  protected SearchViewModel mViewModel;

  protected ActionbarCustomSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbarLayout, ImageView actionbarMainButton, TextView actionbarSearchText,
      ImageView actionbarIxlevexLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarLayout = actionbarLayout;
    this.actionbarMainButton = actionbarMainButton;
    this.actionbarSearchText = actionbarSearchText;
    this.actionbarIxlevexLogo = actionbarIxlevexLogo;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind so the search text
   * follows the model.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns whatever was last set, or null before any setViewModel call.
    return mViewModel;
  }

  @NonNull
  public static ActionbarCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passes the parent and the attach flag straight to the library's inflation for this layout
    // id.
    return ViewDataBinding.<ActionbarCustomSearchBinding>inflateInternal(inflater, R.layout.actionbar_custom_search, parent, attachToParent, component);
  }

  @NonNull
  public static ActionbarCustomSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActionbarCustomSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with a null parent.
    return ViewDataBinding.<ActionbarCustomSearchBinding>inflateInternal(inflater, R.layout.actionbar_custom_search, null, false, component);
  }

  public static ActionbarCustomSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActionbarCustomSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to produce for the view, and the result is
    // cast to this type.
    return (ActionbarCustomSearchBinding)bind(component, view, R.layout.actionbar_custom_search);
  }
}
