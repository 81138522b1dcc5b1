/*
 * Holds the app's analytics vocabulary as string constants and enums: event kinds, screen and view
 * labels, prompt, notification and schedule labels, and numbered filter categories. Every enum
 * except EventType and AppOpenMethod keeps a display label set in its constructor, and its
 * toString returns that label instead of the constant name. A few enums also map a label or id
 * back to a constant, and they differ when nothing matches: SettingsType.getEnum and
 * NotificationType.getEnum throw, ViewType.getEnum returns null, and FiltersType.getById returns
 * UNKNOWN_TYPE. All fields are static final constants or final enum fields, so the class holds no
 * mutable state and needs no call order.
 */
package com.ixlevex.android.analytics;

import java.util.Locale;

public class AnalyticsConstants {
    public static final String PHOTO_UPLOAD_CATEGORY = "Photo Uploads";

    public static final String DEEPLINK_LOGIN_PROMPT = "Deeplink Login Prompt";

    /**
     * Matches the start of the FILTERS_* ViewType labels. For example, this prefix plus
     * FiltersType.CUISINES_TYPE.toString() gives "Filters - Cuisines", which ViewType.getEnum
     * resolves to FILTERS_CUISINES.
     */
    public static final String FILTERS_NAME_PREFIX_VIEW_TYPE = "Filters - ";

    /**
     * These constants carry no label, so toString and name() both return the identifier itself,
     * for example "EventYum". Renaming a constant therefore changes every string that is derived
     * from it.
     */
    public enum EventType {
        EventLogin,
        EventAuthenticationFail,
        EventSideloading,
        EventLogout,
        EventSignup,
        EventShare,
        EventViewRecipe,
        BranchEventViewRecipe,
        EventYum,
        EventUnYum,
        EventCardClick,
        EventCardImpression,
        EventCollectionCreated,
        EventCollectionDeleted,
        EventAddToCollection,
        EventRemoveFromCollection,
        EventViewCollection,
        EventDietaryPreferences,
        EventPageView,
        EventRecipePageView,
        EventSearchQuery,
        EventAppOpen,
        EventSearchFiltered,
        EventDeeplinkOpen,
        EventLoginView,
        EventShoppingListAdd,
        EventShoppingListAddRecipe,
        EventShoppingListDelete,
        EventShoppingListManagement,
        EventShoppingListItemsActions,
        EventAppIndexing,
        EventPromptView,
        EventPromptClick,
        EventLoginVendorButtonClick,
        EventMyYumsSearchSuggestionClickEvent,
        EventMyYumsSearchEvent,
        EventAddAYumURB,
        EventRecipeModuleView,
        EventCarouselClick,
        EventFlavorCarouselBrowse,
        EventReviewLike,
        EventReviewSpamReport,
        EventReviewUserProfileClick,
        EventReviewRatingSet,
        EventReviewAddStart,
        EventReviewEditStart,
        EventReviewIncomplete,
        EventReviewError,
        EventReviewAdd,
        EventReviewEdit,
        EventReviewDelete,
        EventReviewPhotoDelete,
        EventReviewPhotoResize,
        EventReviewPhotoNewAttached,
        EventReviewPhotoAttached,
        EventReviewPhotoPickerExit,
        EventPhotoUploadFail,
        EventPhotoUploadDone,
        EventPhotoGalleryAction,
        EventPhotoSelectAction,
        EventVideoModuleView,
        EventVideoPlayOnLanding,
        EventVideoPlayAgain,
        EventVideoPaused,
        EventVideoUnpaused,
        EventVideoFastForward,
        EventVideoRewind,
        EventVideoEnterFullScreen,
        EventVideoExitFullScreen,
        EventVideoPlayTime,
        EventVideoShare,
        EventStoreProductCardClick,
        EventBasketfulClick,
        EventBasketfulCreateOrder,
        EventBasketfulConfirmedAddToCart,
        EventScheduleSetTime,
        EventScheduleEditTime,
        EventScheduleAgain,
        EventDevicePermissionSet,
        EventSchedulePickerOpen,
        EventSchedulePickerClosed,
        EventScheduleDeleted,
        EventScheduleActionFailed,
        EventScheduleCalendarOpened,
        EventRichNotificationScheduled,
        EventRichNotificationViewed,
        EventRichNotificationAction,
        EventMakeModeOpen,
        EventMakeModeExit,
        EventMakeModeStartCooking,
        EventMakeModePrepIngredientCheck,
        EventMakeModePrepToolCheck,
        EventMakeModePrepScroll,
        EventMakeModelExitGetReadyToPrep,
        EventMakeModeTrayView,
        EventMakeModeTrayIngredientCheck,
        EventMakeModeTrayToolCheck,
        EventMakeModeTrayStepClicked,
        EventMakeModeStepView,
        EventMakeModeStepIngredientCheck,
        EventMakeModeStepToolCheck,
        EventMakeModeNextStep,
        EventMakeModePreviousStep,
        EventMakeModeMinimize,
        EventMakeModeMaximize,
        EventMakeModeStartTimer,
        EventMakeModeEarlyEndTimer,
        EventMakeModeNormalEndTimer,
        EventMakeModeDismissTimer,
        EventMakeModeAddTime,
        EventMakeModeCompleted,
        EventMakeModeReviewRatingSet,
        EventWHRUserLogin,
        EventWHRUserLoginFail,
        EventWHRUserDisconnected,
        EventOpenWHRApp,
        EventModule,
        EventMadeItClick,
        EventTimeInContent,
        EventProAccountSubscribeView,
        EventProSignupView,
        EventProSignupClick,
        EventProSubscriptionUnavailableView,
        EventProUpsellClick,
        EventProUpsellLearnMoreClick,
        EventProDismissClick,
        EventProSubscriptionPurchaseClick,
        EventProSubscriptionSuccess,
        EventProPromptView,
        EventProPromptClick,
        EventProPageView,
        EventProCollectionPageView,
        EventVoiceControlSet,
        EventVoiceWakeWordTrigger,
        EventVoiceCommandSpoken,
        EventVoiceCommandExecuted,
        EventIngredientRecognitionOpen,
        EventIngredientRecognitionManualAdd,
        EventIngredientRecognitionScan,
        EventIngredientRecognitionTag,
        EventIngredientRecognitionSearchQuery;
    }

