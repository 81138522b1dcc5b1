package com.ixlevex.android.tracking;

import java.util.Locale;

/**
 * Holds the string labels used by tracking code. Every enum that overrides toString reports its
 * label, not its constant identifier, so valueOf() and toString() do not round-trip for those
 * types.
 */
public class AnalyticsConstants {
    public enum ViewType {
        HOME("Home", "home"),
        EXPLORE("explore", "home"),
        STORE("store", "store"),
        RECIPE("Recipe Details Page", "recipe/recipe"),
        RECIPE_NUTRITION_TAG("recipe/nutrition-tag", "recipe/nutrition-tag"),
        RECIPE_NUTRITION_EXPANDED("recipe/nutrition-expanded", "recipe/nutrition"),
        RECIPE_TAG("recipe/recipe-tag", "recipe/tags"),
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
        LOCATION_SETTINGS("Locaation Settings", "settings"),
        SETTINGS_MY_ACCOUNT("Settings - My Account", "settings/profile"),
        SETTINGS_DIETARY_PREFERENCES("Settings - Dietary PrefLocalDataStore", "settings/dietary_preferences"),
        SETTINGS_ABOUT_IXLEVEX("settings/about_ixlevex", "settings/about_ixlevex"),
        /**
         * Its label matches SETTINGS ignoring case, and it is declared later, so getEnum never
         * returns it. The same holds for SETTINGS_FEEDBACK_TYPE and SETTINGS_LOVE_IXLEVEX.
         */
        SETTINGS_MENU_TYPE("settings", "settings"),
        SETTINGS_CONNECT_APPLIANCES_TYPE("settings/connected_appliances", "settings/connected_appliances"),
        SETTINGS_FEEDBACK_TYPE("settings", "settings/feedback"),
        SETTINGS_LOVE_IXLEVEX("settings", "settings"),
        MY_YUMS("profile/yums", "profile/collections/index"),
        PROFILE_CREATIONS("profile/creations", "publisher_profile"),
        PROFILE_WEBSITE("profile/website", "profile/website"),
        PROFILE_COLLECTIONS("profile/collections", "profile/collections/index"),
        PROFILE_COLLECTION("profile/collection", "profile/collection"),
        /**
         * Shares the label "profile/yums" with MY_YUMS, which is declared first, so getEnum
         * resolves that label to MY_YUMS.
         */
        PROFILE_EDIT("profile/yums", "profile/collection"),
        PROFILE_EMPTY("profile/empty", "profile/collections/index"),
        SHOPPING_LIST("Shopping List", "shopping_list"),
        COLLECTION_RECIPES_LIST("profile/collections/collection", "profile/collections/collection"),
        SPLASH("Splash", "login"),
        MY_YUMS_SEARCH_RESULTS("My Yums Search Results", "profile/collections/search/internal"),
        /**
         * The DDE2 screen type is null here, as it is for PRO_UNAVAILABLE_FOR_REGION_POPUP and
         * BASKETFUL_VENDOR_SELECT. Callers of getDde2ScreenType must handle null.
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
        EMAILFLOW_APPLE("EmailFlow-Apple", "login"),
        EMAILFLOW_FULLNAME("EmailFlow-FullName", "login"),
        EMAILFLOW_GDPR("EmailFlow-GDPR", "login"),
        EMAILFLOW_AGEGATEDEACTIVATE("EmailFlow-AgeGateDeactivate", "login"),
        UNDEFINED("undefined", "undefined"),
        VIDEO("video", "video"),
        /**
         * VIDEO, VIDEO_RELATED and VIDEO_MORE_BY_AUTHOR carry identical values in every field.
         * They differ only by identity, and getEnum("video") yields VIDEO.
         */
        VIDEO_RELATED("video", "video"),
        VIDEO_MORE_BY_AUTHOR("video", "video"),

