/*
 * Declares the binding for dietary_preferences_empty: three TextView fields and a bindable
 * EditFilterViewModel whose setter DietaryPreferencesEmptyBindingImpl supplies. Every inflate and
 * bind overload goes to ViewDataBinding with this layout id, and the overloads lacking a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
import com.ixlevex.android.feature.search.model.EditFilterViewModel;

public abstract class DietaryPreferencesEmptyBinding extends ViewDataBinding {
  @NonNull
  public final TextView editPreferencesFeatureDetails;

  @NonNull
  public final TextView editPreferencesLink;

  @NonNull
  public final TextView editPreferencesStateDetails;

  /**
   * Null until setViewModel runs; getViewModel returns it as it stands, and the implementation
   * reads it again on each click.
   */
  @Bindable
  protected EditFilterViewModel mViewModel;

  /**
   * DietaryPreferencesEmptyBindingImpl passes 0 for _localFieldCount because it watches no
   * observable in the model.
   */
  protected DietaryPreferencesEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView editPreferencesFeatureDetails, TextView editPreferencesLink,
      TextView editPreferencesStateDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editPreferencesFeatureDetails = editPreferencesFeatureDetails;
    this.editPreferencesLink = editPreferencesLink;
    this.editPreferencesStateDetails = editPreferencesStateDetails;
  }

  public abstract void setViewModel(@Nullable EditFilterViewModel viewModel);

  @Nullable
  public EditFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DietaryPreferencesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root stays detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DietaryPreferencesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DietaryPreferencesEmptyBinding>inflateInternal(inflater, R.layout.dietary_preferences_empty, root, attachToRoot, component);
  }

  @NonNull
  public static DietaryPreferencesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DietaryPreferencesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is unattached and gets no layout parameters
    // from a parent.
    return ViewDataBinding.<DietaryPreferencesEmptyBinding>inflateInternal(inflater, R.layout.dietary_preferences_empty, null, false, component);
  }

  public static DietaryPreferencesEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DietaryPreferencesEmptyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from dietary_preferences_empty, the layout id that bind
    // receives.
    return (DietaryPreferencesEmptyBinding)bind(component, view, R.layout.dietary_preferences_empty);
  }
}
