// Stand-in for Firebase ML custom models (com.google.firebase:firebase-ml-model-interpreter, not served): which registered model to run.
package com.google.firebase.ml.custom;

public class FirebaseModelOptions {

    private final String localModelName;

    private FirebaseModelOptions(String localModelName) {
        this.localModelName = localModelName;
    }

    public static class Builder {
        private String localModelName;

        public Builder setLocalModelName(String localModelName) {
            this.localModelName = localModelName;
            return this;
        }

        public FirebaseModelOptions build() {
            return new FirebaseModelOptions(localModelName);
        }
    }
}
