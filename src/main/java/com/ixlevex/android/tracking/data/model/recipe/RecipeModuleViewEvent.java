/*
 * Mutable event carrying module-view details on top of AnalyticsEvent, which receives the event
 * type and view type at construction. Every other field starts null and is filled afterwards
 * through setters. The schedule state is stored as text rather than as the enum.
 */
package com.ixlevex.android.tracking.data.model.recipe;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class RecipeModuleViewEvent extends AnalyticsEvent {
  /**
   * Shared label constants; nothing in this class assigns them to any field.
   */
  public static final String RECIPE_SCHEDULE_CARD = "Recipe Schedule Card";
  public static final String RECIPE_SCHEDULE_WIDGET = "Recipe Schedule Widget";

  private String contentId;
  private String moduleType;
  private RecipeEventData recipeEventData;
  private String promptType;
  private String scheduleState;
  private VideoEvent.VideoType videoType = null;

  public RecipeModuleViewEvent(final AnalyticsConstants.EventType eventType, final AnalyticsConstants.ViewType viewType) {
    super(eventType, viewType);
  }

  public String getContentId() {
    return contentId;
  }

  public void setContentId(String contentId) {
    this.contentId = contentId;
  }

  public RecipeEventData getRecipeEventData() {
    return recipeEventData;
  }

  public void setRecipeEventData(final RecipeEventData recipeEventData) {
    this.recipeEventData = recipeEventData;
  }

  public String getModuleType() {
    return moduleType;
  }

  public void setModuleType(String moduleType) {
    this.moduleType = moduleType;
  }

  public String getPromptType() {
    return promptType;
  }

  public void setPromptType(String promptType) {
    this.promptType = promptType;
  }

  public String getScheduleState() {
    return scheduleState;
  }

  /**
   * A null state is ignored and leaves any earlier value in place. Otherwise the enum's toString
   * text is stored, which is why getScheduleState returns a String.
   */
  public void setScheduleState(AnalyticsConstants.ScheduleState scheduleState) {
    if (scheduleState != null) {
      this.scheduleState = scheduleState.toString();
    }
  }

  /**
   * Replaces videoType outright, so passing null clears it back to its initial value.
   */
  public void updateVideoType(VideoEvent.VideoType type) {
    this.videoType = type;
  }

  public VideoEvent.VideoType getVideoType() {
    return videoType;
  }
}
