// Stand-in for Firebase ML custom models (com.google.firebase:firebase-ml-model-interpreter, not served): the output tensors of one run.
package com.google.firebase.ml.custom;

import java.util.Map;

public class FirebaseModelOutputs {

    private final Map<Integer, Object> outputs;

    FirebaseModelOutputs(Map<Integer, Object> outputs) {
        this.outputs = outputs;
    }

    @SuppressWarnings("unchecked")
    public <T> T getOutput(int index) {
        return (T) outputs.get(index);
    }
}
