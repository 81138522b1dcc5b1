/*
 * Provides typed access to the seven views of the view_tool_bar layout and to the three bindable
 * variables that drive them: a content alpha, a ThermometerToolBarUiModel and an
 * OnToolBarClickListener. Instances come from the static inflate overloads, which inflate a new
 * hierarchy, or from bind, which wraps an existing one. The setters are abstract so the concrete
 * binding can mark what changed and schedule a rebind, while the getters only return the stored
 * values.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.listener.OnToolBarClickListener;
import com.ixlevex.android.dynamicthermometer.uimodel.ThermometerToolBarUiModel;

/**
 * The view fields are final and set once in the constructor, so they keep pointing at the same
 * views for the lifetime of the binding.
 */
public abstract class ViewToolBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar applianceSearchingProgressBar;

  @NonNull
  public final LinearLayout navigationTouchArea;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarCookingStatus;

  @NonNull
  public final ConstraintLayout toolbarHeader;

  @NonNull
  public final ImageView toolbarNavigation;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The three variables are read back by the getters below but written only through the abstract
   * setters, which in ViewToolBarBindingImpl also mark a dirty bit and request a rebind.
   */
  @Bindable
  protected float mContentAlpha;

  @Bindable
  protected ThermometerToolBarUiModel mThermometerToolBarUiModel;

  @Bindable
  protected OnToolBarClickListener mThermometerToolBarClickHandler;

  /**
   * Receives views that were already resolved from the layout, and forwards _localFieldCount, the
   * number of observable fields the subclass tracks, to ViewDataBinding.
   */
  protected ViewToolBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar applianceSearchingProgressBar, LinearLayout navigationTouchArea,
      Toolbar toolbar, TextView toolbarCookingStatus, ConstraintLayout toolbarHeader,
      ImageView toolbarNavigation, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applianceSearchingProgressBar = applianceSearchingProgressBar;
    this.navigationTouchArea = navigationTouchArea;
    this.toolbar = toolbar;
    this.toolbarCookingStatus = toolbarCookingStatus;
    this.toolbarHeader = toolbarHeader;
    this.toolbarNavigation = toolbarNavigation;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Assigning mContentAlpha directly would skip the rebind, so callers go through this setter.
   */
  public abstract void setContentAlpha(float contentAlpha);

  public float getContentAlpha() {
    return mContentAlpha;
  }

  public abstract void setThermometerToolBarUiModel(ThermometerToolBarUiModel thermometerToolBarUiModel);

  public ThermometerToolBarUiModel getThermometerToolBarUiModel() {
    return mThermometerToolBarUiModel;
  }

  public abstract void setThermometerToolBarClickHandler(OnToolBarClickListener thermometerToolBarClickHandler);

  public OnToolBarClickListener getThermometerToolBarClickHandler() {
    return mThermometerToolBarClickHandler;
  }

  @NonNull
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component; root and attachToRoot behave as they do in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolBarBinding>inflateInternal(inflater, R.layout.view_tool_bar, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is inflated detached, so the root element's layout parameters are
   * not derived from any parent.
   */
  @NonNull
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewToolBarBinding>inflateInternal(inflater, R.layout.view_tool_bar, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_tool_bar instead of inflating a new one, using the
   * default binding component.
   */
  public static ViewToolBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewToolBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast because the base bind method is not typed to this class.
    return (ViewToolBarBinding)bind(component, view, R.layout.view_tool_bar);
  }
}
