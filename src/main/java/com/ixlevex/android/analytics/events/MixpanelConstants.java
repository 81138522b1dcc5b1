/*
 * Holds the fixed analytics vocabulary: event names, plus the property keys and a few property
 * values sent with those events. Every member is a public static final String, and the class has
 * no methods and no mutable state. Callers read the constants directly and pass them wherever an
 * event name or property key is needed. What ends up in the recorded data is the string literal,
 * never the Java field name, so renaming a field is harmless, while editing a literal changes what
 * gets recorded from then on. Several fields share a value, so those events or keys cannot be told
 * apart once recorded.
 */
package com.ixlevex.android.analytics.events;

/**
 * No constructor is declared, so Java adds a public no-argument one, but the members are all
 * static and need no instance. Each field is a compile-time constant, so the compiler copies its
 * literal into every class that uses it. A changed value therefore reaches a caller only after
 * that caller is recompiled too.
 */
public class MixpanelConstants {

    //EVENT NAMES
    public static final String EVENT_APP_OPEN = "App Open";
    /**
     * Has the same value, "Module View", as EVENT_MODULE_VIEW below. The two are the same interned
     * String, so comparing them with == gives true, and the recorded data cannot show which
     * constant a caller used.
     */
    public static final String EVENT_RECIPE_MODULE_VIEW = "Module View";
    public static final String EVENT_CARD_IMPRESSION = "Card Impression";
    public static final String EVENT_CAROUSEL_SCROLL = "Flavor Carousel Browse";
    public static final String EVENT_CARD_CLICK = "Card Click";
    public static final String EVENT_PAGE_VIEW = "Page View";
    public static final String EVENT_MODULE_CLICK = "Module Click";
    /**
     * Because this equals EVENT_RECIPE_MODULE_VIEW, a switch on an event name cannot use both
     * constants as case labels; javac rejects that as a duplicate label. A map keyed by event name
     * also holds only one entry for the pair.
     */
    public static final String EVENT_MODULE_VIEW = "Module View";
    public static final String EVENT_CAROUSEL_CLICK = "Carousel Click";
    public static final String EVENT_SHARE = "Share";
    public static final String EVENT_COLLECTION_REMOVE = "Collection Remove";
    public static final String EVENT_COLLECTION_CREATED = "Collection Created";
    public static final String EVENT_COLLECTION_ADD = "Collection Add";
    public static final String EVENT_OPEN_WHR_APP = "Open WHR App";
    public static final String EVENT_DIETARY_PREFERENCES_SET = "Dietary Preferences Set";
    public static final String EVENT_VOICE_WAKE_WORD_TRIGGER = "Voice Wake Word Trigger";
    public static final String EVENT_VOICE_CONTROL_SET = "Voice Control Set";
    public static final String EVENT_VOICE_COMMAND_SPOKEN = "Voice Command Spoken";
    /**
     * Unlike its neighbours, the second word here is lower case ("executed"). String comparison
     * and map lookups are case-sensitive, so "Voice Command Executed" would be treated as a
     * different name from this one.
     */
    public static final String EVENT_VOICE_COMMAND_EXECUTED = "Voice Command executed";
    public static final String EVENT_MAKE_MODE_NEXT_STEP = "Make Mode Next Step";
    public static final String EVENT_MAKE_MODE_PREVIOUS_STEP = "Make Mode Previous Step";
    public static final String EVENT_MY_YUMS_SEARCH = "My Yums Search";
    /**
     * Shares the value "Yum Button" with EVENT_ADD_A_YUM_URB_EVENT further down, so events sent
     * under either constant carry the same name.
     */
    public static final String EVENT_YUM_BUTTON = "Yum Button";
    public static final String EVENT_SEARCH_QUERY_UI = "Search Query UI";
    public static final String EVENT_DEEPLINK_OPEN = "Deeplink Open";
    public static final String EVENT_LOGIN_SUCCESS = "Login Success";
    public static final String EVENT_LOGIN_VENDOR_BUTTON_CLICK = "Login Vendor Button Click";
    public static final String EVENT_LOGIN_VIEW = "Login View";
    /**
     * The recorded name is this whole sentence, which differs in form from the short field name.
     * Any query or comparison has to use the exact text.
     */
    public static final String EVENT_VIDEO_PLAY_ON_LANDING = "Video autoplays on user visit screen";
    public static final String EVENT_VIDEO_UNPAUSED = "Video Unpaused";
    public static final String EVENT_VIDEO_PAUSED = "Video Paused";
    public static final String EVENT_VIDEO_PLAY_AGAIN = "Video Play Again";
    public static final String EVENT_VIDEO_FAST_FORWARD = "Video Fast Forward";
    public static final String EVENT_VIDEO_REWIND = "Video Rewind";
    public static final String EVENT_VIDEO_PLAY_TIME = "Video Play Time";
    public static final String EVENT_VIDEO_ENTER_FULLSCREEN = "Video Enter Full Screen";
    public static final String EVENT_VIDEO_EXIT_FULLSCREEN = "Video Exit Full Screen";
    public static final String EVENT_SHOPPING_LIST_ADD = "Shopping List Add";
    public static final String EVENT_SHOPPING_LIST_ADD_RECIPE = "Shopping List Add Recipe";
    public static final String EVENT_SHOPPING_LIST_DELETE = "Shopping List Delete";
    public static final String EVENT_SHOPPING_LIST_ITEM_ACTIONS = "Shopping List Item Actions";
    public static final String EVENT_SHOPPING_LIST_MANAGEMENT = "Shopping List Management";
    public static final String EVENT_MAKE_MODE_EXIT = "Make Mode Exit";
    public static final String EVENT_MAKE_MODE_MINIMIZE = "Make Mode Minimize";
    public static final String EVENT_MAKE_MODE_MAXIMIZE = "Make Mode Maximize";
    public static final String EVENT_MAKE_MODE_STEP_VIEW = "Make Mode Step View";
    public static final String EVENT_MAKE_MODE_START_COOKING = "Make Mode Start Cooking";
    public static final String EVENT_MAKE_MODE_COMPLETED = "Make Mode Completed";
    /**
     * Its value is "Review Rating Set", the same as EVENT_REVIEW_RATING_SET. A rating set from
     * make mode is recorded under the same event name as one set in reviews, and nothing in the
     * name separates them.
     */
    public static final String EVENT_MAKE_MODE_REVIEW_RATING_SET = "Review Rating Set";
    public static final String EVENT_MAKE_MODE_DIMISS_TIMER = "Make Mode Dismiss Timer";
    /**
     * The field says "normal end", but the recorded value is "Make Mode Timer Complete". The
     * string literal is what counts when matching events.
     */
    public static final String EVENT_MAKE_MODE_NORMAL_END_TIMER = "Make Mode Timer Complete";
    public static final String EVENT_MAKE_MODE_EARLY_END_TIMER = "Make Mode Early End Timer";
    public static final String EVENT_WHR_USER_LOGIN = "WHR User Login";
    public static final String EVENT_WHR_USER_LOGIN_FAIL = "WHR User Login Fail";
    public static final String EVENT_WHR_USER_DISCONNECTED = "WHR User Disconnected";
    /**
     * Sits among the event names but has no EVENT_ prefix. The prefix is only a naming habit in
     * this class and has no effect on how the value is used or recorded.
     */
    public static final String SEARCH_FILTER_UI = "Search Filter UI";
    public static final String EVENT_AUTHENTICATION_FAILURE = "Authentication Failure";
    public static final String EVENT_PHOTO_ASSET_SELECTED = "Photo Asset Selected";
    public static final String EVENT_PHOTO_ASSET_DOWNSIZE = "Photo Asset Downsize";
    public static final String EVENT_PHOTO_PICKER_EXIT = "Photo Picker Exit";
    public static final String EVENT_PHOTO_ASSET_ATTACHED = "Photo Assets Attached";
    public static final String EVENT_PHOTO_NEW_ASSET_ATTACHED = "New Photo Attached";
    public static final String EVENT_PHOTO_UPLOAD_FAIL = "Photo Upload Failed";
    public static final String EVENT_PHOTO_UPLOAD_DONE = "Photo Upload Done";
    public static final String EVENT_REVIEW_ADD_START = "Review Add Start";
    public static final String EVENT_REVIEW_ADD = "Review Add";
    public static final String EVENT_REVIEW_DELETE = "Review Delete";
    public static final String EVENT_REVIEW_INCOMPLETE = "Review Incomplete";
    public static final String EVENT_REVIEW_SPAM_REPORT = "Review Spam Report";
    public static final String EVENT_REVIEW_LIKE = "Review Like";
    /**
     * The recorded value is just "Photo Deleted", with no "Review" word, even though the field
     * name carries one.
     */
    public static final String EVENT_REVIEW_PHOTO_DELETED = "Photo Deleted";
    public static final String EVENT_REVIEW_EDIT_START = "Review Edit Start";
    public static final String EVENT_REVIEW_EDIT = "Review Edit";
    public static final String EVENT_REVIEW_ERROR = "Review Error";
    public static final String EVENT_REVIEW_RATING_SET = "Review Rating Set";
    public static final String EVENT_REVIEW_USER_PROFILE_CLICK = "Review User Profile Click";
    public static final String EVENT_GALLERY_ACTION = "Review Photo Gallery Action";
    public static final String EVENT_INGREDIENT_RECOGNITION_OPEN = "Ingredient Recognition Open";
    public static final String EVENT_INGREDIENT_RECOGNITION_TAG = "Ingredient Recognition Tag";
    public static final String EVENT_INGREDIENT_RECOGNITION_MANUAL_ADD = "Ingredient Recognition Manual Add";
    public static final String EVENT_INGREDIENT_RECOGNITION_SCAN = "Ingredient Recognition Scan";
    public static final String EVENT_TRAY_TOOL_CHECK = "Tray Tool Check";
    public static final String EVENT_TRAY_INGREDIENT_CHECK = "Tray Ingredient Check";
    public static final String EVENT_TRAY_STEP_CLICKED = "Tray Step Clicked";
    public static final String EVENT_TRAY_VIEW = "Tray View";
    public static final String EVENT_PREP_INGREDIENT_CHECK = "Prep Ingredient Check";
    public static final String EVENT_PREP_TOOLS_CHECK = "Prep Tools Check";
    public static final String EVENT_PREP_SCROLL = "Prep Scroll";
    public static final String EVENT_EXIT_GET_READY_TO_PREP = "Exit Get Ready to Prep";
    public static final String EVENT_MAKE_MODE_START_TIMER = "Make Mode Start Timer";
    public static final String EVENT_MAKE_MODE_OPEN = "Make Mode Open";
    public static final String EVENT_MAKE_MODE_OPEN_SUCCESS = "Make Mode Open Success";
    public static final String EVENT_MAKE_MODE_ADD_TIME = "Make Mode Add Time";
    public static final String EVENT_PRO_SIGNUP_CLICK = "Subscription Signup Click";
    /**
     * The field name mentions a click, but the value sent is "Subscription Purchase Confirm";
     * match on that literal.
     */
    public static final String EVENT_PRO_PURCHASE_CLICK = "Subscription Purchase Confirm";
    public static final String EVENT_PRO_SUBSCRIPTION_SUCCESS = "Subscription Success";
    public static final String EVENT_PRO_SIGNUP_VIEW = "Subscription Signup View";
    /**
     * The leading dollar sign is part of the string and sets it apart from the plain names around
     * it. Removing or changing it produces a different event name.
     */
    public static final String EVENT_SIGNUP = "$signup";
    public static final String EVENT_MAKE_MODE_STEP_INGREDIENT_CHECK = "Step Ingredient Check";
    public static final String EVENT_MAKE_MODE_STEP_TOOL_CHECK = "Step Tool Check";
    /**
     * Same value as EVENT_YUM_BUTTON, so callers may use either constant and the result is
     * identical. A switch over event names can include only one of them as a case label.
     */
    public static final String EVENT_ADD_A_YUM_URB_EVENT = "Yum Button";
    /**
     * Although it sits among the event names, its value reads like a title label. The two
     * constants above and below it are not tied to it in this class.
     */
    public static final String EVENT_ADD_A_YUM_URB_TITLE = "URB Title";
    public static final String EVENT_DEVICE_PERMISSION_SET = "Device Permission Set";
    public static final String EVENT_RICH_NOTIFICATION_SCHEDULED = "Rich Notification Scheduled";
    public static final String EVENT_RICH_NOTIFICATION_ACTION = "Rich Notification Action";
    public static final String EVENT_RICH_NOTIFICATION_VIEWED = "Rich Notification Viewed";
    public static final String EVENT_PROMPT_VIEW = "Prompt View";
    public static final String EVENT_PROMPT_CLICK = "Prompt Click";
    public static final String EVENT_SCHEDULE_PICKER_CLOSED = "Schedule Picker Closed";
    public static final String EVENT_SCHEDULE_PICKER_OPEN = "Schedule Picker Open";
    /**
     * The field name and the value differ ("Reschedule"). Grep for the literal, not the field
     * name, when tracing recorded data.
     */
    public static final String EVENT_SCHEDULE_AGAIN = "Reschedule";
    public static final String EVENT_SCHEDULE_CALENDAR_OPENED = "Calendar Opened";
    public static final String EVENT_SCHEDULE_SET_TIME = "Schedule Set Time";
    public static final String EVENT_SCHEDULE_ACTION_FAILED = "Schedule Action Failed";
    /**
     * The value "Event Deleted" does not contain the word "Schedule", unlike the other schedule
     * constants around it. Searching recorded names by that prefix would miss it.
     */
    public static final String EVENT_SCHEDULE_EVENT_DELETED = "Event Deleted";
    public static final String EVENT_SCHEDULE_EDIT_TIME = "Schedule Edit Time";

