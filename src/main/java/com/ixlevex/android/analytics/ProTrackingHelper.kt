/*
 * Records Pro subscription funnel analytics: upsell prompts, the landing page and its modules,
 * checkout, settings prompts and subscription success. Each tracker builds its own event object,
 * attaches screen parameters through YAnalyticsHelper and passes it to Analytics.trackEvent; the
 * checkout-view and success trackers also log to AppEventsLogger. Most trackers read the shared
 * subscriptionSource property, so it needs to be set before the funnel's events fire; otherwise
 * they report whatever was last assigned, DIRECT at start. The recipe mapping helpers prepare the
 * ProAnalyticsData that the upsell trackers then change further.
 */
package com.ixlevex.android.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.facebook.appevents.AppEventsLogger
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.model.SubscriptionPlanType
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.feature.pro.model.SubPlanUI
import com.ixlevex.android.tracking.Analytics
import com.ixlevex.android.tracking.AnalyticsConstants
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventProAccountSubscribeView
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventProPromptClick
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventProSignupUpsellClick
import com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventProSignupUpsellView
import com.ixlevex.android.tracking.AnalyticsConstants.PromptAction
import com.ixlevex.android.tracking.AnalyticsConstants.PromptType
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType
import com.ixlevex.android.tracking.data.AnalyticsAction
import com.ixlevex.android.tracking.data.AnalyticsEvent
import com.ixlevex.android.tracking.data.model.ProSubscriptionModuleView
import com.ixlevex.android.tracking.data.model.SubscriptionSignup
import com.ixlevex.android.tracking.data.model.pro.LandingSubscriptionSignupClickEvent
import com.ixlevex.android.tracking.data.model.pro.ProActionType
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsData
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutClickEvent
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutViewButtonEvent
import com.ixlevex.android.tracking.data.model.pro.ProDDE2EventData
import com.ixlevex.android.tracking.data.model.pro.ProPageViewEvent
import com.ixlevex.android.tracking.data.model.pro.ProPromptEventData
import com.ixlevex.android.tracking.data.model.pro.ProSubscriptionSuccessEvent
import com.ixlevex.android.tracking.data.model.pro.SubscriptionSignupView
import com.ixlevex.android.tracking.data.model.pro.TrackingLandingSection
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource
import com.ixlevex.android.tracking.data.model.pro.UpsellEvent
import com.ixlevex.android.tracking.data.model.pro.UpsellVersion
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper
import com.ixlevex.android.tracking.util.Optional
import com.ixlevex.android.tracking.util.Optional.Some

object ProTrackingHelper {
    /**
     * Sent as the third argument of every module-view event.
     */
    private const val TRACKING_MODULE_VIEW = "Module View"

    /**
     * Lives on a singleton, so the value is process-wide. Any caller can reassign it, and it stays
     * in effect for every later event until it is changed again.
     */
    var subscriptionSource: TrackingSubscriptionSource = TrackingSubscriptionSource.DIRECT
        get() {
            return field
        }

    /**
     * Starts a fresh ProAnalyticsData with screen type "recipe" and the recipe id (null when
     * recipe is null), then fills it through the private mapper.
     */
    @JvmStatic
    fun mapRecipeAddToMPAnalyticsData(recipe: Recipe?, buttonText: String?, isFromDrawer: Boolean): ProAnalyticsData {
        val screenData = ProAnalyticsData("recipe", recipe?.id)
        return mapRecipeAddToMPAnalyticsData(screenData, recipe, buttonText, isFromDrawer)
    }

    /**
     * Reuses the caller's screenData, which is changed in place and returned. It passes an empty
     * CTA text, so mapTrackingRecipeLabel later fills in a default label when the source is one of
     * the recipe sources.
     */
    @JvmStatic
    fun mapRecipeAddToMPAnalyticsData(screenData: ProAnalyticsData, recipe: Recipe?, isFromDrawer: Boolean): ProAnalyticsData {
        return mapRecipeAddToMPAnalyticsData(screenData, recipe, "", isFromDrawer)
    }

    /**
     * Overwrites the recipe-related fields on screenData and returns the same instance. A null
     * recipe sets every id field to null. contentFeatures records the entry point: isFromDrawer
     * true gives "recipe_drawer", false gives "recipe".
     */
    private fun mapRecipeAddToMPAnalyticsData(screenData: ProAnalyticsData, recipe: Recipe?, buttonText: String?, isFromDrawer: Boolean): ProAnalyticsData {
        screenData.ctaText = buttonText
        screenData.recipeIxlevexId = recipe?.id
        screenData.recipeGlobalId = recipe?.globalId
        screenData.contentId = recipe?.recipeId
        screenData.screenContentId = recipe?.id
        // map recipe type
        screenData.contentFeatures = if (isFromDrawer) "recipe_drawer" else "recipe"
        return screenData
    }

