/*
 * Records a search run with pantry filters applied, always logged from the search entry view. The
 * query may be null or reassigned later, while the filters string is required and fixed.
 */
package com.ixlevex.android.tracking.data.model.pantry

import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventSearchQueryWithPantryFilter
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent

data class SearchQueryWithPantryFilterEvent(
    var query: String? = null,
    val filters: String
) : AnalyticsEvent(EventSearchQueryWithPantryFilter, ViewType.SEARCH_ENTRY)
