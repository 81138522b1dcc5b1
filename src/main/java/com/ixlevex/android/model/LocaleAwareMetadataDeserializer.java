/*
 * Gson deserializer that turns a JSON object keyed by locale tags into a single
 * LocaleAwareMetadata. It walks the entries in order and keeps the first one that parses without
 * an exception. Later entries are ignored.
 */
package com.ixlevex.android.model;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.LocaleUtils;

public class LocaleAwareMetadataDeserializer implements JsonDeserializer<LocaleAwareMetadata> {
    private static final String TAG = LocaleAwareMetadataDeserializer.class.getSimpleName();

    @Override
    public LocaleAwareMetadata deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonObject jsonObject = json.getAsJsonObject();
        LocaleAwareMetadata obj = null;

        Set<Map.Entry<String, JsonElement>> eSet = jsonObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> eIterator = eSet.iterator();
        while (eIterator.hasNext()) {
            Map.Entry<String, JsonElement> e = eIterator.next();
            // Quotes are stripped and hyphens turned into underscores so LocaleUtils accepts the
            // key: "en-US" becomes "en_US".
            String localeAsString = e.getKey().replace("\"", "").replace("-", "_");
            try {
                // LocaleUtils.toLocale throws IllegalArgumentException on a malformed string,
                // which sends control to the catch and on to the next entry.
                Locale locale = LocaleUtils.toLocale(localeAsString);
                if (locale != null) {
                    obj = new LocaleAwareMetadata();
                    obj.setLocale(locale);
                    // If this throws, obj is discarded in the catch below, and the loop
                    // goes on to the next entry.
                    Metadata metadata = context.deserialize(e.getValue(), Metadata.class);
                    obj.setMetadata(metadata);
                } else {
                    Log.e(TAG, "Unable to parse locale from string " + localeAsString);
                }
                // Reached after the first entry that did not throw, so the loop stops there even
                // when the locale was null and obj is still null.
                break;
            } catch (Exception ex) {
                // unparsable entry, try the next one
                Log.w(TAG, "Unable to parse entry for locale " + localeAsString, ex);
                // Resets obj so a half-built result from a failed entry is never returned.
                obj = null;
            }
        }
        // Null when the object has no entries, every entry threw, or the first non-throwing entry
        // produced no locale.
        return obj;
    }
}
