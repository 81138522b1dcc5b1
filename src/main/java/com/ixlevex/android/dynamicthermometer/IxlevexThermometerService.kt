/*
 * Runs a background Android service that follows one cook session for a repeater. It watches a
 * thermometer stream for temperature, cooking-status alerts, ETA and ambient estimation,
 * connection changes and rest time, and turns them into notifications, alert sounds and repository
 * writes. Intents sent to onStartCommand drive it, and ACTION_COOKING must come first: it sets
 * repeaterId and cookSessionLocalDataStore and starts monitorCooking, which hands one thermometer
 * observable to every observe method. Boolean fields carry state between these pipelines;
 * deviceDisconnected and shouldPlaySoundOnDisconnect, for example, link connection handling to the
 * delayed disconnect alert. When the app process pauses, the service moves to the foreground with
 * a temperature notification, and most subscriptions sit in disposables, which onDestroy and
 * startRestTimer clear.
 */
package com.ixlevex.android.dynamicthermometer

import android.annotation.SuppressLint
import android.app.Notification
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.appliance.activity.ApplianceActivity
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor
import com.ixlevex.android.dynamicthermometer.cooking.activity.CookingActivity
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoAmbientEst
import com.ixlevex.android.dynamicthermometer.data.local.algorithm.ThermoETA
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.data.mapper.CookingStatusMapper
import com.ixlevex.android.dynamicthermometer.postcook.activity.PostCookActivity
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo
import com.ixlevex.android.dynamicthermometer.tracking.ThermometerAnalytics
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertType
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Minutes the probe must stay below the ambient threshold before startShutdownServiceTimer stops
 * the cook.
 */
internal const val SERVICE_SHUTDOWN_TIMEOUT_MINUTES = 30L
/**
 * Separate ids for the ongoing service notification, cooking alerts and the disconnect alert keep
 * each from replacing the others, while reposting an id updates that notification in place.
 */
internal const val THERMOMETER_SERVICE_NOTIFICATION_ID = 22921
internal const val THERMOMETER_COOKING_ALERT_NOTIFICATION_ID = 22922
internal const val THERMOMETER_DISCONNECTED_NOTIFICATION_ID = 22923
/**
 * Readings below this value arm the shutdown timer in observeTemperatureChange; readings at or
 * above it cancel the timer or restart a stopped cook.
 */
internal const val THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F = 90

/**
 * Observes the process lifecycle so an app-level pause can move the service to the foreground.
 */
class IxlevexThermometerService : Service(), LifecycleObserver {
    companion object {
        /**
         * Shared with the error-logger objects, which log through it.
         */
        internal val logger = YLog(IxlevexThermometerService::class.java.simpleName)
        /**
         * Boolean extras read with ACTION_COOKING: the first starts monitoring once, the second
         * only forces the foreground notification.
         */
        const val EXTRA_START_COOKING = "com.ixlevex.android.dynamicthermometer.EXTRA_START_COOKING"
        const val EXTRA_RESTART_COOKING_AFTER_UPDATE =
            "com.ixlevex.android.dynamicthermometer.EXTRA_RESTART_COOKING_AFTER_UPDATE"
        /**
         * Sent by the cooking screen so the delayed disconnect alert is raised only while that
         * screen is not visible.
         */
        const val ACTION_COOKING_SCREEN_FOREGROUND =
            "com.ixlevex.android.dynamicthermometer.ACTION_COOKING_SCREEN_FOREGROUND"
        const val ACTION_COOKING_SCREEN_BACKGROUND =
            "com.ixlevex.android.dynamicthermometer.ACTION_COOKING_SCREEN_BACKGROUND"
        /**
         * Actions dispatched in onStartCommand; ACTION_TURNOFF is also what the notification's
         * turn-off button sends.
         */
        const val ACTION_COOKING = "com.ixlevex.android.dynamicthermometer.ACTION_FOREGROUND_SERVICE"
        const val ACTION_CANCEL = "com.ixlevex.android.dynamicthermometer.ACTION_CANCEL"
        const val ACTION_RESTING = "com.ixlevex.android.dynamicthermometer.ACTION_RESTING"
        const val ACTION_TURNOFF = "com.ixlevex.android.dynamicthermometer.ACTION_TURNOFF"
        const val ACTION_STOP_ALERTS = "com.ixlevex.android.dynamicthermometer.ACTION_STOP_ALERTS"
    }

