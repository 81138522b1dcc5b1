/*
 * Declares the typed view-holder for the grid_item recipe card layout. Final fields reference each
 * view, and some are nested bindings for included layouts. Four protected bindable variables hold
 * the chosen-video listener, the recipe view model, the video view model and the grid handler. The
 * setters are abstract, so a concrete subclass decides how each value reaches the views, while the
 * getters return whatever the last setter stored. Callers get an instance from the static inflate
 * or bind factories, all of which end in the ViewDataBinding helpers with R.layout.grid_item.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.recipeslist.binding.RecipeListBinding;
import com.ixlevex.android.feature.recipeslist.model.RecipeItemUI;
import com.ixlevex.android.feature.recipeslist.model.RecipesGridHandler;
import com.ixlevex.android.feature.video.model.VideoUIModel;
import com.ixlevex.android.ui.AnimatedCircledImageView;
import com.ixlevex.android.ui.fresco.SquareRecipeDraweeView;
import com.ixlevex.android.view.HelpBubbleView;
import com.ixlevex.android.view.VideoPlayerView;

/**
 * Abstract, so only a subclass builds it; the constructor receives every view reference ready-made
 * and only stores it.
 */
public abstract class GridItemBinding extends ViewDataBinding {
  /**
   * A nested binding for an included layout rather than a plain View, so the overlay's own views
   * are reached through this object.
   */
  @NonNull
  public final GridItemAddToMpOverlayBinding addToMpOverlay;

  @NonNull
  public final View centerGuideline;

  @NonNull
  public final View clickFeedbackView;

  @NonNull
  public final HelpBubbleView collectHelpBubble;

  @NonNull
  public final RelativeLayout collectionDrawer;

  @NonNull
  public final ImageView collectionDrawerImage;

  @NonNull
  public final HelpBubbleView connectHelpBubble;

  @NonNull
  public final ImageView connectedIndicator;

  @NonNull
  public final HelpBubbleView guidedHelpBubble;

  @NonNull
  public final TextView guidedIndicator;

  @NonNull
  public final TextView itemCategory;

  @NonNull
  public final SquareRecipeDraweeView itemImage;

  @NonNull
  public final RelativeLayout itemImageAndDrawerButton;

  @NonNull
  public final TextView itemSource;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView linkImage;

  @NonNull
  public final ImageView promotedGradientImage;

  @NonNull
  public final ImageView promotedImage;

  /**
   * Also a nested binding, for the collections area; its views belong to that binding, not to this
   * one.
   */
  @NonNull
  public final CollectionsUiBinding recipeCollectionsContainer;

  /**
   * The finish and setup schedule overlays are separate nested bindings, each exposing its own
   * views.
   */
  @NonNull
  public final GridItemScheduleOverlayFinishBinding scheduleOverlayFinish;

  @NonNull
  public final GridItemScheduleOverlaySetupBinding scheduleOverlayStart;

  @NonNull
  public final VideoPlayerView videoPlayerView;

  @NonNull
  public final ImageView yumBigCircle;

  @NonNull
  public final CheckBox yumCheckbox;

  @NonNull
  public final AnimatedCircledImageView yumChecked;

  @NonNull
  public final TextView yumCount;

  @NonNull
  public final RelativeLayout yumData;

  @NonNull
  public final HelpBubbleView yumHelpBubble;

  @NonNull
  public final ImageView yumSmallCircle;

  /**
   * Bindable fields are protected so the subclass can write them in its setters; each is null
   * until its setter is first called, and the matching getter returns it unchanged.
   */
  @Bindable
  protected RecipeListBinding.ChosenVideoListener mChosenVideoHandler;

  @Bindable
  protected RecipeItemUI mViewModel;

  @Bindable
  protected VideoUIModel mVideoViewModel;

