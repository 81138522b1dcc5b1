/*
 * Glide transformation that copies the bitmap into a mutable ARGB_8888 bitmap and fills it with
 * the overlay colour. The colour is part of the disk cache key, equals and hashCode, so each
 * colour is cached separately.
 */
package com.ixlevex.android.view.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Draws one colour (alpha included) over the whole bitmap.
 */
public class OverlayBitmapTransformation extends BitmapTransformation {

    private final String ID = "com.ixlevex.android.view.bitmap.OverlayBitmapTransformation";

    private final int overlayColor;

    public OverlayBitmapTransformation(int overlayColor) {
        this.overlayColor = overlayColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bm = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        if (bm == null) {
            // If the copy fails, the source is returned unchanged.
            return toTransform;
        }
        // drawColor blends with source-over, so a translucent colour tints the image rather than
        // hiding it.
        new Canvas(bm).drawColor(overlayColor);
        return bm;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + overlayColor).getBytes(CHARSET));
    }

    @Override public boolean equals(Object o) {
        return o instanceof OverlayBitmapTransformation && ((OverlayBitmapTransformation) o).overlayColor == overlayColor;
    }

    @Override public int hashCode() {
        return ID.hashCode() + overlayColor;
    }
}
