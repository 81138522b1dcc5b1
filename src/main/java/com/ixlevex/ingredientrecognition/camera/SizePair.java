package com.ixlevex.ingredientrecognition.camera;

import android.hardware.Camera;

import com.google.android.gms.common.images.Size;

/**
 * Container class that holds preview and picture sizes and used for managing resolution actions.
 */
public class SizePair {
    /**
     * Stays null when the constructor gets no picture size, so callers of pictureSize() must
     * handle null. The preview size is always set.
     */
    private final Size preview;
    private Size picture;

    /**
     * Gets the size of the preview.
     *
     * @return The size of the preview.
     */
    public Size previewSize() {
        return preview;
    }

    /**
     * Gets the size of the picture.
     *
     * @return The size of the picture.
     */
    public Size pictureSize() {
        return picture;
    }

    /**
     * Creates an instance of {@link SizePair} that holds the sizes of the preview and picture.
     *
     * @param previewSize The size of the preview.
     * @param pictureSize The size of the picture.
     */
    public SizePair(Camera.Size previewSize, Camera.Size pictureSize) {
        // Copied into the Play services Size type so callers never hold the Camera.Size objects.
        preview = new Size(previewSize.width, previewSize.height);
        if (pictureSize != null) {
            picture = new Size(pictureSize.width, pictureSize.height);
        }
    }
}
