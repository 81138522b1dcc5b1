package com.ixlevex.android.feature.ingredientrecognition.view.camera;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.Camera.PreviewCallback;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.images.Size;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.camera.FrameMetaData;
import com.ixlevex.ingredientrecognition.camera.SizePair;
import com.ixlevex.ingredientrecognition.util.CameraUtil;
import com.ixlevex.ingredientrecognition.util.ImageUtil;

import java.io.IOException;
import java.util.List;

/**
 * Manages the camera and delivers its preview frames to the supplied preview callback.
 */
public class CameraSource {

    /**
     * Only the first camera found with this facing is used.
     */
    public static final int CAMERA_FACING_ORIENTATION = Camera.CameraInfo.CAMERA_FACING_BACK;

    private static final String TAG = "CameraSource";

    /**
     * These are a target, not a cap. The supported preview size nearest to them is chosen, even if
     * it is larger.
     */
    public static final int MAX_SIZE_WIDTH = 1280;
    public static final int MAX_SIZE_HEIGHT = 720;

    // If the absolute difference between a preview size aspect ratio and a picture size aspect
    // ratio is less than this tolerance, they are considered to be the same aspect ratio.
    private static final float ASPECT_RATIO_TOLERANCE = 0.01f;

    @Nullable
    private Camera camera;


    private PreviewCallback imageListener;


    private final int screenOrientation;
    private FrameMetaData frameMetaData;

    public CameraSource(PreviewCallback imageListener, int screenOrientation) {
        this.imageListener = imageListener;
        this.screenOrientation = screenOrientation;
    }


    /**
     * Opens and configures the camera only once; later calls return the same instance.
     */
    private Camera createCamera() throws IOException {
        Camera camera = this.camera;
        if (camera == null) {
            CameraInfoPlus cameraInfo = chooseCamera();
            if (cameraInfo == null) {
                throw new IOException("Unable to choose the desired camera.");
            }
            camera = createAndConfigureCamera(cameraInfo);
            this.camera = camera;
        }
        return camera;
    }

