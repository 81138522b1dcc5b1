/*
 * Keeps the search filters in memory in a BehaviorSubject, backed by one Gson JSON string in
 * private SharedPreferences. Reads load the stored JSON only while the subject is empty, so later
 * reads see only in-memory values. Saving emits the new filters at once. The disk write runs on
 * the io scheduler only when the returned Completable is subscribed. Resetting user data maps the
 * current filters, then emits and stores the result.
 */
package com.ixlevex.android.data.feature.search.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.search.local.mapper.FiltersToLocalPrefsMapper
import com.ixlevex.android.data.feature.search.local.mapper.ResetSynchedFiltersMapper
import com.ixlevex.android.data.feature.search.local.model.LocalFiltersDto
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class FilterLocalStore(context: Context) {

    /**
     * Empty until the first read or save. After that, new subscribers get the latest filters
     * straight away.
     */
    private val filterSubject : BehaviorSubject<LocalFiltersDto> = BehaviorSubject.create()

    companion object {
        private const val TAG = "FilterLocalStore"

        private const val LOCAL_SEARCH_FILTER = "ixlevex.prefs.filter"
        const val SEARCH_FILTER_KEY = "SEARCH_FILTER_KEY"
    }

    private val preferences: SharedPreferences = context.getSharedPreferences(LOCAL_SEARCH_FILTER, Context.MODE_PRIVATE)

    fun getFiltersPreferences() : Flowable<LocalFiltersDto> {
        YLog.debug(TAG, "getFiltersPreferences()")
        // With no stored JSON, a default LocalFiltersDto is emitted instead, so the stream always
        // has a value.
        if (filterSubject.value == null){
            val localFiltersDto = preferences.getString(SEARCH_FILTER_KEY, null)?. let {
                Gson().fromJson(it, LocalFiltersDto::class.java)
            }
            localFiltersDto?.let {
                filterSubject.onNext(it)
            } ?: filterSubject.onNext(LocalFiltersDto())
        }
        // LATEST keeps only the newest filters for a slow consumer.
        return filterSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    fun saveFilters(filtersPreferences: FiltersPreferences) : Completable {
        YLog.debug(TAG, "saveFilters()")
        val localFiltersDto = FiltersToLocalPrefsMapper().apply(filtersPreferences)
        // Subscribers see the new filters even before the returned Completable runs.
        filterSubject.onNext(localFiltersDto)
        return Completable.fromAction { save(localFiltersDto) }
                .subscribeOn(Schedulers.io())
    }

    private fun save(localFilterPreferences: LocalFiltersDto) {
        YLog.debug(TAG, "save()")
        val editor = preferences.edit()
        editor.putString(SEARCH_FILTER_KEY, Gson().toJson(localFilterPreferences))
        // apply() writes to disk asynchronously and reports no failure.
        editor.apply()
    }

    fun deleteUserSpecificData() {
        YLog.debug(TAG, "deleteUserSpecificData()")
        // The subject already holds a value here, so firstOrError emits at once. The reset runs on
        // the calling thread, and any error is only logged.
        getFiltersPreferences().firstOrError()
            .map(ResetSynchedFiltersMapper())
            .doOnSuccess { filters ->
                filterSubject.onNext(filters)
                save(filters)
            }
            .subscribe(
                { YLog.debug(TAG, "resetFilters: onComplete") },
                { error -> YLog.error(TAG, "resetFilters:", error) }
            )
    }
}
