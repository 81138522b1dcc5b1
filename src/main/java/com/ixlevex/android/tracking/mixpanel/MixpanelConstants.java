/*
 * Collects the string literals used for analytics tracking in this package: labels whose
 * identifiers start with EVENT_, and other labels that serve as keys or fixed values, grouped
 * loosely under feature comments such as reviews, search, scheduling, meal plans, pantry, make
 * mode and onboarding. There are no methods and no mutable state, so nothing depends on call
 * order, and callers just read the fields. Each field is a static final String set from a literal,
 * so it is a compile-time constant that javac copies into every class using it, and a changed
 * value reaches those classes only after they are recompiled.
 */
package com.ixlevex.android.tracking.mixpanel;

/**
 * Public, so any package can read the public fields through the class name. The fields with no
 * access modifier are package-private, and only code in this same package can name them. That
 * covers the run from NUMBER_OF_ITEMS_ADDED to CATEGORY_VIEW, the virtual pantry group, CLEAR_ALL
 * to HELP and the serving size keys.
 */
public class MixpanelConstants {
    // Register Consts
    public static final String EVENT_SIGNUP = "$signup";
    /**
     * Holds 'App Open'. ANDROID_APP_OPEN near the end holds 'Android App Open', and APP_OPEN_TYPE
     * and APP_OPEN_METHOD are separate strings. String.equals compares every character and is
     * case-sensitive, so none of these ever matches another.
     */
    public static final String EVENT_APP_OPEN = "App Open";
    /**
     * The EVENT_PRO_ identifiers in this block, and EVENT_PRO_PURCHASE_CLICK further down, all
     * hold values that begin with 'Subscription', not 'Pro'. When tracing an event seen in
     * recorded data, search for the value rather than the identifier.
     */
    public static final String EVENT_PRO_SIGNUP_VIEW = "Subscription Signup View";
    public static final String EVENT_PRO_SIGNUP_CLICK = "Subscription Signup Click";
    public static final String EVENT_LOGIN_VIEW = "Login View";
    public static final String EVENT_PRO_PURCHASE_VIEW = "Subscription Purchase View";
    public static final String EVENT_LOGIN_SUCCESS = "Login Success";
    public static final String EVENT_LOGIN_VENDOR_BUTTON_CLICK = "Login Vendor Button Click";
    public static final String EVENT_PRO_SUBSCRIPTION_SUCCESS = "Subscription Success";
    public static final String EVENT_PRO_SUBSCRIPTION_FAILURE = "Subscription Failure";
    public static final String EVENT_AUTHENTICATION_FAILURE = "Authentication Failure";
    /**
     * Not the same as EVENT_PHOTO_ASSET_ATTACHED below, whose value is 'Photo Assets Attached'.
     * The two identifiers differ by one word, so check the value before reusing either.
     */
    public static final String EVENT_PHOTO_NEW_ASSET_ATTACHED = "New Photo Attached";
    public static final String EVENT_PHOTO_PICKER_EXIT = "Photo Picker Exit";
    public static final String EVENT_PHOTO_ASSET_SELECTED = "Photo Asset Selected";
    public static final String EVENT_PHOTO_ASSET_DOWNSIZE = "Photo Asset Downsize";
    public static final String EVENT_PHOTO_UPLOAD_DONE = "Photo Upload Done";
    public static final String EVENT_PHOTO_UPLOAD_FAIL = "Photo Upload Failed";
    public static final String EVENT_REVIEW_ADD_START = "Review Add Start";
    public static final String EVENT_REVIEW_EDIT_START = "Review Edit Start";
    public static final String EVENT_PHOTO_ASSET_ATTACHED = "Photo Assets Attached";
    public static final String EVENT_REVIEW_INCOMPLETE = "Review Incomplete";
    public static final String EVENT_REVIEW_ERROR = "Review Error";
    public static final String EVENT_REVIEW_ADD = "Review Add";
    public static final String EVENT_REVIEW_EDIT = "Review Edit";
    public static final String EVENT_REVIEW_DELETE = "Review Delete";
    public static final String EVENT_REVIEW_LIKE = "Review Like";
    public static final String EVENT_REVIEW_SPAM_REPORT = "Review Spam Report";
    public static final String EVENT_REVIEW_USER_PROFILE_CLICK = "Review User Profile Click";
    /**
     * Shares the value 'Review Rating Set' with EVENT_MAKE_MODE_REVIEW_RATING_SET, so anything
     * receiving the string cannot tell which field produced it. Because both are compile-time
     * constants, one switch over event names cannot list both as case labels without a duplicate
     * label error.
     */
    public static final String EVENT_REVIEW_RATING_SET = "Review Rating Set";
    public static final String EVENT_GALLERY_ACTION = "Review Photo Gallery Action";
    public static final String EVENT_WHR_USER_LOGIN = "WHR User Login";
    public static final String EVENT_WHR_USER_LOGIN_FAIL = "WHR User Login Fail";
    public static final String EVENT_WHR_USER_DISCONNECTED = "WHR User Disconnected";
    public static final String EVENT_OPEN_WHR_APP = "Open WHR App";