    /**
     * Set in onCreate, as are the other lateinit dependencies here except
     * cookSessionLocalDataStore, which ACTION_COOKING sets before monitorCooking can start the
     * tracking calls that read it.
     */
    internal lateinit var thermometerRepo: ThermometerRepo
    private lateinit var cookOptionRepo: CookOptionRepository

    private lateinit var cookingStatusMapper: CookingStatusMapper
    private lateinit var temperatureUseCase: TemperatureUseCase
    private lateinit var connectionInteractor: ThermometerConnectionInteractor
    private lateinit var cookSessionLocalDataStore: CookSessionLocalDataStore

    /**
     * True while the service runs in the foreground; notification text updates are posted only
     * while it is set, and foregroundServiceOn checks it to avoid repeating startForeground.
     */
    private var isForegroundService: Boolean = false
    /**
     * Held apart from disposables so ACTION_STOP_ALERTS can stop event monitoring and alerts
     * without touching the other pipelines.
     */
    private var monitorCookingStatusDisposable: Disposable? = null
    private var cookingAlertsDisposable: Disposable? = null
    /**
     * Starts false, turns true on each non-disconnected status and turns false after one
     * disconnect alert, so at most one disconnect alert sounds between reconnections; a session
     * that starts disconnected gets none until it first connects.
     */
    private var shouldPlaySoundOnDisconnect = false
    private var connectionStatusDisposable: Disposable? = null
    /**
     * Lets the connection handler call the estimators' disconnect hooks once per transition
     * instead of on every disconnected status.
     */
    private var deviceDisconnected = false
    /**
     * isResting switches the notification tap target to the post-cook screen and guards
     * startRestTimer; isCooking keeps a repeated start extra from launching monitorCooking twice.
     */
    private var isResting: Boolean = false
    private var isCooking: Boolean = false
    /**
     * Empty until ACTION_COOKING supplies it; the pipelines read it when they are built.
     */
    private var repeaterId: String = ""
    /**
     * Created in onCreate; MediaPlayer.create can return null, which the safe calls in the play
     * and stop helpers tolerate.
     */
    private var cookingAlertPlayer: MediaPlayer? = null
    private val accountRepo: AccountRepo = DataInjector.repoProvider.provideAccountRepo()
    /**
     * Pending 30-minute shutdown timer; a null or disposed value lets startShutdownServiceTimer
     * arm a new one.
     */
    private var serviceShutDownDisposable: Disposable? = null
    /**
     * Set once the timer's stopCook completes; the next reading at or above the threshold restarts
     * the cook.
     */
    private var isCookingStopped: Boolean = false
    /**
     * These are assigned outside this class's own setup (thermoETA by ThermoETAUpdateConsumer), so
     * every use of them in this class checks isInitialized first.
     */
    internal lateinit var thermoETA: ThermoETA
    internal lateinit var thermoAmbientEst: ThermoAmbientEst
    /**
     * Ten-second disconnect delay; reconnecting disposes it, so a brief drop raises no alert.
     */
    var disconnectedSoundTimer: Disposable? = null
    /**
     * Non-null once the event has been tracked, so each analytics event is sent at most once; this
     * class never sets them back to null.
     */
    var removeFromHeatTrackingDisposable: Disposable? = null
    var damageAlertTrackingDisposable: Disposable? = null

    /**
     * Defaults to true, so no disconnect alert is raised until the screen reports that it went to
     * the background.
     */
    private var isCookingScreenInForeground = true

    override fun onCreate() {
        super.onCreate()

        logger.d("onCreate")

        // Observing the whole process lets an app-level ON_PAUSE promote the service to the
        // foreground through foregroundServiceOn.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        cookingStatusMapper = CookingStatusMapper(application)

        thermometerRepo = TemporaryInject.provideThermometerRepo(applicationContext)
        cookOptionRepo = TemporaryInject.provideCookOptionRepository(applicationContext)
        connectionInteractor =
            TemporaryInject.provideThermometerConnectionInteractor(applicationContext)
        // Built after thermometerRepo because the use case wraps it.
        temperatureUseCase = TemporaryInject.provideTemperatureUseCase(thermometerRepo)
        setUpMediaPlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        logger.d("onDestroy()")

        ProcessLifecycleOwner.get().lifecycle.removeObserver(this)

        // connectionStatusDisposable is disposed on its own because observeConnectionStatus never
        // adds it to disposables.
        disposables.clear()
        connectionStatusDisposable?.dispose()
        releaseMediaPlayer()
        // The ongoing service notification is not cancelled here.
        NotificationManagerCompat.from(this).cancel(THERMOMETER_DISCONNECTED_NOTIFICATION_ID)
        NotificationManagerCompat.from(this).cancel(THERMOMETER_COOKING_ALERT_NOTIFICATION_ID)
    }

