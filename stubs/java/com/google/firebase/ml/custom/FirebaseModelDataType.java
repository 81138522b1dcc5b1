// Stand-in for Firebase ML custom models (com.google.firebase:firebase-ml-model-interpreter, not served): tensor element types.
package com.google.firebase.ml.custom;

public final class FirebaseModelDataType {

    public static final int FLOAT32 = 1;
    public static final int BYTE = 3;

    private FirebaseModelDataType() {
    }
}