    // Review Consts
    public static final String REVIEW_LENGTH = "Review Length";
    /**
     * The section comments group only loosely: this review block also holds EVENT_EXTEND_MENU, and
     * EVENT_REVIEW_PHOTO_DELETED, whose value is just 'Photo Deleted'. Neither the section nor the
     * prefix is a sure guide to how a string is used.
     */
    public static final String REVIEW_TOTAL_ASSET = "Total Assets Attached";
    public static final String REVIEW_TOTAL_SELECTED_ASSET = "Total Selected Assets";
    public static final String REVIEW_TOTAL_NEW_ASSET = "Total New Photos Attached";
    public static final String REVIEW_TOTAL_UPLOADED_ASSET = "Total Already Uploaded Photos";
    public static final String REVIEW_TOTAL_PHOTOS = "Total Photos";
    public static final String REVIEW_ERROR_TYPE = "Review Error Type";
    public static final String REVIEW_ID = "Review Id";
    public static final String RATING_IN_STARS = "Rating in Stars";
    public static final String ARTICLE_TITLE = "Article Title";
    public static final String USERNAME_OF_CLICKED_USER = "Username of Clicked User";
    public static final String REVIEW_STATE = "Review State";
    public static final String ASSET_RESIZE = "Asset Resize";
    public static final String ASSET_ORIGINAL_SIZE = "Asset Original Size";
    public static final String YUM = "Yum";
    public static final String EVENT_EXTEND_MENU = "Extend Menu";
    public static final String VIEW_RECIPE = "View Recipe";
    /**
     * Same value as PROMPT_NOTIFICATION_TYPE. In one map keyed by these strings, a put under
     * either field replaces any value already put under the other.
     */
    public static final String NOTIFICATION_TYPE = "Notification Type";
    public static final String FROM_NOTIFICATION = "From Notification";
    public static final String USERNAME_OF_REPORTED_REVIEW = "Username of Reported Review";
    public static final String USERNAME_OF_LIKED_REVIEW = "Username of Liked Review";
    public static final String EVENT_REVIEW_PHOTO_DELETED = "Photo Deleted";

    // Social
    public static final String SEARCH_STRING = "Search String";
    public static final String EVENT_SEARCH_QUERY_UI = "Search Query UI";
    public static final String EVENT_SHARE = "Share";
    /**
     * Package-private, so only classes in com.ixlevex.android.tracking.mixpanel can use it. Code in
     * other packages needs it made public first.
     */
    static final String SHARE_CONTENT_TYPE = "Share Content Type";
    public static final String EVENT_DEEPLINK_OPEN = "Deeplink Open";
    public static final String DEEPLINK_URL = "Deeplink URL";
    public static final String DEEPLINK_REFERRER = "Deeplink Referrer";
    public static final String SDK_VERSION = "Sdk Version";
    public static final String EVENT_PREP_SCROLL = "Prep Scroll";
    public static final String SECONDS_SCROLLED = "Seconds Scrolled";
    public static final String REFERRER_TO_APP_OPEN = "Referrer to App Open";

    // Common consts
    public static final String PRO_USER_STATUS = "Pro User Status";
    public static final String PROMOTED_BY = "Promoted by";
    public static final String MODULE_ORDER = "Module Order";
    public static final String MODULE_TYPE = "Module Type";
    public static final String MODULE_NAME = "Module Name";
    public static final String IXLEVEX_REGION = "Ixlevex Region";
    public static final String RECIPE_ID = "Recipe ID";
    public static final String PHOTO_URL = "Photo Url";
    /**
     * Package-private like SHARE_CONTENT_TYPE above. Its value 'Add to Shopping List' is distinct
     * from EVENT_SHOPPING_LIST_ADD's 'Shopping List Add'.
     */
    static final String ADD_TO_SHOPPING_LIST = "Add to Shopping List";

    // Prompts
    public static final String EVENT_PROMPT_VIEW = "Prompt View";
    public static final String EVENT_PROMPT_CLICK = "Prompt Click";
    public static final String PROMPT_NAME = "Prompt Name";
    public static final String PROMPT_ACTION = "Prompt Action";
    public static final String PROMPT_ACTION_GOT_IT = "Got It";
    public static final String PROMPT_LABEL = "Prompt Label";
    public static final String PROMPT_TEXT = "Prompt Text";

    // Video Consts
    public static final String VIDEO_TYPE = "Video Type";
    /**
     * Also the value of VOICE_STEP_NUMBER in the search form block, so a step number keyed by
     * either field lands under the same 'Step Number' key.
     */
    public static final String STEP_NUMBER = "Step Number";
    public static final String TOTAL_PLAY_TIME = "Total Play Time";

    public static final String PRO_RECIPE = "Pro Recipe";
    public static final String IXLEVEX_PRO_RECIPE = "Ixlevex Pro Recipe";

    // Misc
    public static final String WEB_DISPLAY_TYPE = "Web Display Type";
    /**
     * Lower-case with an underscore, unlike most values here, and a different string from
     * VIEW_RECIPE's 'View Recipe'. The two are not interchangeable, because equals compares case
     * and every character.
     */
    public static final String RECIPE_VIEW = "recipe_view";

