/*
 * Defines the typed view holder for the dock-close reminder layout. It holds eight view references
 * (two guidelines, header, body, image, continue button, the do-not-show text and its check icon)
 * along with the bound KeepDockCloseReminderViewModel. Instances come from inflate or bind. The
 * overloads without a component pass DataBindingUtil's default component to the ones that take it,
 * and those load R.layout.fragment_keep_dock_close through ViewDataBinding. A concrete subclass
 * implements setViewModel and keeps the views in step with the model.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.precook.model.KeepDockCloseReminderViewModel;

public abstract class FragmentKeepDockCloseBinding extends ViewDataBinding {
  /**
   * The two Guideline fields are only used for constraint positioning, and no view model value is
   * bound to them.
   */
  @NonNull
  public final Guideline actionBarGuideline;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView doNotShowAgain;

  @NonNull
  public final ImageView dontShowAgainCheck;

  @NonNull
  public final Guideline halfHeightGuideline;

  @NonNull
  public final AppCompatTextView reminderBody;

  @NonNull
  public final TextView reminderHeader;

  @NonNull
  public final ImageView reminderImage;

  /**
   * Only the subclass's setViewModel sets this field, so it stays null until a view model is
   * bound.
   */
  @Bindable
  protected KeepDockCloseReminderViewModel mViewModel;

  /**
   * The subclass passes these views in this exact argument order. Reordering the parameters
   * without changing its casts would assign the wrong views.
   */
  protected FragmentKeepDockCloseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Guideline actionBarGuideline, TextView continueButton,
      TextView doNotShowAgain, ImageView dontShowAgainCheck, Guideline halfHeightGuideline,
      AppCompatTextView reminderBody, TextView reminderHeader, ImageView reminderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarGuideline = actionBarGuideline;
    this.continueButton = continueButton;
    this.doNotShowAgain = doNotShowAgain;
    this.dontShowAgainCheck = dontShowAgainCheck;
    this.halfHeightGuideline = halfHeightGuideline;
    this.reminderBody = reminderBody;
    this.reminderHeader = reminderHeader;
    this.reminderImage = reminderImage;
  }

  public abstract void setViewModel(@Nullable KeepDockCloseReminderViewModel viewModel);

  @Nullable
  public KeepDockCloseReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentKeepDockCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this overload and the deprecated one end up inflating the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepDockCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root, and when it is false root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentKeepDockCloseBinding>inflateInternal(inflater, R.layout.fragment_keep_dock_close, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKeepDockCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepDockCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is neither attached nor given a parent's
    // layout parameters.
    return ViewDataBinding.<FragmentKeepDockCloseBinding>inflateInternal(inflater, R.layout.fragment_keep_dock_close, null, false, component);
  }

  @NonNull
  public static FragmentKeepDockCloseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKeepDockCloseBinding bind(@NonNull View view, @Nullable Object component) {
    // The passed view must be this layout's root, because the base bind looks it up by layout id
    // before the cast.
    return (FragmentKeepDockCloseBinding)bind(component, view, R.layout.fragment_keep_dock_close);
  }
}
