package com.ixlevex.android.tracking.mixpanel;

import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSortEvent;
import com.ixlevex.android.tracking.data.model.ErrorEvent;
import com.ixlevex.android.tracking.data.model.MadeItEvent;
import com.ixlevex.android.tracking.data.model.MakeModeCheckableEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.ModuleEvent;
import com.ixlevex.android.tracking.data.model.ProfileEditEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.VoiceAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.onboarding.AccountDetailsChangeEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingYumEvent;
import com.ixlevex.android.tracking.data.model.onboarding.PreferenceClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutClickEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutViewButtonEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCollectionPageViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProSubscriptionSuccessEvent;
import com.ixlevex.android.tracking.data.model.pro.SubscriptionUnavailableForRegionViewEvent;
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource;
import com.ixlevex.android.tracking.data.model.pro.UpsellEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde2.YAnalyticsMapperUtil;

/**
 * Analytics plugin that turns the app's event models into Mixpanel event names and property maps.
 * Several models share one event name (for example "Prompt View" or "Page View"), so reports tell
 * them apart only by their properties.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

    private MixpanelAPI mixpanelAPI;

    private static enum AppStoreType {
        GooglePlay, SamsungGalaxyApps, AmazonAndroidApps, AmazonFireApps
    }

    private enum RefreshSuperPropsTrigger {
        UNKNOWN, LOGIN, SIGNUP
    }

    private void trackMakeModeEvent(MakeModeEvent makeModeEvent) {
        String eventName = null;
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        switch (makeModeEvent.getType()) {
            case EventMakeModeStepView:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                propertiesBuilder.setProperty("Step Action", makeModeEvent.getStepAction());
                propertiesBuilder.setProperty("Step View Duration", makeModeEvent.getViewDuration());
                eventName = "Make Mode Step View";
                break;
            case EventMakeModeStepIngredientCheck: {
                // This type must arrive as a MakeModeCheckableEvent, or the cast throws
                // ClassCastException.
                final MakeModeCheckableEvent checkableEvent = (MakeModeCheckableEvent) makeModeEvent;
                // An empty or null ingredient name is left out, but the check status is still
                // sent.
                if (!TextUtils.isEmpty(checkableEvent.getName()))
                    propertiesBuilder.setProperty("Ingredient", checkableEvent.getName());
                propertiesBuilder.setProperty("Check status", checkableEvent.getChecked());
                eventName = "Step Ingredient Check";
                break;
            }
            case EventMakeModeStepToolCheck: {
                final MakeModeCheckableEvent checkableEvent = (MakeModeCheckableEvent) makeModeEvent;
                // Same rule as the ingredient check: an empty tool name is omitted, and the check
                // status is still sent.
                if (!TextUtils.isEmpty(checkableEvent.getName()))
                    propertiesBuilder.setProperty("Tool Name", checkableEvent.getName());
                propertiesBuilder.setProperty("Check status", checkableEvent.getChecked());
                eventName = "Step Tool Check";
                break;
            }
            case EventMakeModeNextStep:
                propertiesBuilder.setProperty("UI Type", makeModeEvent.getMakeModeUiType());
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                eventName = "Make Mode Next Step";
                break;
            case EventMakeModeTrayStepClicked:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                eventName = "Tray Step Clicked";
                break;
            case EventMakeModePreviousStep:
                propertiesBuilder.setProperty("UI Type", makeModeEvent.getMakeModeUiType());
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                eventName = "Make Mode Previous Step";
                break;
            case EventMakeModeMaximize:
                eventName = "Make Mode Maximize";
                break;
            case EventMakeModeMinimize:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                eventName = "Make Mode Minimize";
                break;
            case EventMakeModeStartTimer:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                propertiesBuilder.setProperty("Repeated", makeModeEvent.isRepeated());
                eventName = "Make Mode Start Timer";
                break;
            case EventMakeModeEarlyEndTimer:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                propertiesBuilder.setProperty("Time Remaining", makeModeEvent.getTimeRemaining());
                propertiesBuilder.setProperty("Repeated", makeModeEvent.isRepeated());
                eventName = "Make Mode Early End Timer";
                break;
            case EventMakeModeNormalEndTimer:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                eventName = "Make Mode Timer Complete";
                break;
            case EventMakeModeDismissTimer:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                eventName = "Make Mode Dismiss Timer";
                break;
            case EventMakeModeAddTime:
                propertiesBuilder.setProperty("Step Number", makeModeEvent.getStepNumber());
                propertiesBuilder.setProperty("Added Time", makeModeEvent.getAddedTime());
                eventName = "Make Mode Add Time";
                break;
            default:
                break;
        }

        // An event type not listed in the switch leaves eventName null and sends nothing. The
        // shared make mode properties are added only when an event is actually sent.
        if (null != eventName) {
            addMakeModeEventProperties(makeModeEvent, propertiesBuilder);
            mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
        }
    }

    /**
     * Only EventMakeModeCompleted produces an event; any other type sends nothing.
     */
    private void trackMakeModeCompletedEvent(MakeModeEvent makeModeEvent) {
        String eventName = null;
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        switch (makeModeEvent.getType()) {
            case EventMakeModeCompleted:
                propertiesBuilder.setProperty("Screen Type", makeModeEvent.getSourceView());
                eventName = "Make Mode Completed";
                break;
            default:
                break;
        }

        if (null != eventName) {
            addMakeModeEventProperties(makeModeEvent, propertiesBuilder);
            mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
        }
    }

    /**
     * Only EventMakeModeReviewRatingSet produces an event; any other type sends nothing.
     */
    private void trackMakeModeReviewEvent(MakeModeEvent makeModeEvent) {
        String eventName = null;
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        switch (makeModeEvent.getType()) {
            case EventMakeModeReviewRatingSet:
                propertiesBuilder.setProperty("Rating in Stars", makeModeEvent.getReviewNumberOfStars());
                propertiesBuilder.setProperty("Screen Type", makeModeEvent.getReviewScreenType());
                eventName = "Review Rating Set";
                break;
            default:
                break;
        }

        if (null != eventName) {
            addMakeModeEventProperties(makeModeEvent, propertiesBuilder);
            mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
        }
    }

    /**
     * Maps a voice event type to its event name and merges in the make mode super properties
     * carried by the event.
     */
    public void trackVoiceEvent(VoiceAnalyticsEvent voiceEvent) {
        String eventName = null;

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

        switch (voiceEvent.getType()) {

            case EventVoiceCommandSpoken:
                propertiesBuilder.setProperty("Recognized", voiceEvent.isRecognized());
                eventName = "Voice Command Spoken";
                break;
            case EventVoiceWakeWordTrigger:
                propertiesBuilder.setProperty("Step Number", voiceEvent.getStepNumber());
                eventName = "Voice Wake Word Trigger";
                break;
            case EventVoiceCommandExecuted:
                propertiesBuilder.setProperty("Voice Command Action",
                        voiceEvent.getVoiceCommandAction());
                eventName = "Voice Command executed";
                break;
            case EventVoiceControlSet:
                propertiesBuilder.setProperty("Action", voiceEvent.getAction());
                propertiesBuilder.setProperty("Step Number", voiceEvent.getStepNumber());
                eventName = "Voice Control Set";
                break;
            default:
                break;
        }
        // make mode super properties
        propertiesBuilder.conCat(voiceEvent.getMakeModeSuperProperties());

        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());

    }

    private void trackMadeItClickEvent(MadeItEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

        // Null recipe ID or source is left out rather than sent as an empty property.
        if (event.getRecipeId() != null)
            propertiesBuilder.setProperty("Content ID", event.getRecipeId());

        if (event.getRecipeSource() != null) {
            propertiesBuilder.setProperty("Screen Type", event.getRecipeSource());
        }

        mixpanelAPI.track("Made It", propertiesBuilder.buildJsonObject());
    }
    /**
     * The pro tracking methods below all start from createProPropertiesBuilder, so they share its
     * base properties and add only their own extras.
     */
    private void trackViewSignupPro(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Subscription Signup View", propertiesBuilder.buildJsonObject());
    }

    private void trackViewUpsellPro(UpsellEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    private void trackClickUpsellPro(UpsellEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    private void trackSignupProClick(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Subscription Signup Click", propertiesBuilder.buildJsonObject());
    }


    /**
     * Reported as a "Prompt View", like the other prompt views. Only the added "Ixlevex Region"
     * property marks it as the region case.
     */
    private void trackViewSubscriptionUnavailableRegion(SubscriptionUnavailableForRegionViewEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("Ixlevex Region", event.getRegion());
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    private void trackProPromptClickEvent(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    private void trackProPromptViewEvent(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    private void trackProPageViewEvent(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    private void trackProCollectionPageViewEvent(ProCollectionPageViewEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    private void trackCardImpressionEvent(CardEvent cardEvent) {
        trackCardEvent(cardEvent, "Card Impression");
    }

    private void trackCardEvent(CardEvent cardEvent, String dimName) {

        // "cta" from the content type mapper is reported as "promo card". Every other mapped value
        // is passed through unchanged.
        final TrackingRecipeType recipeType = cardEvent.getTrackingRecipeType();
        final String contentTypeProp = YAnalyticsMapperUtil.getInstance().getMappedContentType(recipeType);
        String contentType;
        if ("cta".equals(contentTypeProp)) {
            contentType = "promo card";
        } else {
            contentType = contentTypeProp;
        }

        // Pro recipes are checked first, so a card that is both pro and promo is reported as a pro
        // recipe. A card that is neither sends no event at all.
        if (cardEvent.isProRecipe()) {
            final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
            propertiesBuilder.setProperty("Android View Type", cardEvent.getSourceView());
            propertiesBuilder.setProperty("Screen Type", cardEvent.getSourceView());
            propertiesBuilder.setProperty("Content Type", contentType);
            propertiesBuilder.setProperty("Author", cardEvent.getAuthor());
            propertiesBuilder.setProperty("Content ID", cardEvent.getContentId());
            propertiesBuilder.setProperty("Pro Recipe", cardEvent.isProRecipe());
            mixpanelAPI.track(dimName, propertiesBuilder.buildJsonObject());
        } else if (cardEvent.isPromoCard()) {
            final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
            propertiesBuilder.setProperty("Android View Type", cardEvent.getSourceView());
            propertiesBuilder.setProperty("Screen Type", cardEvent.getSourceView());
            propertiesBuilder.setProperty("Content Type", contentType);
            propertiesBuilder.setProperty("Promo ID", cardEvent.getPromoId());
            // Click Type is added only when isPropertySet accepts the value, so impressions can
            // leave it out while clicks carry it.
            if (AnalyticsEvent.isPropertySet(cardEvent.getClickType()))
                propertiesBuilder.setProperty("Click Type", cardEvent.getClickType());
            mixpanelAPI.track(dimName, propertiesBuilder.buildJsonObject());
        }
    }

    private void trackCardClickEvent(CardEvent cardEvent) {
        trackCardEvent(cardEvent, "Card Click");
    }


    private void trackProSubscriptionPurchaseClick(ProCheckoutClickEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("subscription_price", event.getSubscriptionPrice());
        propertiesBuilder.setProperty("subscription_duration", event.getSubscriptionDuration());
        propertiesBuilder.setProperty("subscription_provider", event.getSubscriptionProvider());
        propertiesBuilder.setProperty("trial_included", event.isTrialIncluded());
        propertiesBuilder.setProperty("Lead Generating Type", event.getLeadLandingType());
        // The landing page version is always "general" for both the purchase view and the purchase
        // confirm events.
        propertiesBuilder.setProperty("Subscription LP Version", "general");
        mixpanelAPI.track("Subscription Purchase Confirm", propertiesBuilder.buildJsonObject());
    }

    private void trackProSubscriptionPurchaseView(ProCheckoutViewButtonEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("Lead Generating Type", event.getLeadLandingType());
        propertiesBuilder.setProperty("Subscription LP Version", "general");
        mixpanelAPI.track("Subscription Purchase View", propertiesBuilder.buildJsonObject());
    }

    private void trackProSubscriptionSuccess(ProSubscriptionSuccessEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("subscription_duration", event.getSubscriptionDuration());
        propertiesBuilder.setProperty("subscription_price", event.getSubscriptionPrice());
        mixpanelAPI.track("Subscription Success", propertiesBuilder.buildJsonObject());
    }

    private void trackWizardView(WizardViewEvent event) {

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        setCommonWizardProperties(propertiesBuilder, event);
        // The upsell page adds a fixed upsell type and the onboarding lead source; other pages
        // send only the common wizard properties.
        if(OnBoardingPages.UPSELL == event.getPage()){
            propertiesBuilder.setProperty("Upsell Type", "Default");
            propertiesBuilder.setProperty("Lead Generating Type", TrackingSubscriptionSource.ONBOARDING.getType());
        }
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    private void trackPreferenceClickEvent(PreferenceClickEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        setCommonWizardProperties(propertiesBuilder, event);
        // Author and collection name are sent only when set.
        if (event.author != null)
            propertiesBuilder.setProperty("Author", event.author);
        if (event.collectionName != null)
            propertiesBuilder.setProperty("Pro Collection Name", event.collectionName);
        mixpanelAPI.track("Pro Chef Onboarding Selection", propertiesBuilder.buildJsonObject());
    }


    private void trackWizardClick(WizardClickEvent event) {

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        setCommonWizardProperties(propertiesBuilder, event);

        // The prompt action is sent by name, and only when present.
        if (event.getPromptAction() != null)
            propertiesBuilder.setProperty("Prompt Action", event.getPromptAction().getName());

         if (AnalyticsEvent.isPropertySet(event.getPromptText()))
             propertiesBuilder.setProperty("Prompt Text", event.getPromptText());

        // Subscription duration and price belong only to the upsell page, and each is added only
        // when the event carries it.
        if(OnBoardingPages.UPSELL == event.getPage()){
            propertiesBuilder.setProperty("Upsell Type", "Default");
            propertiesBuilder.setProperty("Lead Generating Type", TrackingSubscriptionSource.ONBOARDING.getType());

            if(null != event.getSubscriptionDuration()){
                propertiesBuilder.setProperty("subscription_duration", event.getSubscriptionDuration());
            }
            if(null != event.getSubscriptionPrice()){
                propertiesBuilder.setProperty("subscription_price", event.getSubscriptionPrice());
            }
        }

        // The preference count is sent only when non-null.
        if (event.getNbPrefsSet() != null)
            propertiesBuilder.setProperty("Onboarding Preferences Set", event.getNbPrefsSet());

        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Sets the properties shared by wizard views, clicks and preference clicks. Callers add their
     * own properties after this.
     */
    private void setCommonWizardProperties(PropertiesBuilder propertiesBuilder, WizardViewEvent event) {
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
        propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType().toString());

        final OnBoardingPages onBoardingPage = event.getPage();

        if (onBoardingPage != null) {
            // Only set when the event has a page; without one, neither screen type nor screen
            // order is sent.
            propertiesBuilder.setProperty("Onboarding Screen Type",
                    MixpanelMapper.getOnBoardingScreenType(event.getPage()));
            // Only the PRO page reports its raw ordinal as its order; every other page is shifted
            // up by one. A non-PRO page with ordinal 2 reports order 3, so reordering
            // OnBoardingPages changes the reported numbers.
            final OnBoardingPages pageNumberReferencePage = OnBoardingPages.PRO;
            int orderOffSet = 0;
            if(onBoardingPage != pageNumberReferencePage){
               orderOffSet = 1;
            }
            orderOffSet += event.getPage().ordinal();
            propertiesBuilder.setProperty("Onboarding Screen Order", orderOffSet);
        }
    }

    private void trackAccountDetailsChange(AccountDetailsChangeEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

        propertiesBuilder.setProperty("Change Cooking Skill", event.getCookingSkill());
        propertiesBuilder.setProperty("Onboarding Screen Type",
                MixpanelMapper.getOnBoardingScreenType(event.getOnBoardingScreen()));

        // one-based screen order
        propertiesBuilder.setProperty("Onboarding Screen Order",
                (1 + event.getOnBoardingScreen().ordinal()));

        mixpanelAPI.track("Account Details Change", propertiesBuilder.buildJsonObject());
    }

    private void trackOnBoardingYum(OnBoardingYumEvent event) {
        // "Yum" is always true, because this path only records onboarding yums. The UI type is
        // fixed to Onboarding.
        final PropertiesBuilder pBuilder = PropertiesBuilder.createInstance()
                .setProperty("Yum", true).setProperty("Recipe ID", event.getRecipeId())
                .setProperty("Recipe Source", event.getRecipeSource())
                .setProperty("Yum UI Type", YumUnYumBaseEvent.YumUiType.Onboarding.toString()).setProperty("Screen Type", event.getSourceView());

        pBuilder.setProperty("Onboarding Screen Type",
                MixpanelMapper.getOnBoardingScreenType(event.getOnBoardingScreen()));

        // Same one-based rule: a screen with ordinal 4 reports order 5, and the value follows the
        // enum's declaration order.
        pBuilder.setProperty("Onboarding Screen Order",
                (1 + event.getOnBoardingScreen().ordinal()));

        mixpanelAPI.track("Yum Button", pBuilder.buildJsonObject());
    }

    private void trackModule(ModuleEvent moduleEvent) {

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

        // Screen Type and Android View Type carry the same source view.
        propertiesBuilder.setProperty("Android View Type", moduleEvent.getSourceView());
        propertiesBuilder.setProperty("Screen Type", moduleEvent.getSourceView());

        propertiesBuilder.setProperty("Module Type", moduleEvent.getModuleType());

        if(moduleEvent.getModuleName() != null)
            propertiesBuilder.setProperty("Module Name", moduleEvent.getModuleName());

        // A module order of 0 is treated as unset, so order 0 is never reported.
        if(moduleEvent.getModuleOrder() != 0){
            propertiesBuilder.setProperty("Module Order", moduleEvent.getModuleOrder());
        }

        if(moduleEvent.getContentId() != null)
            propertiesBuilder.setProperty("Content ID", moduleEvent.getContentId());

        // Module text is added only when isPropertySet accepts it. Name and content ID use a plain
        // null check instead.
        if(AnalyticsEvent.isPropertySet(moduleEvent.getModuleText()))
            propertiesBuilder.setProperty("Module Text", moduleEvent.getModuleText());

        final String eventName;
        // One model covers both module events; only the click flag picks the event name.
        if(moduleEvent.isClickEvent()){
            eventName = "Module Click";
        }else {
            eventName = "Module View";
        }

        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
    }

    /**
     * Every ErrorEvent is reported as "Subscription Failure", whatever its error type.
     */
    private void trackError(ErrorEvent event) {
        final String sourceView = event.getSourceView();
        // The same source view fills both Android View Type and Screen Type.
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", sourceView)
                .setProperty("Screen Type", sourceView).
                        setProperty("Error Code", event.errorEventData.errorCode).
                        setProperty("Error Type", event.errorEventData.errorType);

        mixpanelAPI.track("Subscription Failure", propertiesBuilder.buildJsonObject());
    }


    private void trackProfileEditEvent(final ProfileEditEvent profileEditEvent) {

        final PropertiesBuilder pBuilder = PropertiesBuilder.createInstance();
        // Android View Type and Screen Type share the source view here as well.
        pBuilder.setProperty("Android View Type", profileEditEvent.getSourceView()).
                setProperty("Screen Type", profileEditEvent.getSourceView()).
                setProperty("Profile Id", profileEditEvent.getProfileId()).
                setProperty("Profile Owner", profileEditEvent.isProfileOwner());

        mixpanelAPI.track("Profile Edit", pBuilder.buildJsonObject());
    }


    private void trackCollectionSortUI(CollectionsSortEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        // These property and event names are snake case, unlike most names in this class.
        propertiesBuilder.setProperty("sort_type", event.getSortType()).setProperty("sort_value",
                event.getSortValue()).setProperty("Screen Type", event.getSourceView());

        mixpanelAPI.track("sort_ui", propertiesBuilder.buildJsonObject());
    }

    /**
     * Only the four WHR types listed produce an event; any other type sends nothing. Sent events
     * also carry the shared make mode properties.
     */
    private void trackConnectedAppliancesEvent(MakeModeEvent whrConnectAppliancesEvent) {
        String eventName = null;
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        switch (whrConnectAppliancesEvent.getType()) {
            case EventWHRUserLogin:
                eventName = "WHR User Login";
                // The login method, failure reason and disconnect type are sent as their
                // toString() text.
                propertiesBuilder.setProperty("WHR login method", whrConnectAppliancesEvent.getLoginMethod().toString());
                propertiesBuilder.setProperty("email", whrConnectAppliancesEvent.getEmail());
                propertiesBuilder.setProperty("Number of connected appliances", whrConnectAppliancesEvent.getNumberOfConnectedAppliances());
                propertiesBuilder.setProperty("WHR User SAID", whrConnectAppliancesEvent.getWhrUserSaid());
                break;
            case EventWHRUserLoginFail:
                eventName = "WHR User Login Fail";
                propertiesBuilder.setProperty("WHR login failure reason", whrConnectAppliancesEvent.getReason().toString());
                break;
            case EventWHRUserDisconnected:
                eventName = "WHR User Disconnected";
                propertiesBuilder.setProperty("WHR Disconnect type", whrConnectAppliancesEvent.getDisconnectType().toString());
                break;
            case EventOpenWHRApp:
                eventName = "Open WHR App";
                break;
            default:
                break;

        }


        if (null != eventName) {
            addMakeModeEventProperties(whrConnectAppliancesEvent, propertiesBuilder);
            mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
        }
    }
}