    // Consts
    public static final String CATEGORY = "Category";
    public static final String PROMO_ID = "Promo ID";
    public static final String CAROUSEL_ID = "Carousel ID";
    public static final String CONTEXTUAL_STRING = "Contextual String";
    public static final String SUCCESS = "Success";
    public static final String SUCCESSFUL = "Successful";
    public static final String YES = "Yes";
    /**
     * The identifier is the mixed-case No, so callers write MixpanelConstants.No. A reference
     * written as NO does not compile.
     */
    public static final String No = "No";
    /**
     * The leading dollar sign is part of the string, as it is in LAST_NAME, USERNAME, CREATED and
     * EVENT_SIGNUP. Dropping it yields a different key.
     */
    public static final String FIRST_NAME = "$first_name";
    public static final String LAST_NAME = "$last_name";
    /**
     * Same value as WHR_EMAIL; both are the lower-case 'email'. A map that receives both keeps
     * only the later put.
     */
    public static final String EMAIL = "email";
    public static final String CUISINE = "Liked Cuisine";
    public static final String DISLIKED_INGREDIENT = "Disliked Ingredient";
    public static final String ALLERGY = "Allergy";
    public static final String DIET = "Diet";
    public static final String GENDER = "Gender";
    public static final String USERNAME = "$username";
    public static final String PROMOTED = "Promoted";
    public static final String COOKBOOK = "Cookbook";
    public static final String PROFILE_OWNER = "Profile Owner";
    public static final String VIDEO_DURATION = "Video Duration";
    public static final String FORM_DATA = "Form Data";
    /**
     * Distinct from the package-private SHARE_CONTENT_TYPE, which holds 'Share Content Type'.
     */
    public static final String SHARE_TYPE = "Share Type";
    public static final String PHOTO_TYPE = "Photo Type";
    public static final String PHOTO_OWNED = "Owned Photo";
    public static final String PHOTO_SIZE = "Photo Bytes Size";
    public static final String PHOTO_START_LINK = "Photo Start Link";
    public static final String PHOTO_CURR_LINK = "Photo Current Link";
    public static final String ADD_TYPE = "Add Type";
    public static final String COLLECT_TYPE = "Collect Type";
    public static final String DELETE_TYPE = "Delete Type";
    public static final String CLICK_TYPE = "Click Type";

    public static final String PRO_COLLECTION_NAME = "Pro Collection Name";
    public static final String CREATED = "$created";
    /**
     * Holds 'Lead Generating Type', without the word Subscription. SUBSCRIPTION_LANDING_TYPE and
     * SUBSCRIPTION_UPSELL_TYPE further down hold 'Subscription LP Version' and 'Subscription
     * Upsell Version'. Each of those differs from this value and from UPSELL_TYPE's 'Upsell Type'.
     */
    public static final String SUBSCRIPTION_LEAD_LANDING_TYPE = "Lead Generating Type";
    public static final String UPSELL_TYPE = "Upsell Type";

    public static final String AUTHENTICATION_METHOD = "Authentication Method";
    public static final String SMART_LOCK = "Smart Lock";
    public static final String ERROR = "Error";
    public static final String ERROR_CODE = "Error Code";
    public static final String ERROR_TYPE = "Error Type";
    public static final String SCREEN_TYPE = "Screen Type";
    public static final String BUTTON_TEXT = "Button Text";
    public static final String BASKETFUL_INTERMEDIARY_SCREEN = "Basketful Intermediary Screen";
    public static final String BASKETFUL_SHOP_BUTTON = "Basketful Shop Button";
    public static final String BASKETFUL_VENDOR = "Basketful Vendor";
    public static final String ECOMMERCE_VENDOR = "Ecommerce Vendor";
    public static final String VENDOR = "Vendor";
    public static final String CONTENT_ID = "Content ID";
    public static final String CONTENT_TYPE = "Content Type";
    /**
     * Lower-case with a space, unlike the title-case strings around it. Matching must keep that
     * exact case.
     */
    public static final String CONTENT_TYPE_PROMO_CARD = "promo card";
    public static final String CALENDAR_PERMISSION_GRANTED = "Calendar Permission Granted";

    /**
     * Snake_case like RECIPE_VIEW, and not equal to any of the title-case view labels in this
     * class.
     */
    public static final String COLLECTION_VIEW = "collection_view";
    public static final String PROFILE_ID = "Profile Id";
    /**
     * Onboarding Screen Order
     */
    public static final String ONBOARDING_SCREEN_ORDER = "Onboarding Screen Order";

    /**
     * The identifier is singular but the value is the plural 'onboarding_choice_ids'. It is
     * snake_case, like ONBOARDING_STEP_ID below.
     */
    public static final String ONBOARDING_CHOICE_ID = "onboarding_choice_ids";
    /**
     * Onboarding Screen Type
     */
    public static final String ONBOARDING_SCREEN_TYPE = "Onboarding Screen Type";

    public static final String ONBOARDING_STEP_ID = "onboarding_step_id";
    public static final String EVENT_ONBOARDING_STEP_IMPRESSION = "Onboarding Step Impression";
    public static final String EVENT_ONBOARDING_STEP_INTERACTION = "Onboarding Step Interaction";
    public static final String AUTHOR = "Author";

    public static final String COLLECTION_NAME_UNIQUE = "Collection Name Unique";
    public static final String COLLECTION_NAME_BY_OWNER = "Collection Name by Owner";
    public static final String EVENT_RICH_NOTIFICATION_VIEWED = "Rich Notification Viewed";
    public static final String EVENT_RICH_NOTIFICATION_ACTION = "Rich Notification Action";
    public static final String EVENT_RICH_NOTIFICATION_SCHEDULED = "Rich Notification Scheduled";