        /**
         * Shares its label with COLLECTION_RECIPES_LIST, which is declared earlier and wins in
         * getEnum.
         */
        PROFILE_COLLECTIONS_COLLECTION("profile/collections/collection", "profile/collections/collection"),
        PROFILE_COLLECTIONS_SEARCH("profile/collections/search/internal", "profile/collections/search/internal"),
        ARTICLE("article", "article/frame"),
        CATEGORY_BROWSE("Category Browse", "browse"),
        NOTIFICATION_CENTER("Notification Center", "Notification Center"),
        GALLERY("Photo Picker", "Photo Picker"),
        REVIEW_PHOTOS_SLIDESHOW("Review Photo Gallery", "Review Photo Gallery"),
        MAKE_MODE("Make Mode", "recipe/guided"),
        PRO_HOME("pro home", "pro/home_page"),
        PRO_RECIPE_COLLECTION("pro collection", "pro/chef_page"),
        /**
         * Only this constant and PRO_LANDING use the four-argument constructor, so only these two
         * return a non-null getGoogleAnalytics value.
         */
        PRO_CHECKOUT("subscription_checkout", "subscription/checkout", "subscription_checkout", "subscription_checkout"),
        PRO_LANDING("subscription_landing", "subscription/landing", "subscription_landing", "subscription_landing"),
        /**
         * Passes empty strings for the DDE2 and Branch screen types rather than null. This is the
         * only constant whose Branch type differs from its label.
         */
        PRO_UPSELL("Recipe Upsell", "", ""),
        PRO_SUBSCRIPTION_SUCCESS("subscription_success", "subscription/success", "subscription_success"),
        PRO_UNAVAILABLE_FOR_REGION_POPUP("Ixlevex Pro Unavailable for Region Popup", null),
        INGREDIENT_RECOGNITION_CAMERA("IR/camera", "ingredient_recognition_camera"),
        INGREDIENT_RECOGNITION_DRAWER("IR/drawer", "ingredient_recognition_drawer"),
        BASKETFUL_VENDOR_SELECT("Basketful Vendor Select", null),
        PRO_ERROR("pro checkout", "subscription/checkout"),
        WELCOME_SPLASH("Welcome Splash", "onboarding"),
        ONBOARDING("Onboarding","onboarding"),
        WHATS_NEW_PROMPT_VIEW("What's new", "whats_new"),
        VIRTUAL_PANTRY("Virtual Pantry", "virtual_pantry"),
        PANTRY_SEARCH("Pantry Search", "pantry_search"),
        INGREDIENT_RECOGNITION("Ingredient Recognition", "ingredient_recognition"),
        FILTERS_PANTRY_SEARCH("Filters - Pantry-Search","Filters - Pantry-Search"),
        THERMOMETER_COOKING("thermometer_cooking","thermometer_cooking"),
        CONNECTED_KITCHEN("connected_kitchen","connected_kitchen"),
        CONNECT_TOOL("connected_kitchen/add_tool","connected_kitchen/add_tool"),
        /**
         * Uses the three-argument constructor with a Branch type equal to its label, so the result
         * is the same as the two-argument form. This constant shares its label with
         * CONNECTED_KITCHEN, which getEnum returns first.
         */
        THERMOMETER_BUY("connected_kitchen", "connected_kitchen", "connected_kitchen"),
        THERMOMETER_LEAR_MORE("connected_kitchen", "connected_kitchen", "connected_kitchen"),
        THERMOMETER_COOK_SELECT("thermometer_cook_select", "thermometer_cook_select"),
        THERMOMETER_HELP("help/thermometer_help", "help/thermometer_help"),
        THERMOMETER_HELP_TOPIC_WEBVIEW("help/thermometer_help/topic_webview", "help/thermometer_help/topic_webview"),
        THERMOMETER_SETUP_GUIDE("thermometer_setup_guide","thermometer_setup_guide"),
        MEAL_PLANNING("meal_planning", "meal_planning"),
        MEAL_PLANNING_IDEAS("meal_planning/ideas", "meal_planning/ideas"),
        MEAL_PLANNING_IDEAS_SUBCATEGORY("meal_planning/ideas/subcategory", "meal_planning/ideas/subcategory");

        private final String name;
        private final String dde2ScreenType;
        private final String branchScreenType;
        private final String googleAnalytics;

