/*
 * Picasso transformation that darkens a loaded image by redrawing a mutable ARGB_8888 copy through
 * a lighting filter and returning that copy.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;

public class DarkenTransformation implements Transformation {
    WeakReference<Context> context;

    public DarkenTransformation(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {

        Bitmap darkenedBitmap = source.copy(Bitmap.Config.ARGB_8888, true);

        // Returns null without touching the source when the copy fails.
        if (darkenedBitmap == null) {
            return null;
        }

        // reduce exposure
        Paint paint = new Paint();
        paint.setColorFilter(new LightingColorFilter(0xFF444444, 0x11111111));
        Canvas canvas = new Canvas(darkenedBitmap);
        canvas.drawBitmap(darkenedBitmap, 0, 0, paint);

        source.recycle();
        return darkenedBitmap;
    }

    @Override
    public String key() {
        // Picasso adds this key to its cache key, keeping darkened results apart from
        // untransformed ones.
        return "darken";
    }

}
