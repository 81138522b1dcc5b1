/*
 * Declares the data-bound tray layout: fourteen views exposed as final fields and a bindable
 * MakeItTrayFragment handler that subclasses set. The constructor only stores the views handed in
 * by the subclass, in the order of its parameters. The static inflate and bind overloads all
 * resolve the make_it_tray_fragment layout through ViewDataBinding. They fill in DataBindingUtil's
 * default component when the caller gives none, while the deprecated overloads take the component
 * directly. Callers then use the returned object's fields instead of searching the view tree.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.fragments.MakeItTrayFragment;
import com.ixlevex.android.ui.RoundedButton;

 public abstract class MakeItTrayFragmentBinding extends ViewDataBinding {
    @NonNull
  public final TextView applianceInfo;
    @NonNull
  public final LinearLayout applianceInfoContainer;
    @NonNull
  public final ImageView applianceInfoIcon;
    @NonNull
  public final ImageView backButton;
    @NonNull
  public final RoundedButton cancelButton;
    @NonNull
  public final ImageView closeButton;
    @NonNull
  public final LinearLayout mainContent;
    @NonNull
  public final ProgressBar progressBrowse;
    @NonNull
  public final ProgressBar progressCook;
    @NonNull
  public final TextView recipeGuidedSubtitle;
    @NonNull
  public final TextView recipeTitle;
    @NonNull
  public final TabLayout tabs;
    @NonNull
  public final LinearLayout textGroup;
    @NonNull
  public final ViewPager viewpager;
  /**
   * Set only through the subclass's setHandlers. getHandlers returns null until then.
   */
  @Bindable
  protected MakeItTrayFragment mHandlers;

  /**
   * The view parameters come in alphabetical field order, and a subclass must pass them in exactly
   * that order. Two ProgressBars, two ImageView buttons and several TextViews share types, so a
   * swapped pair would still compile.
   */
  protected MakeItTrayFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView applianceInfo, LinearLayout applianceInfoContainer, ImageView applianceInfoIcon,
      ImageView backButton, RoundedButton cancelButton, ImageView closeButton,
      LinearLayout mainContent, ProgressBar progressBrowse, ProgressBar progressCook,
      TextView recipeGuidedSubtitle, TextView recipeTitle, TabLayout tabs, LinearLayout textGroup,
      ViewPager viewpager) {
    // _localFieldCount is handed to the base class as the number of observable fields the subclass
    // registers.
    super(_bindingComponent, _root, _localFieldCount);
    this.applianceInfo = applianceInfo;
    this.applianceInfoContainer = applianceInfoContainer;
    this.applianceInfoIcon = applianceInfoIcon;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.mainContent = mainContent;
    this.progressBrowse = progressBrowse;
    this.progressCook = progressCook;
    this.recipeGuidedSubtitle = recipeGuidedSubtitle;
    this.recipeTitle = recipeTitle;
    this.tabs = tabs;
    this.textGroup = textGroup;
    this.viewpager = viewpager;
  }

  public abstract void setHandlers(@Nullable MakeItTrayFragment Handlers);

  @Nullable
  public MakeItTrayFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static MakeItTrayFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItTrayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MakeItTrayFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.make_it_tray_fragment, null, false, component);
  }

  @NonNull
  public static MakeItTrayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is true, the inflated root is added
    // to the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItTrayFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MakeItTrayFragmentBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.make_it_tray_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MakeItTrayFragmentBinding bind(@NonNull View view) {
    // Uses the default component. The view must already be inflated from make_it_tray_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItTrayFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MakeItTrayFragmentBinding)bind(component, view, R.layout.make_it_tray_fragment);
  }
}
