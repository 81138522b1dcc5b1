package com.ixlevex.android.tracking.data;

import com.ixlevex.android.tracking.data.recognition.RecognitionFeedback;

import io.reactivex.Completable;

import java.util.UUID;

public interface RecognitionTrackingRepository {
    /**
     * Takes the model version as a String, while storeAddIngredient takes a frame's image id as a
     * UUID.
     */
    void startSession(String version);
    void stopSession();
    void storeAddIngredient(UUID imageId, String addedManualIngredient);
    void uploadIngredientRecognitionFeedback();
    UUID storeRecognitionFrame(RecognitionFeedback recognitionFeedback);

    Completable uploadRecognitionSessions();
}
