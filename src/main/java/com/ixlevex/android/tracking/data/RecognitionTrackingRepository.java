package com.ixlevex.android.tracking.data;

import com.ixlevex.android.tracking.data.recognition.RecognitionFeedback;

import io.reactivex.Completable;

import java.util.UUID;

public interface RecognitionTrackingRepository {
    /**
     * Takes the session id as a String, while storeAddIngredient takes a UUID.
     */
    void startSession(String recognitionSessionId);
    void stopSession();
    void storeAddIngredient(UUID recognitionSessionId, String ingredientId);
    void uploadIngredientRecognitionFeedback();
    UUID storeRecognitionFrame(RecognitionFeedback recognitionFeedback);

    Completable uploadRecognitionSessions();
}