    /**
     * Labels are compared without regard to case by getEnum. Each label here is distinct even when
     * case is ignored, so each label maps back to exactly one constant.
     */
    public enum SettingsType {
        MY_ACCOUNT_TYPE("My Account"),
        DIETARY_PREFERENCES_TYPE("Dietary PrefLocalDataStore"),
        LOVE_IXLEVEX("Love Ixlevex"),
        ABOUT_IXLEVEX_TYPE("About Ixlevex"),
        FEEDBACK_TYPE("Feedback"),
        FEEDBACK_SUPPORT_TYPE("Feedback Support"),
        CONNECT_YOUR_APPLIANCES_TYPE("Connect Your Appliances"),
        SETTINGS_MENU_TYPE("Settings Menu");

        SettingsType(final String string) {
            this.string = string;
        }

        /**
         * This field is assigned in the constructor, which is declared above it. Java allows this
         * because instance fields may be assigned in a constructor wherever the field is declared.
         */
        private final String string;

        @Override
        public String toString() {
            return string;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose label equals
         * value when case is ignored. For example, "my account" returns MY_ACCOUNT_TYPE. A null
         * value never matches, because equalsIgnoreCase(null) is false, so null falls through to
         * the throw below.
         */
        public static SettingsType getEnum(String value) {
            for (SettingsType settingsType : SettingsType.values()) {
                if (settingsType.toString().equalsIgnoreCase(value)) {
                    return settingsType;
                }
            }
            // Thrown without a message for an unknown or null label. Callers that pass labels from
            // outside the app must be ready to catch it.
            throw new IllegalArgumentException();
        }
    }

    /**
     * Pairs each filter category with a display label and a numeric id. The ids 0 through 6 run in
     * declaration order from DIETARY_PREFERENCES_TYPE to TECHNIQUES_TYPE. The menu uses -1, and
     * the fallback uses Integer.MIN_VALUE.
     */
    public enum FiltersType {
        /**
         * Integer.MIN_VALUE keeps this id apart from the real ids. getById(Integer.MIN_VALUE)
         * still returns this constant, because it matches first in the scan.
         */
        UNKNOWN_TYPE("Unknown", Integer.MIN_VALUE),
        FILTERS_MENU_TYPE("Filters Menu", -1),
        DIETARY_PREFERENCES_TYPE("Dietary PrefLocalDataStore", 0),
        PREP_TIME_TYPE("Prep Time", 1),
        CUISINES_TYPE("Cuisines", 2),
        COURSES_TYPE("Courses", 3),
        NUTRITION_TYPE("Nutrition", 4),
        TASTES_TYPE("Tastes", 5),
        TECHNIQUES_TYPE("Techniques", 6);

