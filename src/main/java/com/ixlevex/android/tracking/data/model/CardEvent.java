/*
 * Analytics event for card interactions. Its type and source view come from the caller, and its
 * content id is fixed at construction. It also carries optional recipe, promo, click and feature
 * details. The event version defaults to 2 and can be overridden with a setter.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;

public class CardEvent extends AnalyticsEvent {

    /**
     * Suggested values for clickType. The setter accepts any string and does not check it against
     * them.
     */
    public static final String CLICK_TYPE_CARD = "card";
    public static final String CLICK_TYPE_BUTTON = "button";

    /**
     * Final and set only in the constructor, so it has a getter but no setter.
     */
    private final String contentId;

    private int eventVersion;
    private String author;
    private TrackingRecipeType trackingRecipeType;
    private String promoId;
    private String clickType;
    private String contentFeatures;
    private boolean isPromoCard;
    private boolean isProRecipe;
    private boolean isGuided;

    public CardEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView, String contentId) {
        super(type, sourceView);

        this.contentId = contentId;
        // Every new card event starts at version 2 unless setEventVersion changes it.
        eventVersion = 2;
    }

    public String getContentId() {
        return contentId;
    }

    public TrackingRecipeType getTrackingRecipeType() {
        return trackingRecipeType;
    }

    public void setTrackingRecipeType(TrackingRecipeType trackingRecipeType) {
        this.trackingRecipeType = trackingRecipeType;
    }

    public String getContentFeatures() {
        return contentFeatures;
    }

    public void setContentFeatures(String contentFeatures) {
        this.contentFeatures = contentFeatures;
    }

    public boolean isProRecipe() {
        return isProRecipe;
    }

    public void setProRecipe(boolean proRecipe) {
        isProRecipe = proRecipe;
    }

    public int getEventVersion() {
        return eventVersion;
    }

    public void setEventVersion(int eventVersion) {
        this.eventVersion = eventVersion;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    public String getClickType() {
        return clickType;
    }

    public void setClickType(String clickType) {
        this.clickType = clickType;
    }

    public boolean isPromoCard() {
        return isPromoCard;
    }

    public void setPromoCard(boolean promoCard) {
        isPromoCard = promoCard;
    }

    public boolean isGuided() {
        return isGuided;
    }

    public void setGuided(boolean guided) {
        isGuided = guided;
    }
}
