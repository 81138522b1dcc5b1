/*
 * Defines the strings that analytics calls use as event names, screen types, content types and
 * property keys and values. Three source-only annotations, ScreenType, ContentType and Event,
 * limit which of those strings an annotated String parameter, field or return may hold. Each
 * annotation names constants whose strings are declared elsewhere in the class, so a new event,
 * screen type or content type needs both a field and an entry in the matching list before Android
 * lint accepts it at annotated sites. The class has no methods and no mutable state, so no call
 * order applies. Many values are prefixes or suffixes of others, so a startsWith, endsWith or
 * contains test often catches several names, and only equals picks out a single constant.
 */
package com.ixlevex.android.tracking.dde2;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the strings that analytics code sends as event names, screen and content types, and
 * property keys and values. The string value is what leaves the app, so renaming a constant is
 * harmless but editing a value renames the event or key downstream. Each value is a compile-time
 * constant that javac copies into every class that reads it, so those classes must be recompiled
 * after a value changes. Several constants share one value, such as "recipe", "login", "yum" and
 * "recipe_id". Code cannot tell these apart at runtime, and a switch on strings rejects two of
 * them as separate case labels. Constants without public are package-private and can only be used
 * from com.ixlevex.android.tracking.dde2.
 */
public final class YAnalyticsConstants {

    // ##EVENTS
    public final static String EVENT_VERSION = "event_version";
    /**
     * The three event_time values share the prefix event_time, so startsWith("event_time") is true
     * for event_time, event_time_synced and event_time_user_zone alike. All three, with
     * EVENT_VERSION, are listed in Event.
     */
    public final static String EVENT_TIME_USER_ZONE = "event_time_user_zone";
    public final static String EVENT_TIME_SYNCED = "event_time_synced";
    public final static String EVENT_TIME = "event_time";
    /**
     * search_filter_ui starts with search, the value of EVENT_SEARCH. So a prefix test on search
     * matches both events as well as the search/internal screen type and the search_query and
     * search_filters keys further down.
     */
    public final static String EVENT_SEARCH_FILTER_UI = "search_filter_ui";
    /**
     * CONTENT_TYPE_SEARCH holds the same search literal, and equal string literals are interned,
     * so EVENT_SEARCH == CONTENT_TYPE_SEARCH is true and a received search value can't say which
     * of the two was meant.
     */
    public final static String EVENT_SEARCH = "search";
    /**
     * SCREEN_TYPE_SETTINGS_TASTE sends settings/dietary_preferences; that screen and this event
     * share the words dietary_preferences, but neither string contains the other.
     */
    public final static String EVENT_DIETARY_PREFERENCES_SET = "dietary_preferences_set";
    public final static String EVENT_SCHEDULE_START = "schedule_start";
    public final static String EVENT_EXTEND_MENU = "extend_menu";

    /**
     * Each impression event has a click partner whose value differs only in the last word, as do
     * wizard_view and wizard_click and cta_impression and cta_click further down.
     */
    public final static String EVENT_CARD_IMPRESSION = "card_impression";
    public final static String EVENT_CARD_CLICK = "card_click";

    /**
     * The value is subscription_success, without the pro prefix that pro_resubscribe_click and
     * pro_recipe_upsell_click carry. A filter on values starting with pro_ catches those two but
     * not this one. EVENT_PRO_UPSELL_CLICK also sends the word recipe, which its name leaves out.
     */
    public final static String EVENT_PRO_SUBSCRIPTION_SUCCESS = "subscription_success";
    public final static String EVENT_PRO_RESUBSCRIBE_CLICK = "pro_resubscribe_click";
    public final static String EVENT_PRO_UPSELL_CLICK = "pro_recipe_upsell_click";

    /**
     * collection_remove is a prefix of collection_remove_recipe, and collection_add of
     * collection_add_recipe. So startsWith("collection_add") matches both the collection event and
     * its recipe event, and only equals separates them.
     */
    public final static String EVENT_COLLECTION_REMOVE_RECIPE = "collection_remove_recipe";
    public final static String EVENT_COLLECTION_ADD_RECIPE = "collection_add_recipe";
    public final static String EVENT_COLLECTION_REMOVE = "collection_remove";
    public final static String EVENT_COLLECTION_ADD = "collection_add";
    public final static String EVENT_ACCOUNT_SETTING_CHANGE = "account_setting_change";
    public final static String EVENT_DEVICE_PERMISSION_SET = "device_permission_set";
    /**
     * The sent value is the single word signup, not sign_up, so lowercasing the constant name
     * would not produce it.
     */
    public final static String EVENT_SIGN_UP = "signup";
    /**
     * SCREEN_TYPE_LOGIN holds the same interned login literal, so EVENT_LOGIN == SCREEN_TYPE_LOGIN
     * is true and a login value arriving without context could be either the event or the screen
     * type.
     */
    public final static String EVENT_LOGIN = "login";
    public final static String EVENT_LOGOUT = "logout";
    /**
     * The app_open_type and app_open_method keys further down take title-case values with spaces,
     * such as Initial Launch and Direct, not snake_case ones like this event name.
     */
    public final static String EVENT_APP_OPEN = "app_open";
    public final static String EVENT_ERROR = "error";
    static final String EVENT_DEEPLINK_OPEN = "deep_link_open";
    public final static String EVENT_PAGEVIEW = "page_view";
    /**
     * yum is a prefix of yums_search and a suffix of unyum, so contains("yum") is true for
     * EVENT_YUM, EVENT_UNYUM and EVENT_YUMS_SEARCH. The YUM key further down is the same interned
     * literal as this field.
     */
    public final static String EVENT_YUM = "yum";
    public final static String EVENT_UNYUM = "unyum";
    public final static String EVENT_YUMS_SEARCH = "yums_search";
    public final static String EVENT_REVIEW_ADD = "review_add";
    /**
     * The five recognition events share the prefix ingredient_recognition_. That prefix also
     * begins INGREDIENT_TYPE and SCREEN_TYPE_INGREDIENT_RECOGNITION_CAMERA, so a prefix test
     * catches one property key and one screen type besides these events.
     */
    public final static String EVENT_IR_SEARCH = "ingredient_recognition_search";
    public final static String EVENT_IR_SCAN = "ingredient_recognition_scan";
    public final static String EVENT_IR_ADD = "ingredient_recognition_add";
    public final static String EVENT_IR_REMOVE = "ingredient_recognition_remove";
    public final static String EVENT_IR_OPEN = "ingredient_recognition_open";
    public final static String EVENT_GUIDED_RECIPE_START = "guided_recipe_start";
    public final static String EVENT_GUIDED_RECIPE_COMPLETE = "guided_recipe_complete";
    public final static String EVENT_GUIDED_RECIPE_STOP = "guided_recipe_stop";
    /**
     * schedule is a prefix of schedule_edit_time, schedule_delete and schedule_start, and of the
     * schedule_ property keys near the end of the class, so this plain event is told apart from
     * them only by equals.
     */
    public final static String EVENT_SCHEDULE = "schedule";
    public final static String EVENT_SCHEDULE_EDIT_TIME = "schedule_edit_time";
    public final static String EVENT_SCHEDULE_DELETE = "schedule_delete";
    /**
     * The value is recipe_directions_view, while DIRECTIONS_VIEW_TYPE sends directions_view_type;
     * the event and the key share directions_view, but neither contains the other.
     */
    public static final String EVENT_RECIPE_DIRECTIONS = "recipe_directions_view";

    /**
     * The clear event sends meal_plan_clear_all, not meal_plan_clear. meal_plan_add is a prefix of
     * meal_plan_add_type and meal_plan_remove of meal_plan_remove_type, and
     * PROPERTY_MEAL_PLAN_CLEAR_TYPE also starts with meal_plan_clear.
     */
    public static final String EVENT_MEAL_PLAN_CLEAR = "meal_plan_clear_all";
    public static final String EVENT_MEAL_PLAN_ADD = "meal_plan_add";
    public static final String EVENT_MEAL_PLAN_REMOVE = "meal_plan_remove";
    public static final String EVENT_MEAL_PLAN_ADD_TYPE = "meal_plan_add_type";
    public static final String EVENT_MEAL_PLAN_REMOVE_TYPE = "meal_plan_remove_type";