    private fun releaseMediaPlayer() {
        // A playing sound is left to finish and is then released by the completion listener; an
        // idle player is released at once. The field keeps pointing at the released player.
        if (cookingAlertPlayer != null) {
            val mp = cookingAlertPlayer!!
            if (mp.isPlaying) {
                mp.setOnCompletionListener(MediaPlayerCompletionReleaser(mp))
            } else {
                mp.reset()
                mp.release()
            }
        }
    }

    /**
     * Runs on the app's ON_PAUSE and from onStartCommand, and the flag check turns repeats into
     * no-ops. Nothing here handles ON_RESUME, so the service leaves the foreground only through
     * the resting, cancel and turn-off actions.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun foregroundServiceOn() {
        if (!isForegroundService) {
            logger.d("onAppBackground()")
            isForegroundService = true
            updateForegroundState(isForegroundService)
        }
    }

    /**
     * Unconditional: stopForeground runs even when the service was not in the foreground.
     */
    private fun foregroundServiceOff() {
        logger.d("onAppForeground()")
        isForegroundService = false
        updateForegroundState(isForegroundService)
    }

    /**
     * Not bindable; the service is driven only by start intents.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logger.d("onStartCommand(): ${intent?.action}")

        intent?.action?.also {
            when (it) {
                ACTION_COOKING -> {
                    // The repeater id extra is required, and a missing one throws here. Every
                    // cooking intent also creates a new local data store for that id.
                    repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                    cookSessionLocalDataStore =
                        TemporaryInject.provideCookSessionLocalDataStore(applicationContext, repeaterId)
                    // Example: a second intent with the start flag while isCooking is true skips
                    // monitoring and only turns active heat source detection back on.
                    if (intent.getBooleanExtra(EXTRA_START_COOKING, false) &&
                        !isCooking
                    ) {
                        isCooking = true
                        monitorCooking()
                        foregroundServiceOn()
                    } else {
                        if (this::thermoAmbientEst.isInitialized) {
                            thermoAmbientEst.shouldDetectActiveHeatSource = true
                        }
                    }
                    // foregroundServiceOn is idempotent, so combining this flag with the start
                    // flag does not post the notification twice.
                    if (intent.getBooleanExtra(EXTRA_RESTART_COOKING_AFTER_UPDATE, false)) {
                        foregroundServiceOn()
                    }
                }
                ACTION_COOKING_SCREEN_FOREGROUND -> {
                    isCookingScreenInForeground = true
                }
                ACTION_COOKING_SCREEN_BACKGROUND -> {
                    isCookingScreenInForeground = false
                }
                ACTION_RESTING -> {
                    // Only the first resting intent starts the rest timer and clears the cooking
                    // alert, but every one leaves the foreground.
                    if (!isResting) {
                        isResting = true
                        startRestTimer()
                        NotificationManagerCompat.from(this)
                            .cancel(THERMOMETER_COOKING_ALERT_NOTIFICATION_ID)
                    }
                    foregroundServiceOff()
                }
                ACTION_CANCEL -> {
                    // The repeater id is re-read only when the estimator exists.
                    if (this::thermoAmbientEst.isInitialized) {
                        repeaterId = intent.getStringExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID")!!
                        thermoAmbientEst.shouldDetectActiveHeatSource = true
                    }
                    foregroundServiceOff()
                }
                ACTION_TURNOFF -> {
                    // Leaving the foreground first removes the ongoing notification; stopSelf then
                    // leads to onDestroy.
                    foregroundServiceOff()
                    stopSelf()
                }
                ACTION_STOP_ALERTS -> {
                    // Stops event monitoring and the alert pipeline only; the temperature, ETA,
                    // ambient and connection observers keep running.
                    monitorCookingStatusDisposable?.dispose()
                    cookingAlertsDisposable?.dispose()
                    resetCookingStatus()
                    stopCookingAlertSound()
                    NotificationManagerCompat
                        .from(this)
                        .cancel(THERMOMETER_COOKING_ALERT_NOTIFICATION_ID)
                }
            }
        }

        // The system will not recreate the service after killing it; it runs again only when the
        // next intent arrives.
        return START_NOT_STICKY
    }

    private fun resetCookingStatus() {
        // Looks up the thermometer for repeaterId and resets its probe's cook status to UNKNOWN on
        // the io scheduler.
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .flatMapCompletable { thermometerRepo.updateCookStatus(it.probeId, CookingEventType.UNKNOWN).subscribeOn(Schedulers.io()) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    private fun observeTemperatureChange(thermometerObservable: Observable<Thermometer>) {
        // Refreshes the ongoing notification with each computed internal temperature in the
        // account's units, but only while in the foreground.
        val disposable = temperatureUseCase.observeComputedInternalTemperature(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { temperature ->
                if (isForegroundService) {
                    val temperatureFormatted =
                        getString(
                            R.string.cooking_notification_description,
                            if (accountRepo.areMeasurementsImperial()) {
                                temperature.fahrenheit
                            } else {
                                temperature.celsius
                            }
                        )
                    updateServiceNotification(createServiceNotification(temperatureFormatted))
                }
            }
        disposables.add(disposable)

        // Keeps the cook alive only while the probe is warm. Example: a reading of 85 arms the
        // 30-minute timer, and a reading of 95 before it fires cancels it; if the timer fired and
        // stopped the cook, the next reading of 95 restarts it. The below-threshold case is
        // checked first, so a stopped cook is not restarted while still cold.
        val shutDownServiceDisposable = thermometerObservable
            .map(ObserveTemperatureChangeMapper)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .subscribe { temperatureData ->
                when {
                    temperatureData.temperature < THERMOMETER_AMBIENT_TEMPERATURE_THRESHOLD_F -> startShutdownServiceTimer(
                        temperatureData.probeId
                    )
                    isCookingStopped -> restartCooking(temperatureData.probeId)
                    else -> serviceShutDownDisposable?.dispose()
                }
            }
        disposables.add(shutDownServiceDisposable)

        // Cancels the cooking alert notification two seconds after each change the comparer
        // reports, and also once right after subscribing, because distinctUntilChanged always
        // passes the first item.
        val dismissOverheatDisposable = thermometerObservable
            .distinctUntilChanged(ObserveTemperatureChangeTargetComparer)
            .delay(2, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                NotificationManagerCompat.from(this).cancel(THERMOMETER_COOKING_ALERT_NOTIFICATION_ID)
            }
        disposables.add(dismissOverheatDisposable)
    }

    private fun restartCooking(probeId: String) {
        // Cleared before the call so later warm readings do not start the cook again.
        isCookingStopped = false

        val restartCookingDisposable = thermometerRepo.startPcpSdkCook(probeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
        disposables.add(restartCookingDisposable)
    }

    private fun startShutdownServiceTimer(probeId: String) {
        // Only one timer runs at a time, so the 30 minutes count from the first cold reading, not
        // the latest one.
        if (serviceShutDownDisposable == null ||
            serviceShutDownDisposable?.isDisposed!!
        ) {
            // After the timer, stopCook runs, and only its completion marks the cook stopped. The
            // also block returns the same disposable, which is both kept in the field and added to
            // disposables.
            serviceShutDownDisposable = Completable.timer(
                SERVICE_SHUTDOWN_TIMEOUT_MINUTES,
                TimeUnit.MINUTES
            )
                .andThen(thermometerRepo.stopCook(probeId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { isCookingStopped = true }
                .also { disposables.add(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeCookingStatus(thermometerObservable: Observable<Thermometer>) {
        // Disposing the previous pipeline keeps a second call from producing duplicate alerts.
        cookingAlertsDisposable?.dispose()

        // Each thermometer becomes alert data. After the filter, throttleLast keeps at most the
        // latest item per 2-second window and the comparer drops repeats of the same status, so a
        // steady status alerts once.
        val disposable = thermometerObservable
            .map {
                cookingStatusMapper.apply(
                    it.cookingStatus,
                    it.cookType == CookType.MANUAL,
                    Doneness(getString(R.string.cooking), "", false, 0)
                )
            }
            .filter(ObserveCookingStatusFilter)
            .throttleLast(
                2,
                TimeUnit.SECONDS
            )
            .distinctUntilChanged(ObserveCookingStatusSameStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { soundData ->
                when {
                    // Overheating takes precedence, so a reading that is both overheating and done
                    // is tracked only as a damage alert.
                    soundData.isOverheating -> trackThermometerDamageAlert(thermometerObservable)
                    soundData.isCookingDone -> trackThermometerRemoveFromHeat(thermometerObservable)
                }
            }
            .subscribe { soundData ->

                val alertBody = if (soundData.isOverheating) {
                    getString(R.string.thermometer_overheating_notification_text)
                } else {
                    soundData.alertHeader
                }

                if (this::thermoAmbientEst.isInitialized && soundData.isOverheating) {
                    thermoAmbientEst.handleOverheatingTemperature()
                }

                // The alert uses the cooking-alert id, so each new alert replaces the previous
                // one.
                createCookingAlertNotification(
                    alertBody,
                    THERMOMETER_COOKING_ALERT_NOTIFICATION_ID
                )

                playCookingAlertSound()
            }

        disposables.add(disposable)
        // Also kept in a field so a later call or ACTION_STOP_ALERTS can dispose just this
        // pipeline.
        cookingAlertsDisposable = disposable
    }

    private fun trackThermometerRemoveFromHeat(thermometerObservable: Observable<Thermometer>) {
        // A non-null field means the event was already sent or is in flight, so it is reported at
        // most once.
        if (removeFromHeatTrackingDisposable != null) {
            return
        }

        // firstElement takes one thermometer from a fresh subscription and then disposes it;
        // failures only reach the debug logger.
        removeFromHeatTrackingDisposable =
            thermometerObservable.firstElement()
                .subscribeOn(Schedulers.io())
                .subscribe({ thermometer ->
                    ThermometerAnalytics.trackCookRemoveFromHeat(
                        thermometer,
                        cookSessionLocalDataStore.cookScreenMode
                    )
                }, RemoveFromHeatErrorLogger)
                .also { disposables.add(it) }
    }

    private fun trackThermometerDamageAlert(thermometerObservable: Observable<Thermometer>) {
        // Uses the same once-only guard as the remove-from-heat tracking but with its own field,
        // so both events can be sent in one session.
        if (damageAlertTrackingDisposable != null) {
            return
        }

        damageAlertTrackingDisposable =
            thermometerObservable
                .firstElement()
                .subscribeOn(Schedulers.io())
                .subscribe({ thermometer ->
                    ThermometerAnalytics.trackCookAlert(
                        ThermometerCookAlertType.ALERT_DAMAGE_HIGH_TEMP,
                        thermometer,
                        cookSessionLocalDataStore.cookScreenMode
                    )
                }, DamageAlertErrorLogger)
                .also { disposables.add(it) }
    }

    private fun observeConnectionStatus() {
        // Replaces any earlier subscription. This one is kept outside disposables, so
        // startRestTimer's clear leaves connection handling running and onDestroy disposes it
        // directly.
        connectionStatusDisposable?.dispose()
        connectionStatusDisposable = connectionInteractor
            .subscribeConnectionStatus(120, true)
            .distinctUntilChanged()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ connectionStatus ->
                when (connectionStatus) {
                    is BluetoothSearching,
                    is ConnectingProbe,
                    is ConnectingRepeater,
                    is BluetoothIssues,
                    is ProbeDisconnected,
                    is RepeaterDisconnected -> {
                        // Estimators hear about a disconnect only on the transition from
                        // connected, not on each disconnected status that follows.
                        if (!deviceDisconnected) {
                            if (this::thermoETA.isInitialized) {
                                thermoETA.handleDisconnect()
                            }

                            if (this::thermoAmbientEst.isInitialized) {
                                thermoAmbientEst.handleDisconnectState(true)
                            }
                        }
                        deviceDisconnected = true
                        // Called on every disconnected status, but it arms a timer only when none
                        // is pending.
                        showDelayedDisconnectedNotification()
                    }
                    else -> {
                        // Reconnection is reported to the ambient estimator only when a disconnect
                        // preceded it.
                        if (deviceDisconnected && this::thermoAmbientEst.isInitialized) {
                            thermoAmbientEst.handleDisconnectState(false)
                        }
                        deviceDisconnected = false
                        // Re-arms the one-shot disconnect alert and drops any pending delayed
                        // alert and any disconnect notification already shown.
                        shouldPlaySoundOnDisconnect = true
                        disconnectedSoundTimer?.dispose()
                        NotificationManagerCompat.from(this).cancel(
                            THERMOMETER_DISCONNECTED_NOTIFICATION_ID
                        )

                        // Restores temperature text in case the delayed handler replaced it with
                        // empty text.
                        if (isForegroundService) {
                            updateNotificationTemperatureValue()
                        }
                    }
                }
            }, ObserveConnectionStatusErrorHandler)
    }

    @SuppressLint("CheckResult")
    private fun updateNotificationTemperatureValue() {
        // Takes one temperature reading; on failure the notification is still refreshed, with
        // empty text.
        val disposable = temperatureUseCase
            .observeComputedInternalTemperature(repeaterId)
            .firstOrError()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ temperature ->
                val temperatureFormatted =
                    getString(
                        R.string.cooking_notification_description,
                        if (accountRepo.areMeasurementsImperial()) {
                            temperature.fahrenheit
                        } else {
                            temperature.celsius
                        }
                    )
                updateServiceNotification(createServiceNotification(temperatureFormatted))
            }, {
                updateServiceNotification(
                    createServiceNotification("")
                )
            })

        disposables.add(disposable)
    }

    @SuppressLint("CheckResult")
    private fun showDelayedDisconnectedNotification() {
        // if we've waited patiently for 10 seconds and cooking screen is not in foreground,
        // then we should notify the user and let them know about the disconnection
        if (disconnectedSoundTimer == null || disconnectedSoundTimer!!.isDisposed) {
            // The timer fires on the main thread, the same thread as the connection handler that
            // reads and writes these flags.
            disconnectedSoundTimer =
                Completable.timer(10, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe {
                        // Example: a disconnect while the cooking screen is in the background
                        // gives one sound and one notification; a second disconnect with no
                        // reconnection in between gives none, because the flag is now false.
                        if (shouldPlaySoundOnDisconnect) {
                            if (!isCookingScreenInForeground) {
                                playCookingAlertSound()
                                createCookingAlertNotification(
                                    getString(R.string.thermometer_disconnected),
                                    THERMOMETER_DISCONNECTED_NOTIFICATION_ID
                                )
                                shouldPlaySoundOnDisconnect = false
                            }
                        }
                        // need to make sure background notification is updated no matter what
                        updateServiceNotification(createServiceNotification())
                    }.also { disposables.add(it) }
        }
    }

    @SuppressLint("CheckResult")
    private fun observeThermoETA(thermometerObservable: Observable<Thermometer>) {
        // Loads the thermometer and then the ETA parameters for its cook option and cut type,
        // mapped into the Triple that ThermoETAUpdateConsumer takes.
        val disposable = thermometerRepo
            .loadThermometer(repeaterId)
            .flatMap { thermometer ->
                cookOptionRepo
                    .loadEtaParameters(thermometer.cookOption, thermometer.cutType)
                    .map(ObserveThermoEtaMapper(thermometer))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess(ObserveThermoEtaSubscriber(this, thermometerObservable))
            .subscribe(ThermoETAUpdateConsumer(this))

        disposables.add(disposable)
    }

    private fun observeThermoAmbientEst(thermometerObservable: Observable<Thermometer>) {
        // The subscriber helper runs only after flatMapCompletable has taken the same thermometer
        // and subscribed to the completable from ObserveThermoAmbientEstFlow.
        val disposable = thermometerRepo.loadThermometer(repeaterId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doAfterSuccess(ObserveThermoAmbientEstSubscriber(this, thermometerObservable))
            .flatMapCompletable(ObserveThermoAmbientEstFlow(this))
            .subscribe(ObserveThermoAmbientEstDone, ObserveThermoAmbientEstErrorLogger)
        disposables.add(disposable)
    }

    private fun observeThermoInternalAndComputedAmbient(thermometerObservable: Observable<Thermometer>) {
        // Saves expert mode data while connected. A reading with new computed temperatures is
        // saved at once and then again every 30 seconds while they stay unchanged; switchMap drops
        // the old repeat timer when a new reading arrives. Example: values unchanged for 65
        // seconds are saved at 0, 30 and 60 seconds.
        val disposable = thermometerObservable
            .distinctUntilChanged(ThermometerSameTemperatures)
            .switchMap(ThresholdIntervalSource(30L))
            .filter { connectionInteractor.getLastKnownConnectionStatus(repeaterId) is Connected }
            .flatMapCompletable { thermometerRepo.saveExpertModeData(it.repeaterId, it.computedInternalTemperature, it.computedAmbientTemperature) }
            .subscribeOn(Schedulers.io())
            .subscribe()
        disposables.add(disposable)
    }

    private fun setUpMediaPlayer() {
        // Plays on the notification stream with its own audio session.
        val audioAttributes = AudioAttributes.Builder()
            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
            .build()
        val audioManager = applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // Releases any previous player before replacing it.
        cookingAlertPlayer?.release()
        cookingAlertPlayer = MediaPlayer.create(
            applicationContext,
            R.raw.temperature,
            audioAttributes,
            audioManager.generateAudioSessionId()
        )
    }

    private fun monitorCooking() {
        // Drops the previous cook-event subscription first, so only one runs.
        monitorCookingStatusDisposable?.dispose()
        val monitorCookingStatusDisposable = thermometerRepo.monitorCookEvents(repeaterId)
            .subscribe()
        disposables.add(monitorCookingStatusDisposable)
        this.monitorCookingStatusDisposable = monitorCookingStatusDisposable

        // One observable is handed to every observer, and each subscribes to it separately.
        val thermometerObservable = thermometerRepo.loadThermometerObservable(repeaterId)
        observeTemperatureChange(thermometerObservable)
        observeCookingStatus(thermometerObservable)
        observeThermoETA(thermometerObservable)
        observeThermoAmbientEst(thermometerObservable)
        observeThermoInternalAndComputedAmbient(thermometerObservable)
        observeConnectionStatus()
    }

    @SuppressLint("CheckResult")
    private fun updateForegroundState(isForeground: Boolean) {
        // Both the success and the error path call startForeground with this id, so the service
        // gets its notification either way and only the text differs. The 2-second timeout keeps a
        // silent temperature stream from delaying it.
        if (isForeground) {
            val disposable = temperatureUseCase.observeComputedInternalTemperature(repeaterId)
                .firstOrError()
                .timeout(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ temperature ->
                    val temperatureFormatted =
                        getString(
                            R.string.cooking_notification_description,
                            if (accountRepo.areMeasurementsImperial()) {
                                temperature.fahrenheit
                            } else {
                                temperature.celsius
                            }
                        )
                    startForeground(
                        THERMOMETER_SERVICE_NOTIFICATION_ID,
                        createServiceNotification(
                            if (deviceDisconnected) {
                                getString(R.string.thermometer_disconnected)
                            } else {
                                temperatureFormatted
                            }
                        )
                    )
                }, {
                    logger.e("setForeground() called:", it)
                    startForeground(
                        THERMOMETER_SERVICE_NOTIFICATION_ID,
                        createServiceNotification(
                            if (deviceDisconnected) {
                                getString(R.string.thermometer_disconnected)
                            } else {
                                ""
                            }
                        )
                    )
                })

            disposables.add(disposable)
        } else {
            // Passing true removes the ongoing notification along with the foreground state.
            stopForeground(true)
        }
    }

    private fun startRestTimer() {
        // Clears every cooking pipeline held in disposables, including event monitoring and the
        // shutdown and disconnect timers; connection handling survives because it is held
        // separately.
        disposables.clear()
        thermometerRepo.startRestTimer(repeaterId).subscribeOn(Schedulers.io()).subscribe().also {
            disposables.add(it)
        }

        // takeUntil emits the first value at or below zero and then completes, so the finished
        // branch runs once.
        thermometerRepo
            .loadThermometerObservable(repeaterId)
            .map(RemainingRestTimeMapper)
            .takeUntil(RestTimeFinishedPredicate)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ remainingMs ->
                if (isForegroundService) {
                    val temperatureFormatted: String = if (remainingMs > 0) {
                        // The value is split into minutes and seconds by 60. Example: 125 gives 2
                        // and 5, shown as 02:05.
                        val minutes: Int = remainingMs / 60
                        val seconds: Int = remainingMs % 60

                        getString(
                            R.string.remaining_time_notification_description,
                            String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
                        )
                    } else {
                        getString(R.string.resting_done_description)
                    }
                    updateServiceNotification(createServiceNotification(temperatureFormatted))
                }

                // When the rest ends, active heat source detection is turned off and the alert
                // sound plays, even when the service is not in the foreground.
                if (remainingMs <= 0) {
                    if (this::thermoAmbientEst.isInitialized) {
                        thermoAmbientEst.shouldDetectActiveHeatSource = false
                    }
                    playCookingAlertSound()
                }
            }).also { disposables.add(it) }
    }

    /**
     * Built fresh on each call; the same id both starts the foreground state and is updated
     * through updateServiceNotification.
     */
    private fun createServiceNotification(contextText: String = ""): Notification {
        val tapAction = createTapAction()
        val turnOff = getString(R.string.turn_off)
        val shutdownAction = createShutDownAction()

        val builder =
            NotificationCompat.Builder(this, "notification_channel_id_thermometer_service")
                .setSmallIcon(R.drawable.ic_g_stat_rings)
                .setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                .setContentTitle("Smart Thermometer")
                .setContentText(contextText)
                .setContentIntent(tapAction)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setGroup("com.ixlevex.android.GROUP_THERMOMETER")
                .addAction(0, turnOff, shutdownAction)

        return builder.build()
    }