    public static final String EVENT_MADE_IT_CLICK = "Made It";
    public static final String EVENT_BASKETFUL_ADD_TO_CART = "Basketful Confirmed Add To Cart";
    public static final String EVENT_ECOMMERCE_CREATE_ORDER = "Ecommerce Create Order";
    public static final String EVENT_ECOMMERCE_REFERRAL_CLICK = "Ecommerce Referral Click";

    //CONSTANTS
    public static final String GUIDED_CONNECTED_RECIPES_COMPLETED = "Guided Connected Recipes Completed";
    /**
     * These nine strings come in three groups, each with Started, Cancelled and Completed forms.
     * The word order changes in the third group ("Connected Unguided" rather than "Unguided
     * Connected"), so each string must be used exactly as written.
     */
    public static final String GUIDED_CONNECTED_RECIPES_CANCELLED = "Guided Connected Recipes Cancelled";
    public static final String GUIDED_CONNECTED_RECIPES_STARTED = "Guided Connected Recipes Started";
    public static final String GUIDED_UNCONNECTED_RECIPES_COMPLETED = "Guided Unconnected Recipes Completed";
    public static final String GUIDED_UNCONNECTED_RECIPES_CANCELLED = "Guided Unconnected Recipes Cancelled";
    public static final String GUIDED_UNCONNECTED_RECIPES_STARTED = "Guided Unconnected Recipes Started";
    public static final String CONNECTED_UNGUIDED_RECIPES_COMPLETED = "Connected Unguided Recipes Completed";
    public static final String CONNECTED_UNGUIDED_RECIPES_CANCELLED = "Connected Unguided Recipes Cancelled";
    public static final String CONNECTED_UNGUIDED_RECIPES_STARTED = "Connected Unguided Recipes Started";

