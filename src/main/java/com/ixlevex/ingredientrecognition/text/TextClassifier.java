/*
 * Wraps one on-device Firebase ML Vision text recognizer that turns bitmaps into recognized text
 * asynchronously. The recognizer is created once in the constructor and shared by every
 * classifyFrame call until close releases it.
 */
package com.ixlevex.ingredientrecognition.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.firebase.ml.vision.FirebaseVision;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.google.firebase.ml.vision.text.FirebaseVisionTextRecognizer;
import com.ixlevex.android.commons.YLog;

import java.io.IOException;

public class TextClassifier {

  private static final String TAG = "TextClassifier";
  private final FirebaseVisionTextRecognizer textRecognizer;

  public TextClassifier() {
    this.textRecognizer = FirebaseVision.getInstance().getOnDeviceTextRecognizer();
  }

  // Starts on-device text recognition on the bitmap; failures are logged.
  Task<FirebaseVisionText> classifyFrame(Bitmap bitmap) {
    FirebaseVisionImage image = FirebaseVisionImage.fromBitmap(bitmap);

    // The failure listener only logs; the returned task still fails, so a caller awaiting it still
    // sees the error.
    Task<FirebaseVisionText> result = textRecognizer.processImage(image)
        .addOnFailureListener(
            e -> YLog.warning(TAG, "Fail to recognize text(s)", e));

    return result;
  }

  public void close() {
    try {
      textRecognizer.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

}
