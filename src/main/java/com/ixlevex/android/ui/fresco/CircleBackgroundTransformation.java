/*
 * Picasso transformation that centers the loaded bitmap on a square canvas large enough for the
 * image's diagonal plus padding, optionally filling a circle of the given color behind it. key()
 * combines color and padding so that cached results with different settings stay apart.
 */
package com.ixlevex.android.ui.fresco;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

public class CircleBackgroundTransformation implements Transformation {

    private int mBackgroundColor = -1;
    private int mPaddingPx = 0;

    public CircleBackgroundTransformation(int mBackgroundColor, int mPaddingPx) {
        this.mBackgroundColor = mBackgroundColor;
        this.mPaddingPx = mPaddingPx;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Half the diagonal plus padding is the circle's radius. A 300x400 source gives 500/2 =
        // 250, plus 10 px padding = 260, so the canvas is 520x520.
        int size = (int)(Math.sqrt(Math.pow(source.getWidth(), 2) + Math.pow(source.getHeight(), 2))  / 2) + mPaddingPx;


        Bitmap bitmap = Bitmap.createBitmap(size*2, size*2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // A color of -1 skips the fill and leaves the whole canvas transparent around the image.
        if(mBackgroundColor != -1) {
            Paint paintBg = new Paint();
            paintBg.setAntiAlias(true);

            paintBg.setStyle(Paint.Style.FILL);
            paintBg.setColor(mBackgroundColor);

            canvas.drawCircle(size, size, size, paintBg);
        }

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        // Centers the source on the canvas; in the example, left = (520-300)/2 = 110 and top =
        // (520-400)/2 = 60.
        int left = (int)((float)(canvas.getWidth() - source.getWidth()) / 2);
        int top = (int)((float)(canvas.getHeight() - source.getHeight()) / 2);
        canvas.drawBitmap(source, left, top, paint);

        // The source is recycled because a new bitmap is returned in its place, so it must not be
        // used after this.
        source.recycle();

        return bitmap;
    }

    @Override
    public String key() {
        return "CropCircleTransformation(" + mBackgroundColor + "," + mPaddingPx + ")";
    }
}
