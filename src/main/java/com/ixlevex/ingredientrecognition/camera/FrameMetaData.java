/*
 * Immutable description of camera frames: width, height, the rotation needed to turn a frame
 * upright, and the camera facing. Only Builder can create one, since the constructor is private.
 */
package com.ixlevex.ingredientrecognition.camera;

/**
 * Describes the camera frames: size of the preview, rotation to apply and the camera facing.
 */
public class FrameMetaData {
    private final int width;
    private final int height;
    private final int rotation;
    private final int cameraFacing;

    private FrameMetaData(int width, int height, int rotation, int cameraFacing) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.cameraFacing = cameraFacing;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Rotation in degrees (0, 90, 180 or 270) to turn a frame upright.
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Builder for {@link FrameMetaData}.
     */
    public static class Builder {
        /**
         * Fields left unset stay 0 when build is called, so an unset rotation means no turn.
         */
        private int width;
        private int height;
        private int rotation;
        private int cameraFacing;

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public Builder setCameraFacing(int cameraFacing) {
            this.cameraFacing = cameraFacing;
            return this;
        }

        /**
         * Each call makes a new instance from the current values, so one builder can produce
         * several, and later setter calls don't change instances already built.
         */
        public FrameMetaData build() {
            return new FrameMetaData(width, height, rotation, cameraFacing);
        }
    }
}
