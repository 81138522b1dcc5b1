/*
 * Converts NV21 camera frames to RGBA with the RenderScript YUV-to-RGB intrinsic. The input and
 * output allocations are cached and recreated only when the frame width or height changes, so a
 * stream of same-size frames reuses the same two allocations. The returned allocation is the
 * cached output, and the next convert overwrites it. release destroys the context, the intrinsic
 * and the allocations, after which the converter cannot be used.
 */
package com.ixlevex.ingredientrecognition.util;

import android.graphics.ImageFormat;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicYuvToRGB;
import androidx.renderscript.Type;

public class YuvToRgbConverter {

    /**
     * Owned by this converter once passed in: release destroys it, so the caller must stop using
     * that context afterwards.
     */
    private final RenderScript renderScript;
    private final ScriptIntrinsicYuvToRGB yuvToRgbIntrinsic;

    private Allocation imageAllocationOut;
    private Allocation imageAllocationIn;

    public YuvToRgbConverter(RenderScript rs) {
        renderScript = rs;
        yuvToRgbIntrinsic = ScriptIntrinsicYuvToRGB.create(renderScript, Element.RGBA_8888(renderScript));
    }

    public Allocation convert(byte[] data, int imageWidth, int imageHeight) {
        Allocation allocationIn = getImageAllocationIn(imageWidth, imageHeight);
        allocationIn.copyFrom(data);
        // The input must be set before forEach, which writes the converted pixels into the output
        // allocation.
        yuvToRgbIntrinsic.setInput(allocationIn);
        Allocation allocationOut = getImageAllocationOut(imageWidth, imageHeight);
        yuvToRgbIntrinsic.forEach(allocationOut);
        return allocationOut;
    }

    private Allocation getImageAllocationOut(int imageWidth, int imageHeight) {
        Allocation allocationOut;
        Type type;
        allocationOut = imageAllocationOut;
        if (allocationOut == null) {
            type = null;
        }else {
            type = allocationOut.getType();
        }
        // The type check covers an output that has no type. A size change recreates the
        // allocation; e.g. switching from 640x480 to 1280x720 frames replaces both allocations on
        // the next convert.
        if (allocationOut == null || type == null || type.getX() != imageWidth || type.getY() != imageHeight) {
            Type outType = new Type.Builder(renderScript, Element.RGBA_8888(renderScript)).setX(imageWidth).setY(imageHeight).create();
            allocationOut = Allocation.createTyped(renderScript, outType, Allocation.USAGE_SCRIPT);
            imageAllocationOut = allocationOut;
        }
        return allocationOut;
    }

    private Allocation getImageAllocationIn(int imageWidth, int imageHeight) {
        Allocation allocationIn = imageAllocationIn;
        if (allocationIn == null || allocationIn.getType().getX() != imageWidth || allocationIn.getType().getY() != imageHeight) {
            // The input type declares YUV pixels in NV21 layout at the frame's width and height,
            // so the bytes passed to convert must be a full NV21 frame of that size.
            Type type = new Type.Builder(renderScript, Element.createPixel(renderScript, Element.DataType.UNSIGNED_8,
                    Element.DataKind.PIXEL_YUV)).setX(imageWidth).setY(imageHeight).setYuvFormat(ImageFormat.NV21).create();
            allocationIn = Allocation.createTyped(renderScript, type, Allocation.USAGE_SCRIPT);
            imageAllocationIn = allocationIn;
        }

        return allocationIn;
    }

    public void release() {
        renderScript.destroy();
        yuvToRgbIntrinsic.destroy();
        if (imageAllocationIn != null) imageAllocationIn.destroy();
        if (imageAllocationOut != null) imageAllocationOut.destroy();
    }
}
