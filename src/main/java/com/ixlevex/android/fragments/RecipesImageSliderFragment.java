/*
 * Shows a review's images in a slider that cycles through them on its own and starts at a chosen
 * index. When the arguments contain a tracking event, it logs the slideshow view and logs each
 * page change as back or forward. The arguments bundle is the only store: newInstance fills it,
 * updateReviewImages replaces the review in it, and refreshReviewImages rebuilds the slider from
 * it. onCreateView creates mImageSlider, onActivityCreated does the first fill, onStart and onStop
 * start and stop cycling, and onDestroyView destroys the slides.
 */
package com.ixlevex.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.Transformers.BaseTransformer;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.ixlevex.android.R;
import com.ixlevex.android.analytics.RecipeReviewsTrackingHelper;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.PhotoSlideShowViewEvent;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.ui.ReviewImageSliderView;
import com.ixlevex.android.ui.SliderLayout;

import java.util.Collection;
import java.util.List;

public class RecipesImageSliderFragment extends Fragment {

  private static final String REVIEW_SELECTED_IMAGE_INDEX_TAG =
      RecipesImageSliderFragment.class.getCanonicalName() + ".REVIEW_SELECTED_IMAGE_INDEX_TAG";
  private static final String REVIEW = RecipesImageSliderFragment.class.getCanonicalName() + ".REVIEW";
  private static final String REVIEW_IMAGES_TRACKING_OBJECT =
      RecipesImageSliderFragment.class.getCanonicalName() + ".REVIEW_TRACKING_OBJECT";
  private SliderLayout mImageSlider;
  /**
   * True when the review has at most one image; it blocks auto-cycling and replaces the page
   * transformer.
   */
  private boolean singleImageSlider = false;

  public static RecipesImageSliderFragment newInstance(int selectedImagePosition, Review review,
      PhotoSlideShowViewEvent recipeReviewImagesModuleState) {
    Bundle bundle = new Bundle();
    bundle.putInt(REVIEW_SELECTED_IMAGE_INDEX_TAG, selectedImagePosition);
    bundle.putParcelable(REVIEW, review);
    bundle.putSerializable(REVIEW_IMAGES_TRACKING_OBJECT, recipeReviewImagesModuleState);
    RecipesImageSliderFragment recipesImageSliderFragment = new RecipesImageSliderFragment();
    recipesImageSliderFragment.setArguments(bundle);
    return recipesImageSliderFragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Analytics.trackEvent(new ViewStartedEvent(this.getClass()));

    View view = inflater.inflate(R.layout.recipes_image_slider, container, false);

    PagerIndicator pagerIndicator = view.findViewById(R.id.custom_indicator);
    mImageSlider = view.findViewById(R.id.slider);
    mImageSlider.setSliderTransformDuration(1000, null);
    mImageSlider.setCustomIndicator(pagerIndicator);

    return view;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Tracking and the page listener are set up only when newInstance was given a tracking event.
    if (getReviewPhotoGallerySlideViewTrackingObject() != null) {
      RecipeReviewsTrackingHelper.trackReviewPhotoGallerySlideShowView(getReviewPhotoGallerySlideViewTrackingObject());
      mImageSlider.addOnPageChangeListener(new ViewPagerEx.OnPageChangeListener() {
        // Starts at the selected index. For example, if the slider starts at 2, moving to 1 logs
        // "back" and moving to 3 logs "forward"; reselecting the same page counts as forward.
        int lastPage = getImageSelectedIndex();

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
          if (lastPage > position) {
            RecipeReviewsTrackingHelper.trackReviewPhotoGallerySlideShowAction(getReviewPhotoGallerySlideViewTrackingObject(),
                "back");
          } else {
            RecipeReviewsTrackingHelper.trackReviewPhotoGallerySlideShowAction(getReviewPhotoGallerySlideViewTrackingObject(),
                "forward");
          }
          lastPage = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
      });
    }
    // Runs after the listener is registered, so the position set during the first fill is also
    // seen by the listener.
    refreshReviewImages();
  }

