/*
 * Holds a direct reference to each view of the mock thermometer layout that the screen reads or
 * writes, plus the bindable mock view model. It also offers the static entry points that create a
 * binding. The inflate overloads build the view tree from R.layout.activity_mock_thermometer, and
 * the bind overloads wrap a view already built from that layout. Both paths go through
 * ViewDataBinding, which returns the concrete subclass. That subclass fills the view fields
 * through this constructor and supplies setMockViewModel, and callers use the public final fields
 * to attach listeners without findViewById.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.mockdata.MockThermometerViewModel;

public abstract class ActivityMockThermometerBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor from views the subclass located in
   * the inflated tree, so it stays non-null for the life of the binding.
   */
  @NonNull
  public final Switch addExpertModeEntities;

  @NonNull
  public final TextView ambientTempLabel;

  @NonNull
  public final TextView computedAmbientTempLabel;

  @NonNull
  public final EditText computedAmbientTemperature;

  @NonNull
  public final TextView computedInternalTempLabel;

  @NonNull
  public final EditText computedInternalTemperature;

  @NonNull
  public final SeekBar dockBatterySeekbar;

  @NonNull
  public final Switch dockConnectedSwitch;

  @NonNull
  public final View expertModeSectionLine;

  @NonNull
  public final TextView expertModeSectionTitle;

  @NonNull
  public final TextView internalTempLabel;

  @NonNull
  public final SeekBar probeBatterySeekbar;

  @NonNull
  public final Button saveExpertModeBtn;

  @NonNull
  public final Button saveThermoBtn;

  @NonNull
  public final TextView targetTempLabel;

  @NonNull
  public final EditText thermometerAmbientTemperature;

  @NonNull
  public final Switch thermometerConnectedSwitch;

  @NonNull
  public final EditText thermometerInternalTemperature;

  @NonNull
  public final EditText thermometerTargetTemperature;

  @NonNull
  public final TextView tvDockBattery;

  @NonNull
  public final TextView tvProbeBattery;

  @NonNull
  public final Switch unsubscribeSdkSwitch;

  @Bindable
  protected MockThermometerViewModel mMockViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable values the subclass may register.
   * The view arguments must arrive in exactly this order, because each one is assigned to the
   * field of the same name.
   */
  protected ActivityMockThermometerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Switch addExpertModeEntities, TextView ambientTempLabel,
      TextView computedAmbientTempLabel, EditText computedAmbientTemperature,
      TextView computedInternalTempLabel, EditText computedInternalTemperature,
      SeekBar dockBatterySeekbar, Switch dockConnectedSwitch, View expertModeSectionLine,
      TextView expertModeSectionTitle, TextView internalTempLabel, SeekBar probeBatterySeekbar,
      Button saveExpertModeBtn, Button saveThermoBtn, TextView targetTempLabel,
      EditText thermometerAmbientTemperature, Switch thermometerConnectedSwitch,
      EditText thermometerInternalTemperature, EditText thermometerTargetTemperature,
      TextView tvDockBattery, TextView tvProbeBattery, Switch unsubscribeSdkSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addExpertModeEntities = addExpertModeEntities;
    this.ambientTempLabel = ambientTempLabel;
    this.computedAmbientTempLabel = computedAmbientTempLabel;
    this.computedAmbientTemperature = computedAmbientTemperature;
    this.computedInternalTempLabel = computedInternalTempLabel;
    this.computedInternalTemperature = computedInternalTemperature;
    this.dockBatterySeekbar = dockBatterySeekbar;
    this.dockConnectedSwitch = dockConnectedSwitch;
    this.expertModeSectionLine = expertModeSectionLine;
    this.expertModeSectionTitle = expertModeSectionTitle;
    this.internalTempLabel = internalTempLabel;
    this.probeBatterySeekbar = probeBatterySeekbar;
    this.saveExpertModeBtn = saveExpertModeBtn;
    this.saveThermoBtn = saveThermoBtn;
    this.targetTempLabel = targetTempLabel;
    this.thermometerAmbientTemperature = thermometerAmbientTemperature;
    this.thermometerConnectedSwitch = thermometerConnectedSwitch;
    this.thermometerInternalTemperature = thermometerInternalTemperature;
    this.thermometerTargetTemperature = thermometerTargetTemperature;
    this.tvDockBattery = tvDockBattery;
    this.tvProbeBattery = tvProbeBattery;
    this.unsubscribeSdkSwitch = unsubscribeSdkSwitch;
  }

  /**
   * The shown subclass stores the model, marks the binding dirty and schedules a rebind, so the
   * views take the new model's values on the next pass.
   */
  public abstract void setMockViewModel(@Nullable MockThermometerViewModel mockViewModel);

  @Nullable
  public MockThermometerViewModel getMockViewModel() {
    // Null until a model has been set, or after null was passed to setMockViewModel.
    return mMockViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot true the new tree is added to root.
   */
  @NonNull
  public static ActivityMockThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMockThermometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMockThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout is bound to this binding class.
    return (ActivityMockThermometerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mock_thermometer, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMockThermometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with a null parent and attachToRoot false.
    return (ActivityMockThermometerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mock_thermometer, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_mock_thermometer, using the default component.
   */
  public static ActivityMockThermometerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMockThermometerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having come from this layout.
    return (ActivityMockThermometerBinding)bind(component, view, R.layout.activity_mock_thermometer);
  }
}
