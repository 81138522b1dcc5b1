/*
 * Holds the string keys and values used to build DDE2 event JSON: field names for the outer event
 * object and its properties, event names, and the fixed values some properties take.
 * YAnalyticsApi.track writes EVENT_TYPE, EVENT_VERSION, SUPER_PROPERTIES_VERSION and PROPERTIES
 * into the outer object, and EVENT_TIME, EVENT_TIME_SYNCED and SESSION_ID into the properties.
 * YAnalyticsRules builds its lookup sets partly from the event names and screen types here. The
 * three nested annotations have source retention, so they leave nothing in compiled classes.
 * Several constants in different groups share one value, so a string alone does not show which
 * group it came from.
 */
package com.ixlevex.android.analytics.dde2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class YAnalyticsConstants {

    // Network request properties names
    public static final String SUPER_PROPERTIES_VERSION = "super_properties_version";
    /**
     * Outer key for the event name passed to track. It sits beside event_version,
     * super_properties_version and properties at the top level of each stored object.
     */
    public static final String EVENT_TYPE = "event_type";
    /**
     * Holds the int event version. The shorter track overloads put DEFAULT_EVENT_VERSION under it.
     */
    public static final String EVENT_VERSION = "event_version";
    /**
     * The caller's properties object goes under this key after track has added the time, session
     * and super-property entries to it.
     */
    public static final String PROPERTIES = "properties";
    public static final String DISTINCT_ID = "distinct_id";
    public static final String MIXPANEL_DISTINCT_ID = "mixpanel_distinct_id";
    /**
     * track writes one timestamp string under both this key and EVENT_TIME_SYNCED, so the two are
     * equal when stored.
     */
    public static final String EVENT_TIME = "event_time";
    public static final String EVENT_TIME_SYNCED = "event_time_synced";
    /**
     * Filled from the current SessionData session at the moment track runs.
     */
    public static final String SESSION_ID = "session_id";

    // Analytics event names
    public static final String EVENT_LOGIN = "login";
    public static final String EVENT_LOGOUT = "logout";
    public static final String EVENT_SIGN_UP = "signup";
    /**
     * YAnalyticsRules lists app_open, page_view, signup, yum, unyum, card_click, card_impression,
     * login, logout, cta_impression and cta_click as events needing screen parameters. No other
     * event name here is in that list.
     */
    public static final String EVENT_APP_OPEN = "app_open";
    public static final String EVENT_PAGEVIEW = "page_view";
    public static final String EVENT_COLLECTION_ADD = "collection_add";
    public static final String EVENT_COLLECTION_REMOVE = "collection_remove";
    public static final String EVENT_COLLECTION_ADD_RECIPE = "collection_add_recipe";
    public static final String EVENT_COLLECTION_REMOVE_RECIPE = "collection_remove_recipe";
    public static final String EVENT_YUMS_SEARCH = "yums_search";
    public static final String EVENT_REVIEW_ADD = "review_add";
    public static final String EVENT_PRO_RESUBSCRIBE_CLICK = "pro_resubscribe_click";
    /**
     * The constant name and the stored value differ: events built with it are stored as
     * "cta_click". Likewise EVENT_PRO_IMPRESSION_VIEW is stored as "cta_impression". Code that
     * matches stored events must use these values, not the constant names.
     */
    public static final String EVENT_PRO_SUBSCRIPTION_CLICK = "cta_click";
    public static final String EVENT_PRO_UPSELL_CLICK = "pro_recipe_upsell_click";
    public static final String EVENT_PRO_SUBSCRIPTION_SUCCESS = "pro_subscription_success";
    public static final String EVENT_PRO_IMPRESSION_VIEW = "cta_impression";
    /**
     * Same value as the YUM property-name constant below. The two differ only in role, event name
     * versus property key.
     */
    public static final String EVENT_YUM = "yum";
    public static final String EVENT_UNYUM = "unyum";
    public static final String EVENT_CARD_CLICK = "card_click";
    public static final String EVENT_CARD_IMPRESSION = "card_impression";
    public static final String EVENT_RECIPE_DIRECTIONS = "recipe_directions_view";
    public static final String EVENT_SEARCH = "search";
    public static final String EVENT_SEARCH_FILTER_UI = "search_filter_ui";
    public static final String EVENT_GUIDED_RECIPE_START = "guided_recipe_start";
    public static final String EVENT_GUIDED_RECIPE_COMPLETE = "guided_recipe_complete";
    public static final String EVENT_TIME_IN_CONTENT = "time_in_content";

    // Event properties names
    public static final String ACTION_TYPE = "action_type";
    public static final String CONTENT_TYPE = "content_type";
    public static final String CONTENT_FEATURES = "content_features";
    public static final String ACTIVATED_SCREEN_POSITION = "activated_screen_position";
    public static final String NUM_SCREEN_POSITIONS = "num_screen_positions";
    public static final String CONTENT_ID = "content_id";
    public static final String COLLECTION_ID = "collection_id";
    public static final String PUBLISHER_ID = "publisher_id";
    public static final String IXLEVEX_PRO_STATUS = "ixlevex_pro_status";
    public static final String GENDER = "gender";
    public static final String APP_VERSION = "app_version";
    public static final String OS = "os";
    public static final String OS_VERSION = "os_version";
    public static final String MODEL = "model";
    public static final String DEVICE = "device";
    public static final String REGISTERED = "registered";
    public static final String APP_OPEN_TYPE = "app_open_type";
    public static final String APP_OPEN_METHOD = "app_open_method";
    public static final String SCREEN_TYPE = "screen_type";
    public static final String SCREEN_CONTENT_TYPE = "screen_content_type";
    public static final String SCREEN_CONTENT_ID = "screen_content_id";
    public static final String SEARCH_QUERY = "search_query";
    public static final String SEARCH_FILTERS = "search_filters";
    public static final String PLATFORM = "platform";
    public static final String USER_ID = "user_id";
    public static final String USER_AGE = "user_age";
    public static final String USER_AGE_RANGE = "user_age_range";
    public static final String DIRECTIONS_VIEW_TYPE = "directions_view_type";
    public static final String BUTTON_TEXT = "button_text";

    // Actual values for event properties

    public static final String SCREEN_TYPE_HOME = "home";
    /**
     * "video" is also the value of SCREEN_CONTENT_TYPE_VIDEO and CONTENT_TYPE_VIDEO. As a screen
     * type it is in YAnalyticsRules' content-type set.
     */
    public static final String SCREEN_TYPE_VIDEO = "video";
    public static final String SCREEN_TYPE_ARTICLE_FRAME = "article/frame";
    public static final String SCREEN_TYPE_BROWSE = "browse";
    /**
     * Screen types are slash paths matched as whole strings by YAnalyticsRules, so "recipe/recipe"
     * and the "recipe/frame" listed there are separate entries.
     */
    public static final String SCREEN_TYPE_RECIPE = "recipe/recipe";
    public static final String SCREEN_TYPE_RECIPE_GUIDED = "recipe/guided";
    public static final String SCREEN_TYPE_RECIPE_NATIVE_DIRECTIONS = "recipe/native_directions/directions";
    public static final String SCREEN_TYPE_RECIPE_NUTRITION = "recipe/nutrition";
    public static final String SCREEN_TYPE_RECIPE_RELATED = "recipe/related";
    public static final String SCREEN_TYPE_RECIPE_REVIEWS = "recipe/reviews";
    public static final String SCREEN_TYPE_VIDEO_RELATED = "video/related";
    public static final String SCREEN_TYPE_VIDEO_MORE_BY_AUTHOR = "video/more_by_author";
    /**
     * YAnalyticsRules writes "search/internal" out as a literal in its query and filter lists, so
     * changing this value does not change those rules.
     */
    public static final String SCREEN_TYPE_SEARCH_INTERNAL = "search/internal";
    public static final String SCREEN_TYPE_INGREDIENT_CAMERA = "IR/camera";
    public static final String SCREEN_TYPE_INGREDIENT_DRAWER = "IR/drawer";
    public static final String SCREEN_TYPE_SHOPPING_LIST = "shopping_list";
    public static final String SCREEN_TYPE_PRO_HOME = "pro/home_page";
    public static final String SCREEN_TYPE_PRO_CHEF_PAGE = "pro/chef_page";
    public static final String SCREEN_TYPE_SETTINGS = "settings";
    public static final String SCREEN_TYPE_SETTINGS_TASTE = "settings/taste";
    public static final String SCREEN_TYPE_SETTINGS_PROFILE = "settings/profile";
    public static final String SCREEN_TYPE_SETTINGS_CONNECTED_APPLIANCES = "settings/connected_appliances";
    public static final String SCREEN_TYPE_SETTINGS_ABOUT_IXLEVEX = "settings/about_ixlevex";
    public static final String SCREEN_TYPE_SETTINGS_PW_RESET = "settings/password/reset";
    public static final String SCREEN_TYPE_SETTINGS_FEEDBACK = "settings/feedback";
    /**
     * Same value as EVENT_LOGIN.
     */
    public static final String SCREEN_TYPE_LOGIN = "login";
    /**
     * Listed in YAnalyticsRules' content-type set. SCREEN_CONTENT_ID_STORE has the same value.
     */
    public static final String SCREEN_TYPE_STORE = "store";

    /**
     * Of these three, only profile/collections/collection is in YAnalyticsRules' content-type set.
     * The search rules match only the whole string "search/internal", so
     * profile/collections/search/internal gets no query or filter rule.
     */
    public static final String SCREEN_TYPE_PROFILE_YUMS = "profile/yums";
    public static final String SCREEN_TYPE_PROFILE_COLLECTIONS_SEARCH = "profile/collections/search/internal";
    public static final String SCREEN_TYPE_PROFILE_COLLECTIONS_COLLECTION = "profile/collections/collection";

    /**
     * These values are set on AnalyticsScreenParams through the YAnalyticsHelper overload that
     * takes a screen content type.
     */
    public static final String SCREEN_CONTENT_TYPE_RECIPE = "recipe";
    public static final String SCREEN_CONTENT_TYPE_VIDEO = "video";
    public static final String SCREEN_CONTENT_TYPE_COLLECTION = "collection";
    public static final String SCREEN_CONTENT_TYPE_BROWSE_CATEGORY = "browse_category";

    /**
     * YAnalyticsMapperUtil returns the same strings ("recipe", "video", "article", "product",
     * "cta") as its own literals, not through these constants.
     */
    public static final String CONTENT_TYPE_RECIPE = "recipe";
    public static final String CONTENT_TYPE_VIDEO = "video";
    public static final String CONTENT_TYPE_ARTICLE = "article";
    public static final String CONTENT_TYPE_PRODUCT = "product";
    public static final String CONTENT_TYPE_SOURCE = "source";
    public static final String CONTENT_TYPE_COLLECTION = "collection";
    public static final String CONTENT_TYPE_SEARCH = "search";
    /**
     * The value is "cta", the same string the mapper returns for GenericCTA.
     */
    public static final String CONTENT_TYPE_PROMO_CARD = "cta";
    public static final String CONTENT_TYPE_BROWSE_CATEGORY = "browse_category";

    /**
     * The app-open method and type values are capitalised phrases with spaces, unlike the
     * lowercase keys and screen types.
     */
    public static final String APP_OPEN_METHOD_DIRECT = "Direct";
    public static final String APP_OPEN_METHOD_DEEPLINK = "Deeplink";
    public static final String APP_OPEN_METHOD_PUSH_NOTIFICATION = "Push Notification";
    public static final String APP_OPEN_METHOD_RICH_PUSH_NOTIFICATION = "Rich Push Notification";
    public static final String APP_OPEN_METHOD_OK_GOOGLE = "Ok Google Voice Search";

    public static final String APP_OPEN_TYPE_INITIAL_LAUNCH = "Initial Launch";
    public static final String APP_OPEN_TYPE_ENTERING_FOREGROUND = "Entering Foreground";
    public static final String APP_OPEN_TYPE_RETURNING_LAUNCH = "Returning Launch";

    /**
     * Same value as OS_TYPE_ANDROID.
     */
    public static final String PLATFORM_ANDROID = "Android";
    public static final String OS_TYPE_ANDROID = "Android";
    public static final String DEVICE_TYPE_ANDROID_PHONE = "Android Phone";
    public static final String DEVICE_TYPE_ANDROID_TABLET = "Android Tablet";

    public static final String GENDER_UNKNOWN = "unknown";

    public static final String USER_LIKED_CUISINES = "user_liked_cuisines";
    public static final String USER_HOUSEHOLD_SIZE = "user_household_size";
    public static final String USER_HOUSEHOLD_KIDS = "user_household_kids";
    public static final String USER_HOUSEHOLD_ADULTS = "user_household_adults";
    public static final String USER_DISLIKED_INGREDIENTS = "user_disliked_ingredients";
    public static final String USER_DIETS = "user_diets";
    public static final String USER_COOKING_SKILL = "user_cooking_skill";
    public static final String USER_ALLERGIES = "user_allergies";

    public static final String SCREEN_HEIGHT = "screen_height";
    public static final String SCREEN_WIDTH = "screen_width";
    public static final String SCREEN_DPI = "screen_dpi";

    public static final String POP_UP = "pop_up";
    public static final String FLOATING = "floating";
    public static final String PRO_RECIPE = "pro_recipe";
    public static final String PRO_CONTENT = "pro_content";

    public static final String TRIAL_INCLUDED = "trial_included";
    public static final String SUBSCRIPTION_PROVIDER = "subscription_provider";
    public static final String SUBSCRIPTION_PRICE = "subscription_price";
    public static final String SUBSCRIPTION_NAME = "subscription_name";
    public static final String SUBSCRIPTION_DURATION = "subscription_duration";
    public static final String ERRORS = "errors";

    public static final String MODULE_ID = "module_id";

    /**
     * Same value as EVENT_YUM.
     */
    public static final String YUM = "yum";

    public static final String SECONDS_IN_CONTENT = "seconds_in_content";

    public static final String SCREEN_CONTENT_ID_EXPLORE = "explore";
    public static final String SCREEN_CONTENT_ID_HOME_FEED = "home_feed";
    /**
     * Same value as SCREEN_TYPE_STORE.
     */
    public static final String SCREEN_CONTENT_ID_STORE = "store";

    public static final String FILTER_PARAM = "filter_param";
    public static final String FILTER_PARAM_VALUE = "filter_param_value";

    // Event type constants typed definitions
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event{};

    // Content type constants typed definitions
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType{};

    // Screen type constants typed definitions
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenType{};
}
