// Stand-in for Firebase ML custom models (com.google.firebase:firebase-ml-model-interpreter, not served): the model's tensor types and shapes.
package com.google.firebase.ml.custom;

import com.google.firebase.ml.common.FirebaseMLException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps, per tensor index, the input and output shapes given to the builder; a later call with the
 * same index replaces the earlier shape.
 */
public class FirebaseModelInputOutputOptions {

    private final Map<Integer, int[]> inputShapes;
    private final Map<Integer, int[]> outputShapes;

    private FirebaseModelInputOutputOptions(Builder builder) {
        inputShapes = builder.inputShapes;
        outputShapes = builder.outputShapes;
    }

    public static class Builder {
        private final Map<Integer, int[]> inputShapes = new HashMap<>();
        private final Map<Integer, int[]> outputShapes = new HashMap<>();

        /**
         * In this stub the data type is ignored and nothing is checked, so the declared
         * FirebaseMLException is never thrown; the library records the type as well.
         */
        public Builder setInputFormat(int index, int dataType, int[] dims) throws FirebaseMLException {
            inputShapes.put(index, dims);
            return this;
        }

        public Builder setOutputFormat(int index, int dataType, int[] dims) throws FirebaseMLException {
            outputShapes.put(index, dims);
            return this;
        }

        public FirebaseModelInputOutputOptions build() {
            return new FirebaseModelInputOutputOptions(this);
        }
    }
}
