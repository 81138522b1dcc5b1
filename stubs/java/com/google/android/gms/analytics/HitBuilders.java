// Stand-in for Google Analytics' HitBuilders (com.google.android.gms:play-services-analytics: the served 16.0.1 and 17.0.0 hold only its services, and 8.4.0 links to 2015 Play services internals that basement 18.3.0 lacks): builds the hit parameter maps.
package com.google.android.gms.analytics;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Builders for the parameter maps that Tracker.send takes.
 */
public class HitBuilders {

    /**
     * Common part of the builders: a map of hit parameters.
     */
    public static class HitBuilder<T extends HitBuilder<T>> {

        private final Map<String, String> map = new HashMap<>();

        /**
         * set is protected here, so code outside these builders cannot put raw parameters into a
         * hit; in Google Analytics, HitBuilder.set is public.
         */
        @SuppressWarnings("unchecked")
        protected T set(String paramName, String paramValue) {
            if (paramName != null) {
                map.put(paramName, paramValue);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        /**
         * Reads the utm_* campaign parameters (and click ids) from the query of the given URL.
         */
        @SuppressWarnings("unchecked")
        public T setCampaignParamsFromUrl(String utmParams) {
            Map<String, String> params = parseQuery(utmParams);
            setIfPresent("&cc", params.get("utm_content"));
            setIfPresent("&cm", params.get("utm_medium"));
            setIfPresent("&cn", params.get("utm_campaign"));
            setIfPresent("&cs", params.get("utm_source"));
            setIfPresent("&ck", params.get("utm_term"));
            setIfPresent("&ci", params.get("utm_id"));
            setIfPresent("&gclid", params.get("gclid"));
            setIfPresent("&dclid", params.get("dclid"));
            return (T) this;
        }

        public Map<String, String> build() {
            return new HashMap<>(map);
        }

        private void setIfPresent(String paramName, String paramValue) {
            if (paramValue != null) {
                set(paramName, paramValue);
            }
        }

        private static Map<String, String> parseQuery(String url) {
            Map<String, String> params = new HashMap<>();
            if (url == null) {
                return params;
            }
            String query = url;
            int question = query.indexOf('?');
            if (question >= 0) {
                query = query.substring(question + 1);
            }
            if (query.contains("%3D")) {
                try {
                    query = URLDecoder.decode(query, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    return params;
                }
            }
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=");
                if (parts.length > 1) {
                    params.put(parts[0], parts[1]);
                }
            }
            return params;
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {

        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {

        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    /**
     * Older name for a screen view builder.
     */
    public static class AppViewBuilder extends HitBuilder<AppViewBuilder> {

        public AppViewBuilder() {
            set("&t", "screenview");
        }
    }
}