    /**
     * All nine shopping list events are in Event, but only the two meal plan ones are public, so
     * code outside this package can name just those two. The SL constants still send full values,
     * so every value in this group starts with shopping_list_.
     */
    static final String EVENT_SHOPPING_LIST_ADD_RECIPE = "shopping_list_add_recipe";
    static final String EVENT_SL_REMOVE_RECIPE = "shopping_list_remove_recipe";
    static final String EVENT_SHOPPING_LIST_CLEAR_ALL = "shopping_list_clear_all";
    static final String EVENT_SHOPPING_LIST_INGREDIENT_IMPRESSION = "shopping_list_ingredient_impression";
    public static final String EVENT_SHOPPING_LIST_REMOVE_MEAL_PLAN = "shopping_list_remove_meal_plan";
    /**
     * The value is shopping_list_check_item, in a different word order from the constant name.
     */
    static final String EVENT_SHOPPING_LIST_ITEM_CHECKED = "shopping_list_check_item";
    static final String EVENT_SHOPPING_LIST_ADD_INGREDIENT = "shopping_list_add_ingredient";
    static final String EVENT_SL_REMOVE_INGREDIENT = "shopping_list_remove_ingredient";
    public static final String EVENT_SHOPPING_LIST_ADD_MEAL_PLAN = "shopping_list_add_meal_plan";

    static final String EVENT_VIRTUAL_PANTRY_ADD = "vp_add";
    static final String EVENT_VP_CLEAR = "vp_clear";
    static final String EVENT_VP_EXPIRY_DATE_EDIT = "vp_expiry_date_edit";
    static final String EVENT_VP_SEARCH = "vp_search";
    static final String EVENT_VP_REMOVE = "vp_remove";
    static final String EVENT_VIRTUAL_PANTRY_INGREDIENT_IMPRESSION = "vp_ingredient_impression";

    /**
     * The wizard_ keys further down, such as wizard_flow and wizard_action, share this prefix, so
     * startsWith("wizard_") matches both wizard events and those keys.
     */
    public static final String EVENT_WIZARD_VIEW = "wizard_view";
    public static final String EVENT_WIZARD_CLICK = "wizard_click";

    /**
     * CONTENT_TYPE_PROMO_CARD is the bare value cta, a prefix of both values here, so
     * startsWith("cta") matches that content type and both events.
     */
    public static final String EVENT_CTA_IMPRESSION = "cta_impression";
    public static final String EVENT_CTA_CLICK = "cta_click";

    /**
     * The connect events share the prefix thermometer_connect_. The welcome property keys
     * thermometer_connect_welcome_new and thermometer_connect_welcome_return begin with it too, so
     * a prefix test on it also catches those two keys.
     */
    public static final String EVENT_THERMOMETER_CONNECT_DOCK_SUCCESS = "thermometer_connect_dock_success";
    public static final String EVENT_THERMOMETER_CONNECT_PROBE_ASSISTANCE = "thermometer_connect_probe_assistance";
    public static final String EVENT_THERMOMETER_CONNECT_DOCK_TIMEOUT ="thermometer_connect_dock_timeout";
    public static final String EVENT_THERMOMETER_CONNECT_DOCK_ASSISTANCE = "thermometer_connect_dock_assistance";
    public static final String EVENT_THERMOMETER_CONNECT_PROBE_SEARCH = "thermometer_connect_probe_search";
    public static final String EVENT_THERMOMETER_CONNECT_START = "thermometer_connect_start";
    public static final String EVENT_THERMOMETER_CONNECT_DOCK_SEARCH = "thermometer_connect_dock_search";
    public static final String EVENT_THERMOMETER_CONNECT_PROBE_TIMEOUT = "thermometer_connect_probe_timeout";
    public static final String EVENT_THERMOMETER_CONNECT_CANCELLED = "thermometer_connect_cancelled";
    public static final String EVENT_THERMOMETER_CONNECT_SUCCESS = "thermometer_connect_success";
    /**
     * Sends thermometer_pairing_success, outside the thermometer_connect_ prefix that the events
     * above share.
     */
    public static final String EVENT_THERMOMETER_PAIRING_SUCCESS = "thermometer_pairing_success";
    /**
     * The value is thermometer_cook_oven_disconnected, inside the cook group. It differs from
     * thermometer_cook_disconnected, the value of EVENT_THERMOMETER_COOK_DISCONNECTED, only by the
     * word oven.
     */
    public static final String EVENT_THERMOMETER_OVEN_DISCONNECTED = "thermometer_cook_oven_disconnected";
    public static final String EVENT_THERMOMETER_DISCONNECT_MANUAL = "thermometer_disconnect_manual";
    /**
     * Sends thermometer_edit_name, while PROPERTY_THERMOMETER_EDIT_NAME sends
     * thermometer_edited_name, so the two constants with matching name endings hold different
     * strings.
     */
    public static final String EVENT_THERMOMETER_EDIT_NAME = "thermometer_edit_name";
    public static final String EVENT_THERMOMETER_COOK_TIMEOUT = "thermometer_cook_timeout";
    /**
     * The three select values begin with thermometer_cook_select, which is exactly
     * SCREEN_TYPE_THERMOMETER_COOK_SELECT. So startsWith on that screen type also matches the
     * food, cut and oven select events.
     */
    public static final String EVENT_THERMOMETER_COOK_SELECT_FOOD = "thermometer_cook_select_food";
    public static final String EVENT_THERMOMETER_COOK_SELECT_CUT = "thermometer_cook_select_cut";

