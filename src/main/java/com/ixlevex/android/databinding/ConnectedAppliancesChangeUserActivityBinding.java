/*
 * Declares the typed view holder for a change-user layout with yes and no buttons. It has three
 * text views and one bindable variable, an activity that receives the two clicks. Every static
 * inflate and bind factory goes through the data binding library with the
 * connected_appliances_change_user_activity layout id. The library supplies the concrete subclass,
 * which implements setHandlers and passes the located views to the protected constructor.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.ConnectedAppliancesChangeUserActivity;

public abstract class ConnectedAppliancesChangeUserActivityBinding extends ViewDataBinding {
  /**
   * The subclass reads this when a click arrives; setHandlers is the path that also records the
   * change.
   */
  @Bindable
  protected ConnectedAppliancesChangeUserActivity mHandlers;

  public final TextView changeUserTextView;

  public final TextView noButton;

  public final TextView yesButton;

  /**
   * _localFieldCount counts observable slots; the subclass passes 0 because this layout binds no
   * observable data.
   */
  protected ConnectedAppliancesChangeUserActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeUserTextView, TextView noButton, TextView yesButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeUserTextView = changeUserTextView;
    this.noButton = noButton;
    this.yesButton = yesButton;
  }

  public abstract void setHandlers(ConnectedAppliancesChangeUserActivity Handlers);

  public ConnectedAppliancesChangeUserActivity getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static ConnectedAppliancesChangeUserActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads pass DataBindingUtil's
   * default one.
   */
  @NonNull
  @Deprecated
  public static ConnectedAppliancesChangeUserActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectedAppliancesChangeUserActivityBinding>inflateInternal(inflater, R.layout.connected_appliances_change_user_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectedAppliancesChangeUserActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedAppliancesChangeUserActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ConnectedAppliancesChangeUserActivityBinding>inflateInternal(inflater, R.layout.connected_appliances_change_user_activity, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout, which the library recognises by its
   * layout id.
   */
  public static ConnectedAppliancesChangeUserActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectedAppliancesChangeUserActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnectedAppliancesChangeUserActivityBinding)bind(component, view, R.layout.connected_appliances_change_user_activity);
  }
}