        private final String name;
        /**
         * Looked up only through getById. The enum has no getter for it, so callers cannot read a
         * constant's id directly.
         */
        private final int id;

        FiltersType(String name, int id) {
            this.name = name;
            this.id = id;
        }

        /**
         * Compares each constant's id in declaration order. For example, getById(2) returns
         * CUISINES_TYPE, whose toString is "Cuisines", and getById(7) matches nothing and reaches
         * the fallback below.
         */
        public static FiltersType getById(int id) {
            for (FiltersType filtersType : FiltersType.values()) {
                if (filtersType.id == id) {
                    return filtersType;
                }
            }

            // Any unmatched id, whether negative below -1 or above 6, yields UNKNOWN_TYPE instead
            // of null or an exception, so callers always receive a usable constant.
            return UNKNOWN_TYPE;
        }

        public String toString() {
            return name;
        }
    }

    /**
     * Each screen carries three strings: the display label returned by toString, a dde2 screen
     * type, and a branch screen type. Several constants share a dde2 type; for example, RECIPE and
     * RECIPE_MORE_BY_AUTHOR_EXPANDED both use "recipe/recipe", so that value alone cannot tell
     * them apart.
     */
    public enum ViewType {
        HOME("Home", "home"),
        /**
         * The label "explore" differs from HOME's "Home" even when case is ignored, so both
         * resolve separately through getEnum, yet both report the dde2 type "home".
         */
        EXPLORE("explore", "home"),
        STORE("store", "store"),
        RECIPE("recipe", "recipe/recipe"),
        RECIPE_NUTRITION_TAG("recipe/nutrition-tag" ,"recipe/nutrition-tag"),
        RECIPE_NUTRITION_EXPANDED("recipe/nutrition-expanded", "recipe/nutrition"),
        RECIPE_TAG("recipe/recipe-tag" ,"recipe/recipe-tag"),
        RECIPE_RELATED_EXPANDED("recipe/related-expanded", "recipe/related"),
        RECIPE_MORE_BY_AUTHOR_EXPANDED("recipe/morebyauthor-expanded", "recipe/recipe"),
        RECIPE_REVIEWS("recipe/reviews", "recipe/reviews"),
        RECIPE_REVIEWS_EXPANDED("recipe/reviews-expanded", "recipe/reviews"),
        RECIPE_DIRECTIONS("recipe/directions", "recipe/native_directions/directions"),
        RECIPE_SCHEDULE_COOK("recipe/schedule-cook", "recipe/schedule-cook"),

