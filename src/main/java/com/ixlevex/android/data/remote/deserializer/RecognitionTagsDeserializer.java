/*
 * Gson deserializer that reads a JSON object whose values are arrays of tag objects and groups
 * them into a Tags holder, mapping each key to its list of Tag. Each array element becomes one
 * Tag, with display-name and tag-url copied when not JSON null, kept in array order.
 */
package com.ixlevex.android.data.remote.deserializer;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ixlevex.android.data.feature.recipe.remote.model.Tags.Tag;
import com.ixlevex.android.data.feature.search.model.Tags;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecognitionTagsDeserializer implements JsonDeserializer<Tags> {

    private static final String TAG_URL = "tag-url";
    private static final String DISPLAY_NAME = "display-name";

    @Override
    public Tags deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext
            context) throws JsonParseException {

        Map<String, List<Tag>> tagHashMap = new HashMap<>();
        JsonObject jsonObject = jsonElement.getAsJsonObject();

        for (String keyObj : jsonObject.keySet()) {
            // Each value must be a JSON array; any other type makes getAsJsonArray fail.
            JsonArray jsonArray = jsonObject.getAsJsonArray(keyObj);

            for (JsonElement element : jsonArray) {
                JsonObject obj = element.getAsJsonObject();

                JsonElement displayName = obj.get(DISPLAY_NAME);
                JsonElement tagUrl = obj.get(TAG_URL);

                Tag tag = new Tag();
                // A JSON null leaves the matching Tag field unset.
                if (!displayName.isJsonNull()) {
                    tag.setDisplayName(displayName.getAsString());
                }
                if (!tagUrl.isJsonNull()) {
                    tag.setTagUrl(tagUrl.getAsString());
                }

                // The list is created on the first element seen for a key, so a key whose array is
                // empty gets no entry. Example: {"a":[x,y],"b":[]} gives a mapped to [x,y] and no
                // entry for b.
                List<Tag> tags = tagHashMap.get(keyObj);
                if (tags == null) {
                    tags = new ArrayList<>();
                    tagHashMap.put(keyObj, tags);
                }
                tags.add(tag);
            }
        }

        Tags tags = new Tags();
        tags.setTags(tagHashMap);
        return tags;
    }
}
