/*
 * Builds a Pro upsell event from ProAnalyticsData, a prompt action, a lead landing type and an
 * upsell version. Both constructors pass the data's viewType to the parent. They then fill prompt
 * data, upsell version, source view and DDE2 data with upsell type "general" and action
 * PRO_UPSELL. They differ only in where the button text comes from and in the event version.
 */
package com.ixlevex.android.tracking.data.model.pro

import com.ixlevex.android.tracking.AnalyticsConstants

class UpsellEvent : ProAnalyticsEvent {

    /**
     * Takes the button text from trackingData.ctaText, which may be null, for both prompt and DDE2
     * data, and reports version 4.
     */
    constructor(
        eventType: AnalyticsConstants.EventType,
        promptAction: AnalyticsConstants.PromptAction?,
        trackingData: ProAnalyticsData,
        leadLandingType: String,
        upsellVersion: UpsellVersion
    ) : super(eventType, trackingData.viewType) {
        // Assigned before the DDE2 data is built, because that builder reads this.leadLandingType.
        this.leadLandingType = leadLandingType
        this.setPromptEventData(
            ProPromptEventData(
                AnalyticsConstants.PromptType.PRO_UPSELL,
                promptAction,
                if (trackingData.ctaText != null) trackingData.ctaText else null
            )
        )
        // Stores the version's wire name; for example, MEAL_PLANNER becomes "meal_planner".
        this.upsellVersion = upsellVersion.versionName
        // The source view is the view type's string form, or null when the data has no view type.
        setSourceView(if (trackingData.viewType != null) trackingData.viewType.toString() else null)
        this.setDde2EventData(
            ProDDE2EventData()
                .setLeadLandingType(this.leadLandingType)
                .setUpsellType("general")
                .setActionType(ProActionType.PRO_SUCCESSS)
                .setActionType(ProActionType.PRO_UPSELL)
                .setContentId(if (trackingData.contentId != null) trackingData.contentId else null)
                .setButtonText(if (trackingData.ctaText != null) trackingData.ctaText else null)
                .setFloating(trackingData.floating)
                .setPopUp(trackingData.popUp)
                .setRecipeIxlevexId(if (trackingData.recipeIxlevexId != null) trackingData.recipeIxlevexId else null)
                .setEventVersion(4)
        )
    }

    /**
     * Uses the caller's non-null buttonText instead of ctaText for both prompt and DDE2 button
     * text, and reports version 5.
     */
    constructor(
        eventType: AnalyticsConstants.EventType,
        promptAction: AnalyticsConstants.PromptAction?,
        trackingData: ProAnalyticsData,
        leadLandingType: String,
        buttonText: String,
        upsellVersion: UpsellVersion
    ) : super(eventType, trackingData.viewType) {
        this.leadLandingType = leadLandingType
        this.upsellVersion = upsellVersion.versionName
        this.setPromptEventData(
            ProPromptEventData(
                AnalyticsConstants.PromptType.PRO_UPSELL,
                promptAction,
                buttonText
            )
        )
        setSourceView(if (trackingData.viewType != null) trackingData.viewType.toString() else null)
        this.setDde2EventData(
            ProDDE2EventData()
                .setLeadLandingType(this.leadLandingType)
                .setUpsellType("general")
                .setActionType(ProActionType.PRO_SUCCESSS)
                .setActionType(ProActionType.PRO_UPSELL)
                .setContentId(if (trackingData.contentId != null) trackingData.contentId else null)
                .setButtonText(buttonText)
                .setFloating(trackingData.floating)
                .setPopUp(trackingData.popUp)
                .setRecipeIxlevexId(if (trackingData.recipeIxlevexId != null) trackingData.recipeIxlevexId else null)
                .setEventVersion(5)
        )
    }
}