    public static final String EVENT_COLLECTION_CREATED = "Collection Created";
    public static final String EVENT_COLLECTION_EDITED = "Collection Edited";
    public static final String NOTIFICATION_VIEWED_COUNT = "Notification Viewed Count";
    public static final String NOTIFICATION_SCHEDULED_COUNT = "Notification Scheduled Count";
    public static final String NOTIFICATION_ACTIONS_COUNT = "Notification Actions Count";
    public static final String NOTIFICATION_ACTION = "Notification Action";
    public static final String EDIT_DIFFERENCE = "Edit Difference";
    public static final String SOURCE = "Source";
    public static final String PROPERTY_SEARCH_QUERY = "Search Query";
    public static final String PROPERTY_RECIPE_OPENED_FROM = "Recipe Opened From";
    public static final String IS_FLAVOR_COLLECTION = "Is Flavor Collection";
    public static final String TOTAL_ADDED_ITEMS = "Total Added Items";
    public static final String PLATFORM = "Platform";
    public static final String MEAL_PLAN_REMOVE_TYPE = "Meal Plan Remove Type";
    public static final String ANONYMOUS = "Anonymous";
    public static final String CONTEXT_VALUE = "Context Value";
    public static final String CONTEXTUAL_SCREEN_TYPE = "Contextual Screen Type";
    public static final String EVENT_DEVICE_PERMISSION_SET = "Device Permission Set";
    public static final String EVENT_YUM_BUTTON = "Yum Button";
    /**
     * Holds 'Yum Button', the same string as EVENT_YUM_BUTTON on the line above. It is one event
     * name under two identifiers, and the two cannot both be case labels in one switch.
     */
    public static final String EVENT_ADD_A_YUM_URB_EVENT = "Yum Button";
    public static final String EVENT_ADD_A_YUM_URB_TITLE = "URB Title";
    public static final String YUM_UI_TYPE = "Yum UI Type";
    public static final String PERMISSION_SET = "Permission Set";
    public static final String EVENT_COLLECTION_ADD = "Collection Add";
    public static final String EVENT_COLLECTION_REMOVE = "Collection Remove";
    public static final String VIEW_PAGINATED = "View Paginated";
    public static final String VIEW_REFRESHED = "View Refreshed";
    public static final String VIEW_ORDER_CHANGED = "View order changed";
    public static final String RECIPE = "recipe";
    public static final String SCREEN_DURATION = "Screen Duration";
    public static final String EVENT_CARD_IMPRESSION = "Card Impression";
    public static final String EVENT_CARD_CLICK = "Card Click";
    /**
     * Same 'Action' value as VOICE_ACTION in the make mode area.
     */
    public static final String ACTION = "Action";
    public static final String UNCHECK_ALL = "Uncheck all";
    /**
     * This run holds nine outcome labels for three pairings: connected and unguided, guided and
     * unconnected, and guided and connected. Each pairing has Started, Completed and Cancelled. No
     * label exists for unguided and unconnected together. Each value spells out the same words as
     * its identifier, in title case.
     */
    public static final String CONNECTED_UNGUIDED_RECIPES_CANCELLED = "Connected Unguided Recipes Cancelled";
    public static final String GUIDED_UNCONNECTED_RECIPES_CANCELLED = "Guided Unconnected Recipes Cancelled";
    public static final String CONNECTED = "Connected";
    public static final String GUIDED = "Guided";
    public static final String CONNECTED_UNGUIDED_RECIPES_COMPLETED = "Connected Unguided Recipes Completed";
    public static final String CONNECTED_UNGUIDED_RECIPES_STARTED = "Connected Unguided Recipes Started";
    public static final String GUIDED_CONNECTED_RECIPES_CANCELLED = "Guided Connected Recipes Cancelled";
    public static final String GUIDED_CONNECTED_RECIPES_COMPLETED = "Guided Connected Recipes Completed";
    public static final String GUIDED_CONNECTED_RECIPES_STARTED = "Guided Connected Recipes Started";
    public static final String GUIDED_UNCONNECTED_RECIPES_COMPLETED = "Guided Unconnected Recipes Completed";
    public static final String GUIDED_UNCONNECTED_RECIPES_STARTED = "Guided Unconnected Recipes Started";
    public static final String SUBSCRIPTION_UPSELL_TYPE = "Subscription Upsell Version";
    public static final String SUBSCRIPTION_LANDING_TYPE = "Subscription LP Version";
    /**
     * Holds 'WHR User SAID', a different string from WHR_APPLIANCE_IN_USE_SAID, whose value is the
     * bare 'SAID'.
     */
    public static final String WHR_USER_SAID = "WHR User SAID";
    public static final String WHR_EMAIL = "email";
    public static final String WHR_LOGIN_METHOD = "WHR login method";
    public static final String WHR_LOGIN_FAIL_REASON = "WHR login failure reason";
    public static final String WHR_APPLIANCE_IN_USE_SAID = "SAID";
    public static final String WHR_NUMBER_OF_CONNECTED_APPLIANCES = "Number of connected appliances";
    /**
     * These three keys are lower-case snake_case, unlike the title-case WHR_ keys above them, and
     * must be used exactly as written.
     */
    public static final String PROPERTY_THERMOMETER_PAIRED = "thermometer_paired";
    public static final String PROPERTY_PAIRING_THERMOMETER = "pairing_thermometer";
    public static final String PROPERTY_BATTERY_CHARGE_REQUIRED = "battery_charge_required";
    public static final String WHR_DISCONNECT_TYPE = "WHR Disconnect type";
    public static final String PROMPT_TYPE = "Prompt Type";
    public static final String PROMPT_SUBTYPE = "Prompt Subtype";
    public static final String STEP_ACTION = "Step Action";
    public static final String ASSET_SELECTED = "Asset Selected";
    /**
     * Repeats NOTIFICATION_TYPE's value, so either field yields the same key.
     */
    public static final String PROMPT_NOTIFICATION_TYPE = "Notification Type";
    public static final String PROPERTY_PREVIOUS_PAGE = "Previous Page";
    public static final String PROPERTY_ENTRY_POINT = "Entry Point";
    /**
     * Package-private, like the rest of this run through CATEGORY_VIEW. Each added and removed
     * pair differs only in its last word, for example 'Content IDs Added' and 'Content IDs
     * Removed'.
     */
    static final String NUMBER_OF_ITEMS_ADDED = "Number of Items Added";
    static final String NUMBER_OF_ITEMS_REMOVED = "Number of Items Removed";
    static final String NAMES_OF_ITEMS_ADDED = "Names of Items Added";
    static final String NAMES_OF_ITEMS_REMOVED = "Names of Items Removed";
    static final String CONTENT_IDS_OF_ITEMS_ADDED = "Content IDs Added";
    static final String CONTENT_IDS_OF_ITEMS_REMOVED = "Content IDs Removed";
    static final String CATEGORY_VIEW = "Category View";
    public static final String CATEGORY_BROWSE_SCREEN_TYPE = "Category Browse Screen Type";
    public static final String EDIT_PANTRY = "Edit Pantry";
    public static final String AUTO_SUGGEST_STRING = "Auto-Suggest String";
    public static final String SHOPPING_LIST_SCREEN_TYPE = "Shopping List Screen Type";
    public static final String VIRTUAL_PANTRY_ADD_TOOLTIP = "Virtual Pantry Add Tooltip";
    public static final String SHOPPING_LIST_ADD_TOOLTIP = "Shopping List Add Tooltip";
    public static final String VIRTUAL_PANTRY_FIRST_USAGE = "Virtual Pantry First Usage";
    public static final String SHOPPING_LIST_FIRST_USAGE = "Shopping List First Usage";
    public static final String ANDROID_APP_OPEN = "Android App Open";

