/*
 * Abstract data binding for the filter_menu_seek_bar layout. It holds the layout's five views
 * (root RelativeLayout, two labels, the slider and the value text) and a SeekBarFilterViewModel. A
 * subclass supplies setViewModel and the view updates. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which inflate or bind through
 * ViewDataBinding with R.layout.filter_menu_seek_bar.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel;

public abstract class FilterMenuSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout filterSearchBarItem;

  @NonNull
  public final TextView filterSeekBarColonLabelLabel;

  @NonNull
  public final TextView filterSeekBarLabel;

  @NonNull
  public final AppCompatSeekBar filterSeekBarSlider;

  @NonNull
  public final TextView filterSeekBarValue;

  /**
   * This is written by the subclass's setViewModel and may be null; getViewModel returns it as
   * stored.
   */
  @Bindable
  protected SeekBarFilterViewModel mViewModel;

  /**
   * _localFieldCount is how many observables the subclass watches. The view arguments are stored
   * unchanged in the final fields.
   */
  protected FilterMenuSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout filterSearchBarItem, TextView filterSeekBarColonLabelLabel,
      TextView filterSeekBarLabel, AppCompatSeekBar filterSeekBarSlider,
      TextView filterSeekBarValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterSearchBarItem = filterSearchBarItem;
    this.filterSeekBarColonLabelLabel = filterSeekBarColonLabelLabel;
    this.filterSeekBarLabel = filterSeekBarLabel;
    this.filterSeekBarSlider = filterSeekBarSlider;
    this.filterSeekBarValue = filterSeekBarValue;
  }

  public abstract void setViewModel(@Nullable SeekBarFilterViewModel viewModel);

  @Nullable
  public SeekBarFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FilterMenuSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when it is true, the inflated root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterMenuSeekBarBinding>inflateInternal(inflater, R.layout.filter_menu_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static FilterMenuSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FilterMenuSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and not attached, so the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FilterMenuSeekBarBinding>inflateInternal(inflater, R.layout.filter_menu_seek_bar, null, false, component);
  }

  public static FilterMenuSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FilterMenuSeekBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of a filter_menu_seek_bar
    // layout.
    return (FilterMenuSeekBarBinding)bind(component, view, R.layout.filter_menu_seek_bar);
  }
}
