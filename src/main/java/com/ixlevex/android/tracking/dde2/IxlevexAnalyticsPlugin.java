/*
 * Turns app analytics events into named tracking calls with JSON properties and sends them through
 * YAnalyticsApi, with screen-parameter rules taken from YAnalyticsRules. initialize must run
 * first: it fetches both singletons, stores the user data, and registers the device super
 * properties and then the user-level ones built from that user. trackEvent is the single entry
 * point. A user-updated event only replaces the stored user and re-registers the properties. Any
 * other event is dropped when it lacks the required screen parameters (time-in-content events
 * excepted); otherwise the user-level properties are re-registered and the event goes by type to a
 * builder method, which fills a PropertiesBuilder, appends screen parameters through
 * addYAnalyticsScreenParams, and calls track with an event name and sometimes an explicit version.
 */
package com.ixlevex.android.tracking.dde2;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore;
import com.ixlevex.android.tracking.data.model.AddRemoveCollectionEvent;
import com.ixlevex.android.tracking.data.model.AppOpenEvent;
import com.ixlevex.android.tracking.data.model.CardEvent;
import com.ixlevex.android.tracking.data.model.CollectionCreatedEvent;
import com.ixlevex.android.tracking.data.model.CollectionDeletedEvent;
import com.ixlevex.android.tracking.data.model.CollectionsSearchEvent;
import com.ixlevex.android.tracking.data.model.LoginEvent;
import com.ixlevex.android.tracking.data.model.LogoutEvent;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.ReviewBaseEvent;
import com.ixlevex.android.tracking.data.model.SearchFilteredEvent;
import com.ixlevex.android.tracking.data.model.SearchQueryEvent;
import com.ixlevex.android.tracking.data.model.SignupEvent;
import com.ixlevex.android.tracking.data.model.TimeInContentEvent;
import com.ixlevex.android.tracking.data.model.UnYumEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.data.model.YumEvent;
import com.ixlevex.android.tracking.data.model.pro.ProAnalyticsEvent;
import com.ixlevex.android.tracking.data.model.pro.ProDDE2EventData;
import com.ixlevex.android.tracking.data.model.recipe.RecipeEventData;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProSubscriptionPurchaseClickEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shared state is the two singletons and the last user data. Every builder method below reads
 * yAnalyticsRules through addYAnalyticsScreenParams, so none of them can work before initialize
 * has set it.
 */
public final class IxlevexAnalyticsPlugin implements AnalyticsPlugin {

  /**
   * Identifier returned by getAnalyticsPluginType.
   */
  public static final String PLUGIN_TYPE = "IxlevexAnalyticsPlugin";
  /**
   * Explicit version passed to track for app_open, signup and the plain page_view events.
   */
  private static final int DDE_2_EVENT_VERSION_2 = 2;
  private static final int DDE_2_EVENT_VERSION_3 = 3;
  private static final String TAG = IxlevexAnalyticsPlugin.class.getSimpleName();

  /**
   * Stays null until initialize runs, so trackEvent and refreshSuperProperties must not be called
   * before it.
   */
  private YAnalyticsApi yAnalyticsAPI;
  private YAnalyticsRules yAnalyticsRules;
  private final Context context;
  /**
   * The user last reported through initialize or a user-updated event; the user super properties
   * are built from it.
   */
  private UserUpdatedEventData userData;

  public IxlevexAnalyticsPlugin(Context context) {
    // Keeps the application context rather than the passed one, so an Activity is not held by the
    // plugin.
    this.context = context.getApplicationContext();
  }

  @Override
  public void initialize(UserUpdatedEventData userUpdatedEventData) {
    yAnalyticsAPI = YAnalyticsApi.getInstance();
    yAnalyticsRules = YAnalyticsRules.getInstance();
    // The user data is stored before the refresh because refreshSuperProperties and
    // addUserSuperProperties read it for the device class, registered and the user-level fields.
    userData = userUpdatedEventData;
    refreshSuperProperties();
  }

