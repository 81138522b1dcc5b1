/*
 * Finds the views of recipe_reviews_activity by id and keeps them in final fields, with no
 * observable data. inflate builds the view tree and hands it to bind. bind looks up every required
 * child and stops at the first missing one, throwing an exception that names its id. The root
 * RelativeLayout is exposed as both rootView and layoutRootview.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.ReviewRatingBar;

public final class RecipeReviewsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backActionButton;

  @NonNull
  public final RelativeLayout layoutRootview;

  @NonNull
  public final ImageView potAnimation;

  @NonNull
  public final TextView rateNowRecipeTitle;

  @NonNull
  public final ImageView recipeOverlay;

  @NonNull
  public final RecyclerView recipeReviewsList;

  @NonNull
  public final TextView recipeReviewsListHeader;

  @NonNull
  public final ImageView recipeReviewsRecipeImage;

  @NonNull
  public final TextView reviewActivityUserRatingText;

  @NonNull
  public final ReviewRatingBar reviewsActivityUserRatingBar;

  /**
   * Private, so instances come only from bind, after every required view has been found.
   */
  private RecipeReviewsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backActionButton, @NonNull RelativeLayout layoutRootview,
      @NonNull ImageView potAnimation, @NonNull TextView rateNowRecipeTitle,
      @NonNull ImageView recipeOverlay, @NonNull RecyclerView recipeReviewsList,
      @NonNull TextView recipeReviewsListHeader, @NonNull ImageView recipeReviewsRecipeImage,
      @NonNull TextView reviewActivityUserRatingText,
      @NonNull ReviewRatingBar reviewsActivityUserRatingBar) {
    this.rootView = rootView;
    this.backActionButton = backActionButton;
    this.layoutRootview = layoutRootview;
    this.potAnimation = potAnimation;
    this.rateNowRecipeTitle = rateNowRecipeTitle;
    this.recipeOverlay = recipeOverlay;
    this.recipeReviewsList = recipeReviewsList;
    this.recipeReviewsListHeader = recipeReviewsListHeader;
    this.recipeReviewsRecipeImage = recipeReviewsRecipeImage;
    this.reviewActivityUserRatingText = reviewActivityUserRatingText;
    this.reviewsActivityUserRatingBar = reviewsActivityUserRatingBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipeReviewsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipeReviewsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, then added to the parent by hand if asked.
    // This way the returned root is the inflated view, not the parent. Passing attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.recipe_reviews_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipeReviewsActivityBinding bind(@NonNull View rootView) {
    // id holds the resource currently being looked up, so after a break it names the view that was
    // missing.
    int       id;
    // Any break jumps past the return to the error code below the labeled block.
    missingId: {
      id = R.id.back_action_button;
      // findChildViewById returns null when no child has this id, which ends the lookup.
      ImageView backActionButton = ViewBindings.findChildViewById(rootView, id);
      if (backActionButton == null) {
        break missingId;
      }
      // layoutRootview is the root itself, not a child lookup. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout layoutRootview = (RelativeLayout) rootView;
      id = R.id.pot_animation;
      ImageView potAnimation = ViewBindings.findChildViewById(rootView, id);
      if (potAnimation == null) {
        break missingId;
      }
      id = R.id.rate_now_recipe_title;
      TextView rateNowRecipeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rateNowRecipeTitle == null) {
        break missingId;
      }
      id = R.id.recipe_overlay;
      ImageView recipeOverlay = ViewBindings.findChildViewById(rootView, id);
      if (recipeOverlay == null) {
        break missingId;
      }
      id = R.id.recipe_reviews_list;
      RecyclerView recipeReviewsList = ViewBindings.findChildViewById(rootView, id);
      if (recipeReviewsList == null) {
        break missingId;
      }
      id = R.id.recipe_reviews_list_header;
      TextView recipeReviewsListHeader = ViewBindings.findChildViewById(rootView, id);
      if (recipeReviewsListHeader == null) {
        break missingId;
      }
      id = R.id.recipe_reviews_recipe_image;
      ImageView recipeReviewsRecipeImage = ViewBindings.findChildViewById(rootView, id);
      if (recipeReviewsRecipeImage == null) {
        break missingId;
      }
      id = R.id.review_activity_user_rating_text;
      TextView reviewActivityUserRatingText = ViewBindings.findChildViewById(rootView, id);
      if (reviewActivityUserRatingText == null) {
        break missingId;
      }
      id = R.id.reviews_activity_user_rating_bar;
      ReviewRatingBar reviewsActivityUserRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (reviewsActivityUserRatingBar == null) {
        break missingId;
      }

      return new RecipeReviewsActivityBinding((RelativeLayout) rootView, backActionButton,
          layoutRootview, potAnimation, rateNowRecipeTitle, recipeOverlay, recipeReviewsList,
          recipeReviewsListHeader, recipeReviewsRecipeImage, reviewActivityUserRatingText,
          reviewsActivityUserRatingBar);
    }
    // getResourceName gives the id's full package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
