/*
 * Exposes the views of the appliance_detail_activity layout as public final fields, along with one
 * bindable variable that holds the ApplianceDetailsActivity acting as click handler. A subclass
 * supplies the looked-up views to the constructor and implements setHandlers, which stores into
 * mHandlers. getHandlers then returns that stored value. The static factories inflate the layout
 * or attach to an existing view of it, each passing R.layout.appliance_detail_activity to the
 * ViewDataBinding helpers.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.ApplianceDetailsActivity;

public abstract class ApplianceDetailActivityBinding extends ViewDataBinding {
  public final TextView cancelProgramLabel;

  public final ImageView closeButton;

  public final RecyclerView recyclerView;

  public final ScrollView scrollView;

  public final LinearLayout scrollViewContainer;

  public final TextView seeAllButton;

  public final ImageView settingsButton;

  public final TextView startButton;

  /**
   * Holds the activity whose onSeeAllClick the subclass attaches to the See All button. It may be
   * null, in which case the button gets no listener.
   */
  @Bindable
  protected ApplianceDetailsActivity mHandlers;

  /**
   * Each view argument is stored unchanged in its field. The local field count goes to
   * ViewDataBinding for observable tracking.
   */
  protected ApplianceDetailActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelProgramLabel, ImageView closeButton,
      RecyclerView recyclerView, ScrollView scrollView, LinearLayout scrollViewContainer,
      TextView seeAllButton, ImageView settingsButton, TextView startButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelProgramLabel = cancelProgramLabel;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.scrollViewContainer = scrollViewContainer;
    this.seeAllButton = seeAllButton;
    this.settingsButton = settingsButton;
    this.startButton = startButton;
  }

  /**
   * An implementation must store the value in mHandlers and schedule a rebind so the click
   * listener follows it.
   */
  public abstract void setHandlers(ApplianceDetailsActivity Handlers);

  public ApplianceDetailsActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the root supplies only layout
   * parameters.
   */
  public static ApplianceDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplianceDetailActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ApplianceDetailActivityBinding>inflateInternal(inflater, R.layout.appliance_detail_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so layout parameters are applied only once the view is added
   * somewhere.
   */
  public static ApplianceDetailActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplianceDetailActivityBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ApplianceDetailActivityBinding>inflateInternal(inflater, R.layout.appliance_detail_activity, null, false, bindingComponent);
  }

  /**
   * Attaches to a view already inflated from appliance_detail_activity, using the default
   * component.
   */
  public static ApplianceDetailActivityBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ApplianceDetailActivityBinding bind(View view, Object bindingComponent) {
    return (ApplianceDetailActivityBinding)bind(bindingComponent, view, R.layout.appliance_detail_activity);
  }
}
