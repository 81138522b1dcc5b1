/*
 * Builds and sends recipe-related analytics events, and fills event objects owned by other
 * helpers. The track methods build an event, copy identity fields from a Recipe, add screen
 * parameters where given and hand the event to Analytics.trackEvent. The setup methods only
 * populate an event the caller passes in and send nothing. Recipe identity is packed into
 * RecipeEventData by createRecipeEventData and the two setupMakeModeEvent overloads; the
 * Recipe-based ones leave the recipe id unset when it is empty. The remaining static methods map
 * raw strings, enums, preference counters and category DTOs into tracking types.
 */
package com.ixlevex.android.analytics.recipe;

import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.DESCRIPTION_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.DIRECTIONS_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.INFO_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.INGREDIENTS_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.MORE_BY_AUTHOR_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.NUTRITION_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.RELATED_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.REVIEWS_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.SCHEDULE_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.UNDEFINED_TYPE;
import static com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType.VIDEO_TAGS_TYPE;

import com.ixlevex.android.data.feature.category.remote.model.CategoryDto;
import com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.feature.recipeslist.model.GuidedItemUI;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.AnalyticsConstants.RecipeModuleType;
import com.ixlevex.android.tracking.AnalyticsConstants.ScheduleState;
import com.ixlevex.android.tracking.AnalyticsConstants.ViewType;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.MakeModeEvent;
import com.ixlevex.android.tracking.data.model.RecipePageViewEvent;
import com.ixlevex.android.tracking.data.model.ScheduledData;
import com.ixlevex.android.tracking.data.model.TimeInContentEvent;
import com.ixlevex.android.tracking.data.model.YumUnYumBaseEvent;
import com.ixlevex.android.tracking.data.model.recipe.CategoryData;
import com.ixlevex.android.tracking.data.model.recipe.RecipeEventData;
import com.ixlevex.android.tracking.data.model.recipe.RecipeEventData.Builder;
import com.ixlevex.android.tracking.data.model.recipe.RecipeModuleViewEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;
import com.ixlevex.android.tracking.dde2.YAnalyticsScreenInfo;

public final class RecipeAnalyticsHelper {

  private RecipeAnalyticsHelper() {
  }

  /**
   * Tracks only when both the item and its item type are non-null; otherwise nothing is sent.
   * Milliseconds become whole seconds by integer division, so 2999 ms is sent as 2 and 999 ms as
   * 0, and the result is narrowed to int. The screen info is used without a null check, so callers
   * must pass one.
   */
  public static void trackTimeInContentEvent(Recipe itemContent, long timeSpentInContentMillis,
      String contentId, YAnalyticsScreenInfo mRecipeEventScreenInfo, ViewType viewType) {
    if (itemContent != null && itemContent.getItemType() != null) {
      TimeInContentEvent event = new TimeInContentEvent(viewType,
          (int) (timeSpentInContentMillis / 1000));
      event.setContentId(contentId);
      event.setGuided(itemContent.isGuided());
      event.setProRecipe(itemContent.isProRecipe());
      // mapRecipeType falls back to Unknown for item types it does not list.
      event.setContentType(mapRecipeType(itemContent.getItemType()));
      mRecipeEventScreenInfo.addScreenParamsForTracking(event);
      Analytics.trackEvent(event);
    }
  }

  /**
   * A null item sends nothing. Screen parameters are added only when screen info is supplied,
   * which the two-argument overload always does.
   */
  public static void trackRecipePageView(ViewType viewType, Recipe itemContent,
      YAnalyticsScreenInfo ixlevexAnalyticsScreenInfo) {
    if (itemContent != null) {
      RecipePageViewEvent event = new RecipePageViewEvent(viewType);
      event.setContentId(itemContent.getId());
      event.setGuided(itemContent.isGuided());
      event.setProRecipe(itemContent.isProRecipe());
      // An empty recipe id leaves the field unset rather than sending an empty string, the same
      // rule createRecipeEventData applies.
      if (!itemContent.getRecipeId().isEmpty()) {
        event.setRecipeId(itemContent.getRecipeId());
      }
      event.setRecipeGlobalId(itemContent.getGlobalId());
      String author = itemContent.getSource().getSourceDisplayName();
      event.setAuthor(author);
      event.setPromoted(itemContent.isPromoted());
      // Promoted-by reuses the source display name already sent as author, and is set only for
      // promoted items.
      if (itemContent.isPromoted()) {
        event.setPromotedBy(author);
      }
      event.setRecipeEventData(createRecipeEventData(itemContent));
      // Each schedule state maps to the tracking ScheduleState of the same name. A null state
      // throws a NullPointerException from the switch.
      switch (itemContent.getRecipeScheduleState()) {
        case NOT_SCHEDULED:
          event.setScheduleState(ScheduleState.NOT_SCHEDULED);
          break;
        case SCHEDULED:
          event.setScheduleState(ScheduleState.SCHEDULED);
          break;
        case RESCHEDULE:
          event.setScheduleState(ScheduleState.RESCHEDULE);
          break;
      }
      if (ixlevexAnalyticsScreenInfo != null) ixlevexAnalyticsScreenInfo.addScreenParamsForTracking(
          event);
      Analytics.trackEvent(event);
    }
  }