        RELATED_RECIPES("Related Recipes", "Related Recipes"),
        SEARCH_ENTRY("Search Entry - Find Good Eats", "profile/yums"),
        SEARCH_NO_RESULTS("Search Entry - No Results", "search/internal"),
        SEARCH_RESULTS("Search Results", "search/internal"),
        FILTERS("Filters", "search/internal"),
        ALL_FILTERS("All Filters", "search/internal"),
        FILTERS_DIETARY_PREFERENCES("Filters - Dietary PrefLocalDataStore", "Filters - Dietary PrefLocalDataStore"),
        FILTERS_PREP_TIME("Filters - Prep Time", "search/internal"),
        FILTERS_CUISINES("Filters - Cuisines", "search/internal"),
        FILTERS_COURSES("Filters - Courses", "search/internal"),
        FILTERS_NUTRITION("Filters - Nutrition", "search/internal"),
        FILTERS_TASTES("Filters - Tastes", "search/internal"),
        FILTERS_TECHNIQUES("Filters - Techniques", "search/internal"),
        FILTERS_CONNECTED("Filters - Connected Recipes", "search/internal"),
        FILTERS_GUIDED("Filters - Guided Recipes", "search/internal"),
        SETTINGS("Settings", "settings"),
        APPLIANCE_GARAGE("Appliance Garage", "Appliance Garage"),
        SETTINGS_MY_ACCOUNT("Settings - My Account", "settings/profile"),
        SETTINGS_DIETARY_PREFERENCES("Settings - Dietary PrefLocalDataStore", "settings/taste"),
        SETTINGS_ABOUT_IXLEVEX("settings/about_ixlevex", "settings/about_ixlevex"),
        /**
         * The label "settings" equals SETTINGS' label "Settings" once case is ignored, so
         * getEnum("settings") returns SETTINGS, which is declared earlier. The same holds for
         * SETTINGS_FEEDBACK_TYPE and SETTINGS_LOVE_IXLEVEX.
         */
        SETTINGS_MENU_TYPE("settings", "settings"),
        SETTINGS_CONNECT_APPLIANCES_TYPE("settings/connected_appliances", "settings/connected_appliances"),
        SETTINGS_FEEDBACK_TYPE("settings", "settings/feedback"),
        SETTINGS_LOVE_IXLEVEX("settings", "settings"),
        MY_YUMS("My Yums", "profile/yums"),
        SHOPPING_LIST("Shopping List", "shopping_list"),
        COLLECTION_RECIPES_LIST("Collection Recipes List", "profile/collections/collection"),
        SPLASH("Splash", "login"),
        MY_YUMS_SEARCH_RESULTS("My Yums Search Results", "profile/collections/search/internal"),
        /**
         * A null dde2 type here, and on PRO_UNAVAILABLE_FOR_REGION_POPUP and
         * BASKETFUL_VENDOR_SELECT, means getDde2ScreenType returns null for these three constants.
         */
        REGISTRATION("Registration", null),
        CONNECT("Connect", "login"),
        EMAILFLOW_EMAIL("EmailFlow-Email", "login"),
        EMAILFLOW_EXISTINGPASSWORD("EmailFlow-ExistingPassword", "login"),
        EMAILFLOW_BUMPERSCREEN("EmailFlow-BumperScreen", "login"),
        EMAILFLOW_SUCCESSFULLOGIN("EmailFlow-SuccessfulLogin", "login"),
        EMAILFLOW_SWITCHACCOUNTS("EmailFlow-SwitchAccounts", "login"),
        EMAILFLOW_FACEBOOK("EmailFlow-Facebook", "login"),
        EMAILFLOW_GOOGLE("EmailFlow-Google", "login"),
        EMAILFLOW_FULLNAME("EmailFlow-FullName", "login"),
        EMAILFLOW_GDPR("EmailFlow-GDPR", "login"),
        EMAILFLOW_AGEGATEDEACTIVATE("EmailFlow-AgeGateDeactivate", "login"),
        UNDEFINED("undefined", "undefined"),
        VIDEO("video", "video"),
        /**
         * This constant shares the label "video" with VIDEO and VIDEO_MORE_BY_AUTHOR.
         * getEnum("video") therefore always returns VIDEO, and this constant can be reached only
         * by direct reference.
         */
        VIDEO_RELATED("video", "video"),
        VIDEO_MORE_BY_AUTHOR("video", "video"),
        PROFILE_COLLECTIONS_COLLECTION("profile/collections/collection", "profile/collections/collection"),
        PROFILE_COLLECTIONS_SEARCH("profile/collections/search/internal", "profile/collections/search/internal"),
        ARTICLE("article", "article"),
        CATEGORY_BROWSE("Category Browse", "browse"),
        NOTIFICATION_CENTER("Notification Center", "Notification Center"),
        GALLERY("Photo Picker", "Photo Picker"),
        REVIEW_PHOTOS_SLIDESHOW("Review Photo Gallery", "Review Photo Gallery"),
        MAKE_MODE("Make Mode", "recipe/guided"),
        PRO_HOME("pro home", "pro/home_page"),
        PRO_RECIPE_COLLECTION("pro collection", "pro/chef_page"),
        /**
         * The three-argument constructor gives this constant a branch screen type that differs
         * from its label. PRO_LANDING is the only other constant that does this.
         */
        PRO_CHECKOUT("pro checkout", "pro/checkout_page", "Ixlevex Pro Checkout"),
        PRO_LANDING("pro landing", "pro/landing_page", "Ixlevex Pro Landing Page"),
        PRO_SUBSCRIPTION_SUCCESS("pro subscription success", "pro/subscription_success"),
        PRO_UNAVAILABLE_FOR_REGION_POPUP("Ixlevex Pro Unavailable for Region Popup", null),
        INGREDIENT_RECOGNITION_CAMERA("IR/camera", "ingredient_recognition_camera"),
        INGREDIENT_RECOGNITION_DRAWER("IR/drawer", "ingredient_recognition_drawer"),
        BASKETFUL_VENDOR_SELECT("Basketful Vendor Select", null);

