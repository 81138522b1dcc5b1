/*
 * Moves saved search filter settings from the older shared preferences store into the given
 * current one, where they become a single Gson JSON string. migrateIfNeeded runs the move only
 * while the old store still holds searchQuery. migrate reads string sets, nutrition and flavor
 * slider positions, boolean toggles and a prep-time index taken from a stored query URL. It builds
 * a LocalFiltersDto, saves it, then removes old keys. Because delete removes searchQuery, later
 * calls to migrateIfNeeded do nothing.
 */
package com.ixlevex.android.data.feature.search.local

import android.content.SharedPreferences
import android.net.Uri

import com.google.gson.Gson
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.search.local.model.LocalFiltersDto
import com.ixlevex.android.data.feature.search.local.model.NutritionFilterDto
import com.ixlevex.android.data.feature.search.local.model.PrepTimeFilterDto
import com.ixlevex.android.data.feature.search.local.model.TastesFilterDto
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter
import com.ixlevex.android.data.local.PreferencesHelper

class FiltersPrefsMigration(private val currentPrefs: SharedPreferences) {

    /**
     * The old store comes from the PreferencesHelper singleton, fetched once when this object is
     * built.
     */
    private val previousPrefs: SharedPreferences = PreferencesHelper.getInstance().sharedPrefs

    companion object {
        private val TAG = FiltersPrefsMigration::class.java.simpleName
    }

    fun migrateIfNeeded() {
        // searchQuery is the marker that old data exists, and migrate itself removes it.
        if (previousPrefs.contains("searchQuery"))
            migrate()
    }

    private fun migrate() {
        YLog.debug(TAG, "migrate()")
        // A missing set falls back to an empty one, and each set is copied into a new ArrayList
        // for the DTO's lists.
        val disliked = ArrayList(previousPrefs.getStringSet("disliked", HashSet())!!)
        val diets = ArrayList(previousPrefs.getStringSet("diets", HashSet())!!)
        val allergies = ArrayList(previousPrefs.getStringSet("allergies", HashSet())!!)
        val cuisines = ArrayList(previousPrefs.getStringSet("cuisines", HashSet())!!)
        val courses = ArrayList(previousPrefs.getStringSet("courses", HashSet())!!)
        val techniques = ArrayList(previousPrefs.getStringSet("techniques", HashSet())!!)

        // Missing keys fall back to positions 51, 51, 91 and 10, not to the -1 defaults of
        // NutritionFilterDto.
        val nutritionFilter = NutritionFilterDto(
                fatSeekPosition = previousPrefs.getInt("nutrition.FASAT.max", 51),
                cholesterolSeekPosition = previousPrefs.getInt("nutrition.CHOLE.max", 51),
                carbsSeekPosition = previousPrefs.getInt("nutrition.CHOCDF.max", 91),
                caloriesSeekPosition = previousPrefs.getInt("nutrition.ENERC_KCAL.max", 10)
        )

        // Every missing flavor key falls back to position 3.
        val tastesFilterDto = TastesFilterDto(
                bitterSeekPosition = previousPrefs.getInt("flavor.bitter", 3),
                sweetSeekPosition = previousPrefs.getInt("flavor.sweet", 3),
                saltySeekPosition = previousPrefs.getInt("flavor.salty", 3),
                sourSeekPosition = previousPrefs.getInt("flavor.sour", 3),
                piquantSeekPosition = previousPrefs.getInt("flavor.piquant", 3),
                meatySeekPosition = previousPrefs.getInt("flavor.meaty", 3)
        )

        // This stays the default PrepTimeFilterDto when no time value matches or parsing throws.
        var prepTimeFilterDto = PrepTimeFilterDto()

        try {
            // A missing searchFullQuery is parsed as an empty string. The try limits a failure to
            // losing the prep time, and the rest of the migration still runs.
            val fullQueryUri = Uri.parse(previousPrefs.getString("searchFullQuery", ""))
            val time = fullQueryUri.getQueryParameter("maxTotalTimeInSeconds")
            // The first TIME_VALUES entry equal to the maxTotalTimeInSeconds parameter gives the
            // stored index. For example, a match at entry 2 yields PrepTimeFilterDto(2), and no
            // match keeps the default.
            for (i in PrepTimeFilter.TIME_VALUES.indices) {
                val pair = PrepTimeFilter.TIME_VALUES[i]
                if (time == pair) {
                    prepTimeFilterDto = PrepTimeFilterDto(i)
                    break
                }
            }
        } catch (e: Exception) {
            YLog.error(TAG, "failed migration for prep time", e)
        }

        val searchQuery = previousPrefs.getString("searchQuery", null)
        // The diet toggle defaults to on, and the pantry, guided and connected toggles default to
        // off.
        val enableDietPreferences = previousPrefs.getBoolean("enableDietPreferences", true)
        val enablePantryReadyPreferences = previousPrefs.getBoolean("enablePantryReadyPreferences", false)
        val enableGuidedPreferences = previousPrefs.getBoolean("enableGuidedPreferences", false)
        val enableConnectedPreferences = previousPrefs.getBoolean("enableConnectedPreferences", false)

        val filtersPreferencesDto = LocalFiltersDto(
                searchQuery = searchQuery,
                enableDietPreferences = enableDietPreferences,
                diets = diets,
                disliked = disliked,
                allergies = allergies,
                prepTimeFilterDto = prepTimeFilterDto,
                cuisines = cuisines,
                courses = courses,
                enableConnectedPreferences = enableConnectedPreferences,
                enableGuidedPreferences = enableGuidedPreferences,
                enablePantryReadyPreferences = enablePantryReadyPreferences,
                nutritionFilterDto = nutritionFilter,
                tastesFilterDto = tastesFilterDto,
                techniques = techniques
        )

        // save runs before delete, so old keys are cleared only after the new JSON is queued. Both
        // use apply, which updates memory at once and writes to disk asynchronously.
        save(filtersPreferencesDto)
        delete()
    }

    private fun save(filtersPreferences: LocalFiltersDto) {
        val editor = currentPrefs.edit()
        // The whole DTO becomes one JSON string under SEARCH_FILTER_KEY, replacing any earlier
        // value.
        editor.putString("SEARCH_FILTER_KEY", Gson().toJson(filtersPreferences))
        editor.apply()
    }

    /**
     * All removals go into one editor and take effect together on apply.
     */
    private fun delete() {
        val editor = previousPrefs.edit()
        editor.remove("searchQuery")

        editor.remove("disliked")
        editor.remove("diets")
        editor.remove("allergies")
        editor.remove("courses")
        editor.remove("techniques")
        editor.remove("cuisines")

        editor.remove("nutrition.FASAT.max")
        editor.remove("nutrition.CHOLE.max")
        editor.remove("nutrition.CHOCDF.max")
        editor.remove("nutrition.ENERC_KCAL.max")

        editor.remove("flavor.bitter")
        editor.remove("flavor.sweet")
        editor.remove("flavor.meaty")
        editor.remove("flavor.sour")
        editor.remove("flavor.piquant")
        editor.remove("flavor.salty")

        editor.remove("enableGuidedPreferences")
        editor.remove("enableConnectedPreferences")

        editor.apply()
    }
}
