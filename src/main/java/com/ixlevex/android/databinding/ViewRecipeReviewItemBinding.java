/*
 * Holds direct references to the child views of the review-item layout, which has a RelativeLayout
 * root. Both inflate methods build the layout and hand its root to bind. bind looks up each
 * required child by id and then either builds the holder or throws, naming the first id it could
 * not find. The fields never change after construction, and callers reach the root through
 * getRoot.
 */
package com.ixlevex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.ReviewRatingBar;
import com.ixlevex.android.ui.fresco.BaseSimpleDraweeView;

public final class ViewRecipeReviewItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout layoutFirstRowOfReviewItem;

  @NonNull
  public final LinearLayout layoutFlags;

  @NonNull
  public final LinearLayout layoutReviewPhotos;

  @NonNull
  public final TextView recipeDetailsReviewDate;

  @NonNull
  public final TextView recipeDetailsReviewFlagCount;

  @NonNull
  public final ImageView recipeDetailsReviewFlagCountIcon;

  @NonNull
  public final TextView recipeDetailsReviewHelpfulCount;

  @NonNull
  public final ImageView recipeDetailsReviewHelpfulCountIcon;

  @NonNull
  public final TextView recipeDetailsReviewId;

  /**
   * ReviewRatingBar and BaseSimpleDraweeView are the app's own view classes, so the views with
   * these ids in the layout must be of exactly these types, or a subclass of them.
   */
  @NonNull
  public final ReviewRatingBar recipeDetailsReviewRatingBar;

  @NonNull
  public final TextView recipeDetailsReviewText;

  @NonNull
  public final TextView recipeDetailsReviewerName;

  @NonNull
  public final BaseSimpleDraweeView recipeDetailsReviewerPic;

  /**
   * Typed as plain View, so a view of any class with this id is accepted.
   */
  @NonNull
  public final View reviewCountSeparator;

  /**
   * The three photo slots are numbered 1 to 3, and each number also has a FrameLayout field and a
   * ProgressBar field below. All nine must be present for bind to succeed.
   */
  @NonNull
  public final ImageView reviewImage1;

  @NonNull
  public final ImageView reviewImage2;

  @NonNull
  public final ImageView reviewImage3;

  @NonNull
  public final FrameLayout reviewImageParent1;

  @NonNull
  public final FrameLayout reviewImageParent2;

  @NonNull
  public final FrameLayout reviewImageParent3;

  @NonNull
  public final ProgressBar reviewImageProgress1;

  @NonNull
  public final ProgressBar reviewImageProgress2;

  @NonNull
  public final ProgressBar reviewImageProgress3;

  /**
   * This is the layout's top view, which getRoot returns; bind requires it to be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private ViewRecipeReviewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutFirstRowOfReviewItem, @NonNull LinearLayout layoutFlags,
      @NonNull LinearLayout layoutReviewPhotos, @NonNull TextView recipeDetailsReviewDate,
      @NonNull TextView recipeDetailsReviewFlagCount,
      @NonNull ImageView recipeDetailsReviewFlagCountIcon,
      @NonNull TextView recipeDetailsReviewHelpfulCount,
      @NonNull ImageView recipeDetailsReviewHelpfulCountIcon,
      @NonNull TextView recipeDetailsReviewId,
      @NonNull ReviewRatingBar recipeDetailsReviewRatingBar,
      @NonNull TextView recipeDetailsReviewText, @NonNull TextView recipeDetailsReviewerName,
      @NonNull BaseSimpleDraweeView recipeDetailsReviewerPic,
      @NonNull View reviewCountSeparator, @NonNull ImageView reviewImage1,
      @NonNull ImageView reviewImage2, @NonNull ImageView reviewImage3,
      @NonNull FrameLayout reviewImageParent1, @NonNull FrameLayout reviewImageParent2,
      @NonNull FrameLayout reviewImageParent3, @NonNull ProgressBar reviewImageProgress1,
      @NonNull ProgressBar reviewImageProgress2, @NonNull ProgressBar reviewImageProgress3) {
    this.rootView = rootView;
    this.layoutFirstRowOfReviewItem = layoutFirstRowOfReviewItem;
    this.layoutFlags = layoutFlags;
    this.layoutReviewPhotos = layoutReviewPhotos;
    this.recipeDetailsReviewDate = recipeDetailsReviewDate;
    this.recipeDetailsReviewFlagCount = recipeDetailsReviewFlagCount;
    this.recipeDetailsReviewFlagCountIcon = recipeDetailsReviewFlagCountIcon;
    this.recipeDetailsReviewHelpfulCount = recipeDetailsReviewHelpfulCount;
    this.recipeDetailsReviewHelpfulCountIcon = recipeDetailsReviewHelpfulCountIcon;
    this.recipeDetailsReviewId = recipeDetailsReviewId;
    this.recipeDetailsReviewRatingBar = recipeDetailsReviewRatingBar;
    this.recipeDetailsReviewText = recipeDetailsReviewText;
    this.recipeDetailsReviewerName = recipeDetailsReviewerName;
    this.recipeDetailsReviewerPic = recipeDetailsReviewerPic;
    this.reviewCountSeparator = reviewCountSeparator;
    this.reviewImage1 = reviewImage1;
    this.reviewImage2 = reviewImage2;
    this.reviewImage3 = reviewImage3;
    this.reviewImageParent1 = reviewImageParent1;
    this.reviewImageParent2 = reviewImageParent2;
    this.reviewImageParent3 = reviewImageParent3;
    this.reviewImageProgress1 = reviewImageProgress1;
    this.reviewImageProgress2 = reviewImageProgress2;
    this.reviewImageProgress3 = reviewImageProgress3;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecipeReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecipeReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout params, while
    // attachToParent alone decides whether the root is attached. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_recipe_review_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child is reported even when the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewRecipeReviewItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception.
    int id;
    // A break leaves the labelled block with id still holding the id just tried, and the code
    // after the block turns that id into a name.
    missingId: {
      id = R.id.layoutFirstRowOfReviewItem;
      // The generic result is cast to the declared type at this assignment, so a view of another
      // class under this id throws ClassCastException instead of breaking out.
      RelativeLayout layoutFirstRowOfReviewItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstRowOfReviewItem == null) {
        break missingId;
      }

      id = R.id.layout_flags;
      LinearLayout layoutFlags = ViewBindings.findChildViewById(rootView, id);
      if (layoutFlags == null) {
        break missingId;
      }

      id = R.id.layout_review_photos;
      LinearLayout layoutReviewPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewPhotos == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_date;
      TextView recipeDetailsReviewDate = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewDate == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_flag_count;
      TextView recipeDetailsReviewFlagCount = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewFlagCount == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_flag_count_icon;
      ImageView recipeDetailsReviewFlagCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewFlagCountIcon == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_helpful_count;
      TextView recipeDetailsReviewHelpfulCount = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewHelpfulCount == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_helpful_count_icon;
      ImageView recipeDetailsReviewHelpfulCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewHelpfulCountIcon == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_id;
      TextView recipeDetailsReviewId = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewId == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_rating_bar;
      ReviewRatingBar recipeDetailsReviewRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewRatingBar == null) {
        break missingId;
      }

      id = R.id.recipe_details_review_text;
      TextView recipeDetailsReviewText = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewText == null) {
        break missingId;
      }

      id = R.id.recipe_details_reviewer_name;
      TextView recipeDetailsReviewerName = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewerName == null) {
        break missingId;
      }

      id = R.id.recipe_details_reviewer_pic;
      BaseSimpleDraweeView recipeDetailsReviewerPic = ViewBindings.findChildViewById(rootView, id);
      if (recipeDetailsReviewerPic == null) {
        break missingId;
      }

      id = R.id.review_count_separator;
      View reviewCountSeparator = ViewBindings.findChildViewById(rootView, id);
      if (reviewCountSeparator == null) {
        break missingId;
      }

      // The lookups run in a fixed order, so if several photo views are missing, the message names
      // review_image1 before any parent or progress id.
      id = R.id.review_image1;
      ImageView reviewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage1 == null) {
        break missingId;
      }

      id = R.id.review_image2;
      ImageView reviewImage2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage2 == null) {
        break missingId;
      }

      id = R.id.review_image3;
      ImageView reviewImage3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImage3 == null) {
        break missingId;
      }

      id = R.id.review_image_parent1;
      FrameLayout reviewImageParent1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageParent1 == null) {
        break missingId;
      }

      id = R.id.review_image_parent2;
      FrameLayout reviewImageParent2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageParent2 == null) {
        break missingId;
      }

      id = R.id.review_image_parent3;
      FrameLayout reviewImageParent3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageParent3 == null) {
        break missingId;
      }

      id = R.id.review_image_progress1;
      ProgressBar reviewImageProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageProgress1 == null) {
        break missingId;
      }

      id = R.id.review_image_progress2;
      ProgressBar reviewImageProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageProgress2 == null) {
        break missingId;
      }

      id = R.id.review_image_progress3;
      ProgressBar reviewImageProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (reviewImageProgress3 == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. The cast throws ClassCastException if
      // the inflated root is not a RelativeLayout.
      return new ViewRecipeReviewItemBinding((RelativeLayout) rootView,
          layoutFirstRowOfReviewItem, layoutFlags, layoutReviewPhotos, recipeDetailsReviewDate,
          recipeDetailsReviewFlagCount, recipeDetailsReviewFlagCountIcon,
          recipeDetailsReviewHelpfulCount, recipeDetailsReviewHelpfulCountIcon,
          recipeDetailsReviewId, recipeDetailsReviewRatingBar, recipeDetailsReviewText,
          recipeDetailsReviewerName, recipeDetailsReviewerPic, reviewCountSeparator, reviewImage1,
          reviewImage2, reviewImage3, reviewImageParent1, reviewImageParent2, reviewImageParent3,
          reviewImageProgress1, reviewImageProgress2, reviewImageProgress3);
    }
    // getResourceName gives the full package:type/entry form; for R.id.layout_flags the name ends
    // in id/layout_flags, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate get either a complete
    // holder or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