    private fun updateServiceNotification(notification: Notification) {
        // Re-notifying the foreground id replaces the text of the ongoing notification in place.
        NotificationManagerCompat.from(this).notify(THERMOMETER_SERVICE_NOTIFICATION_ID, notification)
    }

    /**
     * High priority and auto-cancel; notificationId selects the cooking-alert or the disconnect
     * slot, so one kind never replaces the other.
     */
    private fun createCookingAlertNotification(contextText: String, notificationId: Int) {
        val tapAction = createTapAction()

        val builder =
            NotificationCompat.Builder(
                this,
                "notification_channel_id_thermometer_cooking_alerts"
            )
                .setSmallIcon(R.drawable.ic_g_stat_rings)
                .setColor(
                    ContextCompat.getColor(
                        applicationContext,
                        R.color.colorPrimary
                    )
                )
                .setContentTitle("Smart Thermometer")
                .setContentText(contextText)
                .setContentIntent(tapAction)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setGroup("com.ixlevex.android.GROUP_THERMOMETER")
                .setAutoCancel(true)

        NotificationManagerCompat.from(this).notify(notificationId, builder.build())
    }

    private fun createTapAction(): PendingIntent {
        // While resting, a tap opens the post-cook screen, otherwise the cooking screen; clear-top
        // and single-top reuse an existing instance.
        val intent = Intent(this, if (isResting) PostCookActivity::class.java else CookingActivity::class.java).apply {
            putExtra("com.ixlevex.android.activities.EXTRA_REPEATER_ID", repeaterId)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // The back stack leads through ApplianceActivity. Request code 0 with FLAG_UPDATE_CURRENT
        // reuses one PendingIntent and swaps in the latest extras and target.
        return TaskStackBuilder.create(this).run {
            addParentStack(ApplianceActivity::class.java)
            addNextIntent(Intent(this@IxlevexThermometerService, ApplianceActivity::class.java))
            addNextIntent(intent)

            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)!!
        }
    }

    /**
     * Targets this service with ACTION_TURNOFF, which takes it out of the foreground and stops it.
     */
    private fun createShutDownAction(): PendingIntent =
        Intent(this, IxlevexThermometerService::class.java).let { intent ->
            intent.action = ACTION_TURNOFF
            PendingIntent.getService(this, 0, intent, 0)
        }

    private fun playCookingAlertSound() {
        // Seeking to zero restarts the sound from the beginning, whether it is still playing or
        // has finished.
        cookingAlertPlayer?.seekTo(0)
        cookingAlertPlayer?.start()
    }

    private fun stopCookingAlertSound() {
        // Pausing rather than stopping keeps the player prepared, so the next seekTo and start
        // work.
        cookingAlertPlayer?.pause()
    }

    /**
     * Initialized when the service object is constructed, before onCreate. Holds most
     * subscriptions; clearing it disposes them but leaves it usable, which startRestTimer relies
     * on.
     */
    internal val disposables = CompositeDisposable()
}
