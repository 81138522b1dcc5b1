/*
 * Holds the details of a screen module that an event refers to: its type, name, position, content
 * id, text, and whether the event was a click. The constructor sets only the event type and view
 * type. Every other field is filled through setters and otherwise stays null, zero or false.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ModuleEvent extends AnalyticsEvent {

    /**
     * Three fixed module type strings that callers may pass. setModuleType does not check that it
     * receives one of them.
     */
    public static final String MODULE_TYPE_READ_MORE_DESCRIPTION = "readMoreDescription";
    public static final String MODULE_TYPE_READ_MORE_REVIEWS = "readMoreReviews";
    public static final String MODULE_TYPE_PEPSI = "pepsi recipe collection";

    private String moduleType;
    private String moduleName;
    /**
     * Stays 0 until setModuleOrder is called, and any int is accepted, including a negative one.
     */
    private int moduleOrder;
    private String contentId;
    private String moduleText;
    /**
     * False by default, so the event counts as a non-click unless setClickEvent(true) is called.
     */
    private boolean isClickEvent;

    public ModuleEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public boolean isClickEvent() {
        return isClickEvent;
    }

    public void setClickEvent(boolean clickEvent) {
        isClickEvent = clickEvent;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModuleOrder() {
        return moduleOrder;
    }

    public void setModuleOrder(int moduleOrder) {
        this.moduleOrder = moduleOrder;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public String getModuleText() {
        return moduleText;
    }

    public void setModuleText(String moduleText) {
        this.moduleText = moduleText;
    }
}