    public static final String EVENT_THERMOMETER_COOK_SELECT_OVEN = "thermometer_cook_select_oven";
    public static final String EVENT_THERMOMETER_COOK_RECONNECT_TRY = "thermometer_cook_reconnect_try";
    /**
     * PROPERTY_THERMOMETER_COOK_ALERT holds the same thermometer_cook_alert literal, so this event
     * name and that property key are one interned String and can't be told apart by value.
     */
    public static final String EVENT_THERMOMETER_COOK_ALERT = "thermometer_cook_alert";
    public static final String EVENT_THERMOMETER_COOK_SCREEN_MODE_SWITCH = "thermometer_cook_screen_mode_switch";
    public static final String EVENT_THERMOMETER_COOK_SETUP_CHANGED = "thermometer_cook_setup_changed";
    public static final String EVENT_THERMOMETER_COOK_INSERT_GUIDE = "thermometer_cook_insert_guide";
    /**
     * The value ends in _alert, which the constant name leaves out.
     */
    public static final String EVENT_THERMOMETER_COOK_DIFF_SCREEN = "thermometer_cook_diff_screen_alert";
    public static final String EVENT_THERMOMETER_COOK_SETUP_START = "thermometer_cook_setup_start";
    public static final String EVENT_THERMOMETER_COOK_COOKING_START = "thermometer_cook_cooking_start";
    public static final String EVENT_THERMOMETER_COOK_COOKING_CANCEL = "thermometer_cook_cooking_cancel";
    public static final String EVENT_THERMOMETER_COOK_COMPLETE = "thermometer_cook_complete";
    public static final String EVENT_THERMOMETER_COOK_DISCONNECTED = "thermometer_cook_disconnected";
    public static final String EVENT_THERMOMETER_COOK_DOCK_REMINDER = "thermometer_cook_dock_reminder";
    public static final String EVENT_THERMOMETER_COOK_CONTINUE = "thermometer_cook_continue";
    public static final String EVENT_THERMOMETER_COOK_ENDED_NO_REST = "thermometer_cook_ended_no_rest";
    public static final String EVENT_THERMOMETER_COOK_OVEN_MODE_SELECT = "thermometer_cook_oven_mode_select";
    public static final String EVENT_THERMOMETER_COOK_SETUP_COMPLETE = "thermometer_cook_setup_complete";
    public static final String EVENT_THERMOMETER_COOK_RESTING_START = "thermometer_cook_resting_start";
    public static final String EVENT_THERMOMETER_COOK_RESTING_CANCEL = "thermometer_cook_resting_cancel";
    public static final String EVENT_THERMOMETER_COOK_REMOVE_HEAT = "thermometer_cook_remove_heat";
    /**
     * The probe and dock error and state values carry the word bluetooth, as in
     * thermometer_bluetooth_probe_error. They share the prefix thermometer_bluetooth_ with
     * EVENT_THERMOMETER_BLUETOOTH_ACCESS_GRANTED below.
     */
    public static final String EVENT_THERMOMETER_PROBE_ERROR = "thermometer_bluetooth_probe_error";
    public static final String EVENT_THERMOMETER_PROBE_STATE = "thermometer_bluetooth_probe_state";
    public static final String EVENT_THERMOMETER_OVERFLOW_MENU_SELECT = "thermometer_overflow_menu_select";
    public static final String EVENT_THERMOMETER_OVERFLOW_MENU_CLICK = "thermometer_overflow_menu_click";
    public static final String EVENT_THERMOMETER_DOCK_ERROR = "thermometer_bluetooth_dock_error";
    public static final String EVENT_THERMOMETER_DOCK_STATE = "thermometer_bluetooth_dock_state";
    /**
     * The six OTA events split into update and download, each with start, complete and failure,
     * and all six are in Event.
     */
    public static final String EVENT_THERMOMETER_OTA_UPDATE_START = "thermometer_ota_update_start";
    public static final String EVENT_THERMOMETER_OTA_UPDATE_COMPLETE = "thermometer_ota_update_complete";
    public static final String EVENT_THERMOMETER_OTA_UPDATE_FAILURE = "thermometer_ota_update_failure";
    public static final String EVENT_THERMOMETER_OTA_DOWNLOAD_START = "thermometer_ota_download_start";
    public static final String EVENT_THERMOMETER_OTA_DOWNLOAD_FAILURE = "thermometer_ota_download_failure";
    public static final String EVENT_THERMOMETER_OTA_DOWNLOAD_COMPLETE = "thermometer_ota_download_complete";
    /**
     * Both are package-private, but only the periodic temperature event is in Event. Its value
     * sits under thermometer_cook_ although the constant name omits cook.
     */
    static final String EVENT_THERMOMETER_BLUETOOTH_ACCESS_GRANTED = "thermometer_bluetooth_access_granted";
    static final String EVENT_THERMOMETER_PERIODIC_TEMPERATURE = "thermometer_cook_periodic_temperature";
    /**
     * Event lists these two in the opposite order, which has no effect, because a StringDef list
     * is only a set of allowed values. PROPERTY_THERMOMETER_SCANNED_DOCKS sends
     * thermometer_scanned_docks, which differs from this event's value.
     */
    public static final String EVENT_THERMOMETER_DOCK_TARGETED = "thermometer_dock_targeted";
    public static final String EVENT_THERMOMETER_DOCK_SCANNED = "thermometer_dock_scanned";