  /**
   * Supplies screen info as a lambda that adds parameters for the "recipe" screen, keyed by the
   * item's id. The three-argument method returns before using it when the item is null, so the
   * lambda never reads the id of a null item.
   */
  public static void trackRecipePageView(ViewType viewType, Recipe itemContent) {
    trackRecipePageView(viewType, itemContent,
        event -> YAnalyticsHelper.addAnalyticsScreenParams(event, "recipe", itemContent.getId()));
  }

  /**
   * The string argument means different things by branch. With a module view type, it is stored as
   * the prompt type and the event uses that view type. Without one, it is stored as the module
   * type and the view type is VIDEO for video recipes and RECIPE otherwise. A null item sends
   * nothing.
   */
  public static void trackRecipeModuleView(Recipe itemContent, String moduleTypeOrPromptType,
      ViewType moduleViewType, ScheduleState scheduleState) {
    if (itemContent != null) {
      RecipeModuleViewEvent event;
      if (moduleViewType != null) {
        event = new RecipeModuleViewEvent(AnalyticsConstants.EventType.EventRecipeModuleView,
            moduleViewType);
        event.setPromptType(moduleTypeOrPromptType);
      } else {
        if (itemContent.isVideoRecipe()) {
          event = new RecipeModuleViewEvent(AnalyticsConstants.EventType.EventRecipeModuleView,
              ViewType.VIDEO);
        } else {
          event = new RecipeModuleViewEvent(AnalyticsConstants.EventType.EventRecipeModuleView,
              ViewType.RECIPE);
        }
        event.setModuleType(moduleTypeOrPromptType);
      }
      event.setRecipeEventData(createRecipeEventData(itemContent));
      event.setContentId(itemContent.getId());
      event.setScheduleState(scheduleState);
      Analytics.trackEvent(event);
    }
  }

  /**
   * The item must be non-null here. The module string is a raw key translated by
   * getRecipeModuleTypeFromModule, e.g. "tags" is sent as VIDEO_TAGS_TYPE's string form and an
   * unlisted key as UNDEFINED_TYPE's.
   */
  public static void trackVideoModuleViewEvent(Recipe itemContent, String moduleTypeOrPromptType) {
    RecipeModuleViewEvent event = new RecipeModuleViewEvent(
        AnalyticsConstants.EventType.EventVideoModuleView, ViewType.VIDEO);
    event.setContentId(itemContent.getId());
    event.setRecipeEventData(createRecipeEventData(itemContent));
    event.updateVideoType(VideoAnalyticsHelper.getVideoType(itemContent));
    event.setModuleType(getRecipeModuleTypeFromModule(moduleTypeOrPromptType));
    Analytics.trackEvent(event);
  }

  /**
   * Matches the key exactly and case-sensitively, so "steps" maps to DIRECTIONS_TYPE but "Steps"
   * or any unlisted key stays UNDEFINED_TYPE. A null key throws a NullPointerException from the
   * String switch. The result is the enum's toString form.
   */
  public static String getRecipeModuleTypeFromModule(String module) {
    RecipeModuleType moduleType = UNDEFINED_TYPE;
    switch (module) {
      case "schedule":
        moduleType = SCHEDULE_TYPE;
        break;
      case "ingredients":
        moduleType = INGREDIENTS_TYPE;
        break;
      case "steps":
        moduleType = DIRECTIONS_TYPE;
        break;
      case "description":
        moduleType = DESCRIPTION_TYPE;
        break;
      case "info":
        moduleType = INFO_TYPE;
        break;
      case "morecontent":
        moduleType = MORE_BY_AUTHOR_TYPE;
        break;
      case "nutrition":
        moduleType = NUTRITION_TYPE;
        break;
      case "reviews":
        moduleType = REVIEWS_TYPE;
        break;
      case "relatedcontent":
        moduleType = RELATED_TYPE;
        break;
      case "tags":
        moduleType = VIDEO_TAGS_TYPE;
    }
    return moduleType.toString();
  }

