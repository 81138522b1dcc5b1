/*
 * Replaces the query in the filter preferences, treating a null new query as empty. It throws
 * SyncException when the query would stay the same. For example, a null query against a stored
 * empty query throws.
 */
package com.ixlevex.android.feature.search.mapper

import com.ixlevex.android.data.exception.SyncException
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import io.reactivex.functions.Function

class UpdateQueryFilterMapper(newQuery: String?) : Function<FiltersPreferences, FiltersPreferences> {
    private val newQuery: String = newQuery ?: ""
    override fun apply(currentFilters: FiltersPreferences): FiltersPreferences {
        if (this.newQuery == currentFilters.query) {
            throw SyncException("Nothing changed, still: ${this.newQuery}")
        }
        return currentFilters.copy(query = newQuery)
    }

}