        /**
         * The label doubles as the Branch screen type, and no Google Analytics name is set.
         */
        private ViewType(final String mixPanelScreenType, final String dde2ScreenType) {
            this.name = mixPanelScreenType;
            this.dde2ScreenType = dde2ScreenType;
            this.branchScreenType = mixPanelScreenType;
            this.googleAnalytics = null;
        }

        /**
         * Sets the Branch screen type on its own, and leaves the Google Analytics name null.
         */
        private ViewType(final String mixPanelScreenType, final String dde2ScreenType, final String branchScreenType) {
            this.name = mixPanelScreenType;
            this.dde2ScreenType = dde2ScreenType;
            this.branchScreenType = branchScreenType;
            this.googleAnalytics = null;
        }

        private ViewType(final String mixPanelScreenType, final String dde2ScreenType, final String branchScreenType, final String googleAnalytics) {
            this.name = mixPanelScreenType;
            this.dde2ScreenType = dde2ScreenType;
            this.branchScreenType = branchScreenType;
            this.googleAnalytics = googleAnalytics;
        }

        /**
         * Looks a constant up by its label, ignoring case, and returns null when nothing matches,
         * including for a null argument. Several constants share a label ignoring case, so the
         * first one declared wins. For example, "settings" always yields SETTINGS, never
         * SETTINGS_MENU_TYPE, SETTINGS_FEEDBACK_TYPE or SETTINGS_LOVE_IXLEVEX. Reordering the
         * constants can change which one is returned.
         */
        public static ViewType getEnum(final String value) {
            for (ViewType type : ViewType.values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }

            return null;
        }

        /**
         * Returns the label, so changing a label changes both what callers read here and what
         * getEnum will accept.
         */
        @Override
        public String toString() {
            return name;
        }

        /**
         * May return null or an empty string, depending on the constant.
         */
        public String getDde2ScreenType() {
            return dde2ScreenType;
        }

        public String getBranchScreenType() {
            return branchScreenType;
        }

        /**
         * Null for every constant except PRO_CHECKOUT and PRO_LANDING.
         */
        public String getGoogleAnalytics() {
            return googleAnalytics;
        }
    }

