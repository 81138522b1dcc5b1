/*
 * Glide transformation that centers the source bitmap on a new square canvas large enough to hold
 * a circle around the target area, filling that circle with a background color first unless the
 * color is white. The Glide entry point delegates to a public overload that can also be called
 * directly. The disk-cache key combines the fixed ID with the color and the padding.
 */
package com.ixlevex.android.view.bitmap;

import static java.lang.Math.pow;
import static java.lang.Math.sqrt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class CircleBackgroundTransformation extends BitmapTransformation {

    private static final String ID = "com.ixlevex.android.util.CircleBackgroundTransformation";

    private final int mBackgroundColor;

    private final int mPaddingPx;

    public CircleBackgroundTransformation(@ColorInt int backgroundColor, int paddingPx) {
        super();
        mBackgroundColor = backgroundColor;
        mPaddingPx = paddingPx;
    }

    /**
     * The square is sized from the output dimensions, not from the source: for 300x400 the
     * diagonal is 500, half of it is 250, and with 10 px padding destSize is 260, giving a 520x520
     * bitmap.
     */
    public Bitmap transform(Bitmap source, int outWidth, int outHeight) {

        double diagInPx = sqrt(
                    pow(outWidth, 2) +
                    pow(outHeight, 2));

        int destSize = (int) (diagInPx / 2) + mPaddingPx;

        // A fresh ARGB_8888 bitmap starts fully transparent, so with a white background color
        // nothing is drawn behind the source and the rest of the square stays transparent.
        Bitmap bm = Bitmap.createBitmap(destSize * 2, destSize * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        if (mBackgroundColor != Color.WHITE) {
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mBackgroundColor);
            // The radius equals destSize, so the circle touches all four edges of the square.
            canvas.drawCircle(destSize, destSize, (float) destSize, paint);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // The offsets use integer division and turn negative when the source is larger than the
        // square, in which case the source is cropped evenly on both sides.
        canvas.drawBitmap(source, (canvas.getWidth() - source.getWidth()) / 2, (canvas.getHeight() - source.getHeight()) / 2,
                paint);

        return bm;
    }

    public String key() {
        return "CropCircleTransformation()";
    }

    @Override
    public boolean equals(Object o) {
        // Only the same instance is equal, even though all instances share one constant hash code.
        return this == o;
    }

    @Override
    public int hashCode() {
        return 117365692;
    }

    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Appends the color and the padding as two big-endian ints (8 bytes), so instances with
        // different settings get different disk-cache keys.
        messageDigest.update(ByteBuffer.allocate(8).putInt(mBackgroundColor).putInt(mPaddingPx).array());
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return transform(toTransform, outWidth, outHeight);
    }
}
