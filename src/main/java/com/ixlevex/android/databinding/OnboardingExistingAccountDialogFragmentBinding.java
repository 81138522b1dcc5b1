/*
 * Holds typed references to six views of onboarding_existing_account_dialog_fragment and a
 * bindable ExistingAccountDialogViewModel slot. The protected constructor stores the views that a
 * subclass passes in, and the getter reads the view model back from mViewModel. Static factories
 * either inflate the layout or attach to an existing view. Every path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component argument use the default component.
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

/**
 * Data binding base for onboarding_existing_account_dialog_fragment, with an ExistingAccountDialogViewModel variable.
 */
public abstract class OnboardingExistingAccountDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout buttonDoneContainer;

  @NonNull
  public final android.widget.TextView dialogSubtitle;

  @NonNull
  public final android.widget.TextView dialogTitle;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView profilePicture;

  @NonNull
  public final android.widget.TextView userEmail;

  @NonNull
  public final android.widget.TextView userName;

  @Bindable
  protected com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel mViewModel;

  protected OnboardingExistingAccountDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout buttonDoneContainer,
      android.widget.TextView dialogSubtitle,
      android.widget.TextView dialogTitle,
      androidx.appcompat.widget.AppCompatImageView profilePicture,
      android.widget.TextView userEmail,
      android.widget.TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDoneContainer = buttonDoneContainer;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTitle = dialogTitle;
    this.profilePicture = profilePicture;
    this.userEmail = userEmail;
    this.userName = userName;
  }

  /**
   * Left abstract, so the concrete binding decides how assigning the model marks bindings dirty.
   */
  public abstract void setViewModel(@Nullable com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel viewModel);

  @Nullable
  public com.ixlevex.android.feature.onboarding.model.ExistingAccountDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static OnboardingExistingAccountDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, which may be null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingExistingAccountDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and attachToRoot controls whether the inflated view is also
    // added to root.
    return ViewDataBinding.<OnboardingExistingAccountDialogFragmentBinding>inflateInternal(inflater, R.layout.onboarding_existing_account_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnboardingExistingAccountDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OnboardingExistingAccountDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent (null root, not attached), so the caller must add the returned
    // root view itself.
    return ViewDataBinding.<OnboardingExistingAccountDialogFragmentBinding>inflateInternal(inflater, R.layout.onboarding_existing_account_dialog_fragment, null, false, component);
  }

  public static OnboardingExistingAccountDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingExistingAccountDialogFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this same layout.
    return (OnboardingExistingAccountDialogFragmentBinding)bind(component, view, R.layout.onboarding_existing_account_dialog_fragment);
  }
}
