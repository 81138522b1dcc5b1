/*
 * Turns thermometer, dock, probe and oven state into analytics event objects and hands each one to
 * Analytics.trackEvent, almost always after setting analyticsScreenParams from the view type's
 * dde2ScreenType. Most cooking methods first build two property bundles. Super properties describe
 * the dock and probe hardware. Cooking common properties describe cook, food and cut types,
 * temperatures, batteries and ETA; when that bundle comes back null, the event is skipped. One
 * shared object keeps per-dock state keyed by repeaterId (a session id, a flip flag and two ETA
 * timestamps) plus a connected-thermometer count. Callers fill that state through the save and
 * reset methods or the public maps before tracking the events that read it.
 */
package com.ixlevex.android.dynamicthermometer.tracking

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.feature.gebl.model.OvenConfigurationData
import com.ixlevex.android.data.feature.gebl.model.OvenCookMode
import com.ixlevex.android.data.feature.thermometer.model.CookStage
import com.ixlevex.android.data.feature.thermometer.model.CookType
import com.ixlevex.android.data.feature.thermometer.model.FoodType
import com.ixlevex.android.data.feature.thermometer.model.Thermometer
import com.ixlevex.android.data.feature.thermometer.model.ThermometerOven
import com.ixlevex.android.data.util.StringUtils
import com.ixlevex.android.dynamicthermometer.core.events.type.DeviceType
import com.ixlevex.android.dynamicthermometer.data.local.model.OperationError
import com.ixlevex.android.dynamicthermometer.data.local.model.OperationSuccess
import com.ixlevex.android.dynamicthermometer.data.local.model.SDKOperationStatus
import com.ixlevex.android.dynamicthermometer.mapper.getCookModeForName
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants.EventType
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.CtaClickEvent
import com.ixlevex.android.tracking.data.model.CtaImpressionEvent
import com.ixlevex.android.tracking.data.model.PromptClickEvent
import com.ixlevex.android.tracking.data.model.PromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ScannedDevice
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerBluetoothStateEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerBuyClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectStartEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertType
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCompleteEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookContinueEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingCancelEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingStartEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDiffScreenAlertEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDisconnectedEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDockReminder
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookEndedNoRestEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookInsertGuideEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOvenModeSelectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuSelectEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookReconnectTryEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRemoveFromHeatEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingCancelEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingStartEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenMode
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenModeSwitchEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectCutEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectFoodEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectOvenEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupChangedEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupComplete
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupStart
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookTimeoutEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewClick
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDisconnectManualEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDockScanned
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDockTargeted
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEditNameEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEntryPoint
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerFaqPageViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerIntroductionCtaClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerLearnMoreClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerModuleClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateErrorCode
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaUpdateHardware
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOvenDisconnectedEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPageViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPeriodicTemperatureEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptAction
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptName
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties
import com.ixlevex.android.tracking.dde2.AnalyticsScreenParams
import com.ixlevex.android.tracking.dde2.CtaActionType
import com.ixlevex.android.tracking.dde2.ModuleType
import com.ixlevex.android.tracking.dde2.ThermometerConnectedOvenMode
import com.ixlevex.android.tracking.dde2.ThermometerConnectionEntryUi
import com.ixlevex.android.tracking.dde2.ThermometerCookOverflowMenuOption
import com.ixlevex.android.tracking.dde2.ThermometerCookToolType
import com.ixlevex.android.tracking.dde2.ThermometerCookType
import com.ixlevex.android.tracking.dde2.ThermometerCutType
import com.ixlevex.android.tracking.dde2.ThermometerDisconnectEntryUi
import com.ixlevex.android.tracking.dde2.ThermometerFoodType

import java.util.Locale
import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * As a Kotlin object it has one instance per process, created on first access. Every map and the
 * counter below are shared by all callers and outlive any single screen or cook, so an entry
 * written for one dock stays until it is overwritten or removed.
 */
object ThermometerAnalytics {

    /**
     * Log tag for every YLog call in this object, taken from the object's simple class name.
     */
    private val TAG: String = ThermometerAnalytics::class.java.simpleName
    /**
     * Grouped with the literal codes in the DISCONNECTED branch of getOtaError; changing it
     * changes which raw code lands in that branch.
     */
    private const val OTA_ERROR_BLUETOOTH_NEED_RECONNECT = 133

    /**
     * Resolved once, when the object is first touched, so DataInjector.repoProvider must be ready
     * by then. It is only asked for the SDK version string, inside
     * extractThermometerSuperProperties.
     */
    private val thermometerDataRepo = DataInjector.repoProvider.thermometerDataRepo

    /**
     * Session id per dock, read only by the periodic temperature event. trackPeriodicTemperature
     * creates one the first time it sees a repeaterId, and saveNewSessionId replaces it. Nothing
     * here removes entries, so a dock keeps its id until it is replaced.
     */
    private var sessionIdDataMap: MutableMap<String, UUID> = mutableMapOf()
    /**
     * Per-dock flip flag, public so callers can set it directly. It is read by the periodic event,
     * by the cooking common properties and by trackCookSetupComplete, and an absent key counts as
     * false in each.
     */
    var notifyToFlipDataMap: MutableMap<String, Boolean> = mutableMapOf()
    /**
     * Estimated ETA per dock, written only through saveEtaTimestamp and cleared by
     * resetEtaTimestamp. A stored null and a missing key both read back as null.
     */
    private var etaTimeStampDataMap: MutableMap<String, Double?> = mutableMapOf()
    /**
     * Displayed ETA per dock. Unlike the estimated map it is public, so it can be written directly
     * as well as through saveDisplayedEtaTimestamp.
     */
    var displayableEtaTimeStampDataMap: MutableMap<String, Double?> = mutableMapOf()
    /**
     * Copied into nearly every event at build time, so each event carries whatever value callers
     * last assigned. trackThermometerEditName and trackThermometerOvenDisconnected take their own
     * count parameter instead, which shadows this field.
     */
    var connectedThermometersCount: Number = 0

