/*
 * Glide bitmap transformation that blurs a copy of the incoming bitmap with RenderScript and then
 * darkens that copy in place through a lighting color filter. The context is held weakly, so the
 * transform returns null once the context has been collected. Only the same instance counts as
 * equal for the memory cache, while every instance writes the same fixed ID as its disk-cache key.
 */
package com.ixlevex.android.view.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class BlurTransformationDarken extends BitmapTransformation {

    private static final String ID = "com.ixlevex.android.util.CropCircleTransformation";

    private final WeakReference<Context> weakContext;

    public BlurTransformationDarken(Context context) {
        this.weakContext = new WeakReference<>(context);
    }

    @Override protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Returns null instead of blurring when the context given at construction has been garbage
        // collected.
        Context context = weakContext.get();
        if (context == null) {
            return null;
        }
        RenderScript rs = RenderScript.create(context);
        // Works on a mutable ARGB_8888 copy, so the input bitmap is left unchanged and the Canvas
        // below can draw into it; copy returns null when the conversion fails, and then the
        // RenderScript context is released before returning.
        final Bitmap bitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        if (bitmap == null) {
            rs.destroy();
            return null;
        }

        final Allocation input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        // ScriptIntrinsicBlur accepts radii above 0 and up to 25, so 17 is a strong blur inside
        // that range.
        script.setRadius(17);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(bitmap);
        // Releases every RenderScript object once the result is copied back, because a new
        // RenderScript context is created on each call.
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();


        Paint paint = new Paint();
        // LightingColorFilter multiplies each RGB channel by 0x44/0xFF and then adds 0x11, so a
        // channel of 255 becomes 68 + 17 = 85; alpha is left as it is.
        paint.setColorFilter(new LightingColorFilter(0xFF444444, 0x11111111));
        Canvas c = new Canvas(bitmap);
        c.drawBitmap(bitmap, 0, 0, paint);

        return bitmap;
    }

    /**
     * Identity equality means two instances never share a memory-cache key, even though hashCode
     * returns the same constant for all of them.
     */
    @Override public boolean equals(Object o) {
        return this == o;
    }

    @Override public int hashCode() {
        return 1270837598;
    }

    /**
     * Writes only the fixed ID in Glide's CHARSET, so every instance maps to the same disk-cache
     * entry.
     */
    @Override public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }
}