    /**
     * Sets the caller's trackingData to pop-up and not floating before building the event, so
     * those flags stay set on that object afterwards. The event carries a null prompt action,
     * unlike the two click trackers below.
     */
    fun trackUpsellView(app: Application, trackingData: ProAnalyticsData,
                        subscriptionUpsellVersion: UpsellVersion = UpsellVersion.GENERAL) {
        mapTrackingRecipeLabel(app, subscriptionSource, trackingData)
        trackingData.floating = false
        trackingData.popUp = true
        val analyticsEvent = UpsellEvent(EventProSignupUpsellView, null,
                trackingData, subscriptionSource.type, subscriptionUpsellVersion)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent,
                trackingData.screenContentType,
                trackingData.screenContentId)
        Analytics.trackEvent(analyticsEvent)
    }

    /**
     * Same flow as the view event but with CTA_CLICK. The content id is also passed to the screen
     * parameters, which the view and close trackers do not do.
     */
    fun trackUpsellSubscribeClick(app: Application, buttonText: String,
                                  trackingData: ProAnalyticsData,
                                  subscriptionUpsellVersion: UpsellVersion = UpsellVersion.GENERAL) {
        mapTrackingRecipeLabel(app, subscriptionSource, trackingData)
        val analyticsEvent = UpsellEvent(EventProSignupUpsellClick, PromptAction.CTA_CLICK,
                trackingData, subscriptionSource.type, subscriptionUpsellVersion)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent,
                trackingData.screenContentType,
                trackingData.screenContentId,
                trackingData.contentId)
        Analytics.trackEvent(analyticsEvent)
    }

    // fills in a default CTA label for recipe-based sources when none is set
    private fun mapTrackingRecipeLabel(app: Application, subscriptionSource: TrackingSubscriptionSource,
                                       trackingData: ProAnalyticsData) {
        // TextUtils.isEmpty treats null and "" alike, so a label that is already set is never
        // replaced. For example, an empty ctaText with source GUIDED_RECIPE becomes the guided
        // string, while any source outside the three recipe ones leaves it empty.
        if (TextUtils.isEmpty(trackingData.ctaText)) {
            when (subscriptionSource) {
                TrackingSubscriptionSource.PRO_RECIPE -> {
                    trackingData.ctaText = app.getString(R.string.pro_recipe)
                }
                TrackingSubscriptionSource.GUIDED_RECIPE -> {
                    trackingData.ctaText = app.getString(R.string.guided)
                }
                TrackingSubscriptionSource.IXLEVEX_RECIPE -> {
                    trackingData.ctaText = app.getString(R.string.ixlevex_original_recipes)
                }
                else -> {
                }
            }
        }
    }

    /**
     * Uses the EXIT action. The CTA text, possibly defaulted by mapTrackingRecipeLabel just
     * before, is passed explicitly, with null turned into an empty string.
     */
    fun trackUpsellCloseClick(app: Application, trackingData: ProAnalyticsData,
                              subscriptionUpsellVersion: UpsellVersion = UpsellVersion.GENERAL) {
        mapTrackingRecipeLabel(app, subscriptionSource, trackingData)
        val analyticsEvent = UpsellEvent(EventProSignupUpsellClick, PromptAction.EXIT, trackingData,
                subscriptionSource.type, trackingData.ctaText ?: "", subscriptionUpsellVersion)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent, trackingData.screenContentType,
                trackingData.screenContentId)
        Analytics.trackEvent(analyticsEvent)
    }

    /**
     * Hands the whole subscriptionSource to the event, not just its type as the checkout trackers
     * do. The landing click tracker below does the same.
     */
    fun trackSubscriptionSignupView(subscriptionSignup: SubscriptionSignup, isTrialedAlready: Boolean, buttonText: String?) {
        val analyticsEvent = SubscriptionSignupView(buttonText, subscriptionSignup, isTrialedAlready, subscriptionSource)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
    }

    fun trackLandingSubscriptionSignupClick(buttonText: String?, subscriptionSignup: SubscriptionSignup, isTrialedAlready: Boolean) {
        val analyticsEvent = LandingSubscriptionSignupClickEvent(buttonText, subscriptionSignup, isTrialedAlready, subscriptionSource)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
    }

    /**
     * A null plan means nothing is tracked. The annual flag is true only for the ANNUAL plan type,
     * and the trial period is copied from the plan.
     */
    fun trackCheckoutClick(isTrialedAlready: Boolean, plan: SubPlanUI?, buttonText: String?) {
        plan?.let {
            val analyticsEvent = ProCheckoutClickEvent(isTrialedAlready, buttonText, subscriptionSource.type, it.planType == SubscriptionPlanType.ANNUAL,
                    it.trialPeriod)
            YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
            Analytics.trackEvent(analyticsEvent)
        }
    }

    fun trackViewCheckoutButton(isTrialedAlready: Boolean, buttonText: String?) {
        val analyticsEvent = ProCheckoutViewButtonEvent(isTrialedAlready, buttonText, subscriptionSource.type)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
    }

    /**
     * Besides the page-view event, logs a checkout-initiated event under a fixed name through a
     * new AppEventsLogger created from the Application on every call.
     */
    fun trackViewCheckout(app: Application) {
        val analyticsEvent = ProPageViewEvent(subscriptionSource, AnalyticsConstants.ViewType.PRO_CHECKOUT,
                "general", null, "general")
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
        AppEventsLogger.newLogger(app).logEvent("EVENT_NAME_INITIATED_CHECKOUT")
    }

    /**
     * Writes a debug log line before tracking, so each module view can be followed in the log
     * output.
     */
    fun trackModuleView(module: TrackingLandingSection) {
        YLog.debug("ProTrackingHelper","trackModuleView: " + module.sectionName)
        val analyticsEvent = ProSubscriptionModuleView(module.sectionName, null, TRACKING_MODULE_VIEW)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
    }

    fun trackViewLandingPage() {
        // Passes an AnalyticsAction instead of a ready event, so the page-view event is built only
        // when Analytics invokes call(). subscriptionSource and the screen parameters are read at
        // that moment, not when this method runs.
        Analytics.trackEvent(object : AnalyticsAction() {
            override fun call(): Optional<AnalyticsEvent> {
                val analyticsEvent = ProPageViewEvent(subscriptionSource,
                        AnalyticsConstants.ViewType.PRO_LANDING,
                        "general", null, null)
                YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
                return Some(analyticsEvent)
            }
        })
    }

    fun trackSubscriptionSuccess(context: Context, trackingBundle: Bundle?, isTrialedAlready: Boolean, plan: SubPlanUI?) {
        // A null plan skips both the "Signup" logger event carrying trackingBundle and the success
        // analytics event. With a plan, the logger event is sent first.
        plan?.let {
            AppEventsLogger.newLogger(context).logEvent("Signup", trackingBundle)
            val analyticsEvent = ProSubscriptionSuccessEvent(AnalyticsConstants.ViewType.PRO_SUBSCRIPTION_SUCCESS, isTrialedAlready,
                    subscriptionSource.type, it.planType == SubscriptionPlanType.ANNUAL, it.trialPeriod)
            YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
            Analytics.trackEvent(analyticsEvent)

        }
    }

    @JvmStatic
    fun trackSubscribeClicked(context: Context, buttonText: String) {
        val analyticsEvent = ProAnalyticsEvent(EventProPromptClick, ViewType.SETTINGS)
        analyticsEvent.promptEventData = ProPromptEventData(PromptType.SETTINGS_UPSELL, PromptAction.CTA_CLICK, buttonText)
        // The action type comes from a case-insensitive comparison with the resubscribe string: an
        // exact match gives PRO_RESUBSCRIBE, and any other text gives PRO_LEARN_MORE.
        analyticsEvent.dde2EventData = ProDDE2EventData()
                .setActionType(if (buttonText.equals(context.getString(R.string.ixlevex_pro_resubscribe), true)) ProActionType.PRO_RESUBSCRIBE else ProActionType.PRO_LEARN_MORE)
                .setButtonText(buttonText)
                .setFloating(false)
                .setPopUp(false)
                .setEventVersion(5)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
    }

    /**
     * Mirrors trackSubscribeClicked for the view event. It sets no prompt data, always uses
     * PRO_LEARN_MORE, uses event version 1 instead of 5, and passes the argument straight through
     * as the button text.
     */
    @JvmStatic
    fun trackProSubscribeView(subscribeProLabelRes: String?) {
        val analyticsEvent = ProAnalyticsEvent(EventProAccountSubscribeView, ViewType.SETTINGS)
        analyticsEvent.dde2EventData =
                ProDDE2EventData()
                        .setActionType(ProActionType.PRO_LEARN_MORE)
                        .setButtonText(subscribeProLabelRes)
                        .setFloating(false)
                        .setPopUp(false)
                        .setEventVersion(1)
        YAnalyticsHelper.addAnalyticsScreenParams(analyticsEvent)
        Analytics.trackEvent(analyticsEvent)
    }
}
