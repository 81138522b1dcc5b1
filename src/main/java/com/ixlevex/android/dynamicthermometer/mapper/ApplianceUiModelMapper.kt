/*
 * Turns one snapshot of a thermometer into the model for its device card. The inputs are the
 * card's previous model, the thermometer, a flag saying whether the snapshot came from the
 * database, the connection state and an app-update flag. As an RxJava Function5, its apply method
 * can be given to any operator that combines five values. apply first writes live OTA progress
 * into the previous model. It then picks exactly one card state from an ordered when, where the
 * first matching branch wins, copies the progress flags onto the result and sets a battery
 * animation last. The private helpers pick in-use status strings and decide whether a firmware
 * check failed. Several branches read the previous model's cardStatus, so the state sequence
 * depends on which model is passed in as currentUiModel on each call.
 */
package com.ixlevex.android.dynamicthermometer.mapper

import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookingEventType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.data.local.model.BluetoothSearching
import com.ixlevex.android.dynamicthermometer.data.local.model.Connected
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingProbe
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectingRepeater
import com.ixlevex.android.dynamicthermometer.data.local.model.ConnectionStatus
import com.ixlevex.android.dynamicthermometer.uimodel.ApplianceUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatus
import com.ixlevex.android.dynamicthermometer.uimodel.CardStatusAnimation
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import io.reactivex.functions.Function5

/**
 * Keeps no fields; any state carried between calls lives in currentUiModel, which apply changes in
 * place before building a new model.
 */
