/*
 * Holds typed references to the views of the email subscriptions dialog layout and to the
 * EmailSubscriptionViewModel bound to it, and offers static factories that inflate that layout or
 * bind an already inflated one. Every factory ends in either inflateInternal or bind with
 * R.layout.email_subscriptions_dialog_fragment and casts the result to this abstract type. A
 * subclass writes the view model and schedules the view refresh through its own setViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.EmailSubscriptionViewModel;

public abstract class EmailSubscriptionsDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton alertCloseButton;

  @NonNull
  public final TextView buttonDone;

  @NonNull
  public final TextView buttonUnsubscribe;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected EmailSubscriptionViewModel mViewModel;

  /**
   * The view references arrive already resolved from the inflated layout; _localFieldCount tells
   * the base class how many observable slots to reserve.
   */
  protected EmailSubscriptionsDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton alertCloseButton, TextView buttonDone,
      TextView buttonUnsubscribe, TextView dialogTitle, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertCloseButton = alertCloseButton;
    this.buttonDone = buttonDone;
    this.buttonUnsubscribe = buttonUnsubscribe;
    this.dialogTitle = dialogTitle;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable EmailSubscriptionViewModel viewModel);

  @Nullable
  public EmailSubscriptionViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static EmailSubscriptionsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the app-wide default component; no parent is given, so the root is not attached and
    // gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailSubscriptionsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means the inflated tree stays detached until a caller adds it.
    return (EmailSubscriptionsDialogFragmentBinding)ViewDataBinding.<EmailSubscriptionsDialogFragmentBinding>inflateInternal(inflater, R.layout.email_subscriptions_dialog_fragment, null, false, component);
  }

  @NonNull
  public static EmailSubscriptionsDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass attachToRoot false when another owner adds the view later; root then only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailSubscriptionsDialogFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (EmailSubscriptionsDialogFragmentBinding)ViewDataBinding.<EmailSubscriptionsDialogFragmentBinding>inflateInternal(inflater, R.layout.email_subscriptions_dialog_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static EmailSubscriptionsDialogFragmentBinding bind(@NonNull View view) {
    // The view must be the root of an inflated email_subscriptions_dialog_fragment layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmailSubscriptionsDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (EmailSubscriptionsDialogFragmentBinding)bind(component, view, R.layout.email_subscriptions_dialog_fragment);
  }
}
