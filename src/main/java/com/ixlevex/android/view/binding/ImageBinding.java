/*
 * Data-binding adapters that load images into an ImageView through Glide, for URLs, bitmaps,
 * resource ids and drawable names. The adapters differ in their placeholder handling, cross-fade,
 * circle or rounded-corner cropping, and custom darken, overlay or circle-background
 * transformations. Several adapters share attribute names. Data binding chooses among them by how
 * many of the attributes are set and by the types of the bound values. Glide's fallback image
 * covers a null model, while its error image covers a failed load.
 */
package com.ixlevex.android.view.binding;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ixlevex.android.util.GlideListener;
import com.ixlevex.android.view.bitmap.CircleBackgroundTransformation;
import com.ixlevex.android.view.bitmap.DarkenTransformation;
import com.ixlevex.android.view.bitmap.OverlayBitmapTransformation;

public final class ImageBinding {

    @BindingAdapter({"imageUrl"})
    public static void setImageUrl(ImageView imageView, String imageUrl) {
        // A plain URL load that cross-fades in and has no placeholder.
        Glide.with(imageView.getContext()).
                load(imageUrl).
                transition(DrawableTransitionOptions.withCrossFade()).
                into(imageView);
    }

    @BindingAdapter({"imageBitmap"})
    public static void setImageUrl(ImageView imageView, Bitmap bitmap) {
        // The bitmap is center-cropped to fill the view and shown without a transition.
        Glide.with(imageView.getContext()).
                load(bitmap).
                centerCrop().
                into(imageView);
    }

    @BindingAdapter({"imageUrl", "placeHolderImage"})
    public static void setImageUrl(ImageView imageView, String imageUrl, int placeHolderImage) {
        // The placeholder is shown both for a null URL and for a load that fails.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .fallback(placeHolderImage)
                .error(placeHolderImage)
                .into(imageView);
    }

    @BindingAdapter({"drawableRes", "placeholderDrawableRes"})
    public static void setImageRes(final ImageView imageView, String drawableRes,
                                   int placeholderDrawableRes) {
        // A null or empty name shows the placeholder resource instead of trying to load a model
        // that cannot resolve.
        if (drawableRes == null || drawableRes.isEmpty()) {
            Glide.with(imageView.getContext()).load(placeholderDrawableRes).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(drawableRes)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fallback(placeholderDrawableRes).into(imageView);
        }
    }

