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
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingCancelViewModel;

/**
 * Base binding for the cooking cancel layout. It exposes the three text views and holds the
 * bindable CookingCancelViewModel. A concrete subclass implements the setter and the binding pass.
 */
public abstract class FragmentCookingCancelBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView noCancelTv;

  @NonNull
  public final TextView yesCancelTv;

  @Bindable
  protected CookingCancelViewModel mCookingCancelViewModel;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The view references are
   * fixed for the life of the binding.
   */
  protected FragmentCookingCancelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTv, TextView noCancelTv, TextView yesCancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.noCancelTv = noCancelTv;
    this.yesCancelTv = yesCancelTv;
  }

  public abstract void setCookingCancelViewModel(@Nullable CookingCancelViewModel cookingCancelViewModel);

  @Nullable
  public CookingCancelViewModel getCookingCancelViewModel() {
    return mCookingCancelViewModel;
  }

  @NonNull
  public static FragmentCookingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid correlation problems. All data binding
   * components must implement DataBindingComponent which is defined in the support
   * library and is not always a dependency. By using Object as type, no dependency
   * on the support library is needed. If this was used in a java class that does
   * not have the support library dependency, it will be unable to resolve symbols
   * from the support library. Inflaters signature is usually called with 3
   * arguments, so any module that has support library and is using Data Binding
   * will be able to call this method.
   */
  @NonNull
  @Deprecated
  public static FragmentCookingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_cooking_cancel, and the result is cast to this
    // type.
    return ViewDataBinding.<FragmentCookingCancelBinding>inflateInternal(inflater, R.layout.fragment_cooking_cancel, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCookingCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid correlation problems. All data binding
   * components must implement DataBindingComponent which is defined in the support
   * library and is not always a dependency. By using Object as type, no dependency
   * on the support library is needed. If this was used in a java class that does
   * not have the support library dependency, it will be unable to resolve symbols
   * from the support library. Inflaters signature is usually called with 3
   * arguments, so any module that has support library and is using Data Binding
   * will be able to call this method.
   */
  @NonNull
  @Deprecated
  public static FragmentCookingCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller adds the root view itself.
    return ViewDataBinding.<FragmentCookingCancelBinding>inflateInternal(inflater, R.layout.fragment_cooking_cancel, null, false, component);
  }

  @NonNull
  public static FragmentCookingCancelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid correlation problems. All data binding
   * components must implement DataBindingComponent which is defined in the support
   * library and is not always a dependency. By using Object as type, no dependency
   * on the support library is needed. If this was used in a java class that does
   * not have the support library dependency, it will be unable to resolve symbols
   * from the support library. Inflaters signature is usually called with 3
   * arguments, so any module that has support library and is using Data Binding
   * will be able to call this method.
   */
  @Deprecated
  public static FragmentCookingCancelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of a fragment_cooking_cancel layout, since the result is
    // cast to this binding type.
    return (FragmentCookingCancelBinding)bind(component, view, R.layout.fragment_cooking_cancel);
  }
}