    /**
     * These constants have no custom labels, so toString returns the identifier itself. Renaming a
     * constant changes the string it produces.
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
        EventOnBoardingYum,
        EventCardClick,
        EventCardImpression,
        EventCollectionCreated,
        EventCollectionDeleted,
        EventCollectionEdited,
        EventAddToCollection,
        EventRemoveFromCollection,
        EventViewCollection,
        EventDietaryPreferences,
        EventOnBoardingDietaryPreferences,
        EventPageView,
        EventProfileEdit,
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
        EventSortUI,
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
        EventProSignupUpsellView,
        EventProSignupUpsellClick,
        EventProSignupView,
        EventProSignupClick,
        EventProSubscriptionUnavailableView,
        EventProUpsellClick,
        EventProUpsellLearnMoreClick,
        EventProDismissClick,
        EventProCheckoutViewButton,
        EventProCheckoutClick,
        EventProSubscriptionSuccess,
        EventProPromptView,
        EventProPromptClick,
        EventProPageView,
        EventProCollectionPageView,
        EventVoiceControlSet,
        EventVoiceWakeWordTrigger,
        EventVoiceCommandSpoken,
        EventVoiceCommandExecuted,
        EventWizardView,
        EventWizardClick,
        EventOnBoardingPrefClick,
        EventOnBoardingDietaryPrefSelection,
        EventOnBoardingWelcomeBack,
        EventOnBoardingSignUp,
        EventOnBoardingLogin,
        EventOnBoardingStepImpression,
        EventOnBoardingStepInteraction,
        EventIngredientRecognitionOpen,
        EventIngredientRecognitionManualAdd,
        EventIngredientRecognitionScan,
        EventIngredientRecognitionTag,
        EventIngredientRecognitionSearchQuery,
        EventUserUpdated,
        EventGdprUpdated,
        EventAccountDetailsChange,
        EventError,
        EventCrashlyticsSideload,
        EventCrashlyticsRetrofitUnsuccessful,
        EventCrashlyticsRetrofitConnectivityException,
        EventCrashlyticsVolleyError,
        EventCrashlyticsProError,
        EventCrashlyticsViewStarted,
        EventDbParseError,
        EventLandingModuleView,
        EventWhatsNewPromptView,
        EventWhatNewPromptClick,
        EventSearchQueryWithPantryFilter,
        EventVirtualPantryView,
        EventVirtualPantryAdd,
        EventVirtualPantryEdit,
        EventVirtualPantryAddToSL,
        EventPantryRecommendedIngredientImpression,
        EventVirtualPantryRemoveFromSL,
        EventVirtualPantryDelete,
        EventVirtualPantryRefresh,
        EventVirtualPantryClearAll,
        EventVirtualPantryHelp,
        EventVirtualPantryCategoryAction,
        EventVirtualPantryShare,
        EventVirtualPantryReadySearch,
        EventVirtualPantryCTAView,
        EventVirtualPantryCTAClick,
        EventShoppingListDeleteRecipe,
        EventShoppingListIngredientImpression,
        EventCtaImpression,
        EventCtaClick,
        EventThermometerPeriodicTemperature,
        EventThermometerPageView,
        EventThermometerPromptView,
        EventThermometerPromptClick,
        EventThermometerModuleClick,
        EventThermometerConnectStart,
        EventThermometerConnectDockSearch,
        EventThermometerConnectDockTimeout,
        EventThermometerConnectDockSuccess,
        EventThermometerConnectDockAssistance,
        EventThermometerDisconnectManual,
        EventThermometerCookSelectFood,
        EventThermometerCookSelectCut,
        EventThermometerCookInsertGuide,
        EventThermometerCookDockReminder,
        EventThermometerIntroductionCtaClick,
        EventThermometerBuyClick,
        EventThermometerLearnMoreClick,
        EventThermometerNavClick,
        EventThermometerWhatsNewClick,
        EventThermometerCookCookingStart,
        EventThermometerCookSetupStart,
        EventThermometerCookSetupComplete,
        EventThermometerCookCookingCancel,
        EventThermometerCookSetupChanged,
        EventThermometerCookRemoveFromHeat,
        EventThermometerCookRestingStart,
        EventThermometerCookRestingCancel,
        EventThermometerCookComplete,
        EventThermometerCookAlert,
        EventThermometerCookDisconnected,
        EventThermometerReconnectTry,
        EventThermometerCookTimeout,
        EventThermometerCookContinue,
        EventThermometerCookEndedNoRest,
        EventThermometerConnectProbeSearch,
        EventThermometerConnectProbeTimeout,
        EventThermometerConnectProbeAssistance,
        EventThermometerConnectSuccess,
        EventThermometerConnectCancelled,
        EventThermometerPairingSuccess,
        EventThermometerBluetoothAccessGranted,
        EventThermometerAppOpen,
        EventThermometerDeeplinkOpen,
        EventThermometerOta,
        EventThermometerOtaLowBatteryPromptView,
        EventThermometerOtaLowBatteryPromptClick,
        EventThermometerCookingLowBatteryPromptView,
        EventThermometerCookingLowBatteryPromptClick,
        EventThermometerFaqPageView,
        EventThermometerBluetoothDockState,
        EventThermometerBluetoothDockError,
        EventThermometerBluetoothProbeState,
        EventThermometerBluetoothProbeError,
        EventThermometerScannedDocks,
        EventThermometerTargetedDock,
        EventThermometerCookScreenModeSwitch,
        EventThermometerCookOverflowMenuClick,
        EventThermometerCookOverflowMenuSelect,
        MealPlanPageViewEvent,
        EventMealPlanAddRecipe,
        EventMealPlanRemoveRecipe,
        EventMealPlanPromptAddRecipeCta,
        EventMealPlanPromptAddRecipeClicked,
        EventMealPlanRecommendedRecipeImpression,
        EventMealPlanRecommendedRecipeClicked,
        EventMealPlanMadeItClicked,
        EventMealPlanClear,
        EventMealPlanClearDialogCta,
        EventMealPlanAddRecipeToShopping,
        EventMealPlanAddIngredientToShopping,
        EventMealPlanAddToShopping,
        EventMealPlanRemoveRecipeFromShopping,
        EventMealPlanRemoveIngredientFromShopping,
        EventMealPlanRemoveFromShopping,
        EventMealPlanSmartPromptCta,
        EventMealPlanItemExtendMenu,
        EventMealPlanEmptyStateCta,
        EventMealPlanCookingReminderCta,
        EventMealPlanCookingReminderStart,
        EventMealPlanCookingReminderResult,
        EventMealPlanCookingReminderEditResult,
        EventMealPlanCookingReminderDelete,
        EventMealPlanCookingReminderPermissionSet,
        EventMealPlanPrompt,
        EventShoppingListAddFromMealPlan,
        EventShoppingListDeleteFromMealPlan,
        EventMealPlanModuleView,
        EventMealPlanModuleClick,
        EventThermometerEditName,
        EventThermometerCookDiffScreenAlert,
        EventThermometerOvenDisconnected,
        EventThermometerCookSelectOven,
        EventThermometerCookOvenModeSelect,
        EventProSubscriptionPurchaseClick,
        EventRecipeServingsSet
    }

    /**
     * The string value differs from the constant name. Code that writes this key and code that
     * reads it must use the same constant.
     */
    public static final String EXTRA_MIXPANEL_PREVIOUS_PAGE = "com.ixlevex.android.tracking.EXTRA_PREVIOUS_PAGE";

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
     * Pairs each filter category with a numeric id. FILTERS_MENU_TYPE uses -1, and UNKNOWN_TYPE
     * uses Integer.MIN_VALUE, which keeps it clear of real ids. Ids must stay unique, because
     * getById returns the first match.
     */
    public enum FiltersType {
        UNKNOWN_TYPE("Unknown",Integer.MIN_VALUE),
        FILTERS_MENU_TYPE("Filters Menu", -1),
        DIETARY_PREFERENCES_TYPE("Dietary PrefLocalDataStore", 0),
        PREP_TIME_TYPE("Prep Time", 1),
        CUISINES_TYPE("Cuisines", 2),
        COURSES_TYPE("Courses", 3),
        NUTRITION_TYPE("Nutrition", 4),
        TASTES_TYPE("Tastes", 5),
        TECHNIQUES_TYPE("Techniques", 6),
        PANTRY_READY("Pantry-Ready", 7);


