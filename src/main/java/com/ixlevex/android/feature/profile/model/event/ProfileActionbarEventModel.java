/*
 * Describes a single toolbar action as one of the seven EventType constants, set once through the
 * constructor.
 */
package com.ixlevex.android.feature.profile.model.event;

import androidx.annotation.IntDef;

public class ProfileActionbarEventModel {
    @IntDef({EventType.EVENT_MENU_TOOLBAR, EventType.EVENT_EDIT_PROFILE_TOOLBAR, EventType.EVENT_SHARE_TOOLBAR,
            EventType.EVENT_SETTINGS_TOOLBAR, EventType.EVENT_SEARCH_TOOLBAR,
            EventType.EVENT_ADD_COLLECTION_TOOLBAR,
            EventType.EVENT_VISIT_TOOLBAR})
    public @interface EventType {
        int EVENT_MENU_TOOLBAR = 1;
        int EVENT_EDIT_PROFILE_TOOLBAR = 2;
        int EVENT_SHARE_TOOLBAR = 3;
        int EVENT_SETTINGS_TOOLBAR = 4;
        int EVENT_SEARCH_TOOLBAR = 5;
        int EVENT_ADD_COLLECTION_TOOLBAR = 6;
        int EVENT_VISIT_TOOLBAR = 7;

    }


    public final int eventType;
    /**
     * Not set by the constructor, so it stays null unless a caller assigns it after building the
     * event.
     */
    public String webUrl;

    public ProfileActionbarEventModel(int eventType) {
        this.eventType = eventType;
    }
}
