/*
 * Sends voice-control analytics events for make mode. Each public method reads the active view
 * type from the calling activity and builds a map of make-mode super properties for the same event
 * type. It attaches that map to a new VoiceAnalyticsEvent, sets one or two event-specific fields
 * and passes the event to Analytics.trackEvent. The property map comes from filling a
 * MakeModeEvent through RecipeAnalyticsHelper.setupMakeModeEvent and then flattening it with
 * MixpanelAnalyticsPlugin, so every voice event carries the session's make-mode counters and the
 * recipe's identity.
 */
package com.ixlevex.android.analytics;

import static com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventVoiceCommandExecuted;
import static com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventVoiceCommandSpoken;
import static com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventVoiceControlSet;
import static com.ixlevex.android.tracking.AnalyticsConstants.EventType.EventVoiceWakeWordTrigger;
import static com.ixlevex.android.tracking.data.model.PropertiesBuilder.createInstance;

import android.content.Context;

import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.recipe.RecipeAnalyticsHelper;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants.EventType;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.PropertiesBuilder;
import com.ixlevex.android.tracking.data.model.VoiceAnalyticsEvent;
import com.ixlevex.android.tracking.mixpanel.MixpanelAnalyticsPlugin;

import java.util.Map;

public class VoiceAnalyticsHelper {

  public static void trackVoiceCommandExecuted(Context context, Recipe recipe,
      MakeItModeRecipeState makeModeStateData, String action) {
    // The context must be a BaseActivity; any other Context fails this cast with a
    // ClassCastException before anything is tracked. The same view type feeds both the property
    // map and the event, so the two agree.
    ViewType mAnalyticsViewType = ((BaseActivity) context).getAnalyticsActiveViewType();
    Map<String, Object> properties = buildMakeModeSuperProperties(EventVoiceCommandExecuted,
        mAnalyticsViewType, recipe, makeModeStateData);
    VoiceAnalyticsEvent event = new VoiceAnalyticsEvent(EventVoiceCommandExecuted,
        mAnalyticsViewType);
    event.setMakeModeSuperProperties(properties);
    // Records which voice command ran, passed through from the caller unchanged.
    event.setVoiceCommandAction(action);
    Analytics.trackEvent(event);
  }

  public static void trackVoiceControlSet(Context context, Recipe recipe,
      MakeItModeRecipeState makeModeStateData, boolean on, int stepNumber) {
    ViewType mAnalyticsViewType = ((BaseActivity) context).getAnalyticsActiveViewType();
    Map<String, Object> properties = buildMakeModeSuperProperties(EventVoiceControlSet,
        mAnalyticsViewType, recipe, makeModeStateData);
    VoiceAnalyticsEvent event = new VoiceAnalyticsEvent(EventVoiceControlSet, mAnalyticsViewType);
    event.setMakeModeSuperProperties(properties);
    // The boolean is sent as a string, e.g. on = false yields "Off".
    event.setAction(on ? "On" : "Off");
    event.setStepNumber(stepNumber);
    Analytics.trackEvent(event);
  }

  public static void trackVoiceWakeWordTrigger(Context context, Recipe recipe,
      MakeItModeRecipeState makeModeStateData, int stepNumber) {
    ViewType mAnalyticsViewType = ((BaseActivity) context).getAnalyticsActiveViewType();
    Map<String, Object> properties = buildMakeModeSuperProperties(EventVoiceWakeWordTrigger,
        mAnalyticsViewType, recipe, makeModeStateData);
    VoiceAnalyticsEvent event = new VoiceAnalyticsEvent(EventVoiceWakeWordTrigger,
        mAnalyticsViewType);
    event.setMakeModeSuperProperties(properties);
    event.setStepNumber(stepNumber);
    Analytics.trackEvent(event);
  }

  public static void trackVoiceCommandSpoken(Context context, Recipe recipe,
      MakeItModeRecipeState makeModeStateData, boolean recognized) {
    ViewType mAnalyticsViewType = ((BaseActivity) context).getAnalyticsActiveViewType();
    Map<String, Object> properties = buildMakeModeSuperProperties(EventVoiceCommandSpoken,
        mAnalyticsViewType, recipe, makeModeStateData);
    VoiceAnalyticsEvent event = new VoiceAnalyticsEvent(EventVoiceCommandSpoken, mAnalyticsViewType);
    event.setMakeModeSuperProperties(properties);
    // Records whether the spoken phrase was recognized as a command.
    event.setRecognized(recognized);
    Analytics.trackEvent(event);
  }

  /**
   * The MakeModeEvent here is only a carrier. It is filled from the session counters, the recipe
   * and the make-mode state, then converted to a plain map that the caller attaches to its own
   * event; this method never tracks it. A null recipe or state is passed through to
   * setupMakeModeEvent, which then leaves the recipe fields or the appliance and connected state
   * out.
   */
  @SuppressWarnings("WeakerAccess")
  private static Map<String, Object> buildMakeModeSuperProperties(EventType eventType,
      ViewType analyticsViewType, Recipe recipe, MakeItModeRecipeState makeModeStateData) {
    PropertiesBuilder propertiesBuilder = createInstance();
    final MakeModeEvent makeModeEvent = new MakeModeEvent(eventType, analyticsViewType);
    RecipeAnalyticsHelper.setupMakeModeEvent(recipe, makeModeStateData, makeModeEvent);
    MixpanelAnalyticsPlugin.addMakeModeEventProperties(makeModeEvent, propertiesBuilder);
    return propertiesBuilder.build();
  }
}
