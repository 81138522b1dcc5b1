/*
 * Prepares camera frames and bitmaps for recognition. Static helpers size YUV callback buffers,
 * test frame brightness, crop by fractional rectangles and pack pixels into a byte buffer as RGB
 * bytes. An instance caches an RGB bitmap, a rotated bitmap, a canvas and a matrix, and rebuilds
 * them only when the size or angle changes. Repeated rotate calls therefore reuse the same
 * objects, and the bitmap returned is overwritten by the next call on the same instance.
 */
package com.ixlevex.ingredientrecognition.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.renderscript.Allocation;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.camera.FrameMetaData;

import java.nio.ByteBuffer;

public final class ImageUtil {
    private static final String TAG = ImageUtil.class.getSimpleName();
    private static final int MAX_CHANNEL_VALUE = 262143;
    private static final float MIN_BRIGHTNESS = 0.25f;

    /**
     * Angle that the cached matrix and bitmaps were built for; both rotate overloads compare
     * against it.
     */
    private int degrees;
    private Matrix transformationMatrix;
    private Bitmap rgbBitmap;
    private Bitmap rotationBitmap;
    private Canvas canvas;

    public ImageUtil() {

    }

    /**
     * @param srcWidth  Width of source frame.
     * @param srcHeight Height of source frame.
     * @param dstWidth  Width of destination frame.
     * @param dstHeight Height of destination frame.
     * @param applyRotation  Amount of rotation to apply from one frame to another.
     * @return A transformation matrix, from source frame to destination frame.
     */
    private static Matrix getTransformationMatrix(
            final int srcWidth,
            final int srcHeight,
            final int dstWidth,
            final int dstHeight,
            final int applyRotation) {
        // The post calls apply in call order: move the centre to the origin, rotate, scale, then
        // move to the destination centre; e.g. 640x480 rotated 90 into 480x640 needs no scaling
        // and lands exactly in place.
        final Matrix matrix = new Matrix();

        // With no rotation the matrix is never centred, so any scaling is anchored at the top-left
        // corner.
        if (applyRotation != 0) {
            // Translate so center of image is at origin.
            matrix.postTranslate(-srcWidth / 2.0f, -srcHeight / 2.0f);

            // Rotate around origin.
            matrix.postRotate(applyRotation);
        }

        // A rotation of 90 or 270 degrees gives (90+90)%180 or (270+90)%180, both 0, so width and
        // height swap; 0 or 180 gives a non-zero remainder.
        final boolean transpose = (Math.abs(applyRotation) + 90) % 180 == 0;

        final int inWidth = transpose ? srcHeight : srcWidth;
        final int inHeight = transpose ? srcWidth : srcHeight;

        // Apply scaling if necessary.
        if (inWidth != dstWidth || inHeight != dstHeight) {
            // The larger factor makes the image cover the whole destination and lets overflow fall
            // outside; e.g. a 480x640 input into 960x1000 gives max(2.0, 1.5625) = 2.0.
            final float scalingFactor = Math.max(dstWidth / (float) inWidth, dstHeight / (float) inHeight);
            matrix.postScale(scalingFactor, scalingFactor);
        }

        if (applyRotation != 0) {
            // Translate back from origin centered reference to destination frame.
            matrix.postTranslate(dstWidth / 2.0f, dstHeight / 2.0f);
        }

        return matrix;
    }

    public static void convertBitmapToByteBuffer(Bitmap bitmap,
                                                 ByteBuffer byteBuffer,
                                                 int[] intValues) {
        // Rewinding lets the same buffer be refilled for each frame, writing from position zero.
        byteBuffer.rewind();

        bitmap.getPixels(intValues, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());

        int pixel = 0;
        // The loops read exactly 300x300 pixels. intValues must hold at least width*height ints,
        // and the buffer needs 270000 bytes after rewind. Alpha is dropped, and R, G, B are
        // written in that order.
        for (int i = 0; i < 300; ++i) {
            for (int j = 0; j < 300; ++j) {
                final int val = intValues[pixel++];
                byteBuffer.put((byte) ((val >> 16) & 0xFF));
                byteBuffer.put((byte) ((val >> 8) & 0xFF));
                byteBuffer.put((byte) (val & 0xFF));
            }
        }
    }

    public static int getYUVByteSize(int width, int height) {
        // The luminance plane requires 1 byte per pixel.
        final int ySize = width * height;
        // The UV plane works on 2x2 blocks, so sides are rounded up.
        final int uvSize = ((width + 1) / 2) * ((height + 1) / 2) * 2;
        // E.g. a 5x3 frame needs 15 luminance bytes plus 3*2*2 = 12 chroma bytes, 27 in all.
        return ySize + uvSize;
    }

