package com.ixlevex.android.dynamicthermometer.mapper

import android.content.res.Resources
import android.view.View
import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.data.feature.gebl.model.OvenCookMode
import com.ixlevex.android.data.feature.makemode.model.Unit
import com.ixlevex.android.data.feature.recipe.remote.model.Capability
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenEntity
import com.ixlevex.android.data.feature.thermometer.model.OvenCookRecommendation
import com.ixlevex.android.data.feature.thermometer.model.Temperature
import com.ixlevex.android.data.feature.thermometer.model.TemperatureUnit
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.dynamicthermometer.R
import com.ixlevex.android.dynamicthermometer.core.events.TurnOffOvenEventType
import com.ixlevex.android.dynamicthermometer.data.local.model.OvenPrecookData
import com.ixlevex.android.dynamicthermometer.uimodel.DisconnectedOvenUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.OvenCookModeUiModel
import com.ixlevex.android.dynamicthermometer.uimodel.OvenUiModel
import java.util.Locale

/**
 * Any name that does not resolve to an OvenCookMode constant falls back to COOKING, because
 * valueOf throws for unknown names.
 */
fun getCookModeForName(name: String): OvenCookMode {
    return try {
        OvenCookMode.valueOf(cookModeToEnumName(name))
    } catch (ex: Exception) {
        OvenCookMode.COOKING
    }
}

/**
 * Builds an upper-snake-case constant name from a camel-case mode name, e.g. "Convection Bake" ->
 * "ConvectionBake" -> ["Convection", "Bake"] -> "CONVECTION_BAKE".
 */
fun cookModeToEnumName(name: String): String {
    // Whitespace is stripped first so that spaced and unspaced forms of a name give the same
    // result.
    val nameWithoutEmptySpaces = name.trim().replace("\\s".toRegex(), "")
    val splitCookMode = nameWithoutEmptySpaces.split(
        (Regex(
            pattern = "(?=\\p{Upper})"
        ))
    )

    val sBuf = StringBuilder()
    // Empty pieces from the zero-width split are skipped. An underscore goes after every piece
    // except the last one in the list.
    splitCookMode.forEachIndexed { index, s ->
        if (s.isNotEmpty()) {
            sBuf.append(s.uppercase())
            if (index < (splitCookMode.size - 1))
                sBuf.append("_")
        }
    }
    return sBuf.toString()
}

/**
 * Inserts a space before each upper-case letter and upper-cases the first letter of each piece,
 * e.g. "convectionBake" -> "Convection Bake".
 */
fun cookModeToTitle(name: String): String {
    val sBuf = StringBuilder()
    val nameSplit = name.trim().split(Regex("(?=\\p{Upper})"))
    nameSplit.forEachIndexed { index, modeName->
        var newName = modeName
        if (newName.isNotEmpty()) {
            newName = (if (newName[0].isLowerCase()) newName[0].titlecase(Locale.ROOT) else newName[0].toString()) +
                    newName.substring(1)
            sBuf.append(newName)
            if (index < (nameSplit.size-1))
                sBuf.append(" ")
        }
    }
    return sBuf.toString()
}

/**
 * Splits on single spaces and title-cases each word's first character, e.g. "air fry" -> "Air
 * Fry". Empty words from repeated spaces are kept as spaces, and the final trim removes only the
 * trailing space added after the last word.
 */
fun String.capitalizeFirstWordsChar(): String {
    val sBuf = StringBuilder()
    val values = this.split(" ")
    values.forEach { word ->
        var newWord = word
        if (newWord.isNotEmpty()) {
            newWord = (if (newWord[0].isLowerCase()) newWord[0].titlecase(Locale.ROOT) else newWord[0].toString()) +
                newWord.substring(1)
        }
        sBuf.append(newWord).append(" ")
    }
    return sBuf.toString().trim()
}

fun List<ThermometerOvenEntity>.toDomain(areMeasurementsImperial: Boolean): List<ThermometerOven> =
    this.map { it.toDomain(areMeasurementsImperial) }

/**
 * Any null field becomes an empty string, so the UI model never holds nulls.
 */
