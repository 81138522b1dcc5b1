// Stand-in for Firebase ML (com.google.firebase:firebase-ml-common, not served): a model hosted by the ML service.
package com.google.firebase.ml.common.modeldownload;

/**
 * Holds a remote model's name, whether updates are enabled, and the conditions for the first
 * download and for updates, all copied from the builder at build time; any left unset are false or
 * null.
 */
public class FirebaseRemoteModel {

    private final String modelName;
    private final boolean modelUpdates;
    private final FirebaseModelDownloadConditions initialConditions;
    private final FirebaseModelDownloadConditions updatesConditions;

    private FirebaseRemoteModel(Builder builder) {
        modelName = builder.modelName;
        modelUpdates = builder.modelUpdates;
        initialConditions = builder.initialConditions;
        updatesConditions = builder.updatesConditions;
    }

    String getModelName() {
        return modelName;
    }

    public static class Builder {
        private final String modelName;
        private boolean modelUpdates;
        private FirebaseModelDownloadConditions initialConditions;
        private FirebaseModelDownloadConditions updatesConditions;

        public Builder(String modelName) {
            this.modelName = modelName;
        }

        public Builder enableModelUpdates(boolean enable) {
            modelUpdates = enable;
            return this;
        }

        public Builder setInitialDownloadConditions(FirebaseModelDownloadConditions conditions) {
            initialConditions = conditions;
            return this;
        }

        public Builder setUpdatesDownloadConditions(FirebaseModelDownloadConditions conditions) {
            updatesConditions = conditions;
            return this;
        }

        public FirebaseRemoteModel build() {
            return new FirebaseRemoteModel(this);
        }
    }
}
