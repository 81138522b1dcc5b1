/*
 * Runs cooking sessions in the background. Each ACTION_COOKING intent registers a repeater ID,
 * creates its per-repeater state in cookingServiceThermometerDataMap and, unless the session
 * store's isDumberCookingScreen flag is set, starts Rx subscriptions that watch cook events,
 * ambient and internal temperature, ETA, connection status and the linked oven. Those
 * subscriptions write derived values through ThermometerRepo, raise alert notifications and
 * sounds, and run timers that stop the cook or the oven when low ambient temperature, a finished
 * cook or a lost connection lasts too long. Later intents (resting, ready to eat, finish, stop
 * alerts) act on one repeater's state; finishing removes it, and the service stops itself once no
 * repeater is left. Most subscriptions sit in the shared disposables composite, which onDestroy
 * clears, while the foreground notification rotates through the active repeaters.
 */
package com.ixlevex.android.dynamicthermometer.service

import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.common.collect.Iterables
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.ETAParametersOverride
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.TemporaryInject
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity
import com.ixlevex.android.dynamicthermometer.cooking.model.CookingServiceThermometerData
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoETA
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionInProgress
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatusUnknown
import com.ixlevex.android.dynamicthermometer.data.local.model.CookEventData
import com.ixlevex.android.dynamicthermometer.data.local.model.CookingServiceNotificationUIModel
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.TemperatureData
import com.ixlevex.android.dynamicthermometer.data.mapper.CookingEventNotificationMapper
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepo
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.usecase.MonitorCookEventUseCase
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.dynamicthermometer.usecase.oven.MonitorThermometerOvenUseCase
import com.ixlevex.android.dynamicthermometer.usecase.sountalerts.SoundAlertUseCase
import com.ixlevex.android.feature.bottomnav.BottomNavActivity
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertType
import com.ixlevex.android.util.Optional
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.ixlevex.android.R as baseAppR

/**
 * Service notification ID.
 */
const val THERMOMETER_SERVICE_NOTIFICATION_ID = 22921

/**
 * Notification ID for alerting the cook.
 */
const val THERMOMETER_COOKING_ALERT_NOTIFICATION_ID = 22922

/**
 * Timeout in minutes for the service to shut itself down.
 */
const val SERVICE_SHUTDOWN_TIMEOUT_MINUTES = 30L // timeout in minutes

/**
 * Cook timeout in minutes.
 */
const val COOK_TIMEOUT_MINUTES = 15L

/**
 * Ambient temperature threshold in degrees Fahrenheit.
 */
const val THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F = 90

/*
The client is responsible for observing repeater/probe data flows and handling them.
It's running in foreground as long as there is active cooking session!!!
*/
class IxlevexThermometerService : Service(), LifecycleObserver {

    /**
     * onStartCommand matches these action strings. The messenger object sends the five non-screen
     * actions as literals, so a value changed here must also change there or that action is
     * silently ignored.
     */
    companion object {
        /**
         * Internal so the separate error-logger objects in this package log under the same tag.
         */
        internal val logger = YLog("IxlevexThermometerService")
        const val ACTION_COOKING = "action_cooking"
        const val ACTION_RESTING = "action_resting"
        const val ACTION_READY_TO_EAT = "action_ready_to_eat"
        const val ACTION_FINISH = "action_finish"
        const val ACTION_COOKING_SCREEN_FOREGROUND = "action_cooking_screen_foreground"
        const val ACTION_COOKING_SCREEN_BACKGROUND = "action_cooking_screen_background"
        const val ACTION_STOP_ALERTS = "action_stop_alerts"

        /**
         * These serve both as notification IDs and as PendingIntent request codes, and their
         * values equal the two top-level notification ID constants. Every cooking alert, for any
         * repeater, shares the alert ID, so a new alert replaces the one on screen.
         */
        private const val REQUEST_CODE_NOTIFY_SERVICE_INFO = 22921
        private const val REQUEST_CODE_NOTIFY_COOKING_ALERTS = 22922
    }

    /**
     * Read only to choose Fahrenheit or Celsius for the foreground notification text.
     */
    private val accountRepo = DataInjector.repoProvider.provideAccountRepo()
    /**
     * Assigned in onCreate, which Android runs before any onStartCommand, so the handlers below
     * use them without checks.
     */
    private lateinit var cookingEventNotificationMapper: CookingEventNotificationMapper
    private lateinit var thermometerRepo: ThermometerRepo
    private lateinit var cookOptionRepo: CookOptionRepository
    private lateinit var cookEventRepo: CookEventRepo
    private lateinit var geblRepo: GeblRepository
    private lateinit var soundAlertUseCase: SoundAlertUseCase
    private lateinit var connectionInteractor: ThermometerConnectionInteractor
    private lateinit var temperatureUseCase: TemperatureUseCase
    private lateinit var monitorCookEventUseCase: MonitorCookEventUseCase
    private lateinit var monitorThermometerOvenUseCase: MonitorThermometerOvenUseCase
    /**
     * Set by the screen foreground and background actions. While it is true,
     * createCookingAlertNotification posts nothing, although alert sounds still play.
     */
    private var isCookingScreenInForeground = false

    /**
     * Holds most subscriptions and is cleared in onDestroy. Per-repeater disposables are also kept
     * in the map entries, so one repeater's work can be cancelled without clearing everything.
     */
    private val disposables = CompositeDisposable()
    private val alertDisposable = CompositeDisposable()
    /**
     * One shutdown timer serves the whole service, not one per repeater; see
     * startShutdownServiceTimer.
     */
    private var serviceShutDownDisposable: Disposable? = null

    /**
     * Repeaters with an active cook. mutableSetOf keeps insertion order, which sets the rotation
     * order of the foreground notification and which ID first() returns.
     */
    private val cookingRepeaterIds: MutableSet<String> = mutableSetOf()
    /**
     * One flag for the whole service. The shutdown timer sets it after stopping a cook, and
     * restartCooking clears it when ambient temperature rises again.
     */
    private var isCookingStopped = false
    /**
     * Per-repeater state: session store, estimators, flags and timer disposables. An entry is
     * created on ACTION_COOKING and removed in disposeCookEvents; observers that reach it through
     * ?. or ?.let do nothing once it is gone.
     */
    private val cookingServiceThermometerDataMap: MutableMap<String, CookingServiceThermometerData> =
        mutableMapOf()
    private var foregroundServiceNotificationDisposable: Disposable? = null
    /**
     * Rest-timer subscriptions by repeater, kept so that ready-to-eat or finish can cancel a rest
     * still running.
     */
    private val restingDisposablesMap: MutableMap<String, Disposable> = mutableMapOf()


