/*
 * Holds one feedback point about a recognition result: x and y coordinates, a label view model, a
 * target type and the recognition view model it belongs to. The constructor sets all of these. The
 * session id is assigned later through setSessionId and is null until then.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import com.ixlevex.ingredientrecognition.model.TargetType;

import java.util.UUID;

public class RecognitionFeedbackData {

  private UUID sessionId;
  private float x;
  private float y;
  private LabelViewModel label;
  private TargetType targetType;
  private final RecognitionViewModel recognitionViewModel;

  public RecognitionFeedbackData(float x, float y, LabelViewModel label, TargetType targetType,
                                 RecognitionViewModel recognitionViewModel) {
    this.x = x;
    this.y = y;
    this.label = label;
    this.targetType = targetType;
    this.recognitionViewModel = recognitionViewModel;
  }

  public LabelViewModel getLabel() {
    return label;
  }

  public void setSessionId(UUID sessionId) {
    this.sessionId = sessionId;
  }

  public UUID getSessionId() {
    return sessionId;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public TargetType getTargetType() {
    return targetType;
  }

  public RecognitionViewModel getRecognitionViewModel() {
    return recognitionViewModel;
  }

  /**
   * Feedback counts as valid once a target type is present. Coordinates, label and session id are
   * not checked.
   */
  public boolean isValidFeedback() {
    return targetType != null;
  }
}
