/*
 * Declares the app's remotely adjustable settings as Mixpanel tweaks: each static field registers
 * a named value with a default through a MixpanelAPI factory method, and callers read the current
 * value with get(). Until an experiment overrides a key, get() returns the default given here. The
 * string key passed to each factory is what an experiment matches; the Java field name plays no
 * part, so renaming a field is harmless but editing a key detaches it from existing overrides. All
 * Tweak fields are created together, in declaration order, the first time the class is
 * initialised, and AbTestingHelper turns a few of them into decisions.
 */
package com.ixlevex.android.tracking.abtesting;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.mixpanel.android.mpmetrics.Tweak;

/**
 * No instance is ever needed: every member is static, and the Tweak fields are public and not
 * final, so any reference here could be reassigned from elsewhere.
 */
public class MixpanelTweaks {
    /**
     * Compile-time constants, so reading one is inlined by the compiler and neither initialises
     * this class nor registers any tweak.
     */
    public static final String SHOPPING_LIST_REMINDER_TOP_BANNER = "top-banner";
    public static final String SHOPPING_LIST_REMINDER_BUBBLE = "callout";

    /**
     * Keys in this first group are phrases with spaces and capitals instead of the android_ prefix
     * used below; matching is on the exact text, so case and spaces count.
     */
    @SuppressWarnings("unused")
    public static Tweak<Boolean> shareViaAppInvite = MixpanelAPI.booleanTweak("Share via App Invite", true);
    /**
     * A separate key from shareViaAppInvite with the opposite default, and nothing here couples
     * the two, so an experiment can set both to true at once.
     */
    @SuppressWarnings("unused")
    public static Tweak<Boolean> hideAppInvite = MixpanelAPI.booleanTweak("Hide App Invite", false);

    /**
     * Plain integers with no unit in the type; the key phrases name the unit, days for both
     * dismiss spans (default 5 each) and a count of yums (default 3).
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> yumDaysFromDismiss = MixpanelAPI.intTweak("Yum bubble days from dismiss", 5);
    @SuppressWarnings("unused")
    public static Tweak<Integer> collectNumberOfYums = MixpanelAPI.intTweak("Collect number of yums", 3);
    @SuppressWarnings("unused")
    public static Tweak<Integer> collectDaysFromDismiss = MixpanelAPI.intTweak("Collect days from dismiss", 5);

    /**
     * The default is nine comma-separated section keys with no spaces; if readers split on commas,
     * an override must keep that exact spelling, since " directions" with a leading space would
     * not equal "directions".
     */
    @SuppressWarnings("unused")
    public static Tweak<String> recipeDetailsOrder = MixpanelAPI.stringTweak("android_recipe_detail_order"
            , "description,directions,ingredients,nutrition,suggested_tools,reviews,relatedcontent,morecontent,tags");
    /**
     * Three comma-separated tab keys by default, in the same style as recipeDetailsOrder.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> homeTabsOrder = MixpanelAPI.stringTweak("android_home_tabs_order", "feed,browse,pro");
    /**
     * Tab titles, one key each; the defaults are upper-case text, and an override replaces the
     * whole string rather than being combined with the default.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> justForYouTitle = MixpanelAPI.stringTweak("android_just_for_you_title", "JUST FOR YOU");
    @SuppressWarnings("unused")
    public static Tweak<String> browseTitle = MixpanelAPI.stringTweak("android_browse_title", "EXPLORE");
    @SuppressWarnings("unused")
    public static Tweak<String> storeTitle = MixpanelAPI.stringTweak("android_store_title", "STORE");
    @SuppressWarnings("unused")
    public static Tweak<String> proTitle = MixpanelAPI.stringTweak("android_pro_title", "PRO");
    /**
     * Two independent price-display switches, both false by default, so an experiment can turn on
     * either one alone.
     */
    @SuppressWarnings("unused")
    public static Tweak<Boolean> storeShowListPrice = MixpanelAPI.booleanTweak("android_commerce_show_list_price", false);
    @SuppressWarnings("unused")
    public static Tweak<Boolean> storeShowRoundedPrice = MixpanelAPI.booleanTweak("android_commerce_show_rounded_price", false);

