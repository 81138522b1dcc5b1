/*
 * Declares the binding type for the pro recipe listing screen. It has public final fields for the
 * header, back and share buttons, category icon, subtitle, grid list, content frame and progress
 * bar, plus one bindable view model whose setter is left to the implementing class. The static
 * inflate and bind methods create or attach the binding for the pro_recipe_listing_fragment
 * layout, using the default binding component unless one is passed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevex.android.R;
import com.ixlevex.android.view.OverlayRelativeLayout;

public abstract class ProRecipeListingFragmentBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Holds the last view model the subclass setter stored; getViewModel returns it as is, possibly
   * null.
   */
  @Bindable
  protected com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel mViewModel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView backActionButton;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView categoryIcon;
  @NonNull
  public final android.widget.TextView categorySubtitleSource;
  @NonNull
  public final com.ixlevex.android.view.OverlayRelativeLayout contentFrame;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView gridView;
  @NonNull
  public final android.widget.FrameLayout header;
  @NonNull
  public final android.widget.ProgressBar potAnimation;
  @NonNull
  public final android.widget.ImageButton share;

  /**
   * Each view argument has already been found in the inflated layout, so the fields point into
   * _root; _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ProRecipeListingFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backActionButton, AppCompatImageView categoryIcon,
      TextView categorySubtitleSource, OverlayRelativeLayout contentFrame,
      RecyclerView gridView, FrameLayout header, ProgressBar potAnimation, ImageButton share) {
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
   * Subclasses must store the value in mViewModel so that getViewModel sees it.
   */
  public abstract void setViewModel(
      @Nullable com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel viewModel);

  @Nullable
  public com.ixlevex.android.feature.pro.model.ProRecipeListingViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ProRecipeListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated screen to root at once; false leaves it detached, with
    // root supplying only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ProRecipeListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ProRecipeListingFragmentBinding)inflateInternal(inflater, R.layout.pro_recipe_listing_fragment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ProRecipeListingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ProRecipeListingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached with no parent, so no parent applies the root's XML layout parameters.
    return (ProRecipeListingFragmentBinding)inflateInternal(inflater, R.layout.pro_recipe_listing_fragment, null, false, bindingComponent);
  }

  @NonNull
  public static ProRecipeListingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ProRecipeListingFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Meant for a view inflated from pro_recipe_listing_fragment; the result is cast to this
    // binding type.
    return (ProRecipeListingFragmentBinding)bind(bindingComponent, view, R.layout.pro_recipe_listing_fragment);
  }
}