    /**
     * Looks for the specific camera should be opened by CameraSource. If CAMERA_FACING_ORIENTATION is CAMERA_FACING_BACK then it will try to
     * open camera with back - facing, otherwise it will try with front-facing camera.
     */
    @Nullable
    private CameraInfoPlus chooseCamera() {
        // One info object is reused across iterations. It is returned only for the first matching
        // camera, and null when none matches, including when there are no cameras.
        CameraInfoPlus cameraInfo = new CameraInfoPlus();
        for (int i = 0; i < Camera.getNumberOfCameras(); ++i) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == CAMERA_FACING_ORIENTATION) {
                cameraInfo.id = i;
                return cameraInfo;
            }
        }
        return null;
    }

    /**
     * Opens the camera and starts the preview. The supplied surface holder is used for the preview so
     * frames can be displayed to the user.
     *
     * @param surfaceHolder the surface holder to use for the preview frames
     * @return this camera source
     * @throws IOException if no camera could be chosen or the supplied surface holder could not be used as the preview display
     */
    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        // Already started: the new surfaceHolder is ignored.
        if (camera != null) {
            return this;
        }

        //creating camera
        camera = createCamera();
        // The preview display must be set before startPreview.
        try {
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            stop();
            throw e;
        }

        return this;
    }

    /**
     * Closes the camera and stops sending frames to the preview callback. This camera source may be restarted again by calling {@link
     * #start(SurfaceHolder)}.
     */
    public void stop() {
        // The field is set to null after release so that start() can open the camera again.
        if (camera != null) {
            camera.stopPreview();
            camera.setPreviewCallbackWithBuffer(null);
            try {
                camera.setPreviewDisplay(null);
            } catch (IOException e) {
                YLog.error(TAG, "Failed to clear camera preview: " + e);
            }
            camera.release();
            camera = null;
        }
    }

    /**
     * Toggles the camera flashlight between off and torch modes. This may be used with a button in the camera preview to allow the user to
     * manually enable and disable the flashlight.
     */
    public void toggleFlashlightTorch() {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        String flashMode = parameters.getFlashMode();
        // A null flash mode means the device reports no flash, so nothing is toggled. Any mode
        // other than off switches to off.
        if (flashMode == null) {
            return;
        }
        if (flashMode.equals(Camera.Parameters.FLASH_MODE_OFF)) {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        } else {
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        }

        camera.setParameters(parameters);
    }

    /**
     * Configures camera by creating and applying parameters to it.
     */
    private Camera createAndConfigureCamera(@NonNull CameraInfoPlus cameraInfo) {
        Camera camera = Camera.open(cameraInfo.id);
        Camera.Parameters parameters = camera.getParameters();
        List<String> modes = parameters.getSupportedFocusModes();
        if (modes != null && modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        setPictureSize(parameters);
        // Adding 360 keeps a negative difference in range before the modulo. For example, sensor
        // 90 and screen 270 give (90 - 270 + 360) % 360 = 180.
        final int angle = (cameraInfo.orientation - screenOrientation + 360) % 360;
        camera.setDisplayOrientation(angle);

        camera.setParameters(parameters);

        // Gives the preview size chosen by setPictureSize, or the camera default when no pair was
        // found.
        Camera.Size sizePair = parameters.getPreviewSize();
        frameMetaData = new FrameMetaData.Builder()
                .setWidth(sizePair.width)
                .setHeight(sizePair.height)
                .setRotation(angle)
                .setCameraFacing(CameraSource.CAMERA_FACING_ORIENTATION)
                .build();
        // Register the preview callback with four frame buffers of the preview size
        camera.setPreviewCallbackWithBuffer(imageListener);
        // With setPreviewCallbackWithBuffer, frames arrive only while a queued buffer is
        // available. Several buffers let new frames come in while one is being processed.
        camera.addCallbackBuffer(ImageUtil.generateCallbackBuffer(sizePair.width, sizePair.height));
        camera.addCallbackBuffer(ImageUtil.generateCallbackBuffer(sizePair.width, sizePair.height));
        camera.addCallbackBuffer(ImageUtil.generateCallbackBuffer(sizePair.width, sizePair.height));
        camera.addCallbackBuffer(ImageUtil.generateCallbackBuffer(sizePair.width, sizePair.height));

        YLog.debug(TAG, "Preview size: " + sizePair.width + "x" + sizePair.height);
        YLog.debug(TAG, "Image format is NV21: " +
                (parameters.getPreviewFormat() == ImageFormat.NV21));
        YLog.debug(TAG, "Focus mode: " + parameters.getFocusMode());
        return camera;
    }

    /**
     * Sets picture size for {@link Camera} instance.
     */
    private void setPictureSize(@NonNull Camera.Parameters parameters) {
        YLog.info(TAG, "Request preview size: " + MAX_SIZE_WIDTH + "x" + MAX_SIZE_HEIGHT);
        SizePair pictureSize = selectSizePair(parameters, MAX_SIZE_WIDTH, MAX_SIZE_HEIGHT);
        if (pictureSize == null) {
            YLog.warning(TAG, "Could not find suitable size pair.");
            return;
        }

        Size pictureSz = pictureSize.pictureSize();
        Size previewSz = pictureSize.previewSize();
        if (pictureSz != null) {
            // Set the size with respect to the aspect ratio of the preview size so that the picture will take up the
            // entire screen.
            parameters.setPictureSize(pictureSz.getWidth(), pictureSz.getHeight());
        }
        // Each pair is assumed to carry a preview size; only the picture size may be null.
        parameters.setPreviewSize(previewSz.getWidth(), previewSz.getHeight());
    }

    /**
     * Calculates the most suitable sizes for the preview and a picture.
     */
    private SizePair selectSizePair(@NonNull Camera.Parameters parameters, int desiredWidth, int desiredHeight) {
        List<SizePair> validPreviewSizes = CameraUtil.generateValidPreviewSizeList(parameters, ASPECT_RATIO_TOLERANCE);

        SizePair selectedPair = null;
        int minDiff = Integer.MAX_VALUE;

        for (SizePair sizePair : validPreviewSizes) {
            Size size = sizePair.previewSize();
            // Distance is the summed width and height gap. For a 1280x720 target, 1920x1080 scores
            // 640 + 360 = 1000 and 960x720 scores 320, so 960x720 wins. On a tie, the strict <
            // keeps the earlier size.
            int diff = Math.abs(size.getWidth() - desiredWidth) + Math.abs(size.getHeight() - desiredHeight);
            if (diff < minDiff) {
                selectedPair = sizePair;
                minDiff = diff;
            }
        }

        // Null when no valid size pair exists.
        return selectedPair;
    }

    /**
     * Releases the resources associated with the camera source.
     */
    public void release() {
        stop();
    }

    /**
     * Null until the camera is first created. Not cleared by stop().
     */
    @Nullable
    public FrameMetaData getFrameMetaData() {
        return frameMetaData;
    }
}
