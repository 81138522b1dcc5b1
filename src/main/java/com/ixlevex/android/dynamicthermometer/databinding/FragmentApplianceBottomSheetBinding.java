/*
 * Declares the binding type for the fragment_appliance_bottom_sheet layout: fifteen final view
 * references set by the constructor, a bindable ApplianceBottomSheetViewModel and static
 * factories. The inflate overloads create a new view hierarchy from that layout, while bind wraps
 * a view that already exists; all of them return a concrete subclass that implements setViewModel.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceBottomSheetViewModel;

public abstract class FragmentApplianceBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView customerSupportTv;

  @NonNull
  public final TextView disconnectThermometerTv;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerEditName;

  @NonNull
  public final ImageView dockBatteryIv;

  @NonNull
  public final TextView dockBatteryTv;

  @NonNull
  public final TextView editNameTv;

  @NonNull
  public final TextView probeFirmwareNumber;

  @NonNull
  public final TextView probeFirmwareVersion;

  @NonNull
  public final TextView repeaterFirmwareNumber;

  @NonNull
  public final TextView repeaterFirmwareVersion;

  @NonNull
  public final ImageView thermometerBatteryIv;

  @NonNull
  public final TextView thermometerBatteryTv;

  /**
   * Returned by getViewModel; it stays null until a subclass's setViewModel stores a value.
   */
  @Bindable
  protected ApplianceBottomSheetViewModel mViewModel;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable fields the subclass
   * tracks; the view arguments arrive already cast and are stored unchanged.
   */
  protected FragmentApplianceBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeBtn, TextView customerSupportTv,
      TextView disconnectThermometerTv, View divider1, View divider2, View dividerEditName,
      ImageView dockBatteryIv, TextView dockBatteryTv, TextView editNameTv,
      TextView probeFirmwareNumber, TextView probeFirmwareVersion, TextView repeaterFirmwareNumber,
      TextView repeaterFirmwareVersion, ImageView thermometerBatteryIv,
      TextView thermometerBatteryTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.customerSupportTv = customerSupportTv;
    this.disconnectThermometerTv = disconnectThermometerTv;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerEditName = dividerEditName;
    this.dockBatteryIv = dockBatteryIv;
    this.dockBatteryTv = dockBatteryTv;
    this.editNameTv = editNameTv;
    this.probeFirmwareNumber = probeFirmwareNumber;
    this.probeFirmwareVersion = probeFirmwareVersion;
    this.repeaterFirmwareNumber = repeaterFirmwareNumber;
    this.repeaterFirmwareVersion = repeaterFirmwareVersion;
    this.thermometerBatteryIv = thermometerBatteryIv;
    this.thermometerBatteryTv = thermometerBatteryTv;
  }

  public abstract void setViewModel(@Nullable ApplianceBottomSheetViewModel viewModel);

  @Nullable
  public ApplianceBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent; the two-argument form inflates with a null parent and
   * attachToRoot set to false, so the root comes back detached.
   */
  @NonNull
  public static FragmentApplianceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplianceBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplianceBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_appliance_bottom_sheet, null, false, component);
  }

  /**
   * root supplies the parent for inflation, and attachToRoot decides whether the new view is also
   * added to it.
   */
  @NonNull
  public static FragmentApplianceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentApplianceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentApplianceBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_appliance_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  @NonNull
  public static FragmentApplianceBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentApplianceBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding type to create for the view; the cast
    // depends on the view having come from fragment_appliance_bottom_sheet.
    return (FragmentApplianceBottomSheetBinding)bind(component, view, R.layout.fragment_appliance_bottom_sheet);
  }
}