  /**
   * Uses the recipe's own connected flag. The make-mode version in setupMakeModeEvent instead uses
   * a flag that also depends on make-mode state.
   */
  private static RecipeEventData createRecipeEventData(Recipe itemContent) {
    Builder builder = new Builder().setAuthor(itemContent.getSource().getSourceDisplayName())
        .setConnected(itemContent.isConnected())
        .setGuided(itemContent.isGuided())
        .setLocalContentId(itemContent.getLocalContentId())
        .setProRecipe(itemContent.isProRecipe())
        .setRecipeGlobalId(itemContent.getGlobalId());
    if (!itemContent.getRecipeId().isEmpty()) {
      builder.setRecipeId(itemContent.getRecipeId());
    }
    return builder.build();
  }

  /**
   * Copies identity and flag fields from the recipe into the given event and sends nothing.
   */
  public static void setupYumUnYumBaseEvent(Recipe recipe, YumUnYumBaseEvent yumUnyumEvent) {
    yumUnyumEvent.setUrbUrl(recipe.getURBUrl());
    yumUnyumEvent.setRecipeName(recipe.getName());
    yumUnyumEvent.setContentId(recipe.getId());
    yumUnyumEvent.setAuthor(recipe.getSource().getSourceDisplayName());
    yumUnyumEvent.setPro(recipe.isProRecipe());
    yumUnyumEvent.setGuided(recipe.isGuided());
  }

  public static void setupMakeModeEvent(Recipe recipe, MakeItModeRecipeState makeModeStateData,
      MakeModeEvent makeModeEvent) {
    // Copies nine started, completed and cancelled counters from the SessionData singleton, so the
    // event reflects the session as it stands at this call.
    SessionData sessionData = SessionData.getInstance();
    makeModeEvent.setConnectedUnguidedRecipesCancelled(
        sessionData.getConnectedUnguidedRecipesCancelled());
    makeModeEvent.setConnectedUnguidedRecipesCompleted(
        sessionData.getConnectedUnguidedRecipesCompleted());
    makeModeEvent.setConnectedUnguidedRecipesStarted(
        sessionData.getConnectedUnguidedRecipesStarted());
    makeModeEvent.setGuidedConnectedRecipesCancelled(
        sessionData.getGuidedConnectedRecipesCancelled());
    makeModeEvent.setGuidedConnectedRecipesCompleted(
        sessionData.getGuidedConnectedRecipesCompleted());
    makeModeEvent.setGuidedConnectedRecipesStarted(
        sessionData.getGuidedConnectedRecipesStarted());
    makeModeEvent.setGuidedUnconnectedRecipesCancelled(
        sessionData.getGuidedUnconnectedRecipesCancelled());
    makeModeEvent.setGuidedUnconnectedRecipesCompleted(
        sessionData.getGuidedUnconnectedRecipesCompleted());
    makeModeEvent.setGuidedUnconnectedRecipesStarted(
        sessionData.getGuidedUnconnectedRecipeStarted());

    // Connected is true only when make-mode state exists and reports a connected recipe, and, if a
    // recipe is given, that recipe is connected too. For example, connected state with an
    // unconnected recipe gives false, and no state gives false whatever the recipe says.
    boolean makeModeIsConnected = false;
    if (makeModeStateData != null) {
      makeModeIsConnected = makeModeStateData.isMakeModeConnectedRecipe();

      if (recipe != null) {
        makeModeIsConnected = makeModeIsConnected && recipe.isConnected();
      }

      // The appliance id is set only when an appliance has been selected.
      if (makeModeStateData.getSelectedAppliance() != null) {
        makeModeEvent.setApplianceInUseSaid(makeModeStateData.getSelectedAppliance().getId());
      }
    }
    // With a null recipe, only the session counters and possibly the appliance are set; content id
    // and recipe data stay unset.
    if (recipe != null) {
      makeModeEvent.setContentId(recipe.getContentId());
      Builder builder = new Builder().setProRecipe(recipe.isProRecipe())
          .setAuthor(recipe.getSource().getSourceDisplayName())
          .setGuided(recipe.isGuided())
          .setConnected(makeModeIsConnected)
          .setLocalContentId(recipe.getLocalContentId())
          .setRecipeGlobalId(recipe.getGlobalId());

      if (!recipe.getRecipeId().isEmpty()) {
        builder.setRecipeId(recipe.getRecipeId());
      }
      RecipeEventData recipeEventData = builder.build();
      makeModeEvent.setRecipeEventData(recipeEventData);
      makeModeEvent.setProRecipe(recipe.isProRecipe());
    }
  }