        private final String name;
        private final int id;

        private FiltersType(final String type, final int id) {
            this.name = type;
            this.id = id;
        }

        /**
         * Never returns null. An unmatched id falls back to UNKNOWN_TYPE. For example, getById(4)
         * gives NUTRITION_TYPE and getById(8) gives UNKNOWN_TYPE.
         */
        public static FiltersType getById(int id){
            for (FiltersType type : FiltersType.values()){
                if (type.id == id){
                    return type;
                }
            }
            return UNKNOWN_TYPE;
        }

        public String toString() {
            return this.name;
        }
    }

    public static final String PHOTO_UPLOAD_CATEGORY = "Photo Uploads";

    public enum SettingsType {
        MY_ACCOUNT_TYPE("My Account"),
        DIETARY_PREFERENCES_TYPE("Dietary PrefLocalDataStore"),
        LOVE_IXLEVEX("Love Ixlevex"),
        ABOUT_IXLEVEX_TYPE("About Ixlevex"),
        FEEDBACK_TYPE("Feedback"),
        FEEDBACK_SUPPORT_TYPE("Feedback Support"),
        CONNECT_YOUR_APPLIANCES_TYPE("Connect Your Appliances"),
        SETTINGS_MENU_TYPE("Settings Menu");

        private final String name;

        private SettingsType(final String type) {
            this.name = type;
        }

        /**
         * Looks a constant up by its label, ignoring case. Unlike ViewType.getEnum, it throws
         * instead of returning null, so callers with untrusted input must catch the exception.
         */
        public static SettingsType getEnum(final String value) {
            for (SettingsType type : SettingsType.values()) {
                if (type.toString().equalsIgnoreCase(value)) {
                    return type;
                }
            }

            // Thrown with no message. A null argument also ends up here, because
            // equalsIgnoreCase(null) is false for every label.
            throw new IllegalArgumentException();
        }