    /**
     * A String annotated with ScreenType may hold only the listed constants. SOURCE retention
     * keeps the annotation out of class files, so nothing is checked at runtime and only Android
     * lint enforces it at build time. SCREEN_TYPE_STORE is the one screen type declared below that
     * this list leaves out.
     */
    @StringDef({
            // These fields are declared further down. Annotation values may refer to them ahead of
            // their declaration because each is a constant expression, and Java's
            // forward-reference limits apply only to initializers.
            SCREEN_TYPE_HOME,
            SCREEN_TYPE_BROWSE,
            SCREEN_TYPE_MEAL_PLANNING,
            SCREEN_TYPE_SHOPPING_LIST,
            SCREEN_TYPE_VIRTUAL_PANTRY,
            SCREEN_TYPE_PROFILE,
            SCREEN_TYPE_PUBLISHER_PROFILE,
            SCREEN_TYPE_ONBOARDING,
            SCREEN_TYPE_LOGIN,
            SCREEN_TYPE_SEARCH_INTERNAL,
            SCREEN_TYPE_PANTRY_SEARCH,
            SCREEN_TYPE_INGREDIENT_RECOGNITION_CAMERA,
            SCREEN_TYPE_INGREDIENT_DRAWER,
            SCREEN_TYPE_INGREDIENT_CAMERA,
            SCREEN_TYPE_ARTICLE_FRAME,
            SCREEN_TYPE_RECIPE,
            SCREEN_TYPE_RECIPE_RELATED,
            SCREEN_TYPE_RECIPE_REVIEWS,
            SCREEN_TYPE_RECIPE_GUIDED,
            SCREEN_TYPE_RECIPE_NATIVE_DIRECTIONS,
            SCREEN_TYPE_RECIPE_NUTRITION,
            SCREEN_TYPE_SETTINGS,
            SCREEN_TYPE_SETTINGS_TASTE,
            SCREEN_TYPE_SETTINGS_PROFILE,
            SCREEN_TYPE_SETTINGS_LOCATION,
            SCREEN_TYPE_SETTINGS_CONNECTED_APPLIANCES,
            SCREEN_TYPE_SETTINGS_PW_RESET,
            SCREEN_TYPE_SETTINGS_ABOUT_IXLEVEX,
            SCREEN_TYPE_SETTINGS_FEEDBACK,
            SCREEN_TYPE_PRO_HOME,
            SCREEN_TYPE_PRO_CHEF_PAGE,
            SCREEN_TYPE_VIDEO,
            SCREEN_TYPE_VIDEO_RELATED,
            SCREEN_TYPE_VIDEO_MORE_BY_AUTHOR,
            SCREEN_TYPE_CONNECTED_KITCHEN,
            SCREEN_TYPE_CONNECT_TOOL,
            SCREEN_TYPE_PROFILE_COLLECTION,
            SCREEN_TYPE_PROFILE_COLLECTIONS,
            SCREEN_TYPE_PROFILE_COLLECTIONS_COLLECTION,
            SCREEN_TYPE_PROFILE_COLLECTIONS_INDEX,
            SCREEN_TYPE_PROFILE_COLLECTIONS_SEARCH,
            SCREEN_TYPE_PROFILE_CREATIONS,
            SCREEN_TYPE_MEAL_PLANNING_IDEAS,
            SCREEN_TYPE_MEAL_PLANNING_IDEAS_SUBCATEGORY,
            SCREEN_TYPE_PROFILE_YUMS,
            SCREEN_TYPE_PROFILE_WEBSITE,
            SCREEN_TYPE_PROFILE_EMPTY,
            SCREEN_TYPE_THERMOMETER_GUIDE,
            SCREEN_TYPE_THERMOMETER_COOKING,
            SCREEN_TYPE_THERMOMETER_COOK_SELECT,
            SCREEN_TYPE_THERMOMETER_HELP,
            SCREEN_TYPE_THERMOMETER_HELP_TOPIC_WEBVIEW
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ScreenType {
    }

    @StringDef({
            CONTENT_TYPE_ARTICLE,
            CONTENT_TYPE_BROWSE_CATEGORY,
            CONTENT_TYPE_COLLECTION,
            CONTENT_TYPE_RECIPE,
            CONTENT_TYPE_SEARCH,
            CONTENT_TYPE_VIDEO,
            CONTENT_TYPE_SOURCE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ContentType {
    }

    /**
     * Event leaves out these EVENT_ constants: EVENT_DEEPLINK_OPEN, EVENT_VP_CLEAR,
     * EVENT_VP_EXPIRY_DATE_EDIT, EVENT_VP_SEARCH, EVENT_VP_REMOVE,
     * EVENT_THERMOMETER_COOK_DOCK_REMINDER and EVENT_THERMOMETER_BLUETOOTH_ACCESS_GRANTED. Among
     * the parameter names, it also leaves out EVENT_TYPE, EVENT_TIME_IN_CONTENT and EVENT_MADE_IT.
     * A new event must be listed here as well as declared.
     */
    @StringDef({
            EVENT_VERSION,
            EVENT_TIME_USER_ZONE,
            EVENT_TIME_SYNCED,
            EVENT_TIME,
            EVENT_SEARCH_FILTER_UI,
            EVENT_SEARCH,
            EVENT_DEVICE_PERMISSION_SET,
            EVENT_SIGN_UP,
            EVENT_LOGIN,
            EVENT_LOGOUT,
            EVENT_APP_OPEN,
            EVENT_ERROR,
            EVENT_PAGEVIEW,
            EVENT_YUM,
            EVENT_UNYUM,
            EVENT_IR_SEARCH,
            EVENT_IR_SCAN,
            EVENT_IR_ADD,
            EVENT_IR_REMOVE,
            EVENT_IR_OPEN,
            EVENT_REVIEW_ADD,
            EVENT_GUIDED_RECIPE_COMPLETE,
            EVENT_GUIDED_RECIPE_START,
            EVENT_GUIDED_RECIPE_STOP,
            EVENT_SCHEDULE,
            EVENT_SCHEDULE_EDIT_TIME,
            EVENT_SCHEDULE_DELETE,
            EVENT_SCHEDULE_START,
            EVENT_EXTEND_MENU,
            EVENT_RECIPE_DIRECTIONS,
            EVENT_MEAL_PLAN_ADD,
            EVENT_MEAL_PLAN_CLEAR,
            EVENT_MEAL_PLAN_REMOVE,
            EVENT_MEAL_PLAN_ADD_TYPE,
            EVENT_MEAL_PLAN_REMOVE_TYPE,
            EVENT_SHOPPING_LIST_ADD_MEAL_PLAN,
            EVENT_SHOPPING_LIST_REMOVE_MEAL_PLAN,
            EVENT_SHOPPING_LIST_CLEAR_ALL,
            EVENT_SHOPPING_LIST_INGREDIENT_IMPRESSION,
            EVENT_SHOPPING_LIST_ITEM_CHECKED,
            EVENT_SHOPPING_LIST_ADD_INGREDIENT,
            EVENT_SL_REMOVE_INGREDIENT,
            EVENT_SHOPPING_LIST_ADD_RECIPE,
            EVENT_SL_REMOVE_RECIPE,
            EVENT_VIRTUAL_PANTRY_ADD,
            EVENT_VIRTUAL_PANTRY_INGREDIENT_IMPRESSION,
            EVENT_DIETARY_PREFERENCES_SET,
            EVENT_COLLECTION_ADD,
            EVENT_COLLECTION_REMOVE,
            EVENT_COLLECTION_ADD_RECIPE,
            EVENT_COLLECTION_REMOVE_RECIPE,
            EVENT_PRO_SUBSCRIPTION_SUCCESS,
            EVENT_PRO_RESUBSCRIBE_CLICK,
            EVENT_PRO_UPSELL_CLICK,
            EVENT_YUMS_SEARCH,
            EVENT_CARD_IMPRESSION,
            EVENT_CARD_CLICK,
            EVENT_WIZARD_VIEW,
            EVENT_WIZARD_CLICK,
            EVENT_CTA_IMPRESSION,
            EVENT_CTA_CLICK,
            EVENT_THERMOMETER_CONNECT_DOCK_SUCCESS,
            EVENT_THERMOMETER_CONNECT_PROBE_ASSISTANCE,
            EVENT_THERMOMETER_CONNECT_DOCK_TIMEOUT,
            EVENT_THERMOMETER_CONNECT_DOCK_ASSISTANCE,
            EVENT_THERMOMETER_CONNECT_PROBE_SEARCH,
            EVENT_THERMOMETER_CONNECT_START,
            EVENT_THERMOMETER_CONNECT_DOCK_SEARCH,
            EVENT_THERMOMETER_CONNECT_PROBE_TIMEOUT,
            EVENT_THERMOMETER_CONNECT_CANCELLED,
            EVENT_THERMOMETER_CONNECT_SUCCESS,
            EVENT_THERMOMETER_PAIRING_SUCCESS,
            EVENT_THERMOMETER_OVEN_DISCONNECTED,
            EVENT_THERMOMETER_DISCONNECT_MANUAL,
            EVENT_THERMOMETER_EDIT_NAME,
            EVENT_THERMOMETER_COOK_TIMEOUT,
            EVENT_THERMOMETER_COOK_SELECT_FOOD,
            EVENT_THERMOMETER_COOK_SELECT_CUT,
            EVENT_THERMOMETER_COOK_SELECT_OVEN,
            EVENT_THERMOMETER_COOK_RECONNECT_TRY,
            EVENT_THERMOMETER_COOK_ALERT,
            EVENT_THERMOMETER_COOK_SCREEN_MODE_SWITCH,
            EVENT_THERMOMETER_COOK_SETUP_CHANGED,
            EVENT_THERMOMETER_COOK_INSERT_GUIDE,
            EVENT_THERMOMETER_COOK_DIFF_SCREEN,
            EVENT_THERMOMETER_COOK_SETUP_START,
            EVENT_THERMOMETER_COOK_COOKING_START,
            EVENT_THERMOMETER_COOK_COOKING_CANCEL,
            EVENT_THERMOMETER_COOK_COMPLETE,
            EVENT_THERMOMETER_COOK_DISCONNECTED,
            EVENT_THERMOMETER_COOK_CONTINUE,
            EVENT_THERMOMETER_COOK_ENDED_NO_REST,
            EVENT_THERMOMETER_COOK_OVEN_MODE_SELECT,
            EVENT_THERMOMETER_COOK_SETUP_COMPLETE,
            EVENT_THERMOMETER_COOK_RESTING_START,
            EVENT_THERMOMETER_COOK_RESTING_CANCEL,
            EVENT_THERMOMETER_COOK_REMOVE_HEAT,
            EVENT_THERMOMETER_PROBE_ERROR,
            EVENT_THERMOMETER_PROBE_STATE,
            EVENT_THERMOMETER_OVERFLOW_MENU_SELECT,
            EVENT_THERMOMETER_OVERFLOW_MENU_CLICK,
            EVENT_THERMOMETER_DOCK_ERROR,
            EVENT_THERMOMETER_DOCK_STATE,
            EVENT_THERMOMETER_OTA_UPDATE_START,
            EVENT_THERMOMETER_OTA_UPDATE_COMPLETE,
            EVENT_THERMOMETER_OTA_UPDATE_FAILURE,
            EVENT_THERMOMETER_OTA_DOWNLOAD_START,
            EVENT_THERMOMETER_OTA_DOWNLOAD_FAILURE,
            EVENT_THERMOMETER_OTA_DOWNLOAD_COMPLETE,
            EVENT_THERMOMETER_PERIODIC_TEMPERATURE,
            EVENT_THERMOMETER_DOCK_SCANNED,
            EVENT_THERMOMETER_DOCK_TARGETED,
            EVENT_ACCOUNT_SETTING_CHANGE

    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }

    // ## Screen Types
    public static final String SCREEN_TYPE_HOME = "home";
    /**
     * Screen type values nest with slashes, as recipe/reviews sits under recipe, while top-level
     * screens such as home and browse have no slash.
     */
    public final static String SCREEN_TYPE_BROWSE = "browse";
    /**
     * The only screen type missing from ScreenType. SCREEN_CONTENT_ID_STORE holds the same store
     * literal, so the two fields are one interned String.
     */
    public final static String SCREEN_TYPE_STORE = "store";
    public final static String SCREEN_TYPE_MEAL_PLANNING = "meal_planning";
    public final static String SCREEN_TYPE_SHOPPING_LIST = "shopping_list";
    public final static String SCREEN_TYPE_VIRTUAL_PANTRY = "virtual_pantry";
    /**
     * profile begins each profile/ screen type and is contained in publisher_profile, so
     * contains("profile") matches the publisher screen too, while startsWith("profile") does not.
     */
    public final static String SCREEN_TYPE_PROFILE = "profile";
    public final static String SCREEN_TYPE_PUBLISHER_PROFILE = "publisher_profile";
    public final static String SCREEN_TYPE_ONBOARDING = "onboarding";
    public final static String SCREEN_TYPE_LOGIN = "login";
    /**
     * search/internal is also the tail of profile/collections/search/internal, so
     * endsWith("search/internal") matches both screens.
     */
    public final static String SCREEN_TYPE_SEARCH_INTERNAL = "search/internal";
    public final static String SCREEN_TYPE_PANTRY_SEARCH = "pantry_search";
    /**
     * The IR values use upper case, and String.equals is case-sensitive, so ir/camera would not
     * match. SCREEN_TYPE_INGREDIENT_RECOGNITION_CAMERA is a separate value, and both are in
     * ScreenType.
     */
    public final static String SCREEN_TYPE_INGREDIENT_CAMERA = "IR/camera";
    public final static String SCREEN_TYPE_INGREDIENT_DRAWER = "IR/drawer";
    public final static String SCREEN_TYPE_INGREDIENT_RECOGNITION_CAMERA = "ingredient_recognition_camera";
    public final static String SCREEN_TYPE_ARTICLE_FRAME = "article/frame";
    /**
     * The recipe screen is recipe/recipe, not recipe, so it never equals CONTENT_TYPE_RECIPE.
     * startsWith("recipe/") covers it and the five other recipe/ screens.
     */
    public final static String SCREEN_TYPE_RECIPE = "recipe/recipe";
    public final static String SCREEN_TYPE_RECIPE_NATIVE_DIRECTIONS = "recipe/native_directions/directions";
    public final static String SCREEN_TYPE_RECIPE_RELATED = "recipe/related";
    public final static String SCREEN_TYPE_RECIPE_REVIEWS = "recipe/reviews";
    public final static String SCREEN_TYPE_RECIPE_GUIDED = "recipe/guided";
    public final static String SCREEN_TYPE_RECIPE_NUTRITION = "recipe/nutrition";
    public final static String SCREEN_TYPE_SETTINGS = "settings";
    /**
     * Sends settings/dietary_preferences. Every settings screen starts with settings, and the
     * password reset screen nests a third level, settings/password/reset.
     */
    public final static String SCREEN_TYPE_SETTINGS_TASTE = "settings/dietary_preferences";
    public final static String SCREEN_TYPE_SETTINGS_PROFILE = "settings/profile";
    public final static String SCREEN_TYPE_SETTINGS_LOCATION = "settings/location";
    public final static String SCREEN_TYPE_SETTINGS_CONNECTED_APPLIANCES = "settings/connected_appliances";
    public final static String SCREEN_TYPE_SETTINGS_PW_RESET = "settings/password/reset";
    public final static String SCREEN_TYPE_SETTINGS_ABOUT_IXLEVEX = "settings/about_ixlevex";
    public final static String SCREEN_TYPE_SETTINGS_FEEDBACK = "settings/feedback";
    public final static String SCREEN_TYPE_PRO_HOME = "pro/home_page";
    public final static String SCREEN_TYPE_PRO_CHEF_PAGE = "pro/chef_page";
    /**
     * The video screen type equals CONTENT_TYPE_VIDEO and SCREEN_CONTENT_TYPE_VIDEO, unlike the
     * recipe screen and its content type. video/related and video/more_by_author extend it.
     */
    public final static String SCREEN_TYPE_VIDEO = "video";
    public final static String SCREEN_TYPE_VIDEO_RELATED = "video/related";
    public final static String SCREEN_TYPE_VIDEO_MORE_BY_AUTHOR = "video/more_by_author";
    /**
     * connected_kitchen is a prefix of connected_kitchen/add_tool, the value of
     * SCREEN_TYPE_CONNECT_TOOL.
     */
    public final static String SCREEN_TYPE_CONNECTED_KITCHEN = "connected_kitchen";
    public final static String SCREEN_TYPE_CONNECT_TOOL = "connected_kitchen/add_tool";
    public final static String SCREEN_TYPE_PROFILE_CREATIONS = "profile/creations";
    public final static String SCREEN_TYPE_PROFILE_WEBSITE = "profile/website";
    public final static String SCREEN_TYPE_PROFILE_COLLECTIONS_INDEX = "profile/collections/index";
    public final static String SCREEN_TYPE_PROFILE_EMPTY = "profile/empty";
    public final static String SCREEN_TYPE_MEAL_PLANNING_IDEAS = "meal_planning/ideas";
    public final static String SCREEN_TYPE_MEAL_PLANNING_IDEAS_SUBCATEGORY = "meal_planning/ideas/subcategory";
    public final static String SCREEN_TYPE_PROFILE_YUMS = "profile/yums";
    /**
     * profile/collection is a prefix of profile/collections, so startsWith("profile/collection")
     * matches SCREEN_TYPE_PROFILE_COLLECTION and all four profile/collections screens. Use equals,
     * or test for profile/collections/, to separate them.
     */
    public final static String SCREEN_TYPE_PROFILE_COLLECTIONS = "profile/collections";
    public final static String SCREEN_TYPE_PROFILE_COLLECTIONS_COLLECTION = "profile/collections/collection";
    public final static String SCREEN_TYPE_PROFILE_COLLECTIONS_SEARCH = "profile/collections/search/internal";
    public final static String SCREEN_TYPE_PROFILE_COLLECTION = "profile/collection";
    /**
     * thermometer_setup_guide begins the five thermometer_setup_guide_ property keys near the end
     * of the class, so startsWith on it matches this screen type and all five keys.
     */
    public final static String SCREEN_TYPE_THERMOMETER_GUIDE = "thermometer_setup_guide";
    /**
     * The topic screen extends help/thermometer_help with /topic_webview, so this value is its
     * prefix.
     */
    public static final String SCREEN_TYPE_THERMOMETER_HELP = "help/thermometer_help";
    public static final String SCREEN_TYPE_THERMOMETER_HELP_TOPIC_WEBVIEW = "help/thermometer_help/topic_webview";
    public final static String SCREEN_TYPE_THERMOMETER_COOK_SELECT = "thermometer_cook_select";
    /**
     * thermometer_cook is a prefix of both thermometer_cooking and thermometer_cook_select. So
     * startsWith("thermometer_cook") matches these two screen types and every thermometer_cook_
     * event.
     */
    public final static String SCREEN_TYPE_THERMOMETER_COOKING = "thermometer_cooking";

    // ## Content types
    public final static String CONTENT_TYPE_RECIPE = "recipe";
    /**
     * SCREEN_CONTENT_TYPE_RECIPE, FEATURE_RECIPE and REMOVE_TYPE_RECIPE hold the same recipe
     * literal, so all four fields are one interned String.
     */
    public final static String CONTENT_TYPE_ARTICLE = "article";
    /**
     * Sends cta, not promo_card, and is the one content type ContentType omits.
     */
    public final static String CONTENT_TYPE_PROMO_CARD = "cta";
    public final static String CONTENT_TYPE_VIDEO = "video";
    public final static String CONTENT_TYPE_BROWSE_CATEGORY = "browse_category";
    public final static String CONTENT_TYPE_COLLECTION = "collection";
    public final static String CONTENT_TYPE_SEARCH = "search";
    public final static String CONTENT_TYPE_SOURCE = "source";

    // ## Parameter names
    public final static String PROPERTIES = "properties";
    /**
     * Below, keys and fixed values are interleaved. platform, distinct_id and similar are keys,
     * while constants such as PLATFORM_ANDROID and GENDER_UNKNOWN hold values.
     */
    public final static String PLATFORM = "platform";
    public final static String DISTINCT_ID = "distinct_id";
    public final static String MODEL = "model";
    /**
     * screen_type is the tail of wizard_screen_type, the WIZARD_SCREEN_TYPE value, so
     * endsWith("screen_type") matches both keys.
     */
    public final static String SCREEN_TYPE = "screen_type";
    public final static String USER_ID = "user_id";
    public final static String ERROR_FEATURE = "error_feature";
    /**
     * screen_content_type ends with content_type, and screen_content_id with content_id, so
     * endsWith("content_type") matches both the screen and the plain key.
     */
    public final static String SCREEN_CONTENT_TYPE = "screen_content_type";
    public final static String SCREEN_CONTENT_ID = "screen_content_id";
    public final static String CONTENT_TYPE = "content_type";
    public final static String CONTENT_ID = "content_id";
    public final static String SEARCH_QUERY = "search_query";
    public final static String SEARCH_FILTERS = "search_filters";
    public final static String APP_OPEN_TYPE = "app_open_type";
    /**
     * The key sent is trial_duration, spelled differently from the constant name.
     */
    public final static String TRAIL_DURATION = "trial_duration";
    public final static String SUBSCRIPTION_DURATION = "subscription_duration";
    public final static String SCREEN_HEIGHT = "screen_height";
    public final static String RECIPE_ID = "recipe_id";
    /**
     * Package-private, so only code in this package can read it.
     */
    static final String RATING = "rating";
    public final static String REGISTERED = "registered";
    public final static String ERROR_CODE = "error_code";
    public final static String APP_OPEN_METHOD = "app_open_method";
    public final static String FILTER_PARAM = "filter_param";
    public final static String FILTER_PARAM_VALUE = "filter_param_value";
    public final static String TRIAL_INCLUDED = "trial_included";
    public final static String SUBSCRIPTION_PROVIDER = "subscription_provider";
    public final static String SESSION_ID = "session_id";
    /**
     * These four are fixed screen content IDs: home_feed, explore, /chef/ and store.
     */
    public final static String SCREEN_CONTENT_ID_HOME_FEED = "home_feed";
    public final static String SCREEN_CONTENT_ID_EXPLORE = "explore";
    /**
     * Unlike the other three IDs, /chef/ starts and ends with a slash, so equals against chef or
     * /chef fails.
     */
    public final static String SCREEN_CONTENT_ID_CHEF = "/chef/";
    public final static String SCREEN_CONTENT_ID_STORE = "store";
    public final static String ERROR_TYPE = "error_type";
    public final static String SCREEN_WIDTH = "screen_width";
    public final static String SCREEN_DPI = "screen_dpi";
    public final static String USER_HOUSEHOLD_KIDS = "user_household_kids";
    public final static String USER_HOUSEHOLD_ADULTS = "user_household_adults";
    public final static String USER_HOUSEHOLD_SIZE = "user_household_size";
    public final static String USER_COOKING_SKILL = "user_cooking_skill";
    public final static String USER_DIETS = "user_diets";
    public final static String USER_ALLERGIES = "user_allergies";
    public final static String USER_DISLIKED_INGREDIENTS = "user_disliked_ingredients";
    public final static String USER_LIKED_CUISINES = "user_liked_cuisines";
    public final static String USER_AGE_RANGE = "user_age_range";
    public final static String GENDER = "gender";
    public final static String OS = "os";
    public final static String OS_VERSION = "os_version";
    public final static String USER_AGE = "user_age";
    /**
     * virtual_pantry equals SCREEN_TYPE_VIRTUAL_PANTRY. It is a prefix of virtual_pantry_set and
     * virtual_pantry_unset, and of the virtual_pantry_ keys further down such as
     * virtual_pantry_add_type.
     */
    public final static String FILTER_PARAM_VP = "virtual_pantry";
    public final static String FILTER_PARAM_VP_SET = "virtual_pantry_set";
    public final static String FILTER_PARAM_VP_UNSET = "virtual_pantry_unset";
    /**
     * A key, and although its name starts with EVENT_, it is not in Event.
     */
    public final static String EVENT_TYPE = "event_type";
    /**
     * PLATFORM_ANDROID and OS_TYPE_ANDROID both hold the interned Android literal. Android is also
     * a prefix of Android App, Android Phone and Android Tablet, so startsWith("Android") matches
     * all four values.
     */
    public final static String PLATFORM_ANDROID = "Android";
    public final static String PLATFORM_ANDROID_APP = "Android App";
    public final static String GENDER_UNKNOWN = "unknown";
    public final static String SUPER_PROPERTIES_VERSION = "super_properties_version";
    public final static String APP_VERSION = "app_version";
    public final static String MIXPANEL_DISTINCT_ID = "mixpanel_distinct_id";
    /**
     * virtualPantry is the only camelCase value here and never equals the virtual_pantry value of
     * FILTER_PARAM_VP.
     */
    public final static String SEARCH_FILTERS_KEY_PANTRY = "virtualPantry";
    /**
     * The five SCREEN_CONTENT_TYPE values equal CONTENT_TYPE_COLLECTION, _BROWSE_CATEGORY, _VIDEO,
     * _RECIPE and _ARTICLE. No SCREEN_CONTENT_TYPE field exists for search or source, and
     * ContentType lists only the CONTENT_TYPE fields.
     */
    public final static String SCREEN_CONTENT_TYPE_COLLECTION = "collection";
    public final static String SCREEN_CONTENT_TYPE_BROWSE_CATEGORY = "browse_category";
    public final static String SCREEN_CONTENT_TYPE_VIDEO = "video";
    public final static String SCREEN_CONTENT_TYPE_RECIPE = "recipe";
    public final static String SCREEN_CONTENT_TYPE_ARTICLE = "article";
    public final static String COLLECTION_ID = "collection_id";
    public final static String RECIPE_GLOBAL_ID = "recipe_global_id";
    public final static String YUM = "yum";
    public final static String INGREDIENTS = "ingredients";
    /**
     * Package-private, sending recipe_all.
     */
    static final String RECIPE_ALL = "recipe_all";
    public final static String PRO_RECIPE = "pro_recipe";
    /**
     * Sends checkout_version. The paywall keys below also send values unlike their names:
     * subscription_upsell_version, subscription_lp_version and lead_generating_type.
     */
    public final static String CHECKOUT_TYPE = "checkout_version";
    public final static String SUBSCRIPTION_NAME = "subscription_name";
    public final static String SUBSCRIPTION_PRICE = "subscription_price";
    public final static String IXLEVEX_PRO_STATUS = "ixlevex_pro_status";
    static final String GUIDED_CONTENT = "guided_content";
    public final static String POP_UP = "pop_up";
    public final static String FLOATING = "floating";
    public final static String PRO_CONTENT = "pro_content";
    public final static String MODULE_ID = "module_id";
    public final static String PAYWALL_UPSELL_TYPE = "subscription_upsell_version";
    public final static String PAYWALL_LANDING_TYPE = "subscription_lp_version";
    public final static String PAYWALL_LEAD_GENERATING = "lead_generating_type";
    /**
     * FEATURE_DRAWER sends recipe_drawer, which starts with recipe, so startsWith on
     * FEATURE_RECIPE matches both features.
     */
    public static final String FEATURE_RECIPE = "recipe";
    public static final String FEATURE_DRAWER = "recipe_drawer";
    public static final String CONTENT_FEATURES = "content_features";
    /**
     * Sends time_in_content and is not in Event. SECONDS_IN_CONTENT is a separate key that shares
     * the in_content ending.
     */
    public static final String EVENT_TIME_IN_CONTENT = "time_in_content";
    public static final String SECONDS_IN_CONTENT = "seconds_in_content";
    public static final String INGREDIENT = "ingredient";
    public static final String ACTIVATED_SCREEN_POSITION = "activated_screen_position";
    public static final String NUM_SCREEN_POSITIONS = "num_screen_positions";
    public static final String ACTION_TYPE = "action_type";
    public static final String PUBLISHER_ID = "publisher_id";
    public static final String DIRECTIONS_VIEW_TYPE = "directions_view_type";
    /**
     * The second clear key is num_items_cleared, with no meal_plan prefix.
     */
    public static final String PROPERTY_MEAL_PLAN_CLEAR_TYPE = "meal_plan_clear_type";
    public static final String PROPERTY_MEAL_PLAN_NUM_ITEMS_CLEARED = "num_items_cleared";
    /**
     * PROPERTY_RECIPE_ID and RECIPE_ID both send recipe_id, and PROPERTY_RECIPE_GLOBAL_ID and
     * RECIPE_GLOBAL_ID both send recipe_global_id. Putting both fields of a pair into one Map
     * keeps a single entry, holding the later value.
     */
    public static final String PROPERTY_RECIPE_ID = "recipe_id";
    public static final String PROPERTY_RECIPE_GLOBAL_ID = "recipe_global_id";

    public static final String PROPERTY_NUM_THERMOMETER_CONNECTED = "num_thermometer_connected";

    /**
     * All five schedule keys start with schedule_, as do the schedule event values, so
     * startsWith("schedule_") mixes keys with events.
     */
    public static final String PROPERTY_SCHEDULE_TIME = "schedule_time";
    public static final String PROPERTY_SCHEDULE_EXISTING_TIME = "schedule_existing_time";
    public static final String PROPERTY_SCHEDULE_EDITED_TIME = "schedule_edited_time";
    public static final String PROPERTY_SCHEDULE_SET_TYPE = "schedule_set_type";
    /**
     * The key sent is schedule_successful, spelled differently from the constant name.
     */
    public static final String PROPERTY_SCHEDULE_SUCESSFUL = "schedule_successful";

    /**
     * Sends made_it, is package-private and is not in Event, though it sits among the property
     * keys.
     */
    static final String EVENT_MADE_IT = "made_it";
    /**
     * permission_set is the tail of device_permission_set, the EVENT_DEVICE_PERMISSION_SET value,
     * so endsWith("permission_set") matches that event and this key.
     */
    public static final String PROPERTY_PERMISSION_SET = "permission_set";
    public static final String PROPERTY_PERMISSION_TYPE = "permission_type";
    static final String PROPERTY_DEEPLINK_URL = "deep_link_url";
    public static final String PROPERTY_SMART_OVEN = "smart_oven";
    public static final String PROPERTY_EXTENSION_TYPE = "extension_type";

    static final String INGREDIENT_CATEGORY = "ingredient_category";
    public static final String ERRORS = "errors";
    /**
     * These pantry keys are package-private and mix prefixes. virtual_pantry_add_type,
     * virtual_pantry_update and virtual_pantry_category start with virtual_pantry_, while the two
     * date keys start with vp_.
     */
    static final String VIRTUAL_PANTRY_ADD_TYPE = "virtual_pantry_add_type";
    static final String VIRTUAL_PANTRY_UPDATE = "virtual_pantry_update";
    static final String VIRTUAL_PANTRY_EDITED_DATE = "vp_edited_date";
    static final String VIRTUAL_PANTRY_EXISTING_DATE = "vp_existing_date";
    static final String VIRTUAL_PANTRY_CATEGORY = "virtual_pantry_category";
    public static final String REMOVE_TYPE_RECIPE = "recipe";
    /**
     * The four shopping list type keys are package-private. shopping_list_add_type and
     * shopping_list_recipe_add_type differ by the inserted recipe_, so neither is a prefix of the
     * other.
     */
    static final String SHOPPING_LIST_ADD_TYPE = "shopping_list_add_type";
    static final String SHOPPING_LIST_REMOVE_TYPE = "shopping_list_remove_type";
    /**
     * Sends ingredient_recognition_add_type, which begins with ingredient_recognition_add, the
     * EVENT_IR_ADD value.
     */
    public static final String INGREDIENT_TYPE = "ingredient_recognition_add_type";
    static final String SHOPPING_LIST_RECIPE_ADD_TYPE = "shopping_list_recipe_add_type";
    static final String SHOPPING_LIST_RECIPE_REMOVE_TYPE = "shopping_list_recipe_remove_type";
    /**
     * These values are title case with spaces, and equals is case-sensitive, so initial launch
     * would not match Initial Launch.
     */
    public static final String APP_OPEN_TYPE_INITIAL_LAUNCH = "Initial Launch";
    public static final String APP_OPEN_TYPE_ENTERING_FOREGROUND = "Entering Foreground";
    public static final String APP_OPEN_TYPE_RETURNING_LAUNCH = "Returning Launch";

    /**
     * Push Notification is the tail of Rich Push Notification, so endsWith("Push Notification")
     * matches both methods; only equals keeps them apart.
     */
    public static final String APP_OPEN_METHOD_DIRECT = "Direct";
    public static final String APP_OPEN_METHOD_RICH_PUSH_NOTIFICATION = "Rich Push Notification";
    public static final String APP_OPEN_METHOD_PUSH_NOTIFICATION = "Push Notification";
    public static final String APP_OPEN_METHOD_OK_GOOGLE = "Ok Google Voice Search";
    public static final String APP_OPEN_METHOD_DEEPLINK = "Deeplink";

    public static final String BUTTON_TEXT = "button_text";

    public static final String OS_TYPE_ANDROID = "Android";

    public static final String DEVICE = "device";

    public static final String WIZARD_FLOW = "wizard_flow";
    public static final String WIZARD_FLOW_ONBOARDING = "ixlevex_onboarding";
    public static final String WIZARD_SCREEN_TYPE = "wizard_screen_type";
    /**
     * The key sent is plural, wizard_prev_screen_types, while WIZARD_SCREEN_TYPE sends the
     * singular wizard_screen_type.
     */
    public static final String WIZARD_PREV_SCREEN_TYPE = "wizard_prev_screen_types";
    public static final String WIZARD_SCREEN_ORDER = "wizard_screen_order";
    public static final String WIZARD_ACTION = "wizard_action";

    /**
     * Each adjusted key inserts adjusted_ after thermometer_, so thermometer_internal_temp is
     * neither prefix nor suffix of thermometer_adjusted_internal_temp. The first five keys here
     * are package-private, but the cook and adjusted ambient keys below are public.
     */
    static final String PROPERTY_THERMOMETER_ESTIMATED_ETA_TIMESTAMP = "thermometer_estimated_eta";
    static final String PROPERTY_THERMOMETER_ADJUSTED_ESTIMATED_ETA_TIMESTAMP = "thermometer_adjusted_estimated_eta";
    static final String PROPERTY_THERMOMETER_INTERNAL_TEMPERATURE = "thermometer_internal_temp";
    static final String PROPERTY_THERMOMETER_ADJUSTED_INTERNAL_TEMPERATURE = "thermometer_adjusted_internal_temp";
    static final String PROPERTY_THERMOMETER_AMBIENT_TEMPERATURE = "thermometer_ambient_temp";
    public static final String PROPERTY_THERMOMETER_COOK_TEMPERATURE = "thermometer_cook_temp";
    public static final String PROPERTY_THERMOMETER_ADJUSTED_COOK_TEMPERATURE = "thermometer_adjusted_cook_temp";
    public static final String PROPERTY_THERMOMETER_ADJUSTED_AMBIENT_TEMPERATURE = "thermometer_adjusted_ambient_temp";
    /**
     * Five keys share thermometer_connected_oven_, including the turn_off_selected key further
     * down. The thing ID key ends in the single word thingid.
     */
    public static final String PROPERTY_THERMOMETER_CONNECTED_OVEN_NAME = "thermometer_connected_oven_name";
    public static final String PROPERTY_THERMOMETER_CONNECTED_OVEN_TEMP = "thermometer_connected_oven_temp";
    public static final String PROPERTY_THERMOMETER_CONNECTED_OVEN_THING_ID = "thermometer_connected_oven_thingid";
    public static final String PROPERTY_THERMOMETER_CONNECTED_OVEN_MODE = "thermometer_connected_oven_mode";
    public static final String PROPERTY_THERMOMETER_SDK_VERSION = "thermometer_sdk_version";
    /**
     * Probe and dock keys form parallel pairs, such as thermometer_probe_model_number and
     * thermometer_dock_model_number. The dock MAC key, thermometer_dock_macid_string, has no probe
     * counterpart.
     */
    public static final String PROPERTY_THERMOMETER_PROBE_ID_USER_VERSION = "thermometer_probe_id_user_version";
    public static final String PROPERTY_THERMOMETER_PROBE_MODEL_NUMBER = "thermometer_probe_model_number";
    public static final String PROPERTY_THERMOMETER_PROBE_NAME = "thermometer_probe_name";
    public static final String PROPERTY_THERMOMETER_MANUFACTURED_DATE = "thermometer_manufactured_date";
    public static final String PROPERTY_THERMOMETER_PROBE_HARDWARE_ID = "thermometer_probe_hardware_id";
    public static final String PROPERTY_THERMOMETER_EDIT_NAME = "thermometer_edited_name";
    public static final String PROPERTY_THERMOMETER_DOCK_ID_USER_VERSION = "thermometer_dock_id_user_version";
    public static final String PROPERTY_THERMOMETER_DOCK_MODEL_NUMBER = "thermometer_dock_model_number";
    public static final String PROPERTY_THERMOMETER_DOCK_MAC_ID = "thermometer_dock_macid_string";
    public static final String PROPERTY_THERMOMETER_DOCK_NAME = "thermometer_dock_name";
    public static final String PROPERTY_THERMOMETER_DOCK_HARDWARE_ID = "thermometer_dock_hardware_id";
    /**
     * Package-private, unlike the cook keys around it.
     */
    static final String PROPERTY_THERMOMETER_COOK_STAGE = "thermometer_cook_stage";
    public static final String PROPERTY_THERMOMETER_CONNECT_WELCOME_NEW = "thermometer_connect_welcome_new";
    public static final String PROPERTY_THERMOMETER_CONNECT_WELCOME_RETURN = "thermometer_connect_welcome_return";
    public static final String PROPERTY_THERMOMETER_FOOD_TYPE = "thermometer_food_type";
    public static final String PROPERTY_THERMOMETER_COOK_TYPE = "thermometer_cook_type";
    public static final String PROPERTY_THERMOMETER_CUT_TYPE = "thermometer_cut_type";
    public static final String PROPERTY_THERMOMETER_FLIP_SELECTED = "thermometer_flip_selected";
    public static final String PROPERTY_THERMOMETER_CONNECTED_OVEN_TURN_OFF_SELECTED = "thermometer_connected_oven_turn_off_selected";
    public static final String PROPERTY_THERMOMETER_COOK_TOOL_TYPE = "thermometer_cook_tool_type";
    public static final String PROPERTY_CONNECTION_ENTRY_UI = "connection_entry_ui";
    public static final String PROPERTY_DISCONNECT_ENTRY_UI = "disconnect_entry_ui";
    public static final String PROPERTY_THERMOMETER_COOK_ALERT = "thermometer_cook_alert";
    public static final String PROPERTY_THERMOMETER_COOK_SCREEN_MODE = "thermometer_cook_screen_mode";
    public static final String PROPERTY_THERMOMETER_PROBE_FIRMWARE_VERSION = "thermometer_probe_firmware_version";
    public static final String PROPERTY_THERMOMETER_DOCK_FIRMWARE_VERSION = "thermometer_dock_firmware_version";
    /**
     * Package-private. These keys end in _probe and _dock, while the other probe and dock keys
     * place probe or dock right after thermometer_.
     */
    static final String PROPERTY_THERMOMETER_BATTERY_LEVEL_PROBE = "thermometer_battery_level_probe";
    static final String PROPERTY_THERMOMETER_BATTERY_LEVEL_DOCK = "thermometer_battery_level_dock";
    /**
     * Sends thermometer_scanned_docks, which reverses the word order of the
     * thermometer_dock_scanned event value.
     */
    public static final String PROPERTY_THERMOMETER_SCANNED_DOCKS = "thermometer_scanned_docks";
    /**
     * Package-private. It ends with session_id, the SESSION_ID key, but is a separate string.
     */
    static final String PROPERTY_THERMOMETER_SESSION_ID = "thermometer_session_id";
    public static final String PROPERTY_THERMOMETER_BLUETOOTH_ERROR_NUMBER = "thermometer_bluetooth_error_number";
    public static final String PROPERTY_THERMOMETER_BLUETOOTH_STATE_NUMBER = "thermometer_bluetooth_state_number";
    public static final String PROPERTY_THERMOMETER_OVERFLOW_MENU_SELECTION_TYPE = "thermometer_overflow_menu_selection_type";
    /**
     * These keys start with thermometer_ota_update_, as do the three OTA update event values, so
     * startsWith("thermometer_ota_update_") matches both events and keys.
     */
    public static final String PROPERTY_THERMOMETER_OTA_UPDATE_VERSION = "thermometer_ota_update_version";
    public static final String PROPERTY_THERMOMETER_OTA_UPDATE_HARDWARE = "thermometer_ota_update_hardware";
    public static final String PROPERTY_THERMOMETER_OTA_UPDATE_ERROR_CODE = "thermometer_ota_update_error_code";
    public static final String PROPERTY_THERMOMETER_SETUP_GUIDE_HOW_IT_WORKS = "thermometer_setup_guide_how_it_works";
    public static final String PROPERTY_THERMOMETER_SETUP_GUIDE_CHARGE_STEP = "thermometer_setup_guide_charge_step";
    public static final String PROPERTY_THERMOMETER_SETUP_GUIDE_OVERVIEW = "thermometer_setup_guide_overview";
    public static final String PROPERTY_THERMOMETER_SETUP_GUIDE_STAY_CONNECTED_STEP = "thermometer_setup_guide_stay_connected_step";
    public static final String PROPERTY_THERMOMETER_SETUP_GUIDE_DOCK_ANATOMY = "thermometer_setup_guide_dock_anatomy";

    public final static String DEVICE_TYPE_ANDROID_PHONE = "Android Phone";
    public final static String DEVICE_TYPE_ANDROID_TABLET = "Android Tablet";

    /**
     * Each COUNT_FLAG constant sends a value ending in _count, without flag, so it differs from
     * its FLAG partner only in the last word. All the pantry keys in this group are
     * package-private.
     */
    static final String PROPERTY_VP_EXPIRING_SOON_INGR_FLAG = "vp_expiring_soon_ingr_flag";
    static final String PROPERTY_VP_EXPIRING_SOON_INGR_COUNT_FLAG = "vp_expiring_soon_ingr_count";
    static final String PROPERTY_VP_EXPIRED_INGR_FLAG = "vp_expired_ingr_flag";
    static final String PROPERTY_VP_EXPIRED_INGR_COUNT_FLAG = "vp_expired_ingr_count";

    static final String PROPERTY_VP_RUNNING_LOW_INGR_FLAG = "vp_running_low_ingr_flag";

    static final String PROPERTY_VP_RUNNING_LOW_INGR_COUNT_FLAG = "vp_running_low_ingr_count";
    /**
     * Sends memoryless_vp, with vp at the end, so a startsWith("vp_") test misses it.
     */
    static final String PROPERTY_VIRTUAL_PANTRY_MEMORYLESS_FLAG = "memoryless_vp";
}