    public static boolean isImageDark(byte[] data, FrameMetaData frameMetaData) {
        int width = frameMetaData.getWidth();
        int height = frameMetaData.getHeight();
        float brightAverage = 0;
        float totalPixel = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                // Only the first width*height bytes are read, the luminance plane of the layout
                // that getYUVByteSize sizes. Masking with 0xff turns each signed byte into 0..255.
                int pixel = data[y * width + x] & 0xff;

                brightAverage += pixel;
                totalPixel++;
            }
        }
        // Scales the mean to 0..1; e.g. a frame averaging 50 gives 50/255 ≈ 0.196, which is below
        // MIN_BRIGHTNESS of 0.25, so the frame counts as dark.
        brightAverage = brightAverage / totalPixel / 255.0f;
        YLog.verbose(TAG, "brightness: " + brightAverage);
        return brightAverage < MIN_BRIGHTNESS;
    }

    public static byte[] generateCallbackBuffer(int width, int height) {
        return new byte[ImageUtil.getYUVByteSize(width, height)];
    }

    public static Bitmap cropImage(Bitmap bitmap, RectF rectF) {
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        // The rectangle is given in fractions of the bitmap size; abs turns negative fractions
        // into positive pixel values.
        int left = (int) Math.abs(rectF.left * bitmapW);
        int top = (int) Math.abs(rectF.top * bitmapH);
        int width = (int) Math.abs(rectF.width() * bitmapW);
        int height = (int) Math.abs(rectF.height() * bitmapH);

        // Clips the crop to the right and bottom edges; e.g. a 100-wide bitmap with left 0.5 and
        // width 0.6 gives left 50 and width 60, which is clipped to 50.
        width = left + width > bitmapW? bitmapW - left : width;
        height = top + height > bitmapH? bitmapH - top : height;
        bitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        return bitmap;
    }

    public Bitmap rotate(final Allocation allocationRgb, final int width, final int height, final int degrees) {
        Bitmap bitmapRgb = rgbBitmap;
        // A change in frame size or angle drops every cached object, so rotateCanvas also builds a
        // new bitmap, canvas and matrix.
        if (bitmapRgb != null && (bitmapRgb.getWidth() != width || bitmapRgb.getHeight() != height || degrees != this.degrees)) {
            bitmapRgb = null;
            clearObjects();
        }
        if (bitmapRgb == null) {
            bitmapRgb = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            rgbBitmap = bitmapRgb;
        }
        // The allocation must hold width by height RGBA pixels to fill the ARGB_8888 bitmap.
        allocationRgb.copyTo(bitmapRgb);

        return rotateCanvas(bitmapRgb, degrees);
    }

    private void clearObjects() {
        canvas = null;
        rgbBitmap = null;
        rotationBitmap = null;
        transformationMatrix = null;
    }

    public Bitmap rotate(Bitmap bitmap, final int width, final int height, final int degrees) {
       // The bitmap's own size, not width or height, sets the rotated output size.
       return rotateCanvas(bitmap, degrees);
    }

    private Bitmap rotateCanvas(Bitmap bitmap, final int degrees) {
        Bitmap bitmapRotated = rotationBitmap;
        final int _height = bitmap.getHeight();
        final int _width = bitmap.getWidth();
        final boolean swappedDimensions = (Math.abs(degrees) + 90) % 180 == 0;
        int rotatedWidth = swappedDimensions ? _height : _width;
        int rotatedHeight = swappedDimensions ? _width : _height;
        // Rebuilds when any cached object is missing or the rotated size or angle differs. Storing
        // this.degrees here keeps the check in the Allocation overload in step.
        if (bitmapRotated == null || canvas == null || transformationMatrix == null ||  bitmapRotated.getWidth() != rotatedWidth || bitmapRotated.getHeight() != rotatedHeight || degrees != this.degrees) {
            bitmapRotated = Bitmap.createBitmap(rotatedWidth, rotatedHeight, Bitmap.Config.ARGB_8888);
            rotationBitmap = bitmapRotated;
            canvas = new Canvas(bitmapRotated);

            this.degrees = degrees;
            transformationMatrix = ImageUtil.getTransformationMatrix(bitmap.getWidth(), bitmap.getHeight(), rotatedWidth, rotatedHeight, degrees);
        }

        // The result is the cached rotation bitmap itself, so a caller that keeps it past the next
        // rotate call must copy it.
        canvas.drawBitmap(bitmap, transformationMatrix, null);

        return bitmapRotated;
    }


}
