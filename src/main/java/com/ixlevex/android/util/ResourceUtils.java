/*
 * Both lookups fall back instead of throwing on bad content. A string resource yields a default
 * when it is empty or not found. An XML map resource is pulled into a Map, or yields null when
 * parsing fails.
 */
package com.ixlevex.android.util;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.text.TextUtils;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads values from the app's resources.
 */
public class ResourceUtils {

    private static final String TAG = ResourceUtils.class.getSimpleName();

    /**
     * The string resource, or the given default when the resource is missing or empty.
     */
    public static String getStringFromResourcesWithDefault(Context context, int resId, String defaultValue) {
        try {
            String value = context.getString(resId);
            // An empty string counts as missing, so a blank resource also yields the default.
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    /**
     * Reads an xml resource of the form {@code <map linked="true"><entry key="k">v</entry></map>}.
     * A linked map keeps the entries' order. Returns null when the resource can't be read.
     */
    public static Map<String, String> getHashMapResource(Context context, int xmlResId) {
        Map<String, String> map = null;
        String key = null;
        String value = null;
        // getXml is called outside the try, so a missing resource id throws to the caller instead
        // of returning null.
        XmlResourceParser parser = context.getResources().getXml(xmlResId);
        try {
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("map")) {
                        boolean isLinked = parser.getAttributeBooleanValue(null, "linked", false);
                        // Each map tag starts a new map; with two map tags, the later one replaces
                        // the earlier one and its entries.
                        map = isLinked ? new LinkedHashMap<>() : new HashMap<>();
                    } else if (parser.getName().equals("entry")) {
                        key = parser.getAttributeValue(null, "key");
                        // Resetting value means an entry with no text is stored with a null value.
                        value = null;
                    }
                } else if (eventType == XmlPullParser.TEXT) {
                    // Text read while no entry is open has a null key, so it is ignored.
                    if (key != null) {
                        value = parser.getText();
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    // Entries without a key attribute, or before any map tag, are dropped.
                    if (parser.getName().equals("entry") && map != null && key != null) {
                        map.put(key, value);
                        key = null;
                        value = null;
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
            YLog.error(TAG, "getHashMapResource()", e);
            // Any failure yields null, even when some entries were already read.
            return null;
        } finally {
            // Closed on every path, including the error return.
            parser.close();
        }
        // A resource with no map tag also yields null here.
        return map;
    }
}
