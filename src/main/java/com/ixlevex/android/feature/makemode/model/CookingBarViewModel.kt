/*
 * Drives a cooking status bar that shows either active make-it-mode recipes or the live state of
 * cooking thermometers. On each resume, init takes the make-mode path when the repository reports
 * an active instance, and otherwise subscribes to the list of active thermometers. One thermometer
 * is followed directly, while several are shown in turn every five seconds. Each thermometer
 * update rebuilds cookingBarItems and the title through setUpSingleThermometerCookingStatusBar,
 * which also arms a per-repeater disconnect timeout. Rx subscriptions go into one
 * CompositeDisposable, which hideCookingBar clears when cooking ends and onCleared disposes for
 * good. Taps reach the view as single-live events.
 */
package com.ixlevex.android.feature.makemode.model

import android.app.Application
import android.content.ComponentName
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import com.google.common.collect.Iterables
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.MakeItModeRepo
import com.ixlevex.android.data.ThermometerDataRepo
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState
import com.ixlevex.android.data.feature.recipe.mapper.JsonToRecipeMapper
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.feature.makemode.model.CookingBarUiItem.MakeModeItem
import com.ixlevex.android.feature.makemode.model.CookingBarUiItem.ThermoItem
import com.ixlevex.android.feature.recipeslist.mapper.RecipeToGuidedItem
import com.ixlevex.android.view.listener.OnItemSelectedListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Seconds passed to the repository's disconnect timeout before a disconnected thermometer is
 * reported in the bar.
 */
const val THERMOMETER_DISCONNECTED_UI_DELAY_SECONDS = 20L
/**
 * Seconds each thermometer stays on the bar before the round robin moves to the next one when
 * several are cooking.
 */
const val MULTI_UNIT_SWIPE_BETWEEN_DEVICES_TIME = 5L

