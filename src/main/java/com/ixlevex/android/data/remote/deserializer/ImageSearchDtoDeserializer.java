/*
 * Gson deserializer that turns a JSON object keyed by ingredient name into an ImageSearchDto. Each
 * key becomes one entry mapping the ingredient to an IngredientDetailsDto that carries only an
 * image URL, with its other two fields null.
 */
package com.ixlevex.android.data.remote.deserializer;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixlevex.android.data.feature.recognition.remote.model.ImageSearchDto;
import com.ixlevex.android.data.feature.recognition.remote.model.IngredientDetailsDto;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class ImageSearchDtoDeserializer implements JsonDeserializer<ImageSearchDto> {

    private static final String TAG = ImageSearchDtoDeserializer.class.getSimpleName();
    private static final String IMAGE_URL = "image-url";

    @Override
    public ImageSearchDto deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext
            context) throws JsonParseException {
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        Log.d(TAG, "image search: " + jsonObject.toString());

        Map<String, IngredientDetailsDto> imageUrls = new HashMap<>();

        for (String ingredient : jsonObject.keySet()) {
            JsonElement ingredientArray = jsonObject.get(ingredient);

            // Stays null unless both the ingredient value and its image-url are non-null.
            String url = null;
            if (!ingredientArray.isJsonNull()) {

                // A non-null value must be a JSON object; any other type throws here.
                JsonObject arrayObj = ingredientArray.getAsJsonObject();
                JsonElement imageUrl = arrayObj.get(IMAGE_URL);

                if (!imageUrl.isJsonNull()) {
                    url = imageUrl.getAsString();
                }
            }
            // Example: {"egg": {"image-url": "u"}, "milk": null} yields egg mapped to details with
            // URL u, and milk mapped to details with a null URL.
            imageUrls.put(ingredient, new IngredientDetailsDto(url, null, null));
        }
        return new ImageSearchDto(imageUrls);
    }
}