class ApplianceUiModelMapper :
    Function5<ApplianceUiModel, Thermometer, Boolean, ConnectionStatus, Boolean, ApplianceUiModel> {

    /**
     * Returns a new ApplianceUiModel in every branch rather than the one passed in. The only
     * exception to "new" is that the OTA fields of currentUiModel are overwritten first when
     * fromDB is false, and those overwritten values are then read by the branch conditions.
     */
    override fun apply(
        currentUiModel: ApplianceUiModel,
        thermometer: Thermometer,
        fromDB: Boolean,
        connectionStatus: ConnectionStatus,
        isUpdateAvailable: Boolean
    ): ApplianceUiModel {

        // take the OTA update progress reported by the live thermometer
        if (!fromDB) {
            // This must run before the when below, because the branches test
            // currentUiModel.updateInProgress, updateCompleted, updateDownloaded and
            // downloadProgress. Snapshots loaded from the database skip it, so stored data never
            // replaces progress already held in memory.
            currentUiModel.apply {
                updateDownloaded = thermometer.updateDownloaded
                updateCompleted = thermometer.updateCompleted
                updateFailed = thermometer.updateFailed
                updateInProgress = thermometer.updateInProgress
                probeUpdateInProgress = thermometer.probeUpdateInProgress
                repeaterUpdateInProgress = thermometer.repeaterUpdateInProgress
                downloadProgress = thermometer.downloadProgress
            }
        }

        // Only the Connected subtype counts as connected; BluetoothSearching, ConnectingRepeater,
        // ConnectingProbe and any other status are treated as not connected here.
        val isConnected = connectionStatus is Connected

        // Inside this block, bare names such as repeaterConnected, probeConnected,
        // hasOTARequiredData and otaUpdate resolve to properties of thermometer.
        with(thermometer) {

            // Declared var, but every branch yields a fresh model, and the later steps only mutate
            // it through apply.
            var applianceUiModel = when {
                // Checked first, so a required app update hides every connection, OTA and cooking
                // state.
                isUpdateAvailable -> {
                    ApplianceUiModel(
                        cardStatus = CardStatus.APP_UPDATE_REQUIRED,
                        macAddress = thermometer.repeaterId,
                        nameStringId = R.string.app_update_required,
                        deviceStatusImageId = R.drawable.ic_thermo_red_dot,
                        altButtonText = 0,
                        buttonText = R.string.update_app,
                        indicator = 0
                    )
                }

                // The OTA_IN_PROGRESS exclusion keeps a card that is mid-update out of the offline
                // states when the link drops during flashing. Such a card falls through to the
                // updateCompleted branch below instead.
                !isConnected && currentUiModel.cardStatus != CardStatus.OTA_IN_PROGRESS -> when {
                    // Any of the three in-between connection states shows the searching card,
                    // whatever the thermometer reports.
                    connectionStatus is BluetoothSearching ||
                            connectionStatus is ConnectingRepeater ||
                            connectionStatus is ConnectingProbe -> {
                        ApplianceUiModel(
                            cardStatus = CardStatus.SEARCHING,
                            macAddress = thermometer.repeaterId,
                            nameStringId = R.string.searching,
                            statusText = 0
                        )
                    }

                    // Reached when not connected and not searching, but the snapshot says one of
                    // the two devices is still linked. For example, repeaterConnected true picks
                    // thermometer_disconnected, and probeConnected alone picks dock_disconnected.
                    repeaterConnected || probeConnected -> {
                        val statusMessage = if (repeaterConnected)
                            R.string.thermometer_disconnected
                        else R.string.dock_disconnected

                        val isActiveCooking: Boolean = thermometer.isActiveCooking

                        // During an active cook the red dot and the alert text replace the
                        // device-specific message, and the indicator stays 4 either way.
                        val imageId = if (isActiveCooking)
                            R.drawable.ic_thermo_red_dot else R.drawable.ic_dot_connecting

                        val stringId = if (isActiveCooking) R.string.alert_disconnected else statusMessage

                        ApplianceUiModel(
                            cardStatus = CardStatus.OFFLINE,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = stringId,
                            deviceStatusImageId = imageId,
                            altButtonText = 0,
                            indicator = 4,
                            buttonText = R.string.connect
                        )
                    }

                    else -> {
                        // Neither device is linked. An earlier failed update is shown as
                        // update_failed_offline, unless a cook is active, in which case
                        // alert_disconnected wins.
                        val statusMessage =
                            if (thermometer.updateFailed) {
                                R.string.update_failed_offline
                            } else {
                                R.string.offline
                            }

                        val isActiveCooking: Boolean = thermometer.isActiveCooking
                        // Unlike the branch above, the indicator here depends on cooking: 4 while
                        // cooking, 0 otherwise.
                        val indicator: Int = if (isActiveCooking) 4 else 0

                        val imageId = if (isActiveCooking)
                            R.drawable.ic_thermo_red_dot else R.drawable.ic_dot_connecting

                        val stringId = if (isActiveCooking) R.string.alert_disconnected else statusMessage

                        ApplianceUiModel(
                            cardStatus = CardStatus.OFFLINE,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = stringId,
                            deviceStatusImageId = imageId,
                            altButtonText = 0,
                            indicator = indicator,
                            buttonText = R.string.connect
                        )
                    }
                }

                // Connected but the thermometer lacks the data needed to judge OTA state, and no
                // update is running. Every branch after this one can therefore rely on
                // hasOTARequiredData or on an update already being in progress.
                isConnected
                        && !currentUiModel.updateInProgress
                        && !hasOTARequiredData -> {
                    ApplianceUiModel(
                        cardStatus = CardStatus.RETRIEVING_DATA,
                        macAddress = currentUiModel.macAddress,
                        nameStringId = R.string.retrieving_data,
                        statusText = 0
                    )
                }

                // Covers an idle, connected device whose update has not completed. Because this
                // branch comes first, the OTA_CHECK and UPDATE_DOWNLOAD branches further down are
                // reached only when updateCompleted is true or a cook is active.
                !currentUiModel.updateCompleted && !thermometer.isActiveCooking -> {
                    // No update is offered and none is running.
                    if (otaUpdate == null && !currentUiModel.updateInProgress) {
                        // A card coming from RETRIEVING_DATA or OTA_CHECK_FAILED passes through
                        // OTA_CHECK once. On the next call its status is OTA_CHECK, which is not
                        // excluded, so it becomes ONLINE. The trace is RETRIEVING_DATA, then
                        // OTA_CHECK, then ONLINE while otaUpdate stays null.
                        if (currentUiModel.cardStatus != CardStatus.RETRIEVING_DATA &&
                            currentUiModel.cardStatus != CardStatus.OTA_CHECK_FAILED
                        ) {
                            ApplianceUiModel(
                                cardStatus = CardStatus.ONLINE,
                                macAddress = currentUiModel.macAddress,
                                nameStringId = R.string.ready_to_cook,
                                deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                                indicator = if (thermometer.isActiveCooking) 8 else 0,
                                buttonText = R.string.set_up_cook,
                                altButtonText = 0
                            )
                        } else {
                            ApplianceUiModel(
                                cardStatus = CardStatus.OTA_CHECK,
                                macAddress = currentUiModel.macAddress,
                                nameStringId = R.string.ota_check,
                                statusText = 0
                            )
                        }
                    } else {
                        // An offered update is optional by default; only a true
                        // forceFirmwareUpdate makes it mandatory and switches the label to
                        // ota_required.
                        var readyStatus = CardStatus.UPDATE_READY_OPTIONAL
                        var readyStringId = R.string.ready_to_cook
                        // The inner !! expects forceFirmwareUpdate to be non-null whenever
                        // otaUpdate exists; a null value would throw a NullPointerException.
                        if (otaUpdate != null && otaUpdate!!.forceFirmwareUpdate!!) {
                            readyStatus = CardStatus.UPDATE_READY_MANDATORY
                            readyStringId = R.string.ota_required
                        }

                        when {
                            // Nothing is flashing yet, so the card offers the update with an
                            // update_now button.
                            !currentUiModel.updateInProgress &&
                                    currentUiModel.cardStatus != CardStatus.OTA_IN_PROGRESS -> {
                                ApplianceUiModel(
                                    cardStatus = readyStatus,
                                    macAddress = currentUiModel.macAddress,
                                    nameStringId = readyStringId,
                                    deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                                    altButtonText = 0,
                                    buttonText = R.string.update_now,
                                    buttonBackgroundResId = 2131231436,
                                    indicator = 0
                                )
                            }

                            // An update is running. The probe check comes before the repeater
                            // check, so if both flags are set, the probe message and its progress
                            // bar are shown.
                            currentUiModel.probeUpdateInProgress -> {
                                ApplianceUiModel(
                                    cardStatus = CardStatus.OTA_IN_PROGRESS,
                                    macAddress = currentUiModel.macAddress,
                                    nameStringId = R.string.ota_in_progress_probe,
                                    deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                                    altButtonText = 0,
                                    progressVisibility = 0,
                                    updateStatusText = R.string.updating,
                                    downloadPercentage = currentUiModel.downloadProgress
                                )
                            }

                            // Shows the repeater's progress bar, driven by the downloadProgress
                            // copied in at the top.
                            currentUiModel.repeaterUpdateInProgress -> {
                                ApplianceUiModel(
                                    cardStatus = CardStatus.OTA_IN_PROGRESS,
                                    macAddress = currentUiModel.macAddress,
                                    nameStringId = R.string.ota_in_progress_repeater,
                                    deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                                    altButtonText = 0,
                                    progressVisibility = 0,
                                    updateStatusText = R.string.updating,
                                    downloadPercentage = currentUiModel.downloadProgress
                                )
                            }

                            else -> {
                                // An update is marked in progress but neither device flag is set,
                                // so a plain title is shown without a progress bar.
                                ApplianceUiModel(
                                    cardStatus = CardStatus.OTA_IN_PROGRESS,
                                    macAddress = currentUiModel.macAddress,
                                    nameStringId = R.string.ota_in_progress_title,
                                    statusText = 0
                                )
                            }
                        }
                    }
                }

                // Moves a card that was checking for updates into the download state, with the
                // percentage starting at 0.
                currentUiModel.cardStatus == CardStatus.OTA_CHECK &&
                        otaUpdate != null -> {
                    ApplianceUiModel(
                        cardStatus = CardStatus.UPDATE_DOWNLOAD,
                        macAddress = currentUiModel.macAddress,
                        nameStringId = R.string.ota_available,
                        deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                        altButtonText = 0,
                        progressVisibility = 0,
                        updateStatusText = R.string.preparing_update,
                        downloadPercentage = 0
                    )
                }

                // Keeps the download card on screen while progress is reported and not yet
                // finished. For example, a progress of 40 with updateDownloaded false shows 40.
                currentUiModel.cardStatus == CardStatus.UPDATE_DOWNLOAD &&
                        currentUiModel.downloadProgress <= 100 &&
                        !currentUiModel.updateDownloaded -> {
                    ApplianceUiModel(
                        cardStatus = CardStatus.UPDATE_DOWNLOAD,
                        macAddress = currentUiModel.macAddress,
                        nameStringId = R.string.ready_to_cook,
                        deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                        altButtonText = 0,
                        progressVisibility = 0,
                        downloadPercentage = currentUiModel.downloadProgress,
                        updateStatusText = R.string.preparing_update,
                    )
                }

                // A downloadProgress of -1 is treated as "nothing pending", and the card returns
                // to ONLINE. Any other value offers the downloaded update.
                currentUiModel.updateDownloaded -> {
                    val isActiveCooking: Boolean = thermometer.isActiveCooking

                    if (currentUiModel.downloadProgress == -1) {
                        ApplianceUiModel(
                            cardStatus = CardStatus.ONLINE,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = if (isActiveCooking) getThermometerInUseStatus(thermometer)
                            else R.string.ready_to_cook,
                            deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                            indicator = if (isActiveCooking) 8 else 0,
                            buttonText = R.string.set_up_cook,
                            altButtonText = 0
                        )
                    } else {
                        // This path requires otaUpdate and its forceFirmwareUpdate to be non-null;
                        // either being null throws a NullPointerException.
                        val forceUpdate = otaUpdate!!.forceFirmwareUpdate!!
                        val readyStatus = if (forceUpdate)
                            CardStatus.UPDATE_READY_MANDATORY else CardStatus.UPDATE_READY_OPTIONAL
                        val readyStringId = if (forceUpdate)
                            R.string.ota_required else R.string.ready_to_cook

                        // The same ready state is used in both cases; only the label and the
                        // button background differ. An active cook gets the in-use status and a
                        // grey button.
                        if (!isActiveCooking) {
                            ApplianceUiModel(
                                cardStatus = readyStatus,
                                macAddress = currentUiModel.macAddress,
                                nameStringId = readyStringId,
                                deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                                buttonBackgroundResId = 2131231436,
                                buttonText = R.string.update_now,
                                altButtonText = 0,
                                indicator = 0
                            )
                        } else {
                            ApplianceUiModel(
                                cardStatus = readyStatus,
                                macAddress = currentUiModel.macAddress,
                                nameStringId = getThermometerInUseStatus(thermometer),
                                deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                                buttonBackgroundResId = R.drawable.rounded_grey_fill_button,
                                buttonText = R.string.update_now,
                                altButtonText = 0,
                                indicator = 0
                            )
                        }
                    }
                }

                // Reached after an update finishes while the card still shows OTA_IN_PROGRESS,
                // including when the link dropped. That case skipped the offline branch above
                // because of its OTA_IN_PROGRESS exclusion.
                currentUiModel.updateCompleted &&
                        currentUiModel.cardStatus == CardStatus.OTA_IN_PROGRESS -> {
                    // Only a failed update on a lost link goes back to OFFLINE. Success, or
                    // failure with the link up, shows reconnecting.
                    if (currentUiModel.updateFailed && !isConnected) {
                        ApplianceUiModel(
                            cardStatus = CardStatus.OFFLINE,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = R.string.update_failed_offline,
                            deviceStatusImageId = R.drawable.ic_dot_connecting,
                            altButtonText = 0,
                            buttonText = R.string.connect,
                            indicator = 0
                        )
                    } else {
                        ApplianceUiModel(
                            cardStatus = CardStatus.OTA_IN_PROGRESS,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = R.string.reconnecting,
                            statusText = 0
                        )
                    }
                }

                // Fallback for an idle, connected device once every OTA state has been ruled out.
                !thermometer.isActiveCooking -> {
                    // When updateCheckFailed is true, the card offers a check_for_update button
                    // instead of setting up a cook.
                    if (updateCheckFailed(thermometer)) {
                        ApplianceUiModel(
                            cardStatus = CardStatus.OTA_CHECK_FAILED,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = R.string.update_check_failed,
                            deviceStatusImageId = R.drawable.ic_thermo_grey_dot,
                            altButtonText = 0,
                            buttonText = R.string.check_for_update,
                            indicator = 0
                        )
                    } else {
                        ApplianceUiModel(
                            cardStatus = CardStatus.ONLINE,
                            macAddress = currentUiModel.macAddress,
                            nameStringId = R.string.ready_to_cook,
                            deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                            indicator = if (thermometer.isActiveCooking) 8 else 0,
                            buttonText = R.string.set_up_cook,
                            altButtonText = 0,
                        )
                    }
                }

                else -> {
                    // Only an active cook reaches here, so the indicator is always 8 and the label
                    // comes from the cook stage.
                    ApplianceUiModel(
                        cardStatus = CardStatus.ONLINE,
                        macAddress = currentUiModel.macAddress,
                        nameStringId = getThermometerInUseStatus(thermometer),
                        deviceStatusImageId = R.drawable.ic_thermo_green_dot,
                        indicator = if (thermometer.isActiveCooking) 8 else 0,
                        buttonText = R.string.set_up_cook,
                        altButtonText = 0,
                    )
                }
            }

            // Only database snapshots skip this step. When it runs, the six progress fields of the
            // new model equal the values written into currentUiModel at the top of apply. The next
            // call therefore sees them through this model.
            if (!fromDB) {
                // carry the OTA update progress over to the new model
                applianceUiModel.apply {
                    updateDownloaded = currentUiModel.updateDownloaded
                    updateCompleted = currentUiModel.updateCompleted
                    updateInProgress = currentUiModel.updateInProgress
                    probeUpdateInProgress = currentUiModel.probeUpdateInProgress
                    repeaterUpdateInProgress = currentUiModel.repeaterUpdateInProgress
                    downloadProgress = currentUiModel.downloadProgress
                }
            }

            // Battery warnings are added only to connected cards in ONLINE or
            // UPDATE_READY_OPTIONAL. Every other state gets NO_ANIMATION from the outer else.
            if (connectionStatus is Connected
                && (applianceUiModel.cardStatus == CardStatus.ONLINE
                        || applianceUiModel.cardStatus == CardStatus.UPDATE_READY_OPTIONAL)
            ) {

                // The battery chain is ordered, and the first match wins. Traced cases: dock 0 and
                // probe 0 gives DOCK_PROBE_BATTERY; dock 0 and probe 5 gives ONE_DEVICE_BATTERY;
                // dock 5 and probe 0 gives ONE_DEVICE_BATTERY with charge_thermometer; dock 1 and
                // probe 1 gives COOK_AND_DOCK_PROBE_BATTERY.
                if (thermometer.repeaterBatteryLevel == 0 &&
                    thermometer.probeBatteryLevel == 0
                ) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.DOCK_PROBE_BATTERY
                        batteryStatusText = R.string.cooking_dock_battery_level_one_title
                    }
                } else if (thermometer.repeaterBatteryLevel == 0 &&
                    thermometer.probeBatteryLevel > 1
                ) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.ONE_DEVICE_BATTERY
                        batteryStatusText = R.string.cooking_dock_battery_level_one_title
                    }
                } else if (thermometer.repeaterBatteryLevel > 1 &&
                    thermometer.probeBatteryLevel == 0
                ) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.ONE_DEVICE_BATTERY
                        batteryStatusText = R.string.charge_thermometer
                    }
                } else if (thermometer.repeaterBatteryLevel == 1 &&
                    thermometer.probeBatteryLevel == 1
                ) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.COOK_AND_DOCK_PROBE_BATTERY
                        batteryStatusText = R.string.cooking_dock_battery_level_one_title
                    }
                } else if (thermometer.repeaterBatteryLevel == 0 &&
                    thermometer.probeBatteryLevel == 1
                ) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.DOCK_PROBE_BATTERY
                        batteryStatusText = R.string.cooking_dock_battery_level_one_title
                    }
                } else if (thermometer.repeaterBatteryLevel == 1 &&
                    thermometer.probeBatteryLevel == 0
                ) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.DOCK_PROBE_BATTERY
                        batteryStatusText = R.string.cooking_dock_battery_level_one_title
                    }
                } else if (thermometer.repeaterBatteryLevel == 1) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.COOK_AND_BATTERY
                        batteryStatusText = R.string.cooking_dock_battery_level_one_title
                    }
                } else if (thermometer.probeBatteryLevel == 1) {
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.COOK_AND_BATTERY
                        batteryStatusText = R.string.charge_thermometer
                    }
                } else {
                    // Both levels above 1, such as dock 4 and probe 3, give no animation.
                    // batteryStatusText is not set here.
                    applianceUiModel.apply {
                        cardStatusAnimation = CardStatusAnimation.NO_ANIMATION
                    }
                }
            } else {
                applianceUiModel.apply {
                    cardStatusAnimation = CardStatusAnimation.NO_ANIMATION
                }
            }
            return applianceUiModel
        }
    }

    /**
     * Returns false whenever an OTA update is present. Without one, it returns true if either
     * firmware string fails to parse as a Double or falls below its minimum from MixpanelTweaks.
     * For example, "2.0" against a minimum of 3.0 is true, and "1.2.3" parses to null and is also
     * true.
     */
    private fun updateCheckFailed(assignedThermometer: Thermometer): Boolean {
        val intRepeaterFirmwareVersion: Double? =
            assignedThermometer.repeaterFirmwareVersion.toDoubleOrNull()
        val intProbeFirmwareVersion: Double? =
            assignedThermometer.probeFirmwareVersion.toDoubleOrNull()

        // without an OTA update, unreadable or outdated firmware counts as a failed check
        return if (assignedThermometer.otaUpdate == null) {
            intRepeaterFirmwareVersion == null || intProbeFirmwareVersion == null ||
                    intRepeaterFirmwareVersion < MixpanelTweaks
                .thermoMinimumRepeaterVersion.get()
                    || intProbeFirmwareVersion < MixpanelTweaks.thermoMinimumProbeVersion.get()
        } else {
            false
        }
    }

    /**
     * Maps the cook stage to a label. COOKING and RESTING delegate to the helpers below,
     * POST_RESTING is cooking_complete, and any other stage falls back to ready_to_cook.
     */
    private fun getThermometerInUseStatus(
        assignedThermometer: Thermometer
    ): Int {
        return when (assignedThermometer.cookStage) {
            CookStage.COOKING -> {
                getThermometerCookingStatus(assignedThermometer)
            }

            CookStage.RESTING -> {
                getThermometerRestingStatus(assignedThermometer)
            }

            CookStage.POST_RESTING -> {
                R.string.cooking_complete
            }

            else -> {
                R.string.ready_to_cook
            }
        }
    }

    /**
     * A remaining rest time above 0 shows resting. Zero or a negative value returns the fixed
     * resource id on the else line.
     */
    private fun getThermometerRestingStatus(assignedThermometer: Thermometer): Int {
        return if (assignedThermometer.remainingRestTime > 0) {
            R.string.resting
        } else {
            2131886933
        }
    }

    /**
     * COOKING_DONE and OVER_COOKING share the cooking_is_over label. Any event type not listed,
     * including null if the type allows it, shows the generic cooking label.
     */
    private fun getThermometerCookingStatus(assignedThermometer: Thermometer): Int {
        return when (assignedThermometer.cookingStatus) {
            CookingEventType.ALMOST_DONE -> R.string.cooking_is_almost_done
            CookingEventType.COOKING_DONE,
            CookingEventType.OVER_COOKING -> R.string.cooking_is_over
            CookingEventType.FLIP_MEAT -> R.string.flip_meat

            CookingEventType.COOKING_OVER_DAMAGE_THRESHOLD ->
                R.string.cooking_over_damage_threshold_title
            else -> R.string.cooking
        }
    }
}
