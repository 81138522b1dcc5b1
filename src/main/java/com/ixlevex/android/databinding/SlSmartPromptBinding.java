/*
 * Abstract binding for the sl_smart_prompt layout that exposes the got-it button and a bindable
 * view model. The inflate and bind overloads all lead to ViewDataBinding.inflateInternal or bind
 * with this layout id; the overloads without a component pass DataBindingUtil's default component,
 * and a subclass supplies setViewModel.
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
import com.ixlevex.android.viewmodel.ISmartPromptViewModel;

public abstract class SlSmartPromptBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotItBtn;

  @Bindable
  protected ISmartPromptViewModel mViewModel;

  protected SlSmartPromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gotItBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItBtn = gotItBtn;
  }

  public abstract void setViewModel(@Nullable ISmartPromptViewModel viewModel);

  @Nullable
  public ISmartPromptViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SlSmartPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used for layout parameters, and attachToRoot decides whether the inflated root
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlSmartPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SlSmartPromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sl_smart_prompt, root, attachToRoot, component);
  }

  @NonNull
  public static SlSmartPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SlSmartPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout is inflated on its own, so its root's
    // layout_ attributes are not resolved against a container.
    return (SlSmartPromptBinding)ViewDataBinding.inflateInternal(inflater, R.layout.sl_smart_prompt, null, false, component);
  }

  public static SlSmartPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SlSmartPromptBinding bind(@NonNull View view, @Nullable Object component) {
    return (SlSmartPromptBinding)bind(component, view, R.layout.sl_smart_prompt);
  }
}
