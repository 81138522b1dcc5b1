/*
 * Groups the ingredients, screen click, model detections and captured image of one recognition
 * result. Instances come only from the nested Builder because the constructor is private. The
 * lists and the bitmap are held by reference, so later changes to them through another reference
 * show up here.
 */
package com.ixlevex.android.tracking.data.recognition;

import android.graphics.Bitmap;

import com.ixlevex.android.tracking.data.recognition.remote.model.ModelOutputDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.ScreenClickDto;

import java.util.List;

public class RecognitionFeedback {
  private final List<String> ingredients;
  private final ScreenClickDto screenClick;
  private final List<ModelOutputDto> detections;
  private final Bitmap image;

  /**
   * Reads the builder's fields once, so later builder calls do not change this instance. Any field
   * that was never set stays null.
   */
  private RecognitionFeedback(final Builder builder) {
    ingredients = builder.ingredients;
    screenClick = builder.screenClick;
    detections = builder.detections;
    image = builder.image;
  }

  public List<String> getIngredients() {
    return ingredients;
  }

  public ScreenClickDto getScreenClick() {
    return screenClick;
  }

  public List<ModelOutputDto> getDetections() {
    return detections;
  }

  public Bitmap getImage() {
    return image;
  }

  /**
   * Setters return this for chaining. build may be called repeatedly, and each call makes a new
   * instance that shares the same list and bitmap references.
   */
  public static class Builder {
    private List<String> ingredients;
    private ScreenClickDto screenClick;
    private List<ModelOutputDto> detections;
    private Bitmap image;

    public Builder screenClick(final ScreenClickDto screenClick) {
      this.screenClick = screenClick;
      return this;
    }

    public Builder ingredients(final List<String> ingredients) {
      this.ingredients = ingredients;
      return this;
    }

    public Builder detections(final List<ModelOutputDto> detections) {
      this.detections = detections;
      return this;
    }

    public Builder image(final Bitmap image) {
      this.image = image;
      return this;
    }

    public RecognitionFeedback build() {
      return new RecognitionFeedback(this);
    }
  }
}
