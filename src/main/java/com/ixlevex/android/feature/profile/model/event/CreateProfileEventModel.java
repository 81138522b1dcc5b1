/*
 * Carries the login method chosen on the create-profile screen as one of four EventType codes,
 * which the IntDef annotation restricts eventType to through lint checks.
 */
package com.ixlevex.android.feature.profile.model.event;

import androidx.annotation.IntDef;

/**
 * Model triggered as an event for create profile screen
 */
public class CreateProfileEventModel {
    @EventType
    public final int eventType;

    public CreateProfileEventModel(@EventType int eventType) {
        this.eventType = eventType;
    }

    @IntDef(value = {
            EventType.LOGIN_EMAIL,
            EventType.LOGIN_GOOGLE,
            EventType.LOGIN_FACEBOOK,
            EventType.LOGIN_APPLE
    })
    public @interface EventType {
        int LOGIN_EMAIL = 1;
        int LOGIN_GOOGLE = 2;
        int LOGIN_FACEBOOK = 3;
        int LOGIN_APPLE = 4;
    }
}