    /**
     * Builds every dependency before any intent is handled. initAlerts runs once here, ahead of
     * any alert sound call made by the handlers below.
     */
    override fun onCreate() {
        super.onCreate()
        logger.d("onCreate")
        // Registered on the process lifecycle here and removed in onDestroy, so the service does
        // not stay an observer after it ends.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        cookingEventNotificationMapper = CookingEventNotificationMapper(application)
        thermometerRepo = TemporaryInject.provideThermometerRepo(applicationContext)
        cookOptionRepo = TemporaryInject.provideCookOptionRepository(applicationContext)
        cookEventRepo = TemporaryInject.provideCookEventRepo(applicationContext)
        geblRepo = TemporaryInject.provideGeblRepository(applicationContext)
        connectionInteractor = TemporaryInject.provideThermometerConnectionInteractor(applicationContext)
        temperatureUseCase = TemporaryInject.provideTemperatureUseCase(thermometerRepo)
        monitorCookEventUseCase = TemporaryInject.provideMonitorCookEventUseCase(applicationContext)
        monitorThermometerOvenUseCase = TemporaryInject.provideThermometerOvenConnectionUseCase(applicationContext)
        soundAlertUseCase = TemporaryInject.provideSoundAlertUseCase(applicationContext)
        soundAlertUseCase.initAlerts()
    }

    /**
     * Tears down one repeater: it clears that repeater's disconnect timeout in the shared data
     * repo, cancels its cook-event alert subscription, drops its state and ID, and stops oven
     * monitoring. Ready-to-eat and finish call it whether or not their repo updates succeeded.
     */
    private fun disposeCookEvents(repeaterId: String) {
        DataInjector.repoProvider.thermometerDataRepo.clearThermometerDisconnectTimeout(repeaterId)
        cookingServiceThermometerDataMap[repeaterId]?.cookingAlertsDisposable?.dispose()
        cookingServiceThermometerDataMap.remove(repeaterId)
        cookingRepeaterIds.remove(repeaterId)
        monitorThermometerOvenUseCase.stop(repeaterId)
    }

    /**
     * Disposing everything held in both composites stops all timers and observers. Both the alert
     * notification and the foreground notification are cancelled so neither stays on screen after
     * the service ends.
     */
    override fun onDestroy() {
        super.onDestroy()
        logger.d("onDestroy()")
        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
        disposables.clear()
        alertDisposable.clear()
        soundAlertUseCase.clear()
        val notificationManager = NotificationManagerCompat.from(this)
        notificationManager.cancel(REQUEST_CODE_NOTIFY_COOKING_ALERTS)
        notificationManager.cancel(REQUEST_CODE_NOTIFY_SERVICE_INFO)
    }

    /**
     * Binding is not supported, so all control arrives through onStartCommand intents.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Every action except the two screen actions needs the repeater ID extra, and !! throws if it
     * is missing. START_NOT_STICKY means the system does not recreate the service after killing
     * it, so the in-memory cook state is lost with the process.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.d("onStartCommand(): ${intent?.action}")
        when (intent?.action) {
            ACTION_COOKING_SCREEN_FOREGROUND -> {
                isCookingScreenInForeground = true
            }
            ACTION_COOKING -> {
                val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                val cookSessionLocalDataStore =
                    TemporaryInject.provideCookSessionLocalDataStore(applicationContext, repeaterId)
                // A new entry replaces any earlier one for the same ID.
                cookingServiceThermometerDataMap[repeaterId] = CookingServiceThermometerData(
                    cookSessionLocalDataStore
                )
                // Measured before add, so it is true only when exactly one repeater was cooking.
                // If A is cooking and B starts, this is true and the size becomes 2 after add,
                // which makes monitorCooking restart event monitoring for both. Re-sending A alone
                // leaves the size at 1.
                val wasPreviouslySingleUnitCooking = cookingRepeaterIds.size == 1
                cookingRepeaterIds.add(repeaterId)
                // When the session store's isDumberCookingScreen flag is set, no monitoring
                // starts. The repeater still counts as cooking and still appears in the foreground
                // notification.
                if (!cookSessionLocalDataStore.isDumberCookingScreen) {
                    monitorCooking(repeaterId, wasPreviouslySingleUnitCooking)
                }
                // Runs on every cooking start, so startForeground is called promptly and the
                // notification rotation includes the new ID.
                setupForegroundServiceNotification()
            }
            ACTION_COOKING_SCREEN_BACKGROUND -> {
                isCookingScreenInForeground = false
            }
            ACTION_STOP_ALERTS -> {
                val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                // Cancels both cook-event subscriptions for this repeater and writes UNKNOWN as
                // its stored cook status. Nothing in this handler resubscribes them.
                cookingServiceThermometerDataMap[repeaterId]?.cookingStatusDisposable?.dispose()
                cookingServiceThermometerDataMap[repeaterId]?.cookingAlertsDisposable?.dispose()
                resetCookingStatus(repeaterId)
                soundAlertUseCase.stopAlertSound()
                // Sets both flags back to true; the post-cook timeout in startCookingTimeoutTimer
                // is what sets shouldStoreDisconnectedEvent to false.
                cookingServiceThermometerDataMap[repeaterId]?.thermoAmbientEst?.shouldDetectActiveHeatSource = true
                cookingServiceThermometerDataMap[repeaterId]?.shouldStoreDisconnectedEvent = true
                NotificationManagerCompat.from(this).cancel(REQUEST_CODE_NOTIFY_COOKING_ALERTS)
            }
            ACTION_RESTING -> {
                val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                startResting(repeaterId)
                // The alert that led to resting is removed once the rest begins.
                NotificationManagerCompat.from(this).cancel(REQUEST_CODE_NOTIFY_COOKING_ALERTS)
            }
            ACTION_FINISH -> {
                val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                // The looping sound for this repeater is removed first, whether or not the repo
                // updates that follow succeed.
                soundAlertUseCase.removeLoopingAlertSound(repeaterId)
                setCookingFinished(repeaterId)
            }
            ACTION_READY_TO_EAT -> {
                val repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                soundAlertUseCase.removeLoopingAlertSound(repeaterId)
                setReadyToEat(repeaterId)
            }
        }
        return START_NOT_STICKY
    }

    /**
     * Saves a new analytics session ID, cancels any post-cook timeout, then starts the stored rest
     * phase and waits for the repo's rest timer. Completion leads straight into setReadyToEat, so
     * resting ends on its own. The disposable is also kept by repeater so that ready-to-eat or
     * finish can cut the rest short.
     */
    private fun startResting(repeaterId: String) {
        ThermometerAnalytics.saveNewSessionId(repeaterId)
        cookingServiceThermometerDataMap[repeaterId]?.cookingDoneTimeCounterDisposable?.dispose()

        val disposable = thermometerRepo.startResting(repeaterId)
            .andThen(thermometerRepo.observeRestTimerCompleted(repeaterId))
            .subscribeBy(
                onError = { logger.e("Start resting failed: ", it) },
                onComplete = { setReadyToEat(repeaterId) }
            )
        disposables.add(disposable)
        restingDisposablesMap[repeaterId] = disposable
    }