fun Unit.toOvenUiModel(): OvenUiModel {
    return OvenUiModel(
        id = id ?: "",
        thingId = thingId ?: "",
        type = type ?: "",
        applianceName = applianceName ?: "",
        name = name ?: "",
        nameType = nameType ?: ""
    )
}

/**
 * The temperature is tagged Celsius or Fahrenheit according to isMetric, so it must already be in
 * that unit, as toOvenConfigurationModel-style mappers like Capability.toOvenCookModeUiModel
 * produce it. The oven ids come from the precook data rather than from the UI model.
 */
fun OvenCookModeUiModel.toOvenConfigurationData(ovenPrecookData: OvenPrecookData): OvenConfigurationData {
    val temperature = Temperature(temperature, if (isMetric) TemperatureUnit.CELSIUS else TemperatureUnit.FAHRENHEIT)
    return OvenConfigurationData(
        thingId = ovenPrecookData.thingId,
        repeaterId = ovenPrecookData.repeaterId,
        cookModeType = cookMode,
        cookModeDisplayName = nameDisplay,
        cookModeGerundName = gerundDisplay,
        temperature = temperature,
        isTurnOffOvenChecked = isTurnOffOvenChecked,
    )
}

/**
 * Builds a freshly connected oven: it is marked connected, and its temperature, turn-off flag,
 * cook-mode fields and repeater id start at zero, false or empty until a cook is configured.
 */
fun Unit.toThermometerOven(): ThermometerOven {
    return ThermometerOven(
        thingId = thingId,
        type = type,
        applianceName = applianceName,
        name = name,
        nameType = nameType,
        ovenConnected = true,
        temperature = 0,
        turnOff = false,
        cookModeType = "",
        cookModeDisplayName = "",
        cookModeGerundName = "",
        repeaterId = ""
    )
}

/**
 * Copies each field unchanged, with no unit conversion of temperature.
 */
fun ThermometerOven.toEntity(): ThermometerOvenEntity {
    return ThermometerOvenEntity(
        thingId = thingId,
        type = type,
        applianceName = applianceName,
        name = name,
        nameType = nameType,
        ovenConnected = ovenConnected,
        temperature = temperature,
        turnOff = turnOff,
        cookModeType = cookModeType,
        cookModeDisplayName = cookModeDisplayName,
        cookModeGerundName = cookModeGerundName,
        repeaterId = repeaterId
    )
}

/**
 * The stored temperature is always read as Fahrenheit. Imperial users get it back as is, and
 * others get the Celsius value computed by Temperature.
 */
fun ThermometerOvenEntity.toDomain(areMeasurementsImperial: Boolean): ThermometerOven {
    val temperatureCelsius = Temperature(temperature, TemperatureUnit.FAHRENHEIT)
    return ThermometerOven(
        thingId = thingId,
        type = type,
        applianceName = applianceName,
        name = name,
        nameType = nameType,
        ovenConnected = ovenConnected,
        temperature = if (areMeasurementsImperial) temperatureCelsius.fahrenheit else temperatureCelsius.celsius,
        turnOff = turnOff,
        cookModeType = cookModeType,
        cookModeDisplayName = cookModeDisplayName,
        cookModeGerundName = cookModeGerundName,
        repeaterId = repeaterId
    )
}

/**
 * Chooses the dialog text, button and icon visibility for each turn-off outcome, while the device
 * fields always come from the thermometer.
 */
