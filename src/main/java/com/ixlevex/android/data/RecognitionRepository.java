package com.ixlevex.android.data;

import com.ixlevex.android.data.feature.filter.remote.model.SuggestionsDto;
import com.ixlevex.android.data.feature.recognition.local.model.RecognitionSessionEntity;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.data.feature.recognition.model.RecognitionFeedback;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.data.feature.recognition.remote.model.request.RecognitionSessionDto;
import com.ixlevex.android.model.Recipe;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Data access for ingredient recognition. Calls returning Single or Completable do their work on
 * subscribe. The others return directly, so the caller picks the thread.
 */
public interface RecognitionRepository {

    /**
     * Load list of sessions
     */
    Single<List<RecognitionSessionDto>> loadSessions();

    /**
     * Persists a session locally. It returns nothing, so failures are not reported through a
     * stream.
     */
    void storeSession(RecognitionSessionEntity data);

    /**
     * Upload local data to backend cloud and return a list of URL dto to upload images to
     */
    Single<List<RecognitionPresignedUrlDto>> uploadRecognitionSessions(List<RecognitionSessionDto> sessions);

    /**
     * Upload image to the remote storage using pre-signed URL
     */
    Completable uploadRecognitionImage(String uploadUrl, File image);

    /**
     * Do image search
     */
    Single<List<IngredientItem>> imageSearch(Set<String> urls);

    /**
     * Single-URL form of imageSearch. It returns the item directly instead of a Single, so it
     * blocks the calling thread.
     */
    IngredientItem imageSearch(String url);
    /**
     * Free text suggestion search
     */
    Single<SuggestionsDto> suggestionSearch(String query);

    /**
     * Stores the item under the session given by sessionUUID.
     */
    void storeAddIngredient(UUID sessionUUID, String item);

    /**
     * Search recipes using ingredient ids.
     */
    Single<List<Recipe>> searchRecipes(List<String> ingredientYvid, int offset, int limit);

    /**
     * Takes no paging arguments, unlike searchRecipes.
     */
    Single<List<Recipe>> getUpdatedRecipes();

    /**
     * Store user submitted rating
     */
    UUID storeRecognition(RecognitionFeedback feedback);

    /**
     * Wipe-up stored session data
     */
    void deleteSession(String id);

    /**
     * Clean up all sessions
     */
    void deleteAllSession();

    /**
     * Get initial data for a recipe
     */
    Single<Recipe> getRecognitionRecipe(String id);

    /**
     * Store acknowledged disclaimer
     */
    void onDisclaimerAcknowledged();

    /**
     * Do we already accepted the disclaimer
     */
    boolean isDisclaimerAcknowledged();

}
