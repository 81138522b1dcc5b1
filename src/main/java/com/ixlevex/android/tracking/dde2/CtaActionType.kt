/*
 * Lists the call-to-action kinds that tracking can report. Each constant carries a fixed lowercase
 * string in ddeValue, and that string, not the constant name, is the form that is sent. Callers
 * pick a constant and read ddeValue. Nothing here parses or validates input, so adding a kind
 * means adding a constant with a new string.
 */
package com.ixlevex.android.tracking.dde2

/**
 * In most constants ddeValue is the constant name in lowercase; the last three thermometer alerts
 * are the exceptions, so check the string itself before matching reported data.
 */
enum class CtaActionType(val ddeValue: String) {
    DISH_INTRODUCTION("dish_introduction"),
    CUSTOM("custom"),
    SHOPPINGLIST_INTRODUCTION("shoppinglist_introduction"),
    PRO_SUBSCRIPTION_SIGNUP("pro_subscription_signup"),
    PRO_LEARN_MORE("pro_learn_more"),
    PRO_RECIPE_UPSELL("pro_recipe_upsell"),
    PRO_SUBSCRIPTION_PURCHASE_CONFIRM("pro_subscription_purchase_confirm"),
    PRO_RESUBSCRIBE("pro_resubscribe"),
    PRO_INTRODUCTION("pro_introduction"),
    PRO_TRIAL_SIGNUP("pro_trial_signup"),
    /**
     * The _CC, _GPAY and _APPLEPAY variants split signup and trial by the suffix, while the
     * unsuffixed PRO_SUBSCRIPTION_SIGNUP and PRO_TRIAL_SIGNUP stay as separate values.
     */
    PRO_SUBSCRIPTION_SIGNUP_CC("pro_subscription_signup_cc"),
    PRO_SUBSCRIPTION_SIGNUP_GPAY("pro_subscription_signup_gpay"),
    PRO_SUBSCRIPTION_SIGNUP_APPLEPAY("pro_subscription_signup_applepay"),
    PRO_TRIAL_SIGNUP_CC("pro_trial_signup_cc"),
    PRO_TRIAL_SIGNUP_GPAY("pro_trial_signup_gpay"),
    PRO_TRIAL_SIGNUP_APPLEPAY("pro_trial_signup_applepay"),
    SUBSCRIPTION_SUCCESSFUL("subscription_successful"),
    MANAGE_SUBSCRIPTION_BUTTON("manage_subscription_button"),
    CANCEL_SUBSCRIPTION("cancel_subscription"),
    CHEF_INTRO_BUTTON("chef_intro_button"),
    K400_BUY_NOW("k400_buy_now"),
    SNUK_BUY_NOW("snuk_buy_now"),
    K400_VIEW_COLLECTION("k400_view_collection"),
    SNUK_VIEW_COLLECTION("snuk_view_collection"),
    GUIDED_TRY_NOW("guided_try_now"),
    MEALPLAN_INTRODUCTION("mealplan_introduction"),
    MEALPLAN_WELCOME("mealplan_welcome"),
    VIRTUAL_PANTRY_UPDATE("virtual_pantry_update"),
    VIRTUAL_PANTRY_SEARCH("virtual_pantry_search"),
    THERMOMETER_BATTERY_CHECK_COOKING_REQUIRED("thermometer_battery_check_cooking_required"),
    THERMOMETER_BATTERY_CHECK_COOKING_OPTIONAL("thermometer_battery_check_cooking_optional"),
    THERMOMETER_UPGRADE_OS("thermometer_upgrade_os"),
    THERMOMETER_CONNECT_WELCOME("thermometer_connect_welcome"),
    THERMOMETER_CONNECT_INSTRUCT("thermometer_connect_instruct"),
    THERMOMETER_WHATS_NEW("thermometer_whats_new"),
    PANTRY_SEARCH_INTRODUCTION("pantry_search_introduction"),
    THERMOMETER_MOBILE_PURCHASE("thermometer_mobile_purchase"),
    THERMOMETER_MOBILE_LEARN("thermometer_mobile_learn"),
    THERMOMETER_SETUP_GUIDE("thermometer_setup_guide"),
    THERMOMETER_ALERT_DIFF_SCREEN_ALMOST_DONE("thermometer_alert_diff_screen_almost_done"),
    THERMOMETER_ALERT_DIFF_SCREEN_REMOVE_FROM_HEAT("thermometer_alert_diff_screen_remove_from_heat"),
    THERMOMETER_ALERT_DIFF_SCREEN_OVERHEATING("thermometer_alert_diff_screen_overheating"),
    THERMOMETER_ALERT_DIFF_SCREEN_DISCONNECTED("thermometer_alert_diff_screen_disconnected"),
    THERMOMETER_ALERT_DIFF_SCREEN_STILL_HERE("thermometer_alert_diff_screen_still_here"),
    THERMOMETER_ALERT_DIFF_SCREEN_COOK_COMPLETE("thermometer_alert_diff_screen_cook_complete"),
    /**
     * From here the names contain COOK_ but the strings do not, e.g.
     * THERMOMETER_ALERT_DIFF_SCREEN_COOK_FLIP_FOOD sends thermometer_alert_diff_screen_flip_food,
     * whereas COOK_COMPLETE above keeps cook_complete in its string.
     */
    THERMOMETER_ALERT_DIFF_SCREEN_COOK_FLIP_FOOD("thermometer_alert_diff_screen_flip_food"),
    THERMOMETER_ALERT_DIFF_SCREEN_COOK_TOO_SLOW("thermometer_alert_diff_screen_too_slow"),
    THERMOMETER_ALERT_DIFF_SCREEN_COOK_TOO_FAST("thermometer_alert_diff_screen_too_fast")
}