    //PROPERTY CONSTANTS
    public static final String NOTIFICATION_SCHEDULED_COUNT = "Notification Scheduled Count";
    /**
     * Starting here the strings serve mostly as property keys attached to events, not as event
     * names. Keys are matched by exact, case-sensitive text, just as names are.
     */
    public static final String PERMISSION_SET = "Permission Set";
    public static final String NOTIFICATION_VIEWED_COUNT = "Notification Viewed Count";
    public static final String NOTIFICATION_ACTIONS_COUNT = "Notification Actions Count";
    public static final String NOTIFICATION_ACTION = "Notification Action";
    public static final String SCHEDULE_TYPE = "Schedule Type";
    public static final String IS_FLAVOR_COLLECTION = "Is Flavor Collection";
    public static final String SCREEN_TYPE = "Screen Type";
    public static final String RECIPE_ID = "Recipe ID";
    /**
     * Shares "Notification Type" with PROMPT_NOTIFICATION_TYPE further down. A property set
     * through either constant is stored under the same key, so one overwrites the other in a
     * single map.
     */
    public static final String NOTIFICATION_TYPE = "Notification Type";
    public static final String DAYS = "Days";
    public static final String REPEATED = "Repeated";
    public static final String FROM_NOTIFICATION = "From Notification";
    public static final String CLEAR_LIST = "Clear List";
    public static final String TOTAL_ADDED_ITEMS = "Total Added Items";
    /**
     * Same value as VOICE_STEP_NUMBER, "Step Number". Putting both into one property map leaves a
     * single entry, and the last write wins.
     */
    public static final String STEP_NUMBER = "Step Number";
    public static final String SHARE_TYPE = "Share Type";
    /**
     * Like FIRST_NAME, CREATED, USERNAME and EMAIL, this key begins with a dollar sign that is
     * part of the literal. A key without it, such as WHR_EMAIL's "email", is a separate property.
     */
    public static final String LAST_NAME = "$last_name";
    public static final String FIRST_NAME = "$first_name";
    public static final String GENDER = "Gender";
    public static final String DIET = "Diet";
    public static final String ALLERGY = "Allergy";
    public static final String CREATED = "$created";
    public static final String DISLIKED_INGREDIENT = "Disliked Ingredient";
    public static final String DEVICE_TYPE = "Device Type";
    public static final String ANDROID_APP_OPEN = "Android App Open";
    public static final String DEEPLINK_URL = "Deeplink URL";
    public static final String DEEPLINK_REFERRER = "Deeplink Referrer";
    public static final String APP_OPEN_METHOD = "App Open Method";
    public static final String APP_STORE = "App Store";
    public static final String PLATFORM = "Platform";
    public static final String IXLEVEX_REGION = "Ixlevex Region";
    public static final String SDK_VERSION = "Sdk Version";
    public static final String REFERRER_TO_APP_OPEN = "Referrer to App Open";
    public static final String ANONYMOUS = "Anonymous";
    public static final String USERNAME = "$username";
    public static final String EMAIL = "$email";
    public static final String REVIEW_LENGTH = "Review Length";
    public static final String AUTHENTICATION_METHOD = "Authentication Method";
    /**
     * Written in sentence case ("WHR login failure reason"), unlike the title-case keys around it.
     * Since keys match exactly, the casing must be kept when reading the data back.
     */
    public static final String WHR_LOGIN_FAIL_REASON = "WHR login failure reason";
    public static final String WHR_LOGIN_METHOD = "WHR login method";
    public static final String TOTAL_PLAY_TIME = "Total Play Time";
    /**
     * The field name has a WHR prefix, but the key itself, "Number of connected appliances", does
     * not.
     */
    public static final String WHR_NUMBER_OF_CONNECTED_APPLIANCES = "Number of connected appliances";
    public static final String WHR_DISCONNECT_TYPE = "WHR Disconnect type";
    public static final String CALENDAR_PERMISSION_GRANTED = "Calendar Permission Granted";
    public static final String YUM = "Yum";
    public static final String YUM_UI_TYPE = "Yum UI Type";
    public static final String EDIT_DIFFERENCE = "Edit Difference";
    public static final String SCREEN_DURATION = "Screen Duration";
    /**
     * Shares "Ingredient" with PROPERTY_INGREDIENT, so the two fields name one key.
     */
    public static final String INGREDIENT = "Ingredient";
    public static final String CONNECTED = "Connected";
    public static final String ADDED_TIME = "Added Time";
    public static final String ERROR = "Error";
    public static final String MODULE_ORDER = "Module Order";
    public static final String MODULE_TYPE = "Module Type";
    public static final String MODULE_TEXT = "Module Text";
    public static final String MODULE_NAME = "Module Name";
    public static final String VIDEO_DURATION = "Video Duration";
    /**
     * This key and the four subscription keys after it use lower-case snake_case, not the spaced
     * title case used almost everywhere else. A lookup with "Trial Included" would not find a
     * value stored under this key.
     */
    public static final String TRIAL_INCLUDED = "trial_included";
    public static final String SUBSCRIPTION_DURATION = "subscription_duration";
    public static final String SUBSCRIPTION_NAME = "subscription_name";
    public static final String SUBSCRIPTION_PRICE = "subscription_price";
    public static final String SUBSCRIPTION_PROVIDER = "subscription_provider";
    public static final String SETTINGS_TYPE = "Settings Type";
    public static final String FILTERS_TYPE = "Filters Type";
    public static final String FORM_DATA = "Form Data";
    /**
     * Same value as VOICE_ACTION, "Action". In a shared property map the two collide, and
     * whichever is put last replaces the other.
     */
    public static final String ACTION = "Action";

