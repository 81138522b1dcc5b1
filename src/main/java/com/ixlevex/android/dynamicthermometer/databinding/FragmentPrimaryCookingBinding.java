/*
 * Declares the primary cooking screen's view fields, among them a LineChart, a MotionLayout
 * container and app-specific views, together with four bindable view-model slots, and provides
 * factory methods that inflate or bind the fragment_primary_cooking layout. The constructor stores
 * the views that a concrete subclass passes in; that subclass implements the four abstract setters
 * and decides how each view model drives the views. The getters return whatever was last stored in
 * the matching field, or null before that. The overloads without a component delegate to the ones
 * that take DataBindingUtil's default component, and those end in inflateInternal or bind.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingBubblesViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingChartViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.PrimaryCookingViewModel;
import com.ixlevex.android.dynamicthermometer.cooking.model.ThermoCookingViewModel;
import com.ixlevex.android.dynamicthermometer.view.ThermometerProgressBar;
import com.ixlevex.android.dynamicthermometer.view.WavesView;

public abstract class FragmentPrimaryCookingBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton additionalInfoBtn;

  @NonNull
  public final TextView ambientTempLabel;

  @NonNull
  public final TextView ambientTempTv;

  @NonNull
  public final Button assistanceBtn;

  @NonNull
  public final ImageView assistedCooking1GradientIv;

  @NonNull
  public final TextView connectionStatusDetailsTv;

  @NonNull
  public final TextView connectionStatusTv;

  @NonNull
  public final TextView cookTime;

  /**
   * A LineChart from the MPAndroidChart library; this class only holds it and sets no data on it.
   */
  @NonNull
  public final LineChart cookingChart;

  @NonNull
  public final TextView debugAmbientTemperature;

  @NonNull
  public final TextView debugInternalTemperature;

  @NonNull
  public final TextView debugTargetTemperature;

  @NonNull
  public final ImageView dropDown;

  @NonNull
  public final TextView expertStatusTv;

  @NonNull
  public final TextView foodIsDone;

  /**
   * Guidelines are ConstraintLayout positioning helpers that are not drawn; they are held here
   * like the visible views.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineChartBottom;

  @NonNull
  public final ImageView internalSeparator;

  @NonNull
  public final TextView internalTempLabel;

  @NonNull
  public final TextView internalTempTv;

  @NonNull
  public final TextView meatRarenessTv;

  @NonNull
  public final TextView meatReadinessTv;

  /**
   * Typed as MotionLayout, so code holding the binding can drive its transitions directly through
   * this field.
   */
  @NonNull
  public final MotionLayout primaryCookingContainer;

  @NonNull
  public final Button reconnectBtn;

  @NonNull
  public final ImageView slateIv;

  @NonNull
  public final TextView startRestBtn;

  @NonNull
  public final TextView switchToExpertModeBtn;

  @NonNull
  public final ImageView targetTempInfo;

  @NonNull
  public final TextView targetTempLabel;

  @NonNull
  public final TextView targetTempTv;

  /**
   * ThermometerProgressBar and WavesView are app views, held by their own types so their specific
   * methods are reachable without casts.
   */
  @NonNull
  public final ThermometerProgressBar thermoBar;

  @NonNull
  public final ImageView thermoCookingMainIv;

  @NonNull
  public final ImageView thermoMeatIv;

  @NonNull
  public final Guideline toolbarBottom;

  @NonNull
  public final WavesView wavesView;

  /**
   * The four view models are separate slots; each is written by its subclass setter and read back
   * by the getter that follows it.
   */
  @Bindable
  protected ThermoCookingViewModel mThermoCookingViewModel;

  @Bindable
  protected PrimaryCookingViewModel mPrimaryCookingViewModel;

  @Bindable
  protected CookingBubblesViewModel mCookingBubblesViewModel;

  @Bindable
  protected CookingChartViewModel mCookingChartViewModel;

  /**
   * The parameters come in alphabetical order of field name and each is stored unchanged. The
   * subclass must pass the views in this exact order, because many share a type and a swapped pair
   * would still compile.
   */
  protected FragmentPrimaryCookingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton additionalInfoBtn, TextView ambientTempLabel,
      TextView ambientTempTv, Button assistanceBtn, ImageView assistedCooking1GradientIv,
      TextView connectionStatusDetailsTv, TextView connectionStatusTv, TextView cookTime,
      LineChart cookingChart, TextView debugAmbientTemperature, TextView debugInternalTemperature,
      TextView debugTargetTemperature, ImageView dropDown, TextView expertStatusTv,
      TextView foodIsDone, Guideline guidelineCenterVertical, Guideline guidelineChartBottom,
      ImageView internalSeparator, TextView internalTempLabel, TextView internalTempTv,
      TextView meatRarenessTv, TextView meatReadinessTv, MotionLayout primaryCookingContainer,
      Button reconnectBtn, ImageView slateIv, TextView startRestBtn,
      TextView switchToExpertModeBtn, ImageView targetTempInfo, TextView targetTempLabel,
      TextView targetTempTv, ThermometerProgressBar thermoBar, ImageView thermoCookingMainIv,
      ImageView thermoMeatIv, Guideline toolbarBottom, WavesView wavesView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalInfoBtn = additionalInfoBtn;
    this.ambientTempLabel = ambientTempLabel;
    this.ambientTempTv = ambientTempTv;
    this.assistanceBtn = assistanceBtn;
    this.assistedCooking1GradientIv = assistedCooking1GradientIv;
    this.connectionStatusDetailsTv = connectionStatusDetailsTv;
    this.connectionStatusTv = connectionStatusTv;
    this.cookTime = cookTime;
    this.cookingChart = cookingChart;
    this.debugAmbientTemperature = debugAmbientTemperature;
    this.debugInternalTemperature = debugInternalTemperature;
    this.debugTargetTemperature = debugTargetTemperature;
    this.dropDown = dropDown;
    this.expertStatusTv = expertStatusTv;
    this.foodIsDone = foodIsDone;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineChartBottom = guidelineChartBottom;
    this.internalSeparator = internalSeparator;
    this.internalTempLabel = internalTempLabel;
    this.internalTempTv = internalTempTv;
    this.meatRarenessTv = meatRarenessTv;
    this.meatReadinessTv = meatReadinessTv;
    this.primaryCookingContainer = primaryCookingContainer;
    this.reconnectBtn = reconnectBtn;
    this.slateIv = slateIv;
    this.startRestBtn = startRestBtn;
    this.switchToExpertModeBtn = switchToExpertModeBtn;
    this.targetTempInfo = targetTempInfo;
    this.targetTempLabel = targetTempLabel;
    this.targetTempTv = targetTempTv;
    this.thermoBar = thermoBar;
    this.thermoCookingMainIv = thermoCookingMainIv;
    this.thermoMeatIv = thermoMeatIv;
    this.toolbarBottom = toolbarBottom;
    this.wavesView = wavesView;
  }

  /**
   * Implemented by the concrete subclass; getThermoCookingViewModel only reflects the new value if
   * that implementation writes mThermoCookingViewModel.
   */
  public abstract void setThermoCookingViewModel(
      @Nullable ThermoCookingViewModel thermoCookingViewModel);

  /**
   * Returns null until the matching setter has stored a value.
   */
  @Nullable
  public ThermoCookingViewModel getThermoCookingViewModel() {
    return mThermoCookingViewModel;
  }

  public abstract void setPrimaryCookingViewModel(
      @Nullable PrimaryCookingViewModel primaryCookingViewModel);

  @Nullable
  public PrimaryCookingViewModel getPrimaryCookingViewModel() {
    return mPrimaryCookingViewModel;
  }

  public abstract void setCookingBubblesViewModel(
      @Nullable CookingBubblesViewModel cookingBubblesViewModel);

  @Nullable
  public CookingBubblesViewModel getCookingBubblesViewModel() {
    return mCookingBubblesViewModel;
  }

  public abstract void setCookingChartViewModel(
      @Nullable CookingChartViewModel cookingChartViewModel);

  @Nullable
  public CookingChartViewModel getCookingChartViewModel() {
    return mCookingChartViewModel;
  }

  /**
   * root supplies layout parameters for the inflated root; attachToRoot also adds it to root,
   * following LayoutInflater's rules.
   */
  @NonNull
  public static FragmentPrimaryCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for passing a binding component explicitly; inflateInternal inflates the layout and
   * creates its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentPrimaryCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimaryCookingBinding>inflateInternal(inflater, R.layout.fragment_primary_cooking, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root gets no layout parameters from a container and is not attached
   * to one.
   */
  @NonNull
  public static FragmentPrimaryCookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrimaryCookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrimaryCookingBinding>inflateInternal(inflater, R.layout.fragment_primary_cooking, null, false, component);
  }

  /**
   * Binds a view that was already inflated from fragment_primary_cooking, using the default
   * component.
   */
  public static FragmentPrimaryCookingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrimaryCookingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (FragmentPrimaryCookingBinding)bind(component, view, R.layout.fragment_primary_cooking);
  }
}
