/*
 * Declares the binding for the make_it_review_step_fragment layout. Its fifteen public view fields
 * cover a card with a step image or ExoPlayer PlayerView, a no-video message, review title,
 * description, rating bar and rating text, scrolling containers and frames for navigation and
 * action buttons. It also holds a bindable MakeItReviewStepFragment handlers reference. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. Overloads without a component pass DataBindingUtil's default one. The
 * concrete subclass supplies setHandlers.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlevex.android.R;
import com.ixlevex.android.fragments.makeit.MakeItReviewStepFragment;
import com.ixlevex.android.ui.ReviewRatingBar;

public abstract class MakeItReviewStepFragmentBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so code using it gets only View methods unless it casts.
   */
  @NonNull
  public final View browseOverlayView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final FrameLayout layoutForActionButtons;

  @NonNull
  public final FrameLayout navigationMode;

  @NonNull
  public final TextView reviewActivityUserRatingText;

  @NonNull
  public final TextView reviewDescription;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final ReviewRatingBar reviewsActivityUserRatingBar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Also a plain View, distinct from the NestedScrollView held in scrollView.
   */
  @NonNull
  public final View scrollViewContainer;

  @NonNull
  public final ImageView stepImageView;

  /**
   * This class only holds the view; nothing here sets a player on it.
   */
  @NonNull
  public final PlayerView stepPlayerView;

  @NonNull
  public final TextView textNoVideo;

  @NonNull
  public final ConstraintLayout visualLayout;

  /**
   * Null until the subclass's setHandlers stores a value; getHandlers returns it unchanged.
   */
  @Bindable
  protected MakeItReviewStepFragment mHandlers;

  /**
   * All fifteen views arrive located and cast by the subclass; _localFieldCount sets how many
   * observable fields the base class tracks.
   */
  protected MakeItReviewStepFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View browseOverlayView, CardView cardView, LinearLayout infoContainer,
      FrameLayout layoutForActionButtons, FrameLayout navigationMode,
      TextView reviewActivityUserRatingText, TextView reviewDescription, TextView reviewTitle,
      ReviewRatingBar reviewsActivityUserRatingBar, NestedScrollView scrollView,
      View scrollViewContainer, ImageView stepImageView, PlayerView stepPlayerView,
      TextView textNoVideo, ConstraintLayout visualLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.browseOverlayView = browseOverlayView;
    this.cardView = cardView;
    this.infoContainer = infoContainer;
    this.layoutForActionButtons = layoutForActionButtons;
    this.navigationMode = navigationMode;
    this.reviewActivityUserRatingText = reviewActivityUserRatingText;
    this.reviewDescription = reviewDescription;
    this.reviewTitle = reviewTitle;
    this.reviewsActivityUserRatingBar = reviewsActivityUserRatingBar;
    this.scrollView = scrollView;
    this.scrollViewContainer = scrollViewContainer;
    this.stepImageView = stepImageView;
    this.stepPlayerView = stepPlayerView;
    this.textNoVideo = textNoVideo;
    this.visualLayout = visualLayout;
  }

  /**
   * Implemented by the subclass, which decides whether storing the handler schedules a rebind.
   */
  public abstract void setHandlers(@Nullable MakeItReviewStepFragment Handlers);

  @Nullable
  public MakeItReviewStepFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static MakeItReviewStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItReviewStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides what inflateInternal builds; with attachToRoot true the tree is added
    // to root, which must then be non-null.
    return ViewDataBinding.<MakeItReviewStepFragmentBinding>inflateInternal(inflater, R.layout.make_it_review_step_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MakeItReviewStepFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MakeItReviewStepFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no layout parameters from a container.
    return ViewDataBinding.<MakeItReviewStepFragmentBinding>inflateInternal(inflater, R.layout.make_it_review_step_fragment, null, false, component);
  }

  public static MakeItReviewStepFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MakeItReviewStepFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the view to come from make_it_review_step_fragment.
    return (MakeItReviewStepFragmentBinding)bind(component, view, R.layout.make_it_review_step_fragment);
  }
}