    public static final String VIDEO_TYPE = "Video Type";
    public static final String REVIEW_TOTAL_ASSET = "Total Assets Attached";
    public static final String REVIEW_TOTAL_NEW_ASSET = "Total New Photos Attached";
    public static final String REVIEW_TOTAL_UPLOADED_ASSET = "Total Already Uploaded Photos";
    public static final String REVIEW_TOTAL_PHOTOS = "Total Photos";
    public static final String REVIEW_TOTAL_SELECTED_ASSET = "Total Selected Assets";
    public static final String REVIEW_STATE = "Review State";
    public static final String REVIEW_ERROR_TYPE = "Review Error Type";
    public static final String USERNAME_OF_REPORTED_REVIEW = "Username of Reported Review";
    public static final String USERNAME_OF_LIKED_REVIEW = "Username of Liked Review";
    public static final String USERNAME_OF_CLICKED_USER = "Username of Clicked User";
    public static final String REVIEW_ID = "Review Id";
    public static final String PHOTO_URL = "Photo Url";
    public static final String PHOTO_OWNED = "Owned Photo";
    public static final String RATING_IN_STARS = "Rating in Stars";
    public static final String PHOTO_CURR_LINK = "Photo Current Link";
    public static final String PHOTO_START_LINK = "Photo Start Link";
    public static final String PHOTO_SIZE = "Photo Bytes Size";

