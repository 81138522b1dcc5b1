/*
 * Shows a bottom-aligned, dimmed dialog holding one button whose label and action follow the mode.
 * EDIT hands the review to the hosting activity's review composer; DELETE cancels the review's
 * pending image upload requests and starts a delete request; either way the dialog then dismisses.
 * A caller gets the instance with createReviewOptionDialog, sets the mode, the review and, for
 * DELETE with images, the request queue, then calls showReviewOptionDialog. Only the mode is saved
 * across recreation; the review is cleared when the view is destroyed, so it must be set again
 * before the button is tapped.
 */
package com.ixlevex.android.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.android.volley.RequestQueue;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.activities.RecipeReviewsExpandedActivity;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.networking.CustomRequestFilter;
import com.ixlevex.android.service.RequestIntentService;
import com.ixlevex.android.util.ImageUtils;

public class ReviewOptionDialog extends DialogFragment {
  public static final String REVIEW_OPTION_DIALOG_FRAGMENT_TAG = "reviewOptionDialog";

  private ReviewOptionMode mode;
  private Review review;
  private RequestQueue reviewImagesRequestQueue;

  @Nullable
  public static ReviewOptionDialog getReviewOptionDialog(@NonNull FragmentActivity activity) {
    return (ReviewOptionDialog) activity.getSupportFragmentManager()
        .findFragmentByTag(REVIEW_OPTION_DIALOG_FRAGMENT_TAG);
  }

  /**
   * Returns the dialog already registered under the tag if there is one, so a restored instance
   * keeps its saved mode; otherwise a new, empty dialog.
   */
  public static ReviewOptionDialog createReviewOptionDialog(@NonNull FragmentActivity activity) {
    ReviewOptionDialog reviewOptionDialog = getReviewOptionDialog(activity);
    if (reviewOptionDialog == null) {
      reviewOptionDialog = new ReviewOptionDialog();
    }
    return reviewOptionDialog;
  }

  public void showReviewOptionDialog(@NonNull FragmentActivity activity) {
    // Adding the same fragment twice throws, so a dialog already added is left as is.
    if (isAdded()) {return;}
    FragmentManager fragmentManager = activity.getSupportFragmentManager();
    fragmentManager.beginTransaction().add(this, REVIEW_OPTION_DIALOG_FRAGMENT_TAG)
        .commitAllowingStateLoss();
    fragmentManager.executePendingTransactions();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    setStyle(STYLE_NO_TITLE, 0);
    Window window = dialog.getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    return dialog;
  }

  @Override
  public void onResume() {
    if (getDialog() != null) {
      // Sets the window to full width and the height of its content on each resume.
      getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
    }
    super.onResume();
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    TextView optionsView = (TextView) inflater.inflate(R.layout.review_option_dialog, container);
    // The saved mode, stored under the fragment tag as key, replaces whatever the field holds when
    // the fragment is recreated.
    if (savedInstanceState != null) {
      mode = (ReviewOptionMode) savedInstanceState.getSerializable(REVIEW_OPTION_DIALOG_FRAGMENT_TAG);
    }
    // The mode must be set by now: switching on a null enum throws NullPointerException.
    switch (mode) {
      case EDIT:
        optionsView.setText(R.string.recipe_review_edit_button);
        break;
      case DELETE:
        optionsView.setText(R.string.recipe_review_delete_button);
        break;
    }
    return optionsView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The review is not saved, so after this it stays null until setReview is called again.
    review = null;
  }

  @Override
  public void onStart() {
    super.onStart();
    if (getView() != null) {
      // The click listener sits on the root view, which is the TextView itself, and is set again
      // on each start.
      getView().setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          FragmentActivity activity = getActivity();
          switch (mode) {
            case EDIT:
              // Only these two activity types handle EDIT; in any other host the tap just
              // dismisses.
              if (activity instanceof RecipeReviewsExpandedActivity) {
                RecipeReviewsExpandedActivity recipeReviewsExpandedActivity = (RecipeReviewsExpandedActivity) activity;
                recipeReviewsExpandedActivity.setThisUserReview(review);
                recipeReviewsExpandedActivity.setupReviewComposerFragment();
              }else if (activity instanceof RecipeActivity){
                ((RecipeActivity) activity).openReviewComposer(review);
              }
              break;
            case DELETE:
              // Pending uploads for each image are cancelled through a filter built from two tags
              // made of the review id and the image's local URI; reviewImagesRequestQueue must be
              // set whenever the review has images.
              if (review.hasImages()) {
                for (ReviewImage reviewImage : review.getImages()) {
                  reviewImagesRequestQueue.cancelAll(new CustomRequestFilter(
                      ImageUtils.generateReviewImageUploadS3Tag(review.getId(), reviewImage.getLocalImageUri()),
                      ImageUtils.generateReviewImageUploadIxlevexTag(review.getId(), reviewImage.getLocalImageUri())));
                }
              }
              // The delete request is started with no result receiver.
              RequestIntentService.startActionDeleteReview(getContext(), null, review.getId());
          }
          dismiss();
        }
      });
    }
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable(REVIEW_OPTION_DIALOG_FRAGMENT_TAG, mode);
  }

  public void setReviewOptionMode(ReviewOptionMode reviewOptionMode) {
    mode = reviewOptionMode;
  }

  public Review getReview() {
    return review;
  }

  public void setReview(Review review) {
    this.review = review;
  }

  public void setReviewImagesRequestQueue(RequestQueue reviewImagesRequestQueue) {
    this.reviewImagesRequestQueue = reviewImagesRequestQueue;
  }

  public enum ReviewOptionMode {
    EDIT, DELETE
  }
}
