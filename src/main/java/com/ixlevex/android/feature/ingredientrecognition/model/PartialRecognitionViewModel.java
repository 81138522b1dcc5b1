/*
 * Holds the latest partial recognition result and turns the user's pick from it into an added
 * ingredient. setPartialRecognition stores the detections and both frames, publishes the distinct
 * detection labels for display with the resized frame as the image, and logs a prompt view. When a
 * label is clicked, onIngredientClick emits it, logs scan and prompt-click analytics, stores a
 * feedback frame built from the full frame, all stored detections and the chosen label, then fires
 * close. setPartialRecognition must run before any click, because the feedback step iterates the
 * stored detections.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.graphics.Bitmap;

import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.analytics.IngredientRecognitionAnalytics;
import com.ixlevex.android.analytics.ManualAddIngredientData;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.ingredientrecognition.listener.IngredientOnClickListener;
import com.ixlevex.android.feature.ingredientrecognition.mapper.RecognitionVMToData;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.RecognitionTrackingRepository;
import com.ixlevex.ingredientrecognition.model.Detection;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PartialRecognitionViewModel extends ViewModel implements IngredientOnClickListener {

  private static final String TAG = PartialRecognitionViewModel.class.getSimpleName();

  private final RecognitionTrackingRepository recognitionTrackingRepository;

  /**
   * Distinct labels of the current partial detections, built in a HashSet, so duplicates collapse
   * according to LabelViewModel's own equality.
   */
  private final MutableLiveData<Set<LabelViewModel>> partialIngredients;

  public final SingleLiveEvent<ManualAddIngredientData> onManualAddSelected;
  public final SingleLiveEvent<Void> close;
  public final ObservableField<Bitmap> image;
  public final SingleLiveEvent<LabelViewModel> addIngredient;
  private final IngredientRecognitionAnalytics ingredientRecognitionAnalytics;
  private RecognitionVMToData recognitionVMToData = new RecognitionVMToData();

  /**
   * Stays null until setPartialRecognition runs; storePartialRecognitionFeedback loops over it, so
   * a click before that call fails.
   */
  private List<DetectionViewModel> partialDetections;

  /**
   * Full-resolution frame kept only for the feedback record; the UI gets the resized frame through
   * image.
   */
  private Bitmap fullFrame;

  public PartialRecognitionViewModel(RecognitionTrackingRepository recognitionTrackingRepository) {
    this.recognitionTrackingRepository = recognitionTrackingRepository;
    onManualAddSelected = new SingleLiveEvent<>();
    close = new SingleLiveEvent<>();
    partialIngredients = new MutableLiveData<>();
    image = new ObservableField<>();
    addIngredient = new SingleLiveEvent<>();
    ingredientRecognitionAnalytics = new IngredientRecognitionAnalytics();
  }

  public void onCloseSelected() {
    YLog.debug(TAG, "onCloseSelected()");
    close.call();
  }

  /**
   * Close fires before the manual-add data is emitted, and the data always tags the scan as semi
   * recognition from the recognition camera.
   */
  public void onAddManuallySelected() {
    YLog.debug(TAG, "onAddManuallySelected()");
    close.call();
    ManualAddIngredientData manualAddIngredientData =
        new ManualAddIngredientData(AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
            AnalyticsConstants.ScanType.SEMI_RECOGNITION);
    onManualAddSelected.setValue(manualAddIngredientData);
  }

  /**
   * Order matters: the ingredient goes out first, then analytics and feedback storage use its
   * currentLabel, and close fires last.
   */
  @Override
  public void onIngredientClick(LabelViewModel ingredient) {
    YLog.debug(TAG, "onIngredientClick()");
    addIngredient.setValue(ingredient);
    trackPartialIngredientSelected(ingredient);
    storePartialRecognitionFeedback(ingredient.currentLabel);
    close.call();
  }

  /**
   * Rebuilds the whole detection list, not only the chosen one, so the stored frame records every
   * candidate alongside the single label the user confirmed.
   */
  private void storePartialRecognitionFeedback(String currentLabel) {
    List<Detection> detections = new ArrayList<>();
    for (DetectionViewModel detection : partialDetections) {
      // Each detection keeps its score and box; only the label is reduced to its current text.
      detections.add(
          new Detection(
              detection.label.currentLabel, detection.score, detection.rectF));
    }
    RecognitionFrameData.Builder recognitionFrameDataBuilder = new RecognitionFrameData.Builder();
    recognitionFrameDataBuilder
        .image(fullFrame)
        .detections(detections)
        .ingredients(Collections.singletonList(currentLabel));

    // The view-model frame is converted by RecognitionVMToData before it reaches the repository.
    recognitionTrackingRepository.storeRecognitionFrame(
        recognitionVMToData.apply(recognitionFrameDataBuilder.build()));
  }

  public MutableLiveData<Set<LabelViewModel>> getPartialIngredients() {
    return partialIngredients;
  }

  /**
   * Replaces the previous result wholesale; an empty list yields an empty label set but still
   * updates the image and stored frames.
   */
  public void setPartialRecognition(List<DetectionViewModel> detections, Bitmap fullFrame,
      Bitmap resizedFrame) {
    Set<LabelViewModel> newItems = new HashSet<>();
    for (DetectionViewModel detection : detections) {
      newItems.add(detection.label);
    }
    YLog.debug(TAG, "setPartialRecognitionIngredients:" + newItems.size());
    // Analytics run before the labels are published, so the prompt view is logged even if nothing
    // observes the LiveData.
    trackPartialRecognitionIngredients(newItems);

    partialIngredients.setValue(newItems);
    image.set(resizedFrame);
    this.fullFrame = fullFrame;
    this.partialDetections = detections;
  }

  private void trackPartialRecognitionIngredients(Iterable<LabelViewModel> ingredients) {
    // Maps labels to strings synchronously via blockingGet; the HashSet then drops repeated
    // strings, so two LabelViewModels with the same currentLabel are reported once.
    Set<String> labels = new HashSet<>(
        Observable.fromIterable(ingredients)
            .map(ingredient -> ingredient.currentLabel)
            .toList()
            .blockingGet());

    ingredientRecognitionAnalytics.trackPromptView(
        AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
        AnalyticsConstants.PromptType.IR_SEMI_RECOGNITION, labels);
  }

  /**
   * A click logs two events: a scan of type TAG and a prompt click, both carrying the chosen label
   * text.
   */
  private void trackPartialIngredientSelected(LabelViewModel ingredient) {
    ingredientRecognitionAnalytics.trackIngredientRecognitionScan(
        AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
        AnalyticsConstants.ScanType.SEMI_RECOGNITION,
        AnalyticsConstants.IngredientType.TAG,
        ingredient.currentLabel);

    ingredientRecognitionAnalytics.trackPromptClick(
        AnalyticsConstants.ViewType.INGREDIENT_RECOGNITION_CAMERA,
        AnalyticsConstants.PromptType.IR_SEMI_RECOGNITION,
        ingredient.currentLabel);
  }
}
