package com.ixlevex.android.feature.ingredientrecognition.view.camera;

import android.hardware.Camera;

/**
 * Wrapper for {@link android.hardware.Camera.CameraInfo} with the camera id.
 */
public class CameraInfoPlus extends Camera.CameraInfo {
    /**
     * Index passed to Camera.open, filled in by CameraSource.chooseCamera.
     */
    public int id;
}
