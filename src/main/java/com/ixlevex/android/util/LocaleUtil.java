/*
 * Maps unit names to abbreviations from an XML resource that is loaded once into a static map.
 * Also exposes a locale's display language and its country code.
 */
package com.ixlevex.android.util;

import android.content.Context;

import com.ixlevex.android.R;

import java.util.Locale;
import java.util.Map;

public  class LocaleUtil {
    private static Map<String,String> unitsMap;




    public static String getUnitAbbreviation(Context context, String sourceUnit) {
        // Loaded lazily on the first call and cached for the process; if loading yields null,
        // every later call retries.
        if ( unitsMap == null) {
            unitsMap = ResourceUtils.getHashMapResource(context, R.xml.units);
        }

        String unitName = null;
        if( unitsMap != null) {
            // The lookup key is lower-cased, so resource keys must be lower case; an unknown unit
            // is returned unchanged.
            unitName = unitsMap.get(sourceUnit.toLowerCase());
        }
        if (unitName == null)
            return sourceUnit;
        else
            return unitName;
    }

    public static String getLanguageNameFromLocale( Locale locale ) {
        return locale.getDisplayLanguage() ;
    }

    public static String getCountryNameFromLocale( Locale locale ) {
        // Returns the code, such as "US", not a display name.
        return locale.getCountry() ;
    }
}
