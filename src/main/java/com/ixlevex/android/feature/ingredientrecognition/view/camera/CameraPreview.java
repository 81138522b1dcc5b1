/*
 * Keeps two flags, a start request and a live surface, and starts the CameraSource from whichever
 * event comes second: start() records the source and the request, and the surface callback marks
 * the surface as available. Both paths end in startIfReady(), so the two may happen in either
 * order. The SurfaceView fills this layout and its holder is the target the source renders into.
 */
package com.ixlevex.android.feature.ingredientrecognition.view.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.ixlevex.android.commons.YLog;

import java.io.IOException;

/**
 * Shows the preview of a {@link CameraSource}. The camera starts once both a start was requested
 * and the preview surface exists.
 */
public class CameraPreview extends FrameLayout {
    private static final String TAG = "CameraPreview";

    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    /**
     * Set by start() and cleared by stop() or by a successful start. A surface recreated later
     * does not restart the source by itself, so start() must be called again.
     */
    private boolean startRequested;
    private boolean surfaceAvailable;

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void start(CameraSource cameraSource) throws IOException {
        this.cameraSource = cameraSource;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        startRequested = false;
        // stop() before any start() finds no source and only clears the request.
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    /**
     * If cameraSource.start throws, startRequested stays true, so the next surfaceCreated tries
     * again.
     */
    private void startIfReady() throws IOException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            startRequested = false;
        }
    }

    private class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder surface) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException e) {
                // The callback cannot throw the checked IOException, so a failure on this path is
                // only logged.
                YLog.error(TAG, "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder surface) {
            // Only the flag changes here; the source is not stopped by this callback.
            surfaceAvailable = false;
        }
    }
}
