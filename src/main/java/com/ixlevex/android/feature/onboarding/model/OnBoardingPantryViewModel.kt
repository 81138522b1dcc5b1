/*
 * Drives an onboarding pantry screen. It shows a tray of recommended ingredients, offers debounced
 * search suggestions for typed text, and on pause saves the chosen ingredients and reports
 * analytics. On ON_CREATE, recommendations are fetched from pantryRepo; the first batch fills the
 * tray and any surplus is queued as replacements. Each tray click removes the clicked item and
 * fills its slot from that queue, or by fetching more. Typed text flows from queryText through
 * textSuggestionPublish and a debounce into searchRepo, and the results land in suggestions.
 * selectedIngredients holds keys into ingredientRecommendationsMap, and saveIngredients resolves
 * those keys into what gets saved.
 */
package com.ixlevex.android.feature.onboarding.model

import java.util.Locale
import android.app.Application
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.R
import com.ixlevex.android.analytics.VirtualPantryTrackingHelper
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.PantryRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.feature.pantry.model.IngredientRecommendation
import com.ixlevex.android.data.feature.search.remote.model.Ingredient
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.ingredientrecognition.model.IngredientItemViewModel
import com.ixlevex.android.feature.pantry.mappers.RecommendationItemIngredientsMapper
import com.ixlevex.android.feature.pantry.mappers.RecommendationToTrayItemVMMapper
import com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel
import com.ixlevex.android.feature.shopping.list.listeners.RecommendationClickedListener
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.data.model.pantry.VPAddType
import com.ixlevex.android.tracking.data.model.pantry.VPScreenType
import com.ixlevex.android.view.binding.EditTextBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class OnBoardingPantryViewModel(app: Application,
                                private var searchRepo: SearchRepo,
                                private var pantryRepo: PantryRepo) : AndroidViewModel(app),
        LifecycleObserver, RecommendationClickedListener, EditTextBinding.OnDoneListener {

    private val TAG = "OnBoardingPantryViewModel"

    var queryPublisherDisposable: Disposable? = null
    var suggestionsDisposable: Disposable? = null
    /**
     * Tray index where the next replacement item is inserted; set by onRecommendationClicked and
     * read again when a later fetch completes.
     */
    private var selectedIngredientPosition: Int = 0

    val keyBoardVisible = ObservableBoolean()
    val queryText = ObservableField<String>()
    val clearAllIconColor = MutableLiveData<Int>()
    val showClearBtn = MutableLiveData<Boolean>()
    val isSearching = MutableLiveData<Boolean>()
    val actionBtnText = MutableLiveData<Int>()
    val hideKeyboardEvent = SingleLiveEvent<Void>()
    val ingredientTrayItems: ObservableList<IngredientItemViewModel> = ObservableArrayList<IngredientItemViewModel>()
    val suggestions = MutableLiveData<List<Ingredient>>()
    /**
     * Recommendations by ingredient id; typed entries whose id equals their name are keyed by term
     * instead. Filled by every recommendation fetch and by insertManualIngredient.
     */
    private val ingredientRecommendationsMap = mutableMapOf<String?, IngredientRecommendation>()
    /**
     * Ids the user has picked, in pick order; its emptiness decides the action button text, and
     * saveIngredients looks each one up in ingredientRecommendationsMap.
     */
    private val selectedIngredients = mutableListOf<String>()
    /**
     * Queue of fetched recommendations not yet shown; the head is taken whenever a tray slot is
     * vacated.
     */
    private val preFetchedIngredientTrayItems = mutableListOf<IngredientItemViewModel>()
    val textSuggestionPublish = PublishSubject.create<String>()
    val nextStepEvent = SingleLiveEvent<Void>()
    val trackValue = SingleLiveEvent<String>()
    val disposable = CompositeDisposable()
    /**
     * One set per add type, so the same Ingredient (by its equality) is reported once per type; an
     * uncheck removes it from all three.
     */
    private val trackItemsAddMap: MutableMap<VPAddType, MutableSet<Ingredient>> by lazy {
        mutableMapOf<VPAddType, MutableSet<Ingredient>>(
                VPAddType.OnboardingIngredientSearchAutoComplete to HashSet<Ingredient>(),
                VPAddType.OnboardingIngredientSearchManual to HashSet<Ingredient>(),
                VPAddType.OnboardingSuggestedIngredientsSelection to HashSet<Ingredient>()
        )
    }


    /**
     * The clear button follows keyboard visibility. Showing the keyboard rebuilds the query
     * subscription, which onSuggestionSelected disposes.
     */
    private val keyboardCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            showClearBtn.value = keyBoardVisible.get()
            if (keyBoardVisible.get()) {
                initSuggestionsSubject()
            }
        }
    }


    init {
        // Gray matches the initially empty query; onQueryTextChanged switches it to teal once text
        // exists.
        clearAllIconColor.value = ContextCompat.getColor(getApplication<Application>(), R.color.medium_gray)
        keyBoardVisible.addOnPropertyChangedCallback(keyboardCallback)
    }

    /**
     * Runs on the observed ON_CREATE. Setting suggestions to an empty list here is what lets
     * onDoneAction dereference it. Clearing the tray makes the first fetched batch take the fill
     * branch of onReceivedRecommendations.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun init() {
        YLog.debug(TAG, "init()")
        suggestions.value = ArrayList()
        initQueryTextListener()
        initSuggestionsSubject()
        actionBtnText.value = changeActionBtnText()
        // Stored on the shared tracking helper, so later tracking calls attribute events to the
        // onboarding screen.
        VirtualPantryTrackingHelper.vpScreenType = VPScreenType.Onboarding
        ingredientTrayItems.clear()
        getRecommendedIngredients(null, null, mutableListOf())
    }

    // The first batch fills the tray and keeps the rest as replacements for removed items
    private fun onReceivedRecommendations(items: List<IngredientItemViewModel>) {
        YLog.debug(TAG, "onReceivedRecommendations:" + items.size)
        when {
            ingredientTrayItems.isEmpty() -> {
                // The first batch may hold fewer than
                // PRE_FETCH_RECOMMENDED_PANTRY_INGREDIENTS_LIMIT items. The
                // first RECOMMENDED_PANTRY_INGREDIENTS_LIMIT items are shown and the rest are kept
                // as replacements.
                ingredientTrayItems.addAll(items.take(AddItemDialogViewModel.RECOMMENDED_PANTRY_INGREDIENTS_LIMIT))
                // With hypothetical limits of 6 shown and 10 fetched, a 12-item batch shows items
                // 0-5 and queues items 6-9; items 10-11 are dropped. A 4-item batch shows all four
                // and queues nothing.
                preFetchedIngredientTrayItems.addAll(items.take(AddItemDialogViewModel.PRE_FETCH_RECOMMENDED_PANTRY_INGREDIENTS_LIMIT).drop(AddItemDialogViewModel.RECOMMENDED_PANTRY_INGREDIENTS_LIMIT))
            }
            else -> {
                // Later batches come from onRecommendationClicked after the queue ran dry. They
                // are appended, then the head is inserted at the slot the clicked item vacated.
                preFetchedIngredientTrayItems.addAll(items)
                if (preFetchedIngredientTrayItems.isNotEmpty()) {
                    ingredientTrayItems.add(selectedIngredientPosition, preFetchedIngredientTrayItems[0])
                    preFetchedIngredientTrayItems.removeAt(0)
                }
            }
        }
        actionBtnText.value = changeActionBtnText()
    }

    private fun initQueryTextListener() {
        queryText.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                onQueryTextChanged()
            }
        })
    }

    /**
     * Only non-empty text is pushed to the subject, so clearing the field recolors the icon
     * without starting a search.
     */
    fun onQueryTextChanged() {
        val text = queryText.get()
        if (TextUtils.isEmpty(text)) {
            clearAllIconColor.value = ContextCompat.getColor(getApplication<Application>(), R.color.medium_gray)
        } else {
            clearAllIconColor.value = ContextCompat.getColor(getApplication<Application>(), R.color.teal)
            // isEmpty returned false, so text is non-null here.
            textSuggestionPublish.onNext(text!!)
        }
    }

    private fun initSuggestionsSubject() {
        YLog.debug(TAG, "initSuggestionsSubject()")
        // Each call disposes the previous subscription, subscribes again and overwrites
        // queryPublisherDisposable. This happens on
        // ON_CREATE and every time the keyboard is shown. Bursts of typing yield one query, sent
        // 500 ms after the last keystroke.
        queryPublisherDisposable?.dispose()
        // An emission is acted on only while this subscription is live.
        queryPublisherDisposable = textSuggestionPublish.debounce(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(
                { query ->
                    if (queryPublisherDisposable != null && !queryPublisherDisposable!!.isDisposed) {
                        // Disposing the previous search drops its callbacks, so a slower earlier
                        // response cannot overwrite newer results.
                        suggestionsDisposable?.dispose()
                        showClearBtn.value = false
                        isSearching.value = true
                        suggestionsDisposable = searchRepo.getIngredientSuggestions(query).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                { list -> onSuggestionsReceived(list) },
                                { e ->
                                    YLog.error(TAG, "getSuggestions", e)
                                    // On failure the spinner stops and the clear button returns;
                                    // suggestions keep their previous value.
                                    showClearBtn.value = true
                                    isSearching.value = false
                                })
                    }
                })
    }

    fun onSuggestionSelected(pos: Int) {
        YLog.debug(TAG, "onSuggestionSelected()")
        // Stops further queries until the keyboard is shown again, when keyboardCallback
        // resubscribes.
        queryPublisherDisposable?.dispose()
        onClearClicked()
        hideKeyboardEvent.call()
        // pos indexes the suggestions list currently shown; onClearClicked does not reset that
        // list, so the lookup still sees it.
        insertManualIngredient(suggestions.value!![pos], ingredientTrayItems)
    }

    private fun insertManualIngredient(suggestion: Ingredient, trayItems: MutableList<IngredientItemViewModel>) {
        // A match on either id or label counts as already present. The last matching tray item is
        // checked instead of a duplicate being added.
        val alreadySelectedItem = trayItems.findLast { TextUtils.equals(it.ingredientId, suggestion.ingredientId) || TextUtils.equals(it.label, suggestion.name) }
        if (alreadySelectedItem != null) {
            alreadySelectedItem.isChecked.set(true)
            trackItemsAddMap[VPAddType.OnboardingSuggestedIngredientsSelection]?.add(suggestion)
            alreadySelectedItem.ingredientId?.let {
                // Guards against adding the same id twice when the item was already selected.
                if (!selectedIngredients.contains(it)) selectedIngredients.add(it)
            }
        } else {
            val newItem = IngredientItemViewModel(suggestion.ingredientId, suggestion.name, null, null).apply {
                isChecked.set(true)
            }
            // New entries go to the top of the tray, shifting existing items down by one.
            trayItems.add(0, newItem)
            val addedIngredient = IngredientRecommendation(null, suggestion.categoryId, suggestion.category, suggestion.ingredientId, suggestion.name)
            trackValue.value = suggestion.name
            // Manually typed entries have the name as id and are keyed by term
            if (suggestion.ingredientId == suggestion.name) {
                ingredientRecommendationsMap[addedIngredient.ingredientTerm] = addedIngredient
                trackItemsAddMap.get(VPAddType.OnboardingIngredientSearchManual)?.add(suggestion)

            } else {
                ingredientRecommendationsMap[addedIngredient.ingredientId] = addedIngredient
                trackItemsAddMap[VPAddType.OnboardingIngredientSearchAutoComplete]?.add(suggestion)
            }
            // Requires a non-null ingredientId; onDoneAction supplies the typed name for unmatched
            // entries.
            selectedIngredients.add(suggestion.ingredientId!!)
        }
        actionBtnText.value = changeActionBtnText()
    }

    fun nextStep() {
        YLog.debug(TAG, "nextStep()")
        nextStepEvent.call()
    }

    /**
     * Runs on every observed ON_PAUSE. It saves the current selection and reports the tracking
     * sets, which are not cleared, so each pause reports their full current contents.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun saveIngredients() {
        YLog.debug(TAG, "saveIngredients")
        val ingredients = mutableListOf<IngredientRecommendation>()
        val iterator = selectedIngredients.iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            // Selected keys with no map entry are skipped and not saved.
            val value = ingredientRecommendationsMap[key]
            if (value != null) {
                ingredients.add(value)
            }
        }
        trackPantryItemsAdd()
        pantryRepo.saveOnboardingInput(ingredients)

    }

    /**
     * Sends one tracking call per add type whose set is non-empty, passing a list copy of the set.
     */
    private fun trackPantryItemsAdd() {
        YLog.debug(TAG, "trackPantryItemsAdd")
        val iterator = trackItemsAddMap.keys.iterator()
        while (iterator.hasNext()) {
            val type = iterator.next()
            val set = trackItemsAddMap[type]
            if (set?.isNotEmpty() == true) {
                VirtualPantryTrackingHelper.trackVirtualPantryAddItem(AnalyticsConstants.ViewType.ONBOARDING, set.toList(), type)
            }
        }
    }

    fun onClearClicked() {
        YLog.debug(TAG, "onClearClicked()")
        // The first press with text clears it; a press with empty text only hides the keyboard.
        if (TextUtils.isEmpty(queryText.get())) {
            hideKeyboardEvent.call()
        } else {
            suggestionsDisposable?.dispose()
            // Setting empty text fires onQueryTextChanged, which turns the icon gray without
            // querying.
            queryText.set("")
        }
    }

    private fun onSuggestionsReceived(ingredients: List<Ingredient>?) {
        YLog.debug(TAG, "onSuggestionsReceived()")
        showClearBtn.value = true
        isSearching.value = false
        if (ingredients == null || ingredients.isEmpty()) {
            // Null and empty results both become an empty list. postValue applies it later on the
            // main thread, so suggestions.value does not change immediately.
            suggestions.postValue(ArrayList())
        } else {
            suggestions.postValue(ingredients)
        }
    }

    /**
     * Returns a string resource id: "next" once anything is selected, otherwise "skip".
     */
    private fun changeActionBtnText(): Int {
        YLog.debug(TAG, "changeActionBtnText()")
        return if (selectedIngredients.isNotEmpty()) R.string.onboarding_next_step else R.string.onboarding_skip_step
    }

    override fun onRecommendationClicked(addedIngredientId: String?, name: String?, isChecked: Boolean, categoryName: String?) {
        // Tracking changes only happen for ids known to the map. A check records a
        // suggested-selection add; an uncheck erases the ingredient from every add type.
        ingredientRecommendationsMap[addedIngredientId]?.let { ingredientRecommendation ->
            val ingredient = RecommendationItemIngredientsMapper().apply(ingredientRecommendation)
            when {
                isChecked -> {
                    trackValue.value = name
                    trackItemsAddMap[VPAddType.OnboardingSuggestedIngredientsSelection]?.add(ingredient)
                }
                else -> {
                    trackItemsAddMap[VPAddType.OnboardingSuggestedIngredientsSelection]?.remove(ingredient)
                    trackItemsAddMap[VPAddType.OnboardingIngredientSearchManual]?.remove(ingredient)
                    trackItemsAddMap[VPAddType.OnboardingIngredientSearchAutoComplete]?.remove(ingredient)
                }
            }
        }
        // Unchecked items without an id are matched by label instead, and every tray item with
        // that label is removed.
        if (!isChecked && (addedIngredientId.isNullOrBlank())) {
            val iterator = ingredientTrayItems.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().label == name) {
                    iterator.remove()
                }
            }
        }
        if (isChecked) {
            // A checked item must carry an id.
            selectedIngredients.add(addedIngredientId!!)
        } else {
            addedIngredientId?.let { selectedIngredients.remove(it) }
        }
        // When no tray item has this id, position falls back to 0, so the first tray item is the
        // one removed.
        val position = ingredientTrayItems.indexOfFirst { it.ingredientId == addedIngredientId }
        selectedIngredientPosition = position
        if (selectedIngredientPosition == -1) {
            selectedIngredientPosition = 0
        }
        if (!ingredientTrayItems.isEmpty()) {
            // The clicked slot is vacated whether the item was checked or unchecked.
            ingredientTrayItems.removeAt(selectedIngredientPosition)
        }
        if (!preFetchedIngredientTrayItems.isEmpty()) {
            // Example: tray [A,B,C] with queue [D]; clicking B removes index 1 and inserts D
            // there, giving [A,D,C].
            ingredientTrayItems.add(selectedIngredientPosition, preFetchedIngredientTrayItems[0])
            preFetchedIngredientTrayItems.removeAt(0)
        } else {
            // The tray ids are read after the removal, so the clicked item is not among them. Both
            // the remaining tray and the selected ids are excluded from the new fetch, whose first
            // result fills selectedIngredientPosition.
            getRecommendedIngredients(getRecommendedIngredientsIds(), addedIngredientId, getRecommendedIngredientsIds() + selectedIngredients)
        }
        actionBtnText.value = changeActionBtnText()
    }

    override fun onDoneAction() {
        // A null query returns without hiding the keyboard.
        val ingredientName = queryText.get() ?: return
        if (TextUtils.isEmpty(ingredientName.trim())) {
            hideKeyboardEvent.call()
            return
        }
        val suggestionsEmpty = suggestions.value != null && !suggestions.value!!.isEmpty()
        var ingredientToAdd = Ingredient(null, ingredientName, "", ingredientName)
        // Depends on init() having set suggestions to a list. Matching ignores case and
        // surrounding spaces, so " Milk " matches "milk". The loop does not break, so the last
        // match wins; with no match, the typed name is used as the ingredient.
        for (i in suggestions.value!!.indices) {
            if (ingredientName.trim().lowercase(Locale.getDefault()) == suggestions.value!![i].name.trim().lowercase(Locale.getDefault())) {
                ingredientToAdd = suggestions.value!![i]
            }
        }
        insertManualIngredient(ingredientToAdd, ingredientTrayItems)
        queryText.set("")
        hideKeyboardEvent.call()
    }

    /**
     * Collects the ids of all tray items in tray order, including nulls.
     */
    private fun getRecommendedIngredientsIds(): MutableList<String?> {
        val newList = mutableListOf<String?>()
        ingredientTrayItems.forEach {
            newList.add(it.ingredientId)
        }
        return newList
    }

    private fun getRecommendedIngredients(recommendedIngredientsIds: List<String?>?, addedIngredient: String?, excludedIngredients: List<String?>) {
        // Requests up to the prefetch limit, excluding the given ids. Errors are only logged,
        // leaving the tray and the queue unchanged.
        disposable.add(pantryRepo.getPantryRecommendationsWithExcludedIngredients(recommendedIngredientsIds, addedIngredient, excludedIngredients, false, AddItemDialogViewModel.PRE_FETCH_RECOMMENDED_PANTRY_INGREDIENTS_LIMIT)
                .observeOn(AndroidSchedulers.mainThread())
                .map { recommendations ->
                    recommendations.map { Pair(it.ingredientId, it) }.toMap(ingredientRecommendationsMap)
                    // Before mapping, toMap writes each recommendation into
                    // ingredientRecommendationsMap by id, overwriting entries with equal ids. This
                    // runs on the main thread because it comes after observeOn.
                    RecommendationToTrayItemVMMapper().apply(recommendations)
                }
                .subscribe(
                        { items -> onReceivedRecommendations(items) },
                        { e -> YLog.error(TAG, "pantryRecommendations", e) }
                )
        )
    }

    /**
     * Disposes every subscription and detaches the keyboard callback so that no work continues
     * after the view model is cleared.
     */
    override fun onCleared() {
        disposable.dispose()
        queryPublisherDisposable?.dispose()
        suggestionsDisposable?.dispose()
        keyBoardVisible.removeOnPropertyChangedCallback(keyboardCallback)
        super.onCleared()
    }


}
