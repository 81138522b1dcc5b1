/*
 * Describes one viewed screen, with optional recipe, profile, collection, content, promotion,
 * article, video and scheduling details. Either constructor sets only the event type and view
 * type; callers then set whichever details apply. The three numeric fields start at -1 rather than
 * 0, so an unset value can be told apart from a real zero. The schedule state is taken as an enum
 * but kept as its text, and the video type uses updateVideoType instead of a setter. The class
 * only stores values and does no checking of its own.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.VideoEvent;

public class PageViewEvent extends AnalyticsEvent {

    /**
     * Fields with no initializer also start as null, so a reader must expect null for any detail
     * that does not apply to the screen.
     */
    private String recipeView;
    private String recipeId;
    private String recipeGlobalId;
    private String profileId;
    private String collectionView;
    /**
     * -1 marks an unset index, so 0 stays a valid index. The setter accepts any value, so -1 can
     * also be stored on purpose.
     */
    private int viewPageIndex = -1;
    /**
     * These explicit false and null initializers equal the Java defaults, so removing them would
     * not change behavior.
     */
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
    /**
     * Both durations start at -1 and are never checked, so any other negative value a caller
     * passes is kept as is.
     */
    private int screenDuration = -1;
    private String articleTitle = null;
    private int videoDuration = -1;
    private VideoEvent.VideoType videoType = null;
    private String scheduleState;
    private String recipeOpenedFrom;
    private String gaAction;
    /**
     * False unless setProfileOwner(true) is called.
     */
    private boolean isProfileOwner = false;

    /**
     * Lets the caller choose the event type. The one-argument constructor below always uses
     * EventPageView.
     */
    public PageViewEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public PageViewEvent(AnalyticsConstants.ViewType viewType) {
        super(AnalyticsConstants.EventType.EventPageView, viewType);
    }

    public void setRecipeGlobalId(String recipeGlobalId) {
        this.recipeGlobalId = recipeGlobalId;
    }

    public String getRecipeGlobalId() {
        return recipeGlobalId;
    }

    public void setRecipeId(String recipeId) {
        this.recipeId = recipeId;
    }

    public String getRecipeId() {
        return recipeId;
    }

    public String getRecipeView() {
        return recipeView;
    }

    public void setRecipeView(String recipeView) {
        this.recipeView = recipeView;
    }

    public String getProfileId() {
        return profileId;
    }

    public void setProfileId(String profileId) {
        this.profileId = profileId;
    }

    public String getCollectionView() {
        return collectionView;
    }

    public void setCollectionView(String collectionView) {
        this.collectionView = collectionView;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean isViewRefreshed() {
        return viewRefreshed;
    }

    public void setViewRefreshed(boolean viewRefreshed) {
        this.viewRefreshed = viewRefreshed;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getSettingsType() {
        return settingsType;
    }

    public void setSettingsType(String settingsType) {
        this.settingsType = settingsType;
    }

    public String getFiltersType() {
        return filtersType;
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

    public int getViewPageIndex() {
        return viewPageIndex;
    }

    public void setViewPageIndex(int viewPageIndex) {
        this.viewPageIndex = viewPageIndex;
    }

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

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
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
     * Keeps the enum's toString text, so getScheduleState returns a String. Passing null throws a
     * NullPointerException here, because toString is called on the argument.
     */
    public void setScheduleState(AnalyticsConstants.ScheduleState scheduleState) {
        this.scheduleState = scheduleState.toString();
    }

    /**
     * Plain assignment under a different name than the other setters. Passing null clears the
     * stored type.
     */
    public void updateVideoType(VideoEvent.VideoType videoType) {
        this.videoType = videoType;
    }

    public VideoEvent.VideoType getVideoType() {
        return this.videoType;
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

    public boolean isProfileOwner() {
        return isProfileOwner;
    }

    public void setProfileOwner(boolean profileOwner) {
        isProfileOwner = profileOwner;
    }

}
