/*
 * Picasso transformation that blurs a loaded image with a RenderScript intrinsic and then darkens
 * it, returning a new bitmap in place of the source. The blur runs on a mutable ARGB_8888 copy,
 * and all RenderScript objects are released before the darkening draw.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;

public class BlurTransformationDarken implements Transformation {
    WeakReference<Context> context;

    public BlurTransformationDarken(Context context) {
        this.context = new WeakReference<>(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {

        RenderScript rs = RenderScript.create(context.get());

        // A mutable copy is needed both as the blur output target and as the Canvas target below.
        Bitmap blurredBitmap = source.copy(Bitmap.Config.ARGB_8888, true);

        if (blurredBitmap == null) {
            rs.destroy();
            return null;
        }

        Allocation input = Allocation
                .createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE,
                        Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // The intrinsic accepts radii above 0 up to 25 pixels.
        script.setRadius(17f);
        script.setInput(input);
        script.forEach(output);
        output.copyTo(blurredBitmap);
        script.destroy();
        input.destroy();
        output.destroy();
        rs.destroy();

        // reduce exposure
        Paint paint = new Paint();
        // Each color channel becomes c*0x44/255 + 0x11, so 255 turns to 85 and 0 to 17.
        paint.setColorFilter(new LightingColorFilter(0xFF444444, 0x11111111));
        Canvas canvas = new Canvas(blurredBitmap);
        canvas.drawBitmap(blurredBitmap, 0, 0, paint);

        // Picasso expects the source to be recycled when a different bitmap is returned.
        source.recycle();
        return blurredBitmap;
    }

    @Override
    public String key() {
        return "blur";
    }

}