    /**
     * Day counts for a calendar query window: with both defaults at 60, the window reaches 60 days
     * ahead and 60 days back.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> calendarQueryInAdvanceDays = MixpanelAPI.intTweak("android_calendar_query_inadvance_days", 60);
    @SuppressWarnings("unused")
    public static Tweak<Integer> calendarQueryBackDays = MixpanelAPI.intTweak("android_calendar_query_back_days", 60);

    /**
     * Only a forward span for the picker, 30 days by default, with no matching back-days key.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> pickerQueryInAdvanceDays = MixpanelAPI.intTweak("android_picker_query_inadvance_days", 30);

    /**
     * Timings in minutes, taken from each key: 60 for the ingredients notice, 10 for the cook
     * alarm, whose key ends in _notif_minutes although the field says interval, and 20 for the
     * minimum between the two.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> beforeIngredientsNotifMinutes = MixpanelAPI.intTweak("android_before_ingredients_notif_minutes", 60);
    @SuppressWarnings("unused")
    public static Tweak<Integer> beforeCookAlarmInterval = MixpanelAPI.intTweak("android_cook_alarm_notif_minutes", 10);
    @SuppressWarnings("unused")
    public static Tweak<Integer> minMinutesIngredientsCookNotifs = MixpanelAPI.intTweak("android_min_minutes_ingredients_cook_notifs", 20);

    /**
     * Units vary across this group and come from each key: 15 minutes, 2 hours, 7 days twice, and
     * a minimum rating of 4; being an intTweak, the rating cannot hold a threshold like 3.5.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> minutesSpentForReviewNotif = MixpanelAPI.intTweak("android_minutes_spent_for_review_notif", 15);
    @SuppressWarnings("unused")
    public static Tweak<Integer> hoursBeforeReviewNotif = MixpanelAPI.intTweak("android_hours_before_review_notif", 2);
    @SuppressWarnings("unused")
    public static Tweak<Integer> daysMakeAgainNotif = MixpanelAPI.intTweak("android_days_make_again_notif", 7);
    @SuppressWarnings("unused")
    public static Tweak<Integer> daysMakeSomethingSoonNotif = MixpanelAPI.intTweak("android_days_make_something_soon_notif", 7);
    @SuppressWarnings("unused")
    public static Tweak<Integer> minRatingMakeAgainNotif = MixpanelAPI.intTweak("android_min_rating_make_again_notif", 4);

    /**
     * These two booleans read in opposite senses: the first acts when true as an enable flag, the
     * second acts when true as a disable flag, with defaults true and false.
     */
    @SuppressWarnings("unused")
    public static Tweak<Boolean> whpConnectedRecipesEnabled = MixpanelAPI.booleanTweak("android_whp_connected_recipes", true);
    @SuppressWarnings("unused")
    public static Tweak<Boolean> whpExtensionDisabled = MixpanelAPI.booleanTweak("android_whp_extension_disabled", false);

    /**
     * A whole number of days, 14 by default, for the delete duration the key names.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> gdprDeleteDurationDays = MixpanelAPI.intTweak("android_gdpr_delete_duration_days", 14);

    /**
     * Refresh period in minutes, 15 by default; as an int it cannot express part of a minute.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> homeFeedRefreshPeriodMinutes = MixpanelAPI.intTweak("android_homefeed_refresh_period_minutes", 15);

    @SuppressWarnings("unused")
    public static Tweak<String> zendeskEmailAddress = MixpanelAPI.stringTweak("android_zendesk_tickets_useremail", "");
    @SuppressWarnings("unused")
    public static Tweak<String> zendeskPassword = MixpanelAPI.stringTweak("android_zendesk_tickets_password", "");
    /**
     * A Long tweak, so the category id may exceed Integer.MAX_VALUE; the default is a fixed id not
     * derived anywhere here.
     */
    @SuppressWarnings("unused")
    public static Tweak<Long> zendeskFAQCategorySID = MixpanelAPI.longTweak("android_zendesk_faq_category_sid", 200225064L);
    /**
     * An int rather than a boolean, default 1, so readers must agree on which integers count as
     * enabled.
     */
    @SuppressWarnings("unused")
    public static Tweak<Integer> zendeskFAQEnabled = MixpanelAPI.intTweak("android_zendesk_faq_enabled", 1);

