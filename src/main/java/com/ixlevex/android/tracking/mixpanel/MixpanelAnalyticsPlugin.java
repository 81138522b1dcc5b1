/*
 * Turns the app's typed analytics events into Mixpanel calls. trackEvent switches on each event's
 * type, casts the event to the class that type carries, and hands it to a private tracker. Each
 * tracker fills a PropertiesBuilder with named keys and calls MixpanelAPI.track under a fixed or
 * computed event name, often through shared builders for page view, pro, make mode, video, review
 * and basketful properties. initialize creates the MixpanelAPI handle and must run before
 * tracking, since almost every path dereferences it directly. The user data kept in userData
 * drives the super properties that refreshSuperProperties rebuilds, and login, signup and logout
 * re-register them and adjust the Mixpanel identity in a fixed order.
 */
package com.ixlevex.android.tracking.mixpanel;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.mixpanel.local.MixpanelLocalStore;
import com.ixlevex.android.tracking.data.model.BasketfulAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.CategoriesPageViewEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PhotoGalleryViewEvent;
import com.ixlevex.android.tracking.data.model.PhotoSlideShowViewEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.ScheduledData;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.pro.ProModuleEventData;
import com.ixlevex.android.tracking.data.model.pro.ProPageViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProPromptEventData;
import com.ixlevex.android.tracking.data.model.recipe.RecipeEventData;
import com.ixlevex.android.tracking.di.AppSettings;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import java.util.Arrays;
import java.util.List;
import com.ixlevex.android.tracking.data.model.AddAYumURBEvent;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.AuthFailEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.CarouselClickEvent;
import com.ixlevex.android.tracking.data.model.CarouselScrollEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionEditedEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSearchEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSortEvent;
import com.ixlevex.android.tracking.data.model.DeeplinkOpenEvent;
import com.ixlevex.android.tracking.data.model.DevicePermissionSetEvent;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.ECommerceReferralClickEvent;
import com.ixlevex.android.tracking.data.model.ErrorEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionManualAddEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionScanEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionTagEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.LoginVendorButtonClickEvent;
import com.ixlevex.android.tracking.data.model.LoginViewEvent;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.tracking.data.model.MadeItEvent;
import com.ixlevex.android.tracking.data.model.ModuleEvent;
import com.ixlevex.android.tracking.data.model.PhotoAssetDownSizeEvent;
import com.ixlevex.android.tracking.data.model.PhotoReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.PhotoUploadDoneEvent;
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent;
import com.ixlevex.android.tracking.data.model.ProSubscriptionModuleView;
import com.ixlevex.android.tracking.data.model.ProfileEditEvent;
import com.ixlevex.android.tracking.data.model.PromptClickEvent;
import com.ixlevex.android.tracking.data.model.PromptViewEvent;
import com.ixlevex.android.tracking.data.model.RecipePageViewEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.ReviewBaseEventWithAssets;
import com.ixlevex.android.tracking.data.model.RichNotificationEvent;
import com.ixlevex.android.tracking.data.model.SchedulePickerEvent;
import com.ixlevex.android.tracking.data.model.ScheduleTimeEvent;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryUiEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListDeleteEvent;
import com.ixlevex.android.tracking.data.model.ShoppingListItemsActions;
import com.ixlevex.android.tracking.data.model.ShoppingListManagement;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.VideoShareEvent;
import com.ixlevex.android.tracking.data.model.VoiceAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanClearEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanItemExtendMenuEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanMadeItClickedEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleClickEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleViewEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPageViewEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPromptEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.ShoppingListFromMealPlanEvent;
import com.ixlevex.android.tracking.data.model.onboarding.AccountDetailsChangeEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingDietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingYumEvent;
import com.ixlevex.android.tracking.data.model.onboarding.PreferenceClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepImpressionEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepInteractionEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardClickEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WizardViewEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddToSLEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCategoryActionEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryDeleteEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryEditEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryManagementEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryPromptClick;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryPromptView;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryReadySearchEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryRefreshEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryShareEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutClickEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCheckoutViewButtonEvent;
import com.ixlevex.android.tracking.data.model.pro.ProCollectionPageViewEvent;
import com.ixlevex.android.tracking.data.model.pro.ProSubscriptionSuccessEvent;
import com.ixlevex.android.tracking.data.model.pro.SubscriptionUnavailableForRegionViewEvent;
import com.ixlevex.android.tracking.data.model.pro.UpsellEvent;
import com.ixlevex.android.tracking.data.model.recipe.RecipeModuleViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoPlayTimeEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoScrollEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerAppOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCompleteEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookContinueEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingCancelEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDiffScreenAlertEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDisconnectedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDockReminder;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookEndedNoRestEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookInsertGuideEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOvenModeSelectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuSelectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookReconnectTryEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRemoveFromHeatEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingCancelEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenModeSwitchEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectCutEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectFoodEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectOvenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupChangedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupComplete;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupStart;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookTimeoutEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewClick;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDeepLinkOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDisconnectManualEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEditNameEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerFaqPageViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerIntroductionCtaClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerModuleClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOvenDisconnectedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPageViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryIngredient;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.PhotoDeleteEvent;
import com.ixlevex.android.tracking.data.model.PhotoPickerExitEvent;
import com.ixlevex.android.tracking.data.model.PhotoReviewGalleryActionEvent;
import com.ixlevex.android.tracking.data.model.PhotoSelectActionEvent;
import java.util.ArrayList;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionAddRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.CategoriesYumButtonEvent;
import com.ixlevex.android.tracking.data.model.NotificationPromptClickEvent;
import com.ixlevex.android.tracking.data.model.NotificationPromptViewEvent;
import java.util.Map;
import com.ixlevex.android.tracking.data.model.AssetCountBuilder;
import com.ixlevex.android.tracking.data.model.MakeModeCheckableEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;
import com.ixlevex.android.tracking.data.model.pro.TrackingSubscriptionSource;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde2.YAnalyticsMapperUtil;