    @BindingAdapter({"albumArtImageUrl", "defaultAlbumArt"})
    public static void setDarkenImageUrl(ImageView imageView, String albumUrl,
                                   int placeholderAlbumArt) {
        // A null URL leaves whatever image the view already shows.
        if (albumUrl == null) {
            return;
        }

        // An empty URL shows the default art, passed through the same darkening as a loaded image
        // so both look alike.
        if (albumUrl.isEmpty()) {
            Glide.with(imageView.getContext()).load(placeholderAlbumArt)
                    .transform(new DarkenTransformation())
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(albumUrl)
                    .error(placeholderAlbumArt)
                    .transform(new DarkenTransformation())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView);
        }
    }

    @BindingAdapter({"imageUrl", "placeHolderImage", "crossFade"})
    public static void setImageUrl(ImageView imageView, String imageUrl, int placeHolderImage, boolean crossFade) {
        // The flag only toggles the cross-fade. Both branches fall back to the placeholder for a
        // null URL, and neither sets an error image.
        if (crossFade) {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .fallback(placeHolderImage)
                    .into(imageView);
        } else {
            Glide.with(imageView.getContext())
                    .load(imageUrl)
                    .fallback(placeHolderImage)
                    .into(imageView);
        }
    }

    @BindingAdapter({"roundImageUrl"})
    public static void setRoundImageFromUrl(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext()).load(imageUrl).
                transition(DrawableTransitionOptions.withCrossFade()).
                apply(RequestOptions.circleCropTransform()).
                into(imageView);
    }

    @BindingAdapter({"roundCornerImageUrl", "roundCornerRadius", "roundCornerPlaceHolderImage"})
    public static void setRoundCornerImageFromUrl(ImageView imageView, String imageUrl, int roundCornerRadius, int placeholder) {
        // The radius is passed straight to RoundedCorners, so it is in pixels.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundCornerRadius)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .fallback(placeholder)
                .into(imageView);
    }

    @BindingAdapter("roundImageRes")
    public static void setRoundImageFromResource(ImageView imageView, int res) {
        Glide.with(imageView.getContext()).load(res).
                apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    @BindingAdapter({"roundImageUrl", "placeholder"})
    public static void setRoundImageFromUrl(ImageView imageView, String imageUrl, int placeholder) {
        // A null or empty URL shows the placeholder, circle-cropped so it matches the shape of
        // loaded images.
        if (imageUrl == null || imageUrl.isEmpty()) {
            Glide.with(imageView.getContext()).
                    load(placeholder).
                    apply(RequestOptions.circleCropTransform()).
                    into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(imageUrl).
                    transition(DrawableTransitionOptions.withCrossFade()).
                    fallback(placeholder).
                    apply(RequestOptions.circleCropTransform()).
                    into(imageView);
        }
    }

    @BindingAdapter({"roundImageUrlBackgroundColor", "opacityColorRes", "sizeDimenRes", "placeholder"})
    public static void setRoundBackground(ImageView imageView, String imageUrl, int backgroundColorRes,
                                          int iconSizeDimenRes, int placeholderRes) {
        // The icon size comes from a dimension resource in whole pixels and is handed to the
        // circle-background transformation.
        int iconSize = imageView.getContext().getResources().getDimensionPixelSize(iconSizeDimenRes);
        CircleBackgroundTransformation circleBackgroundTransformation =
                new CircleBackgroundTransformation(backgroundColorRes, iconSize);
        // The transformation built above applies only to URL loads. The placeholder is only
        // circle-cropped.
        if (imageUrl == null || imageUrl.isEmpty()) {
            Glide.with(imageView.getContext()).
                    load(placeholderRes).
                    apply(RequestOptions.circleCropTransform()).
                    into(imageView);
        } else {
            // A 200 ms cross-fade is used here instead of the default duration.
            Glide.with(imageView.getContext()).load(imageUrl).
                    transition(DrawableTransitionOptions.withCrossFade(200)).
                    fallback(placeholderRes).
                    apply(RequestOptions.bitmapTransform(circleBackgroundTransformation)).
                    into(imageView);
        }
    }

    @BindingAdapter({"imageUrlWithOverlay", "foregroundOverlayColorRes"})
    public static void setOverlayedImage(ImageView imageView, String imageUrl, int foregroundOverlayColor) {
        // The overlay transformation receives the bound color value as given.
        Glide.with(imageView.getContext()).load(imageUrl).
                transition(DrawableTransitionOptions.withCrossFade(200)).
                apply(RequestOptions.bitmapTransform(new OverlayBitmapTransformation(foregroundOverlayColor))).
                into(imageView);
    }

    @BindingAdapter({"RoundImage", "placeholder", "glideListener"})
    public static void setRoundImage(ImageView imageView, final String imageUrl, final int placeholder, final GlideListener glideListener) {
        // The error branch is a full second request for the placeholder with its own listener, so
        // imageLoadSuccess fires whether the URL or the placeholder ends up shown.
        RequestBuilder<Drawable> requestBuilder =
                Glide.with(imageView.getContext())
                        .load(imageUrl)
                        .error(
                                Glide.with(imageView.getContext())
                                        .load(placeholder)
                                        .apply(RequestOptions.circleCropTransform())
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                glideListener.imageLoadSuccess();
                                                // Returning false lets Glide still put the drawable
                                                // into the target.
                                                return false;
                                            }
                                        })
                        );
        // Both the primary image and the placeholder branch are circle-cropped, so either one
        // shows as a circle.
        requestBuilder.apply(RequestOptions.circleCropTransform())
                .transition(DrawableTransitionOptions.withCrossFade())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        glideListener.imageLoadSuccess();
                        return false;
                    }
                }).into(imageView);
    }

    @BindingAdapter("imageUrlRes")
    public static void setImageUrl(final ImageView imageView, int resourceId) {
        /*Hide the imageView*/
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(imageView, "alpha", 1f, 0f);
        // The view fades to transparent at once and becomes visible again only in the ready
        // callback below. If the load fails, no fade-in runs and alpha stays where the fade-out
        // left it.
        fadeOut.start();

        Glide.with(imageView.getContext())
                .load(resourceId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        /*Display the imageView after image is loaded.*/
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f);
                        fadeIn.start();
                        return false;
                    }
                })
                .into(imageView);
    }

    @BindingAdapter("drawableRes")
    public static void setImageRes(final ImageView imageView, int drawableRes) {
        // -1 is treated as "no image" and leaves the current image in place.
        if (drawableRes != -1) {
            imageView.setImageResource(drawableRes);
        }
    }

    @BindingAdapter("drawableRes")
    public static void setImageRes(final ImageView imageView, String drawable) {
        Resources resources = imageView.getContext().getResources();
        // The drawable is looked up by name. A name that is not found gives 0 and leaves the image
        // unchanged.
        final int resourceId = resources.getIdentifier(
                drawable, "drawable",
                imageView.getContext().getPackageName());
        if (resourceId > 0) {
            imageView.setImageResource(resourceId);
        }
    }
}
