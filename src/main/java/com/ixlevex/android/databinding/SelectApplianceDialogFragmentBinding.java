/*
 * Declares the data-binding holder for the select_appliance_dialog_fragment layout: a
 * RecyclerView, a CardView, an okay TextView and one bindable handlers object. setHandlers is
 * abstract and implemented by a subclass, and getHandlers reads the protected field. The static
 * factories call ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id. They
 * use DataBindingUtil's default component unless one is passed.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.makeit.SelectApplianceDialogFragment;

public abstract class SelectApplianceDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView appliancesRecycler;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView okayButton;

  /**
   * Handler object for the layout. It stays null until a subclass's setHandlers assigns it.
   */
  @Bindable
  protected SelectApplianceDialogFragment mHandlers;

  /**
   * Stores views resolved by the caller. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected SelectApplianceDialogFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appliancesRecycler, CardView cardView, TextView okayButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appliancesRecycler = appliancesRecycler;
    this.cardView = cardView;
    this.okayButton = okayButton;
  }

  public abstract void setHandlers(@Nullable SelectApplianceDialogFragment Handlers);

  @Nullable
  public SelectApplianceDialogFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static SelectApplianceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component. inflateInternal attaches the root to parent only when
   * attachToParent is true.
   */
  @NonNull
  public static SelectApplianceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectApplianceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<SelectApplianceDialogFragmentBinding>inflateInternal(inflater, R.layout.select_appliance_dialog_fragment, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static SelectApplianceDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<SelectApplianceDialogFragmentBinding>inflateInternal(inflater, R.layout.select_appliance_dialog_fragment, null, false, component);
  }

  @NonNull
  public static SelectApplianceDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this class, so view must be the root of a
   * select_appliance_dialog_fragment layout.
   */
  @Deprecated
  public static SelectApplianceDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SelectApplianceDialogFragmentBinding)bind(component, view, R.layout.select_appliance_dialog_fragment);
  }
}
