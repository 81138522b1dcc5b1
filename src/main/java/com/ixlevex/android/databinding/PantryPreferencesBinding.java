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

/**
 * Base type for the pantry preferences block: three text views and an EditFilterViewModel. The
 * subclass wires the link click.
 */
public abstract class PantryPreferencesBinding extends ViewDataBinding {
  @NonNull
  public final TextView editPreferencesFeatureDetails;

  @NonNull
  public final TextView editPreferencesLink;

  @NonNull
  public final TextView editPreferencesStateDetails;

  /**
   * May be null. The link click is then ignored by the subclass.
   */
  @Bindable
  protected EditFilterViewModel mViewModel;

  protected PantryPreferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editPreferencesFeatureDetails, TextView editPreferencesLink,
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
  public static PantryPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout params.
    return ViewDataBinding.<PantryPreferencesBinding>inflateInternal(inflater, R.layout.pantry_preferences, root, attachToRoot, component);
  }

  @NonNull
  public static PantryPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PantryPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PantryPreferencesBinding>inflateInternal(inflater, R.layout.pantry_preferences, null, false, component);
  }

  /**
   * The view must be the root of pantry_preferences.
   */
  public static PantryPreferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PantryPreferencesBinding bind(@NonNull View view, @Nullable Object component) {
    return (PantryPreferencesBinding)bind(component, view, R.layout.pantry_preferences);
  }
}