  /**
   * Rebuilds the super properties from scratch: it clears them, registers the device and app
   * fields plus registered, then registers the user-level set through addUserSuperProperties. It
   * requires userData to be set.
   */
  private void refreshSuperProperties() {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();

    // System display metrics supply the density and pixel sizes; a density of 2.0 is sent as the
    // string "2.0", while height and width stay integers.
    DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
    // The Mixpanel instance is used here only to read its distinct id, which is sent as
    // mixpanel_distinct_id next to the app UUID sent under distinct_id.
    MixpanelAPI mixpanel = MixpanelAPI.getInstance(context, "YOUR_MIXPANEL_TOKEN");
    // The device class comes from the stored user's isTablet flag, not from the display metrics;
    // gender is always "unknown" at this level.
    propertiesBuilder.setProperty("platform", "Android")
        .setProperty("os", "Android")
        .setProperty("os_version", Build.VERSION.RELEASE)
        .setProperty("app_version", "4.0")
        .setProperty("gender", "unknown")
        .setProperty("device", userData.isTablet ? "Android Tablet" : "Android Phone")
        .setProperty("model", Build.MODEL)
        .setProperty("screen_dpi", Float.toString(displayMetrics.density))
        .setProperty("screen_height", displayMetrics.heightPixels)
        .setProperty("screen_width", displayMetrics.widthPixels)
        .setProperty("distinct_id", IdsLocalDataStore.getApplicationUUID())
        .setProperty("mixpanel_distinct_id", mixpanel.getDistinctId());

    // registered mirrors isConnected, the same flag that decides in addUserSuperProperties whether
    // user attributes are sent.
    propertiesBuilder.setProperty("registered", userData.isConnected);

    // The clear comes before the register call, so what ends up registered is the set built in
    // this call.
    yAnalyticsAPI.clearSuperProperties();
    yAnalyticsAPI.registerSuperProperties(propertiesBuilder.buildJsonObject());

    // User-level properties are registered after the clear and the device set, so every refresh
    // ends with both levels registered.
    addUserSuperProperties();
  }

  /**
   * Re-registers the user-level set from userData; trackEvent also calls it before dispatching
   * each event that passes the screen-param check.
   */
  private void addUserSuperProperties() {
    // When not connected the builder starts empty, so only ixlevex_pro_status is registered at user
    // level.
    PropertiesBuilder propertiesBuilder = userData.isConnected
        ? getUserSuperProperties(userData)
        : PropertiesBuilder.createInstance();
    // The pro status is added in both branches. For example, a connected ProTrial user gets
    // user_id, any preferences that are present, and "trial"; a disconnected one gets only
    // "trial".
    propertiesBuilder.setProperty("ixlevex_pro_status", getProUserStatus(userData.proUserState));
    yAnalyticsAPI.registerUserSuperProperties(propertiesBuilder.buildJsonObject());
  }

  /**
   * Each optional attribute is added only when present.
   */
  private PropertiesBuilder getUserSuperProperties(UserUpdatedEventData user) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    // user_id is set unconditionally, unlike the checked attributes below.
    propertiesBuilder.setProperty("user_id", user.ixlevexId);

    UserUpdatedEventData.FilterPreferences filterPreferences = user.filterPreferences;
    if (filterPreferences != null) {
      if (filterPreferences.dietPreferences != null) {
        // Diet preferences pass through the mapper before sending. A null mapped list is skipped,
        // just as absent preferences are.
        List<String> dietList = YAnalyticsMapperUtil.getInstance()
            .getMappedDietList(filterPreferences.dietPreferences);
        if (dietList != null) {
          propertiesBuilder.setProperty("user_diets", dietList);
        }
      }

      List<String> allergies = filterPreferences.allergyPreferences;
      if (allergies != null) {
        propertiesBuilder.setProperty("user_allergies", allergies);
      }

      List<String> dislikes = filterPreferences.dislikedIngredients;
      if (dislikes != null) {
        propertiesBuilder.setProperty("user_disliked_ingredients", dislikes);
      }
    }

    String gender = user.gender;
    // Blank genders are skipped: "  " has a trimmed length of 0, so only a non-blank value reaches
    // the user-level gender, and the device-level value stays "unknown".
    if (gender != null && TextUtils.getTrimmedLength(gender) != 0) {
      propertiesBuilder.setProperty("gender", gender);
    }

