/*
 * Abstract binding for an app chooser row. It exposes the icon and name views and holds the click
 * handler and row view model that a concrete subclass binds. The static inflate and bind overloads
 * all resolve to the app_chooser_row layout through ViewDataBinding, using either the default
 * binding component or one that is passed in. The setters are abstract so that the subclass can
 * mark its own dirty state and schedule a rebind when either value changes.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.listener.OnShareTypeSelected;
import com.ixlevex.android.feature.settings.model.LoveYummItemViewModel;

public abstract class AppChooserRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIconImageview;

  @NonNull
  public final TextView appNameTextview;

  /**
   * Read by the subclass when a row is clicked, not only during binding.
   */
  @Bindable
  protected OnShareTypeSelected mHandler;

  @Bindable
  protected LoveYummItemViewModel mViewModel;

  /**
   * _localFieldCount is how many observable slots the subclass will register.
   */
  protected AppChooserRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIconImageview, TextView appNameTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIconImageview = appIconImageview;
    this.appNameTextview = appNameTextview;
  }

  public abstract void setHandler(@Nullable OnShareTypeSelected handler);

  @Nullable
  public LoveYummItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable LoveYummItemViewModel viewModel);

  @Nullable
  public OnShareTypeSelected getHandler() {
    return mHandler;
  }

  @NonNull
  public static AppChooserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so every overload shares one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppChooserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppChooserRowBinding>inflateInternal(inflater, R.layout.app_chooser_row, root, attachToRoot, component);
  }

  @NonNull
  public static AppChooserRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppChooserRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AppChooserRowBinding>inflateInternal(inflater, R.layout.app_chooser_row, null, false, component);
  }

  @NonNull
  public static AppChooserRowBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppChooserRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppChooserRowBinding)bind(component, view, R.layout.app_chooser_row);
  }
}
