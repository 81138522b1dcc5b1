/*
 * Wraps the inflated recipe reviews list layout, whose root is a LinearLayout, and exposes its
 * eight child parts as final fields so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind finds each required child by id in a fixed order and fails fast with
 * the resource name of the first one that is absent. The two review rows are held as
 * ViewRecipeReviewItemBinding objects rather than plain views, and each is built from its included
 * root during bind. Instances come only from bind, since the constructor is private.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.ReviewRatingBar;

public final class ViewRecipeReviewsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView noReviewsText;

  @NonNull
  public final TextView recipeDetailsMoreReviewsButton;

  @NonNull
  public final ViewRecipeReviewItemBinding recipeDetailsReview1;

  @NonNull
  public final ViewRecipeReviewItemBinding recipeDetailsReview2;

  @NonNull
  public final View reviewsBottomLineView;

  @NonNull
  public final ReviewRatingBar reviewsRatingBar;

  @NonNull
  public final TextView reviewsRatingBarText;

  @NonNull
  public final View reviewsTopLineView;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is set once and is
   * non-null for the life of the binding.
   */
  private ViewRecipeReviewsListBinding(@NonNull LinearLayout rootView, @NonNull TextView noReviewsText,
      @NonNull TextView recipeDetailsMoreReviewsButton,
      @NonNull ViewRecipeReviewItemBinding recipeDetailsReview1,
      @NonNull ViewRecipeReviewItemBinding recipeDetailsReview2, @NonNull View reviewsBottomLineView,
      @NonNull ReviewRatingBar reviewsRatingBar, @NonNull TextView reviewsRatingBarText,
      @NonNull View reviewsTopLineView) {
    this.rootView = rootView;
    this.noReviewsText = noReviewsText;
    this.recipeDetailsMoreReviewsButton = recipeDetailsMoreReviewsButton;
    this.recipeDetailsReview1 = recipeDetailsReview1;
    this.recipeDetailsReview2 = recipeDetailsReview2;
    this.reviewsBottomLineView = reviewsBottomLineView;
    this.reviewsRatingBar = reviewsRatingBar;
    this.reviewsRatingBarText = reviewsRatingBarText;
    this.reviewsTopLineView = reviewsTopLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeReviewsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeReviewsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is what bind needs. A given parent only supplies layout params here, and
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.view_recipe_reviews_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecipeReviewsListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and breaks out of this
    // block, id still names the view that was not found. For example, if only reviews_rating_bar
    // is absent, the first five lookups pass and the message names reviews_rating_bar.
    missingId: {
      id = R.id.no_reviews_text;
      TextView noReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (noReviewsText == null) {
        break missingId;
      }

      id = R.id.recipe_details_more_reviews_button;
      TextView recipeDetailsMoreReviewsButton = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsMoreReviewsButton == null) {
        break missingId;
      }

      id = R.id.recipe_details_review1;
      View recipeDetailsReview1 = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReview1 == null) {
        break missingId;
      }
      // The include root found above is passed at once to ViewRecipeReviewItemBinding.bind, and
      // that item binding, not the raw view, is what the public field holds.
      ViewRecipeReviewItemBinding binding_recipeDetailsReview1 = ViewRecipeReviewItemBinding.bind(recipeDetailsReview1);

      id = R.id.recipe_details_review2;
      View recipeDetailsReview2 = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReview2 == null) {
        break missingId;
      }
      ViewRecipeReviewItemBinding binding_recipeDetailsReview2 = ViewRecipeReviewItemBinding.bind(recipeDetailsReview2);

      id = R.id.reviews_bottom_line_view;
      View reviewsBottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsBottomLineView == null) {
        break missingId;
      }

      id = R.id.reviews_rating_bar;
      ReviewRatingBar reviewsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBar == null) {
        break missingId;
      }

      id = R.id.reviews_rating_bar_text;
      TextView reviewsRatingBarText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRatingBarText == null) {
        break missingId;
      }

      id = R.id.reviews_top_line_view;
      View reviewsTopLineView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsTopLineView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewRecipeReviewsListBinding((LinearLayout) rootView, noReviewsText,
          recipeDetailsMoreReviewsButton, binding_recipeDetailsReview1, binding_recipeDetailsReview2,
          reviewsBottomLineView, reviewsRatingBar, reviewsRatingBarText, reviewsTopLineView);
    }
    // Reached only through a break; turns the id of the missing view into its resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
