/*
 * Declares the typed view fields and the nullable view model used by the create_profile_page
 * bindings, and leaves setViewModel to concrete subclasses such as CreateProfilePageBindingImpl
 * and CreateProfilePageBindingV28Impl. Every static inflate and bind factory hands the
 * create_profile_page layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind and
 * casts the result to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.CreateProfilePageViewModel;
import com.ixlevex.android.ui.RoundedButton;

public abstract class CreateProfilePageBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton appleButton;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout createProfileContainer;

  @NonNull
  public final LinearLayout createProfileOptions;

  @NonNull
  public final RoundedButton emailButton;

  @NonNull
  public final RoundedButton facebookButton;

  @NonNull
  public final RoundedButton googleButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView termsPrivacyText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CardView view2;

  /**
   * Read by the subclasses' binding passes and click handlers. It stays null until setViewModel is
   * called, and getViewModel returns it unchanged.
   */
  @Bindable
  protected CreateProfilePageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; both subclasses pass
   * 1. Each view argument is stored as passed, so a null argument leaves that field null.
   */
  protected CreateProfilePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton appleButton, AppCompatImageView avatar, LinearLayout createProfileContainer,
      LinearLayout createProfileOptions, RoundedButton emailButton, RoundedButton facebookButton,
      RoundedButton googleButton, ScrollView scrollView, TextView termsPrivacyText, Toolbar toolbar,
      CardView view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleButton = appleButton;
    this.avatar = avatar;
    this.createProfileContainer = createProfileContainer;
    this.createProfileOptions = createProfileOptions;
    this.emailButton = emailButton;
    this.facebookButton = facebookButton;
    this.googleButton = googleButton;
    this.scrollView = scrollView;
    this.termsPrivacyText = termsPrivacyText;
    this.toolbar = toolbar;
    this.view2 = view2;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable CreateProfilePageViewModel viewModel);

  @Nullable
  public CreateProfilePageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CreateProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CreateProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CreateProfilePageBinding>inflateInternal(inflater, R.layout.create_profile_page, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CreateProfilePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the four-argument overload with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CreateProfilePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false gives a detached view tree that the caller must add to a
    // parent itself.
    return ViewDataBinding.<CreateProfilePageBinding>inflateInternal(inflater, R.layout.create_profile_page, null, false, bindingComponent);
  }

  @NonNull
  public static CreateProfilePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static CreateProfilePageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // view must be the root of an already inflated create_profile_page layout. The cast relies on
    // the library returning a subclass of this type for that layout id.
    return (CreateProfilePageBinding)bind(bindingComponent, view, R.layout.create_profile_page);
  }
}
