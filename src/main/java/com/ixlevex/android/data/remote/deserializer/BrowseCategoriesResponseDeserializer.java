/*
 * Gson deserializer for the browse-categories response. It checks that the element is a JSON
 * object and returns a fresh BrowseCategoriesStoreResponse from its no-argument constructor.
 */
package com.ixlevex.android.data.remote.deserializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.ixlevex.android.model.BrowseCategoriesStoreResponse;

import java.lang.reflect.Type;

/**
 * Deserializer class used by GSON
 */
public class BrowseCategoriesResponseDeserializer implements JsonDeserializer<BrowseCategoriesStoreResponse> {

    private static final String TAG = BrowseCategoriesResponseDeserializer.class.getSimpleName();

    /**
     * A non-object element such as an array makes getAsJsonObject throw IllegalStateException,
     * which reaches the Gson caller.
     */
    @Override
    public BrowseCategoriesStoreResponse deserialize(JsonElement json, Type typeOfT,
                                                     JsonDeserializationContext context) {

        // Throws if the element is not a JSON object
        json.getAsJsonObject();

        BrowseCategoriesStoreResponse storeResponse = new BrowseCategoriesStoreResponse();


        return storeResponse;
    }
}
