/*
 * Base binding for the settings_loveyummly_fragment layout, holding the share text view and the
 * LoveIxlevexViewModel the layout binds. Each concrete subclass serves one variant of the layout
 * and pushes the model's items and click handler into a list view. The static methods inflate or
 * bind the layout and return whichever subclass the library builds for it. Only a subclass whose
 * layout has the share text view fills shareAppTextView; the others pass null.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.LoveIxlevexViewModel;

public abstract class SettingsLoveyummlyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView shareAppTextView;

  /**
   * Written by setViewModel in each subclass and read back by getViewModel; null until a model is
   * supplied.
   */
  @Bindable
  protected LoveIxlevexViewModel mViewModel;

  protected SettingsLoveyummlyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView shareAppTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareAppTextView = shareAppTextView;
  }

  public abstract void setViewModel(LoveIxlevexViewModel viewModel);

  public LoveIxlevexViewModel getViewModel() {
    return mViewModel;
  }

  public static SettingsLoveyummlyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLoveyummlyFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The base class inflates the layout and constructs the subclass matching the variant the
    // inflater resolves.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_loveyummly_fragment, root, attachToRoot, component);
  }

  public static SettingsLoveyummlyFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLoveyummlyFragmentBinding inflate(LayoutInflater inflater, Object component
      ) {
    // No parent, so the root comes back unattached and without parent layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.settings_loveyummly_fragment, null, false, component);
  }

  public static SettingsLoveyummlyFragmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsLoveyummlyFragmentBinding bind(View view, Object component) {
    // Casts the base result; the view is expected to come from settings_loveyummly_fragment.
    return (SettingsLoveyummlyFragmentBinding)bind(component, view, R.layout.settings_loveyummly_fragment);
  }
}
