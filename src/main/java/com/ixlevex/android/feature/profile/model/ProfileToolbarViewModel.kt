/*
 * Profile-screen toolbar state, with a search box that offers recipe suggestions as the user
 * types. Each text change from onQueryTextChange is pushed into a subject, debounced and
 * de-duplicated, then looked up in SearchRepo, and the mapped results land in the suggestions
 * LiveData. User actions become one-shot events (events, submitSearchQuery,
 * showRecipeForSuggestion, expandSearchEvent) for the view to observe. The expand/collapse calls
 * record isSearchExpanded, which is replayed on ON_RESUME; onCleared disposes both the debounced
 * stream and any request still running.
 */
package com.ixlevex.android.feature.profile.model

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.profile.model.event.ProfileToolbarEvent
import com.ixlevex.android.feature.search.model.SearchToolbarVMDelegate
import com.ixlevex.android.feature.search.model.SuggestionsItemUI
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class ProfileToolbarViewModel(
    override val hasLogoInsteadOfText: Boolean,
    override val hasIRCameraAction: Boolean,
    override val expandedByDefault: Boolean,
    searchRepo: SearchRepo) : ViewModel(), SearchToolbarVMDelegate, LifecycleObserver {

    override var currentSearchQuery = ""
    /**
     * Latest raw text from onQueryTextChange, with null stored as ""; onExpandSearchView re-emits
     * it so the box shows what was typed.
     */
    override var currentSearchInput = ""
    override val showBackButton: Boolean = false
    override val showCurrentQueryEvent: SingleLiveEvent<String> = SingleLiveEvent()
    private val yLog = YLog.getLogger(this)
    private var suggestionsDisposable: Disposable? = null
    override val suggestions: NonNullLiveData<List<SuggestionsItemUI>> = NonNullLiveData(
        emptyList()
    )
    val appBarViewModel = AppBarViewModel()
    override val searchHintText: String
        get() = ""

    val events: MutableLiveData<ProfileToolbarEvent> = SingleLiveEvent()
    val submitSearchQuery = SingleLiveEvent<String>()
    val showRecipeForSuggestion = SingleLiveEvent<SuggestionsItemUI>()
    /**
     * Starts true; handleCollections can hide search when no collection holds recipes.
     */
    val isSearchVisible = NonNullLiveData(true)
    val showMenuItems = SingleLiveEvent<Boolean>()
    val expandSearchEvent = SingleLiveEvent<Boolean>()
    private var isSearchExpanded = false

    init {
        // Menu items start shown; onExpandSearchView hides them and onCollapseSearchView shows
        // them again.
        showMenuItems.value = true
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onFocusChange(hasFocus: Boolean) {
        super.onFocusChange(hasFocus)
    }

    override fun onLogoSelected() {
        super.onLogoSelected()
    }

    override fun onSearchTextSelected() {
        super.onSearchTextSelected()
    }

    /**
     * The debounce operator will make it so that we only receive suggestions at a defined time.
     */
    private val textSuggestionPublish = PublishSubject.create<String>()

    /**
     * Must run after compositeDisposable and textSuggestionPublish are declared above, since
     * Kotlin runs initializers in textual order and both would still be null here otherwise.
     */
    init {
        compositeDisposable.add(textSuggestionPublish.debounce(300L, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .subscribe {
                // Drops the previous request so a slow reply for older text cannot overwrite
                // suggestions for newer text.
                suggestionsDisposable?.dispose()
                // Cleared text yields an empty list without calling the repository.
                if (it.isEmpty()) {
                    onSuggestionsReceived(emptyList())
                } else {
                    suggestionsDisposable = searchRepo.getYumsSuggestions(it)
                        .map { yumSuggestions ->
                            yumSuggestions.map { suggestions ->
                                SuggestionsItemUI(suggestions.imageUrl, suggestions.recipeName, suggestions.urlName)
                            }
                        }
                        .subscribe(
                            { suggestionsList ->
                                onSuggestionsReceived(suggestionsList)
                            }, { throwable ->
                                onSuggestionsFetchError(throwable)
                            })
                }
            })
    }

    private fun onSuggestionsReceived(suggestionsList: List<SuggestionsItemUI>) {
        yLog.d("onSuggestionsReceived size: ${suggestionsList.size}")
        // postValue is needed because debounce emits on RxJava's computation scheduler, off the
        // main thread.
        suggestions.postValue(suggestionsList)
    }

    /**
     * Failures collapse to an empty list; the inner error handler keeps the outer debounced
     * subscription alive.
     */
    private fun onSuggestionsFetchError(throwable: Throwable) {
        yLog.d("onSuggestionsFetchError ", throwable)
        suggestions.postValue(emptyList())
    }

    override fun onBackButtonSelected() {
        events.value = ProfileToolbarEvent.EVENT_BACK_TOOLBAR
    }

    fun handleCollections(collections: List<CollectionItemUi>) {
        isSearchVisible.value = doCollectionsHaveElements(collections)
    }

    /**
     * True as soon as any collection has recipesCount > 0, e.g. counts [0, 3] give true; an empty
     * list or all zeros give false.
     */
    private fun doCollectionsHaveElements(collections: List<CollectionItemUi>): Boolean {
        collections.forEach { (_, recipesCount) ->
            if (recipesCount > 0) {
                return true
            }
        }
        return false
    }

    fun onAddCollectionClicked() {
        events.value = ProfileToolbarEvent.EVENT_ADD_COLLECTION_TOOLBAR
    }

    override fun onSuggestionSelected(suggestion: SuggestionsItemUI) {
        showRecipeForSuggestion.value = suggestion
    }

    override fun onSearchAction(query: String) {
        submitSearchQuery.value = query
    }

    override var isViewPaused = false

    /**
     * Replays the saved expansion flag so a view rebuilt after pause comes back expanded or
     * collapsed as before.
     */
    override fun restoreStateIfAvailable() {
        expandSearchEvent.value = isSearchExpanded
    }

    fun onExpandSearchView() {
        yLog.d("onExpandSearchView()")
        showMenuItems.value = false

        // Remembered so restoreStateIfAvailable can re-expand search on the next resume.
        isSearchExpanded = true
        showCurrentQueryEvent.value = currentSearchInput
    }

    fun onCollapseSearchView() {
        yLog.d("onCollapseSearchView()")
        showMenuItems.value = true
        isSearchExpanded = false
    }

    /**
     * Feeds the suggestion stream and records the input; returning true marks the change as
     * handled.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        textSuggestionPublish.onNext(newText ?: "")
        currentSearchInput = newText ?: ""
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return true
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        isViewPaused = false
        restoreStateIfAvailable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        isViewPaused = true
    }

    /**
     * suggestionsDisposable is not part of compositeDisposable, so it is disposed separately.
     */
    override fun onCleared() {
        suggestionsDisposable?.dispose()
        compositeDisposable.dispose()
        super.onCleared()
    }
}