    /**
     * Emits one temperature sample for a dock. The event combines the live readings with the
     * per-dock session id, flip flag and ETA maps, so those maps must be filled before a sample
     * for them to appear in it.
     */
    fun trackPeriodicTemperature(thermometer: Thermometer) {

        // Returns without sending anything or creating a session when the stage is NOT_SET or any
        // dock or probe id, firmware version or model number is blank. A half-populated
        // Thermometer therefore never starts a session.
        if (!hasRequiredThermometerProperties(thermometer)) {
            return
        }

        // The first valid sample for a repeaterId starts its session. Later samples reuse that id
        // until saveNewSessionId swaps it.
        if (sessionIdDataMap[thermometer.repeaterId] == null) {
            saveNewSessionId(thermometer.repeaterId)
        }

        // This is the same bundle that is written to the debug log once the event has been handed
        // to Analytics.
        val thermometerProperties = extractThermometerSuperProperties(thermometer)
        val computedAmbientTemperature = thermometer.computedAmbientTemperature
        // Adjusted readings are always sent as they are. The computed target and internal
        // temperatures are sent only in COOKING or RESTING and are null in every other stage.
        val event = ThermometerPeriodicTemperatureEvent(
            viewType = ViewType.THERMOMETER_COOKING,
            adjustedCookTemperature = thermometer.targetTemperature,
            cookTemperature = if (thermometer.cookStage == CookStage.COOKING || thermometer.cookStage == CookStage.RESTING) {
                thermometer.computedTargetTemperature
            } else { null },
            adjustedInternalTemperature = thermometer.internalTemperature,
            internalTemperature = if (thermometer.cookStage == CookStage.COOKING || thermometer.cookStage == CookStage.RESTING) {
                thermometer.computedInternalTemperature
            } else { null },
            adjustedAmbientTemperature = thermometer.ambientTemperature,
            ambientTemperature = if (thermometer.cookStage == CookStage.COOKING && computedAmbientTemperature != null) {
                computedAmbientTemperature
            } else {
                -1.0
            },
            dockBatteryLevel = "${thermometer.repeaterBatteryLevel + 1}",
            probeBatteryLevel = "${thermometer.probeBatteryLevel + 1}",
            sessionId = sessionIdDataMap[thermometer.repeaterId]!!,
            cookStage = thermometer.cookStage.trackingValue,
            flipSelected = notifyToFlipDataMap[thermometer.repeaterId] ?: false,
            connectedThermometersCount = connectedThermometersCount,
            thermometerSuperProperties = thermometerProperties
        )
        // The ETA fields are assigned only when a value is stored, so a missing or null entry
        // leaves whatever default the event class gives them.
        if (etaTimeStampDataMap[thermometer.repeaterId] != null) {
            event.etaTimestamp = etaTimeStampDataMap[thermometer.repeaterId]
        }
        if (displayableEtaTimeStampDataMap[thermometer.repeaterId] != null) {
            event.displayedEtaTimestamp = displayableEtaTimeStampDataMap[thermometer.repeaterId]
        }
        // NOT_SET cook and food types are left off the event rather than sent; every other value
        // is sent through its trackingValue.
        if (thermometer.cookType != CookType.NOT_SET) {
            event.cookType = thermometer.cookType.trackingValue
        }
        if (thermometer.foodType != FoodType.NOT_SET) {
            event.foodType = thermometer.foodType.trackingValue
        }

        // An empty cut string becomes "unknown" before wrapping, so "" is sent as
        // ThermometerCutType("unknown"). The cooking common properties wrap the raw string
        // instead, so the two paths report an empty cut differently.
        val cutType = mapTrackingCutType(thermometer.cutType.ifEmpty { "unknown" })
        event.cutType = cutType.ddeValue

        // Screen params come from the fixed cooking view type, not from a caller, so every
        // periodic sample is attributed to that screen.
        val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
        YLog.debug(TAG, "Track periodic temp $thermometerProperties")
    }

