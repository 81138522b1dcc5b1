/*
 * Holds typed references to the views of the recipe_activity layout, to the bindings of the
 * layouts it includes, and to three bindable view-model slots. The static inflate and bind
 * factories go through ViewDataBinding, which returns the concrete binding registered for
 * R.layout.recipe_activity. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads that take one explicitly. The view-model setters are
 * abstract, so the subclass decides how a new value schedules a rebind. The getters only return
 * the protected fields that those setters write.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipe.model.NutritionViewModel;
import com.ixlevex.android.feature.recipe.model.RecipeVideoViewModel;
import com.ixlevex.android.feature.recipeslist.model.CollectionDrawerUI;
import com.ixlevex.android.ui.RoundedButton;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.view.VideoPlayerView;

/**
 * Abstract so that the layout-specific subclass supplies the variable setters and the binding
 * logic. Every view field is final and is filled once by the constructor.
 */
public abstract class RecipeActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allRecipeContent;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final AppBarLayout collapsingToolbarParent;

  @NonNull
  public final HelpBubbleView collectHelpBubble;

  @NonNull
  public final Guideline collectionsStart;

  /**
   * This is the binding of an included layout, not a View, so its root view is reached through
   * getRoot().
   */
  @NonNull
  public final ViewRecipeFakeActionbarBinding fakeActionbar;

  @NonNull
  public final RoundedButton getDirectionsButton;

  @NonNull
  public final GuidedVideoFooterBinding guidedVideoFooter;

  @NonNull
  public final CoordinatorLayout layoutMainContent;

  @NonNull
  public final RecipeActivityAppBarBinding recipeActivityAppBar;

  @NonNull
  public final RecipeActivitySummaryBinding recipeActivitySummary;

  @NonNull
  public final View recipeCardShadowRight;

  @NonNull
  public final CollectionsUiBinding recipeCollectionsContainer;

  @NonNull
  public final FrameLayout recipeContainerFullscreen;

  @NonNull
  public final NestedScrollView recipeDetailsStickyScrollview;

  @NonNull
  public final FrameLayout recipeHeaderData;

  @NonNull
  public final ImageView recipeHeaderImage;

  @NonNull
  public final LinearLayout recipeLayout;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final FrameLayout recipeSideListContainer;

  @NonNull
  public final LinearLayout stickyScrollContainer;

  @NonNull
  public final FrameLayout videoFragmentContainer;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  /**
   * The three view-model fields start null and change only through the subclass setters. The
   * getters below return them as stored.
   */
  @Bindable
  protected CollectionDrawerUI mCollectionsViewModel;

  @Bindable
  protected NutritionViewModel mNutritionViewModel;

  @Bindable
  protected RecipeVideoViewModel mVideoViewModel;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. The view
   * arguments come from the subclass's slot array and are stored in the matching fields without
   * checks.
   */
  protected RecipeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout allRecipeContent, CollapsingToolbarLayout collapsingToolbar,
      AppBarLayout collapsingToolbarParent, HelpBubbleView collectHelpBubble,
      Guideline collectionsStart, ViewRecipeFakeActionbarBinding fakeActionbar,
      RoundedButton getDirectionsButton, GuidedVideoFooterBinding guidedVideoFooter,
      CoordinatorLayout layoutMainContent, RecipeActivityAppBarBinding recipeActivityAppBar,
      RecipeActivitySummaryBinding recipeActivitySummary, View recipeCardShadowRight,
      CollectionsUiBinding recipeCollectionsContainer, FrameLayout recipeContainerFullscreen,
      NestedScrollView recipeDetailsStickyScrollview, FrameLayout recipeHeaderData,
      ImageView recipeHeaderImage, LinearLayout recipeLayout, ImageView recipeOverlay,
      FrameLayout recipeSideListContainer, LinearLayout stickyScrollContainer,
      FrameLayout videoFragmentContainer, VideoPlayerView videoPlayerView) {
    // The base constructor must run first: it records the root view and sets up observer slots
    // sized by _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.allRecipeContent = allRecipeContent;
    this.collapsingToolbar = collapsingToolbar;
    this.collapsingToolbarParent = collapsingToolbarParent;
    this.collectHelpBubble = collectHelpBubble;
    this.collectionsStart = collectionsStart;
    this.fakeActionbar = fakeActionbar;
    this.getDirectionsButton = getDirectionsButton;
    this.guidedVideoFooter = guidedVideoFooter;
    this.layoutMainContent = layoutMainContent;
    this.recipeActivityAppBar = recipeActivityAppBar;
    this.recipeActivitySummary = recipeActivitySummary;
    this.recipeCardShadowRight = recipeCardShadowRight;
    this.recipeCollectionsContainer = recipeCollectionsContainer;
    this.recipeContainerFullscreen = recipeContainerFullscreen;
    this.recipeDetailsStickyScrollview = recipeDetailsStickyScrollview;
    this.recipeHeaderData = recipeHeaderData;
    this.recipeHeaderImage = recipeHeaderImage;
    this.recipeLayout = recipeLayout;
    this.recipeOverlay = recipeOverlay;
    this.recipeSideListContainer = recipeSideListContainer;
    this.stickyScrollContainer = stickyScrollContainer;
    this.videoFragmentContainer = videoFragmentContainer;
    this.videoPlayerView = videoPlayerView;
  }

  /**
   * A null model is allowed, and the subclass's binding code has to cope with it.
   */
  public abstract void setVideoViewModel(@Nullable RecipeVideoViewModel videoViewModel);

  public RecipeVideoViewModel getVideoViewModel() {
    return mVideoViewModel;
  }

  public abstract void setCollectionsViewModel(@Nullable CollectionDrawerUI collectionsViewModel);

  public CollectionDrawerUI getCollectionsViewModel() {
    return mCollectionsViewModel;
  }

  public abstract void setNutritionViewModel(@Nullable NutritionViewModel nutritionViewModel);

  public NutritionViewModel getNutritionViewModel() {
    return mNutritionViewModel;
  }

  /**
   * Uses the default DataBindingComponent, which stays null unless the app sets one through
   * DataBindingUtil.setDefaultComponent.
   */
  @NonNull
  public static RecipeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.recipe_activity under root and returns the binding created
    // for it. With attachToRoot true, the new view is also added to root.
    return ViewDataBinding.<RecipeActivityBinding>inflateInternal(inflater, R.layout.recipe_activity, root, attachToRoot, component);
  }

  @NonNull
  public static RecipeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecipeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the caller must attach getRoot() itself,
    // for example with setContentView.
    return ViewDataBinding.<RecipeActivityBinding>inflateInternal(inflater, R.layout.recipe_activity, null, false, component);
  }

  /**
   * Binds a view already inflated from recipe_activity instead of inflating a new one. The library
   * matches the view by this layout id.
   */
  public static RecipeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecipeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecipeActivityBinding)bind(component, view, R.layout.recipe_activity);
  }
}
