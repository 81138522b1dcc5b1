/*
 * Restores in-progress thermometer cooks when the device boots or the app sends its creation
 * broadcast. It reads the active thermometers once, restores locally stored ETA parameters,
 * creates the thermometer API and, if Bluetooth is off, registers this same instance for adapter
 * state changes so the work resumes once Bluetooth turns on. After that first lookup it resets
 * repeater/probe connections and restores cook parameters for thermometers that report zero
 * temperatures. Once Bluetooth is on it registers SDK callbacks, starts the cooking service for
 * each active thermometer and asks for them to reconnect. The repositories and the restore
 * subscription are kept in fields, so they are shared across broadcasts delivered to a dynamically
 * registered instance.
 */
package com.ixlevex.android.dynamicthermometer

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.ThermometerDataRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.thermometer.BluetoothInteractor.isBluetoothEnabled
import com.ixlevex.android.data.feature.thermometer.mapper.ThermometerDataMapper
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.mapper.mapFoodTypeToStringRes
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.service.IxlevexThermometerServiceMessenger
import com.ixlevex.android.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Observable.just
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io
import java.util.concurrent.TimeUnit

/**
 * onReceive matches this same action through a string literal with the identical value, so both
 * must change together.
 */
const val APP_CREATED_BROADCAST = "com.ixlevex.android.APP_CREATED_BROADCAST"

class AppCreatedReceiver : BroadcastReceiver() {

    private val TAG = javaClass.simpleName

    /**
     * Resolved on first use, so a broadcast that matches no branch never touches the injector.
     */
    private val thermometerDataRepo: ThermometerDataRepo by lazy { DataInjector.repoProvider.thermometerDataRepo }

    /**
     * Assigned only in the boot/app-created branch of onReceive, which must run before
     * checkIfThermoSdkNeedsInitialization or resetThermometerConnection reads it.
     */
    private lateinit var cookOptionRepo: CookOptionRepository

    /**
     * Null until one of the methods below first provides it; after that the same instance is
     * reused for connection checks and callback registration.
     */
    private var thermometerRepo: ThermometerRepo? = null

    /**
     * Holds the restore subscription; while it is non-null and not disposed, restoreCookingService
     * does not start a second restore.
     */
    private var connectionDisposable: Disposable? = null
    private lateinit var thermometerConnectionInteractor: ThermometerConnectionInteractor