    //Search Consts
    public static final String SEARCH_SUCCESS = "Search Success";
    public static final String SEARCH_TYPE = "Search Type";
    public static final String SEARCH_FILTER_UI = "Search Filter UI";
    public static final String SEARCHED = "Searched";
    public static final String FILTERED = "Filtered";

    // Account Consts
    public static final String EVENT_ACCOUNT_DETAILS_CHANGE = "Account Details Change";
    /**
     * Holds 'Settings Screen Type'. SETTINGS_TYPE in the meal plan block is the different string
     * 'Settings Type'.
     */
    public static final String SETTINGS_SCREEN_TYPE = "Settings Screen Type";

    //scheduler consts
    public static final String EVENT_SCHEDULE_PICKER_OPEN = "Schedule Picker Open";
    public static final String EVENT_SCHEDULE_PICKER_CLOSED = "Schedule Picker Closed";
    public static final String EVENT_SCHEDULE_SET_TIME = "Schedule Set Time";
    /**
     * Several scheduler labels leave 'Schedule' out of their values. This one is 'Calendar
     * Opened', EVENT_SCHEDULE_AGAIN is 'Reschedule' and EVENT_SCHEDULE_EVENT_DELETED is 'Event
     * Deleted'.
     */
    public static final String EVENT_SCHEDULE_CALENDAR_OPENED = "Calendar Opened";
    public static final String EVENT_SCHEDULE_ACTION_FAILED = "Schedule Action Failed";
    public static final String EVENT_SCHEDULE_AGAIN = "Reschedule";
    public static final String SCHEDULE_TYPE = "Schedule Type";
    public static final String EVENT_VOICE_CONTROL_SET = "Voice Control Set";
    public static final String EVENT_VOICE_COMMAND_SPOKEN = "Voice Command Spoken";
    public static final String EVENT_VOICE_COMMAND_EXECUTED = "Voice Command executed";
    public static final String EVENT_VOICE_WAKE_WORD_TRIGGER = "Voice Wake Word Trigger";
    /**
     * Holds 'Command Text' with no 'Voice' in it, while VOICE_COMMAND_ACTION keeps the word in its
     * value.
     */
    public static final String VOICE_COMMAND_TEXT = "Command Text";
    public static final String VOICE_COMMAND_ACTION = "Voice Command Action";
    public static final String VOICE_RECOGNIZED = "Recognized";
    public static final String DURATION = "Duration";
    public static final String EVENT_SCHEDULE_EDIT_TIME = "Schedule Edit Time";
    public static final String EVENT_SCHEDULE_EVENT_DELETED = "Event Deleted";
    public static final String TIME_REMAINING = "Time Remaining";
    public static final String MODULE_TEXT = "Module Text";
    public static final String VOICE_TOGGLE_ON = "On";
    public static final String VOICE_TOGGLE_OFF = "Off";


