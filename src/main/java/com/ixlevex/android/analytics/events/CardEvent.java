/*
 * Describes one card for an analytics event whose type the caller chooses: content id, type,
 * features, author, promo details, a pro flag and the click type. Strings start null and booleans
 * false.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class CardEvent extends AnalyticsEvent {
    private String contentId;
    private String contentType;
    private String contentFeatures;
    private boolean isProRecipe;
	private String author;
	/**
	 * Starts at 2 for every new CardEvent and changes only through setEventVersion.
	 */
	private int eventVersion = 2;
    private String clickType;
    private String promoId;
    /**
     * Set separately from promoId, so a card can carry a promo id while this flag is still false;
     * nothing here keeps the two in step.
     */
    private boolean isPromoCard;
    /**
     * Two suggested values for clickType; setClickType accepts any string and does not check it
     * against these.
     */
    public static final String CLICK_TYPE_CARD = "card";
    public static final String CLICK_TYPE_BUTTON = "button";

    /**
     * A null view leaves sourceView and branchScreenType null.
     */
    public CardEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType view) {
        super(type, view);
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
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
}
