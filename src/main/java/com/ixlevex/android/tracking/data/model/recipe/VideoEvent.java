/*
 * Mutable video event whose view type is always VIDEO, so only the event type is chosen by
 * callers. Recipe and playback details are set through plain setters after construction.
 * Subclasses reuse this base and add one measurement each.
 */
package com.ixlevex.android.tracking.data.model.recipe;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

import java.io.Serializable;

public class VideoEvent extends AnalyticsEvent {
  private String screenType;
  private boolean cookbook;
  private boolean guided;
  private String recipeId;
  private String author;
  private int videoDuration;
  /**
   * Boxed so that it reads null until setStepNumber is called, unlike videoDuration, which starts
   * at 0.
   */
  private Integer stepNumber;
  private VideoType videoType;
  private boolean isProRecipe;

  /**
   * Every Java enum is already Serializable through Enum, so declaring the interface here adds no
   * behaviour.
   */
  public enum VideoType implements Serializable {
    YOUTUBE_VIDEO, GUIDED_VIDEO, REGULAR_VIDEO
  }

  public VideoEvent(final AnalyticsConstants.EventType eventType) {
    super(eventType, AnalyticsConstants.ViewType.VIDEO);
  }

  public String getScreenType() {
    return screenType;
  }

  public void setScreenType(String screenType) {
    this.screenType = screenType;
  }

  public boolean isCookbook() {
    return cookbook;
  }

  public void setCookbook(boolean cookbook) {
    this.cookbook = cookbook;
  }

  public boolean isGuided() {
    return guided;
  }

  public void setGuided(boolean guided) {
    this.guided = guided;
  }

  public String getRecipeId() {
    return recipeId;
  }

  public void setRecipeId(String recipeId) {
    this.recipeId = recipeId;
  }

  public String getAuthor() {
    return author;
  }

  public void setAuthor(String author) {
    this.author = author;
  }

  public int getVideoDuration() {
    return videoDuration;
  }

  public void setVideoDuration(int videoDuration) {
    this.videoDuration = videoDuration;
  }

  public Integer getStepNumber() {
    return stepNumber;
  }

  public void setStepNumber(int stepNumber) {
    this.stepNumber = stepNumber;
  }

  public VideoType getVideoType() {
    return videoType;
  }

  public void setVideoType(VideoType videoType) {
    this.videoType = videoType;
  }

  public boolean isProRecipe() {
    return isProRecipe;
  }

  /**
   * The setter name drops the "is" prefix of the backing field isProRecipe.
   */
  public void setProRecipe(boolean proRecipe) {
    isProRecipe = proRecipe;
  }
}
