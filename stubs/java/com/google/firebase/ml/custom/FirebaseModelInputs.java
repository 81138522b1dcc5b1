// Stand-in for Firebase ML custom models (com.google.firebase:firebase-ml-model-interpreter, not served): the input tensors of one run.
package com.google.firebase.ml.custom;

import com.google.firebase.ml.common.FirebaseMLException;

import java.util.ArrayList;
import java.util.List;

public class FirebaseModelInputs {

    private final List<Object> inputs;

    private FirebaseModelInputs(List<Object> inputs) {
        this.inputs = inputs;
    }

    public static class Builder {
        private final List<Object> inputs = new ArrayList<>();

        public Builder add(Object input) throws FirebaseMLException {
            inputs.add(input);
            return this;
        }

        public FirebaseModelInputs build() {
            return new FirebaseModelInputs(inputs);
        }
    }
}