  @Override
  public void onStart() {
    super.onStart();
    startAutoCycle();
  }

  private void startAutoCycle() {
    if (!singleImageSlider) {
      mImageSlider.startAutoCycle();
    }
  }

  @Override
  public void onStop() {
    mImageSlider.stopAutoCycle();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mImageSlider.removeAllSlidersAndDestroy();
  }

  /**
   * refreshReviewImages uses mImageSlider directly, so this must be called only while the view
   * exists.
   */
  public void updateReviewImages(Review review) {
    Bundle bundle = getArguments();
    if (bundle == null) {
      bundle = new Bundle();
      setArguments(bundle);
    }
    Review existingReview = bundle.getParcelable(REVIEW);

    // The update is accepted only if no review is stored yet or the ids match; an update for a
    // different review is ignored.
    if (existingReview == null || existingReview.getId().equals(review.getId())) {
      bundle.putParcelable(REVIEW, review);
      refreshReviewImages();
    }
  }

  private void refreshReviewImages() {
    // Cycling is stopped while the slides change and restarted at the end unless only one image
    // remains.
    mImageSlider.stopAutoCycle();
    if (getArguments() != null && getArguments().getParcelable(REVIEW) != null) {
      Review review = getArguments().getParcelable(REVIEW);
      List<ReviewImage> newReviewImages = null;
      if (review != null) {
        newReviewImages = review.getImages();
      }

      updateImageSliderTransformer(newReviewImages);

      if (newReviewImages != null) {
        // If the count is the same, each slide is updated in place and the current page stays. A
        // different count rebuilds every slide and jumps back to the selected index, so going from
        // 3 images to 4 rebuilds.
        if (newReviewImages.size() == mImageSlider.getItemCount()) {
          // if the number of images is the same, we can just update each slider without replacing it
          for (int i = 0; i < newReviewImages.size(); i++) {
            ((ReviewImageSliderView) mImageSlider.getSliderViewAt(i)).updateReviewImage(newReviewImages.get(i));
          }
        } else {
          mImageSlider.removeAllSliders();
          for (ReviewImage reviewImage : newReviewImages) {
            mImageSlider.addSlider(new ReviewImageSliderView(getContext(),
                reviewImage));
          }
          mImageSlider.setCurrentPosition(getImageSelectedIndex());
        }
      }
    }

    startAutoCycle();
  }

  private void updateImageSliderTransformer(Collection<ReviewImage> newReviewImages) {
    // A null list or one with 0 or 1 images counts as single; the transformer is changed only when
    // this state flips.
    boolean singleImageSliderNew = newReviewImages == null || newReviewImages.size() <= 1;

    if (singleImageSliderNew != singleImageSlider) {
      singleImageSlider = singleImageSliderNew;
      if (singleImageSliderNew) {
        // An empty transformer is installed, so paging shows no animation.
        mImageSlider.setPagerTransformer(false, new BaseTransformer() {
          @Override
          protected void onTransform(View view, float v) {
          }
        });
      } else {
        mImageSlider.setSliderTransformDuration(1000, null);
      }
    }
  }

  private PhotoSlideShowViewEvent getReviewPhotoGallerySlideViewTrackingObject() {
    return getArguments() != null ? (PhotoSlideShowViewEvent) getArguments().getSerializable(
        REVIEW_IMAGES_TRACKING_OBJECT) : null;
  }

  private int getImageSelectedIndex() {
    int imageSelectedIndex = 0;
    // -1 serves as the "key missing" default, so a missing key or missing arguments give index 0.
    if (getArguments() != null && getArguments().getInt(REVIEW_SELECTED_IMAGE_INDEX_TAG, -1) != -1) {
      imageSelectedIndex = getArguments().getInt(REVIEW_SELECTED_IMAGE_INDEX_TAG);
    }
    return imageSelectedIndex;
  }
}