  /**
   * Works like the Recipe overload, except that the connected flag comes from make-mode state
   * alone with no check of the item itself. The recipe data also carries no global id or recipe
   * id.
   */
  public static void setupMakeModeEvent(GuidedItemUI recipe,
      MakeItModeRecipeState makeModeStateData, MakeModeEvent makeModeEvent) {
    SessionData sessionData = SessionData.getInstance();
    makeModeEvent.setConnectedUnguidedRecipesCancelled(
        sessionData.getConnectedUnguidedRecipesCancelled());
    makeModeEvent.setConnectedUnguidedRecipesCompleted(
        sessionData.getConnectedUnguidedRecipesCompleted());
    makeModeEvent.setConnectedUnguidedRecipesStarted(
        sessionData.getConnectedUnguidedRecipesStarted());
    makeModeEvent.setGuidedConnectedRecipesCancelled(
        sessionData.getGuidedConnectedRecipesCancelled());
    makeModeEvent.setGuidedConnectedRecipesCompleted(
        sessionData.getGuidedConnectedRecipesCompleted());
    makeModeEvent.setGuidedConnectedRecipesStarted(
        sessionData.getGuidedConnectedRecipesStarted());
    makeModeEvent.setGuidedUnconnectedRecipesCancelled(
        sessionData.getGuidedUnconnectedRecipesCancelled());
    makeModeEvent.setGuidedUnconnectedRecipesCompleted(
        sessionData.getGuidedUnconnectedRecipesCompleted());
    makeModeEvent.setGuidedUnconnectedRecipesStarted(
        sessionData.getGuidedUnconnectedRecipeStarted());

    boolean makeModeIsConnected = false;
    if (makeModeStateData != null) {
      makeModeIsConnected = makeModeStateData.isMakeModeConnectedRecipe();

      if (makeModeStateData.getSelectedAppliance() != null) {
        makeModeEvent.setApplianceInUseSaid(makeModeStateData.getSelectedAppliance().getId());
      }
    }
    if (recipe != null) {
      makeModeEvent.setContentId(recipe.getContentId());
      RecipeEventData recipeEventData = new Builder().setProRecipe(recipe.isProRecipe())
          .setAuthor(recipe.getAuthor())
          .setGuided(recipe.isGuided())
          .setConnected(makeModeIsConnected)
          .setLocalContentId(recipe.getLocalContentId())
          .build();
      makeModeEvent.setRecipeEventData(recipeEventData);
      makeModeEvent.setProRecipe(recipe.isProRecipe());
    }
  }

  /**
   * Reads six counters from preferences, each defaulting to 0 when never stored, and bundles them
   * into ScheduledData. The first three count schedule outcomes and the last three count
   * notification interactions.
   */
  public static ScheduledData createScheduledData() {
    //scheduled
    PreferencesHelper preferencesHelper = PreferencesHelper.getInstance();
    int successfulScheduleCount = preferencesHelper.getInt("successfulScheduleCount", 0);
    int failedScheduleCount = preferencesHelper.getInt("failedScheduleCount", 0);
    int deleteScheduleCount = preferencesHelper.getInt("deletedScheduleCount", 0);
    //notifications
    int viewed = preferencesHelper.getInt("notificationViewedCount", 0);
    int actions = preferencesHelper.getInt("notificationActionsCount", 0);
    int scheduled = preferencesHelper.getInt("notificationScheduledCount", 0);
    return new ScheduledData.Builder()
        .setSuccessfulScheduleCount(successfulScheduleCount)
        .setFailedScheduleCount(failedScheduleCount)
        .setDeletedScheduleCount(deleteScheduleCount)
        .setNotificationViewedCount(viewed)
        .setNotificationActionsCount(actions)
        .setNotificationScheduledCount(scheduled)
        .create();
  }

  /**
   * A missing display block yields a null category name instead of an exception; the other three
   * fields are copied as they are.
   */
  public static CategoryData mapCategoryData(
      CategoryDto values) {
    return new CategoryData(
        values.trackingId,
        values.viewType,
        values.display == null ? null : values.display.categoryName,
        values.parent);
  }

  /**
   * Maps each listed RecipeType to the TrackingRecipeType of the same name, and any unlisted value
   * to Unknown. A null argument throws a NullPointerException from the switch.
   */
  public static TrackingRecipeType mapRecipeType(RecipeType recipeType) {
    TrackingRecipeType result;
    switch (recipeType) {
      case SingleRecipe:
        result = TrackingRecipeType.SingleRecipe;
        break;
      case SingleBlueApronRecipe:
        result = TrackingRecipeType.SingleBlueApronRecipe;
        break;
      case Video:
        result = TrackingRecipeType.Video;
        break;
      case RecipeCollection:
        result = TrackingRecipeType.RecipeCollection;
        break;
      case Article:
        result = TrackingRecipeType.Article;
        break;
      case UrbUrl:
        result = TrackingRecipeType.UrbUrl;
        break;
      case GuidedOrConnected:
        result = TrackingRecipeType.GuidedOrConnected;
        break;
      case GenericCTA:
        result = TrackingRecipeType.GenericCTA;
        break;
      default:
        result = TrackingRecipeType.Unknown;
    }
    return result;
  }


}
