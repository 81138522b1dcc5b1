/*
 * Describes the view-model side of a search toolbar. Through SearchView.OnQueryTextListener it
 * receives query text changes and submissions. It exposes suggestions as non-null LiveData and the
 * current query as a single live event. Read-only flags shape the toolbar, and the committed query
 * and the raw input are tracked separately. The search-text, logo and focus callbacks have empty
 * default bodies, so implementers override only those they handle.
 */
package com.ixlevex.android.feature.search.model

import androidx.appcompat.widget.SearchView
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent

interface SearchToolbarVMDelegate : SearchView.OnQueryTextListener {

    val suggestions: NonNullLiveData<List<SuggestionsItemUI>>
    val showCurrentQueryEvent: SingleLiveEvent<String>
    val expandedByDefault: Boolean
    val hasIRCameraAction: Boolean
    val hasLogoInsteadOfText: Boolean
    val showBackButton: Boolean
    var isViewPaused: Boolean

    var currentSearchQuery: String
    var currentSearchInput: String

    val searchHintText: String

    fun restoreStateIfAvailable()

    fun onSearchAction(query: String)

    fun onSuggestionSelected(suggestion: SuggestionsItemUI)

    fun onBackButtonSelected()

    fun onSearchTextSelected() {
        //nothing by default
    }

    fun onLogoSelected() {
        //nothing by default
    }

    fun onFocusChange(hasFocus: Boolean) {
        //nothing by default
    }
}
