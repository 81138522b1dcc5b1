package com.ixlevex.android.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.ixlevex.android.commons.YLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image helpers: sized image URLs, ripple backgrounds, review photo data and the request tags of
 * review image uploads. Profile image URLs are handled by data.util.ImageUtils.
 */
public class ImageUtils {

    private static final String TAG = "ImageUtils";

    private static final int REVIEW_PHOTO_JPEG_QUALITY = 90;

    /**
     * A resizable image URL takes its size as a "=s&lt;pixels&gt;" suffix. Null or empty URLs are
     * returned as they are; protocol-relative URLs get https.
     */
    public static String getImageUrlBasedOnSize(String resizableImageUrl, int size) {
        if (TextUtils.isEmpty(resizableImageUrl)) {
            return resizableImageUrl;
        }
        String url = resizableImageUrl.startsWith("//") ? "https:" + resizableImageUrl : resizableImageUrl;
        return url + "=s" + size;
    }

    /**
     * The content drawn under a ripple of the given color.
     */
    public static Drawable getAdaptiveRippleDrawable(Drawable content, int rippleColor) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), content, null);
    }

    /**
     * The background with a ripple of pressedColor; normalColor fills the background where it has
     * no color of its own.
     */
    public static Drawable getAdaptiveRippleGradientDrawable(GradientDrawable background, int normalColor, int pressedColor) {
        if (background.getColor() == null) {
            background.setColor(normalColor);
        }
        return new RippleDrawable(ColorStateList.valueOf(pressedColor), background, null);
    }

    public static Drawable getAdaptiveRippleGradientDrawable(int normalColor, int pressedColor) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(normalColor);
        return getAdaptiveRippleGradientDrawable(background, normalColor, pressedColor);
    }

    /**
     * The color darkened by a fifth, used as the pressed state of a button of that color.
     */
    public static int getPressedColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /**
     * Reads the photo at imageUri and returns it as JPEG data for upload, or null when it cannot
     * be read.
     */
    public static byte[] getReviewPhotoStringImageAndTrack(Uri imageUri, Context context) {
        try (InputStream inputStream = context.getContentResolver().openInputStream(imageUri)) {
            Bitmap bitmap = inputStream == null ? null : BitmapFactory.decodeStream(inputStream);
            if (bitmap == null) {
                YLog.error(TAG, "Review photo could not be decoded: " + imageUri);
                return null;
            }
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, REVIEW_PHOTO_JPEG_QUALITY, outputStream);
            return outputStream.toByteArray();
        } catch (IOException | SecurityException e) {
            YLog.error(TAG, "Review photo could not be read: " + imageUri, e);
            return null;
        }
    }

    /**
     * Tag of the request that uploads a review image to storage.
     */
    public static String generateReviewImageUploadS3Tag(String reviewId, String localImageUri) {
        return "s3-upload:" + reviewId + ":" + localImageUri;
    }

    /**
     * Tag of the request that attaches an uploaded review image to its review.
     */
    public static String generateReviewImageUploadIxlevexTag(String reviewId, String localImageUri) {
        return "review-image-update:" + reviewId + ":" + localImageUri;
    }
}
