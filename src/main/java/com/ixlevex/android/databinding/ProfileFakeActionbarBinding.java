/*
 * Declares the view-holding half of a data binding for the profile_fake_actionbar layout: six
 * final view references filled once by the constructor, two bindable model slots, and static
 * factories that inflate that layout or attach to a view from it. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.profile_fake_actionbar, so the concrete
 * subclass for that layout does the view lookup. The setters are abstract, leaving storage, dirty
 * marking and rebinding to the subclass, while the getters here just return what the subclass last
 * stored in mViewModel or mProfileViewModel.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.ProfileActionbarViewModel;
import com.ixlevex.android.feature.profile.model.ProfileToolbarProvider;

public abstract class ProfileFakeActionbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView actionbarMainButton;

  @NonNull
  public final ImageButton actionbarMoreButton;

  @NonNull
  public final ImageButton actionbarSearch;

  @NonNull
  public final ImageButton actionbarSettings;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final RelativeLayout fakeActionbar;

  /**
   * Set only through setViewModel; a null value leaves the bound views at their default values and
   * makes the click handlers do nothing.
   */
  @Bindable
  protected ProfileActionbarViewModel mViewModel;

  @Bindable
  protected ProfileToolbarProvider mProfileViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register;
   * the views arrive already located by the subclass.
   */
  protected ProfileFakeActionbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionbarMainButton, ImageButton actionbarMoreButton, ImageButton actionbarSearch,
      ImageButton actionbarSettings, LinearLayout actions, RelativeLayout fakeActionbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarMainButton = actionbarMainButton;
    this.actionbarMoreButton = actionbarMoreButton;
    this.actionbarSearch = actionbarSearch;
    this.actionbarSettings = actionbarSettings;
    this.actions = actions;
    this.fakeActionbar = fakeActionbar;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind; null is accepted and
   * clears the model.
   */
  public abstract void setViewModel(@Nullable ProfileActionbarViewModel viewModel);

  @Nullable
  public ProfileActionbarViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setProfileViewModel(@Nullable ProfileToolbarProvider profileViewModel);

  @Nullable
  public ProfileToolbarProvider getProfileViewModel() {
    return mProfileViewModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the
   * inflated layout is also added to root.
   */
  @NonNull
  public static ProfileFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProfileFakeActionbarBinding>inflateInternal(inflater, R.layout.profile_fake_actionbar, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ProfileFakeActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFakeActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<ProfileFakeActionbarBinding>inflateInternal(inflater, R.layout.profile_fake_actionbar, null, false, bindingComponent);
  }

  /**
   * The view must be the root of a profile_fake_actionbar layout, because the lookup is keyed to
   * that layout id and the result is cast to this type.
   */
  @NonNull
  public static ProfileFakeActionbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileFakeActionbarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (ProfileFakeActionbarBinding)bind(bindingComponent, view, R.layout.profile_fake_actionbar);
  }
}