/**
 * Implements AnalyticsPlugin for Mixpanel. One instance owns one MixpanelAPI handle and remembers
 * the last user data it registered. Most methods are private trackers that only trackEvent
 * reaches. trackLoginEvent, trackLogoutEvent, trackSignupEvent, trackAuthEvent, trackVoiceEvent,
 * updateScheduleSuperProperties and getExperiments are public and can also be called directly.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {
    /**
     * Used as the YLog tag and also returned by getAnalyticsPluginType, so changing it changes the
     * identifier this plugin reports.
     */
    private static final String TAG = "MixpanelAnalyticsPlugin";

    /**
     * Labels for the "App Store" super property. refreshSuperProperties always passes GooglePlay,
     * and setAppStoreProperty maps each constant to its display label.
     */
    private enum AppStoreType {
        GooglePlay,
        SamsungGalaxyApps,
        AmazonAndroidApps,
        AmazonFireApps,
    }

    /**
     * Why a super property refresh happens. Inside refreshSuperProperties only SIGNUP changes
     * behaviour, by adding the email alias; LOGIN and UNKNOWN take the same path.
     */
    private enum RefreshSuperPropsTrigger {
        UNKNOWN,
        LOGIN,
        SIGNUP
    }

    /**
     * Kept so initialize can reach the application context when it creates the MixpanelAPI handle.
     */
    private final Context context;
    /**
     * Created in the constructor; trackLogoutEvent uses it to clear the locally stored tracking
     * distinct id before resetting Mixpanel.
     */
    private final MixpanelLocalStore mixpanelLocalStore;
    /**
     * Fetched from the TrackingDIHolder settings module at construction time, so that module must
     * be available before this plugin is built.
     */
    private final AppSettings appSettings;
    /**
     * Null until initialize runs. Every tracker dereferences it; only
     * updateScheduleSuperProperties and getExperiments check for null first.
     */
    private MixpanelAPI mixpanelAPI;
    /**
     * Last user data given to refreshSuperProperties. The EventUserUpdated branch of trackEvent
     * compares incoming data with it and skips the refresh when they are equal.
     */
    private UserUpdatedEventData userData;

    /**
     * The constructor does not touch Mixpanel; the API handle is created later in initialize.
     */
    public MixpanelAnalyticsPlugin(Context context) {
        this.context = context;
        mixpanelLocalStore = new MixpanelLocalStore();
        appSettings = TrackingDIHolder.getSettingsModule().provideAppSettings();
    }

    /**
     * Maps the pro state to the "Pro User Status" label. A state outside the four listed cases
     * yields "unknown". A null state would throw NullPointerException from the enum switch;
     * refreshSuperProperties only calls this for connected users.
     */
    private static String getProUserStatus(UserUpdatedEventData.ProUserState proUserState) {
        String accountStatus;
        switch (proUserState) {
            case NotPro:
                accountStatus = "non-pro";
                break;
            case ProActive:
                accountStatus = "subscribed";
                break;
            case ProCancelled:
                accountStatus = "cancelled";
                break;
            case ProTrial:
                accountStatus = "trial";
                break;
            default:
                accountStatus = "unknown";
        }
        return accountStatus;
    }

    /**
     * A null recipeData adds nothing. proRecipe is sent under both "Pro Recipe" and "Ixlevex Pro
     * Recipe".
     */
    private static void addRecipeEventData(PropertiesBuilder builder, RecipeEventData recipeData) {
        // Fields are read straight off recipeData with no per-field checks, so null author or name
        // values are passed to setProperty as they are.
        if (recipeData != null) {
            builder.setProperty("Author", recipeData.author)
                    .setProperty("Collection Name by Owner", recipeData.collectionNameByOwner)
                    .setProperty("Guided", recipeData.guided)
                    .setProperty("Connected", recipeData.connected)
                    .setProperty("Pro Recipe", recipeData.proRecipe);

            builder.setProperty("Ixlevex Pro Recipe", recipeData.proRecipe);
        }
    }

    /**
     * Builds the properties of a page view: screen type, content id, titles and the extra
     * properties of the specific page view event types.
     */
    private static PropertiesBuilder createBuilderForPageView(final PageViewEvent eventData) {
        // Every page view starts with Android View Type, whatever optional keys are added below.
        final PropertiesBuilder builder = PropertiesBuilder
                .createInstance()
                .setProperty("Android View Type", eventData.getSourceView());
        // Screen Type carries the same value as Android View Type
        builder.setProperty("Screen Type", eventData.getSourceView());

        // -1 means "not paginated". Index 0 passes the > -1 test, so the first page is reported as
        // the string "0"; any value of -1 or below is left out.
        if (eventData.getViewPageIndex() > -1) {
            builder.setProperty("View Paginated", String.valueOf(eventData.getViewPageIndex()));
        }

        // Only a refreshed view gets this key, and its value is the string "true" rather than a
        // boolean. A view that was not refreshed sends no key at all.
        if (eventData.isViewRefreshed()) {
            builder.setProperty("View Refreshed", String.valueOf(eventData.isViewRefreshed()));
        }

        // For this and the string fields below, null, empty and whitespace-only values are all
        // skipped, because getTrimmedLength ignores leading and trailing whitespace; " " adds
        // nothing.
        if (eventData.getContentId() != null && TextUtils.getTrimmedLength(eventData.getContentId()) > 0) {
            builder.setProperty("Content ID", eventData.getContentId());
        }
        if (eventData.getAuthor() != null && TextUtils.getTrimmedLength(eventData.getAuthor()) > 0) {
            builder.setProperty("Author", eventData.getAuthor());
        }
        if (eventData.getSettingsType() != null && TextUtils.getTrimmedLength(eventData.getSettingsType()) > 0) {
            builder.setProperty("Settings Type", eventData.getSettingsType());
        }
        if (eventData.getFiltersType() != null && TextUtils.getTrimmedLength(eventData.getFiltersType()) > 0) {
            builder.setProperty("Filters Type", eventData.getFiltersType());
        }
        if (eventData.getCollectionNameByOwner() != null && TextUtils
                .getTrimmedLength(eventData.getCollectionNameByOwner()) > 0) {
            builder.setProperty("Collection Name by Owner", eventData.getCollectionNameByOwner());
        }
        if (eventData.getCollectionName() != null && TextUtils.getTrimmedLength(eventData.getCollectionName()) > 0) {
            // The plain collection name goes under "Collection Name Unique", a different key from
            // the owner-facing name sent just above.
            builder.setProperty("Collection Name Unique", eventData.getCollectionName());
        }
        if (eventData.getShoppingListScreenType() != null && TextUtils
                .getTrimmedLength(eventData.getShoppingListScreenType()) > 0) {
            builder.setProperty("Shopping List Screen Type", eventData.getShoppingListScreenType());
        }
        // Promoted is always sent, true or false, while "Promoted by" needs a non-blank value.
        builder.setProperty("Promoted", eventData.isPromoted());
        if (eventData.getPromotedBy() != null && TextUtils.getTrimmedLength(eventData.getPromotedBy()) > 0) {
            builder.setProperty("Promoted by", eventData.getPromotedBy());
        }
        if (eventData.getArticleTitle() != null && TextUtils.getTrimmedLength(eventData.getArticleTitle()) > 0) {
            builder.setProperty("Article Title", eventData.getArticleTitle());
        }

        // Screen and video durations use the same -1 sentinel as the page index: 0 is sent, -1 is
        // omitted.
        if (eventData.getScreenDuration() > -1) {
            builder.setProperty("Screen Duration", eventData.getScreenDuration());
        }
        if (eventData.getVideoDuration() > -1) {
            builder.setProperty("Video Duration", eventData.getVideoDuration());
        }
        if (eventData.getVideoType() != null) {
            // The video type is sent as its enum constant name.
            builder.setProperty("Video Type", eventData.getVideoType().name());
        }

        // These three fields are only null-checked, so an empty string is still sent, unlike the
        // trimmed-length checks above.
        if (eventData.getCollectionView() != null) {
            builder.setProperty("collection_view", eventData.getCollectionView());
        }

        if (eventData.getProfileId() != null) {
            builder.setProperty("Profile Id", eventData.getProfileId());
        }

        // Profile Owner is sent unconditionally, like Promoted.
        builder.setProperty("Profile Owner", eventData.isProfileOwner());

        if (eventData.getRecipeView() != null) {
            builder.setProperty("recipe_view", eventData.getRecipeView());
        }

        // The instanceof blocks add subtype-specific keys. They are independent ifs, so an event
        // class matching more than one type receives each matching block's keys.
        if (eventData instanceof CategoriesPageViewEvent) {
            CategoriesPageViewEvent categoriesEventData = (CategoriesPageViewEvent) eventData;
            if (categoriesEventData.getCategoryBrowseScreenType() != null) {
                builder.setProperty("Category Browse Screen Type", categoriesEventData.getCategoryBrowseScreenType());
            }
        }
        if (eventData instanceof PhotoGalleryViewEvent) {
            PhotoGalleryViewEvent galleryEventData = (PhotoGalleryViewEvent) eventData;
            if (galleryEventData.getReviewId() != null) {
                builder.setProperty("Review Id", galleryEventData.getReviewId());
            }
        }
        if (eventData instanceof PhotoSlideShowViewEvent) {
            PhotoSlideShowViewEvent slideShowD = (PhotoSlideShowViewEvent) eventData;
            // Slide show events send their photo count, start link and ownership flag with no null
            // checks.
            builder.setProperty("Total Photos", slideShowD.getTotalPhotos());
            builder.setProperty("Photo Start Link", slideShowD.getUrlOfThePhotoOpenedFrom());
            builder.setProperty("Owned Photo", slideShowD.isOwnPhotos());
            builder.setProperty("Total Photos", slideShowD.getTotalPhotos());
        }

        // Pro events
        if (eventData instanceof ProPageViewEvent) {
            ProPageViewEvent pro = (ProPageViewEvent) eventData;
            // Pro page views pin "Subscription LP Version" to "general" and forward the lead
            // landing type as given, even when it is null.
            builder.setProperty("Subscription LP Version", "general");
            builder.setProperty("Lead Generating Type", pro.leadLandingType);
        }

        // These two keys use isPropertySet for presence, rather than the explicit null or blank
        // checks used above.
        if (AnalyticsEvent.isPropertySet(eventData.getScheduleState())) {
            builder.setProperty("Schedule State", eventData.getScheduleState());
        }

        if (AnalyticsEvent.isPropertySet(eventData.getRecipeOpenedFrom())) {
            builder.setProperty("Recipe Opened From", eventData.getRecipeOpenedFrom());
        }

        // Callers add their own keys to the returned builder before tracking; see
        // trackRecipePageView and trackVirtualPantryPageView.
        return builder;
    }

    /**
     * Appends the common make-mode properties to a builder that already holds the event-specific
     * keys. Every make-mode tracker, and trackConnectedAppliancesEvent, calls it last, right
     * before track. Screen Type here is the event's source view.
     */
    public static void addMakeModeEventProperties(MakeModeEvent makeModeEventData, PropertiesBuilder props) {
        props.setProperty("Screen Type", makeModeEventData.getSourceView());
        props.setProperty("Content ID", makeModeEventData.getContentId());

        // A null recipe payload adds nothing, because addRecipeEventData checks for null.
        addRecipeEventData(props, makeModeEventData.getRecipeEventData());

        // A null or empty SAID leaves the key out, since TextUtils.isEmpty covers both. A present
        // value is wrapped in a one-element list and serialized by Gson. For example, "A1" is sent
        // as the text ["A1"]: a JSON string, not a list property.
        if (!TextUtils.isEmpty(makeModeEventData.getApplianceInUseSaid())) {
            final String said = new Gson().toJson(Arrays.asList(makeModeEventData.getApplianceInUseSaid()));
            props.setProperty("SAID", said);
        }

        // All nine counters are sent on every make-mode event, whatever their values. They cover
        // guided unconnected, guided connected and connected unguided recipes, each with started,
        // completed and cancelled.
        props.setProperty("Guided Unconnected Recipes Started",
                makeModeEventData.getGuidedUnconnectedRecipesStarted());
        props.setProperty("Guided Unconnected Recipes Completed",
                makeModeEventData.getGuidedUnconnectedRecipesCompleted());
        props.setProperty("Guided Unconnected Recipes Cancelled",
                makeModeEventData.getGuidedUnconnectedRecipesCancelled());
        props.setProperty("Guided Connected Recipes Started", makeModeEventData.getGuidedConnectedRecipesStarted());
        props.setProperty("Guided Connected Recipes Completed",
                makeModeEventData.getGuidedConnectedRecipesCompleted());
        props.setProperty("Guided Connected Recipes Cancelled",
                makeModeEventData.getGuidedConnectedRecipesCancelled());
        props.setProperty("Connected Unguided Recipes Started",
                makeModeEventData.getConnectedUnguidedRecipesStarted());
        props.setProperty("Connected Unguided Recipes Completed",
                makeModeEventData.getConnectedUnguidedRecipesCompleted());
        props.setProperty("Connected Unguided Recipes Cancelled",
                makeModeEventData.getConnectedUnguidedRecipesCancelled());
    }

    /**
     * Shared by the create-order and confirmed-add-to-cart trackers, which differ only in the
     * event name they send.
     */
    private static PropertiesBuilder createBasketfulProperties(final BasketfulAnalyticsEvent eventData) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();

        builder.setProperty("Android View Type", eventData.getSourceView());
        builder.setProperty("Screen Type", eventData.getSourceView());

        final String recipeId = eventData.getContentId();
        // The content id is gated by isPropertySet; the vendor below is sent regardless.
        if (AnalyticsEvent.isPropertySet(recipeId)) {
            builder.setProperty("Content ID", recipeId);
        }

        builder.setProperty("Basketful Vendor", eventData.getVendor());

        return builder;
    }

    /**
     * Builds the base property set for pro subscription events: screen keys, optional prompt and
     * module data, lead type, content id and one version key. Callers add event-specific keys
     * afterwards. Each step reassigns builder from the returned value, so the chain holds whether
     * setProperty returns the same builder or another one.
     */
    private static PropertiesBuilder createProPropertiesBuilder(final ProAnalyticsEvent eventData) {
        final String mScreenType = eventData.getSourceView();
        PropertiesBuilder builder = PropertiesBuilder
                .createInstance()
                .setProperty("Android View Type", mScreenType)
                .setProperty("Screen Type", mScreenType);
        // Both helpers accept null data and then return the builder unchanged.
        builder = setupProPromptProperties(builder, eventData.getPromptEventData());
        builder = setupProModuleProperties(builder, eventData.getModuleEventData());
        if (eventData.leadLandingType != null) {
            builder = builder.setProperty("Lead Generating Type", eventData.leadLandingType);
        }

        // Content ID needs both the screen params object and its content id to be non-null.
        if (eventData.getAnalyticsScreenParams() != null
                && eventData.getAnalyticsScreenParams().getScreenContentId() != null) {
            builder = builder.setProperty("Content ID", eventData.getAnalyticsScreenParams().getScreenContentId());
        }
        // Exactly one version key is set here: the upsell version when present, otherwise
        // "Subscription LP Version" = "general". The checkout view and click trackers set the LP
        // version again afterwards, so those events can carry both keys.
        if (eventData.upsellVersion != null) {
            builder = builder.setProperty("Subscription Upsell Version", eventData.upsellVersion);
        } else {
            builder.setProperty("Subscription LP Version", "general");
        }

        return builder;
    }

    /**
     * Adds each prompt field that passes isPropertySet. A null promptData returns the builder
     * untouched.
     */
    private static PropertiesBuilder setupProPromptProperties(PropertiesBuilder builder,
            final ProPromptEventData promptData) {
        if (promptData != null) {

            final String promptType = promptData.promptType;
            if (AnalyticsEvent.isPropertySet(promptType)) {
                builder = builder.setProperty("Prompt Type", promptType);
            }

            final String promptName = promptData.promptName;
            if (AnalyticsEvent.isPropertySet(promptName)) {
                builder = builder.setProperty("Prompt Name", promptName);
            }

            final String promptAction = promptData.promptAction;
            if (AnalyticsEvent.isPropertySet(promptAction)) {
                builder = builder.setProperty("Prompt Action", promptAction);
            }

            if (AnalyticsEvent.isPropertySet(promptData.buttonText)) {
                builder = builder.setProperty("Button Text", promptData.buttonText);
            }
        }

        return builder;
    }

    /**
     * Adds module type, text and order when each passes isPropertySet. A null moduleData adds
     * nothing.
     */
    private static PropertiesBuilder setupProModuleProperties(PropertiesBuilder builder,
            final ProModuleEventData moduleData) {
        if (moduleData != null) {

            if (AnalyticsEvent.isPropertySet(moduleData.moduleType)) {
                builder.setProperty("Module Type", moduleData.moduleType);
            }

            if (AnalyticsEvent.isPropertySet(moduleData.moduleText)) {
                builder = builder.setProperty("Module Text", moduleData.moduleText);
            }

            if (AnalyticsEvent.isPropertySet(moduleData.moduleOrder)) {
                builder = builder.setProperty("Module Order", moduleData.moduleOrder);
            }
        }

        return builder;
    }

    /**
     * Must run before trackEvent. It creates the MixpanelAPI handle, registers super properties
     * for the given user, then aligns the Mixpanel identity. Super properties are registered first
     * so they are in place before any event is tracked. userData must be non-null, because its
     * fields are read directly.
     */
    @Override
    public void initialize(final UserUpdatedEventData userData) {
        // getInstance receives the application context rather than the context passed to the
        // constructor, so Mixpanel never holds an Activity passed in there.
        mixpanelAPI = MixpanelAPI.getInstance(context.getApplicationContext(), "YOUR_MIXPANEL_TOKEN");
        refreshSuperProperties(userData, RefreshSuperPropsTrigger.UNKNOWN);
        // The identity comes from ixlevexId; refreshIdentity ignores a null or empty id.
        refreshIdentity(userData.ixlevexId);
    }

    /**
     * Identifies the user in Mixpanel when the distinct id differs from the Ixlevex id.
     */
    private void refreshIdentity(String appUserId) {
        // A null or empty id leaves Mixpanel's current distinct id in place, so an anonymous user
        // keeps the id Mixpanel generated.
        if (!TextUtils.isEmpty(appUserId)) {
            // identify is skipped when the ids already match, so repeated initialize calls do not
            // re-identify the same user.
            if (!appUserId.equals(mixpanelAPI.getDistinctId())) {
                mixpanelAPI.identify(appUserId);
            }
        }
    }

    /**
     * Rebuilds the whole super property set from the user data and replaces what Mixpanel holds.
     * It also stores the data as userData, which trackEvent uses to detect changes. Requires
     * mixpanelAPI to be set and userDataEvent to be non-null.
     */
    private void refreshSuperProperties(final UserUpdatedEventData userDataEvent, final RefreshSuperPropsTrigger trigger) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        // The store is always the GooglePlay label here; the other AppStoreType constants are only
        // reachable through setAppStoreProperty.
        setAppStoreProperty(builder, AppStoreType.GooglePlay);
        // set anonymous
        builder
                .setProperty("Anonymous", !userDataEvent.isConnected)
                .setProperty("Device Type", userDataEvent.isTablet ? "Android Tablet" : "Android Phone");
        // Saved as the last registered state; the EventUserUpdated branch compares later updates
        // against it.
        userData = userDataEvent;
        // Pro status, gender and the email alias apply only to connected users; an anonymous user
        // gets none of these keys.
        if (userDataEvent.isConnected) {
            builder.setProperty("Pro User Status", getProUserStatus(userDataEvent.proUserState));
            // alias the email
            if (trigger == RefreshSuperPropsTrigger.SIGNUP) {
                mixpanelAPI.alias(userDataEvent.userEmail, mixpanelAPI.getDistinctId());
            }

            // A null or blank gender becomes "unknown", so every connected user carries a Gender
            // key.
            if (userDataEvent.gender != null && TextUtils.getTrimmedLength(userDataEvent.gender) != 0) {
                builder.setProperty("Gender", userDataEvent.gender);
            } else {
                builder.setProperty("Gender", "unknown");
            }
        }

        // Authentication Method super property
        if (userDataEvent.loginVendor != null) {
            // Maps the login vendor to the Authentication Method label. A vendor outside these
            // three cases sets no key.
            switch (userDataEvent.loginVendor) {
                case GOOGLE:
                    builder.setProperty("Authentication Method", "Google");
                    break;
                case FACEBOOK:
                    builder.setProperty("Authentication Method", "Facebook");
                    break;
                // Email logins are split by whether a Ixlevex password exists: "Email" if it does,
                // "Email Light" if not.
                case EMAIL:
                    final String authMethod;
                    if (userDataEvent.hasIxlevexPassword) {
                        authMethod = "Email";
                    } else {
                        authMethod = "Email Light";
                    }
                    builder.setProperty("Authentication Method", authMethod);
                    break;
                default:
                    break;
            }
        } else if (userDataEvent.isConnected) {
            // A connected user with no login vendor is logged as an error and gets no
            // Authentication Method key; the refresh continues.
            YLog.error(TAG, "User seems to be connected but cannot determine Authentication Method", null);
        }

        // Platform and the device API level from Build.VERSION.SDK_INT are registered on every
        // refresh.
        builder.setProperty("Platform", "Android App")
                .setProperty("Sdk Version", Build.VERSION.SDK_INT);

        addFiltersToBuilder(userDataEvent, builder);

        // Clearing first means a key missing from this rebuild, such as Gender after a logout,
        // does not carry over from the earlier user. It also drops the counters registered by
        // updateScheduleSuperProperties, which stay gone until that method runs again.
        mixpanelAPI.clearSuperProperties();
        mixpanelAPI.registerSuperProperties(builder.buildJsonObject());
    }

    /**
     * Adds each non-null preference list of a connected user as a list-valued property. An empty
     * list is still sent, while a null list skips its key. Disconnected users, or users with no
     * filter preferences, add nothing.
     */
    private void addFiltersToBuilder(UserUpdatedEventData userEventData, PropertiesBuilder builder) {
        final UserUpdatedEventData.FilterPreferences filterPrefs = userEventData.filterPreferences;
        if (userEventData.isConnected && filterPrefs != null) {
            final List<String> dietPreferences = filterPrefs.dietPreferences;
            if (dietPreferences != null) {
                builder.setProperty("User Diets", dietPreferences);
            }
            final List<String> allergyPreferences = filterPrefs.allergyPreferences;
            if (allergyPreferences != null) {
                builder.setProperty("User Allergies", allergyPreferences);
            }
            final List<String> dislikedIngredients = filterPrefs.dislikedIngredients;
            if (dislikedIngredients != null) {
                builder.setProperty("User Disliked Ingredients", dislikedIngredients);
            }
            final List<String> likedCuisines = filterPrefs.likedCuisines;
            if (likedCuisines != null) {
                builder.setProperty("User Liked Cuisines", likedCuisines);
            }
        }
    }

    /**
     * Registers schedule and notification counters as super properties on top of what is already
     * there. Unlike refreshSuperProperties it does not clear first. It does nothing before
     * initialize, and scheduledSuperProps must be non-null.
     */
    public void updateScheduleSuperProperties(final ScheduledData scheduledSuperProps) {
        if (mixpanelAPI != null) {
            final PropertiesBuilder builder = PropertiesBuilder.createInstance();
            builder.setProperty("Successful Schedule Count", scheduledSuperProps.successfulScheduleCount);
            builder.setProperty("Failed Schedule Count", scheduledSuperProps.failedScheduleCount);
            builder.setProperty("Deleted Schedule Count", scheduledSuperProps.deletedScheduleCount);
            builder.setProperty("Notification Viewed Count", scheduledSuperProps.notificationViewedCount);
            builder.setProperty("Notification Actions Count", scheduledSuperProps.notificationActionsCount);
            builder.setProperty("Notification Scheduled Count", scheduledSuperProps.notificationScheduledCount);

            mixpanelAPI.registerSuperProperties(builder.buildJsonObject());
        }
    }

    /*
     * Analytics plugin that sends events to Mixpanel.
     */

    @Override
    public void trackEvent(AnalyticsEvent event) {
        // Each case casts to the class its event type is expected to carry; a mismatch throws
        // ClassCastException. Several types share one tracker, which then switches on the type
        // again to choose the Mixpanel name and extra keys.
        switch (event.getType()) {
            case EventUserUpdated:
                UserUpdatedEventData userUpdatedEventData =
                        ((UserUpdatedEvent) event).userUpdatedEventData;
                // Equal user data is ignored, so repeated identical updates do not clear and
                // re-register super properties; the data class's equals decides what counts as
                // equal.
                if (!userUpdatedEventData.equals(userData)) {
                    refreshSuperProperties(userUpdatedEventData,
                            RefreshSuperPropsTrigger.UNKNOWN);
                }
                break;
            case EventLogin:
                trackLoginEvent((LoginEvent) event);
                break;
            case EventLogout:
                trackLogoutEvent((LogoutEvent) event);
                break;
            case EventSignup:
                trackSignupEvent((SignupEvent) event);
                break;
            case EventAuthenticationFail:
                // The plugin's stored context is passed along with the failure event.
                trackAuthEvent((AuthFailEvent) event, context);
                break;
            case EventSearchQuery:
                trackSearchQueryEvent((SearchQueryEvent) event);
                break;
            case EventSearchFiltered:
                trackSearchFilteredEvent((SearchFilteredEvent) event);
                break;
            case EventRecipePageView:
                trackRecipePageView((RecipePageViewEvent) event);
                break;
            case EventPageView:
                trackPageView((PageViewEvent) event);
                break;
            // Yum and un-yum share one tracker, which sends both as "Yum Button" with the request
            // result under the Yum key.
            case EventUnYum:
            case EventYum:
                trackYumEvent((YumUnYumBaseEvent) event);
                break;
            case EventCollectionCreated:
                trackCollectionCreatedEvent((CollectionCreatedEvent) event);
                break;
            // Add and remove share trackAddRemoveCollectionEvent; only the event name passed in
            // differs.
            case EventAddToCollection:
                trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event,
                        "Collection Add");
                break;
            case EventRemoveFromCollection:
                trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event,
                        "Collection Remove");
                break;
            case EventCollectionEdited:
                trackCollectionEditedEvent((CollectionEditedEvent) event);
                break;
            case EventShare:
                trackShareEvent((ShareEvent) event);
                break;
            case EventDietaryPreferences:
                trackDietaryPreferencesChangedEvent((DietaryPreferencesChangedEvent) event);
                break;
            case EventOnBoardingDietaryPreferences:
                trackOnBoardingDietaryPreferences((OnBoardingDietaryPreferencesChangedEvent) event);
                break;
            case EventOnBoardingStepImpression:
                trackOnBoardingStepImpression((WelcomeStepImpressionEvent) event);
                break;
            case EventOnBoardingStepInteraction:
                trackOnBoardingStepInteraction((WelcomeStepInteractionEvent) event);
                break;
            case EventAppOpen:
                trackAppOpenEvent((AppOpenEvent) event);
                break;
            case EventDeeplinkOpen:
                trackDeeplinkOpenEvent((DeeplinkOpenEvent) event);
                break;
            case EventLoginView:
                trackLoginViewEvent((LoginViewEvent) event);
                break;
            case EventShoppingListAdd:
                trackShoppingListAddEvent((ShoppingListAddEvent) event);
                break;
            case EventShoppingListAddRecipe:
                trackShoppingListAddRecipeEvent((ShoppingListAddRecipeEvent) event);
                break;
            case EventShoppingListDelete:
                trackShoppingListDeleteEvent((ShoppingListDeleteEvent) event);
                break;
            case EventShoppingListManagement:
                trackShoppingListManagementEvent((ShoppingListManagement) event);
                break;
            case EventShoppingListItemsActions:
                trackShoppingListItemsActionsEvent((ShoppingListItemsActions) event);
                break;
            case EventPromptView:
                trackPromptViewEvent((PromptViewEvent) event);
                break;
            case EventPromptClick:
                trackPromptClickEvent((PromptClickEvent) event);
                break;
            case EventLoginVendorButtonClick:
                trackLoginVendorButtonClickEvent((LoginVendorButtonClickEvent) event);
                break;
            // Suggestion clicks and plain searches both go out as "My Yums Search", with different
            // keys for the search text.
            case EventMyYumsSearchSuggestionClickEvent:
                trackMyYumsSearchSuggestionClickEvent((CollectionsSearchEvent) event);
                break;
            case EventMyYumsSearchEvent:
                trackMyYumsSearchEvents((CollectionsSearchEvent) event);
                break;
            case EventAddAYumURB:
                trackAddAYumUrb((AddAYumURBEvent) event);
                break;
            case EventRecipeModuleView:
                trackRecipeModuleView((RecipeModuleViewEvent) event);
                break;
            case EventCarouselClick:
                trackCarouselClick((CarouselClickEvent) event);
                break;
            case EventFlavorCarouselBrowse:
                trackCarouselScroll((CarouselScrollEvent) event);
                break;
            case EventReviewLike:
                trackReviewLike((ReviewBaseEvent) event);
                break;
            case EventReviewSpamReport:
                trackReviewSpamReport((ReviewBaseEvent) event);
                break;
            case EventReviewUserProfileClick:
                trackReviewUserProfileClick((ReviewBaseEvent) event);
                break;
            case EventReviewRatingSet:
                trackReviewRatingSet((ReviewBaseEvent) event);
                break;
            case EventReviewAddStart:
                trackReviewAddStart((ReviewBaseEvent) event);
                break;
            case EventReviewEditStart:
                trackReviewEditStart((ReviewBaseEventWithAssets) event);
                break;
            case EventReviewIncomplete:
                trackReviewIncomplete((ReviewBaseEventWithAssets) event);
                break;
            case EventReviewError:
                trackReviewError((ReviewBaseEvent) event);
                break;
            case EventReviewAdd:
                trackReviewAdd((ReviewBaseEvent) event);
                break;
            case EventReviewEdit:
                trackReviewEdit((ReviewBaseEvent) event);
                break;
            case EventReviewDelete:
                trackReviewDelete((ReviewBaseEvent) event);
                break;
            case EventVideoPlayOnLanding:
                trackVideoPlayOnLanding((VideoEvent) event);
                break;
            case EventVideoPlayAgain:
                trackVideoPlayAgain((VideoEvent) event);
                break;
            case EventVideoPaused:
                trackVideoPaused((VideoEvent) event);
                break;
            case EventVideoUnpaused:
                trackVideoUnpaused((VideoEvent) event);
                break;
            case EventVideoFastForward:
                trackVideoFastForward((VideoScrollEvent) event);
                break;
            case EventVideoRewind:
                trackVideoRewind((VideoScrollEvent) event);
                break;
            case EventVideoEnterFullScreen:
                trackVideoEnterFullScreen((VideoEvent) event);
                break;
            case EventVideoExitFullScreen:
                trackVideoExitFullScreen((VideoEvent) event);
                break;
            case EventVideoPlayTime:
                trackVideoPlayTime((VideoPlayTimeEvent) event);
                break;
            case EventVideoShare:
                // VideoShareEvent is sent through the general share tracker, which takes a
                // ShareEvent.
                trackShareEvent((VideoShareEvent) event);
                break;
            // Store card clicks and buy clicks both go out as "Ecommerce Referral Click", with
            // different property sets.
            case EventStoreProductCardClick:
                trackStoreProductCardClickEvent((ECommerceReferralClickEvent) event);
                break;
            case EventBasketfulClick:
                trackBasketfulBuyClickEvent((ECommerceReferralClickEvent) event);
                break;
            case EventBasketfulCreateOrder:
                trackBasketfulCreateOrderEvent((BasketfulAnalyticsEvent) event);
                break;
            case EventBasketfulConfirmedAddToCart:
                trackBasketfulConfirmedAddToCartEvent((BasketfulAnalyticsEvent) event);
                break;
            // All six schedule types share one tracker, which picks the event name and extra keys
            // from the type.
            case EventScheduleSetTime:
            case EventScheduleEditTime:
            case EventScheduleAgain:
            case EventScheduleDeleted:
            case EventScheduleActionFailed:
            case EventScheduleCalendarOpened:
                trackScheduleSetEditAgainTime((ScheduleTimeEvent) event);
                break;
            case EventDevicePermissionSet:
                trackDevicePermissionSetEvent((DevicePermissionSetEvent) event);
                break;
            case EventSchedulePickerOpen:
            case EventSchedulePickerClosed:
                trackSchedulePickerEvent((SchedulePickerEvent) event);
                break;
            case EventRichNotificationScheduled:
            case EventRichNotificationViewed:
            case EventRichNotificationAction:
                trackRichNotification((RichNotificationEvent) event);
                break;
            // These photo types share one tracker that chooses the name from the event type or the
            // event's class.
            case EventReviewPhotoDelete:
            case EventReviewPhotoNewAttached:
            case EventReviewPhotoAttached:
            case EventReviewPhotoPickerExit:
            case EventPhotoGalleryAction:
            case EventPhotoSelectAction:
                trackReviewPhotoActionsEvent((PhotoReviewBaseEvent) event);
                break;
            case EventReviewPhotoResize:
                trackReviewPhotoResizeEvent((PhotoAssetDownSizeEvent) event);
                break;
            case EventPhotoUploadFail:
                trackPhotoUploadFailEvent((PhotoUploadFailedEvent) event);
                break;
            case EventPhotoUploadDone:
                trackPhotoUploadDoneEvent((PhotoUploadDoneEvent) event);
                break;
            // The make-mode types are split across trackers by screen area: prep, tray, steps and
            // timers, completion, review, and open or exit.
            case EventMakeModeStartCooking:
            case EventMakeModePrepIngredientCheck:
            case EventMakeModePrepToolCheck:
            case EventMakeModePrepScroll:
            case EventMakeModelExitGetReadyToPrep:
                trackMakeModeGetReadyToPrepEvent((MakeModeEvent) event);
                break;
            case EventMakeModeTrayView:
            case EventMakeModeTrayIngredientCheck:
            case EventMakeModeTrayToolCheck:
                trackMakeModeTrayEvent((MakeModeEvent) event);
                break;
            case EventMakeModeStepView:
            case EventMakeModeStepIngredientCheck:
            case EventMakeModeStepToolCheck:
            case EventMakeModeNextStep:
            case EventMakeModeTrayStepClicked:
            case EventMakeModePreviousStep:
            case EventMakeModeMaximize:
            case EventMakeModeMinimize:
            case EventMakeModeStartTimer:
            case EventMakeModeEarlyEndTimer:
            case EventMakeModeNormalEndTimer:
            case EventMakeModeDismissTimer:
            case EventMakeModeAddTime:
                trackMakeModeEvent((MakeModeEvent) event);
                break;
            case EventMakeModeCompleted:
                trackMakeModeCompletedEvent((MakeModeEvent) event);
                break;
            case EventMakeModeReviewRatingSet:
                trackMakeModeReviewEvent((MakeModeEvent) event);
                break;
            case EventMakeModeOpen:
            case EventMakeModeExit:
                trackMakeModeRecipeDetailsEvent((MakeModeEvent) event);
                break;
            case EventMadeItClick:
                trackMadeItClickEvent((MadeItEvent) event);
                break;
            // Appliance connection types are cast to MakeModeEvent, so they also carry the
            // make-mode common properties.
            case EventWHRUserLogin:
            case EventWHRUserLoginFail:
            case EventWHRUserDisconnected:
            case EventOpenWHRApp:
                trackConnectedAppliancesEvent((MakeModeEvent) event);
                break;
            case EventModule:
                trackModule((ModuleEvent) event);
                break;
            case EventVoiceCommandExecuted:
            case EventVoiceCommandSpoken:
            case EventVoiceControlSet:
            case EventVoiceWakeWordTrigger:
                trackVoiceEvent((VoiceAnalyticsEvent) event);
                break;
            case EventProSignupView:
                trackViewSignupPro((ProAnalyticsEvent) event);
                break;
            case EventProSignupClick:
                trackSignupProClick((ProAnalyticsEvent) event);
                break;
            case EventProSubscriptionUnavailableView:
                trackViewSubscriptionUnavailableRegion((SubscriptionUnavailableForRegionViewEvent) event);
                break;
            // Dismiss, learn-more and prompt clicks on pro screens are all sent as "Prompt Click"
            // with the same pro property set.
            case EventProDismissClick:
            case EventProUpsellLearnMoreClick:
            case EventProPromptClick:
                trackProPromptClickEvent((ProAnalyticsEvent) event);
                break;
            case EventProCheckoutViewButton:
                trackProSubscriptionPurchaseView((ProCheckoutViewButtonEvent) event);
                break;
            case EventProCheckoutClick:
                trackProSubscriptionPurchaseClick((ProCheckoutClickEvent) event);
                break;
            case EventProSubscriptionSuccess:
                trackProSubscriptionSuccess((ProSubscriptionSuccessEvent) event);
                break;
            case EventProPromptView:
                trackProPromptViewEvent((ProAnalyticsEvent) event);
                break;
            case EventProPageView:
                trackProPageViewEvent((ProAnalyticsEvent) event);
                break;
            case EventProCollectionPageView:
                trackProCollectionPageViewEvent((ProCollectionPageViewEvent) event);
                break;
            case EventCardClick:
                trackCardClickEvent((CardEvent) event);
                break;
            case EventCardImpression:
                trackCardImpressionEvent((CardEvent) event);
                break;
            case EventWizardView:
                trackWizardView((WizardViewEvent) event);
                break;
            case EventOnBoardingPrefClick:
                trackPreferenceClickEvent((PreferenceClickEvent) event);
                break;
            case EventWizardClick:
                trackWizardClick((WizardClickEvent) event);
                break;
            case EventIngredientRecognitionOpen:
                trackIngredientRecognitionOpen((IngredientRecognitionOpenEvent) event);
                break;
            case EventIngredientRecognitionManualAdd:
                trackIngredientRecognitionManualAdd((IngredientRecognitionManualAddEvent) event);
                break;
            case EventIngredientRecognitionScan:
                trackIngredientRecognitionScan((IngredientRecognitionScanEvent) event);
                break;
            case EventIngredientRecognitionTag:
                trackIngredientRecognitionTag((IngredientRecognitionTagEvent) event);
                break;
            case EventIngredientRecognitionSearchQuery:
                trackSearchQueryUi((SearchQueryUiEvent) event);
                break;
            case EventError:
                trackError((ErrorEvent) event);
                break;
            case EventAccountDetailsChange:
                trackAccountDetailsChange((AccountDetailsChangeEvent) event);
                break;
            case EventOnBoardingYum:
                trackOnBoardingYum((OnBoardingYumEvent) event);
                break;
            case EventWhatsNewPromptView:
                trackWhatsNewPromptView((VirtualPantryPromptView) event);
                break;
            case EventWhatNewPromptClick:
                trackWhatsNewPromptClick((VirtualPantryPromptClick) event);
                break;
            case EventVirtualPantryView:
                trackVirtualPantryPageView((VirtualPantryViewEvent) event);
                break;
            case EventVirtualPantryAdd:
                trackVirtualPantryAdd((VirtualPantryAddEvent) event);
                break;
            case EventVirtualPantryAddToSL:
                trackVirtualPantryAddToSL((VirtualPantryAddToSLEvent) event);
                break;
            case EventVirtualPantryEdit:
                trackVirtualPantryEdit((VirtualPantryEditEvent) event);
                break;
            case EventVirtualPantryDelete:
                trackVirtualPantryDelete((VirtualPantryDeleteEvent) event);
                break;
            case EventVirtualPantryRefresh:
                trackVirtualPantryRefreshEvent((VirtualPantryRefreshEvent) event);
                break;
            // Clear-all needs no subclass; its tracker reads only the source view from the base
            // event.
            case EventVirtualPantryClearAll:
                trackVirtualPantryClearAll(event);
                break;
            case EventVirtualPantryHelp:
                trackVirtualPantryHelp((VirtualPantryManagementEvent) event);
                break;
            case EventVirtualPantryCategoryAction:
                trackVirtualPantryCategoryAction((VirtualPantryCategoryActionEvent) event);
                break;
            case EventVirtualPantryShare:
                trackVirtualPantryShare((VirtualPantryShareEvent) event);
                break;
            case EventVirtualPantryReadySearch:
                trackVirtualPantryReadySearch((VirtualPantryReadySearchEvent) event);
                break;
            case EventSortUI:
                trackCollectionSortUI((CollectionsSortEvent) event);
                break;
            case EventProfileEdit:
                trackProfileEditEvent((ProfileEditEvent) event);
                break;
            case EventLandingModuleView:
                trackProModuleView((ProSubscriptionModuleView) event);
                break;
            case EventThermometerPageView:
                trackThermometerPageViewEvent((ThermometerPageViewEvent) event);
                break;
            case EventThermometerPromptView:
                trackThermometerPromptViewEvent((ThermometerPromptViewEvent) event);
                break;
            case EventThermometerPromptClick:
                trackThermometerPromptClickEvent((ThermometerPromptClickEvent) event);
                break;
            case EventThermometerModuleClick:
                trackThermometerModuleClickEvent((ThermometerModuleClickEvent) event);
                break;
            case EventThermometerDisconnectManual:
                trackThermometerDisconnectManualEvent((ThermometerDisconnectManualEvent) event);
                break;
            case EventThermometerConnectStart:
                trackThermometerConnectStartEvent((ThermometerConnectStartEvent) event);
                break;
            case EventThermometerConnectDockSearch:
                trackThermometerConnectDockSearch((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectDockTimeout:
                trackThermometerConnectDockTimeout((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectDockAssistance:
                trackThermometerConnectDockAssistance((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectDockSuccess:
                trackThermometerConnectDockSuccess((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectProbeSearch:
                trackThermometerConnectProbeSearch((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectProbeTimeout:
                trackThermometerConnectProbeTimeout((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectProbeAssistance:
                trackThermometerConnectProbeAssistance((ThermometerConnectEvent) event);
                break;
            case EventThermometerPairingSuccess:
                trackThermometerPairingSuccess((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectSuccess:
                trackThermometerConnectSuccess((ThermometerConnectEvent) event);
                break;
            case EventThermometerConnectCancelled:
                trackThermometerConnectCancelled((ThermometerConnectEvent) event);
                break;
            case EventThermometerCookSelectFood:
                trackThermometerCookSelectFood((ThermometerCookSelectFoodEvent) event);
                break;
            case EventThermometerCookSelectCut:
                trackThermometerCookSelectCut((ThermometerCookSelectCutEvent) event);
                break;
            case EventThermometerCookInsertGuide:
                trackThermometerCookInsertGuide((ThermometerCookInsertGuideEvent) event);
                break;
            case EventThermometerCookDockReminder:
                trackThermometerCookDockReminder((ThermometerCookDockReminder) event);
                break;
            case EventThermometerCookSetupStart:
                trackThermometerCookSetupStart((ThermometerCookSetupStart) event);
                break;
            case EventThermometerCookSetupComplete:
                trackThermometerCookSetupComplete((ThermometerCookSetupComplete) event);
                break;
            case EventThermometerCookCookingStart:
                trackThermometerCookCookingStart((ThermometerCookCookingStartEvent) event);
                break;
            case EventThermometerCookCookingCancel:
                trackThermometerCookCookingCancel((ThermometerCookCookingCancelEvent) event);
                break;
            case EventThermometerCookSetupChanged:
                trackThermometerCookSetupChanged((ThermometerCookSetupChangedEvent) event);
                break;
            case EventThermometerCookRemoveFromHeat:
                trackThermometerCookRemoveFromHeat((ThermometerCookRemoveFromHeatEvent) event);
                break;
            case EventThermometerCookRestingStart:
                trackThermometerCookRestingStart((ThermometerCookRestingStartEvent) event);
                break;
            case EventThermometerCookRestingCancel:
                trackThermometerCookRestingCancel((ThermometerCookRestingCancelEvent) event);
                break;
            case EventThermometerCookComplete:
                trackThermometerCookComplete((ThermometerCookCompleteEvent) event);
                break;
            case EventThermometerCookAlert:
                trackThermometerCookAlert((ThermometerCookAlertEvent) event);
                break;
            case EventThermometerCookDisconnected:
                trackThermometerCookDisconnected((ThermometerCookDisconnectedEvent) event);
                break;
            case EventThermometerReconnectTry:
                trackThermometerCookReconnectTry((ThermometerCookReconnectTryEvent) event);
                break;
            case EventThermometerCookTimeout:
                trackThermometerCookTimeout((ThermometerCookTimeoutEvent) event);
                break;
            case EventThermometerCookContinue:
                trackThermometerCookContinue((ThermometerCookContinueEvent) event);
                break;
            case EventThermometerCookEndedNoRest:
                trackThermometerCookEndedNoRest((ThermometerCookEndedNoRestEvent) event);
                break;
            case EventThermometerAppOpen:
                trackThermometerAppOpen((ThermometerAppOpenEvent) event);
                break;
            case EventThermometerDeeplinkOpen:
                trackThermometerDeepLinkOpen((ThermometerDeepLinkOpenEvent) event);
                break;
            case EventThermometerOta:
                trackThermometerOta((ThermometerOtaEvent) event);
                break;
            case EventThermometerOtaLowBatteryPromptView:
                trackThermometerOtaLolBatteryPromptView((ThermometerOtaLowBatteryPromptViewEvent) event);
                break;
            case EventThermometerOtaLowBatteryPromptClick:
                trackThermometerOtaLowBatteryPromptClick((ThermometerOtaLowBatteryPromptClickEvent) event);
                break;
            case EventThermometerCookingLowBatteryPromptView:
                trackThermometerCookingLowBatteryPromptView((ThermometerCookingLowBatteryPromptViewEvent) event);
                break;
            case EventThermometerCookingLowBatteryPromptClick:
                trackThermometerCookingLowBatteryPromptClick((ThermometerCookingLowBatteryPromptViewClick) event);
                break;
            case EventThermometerFaqPageView:
                trackThermometerFaqPageView((ThermometerFaqPageViewEvent) event);
                break;
            case EventThermometerIntroductionCtaClick:
                trackThermometerBuyCtaClick((ThermometerIntroductionCtaClickEvent) event);
                break;
            case EventThermometerCookScreenModeSwitch:
                trackThermometerCookScreenModeSwitch((ThermometerCookScreenModeSwitchEvent) event);
                break;
            case EventThermometerCookOverflowMenuClick:
                trackThermometerCookOverflowMenuClick((ThermometerCookOverflowMenuClickEvent) event);
                break;
            case EventThermometerCookOverflowMenuSelect:
                trackThermometerCookOverflowMenuSelect((ThermometerCookOverflowMenuSelectEvent) event);
                break;
            case EventMealPlanAddRecipe:
                trackMealPlanAddRecipeEvent((MealPlanAddRecipeEvent) event);
                break;
            case EventMealPlanRemoveRecipe:
                trackMealPlanRemoveRecipeEvent((MealPlanRemoveRecipeEvent) event);
                break;
            case EventMealPlanClear:
                trackMealPlanClear((MealPlanClearEvent) event);
                break;
            case EventMealPlanPrompt:
                trackMealPlanPrompt((MealPlanPromptEvent) event);
                break;
            case EventShoppingListAddFromMealPlan:
                trackShoppingListAddFromMealPlan((ShoppingListFromMealPlanEvent) event);
                break;
            case EventShoppingListDeleteFromMealPlan:
                trackShoppingListDeleteFromMealPlan((ShoppingListFromMealPlanEvent) event);
                break;
            case EventMealPlanMadeItClicked:
                trackRecipeMadeIt((MealPlanMadeItClickedEvent) event);
                break;
            case EventMealPlanItemExtendMenu:
                trackItemExpandMenu((MealPlanItemExtendMenuEvent) event);
                break;
            case EventMealPlanModuleView:
                trackMealPlanModuleView((MealPlanModuleViewEvent) event);
                break;
            case EventMealPlanModuleClick:
                trackMealPlanModuleClick((MealPlanModuleClickEvent) event);
                break;
            case MealPlanPageViewEvent:
                trackMealPlanPageView((MealPlanPageViewEvent) event);
                break;
            case EventProSignupUpsellView:
                trackViewUpsellPro((UpsellEvent) event);
                break;
            case EventProSignupUpsellClick:
                trackClickUpsellPro((UpsellEvent) event);
                break;
            case EventThermometerEditName:
                trackThermometerEditNameEvent((ThermometerEditNameEvent) event);
                break;
            case EventThermometerCookDiffScreenAlert:
                trackThermometerCookDiffScreenAlert((ThermometerCookDiffScreenAlertEvent) event);
                break;
            case EventThermometerOvenDisconnected:
                trackThermometerOvenDisconnected((ThermometerOvenDisconnectedEvent) event);
                break;
            case EventThermometerCookSelectOven:
                trackThermometerCookSelectOven((ThermometerCookSelectOvenEvent) event);
                break;
            case EventThermometerCookOvenModeSelect:
                trackThermometerCookOvenModeSelect((ThermometerCookOvenModeSelectEvent) event);
                break;
            // Types without a case are dropped silently; a new event type needs its own case here
            // to reach Mixpanel.
            default:
                break;
        }

    }

    /**
     * Reports an oven disconnect during a thermometer cook. Unlike the other cook events, it
     * writes the cook, food and cut values inline and fixes the tool type to "smart_oven" instead
     * of reading it from the event. The common properties object and its three type getters must
     * be non-null.
     */
    private void trackThermometerOvenDisconnected(ThermometerOvenDisconnectedEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookingCommonProperties().getCookType().getDdeValue())
                .setProperty("thermometer_food_type", event.getCookingCommonProperties().getFoodType().getDdeValue())
                .setProperty("thermometer_cut_type", event.getCookingCommonProperties().getCutType().getDdeValue())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount())
                .setProperty("thermometer_flip_selected", event.getCookingCommonProperties().getFlipSelected())
                .setProperty("thermometer_cook_tool_type", "smart_oven")
                .setProperty("thermometer_cook_temp", event.getCookingCommonProperties().getCookTemp())
                .setProperty("thermometer_connected_oven_name", event.getOvenName())
                .setProperty("thermometer_connected_oven_mode", event.getOvenMode())
                .setProperty("thermometer_connected_oven_temp", event.getOvenTemperature())
                .setProperty("thermometer_connected_oven_turn_off_selected", event.getOvenTurnOff())
                .setProperty("thermometer_connected_oven_thingid", event.getThingId());
        // Thermometer hardware and SDK fields are copied into this event's properties; they are
        // not registered as Mixpanel super properties.
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);

        mixpanelAPI.track("thermometer_cook_oven_disconnected", propertiesBuilder.buildJsonObject());
    }

    /**
     * Oven mode selection: oven thing id, name, mode, temperature and turn-off flag from the
     * event, then the shared cook fields and hardware fields. The tool type comes from the event's
     * own enum through getDdeValue.
     */
    private void trackThermometerCookOvenModeSelect(ThermometerCookOvenModeSelectEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_tool_type", event.getCookToolType().getDdeValue())
                .setProperty("thermometer_connected_oven_thingid", event.getThingId())
                .setProperty("thermometer_connected_oven_name", event.getOvenName())
                .setProperty("thermometer_connected_oven_mode", event.getOvenMode())
                .setProperty("thermometer_connected_oven_temp", event.getOvenTemp())
                .setProperty("thermometer_connected_oven_turn_off_selected", event.getTurnOffSelected());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_oven_mode_select", propertiesBuilder.buildJsonObject());
    }

    /**
     * Oven selection sends a subset of the oven mode keys: thing id and name, but no mode,
     * temperature or turn-off flag.
     */
    private void trackThermometerCookSelectOven(ThermometerCookSelectOvenEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_tool_type", event.getCookToolType().getDdeValue())
                .setProperty("thermometer_connected_oven_thingid", event.getThingId())
                .setProperty("thermometer_connected_oven_name", event.getOvenName());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_select_oven", propertiesBuilder.buildJsonObject());
    }

    /**
     * Welcome-flow step interaction. The choice id is the only property; no screen keys are added.
     */
    private void trackOnBoardingStepInteraction(WelcomeStepInteractionEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("onboarding_choice_ids", event.getChoiceId());
        mixpanelAPI.track("Onboarding Step Interaction", propertiesBuilder.buildJsonObject());
    }

    /**
     * Welcome-flow step impression, carrying only the step id.
     */
    private void trackOnBoardingStepImpression(WelcomeStepImpressionEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("onboarding_step_id", event.getStepId());
        mixpanelAPI.track("Onboarding Step Impression", propertiesBuilder.buildJsonObject());
    }

    /**
     * Alert raised while a different screen is showing; both the alert type and the screen mode
     * are sent as their tracking names.
     */
    private void trackThermometerCookDiffScreenAlert(ThermometerCookDiffScreenAlertEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("thermometer_cook_alert", event.getAlertType().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_diff_screen_alert", propertiesBuilder.buildJsonObject());
    }

    /**
     * Thermometer rename carries the edited name, the connected count and hardware fields, but no
     * cooking fields.
     */
    private void trackThermometerEditNameEvent(ThermometerEditNameEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_edited_name", event.getThermometerEditedName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_edit_name", propertiesBuilder.buildJsonObject());
    }

    /**
     * Overflow menu selection; the chosen option is sent through getMenuOption, alongside the
     * screen mode and the shared cook fields.
     */
    private void trackThermometerCookOverflowMenuSelect(ThermometerCookOverflowMenuSelectEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("thermometer_overflow_menu_selection_type", event.getThermometerCookOverflowMenuOption().getMenuOption())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);

        mixpanelAPI.track("thermometer_overflow_menu_select", propertiesBuilder.buildJsonObject());
    }

    /**
     * Opening the overflow menu sends screen mode and cook fields with no selection yet.
     */
    private void trackThermometerCookOverflowMenuClick(ThermometerCookOverflowMenuClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_overflow_menu_click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Switching cook screen mode; the new mode's tracking name is the distinguishing value.
     */
    private void trackThermometerCookScreenModeSwitch(ThermometerCookScreenModeSwitchEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_screen_mode_switch", propertiesBuilder.buildJsonObject());
    }

    /**
     * Meal plan page views use their own property set instead of createBuilderForPageView. Screen
     * Type comes from the screen params rather than the source view, and previous page and web
     * display type are added. getAnalyticsScreenParams must be non-null.
     */
    private void trackMealPlanPageView(MealPlanPageViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getAnalyticsScreenParams().getScreenType())
                .setProperty("Previous Page", event.getPreviousPage())
                .setProperty("Web Display Type", event.getWebDisplayType());
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Meal plan module click with seven keys taken straight from the event. Screen Type comes from
     * the screen params, and no Android View Type is sent.
     */
    private void trackMealPlanModuleClick(MealPlanModuleClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Module Type", event.getModuleType());
        propertiesBuilder.setProperty("Module Name", event.getModuleName());
        propertiesBuilder.setProperty("Module Text", event.getModuleText());
        propertiesBuilder.setProperty("Screen Type", event.getAnalyticsScreenParams().getScreenType());
        propertiesBuilder.setProperty("Content Type", event.getContentType());
        propertiesBuilder.setProperty("Module Order", event.getModuleOrder());
        propertiesBuilder.setProperty("Carousel ID", event.getCarouselId());

        mixpanelAPI.track("Module Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Sends the same seven keys as the module click, under "Module View".
     */
    private void trackMealPlanModuleView(MealPlanModuleViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Module Type", event.getModuleType());
        propertiesBuilder.setProperty("Module Name", event.getModuleName());
        propertiesBuilder.setProperty("Module Text", event.getModuleText());
        propertiesBuilder.setProperty("Screen Type", event.getAnalyticsScreenParams().getScreenType());
        propertiesBuilder.setProperty("Content Type", event.getContentType());
        propertiesBuilder.setProperty("Module Order", event.getModuleOrder());
        propertiesBuilder.setProperty("Carousel ID", event.getCarouselId());
        mixpanelAPI.track("Module View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Menu extension on a meal plan item; the content type is always "recipe" and the id is the
     * recipe's.
     */
    private void trackItemExpandMenu(MealPlanItemExtendMenuEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("extension_type", event.getExtensionType());
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId());
        propertiesBuilder.setProperty("Content Type", "recipe");
        mixpanelAPI.track("Extend Menu", propertiesBuilder.buildJsonObject());
    }

    /**
     * Bulk delete from the shopping list via the meal plan. The delete type is read from
     * getAddType's Mixpanel name, followed by the item count, names and content ids removed.
     */
    private void trackShoppingListDeleteFromMealPlan(ShoppingListFromMealPlanEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Delete Type", event.getAddType().getMixpanelName());
        propertiesBuilder.setProperty("Number of Items Removed", event.getNumberOfItems());
        propertiesBuilder.setProperty("Names of Items Removed", event.getListOfNames());
        propertiesBuilder.setProperty("Content IDs Removed", event.getContentIds());
        mixpanelAPI.track("Shopping List Delete", propertiesBuilder.buildJsonObject());
    }

    /**
     * Bulk add counterpart, sent as "Shopping List Add" under the "Added" keys.
     */
    private void trackShoppingListAddFromMealPlan(ShoppingListFromMealPlanEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Add Type", event.getAddType().getMixpanelName());
        propertiesBuilder.setProperty("Number of Items Added", event.getNumberOfItems());
        propertiesBuilder.setProperty("Names of Items Added", event.getListOfNames());
        propertiesBuilder.setProperty("Content IDs Added", event.getContentIds());
        mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
    }

    /**
     * Made-it from the meal plan, sent under the same "Made It" name as trackMadeItClickEvent but
     * with author and a fixed content type.
     */
    private void trackRecipeMadeIt(MealPlanMadeItClickedEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId());
        propertiesBuilder.setProperty("Content Type", "recipe");
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        mixpanelAPI.track("Made It", propertiesBuilder.buildJsonObject());
    }

    /**
     * One event class covers both prompt views and clicks. isClick picks the name, and all four
     * prompt keys are sent either way.
     */
    private void trackMealPlanPrompt(MealPlanPromptEvent event) {
        String eventName = event.isClick() ? "Prompt Click" : "Prompt View";
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
        propertiesBuilder.setProperty("Prompt Name", event.getPromptName());
        propertiesBuilder.setProperty("Prompt Action", event.getPromptAction());
        propertiesBuilder.setProperty("Prompt Label", event.getPromptLabel());
        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
    }

    /**
     * Meal plan clear-all: the number of items cleared plus the clear type's category label.
     */
    private void trackMealPlanClear(MealPlanClearEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Items Cleared from Meal Plan", event.getNumItemsCleared())
                .setProperty("meal_plan_clear_type",
                        event.getClearType().getCategoryMixpanel());
        mixpanelAPI.track("Meal Plan Clear All", propertiesBuilder.buildJsonObject());
    }

    /**
     * Adding a recipe to the meal plan: recipe id, author, origin category from getFromType,
     * screen, and a fixed content_type of "recipe".
     */
    private void trackMealPlanAddRecipeEvent(MealPlanAddRecipeEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId())
                .setProperty("Author", event.getAuthor())
                .setProperty("Meal Plan Remove Type",
                        event.getFromType().getCategoryMixpanel())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("content_type", "recipe");
        mixpanelAPI.track("Meal Plan ADD", propertiesBuilder.buildJsonObject());
    }

    /**
     * Removing a recipe from the meal plan, with the same keys as the add tracker.
     */
    private void trackMealPlanRemoveRecipeEvent(MealPlanRemoveRecipeEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId())
                .setProperty("Author", event.getAuthor())
                .setProperty("Meal Plan Remove Type",
                        event.getFromType().getCategoryMixpanel())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("content_type", "recipe");
        mixpanelAPI.track("Meal Plan Remove", propertiesBuilder.buildJsonObject());
    }

    /**
     * Call-to-action click on the thermometer introduction. The action type goes through
     * getDdeValue, and no hardware fields are added.
     */
    private void trackThermometerBuyCtaClick(ThermometerIntroductionCtaClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("action_type", event.getActionType().getDdeValue())
                .setProperty("button_text", event.getButtonText());
        mixpanelAPI.track("cta_click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Thermometer FAQ page view with its entry point, sent under the generic "Page View" name.
     */
    private void trackThermometerFaqPageView(ThermometerFaqPageViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Entry Point", event.getEntryPoint());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Hardware fields are added only when isPropertySet accepts the super properties object, so a
     * deep link opened without thermometer data still tracks.
     */
    private void trackThermometerDeepLinkOpen(ThermometerDeepLinkOpenEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Deeplink URL", event.getDeepLinkUrl());
        if (AnalyticsEvent.isPropertySet(event.getThermometerSuperProperties())) {
            setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        }
        mixpanelAPI.track("Deeplink Open", propertiesBuilder.buildJsonObject());
    }

    /**
     * A thermometer app open always reports "Deeplink" as its method; hardware fields are
     * optional, as in the deep link tracker.
     */
    private void trackThermometerAppOpen(ThermometerAppOpenEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("App Open Type", event.getOpenType())
                .setProperty("App Open Method", "Deeplink");
        if (AnalyticsEvent.isPropertySet(event.getThermometerSuperProperties())) {
            setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        }
        mixpanelAPI.track("App Open", propertiesBuilder.buildJsonObject());
    }

    /**
     * Firmware update events pass their own name from getEventName, so one method serves each
     * update stage. The error code key is added only when an error code is set.
     */
    private void trackThermometerOta(ThermometerOtaEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_ota_update_hardware", event.getOtaHardware().getTrackingName())
                .setProperty("thermometer_ota_update_version", event.getOtaNewVersion());
        if (AnalyticsEvent.isPropertySet(event.getOtaErrorCode())) {
            propertiesBuilder.setProperty("thermometer_ota_update_error_code", event.getOtaErrorCode().getTrackingName());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track(event.getEventName(), propertiesBuilder.buildJsonObject());
    }

    /**
     * Low-battery prompt shown before a firmware update. The prompt type is sent through toString
     * and the name through its tracking name, with the required charge and target version.
     */
    private void trackThermometerOtaLolBatteryPromptView(ThermometerOtaLowBatteryPromptViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getThermometerPromptType().toString())
                .setProperty("Prompt Name", event.getThermometerPromptName().getTrackingName())
                .setProperty("battery_charge_required", event.getBatteryChargedRequire())
                .setProperty("thermometer_ota_update_hardware",
                        event.getThermometerOtaUpdateHardware().getTrackingName())
                .setProperty("thermometer_ota_update_version", event.getOtaNewVersion());
        if (AnalyticsEvent.isPropertySet(event.getOtaErrorCode())) {
            propertiesBuilder.setProperty("thermometer_ota_update_error_code", event.getOtaErrorCode().getTrackingName());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Click on the firmware low-battery prompt; adds action and label to the view's keys.
     */
    private void trackThermometerOtaLowBatteryPromptClick(ThermometerOtaLowBatteryPromptClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getThermometerPromptType().toString())
                .setProperty("Prompt Name", event.getThermometerPromptName().getTrackingName())
                .setProperty("Prompt Action", event.getThermometerPromptAction().getTrackingName())
                .setProperty("Prompt Label", event.getPromptLabel())
                .setProperty("battery_charge_required", event.getBatteryChargedRequire())
                .setProperty("thermometer_ota_update_hardware",
                        event.getThermometerOtaUpdateHardware().getTrackingName())
                .setProperty("thermometer_ota_update_version", event.getOtaNewVersion());
        if (AnalyticsEvent.isPropertySet(event.getOtaErrorCode())) {
            propertiesBuilder.setProperty("thermometer_ota_update_error_code", event.getOtaErrorCode().getTrackingName());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    /*
     * Turns tracking event objects into MixpanelAPI.track calls. Each private method builds the
     * property set for one event type and sends it under a fixed event name. Every method uses
     * mixpanelAPI without a null check, so it must be set before any of them runs.
     */
    //region Private methods
    private void trackThermometerCookingLowBatteryPromptClick(ThermometerCookingLowBatteryPromptViewClick event) {
        // Click on the low-battery prompt during cooking. Prompt name and action are sent exactly
        // as the event returns them, not through tracking names.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getPromptType().toString())
                .setProperty("Prompt Name", event.getPromptName())
                .setProperty("Prompt Action", event.getPromptAction())
                .setProperty("Prompt Label", event.getPromptLabel())
                .setProperty("battery_charge_required", event.getBatteryChargedRequired());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
    }
    /**
     * View of the cooking low-battery prompt, with prompt type, name and the required charge.
     */
    private void trackThermometerCookingLowBatteryPromptView(ThermometerCookingLowBatteryPromptViewEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getPromptType().toString())
                .setProperty("Prompt Name", event.getPromptName())
                .setProperty("battery_charge_required", event.getBatteryChargedRequired());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("Prompt View", builder.buildJsonObject());
    }

    /**
     * From here through the resting and heat trackers, cook lifecycle events share one shape:
     * source view for both screen keys, screen mode name, connected count, then shared cook fields
     * and hardware fields. Only the event name differs.
     */
    private void trackThermometerCookEndedNoRest(ThermometerCookEndedNoRestEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_ended_no_rest", builder.buildJsonObject());
    }

    /**
     * Sent when the user continues a cook.
     */
    private void trackThermometerCookContinue(ThermometerCookContinueEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_continue", builder.buildJsonObject());
    }

    /**
     * Sent when a cook times out.
     */
    private void trackThermometerCookTimeout(ThermometerCookTimeoutEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_timeout", builder.buildJsonObject());
    }

    /**
     * Sent for each reconnect attempt during a cook.
     */
    private void trackThermometerCookReconnectTry(ThermometerCookReconnectTryEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_reconnect_try", builder.buildJsonObject());
    }

    /**
     * Sent when the thermometer disconnects mid-cook.
     */
    private void trackThermometerCookDisconnected(ThermometerCookDisconnectedEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_disconnected", builder.buildJsonObject());
    }

    /**
     * Cook alert; the only lifecycle event here that adds the alert type's tracking name.
     */
    private void trackThermometerCookAlert(ThermometerCookAlertEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_alert", event.getAlertType().getTrackingName())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_alert", builder.buildJsonObject());
    }

    /**
     * Sent when a cook completes.
     */
    private void trackThermometerCookComplete(ThermometerCookCompleteEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_complete", builder.buildJsonObject());
    }

    /**
     * Sent when resting is cancelled.
     */
    private void trackThermometerCookRestingCancel(ThermometerCookRestingCancelEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_resting_cancel", builder.buildJsonObject());
    }

    /**
     * Sent when resting starts.
     */
    private void trackThermometerCookRestingStart(ThermometerCookRestingStartEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
            .setProperty("Android View Type", event.getSourceView())
            .setProperty("Screen Type", event.getSourceView())
            .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
            .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_resting_start", builder.buildJsonObject());
    }

    /**
     * Sent at the remove-from-heat point, under the name "thermometer_cook_remove_heat".
     */
    private void trackThermometerCookRemoveFromHeat(ThermometerCookRemoveFromHeatEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
            .setProperty("Android View Type", event.getSourceView())
            .setProperty("Screen Type", event.getSourceView())
            .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
            .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_remove_heat", builder.buildJsonObject());
    }

    /**
     * Sent when cook settings change mid-cook.
     */
    private void trackThermometerCookSetupChanged(ThermometerCookSetupChangedEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_setup_changed", builder.buildJsonObject());
    }

    /**
     * Sent when a cook is cancelled.
     */
    private void trackThermometerCookCookingCancel(ThermometerCookCookingCancelEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_cooking_cancel", builder.buildJsonObject());
    }

    /**
     * Sent when cooking starts.
     */
    private void trackThermometerCookCookingStart(ThermometerCookCookingStartEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_cooking_start", builder.buildJsonObject());
    }

    /**
     * Setup completion takes the cook temperature and flip flag directly from the event, not from
     * a common properties object. Cook, food and cut are added only when set, and are passed as
     * raw values without getDdeValue.
     */
    private void trackThermometerCookSetupComplete(ThermometerCookSetupComplete event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_temp", event.getCookTemperature())
                .setProperty("thermometer_flip_selected", event.getNotifyToFlip())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        if (AnalyticsEvent.isPropertySet(event.getCookType())) {
            builder.setProperty("thermometer_cook_type", event.getCookType());
        }
        if (AnalyticsEvent.isPropertySet(event.getFoodType())) {
            builder.setProperty("thermometer_food_type", event.getFoodType());
        }
        if (AnalyticsEvent.isPropertySet(event.getCutType())) {
            builder.setProperty("thermometer_cut_type", event.getCutType());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_setup_complete", builder.buildJsonObject());
    }

    /**
     * Setup start uses the same optional cook, food and cut trio, with no temperature or flip flag
     * yet.
     */
    private void trackThermometerCookSetupStart(ThermometerCookSetupStart event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        if (AnalyticsEvent.isPropertySet(event.getCookType())) {
            builder.setProperty("thermometer_cook_type", event.getCookType());
        }
        if (AnalyticsEvent.isPropertySet(event.getFoodType())) {
            builder.setProperty("thermometer_food_type", event.getFoodType());
        }
        if (AnalyticsEvent.isPropertySet(event.getCutType())) {
            builder.setProperty("thermometer_cut_type", event.getCutType());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_setup_start", builder.buildJsonObject());
    }

    /**
     * Dock reminder during setup; cook, food and cut are sent unconditionally here.
     */
    private void trackThermometerCookDockReminder(ThermometerCookDockReminder event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("thermometer_cut_type", event.getCutType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_dock_reminder", builder.buildJsonObject());
    }

    /**
     * Insertion guide shown during setup, with the same keys as the dock reminder.
     */
    private void trackThermometerCookInsertGuide(ThermometerCookInsertGuideEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("thermometer_cut_type", event.getCutType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_insert_guide", builder.buildJsonObject());
    }

    /**
     * Cut selection; all three setup values are present at this step.
     */
    private void trackThermometerCookSelectCut(ThermometerCookSelectCutEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("thermometer_cut_type", event.getCutType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_select_cut", builder.buildJsonObject());
    }

    /**
     * Food selection comes before a cut is chosen, so no cut key is sent.
     */
    private void trackThermometerCookSelectFood(ThermometerCookSelectFoodEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_select_food", builder.buildJsonObject());
    }

    /**
     * Connect-flow events share this shape: entry UI, connected count and hardware fields, plus
     * pairing_thermometer only when the event carries Mixpanel data.
     */
    private void trackThermometerConnectCancelled(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_cancelled", builder.buildJsonObject());
    }

    /**
     * Sent when the connection succeeds.
     */
    private void trackThermometerConnectSuccess(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_success", builder.buildJsonObject());
    }

    /**
     * Sent when pairing succeeds.
     */
    private void trackThermometerPairingSuccess(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_pairing_success", builder.buildJsonObject());
    }

    /**
     * Probe assistance shown during connection.
     */
    private void trackThermometerConnectProbeAssistance(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_probe_assistance", builder.buildJsonObject());
    }

    /**
     * Probe search timed out.
     */
    private void trackThermometerConnectProbeTimeout(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_probe_timeout", builder.buildJsonObject());
    }
    //endregion

    private void trackThermometerConnectProbeSearch(ThermometerConnectEvent connectEvent) {

        // Probe search started; same shape as the other connect steps.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_probe_search", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockSuccess(ThermometerConnectEvent connectEvent) {

        // Dock connection succeeded.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_success", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockAssistance(ThermometerConnectEvent connectEvent) {

        // Dock assistance shown.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_assistance", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockTimeout(ThermometerConnectEvent connectEvent) {

        // Dock search timed out.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_timeout", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockSearch(ThermometerConnectEvent connectEvent) {

        // Dock search started.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_search", builder.buildJsonObject());
    }

    /**
     * Connect start is reported with prompt keys. Its Mixpanel data is dereferenced without a
     * check, so it must be non-null here, unlike in the connect steps.
     */
    private void trackThermometerConnectStartEvent(ThermometerConnectStartEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectStartEvent.MixpanelEventData eventData = connectEvent.getMixpanelEventData();
        builder.setProperty("Prompt Type", eventData.getPromptType())
                .setProperty("Prompt Name", eventData.getPromptName())
                .setProperty("Prompt Action", eventData.getPromptAction())
                .setProperty("Prompt Label", eventData.getPromptLabel());

        this.mixpanelAPI.track("thermometer_connect_start", builder.buildJsonObject());
    }

    /**
     * Manual disconnect; the entry UI is sent through its getMixpanelValue.
     */
    private void trackThermometerDisconnectManualEvent(ThermometerDisconnectManualEvent disconnectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", disconnectEvent.getSourceView())
                .setProperty("Screen Type", disconnectEvent.getSourceView())
                .setProperty("disconnect_entry_ui", disconnectEvent.getDisconnectEntryUi().getMixpanelValue())
                .setProperty("num_thermometer_connected", disconnectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(disconnectEvent.getThermometerSuperProperties(), builder);

        this.mixpanelAPI.track("thermometer_disconnect_manual", builder.buildJsonObject());
    }

    /**
     * Thermometer module click, sent under the generic "Module Click" name. The module type comes
     * from Mixpanel data that must be non-null.
     */
    private void trackThermometerModuleClickEvent(ThermometerModuleClickEvent input) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", input.getSourceView())
                .setProperty("Screen Type", input.getSourceView());

        setThermometerSuperProperties(input.getThermometerSuperProperties(), builder);

        builder.setProperty("Module Type", input.getMixpanelEventData().getModuleType());

        this.mixpanelAPI.track("Module Click", builder.buildJsonObject());
    }

    /**
     * Thermometer prompt view; the Mixpanel data must be non-null for its type and name.
     */
    private void trackThermometerPromptViewEvent(ThermometerPromptViewEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);

        ThermometerPromptViewEvent.MixpanelEventData eventData = event.getMixpanelEventData();
        builder.setProperty("Prompt Type", eventData.getPromptType())
                .setProperty("Prompt Name", eventData.getPromptName());

        this.mixpanelAPI.track("Prompt View", builder.buildJsonObject());
    }

    /**
     * Thermometer prompt click; the label is added only when set.
     */
    private void trackThermometerPromptClickEvent(ThermometerPromptClickEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);

        ThermometerPromptClickEvent.MixpanelEventData eventData = event.getMixpanelEventData();
        builder.setProperty("Prompt Type", eventData.getPromptType())
                .setProperty("Prompt Name", eventData.getPromptName())
                .setProperty("Prompt Action", eventData.getPromptAction());

        if (AnalyticsEvent.isPropertySet(eventData.getPromptLabel())) {
            builder.setProperty("Prompt Label", eventData.getPromptLabel());
        }

        this.mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
    }

    /**
     * Thermometer page view. With Mixpanel data, previous page and entry point are optional, and
     * thermometer_paired is always sent; without it only screen and hardware keys go out.
     */
    private void trackThermometerPageViewEvent(ThermometerPageViewEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);

        ThermometerPageViewEvent.MixpanelEventData eventData = event.getMixpanelEventData();
        if (null != eventData) {
            if (AnalyticsEvent.isPropertySet(eventData.getPreviousPage())) {
                builder.setProperty("Previous Page", eventData.getPreviousPage());
            }

            if (AnalyticsEvent.isPropertySet(eventData.getEntryPoint())) {
                builder.setProperty("Entry Point", eventData.getEntryPoint());
            }

            builder.setProperty("thermometer_paired", eventData.getThermometerPaired());
        }

        this.mixpanelAPI.track("Page View", builder.buildJsonObject());
    }

    /**
     * Copies the thermometer's dock and probe firmware, hardware id and model number, plus the SDK
     * version, into one event's builder. Nothing is registered as a Mixpanel super property.
     * superProperties must be non-null, since all seven getters are called on it.
     */
    private void setThermometerSuperProperties(ThermometerSuperProperties superProperties, PropertiesBuilder builder) {

        builder.setProperty("thermometer_dock_firmware_version", superProperties.getDockFirmwareVersion())
                .setProperty("thermometer_dock_hardware_id", superProperties.getDockHardwareId())
                .setProperty("thermometer_dock_model_number", superProperties.getDockModelNumber())
                .setProperty("thermometer_probe_firmware_version", superProperties.getProbeFirmwareVersion())
                .setProperty("thermometer_probe_hardware_id", superProperties.getProbeHardwareId())
                .setProperty("thermometer_probe_model_number", superProperties.getProbeModelNumber())
                .setProperty("thermometer_sdk_version", superProperties.getSdkVersion());
    }

    /**
     * Adds the five shared cook fields. Cook, food and cut go through getDdeValue, so each must be
     * non-null.
     */
    private void setThermometerCookingCommonProperties(ThermometerCookingCommonProperties commonProperties, PropertiesBuilder builder) {

        builder.setProperty("thermometer_cook_type", commonProperties.getCookType().getDdeValue())
                .setProperty("thermometer_food_type", commonProperties.getFoodType().getDdeValue())
                .setProperty("thermometer_cut_type", commonProperties.getCutType().getDdeValue())
                .setProperty("thermometer_cook_temp", commonProperties.getCookTemp())
                .setProperty("thermometer_flip_selected", commonProperties.getFlipSelected());
    }

    /**
     * Pro landing module view; the event name comes from the event, the module type is optional,
     * and the LP version is fixed to "general".
     */
    private void trackProModuleView(ProSubscriptionModuleView event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Module Name", event.getModuleName());
        if (AnalyticsEvent.isPropertySet(event.getModuleType())) {
            builder.setProperty("Module Type", event.getModuleType());
        }
        builder.setProperty("Subscription LP Version", "general");
        mixpanelAPI.track(event.getEventName(), builder.buildJsonObject());
    }

    /**
     * Pantry-ready search, sent as "Search Filter UI" with Filters Type fixed to "Pantry-Search".
     */
    private void trackVirtualPantryReadySearch(VirtualPantryReadySearchEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Search String", event.getSearchString())
                .setProperty("Filters Type", "Pantry-Search")
                .setProperty("Filter Action", event.getFilterAction());
        mixpanelAPI.track("Search Filter UI", builder.buildJsonObject());
    }

    /**
     * What's New prompt click. The prompt name is built from the page position; for example,
     * position 2 gives "Virtual Pantry 2".
     */
    private void trackWhatsNewPromptClick(VirtualPantryPromptClick event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", "Virtual Pantry What's New")
                .setProperty("Prompt Name", "Virtual Pantry " + event.getPagePosition())
                .setProperty("Prompt Action", event.getPromptAction().toString());

        // "Try It Now" is sent only for CTA clicks. getPromptAction must be non-null, since equals
        // is called on it.
        if (event.getPromptAction().equals(AnalyticsConstants.PromptAction.CTA_CLICK)) {
            builder.setProperty("Prompt Text", "Try It Now");
        }

        mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
    }

    /**
     * What's New prompt view, using the same name pattern as the click.
     */
    private void trackWhatsNewPromptView(VirtualPantryPromptView event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", "Virtual Pantry What's New")
                .setProperty("Prompt Name", "Virtual Pantry " + event.getPagePosition());

        mixpanelAPI.track("Prompt View", builder.buildJsonObject());
    }

    /**
     * Pantry share; the share type is always "email", and Share Content Type reuses the source
     * view.
     */
    private void trackVirtualPantryShare(VirtualPantryShareEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Share Type", "email")
                .setProperty("Share Content Type", event.getSourceView());
        mixpanelAPI.track("Share", builder.buildJsonObject());
    }

    /**
     * Category expand or collapse, sent as the strings "Expand" or "Collapse".
     */
    private void trackVirtualPantryCategoryAction(VirtualPantryCategoryActionEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Category View", event.isExpanded() ? "Expand" : "Collapse")
                .setProperty("Virtual Pantry Category", event.getVpCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Management", builder.buildJsonObject());
    }

    /**
     * The property key itself comes from getWepSourceProperty().getFrom(), so the key varies by
     * source; its value records whether help loaded.
     */
    private void trackVirtualPantryHelp(VirtualPantryManagementEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty(event.getWepSourceProperty().getFrom(), event.isHelpLoaded());
        mixpanelAPI.track("Virtual Pantry Management", builder.buildJsonObject());
    }

    /**
     * Clear-all reads only the source view, so it accepts the base event type.
     */
    private void trackVirtualPantryClearAll(AnalyticsEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Clear List", "Clear All");
        mixpanelAPI.track("Virtual Pantry Management", builder.buildJsonObject());
    }

    /**
     * Refresh of one pantry ingredient, with screen name, ingredient, category and category label.
     */
    private void trackVirtualPantryRefreshEvent(VirtualPantryRefreshEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Virtual Pantry Screen Type", event.getVpScreenType().getScreenName())
                .setProperty("Refresh Type", "Ingredient")
                .setProperty("Ingredient", event.getIngredientName())
                .setProperty("Category", event.getCategory())
                .setProperty("Virtual Pantry Category", event.getVirtualPantryCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Refresh", builder.buildJsonObject());
    }

    /**
     * Deleting one pantry ingredient, with the same ingredient keys as refresh.
     */
    private void trackVirtualPantryDelete(VirtualPantryDeleteEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Delete Type", "Ingredient")
                .setProperty("Ingredient", event.getIngredientName())
                .setProperty("Category", event.getCategory())
                .setProperty("Virtual Pantry Category", event.getVirtualPantryCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Delete", builder.buildJsonObject());
    }

    /**
     * Pantry item edit. Category Edited is sent only when the category actually changed.
     */
    private void trackVirtualPantryEdit(VirtualPantryEditEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Item Name", event.getIngredientName())
                .setProperty("Expiration Date Edited", event.isExpirationDateEdited())
                .setProperty("Virtual Pantry Category", event.getVirtualPantryCategory().getCategoryMixpanel());

        if (event.isCategoryEdited()) {
            builder.setProperty("Category Edited", event.getCategory());
        }
        mixpanelAPI.track("Virtual Pantry Item Action", builder.buildJsonObject());
    }

    /**
     * Pantry item added to the shopping list, with a flag recording whether the add happened.
     */
    private void trackVirtualPantryAddToSL(VirtualPantryAddToSLEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Item Name", event.getIngredientName())
                .setProperty("Add to Shopping List", event.isAddedToShoppingList())
                .setProperty("Virtual Pantry Category",  event.getVirtualPantryCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Item Action", builder.buildJsonObject());
    }

    /**
     * Skips the whole event when the add type has no Mixpanel label, whether null or empty.
     */
    private void trackVirtualPantryAdd(VirtualPantryAddEvent event) {
        if (TextUtils.isEmpty(event.getAddType().getMixpanelAddType())) return;

        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Add Type", event.getAddType().getMixpanelAddType())
                .setProperty("Virtual Pantry Screen Type", event.getVpScreenType().getScreenName())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Number of Items Added", event.getIngredients().size());

        // Collects each ingredient missing from the database as "name | to: category". Entries are
        // appended back to back with no separator; for example, basil in Herbs and leek in Produce
        // give "basil | to: Herbsleek | to: Produce".
        StringBuilder ingredientsNotInDb = new StringBuilder();
        boolean isAnyNotInDb = false;
        for (VirtualPantryIngredient item : event.getIngredients()) {
            if (item.isIngredientNotInDatabase()) {
                ingredientsNotInDb.append(item.getIngredientName()).append(" | to: ").append(item.getCategory());
                isAnyNotInDb = true;
            }
        }

        // With no such ingredient the fixed text "null / not set" is sent. The Object cast gives
        // the two branches a common type, so the StringBuilder itself is passed rather than a
        // String.
        builder.setProperty("Ingredients not in Database", isAnyNotInDb ? (Object) ingredientsNotInDb : "null / not set")
                .setProperty("Names of Items Added", event.getIngredientsNames());

        mixpanelAPI.track("Virtual Pantry Add", builder.buildJsonObject());
    }

    /**
     * Pantry page view: the shared page view keys plus the entry point's name.
     */
    private void trackVirtualPantryPageView(VirtualPantryViewEvent event) {
        final PropertiesBuilder builder = createBuilderForPageView(event);

        builder.setProperty("Entry Point", event.getEntryPoint().getEntryName());
        mixpanelAPI.track("Page View", builder.buildJsonObject());
    }

    /**
     * Returns TAG, so the plugin type string is the same as the logging tag.
     */
    @Override
    public String getAnalyticsPluginType() {
        return TAG;
    }

    /**
     * Login view. Screen keys are added only when the event asks for them through
     * shouldAttachAndroidViewType.
     */
    private void trackLoginViewEvent(final LoginViewEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Source", event.getSource());

        if (event.shouldAttachAndroidViewType()) {
            props
                    .setProperty("Android View Type", event.getSourceView())
                    .setProperty("Screen Type", event.getSourceView());
        }

        mixpanelAPI.track("Login View", props.buildJsonObject());
    }

    private void trackAppOpenEvent(final AppOpenEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        // Nothing is tracked when the source view is null; the builder created above is then
        // discarded.
        if (event.getSourceView() == null) {
            return;
        }

        props.setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        // Maps the open method to App Open Method. Combined opens send a two-element list instead
        // of a string; a rich push, for example, sends ["Deeplink", "Rich Push Notification"]. A
        // method with no case leaves the key out, and a null method throws NullPointerException
        // from the enum switch.
        switch (event.getOpenMethod()) {
            case Direct:
                props.setProperty("App Open Method", "Direct");
                break;

            case PushNotification:
                props.setProperty("App Open Method", "Push Notification");
                break;

            case Deeplink:
                props.setProperty("App Open Method", "Deeplink");
                break;

            case AppIndexing:
                props.setProperty("App Open Method", "Deeplink");
                // App indexing opens are reported as "Deeplink" plus the referrer, which must be
                // non-null for toString.
                props.setProperty("Referrer to App Open", event.getReferrerToOpen().toString());
                break;

            case RichPushNotification:
                props.setProperty("App Open Method", new ArrayList<>(Arrays.asList(new String[]{
                        "Deeplink",
                        "Rich Push Notification"
                })));
                break;

            case OkGoogleVoiceSearch:
                props.setProperty("App Open Method", "Ok Google Voice Search");
                break;

            case PushNotificationDeeplink:
                props.setProperty("App Open Method", new ArrayList<>(Arrays.asList(new String[]{
                        "Deeplink",
                        "Push Notification"
                })));
                break;
        }

        // Each of the four optional keys below is added only when isPropertySet accepts its value.
        if (AnalyticsEvent.isPropertySet(event.getDeeplinkUrl())) {
            props.setProperty("Deeplink URL", event.getDeeplinkUrl());
        }
        if (AnalyticsEvent.isPropertySet(event.getDeeplinkReferrer())) {
            props.setProperty("Deeplink Referrer", event.getDeeplinkReferrer());
        }
        if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
            props.setProperty("Notification Type", event.getNotificationType());
        }
        if (AnalyticsEvent.isPropertySet(event.getOpenType())) {
            props.setProperty("App Open Type", event.getOpenType());
        }

        mixpanelAPI.track("App Open", props.buildJsonObject());
    }

    /**
     * Deep link open. The URL is always sent, the settings type only when non-blank, and the
     * referrer only when set.
     */
    private void trackDeeplinkOpenEvent(final DeeplinkOpenEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Deeplink URL", event.getDeeplinkUrl());

        if (event.getSettingsType() != null && TextUtils.getTrimmedLength(event.getSettingsType()) > 0) {
            props.setProperty("Settings Type", event.getSettingsType());
        }

        if (AnalyticsEvent.isPropertySet(event.getDeeplinkReferrer())) {
            props.setProperty("Deeplink Referrer", event.getDeeplinkReferrer());
        }

        mixpanelAPI.track("Deeplink Open", props.buildJsonObject());
    }

    /**
     * Public, so callers can report a login directly. Super properties are rebuilt first, so
     * "Login Success" goes out with the logged-in user's properties; the LOGIN trigger adds
     * nothing special inside refreshSuperProperties.
     */
    public void trackLoginEvent(final LoginEvent event) {
        refreshSuperProperties(event.userUpdatedEventData, RefreshSuperPropsTrigger.LOGIN);
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Smart Lock", event.smartLock);

        if (event.ixlevexUserId != null) {
            // identify switches the Mixpanel identity to the app user id before the event is sent,
            // so "Login Success" is recorded under that user.
            mixpanelAPI.identify(event.ixlevexUserId);
        }
        if (event.contextualScreenType != null) {
            props.setProperty("Contextual Screen Type", event.contextualScreenType.toString());
        }
        mixpanelAPI.track("Login Success", props.buildJsonObject());
    }


    /**
     * Only an Add change is tracked; any other change type returns without sending. For each
     * category with a non-empty checked list, it sends the changed value, the count and the full
     * list. For example, Diet with [vegan, keto] gives Total Diets Set = 2.
     */
    private void trackDietaryPreferencesChangedEvent(final DietaryPreferencesChangedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Settings Screen Type", "Dietary Preferences");

        if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
            List<String> pref;
            for (DietaryPreferencesChangedEvent.ChangedPreferenceCategory category : event.getCheckedPreferenceMap()
                    .keySet()) {
                if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
                    // The map value is cast to a raw List, so an element type other than String
                    // passes unchecked.
                    pref = (List) event.getCheckedPreferenceMap().get(category);
                    if (pref != null && !pref.isEmpty()) {
                        props.setProperty("Disliked Ingredient", event.getChangedPreferenceValue())
                                .setProperty("Total Disliked Ingredients Set", pref.size())
                                .setProperty("User Disliked Ingredients", pref);
                    }
                }

                if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet) {
                    pref = (List) event.getCheckedPreferenceMap().get(category);
                    if (pref != null && !pref.isEmpty()) {
                        props.setProperty("Diet", event.getChangedPreferenceValue())
                                .setProperty("Total Diets Set", pref.size())
                                .setProperty("User Diets", pref);
                    }
                }

                if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy) {
                    pref = (List) event.getCheckedPreferenceMap().get(category);
                    if (pref != null && !pref.isEmpty()) {
                        props.setProperty("Allergy", event.getChangedPreferenceValue())
                                .setProperty("Total Allergies Set", pref.size())
                                .setProperty("User Allergies", pref);
                    }
                }

                if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Cuisine) {
                    pref = (List) event.getCheckedPreferenceMap().get(category);
                    if (pref != null && !pref.isEmpty()) {
                        props.setProperty("Liked Cuisine", event.getChangedPreferenceValue())
                                .setProperty("Total Liked Cuisines Set", pref.size())
                                .setProperty("User Liked Cuisines", pref);
                    }
                }
            }

            mixpanelAPI.track("Dietary Preferences Set", props.buildJsonObject());

        }
    }

    /**
     * Onboarding variant. It sends the list itself under the singular key, and the screen order is
     * the enum ordinal plus one, so the first constant reports 1. It is tracked even when every
     * list is empty.
     */
    private void trackOnBoardingDietaryPreferences(final OnBoardingDietaryPreferencesChangedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Onboarding Screen Type", MixpanelMapper.getOnBoardingScreenType(
                        event.getOnBoardingScreen()))
                .setProperty("Onboarding Screen Order", event.getOnBoardingScreen().ordinal() + 1);
        List<String> pref;
        for (DietaryPreferencesChangedEvent.ChangedPreferenceCategory category : event.getCheckedPreferenceMap()
                .keySet()) {
            if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
                pref = (List) event.getCheckedPreferenceMap().get(category);
                if (pref != null && !pref.isEmpty()) {
                    props.setProperty("Disliked Ingredient", pref)
                            .setProperty("Total Disliked Ingredients Set", pref.size());
                }
            }

            if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Diet) {
                pref = (List) event.getCheckedPreferenceMap().get(category);
                if (pref != null && !pref.isEmpty()) {
                    props.setProperty("Diet", pref).setProperty("Total Diets Set", pref.size());
                }
            }

            if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Allergy) {
                pref = (List) event.getCheckedPreferenceMap().get(category);
                if (pref != null && !pref.isEmpty()) {
                    props.setProperty("Allergy", pref)
                            .setProperty("Total Allergies Set", pref.size());
                }
            }

            if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.Cuisine) {
                pref = (List) event.getCheckedPreferenceMap().get(category);
                if (pref != null && !pref.isEmpty()) {
                    props.setProperty("Liked Cuisine", pref)
                            .setProperty("Total Liked Cuisines Set", (pref == null) ? 0 : pref.size());
                }
            }
        }
        mixpanelAPI.track("Dietary Preferences Set", props.buildJsonObject());
    }

    /**
     * Share. Collection and recipe shares add their own keys; any other data type sends only the
     * screen and share type keys.
     */
    private void trackShareEvent(final ShareEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Share Type", event.getShareType());

        if (event.getShareDataType() == ShareEvent.ShareDataType.Collection) {
            props.setProperty("Profile Id", event.getProfileId())
                    .setProperty("Profile Owner", event.isProfileOwner())
                    .setProperty("Author", event.getAuthor())
                    .setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
                    .setProperty("Collection Name Unique", event.getCollectionNameUnique());
        } else if (event.getShareDataType() == ShareEvent.ShareDataType.Recipe) {
            props.setProperty("Author", event.getAuthor())
                    .setProperty("Content ID", event.getContentId());
        }

        mixpanelAPI.track("Share", props.buildJsonObject());
    }

    /**
     * Collection created. The categories subtype adds its browse screen type.
     */
    private void trackCollectionCreatedEvent(final CollectionCreatedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
                .setProperty("Collection Name Unique", event.getCollectionNameUnique())
                .setProperty("Profile Id", event.getProfileId())
                .setProperty("Profile Owner", event.isProfileOwner());

        if (event instanceof CategoriesCollectionCreatedEvent) {
            props.setProperty("Category Browse Screen Type",
                    ((CategoriesCollectionCreatedEvent) event).getCategoryBrowseScreenType());
        }

        mixpanelAPI.track("Collection Created", props.buildJsonObject());
    }

    /**
     * Collection edited, with the same owner and profile keys as creation.
     */
    private void trackCollectionEditedEvent(final CollectionEditedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
                .setProperty("Collection Name Unique", event.getCollectionNameUnique())
                .setProperty("Profile Id", event.getProfileId())
                .setProperty("Profile Owner", event.isProfileOwner());
        mixpanelAPI.track("Collection Edited", props.buildJsonObject());
    }

    /**
     * The filter name itself is the property key, so each filter lands under its own key with its
     * value.
     */
    private void trackSearchFilteredEvent(final SearchFilteredEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty(event.getFilterName(), event.getFilterValue())
                .setProperty("Search Success", event.getRequestSucceeded());

        mixpanelAPI.track("Search Filter UI", props.buildJsonObject());
    }

    /**
     * Ingredient recognition opened. The entry point is sent through toString, so it must be
     * non-null.
     */
    private void trackIngredientRecognitionOpen(final IngredientRecognitionOpenEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Entry Point", event.getEntryPoint().toString());

        mixpanelAPI.track("Ingredient Recognition Open", props.buildJsonObject());
    }

    /**
     * Manual ingredient add. Scan type and ingredient type are sent through toString.
     */
    private void trackIngredientRecognitionManualAdd(final IngredientRecognitionManualAddEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Scan Type", event.getScanType().toString());
        props.setProperty("Ingredient Type", event.getIngredientType().toString());
        props.setProperty("Ingredient", event.getIngredient());

        mixpanelAPI.track("Ingredient Recognition Manual Add", props.buildJsonObject());
    }

    /**
     * Ingredient scan, with the same keys as the manual add under another event name.
     */
    private void trackIngredientRecognitionScan(final IngredientRecognitionScanEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Scan Type", event.getScanType().toString());
        props.setProperty("Ingredient Type", event.getIngredientType().toString());
        props.setProperty("Ingredient", event.getIngredient());

        mixpanelAPI.track("Ingredient Recognition Scan", props.buildJsonObject());
    }

    /**
     * Ingredient tag action. The tag action replaces the scan type of the two trackers above.
     */
    private void trackIngredientRecognitionTag(final IngredientRecognitionTagEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Tag Action", event.getTagAction().toString());
        props.setProperty("Ingredient Type", event.getIngredientType().toString());
        props.setProperty("Ingredient", event.getIngredient());

        mixpanelAPI.track("Ingredient Recognition Tag", props.buildJsonObject());
    }

    /**
     * Search inside ingredient recognition, sent under the same "Search Query UI" name as
     * trackSearchQueryEvent with fewer keys.
     */
    private void trackSearchQueryUi(final SearchQueryUiEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Search Query", event.getSearchQuery());

        mixpanelAPI.track("Search Query UI", props.buildJsonObject());
    }

    /**
     * The dietary preference flag is sent as the string "on" or "off", not a boolean.
     */
    private void trackSearchQueryEvent(final SearchQueryEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Dietary Preferences", event.isDietaryPreferencesOn() ? "on" : "off")
                .setProperty("Search String", event.getQuery())
                .setProperty("Search Success", event.getRequestSucceeded())
                .setProperty("Search Type", event.getSearchType());

        mixpanelAPI.track("Search Query UI", props.buildJsonObject());
    }

    /**
     * Photo upload done. The URL and byte size are added only when non-null.
     */
    private void trackPhotoUploadDoneEvent(final PhotoUploadDoneEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Review Id", event.getReviewId());
        props.setProperty("Duration", event.getDuration());
        if (event.getPhotoUrl() != null) {
            props.setProperty("Photo Url", event.getPhotoUrl());
        }
        if (event.getPhotoSize() != null) {
            props.setProperty("Photo Bytes Size", event.getPhotoSize());
        }
        mixpanelAPI.track("Photo Upload Done", props.buildJsonObject());
    }

    /**
     * Photo upload failure. The error type is sent through toString and must be non-null.
     */
    private void trackPhotoUploadFailEvent(final PhotoUploadFailedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Review Id", event.getReviewId());
        props.setProperty("Error Type", event.getPhotoUploadFailErrorType().toString());
        props.setProperty("Error Code", event.getErrorCode());
        if (event.getPhotoUrl() != null) {
            props.setProperty("Photo Url", event.getPhotoUrl());
        }
        if (event.getPhotoSize() != null) {
            props.setProperty("Photo Bytes Size", event.getPhotoSize());
        }
        mixpanelAPI.track("Photo Upload Failed", props.buildJsonObject());
    }

    /**
     * Photo downsizing, with original and resized sizes.
     */
    private void trackReviewPhotoResizeEvent(final PhotoAssetDownSizeEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Asset Original Size", event.getAssetOriginalSize());
        props.setProperty("Asset Resize", event.getAssetResizedSize());
        mixpanelAPI.track("Photo Asset Downsize", props.buildJsonObject());
    }

    /**
     * One tracker for six photo types. It adds the common keys first, then the event type or class
     * selects the name and extra keys. The two attach types are matched by type before any
     * instanceof test. An event matching none of the branches is not tracked.
     */
    private void trackReviewPhotoActionsEvent(final PhotoReviewBaseEvent event) {

        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Author", event.getAuthor());
        props.setProperty("Content ID", event.getContentId());
        // Promoted is sent only together with a non-null promoter.
        if (event.getPromotedBy() != null) {
            props.setProperty("Promoted", event.isPromoted());
            props.setProperty("Promoted by", event.getPromotedBy());
        }
        if (event.getReviewId() != null) {
            props.setProperty("Review Id", event.getReviewId());
        }
        // Gallery actions skip Total Selected Assets here; they send their count as Total Photos
        // below.
        if (event.getTotalPhotos() != null
                && !(event instanceof PhotoReviewGalleryActionEvent)) {
            props.setProperty("Total Selected Assets", event.getTotalPhotos());
        }
        if (event.getType() == AnalyticsConstants.EventType.EventReviewPhotoNewAttached) {
            mixpanelAPI.track("New Photo Attached", props.buildJsonObject());
        } else if (event.getType() == AnalyticsConstants.EventType.EventReviewPhotoAttached) {
            mixpanelAPI.track("Photo Assets Attached", props.buildJsonObject());
        } else if (event instanceof PhotoDeleteEvent) {
            props.setProperty("Photo Type", event.getPhotoType().toString());
            PhotoDeleteEvent photoDeleteEvent = (PhotoDeleteEvent) event;
            props.setProperty("Photo Url", photoDeleteEvent.getPhotoUrl());
            props.setProperty("Success", photoDeleteEvent.isSuccess());
            mixpanelAPI.track("Photo Deleted", props.buildJsonObject());
        } else if (event instanceof PhotoPickerExitEvent) {
            props.setProperty("Exit Mode", ((PhotoPickerExitEvent) event).getExitMode());
            props.setProperty("Total Selected Assets", event.getTotalSelectedAssets());
            mixpanelAPI.track("Photo Picker Exit", props.buildJsonObject());
        } else if (event instanceof PhotoReviewGalleryActionEvent) {
            props.setProperty("Total Photos", event.getTotalPhotos());
            PhotoReviewGalleryActionEvent galleryActionEvent = (PhotoReviewGalleryActionEvent) event;
            props.setProperty("Photo Current Link", galleryActionEvent.getPhotoCurrLink());
            props.setProperty("Owned Photo", event.getOwnedPhoto());
            props.setProperty("Action", galleryActionEvent.getAction());
            mixpanelAPI.track("Review Photo Gallery Action", props.buildJsonObject());
        } else if (event instanceof PhotoSelectActionEvent) {
            props.setProperty("Asset Selected", ((PhotoSelectActionEvent) event).isAssetSelected());
            props.setProperty("Total Selected Assets", event.getTotalSelectedAssets());
            mixpanelAPI.track("Photo Asset Selected", props.buildJsonObject());
        }
    }

    /**
     * Reads the "experiments" super property, or returns null before initialize. optString gives
     * an empty string when the key is absent.
     */
    public String getExperiments() {
        return mixpanelAPI != null
                ? mixpanelAPI.getSuperProperties().optString("experiments")
                : null;
    }

	/**
	 * Collection add or remove, with the name supplied by trackEvent. The collect type is always
	 * the RECIPE view type and the content type is always "recipe".
	 */
	private void trackAddRemoveCollectionEvent(AddRemoveCollectionEvent event, String eventName) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getSourceView())
		                 .setProperty("Screen Type", event.getSourceView())
				         .setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
				         .setProperty("Collection Name Unique", event.getCollectionNameUnique())
						 .setProperty("Author", event.getAuthor())
						 .setProperty("Content ID", event.getContentId())
						 .setProperty("Collect Type", AnalyticsConstants.ViewType.RECIPE.toString())
						 .setProperty("Content Type", "recipe")
						 .setProperty("Profile Id", event.getProfileId())
						 .setProperty("Profile Owner", event.isProfileOwner());

		if (event instanceof CategoriesCollectionAddRemoveRecipeEvent) {
			propertiesBuilder.setProperty("Category Browse Screen Type", ((CategoriesCollectionAddRemoveRecipeEvent)event).getCategoryBrowseScreenType());
		}

		mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
	}

	/**
	 * The Yum UI Type is "button" for the Button type and "checkbox" for every other type.
	 */
	private void trackYumEvent(YumUnYumBaseEvent event) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
				.setProperty("Android View Type", event.getSourceView())
				.setProperty("Screen Type", event.getSourceView())
				.setProperty("Author", event.getAuthor())
				.setProperty("Content ID", event.getContentId())
				.setProperty("Yum UI Type", event.getYumUiType() == YumUnYumBaseEvent.YumUiType.Button ? "button" : "checkbox")
				.setProperty("Yum", event.getRequestSucceeded())
				.setProperty("Content Type", "recipe")
				.setProperty("Profile Id", event.getProfileId())
				.setProperty("Profile Owner", event.isProfileOwner())
				.setProperty("Pro Recipe", event.isPro());

		// The categories subtype adds its browse screen type and sets Yum again from isYum.
		if (event instanceof CategoriesYumButtonEvent) {
			CategoriesYumButtonEvent categoriesEvent = (CategoriesYumButtonEvent) event;
			propertiesBuilder.setProperty("Category Browse Screen Type", categoriesEvent.getCategoryBrowseSCreenType());
			propertiesBuilder.setProperty("Yum", categoriesEvent.isYum());
		}

		mixpanelAPI.track("Yum Button", propertiesBuilder.buildJsonObject());
	}

	/**
	 * A plain page view sends exactly the shared page view properties.
	 */
	private void trackPageView(PageViewEvent event) {

	    PropertiesBuilder propertiesBuilder = createBuilderForPageView(event);

        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
	}

    /**
     * Recipe page view: the shared page view keys plus the recipe payload.
     */
    private void trackRecipePageView(RecipePageViewEvent event) {
        PropertiesBuilder propertiesBuilder = createBuilderForPageView(event);

        addRecipeEventData(propertiesBuilder, event.getRecipeEventData());

        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

	/**
	 * Clears the locally stored distinct id, resets Mixpanel's identity and stored properties,
	 * then registers super properties for the logged-out state. The refresh must come after reset,
	 * or reset would discard what it registered.
	 */
	public void trackLogoutEvent(LogoutEvent event) {
		mixpanelLocalStore.clearTrackingDistinctId();

        mixpanelAPI.reset();

        refreshSuperProperties(event.userUpdatedEventData, RefreshSuperPropsTrigger.UNKNOWN);
	}

    /**
     * The SIGNUP trigger aliases the email to the current distinct id inside
     * refreshSuperProperties, before this event is built. The app user id is aliased next, then
     * "$signup" is sent with the email and Smart Lock state.
     */
    public void trackSignupEvent(SignupEvent event) {
		refreshSuperProperties(event.getUserUpdatedEventData(), RefreshSuperPropsTrigger.SIGNUP);

		final PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("email", event.getUserUpdatedEventData().userEmail)
				.setProperty("Smart Lock", event.getSmartLock());

		final String ixlevexUserId = event.getIxlevexUserId();
		// The second alias runs only when the signup reports a user id.
		if (ixlevexUserId != null) {
			mixpanelAPI.alias(ixlevexUserId, null);
		}

		if (event.getContextualScreenType() != null) {
			builder.setProperty("Contextual Screen Type", event.getContextualScreenType().toString());
		}

		mixpanelAPI.track("$signup", builder.buildJsonObject());
	}

	public void trackAuthEvent(AuthFailEvent event,final Context context) {
		// report the Smart Lock state along with the failure
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
				.setProperty("Smart Lock", event.getSmartLock());

		// No screen keys are attached to authentication failures.
		mixpanelAPI.track("Authentication Failure", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Maps a store constant to its "App Store" label. The default branch repeats the GooglePlay
	 * label for constants without their own case.
	 */
	public void setAppStoreProperty(PropertiesBuilder propertiesBuilder, AppStoreType appStoreType) {
	    switch (appStoreType) {
            case GooglePlay:
                propertiesBuilder.setProperty("App Store", "Google Play");
                break;

            case SamsungGalaxyApps:
                propertiesBuilder.setProperty("App Store", "Samsung Galaxy Apps");
                break;

            case AmazonAndroidApps:
                propertiesBuilder.setProperty("App Store", "Amazon Android Apps");
                break;

            case AmazonFireApps:
                propertiesBuilder.setProperty("App Store", "Amazon Fire Apps");
                break;

            default:
                propertiesBuilder.setProperty("App Store", "Google Play");
        }
    }

	/**
	 * Single-ingredient shopping list add. The count is fixed to 1, and the names value is a
	 * one-element list.
	 */
	private void trackShoppingListAddEvent(ShoppingListAddEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getAddType())) {
			propertiesBuilder.setProperty("Add Type", event.getAddType().getMixpanelName());
		}

		if (AnalyticsEvent.isPropertySet(event.getCategory())) {
			propertiesBuilder.setProperty("Category", event.getCategory());
		}

		propertiesBuilder.setProperty("Number of Items Added", 1)
				.setProperty("Names of Items Added", Arrays.asList(new String[]{event.getIngredientName()}));

			// The not-in-database key is always sent: "name | to: category" for unknown
			// ingredients, otherwise "null / not set".
			if (event.isIngredientNotInDatabase()) {
				propertiesBuilder.setProperty("Ingredients not in Database", event.getIngredientName() + " | to: " + event.getCategory());
			} else {
				propertiesBuilder.setProperty("Ingredients not in Database", "null / not set");
			}

		propertiesBuilder.setProperty("Author", event.getAuthor());
		propertiesBuilder.setProperty("Content ID", event.getContentId());

		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());
		// Notification Type is sent only when the add came from a notification.
		if (event.isFromNotification()) {
			propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
		}

		mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Whole-recipe shopping list add, with the added item count and names plus serving details.
	 */
	private void trackShoppingListAddRecipeEvent(ShoppingListAddRecipeEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}
		if (AnalyticsEvent.isPropertySet(event.getAddType())) {
			propertiesBuilder.setProperty("Add Type", event.getAddType().getMixpanelName());
		}

		propertiesBuilder.setProperty("Number of Items Added", event.getTotalAddedItems())
				.setProperty("Names of Items Added", event.getIngredientsNames());

        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("Author", event.getAuthor());
 		propertiesBuilder.setProperty("Promoted", event.isPromoted());
		propertiesBuilder.setProperty("From Notification", event.isFromNotification());
        if (event.isFromNotification()) {
            propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
        }

        propertiesBuilder.setProperty("number_of_serving_size", event.getServingsSize());
        propertiesBuilder.setProperty("serving_size_by_default", event.getServingsSizeDefault());
        // serving_size_change is true when the chosen serving size differs from the default.
        propertiesBuilder.setProperty("serving_size_change", event.getServingsSize() != event.getServingsSizeDefault());


		mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Single shopping list item delete. Checked, ingredient and essential flags are sent
	 * unconditionally.
	 */
	private void trackShoppingListDeleteEvent(ShoppingListDeleteEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getDeleteType())) {
			propertiesBuilder.setProperty("Delete Type", event.getDeleteType().getMixpanelName());
		}

		if (AnalyticsEvent.isPropertySet(event.getCategory())) {
			propertiesBuilder.setProperty("Category", event.getCategory());
		}

		propertiesBuilder.setProperty("Content ID", event.getContentId());

		propertiesBuilder.setProperty("Promoted", event.isPromoted());

		propertiesBuilder.setProperty("Checked", event.isChecked());

		propertiesBuilder.setProperty("Ingredient", event.getIngredient());

		propertiesBuilder.setProperty("Shopping List Essential", event.isShoppingListEssential());

		mixpanelAPI.track("Shopping List Delete", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Shopping list management. Uncheck all is sent only when true, and the other optional keys
	 * only when set.
	 */
	private void trackShoppingListManagementEvent(ShoppingListManagement event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		if (AnalyticsEvent.isPropertySet(event.getClearList())) {
			propertiesBuilder.setProperty("Clear List", event.getClearList().toString());
		}

		propertiesBuilder.setProperty("Content ID", event.getRecipeId());

		if (AnalyticsEvent.isPropertySet(event.getViewOrderChanged())) {
			propertiesBuilder.setProperty("View order changed", event.getViewOrderChanged().toString());
		}

		if (event.isUncheckAll()) {
			propertiesBuilder.setProperty("Uncheck all", event.isUncheckAll());
		}

		mixpanelAPI.track("Shopping List Management", propertiesBuilder.buildJsonObject());
	}

	private void trackShoppingListItemsActionsEvent(ShoppingListItemsActions event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
		        .setProperty("Android View Type", event.getSourceView())
		        .setProperty("Screen Type", event.getSourceView());

		if (AnalyticsEvent.isPropertySet(event.getShoppingListScreenType())) {
			propertiesBuilder.setProperty("Shopping List Screen Type", event.getShoppingListScreenType().toString());
		}

		propertiesBuilder.setProperty("View Recipe", event.getViewRecipe());

		if (event.getQuantityEdited() != null) {
			propertiesBuilder.setProperty("Quantity Edited", event.getQuantityEdited());
		}

		if (event.getCategoryEdited() != null) {
			propertiesBuilder.setProperty("Category Edited", event.getCategoryEdited());
		}

		if (event.getItemName() != null) {
			propertiesBuilder.setProperty("Item Name", event.getItemName());
		}

		// Exactly one of Item Checked or Item Unchecked is sent, chosen by isItemIsChecked.
		if (event.isItemIsChecked()) {
			propertiesBuilder.setProperty("Item Checked", event.getItemChecked());
		} else {
			propertiesBuilder.setProperty("Item Unchecked", event.getItemUnchecked());
		}

		mixpanelAPI.track("Shopping List Item Actions", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Generic prompt view. Its optional keys, remote config pairs and the notification subtype are
	 * added before sending.
	 */
	private void trackPromptViewEvent(PromptViewEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getPromptType());

        if (AnalyticsEvent.isPropertySet(event.getPromptSubtype())) {
            propertiesBuilder.setProperty("Prompt Subtype", event.getPromptSubtype());
        }

		// Smart Lock is not reported for the calendar services permission prompt
		if (!AnalyticsConstants.PromptType.CALENDAR_SERVICES_PERMISSION.toString().equals(event.getPromptType())) {
			propertiesBuilder.setProperty("Smart Lock",  event.getSmartLock());
		}

		if (AnalyticsEvent.isPropertySet(event.getContextualScreenType())) {
			propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType());
		}

		if (AnalyticsEvent.isPropertySet(event.getContextValue())) {
			propertiesBuilder.setProperty("Context Value", event.getContextValue());
		}

		if (AnalyticsEvent.isPropertySet(event.getContextualString())) {
			propertiesBuilder.setProperty("Contextual String", event.getContextualString());
		}

        // Each remote config pair becomes its own property; for example, an entry "variant" → "b"
        // adds the key variant with value b.
        if (AnalyticsEvent.isPropertySet(event.getRemoteConfigParams())) {
            for (Map.Entry<String, String> entry : event.getRemoteConfigParams().entrySet()) {
                propertiesBuilder.setProperty(entry.getKey(), entry.getValue());
            }
        }

        if (AnalyticsEvent.isPropertySet(event.getIngredientsSuggested())) {
            propertiesBuilder.setProperty("Ingredients Suggested", event.getIngredientsSuggested());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptName())) {
            propertiesBuilder.setProperty("Prompt Name", event.getPromptName());
        }

        if (event instanceof NotificationPromptViewEvent) {
            addNotificationPromptViewProperties((NotificationPromptViewEvent) event, propertiesBuilder);
        }

        if (AnalyticsEvent.isPropertySet(event.getSearchString())) {
            propertiesBuilder.setProperty("Search String", event.getSearchString());
        }

        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
	}

    /**
     * Adds the notification type for notification prompt views, when set.
     */
    private void addNotificationPromptViewProperties(NotificationPromptViewEvent event, PropertiesBuilder propertiesBuilder) {
        if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
            propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
        }
    }

	/**
	 * Generic prompt click. Unlike the prompt view, Smart Lock is added only when set.
	 */
	private void trackPromptClickEvent(PromptClickEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Action", event.getPromptAction());

		if (AnalyticsEvent.isPropertySet(event.getSmartLock())) {
			propertiesBuilder.setProperty("Smart Lock", event.getSmartLock());
		}

		if (AnalyticsEvent.isPropertySet(event.getPromptType())) {
			propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
		}

		if (AnalyticsEvent.isPropertySet(event.getPromptSubtype())) {
			propertiesBuilder.setProperty("Prompt Subtype", event.getPromptSubtype());
		}

		if (AnalyticsEvent.isPropertySet(event.getFormData())) {
			propertiesBuilder.setProperty("Form Data", event.getFormData());
		}

		// Schedule-cook prompt clicks also carry the author, content id and calendar permission
		// state.
		if (AnalyticsConstants.PromptType.SCHEDULE_COOK.toString().equals(event.getPromptType())) {
			propertiesBuilder.setProperty("Author", event.getAuthor());
			propertiesBuilder.setProperty("Content ID", event.getContentId());
			propertiesBuilder.setProperty("Calendar Permission Granted", event.getCalendarPermissionGranted());
		}

        if (AnalyticsEvent.isPropertySet(event.getPromptLabel())) {
            propertiesBuilder.setProperty("Prompt Label", event.getPromptLabel());
        }

        if (event instanceof NotificationPromptClickEvent) {
            setNotificationPromptClickProperties((NotificationPromptClickEvent) event, propertiesBuilder);
        }

        if (AnalyticsEvent.isPropertySet(event.getContextualScreenType())) {
            propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType());
        }

        if (AnalyticsEvent.isPropertySet(event.getIngredientSelected())) {
            propertiesBuilder.setProperty("Ingredient Selected", event.getIngredientSelected());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptName())) {
            propertiesBuilder.setProperty("Prompt Name", event.getPromptName());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptText())) {
            propertiesBuilder.setProperty("Prompt Text", event.getPromptText());
        }

        if (AnalyticsEvent.isPropertySet(event.getSearchString())) {
            propertiesBuilder.setProperty("Search String", event.getSearchString());
        }

		mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
	}

    /**
     * Adds the notification type for notification prompt clicks, when set.
     */
    private void setNotificationPromptClickProperties(NotificationPromptClickEvent event, PropertiesBuilder propertiesBuilder) {
        if (AnalyticsEvent.isPropertySet(event.getNotificationType())) {
            propertiesBuilder.setProperty("Notification Type", event.getNotificationType());
        }
    }

	/**
	 * Login vendor button. The prompt type is always the REGISTRATION view type, and remote config
	 * pairs are copied as properties.
	 */
	private void trackLoginVendorButtonClickEvent(LoginVendorButtonClickEvent event) {
    	PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", AnalyticsConstants.ViewType.REGISTRATION.toString())
                .setProperty("Vendor", event.getVendor());

    	if (event.getContextualScreenType() != null) {
			propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType().toString());
		}

        if (AnalyticsEvent.isPropertySet(event.getRemoteConfigParams())) {
            for (Map.Entry<String, String> entry : event.getRemoteConfigParams().entrySet()) {
                propertiesBuilder.setProperty(entry.getKey(), entry.getValue());
            }
        }

        mixpanelAPI.track("Login Vendor Button Click", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Suggestion clicks put the suggestion under "Auto-Suggest String"; the screen keys come from
	 * getViewType, not the source view.
	 */
	private void trackMyYumsSearchSuggestionClickEvent(CollectionsSearchEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getViewType());
		propertiesBuilder.setProperty("Screen Type", event.getViewType());
		propertiesBuilder.setProperty("Auto-Suggest String", event.getSearchSuggestionString());
		mixpanelAPI.track("My Yums Search", propertiesBuilder.buildJsonObject());
	}
	/**
	 * Plain searches reuse the same getter but send it as "Search String" under the same event
	 * name.
	 */
	private void trackMyYumsSearchEvents(CollectionsSearchEvent event) {
		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Android View Type", event.getViewType());
		propertiesBuilder.setProperty("Screen Type", event.getViewType());
		propertiesBuilder.setProperty("Search String", event.getSearchSuggestionString());
		mixpanelAPI.track("My Yums Search", propertiesBuilder.buildJsonObject());
	}

	/**
	 * Yum from the URB flow, with the UI type fixed to "bookmarklet" and no screen keys.
	 */
	private void trackAddAYumUrb(AddAYumURBEvent event) {

		PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
		propertiesBuilder.setProperty("Yum", event.isYum());
		propertiesBuilder.setProperty("Yum UI Type", "bookmarklet");
		propertiesBuilder.setProperty("URB Title", event.getUrbTitle());

		mixpanelAPI.track("Yum Button", propertiesBuilder.buildJsonObject());
	}

	private void trackRecipeModuleView(RecipeModuleViewEvent event) {

	    // The source view fills both screen keys, and the content id is always sent.
	    final PropertiesBuilder MSPB = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView());

		MSPB.setProperty("Screen Type", event.getSourceView());

        MSPB.setProperty("Content ID", event.getContentId());

		// reported as a prompt view when a prompt type is set
		String eventName = "Module View";

        if (AnalyticsEvent.isPropertySet(event.getModuleType())) {
            MSPB.setProperty("Module Type", event.getModuleType());
        }

        if (AnalyticsEvent.isPropertySet(event.getPromptType())) {
            MSPB.setProperty("Prompt Type", event.getPromptType());
            eventName = "Prompt View";
        }

        if (AnalyticsEvent.isPropertySet(event.getScheduleState())) {
            MSPB.setProperty("Schedule State", event.getScheduleState());
        }

        // The recipe payload is added last, after the module and prompt keys.
        addRecipeEventData(MSPB, event.getRecipeEventData());

		mixpanelAPI.track(eventName, MSPB.buildJsonObject());
	}

	/**
	 * Carousel click, with the author, content id and module type.
	 */
	private void trackCarouselClick(CarouselClickEvent event) {

	    final PropertiesBuilder cCPB = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView());

		cCPB.setProperty("Screen Type", event.getSourceView());
		cCPB.setProperty("Author", event.getAuthor());
		cCPB.setProperty("Content ID", event.getContentId());
		cCPB.setProperty("Module Type", event.getModuleType());

		mixpanelAPI.track("Carousel Click", cCPB.buildJsonObject());
	}

    /**
     * Flavor carousel scroll; Is Flavor Collection is always true.
     */
    private void trackCarouselScroll(CarouselScrollEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("Module Type", event.getModuleType());
        propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
        propertiesBuilder.setProperty("Is Flavor Collection", true);

        mixpanelAPI.track("Flavor Carousel Browse", propertiesBuilder.buildJsonObject());
    }

    /**
     * Shared tail of every review tracker. It adds the common review keys to a builder the caller
     * has already filled, then sends it under eventName. Callers pass the builder here instead of
     * tracking it themselves.
     */
    private void trackReviewBase(ReviewBaseEvent event, PropertiesBuilder propertiesBuilder, String eventName) {
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("From Notification", event.isFromNotification());
        propertiesBuilder.setProperty("Promoted", event.isPromoted());
        propertiesBuilder.setProperty("Pro Recipe", event.isRecipePro());
        propertiesBuilder.setProperty("Promoted by", event.getPromotedBy());

        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
    }

    /**
     * Review like: the liked review's username and photo count.
     */
    private void trackReviewLike(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Username of Liked Review", event.getUsername());
        builder.setProperty("Total Photos", event.getReviewPhotosCount());
        trackReviewBase(event, builder,"Review Like");
    }

    /**
     * Spam report: the reported review's username and photo count.
     */
    private void trackReviewSpamReport(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Username of Reported Review", event.getUsername());
        builder.setProperty("Total Photos", event.getReviewPhotosCount());
        trackReviewBase(event, builder,"Review Spam Report");
    }

    /**
     * Profile click from a review, carrying the clicked username.
     */
    private void trackReviewUserProfileClick(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Username of Clicked User", event.getUsername());
        trackReviewBase(event, builder,"Review User Profile Click");
    }

    /**
     * Star rating set on a review.
     */
    private void trackReviewRatingSet(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        trackReviewBase(event, builder,"Review Rating Set");
    }

    /**
     * Review start, carrying the initial star rating.
     */
    private void trackReviewAddStart(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        trackReviewBase(event, builder,"Review Add Start");
    }

    /**
     * Edit start always reads asset counts, so getAssetCounts must return non-null.
     */
    private void trackReviewEditStart(ReviewBaseEventWithAssets event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Total Photos", event.getAssetCounts().getTotalPhotos());
        builder.setProperty("Total New Photos Attached", event.getAssetCounts().getTotalNewTakenAssetsAttached());
        builder.setProperty("Total Already Uploaded Photos", event.getAssetCounts().getTotalAlreadyUploadedPhotos());
        builder.setProperty("Total Assets Attached", event.getAssetCounts().getTotalNewAssetsAttached());
        trackReviewBase(event, builder,"Review Edit Start");
    }

    /**
     * Abandoned review: state, length, rating and asset counts.
     */
    private void trackReviewIncomplete(ReviewBaseEventWithAssets event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Review State", event.getReviewState());
        builder.setProperty("Total Photos", event.getAssetCounts().getTotalPhotos());
        builder.setProperty("Total New Photos Attached", event.getAssetCounts().getTotalNewTakenAssetsAttached());
        builder.setProperty("Total Already Uploaded Photos", event.getAssetCounts().getTotalAlreadyUploadedPhotos());
        builder.setProperty("Total Assets Attached", event.getAssetCounts().getTotalNewAssetsAttached());
        trackReviewBase(event, builder,"Review Incomplete");
    }

    private void trackReviewError(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Review State", event.getReviewState());
        builder.setProperty("Review Error Type", event.getReviewErrorType());
        // Asset counts are added only when the event carries them.
        if(event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }

        trackReviewBase(event, builder,"Review Error");
    }

    /**
     * The Pro Recipe key is also set in trackReviewBase from the same getter.
     */
    private void trackReviewAdd(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        builder.setProperty("Pro Recipe", event.isRecipePro());
        if(event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }

        trackReviewBase(event, builder,"Review Add");
    }

    /**
     * Review edit; asset counts are optional, as in the add tracker.
     */
    private void trackReviewEdit(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Rating in Stars", event.getRatingInStars());
        builder.setProperty("Review Length", event.getReviewLength());
        if (event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }
        trackReviewBase(event, builder,"Review Edit");
    }

    /**
     * Review delete sends only the asset counts and the common keys.
     */
    private void trackReviewDelete(ReviewBaseEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        if(event instanceof ReviewBaseEventWithAssets) {
            AssetCountBuilder assetCountBuilder = ((ReviewBaseEventWithAssets) event).getAssetCounts();
            builder.setProperty("Total Photos", assetCountBuilder.getTotalPhotos());
            builder.setProperty("Total New Photos Attached", assetCountBuilder.getTotalNewTakenAssetsAttached());
            builder.setProperty("Total Already Uploaded Photos", assetCountBuilder.getTotalAlreadyUploadedPhotos());
            builder.setProperty("Total Assets Attached", assetCountBuilder.getTotalNewAssetsAttached());
        }
        trackReviewBase(event, builder,"Review Delete");
    }

    /**
     * Autoplay on landing, sent with the base video keys.
     */
    private void trackVideoPlayOnLanding (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video autoplays on user visit screen", builder.buildJsonObject());
    }

    /**
     * Replay of a video.
     */
    private void trackVideoPlayAgain (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Play Again", builder.buildJsonObject());
    }

    /**
     * Video paused.
     */
    private void trackVideoPaused (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Paused", builder.buildJsonObject());
    }

    /**
     * Video resumed.
     */
    private void trackVideoUnpaused (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Unpaused", builder.buildJsonObject());
    }

    /**
     * Fast forward, adding the seconds skipped.
     */
    private void trackVideoFastForward (VideoScrollEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        builder.setProperty("Seconds Scrolled", event.getSecondsScrolled());
        mixpanelAPI.track("Video Fast Forward", builder.buildJsonObject());
    }

    /**
     * Rewind, adding the seconds skipped back.
     */
    private void trackVideoRewind (VideoScrollEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        builder.setProperty("Seconds Scrolled", event.getSecondsScrolled());
        mixpanelAPI.track("Video Rewind", builder.buildJsonObject());
    }

    /**
     * Full screen entered.
     */
    private void trackVideoEnterFullScreen (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Enter Full Screen", builder.buildJsonObject());
    }

    /**
     * Full screen exited.
     */
    private void trackVideoExitFullScreen (VideoEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        mixpanelAPI.track("Video Exit Full Screen", builder.buildJsonObject());
    }

    /**
     * Accumulated play time, added to the base video keys.
     */
    private void trackVideoPlayTime (VideoPlayTimeEvent event){
        PropertiesBuilder builder = createVideoBaseBuilder(event);
        builder.setProperty("Total Play Time", event.getTotalPlayTime());
        mixpanelAPI.track("Video Play Time", builder.buildJsonObject());
    }

    /**
     * Base video keys. Screen Type comes from getScreenType, not the source view, and no Android
     * View Type is sent. The step number and video type are optional.
     */
    private PropertiesBuilder createVideoBaseBuilder(VideoEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Screen Type", event.getScreenType());
        propertiesBuilder.setProperty("Cookbook", event.isCookbook());
        propertiesBuilder.setProperty("Guided", event.isGuided());
        propertiesBuilder.setProperty("Pro Recipe", event.isProRecipe());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Video Duration", event.getVideoDuration());
        propertiesBuilder.setProperty("Recipe ID", event.getRecipeId());
        if (event.getStepNumber() != null) {
            propertiesBuilder.setProperty("Step Number", event.getStepNumber());
        }
        if (event.getVideoType() != null) {
            propertiesBuilder.setProperty("Video Type", event.getVideoType().name());
        }
        return propertiesBuilder;
    }

    /**
     * Store product card click, with vendor and click type.
     */
    private void trackStoreProductCardClickEvent(ECommerceReferralClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Content ID", event.getContentId());
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Ecommerce Vendor", event.getEcommerceVendor());
        propertiesBuilder.setProperty("Click Type", event.getStoreClickType());
        mixpanelAPI.track("Ecommerce Referral Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Buy click, sent under the same name as the store card click. The content id is optional, and
     * a UI type replaces the click type.
     */
    private void trackBasketfulBuyClickEvent(ECommerceReferralClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("UI Type", event.getUIType());
        String contentId = event.getContentId();
        if (AnalyticsEvent.isPropertySet(contentId)) {
            propertiesBuilder.setProperty("Content ID", contentId);
        }
        propertiesBuilder.setProperty("Ecommerce Vendor", event.getEcommerceVendor());
        mixpanelAPI.track("Ecommerce Referral Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Order creation, using the shared basketful properties.
     */
    private void trackBasketfulCreateOrderEvent(BasketfulAnalyticsEvent event) {
        PropertiesBuilder builder = createBasketfulProperties(event);
        mixpanelAPI.track("Ecommerce Create Order", builder.buildJsonObject());
    }

    /**
     * Confirmed add to cart, using the shared basketful properties.
     */
    private void trackBasketfulConfirmedAddToCartEvent(BasketfulAnalyticsEvent event) {
        PropertiesBuilder builder = createBasketfulProperties(event);
        mixpanelAPI.track("Basketful Confirmed Add To Cart", builder.buildJsonObject());
    }

    private void trackScheduleSetEditAgainTime(ScheduleTimeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Content ID", event.getContentId());
        builder.setProperty("Author", event.getAuthor());
        builder.setProperty("Time Interval", event.getTimeInterval());
        builder.setProperty("Duration", event.getDuration());
        builder.setProperty("Schedule Type", event.getScheduleType());

        // The empty initial name is replaced on every path through the switch below.
        String eventName = "";
        // Java matches case labels, not positions, so the default placed second catches only types
        // without their own case. EventScheduleSetTime, and anything else routed here, becomes
        // "Schedule Set Time" with Days and Successful.
        switch (event.getType()) {
            case EventScheduleCalendarOpened:
                eventName = "Calendar Opened";
                break;
            default:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                eventName = "Schedule Set Time";
                break;
            case EventScheduleAgain:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                builder.setProperty("Edit Difference", event.getEditDifference());
                builder.setProperty("From Notification", event.isFromNotification());
                builder.setProperty("Notification Type", event.getNotificationType());
                eventName = "Reschedule";
                break;
            case EventScheduleEditTime:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                builder.setProperty("Edit Difference", event.getEditDifference());
                builder.setProperty("From Notification", event.isFromNotification());
                builder.setProperty("Notification Type", event.getNotificationType());
                eventName = "Schedule Edit Time";
                break;
            case EventScheduleActionFailed:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Error", event.getError());
                builder.setProperty("Action", event.getAction());
                builder.setProperty("schedule_set_type", event.getScheduleSetType());
                eventName = "Schedule Action Failed";
                break;
            case EventScheduleDeleted:
                builder.setProperty("Days", event.getDays());
                builder.setProperty("Successful", event.getSuccessful());
                eventName = "Event Deleted";
                break;
        }
        mixpanelAPI.track(eventName, builder.buildJsonObject());
    }

    /**
     * Device permission result, with prompt type and permission state.
     */
    private void trackDevicePermissionSetEvent(DevicePermissionSetEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Prompt Type", event.getPromptType());
        builder.setProperty("Permission Set", event.getPermissionSet());
        mixpanelAPI.track("Device Permission Set", builder.buildJsonObject());
    }

    /**
     * Schedule picker open or close. Only close adds Action; the notification type is added only
     * for notification-driven opens.
     */
    private void trackSchedulePickerEvent(SchedulePickerEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Content ID", event.getContentId());
        builder.setProperty("Author", event.getAuthor());
        builder.setProperty("Schedule State", event.getScheduleState());
        builder.setProperty("Calendar Permission Granted", event.getCalendarPermissionGranted());

        String eventName;
        if (event.getType() == AnalyticsConstants.EventType.EventSchedulePickerOpen) {
            eventName = "Schedule Picker Open";
        } else {
            builder.setProperty("Action", event.getAction());
            eventName = "Schedule Picker Closed";
        }

        builder.setProperty("From Notification", event.isFromNotification());

        if (event.isFromNotification()) {
            builder.setProperty("Notification Type", event.getNotificationType());
        }

        mixpanelAPI.track(eventName, builder.buildJsonObject());
    }

    private void trackRichNotification(RichNotificationEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Android View Type", event.getSourceView());
        builder.setProperty("Screen Type", event.getSourceView());
        builder.setProperty("Content ID", event.getContentId());
        builder.setProperty("Author", event.getAuthor());
        builder.setProperty("Notification Type", event.getNotificationType());

        if (AnalyticsEvent.isPropertySet(event.getNotificationAction())) {
            builder.setProperty("Notification Action", event.getNotificationAction());
        }

        String eventName = "";

        // The default branch covers the scheduled case and any other type routed here; viewed and
        // action get their own names.
        switch(event.getType()) {
            default:
                eventName = "Rich Notification Scheduled";
                break;
            case EventRichNotificationViewed:
                eventName = "Rich Notification Viewed";
                break;
            case EventRichNotificationAction:
                eventName = "Rich Notification Action";
                break;
        }

        mixpanelAPI.track(eventName, builder.buildJsonObject());
    }

    /**
     * Make mode open or exit. Other types leave eventName null and send nothing.
     */
    private void trackMakeModeRecipeDetailsEvent(MakeModeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        String eventName = null;

        switch (event.getType()) {
            case EventMakeModeOpen:
                builder.setProperty("Make Mode Open Success", event.isMakeModeOpenSuccess());
                eventName = "Make Mode Open";
                break;
            case EventMakeModeExit:
                builder.setProperty("Step Number", event.getStepNumber());
                eventName = "Make Mode Exit";
                break;
            default:
                break;
        }

        if (eventName != null) {
            addMakeModeEventProperties(event, builder);
            mixpanelAPI.track(eventName, builder.buildJsonObject());
        }
    }

    /**
     * Prep-phase events. Check events are cast to MakeModeCheckableEvent, so those types must
     * carry that class.
     */
    private void trackMakeModeGetReadyToPrepEvent(MakeModeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        String eventName = null;

        switch(event.getType()) {
            case EventMakeModePrepScroll:
                eventName = "Prep Scroll";
                break;
            case EventMakeModePrepIngredientCheck:
                MakeModeCheckableEvent ingCheckEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(ingCheckEvent.getName())) {
                    builder.setProperty("Ingredient", ingCheckEvent.getName());
                }
                builder.setProperty("Check status", ingCheckEvent.getChecked());
                eventName = "Prep Ingredient Check";
                break;
            case EventMakeModePrepToolCheck:
                MakeModeCheckableEvent toolCheckEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(toolCheckEvent.getName())) {
                    builder.setProperty("Tool Name", toolCheckEvent.getName());
                }
                builder.setProperty("Check status", toolCheckEvent.getChecked());
                eventName = "Prep Tools Check";
                break;
            case EventMakeModeStartCooking:
                eventName = "Make Mode Start Cooking";
                break;
            case EventMakeModelExitGetReadyToPrep:
                eventName = "Exit Get Ready to Prep";
                break;
            default:
                break;
        }

        if (eventName != null) {
            addMakeModeEventProperties(event, builder);
            mixpanelAPI.track(eventName, builder.buildJsonObject());
        }
    }

    private void trackMakeModeTrayEvent(MakeModeEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance();
        String eventName = null;

        switch(event.getType()) {
            case EventMakeModeTrayView:
                // Tray tab and view duration are sent only together, when both are non-empty.
                if (!TextUtils.isEmpty(event.getTrayTabView()) && !TextUtils.isEmpty(event.getViewDuration())) {
                    builder.setProperty("Tray Tab View", event.getTrayTabView());
                    builder.setProperty("View Duration", event.getViewDuration());
                }
                eventName = "Tray View";
                break;
            case EventMakeModeTrayToolCheck:
                MakeModeCheckableEvent toolEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(toolEvent.getName())) {
                    builder.setProperty("Tool Name", toolEvent.getName());
                }
                builder.setProperty("Check status", toolEvent.getChecked());
                eventName = "Tray Tool Check";
                break;
            case EventMakeModeTrayIngredientCheck:
                MakeModeCheckableEvent ingredientEvent = (MakeModeCheckableEvent) event;
                if (!TextUtils.isEmpty(ingredientEvent.getName())) {
                    builder.setProperty("Ingredient", ingredientEvent.getName());
                }
                builder.setProperty("Check status", ingredientEvent.getChecked());
                eventName = "Tray Ingredient Check";
                break;
            default:
                break;
        }

        if (eventName != null) {
            addMakeModeEventProperties(event, builder);
            mixpanelAPI.track(eventName, builder.buildJsonObject());
        }
    }

    /**
     * Step and timer events. Each case adds its own keys, and unlisted types send nothing.
     */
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
                final MakeModeCheckableEvent checkableEvent = (MakeModeCheckableEvent) makeModeEvent;
                if (!TextUtils.isEmpty(checkableEvent.getName()))
                    propertiesBuilder.setProperty("Ingredient", checkableEvent.getName());
                propertiesBuilder.setProperty("Check status", checkableEvent.getChecked());
                eventName = "Step Ingredient Check";
                break;
            }
            case EventMakeModeStepToolCheck: {
                final MakeModeCheckableEvent checkableEvent = (MakeModeCheckableEvent) makeModeEvent;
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

        if (null != eventName) {
            addMakeModeEventProperties(makeModeEvent, propertiesBuilder);
            mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
        }
    }

    /**
     * Only EventMakeModeCompleted produces a name; other types passed here are ignored.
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
     * Only a review rating produces a name; the screen type comes from the review's own screen
     * type.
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
     * Public voice tracker. Each type adds its own key, then the event's make-mode properties are
     * merged in through conCat before sending.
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

    /**
     * Made-it click. The recipe id and source are added only when non-null, with the source sent
     * as Screen Type.
     */
    private void trackMadeItClickEvent(MadeItEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

        if (event.getRecipeId() != null)
            propertiesBuilder.setProperty("Content ID", event.getRecipeId());

        if (event.getRecipeSource() != null) {
            propertiesBuilder.setProperty("Screen Type", event.getRecipeSource());
        }

        mixpanelAPI.track("Made It", propertiesBuilder.buildJsonObject());
    }
    /**
     * Pro signup view, with the base pro properties only.
     */
    private void trackViewSignupPro(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Subscription Signup View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Upsell view, sent as a generic "Prompt View".
     */
    private void trackViewUpsellPro(UpsellEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Upsell click, sent as a generic "Prompt Click".
     */
    private void trackClickUpsellPro(UpsellEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Pro signup click, with the base pro properties only.
     */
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

    /**
     * Pro prompt clicks of all three routed types.
     */
    private void trackProPromptClickEvent(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Pro prompt view.
     */
    private void trackProPromptViewEvent(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Pro page view, with the base pro properties.
     */
    private void trackProPageViewEvent(ProAnalyticsEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Pro collection page view, adding author and collection name.
     */
    private void trackProCollectionPageViewEvent(ProCollectionPageViewEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Collection Name by Owner", event.getCollectionNameByOwner());
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Card impression, sent through trackCardEvent with the impression name.
     */
    private void trackCardImpressionEvent(CardEvent cardEvent) {
        trackCardEvent(cardEvent, "Card Impression");
    }

    /**
     * The content type comes from YAnalyticsMapperUtil for the card's recipe type.
     */
    private void trackCardEvent(CardEvent cardEvent, String dimName) {

        final TrackingRecipeType recipeType = cardEvent.getTrackingRecipeType();
        final String contentTypeProp = YAnalyticsMapperUtil.getInstance().getMappedContentType(recipeType);
        String contentType;
        // A mapped "cta" type is reported as "promo card"; any other mapping is sent unchanged.
        if ("cta".equals(contentTypeProp)) {
            contentType = "promo card";
        } else {
            contentType = contentTypeProp;
        }

        // Pro recipe cards are checked first and promo cards second; a card that is neither sends
        // nothing.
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
            if (AnalyticsEvent.isPropertySet(cardEvent.getClickType()))
                propertiesBuilder.setProperty("Click Type", cardEvent.getClickType());
            mixpanelAPI.track(dimName, propertiesBuilder.buildJsonObject());
        }
    }

    /**
     * Card click, sent through the same path as impressions.
     */
    private void trackCardClickEvent(CardEvent cardEvent) {
        trackCardEvent(cardEvent, "Card Click");
    }


    /**
     * Purchase confirm. It adds price, duration, provider and trial flag, and pins the LP version
     * to "general" on top of the base pro keys.
     */
    private void trackProSubscriptionPurchaseClick(ProCheckoutClickEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("subscription_price", event.getSubscriptionPrice());
        propertiesBuilder.setProperty("subscription_duration", event.getSubscriptionDuration());
        propertiesBuilder.setProperty("subscription_provider", event.getSubscriptionProvider());
        propertiesBuilder.setProperty("trial_included", event.isTrialIncluded());
        propertiesBuilder.setProperty("Lead Generating Type", event.getLeadLandingType());
        propertiesBuilder.setProperty("Subscription LP Version", "general");
        mixpanelAPI.track("Subscription Purchase Confirm", propertiesBuilder.buildJsonObject());
    }

    /**
     * Purchase view, with the lead type and LP version pinned after the base keys.
     */
    private void trackProSubscriptionPurchaseView(ProCheckoutViewButtonEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("Lead Generating Type", event.getLeadLandingType());
        propertiesBuilder.setProperty("Subscription LP Version", "general");
        mixpanelAPI.track("Subscription Purchase View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Subscription success, with duration and price.
     */
    private void trackProSubscriptionSuccess(ProSubscriptionSuccessEvent event) {
        final PropertiesBuilder propertiesBuilder = createProPropertiesBuilder(event);
        propertiesBuilder.setProperty("subscription_duration", event.getSubscriptionDuration());
        propertiesBuilder.setProperty("subscription_price", event.getSubscriptionPrice());
        mixpanelAPI.track("Subscription Success", propertiesBuilder.buildJsonObject());
    }

    /**
     * The upsell page adds "Upsell Type" = "Default" and the onboarding lead type.
     */
    private void trackWizardView(WizardViewEvent event) {

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        setCommonWizardProperties(propertiesBuilder, event);
        if(OnBoardingPages.UPSELL == event.getPage()){
            propertiesBuilder.setProperty("Upsell Type", "Default");
            propertiesBuilder.setProperty("Lead Generating Type", TrackingSubscriptionSource.ONBOARDING.getType());
        }
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Preference selection in the wizard. The author and collection name are added only when
     * non-null.
     */
    private void trackPreferenceClickEvent(PreferenceClickEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        setCommonWizardProperties(propertiesBuilder, event);
        if (event.author != null)
            propertiesBuilder.setProperty("Author", event.author);
        if (event.collectionName != null)
            propertiesBuilder.setProperty("Pro Collection Name", event.collectionName);
        mixpanelAPI.track("Pro Chef Onboarding Selection", propertiesBuilder.buildJsonObject());
    }


    /**
     * Wizard click. The action name, prompt text and preference count are optional, and upsell
     * pages add subscription terms when present.
     */
    private void trackWizardClick(WizardClickEvent event) {

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        setCommonWizardProperties(propertiesBuilder, event);

        if (event.getPromptAction() != null)
            propertiesBuilder.setProperty("Prompt Action", event.getPromptAction().getName());

         if (AnalyticsEvent.isPropertySet(event.getPromptText()))
             propertiesBuilder.setProperty("Prompt Text", event.getPromptText());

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

        if (event.getNbPrefsSet() != null)
            propertiesBuilder.setProperty("Onboarding Preferences Set", event.getNbPrefsSet());

        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Common wizard keys. getContextualScreenType must be non-null for toString. The screen order
     * is the page ordinal, plus one for every page except PRO; for example, a non-PRO page with
     * ordinal 2 reports 3.
     */
    private void setCommonWizardProperties(PropertiesBuilder propertiesBuilder, WizardViewEvent event) {
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
        propertiesBuilder.setProperty("Contextual Screen Type", event.getContextualScreenType().toString());

        final OnBoardingPages onBoardingPage = event.getPage();

        if (onBoardingPage != null) {
            propertiesBuilder.setProperty("Onboarding Screen Type",
                    MixpanelMapper.getOnBoardingScreenType(event.getPage()));
            final OnBoardingPages pageNumberReferencePage = OnBoardingPages.PRO;
            int orderOffSet = 0;
            if(onBoardingPage != pageNumberReferencePage){
               orderOffSet = 1;
            }
            orderOffSet += event.getPage().ordinal();
            propertiesBuilder.setProperty("Onboarding Screen Order", orderOffSet);
        }
    }

    /**
     * Cooking skill change in onboarding, with the screen type and one-based order.
     */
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

    /**
     * Onboarding yum. Yum is always true, and the UI type is the Onboarding constant's string.
     */
    private void trackOnBoardingYum(OnBoardingYumEvent event) {
        final PropertiesBuilder pBuilder = PropertiesBuilder.createInstance()
                .setProperty("Yum", true).setProperty("Recipe ID", event.getRecipeId())
                .setProperty("Recipe Source", event.getRecipeSource())
                .setProperty("Yum UI Type", YumUnYumBaseEvent.YumUiType.Onboarding.toString()).setProperty("Screen Type", event.getSourceView());

        pBuilder.setProperty("Onboarding Screen Type",
                MixpanelMapper.getOnBoardingScreenType(event.getOnBoardingScreen()));

        pBuilder.setProperty("Onboarding Screen Order",
                (1 + event.getOnBoardingScreen().ordinal()));

        mixpanelAPI.track("Yum Button", pBuilder.buildJsonObject());
    }

    /**
     * Module view or click, chosen by isClickEvent.
     */
    private void trackModule(ModuleEvent moduleEvent) {

        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

        propertiesBuilder.setProperty("Android View Type", moduleEvent.getSourceView());
        propertiesBuilder.setProperty("Screen Type", moduleEvent.getSourceView());

        propertiesBuilder.setProperty("Module Type", moduleEvent.getModuleType());

        if(moduleEvent.getModuleName() != null)
            propertiesBuilder.setProperty("Module Name", moduleEvent.getModuleName());

        // An order of 0 leaves the Module Order key out.
        if(moduleEvent.getModuleOrder() != 0){
            propertiesBuilder.setProperty("Module Order", moduleEvent.getModuleOrder());
        }

        if(moduleEvent.getContentId() != null)
            propertiesBuilder.setProperty("Content ID", moduleEvent.getContentId());

        if(AnalyticsEvent.isPropertySet(moduleEvent.getModuleText()))
            propertiesBuilder.setProperty("Module Text", moduleEvent.getModuleText());

        final String eventName;
        if(moduleEvent.isClickEvent()){
            eventName = "Module Click";
        }else {
            eventName = "Module View";
        }

        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
    }

    /**
     * Error events go out under the name "Subscription Failure" with the error code and type from
     * errorEventData.
     */
    private void trackError(ErrorEvent event) {
        final String sourceView = event.getSourceView();
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", sourceView)
                .setProperty("Screen Type", sourceView).
                        setProperty("Error Code", event.errorEventData.errorCode).
                        setProperty("Error Type", event.errorEventData.errorType);

        mixpanelAPI.track("Subscription Failure", propertiesBuilder.buildJsonObject());
    }


    /**
     * Profile edit, with the profile id and ownership flag.
     */
    private void trackProfileEditEvent(final ProfileEditEvent profileEditEvent) {

        final PropertiesBuilder pBuilder = PropertiesBuilder.createInstance();
        pBuilder.setProperty("Android View Type", profileEditEvent.getSourceView()).
                setProperty("Screen Type", profileEditEvent.getSourceView()).
                setProperty("Profile Id", profileEditEvent.getProfileId()).
                setProperty("Profile Owner", profileEditEvent.isProfileOwner());

        mixpanelAPI.track("Profile Edit", pBuilder.buildJsonObject());
    }


    /**
     * Sort change, with the sort type and value.
     */
    private void trackCollectionSortUI(CollectionsSortEvent event) {
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("sort_type", event.getSortType()).setProperty("sort_value",
                event.getSortValue()).setProperty("Screen Type", event.getSourceView());

        mixpanelAPI.track("sort_ui", propertiesBuilder.buildJsonObject());
    }

    /**
     * Appliance connection events. Login, failure and disconnect read enums through toString, so
     * those must be non-null; other types send nothing. The make-mode common properties are
     * appended as for the make-mode trackers.
     */
    private void trackConnectedAppliancesEvent(MakeModeEvent whrConnectAppliancesEvent) {
        String eventName = null;
        final PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        switch (whrConnectAppliancesEvent.getType()) {
            case EventWHRUserLogin:
                eventName = "WHR User Login";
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
