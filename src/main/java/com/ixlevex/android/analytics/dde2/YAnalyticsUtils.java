package com.ixlevex.android.analytics.dde2;

import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static helpers that turn analytics input into JSON strings for reporting.
 */
public final class YAnalyticsUtils {

    /**
     * Returns a string containing the search filter parameters as a JSON string,
     * as generated from the given filter query URL string.
     */
    public static String getJsonFromFilterQueryUrl(final String urlFilterParams) {
        if (urlFilterParams == null) {
            return null;
        }

        final Map<String, List<String>> filterMap = new HashMap<>();

        String encodedFilterParams = urlFilterParams;

        // Each filter parameter is structured like this: name[]=value
        for (final String s : encodedFilterParams.split("&")) {

            // URL-decode the filter parameter; keep it as is if decoding fails
            encodedFilterParams = s;
            try {
                encodedFilterParams = URLDecoder.decode(s, "UTF-8");
            }
            catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Get filter parameter name, i.e. the string before the appended '[]' substring
            int filterParamNameEndIndex = encodedFilterParams.indexOf("[]");
            if (filterParamNameEndIndex == -1) {
                // Skips a parameter without "[]"; later parameters are still read.
                continue;
            }

            String filterParamName = encodedFilterParams.substring(0, filterParamNameEndIndex);
            if (!filterMap.containsKey(filterParamName)) {
                filterMap.put(filterParamName, new ArrayList<String>());
            }

            String filterParamValue = encodedFilterParams.substring(filterParamNameEndIndex + "[]=".length());
            filterMap.get(filterParamName).add(filterParamValue);
        }

        String jsonParams = GsonFactory.getGson().toJson(filterMap);

        return jsonParams;
    }
}
