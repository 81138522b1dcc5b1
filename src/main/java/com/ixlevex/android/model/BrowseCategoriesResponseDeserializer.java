/*
 * Gson deserializer registered for BrowseCategoriesStoreResponse that reads none of the JSON
 * fields and always returns a new, empty response.
 */
package com.ixlevex.android.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class BrowseCategoriesResponseDeserializer implements JsonDeserializer<BrowseCategoriesStoreResponse> {
    private static final String TAG = BrowseCategoriesResponseDeserializer.class.getSimpleName();

    @Override
    public BrowseCategoriesStoreResponse deserialize(JsonElement json, Type typeOfT,
            JsonDeserializationContext context) {
        // The returned object is discarded; the call only throws IllegalStateException when the
        // JSON is not an object.
        json.getAsJsonObject();

        BrowseCategoriesStoreResponse response = new BrowseCategoriesStoreResponse();

        return response;
    }
}
