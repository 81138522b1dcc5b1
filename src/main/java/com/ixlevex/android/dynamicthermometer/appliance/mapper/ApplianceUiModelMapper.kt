/*
 * Turns a thermometer snapshot and its connection status into the display state of one appliance
 * card, by copying the previous ApplianceUiModel and overriding fields. apply is the single entry
 * point: it syncs update flags from the thermometer, then picks one branch by priority (app
 * update, active cook, connected, connecting, otherwise offline). It then restores the update
 * flags and sets the card status animation from the result. Several branches read the previous
 * model's cardStatus and download fields, so sequences such as RETRIEVING_DATA to OTA_CHECK to
 * UPDATE_DOWNLOAD advance only when the previous result is passed back as currentUiModel. Cooking
 * cards are built in layers: a base cooking card, then overrides per cook stage and cooking event,
 * then a connection overlay where needed.
 */
package com.ixlevex.android.dynamicthermometer.appliance.mapper

import android.content.Context
import android.view.View
import com.ixlevex.android.R as baseAppR
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Doneness
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.appliance.model.ApplianceUiModelMapperData
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothIssues
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionInProgress
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.data.local.model.ProbeDisconnected
import com.ixlevex.android.dynamicthermometer.data.local.model.RepeaterDisconnected
import com.ixlevex.android.dynamicthermometer.mapper.BatteryStatusMapper
import com.ixlevex.android.dynamicthermometer.uimodel.ActionButtonActionType
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatus
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.dynamicthermometer.uimodel.TemperatureReportUiModel
import com.ixlevex.android.dynamicthermometer.utils.DateUtils
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * Implements RxJava's Function, so an instance can be passed to operators such as map. isMetric
 * selects Celsius or Fahrenheit for every temperature converted by getTemperatureForMetrics.
 * context supplies strings and colours, dateUtils formats the remaining cook time, and
 * batteryStatusMapper picks the battery animation for online cards.
 */
