/*
 * Displays one review image as a page of a slider. getView inflates the page, keeps its image and
 * progress views, and starts loading the image with Glide, hiding the progress bar whether the
 * load succeeds or fails. updateReviewImage reloads only when the new image differs by equals, and
 * destroy drops every held reference, the base class context included.
 */
package com.ixlevex.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.util.ImageUtils;

/*
 * This custom slider view displays review images
 */
public class ReviewImageSliderView extends BaseSliderView {
    private ReviewImage mReviewImage;
    private ProgressBar mProgressBar;
    private ImageView mImageView;

    public ReviewImageSliderView(Context context, ReviewImage reviewImage) {
        super(context);
        mReviewImage = reviewImage;
    }

    public void destroy() {
        mReviewImage = null;
        mProgressBar = null;
        mImageView = null;
        mContext = null;
    }

    @Override
    public View getView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.review_image_slider_layout, null);
        mImageView = view.findViewById(R.id.review_image);
        mProgressBar = view.findViewById(R.id.loading_bar);

        setImageUrl(mReviewImage);
        return view;
    }

    /**
     * setImageUrl draws into mImageView and captures mProgressBar, so this needs getView to have
     * run first; the new image is stored even when no reload happens.
     */
    public void updateReviewImage(final ReviewImage reviewImage) {
        boolean isReloadNeeded = mReviewImage == null || !mReviewImage.equals(reviewImage);
        mReviewImage = reviewImage;
        if (isReloadNeeded) {
            setImageUrl(mReviewImage);
        }
    }

    private void setImageUrl(ReviewImage reviewImage) {
        // Captured in a local so the Glide callbacks hide the bar that existed when the load
        // began, even if destroy later nulls the field.
        final ProgressBar progressBar = mProgressBar;
        String targetUrl;
        // Source order: a local URI first; else a resizable URL starting with "http", resized
        // using the full_image_size integer; else the original URL, so an image with only an
        // original URL falls through to it.
        if (reviewImage.getLocalImageUri() != null) {
            targetUrl = reviewImage.getLocalImageUri();
        } else if (reviewImage.getResizableImageUrl() != null && reviewImage.getResizableImageUrl().startsWith("http")) {
            targetUrl = ImageUtils.getImageUrlBasedOnSize(reviewImage.getResizableImageUrl(), getContext().getResources().getInteger(R.integer.full_image_size));
        } else{
            targetUrl = reviewImage.getOriginalImageUrl();
        }
        YLog.debug("RecipesImageSliderFragment", "### Displaying image: " + targetUrl);

        // Loading with the application context ties the request to the app rather than the hosting
        // activity; both listener methods return false so Glide still applies its own result or
        // failure handling to the view.
        Glide.with(getContext().getApplicationContext())
            .load(targetUrl)
            .listener(new RequestListener<Drawable>() {
                          @Override
                          public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                              progressBar.setVisibility(View.GONE);
                              return false;
                          }

                          @Override
                          public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target,
                              DataSource dataSource, boolean b) {
                              progressBar.setVisibility(View.GONE);
                              return false;
                          }
                      })
            .into(mImageView);
    }
}
