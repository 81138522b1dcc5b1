/*
 * Glide transformation that returns a darkened ARGB_8888 copy of the source by redrawing the copy
 * onto itself through a lighting color filter; every instance uses the same fixed disk-cache ID.
 */
package com.ixlevex.android.view.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class DarkenTransformation extends BitmapTransformation {

    private final String ID = "com.ixlevex.android.util.DarkenTransformation";

    public Bitmap transform(Bitmap source) {

        // Copying to a mutable bitmap lets the Canvas draw into it and keeps the source unchanged;
        // a failed copy yields null.
        Bitmap bm = source.copy(Bitmap.Config.ARGB_8888, true);
        if (bm == null) {
            return null;
        }

        Paint paint = new Paint();
        // Each RGB channel is multiplied by 0x44/0xFF and then raised by 0x11, so 200 becomes
        // about 53 + 17 = 70.
        paint.setColorFilter(new LightingColorFilter(0xFF444444, 0x11111111));
        Canvas c = new Canvas(bm);
        c.drawBitmap(bm, 0, 0, paint);

        return bm;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The pool and output size are not passed on, so the result keeps the size of the source.
        return transform(toTransform);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override public boolean equals(Object o) {
        return this == o;
    }

    @Override public int hashCode() {
        return -2145029955;
    }
}