    /**
     * The voice strings start here. VOICE_TOGGLE_ON and VOICE_TOGGLE_OFF read as values ("On",
     * "Off") rather than keys, so they are likely passed as the value of a property, not its name.
     */
    public static final String VOICE_RECOGNIZED = "Recognized";
    /**
     * Equals ACTION above, so this is the same key, not a voice-only one.
     */
    public static final String VOICE_ACTION = "Action";
    public static final String VOICE_TOGGLE_ON = "On";
    public static final String VOICE_TOGGLE_OFF = "Off";
    public static final String VOICE_COMMAND_ACTION = "Voice Command Action";
    public static final String VOICE_COMMAND_TEXT = "Command Text";
    /**
     * Equals STEP_NUMBER; the VOICE_ prefix does not create a separate key.
     */
    public static final String VOICE_STEP_NUMBER = "Step Number";
    /**
     * The plain "email" key, with no dollar sign. It is stored separately from EMAIL ("$email"),
     * and filling one leaves the other empty.
     */
    public static final String WHR_EMAIL = "email";
    public static final String WHR_USER_SAID = "WHR User SAID";
    /**
     * The key is the bare word in the literal, which is shorter than WHR_USER_SAID's "WHR User
     * SAID". The two are separate keys.
     */
    public static final String WHR_APPLIANCE_IN_USE_SAID = "SAID";

