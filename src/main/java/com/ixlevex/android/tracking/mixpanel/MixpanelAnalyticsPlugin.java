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

/**
 * Sends analytics events and user super properties to Mixpanel.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {
    private static final String TAG = "MixpanelAnalyticsPlugin";

    /**
     * Store values passed to setAppStoreProperty.
     */
    private enum AppStoreType {
        GooglePlay,
        SamsungGalaxyApps,
        AmazonAndroidApps,
        AmazonFireApps,
    }

    /**
     * Reason for a super property refresh. Only SIGNUP changes behaviour, by triggering the alias.
     */
    private enum RefreshSuperPropsTrigger {
        UNKNOWN,
        LOGIN,
        SIGNUP
    }

    private final Context context;
    private final MixpanelLocalStore mixpanelLocalStore;
    private final AppSettings appSettings;
    private MixpanelAPI mixpanelAPI;
    private UserUpdatedEventData userData;

    public MixpanelAnalyticsPlugin(Context context) {
        this.context = context;
        mixpanelLocalStore = new MixpanelLocalStore();
        appSettings = TrackingDIHolder.getSettingsModule().provideAppSettings();
    }

    /**
     * This maps the pro state to the tracked status string, and any other state becomes "unknown".
     * A null state throws NullPointerException in the switch. The only call here is for connected
     * users.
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
        final PropertiesBuilder builder = PropertiesBuilder
                .createInstance()
                .setProperty("Android View Type", eventData.getSourceView());
        // Screen Type carries the same value as Android View Type
        builder.setProperty("Screen Type", eventData.getSourceView());

        // -1 means no pagination. Index 0 is still sent, as "0", and index 2 is sent as "2".
        if (eventData.getViewPageIndex() > -1) {
            builder.setProperty("View Paginated", String.valueOf(eventData.getViewPageIndex()));
        }

        // This is only sent when true, as the string "true". False is omitted rather than sent.
        if (eventData.isViewRefreshed()) {
            builder.setProperty("View Refreshed", String.valueOf(eventData.isViewRefreshed()));
        }

        // Whitespace-only values count as absent, so "  " adds no Content ID. The same rule
        // applies to the text fields below.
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
            builder.setProperty("Collection Name Unique", eventData.getCollectionName());
        }
        if (eventData.getShoppingListScreenType() != null && TextUtils
                .getTrimmedLength(eventData.getShoppingListScreenType()) > 0) {
            builder.setProperty("Shopping List Screen Type", eventData.getShoppingListScreenType());
        }
        // Promoted is always sent, including false. Profile Owner below works the same way.
        builder.setProperty("Promoted", eventData.isPromoted());
        if (eventData.getPromotedBy() != null && TextUtils.getTrimmedLength(eventData.getPromotedBy()) > 0) {
            builder.setProperty("Promoted by", eventData.getPromotedBy());
        }
        if (eventData.getArticleTitle() != null && TextUtils.getTrimmedLength(eventData.getArticleTitle()) > 0) {
            builder.setProperty("Article Title", eventData.getArticleTitle());
        }

        // -1 marks an unset duration, while 0 is still sent. Video Duration follows the same rule.
        if (eventData.getScreenDuration() > -1) {
            builder.setProperty("Screen Duration", eventData.getScreenDuration());
        }
        if (eventData.getVideoDuration() > -1) {
            builder.setProperty("Video Duration", eventData.getVideoDuration());
        }
        if (eventData.getVideoType() != null) {
            // The enum constant name is sent, not a display label.
            builder.setProperty("Video Type", eventData.getVideoType().name());
        }

        if (eventData.getCollectionView() != null) {
            builder.setProperty("collection_view", eventData.getCollectionView());
        }

        if (eventData.getProfileId() != null) {
            builder.setProperty("Profile Id", eventData.getProfileId());
        }

        builder.setProperty("Profile Owner", eventData.isProfileOwner());

        if (eventData.getRecipeView() != null) {
            builder.setProperty("recipe_view", eventData.getRecipeView());
        }

        // These subtype checks are independent ifs, so an event adds the extras of every type it
        // is an instance of.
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
            builder.setProperty("Total Photos", slideShowD.getTotalPhotos());
            builder.setProperty("Photo Start Link", slideShowD.getUrlOfThePhotoOpenedFrom());
            builder.setProperty("Owned Photo", slideShowD.isOwnPhotos());
            builder.setProperty("Total Photos", slideShowD.getTotalPhotos());
        }

        // Pro events
        if (eventData instanceof ProPageViewEvent) {
            ProPageViewEvent pro = (ProPageViewEvent) eventData;
            // Pro page views always report the "general" landing page version.
            builder.setProperty("Subscription LP Version", "general");
            builder.setProperty("Lead Generating Type", pro.leadLandingType);
        }

        if (AnalyticsEvent.isPropertySet(eventData.getScheduleState())) {
            builder.setProperty("Schedule State", eventData.getScheduleState());
        }

        if (AnalyticsEvent.isPropertySet(eventData.getRecipeOpenedFrom())) {
            builder.setProperty("Recipe Opened From", eventData.getRecipeOpenedFrom());
        }

        return builder;
    }

    /**
     * Screen Type and Content ID are set unconditionally here, unlike the page view, which skips
     * blank content ids. The nine counters are always sent as well.
     */
    public static void addMakeModeEventProperties(MakeModeEvent makeModeEventData, PropertiesBuilder props) {
        props.setProperty("Screen Type", makeModeEventData.getSourceView());
        props.setProperty("Content ID", makeModeEventData.getContentId());

        addRecipeEventData(props, makeModeEventData.getRecipeEventData());

        if (!TextUtils.isEmpty(makeModeEventData.getApplianceInUseSaid())) {
            // The single SAID is sent as a one-element JSON array, so "abc" becomes ["abc"].
            final String said = new Gson().toJson(Arrays.asList(makeModeEventData.getApplianceInUseSaid()));
            props.setProperty("SAID", said);
        }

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
     * Content ID is only added when isPropertySet accepts it. Vendor is always set.
     */
    private static PropertiesBuilder createBasketfulProperties(final BasketfulAnalyticsEvent eventData) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();

        builder.setProperty("Android View Type", eventData.getSourceView());
        builder.setProperty("Screen Type", eventData.getSourceView());

        final String recipeId = eventData.getContentId();
        if (AnalyticsEvent.isPropertySet(recipeId)) {
            builder.setProperty("Content ID", recipeId);
        }

        builder.setProperty("Basketful Vendor", eventData.getVendor());

        return builder;
    }

    private static PropertiesBuilder createProPropertiesBuilder(final ProAnalyticsEvent eventData) {
        final String mScreenType = eventData.getSourceView();
        PropertiesBuilder builder = PropertiesBuilder
                .createInstance()
                .setProperty("Android View Type", mScreenType)
                .setProperty("Screen Type", mScreenType);
        builder = setupProPromptProperties(builder, eventData.getPromptEventData());
        builder = setupProModuleProperties(builder, eventData.getModuleEventData());
        if (eventData.leadLandingType != null) {
            builder = builder.setProperty("Lead Generating Type", eventData.leadLandingType);
        }

        // Both the screen params and their content id may be null. Either one missing leaves
        // Content ID out.
        if (eventData.getAnalyticsScreenParams() != null
                && eventData.getAnalyticsScreenParams().getScreenContentId() != null) {
            builder = builder.setProperty("Content ID", eventData.getAnalyticsScreenParams().getScreenContentId());
        }
        // An upsell version replaces the LP version. "Subscription LP Version" = "general" is only
        // sent when upsellVersion is null.
        if (eventData.upsellVersion != null) {
            builder = builder.setProperty("Subscription Upsell Version", eventData.upsellVersion);
        } else {
            builder.setProperty("Subscription LP Version", "general");
        }

        return builder;
    }

    /**
     * A null promptData returns the builder unchanged. Each field is only added when isPropertySet
     * accepts it.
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
     * A null moduleData returns the builder unchanged.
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

    @Override
    public void initialize(final UserUpdatedEventData userData) {
        // The application context is used so the shared Mixpanel instance does not hold on to the
        // caller's context. Every method that uses mixpanelAPI depends on this having run.
        mixpanelAPI = MixpanelAPI.getInstance(context.getApplicationContext(), "YOUR_MIXPANEL_TOKEN");
        // This runs before refreshIdentity, so a SIGNUP alias links the email to the distinct id
        // in place before identify changes it. userData must be non-null, since both calls read
        // its fields.
        refreshSuperProperties(userData, RefreshSuperPropsTrigger.UNKNOWN);
        refreshIdentity(userData.ixlevexId);
    }

    /**
     * Identifies the user in Mixpanel when the distinct id differs from the Ixlevex id.
     */
    private void refreshIdentity(String appUserId) {
        // A null or empty id keeps the current distinct id. An id equal to the distinct id is
        // skipped, so repeated calls do not re-identify.
        if (!TextUtils.isEmpty(appUserId)) {
            if (!appUserId.equals(mixpanelAPI.getDistinctId())) {
                mixpanelAPI.identify(appUserId);
            }
        }
    }

    private void refreshSuperProperties(final UserUpdatedEventData userDataEvent, final RefreshSuperPropsTrigger trigger) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        // The app store super property is always GooglePlay here.
        setAppStoreProperty(builder, AppStoreType.GooglePlay);
        // set anonymous
        builder
                .setProperty("Anonymous", !userDataEvent.isConnected)
                .setProperty("Device Type", userDataEvent.isTablet ? "Android Tablet" : "Android Phone");
        // The latest user data is kept even when registration below fails.
        userData = userDataEvent;
        // Pro User Status and Gender are only registered for connected users. Because of the clear
        // below, anonymous users carry neither.
        if (userDataEvent.isConnected) {
            builder.setProperty("Pro User Status", getProUserStatus(userDataEvent.proUserState));
            // alias the email
            if (trigger == RefreshSuperPropsTrigger.SIGNUP) {
                // This maps the email to the current distinct id. It only happens on the SIGNUP
                // trigger and only for connected users.
                mixpanelAPI.alias(userDataEvent.userEmail, mixpanelAPI.getDistinctId());
            }

            // A null or blank gender is sent as "unknown".
            if (userDataEvent.gender != null && TextUtils.getTrimmedLength(userDataEvent.gender) != 0) {
                builder.setProperty("Gender", userDataEvent.gender);
            } else {
                builder.setProperty("Gender", "unknown");
            }
        }

        // Authentication Method super property
        if (userDataEvent.loginVendor != null) {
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
                // Any other vendor leaves Authentication Method unset.
                default:
                    break;
            }
        } else if (userDataEvent.isConnected) {
            YLog.error(TAG, "User seems to be connected but cannot determine Authentication Method", null);
        }

        builder.setProperty("Platform", "Android App")
                .setProperty("Sdk Version", Build.VERSION.SDK_INT);

        addFiltersToBuilder(userDataEvent, builder);

        // Clearing first drops super properties left from an earlier user, such as Gender, Pro
        // User Status and the User Diets lists, which are only set for connected users. It also
        // drops the schedule counts until updateScheduleSuperProperties runs again.
        mixpanelAPI.clearSuperProperties();
        mixpanelAPI.registerSuperProperties(builder.buildJsonObject());
    }

    private void addFiltersToBuilder(UserUpdatedEventData userEventData, PropertiesBuilder builder) {
        final UserUpdatedEventData.FilterPreferences filterPrefs = userEventData.filterPreferences;
        // Filter lists are only added for connected users. A null list is skipped, while an empty
        // list is still sent.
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
     * This does nothing before initialize has created mixpanelAPI. It registers on top of the
     * existing super properties without clearing them, so the user properties stay.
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

}
