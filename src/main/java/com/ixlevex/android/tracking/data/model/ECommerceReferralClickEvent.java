/*
 * Records a click on a store referral, with content id, author, vendor name and a store click
 * type. The caller picks the event type and passes the view as a plain string.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ECommerceReferralClickEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private String ecommerceVendor;
    private String storeClickType;

    /**
     * Vendor names for setEcommerceVendor, which still accepts any string.
     */
    public static final String VENDOR_AMAZON = "Amazon";
    public static final String VENDOR_BASKETFUL = "Basketful";

    public ECommerceReferralClickEvent(AnalyticsConstants.EventType eventType, String viewType) {
        super(eventType, viewType);
        // Default click type, so the field is filled even if setStoreClickType is never called.
        this.storeClickType = "Store Tab";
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
     * Returns fixed text whatever vendor is set on the event.
     */
    public String getUIType() {
        return "Basketful Shop Button";
    }

}
