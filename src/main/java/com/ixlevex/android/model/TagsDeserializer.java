/*
 * Gson deserializer for Tags. It expects a JSON object whose values are arrays of tags, and sorts
 * the "nutrition" array apart from all the others.
 */
package com.ixlevex.android.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagsDeserializer implements JsonDeserializer<Tags> {
    @Override
    public Tags deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        Tags tags = new Tags();
        Set<Map.Entry<String, JsonElement>> entries = jsonObject.entrySet();
        for(Map.Entry<String, JsonElement> entry : entries) {

            // Every value must be a JSON array; any other value throws ClassCastException.
            JsonArray jsonArray = (JsonArray)entry.getValue();
            // Empty arrays are skipped, so they never reach the Tags setters.
            if(jsonArray.size() > 0) {

                Tags.Tag[] tagsArray = context.deserialize(entry.getValue(), Tags.Tag[].class);
                if(tagsArray.length > 0) {

                    // Arrays.asList gives a fixed-size list backed by the array, so adding or
                    // removing elements throws.
                    List<Tags.Tag> tagElements = Arrays.asList(tagsArray);
                    // Tags under "nutrition" go to setNutritionTags; those under any other key go
                    // to addOtherTags, one call per key.
                    if (entry.getKey().equals("nutrition")) {

                        tags.setNutritionTags(tagElements);
                    } else {

                        tags.addOtherTags(tagElements);
                    }
                }
            }
        }

        return tags;
    }
}
