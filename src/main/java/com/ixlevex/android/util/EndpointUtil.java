/*
 * Supplies server base URLs and rewrites link strings. The cooking and appliance host getters
 * prefer the networking module's endpoint and fall back to fixed hosts on null, while the other
 * getters return fixed values or their argument. The web URL picks a country domain from the
 * default locale. The last two helpers add UTM parameters to a deeplink and rebuild a query string
 * without chosen keys.
 */
package com.ixlevex.android.util;

import android.net.Uri;

import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.Locale;

public class EndpointUtil {

    public static boolean hasProductionEndpoint() {
        // True only on an exact string match with the stored dev-preference endpoint, so a
        // trailing slash or a different case compares unequal.
        return DevPrefLocalDataStore.Companion.getInstance().getIxlevexEndpoint().equals("https://mapi.recipes.example");
    }

    public static String getAPIServer() {
        DevPrefLocalDataStore devPrefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();
        return "https://mapi.recipes.example";
    }

    public static String getCookingAPIServerHost() {
        DevPrefLocalDataStore devPrefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();
        // A non-null connected-cooking endpoint wins; null falls back to the fixed cooking host.
        String endpoint = DataInjector.getRepoProvider().getNetworkingModule().getConnectedCookingEndpoint();
        return endpoint != null ? endpoint : "https://cooking-api.recipes.example";
    }

    public static String getAPIServer(String s) {
        DevPrefLocalDataStore devPrefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();
        return s;
    }

    public static String getDDE2Endpoint() {
        DevPrefLocalDataStore devPrefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();
        return "https://production-bq-lambda-stack.production.recipes.example";
    }

    public static String getWhrAPIServerHost() {
        DevPrefLocalDataStore devPrefLocalDataStore = DevPrefLocalDataStore.Companion.getInstance();
        // Same fallback rule as the cooking host: a null endpoint gives the fixed appliance host.
        String endpoint = DataInjector.getRepoProvider().getNetworkingModule().getWhirlpoolEndpoint();
        return endpoint != null ? endpoint : "https://api.appliance-cloud.example";
    }

    public static String getIxlevexWebUrl() {
        // Uses the default locale's country, not its language; an empty country code falls through
        // to the "com" branch.
        String ixlevexCountryCode = Locale.getDefault().getCountry();
        String domain = "https://www.recipes.%s.example/";
        if (ixlevexCountryCode.equals(Locale.UK.getCountry())) {
            domain = String.format(domain, "co.uk");
        } else if (ixlevexCountryCode.equals(Locale.CANADA.getCountry())) {
            domain = String.format(domain, "ca");
        } else if (ixlevexCountryCode.equalsIgnoreCase("au")) {
            domain = String.format(domain, "com.au");
        } else {
            domain = String.format(domain, "com");
        }
        return domain;
    }

    public static String replaceDeeplinkURI(String url) {
        String replacedUrl  = url.replace("android-app://com.ixlevex.android/ixlevex/", "ixlevex://")
                .replace("android-app://com.ixlevex.android.debug/ixlevex/", "ixlevex://");
        return replacedUrl;
    }

    /**
     * Null input returns null. Otherwise the three UTM parameters are appended with the value
     * "ixlevex", and any parameters already present with those names are kept.
     */
    public static Uri getUtmParamModifiedUrl(String deeplinkUrl) {
        Uri modifiedDeeplinkUrl = null;
        if(deeplinkUrl != null){
            modifiedDeeplinkUrl = Uri.parse(deeplinkUrl).buildUpon()
                    .appendQueryParameter("utm_medium", "ixlevex")
                    .appendQueryParameter("utm_source", "ixlevex")
                    .appendQueryParameter("utm_campaign", "ixlevex")
                    .build();
        }

        return modifiedDeeplinkUrl;
    }





    /**
     * Returns URL filters for provided {@code url} except {@code excludedKeys}
     */

    public static String getUrlFiltersExcept(String url, List<String> excludedKeys) throws UnsupportedEncodingException {
        // Null input yields an empty string, not null.
        if (url == null) {
            return "";
        }
        StringBuilder result = new StringBuilder();
        // The input is treated as a bare query string split on '&'. An empty string still yields
        // one empty pair, so it returns "=" unless an empty key is excluded.
        String[] filters = url.split("&");
        for (String filter : filters) {
            // Splits at the first '=' only, so "q=a=b" gives key "q" and value "a=b"; a pair
            // without '=' gets an empty value.
            String[] keyValue = filter.split("=", 2);
            // Keys and values are appended decoded and are not re-encoded, so "a%20b=c%26d" comes
            // back as "a b=c&d".
            String key = URLDecoder.decode(keyValue[0], "UTF-8");
            String value = keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "";
            // Excluded keys are compared after decoding and case-sensitively, and a repeated key
            // is kept each time it appears.
            if (!excludedKeys.contains(key)) {
                // The separator goes only between kept pairs, so excluded leading keys leave no
                // stray '&'.
                if (result.length() > 0) {
                    result.append("&");
                }
                result.append(key);
                result.append("=");
                result.append(value);
            }
        }

        return result.toString();
    }

}
