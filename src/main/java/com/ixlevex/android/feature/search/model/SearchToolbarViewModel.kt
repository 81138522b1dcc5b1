/*
 * Drives a search toolbar: it holds the last applied query and the text still being typed, turns
 * typed text into a debounced stream of suggestion requests, and reports UI changes through
 * one-shot events and a suggestions live value. Typed text goes through onQueryTextChange into a
 * subject that waits 300 ms and drops repeats before asking the repository for suggestions,
 * cancelling any request still in flight. Applying a query, whether from a search action, a chosen
 * suggestion or creation, clears the pending input and fires queryChangedEvent. As a lifecycle
 * observer it updates its state on create, resume and pause, and clearing it disposes its
 * subscriptions.
 */
package com.ixlevex.android.feature.search.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

/**
 * The starting query comes from deeplinkQuery when given, else from the first stored filter
 * preferences; the other flags are only exposed to the view, except showBackButton, which also
 * gates the back event.
 */
class SearchToolbarViewModel(
    searchRepo: SearchRepo,
    override val hasLogoInsteadOfText: Boolean,
    override val hasIRCameraAction: Boolean, //Image Recognition feature
    override val expandedByDefault: Boolean,
    override val showBackButton: Boolean = false,
    override val searchHintText: String,
    private val deeplinkQuery: String?
) : ViewModel(), SearchToolbarVMDelegate, LifecycleObserver {


    /******* SearchToolbarVMDelegate *******/
    private var isSearchFocused: Boolean = false
    /**
     * Set true on ON_PAUSE and false again on ON_RESUME.
     */
    override var isViewPaused: Boolean = false
    private var suggestionsDisposable : Disposable? = null
    override val suggestions: NonNullLiveData<List<SuggestionsItemUI>> = NonNullLiveData(emptyList())

    /**
     * currentSearchQuery is the last applied query, while currentSearchInput is text typed since
     * then and not yet applied; applying a query empties the input.
     */
    override var currentSearchQuery: String = ""
    override var currentSearchInput : String = ""
    override val showCurrentQueryEvent = SingleLiveEvent<String>()

    private val yLog: YLog = YLog.getLogger(this)


    /**
     * Event fired when user selects the search text.
     */
    val onOpenSearch = SingleLiveEvent<Void>()

    val onFocusChange = SingleLiveEvent<Boolean>()

    val mainButtonEvent = SingleLiveEvent<SearchToolbarEvent>()

    val showMenuItems = SingleLiveEvent<Boolean>()

    val queryChangedEvent: SingleLiveEvent<String> = SingleLiveEvent()

    val requestSearchFocusEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val compositeDisposable = CompositeDisposable()
    private val textSuggestionPublish = PublishSubject.create<String>()


    init {
        showMenuItems.setValue(true) // menu items are shown by default
        // A value is passed on only after 300 ms with no newer text, and one equal to the previous
        // passed value is dropped; e.g. after 'pa' was requested, typing 's' and deleting it
        // within 300 ms gives 'pa' again, so no new request is made.
        compositeDisposable.add(
            textSuggestionPublish
                .debounce(300, TimeUnit.MILLISECONDS)
                .distinctUntilChanged()
                .subscribe { text ->
                    suggestionsDisposable?.dispose()
                    // The previous request is disposed first so an older, slower response cannot
                    // replace the suggestions for newer text.
                    suggestionsDisposable = searchRepo.getSuggestions(text)
                                .map { dto ->
                                    val result = arrayListOf<SuggestionsItemUI>()
                                    // Search terms come before ingredients, each wrapped with a
                                    // null first field; 2 searches and 3 ingredients give a 5-item
                                    // list in that order.
                                    result.addAll(dto.searches.map { SuggestionsItemUI(null, it) })
                                    result.addAll(dto.ingredients.map { SuggestionsItemUI(null, it) })
                                    result.toList()
                                }
                                .subscribe(
                                    { suggestionsList -> onSuggestionsReceived(suggestionsList)},
                                    { throwable -> onSuggestionsFetchError(throwable)}
                                )

                }
        )
        // A deep-link query takes precedence, and the stored preferences are read only when none
        // was passed.
        if(deeplinkQuery!=null)
        {
            currentSearchQuery = deeplinkQuery
        }else {
            // Only the first preferences value is used and a null query becomes an empty string;
            // on error currentSearchQuery keeps its value and the message is logged.
            compositeDisposable.add(
                    searchRepo.filtersPreferences.firstOrError()
                            .map {filtersPreferences -> filtersPreferences.query ?: "" }
                            .subscribe({ query ->
                                currentSearchQuery = query
                            }, {
                                e-> yLog.e(e.message)
                            })
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate()
    {
        // Publishes whatever currentSearchQuery holds when ON_CREATE arrives; if the preferences
        // lookup has not delivered yet, that is still the empty initial value.
        onQueryChanged(currentSearchQuery)
    }

    // re-applies the search focus the view had before it was paused
    override fun restoreStateIfAvailable()
    {
        requestSearchFocusEvent.value = isSearchFocused
    }

    private fun onSuggestionsReceived(suggestionsList: List<SuggestionsItemUI>)
    {
        yLog.d("onSuggestionsReceived size: " + suggestionsList.size)
        suggestions.postValue(suggestionsList)
    }

    private fun onSuggestionsFetchError(throwable: Throwable)
    {
        yLog.d("onSuggestionsFetchError ", throwable)
        // A failed fetch clears the list rather than leaving suggestions for older text.
        suggestions.postValue(emptyList())
    }

    // shows the pending input if there is one, otherwise the last searched query
    private fun notifyUpdateQuery()
    {
        // Pending input wins: with input 'pas' and last query 'pasta' the field shows 'pas'; with
        // no input it shows 'pasta'.
        showCurrentQueryEvent.value = if (currentSearchInput.isNotEmpty()) currentSearchInput else currentSearchQuery
    }

    fun onSearchExpanded()
    {
        yLog.d("onSearchExpanded()")
        // Menu items stay hidden while the field is open, and the recorded focus lets
        // restoreStateIfAvailable request it again after a resume.
        showMenuItems.value = false
        isSearchFocused = true
        notifyUpdateQuery()
    }

    fun onSearchCollapse()
    {
        yLog.d("onCollapseSearchView()")
        showMenuItems.value = true
        isSearchFocused = false
    }

    override fun onSearchTextSelected()
    {
        yLog.d("onSearchQuerySelected()")
        onOpenSearch.call()
    }

    override fun onSuggestionSelected(suggestion: SuggestionsItemUI)
    {
        // onQueryChanged empties currentSearchInput, so the following notifyUpdateQuery shows the
        // suggestion text itself.
        onQueryChanged(suggestion.text)
        notifyUpdateQuery()
    }

    override fun onSearchAction(query: String)
    {
        onQueryChanged(query)
    }

    private fun onQueryChanged(query: String)
    {
        currentSearchInput = ""
        currentSearchQuery = query
        queryChangedEvent.value = currentSearchQuery
    }

    override fun onLogoSelected()
    {
        mainButtonEvent.value = SearchToolbarEvent.LOGO_SELECTED
    }

    override fun onBackButtonSelected()
    {
        yLog.d("onMainButtonSelected()")
        // Without a configured back button the call emits nothing.
        if (showBackButton) {
            mainButtonEvent.value = SearchToolbarEvent.BACK
        }
    }

    override fun onQueryTextChange(newText: String?): Boolean
    {
        // Null text is treated as empty; the text goes to the suggestion stream and stays as
        // pending input until a query is applied, and returning true reports the change as
        // handled.
        textSuggestionPublish.onNext(newText ?: "")
        currentSearchInput = newText ?: ""
        return true
    }

    override fun onFocusChange(hasFocus: Boolean)
    {
        onFocusChange.postValue(hasFocus)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume()
    {
        isViewPaused = false
        // Re-emits the displayed text and then the focus state that expand and collapse recorded.
        notifyUpdateQuery()
        restoreStateIfAvailable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause()
    {
        isViewPaused = true
    }

    override fun onQueryTextSubmit(query: String?): Boolean
    {
        return true
    }

    override fun onCleared()
    {
        // The in-flight suggestion request is held outside compositeDisposable, so it must be
        // disposed separately.
        suggestionsDisposable?.dispose()
        compositeDisposable.dispose()
        super.onCleared()
    }

}
