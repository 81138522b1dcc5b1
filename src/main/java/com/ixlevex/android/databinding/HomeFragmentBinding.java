/*
 * Binds the home screen layout to a HomeViewModel. It holds plain views and two included layouts,
 * the tab toolbar and the pantry-ready prompt, each exposed as its own binding. Every static
 * inflate and bind factory uses a ViewDataBinding helper with R.layout.home_fragment.
 * HomeFragmentBindingImpl locates the views, links the included bindings and implements
 * setViewModel, which also passes the model on to both included bindings.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.home.model.HomeViewModel;
import com.ixlevex.android.ui.CustomViewPager;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class HomeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannersContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  /**
   * Included layout exposed as its own binding; its root's visibility follows the model's
   * showPantryReadyPrompt flag.
   */
  @NonNull
  public final HfPantryReadyPromptLayoutBinding hfPantryReadyPrompt;

  /**
   * Included toolbar binding that receives the same model as this binding.
   */
  @NonNull
  public final HomeTabsLayoutBinding homeToolbar;

  @NonNull
  public final CustomViewPager homeViewPager;

  @NonNull
  public final LinearLayout slReminderBanner;

  @NonNull
  public final TextView slReminderCta;

  /**
   * Set through setViewModel and read back by getViewModel; may be null.
   */
  @Bindable
  protected HomeViewModel mViewModel;

  /**
   * Takes views and child bindings already located by the subclass; _localFieldCount tells the
   * base class how many observable slots to keep.
   */
  protected HomeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannersContainer, ImageView closeButton, OverlayRelativeLayout contentFrame,
      HfPantryReadyPromptLayoutBinding hfPantryReadyPrompt, HomeTabsLayoutBinding homeToolbar,
      CustomViewPager homeViewPager, LinearLayout slReminderBanner, TextView slReminderCta) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannersContainer = bannersContainer;
    this.closeButton = closeButton;
    this.contentFrame = contentFrame;
    this.hfPantryReadyPrompt = hfPantryReadyPrompt;
    this.homeToolbar = homeToolbar;
    this.homeViewPager = homeViewPager;
    this.slReminderBanner = slReminderBanner;
    this.slReminderCta = slReminderCta;
  }

  /**
   * In HomeFragmentBindingImpl, a new model is also handed to both included bindings on the next
   * executeBindings.
   */
  public abstract void setViewModel(@Nullable HomeViewModel viewModel);

  @Nullable
  public HomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root supplies layout parameters; the view is added to root only when attachToRoot is true.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached view with no parent.
    return ViewDataBinding.<HomeFragmentBinding>inflateInternal(inflater, R.layout.home_fragment, null, false, component);
  }

  public static HomeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view from this layout; the cast is valid because the layout id picks this
    // binding class.
    return (HomeFragmentBinding)bind(component, view, R.layout.home_fragment);
  }
}
