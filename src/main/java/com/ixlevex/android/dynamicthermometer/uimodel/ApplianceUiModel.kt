/*
 * Holds the display state of one thermometer appliance card as Android resource ids, View
 * visibility constants and flags, plus a derived cook-progress ratio. Most fields are read-only,
 * while the update flags, download progress, animation, swipe-close flag, doneness image URL and
 * temperature report are vars that can change in place.
 */
package com.ixlevex.android.dynamicthermometer.uimodel

import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixlevex.android.R

/**
 * Being a data class, equals, hashCode and copy cover every constructor property, the vars
 * included, so changing a var in place also changes equality for an instance already held in a
 * list. The derived properties below are not part of equality.
 */
data class ApplianceUiModel(
    val macAddress: String,
    val cardStatus: CardStatus,
    val name: String,
    var cardStatusAnimation: CardStatusAnimation = CardStatusAnimation.NO_ANIMATION,
    val statusText: String = "",
    @StringRes val actionButtonText: Int = R.string.empty,
    @DrawableRes val applianceImage: Int = com.ixlevex.android.dynamicthermometer.R.drawable.img_thermometer_large,
    @DrawableRes val statusStartImage: Int = com.ixlevex.android.dynamicthermometer.R.drawable.ic_thermo_red_dot,
    @DrawableRes val statusEndImage: Int = 0,
    @DrawableRes val actionButtonBackground: Int = R.drawable.rounded_green_fill_button,
    val statusImageVisibility: Int = View.INVISIBLE,
    val searchProgressVisibility: Int = View.GONE,
    val actionButtonVisibility: Int = View.INVISIBLE,
    val progressBarVisibility: Int = View.INVISIBLE,
    @StringRes val progressBarText: Int = com.ixlevex.android.dynamicthermometer.R.string.preparing_update,
    val actionButtonEnabled: Boolean = true,
    val actionButtonActionType: ActionButtonActionType = ActionButtonActionType.ACTION_START_COOKING,
    var updateDownloaded: Boolean = false,
    var updateCompleted: Boolean = false,
    var updateFailed: Boolean = false,
    var updateInProgress: Boolean = false,
    var probeUpdateInProgress: Boolean = false,
    var repeaterUpdateInProgress: Boolean = false,
    var downloadProgress: Int = 0,
    var forceCloseSwipeLayout: Boolean = false,
    val isCooking: Boolean = false,
    var temperatureReportUiModel: TemperatureReportUiModel = TemperatureReportUiModel(),
    val subtitle: String = "",
    var donenessImageUrl: String = "",
    val cookStatus: String = "",
    @DrawableRes val cookStatusImageStart: Int = 0,
    val imageTranslationX: Int = 0,
    val restingTime: String = "",
    @ColorInt val temperatureProgressColor: Int = Color.TRANSPARENT,
    val restingTimeVisibility: Int = View.GONE,
    val temperatureLayoutVisibility: Int = View.INVISIBLE,
    val needAssistanceVisibility: Int = View.GONE,
    val cookProgressVisibility: Int = View.INVISIBLE,
    val marginBottom: Int = 0,
    val thermometerName: String = "",
    val timeTextVisibility: Int = View.GONE,
    val cookingTimeVisibility: Int = View.GONE
) {
    // Multiplying by 1f gives float division rather than integer division. For example, internal
    // 45 and target 60 give 0.75. A zero target returns 0 instead of Infinity or NaN. The result
    // is not clamped, so internal 75 against target 60 gives 1.25.
    val cookProgress: Float
        get() = if (temperatureReportUiModel.targetTemperature == 0) 0f else
            temperatureReportUiModel.internalTemperature * 1f / temperatureReportUiModel.targetTemperature

    // The update progress bar shows the download progress the mapper keeps in downloadProgress.
    val progressBarPercent: Int
        get() = downloadProgress
}
