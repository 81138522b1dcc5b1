/*
 * Three camera preview modes: stopped, camera only, or camera with frame processing.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

public enum CameraPreviewState {
  STOPPED,
  ONLY_CAMERA,
  CAMERA_AND_PROCESSING,
}