    /**
     * Variant strings that default to the literal word "default" rather than null, so readers can
     * compare against that word.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> shoppingListHeader = MixpanelAPI.stringTweak("android_shopping_list_header", "default");
    /**
     * Its default, "default", equals neither SHOPPING_LIST_REMINDER_TOP_BANNER nor
     * SHOPPING_LIST_REMINDER_BUBBLE.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> shoppingListReminder = MixpanelAPI.stringTweak("android_shopping_list_reminder_notifications", "default");
    @SuppressWarnings("unused")
    public static Tweak<String> addAllIngredientsToSLIcon = MixpanelAPI.stringTweak("android_add_all_to_sl_icon", "default");
    /**
     * AbTestingHelper.shouldAddIngredientsCTABottom is true only when this value equals "bottom"
     * exactly via the null-safe TextUtils.equals; the default "default" therefore gives false, and
     * "Bottom" would too.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> addAllIngredientsToSLPlacement = MixpanelAPI.stringTweak("android_shopping_list_cta_placement", "default");

    // PRO marketing A/B
    @SuppressWarnings("unused")
    public static Tweak<Boolean> proFeatureEnabled = MixpanelAPI.booleanTweak("android_is_pro_enabled", true);

    /**
     * Marketing copy is stored as literal text per key; an override replaces it verbatim, and
     * nothing here localises it.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> proFeatureHeader = MixpanelAPI.stringTweak("android_pro_new_feature_header", "Experience a New Way to Cook");

    @SuppressWarnings("unused")
    public static Tweak<String> proFeatureBody = MixpanelAPI.stringTweak("android_pro_new_feature_body", "Join Ixlevex Pro to unlock exclusive chef-guided recipes.");

    @SuppressWarnings("unused")
    public static Tweak<String> proFeatureCTA = MixpanelAPI.stringTweak("android_pro_new_feature_cta", "Take A Look Around");

    // PRO Recipe Modal messaging
    @SuppressWarnings("unused")
    public static Tweak<String> proRecipeModalHeader = MixpanelAPI.stringTweak("android_pro_recipe_modal_header", "Unlock Premium Recipes");
    @SuppressWarnings("unused")
    public static Tweak<String> proRecipeModalBody = MixpanelAPI.stringTweak("android_pro_recipe_modal_body", "Join Ixlevex Pro to access this and more step-by-step video recipes.");
    @SuppressWarnings("unused")
    public static Tweak<String> proRecipeModalCta = MixpanelAPI.stringTweak("android_pro_recipe_modal_cta", "Learn More");

    // PRO Checkout messaging
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutFeatureSet = MixpanelAPI.stringTweak("android_pro_checkout_feature_set", "Guided videos with experienced pro chefs,Exclusive Pro recipes,Skill-building tips and techniques to improve your cooking,New premium content from professional chefs");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutFeatureHeader = MixpanelAPI.stringTweak("android_pro_checkout_feature_header", "Learn to Cook with the World's Best Chefs");
    /**
     * Holds a %d placeholder, so it reads as a format pattern for one integer: formatted with 7 it
     * becomes "Get 7 Days Free"; the no-discount variant below has no placeholder.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutCtaDiscountTrialRegion = MixpanelAPI.stringTweak("android_pro_checkout_cta_discount_trial_region", "Get %d Days Free");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutCtaNoDiscountTrialRegion = MixpanelAPI.stringTweak("android_pro_checkout_cta_no_discount_trial_region", "Get Access");
    /**
     * Value props come as numbered header and body pairs, 1 to 3, each its own key, so overriding
     * one pair leaves the others at their defaults.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutValueProp1Header = MixpanelAPI.stringTweak("android_pro_checkout_value_prop1_header", "Cook with Pro Chefs");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutValueProp2Header = MixpanelAPI.stringTweak("android_pro_checkout_value_prop2_header", "Explore different cultures and cuisines");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutValueProp3Header = MixpanelAPI.stringTweak("android_pro_checkout_value_prop3_header", "Dinner tonight. Skills for lifetime");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutValueProp1Body = MixpanelAPI.stringTweak("android_pro_checkout_value_prop1_body", "Join in a one-of-a-kind cooking experience featuring hands-on lessons from your favorite chefs.");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutValueProp2Body = MixpanelAPI.stringTweak("android_pro_checkout_value_prop2_body", "Taste the world with recipes from Italy to Asia to the American South.");
    @SuppressWarnings("unused")
    public static Tweak<String> proCheckoutValueProp3Body = MixpanelAPI.stringTweak("android_pro_checkout_value_prop3_body", "Wherever you are on your cooking journey, we\u2019ll help you take your culinary skills to the next level.");

    // PRO Settings messaging
    @SuppressWarnings("unused")
    public static Tweak<String> proSettingsDescription = MixpanelAPI.stringTweak("android_pro_settings_description", "Join Ixlevex Pro to unlock exclusive chef-guided recipes.");
    /**
     * The plain and resubscribe CTAs are separate keys; choosing between them is left to the
     * reading code.
     */
    @SuppressWarnings("unused")
    public static Tweak<String> proSettingsCta = MixpanelAPI.stringTweak("android_pro_settings_cta", "Learn More");
    @SuppressWarnings("unused")
    public static Tweak<String> proSettingsCtaResubscribe = MixpanelAPI.stringTweak("android_pro_settings_cta_resubscribe", "Resubscribe");