    override fun onReceive(context: Context, intent: Intent) {
        YLog.debug(TAG, "onReceive() called with: context = $context, intent = $intent action = ${intent.action}")

        when (intent.action) {
            BluetoothAdapter.ACTION_STATE_CHANGED -> {
                // With ERROR as the fallback, a missing extra never equals STATE_ON, so the
                // broadcast is ignored.
                val bluetoothAdapterState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.ERROR
                )

                // Any state other than STATE_ON leaves the receiver registered, so it keeps
                // waiting for the adapter to come on.
                if (bluetoothAdapterState == BluetoothAdapter.STATE_ON) {
                    // Bluetooth is on now, so stop listening for adapter state changes
                    context.applicationContext.unregisterReceiver(this)

                    registerPcpSdkCallbacksForActiveThermo(context)
                }
            }
            Intent.ACTION_BOOT_COMPLETED, "com.ixlevex.android.APP_CREATED_BROADCAST" -> {
                cookOptionRepo = TemporaryInject.provideCookOptionRepository(context.applicationContext)

                checkIfThermoSdkNeedsInitialization(context)
            }
        }
    }

    /**
     * firstElement takes one snapshot of the active thermometers, and an empty list completes
     * without calling onSuccess. doFinally starts resetThermometerConnection once the outer Maybe
     * ends, whether it succeeded, found nothing or failed. The inner chain is subscribed on its
     * own, so the reset can overlap with it.
     */
    private fun checkIfThermoSdkNeedsInitialization(context: Context) {
        thermometerDataRepo
            .loadActiveThermometersObservable()
            .firstElement()
            .filter { it.isNotEmpty() }
            .subscribeOn(io())
            .observeOn(io())
            .doFinally { resetThermometerConnection(context.applicationContext) }
            .subscribe(
                { activeThermometers ->
                    cookOptionRepo.restoreLocalCookOptionsAddedEtaParameters()
                        .andThen(Single.fromCallable {
                            // This callable runs on the main thread because of the inner
                            // subscribeOn, and only after the local ETA parameters are restored on
                            // io.
                            val bluetoothOn = if (!isBluetoothEnabled()) {
                                // Wait for Bluetooth to be switched on before registering the SDK callbacks
                                val filter = IntentFilter()
                                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
                                // The receiver registers itself, so the ACTION_STATE_CHANGED
                                // branch of onReceive runs on this object with its fields already
                                // set.
                                context.applicationContext.registerReceiver(this@AppCreatedReceiver, filter)
                                false
                            } else {
                                true
                            }
                            // The API is provided whether or not Bluetooth is on; only callback
                            // registration depends on the Bluetooth state.
                            TemporaryInject.providePcpThermometerApi(context.applicationContext)
                            bluetoothOn
                        }.subscribeOn(AndroidSchedulers.mainThread()))
                        .subscribeOn(io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { bluetoothOn ->
                            thermometerRepo = TemporaryInject.provideThermometerRepo(context.applicationContext)

                            // When Bluetooth was off, callback registration is left to
                            // registerPcpSdkCallbacksForActiveThermo once STATE_ON arrives.
                            if (bluetoothOn) {
                                registerPcpSdkCallbacks(context.applicationContext, activeThermometers)
                            }
                        }
                },
                { error ->
                    YLog.error(TAG, "checkIfThermoSdkNeedsInitialization error: ", error)
                },
                { YLog.debug(TAG, "checkIfThermoSdkNeedsInitialization onComplete") }
            )
    }


    /**
     * Reloads the active thermometers rather than reusing the earlier list, and does nothing if
     * that list is now empty.
     */
    private fun registerPcpSdkCallbacksForActiveThermo(context: Context) {
        thermometerDataRepo.loadActiveThermometersObservable()
            .firstElement()
            .filter { it.isNotEmpty() }
            .subscribeOn(io()).observeOn(io())
            .subscribe { cookingThermometers ->
                registerPcpSdkCallbacks(context.applicationContext, cookingThermometers)
            }
    }

    /**
     * Works on every stored thermometer, not only the active ones. Each one has its connection
     * reset if needed, and only those whose internal and target temperatures are both zero have
     * their parameters restored.
     */
    private fun resetThermometerConnection(context: Context) {
        YLog.debug(TAG, "resetThermometerConnection")

        thermometerDataRepo
            .loadThermometers()
            .flatMap { preparePcpThermometerApi(it, context) }
            .observeOn(AndroidSchedulers.mainThread())
            .flattenAsObservable { it }

            .flatMap { thermometer ->
                if (isResetThermometerConnectionNeeded(context, thermometer.repeaterId)) {
                    // The reset runs on io, and the thermometer is emitted only after it
                    // completes.
                    thermometerDataRepo
                        .resetRepeaterAndProbeConnectionForId(thermometer.repeaterId)
                        .andThen(just(thermometer))
                        .subscribeOn(io())
                } else {
                    // The repeater and probe are still connected, so the thermometer passes
                    // through without a reset.
                    just(thermometer)
                }
            }
            .filter {
                // Only thermometers without internal/target temperatures get their parameters restored
                it.computedInternalTemperature == 0 && it.computedTargetTemperature == 0
            }
            .flatMapCompletable {
                restoreThermometerParametersAfterDBUpdate(it)
            }
            .subscribeOn(io())
            .subscribe { YLog.debug(TAG, "resetThermometerConnection success") }
    }

    /**
     * Creates the API on the main thread only when there is at least one thermometer and Bluetooth
     * is enabled; otherwise the list passes through unchanged.
     */
    private fun preparePcpThermometerApi(
        thermometers: List<Thermometer>,
        applicationContext: Context
    ): Single<List<Thermometer>> {
        return if (thermometers.isNotEmpty() && isBluetoothEnabled()) {
            Single.fromCallable {

                TemporaryInject.providePcpThermometerApi(applicationContext)

                thermometers
            }.subscribeOn(AndroidSchedulers.mainThread())
        } else Single.just(thermometers)
    }

    /**
     * Returns true when Bluetooth is off, and true without checking when no repository exists yet,
     * creating one for later calls. Otherwise it returns true only when the repository reports the
     * repeater's probe as not connected.
     */
    private fun isResetThermometerConnectionNeeded(
        applicationContext: Context,
        repeaterId: String
    ): Boolean {
        return if (!isBluetoothEnabled()) {
            true
        } else {
            if (thermometerRepo != null) {
                !thermometerRepo!!.checkRepeaterProbeConnected(repeaterId)
            } else {
                thermometerRepo = TemporaryInject.provideThermometerRepo(applicationContext)
                true
            }
        }
    }

    /**
     * The zero-temperature check repeats the filter in resetThermometerConnection, so through that
     * caller the complete() branch is not reached.
     */
    private fun restoreThermometerParametersAfterDBUpdate(thermometer: Thermometer): Completable {
        YLog.debug(
            TAG,
            "computedInternalTemperature: ${thermometer.computedInternalTemperature} / computedTargetTemperature: ${thermometer.computedTargetTemperature}"
        )

        return if (thermometer.computedInternalTemperature == 0 && thermometer.computedTargetTemperature == 0) {
            // The three updates run concurrently; the merged Completable finishes when all finish
            // and fails on the first error.
            Completable.mergeArray(
                cookOptionRepo.loadEtaParameters(thermometer.cookOption, thermometer.cutType)
                    .flatMapCompletable { (default, override) ->
                        val etaDisplayDelay =
                            (if (override is Optional.Some<*>) {
                                (override.element as ETAParametersOverride).initialDisplayDelay
                            } else {
                                null
                            }) ?: default.initialDisplayDelay
                        // The override's initialDisplayDelay is used only when the override is
                        // present and that value is non-null. For example, an override with a null
                        // delay falls back to default.initialDisplayDelay.
                        thermometerDataRepo.updateETADisplayInitialDelay(thermometer.repeaterId, etaDisplayDelay)
                    },
                cookOptionRepo.loadCookOption(thermometer.cookOption)
                    .flatMapCompletable { cookOption ->
                        thermometerDataRepo.updateRestingDeltaF(
                            repeaterId = thermometer.repeaterId,
                            restingDeltaF = cookOption.restingDeltaF
                        )
                    },
                thermometerDataRepo.offsetInternalTargetTemperatures(
                    ThermometerDataMapper().domainToEntity(
                        thermometer
                    )
                )
            )
        } else Completable.complete()
    }

    /**
     * The first registration returns a count. Zero means no wait; any other value, for example 2,
     * waits 3 seconds on io and then registers a second time. After that, cooking is restored only
     * if Bluetooth is still on.
     */
    private fun registerPcpSdkCallbacks(applicationContext: Context, cookingThermometers: List<Thermometer>) {
        YLog.debug(TAG, "registerPcpSdkCallbacks")

        if (thermometerRepo == null) {
            thermometerRepo = TemporaryInject.provideThermometerRepo(applicationContext)
        }
        val delays = thermometerRepo!!.registerPcpSdkCallBack()
        val delay = if (delays == 0) 0L else 3L
        Completable.timer(delay, TimeUnit.SECONDS)
            .subscribeOn(io())
            .observeOn(io())
            .subscribe(
                {
                    if (delay != 0L) {
                        thermometerRepo!!.registerPcpSdkCallBack()
                    }

                    // Bluetooth is checked again after the timer, because it may have been
                    // switched off during the wait.
                    if (isBluetoothEnabled()) {
                        restoreCookingService(applicationContext, cookingThermometers)
                    }
                },
                { YLog.error(TAG, "registerPcpSdkCallbacks: ", it) }
            )
    }

    /**
     * For each thermometer it starts a disconnect timeout of 20, starts the cooking service and
     * then fills in a missing name. After all of them complete it requests reconnection for every
     * repeater ID with a timeout of 120. An error in any step skips the reconnection.
     */
    private fun restoreCookingService(applicationContext: Context, cookingThermometers: List<Thermometer>) {
        // Replaced on every call, even when the guard below skips the restore.
        thermometerConnectionInteractor = TemporaryInject.provideThermometerConnectionInteractor(applicationContext)

        if (null == connectionDisposable || connectionDisposable?.isDisposed == true) {
            connectionDisposable = Observable.fromIterable(cookingThermometers)
                .doOnNext { thermometer ->
                    thermometerDataRepo.startThermometerDisconnectTimeout(thermometer.repeaterId, 20)
                    // These side effects happen in doOnNext, so they run before the name update
                    // for that thermometer starts.
                    startCookingService(applicationContext, thermometer.repeaterId, thermometer.cookStage)
                }
                .flatMapCompletable { thermometer ->
                    updateThermometerNameIfNotSet(thermometer, applicationContext)
                }
                .subscribeOn(io())
                .observeOn(io())
                .subscribeBy(
                    onError = { YLog.error(TAG, "restoreCookingService() failed: ", it) },
                    onComplete = {
                        YLog.error(TAG, "restoreCookingService(): on completed ")
                        val timeout: Long = 120
                        thermometerConnectionInteractor.reconnectThermometers(
                            cookingThermometers.map { it.repeaterId }, timeout
                        )
                    }
                )
        }
    }

    /**
     * Only an empty name is filled: the food-type string becomes the name, then the
     * smart_thermometer string is saved as the default name, in that order.
     */
    private fun updateThermometerNameIfNotSet(thermometer: Thermometer, context: Context): Completable {
        return if (thermometer.thermometerName.isEmpty()) {
            val cookName = context.getString(mapFoodTypeToStringRes(thermometer.foodType))
            val defaultThermoName = context.getString(R.string.smart_thermometer)

            thermometerDataRepo
                .saveThermometerName(thermometer.repeaterId, cookName)
                .andThen(thermometerDataRepo.saveThermometerDefaultName(thermometer.repeaterId, defaultThermoName))
        } else Completable.complete()
    }

    private fun startCookingService(
        applicationContext: Context,
        repeaterId: String,
        cookStage: CookStage
    ) {
        // A thermometer in RESTING gets the rest-cook message; every other stage gets start-cook.
        if (cookStage == CookStage.RESTING) {
            IxlevexThermometerServiceMessenger.restCook(applicationContext, repeaterId)
        } else {
            IxlevexThermometerServiceMessenger.startCook(applicationContext, repeaterId)
        }
    }
}
