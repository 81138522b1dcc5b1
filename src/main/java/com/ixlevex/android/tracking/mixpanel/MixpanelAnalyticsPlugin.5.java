package com.ixlevex.android.tracking.mixpanel;

import android.text.TextUtils;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.ProSubscriptionModuleView;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryAddToSLEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryCategoryActionEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryDeleteEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryEditEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryIngredient;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryManagementEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryPromptClick;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryPromptView;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryReadySearchEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryRefreshEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryShareEvent;
import com.ixlevex.android.tracking.data.model.pantry.VirtualPantryViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingCommonProperties;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerDisconnectManualEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerModuleClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPageViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptClickEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerPromptViewEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerSuperProperties;

/**
 * Maps app analytics events to Mixpanel events and their properties. Every track method
 * dereferences mixpanelAPI, so it must be non-null before any of them runs.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {

    private MixpanelAPI mixpanelAPI;

    /**
     * The five connect methods below build the same property set and differ only in the event name
     * they send. A change to one property list must be made in all five, or the events will no
     * longer line up.
     */
    private void trackThermometerConnectProbeSearch(ThermometerConnectEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        // The thermometer super properties are copied into each event's own property set here, not
        // registered once with Mixpanel. Every thermometer event must pass non-null super
        // properties.
        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        // Mixpanel-specific data is optional for connect events; without it, "pairing_thermometer"
        // is simply not sent.
        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_probe_search", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockSuccess(ThermometerConnectEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_success", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockAssistance(ThermometerConnectEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_assistance", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockTimeout(ThermometerConnectEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_timeout", builder.buildJsonObject());
    }

    private void trackThermometerConnectDockSearch(ThermometerConnectEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView())
                .setProperty("connection_entry_ui", connectEvent.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", connectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectEvent.MixpanelEventData connectEventData = connectEvent.getMixpanelEventData();

        if (null != connectEventData) {
            builder.setProperty("pairing_thermometer", connectEventData.getThermometerPairing());
        }

        this.mixpanelAPI.track("thermometer_connect_dock_search", builder.buildJsonObject());
    }

    private void trackThermometerConnectStartEvent(ThermometerConnectStartEvent connectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", connectEvent.getSourceView())
                .setProperty("Screen Type", connectEvent.getSourceView());

        setThermometerSuperProperties(connectEvent.getThermometerSuperProperties(), builder);

        ThermometerConnectStartEvent.MixpanelEventData eventData = connectEvent.getMixpanelEventData();
        // Unlike the connect events, this reads the event data without a null check, so a start
        // event must always carry it. "Prompt Label" is sent as returned, set or not.
        builder.setProperty("Prompt Type", eventData.getPromptType())
                .setProperty("Prompt Name", eventData.getPromptName())
                .setProperty("Prompt Action", eventData.getPromptAction())
                .setProperty("Prompt Label", eventData.getPromptLabel());

        this.mixpanelAPI.track("thermometer_connect_start", builder.buildJsonObject());
    }

    private void trackThermometerDisconnectManualEvent(ThermometerDisconnectManualEvent disconnectEvent) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", disconnectEvent.getSourceView())
                .setProperty("Screen Type", disconnectEvent.getSourceView())
                .setProperty("disconnect_entry_ui", disconnectEvent.getDisconnectEntryUi().getMixpanelValue())
                .setProperty("num_thermometer_connected", disconnectEvent.getConnectedThermometersCount());

        setThermometerSuperProperties(disconnectEvent.getThermometerSuperProperties(), builder);

        this.mixpanelAPI.track("thermometer_disconnect_manual", builder.buildJsonObject());
    }

    private void trackThermometerModuleClickEvent(ThermometerModuleClickEvent input) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", input.getSourceView())
                .setProperty("Screen Type", input.getSourceView());

        setThermometerSuperProperties(input.getThermometerSuperProperties(), builder);

        builder.setProperty("Module Type", input.getMixpanelEventData().getModuleType());

        // "Module Click", "Prompt View", "Prompt Click" and "Page View" are shared event names;
        // the thermometer and pantry variants are told apart only by properties such as "Prompt
        // Type" and "Module Type".
        this.mixpanelAPI.track("Module Click", builder.buildJsonObject());
    }

    private void trackThermometerPromptViewEvent(ThermometerPromptViewEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);

        ThermometerPromptViewEvent.MixpanelEventData eventData = event.getMixpanelEventData();
        builder.setProperty("Prompt Type", eventData.getPromptType())
                .setProperty("Prompt Name", eventData.getPromptName());

        this.mixpanelAPI.track("Prompt View", builder.buildJsonObject());
    }

    private void trackThermometerPromptClickEvent(ThermometerPromptClickEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);

        ThermometerPromptClickEvent.MixpanelEventData eventData = event.getMixpanelEventData();
        builder.setProperty("Prompt Type", eventData.getPromptType())
                .setProperty("Prompt Name", eventData.getPromptName())
                .setProperty("Prompt Action", eventData.getPromptAction());

        // The label is optional on prompt clicks and is left out unless
        // AnalyticsEvent.isPropertySet accepts it.
        if (AnalyticsEvent.isPropertySet(eventData.getPromptLabel())) {
            builder.setProperty("Prompt Label", eventData.getPromptLabel());
        }

        this.mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
    }

    private void trackThermometerPageViewEvent(ThermometerPageViewEvent event) {

        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView());

        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);

        ThermometerPageViewEvent.MixpanelEventData eventData = event.getMixpanelEventData();
        // Without event data, a page view carries only the view and the super properties. With
        // data, "thermometer_paired" is always sent, while the previous page and entry point are
        // sent only when set.
        if (null != eventData) {
            if (AnalyticsEvent.isPropertySet(eventData.getPreviousPage())) {
                builder.setProperty("Previous Page", eventData.getPreviousPage());
            }

            if (AnalyticsEvent.isPropertySet(eventData.getEntryPoint())) {
                builder.setProperty("Entry Point", eventData.getEntryPoint());
            }

            builder.setProperty("thermometer_paired", eventData.getThermometerPaired());
        }

        this.mixpanelAPI.track("Page View", builder.buildJsonObject());
    }

    /**
     * Writes the seven dock, probe and SDK keys into the given builder. The builder is returned to
     * the caller unchanged apart from these additions.
     */
    private void setThermometerSuperProperties(ThermometerSuperProperties superProperties, PropertiesBuilder builder) {

        builder.setProperty("thermometer_dock_firmware_version", superProperties.getDockFirmwareVersion())
                .setProperty("thermometer_dock_hardware_id", superProperties.getDockHardwareId())
                .setProperty("thermometer_dock_model_number", superProperties.getDockModelNumber())
                .setProperty("thermometer_probe_firmware_version", superProperties.getProbeFirmwareVersion())
                .setProperty("thermometer_probe_hardware_id", superProperties.getProbeHardwareId())
                .setProperty("thermometer_probe_model_number", superProperties.getProbeModelNumber())
                .setProperty("thermometer_sdk_version", superProperties.getSdkVersion());
    }

    /**
     * Each type accessor must return a non-null value, since getDdeValue is called on it directly.
     */
    private void setThermometerCookingCommonProperties(ThermometerCookingCommonProperties commonProperties, PropertiesBuilder builder) {

        builder.setProperty("thermometer_cook_type", commonProperties.getCookType().getDdeValue())
                .setProperty("thermometer_food_type", commonProperties.getFoodType().getDdeValue())
                .setProperty("thermometer_cut_type", commonProperties.getCutType().getDdeValue())
                .setProperty("thermometer_cook_temp", commonProperties.getCookTemp())
                .setProperty("thermometer_flip_selected", commonProperties.getFlipSelected());
    }

    private void trackProModuleView(ProSubscriptionModuleView event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Module Name", event.getModuleName());
        if (AnalyticsEvent.isPropertySet(event.getModuleType())) {
            builder.setProperty("Module Type", event.getModuleType());
        }
        // The landing page version is a fixed value, not taken from the event.
        builder.setProperty("Subscription LP Version", "general");
        // The event name comes from the event itself, so one method serves every pro module view
        // event.
        mixpanelAPI.track(event.getEventName(), builder.buildJsonObject());
    }

    private void trackVirtualPantryReadySearch(VirtualPantryReadySearchEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Search String", event.getSearchString())
                .setProperty("Filters Type", "Pantry-Search")
                .setProperty("Filter Action", event.getFilterAction());
        mixpanelAPI.track("Search Filter UI", builder.buildJsonObject());
    }

    private void trackWhatsNewPromptClick(VirtualPantryPromptClick event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", "Virtual Pantry What's New")
                .setProperty("Prompt Name", "Virtual Pantry " + event.getPagePosition())
                .setProperty("Prompt Action", event.getPromptAction().toString());

        // "Prompt Text" is sent only for CTA clicks; other actions leave it out.
        if (event.getPromptAction().equals(AnalyticsConstants.PromptAction.CTA_CLICK)) {
            builder.setProperty("Prompt Text", "Try It Now");
        }

        mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
    }

    private void trackWhatsNewPromptView(VirtualPantryPromptView event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", "Virtual Pantry What's New")
                .setProperty("Prompt Name", "Virtual Pantry " + event.getPagePosition());

        mixpanelAPI.track("Prompt View", builder.buildJsonObject());
    }

    private void trackVirtualPantryShare(VirtualPantryShareEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Share Type", "email")
                .setProperty("Share Content Type", event.getSourceView());
        mixpanelAPI.track("Share", builder.buildJsonObject());
    }

    private void trackVirtualPantryCategoryAction(VirtualPantryCategoryActionEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Category View", event.isExpanded() ? "Expand" : "Collapse")
                .setProperty("Virtual Pantry Category", event.getVpCategory().getCategoryMixpanel());
        // Category actions, help and clear-all all go to "Virtual Pantry Management" and are told
        // apart by which property keys are present.
        mixpanelAPI.track("Virtual Pantry Management", builder.buildJsonObject());
    }

    private void trackVirtualPantryHelp(VirtualPantryManagementEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty(event.getWepSourceProperty().getFrom(), event.isHelpLoaded());
        mixpanelAPI.track("Virtual Pantry Management", builder.buildJsonObject());
    }

    private void trackVirtualPantryClearAll(AnalyticsEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Clear List", "Clear All");
        // No data is read from the event except its source view; the event is identified by the
        // fixed "Clear All" value.
        mixpanelAPI.track("Virtual Pantry Management", builder.buildJsonObject());
    }

    private void trackVirtualPantryRefreshEvent(VirtualPantryRefreshEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Virtual Pantry Screen Type", event.getVpScreenType().getScreenName())
                .setProperty("Refresh Type", "Ingredient")
                .setProperty("Ingredient", event.getIngredientName())
                .setProperty("Category", event.getCategory())
                .setProperty("Virtual Pantry Category", event.getVirtualPantryCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Refresh", builder.buildJsonObject());
    }

    private void trackVirtualPantryDelete(VirtualPantryDeleteEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Delete Type", "Ingredient")
                .setProperty("Ingredient", event.getIngredientName())
                .setProperty("Category", event.getCategory())
                .setProperty("Virtual Pantry Category", event.getVirtualPantryCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Delete", builder.buildJsonObject());
    }

    private void trackVirtualPantryEdit(VirtualPantryEditEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Item Name", event.getIngredientName())
                .setProperty("Expiration Date Edited", event.isExpirationDateEdited())
                .setProperty("Virtual Pantry Category", event.getVirtualPantryCategory().getCategoryMixpanel());

        // "Category Edited" carries the new category and is present only when the category
        // changed.
        if (event.isCategoryEdited()) {
            builder.setProperty("Category Edited", event.getCategory());
        }
        mixpanelAPI.track("Virtual Pantry Item Action", builder.buildJsonObject());
    }

    private void trackVirtualPantryAddToSL(VirtualPantryAddToSLEvent event) {
        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Screen Type", event.getSourceView())
                .setProperty("Item Name", event.getIngredientName())
                .setProperty("Add to Shopping List", event.isAddedToShoppingList())
                .setProperty("Virtual Pantry Category",  event.getVirtualPantryCategory().getCategoryMixpanel());
        mixpanelAPI.track("Virtual Pantry Item Action", builder.buildJsonObject());
    }

    private void trackVirtualPantryAdd(VirtualPantryAddEvent event) {
        // TextUtils.isEmpty is true for both null and "", so an add type without a Mixpanel value
        // sends no event at all.
        if (TextUtils.isEmpty(event.getAddType().getMixpanelAddType())) return;

        final PropertiesBuilder builder = PropertiesBuilder.createInstance();
        builder.setProperty("Add Type", event.getAddType().getMixpanelAddType())
                .setProperty("Virtual Pantry Screen Type", event.getVpScreenType().getScreenName())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Number of Items Added", event.getIngredients().size());

        StringBuilder ingredientsNotInDb = new StringBuilder();
        boolean isAnyNotInDb = false;
        for (VirtualPantryIngredient item : event.getIngredients()) {
            if (item.isIngredientNotInDatabase()) {
                // Each missing item adds name, " | to: " and its category; an item "kale" with
                // category "Produce" gives "kale | to: Produce".
                ingredientsNotInDb.append(item.getIngredientName()).append(" | to: ").append(item.getCategory());
                isAnyNotInDb = true;
            }
        }

        // The cast makes the conditional's type Object, so one setProperty overload takes both the
        // StringBuilder and the String branch. When no item is missing from the database, the
        // literal text "null / not set" is sent instead of leaving the key out.
        builder.setProperty("Ingredients not in Database", isAnyNotInDb ? (Object) ingredientsNotInDb : "null / not set")
                .setProperty("Names of Items Added", event.getIngredientsNames());

        mixpanelAPI.track("Virtual Pantry Add", builder.buildJsonObject());
    }

    private void trackVirtualPantryPageView(VirtualPantryViewEvent event) {
        // The common page view properties come from createBuilderForPageView; only the entry point
        // is added here.
        final PropertiesBuilder builder = createBuilderForPageView(event);

        builder.setProperty("Entry Point", event.getEntryPoint().getEntryName());
        mixpanelAPI.track("Page View", builder.buildJsonObject());
    }
}
