/*
 * Collects key-value pairs in an ArrayMap through chained setProperty calls and hands them out as
 * the map itself or as a JSONObject; conCat merges another map in.
 */
package com.ixlevex.android.analytics;

import androidx.collection.ArrayMap;

import java.util.Map;

import org.json.JSONObject;

public class PropertiesBuilder {
    private ArrayMap<String, Object> properties;


    private PropertiesBuilder() {
        properties = new ArrayMap<>();
    }

    static PropertiesBuilder createInstance() {
        return new PropertiesBuilder();
    }

    public PropertiesBuilder setProperty(String key, Object val) {
        properties.put(key, val);
        return this;
    }

    /**
     * Returns the live map, not a copy, so later setProperty calls change what the caller holds.
     */
    public ArrayMap<String, Object> build() {
        return properties;
    }

    JSONObject buildJsonObject() {
        return new JSONObject(properties);
    }

    /**
     * A null map adds nothing; keys already present are overwritten by the incoming values.
     */
    void conCat(Map<String, Object> properties) {
        if (properties == null)
            return;

        // add all given properties to our builder
        for (Map.Entry<String, Object> pair : properties.entrySet()) {
            this.properties.put(pair.getKey(), pair.getValue());
        }
    }
}