fun TurnOffOvenEventType.toOvenDisconnectedUiModel(
    thermometer: Thermometer,
    resources: Resources
): DisconnectedOvenUiModel {
    return when(this) {
        // The timeout and failure cases hide the icon and use the Continue button with its minimum
        // width.
        TurnOffOvenEventType.OVEN_TURNED_OFF_COOKING_DONE_TIMEOUT -> {
            DisconnectedOvenUiModel(
                repeaterId = thermometer.repeaterId,
                probeId = thermometer.probeId,
                iconVisibility = View.GONE,
                deviceName = thermometer.thermometerName,
                headerStringId = R.string.thermometer_oven_turned_off_title,
                bodyStringId = R.string.thermometer_oven_turned_off_dialog_msg,
                buttonStringId = R.string.button_continue,
                buttonMinWidth = resources.getDimensionPixelOffset(R.dimen.oven_disconnected_continue_btn_min_width)
            )
        }

        // Only this case shows the icon. It uses the shared Okay string from the core module and a
        // separate minimum width for that button.
        TurnOffOvenEventType.OVEN_TURNED_OFF_DISCONNECTED_THERMOMETER -> {
            DisconnectedOvenUiModel(
                repeaterId = thermometer.repeaterId,
                probeId = thermometer.probeId,
                iconVisibility = View.VISIBLE,
                deviceName = thermometer.thermometerName,
                headerStringId = R.string.thermometer_oven_disconnected_dialog_title,
                bodyStringId = R.string.thermometer_oven_disconnected_dialog_msg,
                buttonStringId = com.ixlevex.android.R.string.general_button_okay,
                buttonMinWidth = resources.getDimensionPixelOffset(R.dimen.oven_disconnected_okay_btn_min_width)
            )
        }

        TurnOffOvenEventType.OVEN_TURN_OFF_FAILED -> {
            DisconnectedOvenUiModel(
                repeaterId = thermometer.repeaterId,
                probeId = thermometer.probeId,
                iconVisibility = View.GONE,
                deviceName = thermometer.thermometerName,
                headerStringId = R.string.thermometer_oven_turn_off_failed_title,
                bodyStringId = R.string.thermometer_oven_turn_off_failed_dialog_msg,
                buttonStringId = R.string.button_continue,
                buttonMinWidth = resources.getDimensionPixelOffset(R.dimen.oven_disconnected_continue_btn_min_width)
            )
        }
    }
}

/**
 * Builds the cook-mode choice in the user's unit. Limits always come from the capability's Celsius
 * values, and the starting temperature depends on the recommendation.
 */
fun Capability.toOvenCookModeUiModel(
    areMeasurementsImperial: Boolean,
    recommendation: OvenCookRecommendation,
): OvenCookModeUiModel {
    val cookMode = getCookModeForName(name)

    val minTemp = Temperature(parameters.minTempC, TemperatureUnit.CELSIUS)
    val maxTemp = Temperature(parameters.maxTempC, TemperatureUnit.CELSIUS)

    // The recommendation's Fahrenheit temperature is used only when its mode name equals this
    // capability's name exactly. Otherwise the capability's own Celsius recommendation is used.
    val recommendedTemperature = if (name == recommendation.recMode) {
        Temperature(recommendation.recTempF, TemperatureUnit.FAHRENHEIT)
    } else {
        Temperature(parameters.recommendedTempC, TemperatureUnit.CELSIUS)
    }

    val nameDisplay = parameters.nameDisplay.capitalizeFirstWordsChar()
    val gerundDisplay = parameters.gerundDisplay.capitalizeFirstWordsChar()

    // Only BAKE gets the no-preheat note. Every other mode gets the empty string resource, so the
    // field always holds a valid resource id.
    val preheatResId = if (cookMode == OvenCookMode.BAKE) {
        R.string.no_preheat_required
    } else {
        com.ixlevex.android.R.string.empty
    }

    // Missing image URLs become empty strings. The resizable URL is passed on as the fallback
    // icon.
    val imageUrl = parameters.imageUrl ?: ""
    val imageUrlStyled = parameters.resizableImageUrl ?: ""

    // All three temperatures are converted to the same unit, which isMetric below records for
    // later use in toOvenConfigurationData.
    val minTemperature = if (areMeasurementsImperial) minTemp.fahrenheit else minTemp.celsius
    val maxTemperature = if (areMeasurementsImperial) maxTemp.fahrenheit else maxTemp.celsius

    val recommendTemperature = if (areMeasurementsImperial) {
        recommendedTemperature.fahrenheit
    } else {
        recommendedTemperature.celsius
    }

    return OvenCookModeUiModel(
        cookMode = cookMode,
        nameDisplay = nameDisplay,
        gerundDisplay = gerundDisplay,
        detailsStringId = preheatResId,
        cookModeIcon = imageUrl,
        cookModeFallbackIcon = imageUrlStyled,
        isMetric = !areMeasurementsImperial,
        minTemperature = minTemperature,
        maxTemperature = maxTemperature,
        temperature = recommendTemperature,
        ovenCookRecommendation = recommendation
    )
}
