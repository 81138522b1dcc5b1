/*
 * Immutable result of one recognition pass, keyed by a UUID. It holds the analysed image, the
 * detections split into full and partial lists, and a processing time. Every field is public,
 * final and assigned only from the constructor arguments, with no checks or copies.
 */
package com.ixlevex.android.feature.ingredientrecognition.model;

import android.graphics.Bitmap;

import java.util.List;
import java.util.UUID;

/**
 * A view model object representing the result data of a detection.
 */
public class RecognitionViewModel {

    public final UUID imageId;
    public final Bitmap image;
    public final List<DetectionViewModel> fullDetections;
    public final List<DetectionViewModel> partialDetections;
    public final long processSpeed;

    public RecognitionViewModel(UUID imageId, Bitmap image,
                                List<DetectionViewModel> fullDetections,
                                List<DetectionViewModel> partialDetections,
                                long processSpeed) {
        this.imageId = imageId;
        this.image = image;
        this.fullDetections = fullDetections;
        this.partialDetections = partialDetections;
        this.processSpeed = processSpeed;
    }
}
