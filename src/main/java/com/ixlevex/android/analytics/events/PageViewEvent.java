/*
 * Carries the attributes a page view analytics event can report: content identity and type,
 * author, collection and settings details, promotion, screen and video timings, video type,
 * schedule state and where a recipe was opened from. Every field is filled through setters after
 * construction and keeps its default until then: null for strings, false for flags and -1 for the
 * index and duration ints.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;
import com.ixlevex.android.model.Recipe;

/**
 * Basic page view event
 */
public class PageViewEvent extends AnalyticsEvent {
    /**
     * Ints default to -1 rather than 0, so a page index or duration of 0 that was actually set can
     * be told apart from one never set. The setters still accept any value, including -1.
     */
    private int viewPageIndex = -1;
    private boolean viewRefreshed = false;
    private String contentId = null;
    private String contentType = null;
    private String author = null;
    private String settingsType = null;
    private String filtersType = null;
    private String collectionNameByOwner = null;
    private String collectionName = null;
    private String shoppingListScreenType = null;
    private boolean promoted = false;
    private String promotedBy = null;
    private int screenDuration = -1;
    private String articleTitle = null;
    private int videoDuration = -1;
    /**
     * Held as a string. setScheduleState converts the enum with toString, so the getter hands back
     * text, not the enum.
     */
    private String scheduleState;
    /**
     * No setter exists for this field; only updateVideoType fills it, from a recipe.
     */
    private VideoEvent.VideoType videoType = null;
    private String gaAction;
    private String recipeOpenedFrom;

    /**
     * Lets subclasses in this package report their own event type in place of EventPageView. For
     * example, RecipePageViewEvent passes EventRecipePageView.
     */
    PageViewEvent(AnalyticsConstants.EventType eventType,
                  AnalyticsConstants.ViewType viewType){
        super(eventType, viewType);
    }

    /**
     * Fixes the event type to EventPageView, so callers give only the view type.
     */
    public PageViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventPageView, viewType);
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isViewRefreshed() {
        return this.viewRefreshed;
    }

    public void setViewRefreshed(boolean viewRefreshed) {
        this.viewRefreshed = viewRefreshed;
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSettingsType() {
        return this.settingsType;
    }

    public void setSettingsType(String settingsType) {
        this.settingsType = settingsType;
    }

    public String getFiltersType() {
        return this.filtersType;
    }

    public void setFiltersType(String filtersType) {
        this.filtersType = filtersType;
    }

    public String getCollectionNameByOwner() {
        return collectionNameByOwner;
    }

    public void setCollectionNameByOwner(String collectionNameByOwner) {
        this.collectionNameByOwner = collectionNameByOwner;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public int getViewPageIndex() { return this.viewPageIndex; }

    public void setViewPageIndex(int aViewPageIndex) {this.viewPageIndex = aViewPageIndex; }

    public String getShoppingListScreenType() {
        return shoppingListScreenType;
    }

    public void setShoppingListScreenType(String shoppingListScreenType) {
        this.shoppingListScreenType = shoppingListScreenType;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public String getPromotedBy() {
        return promotedBy;
    }

    public void setPromotedBy(String promotedBy) {
        this.promotedBy = promotedBy;
    }

    public int getScreenDuration() {
        return screenDuration;
    }

    public void setScreenDuration(int screenDuration) {
        this.screenDuration = screenDuration;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public int getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(int videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getScheduleState() {
        return scheduleState;
    }

    /**
     * Stores the enum's toString text, and a null argument throws NullPointerException at that
     * call.
     */
    public void setScheduleState(AnalyticsConstants.ScheduleState scheduleState){
        this.scheduleState = scheduleState.toString();
    }

    /**
     * Replaces videoType with whatever VideoEvent.getVideoType derives from the recipe. Until this
     * runs, getVideoType returns null.
     */
    public void updateVideoType(Recipe aRecipe){
        videoType = VideoEvent.getVideoType(aRecipe);
    }

    public VideoEvent.VideoType getVideoType(){
        return videoType;
    }

    public String getGaAction() {
        return gaAction;
    }

    public void setGaAction(String gaAction) {
        this.gaAction = gaAction;
    }

    public String getRecipeOpenedFrom() {
        return recipeOpenedFrom;
    }

    public void setRecipeOpenedFrom(String recipeOpenedFrom) {
        this.recipeOpenedFrom = recipeOpenedFrom;
    }
}
