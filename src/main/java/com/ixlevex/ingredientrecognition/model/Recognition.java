package com.ixlevex.ingredientrecognition.model;

import android.graphics.Bitmap;

import com.ixlevex.ingredientrecognition.NearestDetections;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stores the detections obtained over an image.
 */
public class Recognition {
    /**
     * Generated once per instance. There is no setter, so the id stays fixed for the life of this
     * object.
     */
    private UUID imageId = UUID.randomUUID();
    private Bitmap image;
    /**
     * Null until setDetections is called. The two filter methods iterate this list directly, so
     * they throw NullPointerException if it is unset.
     */
    private List<Detection> detections;

    /**
     * Obtains a random id used across the data manipulation in the detection process.
     *
     * @return The id of the image being manipulated.
     */
    public UUID getImageId() {
        return imageId;
    }

    /**
     * The image associated to the detections.
     *
     * @return The image to be recognized.
     */
    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    /**
     * The detections obtained from the image.
     *
     * @return The detections in the image.
     */
    public List<Detection> getDetections() {
        return detections;
    }

    public void setDetections(List<Detection> detections) {
        this.detections = detections;
    }

    /**
     * Obtains the complete detections obtained from the image.
     *
     * @return The complete detections.
     */
    public List<Detection> getFullDetections() {
        // Returns a new list each call, so changes to it do not affect the stored detections.
        List<Detection> detections = new ArrayList<>();
        for (Detection detection : this.detections) {
            if (detection.getDetectionQuality() == NearestDetections.DetectionQuality.FULL_RECOGNITION) {
                detections.add(detection);
            }
        }

        return detections;
    }

    /**
     * Obtains the almost complete detections obtained from the image.
     *
     * @return The almost complete detections.
     */
    public List<Detection> getPartialDetections() {
        // Detections of any other quality appear in neither this list nor getFullDetections.
        List<Detection> detections = new ArrayList<>();
        for (Detection detection : this.detections) {
            if (detection.getDetectionQuality() == NearestDetections.DetectionQuality.NEAR_RECOGNITION) {
                detections.add(detection);
            }
        }

        return detections;
    }
}
