/*
 * Exposes three remote pantry operations over IxlevexApi: reading the pantry, posting observations
 * and fetching ingredient recommendations. One or many observations go through the same batch
 * call, and both reads and posts yield the server's pantry item list. Recommendations arrive
 * wrapped and are unwrapped and mapped before emission.
 */
package com.ixlevex.android.data.feature.pantry.remote;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation;
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendationsWrapper;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryItemDto;
import com.ixlevex.android.data.feature.pantry.remote.model.PantryObservationDto;
import com.ixlevex.android.data.feature.recognition.mapper.IngredientRecommendationCloudinaryTransformationMapper;
import com.ixlevex.android.data.remote.rest.IxlevexApi;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps IxlevexApi calls. Every returned Single is subscribed on Schedulers.io(), so the request
 * runs there whatever thread subscribes.
 */
public class PantryRemoteDataStore {

    private final IxlevexApi api;

    private final YLog yLog = YLog.getLogger(this);

    public PantryRemoteDataStore(IxlevexApi api) {
        this.api = api;
    }


    public Single<List<PantryItemDto>> getPantry() {
        // The log line runs when the method is called, not on subscription, so it appears even if
        // nobody subscribes.
        yLog.d("getPantry()");
        return api.getPantry().subscribeOn(Schedulers.io());
    }

    public Single<List<PantryItemDto>> saveSinglePantryObservation(PantryObservationDto observation) {
        // Wraps the observation in a one-element list so it reuses the batch endpoint of
        // savePantryObservations.
        List<PantryObservationDto> list = new ArrayList<>();
        list.add(observation);
        return savePantryObservations(list);
    }

    public Single<List<PantryItemDto>> savePantryObservations(List<PantryObservationDto> observationsList) {
        // Calling size() here means a null list throws at once, before any request is built.
        yLog.d("savePantryObservations - observationsList:" + observationsList.size());
        return api.postPantryObservations(observationsList).subscribeOn(Schedulers.io());
    }

    public Single<List<IngredientRecommendation>> getPantryRecommendations(List<String> excludedIngredientsIds, List<String> excludedIngredientsNames, final List<String> recommendedIngredientsIds, String manualAddedIngredient, boolean shuffle, int recommendedIngredientsLimit) {
        yLog.d("getPantryRecommendations()");
        return api.getPantryIngredientRecommendations(excludedIngredientsIds, excludedIngredientsNames, recommendedIngredientsIds, manualAddedIngredient, shuffle, recommendedIngredientsLimit)
                .map(IngredientRecommendationsWrapper::getRecommendations)
                .map(list -> new IngredientRecommendationCloudinaryTransformationMapper().apply(list))
                .subscribeOn(Schedulers.io());
    }
}