    /**
     * True by default, like ingredientRecognitionEnabled below.
     */
    @SuppressWarnings("unused")
    public static Tweak<Boolean> voiceCommandsEnabled = MixpanelAPI.booleanTweak("android_voice_commands_enabled", true);
    
    @SuppressWarnings("unused")
    public static Tweak<Boolean> ingredientRecognitionEnabled = MixpanelAPI.booleanTweak("android_ingredient_recognition_enabled", true);

    // Sign-in
    public static Tweak<String> appleSignInEnabled = MixpanelAPI.stringTweak("android_apple_sign_in_enabled", "no");

    // Virtual pantry
    public static Tweak<Boolean> pantryFeedbackVisible = MixpanelAPI.booleanTweak("android_pantry_feedback_visible", false);
    /**
     * Minimum counts as ints, 3 ingredients and 5 results by default, next to the two pantry
     * booleans that both default to false.
     */
    public static Tweak<Integer> pantryIngredientsMinCount = MixpanelAPI.intTweak("android_pantry_ingredients_min_count", 3);
    public static Tweak<Integer> pantryResultsMinCount = MixpanelAPI.intTweak("android_pantry_results_min_count", 5);
    public static Tweak<Boolean> pantrySubmenuExposed = MixpanelAPI.booleanTweak("android_pantry_submenu_exposed", false);

