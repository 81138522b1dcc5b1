/*
 * Exposes the views of the thermometer alert dialog layout as typed fields and holds two bindable
 * variables: an EventDialogUiModel that supplies the displayed content and an EventDialogHandler
 * that receives the two call-to-action clicks. Static inflate and bind factories all resolve to
 * R.layout.thermometer_alert_dialog through the data binding library and return the subclass built
 * for that layout. The two guidelines are exposed as fields, but no variable is bound to them.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.cooking.dialog.EventDialogHandler;
import com.ixlevex.android.dynamicthermometer.uimodel.EventDialogUiModel;

public abstract class ThermometerAlertDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cookAlertBody;

  @NonNull
  public final TextView cookAlertCta1;

  @NonNull
  public final TextView cookAlertCta2;

  @NonNull
  public final TextView cookAlertDeviceName;

  @NonNull
  public final ImageView cookAlertImage;

  @NonNull
  public final TextView cookAlertTitle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * The subclass reads this at click time, so replacing it changes where later clicks go without
   * redrawing any view.
   */
  @Bindable
  protected EventDialogHandler mEventDialogHandler;

  /**
   * Source of every text, visibility and image the dialog shows; while it is null the subclass
   * binds null texts and zero values.
   */
  @Bindable
  protected EventDialogUiModel mViewModel;

  protected ThermometerAlertDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cookAlertBody, TextView cookAlertCta1, TextView cookAlertCta2,
      TextView cookAlertDeviceName, ImageView cookAlertImage, TextView cookAlertTitle,
      Guideline guidelineLeft, Guideline guidelineRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cookAlertBody = cookAlertBody;
    this.cookAlertCta1 = cookAlertCta1;
    this.cookAlertCta2 = cookAlertCta2;
    this.cookAlertDeviceName = cookAlertDeviceName;
    this.cookAlertImage = cookAlertImage;
    this.cookAlertTitle = cookAlertTitle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
  }

  /**
   * The implementation stores the handler and requests a rebind; null makes both action buttons do
   * nothing.
   */
  public abstract void setEventDialogHandler(@Nullable EventDialogHandler eventDialogHandler);

  @Nullable
  public EventDialogHandler getEventDialogHandler() {
    return mEventDialogHandler;
  }

  /**
   * The implementation stores the model and requests a rebind that reads all of its getters again.
   */
  public abstract void setViewModel(@Nullable EventDialogUiModel viewModel);

  @Nullable
  public EventDialogUiModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must attach the root view
   * itself.
   */
  @NonNull
  public static ThermometerAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermometerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ThermometerAlertDialogBinding>inflateInternal(inflater, R.layout.thermometer_alert_dialog, null, false, component);
  }

  /**
   * Pass root so its layout params apply; with attachToRoot true the dialog views are also added
   * to it.
   */
  @NonNull
  public static ThermometerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ThermometerAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ThermometerAlertDialogBinding>inflateInternal(inflater, R.layout.thermometer_alert_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from the alert layout instead of inflating it again.
   */
  @NonNull
  public static ThermometerAlertDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ThermometerAlertDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding the library builds for view, and the result is cast to
    // this type.
    return (ThermometerAlertDialogBinding)bind(component, view, R.layout.thermometer_alert_dialog);
  }
}
