// Stand-in for etsyblur (com.ms-square:etsyblur, not served): how the background behind a dialog is blurred.
package com.ms_square.etsyblur;

import android.graphics.Color;

public class BlurConfig {

    static final int DEFAULT_RADIUS = 10;
    static final int DEFAULT_DOWN_SCALE_FACTOR = 4;

    private final int radius;
    private final int downScaleFactor;
    private final int overlayColor;
    private final AsyncPolicy asyncPolicy;
    private final boolean debug;

    private BlurConfig(Builder builder) {
        // Radius and down-scale factor always take their defaults here, while etsyblur's Builder
        // lets callers set both through radius() and downScaleFactor(), which this stub's Builder
        // lacks.
        radius = DEFAULT_RADIUS;
        downScaleFactor = DEFAULT_DOWN_SCALE_FACTOR;
        overlayColor = builder.overlayColor;
        asyncPolicy = builder.asyncPolicy;
        debug = builder.debug;
    }

    int radius() {
        return radius;
    }

    int downScaleFactor() {
        return downScaleFactor;
    }

    int overlayColor() {
        return overlayColor;
    }

    public AsyncPolicy asyncPolicy() {
        return asyncPolicy;
    }

    boolean debug() {
        return debug;
    }

    public static class Builder {
        private int overlayColor = Color.TRANSPARENT;
        private AsyncPolicy asyncPolicy = new SyncAsyncPolicy();
        private boolean debug;

        public Builder overlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        public Builder asyncPolicy(AsyncPolicy asyncPolicy) {
            this.asyncPolicy = asyncPolicy;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public BlurConfig build() {
            return new BlurConfig(this);
        }
    }

    /**
     * The default: always blur on the main thread.
     */
    private static final class SyncAsyncPolicy implements AsyncPolicy {
        @Override
        public boolean shouldAsync(long pixelCount) {
            return false;
        }

        @Override
        public void putSampleData(long pixelCount, long durationNanos) {
        }
    }
}