    // my yums
    public static final String VIEW_DURATION = "View Duration";
    public static final String EVENT_MY_YUMS_SEARCH = "My Yums Search";

    //meal plan
    public static final String SUCCESSFUL_SCHEDULE_COUNT = "Successful Schedule Count";
    public static final String FAILED_SCHEDULE_COUNT = "Failed Schedule Count";
    public static final String DELETED_SCHEDULE_COUNT = "Deleted Schedule Count";
    public static final String DAYS = "Days";
    public static final String TIME_INTERVAL = "Time Interval";
    /**
     * The value ends in upper-case 'ADD', while EVENT_REMOVE_MEAL_PLAN holds 'Meal Plan Remove'.
     * Because equals is case-sensitive, the string 'Meal Plan Add' does not match this constant.
     */
    public static final String EVENT_ADD_MEAL_PLAN = "Meal Plan ADD";
    public static final String EVENT_REMOVE_MEAL_PLAN = "Meal Plan Remove";
    public static final String SCHEDULE_STATE = "Schedule State";
    public static final String SCHEDULE_SET_TYPE = "schedule_set_type";
    public static final String MEAL_PLAN_ITEMS_CLEARED = "Items Cleared from Meal Plan";
    public static final String EVENT_MEAL_PLAN_CLEAR_ALL = "Meal Plan Clear All";
    public static final String SETTINGS_TYPE = "Settings Type";
    /**
     * These four subscription keys are lower-case snake_case, unlike the title-case values of
     * SUBSCRIPTION_UPSELL_TYPE and SUBSCRIPTION_LANDING_TYPE.
     */
    public static final String TRIAL_INCLUDED = "trial_included";
    public static final String SUBSCRIPTION_PRICE = "subscription_price";
    public static final String SUBSCRIPTION_PROVIDER = "subscription_provider";
    public static final String SUBSCRIPTION_DURATION = "subscription_duration";
    public static final String STEP_VIEW_DURATION = "Step View Duration";
    /**
     * Holds 'Made It'; the value has no 'Click' in it.
     */
    public static final String EVENT_MADE_IT_CLICK = "Made It";

    //Meal Plan Calendar
    public static final String SHOP_NOW = "Shop Now";
    public static final String CLEAR_LIST = "Clear List";
    public static final String REPEATED = "Repeated";

    //Prep Mode
    public static final String EXIT_MODE = "Exit Mode";
    public static final String UI_TYPE = "UI Type";
    public static final String EVENT_EXIT_GET_READY_TO_PREP = "Exit Get Ready to Prep";
    public static final String EVENT_VIDEO_UNPAUSED = "Video Unpaused";
    public static final String EVENT_VIDEO_REWIND = "Video Rewind";
    public static final String EVENT_VIDEO_FAST_FORWARD = "Video Fast Forward";
    public static final String EVENT_VIDEO_PAUSED = "Video Paused";
    public static final String TRAY_TAB_VIEW = "Tray Tab View";
    public static final String EVENT_TRAY_STEP_CLICKED = "Tray Step Clicked";
    public static final String PROPERTY_INGREDIENT_TYPE = "Ingredient Type";
    /**
     * The value is the singular 'Ingredient Selected', although the identifier has INGREDIENTS.
     */
    public static final String PROPERTY_INGREDIENTS_SELECTED = "Ingredient Selected";
    /**
     * Holds 'Tool Name', not 'Tool'.
     */
    public static final String TOOL = "Tool Name";
    /**
     * Same 'Ingredient' string as PROPERTY_INGREDIENT in the virtual pantry block.
     */
    public static final String INGREDIENT = "Ingredient";
    public static final String EVENT_VIDEO_PLAY_AGAIN = "Video Play Again";
    public static final String EVENT_VIDEO_ENTER_FULLSCREEN = "Video Enter Full Screen";
    public static final String EVENT_VIDEO_EXIT_FULLSCREEN = "Video Exit Full Screen";

    //search form
    public static final String VOICE_STEP_NUMBER = "Step Number";
    /**
     * The three sort strings are lower-case snake_case. VOICE_STEP_NUMBER just above repeats
     * STEP_NUMBER's 'Step Number'.
     */
    public static final String EVENT_SORT_UI = "sort_ui";
    public static final String EVENT_SORT_TYPE = "sort_type";
    public static final String EVENT_SORT_VALUE = "sort_value";


    // Pantry Ready and Virtual Pantry Consts
    public static final String PANTRY_SHOW_RESULTS = "Show Results";
    public static final String INGREDIENT_NOT_IN_DATABASE = "Ingredients not in Database";
    public static final String INGREDIENT_NAME = "Ingredient Name";

    /**
     * Package-private, as is everything down to VIRTUAL_PANTRY_CATEGORY, so none of these can be
     * named outside this package.
     */
    static final String EVENT_VIRTUAL_PANTRY_ADD = "Virtual Pantry Add";
    static final String EVENT_VIRTUAL_PANTRY_DELETE = "Virtual Pantry Delete";
    static final String EVENT_VIRTUAL_PANTRY_REFRESH = "Virtual Pantry Refresh";
    static final String EVENT_VIRTUAL_PANTRY_ITEM_ACTION = "Virtual Pantry Item Action";
    static final String EVENT_VIRTUAL_PANTRY_MANAGEMENT = "Virtual Pantry Management";
    static final String PROPERTY_VIRTUAL_PANTRY_SCREEN_TYPE = "Virtual Pantry Screen Type";
    static final String VIRTUAL_PANTRY_WHATS_NEW_PROMPT = "Virtual Pantry What's New";

