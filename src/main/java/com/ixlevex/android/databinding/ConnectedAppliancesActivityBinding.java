/*
 * Declares the typed view holder for the connected appliances layout. It has one final field for
 * each view that layout exposes, plus two bindable variables: an activity that receives clicks and
 * a view model that holds login state and credentials. Every static inflate and bind factory ends
 * in the data binding library. The library builds the concrete subclass and passes the views it
 * located up through the protected constructor. The subclass must implement both setters, because
 * the getters here only return the stored fields.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.appliances.ConnectedAppliancesActivity;
import com.ixlevex.android.feature.makemode.model.ConnectedAppliancesViewModel;
import com.ixlevex.android.ui.RoundedButton;

public abstract class ConnectedAppliancesActivityBinding extends ViewDataBinding {
  /**
   * The subclass reads this when a click arrives; setHandlers is the path that also records the
   * change for the next binding pass.
   */
  @Bindable
  protected ConnectedAppliancesActivity mHandlers;

  /**
   * Source of the login flag, user name and password shown by the subclass; setViewModel, not a
   * direct write, is what makes the views re-read it.
   */
  @Bindable
  protected ConnectedAppliancesViewModel mViewModel;

  public final TextView applianceSupportDescription;

  public final TextView applianceSupportTitle;

  public final ImageView back;

  public final RoundedButton connectButton;

  public final TextView differentAccountLabel;

  public final RoundedButton disconnectButton;

  public final FrameLayout headerFrame;

  public final RoundedButton launchWhirlpoolButton;

  public final TextInputLayout passwordTextInput;

  public final TextInputEditText passwordTextInputEditText;

  public final ScrollView scrollView3;

  public final TextView settingsTitle;

  public final TextView signedInAsTextView;

  public final ConstraintLayout signedInContainer;

  public final TextView textView2;

  public final TextInputLayout userNameTextInput;

  public final TextInputEditText userNameTextInputEditText;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The view arguments
   * are stored as given, so the order in which the subclass passes them must match this parameter
   * order.
   */
  protected ConnectedAppliancesActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView applianceSupportDescription, TextView applianceSupportTitle,
      ImageView back, RoundedButton connectButton, TextView differentAccountLabel,
      RoundedButton disconnectButton, FrameLayout headerFrame, RoundedButton launchWhirlpoolButton,
      TextInputLayout passwordTextInput, TextInputEditText passwordTextInputEditText,
      ScrollView scrollView3, TextView settingsTitle, TextView signedInAsTextView,
      ConstraintLayout signedInContainer, TextView textView2, TextInputLayout userNameTextInput,
      TextInputEditText userNameTextInputEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applianceSupportDescription = applianceSupportDescription;
    this.applianceSupportTitle = applianceSupportTitle;
    this.back = back;
    this.connectButton = connectButton;
    this.differentAccountLabel = differentAccountLabel;
    this.disconnectButton = disconnectButton;
    this.headerFrame = headerFrame;
    this.launchWhirlpoolButton = launchWhirlpoolButton;
    this.passwordTextInput = passwordTextInput;
    this.passwordTextInputEditText = passwordTextInputEditText;
    this.scrollView3 = scrollView3;
    this.settingsTitle = settingsTitle;
    this.signedInAsTextView = signedInAsTextView;
    this.signedInContainer = signedInContainer;
    this.textView2 = textView2;
    this.userNameTextInput = userNameTextInput;
    this.userNameTextInputEditText = userNameTextInputEditText;
  }

  public abstract void setHandlers(ConnectedAppliancesActivity Handlers);

  public ConnectedAppliancesActivity getHandlers() {
    return mHandlers;
  }

  public abstract void setViewModel(ConnectedAppliancesViewModel ViewModel);

  public ConnectedAppliancesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; root and attachToRoot keep their usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static ConnectedAppliancesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; the non-deprecated overloads pass DataBindingUtil's
   * default one instead.
   */
  @NonNull
  @Deprecated
  public static ConnectedAppliancesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ConnectedAppliancesActivityBinding>inflateInternal(inflater, R.layout.connected_appliances_activity, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form called with a null root and attachToRoot false.
   */
  @NonNull
  public static ConnectedAppliancesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectedAppliancesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectedAppliancesActivityBinding>inflateInternal(inflater, R.layout.connected_appliances_activity, null, false, component);
  }

  /**
   * Wraps a view already inflated from connected_appliances_activity; the layout id lets the
   * library match the view to this binding type.
   */
  public static ConnectedAppliancesActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectedAppliancesActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ConnectedAppliancesActivityBinding)bind(component, view, R.layout.connected_appliances_activity);
  }
}
