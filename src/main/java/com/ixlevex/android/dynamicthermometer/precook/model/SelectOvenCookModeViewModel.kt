/*
 * Loads the oven's cook modes, with a recommendation from the thermometer's food and cut, into
 * cookModes, and drives OvenCookModeState from user clicks and repository results. Every edit
 * copies selectedCookMode and pushes it back into the list through updateCookModeList.
 * currentCookingMode holds what the oven is running, read on resume, and comparing it with the
 * selection moves the state between OvenInUse and Update. Start and cancel run as Rx streams whose
 * results set state and fire one-shot navigation or dialog events. Every subscription except
 * analytics is kept in disposables and cleared in onCleared.
 */
package com.ixlevex.android.dynamicthermometer.precook.model

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.data.feature.thermometer.model.UserCookSelection
import com.ixlevex.android.data.reactive.NonNullLiveData
import com.ixlevex.android.data.reactive.SingleLiveEvent
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.listener.OnOvenCookModeClickListener
import com.ixlevex.android.dynamicthermometer.mapper.toOvenConfigurationData
import com.ixlevex.android.dynamicthermometer.precook.state.OvenCookModeState
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class SelectOvenCookModeViewModel(
    application: Application,
    private val geblRepository: GeblRepository,
    private val thermometerRepo: ThermometerRepo,
    val ovenPrecookData: OvenPrecookData
) : AndroidViewModel(application), OnOvenCookModeClickListener, LifecycleObserver {

    /**
     * Set by a click, by the recommended preselection or by onResume; the continue, start,
     * collapse, turn-off and temperature paths read it, so one of those must have run first.
     */
    private lateinit var selectedCookMode: OvenCookModeUiModel
    /**
     * Stays null until updateSelectedCookMode matches the oven's mode, and while null
     * toggleUpdateState does nothing.
     */
    private var currentCookingMode: OvenCookModeUiModel? = null

    val navigateToInsertProbe = SingleLiveEvent<Void>()
    val navigateToSelectCookFood = SingleLiveEvent<Void>()
    val navigateUp = SingleLiveEvent<Void>()
    val promptRemoteEnableAlert = SingleLiveEvent<Void>()
    val promptCheckInternetAndPowerAlert = SingleLiveEvent<Void>()
    val promptUpdateOvenDialog = SingleLiveEvent<OvenConfigurationData>()
    val promptCancelOvenDialog = SingleLiveEvent<Void>()
    /**
     * Starts empty, so updateCookModeList and the resume lookup find nothing until loadCookModes
     * succeeds.
     */
    val cookModes = NonNullLiveData(emptyList<OvenCookModeUiModel>())
    val state = NonNullLiveData<OvenCookModeState>(OvenCookModeState.Idle)

    private val disposables = CompositeDisposable()

    init {
        // Cook modes start loading as soon as the view model is built.
        loadCookModes()
    }

    /**
     * Runs only if this object is registered as an observer of a lifecycle, and then re-reads the
     * oven on every resume.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        updateSelectedCookMode()
    }

    fun onTryAgainClicked() {
        // Each retry first restores the state the action expects to start from, then repeats the
        // action; any other state is only logged.
        when (state.value) {
            is OvenCookModeState.CancelOvenFailed -> {
                state.value = OvenCookModeState.OvenInUse()
                onCancelOvenClicked()
            }
            is OvenCookModeState.StartOvenFailed -> {
                state.value = OvenCookModeState.CookModeSelected()
                onStartOvenClicked()
            }
            else -> {
                YLog.debug(TAG, "Wrong state")
            }
        }
    }

    fun onContinueClicked() {
        // In Update the user has changed a running configuration, so a confirmation dialog is
        // shown instead of going to the probe.
        if (state.value is OvenCookModeState.Update) {
            promptUpdateOvenDialog.value = selectedCookMode.toOvenConfigurationData(ovenPrecookData)
        } else {
            navigateToInsertProbe.call()
        }
    }

    fun onStartOvenClicked() {
        // Checked in order: an offline oven gets the connection alert even if remote is also
        // disabled, and the start only runs when both checks pass.
        if (!isOvenOnline()) {
            promptCheckInternetAndPowerAlert.call()
        } else if (!isRemoteEnabled()) {
            promptRemoteEnableAlert.call()
        } else {
            observeStartOven()
        }
    }

    fun onCancelOvenClicked() {
        // observeOn comes before the completion and error callbacks, so they set state on the main
        // thread; on error the card collapses, on success the modes reload and the recommendation
        // is selected again.
        geblRepository.stopOven(ovenPrecookData.thingId)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                state.value = OvenCookModeState.CancelInProgress()
            }
            .doOnComplete {
                state.value = OvenCookModeState.OvenCanceled
            }
            .doOnError {
                state.value = OvenCookModeState.CancelOvenFailed()
            }
            .subscribeBy(
                onError = { collapseSelectedCookMode() },
                onComplete = { loadCookModes() }
            ).also {
                disposables.add(it)
            }
    }

    private fun isOvenOnline() = geblRepository.isOvenOnline(ovenPrecookData.thingId)

    private fun isRemoteEnabled() = geblRepository.isRemoteEnabled(ovenPrecookData.thingId)

    private fun observeStartOven() {
        val data = selectedCookMode.toOvenConfigurationData(ovenPrecookData)
        // An oven that is free is started and the chain yields false; an oven already in use is
        // not started and yields true, which leads to the update prompt.
        geblRepository.isOvenInUse(data.thingId)
            .flatMap { isInUse ->
                if (!isInUse) {
                    geblRepository.startOven(data)
                        .doOnSubscribe {
                            // These callbacks run before observeOn, so state is set with
                            // postValue.
                            state.postValue(OvenCookModeState.StartInProgress())
                        }
                        .doOnComplete {
                            trackThermometerCookOvenModeSelect(data)
                            state.postValue(OvenCookModeState.OvenInUse())
                        }
                        .doOnError {
                            // A start failure is also passed on to onError, where it is
                            // logged. StartOvenFailed is what offers the retry.
                            state.postValue(OvenCookModeState.StartOvenFailed())
                        }
                        .toSingleDefault(isInUse)
                } else {
                    Single.just(isInUse)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    YLog.error(TAG, it.stackTraceToString())
                    state.value = OvenCookModeState.StartOvenFailed()
                },
                onSuccess = { showUpdatePrompt ->
                    if (showUpdatePrompt) {
                        promptUpdateOvenDialog.value = data
                    } else {
                        navigateToInsertProbe.call()
                    }
                }
            ).also {
                disposables.add(it)
            }
    }


    private fun updateSelectedCookMode() {
        // firstOrError takes only the current snapshot, and an empty stream ends in an error.
        geblRepository.getThermometerOvenObservable(ovenPrecookData.repeaterId)
            .firstOrError()
            .map { oven ->
                val mode = cookModes.value.find { it.cookMode.modeName == oven.cookModeType }
                if (mode != null) {
                    mode.copy(
                        temperature = oven.temperature,
                        isTurnOffOvenChecked = oven.turnOff
                    )
                } else {
                    throw Exception()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                YLog.error(TAG, "Failed to update selected cook mode", it)
            }.doOnSuccess {
                // Success means the oven is running a known mode, so the state becomes OvenInUse
                // before the selection is replaced.
                state.value = OvenCookModeState.OvenInUse()
            }
            .subscribeBy { mode ->
                updateCookModeModel(mode)
            }.also {
                disposables.add(it)
            }
    }

    private fun collapseSelectedCookMode() {
        // Keeps the selection but closes its card.
        selectedCookMode = selectedCookMode.copy(isExpanded = false)
        updateCookModeList()
    }

    override fun onCookModeClicked(ovenCookMode: OvenCookModeUiModel) {
        // Clicks are ignored while any progress indicator is shown.
        if (state.value.isProgressVisible == View.VISIBLE) return
        updateCookModeSelection(ovenCookMode)
        // Only Idle and OvenCanceled advance to CookModeSelected; other states keep their value
        // after the selection changes.
        if (state.value is OvenCookModeState.Idle || state.value is OvenCookModeState.OvenCanceled) {
            state.value = OvenCookModeState.CookModeSelected()
        }
    }

    override fun onTemperatureRightArrowClicked(ovenCookMode: OvenCookModeUiModel) {
        // Bounds come from the clicked model, but the change is applied to selectedCookMode; with
        // temperature 350 and maxTemperature 350, 351 exceeds it and nothing changes.
        val newTemperature = ovenCookMode.temperature + 1
        if (newTemperature > ovenCookMode.maxTemperature) return

        updateTemperature(newTemperature)
    }

    override fun onTemperatureLeftArrowClicked(ovenCookMode: OvenCookModeUiModel) {
        val newTemperature = ovenCookMode.temperature - 1
        if (newTemperature < ovenCookMode.minTemperature) return

        updateTemperature(newTemperature)
    }

    override fun onTurnOffOvenClicked(ovenCookMode: OvenCookModeUiModel) {
        // The ovenCookMode argument is not used; the flag of the current selection is flipped.
        selectedCookMode = selectedCookMode.copy(
            isTurnOffOvenChecked = !selectedCookMode.isTurnOffOvenChecked
        )
        updateCookModeList()
        toggleUpdateState()
    }

    override fun onTemperatureChange(temperature: Int) {
        YLog.debug(TAG, "onTemperatureChanged: $temperature")
        // The slider value goes through without a range check here.
        updateTemperature(temperature)
    }

    private fun toggleUpdateState() {
        currentCookingMode?.let {
            // Matching the running configuration returns Update to OvenInUse; any difference moves
            // OvenInUse to Update.
            if (isCurrentModeEqualTo(selectedCookMode)) switchToOvenInUseState() else switchToUpdateState()
        }
    }

    /**
     * Only temperature, turn-off flag and cook mode are compared, so expansion and arrow flags
     * never trigger Update; !! holds because the only caller is inside the null check.
     */
    private fun isCurrentModeEqualTo(ovenCookMode: OvenCookModeUiModel) =
        currentCookingMode!!.temperature == ovenCookMode.temperature &&
                currentCookingMode!!.isTurnOffOvenChecked == ovenCookMode.isTurnOffOvenChecked &&
                currentCookingMode!!.cookMode == ovenCookMode.cookMode


    private fun switchToUpdateState() {
        if (state.value is OvenCookModeState.OvenInUse) {
            state.value = OvenCookModeState.Update()
        }
    }

    private fun switchToOvenInUseState() {
        if (state.value is OvenCookModeState.Update) {
            state.value = OvenCookModeState.OvenInUse()
        }
    }

    private fun updateCookModeSelection(ovenCookMode: OvenCookModeUiModel) {
        val isTemperatureDecreaseEnabled = ovenCookMode.temperature > ovenCookMode.minTemperature
        // A click toggles the card, so clicking the selected mode again collapses it.
        val isExpanded = !ovenCookMode.isExpanded
        selectedCookMode = ovenCookMode.copy(
            isSelected = true,
            isExpanded = isExpanded,
            rightArrowVisible = ovenCookMode.temperature < ovenCookMode.maxTemperature,
            leftArrowVisible = isTemperatureDecreaseEnabled
        )
        updateCookModeList()
        toggleUpdateState()
    }

    private fun updateTemperature(newTemperature: Int) {
        // With minTemperature 170, 171 keeps the left arrow and 170 hides it.
        val isTemperatureDecreaseEnabled = newTemperature > selectedCookMode.minTemperature
        val isTemperatureIncreaseEnabled = newTemperature < selectedCookMode.maxTemperature
        selectedCookMode = selectedCookMode.copy(
            rightArrowVisible = isTemperatureIncreaseEnabled,
            leftArrowVisible = isTemperatureDecreaseEnabled,
            temperature = newTemperature
        )
        updateCookModeList()
        // The forced switch moves OvenInUse to Update, and toggleUpdateState moves it back when
        // the new value equals the running one; without a running mode the Update stays.
        switchToUpdateState()
        toggleUpdateState()
    }

    private fun updateCookModeModel(ovenCookMode: OvenCookModeUiModel) {
        val isTemperatureDecreaseEnabled = ovenCookMode.temperature > ovenCookMode.minTemperature
        // Always expanded and selected, whatever the incoming flags.
        selectedCookMode = ovenCookMode.copy(
            isSelected = true,
            isExpanded = true,
            rightArrowVisible = ovenCookMode.temperature < ovenCookMode.maxTemperature,
            leftArrowVisible = isTemperatureDecreaseEnabled,
            temperature = ovenCookMode.temperature,
            isTurnOffOvenChecked = ovenCookMode.isTurnOffOvenChecked
        )
        // Recorded as the running configuration that later edits are compared against.
        currentCookingMode = selectedCookMode
        updateCookModeList()
    }

    private fun loadCookModes() {
        getUserCookSelection()
            .flatMap {
                geblRepository.getCookModesWithRecommendation(ovenPrecookData.thingId, it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { modes, error ->
                if (error != null) {
                    YLog.warning(TAG, "Failed to get recommendation: $error")
                    return@subscribe
                }
                cookModes.value = modes
                // After a cancel the state is OvenCanceled, so this preselection moves it to
                // CookModeSelected.
                selectRecommendedCook(modes)
            }.also {
                disposables.add(it)
            }
    }

    private fun selectRecommendedCook(modes: List<OvenCookModeUiModel>) {
        // Only the first recommended mode is used, and because it goes through onCookModeClicked
        // it is skipped while progress is visible and its expansion is toggled.
        val preselected = modes.firstOrNull { it.isRecommendedVisible() }
        if (preselected != null) onCookModeClicked(preselected)
    }

    private fun getUserCookSelection(): Single<UserCookSelection> {
        return thermometerRepo.loadThermometer(ovenPrecookData.repeaterId)
            .map {
                UserCookSelection(
                    it.foodType.nameDto,
                    it.cutType,
                    WHIRLPOOL_SMART_OVEN
                )
            }
            .onErrorReturn { UserCookSelection.empty() }
    }

    private fun updateCookModeList() {
        val modes = cookModes.value.map {
            // Entries are matched by cookMode equality; every other entry loses selection and
            // expansion.
            if (it.cookMode == selectedCookMode.cookMode) {
                selectedCookMode
            } else {
                it.copy(isSelected = false, isExpanded = false)
            }
        }
        // Sets value directly, so every caller must be on the main thread.
        cookModes.value = modes
    }


    private fun trackThermometerCookOvenModeSelect(ovenConfigurationData: OvenConfigurationData) {
        // Errors are dropped and the subscription is not kept, so analytics never changes the
        // start flow.
        thermometerRepo.loadThermometer(ovenPrecookData.repeaterId)
            .doOnSuccess {
                val unit = geblRepository.getUnit(ovenPrecookData.thingId)
                ThermometerAnalytics.trackThermometerCookOvenModeSelect(
                    thermometer = it,
                    ovenConfigurationData = ovenConfigurationData,
                    ovenName = unit?.name
                )
            }
            .ignoreElement()
            .onErrorComplete()
            .subscribe()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every tracked request so none of them set state after the view model is gone.
        disposables.clear()
    }

    fun onCloseClicked() {
        // Ignored while a start is in progress; when the oven runs with this thermometer a cancel
        // prompt is shown instead of leaving, and on error the screen stays.
        if (state.value !is OvenCookModeState.StartInProgress) {
            geblRepository.isOvenInUseWithCurrentThermometer(ovenPrecookData.thingId, ovenPrecookData.repeaterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isInUse ->
                        if (isInUse) promptCancelOvenDialog.call() else navigateToSelectCookFood.call()
                    },
                    { error -> YLog.debug(TAG, "Failed to close select oven mode: ", error) }
                ).also {
                    disposables.add(it)
                }
        }
    }

    fun onBackPressed() {
        // Same checks as onCloseClicked, but with no active cook the screen navigates up rather
        // than to food selection.
        if (state.value !is OvenCookModeState.StartInProgress) {
            geblRepository.isOvenInUseWithCurrentThermometer(ovenPrecookData.thingId, ovenPrecookData.repeaterId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { isInUse ->
                        if (isInUse) promptCancelOvenDialog.call() else navigateUp.call()
                    },
                    { error -> YLog.debug(TAG, "Failed to close select oven mode: ", error) }
                ).also {
                    disposables.add(it)
                }
        }
    }

    companion object {
        /**
         * Sent as the oven type in every UserCookSelection built from the thermometer.
         */
        private const val WHIRLPOOL_SMART_OVEN = "Whirlpool Smart Oven"

        internal const val TAG = "SelectOvenCookModeViewModel"
    }
}
