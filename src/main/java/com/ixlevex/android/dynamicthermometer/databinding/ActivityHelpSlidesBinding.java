/*
 * Declares the binding for the help slideshow layout: public fields expose the buttons, pager,
 * page indicator and included toolbar binding, while the held view model can be read here but is
 * set only through the abstract setter a subclass supplies. Static inflate and bind methods create
 * a binding for that layout or attach one to an existing view.
 */
package com.ixlevex.android.dynamicthermometer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.ixlevex.android.dynamicthermometer.R;
import com.ixlevex.android.dynamicthermometer.help.HelpSlideshowViewModel;

public abstract class ActivityHelpSlidesBinding extends ViewDataBinding {
  @NonNull
  public final TextView gotItButton;

  @NonNull
  public final ViewPager helpPager;

  @NonNull
  public final ViewToolBarBinding includeViewToolBar;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final TextView viewAllButton;

  @Bindable
  protected HelpSlideshowViewModel mHelpviewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the view fields are
   * assigned once here and stay fixed.
   */
  protected ActivityHelpSlidesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView gotItButton, ViewPager helpPager, ViewToolBarBinding includeViewToolBar,
      TextView nextButton, PageIndicatorView pageIndicatorView, TextView viewAllButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gotItButton = gotItButton;
    this.helpPager = helpPager;
    this.includeViewToolBar = includeViewToolBar;
    this.nextButton = nextButton;
    this.pageIndicatorView = pageIndicatorView;
    this.viewAllButton = viewAllButton;
  }

  public abstract void setHelpviewModel(@Nullable HelpSlideshowViewModel helpviewModel);

  @Nullable
  public HelpSlideshowViewModel getHelpviewModel() {
    return mHelpviewModel;
  }

  /**
   * Uses the default binding component; attachToParent decides whether the inflated root is added
   * to parent.
   */
  @NonNull
  public static ActivityHelpSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflates activity_help_slides and returns the binding created for it.
    return (ActivityHelpSlidesBinding)ViewDataBinding.<ActivityHelpSlidesBinding>inflateInternal(inflater, R.layout.activity_help_slides, parent, attachToParent, bindingComponent);
  }

  @NonNull
  public static ActivityHelpSlidesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSlidesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent and no attaching, the root comes back detached for the caller to place.
    return (ActivityHelpSlidesBinding)ViewDataBinding.<ActivityHelpSlidesBinding>inflateInternal(inflater, R.layout.activity_help_slides, null, false, bindingComponent);
  }

  @NonNull
  public static ActivityHelpSlidesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpSlidesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated activity_help_slides root instead of inflating a new one.
    return (ActivityHelpSlidesBinding)bind(bindingComponent, view, R.layout.activity_help_slides);
  }
}
