package com.ixlevex.android.tracking.mixpanel;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.ixlevex.android.tracking.AnalyticsPlugin;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerConnectEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookAlertEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCompleteEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookContinueEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingCancelEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookCookingStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDisconnectedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookDockReminder;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookEndedNoRestEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookInsertGuideEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookReconnectTryEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRemoveFromHeatEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingCancelEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookRestingStartEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectCutEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSelectFoodEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupChangedEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupComplete;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookSetupStart;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookTimeoutEvent;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewClick;
import com.ixlevex.android.tracking.data.model.thermometer.ThermometerCookingLowBatteryPromptViewEvent;

/**
 * Turns tracking event objects into MixpanelAPI.track calls. Each private method builds the
 * property set for one event type and sends it under a fixed event name. Every method uses
 * mixpanelAPI without a null check, so it must be set before any of them runs.
 */
public class MixpanelAnalyticsPlugin implements AnalyticsPlugin {
    //region Private properties
    private MixpanelAPI mixpanelAPI;
    //endregion

    //region Private methods
    private void trackThermometerCookingLowBatteryPromptClick(ThermometerCookingLowBatteryPromptViewClick event) {
        // "Android View Type" and "Screen Type" both carry the same source view. Every method in
        // this class sets the pair together, so a change to one key should be made to both.
        // getPromptType() must be non-null: toString() is called on it directly, and a null throws
        // NullPointerException before anything is tracked.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getPromptType().toString())
                .setProperty("Prompt Name", event.getPromptName())
                .setProperty("Prompt Action", event.getPromptAction())
                .setProperty("Prompt Label", event.getPromptLabel())
                .setProperty("battery_charge_required", event.getBatteryChargedRequired());
        // Super properties are merged after the event-specific keys in every method of this class.
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        // Prompt events use the generic names "Prompt Click" and "Prompt View" instead of a
        // thermometer_ prefix. Only the prompt type, name and battery fields distinguish them from
        // other prompts sent under the same names.
        mixpanelAPI.track("Prompt Click", builder.buildJsonObject());
    }
    /**
     * The view event carries the same fields as the click event minus action and label, since no
     * choice has been made yet.
     */
    private void trackThermometerCookingLowBatteryPromptView(ThermometerCookingLowBatteryPromptViewEvent event) {
        // Same rule as the click event: a null prompt type throws before tracking.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("Prompt Type", event.getPromptType().toString())
                .setProperty("Prompt Name", event.getPromptName())
                .setProperty("battery_charge_required", event.getBatteryChargedRequired());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("Prompt View", builder.buildJsonObject());
    }

    /**
     * All cook-phase methods from here through cooking start share one shape. They send the source
     * view, screen mode and connected thermometer count, then the cooking common properties, then
     * the super properties. Only the event name differs, except for the alert event.
     */
    private void trackThermometerCookEndedNoRest(ThermometerCookEndedNoRestEvent event) {
        // getThermometerCookScreenMode() must be non-null. Its tracking name is read while the
        // builder is filled, so a null throws before track is reached.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        // Common cooking properties are added before the super properties. This order is the same
        // in every cook-phase method.
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_ended_no_rest", builder.buildJsonObject());
    }

    private void trackThermometerCookContinue(ThermometerCookContinueEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_continue", builder.buildJsonObject());
    }

    private void trackThermometerCookTimeout(ThermometerCookTimeoutEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_timeout", builder.buildJsonObject());
    }

    private void trackThermometerCookReconnectTry(ThermometerCookReconnectTryEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_reconnect_try", builder.buildJsonObject());
    }

    private void trackThermometerCookDisconnected(ThermometerCookDisconnectedEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_disconnected", builder.buildJsonObject());
    }

