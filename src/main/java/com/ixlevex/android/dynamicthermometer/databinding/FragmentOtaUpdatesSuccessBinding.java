/*
 * Declares the view fields and the view-model slot for the OTA-update success screen, and provides
 * factory methods that inflate or bind its layout. The constructor only stores the views passed
 * in; a concrete subclass supplies them and implements setViewModel. The overloads without a
 * component argument delegate to the ones that take DataBindingUtil's default component, so every
 * creation path ends in inflateInternal or bind with the fragment_ota_updates_success layout.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.ota.model.OTAUpdateViewModel;

public abstract class FragmentOtaUpdatesSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView otaStartCookingBtn;

  @NonNull
  public final AppCompatImageView otaUpdatesClose;

  @NonNull
  public final TextView otaUpdatesDescription;

  @NonNull
  public final ImageView otaUpdatesDock;

  @NonNull
  public final TextView otaUpdatesHeader;

  @NonNull
  public final ImageView otaUpdatesProbe;

  @NonNull
  public final TextView otaUpdatesTitle;

  /**
   * Written by the subclass's setViewModel; it is null until then, and getViewModel returns it as
   * is.
   */
  @Bindable
  protected OTAUpdateViewModel mViewModel;

  protected FragmentOtaUpdatesSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView otaStartCookingBtn, AppCompatImageView otaUpdatesClose,
      TextView otaUpdatesDescription, ImageView otaUpdatesDock, TextView otaUpdatesHeader,
      ImageView otaUpdatesProbe, TextView otaUpdatesTitle) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // FragmentOtaUpdatesSuccessBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.otaStartCookingBtn = otaStartCookingBtn;
    this.otaUpdatesClose = otaUpdatesClose;
    this.otaUpdatesDescription = otaUpdatesDescription;
    this.otaUpdatesDock = otaUpdatesDock;
    this.otaUpdatesHeader = otaUpdatesHeader;
    this.otaUpdatesProbe = otaUpdatesProbe;
    this.otaUpdatesTitle = otaUpdatesTitle;
  }

  public abstract void setViewModel(@Nullable OTAUpdateViewModel viewModel);

  @Nullable
  public OTAUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters for the inflated view; with attachToRoot set to true the view
   * is also added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentOtaUpdatesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtaUpdatesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOtaUpdatesSuccessBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_success, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentOtaUpdatesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOtaUpdatesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOtaUpdatesSuccessBinding>inflateInternal(inflater, R.layout.fragment_ota_updates_success, null, false, component);
  }

  /**
   * For a view that was already inflated from fragment_ota_updates_success; the cast assumes the
   * view belongs to that layout.
   */
  public static FragmentOtaUpdatesSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOtaUpdatesSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentOtaUpdatesSuccessBinding)bind(component, view, R.layout.fragment_ota_updates_success);
  }
}