        public String toString() {
            return this.name;
        }
    }

    public enum ContextualScreenType {
        GENERIC("Generic"),
        CONTEXTUAL_RECIPE("Contextual Recipe"),
        CONTEXTUAL_SEARCH("Contextual Search"),
        EXISTING_USER("Existing User"),
        ONBOARDING_NEW_USER("Onboarding New User");

        private final String name;

        private ContextualScreenType(final String type) {
            this.name = type;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum LoginVendor {
        FACEBOOK("Facebook"),
        GOOGLE("Google"),
        APPLE("Apple"),
        EMAIL("Email");

        private final String name;

        private LoginVendor(final String type) {
            this.name = type;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum PromptAction {
        NO_THANKS("NO THANKS"),
        LETS_DO_THIS("LET'S DO THIS"),
        GO_TO_SETTINGS("GO TO SETTINGS"),
        GO_TO_LOCATION_SETTINGS("GO TO LOCATION SETTINGS"),
        NEXT("Next"),
        BACK("Back"),
        LOGIN_WITH_FACEBOOK("Login with Facebook"),
        LOGIN_WITH_GOOGLE("Login with Google"),
        LOGIN_WITH_APPLE("Login with Apple"),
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
        TRY_IT_OUT("Try it out"),
        RESET_PASSWORD("Reset Password"),
        SEARCH("Search"),
        EDIT("Edit"),
        /**
         * Same label as PromptType.PANTRY_READY_FILTER.
         */
        PANTRY_READY_FILTER("Pantry-Ready Filter"),
        PANTRY_READY_SEARCH("Pantry-Ready Search"),
        UPDATE("Update"),
        /**
         * Same label as PromptType.THERMOMETER_WELCOME. The two enums are distinct types, so
         * matching them by label treats them as equal while matching by constant does not.
         */
        THERMOMETER_WELCOME("thermometer_connect_welcome");




        private final String name;

        private PromptAction(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum PromptSubtype {
        CALENDAR_EXPLANATORY_PERMISSION("Calendar Explanatory Permission"),
        CALENDAR_SYSTEM_PERMISSION("Calendar System Permission"),
        CALENDAR_RATIONALE_PERMISSION("Calendar Rationale Permission");

        private final String name;

        private PromptSubtype(final String subtype) {
            this.name = subtype;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum PromptType {
        REGISTRATION("Registration"),
        STORAGE_PERMISSION("Storage permission"),
        CALENDAR_SERVICES_PERMISSION("Calendar Services Permission"),
        CALENDAR_ALERT_PERMISSION("Calendar Alert Permission"),
        ONE_TRUE_FLOW("One True Flow"),
        SCHEDULE_COOK("schedule-cook"),
        PHOTO_MAX_NUMBER("Photo Maximum Number"),
        NOTIFICATION("Notification"),
        PRO_UPSELL("subscription_upsell"),
        RECIPE_UPSELL("Recipe Upsell"),
        PRO_AD_POPUP("Ixlevex Pro Ad Popup"),
        SETTINGS_UPSELL("Settings Upsell"),
        IR_PROMO_CARD("IR Promo Card"),
        IR_SEMI_RECOGNITION("IR/Semi-Recognition"),
        IR_NO_RECOGNITION("IR/No-Recognition"),
        IR_FIRST_USAGE_TOOLTIP("IR First Usage Tooltip"),
        PANTRY_SEARCH("Pantry-Search"),
        PANTRY_READY_FILTER("Pantry-Ready Filter"),
        Virtual_Pantry_Add("Virtual Pantry Add"),
        SMART_PROMPT("Smart Prompt"),
        BASKETFUL("Basketful"),
        THERMOMETER_WHATS_NEW("Thermometer What's New"),
        THERMOMETER("thermometer"),
        THERMOMETER_WELCOME("thermometer_connect_welcome"),
        THERMOMETER_SETUP_GUIDE("thermometer_setup_guide"),
        THERMOMETER_COOK_DIFF_SCREEN_ALERT("thermometer_cook_diff_screen_alert");

        private final String name;

        private PromptType(final String type) {
            this.name = type;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum ShoppingListScreenType {
        ADD_TO_LIST("Add to List"),
        AISLE_SORT("Aisle Sort"),
        RECIPE_SORT("Recipe Sort");

        private final String name;

        ShoppingListScreenType(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * Each entry carries two texts: the welcome-screen text and the simpler account-screen text.
     * EXISTING_USER has an empty account-screen text.
     */
    public enum WelcomeInteractionType {
        NEW_USER("Sign Me Up", "Create Your Account"),
        EXISTING_USER("Sign Me In", ""),
        /**
         * The welcome text ends with a space, and that space is part of the value returned by
         * getWelcome.
         */
        THERMOMETER("Activate Smart Thermometer ", "Connect Your Thermometer"),
        /**
         * Both texts use the typographic apostrophe (’), not the ASCII one. Comparisons against
         * text typed with "'" will not match.
         */
        SKIP("I’ll do it later", "No thanks. I’m just browsing.");

        private final String welcome;
        private final String simpleWelcomeAccount;

        private WelcomeInteractionType(final String accountFriendly, final String simpleWelcomeAccount) {
            this.welcome = accountFriendly;
            this.simpleWelcomeAccount = simpleWelcomeAccount;
        }

        public String getWelcome() {
            return this.welcome;
        }

        public String getSimpleWelcomeAccount() {
            return simpleWelcomeAccount;
        }
    }

    /**
     * Each action has a display name and a separate DDE2 name. toString is not overridden, so it
     * returns the identifier, not either name.
     */
    public enum ActionType {
        NEW_USER("New User", "new_user"),
        EXISTING_USER("Existing User", "existing_user"),
        NEXT("Next", "next"),
        SKIP("Skip", "skip"),
        PREVIOUS("Back", "previous"),
        EXIT("Exit", "exit"),
        START_TRIAL("Start 30-Day Free & Subscribe", "start_30day_free_trial");

        private final String name;
        private final String dde2Name;

        private ActionType(final String name, final String dde2Name) {
            this.name = name;
            this.dde2Name = dde2Name;
        }

        public String getName() {
            return name;
        }

        public String getDde2Name() {
            return dde2Name;
        }
    }

    /**
     * The labels match the suffixes of several ViewType labels. For example, "nutrition-expanded"
     * appears after "recipe/" in RECIPE_NUTRITION_EXPANDED. Changing one side alone breaks that
     * correspondence.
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

        private final String name;

        private DDETrackingRecipeModules(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * UNDEFINED_TYPE gives callers a non-null value when no module applies.
     */
    public enum RecipeModuleType {
        INFO_TYPE("info"),
        SCHEDULE_TYPE("schedule"),
        DESCRIPTION_TYPE("description"),
        DIRECTIONS_TYPE("directions"),
        INGREDIENTS_TYPE("ingredients"),
        NUTRITION_TYPE("nutrition"),
        REVIEWS_TYPE("reviews"),
        RELATED_TYPE("related"),
        MORE_BY_AUTHOR_TYPE("morebyauthor"),
        VIDEO_TAGS_TYPE("video-tags"),
        UNDEFINED_TYPE("undefined");

        private final String name;

        private RecipeModuleType(final String type) {
            this.name = type;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * The labels are lowercase with underscores, unlike the spaced labels in most other enums
     * here.
     */
    public enum ScheduleState {
        NOT_SCHEDULED("not_scheduled"),
        SCHEDULED("scheduled"),
        RESCHEDULE("reschedule");

        private final String name;

        ScheduleState(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum ScheduleType {
        RECIPE("recipe"),
        CARD("card");
        private final String name;

        ScheduleType(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum Action {
        /**
         * CANCEL and SET have the same labels as PromptAction.CANCEL and PromptAction.SET.
         */
        CANCEL("cancel"),
        DONE("done"),
        SET("set"),
        EDIT("edit"),
        DELETE("delete");

        private final String name;

        Action(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum NotificationType {
        COOK_INGREDIENTS("cook-ingredients"),
        COOK_START_COOKING("cook-start-cooking"),
        MADE_REVIEW("made-review"),
        MAKE_AGAIN("make-again"),
        MAKE_YUMMED("make-yummed"),
        MAKE_POPULAR("make-popular");

        private final String name;

        NotificationType(final String type) {
            this.name = type;
        }

        /**
         * Maps a label back to its constant by turning hyphens into underscores and uppercasing.
         * For example, "cook-start-cooking" becomes COOK_START_COOKING. This works only while each
         * label is the lowercase, hyphenated form of its identifier. An unknown label makes
         * valueOf throw IllegalArgumentException, and a null argument throws NullPointerException.
         */
        public static NotificationType getEnum(final String name) {
            // Locale.ENGLISH keeps uppercasing independent of the device locale. Under a Turkish
            // locale, "i" would uppercase to a dotted capital and the lookup would fail.
            return NotificationType.valueOf(name.replace("-", "_").toUpperCase(Locale.ENGLISH));
        }

        public String toString() {
            return this.name;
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

        private final String name;

        NotificationAction(final String action) {
            this.name = action;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum WHRDisconnectType {
        DISCONNECT_BUTTON("Disconnect button"),
        DIFFERENT_USER("Different user");
        private final String name;

        WHRDisconnectType(final String type) {
            this.name = type;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum WHRLoginFailureReason {
        INCORRECT_CREDENTIALS("incorrect credentials"),
        NO_COMPATIBLE_DEVICES("no compatible devices");

        private final String name;

        WHRLoginFailureReason(final String reason) {
            this.name = reason;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum WHRLoginMethod {
        APP_DEEPLINK("WHR app deeplink"),
        DIRECT_LOGIN("Direct login with Ixlevex");

        private final String name;

        WHRLoginMethod(final String method) {
            this.name = method;
        }

        public String toString() {
            return this.name;
        }
    }

    /**
     * Prefixing a FiltersType label yields a ViewType label. For example, "Filters - " + "Prep
     * Time" gives "Filters - Prep Time", which is FILTERS_PREP_TIME. Only the labels with ids 0 to
     * 6 produce a string that ViewType.getEnum resolves. "Filters - Pantry-Ready" and "Filters -
     * Filters Menu" resolve to null.
     */
    public static final String FILTERS_NAME_PREFIX_VIEW_TYPE = "Filters - ";

    public enum CookbookScreenType {
        RECIPE("recipe"),
        MAKE_MODE("make mode");

        private final String name;

        CookbookScreenType(final String type) {
            this.name = type;
        }

        public String toString() {
            return this.name;
        }
    }

    public enum ModuleType {
       CAMERA_ICON("Camera Icon");
       private final String string;

        ModuleType(String string) {
            this.string = string;
        }

        @Override
        public String toString() {
            return string;
        }
    }

    /**
     * Holds two spellings of the scan kinds: display labels (MANUAL_ADD to TAG_EDIT) and
     * snake_case labels (the IR_TYPE_ constants). RECOGNITION has no snake_case counterpart.
     */
    public enum ScanType {
        MANUAL_ADD("Manual add"),
        RECOGNITION("Recognition"),
        SEMI_RECOGNITION("Semi-recognition"),
        NO_RECOGNITION("No-recognition"),
        TAG_EDIT("Tag-edit"),
        IR_TYPE_MANUAL("manual_add"),
        IR_TYPE_NO_RECOGNITION("no_recognition"),
        IR_TYPE_SEMI_RECOGNITION("semi_recognition"),
        IR_TYPE_TAG_EDIT("tag_edit");

        private final String string;

        ScanType(String string) {
            this.string = string;
        }

        @Override
        public String toString() {
            return string;
        }
    }

    public enum IngredientType {
        TAG("Tag"),
        REFINEMENT("Refinement");

        private final String string;

        IngredientType(String string) {
            this.string = string;
        }

        @Override
        public String toString() {
            return string;
        }
    }

    public static final String DEEPLINK_LOGIN_PROMPT = "Deeplink Login Prompt";

}