    return propertiesBuilder;
  }

  /**
   * Maps the pro state to the reported status: a null state is "non-pro", any state not listed is
   * "unknown".
   */
  private static String getProUserStatus(UserUpdatedEventData.ProUserState proUserState) {
    if (proUserState == null) {
      return "non-pro";
    }

    String state;
    switch (proUserState) {
      case NotPro:
        state = "non-pro";
        break;
      case ProTrial:
        state = "trial";
        break;
      case ProActive:
        state = "subscribed";
        break;
      case ProCancelled:
        state = "cancelled";
        break;
      default:
        state = "unknown";
        break;
    }
    return state;
  }

  @Override
  public void trackEvent(AnalyticsEvent event) {
    YLog.debug(TAG, "Tracking event: " + event);
    // A user update only refreshes the super properties and tracks nothing.
    if (event.getType() == AnalyticsConstants.EventType.EventUserUpdated) {
      userData = ((UserUpdatedEvent) event).userUpdatedEventData;
      refreshSuperProperties();
      return;
    }
    // This check runs after the user-update branch, so user updates are never dropped for missing
    // screen parameters.
    if (eventDoesNotHaveRequiredScreenParams(event)) {
      YLog.debug(TAG, "Event does not have required params for DDE2.0 tracking.");
      return;
    }

    // Re-registration happens after the drop check, so dropped events do not trigger it, and each
    // dispatched event sees the current pro status.
    addUserSuperProperties();

    final AnalyticsConstants.EventType type = event.getType();

    // Types with no case here fall to default and send nothing, although the user-level properties
    // have already been re-registered above.
    switch (type) {
      case EventYum:
        trackYumEvent((YumEvent) event);
        break;
      case EventUnYum:
        trackUnYumEvent((UnYumEvent) event);
        break;
      case EventLogin:
        trackLoginEvent((LoginEvent) event);
        break;
      case EventLogout:
        trackLogoutEvent((LogoutEvent) event);
        break;
      case EventAppOpen:
        trackAppOpenEvent((AppOpenEvent) event);
        break;
      case EventSignup:
        trackSignupEvent((SignupEvent) event);
        break;
      case EventPageView:
      // Recipe page views take the same path as page views, including the recipe-directions check.
      case EventRecipePageView:
        trackPageViewEvent((PageViewEvent) event);
        break;
      case EventSearchQuery:
        SearchQueryEvent searchQueryEvent = (SearchQueryEvent) event;
        trackSearchQueryEvent(searchQueryEvent);
        break;
      case EventSearchFiltered:
        trackSearchFilteredEvent((SearchFilteredEvent) event);
        break;
      case EventCollectionCreated:
        trackCollectionCreatedEvent((CollectionCreatedEvent) event);
        break;
      case EventCollectionDeleted:
        trackCollectionDeletedEvent((CollectionDeletedEvent) event);
        break;
      case EventAddToCollection:
        // Adding and removing share one builder and differ only in the event name, which also
        // selects the screen-param rules.
        trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event, "collection_add_recipe");
        break;
      case EventRemoveFromCollection:
        trackAddRemoveCollectionEvent((AddRemoveCollectionEvent) event,
            "collection_remove_recipe");
        break;
      case EventMyYumsSearchEvent:
        trackCollectionsSearchEvents((CollectionsSearchEvent) event);
        break;
      case EventReviewAdd:
        trackReviewAdd((ReviewBaseEvent) event);
        break;
      case EventCardImpression:
        trackCardImpression((CardEvent) event);
        break;
      case EventCardClick:
        trackCardClick((CardEvent) event);
        break;
      case EventMakeModeStartCooking:
        trackGuidedRecipeStartEvent((MakeModeEvent) event);
        break;
      case EventMakeModeCompleted:
        trackGuidedRecipeCompleteEvent((MakeModeEvent) event);
        break;
      case EventTimeInContent:
        trackEventTimeInContent((TimeInContentEvent) event);
        break;
      case EventProSignupView:
      case EventProPromptView:
      case EventProAccountSubscribeView:
        // Three view types are sent as cta_impression and, below, three click types as cta_click,
        // all through the shared pro builder.
        trackProImpressionView((ProAnalyticsEvent) event);
        break;
      case EventProSignupClick:
      case EventProUpsellLearnMoreClick:
      case EventProPromptClick:
        trackProClick((ProAnalyticsEvent) event);
        break;
      case EventProSubscriptionSuccess:
        trackSubscriptionSuccess((ProAnalyticsEvent) event);
        break;
      case EventProSubscriptionPurchaseClick:
        // Purchase clicks take their own path because their DDE2 data is the recipe pro class, not
        // ProDDE2EventData.
        trackProPurchaseClick((ProSubscriptionPurchaseClickEvent) event);
        break;
      case EventProPageView:
      case EventProCollectionPageView:
        trackProPageView((ProAnalyticsEvent) event);
        break;
      default:
        break;
    }
  }

  /**
   * Copies each pro field only when AnalyticsEvent.isPropertySet accepts it; a null eventData adds
   * nothing. The event version in the same data is read separately by getEventVersion.
   */
  private static void addProDDE2Data(PropertiesBuilder propertiesBuilder,
      ProDDE2EventData eventData) {
    if (eventData == null) {
      return;
    }

    String contentId = eventData.getContentId();
    if (AnalyticsEvent.isPropertySet(contentId)) {
      propertiesBuilder.setProperty("content_id", contentId);
    }

    String actionType = eventData.getActionType();
    if (AnalyticsEvent.isPropertySet(actionType)) {
      propertiesBuilder.setProperty("action_type", actionType);
    }

    String moduleId = eventData.getModuleId();
    if (AnalyticsEvent.isPropertySet(moduleId)) {
      propertiesBuilder.setProperty("module_id", moduleId);
    }

    String buttonText = eventData.getButtonText();
    if (AnalyticsEvent.isPropertySet(buttonText)) {
      propertiesBuilder.setProperty("button_text", buttonText);
    }

    Boolean isFloating = eventData.isFloating();
    if (AnalyticsEvent.isPropertySet(isFloating)) {
      propertiesBuilder.setProperty("floating", isFloating);
    }

    Boolean isPopUp = eventData.isPopUp();
    if (AnalyticsEvent.isPropertySet(isPopUp)) {
      propertiesBuilder.setProperty("pop_up", isPopUp);
    }

    Integer numberScreenPositions = eventData.getNumScreenPositions();
    if (AnalyticsEvent.isPropertySet(numberScreenPositions)) {
      propertiesBuilder.setProperty("num_screen_positions", numberScreenPositions);
    }

    Integer activatedScreenPosition = eventData.getActivatedScreenPosition();
    if (AnalyticsEvent.isPropertySet(activatedScreenPosition)) {
      propertiesBuilder.setProperty("activated_screen_position", activatedScreenPosition);
    }
  }

  private void trackProClick(ProAnalyticsEvent proAnalyticsEvent) {
    trackProEvent(proAnalyticsEvent, "cta_click");
  }

  /**
   * Shared by the pro view, click, success and page-view types: pro fields first, then screen
   * params under the same event name, then track with the version taken from the event data.
   */
  private void trackProEvent(ProAnalyticsEvent proAnalyticsEvent, String eventName) {
    final PropertiesBuilder propertiesBuilder = createProEventPropertiesBuilder(proAnalyticsEvent, eventName);
    yAnalyticsAPI.track(eventName, propertiesBuilder.buildJsonObject(), getEventVersion(proAnalyticsEvent));
  }

  private PropertiesBuilder createProEventPropertiesBuilder(ProAnalyticsEvent proAnalyticsEvent, String eventName) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    addProDDE2Data(propertiesBuilder, proAnalyticsEvent.getDde2EventData());
    // Screen params are added after the pro fields and keyed by eventName, so the rules applied
    // depend on which pro name is being sent.
    addYAnalyticsScreenParams(proAnalyticsEvent, propertiesBuilder, eventName);
    return propertiesBuilder;
  }

  /**
   * Falls back to DEFAULT_EVENT_VERSION when there is no data or no version: null data gives the
   * default, and a stored version of 3 gives 3.
   */
  private int getEventVersion(ProAnalyticsEvent proAnalyticsEvent) {
    ProDDE2EventData eventData = proAnalyticsEvent.getDde2EventData();
    Integer eventVersion = eventData == null ? null : eventData.getEventVersion();
    return eventVersion == null ? YAnalyticsApi.DEFAULT_EVENT_VERSION : eventVersion;
  }

  private void trackProPurchaseClick(ProSubscriptionPurchaseClickEvent proSubscriptionPurchaseClickEvent) {
    // Reuses the "cta_click" name, so screen-param rules apply as for other pro clicks. The
    // subscription fields are added on top of the shared pro fields.
    // This event carries the recipe pro form of the DDE2 data, so its fields are copied here.
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    com.ixlevex.android.tracking.data.model.recipe.pro.ProDDE2EventData eventData =
        proSubscriptionPurchaseClickEvent.getDde2EventData();
    // The version is read before the null check, so a missing data object falls back to
    // DEFAULT_EVENT_VERSION at the track call.
    Integer eventVersion = eventData == null ? null : eventData.getEventVersion();
    if (eventData != null) {
      // Unlike addProDDE2Data, these fields are set without isPropertySet checks, and content_id
      // and the screen-position fields are not sent.
      propertiesBuilder.setProperty("action_type", eventData.getActionType())
          .setProperty("module_id", eventData.getModuleId())
          .setProperty("button_text", eventData.getButtonText())
          .setProperty("floating", eventData.isFloating())
          .setProperty("pop_up", eventData.isPopUp());
    }
    addYAnalyticsScreenParams(proSubscriptionPurchaseClickEvent, propertiesBuilder, "cta_click");
    // The subscription fields are set after the screen params, not before them as the event fields
    // are in the other builders.
    propertiesBuilder.setProperty("subscription_name", proSubscriptionPurchaseClickEvent.getSubscriptionName());
    propertiesBuilder.setProperty("subscription_price", proSubscriptionPurchaseClickEvent.getSubscriptionPrice());
    propertiesBuilder.setProperty("subscription_duration", proSubscriptionPurchaseClickEvent.getSubscriptionDuration());
    propertiesBuilder.setProperty("subscription_provider", proSubscriptionPurchaseClickEvent.getSubscriptionProvider());
    propertiesBuilder.setProperty("trial_included", proSubscriptionPurchaseClickEvent.isTrialIncluded());

    yAnalyticsAPI.track("cta_click", propertiesBuilder.buildJsonObject(), eventVersion == null ? YAnalyticsApi.DEFAULT_EVENT_VERSION : eventVersion);
  }

  private void trackSubscriptionSuccess(ProAnalyticsEvent proAnalyticsEvent) {
    trackProEvent(proAnalyticsEvent, "pro_subscription_success");
  }

  private void trackProImpressionView(ProAnalyticsEvent proAnalyticsEvent) {
    trackProEvent(proAnalyticsEvent, "cta_impression");
  }

  private void trackProPageView(ProAnalyticsEvent proAnalyticsEvent) {
    trackProEvent(proAnalyticsEvent, "page_view");
  }

  @Override
  public String getAnalyticsPluginType() {
    return PLUGIN_TYPE;
  }

  private void trackYumEvent(YumEvent yumEvent) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("content_id", yumEvent.getContentId())
        .setProperty("content_type", yumEvent.getContentType());

    addYAnalyticsScreenParams(yumEvent, propertiesBuilder, "yum");
    // Yum is sent with version 3 explicitly, while unyum below uses the two-argument track and
    // leaves the version to YAnalyticsApi.
    yAnalyticsAPI.track("yum", propertiesBuilder.buildJsonObject(), DDE_2_EVENT_VERSION_3);
  }

  private void trackUnYumEvent(UnYumEvent unYumEvent) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("content_id", unYumEvent.getContentId())
        .setProperty("content_type", unYumEvent.getContentType());

    addYAnalyticsScreenParams(unYumEvent, propertiesBuilder, "unyum");
    yAnalyticsAPI.track("unyum", propertiesBuilder.buildJsonObject());
  }

  private void trackLoginEvent(LoginEvent loginEvent) {
    // Refresh super properties so the registered field is up to date
    refreshSuperProperties();
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    addYAnalyticsScreenParams(loginEvent, propertiesBuilder, "login");
    yAnalyticsAPI.track("login", propertiesBuilder.buildJsonObject());
  }

  private void trackLogoutEvent(LogoutEvent logoutEvent) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    addYAnalyticsScreenParams(logoutEvent, propertiesBuilder, "logout");
    yAnalyticsAPI.track("logout", propertiesBuilder.buildJsonObject());
    // Logout is tracked before the refresh, the reverse of login and signup, which refresh first
    // and then track.
    refreshSuperProperties();
  }

  private void trackAppOpenEvent(AppOpenEvent appOpenEvent) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    // Each open method maps to a display string. AppIndexing reports the same "Deeplink" as
    // Deeplink, PushNotificationDeeplink sends a two-item list, and a value with no case leaves
    // app_open_method unset.
    switch (appOpenEvent.getOpenMethod()) {
      case Direct:
        propertiesBuilder.setProperty("app_open_method", "Direct");
        break;
      case PushNotification:
        propertiesBuilder.setProperty("app_open_method", "Push Notification");
        break;
      case Deeplink:
        propertiesBuilder.setProperty("app_open_method", "Deeplink");
        break;
      case OkGoogleVoiceSearch:
        propertiesBuilder.setProperty("app_open_method", "Ok Google Voice Search");
        break;
      case PushNotificationDeeplink:
        propertiesBuilder.setProperty("app_open_method", new ArrayList<>(Arrays.asList("Deeplink",
            "Push Notification")));
        break;
      case AppIndexing:
        propertiesBuilder.setProperty("app_open_method", "Deeplink");
        break;
      case RichPushNotification:
        propertiesBuilder.setProperty("app_open_method", "Rich Push Notification");
        break;
    }
    // app_open_type is sent exactly as the event gives it, with no mapping.
    propertiesBuilder.setProperty("app_open_type", appOpenEvent.getOpenType());
    addYAnalyticsScreenParams(appOpenEvent, propertiesBuilder, "app_open");
    yAnalyticsAPI.track("app_open", propertiesBuilder.buildJsonObject(), DDE_2_EVENT_VERSION_2);
  }

  /**
   * Public, unlike the other builders, but it still needs initialize to have run because it
   * refreshes super properties and reads the rules.
   */
  public void trackSignupEvent(SignupEvent event) {
    // Refresh super properties so the registered field is up to date
    refreshSuperProperties();
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    addYAnalyticsScreenParams(event, propertiesBuilder, "signup");
    yAnalyticsAPI.track("signup", propertiesBuilder.buildJsonObject(), DDE_2_EVENT_VERSION_2);
  }

  private void trackPageViewEvent(PageViewEvent event) {
    AnalyticsConstants.ViewType viewType = AnalyticsConstants.ViewType.RECIPE_DIRECTIONS;
    // Only a source view equal to the RECIPE_DIRECTIONS string form is sent as
    // recipe_directions_view; every other page view, recipe page views included, becomes page_view
    // version 2.
    if (event.getSourceView().equals(viewType.toString())) {
      trackRecipeDirectionsView(event);
    } else {
      PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
      addYAnalyticsScreenParams(event, propertiesBuilder, "page_view");
      yAnalyticsAPI.track("page_view", propertiesBuilder.buildJsonObject(), DDE_2_EVENT_VERSION_2);
    }
  }

  private void trackSearchFilteredEvent(SearchFilteredEvent event) {
    // Refreshes the super properties before tracking, as login and signup do.
    refreshSuperProperties();
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("filter_param", event.getFilterName());
    propertiesBuilder.setProperty("filter_param_value", event.getFilterValue());
    propertiesBuilder.setProperty("search_query", event.getQuery());
    // search_query and search_filters from the event are set before the screen params. If the
    // screen type requires them, addYAnalyticsScreenParams sets the same keys again from the
    // screen params.
    propertiesBuilder.setProperty("search_filters", event.getSearchFilters());
    addYAnalyticsScreenParams(event, propertiesBuilder, "search_filter_ui");
    yAnalyticsAPI.track("search_filter_ui", propertiesBuilder.buildJsonObject());
  }

  private void trackSearchQueryEvent(SearchQueryEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("search_query", event.getQuery());
    propertiesBuilder.setProperty("search_filters", event.getSearchFilters());
    addYAnalyticsScreenParams(event, propertiesBuilder, "search");
    yAnalyticsAPI.track("search", propertiesBuilder.buildJsonObject());
  }

  private void trackRecipeDirectionsView(PageViewEvent event) {
    // Directions views always report content_type recipe and directions_view_type external;
    // publisher_id comes from the event author and may be set again from the screen params.
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("content_type", "recipe");
    propertiesBuilder.setProperty("content_id", event.getContentId());
    propertiesBuilder.setProperty("directions_view_type", "external");
    propertiesBuilder.setProperty("publisher_id", event.getAuthor());

    addYAnalyticsScreenParams(event, propertiesBuilder, "recipe_directions_view");
    yAnalyticsAPI.track("recipe_directions_view", propertiesBuilder.buildJsonObject());
  }

  /**
   * Track when user adds or removes a recipe from a collection
   */
  private void trackAddRemoveCollectionEvent(AddRemoveCollectionEvent event, String eventName) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    // collection_id is filled from getCollectionNameByOwner here and in the created and deleted
    // events.
    propertiesBuilder.setProperty("content_id", event.getContentId())
        .setProperty("content_type", "recipe")
        .setProperty("collection_id", event.getCollectionNameByOwner());

    addYAnalyticsScreenParams(event, propertiesBuilder, eventName);
    yAnalyticsAPI.track(eventName, propertiesBuilder.buildJsonObject());
  }

  private void trackCollectionCreatedEvent(CollectionCreatedEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("collection_id", event.getCollectionNameByOwner());
    addYAnalyticsScreenParams(event, propertiesBuilder, "collection_add");
    yAnalyticsAPI.track("collection_add", propertiesBuilder.buildJsonObject());
  }

  private void trackCollectionDeletedEvent(CollectionDeletedEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("collection_id", event.getCollectionNameByOwner());
    addYAnalyticsScreenParams(event, propertiesBuilder, "collection_remove");
    yAnalyticsAPI.track("collection_remove", propertiesBuilder.buildJsonObject());
  }

  private void trackCollectionsSearchEvents(CollectionsSearchEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    // The suggestion string is sent under search_query, a key the screen params may also set for
    // some screen types.
    propertiesBuilder.setProperty("search_query", event.getSearchSuggestionString());
    addYAnalyticsScreenParams(event, propertiesBuilder, "yums_search");
    yAnalyticsAPI.track("yums_search", propertiesBuilder.buildJsonObject());
  }

  private void trackReviewAdd(ReviewBaseEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("content_id", event.getContentId());
    // The pro flag uses the key pro_recipe here, while card events send theirs as pro_content.
    propertiesBuilder.setProperty("pro_recipe", event.isRecipePro());
    propertiesBuilder.setProperty("content_type", "recipe");
    addYAnalyticsScreenParams(event, propertiesBuilder, "review_add");
    yAnalyticsAPI.track("review_add", propertiesBuilder.buildJsonObject());
  }

  private void trackGuidedRecipeStartEvent(MakeModeEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    addMakeModeBaseEventProperties(event, propertiesBuilder);
    addYAnalyticsScreenParams(event, propertiesBuilder, "guided_recipe_start");
    yAnalyticsAPI.track("guided_recipe_start", propertiesBuilder.buildJsonObject());
  }

  private void trackGuidedRecipeCompleteEvent(MakeModeEvent event) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    addMakeModeBaseEventProperties(event, propertiesBuilder);
    addYAnalyticsScreenParams(event, propertiesBuilder, "guided_recipe_complete");
    yAnalyticsAPI.track("guided_recipe_complete", propertiesBuilder.buildJsonObject());
  }

  /**
   * Shared by the start and complete events. publisher_id is the recipe author, or null when the
   * event carries no recipe data.
   */
  private void addMakeModeBaseEventProperties(MakeModeEvent event, PropertiesBuilder propertiesBuilder) {
    propertiesBuilder.setProperty("content_type", "recipe");
    propertiesBuilder.setProperty("content_id", event.getContentId());
    RecipeEventData recipeEventData = event.getRecipeEventData();
    propertiesBuilder.setProperty("publisher_id", recipeEventData == null ? null : recipeEventData.author);
  }

  private void trackCardClick(CardEvent cardEvent) {
    trackCardEvent(cardEvent, "card_click");
  }

  /**
   * The version comes from the card event itself rather than a constant, and content_type is
   * mapped from the tracking recipe type by YAnalyticsMapperUtil.
   */
  private void trackCardEvent(CardEvent cardEvent, String eventName) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("content_type", YAnalyticsMapperUtil.getInstance().getMappedContentType(cardEvent.getTrackingRecipeType()));
    propertiesBuilder.setProperty("content_id", cardEvent.getContentId());
    propertiesBuilder.setProperty("content_features", cardEvent.getContentFeatures());
    propertiesBuilder.setProperty("pro_content", cardEvent.isProRecipe());
    addYAnalyticsScreenParams(cardEvent, propertiesBuilder, eventName);
    yAnalyticsAPI.track(eventName, propertiesBuilder.buildJsonObject(), cardEvent.getEventVersion());
  }

  private void trackCardImpression(CardEvent cardEvent) {
    trackCardEvent(cardEvent, "card_impression");
  }

  private void trackEventTimeInContent(TimeInContentEvent timeInContentEvent) {
    PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
    propertiesBuilder.setProperty("content_type", YAnalyticsMapperUtil.getInstance().getMappedContentType(timeInContentEvent.getContentType()));
    propertiesBuilder.setProperty("content_id", timeInContentEvent.getContentId());

    // The event carries the time the screen measured.
    propertiesBuilder.setProperty("seconds_in_content", timeInContentEvent.getTimeInSeconds());
    // Time-in-content is the one type exempt from the drop check, yet it still gets screen_type
    // and any required screen fields here.
    addYAnalyticsScreenParams(timeInContentEvent, propertiesBuilder, "time_in_content");
    yAnalyticsAPI.track("time_in_content", propertiesBuilder.buildJsonObject());
  }

  /**
   * Sets screen_type for every event, then adds each further field the screen type requires, but
   * only if the rules say eventName requires screen parameters. An event name without that
   * requirement gets just screen_type. It returns the builder it was given.
   */
  public PropertiesBuilder addYAnalyticsScreenParams(AnalyticsEvent event, PropertiesBuilder propertiesBuilder, String eventName) {
    String screenType = event.getAnalyticsScreenParams().getScreenType();
    AnalyticsScreenParams screenParams = event.getAnalyticsScreenParams();
    propertiesBuilder.setProperty("screen_type", screenParams.getScreenType());

    if (!yAnalyticsRules.eventRequireScreenParams(eventName)) {
      return propertiesBuilder;
    }

    // Each of the following checks is keyed on the screen type alone, so one screen type can add
    // several fields to the same event.
    if (yAnalyticsRules.screenTypeRequiresScreenContentId(screenType)) {
      String screenContentId = screenParams.getScreenContentId();
      propertiesBuilder.setProperty("screen_content_id", screenContentId);
    }

    if (yAnalyticsRules.screenTypeRequiresScreenContentType(screenType)) {
      propertiesBuilder.setProperty("screen_content_type", screenParams.getScreenContentType());
    }

    if (yAnalyticsRules.screenTypeRequiresSearchQuery(screenType)) {
      propertiesBuilder.setProperty("search_query", screenParams.getSearchQuery());
    }

    if (yAnalyticsRules.screenTypeRequiresSearchFilter(screenType)) {
      propertiesBuilder.setProperty("search_filters", screenParams
          .getSearchFilters());
    }

    if (yAnalyticsRules.screenTypeRequiresPublisherProfile(screenType)) {
      propertiesBuilder.setProperty("publisher_id", screenParams.getPublisherId());
    }

    return propertiesBuilder;
  }

  /**
   * Returns true if the event lacks the screen params required by yAnalyticsRules and its type
   * requires a screen type.
   */
  private boolean eventDoesNotHaveRequiredScreenParams(AnalyticsEvent event) {
    // Both conditions must hold to drop an event: missing params alone do not drop a
    // time-in-content event, whose type check returns false.
    return yAnalyticsRules.eventDoesnotHaveRequiredParams(event.getAnalyticsScreenParams())
        && doesEventRequireScreenType(event.getType());
  }

  /**
   * Every type except EventTimeInContent requires a screen type.
   */
  private static boolean doesEventRequireScreenType(AnalyticsConstants.EventType type) {
    return type != AnalyticsConstants.EventType.EventTimeInContent;
  }
}