    /**
     * Cancels the post-cook timer and any rest still running, then marks the cook ready to eat.
     * onErrorComplete turns a failed update into completion, so disposeCookEvents runs in both
     * cases. Unlike setCookingFinished, this path never calls stopSelf, even when no repeater is
     * left.
     */
    private fun setReadyToEat(repeaterId: String) {
        ThermometerAnalytics.saveNewSessionId(repeaterId)
        cookingServiceThermometerDataMap[repeaterId]?.cookingDoneTimeCounterDisposable?.dispose()
        restingDisposablesMap[repeaterId]?.dispose()
        val disposable = thermometerRepo.updateReadyToEat(repeaterId)
            .doOnError { logger.e("Set ready to eat failed: ", it) }
            .onErrorComplete()
            .subscribe {
                logger.d("Set ready to eat success")
                disposeCookEvents(repeaterId)
            }
        disposables.add(disposable)
    }

    /**
     * Runs three steps in order: mark the cook finished, delete its stored cook events, then
     * delete its oven link. A failing step skips the steps after it, but onErrorComplete still
     * lets cleanup run. The service stops only when the last repeater is removed; with A and B
     * cooking, finishing A leaves B and the service running.
     */
    private fun setCookingFinished(repeaterId: String) {
        restingDisposablesMap[repeaterId]?.dispose()
        cookingServiceThermometerDataMap[repeaterId]?.cookingDoneTimeCounterDisposable?.dispose()

        val disposable = thermometerRepo.updateCookFinished(repeaterId)
            .andThen(cookEventRepo.deleteAllCookEvents(repeaterId))
            .andThen(geblRepo.deleteThermometerOvenForRepeaterId(repeaterId))
            .doOnError { logger.e("Set cooking finished failed: ", it) }
            .onErrorComplete()
            .subscribe {
                logger.d("Set cooking finished success")
                disposeCookEvents(repeaterId)
                if (cookingRepeaterIds.isEmpty()) {
                    stopSelf()
                }
            }
        disposables.add(disposable)
    }