    //Schedule Recipe Event
    public static final String DELETED_SCHEDULE_COUNT = "Deleted Schedule Count";
    /**
     * Together with DELETED_SCHEDULE_COUNT and SUCCESSFUL_SCHEDULE_COUNT, the names indicate
     * numeric counts. This class holds only the key strings and leaves the values to callers.
     */
    public static final String FAILED_SCHEDULE_COUNT = "Failed Schedule Count";
    public static final String SUCCESSFUL_SCHEDULE_COUNT = "Successful Schedule Count";
    public static final String SCHEDULE_STATE = "Schedule State";
    public static final String ERROR_CODE = "Error Code";
    public static final String ERROR_TYPE = "Error Type";

    /**
     * Same value as NOTIFICATION_TYPE, so prompt events and notification events write this
     * property under one shared key.
     */
    public static final String PROMPT_NOTIFICATION_TYPE = "Notification Type";
    public static final String PROMPT_LABEL = "Prompt Label";
    public static final String PROMPT_ACTION = "Prompt Action";
    public static final String PROMPT_SUBTYPE = "Prompt Subtype";
    public static final String PROMPT_TYPE = "Prompt Type";
    public static final String INGREDIENT_NAME = "Ingredient Name";
    public static final String ADD_TYPE = "Add Type";
    public static final String SOURCE = "Source";
    public static final String COLLECTION_NAME_UNIQUE = "Collection Name Unique";
    public static final String COLLECTION_NAME_BY_OWNER = "Collection Name by Owner";
    public static final String EXIT_MODE = "Exit Mode";
    public static final String BUTTON_TEXT = "Button Text";
    public static final String TIME_INTERVAL = "Time Interval";
    public static final String STEP_VIEW_DURATION = "Step View Duration";
    public static final String QUANTITY_EDITED = "Quantity Edited";
    public static final String ANDROID_VIEW_TYPE = "Android View Type";
    public static final String SEARCH_TYPE = "Search Type";
    public static final String CLICK_TYPE = "Click Type";
    public static final String UI_TYPE = "UI Type";
    /**
     * This one and CONTEXTUAL_SCREEN_TYPE and SHOPPING_LIST_SCREEN_TYPE are separate keys from the
     * general SCREEN_TYPE. Each is its own string and does not alias the others.
     */
    public static final String CATEGORY_BROWSE_SCREEN_TYPE = "Category Browse Screen Type";
    public static final String CONTEXTUAL_SCREEN_TYPE = "Contextual Screen Type";

