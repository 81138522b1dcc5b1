/*
 * Picks one locale's metadata out of a JSON object keyed by locale tags and parses it into a
 * MetadataDto. getJsonLocale tries the device's locales, in preference order, against every key.
 * If none match, it falls back to getDefaultLocale, which takes the first key that LocaleUtils
 * accepts as a locale. Any exception during selection or parsing is logged and yields null.
 */
package com.ixlevex.android.data.remote.deserializer

import android.os.Build
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto
import org.apache.commons.lang.LocaleUtils
import java.lang.reflect.Type
import java.util.Locale

class LocaleAwareMetadataDeserializer : JsonDeserializer<MetadataDto> {

    companion object {
        private const val TAG = "LocaleAwareMetadataDeserializer"
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): MetadataDto? {
        val metadataWithLocaleELements = json.asJsonObject
        try {
            // Parses with a fresh Gson, so the adapters registered in GsonFactory do not apply to
            // the inner object.
            return Gson().fromJson(
                getJsonLocale(metadataWithLocaleELements.entrySet()),
                MetadataDto::class.java
            )
        } catch (e: Exception) {
            YLog.error(TAG, "Unable to parse metadata")
            return null
        }
    }

    private fun getDefaultLocale(
        metadataEntries: MutableSet<MutableMap.MutableEntry<String, JsonElement>>
    ): JsonElement? {
        for (entry in metadataEntries) {
            // Entries are tried in the set's iteration order. A key that LocaleUtils rejects
            // throws and is skipped, and if no key parses, the result is null.
            val locale = entry.key.replace("\"", "").replace("-", "_")
            try {
                LocaleUtils.toLocale(locale)
                YLog.debug(TAG, "Received Metadata with locale $locale")
                return entry.value
            } catch (exception: Exception) {
                YLog.debug(TAG, "Locale not identified:$locale", exception)
            }
        }
        return null
    }

    private fun getJsonLocale(
        metadataEntries: MutableSet<MutableMap.MutableEntry<String, JsonElement>>
    ): JsonElement? {
        getPhoneLocales().forEach { phoneLocale ->
            metadataEntries.forEach { metadata ->
                val metadataLocale = metadata.key.replace("\"", "").replace("-", "_")
                // The outer loop follows device preference. With device locales fr_FR then en_US
                // and keys en-US and fr-FR, the fr-FR entry wins once its hyphen becomes an
                // underscore. The match is exact, so a key of fr alone does not match fr_FR.
                if (TextUtils.equals(phoneLocale.toString(), metadataLocale)) {
                    return metadata.value
                }
            }
        }

        return getDefaultLocale(metadataEntries)
    }

    private fun getPhoneLocales(): MutableList<Locale> {
        val phoneLocales = mutableListOf<Locale>()
        // From API 24 the configuration holds a ranked LocaleList, which is copied in order; older
        // versions expose a single locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val locale = DataInjector.appProvider.provideAppContext().getResources().configuration
                .locales
            val localeSize = locale.size()

            if (localeSize > 0) {
                var i = 0
                do {
                    val getLocale = locale.get(i)
                    phoneLocales.add(getLocale)
                    i += 1
                } while (i < localeSize)
            }
        } else {
            val locale = DataInjector.appProvider.provideAppContext().resources.configuration.locale
            phoneLocales.add(locale)
        }
        return phoneLocales
    }
}
