package com.ixlevex.android.feature.ingredientrecognition.view.camera;

import android.hardware.Camera;

import com.ixlevex.android.commons.YLog;

/**
 * Hands camera preview frames to a processor on one background thread. At most one frame waits at
 * a time; a frame replaced before it is processed has its buffer returned to the camera.
 */
public class CameraFrameProcessHandler implements Camera.PreviewCallback {
    private static final String TAG = "CameraHandler";

    private final CameraFrameProcessor frameProcessor;
    private Thread processingThread;
    private final FrameProcessingRunnable processingRunnable;

    public CameraFrameProcessHandler(CameraFrameProcessor frameProcessor) {
        this.frameProcessor = frameProcessor;
        processingRunnable = new FrameProcessingRunnable();
    }

    /**
     * Starts the frame processing thread.
     */
    public void start() {
        if (!processingRunnable.active) {
            processingThread = new Thread(processingRunnable,"thread_inference");
            // Set active before the thread starts, or run() could see active as false and return
            // at once.
            processingRunnable.setActive(true);
            processingThread.start();

        }
    }

    /**
     * Stops the frame processing thread.
     */
    public synchronized void stop() {
        // Clearing active also wakes a loop blocked in wait(), so join() below can return.
        processingRunnable.setActive(false);
        if (processingThread != null) {
            try {
                // Wait for the thread to complete to ensure that we can't have multiple threads
                // executing at the same time (i.e., which would happen if we called start too
                // quickly after stop).
                processingThread.join();
            } catch (InterruptedException e) {
                YLog.error(TAG, "Frame processing thread interrupted on release.");
            }
            processingThread = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        processingRunnable.setNextFrame(data, camera);
    }

    private class FrameProcessingRunnable implements Runnable {
        private byte[] pendingFrameData;
        private final Object lock = new Object();
        private boolean active;
        private Camera camera;

        void setActive(boolean active) {
            synchronized (lock) {
                this.active = active;
                lock.notifyAll();
            }
        }

        void setNextFrame(byte[] data, Camera camera) {
            this.camera = camera;
            synchronized (lock) {
                // Only the newest frame is kept. The dropped frame's buffer goes back to the
                // camera so the callback buffer pool does not shrink.
                if (pendingFrameData != null) {
                    camera.addCallbackBuffer(pendingFrameData);
                    pendingFrameData = null;
                }
                pendingFrameData = data;

                lock.notifyAll();
            }
        }

        @Override
        public void run() {
            byte[] data;

            while (true) {
                synchronized (lock) {
                    // Sleeps until a frame arrives or stop() clears active.
                    while (active && (pendingFrameData == null)) {
                        try {
                            lock.wait();
                        } catch (InterruptedException e) {
                            YLog.error(TAG, "Frame processing loop terminated.", e);
                            return;
                        }
                    }

                    if (!active) {
                        // Don't run any more iterations if the processor is stopped.
                        return;
                    }
                    // Clearing the slot takes ownership of this buffer, so setNextFrame cannot
                    // hand it back to the camera while it is being processed.
                    data = pendingFrameData;
                    pendingFrameData = null;
                }

                // The code below needs to run outside of synchronization, because this will allow
                // the camera to add pending frame(s) while we are processing the current frame.

                try {
                    // Process the frame
                    frameProcessor.processFrame(data);
                } catch (Throwable t) {
                    YLog.error(TAG, "Exception thrown from process frame", t);
                } finally {
                    // place in a finally block to ensure the buffer is always set on the camera
                    if (camera != null) {
                        camera.addCallbackBuffer(data);
                    }
                }
            }
        }
    }

    /**
     * Callback interface used to process a camera frame.
     */

    public interface CameraFrameProcessor {
        /**
         * Runs on the processing thread. The array is returned to the camera as a callback buffer
         * as soon as this returns, so it must not be kept.
         */
        void processFrame(byte[] frame);
    }
}