class CookingBarViewModel(
    app: Application,
    val featureRepo: FeatureRepo,
    val makeItModeRepo: MakeItModeRepo,
    val thermoRepo: ThermometerDataRepo,
    val accountRepo: AccountRepo
) : AndroidViewModel(app),
    LifecycleObserver,
    OnItemSelectedListener<CookingBarUiItem> {

    val yLog: YLog = YLog.getLogger(this)

    /**
     * Resource id of the icon at the end of the bar; it stays 0 except in the overheating and
     * disconnected states.
     */
    private val drawableEnd = ObservableField<Int>(0)
    private val title = ObservableField<String>()
    val isCookingBarVisible = ObservableBoolean(false)
    val isBarExpanded = ObservableBoolean(false)
    /**
     * Set true when the shown thermometer changes so the view can animate the title; see
     * updateThermometerStatus.
     */
    var shouldAnimateTextChanges = ObservableBoolean(false)
    /**
     * Rebuilt on each update: make-mode items come from initMakeBar, and thermometer items belong
     * to whichever thermometer is currently shown.
     */
    val cookingBarItems = ObservableArrayList<CookingBarUiItem>()

    /**
     * Single-live events the view consumes to open the tapped item.
     */
    private val openMakeMode = SingleLiveEvent<MakeModeItem>()
    private val openThermo = SingleLiveEvent<ThermoItem>()

    // a state boolean to handle the logic of hiding the cooking bar
    var isThermometerActive = false

    // a disposables holder to manage thermometer status subscriptions
    private val disposables = CompositeDisposable()

    /**
     * Each stream's handle is kept so the next setup can dispose or remove the previous one: the
     * round-robin ticker, the currently cycled thermometer, the single-thermometer stream, the
     * active-list stream and the unit-preference stream.
     */
    private var periodicStatusSwitcherDisposable: Disposable? = null
    private var thermometerStatusDisposable: Disposable? = null
    private var singleThermometerDisposable: Disposable? = null
    private var activeThermometersDisposable: Disposable? = null
    private var measurementsDisposable: Disposable? = null

    /**
     * Refreshed from makeItModeRepo on every init; it decides which bar is built.
     */
    var isMakeItModeActive = MutableLiveData(false)

    // variables to control create/make mode and thermometers recipes logic
    var cookingRepeaterIds = mutableListOf<String>()
    /**
     * Make-mode items only make the bar visible while this is true; it is set through
     * setShouldShowMakeModeBar.
     */
    private var isShouldShowMakeModeBar = true

    // map to hold thermometer timeout disposables
    private val thermometerTimeoutDisposablesMap: MutableMap<String, Disposable> = mutableMapOf()
    /**
     * Repeater id last written to the title, used to tell whether the next title belongs to
     * another thermometer.
     */
    private var currentThermometerId = ""

    /**
     * Runs on every ON_RESUME of the observed lifecycle, so the bar is rebuilt from repository
     * state each time the screen comes back.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun init() {
        yLog.d("init()")

        isMakeItModeActive.value = makeItModeRepo.hasActiveMakeItMode()
        // && binds tighter than ||, so an active thermometer shows the bar even when make mode is
        // hidden. For example, make mode active, flag false and thermometer active gives visible.
        // The !! reads the value set on the line above.
        isCookingBarVisible.set(isMakeItModeActive.value!! && isShouldShowMakeModeBar || isThermometerActive)

        if (isMakeItModeActive.value!!) {
            initMakeBar()
        } else {
            initThermoBar()
        }
    }

    fun setShouldShowMakeModeBar(isShouldShowMakeModeBar: Boolean) {
        this.isShouldShowMakeModeBar = isShouldShowMakeModeBar
        // Recomputes visibility and rebuilds the bar at once instead of waiting for the next
        // resume.
        init()
    }

    private fun initMakeBar() {
        yLog.d("initMakeBar()")

        val guidedRecipesJson: Collection<MakeItModeRecipeState> = makeItModeRepo.getActiveInstances()
        val mapper = JsonToRecipeMapper()
        val guidedItemMapper = RecipeToGuidedItem(getApplication<Application>(), featureRepo = featureRepo)

        cookingBarItems.clear()

        // Each stored state's JSON is parsed to a recipe and mapped to a guided item, and the
        // state is kept alongside so the opener receives both.
        guidedRecipesJson
            .forEach { state ->
                cookingBarItems.add(
                    MakeModeItem(
                        guidedItemMapper.apply(mapper.apply(state.recipeJson)),
                        state
                    )
                )
            }

        // Several recipes show a counted link title; for example, three active instances format
        // make_it_mode_link with 3. A single recipe shows its own title, and that branch expects
        // an instance at index 0.
        if (cookingBarItems.size > 1) {
            title.set(getApplication<Application>().getString(R.string.make_it_mode_link, cookingBarItems.size))
        } else {
            val item = cookingBarItems[0] as MakeModeItem
            title.set(item.guidedItem.itemTitle)
        }
    }

    private fun initThermoBar() {
        yLog.d("initThermoBar()")

        // The first empty list ends the stream through takeWhile, and its completion hides the
        // bar. distinctUntilChanged compares only list sizes, so [A, B] followed by [A, C] is
        // dropped and only a change in count reaches handleThermometersCooking.
        val d = thermoRepo.loadActiveThermometersObservable()
            .takeWhile { it.isNotEmpty() }
            .distinctUntilChanged { activeThermometersPrevious, activeThermometersCurrent ->
                activeThermometersPrevious.size == activeThermometersCurrent.size
            }
            .map { activeThermometers ->
                activeThermometers.map { it.repeaterId }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { activeThermometers ->
                    handleThermometersCooking(activeThermometers)
                },
                { t -> yLog.e("thermometer green status bar error: $t") },
                { hideCookingBar() }
            )
        // Removing from the CompositeDisposable also disposes the old subscription, so a repeated
        // resume leaves only one active-list subscription.
        activeThermometersDisposable?.let { disposables.remove(it) }
        activeThermometersDisposable = d
        disposables.add(d)
    }

    private fun handleThermometersCooking(activeThermometers: List<String>) {
        // Animation is enabled up front for the multi-thermometer case; updateThermometerStatus
        // overwrites it on each title change.
        shouldAnimateTextChanges.set(activeThermometers.size > 1)
        cookingRepeaterIds = activeThermometers.toMutableList()
        // Must run after cookingRepeaterIds is replaced, since it keeps only the timeouts whose
        // repeater id is still in that list.
        cleanupOldCookingThermometersDisposables()

        // Stops the previous mode's streams so that a switch between single and multi mode never
        // leaves two sources writing the title.
        periodicStatusSwitcherDisposable?.dispose()
        singleThermometerDisposable?.dispose()
        thermometerStatusDisposable?.dispose()

        if (activeThermometers.size > 1) {
            iterateBetweenCookingThermometers()
        } else {
            // Follows the one active thermometer until it stops cooking, and that completion hides
            // the bar. Nameless updates are skipped, and updates that isThermometerUnchanged deems
            // equal are dropped.
            singleThermometerDisposable = thermoRepo.loadActiveThermometerObservable()
                .takeWhile { it.isActiveCooking }
                .filter {
                    it.thermometerName.isNotEmpty()
                }
                .distinctUntilChanged { t1, t2 -> isThermometerUnchanged(t1, t2) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { thermometers ->
                        setUpSingleThermometerCookingStatusBar(thermometers)
                    },
                    { t -> yLog.e("thermometer green status bar error: $t") },
                    {
                        hideCookingBar()
                    }
                ).also {
                    disposables.add(it)
                }
        }
    }

    private fun cleanupOldCookingThermometersDisposables() {
        // Keys are copied to a list first because entries are removed from the map during the
        // loop.
        thermometerTimeoutDisposablesMap.keys.toList().forEach {
            if (cookingRepeaterIds.contains(it).not()) {
                thermometerTimeoutDisposablesMap[it]?.dispose()
                thermometerTimeoutDisposablesMap.remove(it)
            }
        }
    }

    /**
     * Cycles through the ids without end. startWith(0L) shows the first thermometer at once, then
     * interval ticks every five seconds, so with ids [A, B] the bar shows A at 0 s, B at 5 s and A
     * again at 10 s.
     */
    private fun iterateBetweenCookingThermometers() {
        yLog.d("iterateBetweenCookingThermometers() called, with cookingRepeaterIds = $cookingRepeaterIds")

        // We use Guava Iterables.cycle(Iterable) to have a repetitive cyclic iterator over our cookingRepeaterIds
        // It acts as a simple round robin
        val repeaterIdsRoundRobin = Iterables.cycle(cookingRepeaterIds).iterator()
        // iterate every 5 seconds between cooking thermometers
        periodicStatusSwitcherDisposable = Observable.interval(MULTI_UNIT_SWIPE_BETWEEN_DEVICES_TIME, TimeUnit.SECONDS).startWith(0L)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Each tick advances the round robin and swaps the observed thermometer.
                observeNextThermometer(repeaterIdsRoundRobin)
            }, { t -> yLog.w("iterateBetweenCookingThermometers error: $t") }
            ).also {
                // Added to disposables so that hideCookingBar and onCleared stop the ticker too.
                disposables.add(it)
            }
    }

    /**
     * The previous stream is disposed first, so only the thermometer just taken from the iterator
     * writes to the bar. debounce waits for 500 ms without a new value, so the first update
     * appears about half a second after each switch and bursts collapse to their last value. When
     * the thermometer stops cooking, takeWhile completes the stream without hiding the bar, and
     * the ticker keeps cycling.
     */
    private fun observeNextThermometer(sourceIterator: Iterator<String>) {
        thermometerStatusDisposable?.dispose()
        thermometerStatusDisposable = thermoRepo
            .loadThermometerObservable(sourceIterator.next())
            .takeWhile { it.isActiveCooking }
            .filter { it.thermometerName.isNotEmpty() }
            .debounce(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                setUpSingleThermometerCookingStatusBar(it)
            }, {
                yLog.w("observeNextThermometer error: ", it)
            }).also {
                disposables.add(it)
            }
    }

    /**
     * Order matters here. Items are cleared, then the disconnect timeout is armed, then the
     * disconnect check may return early with the disconnected item. Only after that is the stage
     * item added and the title and icon updated.
     */
    private fun setUpSingleThermometerCookingStatusBar(thermometer: Thermometer) {
        cookingBarItems.clear()
        // Drops the previous unit-preference subscription before a cooking message may create a
        // new one.
        measurementsDisposable?.let { disposables.remove(it) }

        var resId = 0
        var currentMessage = ""
        isCookingBarVisible.set(true)

        // Only one timeout subscription exists per repeater id, and it is recreated only once
        // disposed. Its lambda keeps the thermometer from the call that created it, so the
        // disconnected message uses that object's name. It reports a disconnect only while exactly
        // one thermometer is cooking.
        if (thermometerTimeoutDisposablesMap[thermometer.repeaterId] == null ||
            thermometerTimeoutDisposablesMap[thermometer.repeaterId]?.isDisposed == true
        ) {
            thermometerTimeoutDisposablesMap[thermometer.repeaterId] =
                thermoRepo.subscribeThermometerDisconnectTimeoutStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        when (it) {
                            true -> {
                                if (cookingRepeaterIds.count() == 1) {
                                    setThermometerStatusDisconnected(thermometer)
                                }
                            }
                            else -> {
                                // Do nothing
                            }
                        }
                    }
        }

        // Check to see if we need to report disconnected
        if (!thermometer.probeConnected || !thermometer.repeaterConnected) {
            // restart disconnect timeout
            val isTimeoutStarted = thermoRepo.startThermometerDisconnectTimeout(thermometer.repeaterId, THERMOMETER_DISCONNECTED_UI_DELAY_SECONDS)
            // If the timeout could not be restarted and is already disposed, the 20-second delay
            // has passed, so the disconnected state is shown instead of the stage message.
            if (!isTimeoutStarted && thermoRepo.isThermometerDisconnectTimeoutDisposed(thermometer.repeaterId)) {
                setThermometerStatusDisconnected(thermometer)
                // Return early, as the timeout has already passed
                return
            }
        } else if (thermometer.probeConnected && thermometer.repeaterConnected) {
            // Both links are up again, so any pending disconnect timeout for this repeater is
            // cancelled.
            thermoRepo.clearThermometerDisconnectTimeout(thermometer.repeaterId)
        }

        // Only COOKING, RESTING and POST_RESTING add an item. Any other stage leaves the list
        // empty and passes an empty title to updateThermometerStatus.
        if (thermometer.cookStage == CookStage.COOKING) {
            currentMessage = getThermometerCookingStatusMessage(thermometer)

            if (thermometer.cookingStatus == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD) {
                // Overheating is the only case that sets an icon here; otherwise resId 0 is
                // written at the end.
                resId = R.drawable.ic_device_disconnected
            }

            cookingBarItems.add(
                ThermoItem(
                    ComponentName(
                        "com.ixlevex.android",
                        "com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity"
                    ),
                    thermometer.repeaterId
                )
            )
        } else if (thermometer.cookStage == CookStage.RESTING) {
            currentMessage = getThermometerRestingStatusMessage(thermometer)
            cookingBarItems.add(
                ThermoItem(
                    ComponentName(
                        "com.ixlevex.android",
                        "com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity"
                    ),
                    thermometer.repeaterId
                )
            )
        } else if (thermometer.cookStage == CookStage.POST_RESTING) {
            currentMessage = getApplication<Application>().getString(
                R.string.finished_cooking,
                thermometer.thermometerName
            )
            cookingBarItems.add(
                ThermoItem(
                    ComponentName(
                        "com.ixlevex.android",
                        "com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity"
                    ),
                    thermometer.repeaterId
                )
            )
        }

        updateThermometerStatus(currentMessage, thermometer.repeaterId)
        drawableEnd.set(resId)
    }

    private fun setThermometerStatusDisconnected(thermometer: Thermometer) {
        val disconnectedMessage = getApplication<Application>().getString(
            R.string.in_app_notification_thermometer_disconnected_formatter,
            thermometer.thermometerName
        )

        updateThermometerStatus(disconnectedMessage, thermometer.repeaterId)
        drawableEnd.set(R.drawable.ic_device_disconnected)

        val thermoItem = ThermoItem(
            ComponentName(
                "com.ixlevex.android",
                "com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity"
            ),
            thermometer.repeaterId
        )

        // Replaces the item for the same repeater id if one exists, so a thermometer never appears
        // twice; otherwise the item is appended.
        val exitingItemIndex = cookingBarItems.indexOfFirst { it is ThermoItem && it.repeaterId == thermometer.repeaterId }
        if (exitingItemIndex > -1) {
            cookingBarItems[exitingItemIndex] = thermoItem
        } else {
            cookingBarItems.add(thermoItem)
        }
    }

    private fun getThermometerRestingStatusMessage(thermometer: Thermometer): String {
        val resting: String

        // remainingRestTime is treated as seconds: 125 gives 2 minutes and 5 seconds, formatted as
        // 02:05. Zero or less falls through to the finished message.
        if (thermometer.remainingRestTime > 0) {

            val minutes = thermometer.remainingRestTime / 60
            val seconds = thermometer.remainingRestTime % 60
            val timerTxt = String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)

            resting = getApplication<Application>().getString(
                R.string.resting_timer,
                thermometer.thermometerName,
                timerTxt
            )
        } else {
            resting = getApplication<Application>().getString(
                R.string.finished_cooking,
                thermometer.thermometerName
            )
        }
        return resting
    }

    private fun getThermometerCookingStatusMessage(thermometer: Thermometer): String {
        // Done and over-cooking share the remove-from-heat message. The else branch covers every
        // other status, including UNKNOWN, too slow and too fast.
        return when (thermometer.cookingStatus) {
            CookingEventType.COOKING_DONE, CookingEventType.OVER_COOKING -> {
                getApplication<Application>().getString(
                    R.string.in_app_notification_thermometer_remove_from_heat_formatter,
                    thermometer.thermometerName
                )
            }
            CookingEventType.ALMOST_DONE -> {
                getApplication<Application>().getString(
                    R.string.in_app_notification_thermometer_almost_done_formatter,
                    thermometer.thermometerName
                )
            }
            CookingEventType.FLIP_MEAT -> {
                getApplication<Application>().getString(
                    R.string.in_app_notification_thermometer_flip_food_formatter,
                    thermometer.thermometerName
                )
            }
            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
                getApplication<Application>().getString(
                    R.string.in_app_notification_thermometer_overheating_formatter,
                    thermometer.thermometerName
                )
            }
            else -> {
                val message: String
                // The computed internal temperature is taken as Fahrenheit, and the Temperature
                // object supplies either unit for the message.
                val temperature = Temperature(thermometer.computedInternalTemperature.toFloat(), TemperatureUnit.FAHRENHEIT)

                // update the message once the measurements are changed
                measurementsDisposable = accountRepo.observableMeasurementsImperial
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        // Re-renders the title whenever the unit preference emits, but only for
                        // the statuses that show a temperature. It uses the temperature captured
                        // when this message was built.
                        if (listOf(
                                CookingEventType.UNKNOWN,
                                CookingEventType.COOKING_TOO_SLOW,
                                CookingEventType.COOKING_TOO_FAST
                            ).contains(thermometer.cookingStatus)
                        ) {
                            val cookingMessage = getApplication<Application>().getString(
                                R.string.in_app_notification_thermometer_in_use_formatter,
                                thermometer.thermometerName, if (it) temperature.fahrenheit else temperature.celsius
                            )
                            updateThermometerStatus(cookingMessage, thermometer.repeaterId)
                        }
                    }.also { disposables.add(it) }

                // The returned message uses the current preference right away, so the title is
                // correct before the preference stream emits.
                message = getApplication<Application>().getString(
                    R.string.in_app_notification_thermometer_in_use_formatter,
                    thermometer.thermometerName,
                    if (accountRepo.areMeasurementsImperial()) temperature.fahrenheit else temperature.celsius
                )
                message
            }
        }
    }

    /**
     * Called when the active-list or single-thermometer stream completes. clear disposes every
     * subscription but leaves the composite usable for the next init, unlike dispose in onCleared.
     * The timeout subscriptions sit outside the composite, so they are disposed separately.
     */
    fun hideCookingBar() {
        cookingRepeaterIds.clear()
        isThermometerActive = false

        isBarExpanded.set(false)
        isCookingBarVisible.set(false)
        disposables.clear()
        thermometerTimeoutDisposablesMap.values.forEach { it.dispose() }
        thermometerTimeoutDisposablesMap.clear()
    }

    /**
     * Comparator for distinctUntilChanged, where true suppresses t2. A change in either connection
     * flag or in the name always lets t2 through. While cooking, an overheating t1 lets anything
     * through except continued overheating. A status with precedence 0 or below passes only when
     * the temperature changes. Otherwise t2 passes only if its precedence is higher than t1's, so
     * a same-or-lower status with a new temperature is dropped. Outside COOKING, only a change in
     * remaining rest time passes.
     */
    private fun isThermometerUnchanged(
        t1: Thermometer,
        t2: Thermometer
    ): Boolean {
        val connectionsMatch = t1.repeaterConnected == t2.repeaterConnected && t1.probeConnected == t2.probeConnected
        val namesMatch = t1.thermometerName == t2.thermometerName
        return if (t2.cookStage == CookStage.COOKING) {
            val wasOverDamageThreshold = t1.cookingStatus == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD
            val hasNoPrecedence = t2.cookingStatus.precedence <= 0
            val precedenceNotRaised = t2.cookingStatus.precedence <= t1.cookingStatus.precedence

            if (wasOverDamageThreshold) {
                t2.cookingStatus == CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD && connectionsMatch && namesMatch
            } else if (hasNoPrecedence) {
                t2.computedInternalTemperature == t1.computedInternalTemperature && connectionsMatch && namesMatch
            } else {
                precedenceNotRaised && connectionsMatch && namesMatch
            }
        } else {
            t2.remainingRestTime == t1.remainingRestTime && connectionsMatch && namesMatch
        }
    }

    // functionality for make-it-mode bar toggling
    fun onCookingBarSelected() {
        // Several make-mode items expand or collapse the list, while a single item or a
        // thermometer item opens directly. The else branch reads index 0, so it expects a
        // non-empty list.
        if (cookingBarItems.size > 1 && cookingBarItems[0] is MakeModeItem) {
            isBarExpanded.set(!isBarExpanded.get())
        } else {
            val item = cookingBarItems[0]

            openItem(item)
        }
    }

    /**
     * Null while the bar is hidden, even if a title is still stored.
     */
    fun getCurrentRecipeTitle() = if (isCookingBarVisible.get()) title.get() else null

    override fun onItemSelected(itemSelected: CookingBarUiItem) {
        openItem(itemSelected)
    }

    /**
     * The when covers both subclasses of the sealed class, so every item fires exactly one of the
     * two events.
     */
    private fun openItem(item: CookingBarUiItem) {
        when (item) {
            is MakeModeItem -> {
                openMakeMode.value = item
            }
            is ThermoItem -> {
                openThermo.value = item
            }
        }
    }

    private fun updateThermometerStatus(
        newTitle: String,
        repeaterId: String
    ) {
        // True when the title now belongs to a different thermometer, such as the round robin
        // moving from A to B; repeated updates for A set it false.
        shouldAnimateTextChanges.set(currentThermometerId != repeaterId)
        currentThermometerId = repeaterId
        if (title.get() != newTitle) { // set new title only if previous one is different
            title.set(newTitle)
        }
    }

    // region Getters
    fun getDrawableEnd(): ObservableField<Int> {
        return drawableEnd
    }

    fun getTitle(): ObservableField<String> {
        return title
    }

    fun getOpenMakeMode(): SingleLiveEvent<MakeModeItem> {
        return openMakeMode
    }

    fun getOpenThermo(): SingleLiveEvent<ThermoItem> {
        return openThermo
    }

    /**
     * Exposes the shared composite to callers; anything they add is cleared by hideCookingBar and
     * disposed in onCleared.
     */
    fun getDisposables(): CompositeDisposable {
        return disposables
    }
    // endRegion

    override fun onCleared() {
        super.onCleared()
        // dispose is final, and anything added to the composite afterwards is disposed at once.
        // The timeouts sit outside the composite and need their own disposal.
        disposables.dispose()
        thermometerTimeoutDisposablesMap.values.forEach { it.dispose() }
        thermometerTimeoutDisposablesMap.clear()
    }
}
