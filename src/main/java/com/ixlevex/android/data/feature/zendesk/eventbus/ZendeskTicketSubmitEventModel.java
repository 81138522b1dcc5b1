/*
 * Event payload for a ticket submission: the submitted ticket's view model paired with a SUCCESS
 * or ERROR status, both public and reassignable after construction.
 */
package com.ixlevex.android.data.feature.zendesk.eventbus;

import com.ixlevex.android.feature.zendesk.model.YumZedeskSubmitTicketViewModel;

public class ZendeskTicketSubmitEventModel {
    public enum StatusCode { SUCCESS, ERROR }
    public YumZedeskSubmitTicketViewModel response;
    public StatusCode statusCode;

    public ZendeskTicketSubmitEventModel(YumZedeskSubmitTicketViewModel response, StatusCode
            statusCode) {
        this.response = response;
        this.statusCode = statusCode;
    }
}
