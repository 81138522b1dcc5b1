/*
 * Records a shop referral click with content id, author, vendor and a store click type; the source
 * view arrives as a raw string rather than a ViewType.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

public class ECommerceReferralClickEvent extends AnalyticsEvent {
    public static final String VENDOR_AMAZON = "Amazon";
    public static final String VENDOR_BASKETFUL = "Basketful";

    private String contentId;
    private String author;
    private String ecommerceVendor;
    /**
     * Defaults to "Store Tab" unless setStoreClickType replaces it.
     */
    private String storeClickType = "Store Tab";

    public ECommerceReferralClickEvent(AnalyticsConstants.EventType type, String sourceView) {
        // This constructor sets no branch screen type, so getBranchScreenType returns the same
        // string as the source view.
        super(type, sourceView);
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

    public String getEcommerceVendor() {
        return ecommerceVendor;
    }

    public void setEcommerceVendor(String ecommerceVendor) {
        this.ecommerceVendor = ecommerceVendor;
    }

    public String getStoreClickType() {
        return storeClickType;
    }

    public void setStoreClickType(String storeClickType) {
        this.storeClickType = storeClickType;
    }

    /**
     * Always returns the same fixed text, whatever the vendor field holds.
     */
    public String getUIType() {
        return "Basketful Shop Button";
    }
}
