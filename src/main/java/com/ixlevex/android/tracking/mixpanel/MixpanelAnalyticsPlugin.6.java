package com.ixlevex.android.tracking.mixpanel;

import android.text.TextUtils;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.CategoriesCollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionEditedEvent;
import com.ixlevex.android.tracking.data.model.DeeplinkOpenEvent;
import com.ixlevex.android.tracking.data.model.DietaryPreferencesChangedEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionManualAddEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionOpenEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionScanEvent;
import com.ixlevex.android.tracking.data.model.IngredientRecognitionTagEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.LoginViewEvent;
import com.ixlevex.android.tracking.data.model.PhotoAssetDownSizeEvent;
import com.ixlevex.android.tracking.data.model.PhotoDeleteEvent;
import com.ixlevex.android.tracking.data.model.PhotoPickerExitEvent;
import com.ixlevex.android.tracking.data.model.PhotoReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.PhotoReviewGalleryActionEvent;
import com.ixlevex.android.tracking.data.model.PhotoSelectActionEvent;
import com.ixlevex.android.tracking.data.model.PhotoUploadDoneEvent;
import com.ixlevex.android.tracking.data.model.PhotoUploadFailedEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryUiEvent;
import com.ixlevex.android.tracking.data.model.ShareEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingDietaryPreferencesChangedEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps each analytics event model to a Mixpanel event name and a JSON property set. Most events
 * send the same source view under both "Android View Type" and "Screen Type", so reports keyed on
 * either name see the same value.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

    /**
     * Also returned as this plugin's type identifier by getAnalyticsPluginType.
     */
    private static final String TAG;

    private MixpanelAPI mixpanelAPI;

    @Override
    public String getAnalyticsPluginType() {
        return TAG;
    }

    private void trackLoginViewEvent(final LoginViewEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Source", event.getSource());

        // The view-type pair is optional here. Without the flag, Login View carries only "Source".
        if (event.shouldAttachAndroidViewType()) {
            props
                    .setProperty("Android View Type", event.getSourceView())
                    .setProperty("Screen Type", event.getSourceView());
        }

        mixpanelAPI.track("Login View", props.buildJsonObject());
    }

    /**
     * Skips tracking entirely when there is no source view. No App Open event is sent, even if
     * open method or deeplink data is present.
     */
    private void trackAppOpenEvent(final AppOpenEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        if (event.getSourceView() == null) {
            return;
        }

        props.setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        // getOpenMethod() must not be null, because switching on a null enum throws
        // NullPointerException. There is no default branch, so an open method not listed here
        // sends no "App Open Method" property.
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

            // App indexing is reported as a plain "Deeplink" open. The referrer is the only thing
            // that tells it apart.
            case AppIndexing:
                props.setProperty("App Open Method", "Deeplink");
                props.setProperty("Referrer to App Open", event.getReferrerToOpen().toString());
                break;

            // Combined sources send a list value, for example ["Deeplink", "Rich Push
            // Notification"], so the open counts under both labels.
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

        // Each optional field is added only when AnalyticsEvent.isPropertySet accepts it. Unset
        // fields are left out instead of sent as empty values.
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

    private void trackDeeplinkOpenEvent(final DeeplinkOpenEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Deeplink URL", event.getDeeplinkUrl());

        // Null, empty and whitespace-only settings types are all left out. For example, "  " has a
        // trimmed length of 0.
        if (event.getSettingsType() != null && TextUtils.getTrimmedLength(event.getSettingsType()) > 0) {
            props.setProperty("Settings Type", event.getSettingsType());
        }

        if (AnalyticsEvent.isPropertySet(event.getDeeplinkReferrer())) {
            props.setProperty("Deeplink Referrer", event.getDeeplinkReferrer());
        }

        mixpanelAPI.track("Deeplink Open", props.buildJsonObject());
    }

    public void trackLoginEvent(final LoginEvent event) {
        // Runs before identify and track, so any super properties it registers are attached to the
        // Login Success event below.
        refreshSuperProperties(event.userUpdatedEventData, RefreshSuperPropsTrigger.LOGIN);
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Smart Lock", event.smartLock);

        // With a null user id the event stays under the current distinct id.
        if (event.ixlevexUserId != null) {
            mixpanelAPI.identify(event.ixlevexUserId);
        }
        if (event.contextualScreenType != null) {
            props.setProperty("Contextual Screen Type", event.contextualScreenType.toString());
        }
        mixpanelAPI.track("Login Success", props.buildJsonObject());
    }


    /**
     * Only the Add change type is tracked. Any other change type builds the properties and then
     * drops them without sending.
     */
    private void trackDietaryPreferencesChangedEvent(final DietaryPreferencesChangedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Settings Screen Type", "Dietary Preferences");

        // For each category with a non-empty checked list, this sends the single changed value,
        // the full list and its size. Example: checked diets [Vegan, Paleo] with Paleo just added
        // gives Diet="Paleo", Total Diets Set=2, User Diets=[Vegan, Paleo]. Categories whose list
        // is null or empty add nothing.
        if (event.getChangeType() == DietaryPreferencesChangedEvent.ChangeType.Add) {
            List<String> pref;
            for (DietaryPreferencesChangedEvent.ChangedPreferenceCategory category : event.getCheckedPreferenceMap()
                    .keySet()) {
                if (category == DietaryPreferencesChangedEvent.ChangedPreferenceCategory.DislikedIngredient) {
                    // Raw cast: the map values are assumed to be lists of strings.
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
     * Sent under the same event name as the settings flow. "Onboarding Screen Type" tells the two
     * apart. Unlike the settings flow, this sends whatever the change type, and each preference
     * property holds the whole checked list instead of the one changed value.
     */
    private void trackOnBoardingDietaryPreferences(final OnBoardingDietaryPreferencesChangedEvent event) {
        // Screen order is 1-based from the enum ordinal, so the first constant reports 1.
        // Reordering the OnBoardingScreen constants changes the reported order.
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

    private void trackShareEvent(final ShareEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Share Type", event.getShareType());

        // Collection shares send profile and collection naming. Recipe shares send author and
        // content id. Any other data type sends only the base properties.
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

    private void trackCollectionCreatedEvent(final CollectionCreatedEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Collection Name by Owner", event.getCollectionNameByOwner())
                .setProperty("Collection Name Unique", event.getCollectionNameUnique())
                .setProperty("Profile Id", event.getProfileId())
                .setProperty("Profile Owner", event.isProfileOwner());

        // The category subclass adds its browse screen type. Plain collection creations omit it.
        if (event instanceof CategoriesCollectionCreatedEvent) {
            props.setProperty("Category Browse Screen Type",
                    ((CategoriesCollectionCreatedEvent) event).getCategoryBrowseScreenType());
        }

        mixpanelAPI.track("Collection Created", props.buildJsonObject());
    }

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

    private void trackSearchFilteredEvent(final SearchFilteredEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty(event.getFilterName(), event.getFilterValue())
                .setProperty("Search Success", event.getRequestSucceeded());

        mixpanelAPI.track("Search Filter UI", props.buildJsonObject());
    }

    private void trackIngredientRecognitionOpen(final IngredientRecognitionOpenEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        // getEntryPoint() must be non-null here, as must the scan type, ingredient type and tag
        // action in the methods below; each is converted with toString().
        props.setProperty("Entry Point", event.getEntryPoint().toString());

        mixpanelAPI.track("Ingredient Recognition Open", props.buildJsonObject());
    }

    private void trackIngredientRecognitionManualAdd(final IngredientRecognitionManualAddEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Scan Type", event.getScanType().toString());
        props.setProperty("Ingredient Type", event.getIngredientType().toString());
        props.setProperty("Ingredient", event.getIngredient());

        mixpanelAPI.track("Ingredient Recognition Manual Add", props.buildJsonObject());
    }

    private void trackIngredientRecognitionScan(final IngredientRecognitionScanEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Scan Type", event.getScanType().toString());
        props.setProperty("Ingredient Type", event.getIngredientType().toString());
        props.setProperty("Ingredient", event.getIngredient());

        mixpanelAPI.track("Ingredient Recognition Scan", props.buildJsonObject());
    }

    private void trackIngredientRecognitionTag(final IngredientRecognitionTagEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Tag Action", event.getTagAction().toString());
        props.setProperty("Ingredient Type", event.getIngredientType().toString());
        props.setProperty("Ingredient", event.getIngredient());

        mixpanelAPI.track("Ingredient Recognition Tag", props.buildJsonObject());
    }

    private void trackSearchQueryUi(final SearchQueryUiEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();

        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Search Query", event.getSearchQuery());

        mixpanelAPI.track("Search Query UI", props.buildJsonObject());
    }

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

    private void trackPhotoUploadDoneEvent(final PhotoUploadDoneEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Review Id", event.getReviewId());
        props.setProperty("Duration", event.getDuration());
        // Photo URL and size are optional and are omitted when null, not sent as null.
        if (event.getPhotoUrl() != null) {
            props.setProperty("Photo Url", event.getPhotoUrl());
        }
        if (event.getPhotoSize() != null) {
            props.setProperty("Photo Bytes Size", event.getPhotoSize());
        }
        mixpanelAPI.track("Photo Upload Done", props.buildJsonObject());
    }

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

    private void trackReviewPhotoResizeEvent(final PhotoAssetDownSizeEvent event) {
        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Asset Original Size", event.getAssetOriginalSize());
        props.setProperty("Asset Resize", event.getAssetResizedSize());
        mixpanelAPI.track("Photo Asset Downsize", props.buildJsonObject());
    }

    /**
     * Shared handler for the photo review events. The common properties are built first, then the
     * first matching branch below picks the event name. The type checks come before the subclass
     * checks, so an event whose type matches EventReviewPhotoNewAttached or
     * EventReviewPhotoAttached is sent under that name even if it is one of the subclasses. If
     * nothing matches, nothing is tracked.
     */
    private void trackReviewPhotoActionsEvent(final PhotoReviewBaseEvent event) {

        final PropertiesBuilder props = PropertiesBuilder.createInstance();
        props.setProperty("Android View Type", event.getSourceView());
        props.setProperty("Screen Type", event.getSourceView());
        props.setProperty("Author", event.getAuthor());
        props.setProperty("Content ID", event.getContentId());
        // "Promoted" is sent only together with "Promoted by". Without a promoter, neither
        // appears.
        if (event.getPromotedBy() != null) {
            props.setProperty("Promoted", event.isPromoted());
            props.setProperty("Promoted by", event.getPromotedBy());
        }
        if (event.getReviewId() != null) {
            props.setProperty("Review Id", event.getReviewId());
        }
        // Gallery actions report the count as "Total Photos" in their own branch instead of "Total
        // Selected Assets".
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
            PhotoDeleteEvent temp = (PhotoDeleteEvent) event;
            props.setProperty("Photo Url", temp.getPhotoUrl());
            props.setProperty("Success", temp.isSuccess());
            mixpanelAPI.track("Photo Deleted", props.buildJsonObject());
        } else if (event instanceof PhotoPickerExitEvent) {
            // Picker exits and asset selections set "Total Selected Assets" from
            // getTotalSelectedAssets(). This replaces any value set from getTotalPhotos() above,
            // if PropertiesBuilder keeps the last value for a key.
            props.setProperty("Exit Mode", ((PhotoPickerExitEvent) event).getExitMode());
            props.setProperty("Total Selected Assets", event.getTotalSelectedAssets());
            mixpanelAPI.track("Photo Picker Exit", props.buildJsonObject());
        } else if (event instanceof PhotoReviewGalleryActionEvent) {
            props.setProperty("Total Photos", event.getTotalPhotos());
            PhotoReviewGalleryActionEvent temp = (PhotoReviewGalleryActionEvent) event;
            props.setProperty("Photo Current Link", temp.getPhotoCurrLink());
            props.setProperty("Owned Photo", event.getOwnedPhoto());
            props.setProperty("Action", temp.getAction());
            mixpanelAPI.track("Review Photo Gallery Action", props.buildJsonObject());
        } else if (event instanceof PhotoSelectActionEvent) {
            props.setProperty("Asset Selected", ((PhotoSelectActionEvent) event).isAssetSelected());
            props.setProperty("Total Selected Assets", event.getTotalSelectedAssets());
            mixpanelAPI.track("Photo Asset Selected", props.buildJsonObject());
        }
    }

    /**
     * Returns null until the Mixpanel instance exists. When the "experiments" super property is
     * absent, JSONObject.optString returns an empty string, not null, so callers must handle both.
     */
    public String getExperiments() {
        return mixpanelAPI != null
                ? mixpanelAPI.getSuperProperties().optString("experiments")
                : null;
    }

    /**
     * Tells refreshSuperProperties what caused the refresh. trackLoginEvent passes LOGIN.
     */
    private enum RefreshSuperPropsTrigger { UNKNOWN, LOGIN, SIGNUP }
}
