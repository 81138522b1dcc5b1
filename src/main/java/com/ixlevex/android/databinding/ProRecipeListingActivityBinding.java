/*
 * Declares the view fields and view-model slot for the pro recipe listing screen, along with
 * static helpers that inflate or bind R.layout.pro_recipe_listing_activity. The helpers without a
 * component argument pass the default binding component on to their deprecated counterparts or to
 * bind. The concrete subclass supplies setViewModel and writes the view model's values into these
 * views.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel;
import com.ixlevex.android.ui.LockableGridView;
import com.ixlevex.android.view.OverlayRelativeLayout;

/**
 * The views are fixed at construction; callers reach the grid, header and share button through
 * these public fields.
 */
public abstract class ProRecipeListingActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backActionButton;

  @NonNull
  public final AppCompatImageView categoryIcon;

  @NonNull
  public final TextView categorySubtitleSource;

  /**
   * Root view of the layout.
   */
  @NonNull
  public final OverlayRelativeLayout contentFrame;

  @NonNull
  public final LockableGridView gridView;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final ProgressBar potAnimation;

  @NonNull
  public final ImageButton share;

  @Bindable
  protected ProRecipeListingViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass may register.
   */
  protected ProRecipeListingActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backActionButton, AppCompatImageView categoryIcon,
      TextView categorySubtitleSource, OverlayRelativeLayout contentFrame, LockableGridView gridView,
      FrameLayout header, ProgressBar potAnimation, ImageButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backActionButton = backActionButton;
    this.categoryIcon = categoryIcon;
    this.categorySubtitleSource = categorySubtitleSource;
    this.contentFrame = contentFrame;
    this.gridView = gridView;
    this.header = header;
    this.potAnimation = potAnimation;
    this.share = share;
  }

  /**
   * Stores the view model and requests a rebind; the views change only when the pending bindings
   * run.
   */
  public abstract void setViewModel(@Nullable ProRecipeListingViewModel viewModel);

  @Nullable
  public ProRecipeListingViewModel getViewModel() {
    // Null until a view model is set.
    return mViewModel;
  }

  @NonNull
  public static ProRecipeListingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProRecipeListingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProRecipeListingActivityBinding>inflateInternal(inflater, R.layout.pro_recipe_listing_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ProRecipeListingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProRecipeListingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ProRecipeListingActivityBinding>inflateInternal(inflater, R.layout.pro_recipe_listing_activity, null, false, component);
  }

  @NonNull
  public static ProRecipeListingActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProRecipeListingActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout; the result is cast to this type.
    return (ProRecipeListingActivityBinding)bind(component, view, R.layout.pro_recipe_listing_activity);
  }
}
