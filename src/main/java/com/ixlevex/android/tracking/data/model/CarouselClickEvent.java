/*
 * Event fixed to type EventCarouselClick that carries the clicked content id, its author and the
 * module type. All three are strings that stay null unless set.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

/**
 * A click on a recipe inside a carousel module.
 */
public class CarouselClickEvent extends AnalyticsEvent {

    private String contentId;
    private String author;
    private String moduleType;

    /**
     * The event type is fixed here, so a caller chooses only the source view.
     */
    public CarouselClickEvent(AnalyticsConstants.ViewType sourceView) {
        super(AnalyticsConstants.EventType.EventCarouselClick, sourceView);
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

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}
