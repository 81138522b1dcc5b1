/*
 * Declares the typed binding for the myaccount_profile_layout resource: four located view fields
 * plus a @Bindable MyAccountViewModel that a subclass stores through setViewModel. The static
 * inflate and bind factories build the binding. Each overload without a component argument
 * forwards DataBindingUtil's default component to the deprecated overload, which does the work
 * through ViewDataBinding.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.settings.model.MyAccountViewModel;
import com.ixlevex.android.ui.RoundedButton;

public abstract class MyaccountProfileLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RoundedButton logoutButton;

  @NonNull
  public final LinearLayout profileLayout;

  @NonNull
  public final AppCompatImageView profilePicture;

  @NonNull
  public final TextView userName;

  /**
   * Null until setViewModel runs. getViewModel returns whatever the subclass last stored here.
   */
  @Bindable
  protected MyAccountViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The
   * views are found by the subclass and handed in already cast.
   */
  protected MyaccountProfileLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton logoutButton, LinearLayout profileLayout, AppCompatImageView profilePicture,
      TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.profileLayout = profileLayout;
    this.profilePicture = profilePicture;
    this.userName = userName;
  }

  public abstract void setViewModel(@Nullable MyAccountViewModel viewModel);

  @Nullable
  public MyAccountViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MyaccountProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyaccountProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only when attachToRoot is true or for layout parameters. It may be null.
    return ViewDataBinding.<MyaccountProfileLayoutBinding>inflateInternal(inflater, R.layout.myaccount_profile_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MyaccountProfileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyaccountProfileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<MyaccountProfileLayoutBinding>inflateInternal(inflater, R.layout.myaccount_profile_layout, null, false, component);
  }

  @NonNull
  public static MyaccountProfileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyaccountProfileLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the existing view as a myaccount_profile_layout and casts the resulting
    // ViewDataBinding to this type.
    return (MyaccountProfileLayoutBinding)bind(component, view, R.layout.myaccount_profile_layout);
  }
}
