// Stand-in for Firebase ML (com.google.firebase:firebase-ml-common, not served): a model bundled in the app's assets.
package com.google.firebase.ml.common.modeldownload;

/**
 * Holds a model name and asset file path, both fixed once built; the builder performs no check on
 * either.
 */
public class FirebaseLocalModel {

    private final String modelName;
    private final String assetFilePath;

    private FirebaseLocalModel(String modelName, String assetFilePath) {
        this.modelName = modelName;
        this.assetFilePath = assetFilePath;
    }

    String getModelName() {
        return modelName;
    }

    public static class Builder {
        private final String modelName;
        private String assetFilePath;

        public Builder(String modelName) {
            this.modelName = modelName;
        }

        public Builder setAssetFilePath(String assetFilePath) {
            this.assetFilePath = assetFilePath;
            return this;
        }

        public FirebaseLocalModel build() {
            return new FirebaseLocalModel(modelName, assetFilePath);
        }
    }
}