    static final String REFRESH_TYPE = "Refresh Type";
    static final String VIRTUAL_PANTRY_EXPIRATION_EDITED = "Expiration Date Edited";
    static final String VIRTUAL_PANTRY_CATEGORY = "Virtual Pantry Category";

    /**
     * 'Set' and 'Unset' also occur inside other values, such as PERMISSION_SET's 'Permission Set'.
     * Equals never matches on a part of a string, so they stay distinct.
     */
    public static final String PANTRY_FILTER_SET = "Set";
    public static final String PANTRY_FILTER_UNSET = "Unset";

    public static final String PANTRY_SEARCH_INGREDIENTS_LIMIT = "Pantry-Search Ingredients Limit";
    public static final String PANTRY_SEARCH_RECIPES_LIMIT = "Pantry-Search Recipes Limit";
    /**
     * Package-private, unlike the two limit keys above. 'Pantry-Search' also begins their values,
     * but equals does not match on prefixes.
     */
    static final String PANTRY_SEARCH = "Pantry-Search";
    public static final String FIND_PANTRY_READY_RECIPES = "Find Pantry-Ready Recipes";

    public static final String EVENT_SHOPPING_LIST_MANAGEMENT = "Shopping List Management";
    public static final String EVENT_SHOPPING_LIST_ADD = "Shopping List Add";
    public static final String EVENT_SHOPPING_LIST_DELETE = "Shopping List Delete";
    public static final String SHOPPING_LIST_ESSENTIAL = "Shopping List Essential";
    public static final String ORDER_INGREDIENTS = "Order Ingredients";
    public static final String EVENT_SHOPPING_LIST_ITEM_ACTIONS = "Shopping List Item Actions";
    public static final String ITEM_NAME = "Item Name";
    public static final String ITEM_CHECKED = "Item Checked";
    public static final String ITEM_UNCHECKED = "Item Unchecked";
    /**
     * CLEAR_ALL through HELP are package-private. CLEAR_ALL's 'Clear All' differs from
     * CLEAR_LIST's 'Clear List' and from UNCHECK_ALL's 'Uncheck all'.
     */
    static final String CLEAR_ALL = "Clear All";
    static final String EXPAND = "Expand";
    static final String COLLAPSE = "Collapse";
    static final String HELP = "Help";

    /**
     * Package-private, and the value ends with a space that is part of the constant. Any text
     * concatenated onto it comes after that space.
     */
    static final String VIRTUAL_PANTRY_PAGE = "Virtual Pantry ";

    /**
     * Package-private snake_case keys. The SL_ in the identifiers does not appear in the values.
     */
    static final String SL_ADD_SERVINGS_SIZE = "number_of_serving_size";
    static final String SL_ADD_SERVINGS_SIZE_CHANGE = "serving_size_change";
    static final String SL_ADD_SERVINGS_SIZE_DEFAULT = "serving_size_by_default";
    public static final String QUANTITY_EDITED = "Quantity Edited";
    public static final String VIRTUAL_PANTRY_UPDATE = "Virtual Pantry - Update";


    public static final String PROPERTY_INGREDIENTS_SUGGESTED = "Ingredients Suggested";
    public static final String CATEGORY_EDITED = "Category Edited";

    /**
     * Same 'Action' value as ACTION.
     */
    public static final String VOICE_ACTION = "Action";

    // Make Mode
    public static final String EVENT_MODULE_VIEW = "Module View";
    /**
     * Holds 'Module View', the same string as EVENT_MODULE_VIEW on the line above, so the two
     * cannot be told apart by value.
     */
    public static final String EVENT_RECIPE_MODULE_VIEW = "Module View";
    public static final String EVENT_MAKE_MODE_OPEN = "Make Mode Open";
    public static final String EVENT_MAKE_MODE_OPEN_SUCCESS = "Make Mode Open Success";
    public static final String EVENT_MAKE_MODE_MAXIMIZE = "Make Mode Maximize";
    public static final String EVENT_MAKE_MODE_MINIMIZE = "Make Mode Minimize";
    public static final String EVENT_MAKE_MODE_STEP_VIEW = "Make Mode Step View";
    public static final String EVENT_MAKE_MODE_COMPLETED = "Make Mode Completed";
    public static final String EVENT_MAKE_MODE_EXIT = "Make Mode Exit";
    public static final String EVENT_MAKE_MODE_NEXT_STEP = "Make Mode Next Step";
    public static final String EVENT_MAKE_MODE_PREVIOUS_STEP = "Make Mode Previous Step";
    public static final String EVENT_MAKE_MODE_START_TIMER = "Make Mode Start Timer";
    /**
     * When tracing this event, search for its value, 'Make Mode Dismiss Timer'.
     */
    public static final String EVENT_MAKE_MODE_DIMISS_TIMER = "Make Mode Dismiss Timer";
    public static final String EVENT_MAKE_MODE_EARLY_END_TIMER = "Make Mode Early End Timer";
    public static final String EVENT_MAKE_MODE_ADD_TIME = "Make Mode Add Time";
    /**
     * Holds 'Make Mode Timer Complete', worded differently from EVENT_MAKE_MODE_EARLY_END_TIMER's
     * 'Make Mode Early End Timer'.
     */
    public static final String EVENT_MAKE_MODE_NORMAL_END_TIMER = "Make Mode Timer Complete";
    public static final String EVENT_MAKE_MODE_START_COOKING = "Make Mode Start Cooking";
    /**
     * Shares 'Review Rating Set' with EVENT_REVIEW_RATING_SET in the register block.
     */
    public static final String EVENT_MAKE_MODE_REVIEW_RATING_SET = "Review Rating Set";