  @Bindable
  protected RecipesGridHandler mHandler;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sizes the slots a subclass uses to
   * observe changing fields; the view arguments arrive in the same order as the fields and are
   * stored without checks.
   */
  protected GridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GridItemAddToMpOverlayBinding addToMpOverlay, View centerGuideline, View clickFeedbackView,
      HelpBubbleView collectHelpBubble, RelativeLayout collectionDrawer,
      ImageView collectionDrawerImage, HelpBubbleView connectHelpBubble, ImageView connectedIndicator,
      HelpBubbleView guidedHelpBubble, TextView guidedIndicator, TextView itemCategory,
      SquareRecipeDraweeView itemImage, RelativeLayout itemImageAndDrawerButton,
      TextView itemSource, TextView itemTitle, ImageView linkImage,
      ImageView promotedGradientImage, ImageView promotedImage,
      CollectionsUiBinding recipeCollectionsContainer,
      GridItemScheduleOverlayFinishBinding scheduleOverlayFinish,
      GridItemScheduleOverlaySetupBinding scheduleOverlayStart, VideoPlayerView videoPlayerView,
      ImageView yumBigCircle, CheckBox yumCheckbox, AnimatedCircledImageView yumChecked,
      TextView yumCount, RelativeLayout yumData, HelpBubbleView yumHelpBubble,
      ImageView yumSmallCircle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToMpOverlay = addToMpOverlay;
    this.centerGuideline = centerGuideline;
    this.clickFeedbackView = clickFeedbackView;
    this.collectHelpBubble = collectHelpBubble;
    this.collectionDrawer = collectionDrawer;
    this.collectionDrawerImage = collectionDrawerImage;
    this.connectHelpBubble = connectHelpBubble;
    this.connectedIndicator = connectedIndicator;
    this.guidedHelpBubble = guidedHelpBubble;
    this.guidedIndicator = guidedIndicator;
    this.itemCategory = itemCategory;
    this.itemImage = itemImage;
    this.itemImageAndDrawerButton = itemImageAndDrawerButton;
    this.itemSource = itemSource;
    this.itemTitle = itemTitle;
    this.linkImage = linkImage;
    this.promotedGradientImage = promotedGradientImage;
    this.promotedImage = promotedImage;
    this.recipeCollectionsContainer = recipeCollectionsContainer;
    this.scheduleOverlayFinish = scheduleOverlayFinish;
    this.scheduleOverlayStart = scheduleOverlayStart;
    this.videoPlayerView = videoPlayerView;
    this.yumBigCircle = yumBigCircle;
    this.yumCheckbox = yumCheckbox;
    this.yumChecked = yumChecked;
    this.yumCount = yumCount;
    this.yumData = yumData;
    this.yumHelpBubble = yumHelpBubble;
    this.yumSmallCircle = yumSmallCircle;
  }

  /**
   * Abstract so the concrete binding decides how storing the listener affects the views; the
   * getter below only reads the stored field.
   */
  public abstract void setChosenVideoHandler(
      @Nullable RecipeListBinding.ChosenVideoListener chosenVideoHandler);

  public RecipeListBinding.ChosenVideoListener getChosenVideoHandler() {
    return mChosenVideoHandler;
  }

  /**
   * Abstract like the other setters; the getter returns the last stored view model, or null if
   * none was set.
   */
  public abstract void setViewModel(@Nullable RecipeItemUI viewModel);

  public RecipeItemUI getViewModel() {
    return mViewModel;
  }

  public abstract void setVideoViewModel(@Nullable VideoUIModel videoViewModel);

  public VideoUIModel getVideoViewModel() {
    return mVideoViewModel;
  }

  public abstract void setHandler(@Nullable RecipesGridHandler handler);

  public RecipesGridHandler getHandler() {
    return mHandler;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload, so both
   * paths produce the same binding.
   */
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.grid_item through ViewDataBinding; with attachToRoot true the new view is
   * added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.grid_item, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the layout root's XML layout parameters are not applied until
   * the caller adds the view to a container.
   */
  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<GridItemBinding>inflateInternal(inflater, R.layout.grid_item, null, false, component);
  }

  /**
   * Wraps an already inflated grid_item view instead of inflating a new one, using the default
   * binding component.
   */
  @NonNull
  public static GridItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GridItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the helper returns a binding for grid_item; any other binding type would
    // throw ClassCastException here.
    return (GridItemBinding)bind(component, view, R.layout.grid_item);
  }
}
