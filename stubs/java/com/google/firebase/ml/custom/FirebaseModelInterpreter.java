// Stand-in for Firebase ML custom models (com.google.firebase:firebase-ml-model-interpreter, not served): no on-device ML runtime here, every run fails.
package com.google.firebase.ml.custom;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;

import java.io.Closeable;
import java.io.IOException;

/**
 * Accepts any options, and every run gives an already failed task holding a FirebaseMLException,
 * unlike the library, which runs the model; close does nothing.
 */
public class FirebaseModelInterpreter implements Closeable {

    private final FirebaseModelOptions options;

    private FirebaseModelInterpreter(FirebaseModelOptions options) {
        this.options = options;
    }

    public static FirebaseModelInterpreter getInstance(FirebaseModelOptions options) throws FirebaseMLException {
        return new FirebaseModelInterpreter(options);
    }

    public Task<FirebaseModelOutputs> run(FirebaseModelInputs inputs,
                                          FirebaseModelInputOutputOptions options) throws FirebaseMLException {
        return Tasks.forException(
                new FirebaseMLException("On-device model inference is not available on this host"));
    }

    @Override
    public void close() throws IOException {
    }
}
