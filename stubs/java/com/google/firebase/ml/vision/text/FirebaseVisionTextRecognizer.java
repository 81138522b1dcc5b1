// Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision, not served): no on-device text recognition here, every request fails.
package com.google.firebase.ml.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;

public class FirebaseVisionTextRecognizer implements Closeable {

    public FirebaseVisionTextRecognizer() {
    }

    public Task<FirebaseVisionText> processImage(FirebaseVisionImage image) {
        return Tasks.forException(
                new FirebaseMLException("On-device text recognition is not available on this host"));
    }

    @Override
    public void close() throws IOException {
    }
}
