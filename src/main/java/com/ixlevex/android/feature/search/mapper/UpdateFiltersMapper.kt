/*
 * Merges one filter screen's edited state into the stored search filter preferences, as an RxJava
 * BiFunction whose filter type is fixed at construction. The boolean toggles, prep time and tastes
 * return copies. Technique, cuisine, course, nutrition and pantry instead change objects inside
 * the given preferences and return that same instance. Only the prep-time branch throws
 * SyncException, when the seek position is unchanged. The pantry branch also sends an analytics
 * event.
 */
package com.ixlevex.android.feature.search.mapper

import com.ixlevex.android.analytics.SearchTrackingHelper
import com.ixlevex.android.data.exception.SyncException
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter
import com.ixlevex.android.data.feature.search.model.TastesFilter
import com.ixlevex.android.feature.search.model.EditFilterViewModel
import com.ixlevex.android.feature.search.model.FilterTypeEnum
import com.ixlevex.android.feature.search.model.filters.SeekBarFilterViewModel
import com.ixlevex.android.feature.search.model.filters.SelectableItemViewModel
import com.ixlevex.android.tracking.AnalyticsConstants
import io.reactivex.functions.BiFunction

/**
 * util to map from view model objects into our model objects but also checking if something changed,
 * if nothing changed, throw an error to avoid further operations
 */
class UpdateFiltersMapper(private val type: FilterTypeEnum) :
    BiFunction<FiltersPreferences, EditFilterViewModel, FiltersPreferences> {
    /**
     * The type passed to the constructor picks the branch, so one mapper instance only ever
     * handles one filter screen.
     */
    override fun apply(
        preferences: FiltersPreferences,
        viewModel: EditFilterViewModel
    ): FiltersPreferences {
        when (type) {
            // Each toggle type reads the observable enabled flag once and copies it into its own
            // preferences field, leaving every other field unchanged.
            FilterTypeEnum.GUIDED -> return preferences.copy(isGuidedRecipesEnabled = viewModel.isFilterEnabled.get())
            FilterTypeEnum.CONNECTED -> return preferences.copy(isConnectedRecipesEnabled = viewModel.isFilterEnabled.get())
            FilterTypeEnum.TECHNIQUE -> {
                // `map` is used only for its side effect and its result is dropped. Every
                // view-model item must be a SelectableItemViewModel or the cast throws. Each
                // preference entry with a matching id takes the item's isSet. For example, an item
                // with id 5 set to true turns on the technique entry with id 5. Entries with no
                // matching item keep their old value, and items whose id is not found are ignored.
                viewModel.filters.map {
                    val selectableItemViewModel = it as SelectableItemViewModel
                    preferences.technique.forEach { filter ->
                        if (selectableItemViewModel.id == filter.id) {
                            filter.isSet = selectableItemViewModel.isSet.get()
                        }
                    }
                }
                // The same instance is returned, so the caller sees the in-place changes.
                return preferences
            }

            FilterTypeEnum.DIETARY_PREFERENCES -> return preferences.copy(isDietaryPrefsEnabled = viewModel.isFilterEnabled.get())
            FilterTypeEnum.PREP_TIME -> {
                // Only the first filter is read, and an empty filter list fails here with an index
                // error.
                val seekBarFilterViewModel = viewModel.filters[0] as SeekBarFilterViewModel
                // For example, a stored position of 2 and a seek of 2 throw here. A seek of 3 goes
                // on to build a new PrepTimeFilter holding 3.
                if (preferences.prepTime.prepTimeSeekPosition == seekBarFilterViewModel.currentSeek.get()) {
                    throw SyncException("Nothing changed")
                }
                return preferences.copy(prepTime = PrepTimeFilter(seekBarFilterViewModel.currentSeek.get()))
            }

            FilterTypeEnum.CUISINE -> {
                // Works like the technique branch, but updates the cuisines entries in place by
                // matching id.
                viewModel.filters.map {
                    val selectableItemViewModel = it as SelectableItemViewModel
                    preferences.cuisines.forEach { filter ->
                        if (selectableItemViewModel.id == filter.id) {
                            filter.isSet = selectableItemViewModel.isSet.get()
                        }
                    }
                }
                return preferences
            }

            FilterTypeEnum.COURSE -> {
                // Works like the technique branch, but updates the courses entries in place by
                // matching id.
                viewModel.filters.map {
                    val selectableItemViewModel = it as SelectableItemViewModel
                    preferences.courses.forEach { filter ->
                        if (selectableItemViewModel.id == filter.id) {
                            filter.isSet = selectableItemViewModel.isSet.get()
                        }
                    }
                }
                return preferences
            }

            FilterTypeEnum.NUTRITION -> {
                // Works like the technique branch, but updates the nutrition entries in place by
                // matching id.
                viewModel.filters.map {
                    val selectableItemViewModel = it as SelectableItemViewModel
                    preferences.nutrition.forEach { filter ->
                        if (selectableItemViewModel.id == filter.id) {
                            filter.isSet = selectableItemViewModel.isSet.get()
                        }
                    }
                }
                return preferences
            }

            FilterTypeEnum.TASTE -> {
                // Starts from a default TastesFilter, not from preferences.tastes, so any taste
                // missing from the view model falls back to the TastesFilter defaults.
                var copyFilter: TastesFilter = TastesFilter()
                viewModel.filters.map {
                    val seekBarFilterViewModel = it as SeekBarFilterViewModel
                    // valueOf needs the item id to match a TasteId constant name exactly, or it
                    // throws IllegalArgumentException. If two items share a taste, the later one
                    // wins.
                    when (TastesFilter.TasteId.valueOf(seekBarFilterViewModel.id)) {
                        TastesFilter.TasteId.SALTY -> copyFilter =
                            copyFilter.copy(saltySeekPosition = seekBarFilterViewModel.currentSeek.get())
                        TastesFilter.TasteId.SOUR -> copyFilter =
                            copyFilter.copy(sourSeekPosition = seekBarFilterViewModel.currentSeek.get())
                        TastesFilter.TasteId.BITTER -> copyFilter =
                            copyFilter.copy(bitterSeekPosition = seekBarFilterViewModel.currentSeek.get())
                        TastesFilter.TasteId.SWEET -> copyFilter =
                            copyFilter.copy(sweetSeekPosition = seekBarFilterViewModel.currentSeek.get())
                        TastesFilter.TasteId.SPICY -> copyFilter =
                            copyFilter.copy(spicySeekPosition = seekBarFilterViewModel.currentSeek.get())
                        TastesFilter.TasteId.SAVORY -> copyFilter =
                            copyFilter.copy(savorySeekPosition = seekBarFilterViewModel.currentSeek.get())
                    }
                }
                // The whole tastes value is replaced with the rebuilt filter.
                return preferences.copy(tastes = copyFilter)
            }

            FilterTypeEnum.PANTRY_READY -> {
                // The pantry flag is written into the existing pantryFilter object, not a copy.
                preferences.pantryFilter.isPantryReadyEnabled = viewModel.isFilterEnabled.get()
                val actionId = if (viewModel.isFilterEnabled.get()) {
                    "virtual_pantry_set"
                } else {
                    "virtual_pantry_unset"
                }
                // The tracking call runs on every apply for this type, whether or not the flag
                // actually changed.
                SearchTrackingHelper.trackFilterChange(
                    AnalyticsConstants.ViewType.FILTERS_PANTRY_SEARCH,
                    viewModel.isFilterEnabled.get(),
                    actionId,
                    "virtual_pantry",
                    preferences.query,
                    "search/internal"
                )
                return preferences
            }
        }

    }

}
