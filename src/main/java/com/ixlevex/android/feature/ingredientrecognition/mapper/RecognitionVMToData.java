/*
 * Builds a RecognitionFeedback tracking payload from one RecognitionFrameData frame. Ingredients
 * and the screen click are set only when present. Detections are always set: each becomes a
 * ModelOutputDto with its score clamped into 0..1 and its box edges copied into min and max
 * coordinates, and an empty list is used when the frame has none. The image is passed through
 * unchanged.
 */
package com.ixlevex.android.feature.ingredientrecognition.mapper;

import android.graphics.RectF;

import androidx.core.math.MathUtils;

import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionFrameData;
import com.ixlevex.android.tracking.data.recognition.RecognitionFeedback;
import com.ixlevex.android.tracking.data.recognition.remote.model.ModelOutputDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.ScreenClickDto;
import com.ixlevex.ingredientrecognition.model.Detection;
import com.ixlevex.ingredientrecognition.model.ScreenClick;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class RecognitionVMToData implements Function<RecognitionFrameData, RecognitionFeedback> {

  public RecognitionVMToData() {

  }

  @Override public RecognitionFeedback apply(
      RecognitionFrameData recognitionFrameData) {

    RecognitionFeedback.Builder builder = new RecognitionFeedback.Builder();
    if (recognitionFrameData.getIngredients() != null) {
      builder.ingredients(recognitionFrameData.getIngredients());
    }

    if (recognitionFrameData.getScreenClick() != null) {
      builder.screenClick(mapToScreenClickDto(recognitionFrameData.getScreenClick()));
    }

    // Detections are always supplied, so this mapper never leaves the detection list null.
    builder.detections(mapDetections(recognitionFrameData.getDetections()))
        .image(recognitionFrameData.getImage());

    return builder.build();
  }

  private List<ModelOutputDto> mapDetections(Iterable<Detection> models) {
    if (models != null) {
      // Converts synchronously: blockingGet on the Single from toList returns once every detection
      // is mapped, in input order.
      return Observable.fromIterable(models)
          .map(this::mapDetectionToModelOutput)
          .toList().blockingGet();
    } else {
      return new ArrayList<>();
    }
  }

  private ModelOutputDto mapDetectionToModelOutput(Detection detection) {
    // Clamping keeps the probability in range, so 1.2 becomes 1.0 and -0.1 becomes 0.0.
    float score = MathUtils.clamp(detection.getScore(), 0f, 1f);

    // RectF left and right become the x bounds, and top and bottom become the y bounds.
    RectF rect = detection.getRectF();
    return new ModelOutputDto.Builder()
        .setLabel(detection.getLabel())
        .setProbability(score)
        .setxMin(rect.left)
        .setxMax(rect.right)
        .setyMin(rect.top)
        .setyMax(rect.bottom)
        .create();
  }

  private ScreenClickDto mapToScreenClickDto(ScreenClick screenClick) {
    // A missing target type is sent as null rather than as a string.
    String targetType = screenClick.getTargetType() != null ? screenClick.getTargetType().toString() : null;
    return new ScreenClickDto(screenClick.getX(), screenClick.getY(), targetType);
  }
}