    //Properties
    public static final String SEARCHED = "Searched";
    public static final String SEARCH_STRING = "Search String";
    public static final String SUCCESS = "Success";
    public static final String CONTENT_TYPE = "Content Type";
    /**
     * Lower case ("promo card"), unlike the title-case strings around it. An equals check against
     * "Promo Card" returns false.
     */
    public static final String CONTENT_TYPE_PROMO_CARD = "promo card";
    public static final String SEARCH_SUCCESS = "Search Success";
    public static final String VIEW_PAGINATED = "View Paginated";
    public static final String VIEW_REFRESHED = "View Refreshed";
    public static final String VIEW_RECIPE = "View Recipe";
    public static final String SECONDS_SCROLLED = "Seconds Scrolled";

    /**
     * Only the first letter is upper case ("Check status"), which differs from CHECKED further
     * down ("Checked"). The two are unrelated keys.
     */
    public static final String CHECK_STATUS = "Check status";
    public static final String INGREDIENT_NOT_IN_DATABASE = "Ingredient not in Database";
    /**
     * The field is named TOOL, but the key it writes is "Tool Name".
     */
    public static final String TOOL = "Tool Name";
    public static final String CATEGORY = "Category";
    public static final String IXLEVEX_PRO_RECIPE = "Ixlevex Pro Recipe";
    public static final String BASKETFUL_VENDOR = "Basketful Vendor";
    public static final String ECOMMERCE_VENDOR = "Ecommerce Vendor";
    /**
     * BASKETFUL_VENDOR, ECOMMERCE_VENDOR and VENDOR are three distinct keys. Setting one does not
     * fill the others.
     */
    public static final String VENDOR = "Vendor";
    /**
     * "Pro Recipe" and IXLEVEX_PRO_RECIPE's value are different strings, so they are stored as two
     * separate properties.
     */
    public static final String PRO_RECIPE = "Pro Recipe";
    public static final String CATEGORY_EDITED = "Category Edited";