    /**
     * Translates a connection step into its EventType and sends it through trackConnect with the
     * other arguments unchanged. Each listed ThermometerConnectionTrackType has its own EventType.
     * Any value not listed falls to the else branch and sends nothing, so a new track type needs
     * its own branch here before it is reported.
     */
    fun trackConnectByType(
        trackType: ThermometerConnectionTrackType,
        viewType: ViewType,
        connectionEntryUi: ThermometerConnectionEntryUi,
        mixpanelEventData: ThermometerConnectEvent.MixpanelEventData? = null,
        thermometerSuperProperties: ThermometerSuperProperties
    ) {
        when (trackType) {
            // The dock steps come first: search, timeout, success and assistance each map to the
            // matching dock event type.
            ThermometerConnectionTrackType.DOCK_SEARCH -> trackConnect(
                eventType = EventType.EventThermometerConnectDockSearch,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.DOCK_TIMEOUT -> trackConnect(
                eventType = EventType.EventThermometerConnectDockTimeout,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.DOCK_SUCCESS -> trackConnect(
                eventType = EventType.EventThermometerConnectDockSuccess,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.DOCK_ASSISTANCE -> trackConnect(
                eventType = EventType.EventThermometerConnectDockAssistance,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            // The probe steps cover search, timeout and assistance; unlike the dock steps there is
            // no probe-specific success branch.
            ThermometerConnectionTrackType.PROBE_SEARCH -> trackConnect(
                eventType = EventType.EventThermometerConnectProbeSearch,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.PROBE_TIMEOUT -> trackConnect(
                eventType = EventType.EventThermometerConnectProbeTimeout,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.PROBE_ASSISTANCE -> trackConnect(
                eventType = EventType.EventThermometerConnectProbeAssistance,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            // Outcomes of the whole connection follow: success, cancellation and pairing success
            // each get their own EventType.
            ThermometerConnectionTrackType.CONNECT_SUCCESS -> trackConnect(
                eventType = EventType.EventThermometerConnectSuccess,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.CONNECT_CANCELLED -> trackConnect(
                eventType = EventType.EventThermometerConnectCancelled,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            ThermometerConnectionTrackType.PAIRING_SUCCESS -> trackConnect(
                eventType = EventType.EventThermometerPairingSuccess,
                viewType = viewType,
                connectedFrom = connectionEntryUi,
                mixpanelEventData = mixpanelEventData,
                thermometerSuperProperties = thermometerSuperProperties
            )
            else -> { Unit }
        }
    }

    /**
     * Shared builder for every connection event. It adds the current connectedThermometersCount
     * and derives screen params from the same viewType the event is created with.
     */
    private fun trackConnect(
        eventType: EventType,
        viewType: ViewType,
        connectedFrom: ThermometerConnectionEntryUi,
        mixpanelEventData: ThermometerConnectEvent.MixpanelEventData?,
        thermometerSuperProperties: ThermometerSuperProperties
    ) {
        // The count is read when the event object is built, so a later change to the shared field
        // does not alter an event already sent.
        val event = ThermometerConnectEvent(
            eventType = eventType,
            viewType = viewType,
            thermometerConnectionEntryUi = connectedFrom,
            connectedThermometersCount = connectedThermometersCount,
            mixpanelEventData = mixpanelEventData,
            thermometerSuperProperties = thermometerSuperProperties
        )
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Sends the manual-disconnect event with the entry UI and the caller's super properties,
     * adding the current connected count. No Thermometer instance is needed.
     */
    fun trackDisconnectManual(
        viewType: ViewType,
        disconnectEntryUi: ThermometerDisconnectEntryUi,
        thermometerSuperProperties: ThermometerSuperProperties
    ) {
        val event = ThermometerDisconnectManualEvent(
            viewType = viewType,
            disconnectEntryUi = disconnectEntryUi,
            connectedThermometersCount = connectedThermometersCount,
            thermometerSuperProperties = thermometerSuperProperties
        )
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Thin wrapper: the two optional data blocks default to null and are passed by position, so
     * their order must match the ThermometerPageViewEvent constructor.
     */
    fun trackPageView(viewType: ViewType, thermometerSuperProperties: ThermometerSuperProperties, ddeEventData: ThermometerPageViewEvent.DdeEventData? = null, mixpanelEventData: ThermometerPageViewEvent.MixpanelEventData? = null) {
        val event = ThermometerPageViewEvent(viewType, thermometerSuperProperties, ddeEventData, mixpanelEventData)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Same pattern as trackPageView, except that the extra data block is required here and in the
     * next two wrappers.
     */
    fun trackPromptView(viewType: ViewType, thermometerSuperProperties: ThermometerSuperProperties, mixpanelEventData: ThermometerPromptViewEvent.MixpanelEventData) {
        val event = ThermometerPromptViewEvent(viewType, thermometerSuperProperties, mixpanelEventData)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    fun trackPromptClick(viewType: ViewType, thermometerSuperProperties: ThermometerSuperProperties, mixpanelEventData: ThermometerPromptClickEvent.MixpanelEventData) {
        val event = ThermometerPromptClickEvent(viewType, thermometerSuperProperties, mixpanelEventData)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    fun trackModuleClick(viewType: ViewType, thermometerSuperProperties: ThermometerSuperProperties, mixpanelEventData: ThermometerModuleClickEvent.MixpanelEventData) {
        val event = ThermometerModuleClickEvent(viewType, thermometerSuperProperties, mixpanelEventData)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Sends a CTA impression without thermometer properties. All eleven values are passed by
     * position to CtaImpressionEvent. Reordering parameters here or there would swap fields of the
     * same type without a compile error, for example the two Booleans, the two position Ints or
     * the String ids.
     */
    fun trackCtaImpression(viewType: ViewType, actionType: CtaActionType, buttonText: String, isFloating: Boolean, isPopUp: Boolean, numScreenPositions: Int? = null, activatedScreenPosition: Int? = null, moduleId: String? = null, moduleType: ModuleType? = null, contentId: String? = null, contentFeature: String? = null) {
        val event = CtaImpressionEvent(viewType, actionType, buttonText, isFloating, isPopUp, numScreenPositions, activatedScreenPosition, moduleId, moduleType, contentId, contentFeature)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Click counterpart of trackCtaImpression, with the optional subscription fields added. The
     * same positional-order rule applies across its sixteen arguments.
     */
    fun trackCtaClick(viewType: ViewType, actionType: CtaActionType, buttonText: String, isFloating: Boolean, isPopUp: Boolean, numScreenPositions: Int? = null, activatedScreenPosition: Int? = null, moduleId: String? = null, moduleType: ModuleType? = null, contentId: String? = null, subscriptionName: String? = null, subscriptionDuration: String? = null, subscriptionPrice: String? = null, subscriptionProvider: String? = null, isTrialIncluded: Boolean? = null, contentFeature: String? = null) {
        val event = CtaClickEvent(viewType, actionType, buttonText, isFloating, isPopUp, numScreenPositions, activatedScreenPosition, moduleId, moduleType, contentId, subscriptionName, subscriptionDuration, subscriptionPrice, subscriptionProvider, isTrialIncluded, contentFeature)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Connect-start wrapper: the caller supplies the super properties and data block, and the
     * screen params follow the given viewType.
     */
    fun trackThermometerConnectStart(viewType: ViewType, thermometerSuperProperties: ThermometerSuperProperties, mixpanelEventData: ThermometerConnectStartEvent.MixpanelEventData) {
        val event = ThermometerConnectStartEvent(viewType, thermometerSuperProperties, mixpanelEventData)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * One tap produces two events. First comes a buy-click event for the buy view, sent without
     * screen params. Then comes an introduction CTA click, attributed to the connected-kitchen
     * screen and carrying the button text.
     */
    fun trackThermometerBuyClick(buttonText: String) {
        Analytics.trackEvent(ThermometerBuyClickEvent(ViewType.THERMOMETER_BUY))
        val event = ThermometerIntroductionCtaClickEvent(ViewType.CONNECTED_KITCHEN, CtaActionType.THERMOMETER_MOBILE_PURCHASE, buttonText)
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Same two-event sequence as the buy click, using the learn-more view and the learn CTA action
     * type.
     */
    fun trackThermometerLearnMoreClick(buttonText: String) {
        Analytics.trackEvent(ThermometerLearnMoreClickEvent(ViewType.THERMOMETER_LEAR_MORE))
        val event = ThermometerIntroductionCtaClickEvent(ViewType.CONNECTED_KITCHEN, CtaActionType.THERMOMETER_MOBILE_LEARN, buttonText)
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Builds the hardware property bundle attached to almost every event. Plain fields fall back
     * to an empty string when the thermometer or field is null, but fields built with string
     * templates do not. With no thermometer, the battery fields become "null" and the composed
     * names start with "null_". The SDK version is fetched from the repository on every call.
     */
    fun extractThermometerSuperProperties(thermometer: Thermometer? = null): ThermometerSuperProperties {
        val repeaterFirmwareVersion = thermometer?.repeaterFirmwareVersion ?: ""
        val repeaterHardwareId = thermometer?.repeaterId ?: ""
        val repeaterModelNumber = thermometer?.repeaterModelNumber ?: ""
        // The dock name joins repeaterName and the StringUtils result for the id with an
        // underscore; for example, "Dock" and a result of "EEFF" give "Dock_EEFF".
        val repeaterModelName = "${thermometer?.repeaterName}_${StringUtils.getLastFourCharsOfDeviceMAC(thermometer?.repeaterId)}"
        // Colons are stripped for the hardware id, so "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
        // dockMACId keeps the raw repeaterId instead.
        val dockHardwareId = thermometer?.repeaterId?.replace(":", "") ?: ""
        // The user-version id uses the whole colon-free id rather than a short suffix; in the
        // example above it becomes "Dock_AABBCCDDEEFF".
        val dockProductId = "${thermometer?.repeaterName}_${thermometer?.repeaterId?.replace(":", "")}"
        val dockBatteryLevel = "${thermometer?.repeaterBatteryLevel}"
        val probeFirmwareVersion = thermometer?.probeFirmwareVersion ?: ""
        val probeHardwareId = thermometer?.probeId ?: ""
        val probeModelNumber = thermometer?.probeModelNumber ?: ""
        // The probe name is trimmed before joining, unlike the dock name, so spaces around
        // probeName do not reach the tracked value.
        val probeModelName = "${thermometer?.probeName?.trim()}_${StringUtils.getLastFourCharsOfDeviceMAC(thermometer?.probeId)}"
        val probeId = "${thermometer?.probeName?.trim()}_${thermometer?.probeId?.replace(":", "")}"
        val probeBatteryLevel = "${thermometer?.probeBatteryLevel}"
        val thermometerProductionRun = thermometer?.probeProductionDate ?: ""
        // The SDK version is queried on every call rather than cached, so events built after the
        // repository's version changes pick up the new string.
        val pcpSdkVersion = thermometerDataRepo.getPCPSdkVersion()
        // adjustedAmbientTemp is filled from computedAmbientTemperature, with -1.0 when there is
        // no thermometer or no computed value.
        val internalTemp = thermometer?.computedAmbientTemperature ?: -1.0

        return ThermometerSuperProperties(
            dockFirmwareVersion = repeaterFirmwareVersion,
            dockMACId = repeaterHardwareId,
            dockModelNumber = repeaterModelNumber,
            dockName = repeaterModelName,
            dockHardwareId = dockHardwareId,
            dockIdUserVersion = dockProductId,
            dockBattery = dockBatteryLevel,
            probeFirmwareVersion = probeFirmwareVersion,
            probeHardwareId = probeHardwareId,
            probeModelNumber = probeModelNumber,
            probeName = probeModelName,
            probeIdUserVersion = probeId,
            probeBattery = probeBatteryLevel,
            manufacturedDate = thermometerProductionRun,
            sdkVersion = pcpSdkVersion,
            adjustedAmbientTemp = internalTemp
        )
    }

    /**
     * Gate used only by trackPeriodicTemperature. Every condition must hold, and isNotBlank treats
     * whitespace-only strings as missing.
     */
    private fun hasRequiredThermometerProperties(thermometer: Thermometer): Boolean {
        return (
            thermometer.cookStage != CookStage.NOT_SET &&
                thermometer.repeaterId.isNotBlank() &&
                thermometer.repeaterFirmwareVersion.isNotBlank() &&
                thermometer.repeaterModelNumber.isNotBlank() &&
                thermometer.probeId.isNotBlank() &&
                thermometer.probeFirmwareVersion.isNotBlank() &&
                thermometer.probeModelNumber.isNotBlank()
            )
    }

    /**
     * JvmStatic lets Java call this as a static method. It overwrites any existing id, so periodic
     * samples after the call carry a fresh random UUID for that dock.
     */
    @JvmStatic
    fun saveNewSessionId(repeaterId: String) {
        sessionIdDataMap[repeaterId] = UUID.randomUUID()
    }

    /**
     * Stores the estimate read by periodic samples and by the common properties. Passing null
     * keeps the key, but later reads then see null.
     */
    @JvmStatic
    fun saveEtaTimestamp(repeaterId: String, newValue: Double?) {
        etaTimeStampDataMap[repeaterId] = newValue
        YLog.debug(TAG, "Did set estimated eta for tracking to $newValue")
    }

    /**
     * Displayed-ETA counterpart of saveEtaTimestamp, writing to the public map.
     */
    @JvmStatic
    fun saveDisplayedEtaTimestamp(repeaterId: String, newValue: Double?) {
        displayableEtaTimeStampDataMap[repeaterId] = newValue
        YLog.debug(TAG, "Did set displayed eta for tracking to $newValue")
    }

    /**
     * Removes both ETA entries for the dock in one call, so later events for it read null for both
     * until new values are saved.
     */
    @JvmStatic
    fun resetEtaTimestamp(repeaterId: String) {
        etaTimeStampDataMap.remove(repeaterId)
        displayableEtaTimeStampDataMap.remove(repeaterId)
        YLog.debug(TAG, "Did set estimated & displayed eta for tracking to null")
    }

    /**
     * Maps the caller's cook and food types rather than the thermometer's own. If either maps to
     * null, for example CookType.NOT_SET, a warning is logged and no event is sent.
     */
    fun trackCookSelectFood(viewType: ViewType, cookType: CookType, foodType: FoodType, thermometer: Thermometer) {
        val cookTypeTracking = mapTrackingCookType(cookType)
        val foodTypeTracking = mapTrackingFoodType(foodType)
        // Both types are mapped before either is checked, and the cook type is checked first, so
        // when both fail only the cook-type warning appears.
        if (cookTypeTracking == null) {
            YLog.warning(TAG, "cook type cannot be null.")
            return
        }
        if (foodTypeTracking == null) {
            YLog.warning(TAG, "food type cannot be null.")
            return
        }
        // Super properties are built only after both checks pass, so a skipped event never reaches
        // the repository for the SDK version.
        val thermometerProperties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerCookSelectFoodEvent(viewType, cookTypeTracking, foodTypeTracking, connectedThermometersCount, thermometerProperties)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Takes the cut from the caller but the cook and food types from the thermometer, so both must
     * already be set on it for the event to be sent. The cut is wrapped as given, with no
     * "unknown" substitution.
     */
    fun trackCookSelectCut(viewType: ViewType, cutType: String?, thermometer: Thermometer) {
        val cookTypeTracking = mapTrackingCookType(thermometer.cookType)
        val foodTypeTracking = mapTrackingFoodType(thermometer.foodType)
        val cutTypeTracking = mapTrackingCutType(cutType)
        if (cookTypeTracking == null) {
            YLog.warning(TAG, "cook type cannot be null.")
            return
        }
        if (foodTypeTracking == null) {
            YLog.warning(TAG, "food type cannot be null.")
            return
        }
        val thermometerProperties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerCookSelectCutEvent(viewType, cookTypeTracking, foodTypeTracking, cutTypeTracking, connectedThermometersCount, thermometerProperties)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Reads the cook, food and cut types entirely from the thermometer, with the same skip-on-null
     * rule as the other selection events.
     */
    fun trackCookInsertGuide(viewType: ViewType, thermometer: Thermometer) {
        val cookTypeTracking = mapTrackingCookType(thermometer.cookType)
        val foodTypeTracking = mapTrackingFoodType(thermometer.foodType)
        val cutTypeTracking = mapTrackingCutType(thermometer.cutType)
        if (cookTypeTracking == null) {
            YLog.warning(TAG, "cook type cannot be null.")
            return
        }
        if (foodTypeTracking == null) {
            YLog.warning(TAG, "food type cannot be null.")
            return
        }
        val thermometerProperties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerCookInsertGuideEvent(viewType, cookTypeTracking, foodTypeTracking, cutTypeTracking, connectedThermometersCount, thermometerProperties)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Unlike the selection events, the types arrive already mapped and may be null. They are
     * passed through without checks, so this event is always sent.
     */
    fun trackCookSetupStart(viewType: ViewType, cookType: ThermometerCookType?, foodType: ThermometerFoodType?, cutType: ThermometerCutType?, thermometerSuperProperties: ThermometerSuperProperties) {
        val event = ThermometerCookSetupStart(viewType, cookType, foodType, cutType, connectedThermometersCount, thermometerSuperProperties)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Sends nothing when the common properties are null. The cook, food and cut types and the cook
     * temperature are read back out of that same bundle, so they always match the bundle sent
     * alongside them; a null cookTemp is reported as 0.
     */
    fun trackCookSetupComplete(viewType: ViewType, thermometerSuperProperties: ThermometerSuperProperties, thermometerCommonProperties: ThermometerCookingCommonProperties?) {
        val thermometerCookType = thermometerCommonProperties?.cookType
        val thermometerFoodType = thermometerCommonProperties?.foodType
        val thermometerCutType = thermometerCommonProperties?.cutType
        val thermometerCookTime = thermometerCommonProperties?.cookTemp ?: 0
        // The reads before this guard are null-safe, so a null bundle just falls through and sends
        // nothing.
        if (thermometerCommonProperties != null) {
            // The flip flag is looked up by dockMACId from the super properties. That is
            // repeaterId with its colons kept, the same key the periodic and common-property paths
            // use. A missing entry reads as false.
            val event = ThermometerCookSetupComplete(viewType, thermometerCookType, thermometerFoodType, thermometerCutType, thermometerCookTime, notifyToFlipDataMap[thermometerSuperProperties.dockMACId] ?: false, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = viewType.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Template for the cooking lifecycle events that follow. Both bundles are rebuilt from the
     * thermometer at call time, and the event is sent only when the common properties are
     * non-null, which means the thermometer's cook and food types both map. Each of these events
     * is attributed to the cooking screen.
     */
    fun trackStartCooking(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookCookingStartEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Cancel counterpart of trackStartCooking, with the same skip rule and the same screen.
     */
    fun trackCancelCooking(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookCookingCancelEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * The bundles reflect the thermometer's state at the moment of the call. Calling this before
     * or after the change is applied to the object decides which setup is reported.
     */
    fun trackCookSetupChanged(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookSetupChangedEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same template; the screen mode passed in is recorded as given.
     */
    fun trackCookRemoveFromHeat(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookRemoveFromHeatEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same template, for the start of resting; the values sent are whatever the thermometer holds
     * at that moment.
     */
    fun trackCookRestingStart(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookRestingStartEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Resting-cancel counterpart of trackCookRestingStart, with the same skip rule.
     */
    fun trackCookRestingCancel(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookRestingCancelEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same template, for a finished cook.
     */
    fun trackCookComplete(thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookCompleteEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Adds the alert type to the lifecycle template; the event is skipped under the same
     * common-properties rule.
     */
    fun trackCookAlert(alertType: ThermometerCookAlertType, thermometer: Thermometer, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookAlertEvent(ViewType.THERMOMETER_COOKING, alertType, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Takes ready-made bundles instead of a Thermometer, so the caller decides which snapshot is
     * reported. A null common bundle still suppresses the event.
     */
    fun trackCookDisconnected(thermometerSuperProperties: ThermometerSuperProperties, thermometerCookingCommonProperties: ThermometerCookingCommonProperties?, thermometerCookScreenMode: ThermometerCookScreenMode) {
        if (thermometerCookingCommonProperties != null) {
            val event = ThermometerCookDisconnectedEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCookingCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same shape as trackCookDisconnected: prebuilt bundles, and nothing is sent when the common
     * bundle is null.
     */
    fun trackCookReconnectTry(thermometerSuperProperties: ThermometerSuperProperties, thermometerCommonProperties: ThermometerCookingCommonProperties?, thermometerCookScreenMode: ThermometerCookScreenMode) {
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookReconnectTryEvent(ViewType.THERMOMETER_COOKING, thermometerCookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same template as the lifecycle events, for a timeout.
     */
    fun trackCookTimeout(thermometer: Thermometer, cookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookTimeoutEvent(ViewType.THERMOMETER_COOKING, cookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same template, for continuing a cook.
     */
    fun trackCookContinue(thermometer: Thermometer, cookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookContinueEvent(ViewType.THERMOMETER_COOKING, cookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Same template, for a cook that ends without resting.
     */
    fun trackCookEndedNoRest(thermometer: Thermometer, cookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookEndedNoRestEvent(ViewType.THERMOMETER_COOKING, cookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Unlike the lifecycle events, the caller's screenType sets both the event's view type and its
     * screen params.
     */
    fun trackThermometerCookOverflowMenuClick(thermometer: Thermometer, cookScreenMode: ThermometerCookScreenMode, screenType: ViewType) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookOverflowMenuClickEvent(screenType, cookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = screenType.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Adds the chosen overflow option, with the same caller-supplied screen type and skip rule as
     * the menu click.
     */
    fun trackThermometerCookOverflowMenuSelect(thermometer: Thermometer, cookScreenMode: ThermometerCookScreenMode, thermometerCookOverflowMenuOption: ThermometerCookOverflowMenuOption, screenType: ViewType) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookOverflowMenuSelectEvent(screenType, cookScreenMode, thermometerCookOverflowMenuOption, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = screenType.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * The screen mode passed in is recorded as given, while the view type stays the cooking
     * screen.
     */
    fun trackThermometerCookScreenModeSwitch(thermometer: Thermometer, cookScreenMode: ThermometerCookScreenMode) {
        val thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        val thermometerCommonProperties = extractThermometerCookingCommonProperties(thermometer)
        if (thermometerCommonProperties != null) {
            val event = ThermometerCookScreenModeSwitchEvent(ViewType.THERMOMETER_COOKING, cookScreenMode, connectedThermometersCount, thermometerCommonProperties, thermometerSuperProperties)
            val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
            event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(event)
        }
    }

    /**
     * Builds the cooking bundle shared by the lifecycle events. It returns null when the
     * thermometer is null, and returns null after a warning when the cook or food type does not
     * map; the cut type never causes null. Unlike the periodic sample, computed temperatures are
     * included whatever the cook stage.
     */
    fun extractThermometerCookingCommonProperties(thermometer: Thermometer?): ThermometerCookingCommonProperties? {
        if (thermometer == null) {
            return null
        }
        val cookType = mapTrackingCookType(thermometer.cookType)
        val foodType = mapTrackingFoodType(thermometer.foodType)
        val cutType = mapTrackingCutType(thermometer.cutType)
        if (cookType == null) {
            YLog.warning(TAG, "cook type cannot be null.")
            return null
        }
        if (foodType == null) {
            YLog.warning(TAG, "food type cannot be null.")
            return null
        }
        // The flip flag and both ETA values come from the per-dock maps keyed by the raw
        // repeaterId; absent keys give false and null.
        val notifyToFlip = notifyToFlipDataMap[thermometer.repeaterId] ?: false
        // Batteries get the same plus-one as the periodic event, so a probe level of 0 is sent as
        // "1". cookTemp and internalTemp are the computed values, and the adjusted fields hold the
        // raw readings.
        return ThermometerCookingCommonProperties(
            adjustedCookTemp = thermometer.targetTemperature,
            cookTemp = thermometer.computedTargetTemperature,
            adjustedInternalTemp = thermometer.internalTemperature,
            internalTemp = thermometer.computedInternalTemperature,
            ambientTemp = thermometer.ambientTemperature,
            cookType = cookType,
            foodType = foodType,
            cutType = cutType,
            flipSelected = notifyToFlip,
            batteryDock = "${thermometer.repeaterBatteryLevel + 1}",
            batteryProbe = "${thermometer.probeBatteryLevel + 1}",
            estimatedEta = etaTimeStampDataMap[thermometer.repeaterId],
            displayedEtaTimestamp = displayableEtaTimeStampDataMap[thermometer.repeaterId]
        )
    }

    /**
     * Like trackCookSelectFood but with a cut as well: all three types come from the caller, and
     * the thermometer only supplies super properties.
     */
    fun trackCookDockReminder(viewType: ViewType, cookType: CookType, foodType: FoodType, cutType: String?, thermometer: Thermometer) {
        val cookTypeTracking = mapTrackingCookType(cookType)
        val foodTypeTracking = mapTrackingFoodType(foodType)
        val cutTypeTracking = mapTrackingCutType(cutType)
        if (cookTypeTracking == null) {
            YLog.warning(TAG, "cook type cannot be null.")
            return
        }
        if (foodTypeTracking == null) {
            YLog.warning(TAG, "food type cannot be null.")
            return
        }
        val thermometerProperties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerCookDockReminder(viewType, cookTypeTracking, foodTypeTracking, cutTypeTracking, connectedThermometersCount, thermometerProperties)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Sends a plain AnalyticsEvent with only the event type and view; no thermometer properties or
     * connected count are attached.
     */
    fun trackBluetoothAccessGranted(viewType: ViewType) {
        val event = AnalyticsEvent(EventType.EventThermometerBluetoothAccessGranted, viewType)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Reports an OTA step. The raw errorCode is kept as otaError and is also mapped through
     * getOtaError. When a code is present but there is no message, the mapped code's trackingName
     * stands in as the message. For example, code -22 with a null message sends POWER_LOW as the
     * error code and its trackingName as the message. A null code leaves the mapped code null and
     * the message as given.
     */
    fun trackThermometerOta(
        eventName: String,
        thermometer: Thermometer,
        otaUpdateHardware: ThermometerOtaUpdateHardware,
        newVersion: String,
        oldVersion: String,
        errorCode: Int?,
        errorMessage: String?,
        filePath: String
    ) {
        val properties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerOtaEvent(
            viewType = ViewType.CONNECTED_KITCHEN,
            eventName = eventName,
            otaHardware = otaUpdateHardware,
            otaNewVersion = newVersion,
            otaOldVersion = oldVersion,
            otaError = errorCode,
            otaErrorMessage = if (errorMessage == null && errorCode != null) { getOtaError(errorCode).trackingName } else { errorMessage },
            otaFilePath = filePath,
            otaErrorCode = if (errorCode == null) { null } else { getOtaError(errorCode) },
            thermometerSuperProperties = properties
        )
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Hardware is DOCK only when the chosen firmware description contains "repeater" in any letter
     * case. A missing update, instruction, firmware or description falls to PROBE. The version is
     * empty when absent, and the error code is always POWER_LOW, with the charge requirement
     * always true.
     */
    fun trackOtaLowBatteryPromptView(thermometer: Thermometer) {
        val otaUpdate = thermometer.otaUpdate
        // Only the first upgrade instruction and its first firmware entry are examined; later
        // entries never affect the hardware or version reported.
        val upgradeInstruction = otaUpdate?.upgradeInstructions?.first()
        val firmware = upgradeInstruction?.firmware?.first()
        val hardware = if (firmware?.description?.contains("repeater", ignoreCase = true) == true) {
            ThermometerOtaUpdateHardware.DOCK
        } else {
            ThermometerOtaUpdateHardware.PROBE
        }
        val version = firmware?.version ?: ""
        val properties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerOtaLowBatteryPromptViewEvent(
            viewType = ViewType.CONNECTED_KITCHEN,
            thermometerPromptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.THERMOMETER_BATTERY_CHECK_OTA,
            batteryChargedRequire = true,
            thermometerOtaUpdateHardware = hardware,
            otaNewVersion = version,
            otaErrorCode = ThermometerOtaUpdateErrorCode.POWER_LOW,
            thermometerSuperProperties = properties
        )
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Click counterpart of the view event, adding the caller's label and a fixed UNDERSTOOD
     * action. The hardware and version derivation is written out separately in both methods, so
     * the two events agree only while those copies stay identical.
     */
    fun trackOtaLowBatteryPromptClick(thermometer: Thermometer, promptLabel: String) {
        val otaUpdate = thermometer.otaUpdate
        val upgradeInstruction = otaUpdate?.upgradeInstructions?.first()
        val firmware = upgradeInstruction?.firmware?.first()
        val hardware = if (firmware?.description?.contains("repeater", ignoreCase = true) == true) {
            ThermometerOtaUpdateHardware.DOCK
        } else {
            ThermometerOtaUpdateHardware.PROBE
        }
        val version = firmware?.version ?: ""
        val properties = extractThermometerSuperProperties(thermometer)
        val event = ThermometerOtaLowBatteryPromptClickEvent(
            viewType = ViewType.CONNECTED_KITCHEN,
            thermometerPromptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.THERMOMETER_BATTERY_CHECK_OTA,
            thermometerPromptAction = ThermometerPromptAction.UNDERSTOOD,
            promptLabel = promptLabel,
            batteryChargedRequire = true,
            thermometerOtaUpdateHardware = hardware,
            otaNewVersion = version,
            otaErrorCode = ThermometerOtaUpdateErrorCode.POWER_LOW,
            thermometerSuperProperties = properties
        )
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Cooking-time battery prompt view. Unlike the OTA prompts, the charge requirement comes from
     * the caller, and the event is attributed to the connected-kitchen screen.
     */
    fun trackCookingLowBatteryPromptView(t: Thermometer, batteryChargeRequired: Boolean) {
        val properties = extractThermometerSuperProperties(t)
        val event = ThermometerCookingLowBatteryPromptViewEvent(
            viewType = ViewType.CONNECTED_KITCHEN,
            promptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.THERMOMETER_BATTERY_CHECK_COOKING,
            batteryChargedRequired = batteryChargeRequired,
            thermometerSuperProperties = properties
        )
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Click counterpart of the cooking battery prompt, with a fixed UNDERSTOOD action and the
     * caller's label.
     */
    fun trackCookingLowBatteryPromptClick(t: Thermometer, promptLabel: String, batteryChargeRequired: Boolean) {
        val properties = extractThermometerSuperProperties(t)
        val event = ThermometerCookingLowBatteryPromptViewClick(
            viewType = ViewType.CONNECTED_KITCHEN,
            promptType = PromptType.THERMOMETER,
            thermometerPromptName = ThermometerPromptName.THERMOMETER_BATTERY_CHECK_COOKING,
            thermometerPromptAction = ThermometerPromptAction.UNDERSTOOD,
            promptLabel = promptLabel,
            batteryChargedRequired = batteryChargeRequired,
            thermometerSuperProperties = properties
        )
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * The entry point is passed before the super properties, the reverse of this method's
     * parameter order, to match the event constructor.
     */
    fun trackThermometerFaqPageView(viewType: ViewType, t: ThermometerSuperProperties, thermometerEntryPoint: ThermometerEntryPoint) {
        val event = ThermometerFaqPageViewEvent(viewType, thermometerEntryPoint, t)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Uses the generic prompt event with setters rather than a thermometer event, and sets no
     * screen params or thermometer properties.
     */
    fun trackThermometerSetupGuidePromptView(viewType: ViewType, promptType: PromptType, promptName: String) {
        val event = PromptViewEvent(viewType)
        event.setPromptType(promptType)
        event.promptName = promptName
        Analytics.trackEvent(event)
    }

    /**
     * Click counterpart; the prompt type, name, action and label are all set on the object before
     * it is handed to trackEvent.
     */
    fun trackThermometerSetupGuidePromptClick(viewType: ViewType, promptType: PromptType, promptAction: PromptAction, promptName: String, promptLabel: String) {
        val event = PromptClickEvent(viewType)
        event.setPromptType(promptType)
        event.promptName = promptName
        event.setPromptAction(promptAction)
        event.promptLabel = promptLabel
        Analytics.trackEvent(event)
    }

    // Maps OTA SDK result codes to tracking error codes
    private fun getOtaError(errorCode: Int): ThermometerOtaUpdateErrorCode {
        // Several raw codes share a branch; for example, 4110 and -18 both give DISCONNECTED, and
        // any unlisted code, such as 1, gives OTHER. If a code were listed twice, only the first
        // matching branch would apply.
        return when (errorCode) {
            -1, 4106 -> {
                ThermometerOtaUpdateErrorCode.BLUETOOTH_OFF
            }
            OTA_ERROR_BLUETOOTH_NEED_RECONNECT, 4110, -18, -17, 4096 -> {
                ThermometerOtaUpdateErrorCode.DISCONNECTED
            }
            -23 -> {
                ThermometerOtaUpdateErrorCode.NO_UPDATE_REQUIRED
            }
            -27, 4105, 4099 -> {
                ThermometerOtaUpdateErrorCode.FILE_NAME_ERROR
            }
            -22 -> {
                ThermometerOtaUpdateErrorCode.POWER_LOW
            }
            -24 -> {
                ThermometerOtaUpdateErrorCode.COOKING
            }
            4108, -13, 4097, 4098, 4100 -> {
                ThermometerOtaUpdateErrorCode.NO_FILE
            }
            -12 -> {
                ThermometerOtaUpdateErrorCode.NO_CALLBACK
            }
            else -> {
                ThermometerOtaUpdateErrorCode.OTHER
            }
        }
    }

    /**
     * Only MANUAL and ASSISTED map. NOT_SET, any other value and null give null, which callers
     * treat as a reason to warn and skip.
     */
    private fun mapTrackingCookType(cookType: CookType?): ThermometerCookType? = when (cookType) {
        CookType.MANUAL -> ThermometerCookType.MANUAL
        CookType.ASSISTED -> ThermometerCookType.ASSISTED
        else -> null
    }

    /**
     * FoodType.UNKNOWN maps to a real tracking value, so an unknown food is still reported.
     * NOT_SET, null and any unlisted value give null and suppress the event.
     */
    private fun mapTrackingFoodType(foodType: FoodType?): ThermometerFoodType? = when (foodType) {
        FoodType.UNKNOWN -> ThermometerFoodType.UNKNOWN
        FoodType.CHICKEN -> ThermometerFoodType.CHICKEN
        FoodType.BEEF -> ThermometerFoodType.BEEF
        FoodType.PORK -> ThermometerFoodType.PORK
        FoodType.LAMB -> ThermometerFoodType.LAMB
        FoodType.SALMON -> ThermometerFoodType.SALMON
        FoodType.WHITE_FISH -> ThermometerFoodType.WHITE_FISH
        FoodType.DUCK -> ThermometerFoodType.DUCK
        FoodType.TURKEY -> ThermometerFoodType.TURKEY
        else -> null
    }

    /**
     * Wraps the string as given, null included, and never returns null, so the cut type never
     * blocks an event.
     */
    private fun mapTrackingCutType(cutType: String?): ThermometerCutType = ThermometerCutType(cutType)

    /**
     * Picks the event name and EventType from two facts, success or error and REPEATER or PROBE,
     * giving four combinations. Both when blocks are expressions, so this compiles only while they
     * cover every SDKOperationStatus subtype and DeviceType value. Adding either one means adding
     * a branch here.
     */
    fun trackThermometerBluetoothState(viewType: ViewType, sdkOperationStatus: SDKOperationStatus) {
        val event = when (sdkOperationStatus) {
            is OperationSuccess -> {
                // REPEATER status is reported under the dock event names.
                when (sdkOperationStatus.deviceType) {
                    DeviceType.REPEATER -> ThermometerBluetoothStateEvent(viewType, sdkOperationStatus.operationResult, "thermometer_bluetooth_dock_state", EventType.EventThermometerBluetoothDockState)
                    DeviceType.PROBE -> ThermometerBluetoothStateEvent(viewType, sdkOperationStatus.operationResult, "thermometer_bluetooth_probe_state", EventType.EventThermometerBluetoothProbeState)
                }
            }
            is OperationError -> {
                when (sdkOperationStatus.deviceType) {
                    DeviceType.REPEATER -> ThermometerBluetoothStateEvent(viewType, sdkOperationStatus.operationResult, "thermometer_bluetooth_dock_error", EventType.EventThermometerBluetoothDockError)
                    DeviceType.PROBE -> ThermometerBluetoothStateEvent(viewType, sdkOperationStatus.operationResult, "thermometer_bluetooth_probe_error", EventType.EventThermometerBluetoothProbeError)
                }
            }
        }
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Records a scan result with the SDK version supplied by the caller rather than read from the
     * repository.
     */
    fun trackDockScanned(viewType: ViewType, sdkVersion: String, scannedDevice: ScannedDevice) {
        val event = ThermometerDockScanned(viewType, sdkVersion, scannedDevice)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Same shape as trackDockScanned, for the targeted dock.
     */
    fun trackDockTargeted(viewType: ViewType, sdkVersion: String, scannedDevice: ScannedDevice) {
        val event = ThermometerDockTargeted(viewType, sdkVersion, scannedDevice)
        val dde2ScreenType = viewType.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * The count parameter shadows the shared connectedThermometersCount, so the caller's value is
     * the one sent.
     */
    fun trackThermometerEditName(thermometer: Thermometer, connectedThermometersCount: Number) {
        val event = ThermometerEditNameEvent(
            ViewType.CONNECTED_KITCHEN, thermometer.thermometerName, connectedThermometersCount, extractThermometerSuperProperties(thermometer)
        )
        val dde2ScreenType = ViewType.CONNECTED_KITCHEN.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Requires cook and food types that map: otherwise the non-null assertion on the common
     * properties throws NullPointerException, and nothing is sent.
     */
    fun trackThermometerCookDiffScreenAlert(thermometer: Thermometer, alertType: ThermometerCookAlertType, thermometerCookScreenMode: ThermometerCookScreenMode) {
        val event = ThermometerCookDiffScreenAlertEvent(
            viewType = ViewType.THERMOMETER_COOKING,
            alertType = alertType,
            thermometerCookScreenMode = thermometerCookScreenMode,
            cookingCommonProperties = extractThermometerCookingCommonProperties(thermometer)!!,
            connectedThermometersCount = connectedThermometersCount,
            thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        )
        val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Has the same precondition on common properties as the diff-screen alert. The oven mode is
     * the name of the value returned by getCookModeForName, lowercased with Locale.ROOT so the
     * result does not depend on the device language. The count comes from the parameter, not the
     * shared field.
     */
    fun trackThermometerOvenDisconnected(thermometer: Thermometer, oven: ThermometerOven, connectedThermometersCount: Number) {
        val event = ThermometerOvenDisconnectedEvent(
            viewType = ViewType.THERMOMETER_COOKING,
            thingId = oven.thingId,
            ovenName = oven.applianceName,
            ovenMode = getCookModeForName(oven.cookModeType).name.lowercase(Locale.ROOT),
            ovenTemperature = oven.temperature,
            ovenTurnOff = oven.turnOff,
            connectedThermometersCount = connectedThermometersCount,
            cookingCommonProperties = extractThermometerCookingCommonProperties(thermometer)!!,
            thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        )
        val dde2ScreenType = ViewType.THERMOMETER_COOKING.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Oven selection with the tool type fixed to SMART_OVEN and the cook-select screen; the common
     * properties must be non-null here too.
     */
    fun trackThermometerCookSelectOven(thermometer: Thermometer, thingId: String, ovenName: String?) {
        val event = ThermometerCookSelectOvenEvent(
            viewType = ViewType.THERMOMETER_COOK_SELECT,
            cookToolType = ThermometerCookToolType.SMART_OVEN,
            thingId = thingId,
            ovenName = ovenName,
            connectedThermometersCount = connectedThermometersCount,
            cookingCommonProperties = extractThermometerCookingCommonProperties(thermometer)!!,
            thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
        )
        val dde2ScreenType = ViewType.THERMOMETER_COOK_SELECT.dde2ScreenType
        event.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
        Analytics.trackEvent(event)
    }

    /**
     * Only IllegalArgumentException is caught, which is what mapCookModeEnumToTrackingEnum throws
     * for an unsupported mode; that case logs an error and sends nothing. Any other exception
     * propagates out of the method, including the one from the non-null assertion on common
     * properties.
     */
    fun trackThermometerCookOvenModeSelect(thermometer: Thermometer, ovenConfigurationData: OvenConfigurationData, ovenName: String?) {
        try {
            val eventType = ThermometerCookOvenModeSelectEvent(
                viewType = ViewType.THERMOMETER_COOK_SELECT,
                cookToolType = ThermometerCookToolType.SMART_OVEN,
                thingId = ovenConfigurationData.thingId,
                ovenName = ovenName,
                ovenMode = mapCookModeEnumToTrackingEnum(ovenConfigurationData.cookModeType).ddeValue,
                ovenTemp = ovenConfigurationData.temperature.fahrenheit,
                turnOffSelected = ovenConfigurationData.isTurnOffOvenChecked,
                connectedThermometersCount = connectedThermometersCount,
                cookingCommonProperties = extractThermometerCookingCommonProperties(thermometer)!!,
                thermometerSuperProperties = extractThermometerSuperProperties(thermometer)
            )
            val dde2ScreenType = ViewType.THERMOMETER_COOK_SELECT.dde2ScreenType
            eventType.analyticsScreenParams = AnalyticsScreenParams(dde2ScreenType)
            Analytics.trackEvent(eventType)
        } catch (exception: IllegalArgumentException) {
            YLog.error(TAG, "Fail to track thermometer: ", exception)
        }
    }

    /**
     * Five oven modes map one to one. Every other mode throws IllegalArgumentException, which
     * trackThermometerCookOvenModeSelect catches.
     */
    private fun mapCookModeEnumToTrackingEnum(ovenCookMode: OvenCookMode) = when (ovenCookMode) {
        OvenCookMode.BAKE -> ThermometerConnectedOvenMode.BAKE
        OvenCookMode.BROIL -> ThermometerConnectedOvenMode.BROIL
        OvenCookMode.CONVECT_BAKE -> ThermometerConnectedOvenMode.CONVECT_BAKE
        OvenCookMode.CONVECT_BROIL -> ThermometerConnectedOvenMode.CONVECT_BROIL
        OvenCookMode.CONVECT_ROAST -> ThermometerConnectedOvenMode.CONVECT_ROAST
        else -> throw IllegalArgumentException("Unsupported cook mode: $ovenCookMode.")
    }
}