        private final String string;
        /**
         * May be null for some constants, as noted above. Code that reads it must handle null
         * before calling methods on it.
         */
        private final String dde2ScreenType;
        /**
         * Equals the display label for every constant built with the two-argument constructor.
         * Only PRO_CHECKOUT and PRO_LANDING set a separate value.
         */
        private final String branchScreenType;
        /**
         * Delegates with the label repeated as the branch type. For example, HOME gets the branch
         * screen type "Home".
         */
        ViewType(final String string, final String dde2ScreenType) {
            this(string, dde2ScreenType, string);
        }

        ViewType(final String string, final String dde2ScreenType, final String branchScreenType) {
            this.string = string;
            this.dde2ScreenType = dde2ScreenType;
            this.branchScreenType = branchScreenType;
        }

        @Override
        public String toString() {
            return string;
        }

        /**
         * Runs the same case-insensitive first-match scan as SettingsType.getEnum. When labels are
         * duplicated, the constant declared earliest wins, and a null or unknown value produces
         * the null return below.
         */
        public static ViewType getEnum(String value) {
            for (ViewType viewType : ViewType.values()) {
                if (viewType.toString().equalsIgnoreCase(value)) {
                    return viewType;
                }
            }
            // Unlike SettingsType.getEnum, this reports a missing match as null rather than
            // throwing, so callers must check the result before using it.
            return null;
        }


        /**
         * The value returned may be null; see the REGISTRATION constant above.
         */
        public String getDde2ScreenType() {
            return dde2ScreenType;
        }

        public String getBranchScreenType() {
            return branchScreenType;
        }
    }

    /**
     * Like EventType, these constants have no labels, so their string form is the constant
     * identifier, for example "PushNotificationDeeplink".
     */
    public enum AppOpenMethod {
        Unknown,
        Direct,
        PushNotification,
        Deeplink,
        OkGoogleVoiceSearch,
        PushNotificationDeeplink,
        AppIndexing,
        RichPushNotification
    }

    /**
     * Labels mix capitalization and separators, for example "Storage permission" and
     * "schedule-cook". The exact text returned by toString is what reaches any consumer of these
     * values.
     */
    public enum PromptType {
        REGISTRATION("Registration"),
        STORAGE_PERMISSION("Storage permission"),
        CALENDAR_SERVICES_PERMISSION("Calendar Services Permission"),
        CALENDAR_ALERT_PERMISSION("Calendar Alert Permission"),
        ONE_TRUE_FLOW("One True Flow"),
        SCHEDULE_COOK("schedule-cook"),
        PHOTO_MAX_NUMBER("Photo Maximum Number"),
        NOTIFICATION("Notification"),
        RECIPE_UPSELL("Recipe Upsell"),
        PRO_AD_POPUP("Ixlevex Pro Ad Popup"),
        SETTINGS_UPSELL("Settings Upsell"),
        IR_PROMO_CARD("IR Promo Card"),
        IR_SEMI_RECOGNITION("IR/Semi-Recognition"),
        IR_NO_RECOGNITION("IR/No-Recognition");

        PromptType(String string) {
            this.string = string;
        }
        private final String string;

        @Override
        public String toString() { return string; }
    }

    public enum PromptSubtype {
        CALENDAR_EXPLANATORY_PERMISSION("Calendar Explanatory Permission"),
        CALENDAR_SYSTEM_PERMISSION("Calendar System Permission"),
        CALENDAR_RATIONALE_PERMISSION("Calendar Rationale Permission");

        PromptSubtype(String string) {
            this.string = string;
        }
        private final String string;

        @Override
        public String toString() { return string; }
    }

    /**
     * The labels are case-sensitive text. "NO THANKS" here and "No thanks" in NotificationAction
     * are different strings in different enums, so the two are not interchangeable.
     */
    public enum PromptAction {
        NO_THANKS("NO THANKS"),
        LETS_DO_THIS("LET'S DO THIS"),
        GO_TO_SETTINGS("GO TO SETTINGS"),
        NEXT("Next"),
        BACK("Back"),
        LOGIN_WITH_FACEBOOK("Login with Facebook"),
        LOGIN_WITH_GOOGLE("Login with Google"),
        /**
         * CANCEL, DENY, ALLOW and SET use lowercase labels, while most other actions here are
         * upper or title case. Action also defines "cancel" and "set", but those belong to a
         * separate enum type.
         */
        CANCEL("cancel"),
        DENY("deny"),
        ALLOW("allow"),
        SET("set"),
        OK("Ok"),
        CLOSE("Close"),
        CTA("CTA"),
        CLOSE_DIALOG_BOX("Close Dialog Box"),
        EXIT("Exit"),
        CTA_CLICK("CTA Click"),
        TRY_IT_OUT("Try it out");