    // Pro subscription landing page
    public static Tweak<String> proSubscriptionLandingVideoText = MixpanelAPI.stringTweak("android_pro_subscription_landing_video_text", "Watch how it works");
    public static Tweak<String> proSubscriptionCookLikePro = MixpanelAPI.stringTweak("android_pro_subscription_cook_like_pro", "Cook like a pro");
    public static Tweak<String> proSubscriptionBottomBannerTitleNewUser = MixpanelAPI.stringTweak("android_pro_subscription_bottom_banner_title_new_user", "Start your free trial");
    public static Tweak<String> proSubscriptionCheckMarkOne = MixpanelAPI.stringTweak("android_pro_subscription_check_mark_one", "Step-by-step guided recipes");
    public static Tweak<String> proSubscriptionCheckMarkTwo = MixpanelAPI.stringTweak("android_pro_subscription_check_mark_two", "Exclusive chef collections");
    public static Tweak<String> proSubscriptionCheckMarkThree = MixpanelAPI.stringTweak("android_pro_subscription_check_mark_three", "Hands-on cooking classes");
    public static Tweak<String> proSubscriptionCheckMarkFour = MixpanelAPI.stringTweak("android_pro_subscription_check_mark_four", "No ads");
    public static Tweak<String> proSubscriptionChefHeader = MixpanelAPI.stringTweak("android_pro_subscription_chef_header", "Chefs");
    public static Tweak<String> proSubscriptionChefTitle = MixpanelAPI.stringTweak("android_pro_subscription_chef_title", "Learn from chefs");
    public static Tweak<String> proSubscriptionChefBody = MixpanelAPI.stringTweak("android_pro_subscription_chef_body", "Cook along with chefs at home.");
    public static Tweak<String> proSubscriptionCuratedRecipesHeader = MixpanelAPI.stringTweak("android_pro_subscription_curated_recipes_header", "Recipes");
    public static Tweak<String> proSubscriptionCuratedRecipesTitle = MixpanelAPI.stringTweak("android_pro_subscription_curated_recipes_title", "Curated recipes");
    public static Tweak<String> proSubscriptionCuratedRecipesBody = MixpanelAPI.stringTweak("android_pro_subscription_curated_recipes_body", "Recipes picked for every day.");
    public static Tweak<String> proSubscriptionHeadsOnHeader = MixpanelAPI.stringTweak("android_pro_subscription_heads_on_header", "Classes");
    public static Tweak<String> proSubscriptionHeadsOnTitle = MixpanelAPI.stringTweak("android_pro_subscription_heads_on_title", "Hands-on classes");
    public static Tweak<String> proSubscriptionHeadsOnBody = MixpanelAPI.stringTweak("android_pro_subscription_heads_on_body", "Build your skills one step at a time.");
    public static Tweak<String> proSubscriptionEndSectionTitleNewUser = MixpanelAPI.stringTweak("android_pro_subscription_end_section_title_new_user", "Ready to start?");
    public static Tweak<String> proSubscriptionEndSectionSubTitle = MixpanelAPI.stringTweak("android_pro_subscription_end_section_sub_title", "Cancel anytime.");
    public static Tweak<String> proSubscriptionEndSectionButtonNewUser = MixpanelAPI.stringTweak("android_pro_subscription_end_section_button_new_user", "Start free trial");
    public static Tweak<String> proSubscriptionFeatureOneTitle = MixpanelAPI.stringTweak("android_pro_subscription_feature_one_title", "Guided videos");
    public static Tweak<String> proSubscriptionFeatureOneBody = MixpanelAPI.stringTweak("android_pro_subscription_feature_one_body", "Watch each step as you cook.");
    /**
     * Each of the three features has title, body and icon keys; icons are string tweaks, so
     * whatever identifies an icon arrives as text.
     */
    public static Tweak<String> proSubscriptionFeatureOneIcon = MixpanelAPI.stringTweak("android_pro_subscription_feature_one_icon", "");
    public static Tweak<String> proSubscriptionFeatureTwoTitle = MixpanelAPI.stringTweak("android_pro_subscription_feature_two_title", "Chef collections");
    public static Tweak<String> proSubscriptionFeatureTwoBody = MixpanelAPI.stringTweak("android_pro_subscription_feature_two_body", "Recipes from our chefs.");
    public static Tweak<String> proSubscriptionFeatureTwoIcon = MixpanelAPI.stringTweak("android_pro_subscription_feature_two_icon", "");
    public static Tweak<String> proSubscriptionFeatureThreeTitle = MixpanelAPI.stringTweak("android_pro_subscription_feature_three_title", "Meal planning");
    public static Tweak<String> proSubscriptionFeatureThreeBody = MixpanelAPI.stringTweak("android_pro_subscription_feature_three_body", "Plan the week ahead.");
    public static Tweak<String> proSubscriptionFeatureThreeIcon = MixpanelAPI.stringTweak("android_pro_subscription_feature_three_icon", "");
    public static Tweak<String> proSubscriptionFloatingButtonTextTrial = MixpanelAPI.stringTweak("android_pro_subscription_floating_button_text_trial", "Start free trial");
    public static Tweak<String> proSubscriptionRenewalTrial = MixpanelAPI.stringTweak("android_pro_subscription_renewal_trial", "Renews automatically after the trial.");
    public static Tweak<String> proSubscriptionVideoUri = MixpanelAPI.stringTweak("android_pro_subscription_video_uri", "");
    public static Tweak<String> proSubscriptionVideoCoverUri = MixpanelAPI.stringTweak("android_pro_subscription_video_cover_uri", "");
    /**
     * Three independent section switches, all true by default.
     */
    public static Tweak<Boolean> proSubscriptionChefCarouselSection = MixpanelAPI.booleanTweak("android_pro_subscription_chef_carousel_section", true);
    public static Tweak<Boolean> proSubscriptionCollectionCarouselSection = MixpanelAPI.booleanTweak("android_pro_subscription_collection_carousel_section", true);
    public static Tweak<Boolean> proSubscriptionMakeModeValuePropSection = MixpanelAPI.booleanTweak("android_pro_subscription_make_mode_value_prop_section", true);
    /**
     * A whole number of months, 12 by default.
     */
    public static Tweak<Integer> proSubscriptionPredictedLtvMonths = MixpanelAPI.intTweak("android_pro_subscription_predicted_ltv_months", 12);

