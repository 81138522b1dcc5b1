/*
 * Immutable holder for one detection: its id, label, bounding box, score, and whether it is newly
 * detected.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.graphics.RectF;

import java.util.UUID;

public class DetectionViewModel {
  public final UUID uuid;
  public final LabelViewModel label;
  /**
   * Only the reference is final; the RectF is not copied, so the caller's rectangle stays shared
   * and mutable.
   */
  public final RectF rectF;
  public final float score;
  public final boolean isNewDetection;

  public DetectionViewModel(UUID uuid, LabelViewModel label, RectF rectF, float score,
      boolean isNewDetection) {
    this.uuid = uuid;
    this.label = label;
    this.rectF = rectF;
    this.score = score;
    this.isNewDetection = isNewDetection;
  }
}
