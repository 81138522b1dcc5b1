/*
 * One-shot event for the report dialog, limited by the EventType IntDef to closing the dialog or
 * showing an error.
 */
package com.ixlevex.android.feature.zendesk.model;

import androidx.annotation.IntDef;

public class ZendeskTicketReportModel {

    @EventType
    public int eventType;

    public ZendeskTicketReportModel(int eventType) {
        this.eventType = eventType;
    }

    @IntDef({EventType.CLOSE_DIALOG, EventType.DISPLAY_ERROR})
    public @interface EventType {
        int CLOSE_DIALOG = 1;
        int DISPLAY_ERROR = 2;
    }
}