    // Thermometer
    public static Tweak<String> thermoBuyLink = MixpanelAPI.stringTweak("android_thermo_buy_link", "");
    public static Tweak<String> thermoLearnMoreLink = MixpanelAPI.stringTweak("android_thermo_learn_more_link", "");
    /**
     * Versions are doubles, so "1.10" and "1.1" become the same value and 1.10 sorts below 1.9;
     * the defaults are 0.0.
     */
    public static Tweak<Double> thermoMinimumProbeVersion = MixpanelAPI.doubleTweak("android_thermo_minimum_probe_version", 0.0);
    public static Tweak<Double> thermoMinimumRepeaterVersion = MixpanelAPI.doubleTweak("android_thermo_minimum_repeater_version", 0.0);
    /**
     * A Long with no unit named in its key; the default is 1000.
     */
    public static Tweak<Long> thermometerChangeDonenessAnimationTimeBuffer = MixpanelAPI.longTweak("android_thermometer_change_doneness_animation_time_buffer", 1000L);
    /**
     * Computing and showing ambient temperature are separate switches, both true by default, so an
     * experiment can turn either one off alone.
     */
    public static Tweak<Boolean> thermometerComputeAmbientTemperature = MixpanelAPI.booleanTweak("android_thermometer_compute_ambient_temperature", true);
    public static Tweak<Boolean> thermometerShowAmbientTemperature = MixpanelAPI.booleanTweak("android_thermometer_show_ambient_temperature", true);
    /**
     * Long category ids like zendeskFAQCategorySID, but with 0L as their default.
     */
    public static Tweak<Long> zendeskThermometerFAQCategorySID = MixpanelAPI.longTweak("android_zendesk_thermometer_faq_category_sid", 0L);
    public static Tweak<Long> zendeskThermometerAmbientTemperatureCategorySID = MixpanelAPI.longTweak("android_zendesk_thermometer_ambient_temperature_category_sid", 0L);

    // Welcome and upsell experiments
    public static Tweak<String> welcomeScreenExperiment = MixpanelAPI.stringTweak("android_welcome_screen_experiment", "welcome");
    /**
     * AbTestingHelper copies this into a static final field once, when AbTestingHelper loads, so
     * later changes are not seen through that field. welcomeScreenExperiment above, by contrast,
     * is passed to WelcomeStepExperiment.Companion.mapMixpanelToEnum on every call.
     */
    public static Tweak<Boolean> upsellMealPlannerLayout = MixpanelAPI.booleanTweak("android_upsell_meal_planner_layout", false);
}