    public static final String DEVICE_TYPE = "Device Type";
    public static final String ANDROID_VIEW_TYPE = "Android View Type";

    public static final String EVENT_VIDEO_PLAY_TIME = "Video Play Time";
    public static final String ADDED_TIME = "Added Time";
    /**
     * A full phrase rather than a short title. It must be matched verbatim, including its
     * lower-case words.
     */
    public static final String EVENT_VIDEO_PLAY_ON_LANDING = "Video autoplays on user visit screen";

    public static final String EVENT_MAKE_MODE_STEP_TOOL_CHECK = "Step Tool Check";
    public static final String EVENT_MAKE_MODE_STEP_INGREDIENT_CHECK = "Step Ingredient Check";

    // WHR & Cooking Screen
    public static final String EVENT_TRAY_VIEW = "Tray View";
    public static final String CHECK_STATUS = "Check status";
    public static final String EVENT_TRAY_TOOL_CHECK = "Tray Tool Check";
    public static final String EVENT_TRAY_INGREDIENT_CHECK = "Tray Ingredient Check";
    public static final String CHECKED = "Checked";
    public static final String APP_STORE = "App Store";

    /**
     * Three families of check labels differ by their first word. They are 'Step Tool Check' and
     * 'Step Ingredient Check', 'Tray Tool Check' and 'Tray Ingredient Check', and here 'Prep Tools
     * Check', with plural Tools, and 'Prep Ingredient Check'.
     */
    public static final String EVENT_PREP_TOOLS_CHECK = "Prep Tools Check";
    public static final String EVENT_PREP_INGREDIENT_CHECK = "Prep Ingredient Check";

    // Virtual Pantry
    public static final String EVENT_INGREDIENT_RECOGNITION_MANUAL_ADD = "Ingredient Recognition Manual Add";
    public static final String EVENT_INGREDIENT_RECOGNITION_OPEN = "Ingredient Recognition Open";
    public static final String PROPERTY_SCAN_TYPE = "Scan Type";
    public static final String EVENT_INGREDIENT_RECOGNITION_SCAN = "Ingredient Recognition Scan";
    public static final String EVENT_INGREDIENT_RECOGNITION_TAG = "Ingredient Recognition Tag";
    public static final String PROPERTY_TAG_ACTION = "Tag Action";
    /**
     * Same 'Ingredient' value as INGREDIENT in the prep mode block.
     */
    public static final String PROPERTY_INGREDIENT = "Ingredient";
    public static final String EVENT_PROFILE_EDIT = "Profile Edit";
    public static final String FILTERS_TYPE = "Filters Type";
    public static final String FILTERS_ACTION = "Filter Action";
    public static final String EVENT_DIETARY_PREFERENCES_SET = "Dietary Preferences Set";
    public static final String DIETARY_PREFERENCES = "Dietary Preferences";
    public static final String SCAN_NOW = "Scan Now";
    /**
     * A literal string, not Java null. Passing it passes the text 'null / not set', and a null
     * check on this constant is always false.
     */
    public static final String PROPERTY_NOT_SET = "null / not set";
    /**
     * Package-private, like the pantry constants above it.
     */
    static final String TRY_IT_NOW = "Try It Now";

    // Event Log Consts
    public static final String EVENT_PAGE_VIEW = "Page View";
    /**
     * Holds 'Flavor Carousel Browse'. The identifier says SCROLL, but string comparisons see only
     * the value.
     */
    public static final String EVENT_CAROUSEL_SCROLL = "Flavor Carousel Browse";
    public static final String EVENT_CAROUSEL_CLICK = "Carousel Click";
    public static final String EVENT_MODULE_CLICK = "Module Click";
    /**
     * Holds 'Subscription Purchase Confirm', which has no 'Click' in it. It differs from
     * EVENT_PRO_PURCHASE_VIEW's 'Subscription Purchase View' only in its last word.
     */
    public static final String EVENT_PRO_PURCHASE_CLICK = "Subscription Purchase Confirm";

    public static final String EVENT_ECOMMERCE_REFERRAL_CLICK = "Ecommerce Referral Click";
    public static final String EVENT_ECOMMERCE_CREATE_ORDER = "Ecommerce Create Order";
    public static final String EVENT_BASKETFUL_ADD_TO_CART = "Basketful Confirmed Add To Cart";

    // App Open Type
    public static final String APP_OPEN_METHOD = "App Open Method";
    /**
     * APP_OPEN_METHOD and APP_OPEN_TYPE are two separate strings, and neither equals
     * EVENT_APP_OPEN's 'App Open'.
     */
    public static final String APP_OPEN_TYPE = "App Open Type";
}
