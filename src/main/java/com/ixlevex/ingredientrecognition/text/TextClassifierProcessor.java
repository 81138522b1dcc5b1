/*
 * Runs text recognition on a bitmap synchronously and hands the recognized text to a
 * TextProcessStrategy, returning that strategy's single match. The caller supplies both the
 * classifier and the strategy; process times recognition under the "ocr_process_time" label and
 * returns null whenever recognition yields no text.
 */
package com.ixlevex.ingredientrecognition.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.text.FirebaseVisionText;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.ingredientrecognition.model.ScoredTextMatch;
import com.ixlevex.ingredientrecognition.util.BenchmarkUtil;

import java.util.concurrent.ExecutionException;

public class TextClassifierProcessor {

  private static final String TAG = "TextClassifierProcessor";
  private final TextClassifier textClassifier;
  private final TextProcessStrategy textProcessStrategy;

  public TextClassifierProcessor(TextClassifier textClassifier,
      TextProcessStrategy textProcessStrategy) {
    this.textClassifier = textClassifier;
    this.textProcessStrategy = textProcessStrategy;
  }

  public ScoredTextMatch process(Bitmap bitmap) {

    BenchmarkUtil.startTime("ocr_process_time");

    FirebaseVisionText text = null;

    Task<FirebaseVisionText> task = textClassifier.classifyFrame(bitmap);
    if (task == null) {
      YLog.warning(TAG, "Failed to create task to classify text");
      return null;
    } else {
      try {
        // Tasks.await blocks the calling thread until recognition ends, so process must not run on
        // the main thread.
        text = Tasks.await(task);
      } catch (ExecutionException e) {
        YLog.warning(TAG, "Text recognition execution error", e);
      } catch (InterruptedException e) {
        // treated as no result
        Thread.currentThread().interrupt();
        YLog.warning(TAG, "Text recognition interrupted", e);
      }
    }

    BenchmarkUtil.endTime("ocr_process_time");

    // An execution error or an interruption leaves text null, so both cases also end here with
    // null.
    if (text == null) {
      return null;
    }
    return textProcessStrategy.process(text);

  }

}
