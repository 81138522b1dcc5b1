/*
 * Pairs each supported camera preview size with a supported picture size of about the same aspect
 * ratio. If no preview size has such a partner, every preview size is returned with no picture
 * size. The list is therefore empty only when the camera reports no preview sizes, and it keeps
 * the order of the supported preview list.
 */
package com.ixlevex.ingredientrecognition.util;

import android.hardware.Camera;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.camera.SizePair;

import java.util.ArrayList;
import java.util.List;

public final class CameraUtil {
    private static final String TAG = CameraUtil.class.getSimpleName();

    public static List<SizePair> generateValidPreviewSizeList(Camera.Parameters parameters, float allowedRatioTolerance) {
        List<Camera.Size> previewSizeList = parameters.getSupportedPreviewSizes();
        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        List<SizePair> validPreviewSizeList = new ArrayList<>();
        for (Camera.Size previewSize : previewSizeList) {
            float previewSizeRatio = (float) previewSize.width / previewSize.height;

            Camera.Size pictureSize = null;
            // Picks the first picture size in supported-list order whose ratio is within
            // tolerance, not the closest one; e.g. with tolerance 0.01, preview 1280x720 (1.778)
            // skips 1600x1200 (1.333) and pairs with 1920x1080 (1.778).
            for (Camera.Size potentialPictureSize : pictureSizeList) {
                float potentialRatio = (float) potentialPictureSize.width / potentialPictureSize.height;
                if(Math.abs(previewSizeRatio - potentialRatio) < allowedRatioTolerance) {
                    pictureSize = potentialPictureSize;
                    break;
                }
            }

            if (pictureSize != null) {
                validPreviewSizeList.add(new SizePair(previewSize, pictureSize));
            }
        }
        // The fallback runs only when no preview size found a partner, so the result never mixes
        // paired and unpaired entries.
        if (validPreviewSizeList.size() == 0) {
            YLog.warning(TAG, "No preview sizes have a corresponding same-aspect-ratio picture size");
            for (Camera.Size previewSize : previewSizeList) {
                // No matching picture size: pair each preview size with none.
                validPreviewSizeList.add(new SizePair(previewSize, null));
            }
        }
        return validPreviewSizeList;
    }
}
