package com.ixlevex.android.tracking.mixpanel;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanAddRecipeEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanClearEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanItemExtendMenuEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanMadeItClickedEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleClickEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanModuleViewEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPageViewEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanPromptEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.MealPlanRemoveRecipeEvent;
import com.ixlevex.android.tracking.data.model.meal.planner.ShoppingListFromMealPlanEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepImpressionEvent;
import com.ixlevex.android.tracking.data.model.onboarding.WelcomeStepInteractionEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerAppOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDiffScreenAlertEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOvenModeSelectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookOverflowMenuSelectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookScreenModeSwitchEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectOvenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDeepLinkOpenEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerEditNameEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerFaqPageViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerIntroductionCtaClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOtaLowBatteryPromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerOvenDisconnectedEvent;

/**
 * Turns each supported event type into one Mixpanel track call: a fixed event name plus a property
 * map assembled with PropertiesBuilder. Property keys and event names are matched exactly on the
 * reporting side, so renaming a key or changing its case creates a separate property rather than
 * updating the old one. Several screens report under the same event name and are told apart only
 * by their properties.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

    private MixpanelAPI mixpanelAPI;

    /**
     * The cooking fields (cook, food and cut type, flip, temperature) are read one by one here
     * instead of going through setThermometerCookingCommonProperties, so edits to that helper do
     * not reach this event. The tool type is always "smart_oven" rather than a value taken from
     * the event.
     */
    private void trackThermometerOvenDisconnected(ThermometerOvenDisconnectedEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookingCommonProperties().getCookType().getDdeValue())
                .setProperty("thermometer_food_type", event.getCookingCommonProperties().getFoodType().getDdeValue())
                .setProperty("thermometer_cut_type", event.getCookingCommonProperties().getCutType().getDdeValue())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount())
                .setProperty("thermometer_flip_selected", event.getCookingCommonProperties().getFlipSelected())
                .setProperty("thermometer_cook_tool_type", "smart_oven")
                .setProperty("thermometer_cook_temp", event.getCookingCommonProperties().getCookTemp())
                .setProperty("thermometer_connected_oven_name", event.getOvenName())
                .setProperty("thermometer_connected_oven_mode", event.getOvenMode())
                .setProperty("thermometer_connected_oven_temp", event.getOvenTemperature())
                .setProperty("thermometer_connected_oven_turn_off_selected", event.getOvenTurnOff())
                .setProperty("thermometer_connected_oven_thingid", event.getThingId());
        // Super properties are added after every event-specific key, as in the other thermometer
        // methods; the shown code does not settle which value is kept if a key repeats.
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);

        mixpanelAPI.track("thermometer_cook_oven_disconnected", propertiesBuilder.buildJsonObject());
    }

    /**
     * The source view is written under both "Android View Type" and "Screen Type", the pattern
     * used by every thermometer method in this class. Dropping either key removes that event from
     * reports keyed on it.
     */
    private void trackThermometerCookOvenModeSelect(ThermometerCookOvenModeSelectEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_tool_type", event.getCookToolType().getDdeValue())
                .setProperty("thermometer_connected_oven_thingid", event.getThingId())
                .setProperty("thermometer_connected_oven_name", event.getOvenName())
                .setProperty("thermometer_connected_oven_mode", event.getOvenMode())
                .setProperty("thermometer_connected_oven_temp", event.getOvenTemp())
                .setProperty("thermometer_connected_oven_turn_off_selected", event.getTurnOffSelected());
        // The shared cooking properties go in before the super properties, and both come after the
        // event-specific keys.
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_oven_mode_select", propertiesBuilder.buildJsonObject());
    }

    private void trackThermometerCookSelectOven(ThermometerCookSelectOvenEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_tool_type", event.getCookToolType().getDdeValue())
                .setProperty("thermometer_connected_oven_thingid", event.getThingId())
                .setProperty("thermometer_connected_oven_name", event.getOvenName());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_select_oven", propertiesBuilder.buildJsonObject());
    }

    /**
     * Onboarding events carry only their one id and no thermometer or screen properties.
     */
    private void trackOnBoardingStepInteraction(WelcomeStepInteractionEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("onboarding_choice_ids", event.getChoiceId());
        mixpanelAPI.track("Onboarding Step Interaction", propertiesBuilder.buildJsonObject());
    }

    private void trackOnBoardingStepImpression(WelcomeStepImpressionEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("onboarding_step_id", event.getStepId());
        mixpanelAPI.track("Onboarding Step Impression", propertiesBuilder.buildJsonObject());
    }

    /**
     * Both the screen mode and the alert type are reported through getTrackingName(), so the
     * tracked value is that name, not the enum constant.
     */
    private void trackThermometerCookDiffScreenAlert(ThermometerCookDiffScreenAlertEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("thermometer_cook_alert", event.getAlertType().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_diff_screen_alert", propertiesBuilder.buildJsonObject());
    }

    private void trackThermometerEditNameEvent(ThermometerEditNameEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_edited_name", event.getThermometerEditedName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_edit_name", propertiesBuilder.buildJsonObject());
    }

    private void trackThermometerCookOverflowMenuSelect(ThermometerCookOverflowMenuSelectEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("thermometer_overflow_menu_selection_type", event.getThermometerCookOverflowMenuOption().getMenuOption())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);

        mixpanelAPI.track("thermometer_overflow_menu_select", propertiesBuilder.buildJsonObject());
    }

    private void trackThermometerCookOverflowMenuClick(ThermometerCookOverflowMenuClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_overflow_menu_click", propertiesBuilder.buildJsonObject());
    }

    private void trackThermometerCookScreenModeSwitch(ThermometerCookScreenModeSwitchEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), propertiesBuilder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("thermometer_cook_screen_mode_switch", propertiesBuilder.buildJsonObject());
    }

    /**
     * This meal plan page view shares the name "Page View" with trackThermometerFaqPageView. The
     * two differ in that "Screen Type" here comes from the screen params rather than the source
     * view.
     */
    private void trackMealPlanPageView(MealPlanPageViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getAnalyticsScreenParams().getScreenType())
                .setProperty("Previous Page", event.getPreviousPage())
                .setProperty("Web Display Type", event.getWebDisplayType());
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Carries the same seven keys as trackMealPlanModuleView; only the event name separates a
     * click from a view. Keep the two key sets in step.
     */
    private void trackMealPlanModuleClick(MealPlanModuleClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Module Type", event.getModuleType());
        propertiesBuilder.setProperty("Module Name", event.getModuleName());
        propertiesBuilder.setProperty("Module Text", event.getModuleText());
        propertiesBuilder.setProperty("Screen Type", event.getAnalyticsScreenParams().getScreenType());
        propertiesBuilder.setProperty("Content Type", event.getContentType());
        propertiesBuilder.setProperty("Module Order", event.getModuleOrder());
        propertiesBuilder.setProperty("Carousel ID", event.getCarouselId());

        mixpanelAPI.track("Module Click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Mirror of trackMealPlanModuleClick, sent as "Module View".
     */
    private void trackMealPlanModuleView(MealPlanModuleViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Module Type", event.getModuleType());
        propertiesBuilder.setProperty("Module Name", event.getModuleName());
        propertiesBuilder.setProperty("Module Text", event.getModuleText());
        propertiesBuilder.setProperty("Screen Type", event.getAnalyticsScreenParams().getScreenType());
        propertiesBuilder.setProperty("Content Type", event.getContentType());
        propertiesBuilder.setProperty("Module Order", event.getModuleOrder());
        propertiesBuilder.setProperty("Carousel ID", event.getCarouselId());
        mixpanelAPI.track("Module View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Content type is always "recipe", so this event is reported only for recipe items.
     */
    private void trackItemExpandMenu(MealPlanItemExtendMenuEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("extension_type", event.getExtensionType());
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId());
        propertiesBuilder.setProperty("Content Type", "recipe");
        mixpanelAPI.track("Extend Menu", propertiesBuilder.buildJsonObject());
    }

    /**
     * Takes the same event class as trackShoppingListAddFromMealPlan. The category is read from
     * getAddType() but stored under "Delete Type", and the counts, names and ids go under the
     * "Removed" keys.
     */
    private void trackShoppingListDeleteFromMealPlan(ShoppingListFromMealPlanEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Delete Type", event.getAddType().getMixpanelName());
        propertiesBuilder.setProperty("Number of Items Removed", event.getNumberOfItems());
        propertiesBuilder.setProperty("Names of Items Removed", event.getListOfNames());
        propertiesBuilder.setProperty("Content IDs Removed", event.getContentIds());
        mixpanelAPI.track("Shopping List Delete", propertiesBuilder.buildJsonObject());
    }

    /**
     * Same inputs as the delete method, stored under the "Added" keys and sent as "Shopping List
     * Add".
     */
    private void trackShoppingListAddFromMealPlan(ShoppingListFromMealPlanEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Add Type", event.getAddType().getMixpanelName());
        propertiesBuilder.setProperty("Number of Items Added", event.getNumberOfItems());
        propertiesBuilder.setProperty("Names of Items Added", event.getListOfNames());
        propertiesBuilder.setProperty("Content IDs Added", event.getContentIds());
        mixpanelAPI.track("Shopping List Add", propertiesBuilder.buildJsonObject());
    }

    /**
     * "Screen Type" comes from the source view, and content type is always "recipe".
     */
    private void trackRecipeMadeIt(MealPlanMadeItClickedEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId());
        propertiesBuilder.setProperty("Content Type", "recipe");
        propertiesBuilder.setProperty("Author", event.getAuthor());
        propertiesBuilder.setProperty("Screen Type", event.getSourceView());
        mixpanelAPI.track("Made It", propertiesBuilder.buildJsonObject());
    }

    /**
     * One event class covers both prompt clicks and prompt views. The thermometer low battery
     * prompt methods use the same two event names.
     */
    private void trackMealPlanPrompt(MealPlanPromptEvent event) {
        // The choice depends only on isClick(): true sends "Prompt Click", and anything else sends
        // "Prompt View".
        String eventName = event.isClick() ? "Prompt Click" : "Prompt View";
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Prompt Type", event.getPromptType());
        propertiesBuilder.setProperty("Prompt Name", event.getPromptName());
        propertiesBuilder.setProperty("Prompt Action", event.getPromptAction());
        propertiesBuilder.setProperty("Prompt Label", event.getPromptLabel());
        mixpanelAPI.track(eventName, propertiesBuilder.buildJsonObject());
    }

    /**
     * Sends the number of cleared items together with the clear category's Mixpanel name.
     */
    private void trackMealPlanClear(MealPlanClearEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Items Cleared from Meal Plan", event.getNumItemsCleared())
                .setProperty("meal_plan_clear_type",
                        event.getClearType().getCategoryMixpanel());
        mixpanelAPI.track("Meal Plan Clear All", propertiesBuilder.buildJsonObject());
    }

    /**
     * Uses the same keys as trackMealPlanRemoveRecipeEvent, including "Meal Plan Remove Type" and
     * the lower-case "content_type". Only the event name tells an add from a remove.
     */
    private void trackMealPlanAddRecipeEvent(MealPlanAddRecipeEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId())
                .setProperty("Author", event.getAuthor())
                .setProperty("Meal Plan Remove Type",
                        event.getFromType().getCategoryMixpanel())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("content_type", "recipe");
        mixpanelAPI.track("Meal Plan ADD", propertiesBuilder.buildJsonObject());
    }

    private void trackMealPlanRemoveRecipeEvent(MealPlanRemoveRecipeEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance();
        propertiesBuilder.setProperty("Content ID", event.getRecipeIxlevexId())
                .setProperty("Author", event.getAuthor())
                .setProperty("Meal Plan Remove Type",
                        event.getFromType().getCategoryMixpanel())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("content_type", "recipe");
        mixpanelAPI.track("Meal Plan Remove", propertiesBuilder.buildJsonObject());
    }

    /**
     * Carries no thermometer super properties, unlike most thermometer events. The event name is
     * the generic "cta_click".
     */
    private void trackThermometerBuyCtaClick(ThermometerIntroductionCtaClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("action_type", event.getActionType().getDdeValue())
                .setProperty("button_text", event.getButtonText());
        // Reported under the generic "cta_click" event, so this click is identified by its
        // action_type and button_text values.
        mixpanelAPI.track("cta_click", propertiesBuilder.buildJsonObject());
    }

    /**
     * Shares "Page View" with the meal plan page view, but adds "Entry Point" and the thermometer
     * super properties.
     */
    private void trackThermometerFaqPageView(ThermometerFaqPageViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Entry Point", event.getEntryPoint());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track("Page View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Super properties are optional here: they are added only when AnalyticsEvent.isPropertySet
     * accepts them, whereas most other thermometer methods add them without a check.
     */
    private void trackThermometerDeepLinkOpen(ThermometerDeepLinkOpenEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Deeplink URL", event.getDeepLinkUrl());
        if (AnalyticsEvent.isPropertySet(event.getThermometerSuperProperties())) {
            setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        }
        mixpanelAPI.track("Deeplink Open", propertiesBuilder.buildJsonObject());
    }

    /**
     * "App Open Method" is always "Deeplink", so this method covers only opens reached through a
     * deep link.
     */
    private void trackThermometerAppOpen(ThermometerAppOpenEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("App Open Type", event.getOpenType())
                .setProperty("App Open Method", "Deeplink");
        // Same guard as the deep link event: without it the super properties helper would be
        // reached even when no super properties were set.
        if (AnalyticsEvent.isPropertySet(event.getThermometerSuperProperties())) {
            setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        }
        mixpanelAPI.track("App Open", propertiesBuilder.buildJsonObject());
    }

    /**
     * The event name comes from the event itself, so one method serves every OTA stage that
     * ThermometerOtaEvent reports.
     */
    private void trackThermometerOta(ThermometerOtaEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_ota_update_hardware", event.getOtaHardware().getTrackingName())
                .setProperty("thermometer_ota_update_version", event.getOtaNewVersion());
        // The error code key is written only when an error code is set, so successful updates
        // carry no "thermometer_ota_update_error_code" key at all.
        if (AnalyticsEvent.isPropertySet(event.getOtaErrorCode())) {
            propertiesBuilder.setProperty("thermometer_ota_update_error_code", event.getOtaErrorCode().getTrackingName());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        mixpanelAPI.track(event.getEventName(), propertiesBuilder.buildJsonObject());
    }

    /**
     * "Prompt Type" uses toString() while the other enum-like values use getTrackingName(), so a
     * change to that toString output changes the tracked value.
     */
    private void trackThermometerOtaLolBatteryPromptView(ThermometerOtaLowBatteryPromptViewEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getThermometerPromptType().toString())
                .setProperty("Prompt Name", event.getThermometerPromptName().getTrackingName())
                .setProperty("battery_charge_required", event.getBatteryChargedRequire())
                .setProperty("thermometer_ota_update_hardware",
                        event.getThermometerOtaUpdateHardware().getTrackingName())
                .setProperty("thermometer_ota_update_version", event.getOtaNewVersion());
        // As in the OTA event, the error code key is added only when a code is set.
        if (AnalyticsEvent.isPropertySet(event.getOtaErrorCode())) {
            propertiesBuilder.setProperty("thermometer_ota_update_error_code", event.getOtaErrorCode().getTrackingName());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        // Shares "Prompt View" with trackMealPlanPrompt, and adds battery and OTA keys that the
        // meal plan prompt lacks.
        mixpanelAPI.track("Prompt View", propertiesBuilder.buildJsonObject());
    }

    /**
     * Adds "Prompt Action" and "Prompt Label" on top of the prompt view's keys. "Prompt Type"
     * again comes from toString().
     */
    private void trackThermometerOtaLowBatteryPromptClick(ThermometerOtaLowBatteryPromptClickEvent event) {
        PropertiesBuilder propertiesBuilder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getThermometerPromptType().toString())
                .setProperty("Prompt Name", event.getThermometerPromptName().getTrackingName())
                .setProperty("Prompt Action", event.getThermometerPromptAction().getTrackingName())
                .setProperty("Prompt Label", event.getPromptLabel())
                .setProperty("battery_charge_required", event.getBatteryChargedRequire())
                .setProperty("thermometer_ota_update_hardware",
                        event.getThermometerOtaUpdateHardware().getTrackingName())
                .setProperty("thermometer_ota_update_version", event.getOtaNewVersion());
        if (AnalyticsEvent.isPropertySet(event.getOtaErrorCode())) {
            propertiesBuilder.setProperty("thermometer_ota_update_error_code", event.getOtaErrorCode().getTrackingName());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), propertiesBuilder);
        // Shares "Prompt Click" with trackMealPlanPrompt when its isClick() is true.
        mixpanelAPI.track("Prompt Click", propertiesBuilder.buildJsonObject());
    }
}