class ApplianceUiModelMapper(
    val isMetric: Boolean,
    private val context: Context,
    private val dateUtils: DateUtils,
    private val batteryStatusMapper: BatteryStatusMapper = BatteryStatusMapper()
) : Function<ApplianceUiModelMapperData, ApplianceUiModel> {

    /**
     * Each input field is read once. When the data did not come from the database, currentUiModel
     * is changed in place before branching, so the instance held by the caller is modified as well
     * as the returned copy.
     */
    override fun apply(
        applianceUiModelMapperData: ApplianceUiModelMapperData
    ): ApplianceUiModel {
        val isFetchedFromDb = applianceUiModelMapperData.fromDB
        val currentUiModel = applianceUiModelMapperData.currentUiModel
        val thermometer = applianceUiModelMapperData.thermometer
        val connectionStatus = applianceUiModelMapperData.connectionStatus
        // Assigned exactly once by the branch chain below, which covers every case through its
        // final else.
        val newUiModel: ApplianceUiModel

        // For live data, the thermometer's update flags and download progress are written onto
        // currentUiModel before branching. The connected-not-cooking branch decides its status
        // from currentUiModel.updateCompleted, updateInProgress, updateDownloaded and
        // downloadProgress, so this step must run first. For data read from the database, the
        // previous model's values are kept.
        if (!isFetchedFromDb) {
            currentUiModel.updateDownloaded = thermometer.updateDownloaded
            currentUiModel.updateCompleted = thermometer.updateCompleted
            currentUiModel.updateFailed = thermometer.updateFailed
            currentUiModel.updateInProgress = thermometer.updateInProgress
            currentUiModel.probeUpdateInProgress = thermometer.probeUpdateInProgress
            currentUiModel.repeaterUpdateInProgress = thermometer.repeaterUpdateInProgress
            currentUiModel.downloadProgress = thermometer.downloadProgress
        }
        // Branch priority: a required app update hides every other state, even an active cook. An
        // active cook comes next regardless of connection, followed by the non-cooking connection
        // states. Example: a cooking thermometer with ConnectionInProgress goes to
        // updateCardForThermometerCooking, not to the reconnecting card.
        if (applianceUiModelMapperData.isAppUpdateAvailable) {
            newUiModel = updateCardForAppUpdateRequired(currentUiModel, thermometer)
        } else if (thermometer.isActiveCooking) {
            newUiModel = updateCardForThermometerCooking(
                thermometer,
                currentUiModel,
                connectionStatus,
                applianceUiModelMapperData.thermometerOven
            )
        } else if (connectionStatus is Connected) {
            newUiModel = updateCardForThermometerConnectedNotCooking(thermometer, currentUiModel)
        } else if (connectionStatus is ConnectionInProgress) {
            newUiModel = updateCardForThermometerReconnectingNotCooking(
                currentUiModel,
                thermometer
            )
        } else {
            newUiModel = updateCardForThermometerDisconnectedNotCooking(
                currentUiModel,
                thermometer
            )
        }

        // For live data, the update fields from currentUiModel take precedence over whatever the
        // chosen branch wrote. A branch that copies with updateDownloaded = false is therefore
        // overridden here by the value synced at the top. updateFailed is not in this list, so the
        // branch's value for it stands.
        if (!isFetchedFromDb) {
            newUiModel.updateDownloaded = currentUiModel.updateDownloaded
            newUiModel.updateCompleted = currentUiModel.updateCompleted
            newUiModel.updateInProgress = currentUiModel.updateInProgress
            newUiModel.probeUpdateInProgress = currentUiModel.probeUpdateInProgress
            newUiModel.repeaterUpdateInProgress = currentUiModel.repeaterUpdateInProgress
            newUiModel.downloadProgress = currentUiModel.downloadProgress
        }
        // The swipe layout flag always comes from the previous model, whichever branch ran.
        newUiModel.forceCloseSwipeLayout = currentUiModel.forceCloseSwipeLayout

        // Runs last, after the card status is final, because the animation compares the new
        // cardStatus with the previous one.
        updateCardStatusAnimationProperties(
            newUiModel = newUiModel,
            currentUiModel = currentUiModel,
            connectionStatus = connectionStatus,
            thermometer = thermometer
        )
        return newUiModel
    }

    /**
     * Battery animations appear only on a connected card showing ONLINE or UPDATE_READY_OPTIONAL;
     * a cooking card gets the simplified battery status. A disconnect animation is chosen only on
     * a SEARCHING to OFFLINE transition. On a later call whose previous status is already OFFLINE,
     * the result is NO_ANIMATION.
     */
    private fun updateCardStatusAnimationProperties(
        newUiModel: ApplianceUiModel,
        currentUiModel: ApplianceUiModel,
        connectionStatus: ConnectionStatus,
        thermometer: Thermometer
    ) {
        newUiModel.cardStatusAnimation =
            if (connectionStatus is Connected
                && (newUiModel.cardStatus == CardStatus.ONLINE || newUiModel.cardStatus == CardStatus.UPDATE_READY_OPTIONAL)
            ) {
                if (newUiModel.isCooking) {
                    batteryStatusMapper.mapToSimplifiedBatteryStatus(thermometer)
                } else {
                    batteryStatusMapper.mapToBatteryStatus(thermometer)
                }
            } else if (currentUiModel.cardStatus == CardStatus.SEARCHING &&
                newUiModel.cardStatus == CardStatus.OFFLINE
            ) {
                // Repeater loss and Bluetooth problems share one animation. Any other status
                // reaching this point gives no animation.
                when (connectionStatus) {
                    is ProbeDisconnected -> CardStatusAnimation.PROBE_DISCONNECTED
                    is RepeaterDisconnected,
                    is BluetoothIssues -> CardStatusAnimation.REPEATER_DISCONNECTED
                    else -> CardStatusAnimation.NO_ANIMATION
                }
            } else {
                CardStatusAnimation.NO_ANIMATION
            }
    }

    /**
     * Keeps isCooking and the cook fields of the previous model, changing only the header, button
     * and visibilities. macAddress is taken from thermometer.repeaterId here, while the offline
     * and retrieving-data cards keep currentUiModel.macAddress.
     */
    private fun updateCardForAppUpdateRequired(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer
    ): ApplianceUiModel {
        val uiModel = currentUiModel.copy(
            macAddress = thermometer.repeaterId,
            thermometerName = thermometer.thermometerName,
            cardStatus = CardStatus.APP_UPDATE_REQUIRED,
            statusText = context.getString(R.string.app_update_required),
            actionButtonActionType = ActionButtonActionType.ACTION_APP_UPDATE_REQUIRED,
            actionButtonText = R.string.button_update_app,
            statusStartImage = R.drawable.ic_thermo_red_dot,
            statusEndImage = 0,
            statusImageVisibility = View.VISIBLE,
            searchProgressVisibility = View.GONE,
            actionButtonVisibility = View.VISIBLE,
            progressBarVisibility = View.INVISIBLE,
            cookingTimeVisibility = View.GONE,
            temperatureLayoutVisibility = View.INVISIBLE
        )
        return uiModel
    }

    private fun updateCardForThermometerDisconnectedNotCooking(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer
    ): ApplianceUiModel {
        // The thermometer's own updateFailed flag chooses the message, so a failed update stays
        // visible on the offline card. The value is a string resource id, resolved by
        // updateThermometerOffline.
        val statusText = if (thermometer.updateFailed)
            R.string.update_failed_offline
        else
            R.string.offline
        return updateThermometerOffline(
            currentUiModel,
            thermometer,
            statusText
        )
    }

    /**
     * Shared offline layout: a connect button, isCooking cleared, and the temperature, rest and
     * cook-time views hidden.
     */
    private fun updateThermometerOffline(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer,
        statusText: Int
    ): ApplianceUiModel {
        val uiModel = currentUiModel.copy(
            macAddress = currentUiModel.macAddress,
            thermometerName = thermometer.thermometerName,
            cardStatus = CardStatus.OFFLINE,
            actionButtonActionType = ActionButtonActionType.ACTION_RECONNECT_THERMOMETER,
            actionButtonText = R.string.button_connect,
            statusText = context.getString(statusText),
            statusStartImage = R.drawable.ic_dot_connecting,
            statusEndImage = 0,
            statusImageVisibility = View.VISIBLE,
            searchProgressVisibility = View.GONE,
            actionButtonVisibility = View.VISIBLE,
            progressBarVisibility = View.INVISIBLE,
            isCooking = false,
            restingTimeVisibility = View.GONE,
            timeTextVisibility = View.INVISIBLE,
            cookingTimeVisibility = View.GONE,
            temperatureLayoutVisibility = View.INVISIBLE
        )
        return uiModel
    }

    /**
     * The previous temperature report is kept but flagged as reconnecting. statusStartImage and
     * the action button type and text are left as they were and only hidden.
     */
    private fun updateCardForThermometerReconnectingNotCooking(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer
    ): ApplianceUiModel {
        val temperatureReport = currentUiModel.temperatureReportUiModel.copy(
            reconnecting = true
        )
        return currentUiModel.copy(
            macAddress = thermometer.repeaterId,
            thermometerName = thermometer.thermometerName,
            cardStatus = CardStatus.SEARCHING,
            statusText = context.getString(R.string.searching),
            statusEndImage = 0,
            statusImageVisibility = View.INVISIBLE,
            searchProgressVisibility = View.VISIBLE,
            actionButtonVisibility = View.INVISIBLE,
            progressBarVisibility = View.INVISIBLE,
            isCooking = false,
            temperatureReportUiModel = temperatureReport,
            restingTimeVisibility = View.GONE,
            timeTextVisibility = View.INVISIBLE,
            cookingTimeVisibility = View.GONE,
            temperatureLayoutVisibility = View.INVISIBLE
        )
    }

    /**
     * Derives the idle card from the thermometer's OTA data and the update fields on
     * currentUiModel. The checks run in this order: data not yet read, update not completed, OTA
     * check pending, download under way, download finished, otherwise ready to cook. Each check
     * ends in a return, so this order decides which state wins.
     */
    private fun updateCardForThermometerConnectedNotCooking(
        thermometer: Thermometer,
        currentUiModel: ApplianceUiModel
    ): ApplianceUiModel {

        // Until the thermometer reports the data an OTA check needs, the card shows a spinner with
        // RETRIEVING_DATA. The next step looks for this status to start the OTA check.
        if (!thermometer.hasOTARequiredData) {
            return currentUiModel.copy(
                macAddress = currentUiModel.macAddress,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.RETRIEVING_DATA,
                statusText = context.getString(R.string.retrieving_data),
                statusEndImage = 0,
                statusImageVisibility = View.INVISIBLE,
                searchProgressVisibility = View.VISIBLE,
                actionButtonVisibility = View.INVISIBLE,
                progressBarVisibility = View.INVISIBLE,
                isCooking = false,
                restingTimeVisibility = View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = View.GONE,
                temperatureLayoutVisibility = View.INVISIBLE
            )
        }
        // Check for Update on thermometer
        // By now we already checked for app update

        if (!currentUiModel.updateCompleted) {

            // If we don't have an ota data check for ota and no update in progress
            if (thermometer.otaUpdate == null && !currentUiModel.updateInProgress) {

                // Coming from retrieving data, the OTA availability check is shown first
                return if (currentUiModel.cardStatus == CardStatus.RETRIEVING_DATA) {
                    // Only the call straight after RETRIEVING_DATA shows OTA_CHECK. Example:
                    // previous status RETRIEVING_DATA, otaUpdate null and updateInProgress false
                    // gives OTA_CHECK. The same inputs with previous status ONLINE give ONLINE.
                    currentUiModel.copy(
                        macAddress = currentUiModel.macAddress,
                        thermometerName = thermometer.thermometerName,
                        cardStatus = CardStatus.OTA_CHECK,
                        statusText = context.getString(R.string.ota_check),
                        statusEndImage = 0,
                        statusImageVisibility = View.INVISIBLE,
                        searchProgressVisibility = View.VISIBLE,
                        actionButtonVisibility = View.INVISIBLE,
                        progressBarVisibility = View.INVISIBLE,
                        isCooking = false,
                        restingTimeVisibility = View.GONE,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.INVISIBLE
                    )
                } else {
                    // Same inputs from any status other than RETRIEVING_DATA give the
                    // ready-to-cook card with the start-cooking button.
                    currentUiModel.copy(
                        macAddress = currentUiModel.macAddress,
                        thermometerName = thermometer.thermometerName,
                        cardStatus = CardStatus.ONLINE,
                        statusText = context.getString(R.string.ready_to_cook),
                        actionButtonActionType = ActionButtonActionType.ACTION_START_COOKING,
                        actionButtonText = R.string.set_up_cook,
                        statusStartImage = R.drawable.ic_thermo_green_dot,
                        statusEndImage = 0,
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonVisibility = View.VISIBLE,
                        progressBarVisibility = View.INVISIBLE,
                        isCooking = false,
                        restingTimeVisibility = View.GONE,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.INVISIBLE
                    )
                }
            }

            // check if update is available
            val cardStatus = if (thermometer.otaUpdate != null) {
                // Reached while updateCompleted is false and either otaUpdate exists or an update
                // is in progress with no OTA data. forceFirmwareUpdate must be non-null whenever
                // otaUpdate is, since the !! throws otherwise. A value of true makes the update
                // mandatory; false, or a missing otaUpdate, makes it optional.
                if (thermometer.otaUpdate!!.forceFirmwareUpdate!!) {
                    CardStatus.UPDATE_READY_MANDATORY
                } else {
                    CardStatus.UPDATE_READY_OPTIONAL
                }
            } else {
                CardStatus.UPDATE_READY_OPTIONAL
            }
            // The status text follows the same test: mandatory updates show the OTA-required
            // string, and optional ones keep the ready-to-cook text.
            val updateNowText = if (thermometer.otaUpdate != null) {
                if (thermometer.otaUpdate!!.forceFirmwareUpdate!!) {
                    R.string.ota_required
                } else {
                    R.string.ready_to_cook
                }
            } else {
                R.string.ready_to_cook
            }

            // Both update statuses offer the update-now button on a green background. Only
            // UPDATE_READY_OPTIONAL also gets a battery animation, because
            // updateCardStatusAnimationProperties accepts that status and not the mandatory one.
            return currentUiModel.copy(
                macAddress = currentUiModel.macAddress,
                thermometerName = thermometer.thermometerName,
                cardStatus = cardStatus,
                statusText = context.getString(updateNowText),
                actionButtonActionType = ActionButtonActionType.ACTION_UPDATE_THERMOMETER,
                actionButtonText = R.string.button_update_now,
                statusStartImage = R.drawable.ic_thermo_green_dot,
                actionButtonBackground = baseAppR.drawable.rounded_green_fill_button,
                statusEndImage = 0,
                statusImageVisibility = View.VISIBLE,
                searchProgressVisibility = View.GONE,
                actionButtonVisibility = View.VISIBLE,
                progressBarVisibility = View.INVISIBLE,
                isCooking = false,
                restingTimeVisibility = View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = View.GONE,
                temperatureLayoutVisibility = View.INVISIBLE
            )
        }

        // From here on updateCompleted is true. An OTA_CHECK card that now has OTA data moves to
        // UPDATE_DOWNLOAD, with progress reset to 0 and updateFailed cleared, and shows the
        // preparing-update progress bar.
        if (currentUiModel.cardStatus == CardStatus.OTA_CHECK && thermometer.otaUpdate != null) {
            return currentUiModel.copy(
                macAddress = currentUiModel.macAddress,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.UPDATE_DOWNLOAD,
                statusText = context.getString(R.string.ota_available),
                statusStartImage = R.drawable.ic_thermo_green_dot,
                statusEndImage = 0,
                statusImageVisibility = View.VISIBLE,
                searchProgressVisibility = View.GONE,
                actionButtonVisibility = View.INVISIBLE,
                progressBarVisibility = View.VISIBLE,
                progressBarText = R.string.preparing_update,
                downloadProgress = 0,
                updateFailed = false,
                isCooking = false,
                restingTimeVisibility = View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = View.GONE,
                temperatureLayoutVisibility = View.INVISIBLE
            )
        }

        // While a download is shown and not yet finished, the card stays in UPDATE_DOWNLOAD and
        // keeps the current progress. Any progress value up to 100 qualifies. A previous status
        // other than UPDATE_DOWNLOAD skips this step.
        if (currentUiModel.cardStatus == CardStatus.UPDATE_DOWNLOAD &&
            currentUiModel.downloadProgress <= 100 && !currentUiModel.updateDownloaded
        ) {
            return currentUiModel.copy(
                macAddress = currentUiModel.macAddress,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.UPDATE_DOWNLOAD,
                statusText = context.getString(R.string.ready_to_cook),
                statusStartImage = R.drawable.ic_thermo_green_dot,
                statusEndImage = 0,
                statusImageVisibility = View.VISIBLE,
                searchProgressVisibility = View.GONE,
                actionButtonVisibility = View.INVISIBLE,
                progressBarVisibility = View.VISIBLE,
                progressBarText = R.string.preparing_update,
                downloadProgress = currentUiModel.downloadProgress,
                updateFailed = false,
                isCooking = false,
                restingTimeVisibility = View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = View.GONE,
                temperatureLayoutVisibility = View.INVISIBLE
            )
        }

        // Download finished: the update-ready card is shown, unless downloadProgress is exactly
        // -1, which returns the ready-to-cook card instead. Both paths clear updateDownloaded and
        // updateFailed in the copy, though apply overwrites updateDownloaded for live data.
        if (currentUiModel.updateDownloaded) {
            if (currentUiModel.downloadProgress == -1) {
                return currentUiModel.copy(
                    macAddress = currentUiModel.macAddress,
                    thermometerName = thermometer.thermometerName,
                    cardStatus = CardStatus.ONLINE,
                    statusText = context.getString(R.string.ready_to_cook),
                    actionButtonActionType = ActionButtonActionType.ACTION_START_COOKING,
                    actionButtonText = R.string.set_up_cook,
                    statusStartImage = R.drawable.ic_thermo_green_dot,
                    statusEndImage = 0,
                    statusImageVisibility = View.VISIBLE,
                    searchProgressVisibility = View.GONE,
                    actionButtonVisibility = View.VISIBLE,
                    progressBarVisibility = View.INVISIBLE,
                    updateDownloaded = false,
                    updateFailed = false,
                    isCooking = false,
                    restingTimeVisibility = View.GONE,
                    timeTextVisibility = View.INVISIBLE,
                    cookingTimeVisibility = View.GONE,
                    temperatureLayoutVisibility = View.INVISIBLE
                )
            }

            val cardStatus: CardStatus
            val updateNowText: Int
            // On this path thermometer.otaUpdate and its forceFirmwareUpdate must both be
            // non-null; otherwise the !! operators throw a NullPointerException.
            if (thermometer.otaUpdate!!.forceFirmwareUpdate!!) {
                cardStatus = CardStatus.UPDATE_READY_MANDATORY
                updateNowText = R.string.ota_required
            } else {
                cardStatus = CardStatus.UPDATE_READY_OPTIONAL
                updateNowText = R.string.ready_to_cook
            }

            return currentUiModel.copy(
                macAddress = currentUiModel.macAddress,
                thermometerName = thermometer.thermometerName,
                cardStatus = cardStatus,
                statusText = context.getString(updateNowText),
                actionButtonActionType = ActionButtonActionType.ACTION_UPDATE_THERMOMETER,
                actionButtonText = R.string.button_update_now,
                statusStartImage = R.drawable.ic_thermo_green_dot,
                actionButtonBackground = baseAppR.drawable.rounded_green_fill_button,
                statusEndImage = 0,
                statusImageVisibility = View.VISIBLE,
                searchProgressVisibility = View.GONE,
                actionButtonVisibility = View.VISIBLE,
                progressBarVisibility = View.INVISIBLE,
                updateDownloaded = false,
                updateFailed = false,
                isCooking = false,
                restingTimeVisibility = View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = View.GONE,
                temperatureLayoutVisibility = View.INVISIBLE
            )
        } else {
            // Update completed and nothing pending gives the plain ready-to-cook card with the
            // start-cooking button.
            return currentUiModel.copy(
                macAddress = currentUiModel.macAddress,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.ONLINE,
                statusText = context.getString(R.string.ready_to_cook),
                actionButtonActionType = ActionButtonActionType.ACTION_START_COOKING,
                actionButtonText = R.string.set_up_cook,
                statusStartImage = R.drawable.ic_thermo_green_dot,
                statusEndImage = 0,
                statusImageVisibility = View.VISIBLE,
                searchProgressVisibility = View.GONE,
                actionButtonVisibility = View.VISIBLE,
                progressBarVisibility = View.INVISIBLE,
                updateDownloaded = false,
                updateFailed = false,
                isCooking = false,
                restingTimeVisibility = View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = View.GONE,
                temperatureLayoutVisibility = View.INVISIBLE
            )
        }
    }

    /**
     * Once the cook reaches POST_RESTING, the full cooking card is shown even without a
     * connection, so the done button stays available. Otherwise, a reconnect in progress gives the
     * searching overlay, and any other status gives the disconnected card.
     */
    private fun updateCardForThermometerCooking(
        thermometer: Thermometer,
        currentUiModel: ApplianceUiModel,
        connectionStatus: ConnectionStatus,
        thermometerOven: ThermometerOven?
    ): ApplianceUiModel {
        if (thermometer.cookStage == CookStage.POST_RESTING || connectionStatus is Connected) {
            return mapToCookingCard(currentUiModel, thermometer, thermometerOven)
        } else {
            if (connectionStatus is ConnectionInProgress) {
                return mapToCookingReconnectCard(
                    currentUiModel,
                    thermometer,
                    connectionStatus,
                    thermometerOven
                )
            } else {
                return mapToCookingDisconnectedCard(
                    currentUiModel,
                    thermometer
                )
            }
        }
    }

    /**
     * Built from the previous model rather than a fresh cooking card, so the last temperatures and
     * cook status stay on screen under a grey progress colour. In RESTING the cook status is
     * blanked and the remaining rest time shown instead. The reconnect button appears only in
     * COOKING.
     */
    private fun mapToCookingDisconnectedCard(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer
    ): ApplianceUiModel {
        // isResting is true only in RESTING. Every other stage keeps the previous cook status and
        // hides the rest countdown.
        val isResting = thermometer.cookStage == CookStage.RESTING
        val cookingStatus =
            if (isResting) "" else currentUiModel.cookStatus
        val remainingRestTimeStatus =
            if (isResting) getRemainingRestTimeFormatted(thermometer.remainingRestTime) else ""
        return currentUiModel.copy(
            macAddress = currentUiModel.macAddress,
            thermometerName = thermometer.thermometerName,
            cardStatus = CardStatus.OFFLINE,
            actionButtonActionType = ActionButtonActionType.ACTION_RECONNECT_THERMOMETER,
            actionButtonText = R.string.button_reconnect,
            statusText = context.getString(R.string.alert_disconnected),
            statusStartImage = R.drawable.ic_thermo_red_dot,
            isCooking = true,
            statusEndImage = R.drawable.ic_device_disconnected_small,
            statusImageVisibility = View.VISIBLE,
            searchProgressVisibility = View.GONE,
            actionButtonVisibility =
            if (thermometer.cookStage == CookStage.COOKING) View.VISIBLE else View.GONE,
            progressBarVisibility = View.INVISIBLE,
            cookStatus = cookingStatus,
            temperatureProgressColor =
            context.getColor(R.color.grey_4),
            restingTime = remainingRestTimeStatus,
            restingTimeVisibility = if (isResting) View.VISIBLE else View.GONE,
            timeTextVisibility = View.INVISIBLE,
            cookingTimeVisibility = View.GONE
        )
    }

    /**
     * Builds the full cooking card first, then overlays a searching header. The overlay's details
     * depend on how long ago the connection dropped, measured from disconnectTime in milliseconds.
     */
    private fun mapToCookingReconnectCard(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer,
        connectionStatus: ConnectionInProgress,
        thermometerOven: ThermometerOven?
    ): ApplianceUiModel {

        val localUIModel = mapToCookingCard(currentUiModel, thermometer, thermometerOven)
        // Whole seconds since the disconnect. toSeconds truncates, so 29,999 ms counts as 29 and
        // stays below the 30-second tier. A disconnectTime later than now gives a negative value
        // and lands in the under-20-second tier.
        val reconnectSeconds =
            TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - connectionStatus.disconnectTime)
        // These stage flags choose which time and rest views each tier shows.
        val isCookingStage = thermometer.cookStage == CookStage.COOKING
        val isRestingStage = thermometer.cookStage == CookStage.RESTING
        // Tiers are checked longest first. From 30 seconds on, readings are always marked
        // reconnecting and the resting temperature becomes the empty placeholder. The time text is
        // hidden and, in COOKING, the cooking-time view is shown instead.
        if (reconnectSeconds >= RECONNECTING_TIME_THRESHOLD_THIRD) {

            return localUIModel.copy(
                macAddress = thermometer.repeaterId,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.SEARCHING,
                statusText = context.getString(R.string.searching),
                statusEndImage = 0,
                statusImageVisibility = View.INVISIBLE,
                searchProgressVisibility = View.VISIBLE,
                actionButtonVisibility = View.INVISIBLE,
                progressBarVisibility = View.INVISIBLE,
                temperatureReportUiModel = localUIModel.temperatureReportUiModel.copy(reconnecting = true),
                cookStatus =
                if (isRestingStage) getRestingTemperatureFormatted(
                    thermometer,
                    true
                ) else localUIModel.cookStatus,
                temperatureProgressColor =
                context.getColor(R.color.grey_4),
                restingTimeVisibility = if (isRestingStage) View.VISIBLE else View.GONE,
                timeTextVisibility = View.INVISIBLE,
                cookingTimeVisibility = if (isCookingStage) View.VISIBLE else View.GONE
            )

        } else if (reconnectSeconds >= RECONNECTING_TIME_THRESHOLD_SECOND) {

            // Between 20 and 29 seconds, the reconnecting flag and placeholder are the same as
            // above. The difference is that in COOKING the time text stays visible and the
            // cooking-time view stays hidden. Example: a disconnectTime 25,000 ms ago gives 25
            // seconds and this branch.
            return localUIModel.copy(
                macAddress = thermometer.repeaterId,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.SEARCHING,
                statusText = context.getString(R.string.searching),
                statusEndImage = 0,
                statusImageVisibility = View.INVISIBLE,
                searchProgressVisibility = View.VISIBLE,
                actionButtonVisibility = View.INVISIBLE,
                progressBarVisibility = View.INVISIBLE,
                temperatureReportUiModel = localUIModel.temperatureReportUiModel.copy(reconnecting = true),
                cookStatus =
                if (isRestingStage) getRestingTemperatureFormatted(
                    thermometer,
                    true
                ) else localUIModel.cookStatus,
                temperatureProgressColor =
                context.getColor(R.color.grey_4),
                restingTimeVisibility = if (isRestingStage) View.VISIBLE else View.GONE,
                timeTextVisibility = if (isCookingStage) View.VISIBLE else View.GONE,
                cookingTimeVisibility = View.GONE
            )

        } else {

            // Under 20 seconds, readings are flagged as reconnecting and the resting temperature
            // hidden only when isManualConnect is set. Otherwise the last values stay on screen
            // under the searching header.
            return localUIModel.copy(
                macAddress = thermometer.repeaterId,
                thermometerName = thermometer.thermometerName,
                cardStatus = CardStatus.SEARCHING,
                statusText = context.getString(R.string.searching),
                statusEndImage = 0,
                statusImageVisibility = View.INVISIBLE,
                searchProgressVisibility = View.VISIBLE,
                actionButtonVisibility = View.INVISIBLE,
                progressBarVisibility = View.INVISIBLE,
                temperatureReportUiModel = localUIModel.temperatureReportUiModel.copy(reconnecting = connectionStatus.isManualConnect),
                cookStatus =
                if (isRestingStage) getRestingTemperatureFormatted(
                    thermometer,
                    connectionStatus.isManualConnect
                ) else localUIModel.cookStatus,
                temperatureProgressColor =
                context.getColor(R.color.grey_4),
                restingTimeVisibility = if (isRestingStage) View.VISIBLE else View.GONE,
                timeTextVisibility = if (isCookingStage) View.VISIBLE else View.GONE,
                cookingTimeVisibility = View.GONE
            )
        }
    }

    /**
     * Recomputes the base cooking card from live thermometer values. Temperatures are converted to
     * the display unit, the header comes from the oven state, the subtitle from cut and doneness,
     * and the image from the doneness. Fields such as the button text and the cook status line are
     * then filled per stage by addPropertiesForCookStageAndStatus.
     */
    private fun mapToCookingCard(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer,
        thermometerOven: ThermometerOven?
    ): ApplianceUiModel {

        // A new report is built instead of copying the old one. Any reconnecting flag set by the
        // searching cards therefore falls back to the constructor default each time this card is
        // rebuilt.
        val temperatureReport = TemperatureReportUiModel(
            internalTemperature = getTemperatureForMetrics(thermometer.computedInternalTemperature),
            targetTemperature = getTemperatureForMetrics(thermometer.computedTargetTemperature)
        )

        // Prefers the doneness photo and falls back to its fallback image only when the photo is
        // null. With no doneness, or both images null, the URL is the empty string.
        val cardImage = thermometer.doneness?.photo ?: thermometer.doneness?.fallbackImage ?: ""
        // The oven icon replaces the green dot only while isOvenCooking holds and the cook is in
        // COOKING. Resting and finished cooks always show the green dot.
        val localUIModel = currentUiModel.copy(
            macAddress = currentUiModel.macAddress,
            thermometerName = thermometer.thermometerName,
            cardStatus = CardStatus.ONLINE,
            statusText = getOvenCookingStatus(thermometerOven),
            statusEndImage = 0,
            statusStartImage =
            com.ixlevex.android.R.drawable.ic_oven
                .takeIf { isOvenCooking(thermometerOven) && thermometer.cookStage == CookStage.COOKING }
                ?: R.drawable.ic_thermo_green_dot,
            actionButtonVisibility = View.GONE,
            temperatureProgressColor =
            context.getColor(R.color.teal),
            isCooking = true,
            timeTextVisibility = View.VISIBLE,
            temperatureReportUiModel = temperatureReport,
            subtitle = getCookingStatus(thermometer.doneness, thermometer.cutType),
            donenessImageUrl = cardImage
        )
        return addPropertiesForCookStageAndStatus(thermometer, localUIModel)
    }

    /**
     * Applies stage overrides on top of the base card. In COOKING, the cooking event picks the
     * variant. RESTING splits on whether rest time remains, and a finished rest shares its layout
     * with POST_RESTING. Manual cooks end with a finish-cooking action; other cooks end by
     * starting the rest timer.
     */
    private fun addPropertiesForCookStageAndStatus(
        thermometer: Thermometer,
        localUIModel: ApplianceUiModel
    ): ApplianceUiModel {

        val isManualCook = thermometer.cookType == CookType.MANUAL

        return when (thermometer.cookStage) {
            CookStage.COOKING -> when (thermometer.cookingStatus) {
                // Almost done: the message with a clock icon, no action button and teal progress,
                // with the cook time text still shown.
                CookingEventType.ALMOST_DONE -> {
                    localUIModel.copy(
                        cookStatus = context.getString(baseAppR.string.almost_done),
                        cookStatusImageStart = R.drawable.ic_time_icon,
                        temperatureProgressColor = context.getColor(R.color.teal),
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonVisibility = View.GONE,
                        progressBarVisibility = View.GONE,
                        timeTextVisibility = View.VISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.VISIBLE
                    )
                }

                // Target reached: the remove-from-heat message with an action button. Manual cooks
                // get finish cooking; others get start rest timer.
                CookingEventType.COOKING_DONE -> {
                    val cookActionText =
                        if (isManualCook) R.string.finish_cooking else R.string.start_rest_timer
                    val actionType = if (isManualCook) ActionButtonActionType.ACTION_FINISH_COOKING
                    else ActionButtonActionType.ACTION_START_RESTING

                    localUIModel.copy(
                        cookStatus = context.getString(baseAppR.string.remove_from_heat),
                        cookStatusImageStart = R.drawable.ic_time_icon,
                        temperatureProgressColor = context.getColor(R.color.teal),
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonActionType = actionType,
                        actionButtonVisibility = View.VISIBLE,
                        progressBarVisibility = View.GONE,
                        actionButtonText = cookActionText,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.VISIBLE
                    )
                }

                // Same layout and actions as COOKING_DONE, except that the progress colour turns
                // pastel red.
                CookingEventType.OVER_COOKING -> {
                    val cookActionText =
                        if (isManualCook) R.string.finish_cooking else R.string.start_rest_timer
                    val actionType = if (isManualCook) ActionButtonActionType.ACTION_FINISH_COOKING
                    else ActionButtonActionType.ACTION_START_RESTING

                    localUIModel.copy(
                        cookStatus = context.getString(baseAppR.string.remove_from_heat),
                        cookStatusImageStart = R.drawable.ic_time_icon,
                        temperatureProgressColor = context.getColor(R.color.pastel_red),
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonActionType = actionType,
                        actionButtonVisibility = View.VISIBLE,
                        progressBarVisibility = View.GONE,
                        actionButtonText = cookActionText,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.VISIBLE
                    )
                }

                // Overheating replaces the header text and start icon, adds an info icon and
                // clears the cook status line and its icon. The finish or rest action is kept.
                CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD -> {
                    val cookActionText =
                        if (isManualCook) R.string.finish_cooking else R.string.start_rest_timer
                    val actionType = if (isManualCook) ActionButtonActionType.ACTION_FINISH_COOKING
                    else ActionButtonActionType.ACTION_START_RESTING

                    localUIModel.copy(
                        statusText =
                        context.getString(baseAppR.string.thermometer_overheating_cook_status),
                        statusStartImage = R.drawable.ic_thermo_red_dot,
                        statusEndImage = R.drawable.ic_info_icon,
                        temperatureProgressColor = context.getColor(R.color.pastel_red),
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonActionType = actionType,
                        actionButtonVisibility = View.VISIBLE,
                        progressBarVisibility = View.GONE,
                        actionButtonText = cookActionText,
                        cookStatus = "",
                        cookStatusImageStart = 0,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.VISIBLE
                    )
                }

                else -> {
                    // Any other cooking event shows the remaining cook time, or the estimating
                    // message when none is known.
                    localUIModel.copy(
                        cookStatus = getRemainingCookTimeFormatted(thermometer),
                        cookStatusImageStart = R.drawable.ic_time_icon,
                        temperatureProgressColor = context.getColor(R.color.teal),
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonVisibility = View.GONE,
                        progressBarVisibility = View.GONE,
                        timeTextVisibility = View.VISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.VISIBLE
                    )
                }
            }

            // With rest time left, the header switches to resting and the cook status shows the
            // internal and target temperatures. An mm:ss countdown is also shown, and the
            // temperature layout is hidden. Zero or negative rest time gives the done card.
            CookStage.RESTING -> {

                if (thermometer.remainingRestTime > 0) {
                    localUIModel.copy(
                        statusText = context.getString(R.string.label_resting),
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonVisibility = View.GONE,
                        progressBarVisibility = View.GONE,
                        cookStatus = getRestingTemperatureFormatted(thermometer, false),
                        cookStatusImageStart = 0,
                        restingTimeVisibility = View.VISIBLE,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.INVISIBLE,
                        restingTime = getRemainingRestTimeFormatted(thermometer.remainingRestTime)
                    )
                } else {
                    // Manual cooks read as cooking complete; others read as ready to eat. Both end
                    // with the complete-cooking action and the done button.
                    val cardInfoText =
                        if (isManualCook)
                            context.getString(R.string.card_status_cooking_complete)
                        else
                            context.getString(baseAppR.string.ready_to_eat)
                    val actionType = ActionButtonActionType.ACTION_COMPLETE_COOKING
                    val actionText = R.string.button_done
                    localUIModel.copy(
                        actionButtonActionType = actionType,
                        statusText = cardInfoText,
                        actionButtonText = actionText,
                        statusImageVisibility = View.VISIBLE,
                        searchProgressVisibility = View.GONE,
                        actionButtonVisibility = View.VISIBLE,
                        progressBarVisibility = View.GONE,
                        cookStatus = "",
                        cookStatusImageStart = 0,
                        restingTimeVisibility = View.GONE,
                        timeTextVisibility = View.INVISIBLE,
                        cookingTimeVisibility = View.GONE,
                        temperatureLayoutVisibility = View.INVISIBLE
                    )
                }
            }

            // Identical to the finished-rest card, so a cook ends on the same card whether its
            // rest ran out in RESTING or the stage has already moved on.
            CookStage.POST_RESTING -> {
                val cardInfoText =
                    if (isManualCook)
                        context.getString(R.string.card_status_cooking_complete)
                    else
                        context.getString(baseAppR.string.ready_to_eat)
                val actionType = ActionButtonActionType.ACTION_COMPLETE_COOKING
                val actionText = R.string.button_done
                localUIModel.copy(
                    actionButtonActionType = actionType,
                    statusText = cardInfoText,
                    actionButtonText = actionText,
                    statusImageVisibility = View.VISIBLE,
                    searchProgressVisibility = View.GONE,
                    actionButtonVisibility = View.VISIBLE,
                    progressBarVisibility = View.GONE,
                    cookStatus = "",
                    cookStatusImageStart = 0,
                    restingTimeVisibility = View.GONE,
                    timeTextVisibility = View.INVISIBLE,
                    cookingTimeVisibility = View.GONE,
                    temperatureLayoutVisibility = View.INVISIBLE
                )
            }

            else -> {
                // Any other stage keeps the base card and only hides the progress bar, the rest
                // and cook-time views and the temperature layout.
                localUIModel.copy(
                    statusImageVisibility = View.VISIBLE,
                    searchProgressVisibility = View.GONE,
                    progressBarVisibility = View.GONE,
                    restingTimeVisibility = View.GONE,
                    cookingTimeVisibility = View.GONE,
                    temperatureLayoutVisibility = View.INVISIBLE
                )
            }
        }
    }

    /**
     * Builds the rest-stage line from two readings in the display unit. The internal temperature
     * is formatted with the target-temperature format, then passed with the target into the
     * temperature format. When hiding, the placeholder string replaces the internal reading. The
     * searching cards ask for this once a reconnect has lasted 20 seconds or when isManualConnect
     * is set.
     */
    private fun getRestingTemperatureFormatted(
        thermometer: Thermometer,
        hideInternalTemperature: Boolean
    ): String {

        val target: String =
            if (hideInternalTemperature)
                context.getString(R.string.disconnected_temperature_empty_reading)
            else
                context.getString(
                    R.string.target_temperature_formatter,
                    getTemperatureForMetrics(thermometer.computedInternalTemperature)
                )
        return context.getString(
            R.string.temperature_formatter,
            target,
            getTemperatureForMetrics(thermometer.computedTargetTemperature)
        )
    }

    /**
     * Appends the doneness name in parentheses unless the name is blank or equals the localized
     * cooking string. Example: cutType Steak with doneness Medium gives Steak (Medium), and a null
     * doneness gives Steak.
     */
    private fun getCookingStatus(doneness: Doneness?, cutType: String): String {
        return if (doneness != null && doneness.name.isNotBlank() && doneness.name != context.getString(
                R.string.cooking
            )
        ) {
            "$cutType (${doneness.name})"
        } else {
            cutType
        }
    }

    /**
     * The oven text is the cook mode's gerund name followed by the oven temperature in the target
     * format. That temperature is not passed through getTemperatureForMetrics, so it is shown as
     * stored. The !! relies on isOvenCooking having already ruled out null.
     */
    private fun getOvenCookingStatus(thermometerOven: ThermometerOven?): String {
        return if (isOvenCooking(thermometerOven)) {
            "${thermometerOven!!.cookModeGerundName} ${context.getString(
                R.string.target_temperature_formatter,
                thermometerOven.temperature
            )}"
        } else {
            context.getString(R.string.cooking)
        }
    }

    /**
     * An oven counts as cooking only when present with a temperature above 32. A temperature of 32
     * or lower shows the generic cooking text and the green dot.
     */
    private fun isOvenCooking(thermometerOven: ThermometerOven?): Boolean {
        return thermometerOven != null && thermometerOven.temperature > 32
    }

    /**
     * Treats the stored value as Fahrenheit and reads back the unit chosen by isMetric from
     * Temperature, so every probe temperature on the card goes through this one conversion.
     */
    private fun getTemperatureForMetrics(temperatureValue: Int): Int {
        val temperature = Temperature(temperatureValue, TemperatureUnit.FAHRENHEIT)
        return if (isMetric) temperature.celsius else temperature.fahrenheit
    }

    /**
     * remainingCookTime is divided by 60 with integer division before formatting, so 125 gives 2
     * and 59 gives 0. A null or non-positive value shows the estimating message instead.
     */
    private fun getRemainingCookTimeFormatted(thermometer: Thermometer): String {
        val remainingCookTime = thermometer.remainingCookTime
        val remainingCookTimeText =
            if (remainingCookTime != null && remainingCookTime > 0) {
                val remainingCookTimeMinutes = remainingCookTime / 60
                context.getString(
                    R.string.remaining_cook_time_formatter,
                    dateUtils.getFormattedCookTimeForMinutes(remainingCookTimeMinutes, false)
                )
            } else {
                context.getString(R.string.estimating_cook_time)
            }
        return remainingCookTimeText
    }

    /**
     * Formats zero-padded minutes and seconds without rolling minutes into hours: 125 gives 02:05,
     * and 3725 gives 62:05.
     */
    private fun getRemainingRestTimeFormatted(remainingRestTime: Int): String {
        val displayMinutes = remainingRestTime / 60
        val min =
            String.format("%02d", displayMinutes)
        val sec =
            String.format("%02d", remainingRestTime % 60)
        return "$min:$sec"
    }

    /**
     * Tier limits for mapToCookingReconnectCard, compared with whole seconds since the disconnect.
     */
    companion object {
        // Seconds since disconnect after which the reconnecting card changes its layout
        private const val RECONNECTING_TIME_THRESHOLD_SECOND = 20L
        /**
         * From 30 seconds on, the card shows the cooking-time view instead of the time text. This
         * limit is checked before the 20-second one.
         */
        private const val RECONNECTING_TIME_THRESHOLD_THIRD = 30L
    }
}