    /**
     * Loads the thermometer to get its probe ID, then writes UNKNOWN as that probe's cook status
     * on the io scheduler.
     */
    private fun resetCookingStatus(repeaterId: String) {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .flatMapCompletable { thermometer ->
                thermometerRepo.updateCookStatus(thermometer.probeId, CookingEventType.UNKNOWN)
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposables.add(disposable)
    }


    /**
     * An ambient reading below THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F (90) arms the shutdown
     * timer. A reading at or above it restarts a cook the timer had stopped, or otherwise cancels
     * a pending timer. For example, ambient 85 starts the 30-minute timer; if ambient reaches 95
     * ten minutes later, the timer is disposed and the cook goes on. distinctUntilChanged on the
     * probe ID and ambient pair keeps repeated readings from reaching this logic.
     */
    private fun observeTemperatureChange(repeaterId: String) {
        val disposable = thermometerRepo.loadThermometerObservable(repeaterId)
            .map { TemperatureData(it.probeId, it.ambientTemperature) }
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe { (probeId, temperature) ->
                if (temperature < THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F) {
                    startShutdownServiceTimer(repeaterId, probeId)
                } else {
                    if (isCookingStopped) {
                        restartCooking(probeId)
                    } else {
                        serviceShutDownDisposable?.dispose()
                    }
                }
            }
        disposables.add(disposable)
        val repeaterObservable = thermometerRepo.loadThermometerObservable(repeaterId)
        // Emits on the first reading and on every target-temperature change. After a 2-second
        // delay it re-enables remove-from-heat tracking for the new target and clears the alert
        // notification.
        val repeaterDisposable =
            repeaterObservable.distinctUntilChanged { t1, t2 -> t1.targetTemperature == t2.targetTemperature }
                .delay(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    cookingServiceThermometerDataMap[repeaterId]?.removeFromHeatTracked = false
                    NotificationManagerCompat.from(this).cancel(
                        REQUEST_CODE_NOTIFY_COOKING_ALERTS
                    )
                }
        disposables.add(repeaterDisposable)
    }

    /**
     * The stopped flag is cleared before the request, so further high readings do not send the
     * restart again.
     */
    private fun restartCooking(probeId: String) {
        isCookingStopped = false
        val disposable =
            thermometerRepo.startPcpSdkCook(probeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        disposables.add(disposable)
    }

    // Stops the cook and alerts the user once the ambient temperature has stayed low for a while.
    private fun startShutdownServiceTimer(repeaterId: String, probeId: String) {
        // A timer starts only if none is live, meaning the field is null or already disposed.
        // After 30 minutes it stops the cook, sets the status to UNKNOWN and reloads the
        // thermometer. Then, on the main thread, it marks the cook stopped and posts a one-time
        // "still here" alert with a single sound. A reading at or above the threshold from any
        // repeater disposes this one timer.
        if (serviceShutDownDisposable?.isDisposed != false) {
            serviceShutDownDisposable = Completable.timer(SERVICE_SHUTDOWN_TIMEOUT_MINUTES, TimeUnit.MINUTES)
                .andThen(thermometerRepo.stopCook(probeId))
                .andThen(thermometerRepo.updateCookStatus(probeId, CookingEventType.UNKNOWN))
                .andThen(thermometerRepo.loadThermometer(repeaterId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { thermometer ->
                    isCookingStopped = true
                    val notificationModel = CookingServiceNotificationUIModel(
                        thermometer.cookingStatus,
                        application.getString(
                            R.string.thermometer_notification_still_here_title,
                            thermometer.thermometerName
                        ), application.getString(R.string.thermometer_notification_still_here_body)
                    )
                    createCookingAlertNotification(thermometer.repeaterId, notificationModel)
                    soundAlertUseCase.playAlertSoundOnce()
                }
                .also { disposables.add(it) }
        }
    }

    /**
     * Replaces any earlier cook-event subscription for this repeater. Each event is first tracked
     * for analytics and sets deviceDisconnected: true for DISCONNECTED, false for any other event.
     * The foreground notification reads that flag. handleCookingEvents then raises alerts and
     * timers. Nothing subscribes if the repeater has no map entry.
     */
    private fun observeCookingEvent(repeaterId: String) {
        cookingServiceThermometerDataMap[repeaterId]?.cookingAlertsDisposable?.dispose()

        val disposable = cookingServiceThermometerDataMap[repeaterId]?.let {
            thermometerRepo.observeCookingStatus(repeaterId, setOf(CookingEventType.UNKNOWN))
                .doOnNext { cookEventData -> trackCookingEvent(cookEventData) }
                .doOnNext { cookEventData ->
                    cookingServiceThermometerDataMap[repeaterId]?.deviceDisconnected =
                        cookEventData.cookingEvent == CookingEventType.DISCONNECTED
                }
                .subscribe({ cookEventData ->
                    handleCookingEvents(repeaterId, cookEventData)
                }, {
                    logger.w("Failed to handle cooking event", it)
                }, {
                    logger.d("Observe cooking events completed for repeaterId = $repeaterId")
                })
        }

        if (disposable != null) {
            disposables.add(disposable)
            cookingServiceThermometerDataMap[repeaterId]?.cookingAlertsDisposable = disposable
        }
    }

    private fun showCookingEventNotification(repeaterId: String, cookEventData: CookEventData) {
        // The mapper may return null for an event, and then no notification is posted.
        val notificationModel = cookingEventNotificationMapper.apply(cookEventData)

        notificationModel?.let {
            createCookingAlertNotification(repeaterId, notificationModel)
        }
    }

    /**
     * Handles analytics only and runs before handleCookingEvents. COOKING_DONE is tracked once per
     * target temperature, because removeFromHeatTracked resets when the target changes. The damage
     * alert is tracked once per map entry, and the ambient estimator is told about the overheating
     * before the thermometer load.
     */
    private fun trackCookingEvent(cookEventData: CookEventData) {
        when (cookEventData.cookingEvent) {
            CookingEventType.COOKING_DONE -> {
                thermometerRepo.loadThermometer(cookEventData.repeaterId)
                    .subscribe({ thermometer ->
                        trackThermometerRemoveFromHeat(thermometer)
                    }, {
                        logger.w("Failed to track remove form heat", it)
                    })
            }
            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
                cookingServiceThermometerDataMap[cookEventData.repeaterId]?.thermoAmbientEst?.handleOverheatingTemperature()
                thermometerRepo.loadThermometer(cookEventData.repeaterId)
                    .subscribe({ thermometer ->
                        trackThermometerDamageAlert(thermometer)
                    }, {
                        logger.w("Failed to track over cooking", it)
                    })
            }
            else -> {
            }
        }
    }

    private fun trackThermometerRemoveFromHeat(thermometer: Thermometer) {
        val repeaterId = thermometer.repeaterId
        val data = cookingServiceThermometerDataMap[repeaterId]
        // Skips tracking when the repeater has no state or this remove-from-heat event was already
        // tracked.
        if (data != null && !data.removeFromHeatTracked) {
            ThermometerAnalytics.trackCookRemoveFromHeat(thermometer, data.cookSessionLocalDataStore.cookScreenMode)
            data.removeFromHeatTracked = true
        }
    }

    private fun trackThermometerDamageAlert(thermometer: Thermometer) {
        val repeaterId = thermometer.repeaterId
        val data = cookingServiceThermometerDataMap[repeaterId]
        // damageAlertTracked is never reset in this class, so only a new map entry from
        // ACTION_COOKING allows a second damage event.
        if (data != null && !data.damageAlertTracked) {
            ThermometerAnalytics.trackCookAlert(
                ThermometerCookAlertType.ALERT_DAMAGE_HIGH_TEMP,
                thermometer,
                data.cookSessionLocalDataStore.cookScreenMode
            )
            data.damageAlertTracked = true
        }
    }

    /**
     * Listens to every repeater's status, keeps only this repeater's, and drops repeats by kind.
     * Unknown after Unknown and Connected after Connected are dropped. From any other state, a
     * following BluetoothIssues, ConnectionInProgress, RepeaterDisconnected or ProbeDisconnected
     * is dropped. For example, ProbeDisconnected then RepeaterDisconnected gives one emission,
     * while ProbeDisconnected then Connected gives two.
     */
    private fun observeConnectionStatus(repeaterId: String) {
        cookingServiceThermometerDataMap[repeaterId]?.connectionStatusDisposable?.dispose()

        val disposable = cookingServiceThermometerDataMap[repeaterId]?.let {
            connectionInteractor.subscribeConnectionStatus(true)
                .filter { it.repeaterId == repeaterId }
                .distinctUntilChanged { prev, next ->
                    when (prev) {
                        is ConnectionStatusUnknown -> next is ConnectionStatusUnknown
                        is Connected -> next is Connected
                        else -> next is BluetoothIssues || next is ConnectionInProgress || next is RepeaterDisconnected || next is ProbeDisconnected
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { logger.w("Failed to observe connection status", it) },
                    onNext = ::handleConnectionStatusChanges
                )
        }
        if (disposable != null) {
            disposables += disposable
            cookingServiceThermometerDataMap[repeaterId]?.connectionStatusDisposable = disposable
        }
    }

    /**
     * Disconnect-like statuses start the ambient estimator's disconnect handling only when it has
     * no disconnection timer, so repeats do not restart it; the ETA estimator is told every time.
     * Connected reverses this: it ends the estimator's disconnect state, clears
     * deviceDisconnected, cancels the disconnect sound and oven-shutoff timers, removes the alert
     * and rebuilds the foreground notification. Any other status is ignored.
     */
    private fun handleConnectionStatusChanges(connectionStatus: ConnectionStatus) {
        if (connectionStatus is BluetoothSearching || connectionStatus is ConnectingProbe || connectionStatus is ConnectingRepeater || connectionStatus is BluetoothIssues || connectionStatus is ProbeDisconnected || connectionStatus is RepeaterDisconnected) {
            val data = cookingServiceThermometerDataMap[connectionStatus.repeaterId]
            if (data?.thermoAmbientEst?.timerDisconnection == null) {
                data?.thermoAmbientEst?.handleDisconnectState(true)
            }
            data?.thermoETA?.handleDisconnect()
        } else if (connectionStatus is Connected) {
            val data = cookingServiceThermometerDataMap[connectionStatus.repeaterId]
            data?.thermoAmbientEst?.handleDisconnectState(false)
            data?.deviceDisconnected = false
            data?.disconnectedSoundTimerDisposable?.dispose()
            data?.disconnectedTimerDisposable?.dispose()
            NotificationManagerCompat.from(this).cancel(REQUEST_CODE_NOTIFY_COOKING_ALERTS)
            setupForegroundServiceNotification()
        }
    }

    /**
     * Loads the thermometer and the ETA parameters for its cook option and cut type, then builds
     * the ETA estimator in the success consumer and stores it in the map. doAfterSuccess runs
     * after that consumer, so the live subscription it starts finds the estimator already stored.
     */
    private fun observeThermoETA(repeaterId: String) {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .flatMap { thermometer ->
                cookOptionRepo.loadEtaParameters(thermometer.cookOption, thermometer.cutType)
                    .map { etaParameters -> Triple(thermometer, etaParameters.first, etaParameters.second) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess {
                val disposable = thermometerRepo.loadThermometerObservable(repeaterId)
                    .distinctUntilChanged { t1, t2 ->
                        t1.targetTemperature == t2.targetTemperature &&
                                t1.internalTemperature == t2.internalTemperature
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { thermometer ->
                        val thermoETA = cookingServiceThermometerDataMap[repeaterId]?.thermoETA
                        // A target change only updates the estimator's target; the internal
                        // reading is registered only while the target is unchanged. For example, a
                        // change from 130 to 135 sets 135 and skips that emission's reading. With
                        // no estimator, the ?. calls do nothing.
                        if (thermoETA?.targetTemperature != thermometer.targetTemperature.toDouble()) {
                            thermoETA?.targetTemperature = thermometer.targetTemperature.toDouble()
                        } else {
                            thermoETA.registerInternalTemperature(thermometer.internalTemperature)
                        }
                    }
                disposables.add(disposable)
            }
            .subscribe { (thermometer, cookOption, etaParametersOverride) ->
                val etaParametersOverrideOptional = if (etaParametersOverride is Optional.Some<*>) {
                        etaParametersOverride.element as ETAParametersOverride
                    } else {
                        null
                }
                var thermoETA = ThermoETA(
                    thermometer.repeaterId,
                    thermometer.startCookTime,
                    thermometer.targetTemperature.toDouble(),
                    thermometer.restingDeltaF,
                    cookOption,
                    etaParametersOverrideOptional
                )
                // Each published value is written to the repo as remaining cook time, and None
                // becomes null. Values are filtered out until the initial display delay has
                // passed. The delay check uses the thermometer snapshot loaded at start, not later
                // readings.
                thermoETA.estimatedPublishedTimestamp
                    .filter { isDisplayETAInitialDelayPassed(thermometer) }
                    .flatMapCompletable { timestampTimeMillisOptional ->
                        val remainingCookTime: Double? =
                            if (timestampTimeMillisOptional is Optional.Some<*>) {
                                timestampTimeMillisOptional.element as Double
                            } else {
                                null
                            }
                        thermometerRepo.updateRemainingCookTime(thermometer.repeaterId, remainingCookTime)
                    }
                    .subscribe()
                    .also { disposables += it }

                cookingServiceThermometerDataMap[repeaterId]?.thermoETA = thermoETA
            }

        disposables += disposable
    }

    /**
     * Returns false when the cook has no start time. For example, a start of 1_000_000 ms, a delay
     * of 300_000 ms and now at 1_240_000 ms gives 240_000, so the delay has not passed.
     */
    private fun isDisplayETAInitialDelayPassed(thermometer: Thermometer) =
            thermometer.startCookTime?.let {
                System.currentTimeMillis() - it >= thermometer.etaDisplayInitialDelay
            } ?: false

    /**
     * Builds the ambient estimator from the loaded start time and food type, stores it, and writes
     * every displayable ambient value it publishes to the repo. The flatMapCompletable mapper
     * stores the estimator before doAfterSuccess starts feeding live readings, so
     * calculateAmbientTemperature finds it.
     */
    private fun observeThermoAmbientEst(repeaterId: String) {
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .doAfterSuccess {
                // Only changes in ambient, internal, prediction permission or cook stage reach the
                // estimator. map is used only for its side effect, and its result is discarded.
                val disposable = thermometerRepo.loadThermometerObservable(repeaterId)
                        .distinctUntilChanged { t1, t2 ->
                            t1.ambientTemperature == t2.ambientTemperature &&
                            t1.internalTemperature == t2.internalTemperature &&
                            t1.canShowAmbientPrediction == t2.canShowAmbientPrediction &&
                                t1.cookStage == t2.cookStage
                        }
                        .map { therometer -> calculateAmbientTemperature(therometer) }
                        .subscribeOn(Schedulers.io())
                        .subscribe()
                disposables += disposable
            }
            .flatMapCompletable { thermometer ->
                val thermoAmbientEst =  ThermoAmbientEst(
                    thermometer.startCookTime,
                    thermometer.foodType
                )
                cookingServiceThermometerDataMap[repeaterId]?.thermoAmbientEst = thermoAmbientEst
                thermoAmbientEst.displayableAmbientTemperaturePublished
                .flatMapCompletable { ambientTemperatureTimestampTimeMillisOptional ->
                    val computedAmbientTemperature: Double? =
                        if (ambientTemperatureTimestampTimeMillisOptional is Optional.Some<*>) {
                            ambientTemperatureTimestampTimeMillisOptional.element as Double
                        } else {
                            null
                        }
                    thermometerRepo.updateComputedAmbientTemperature(
                        thermometer.repeaterId, computedAmbientTemperature
                    )
                }
            }
            .subscribeBy(
                onError = { logger.w("Failed to observe ambient temperature estimation", it) },
                onComplete = { logger.d("Observe ambient temperature estimation completed") }
            )
        disposables += disposable
    }

    /**
     * Re-saves the latest computed internal and ambient values every 30 seconds, and the interval
     * restarts on each new distinct pair. For example, with values at 0 s and a change at 45 s,
     * saves happen at 0, 30, 45 and 75 s. Ticks are dropped while the last known connection status
     * is anything but Connected.
     */
    private fun observeThermoInternalAndComputedAmbient(repeaterId: String) {
        val disposable = thermometerRepo.loadThermometerObservable(repeaterId)
            .distinctUntilChanged { t1, t2 ->
                t1.computedInternalTemperature == t2.computedInternalTemperature &&
                        t1.computedAmbientTemperature == t2.computedAmbientTemperature
            }
            .switchMap { Observable.interval(0, 30, TimeUnit.SECONDS).map { _ -> it } }
            // only update if repeater connected
            .filter {
                val lastSeenConnectionStatus = connectionInteractor.getLastKnownConnectionStatus(repeaterId)
                lastSeenConnectionStatus is Connected
            }
            .flatMapCompletable {
                thermometerRepo.saveExpertModeData(
                    it.repeaterId,
                    it.computedInternalTemperature,
                    it.computedAmbientTemperature
                )
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposables += disposable
    }

    /**
     * Needs the map entry created in onStartCommand. When a second repeater joins, the event
     * monitors of both repeaters restart with their stored events deleted; otherwise only the new
     * repeater's monitor starts. The remaining observers start for the new repeater only.
     */
    private fun monitorCooking(repeaterId: String, wasPreviouslySingleUnitCooking: Boolean) {
        if (wasPreviouslySingleUnitCooking && cookingRepeaterIds.size == 2) {
            cookingRepeaterIds.forEach { observeCookingEvents(it, true) }
        } else {
            observeCookingEvents(repeaterId, false)
        }
        observeTemperatureChange(repeaterId)
        observeCookingEvent(repeaterId)
        observeThermoETA(repeaterId)
        observeThermoAmbientEst(repeaterId)
        observeThermoInternalAndComputedAmbient(repeaterId)
        observeConnectionStatus(repeaterId)
        observeThermometersOvenConnection(repeaterId)
    }

    /**
     * Starts oven monitoring, then waits for the first oven state with ovenConnected false.
     * takeUntil passes that state and completes, and completion for any reason posts the
     * oven-disconnected alert.
     */
    private fun observeThermometersOvenConnection(repeaterId: String) {
        val disposable = monitorThermometerOvenUseCase.start(repeaterId)
        disposables += disposable
        geblRepo.getThermometerOvenObservable(repeaterId)
            .takeUntil { !it.ovenConnected }
            .subscribeBy(
                onComplete = { showOvenDisconnectedNotification(repeaterId) }
            )
            .also { disposables += it }
    }

    private fun showOvenDisconnectedNotification(repeaterId: String) {
        // Stores an OVEN_DISCONNECTED event first, then loads the thermometer name to use as the
        // alert title.
        cookEventRepo.storeCookEvent(repeaterId, "", CookingEventType.OVEN_DISCONNECTED)
            .andThen(thermometerRepo.getThermometerName(repeaterId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { thermometerName ->
                    CookingServiceNotificationUIModel(
                        CookingEventType.OVEN_DISCONNECTED,
                        thermometerName,
                        getString(R.string.thermometer_oven_disconnected_dialog_title)
                    ).let { createCookingAlertNotification(repeaterId, it) }
                }
            )
            .also { disposables += it }
    }


    /**
     * Replaces the repeater's cook-event monitor. With deletePreviousEvents, stored events are
     * deleted before monitoring starts. The disposable is kept so that stop alerts can cancel it.
     */
    private fun observeCookingEvents(repeaterId: String, deletePreviousEvents: Boolean) {
        cookingServiceThermometerDataMap[repeaterId]?.cookingStatusDisposable?.dispose()

        val value = if (deletePreviousEvents) {
            cookEventRepo.deleteAllCookEvents(repeaterId)
        } else {
            Completable.complete()
        }

        val disposable = cookingServiceThermometerDataMap[repeaterId]?.let {
            value
                .andThen(monitorCookEventUseCase.monitorCookEvent(repeaterId))
                .subscribe({
                    logger.d("monitorCookEvent complete")
                }, {
                    logger.e("monitorCookEvent error: ", it)
                })
        }
        if (disposable != null) {
            disposables += disposable
            cookingServiceThermometerDataMap[repeaterId]?.cookingStatusDisposable = disposable
        }
    }

    /**
     * Calls startForeground at once with blank text, then replaces the previous updater. With more
     * than one repeater, a cycling iterator over a snapshot of the IDs switches every 5 seconds: A
     * at 0 s, B at 5 s, A at 10 s. With one repeater, updates come only when its computed internal
     * temperature or name changes. first() throws on an empty set.
     */
    private fun setupForegroundServiceNotification() {
        startForeground(REQUEST_CODE_NOTIFY_SERVICE_INFO, createServiceNotification("", ""))
        val repeaterIdIterator: Iterator<String> = Iterables.cycle(cookingRepeaterIds.toList()).iterator()
        foregroundServiceNotificationDisposable?.dispose()

        foregroundServiceNotificationDisposable = if (cookingRepeaterIds.size > 1) {
            Observable.interval(5, TimeUnit.SECONDS)
                .startWith(0)
                .switchMap { thermometerRepo.loadThermometerObservable(repeaterIdIterator.next()).subscribeOn(Schedulers.io()) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { logger.w("Failed to update service notification", it) },
                    onNext = ::updateForegroundServiceNotification
                ).also { disposables += it }
        } else {
            thermometerRepo.loadThermometerObservable(cookingRepeaterIds.first())
                .distinctUntilChanged { t1, t2 ->
                    t1.computedInternalTemperature == t2.computedInternalTemperature &&
                            t1.thermometerName == t2.thermometerName
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { logger.w("Failed to update service notification", it) },
                    onNext = ::updateForegroundServiceNotification
                ).also { disposables += it }
        }
    }

    /**
     * A disconnected repeater shows the disconnected text. Otherwise the computed internal
     * temperature is treated as Fahrenheit and shown in the user's unit; for example, 212 F
     * becomes 100 C for metric accounts.
     */
    private fun updateForegroundServiceNotification(thermometer: Thermometer) {
        val deviceDisconnected = cookingServiceThermometerDataMap[thermometer.repeaterId]?.deviceDisconnected == true
        if (deviceDisconnected) {
            val notificationText = getString(
                baseAppR.string.thermometer_disconnected_formatter,
                thermometer.thermometerName
            )
            val notification = createServiceNotification(thermometer.repeaterId, notificationText)
            updateServiceNotification(notification)
        } else {
            val temp = Temperature(thermometer.computedInternalTemperature, TemperatureUnit.FAHRENHEIT)
            val notificationText = getString(
                baseAppR.string.thermometer_in_use_formatter, thermometer.thermometerName,
                if (accountRepo.areMeasurementsImperial())
                    temp.fahrenheit
                else
                    temp.celsius
            )
            val notification = createServiceNotification(thermometer.repeaterId, notificationText)
            updateServiceNotification(notification)
        }
    }

    /**
     * Low priority; tapping it opens the cooking screen for the given repeater.
     */
    private fun createServiceNotification(repeaterId: String, contentText: String): Notification {
        val CHANNEL_ID = "notification_channel_id_thermometer_service"
        val NOTIFICATION_GROUP_KEY = "com.ixlevex.android.GROUP_THERMOMETER"
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(baseAppR.drawable.ixlevex_notification)
            .setColor(ContextCompat.getColor(applicationContext, baseAppR.color.orange))
            .setContentTitle("Smart Thermometer")
            .setContentText(contentText)
            .setContentIntent(createTapAction(repeaterId, REQUEST_CODE_NOTIFY_SERVICE_INFO))
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setGroup(NOTIFICATION_GROUP_KEY)
            .build()
    }

    /**
     * Posting under the foreground notification's ID replaces that notification in place.
     */
    private fun updateServiceNotification(notification: Notification) {
        NotificationManagerCompat.from(this).notify(REQUEST_CODE_NOTIFY_SERVICE_INFO, notification)
    }

    /**
     * Nothing is posted while the cooking screen is in the foreground. All alerts share one ID, so
     * the newest replaces any alert shown. BigTextStyle shows the full body, and auto-cancel
     * removes the alert when it is tapped.
     */
    private fun createCookingAlertNotification(
        repeaterId: String,
        viewData: CookingServiceNotificationUIModel
    ) {
        if (isCookingScreenInForeground) {
            return
        }
        val CHANNEL_ID = "notification_channel_id_thermometer_cooking_alerts"
        val NOTIFICATION_GROUP_KEY = "com.ixlevex.android.GROUP_THERMOMETER"
        val builder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(baseAppR.drawable.ixlevex_notification)
            .setColor(ContextCompat.getColor(applicationContext, baseAppR.color.orange))
            .setContentTitle(viewData.title)
            .setContentText(viewData.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(viewData.body))
            .setContentIntent(createTapAction(repeaterId, REQUEST_CODE_NOTIFY_COOKING_ALERTS))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setGroup(NOTIFICATION_GROUP_KEY)
            .setAutoCancel(true)

        with(NotificationManagerCompat.from(this)) {
            notify(REQUEST_CODE_NOTIFY_COOKING_ALERTS, builder.build())
        }
    }

    /**
     * Opens CookingActivity with BottomNavActivity's parent stack behind it, and CLEAR_TOP with
     * SINGLE_TOP reuses a CookingActivity already on top. Because FLAG_UPDATE_CURRENT is used with
     * a fixed request code, the latest repeater ID replaces the extras of that code's existing
     * PendingIntent.
     */
    private fun createTapAction(repeaterId: String, requestCode: Int): PendingIntent? {
        val intent = Intent(this, CookingActivity::class.java)
        intent.putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP

        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addParentStack(BottomNavActivity::class.java)
        stackBuilder.addNextIntent(intent)

        return stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * COOKING_DONE arms the post-cook timeout and the automatic oven shutoff. Every event except
     * OVER_COOKING may raise a notification. Every event rechecks the disconnect timer, and any
     * event other than DISCONNECTED in the COOKING stage cancels it. Every event, OVER_COOKING
     * included, goes to the sound logic.
     */
    private fun handleCookingEvents(repeaterId: String, cookEventData: CookEventData) {
        when (cookEventData.cookingEvent) {
            CookingEventType.COOKING_DONE -> {
                startCookingTimeoutTimer(cookEventData)
                autoTurnOffOven(repeaterId)
            }
            else -> {
            }
        }

        // do not notify about over cooking
        if (cookEventData.cookingEvent != CookingEventType.OVER_COOKING) {
            showCookingEventNotification(repeaterId, cookEventData)
        }

        startOvenDisconnectionTimeoutTimer(cookEventData)
        soundAlertUseCase.playCookingAlertSounds(cookEventData)
    }

    /**
     * Waits for the first oven state with turnOff set and stops that oven. If the oven stream ends
     * without such a state, firstOrError errors, and the error is only logged.
     */
    private fun autoTurnOffOven(repeaterId: String) {
        geblRepo.getThermometerOvenObservable(repeaterId)
            .filter { it.turnOff }
            .firstOrError()
            .flatMapCompletable { geblRepo.stopOven(it.thingId) }
            .doOnError { logger.w("Failed to turn off oven automatically") }
            .subscribe()
    }

    // Once cooking is done, turn the oven off after a timeout, or send a reminder alert if that fails
    private fun startCookingTimeoutTimer(cookEventData: CookEventData) {
        // Applies only in the COOKING stage, and only when this repeater has no timer yet. After
        // COOK_TIMEOUT_MINUTES (15) it tries to stop the oven; if that chain errors, a STILL_HERE
        // event is stored and its sound played instead. On completion of either path, the session
        // store is told to show the cooking time-out and shouldStoreDisconnectedEvent becomes
        // false. Any other stage cancels the timer.
        if (cookEventData.cookStage == CookStage.COOKING) {
            if (cookingServiceThermometerDataMap[cookEventData.repeaterId]?.cookingDoneTimeCounterDisposable == null) {
                cookingServiceThermometerDataMap[cookEventData.repeaterId]?.cookingDoneTimeCounterDisposable =
                    Completable.timer(
                        COOK_TIMEOUT_MINUTES,
                        TimeUnit.MINUTES,
                        Schedulers.io()
                    )
                        .andThen(stopThermometerOven(cookEventData))
                        .onErrorResumeNext {
                            cookEventRepo.storeCookEvent(
                                cookEventData.repeaterId,
                                cookEventData.probeId,
                                CookingEventType.STILL_HERE
                            ).doOnComplete {
                                soundAlertUseCase.playCookingAlertSounds(
                                    cookEventData.copy(
                                        cookingEvent = CookingEventType.STILL_HERE
                                    )
                                )
                            }
                        }
                        .subscribe {
                            val cookSessionLocalDataStore =
                                TemporaryInject.provideCookSessionLocalDataStore(applicationContext, cookEventData.repeaterId)
                            cookSessionLocalDataStore.shouldShowCookingTimeOut = true
                            cookingServiceThermometerDataMap[cookEventData.repeaterId]?.shouldStoreDisconnectedEvent =
                                false
                        }
            }
        } else {
            cookingServiceThermometerDataMap[cookEventData.repeaterId]?.cookingDoneTimeCounterDisposable?.dispose()
        }
    }

    private fun stopThermometerOven(cookEventData: CookEventData): Completable {
        // defer delays the oven lookup until subscription, so the oven state is read when the
        // timer ends. A failure in stopOven, or in storing the success event, switches to the
        // failure path.
        return Completable.defer {
            geblRepo.getThermometerOvenObservable(cookEventData.repeaterId)
                .firstOrError()
                .flatMapCompletable { thermometerOven ->
                    geblRepo.stopOven(thermometerOven.thingId)
                        .andThen(notifyOvenTurnedOff(cookEventData))
                        .onErrorResumeNext { notifyOvenFailedToTurnOff(cookEventData) }
                }
        }
    }

    private fun notifyOvenFailedToTurnOff(cookEventData: CookEventData): Completable {
        // Stores OVEN_FAILED_TO_TURN_OFF, then posts the failure alert, which is skipped while the
        // cooking screen is in the foreground.
        return cookEventRepo.storeCookEvent(
            cookEventData.repeaterId,
            cookEventData.probeId,
            CookingEventType.OVEN_FAILED_TO_TURN_OFF
        )
            .doOnComplete {
                createCookingAlertNotification(
                    cookEventData.repeaterId,
                    CookingServiceNotificationUIModel(
                        CookingEventType.OVEN_TURNED_OFF,
                        application.getString(R.string.thermometer_oven_turn_off_failed_title),
                        application.getString(R.string.thermometer_oven_turn_off_failed_dialog_msg)
                    )
                )
            }
    }

    private fun notifyOvenTurnedOff(cookEventData: CookEventData): Completable {
        // Stores OVEN_TURNED_OFF before posting the success alert.
        return cookEventRepo.storeCookEvent(
            cookEventData.repeaterId,
            cookEventData.probeId,
            CookingEventType.OVEN_TURNED_OFF
        )
            .doOnComplete {
                createCookingAlertNotification(
                    cookEventData.repeaterId,
                    CookingServiceNotificationUIModel(
                        CookingEventType.OVEN_TURNED_OFF,
                        application.getString(R.string.thermometer_oven_turned_off_title),
                        application.getString(R.string.thermometer_oven_turned_off_dialog_msg)
                    )
                )
            }
    }

    // When the device stays disconnected while cooking, turn the oven off automatically after a timeout
    private fun startOvenDisconnectionTimeoutTimer(cookEventData: CookEventData) {
        // Only a DISCONNECTED event in the COOKING stage arms the 15-minute timer, and only when
        // none is live, so repeated disconnects keep the first timer. When it fires, the oven is
        // stopped through stopThermometerOven and one alert sound plays. Any other event cancels
        // it, and so does a Connected status.
        if (cookEventData.cookingEvent == CookingEventType.DISCONNECTED && cookEventData.cookStage == CookStage.COOKING) {
            val disposable =
                cookingServiceThermometerDataMap[cookEventData.repeaterId]?.disconnectedTimerDisposable
            if (disposable == null || disposable.isDisposed) {
                cookingServiceThermometerDataMap[cookEventData.repeaterId]?.disconnectedTimerDisposable =
                    Completable.timer(
                        15,
                        TimeUnit.MINUTES,
                        Schedulers.io()
                    )
                        .andThen(stopThermometerOven(cookEventData))
                        .doOnComplete { soundAlertUseCase.playAlertSoundOnce() }
                        .subscribe().also { disposables += it }
            }
        } else {
            cookingServiceThermometerDataMap[cookEventData.repeaterId]?.disconnectedTimerDisposable?.dispose()
        }
    }

    /**
     * Syncs the estimator's prediction flag and cook stage, then registers a reading only when its
     * ambient differs from the last registered value. For example, with a last ambient of 200.0, a
     * new reading of ambient 200 and internal 121 is skipped, so internal-only changes do not
     * reach the estimator here.
     */
    private fun calculateAmbientTemperature(thermometer: Thermometer) {
        val thermoAmbientEst = cookingServiceThermometerDataMap[thermometer.repeaterId]?.thermoAmbientEst
        if (thermoAmbientEst != null && thermoAmbientEst.canShowAmbientPrediction != thermometer.canShowAmbientPrediction) {
            thermoAmbientEst.canShowAmbientPrediction = thermometer.canShowAmbientPrediction
        }
        if (thermoAmbientEst != null && thermoAmbientEst.cookStage != thermometer.cookStage) {
            thermoAmbientEst.cookStage = thermometer.cookStage
        }
        if (thermoAmbientEst != null && thermoAmbientEst.lastAmbientTemperature() != thermometer.ambientTemperature.toDouble()) {
            thermoAmbientEst.registerAmbientAndInternalTemperature(
                thermometer.ambientTemperature.toDouble(),
                thermometer.internalTemperature
            )
        }
    }
}
