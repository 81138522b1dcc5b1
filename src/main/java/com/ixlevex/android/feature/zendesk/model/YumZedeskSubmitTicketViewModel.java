/*
 * Immutable set of values gathered for submitting a support ticket: the ticket fields, the chosen
 * option, the user's description, device info, login state and email, plus the content the ticket
 * is about.
 */
package com.ixlevex.android.feature.zendesk.model;

import com.ixlevex.android.data.feature.zendesk.model.YumTicketFieldModel;

import java.util.List;

public class YumZedeskSubmitTicketViewModel {
    public final String contentName, contentId, contentUrl, description, deviceInfo, userEmail;
    public final ContentTypeModel typeModel;
    public final List<YumTicketFieldModel> yumTicketFieldModels;
    public final YumTicketFieldModel ticketFieldModel;
    public final YumZendeskTicketOptions selectedOption;
    public final boolean isLoggedIn;

    public YumZedeskSubmitTicketViewModel(List<YumTicketFieldModel> yumTicketFieldModels, YumTicketFieldModel ticketFieldModel, ContentTypeModel typeModel, YumZendeskTicketOptions selectedOption, String description, String deviceInfo, boolean isLoggedIn, String userEmail) {
        this.yumTicketFieldModels = yumTicketFieldModels;
        this.typeModel = typeModel;
        this.ticketFieldModel = ticketFieldModel;
        this.selectedOption = selectedOption;
        // Name, id and URL are copied from typeModel at construction, so later changes to its
        // public fields show in typeModel but not in these copies; a null typeModel throws
        // NullPointerException here.
        this.contentName = typeModel.contentName;
        this.contentId = typeModel.contentId;
        this.contentUrl = typeModel.contentUrl;
        this.description = description;
        this.deviceInfo = deviceInfo;
        this.isLoggedIn = isLoggedIn;
        this.userEmail = userEmail;
    }


}
