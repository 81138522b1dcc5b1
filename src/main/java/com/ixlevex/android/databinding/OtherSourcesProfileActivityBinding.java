/*
 * Declares the binding for the other_sources_profile_activity layout, with each view of the
 * collapsing-toolbar profile screen held in a final field. Three of those fields are nested
 * bindings for included layouts rather than plain views. It keeps two independent bindable models,
 * one for the profile content and one for the toolbar. The inflate and bind overloads create
 * instances through ViewDataBinding, using the default component unless one is given. A subclass
 * implements both setters, storing each model and applying it to the views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.profile.model.OtherSourcesProfileViewModel;
import com.ixlevex.android.feature.profile.model.OtherSourcesToolbarViewModel;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class OtherSourcesProfileActivityBinding extends ViewDataBinding {
  /**
   * This is a nested binding: views inside the included layout are reached through it, not
   * directly from this class.
   */
  @NonNull
  public final ProfileToolbarTitleBinding actionbarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout collapsingToolbarParent;

  @NonNull
  public final OverlayRelativeLayout contentFrame;

  /**
   * Also a nested binding, for the included empty-profile layout, whose views are reached through
   * it.
   */
  @NonNull
  public final EmptyProfileLayoutBinding emptyProfile;

  /**
   * A nested binding as well; the expandable description's views live on it.
   */
  @NonNull
  public final ExpandableTextViewBinding expandableDescription;

  @NonNull
  public final CoordinatorLayout layoutMainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final AppCompatImageView profilePicture;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView userName;

  /**
   * Set only through setViewModel and read back by getViewModel, which returns null until that
   * setter runs.
   */
  @Bindable
  protected OtherSourcesProfileViewModel mViewModel;

  /**
   * Kept separate from mViewModel so the toolbar and the content can be bound or replaced on their
   * own schedules.
   */
  @Bindable
  protected OtherSourcesToolbarViewModel mToolbarViewModel;

  /**
   * Each view reference is assigned once here, and because the fields are final it stays fixed for
   * the life of the binding.
   */
  protected OtherSourcesProfileActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProfileToolbarTitleBinding actionbarLayout,
      CollapsingToolbarLayout collapsingToolbar, AppBarLayout collapsingToolbarParent,
      OverlayRelativeLayout contentFrame, EmptyProfileLayoutBinding emptyProfile,
      ExpandableTextViewBinding expandableDescription, CoordinatorLayout layoutMainContent,
      ViewPager pager, ProgressBar potAnimation, AppCompatImageView profilePicture, TabLayout tabs,
      Toolbar toolbar, AppCompatTextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarLayout = actionbarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarParent = collapsingToolbarParent;
    this.contentFrame = contentFrame;
    this.emptyProfile = emptyProfile;
    this.expandableDescription = expandableDescription;
    this.layoutMainContent = layoutMainContent;
    this.pager = pager;
    this.potAnimation = potAnimation;
    this.profilePicture = profilePicture;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  /**
   * Implementations store the content model and schedule a rebind; setting it leaves the toolbar
   * model alone.
   */
  public abstract void setViewModel(
      @Nullable OtherSourcesProfileViewModel viewModel);

  @Nullable
  public OtherSourcesProfileViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The toolbar counterpart of setViewModel; it too must schedule a rebind so the toolbar views
   * refresh.
   */
  public abstract void setToolbarViewModel(
      @Nullable OtherSourcesToolbarViewModel toolbarViewModel);

  @Nullable
  public OtherSourcesToolbarViewModel getToolbarViewModel() {
    return mToolbarViewModel;
  }

  @NonNull
  public static OtherSourcesProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherSourcesProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the activity layout; with attachToRoot true the root view is added to root right
    // away.
    return ViewDataBinding.<OtherSourcesProfileActivityBinding>inflateInternal(inflater, R.layout.other_sources_profile_activity, root, attachToRoot, component);
  }

  @NonNull
  public static OtherSourcesProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherSourcesProfileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the view, for example as an activity's
    // content view.
    return ViewDataBinding.<OtherSourcesProfileActivityBinding>inflateInternal(inflater, R.layout.other_sources_profile_activity, null, false, component);
  }

  @NonNull
  public static OtherSourcesProfileActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherSourcesProfileActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to this binding type to hold.
    return (OtherSourcesProfileActivityBinding)bind(component, view, R.layout.other_sources_profile_activity);
  }
}