        PromptAction(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * toString returns the capitalized vendor label, for example "Google", not the constant
     * identifier "GOOGLE".
     */
    public enum LoginVendor {
        GOOGLE("Google"),
        FACEBOOK("Facebook"),
        EMAIL("Email");

        LoginVendor(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum CookbookScreenType {
        RECIPE("recipe"),
        MAKE_MODE("make mode");

        CookbookScreenType(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum WHRLoginFailureReason {
        INCORRECT_CREDENTIALS("incorrect credentials"),
        NO_COMPATIBLE_DEVICES("no compatible devices");

        WHRLoginFailureReason(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum WHRDisconnectType {
        DISCONNECT_BUTTON("Disconnect button"),
        DIFFERENT_USER("Different user");

        WHRDisconnectType(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum WHRLoginMethod {
        APP_DEEPLINK("WHR app deeplink"),
        DIRECT_LOGIN("Direct login with Ixlevex");

        WHRLoginMethod(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum IngredientType {
        TAG("Tag"),
        REFINEMENT("Refinement");

        IngredientType(final String string) {
            this.string = string;
        }
        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    public enum ScanType {
        MANUAL_ADD("Manual add"),
        RECOGNITION("Recognition"),
        SEMI_RECOGNITION("Semi-recognition"),
        NO_RECOGNITION("No-recognition"),
        TAG_EDIT("Tag-edit");

        ScanType(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum ModuleType {
        CAMERA_ICON("Camera Icon");

        ModuleType(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum ShoppingListScreenType {
        ADD_TO_LIST("Add to List"),
        AISLE_SORT("Aisle Sort"),
        RECIPE_SORT("Recipe Sort");

        ShoppingListScreenType(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    public enum ContextualScreenType {
        GENERIC("Generic"),
        CONTEXTUAL_RECIPE("Contextual Recipe"),
        CONTEXTUAL_SEARCH("Contextual Search");

        ContextualScreenType(String string) {
            this.string = string;
        }

        private final String string;

        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * Every label is its constant name in lowercase with underscores replaced by hyphens. getEnum
     * depends on this pattern to map a label back to its constant.
     */
    public enum NotificationType {
        COOK_INGREDIENTS("cook-ingredients"),
        COOK_START_COOKING("cook-start-cooking"),
        MADE_REVIEW("made-review"),
        MAKE_AGAIN("make-again"),
        MAKE_YUMMED("make-yummed"),
        MAKE_POPULAR("make-popular");

        NotificationType(final String string) {
            this.string = string;
        }
        private final String string;
        @Override
        public String toString() {
            return string;
        }

        /**
         * Turns a label back into a constant by reversing the label pattern and then calling
         * valueOf. A null value throws NullPointerException at replace, and any string that does
         * not fit the pattern throws IllegalArgumentException from valueOf.
         */
        public static NotificationType getEnum(String value) {
            // Traces "make-popular" to "make_popular", then to "MAKE_POPULAR", then to
            // MAKE_POPULAR. Locale.ENGLISH keeps the uppercase step independent of the device
            // locale; under Turkish rules, for example, "i" would not become "I", and valueOf
            // would fail for "cook-ingredients".
            return valueOf(value.replace("-", "_").toUpperCase(Locale.ENGLISH));
        }
    }

    public enum NotificationAction {
        DEFAULT("default"),
        VIEW("View"),
        RESCHEDULE("Reschedule"),
        ADD_TO_SHOPPING_LIST("Add To Shopping List"),
        BUY_ON_INSTACART("Buy on Instacart"),
        RATE_IT("Rate it"),
        REMIND_ME_LATER("Remind me later"),
        DIDNT_MAKE_IT_YET("Didn't make it yet"),
        NO_THANKS("No thanks");

        NotificationAction(final String string) {
            this.string = string;
        }
        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * Labels are bare module names without a screen prefix. For example, "recipe/" plus
     * NUTRITION_EXPANDED's label gives "recipe/nutrition-expanded", which is the label of
     * ViewType.RECIPE_NUTRITION_EXPANDED.
     */
    public enum DDETrackingRecipeModules {
        NUTRITION_EXPANDED("nutrition-expanded"),
        NUTRITION_TAGS_EXPANDED("nutrition-tags-expanded"),
        REVIEWS_EXPANDED("reviews-expanded"),
        RELATED_EXPANDED("related-expanded"),
        MORE_BY_AUTHOR_EXPANDED("morebyauthor-expanded"),
        RECIPE_TAGS_EXPANDED("recipe-tags-expanded"),
        DIRECTIONS("directions"),
        COLLECTIONS("collections");

        DDETrackingRecipeModules(final String string) {
            this.string = string;
        }
        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    public enum ScheduleType {
        RECIPE("recipe"),
        CARD("card");

        ScheduleType(String string) {
            this.string = string;
        }

        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * Labels use lowercase words joined by underscores, for example "not_scheduled", unlike the
     * hyphenated labels of NotificationType.
     */
    public enum ScheduleState {
        NOT_SCHEDULED("not_scheduled"),
        SCHEDULED("scheduled"),
        RESCHEDULE("reschedule");

        ScheduleState(String string) {
            this.string = string;
        }

        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * A generic action vocabulary, separate from PromptAction. Its labels are all lowercase single
     * words.
     */
    public enum Action {
        CANCEL("cancel"),
        DONE("done"),
        SET("set"),
        EDIT("edit"),
        DELETE("delete");

        Action(String string) {
            this.string = string;
        }

        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * These constants supply the strings returned by getRecipeModuleTypeFromModule below, with
     * UNDEFINED_TYPE serving as its fallback.
     */
    public enum RecipeModuleType {
        DESCRIPTION_TYPE("description"),
        DIRECTIONS_TYPE("directions"),
        INGREDIENTS_TYPE("ingredients"),
        NUTRITION_TYPE("nutrition"),
        REVIEWS_TYPE("reviews"),
        RELATED_TYPE("related"),
        MORE_BY_AUTHOR_TYPE("morebyauthor"),
        RECIPE_TAGS_TYPE("recipe-tags"),
        /**
         * No case in getRecipeModuleTypeFromModule maps to this constant, so that helper never
         * returns "video-tags".
         */
        VIDEO_TAGS("video-tags"),
        UNDEFINED_TYPE("undefined");

        RecipeModuleType(final String string) {
            this.string = string;
        }
        private final String string;
        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * Maps a recipe module name to its recipe module type string.
     */
    public static String getRecipeModuleTypeFromModule(final String module) {
        // Starts at the fallback, so any module name that matches no case below returns
        // "undefined".
        RecipeModuleType recipeModuleType = RecipeModuleType.UNDEFINED_TYPE;
        // A switch on a String matches with equals, so matching is case-sensitive; "Reviews" falls
        // through to "undefined". A null module throws NullPointerException when the switch
        // evaluates it.
        switch (module) {
            case "description":
                recipeModuleType = RecipeModuleType.DESCRIPTION_TYPE;
                break;

            // Module names and type labels do not always agree. Here "guided instructions" becomes
            // "directions", and "morecontent" further down becomes "morebyauthor".
            case "guided instructions":
                recipeModuleType = RecipeModuleType.DIRECTIONS_TYPE;
                break;

            case "ingredients":
                recipeModuleType = RecipeModuleType.INGREDIENTS_TYPE;
                break;

            case "nutrition":
                recipeModuleType = RecipeModuleType.NUTRITION_TYPE;
                break;

            case "reviews":
                recipeModuleType = RecipeModuleType.REVIEWS_TYPE;
                break;

            // Maps "relatedcontent" to the shorter "related". Most other cases map a name to a
            // label with the same text, such as "nutrition" to "nutrition".
            case "relatedcontent":
                recipeModuleType = RecipeModuleType.RELATED_TYPE;
                break;

            case "morecontent":
                recipeModuleType = RecipeModuleType.MORE_BY_AUTHOR_TYPE;
                break;

            case "tags":
                recipeModuleType = RecipeModuleType.RECIPE_TAGS_TYPE;
                break;
        }

        // Returns the label string rather than the enum constant. For example, "tags" gives
        // "recipe-tags", and "description" gives "description".
        return recipeModuleType.toString();
    }
}
