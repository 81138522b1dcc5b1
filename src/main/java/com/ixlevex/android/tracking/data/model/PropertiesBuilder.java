package com.ixlevex.android.tracking.data.model;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Map;

import org.json.JSONObject;

/**
 * Builds a string-keyed property map through chained calls, starting from createInstance because
 * the constructor is private. build returns the same map the builder keeps changing, while
 * buildJsonObject wraps the current entries in an org.json JSONObject.
 */
public class PropertiesBuilder {

    private ArrayMap<String,Object> properties;

    private PropertiesBuilder() {
        properties = new ArrayMap<>();
    }

    public static PropertiesBuilder createInstance() {
        return new PropertiesBuilder();
    }

    /**
     * A key that is already present is overwritten, so setting "a" to 1 and then to 2 leaves 2.
     */
    public PropertiesBuilder setProperty(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public PropertiesBuilder removeProperty(String key) {
        properties.remove(key);
        return this;
    }

    /**
     * Returns the live map, so a later setProperty on this builder also changes the map returned
     * earlier.
     */
    public ArrayMap<String,Object> build() {
        return this.properties;
    }

    public JSONObject buildJsonObject() {
        return new JSONObject(properties);
    }


    /**
     * Does nothing when given null; otherwise extra entries overwrite matching keys, and this
     * method returns void, so it cannot be chained.
     */
    public void conCat(Map<String,Object> extraProperties) {

        if (extraProperties == null) {
            return;
        }

        for(Map.Entry<String, Object> property: extraProperties.entrySet()) {

            properties.put(property.getKey(), property.getValue());
        }
    }

    /**
     * The clone gets its own map filled by putAll, so adding or removing keys does not affect the
     * source, but both maps point to the same value objects.
     */
    @Override
    public PropertiesBuilder clone() {
        PropertiesBuilder clone = PropertiesBuilder.createInstance();
        clone.properties = new ArrayMap<>();
        // The cast chooses ArrayMap's putAll overload that takes a SimpleArrayMap.
        clone.properties.putAll((SimpleArrayMap<String, Object>) properties);
        return clone;
    }
}
