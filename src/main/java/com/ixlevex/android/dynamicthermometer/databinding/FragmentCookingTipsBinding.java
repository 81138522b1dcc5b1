/*
 * Exposes the six views of the fragment_cooking_tips layout as typed fields, two of them
 * ConstraintLayout guidelines. It also holds the CookingTipsViewModel the layout binds to and
 * offers static factories that inflate the layout or bind to an existing tree. Factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads, which
 * call into ViewDataBinding with the layout id. Replacing the view model goes through the abstract
 * setter, which FragmentCookingTipsBindingImpl implements by marking its dirty bits and requesting
 * a rebind.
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
import com.ixlevex.android.dynamicthermometer.precook.model.CookingTipsViewModel;

public abstract class FragmentCookingTipsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline actionBarGuideline;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final Guideline halfHeightGuideline;

  @NonNull
  public final AppCompatTextView reminderBody;

  @NonNull
  public final TextView reminderHeader;

  @NonNull
  public final ImageView reminderImage;

  /**
   * Stays null until setViewModel runs; it is bindable so its replacement can be announced through
   * notifyPropertyChanged.
   */
  @Bindable
  protected CookingTipsViewModel mViewModel;

  /**
   * The local field count passed on tells ViewDataBinding how many observable slots to reserve for
   * the values the layout watches.
   */
  protected FragmentCookingTipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline actionBarGuideline, TextView continueButton, Guideline halfHeightGuideline,
      AppCompatTextView reminderBody, TextView reminderHeader, ImageView reminderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarGuideline = actionBarGuideline;
    this.continueButton = continueButton;
    this.halfHeightGuideline = halfHeightGuideline;
    this.reminderBody = reminderBody;
    this.reminderHeader = reminderHeader;
    this.reminderImage = reminderImage;
  }

  /**
   * Implementations store the value in mViewModel for getViewModel and must schedule a rebind so
   * the views read the new model's values.
   */
  public abstract void setViewModel(@Nullable CookingTipsViewModel viewModel);

  @Nullable
  public CookingTipsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCookingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCookingTipsBinding>inflateInternal(inflater, R.layout.fragment_cooking_tips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCookingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCookingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view comes back detached.
    return ViewDataBinding.<FragmentCookingTipsBinding>inflateInternal(inflater, R.layout.fragment_cooking_tips, null, false, component);
  }

  public static FragmentCookingTipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCookingTipsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCookingTipsBinding)bind(component, view, R.layout.fragment_cooking_tips);
  }
}