    /**
     * This is the only cook-phase event with an extra key. The alert type's tracking name goes
     * under "thermometer_cook_alert", so getAlertType() must also be non-null.
     */
    private void trackThermometerCookAlert(ThermometerCookAlertEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_alert", event.getAlertType().getTrackingName())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_alert", builder.buildJsonObject());
    }

    private void trackThermometerCookComplete(ThermometerCookCompleteEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_complete", builder.buildJsonObject());
    }

    private void trackThermometerCookRestingCancel(ThermometerCookRestingCancelEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_resting_cancel", builder.buildJsonObject());
    }

    private void trackThermometerCookRestingStart(ThermometerCookRestingStartEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
            .setProperty("Android View Type", event.getSourceView())
            .setProperty("Screen Type", event.getSourceView())
            .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
            .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_resting_start", builder.buildJsonObject());
    }

    private void trackThermometerCookRemoveFromHeat(ThermometerCookRemoveFromHeatEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
            .setProperty("Android View Type", event.getSourceView())
            .setProperty("Screen Type", event.getSourceView())
            .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
            .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        // The recorded event name is "thermometer_cook_remove_heat", not the method's
        // "RemoveFromHeat". The string is what reaches Mixpanel, so renaming the method leaves the
        // tracked name unchanged, and editing the string changes the event name.
        mixpanelAPI.track("thermometer_cook_remove_heat", builder.buildJsonObject());
    }

    private void trackThermometerCookSetupChanged(ThermometerCookSetupChangedEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_setup_changed", builder.buildJsonObject());
    }

    private void trackThermometerCookCookingCancel(ThermometerCookCookingCancelEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_cooking_cancel", builder.buildJsonObject());
    }

    private void trackThermometerCookCookingStart(ThermometerCookCookingStartEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_screen_mode", event.getThermometerCookScreenMode().getTrackingName())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerCookingCommonProperties(event.getCookingCommonProperties(), builder);
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_cooking_start", builder.buildJsonObject());
    }

    /**
     * Setup complete adds cook temperature and the flip selection, which setup start does not
     * send. Neither setup event sends screen mode or the common cooking properties.
     */
    private void trackThermometerCookSetupComplete(ThermometerCookSetupComplete event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_temp", event.getCookTemperature())
                .setProperty("thermometer_flip_selected", event.getNotifyToFlip())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        // Setup fields are sent only when AnalyticsEvent.isPropertySet accepts them, so an unset
        // cook, food or cut type is left out of the payload. The dock reminder, insert guide and
        // select cut events send the same three keys unconditionally.
        if (AnalyticsEvent.isPropertySet(event.getCookType())) {
            builder.setProperty("thermometer_cook_type", event.getCookType());
        }
        if (AnalyticsEvent.isPropertySet(event.getFoodType())) {
            builder.setProperty("thermometer_food_type", event.getFoodType());
        }
        if (AnalyticsEvent.isPropertySet(event.getCutType())) {
            builder.setProperty("thermometer_cut_type", event.getCutType());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        // The event is sent whether or not any of the optional setup fields were added, so a
        // payload may hold only the fixed keys.
        mixpanelAPI.track("thermometer_cook_setup_complete", builder.buildJsonObject());
    }

    /**
     * Setup start sends only the connected thermometer count plus whichever of cook, food and cut
     * type are set.
     */
    private void trackThermometerCookSetupStart(ThermometerCookSetupStart event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        if (AnalyticsEvent.isPropertySet(event.getCookType())) {
            builder.setProperty("thermometer_cook_type", event.getCookType());
        }
        if (AnalyticsEvent.isPropertySet(event.getFoodType())) {
            builder.setProperty("thermometer_food_type", event.getFoodType());
        }
        if (AnalyticsEvent.isPropertySet(event.getCutType())) {
            builder.setProperty("thermometer_cut_type", event.getCutType());
        }
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_setup_start", builder.buildJsonObject());
    }

    private void trackThermometerCookDockReminder(ThermometerCookDockReminder event) {
        // Unlike setup start and setup complete, cook, food and cut type are always sent here,
        // whatever the getters return. Adding an isPropertySet filter would drop keys from events
        // that currently always carry them.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("thermometer_cut_type", event.getCutType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_dock_reminder", builder.buildJsonObject());
    }

    private void trackThermometerCookInsertGuide(ThermometerCookInsertGuideEvent event) {
        // Same unconditional cook, food and cut keys as the dock reminder.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("thermometer_cut_type", event.getCutType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_insert_guide", builder.buildJsonObject());
    }

    private void trackThermometerCookSelectCut(ThermometerCookSelectCutEvent event) {
        // Same unconditional cook, food and cut keys as the dock reminder, including the cut type
        // just chosen.
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("thermometer_cut_type", event.getCutType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_select_cut", builder.buildJsonObject());
    }

    /**
     * Select food sends cook and food type but no cut type. Cut is chosen in its own step,
     * reported by trackThermometerCookSelectCut.
     */
    private void trackThermometerCookSelectFood(ThermometerCookSelectFoodEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("thermometer_cook_type", event.getCookType())
                .setProperty("thermometer_food_type", event.getFoodType())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        mixpanelAPI.track("thermometer_cook_select_food", builder.buildJsonObject());
    }

    /**
     * The four connect methods take the same ThermometerConnectEvent and build an identical
     * payload. The event name is the only difference, so a property change here should be repeated
     * in all four.
     */
    private void trackThermometerConnectCancelled(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        // "pairing_thermometer" is optional. It is added only when the event carries
        // Mixpanel-specific data, so a null getMixpanelEventData() leaves the key out of the
        // payload rather than sending it empty. It is set after the super properties, unlike the
        // fixed keys above.
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_cancelled", builder.buildJsonObject());
    }

    private void trackThermometerConnectSuccess(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_success", builder.buildJsonObject());
    }

    /**
     * Pairing success is reported under its own name, separate from connect success, even though
     * both come from ThermometerConnectEvent with identical properties.
     */
    private void trackThermometerPairingSuccess(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_pairing_success", builder.buildJsonObject());
    }

    private void trackThermometerConnectProbeAssistance(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_probe_assistance", builder.buildJsonObject());
    }

    private void trackThermometerConnectProbeTimeout(ThermometerConnectEvent event) {
        PropertiesBuilder builder = PropertiesBuilder.createInstance()
                .setProperty("Android View Type", event.getSourceView())
                .setProperty("Screen Type", event.getSourceView())
                .setProperty("connection_entry_ui", event.getConnectionEntryUi())
                .setProperty("num_thermometer_connected", event.getConnectedThermometersCount());
        setThermometerSuperProperties(event.getThermometerSuperProperties(), builder);
        ThermometerConnectEvent.MixpanelEventData mixpanelEventData = event.getMixpanelEventData();
        if (mixpanelEventData != null) builder.setProperty("pairing_thermometer", mixpanelEventData.getThermometerPairing());
        mixpanelAPI.track("thermometer_connect_probe_timeout", builder.buildJsonObject());
    }
    //endregion
}
