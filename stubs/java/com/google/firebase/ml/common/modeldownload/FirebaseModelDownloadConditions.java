// Stand-in for Firebase ML (com.google.firebase:firebase-ml-common, not served): when a remote model may be downloaded.
package com.google.firebase.ml.common.modeldownload;

/**
 * Records which download conditions were required; each require call turns one flag on for good,
 * and any condition not required stays false.
 */
public class FirebaseModelDownloadConditions {

    private final boolean wifi;
    private final boolean charging;
    private final boolean deviceIdle;

    private FirebaseModelDownloadConditions(boolean wifi, boolean charging, boolean deviceIdle) {
        this.wifi = wifi;
        this.charging = charging;
        this.deviceIdle = deviceIdle;
    }

    public static class Builder {
        private boolean wifi;
        private boolean charging;
        private boolean deviceIdle;

        public Builder requireWifi() {
            wifi = true;
            return this;
        }

        public Builder requireCharging() {
            charging = true;
            return this;
        }

        public Builder requireDeviceIdle() {
            deviceIdle = true;
            return this;
        }

        public FirebaseModelDownloadConditions build() {
            return new FirebaseModelDownloadConditions(wifi, charging, deviceIdle);
        }
    }
}