    /**
     * This one and ITEM_UNCHECKED are two separate strings, not one key holding true or false.
     * Which of them is used depends on the caller.
     */
    public static final String ITEM_CHECKED = "Item Checked";
    public static final String ITEM_UNCHECKED = "Item Unchecked";
    public static final String ITEM_NAME = "Item Name";
    public static final String SHOPPING_LIST_SCREEN_TYPE = "Shopping List Screen Type";
    public static final String SHOPPING_LIST_ESSENTIAL = "Shopping List Essential";
    public static final String PROMOTED = "Promoted";
    public static final String PROMOTED_BY = "Promoted by";
    public static final String COLLECT_TYPE = "Collect Type";
    public static final String CONTEXT_VALUE = "Context Value";
    public static final String CONTENT_ID = "Content ID";
    public static final String PROMO_ID = "Promo ID";
    public static final String PROMO_TYPE = "Promo Type";
    public static final String VIEW_DURATION = "View Duration";
    public static final String ASSET_SELECTED = "Asset Selected";
    public static final String ASSET_ORIGINAL_SIZE = "Asset Original Size";
    public static final String ASSET_RESIZE = "Asset Resize";
    /**
     * Differs from SUCCESS ("Success") above, so the two words land under different keys.
     */
    public static final String SUCCESSFUL = "Successful";
    public static final String PHOTO_TYPE = "Photo Type";
    public static final String DIETARY_PREFERENCES = "Dietary Preferences";
    public static final String PRO_USER_STATUS = "Pro User Status";
    public static final String AUTO_SUGGEST_STRING = "Auto-Suggest String";
    public static final String CONTEXTUAL_STRING = "Contextual String";
    public static final String SMART_LOCK = "Smart Lock";
    public static final String PROPERTY_RECIPE_OPENED_FROM = "Recipe Opened From";
    /**
     * Lower case after the first word ("View order changed"), unlike VIEW_PAGINATED and
     * VIEW_REFRESHED. Lookups must keep that casing.
     */
    public static final String VIEW_ORDER_CHANGED = "View order changed";
    /**
     * The field name is plural, but the value is singular ("Ingredient Selected"), while the next
     * key's value is plural ("Ingredients Suggested"). Copy each literal exactly.
     */
    public static final String PROPERTY_INGREDIENTS_SELECTED = "Ingredient Selected";
    public static final String PROPERTY_INGREDIENTS_SUGGESTED = "Ingredients Suggested";
    public static final String PROPERTY_INGREDIENT_TYPE = "Ingredient Type";
    /**
     * Equals INGREDIENT; the PROPERTY_ prefix adds no separate key.
     */
    public static final String PROPERTY_INGREDIENT = "Ingredient";
    public static final String PROPERTY_TAG_ACTION = "Tag Action";
    public static final String PROPERTY_SEARCH_QUERY = "Search Query";
    public static final String PROPERTY_ENTRY_POINT = "Entry Point";
    public static final String PROPERTY_SCAN_TYPE = "Scan Type";
    public static final String DELETE_TYPE = "Delete Type";
    public static final String STEP_ACTION = "Step Action";
    public static final String CHECKED = "Checked";
    public static final String FILTERED = "Filtered";
    public static final String GUIDED = "Guided";
    /**
     * DURATION is a general key, separate from SCREEN_DURATION, STEP_VIEW_DURATION, VIEW_DURATION
     * and VIDEO_DURATION, all of which are distinct strings.
     */
    public static final String DURATION = "Duration";
    public static final String AUTHOR = "Author";
    public static final String ARTICLE_TITLE = "Article Title";
    public static final String COOKBOOK = "Cookbook";
    public static final String TIME_REMAINING = "Time Remaining";
    /**
     * The last constant in the class. Adding a new string anywhere in the class is safe as long as
     * its value does not unintentionally equal an existing one; otherwise it joins the
     * shared-value pairs noted above.
     */
    public static final String TRAY_TAB_VIEW = "Tray Tab View";

}
