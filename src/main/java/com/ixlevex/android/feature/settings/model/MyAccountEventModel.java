/*
 * Event sent from the account screen, carrying an EventType code and, for network failures, the
 * error that caused it.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MyAccountEventModel {
    public final int eventType;
    public final Throwable throwable;

    /**
     * Package-private, so only classes in this package create non-error events; throwable stays
     * null.
     */
    MyAccountEventModel(@EventType int eventType) {
        this.eventType = eventType;
        throwable = null;
    }

    /**
     * Any failure passed here is reported as NETWORK_ERROR.
     */
    public MyAccountEventModel(@NonNull Throwable throwable) {
        this.eventType = EventType.NETWORK_ERROR;
        this.throwable = throwable;
    }

    /**
     * Source retention means lint alone checks this IntDef. At runtime eventType is a plain int,
     * so codes outside 1 to 15, including an unset 0, are not rejected.
     */
    @IntDef({EventType.DELETE_ACCOUNT,
            EventType.LOGIN_EMAIL,
            EventType.LOGIN_GOOGLE,
            EventType.LOGIN_FACEBOOK,
            EventType.LOGGOUT,
            EventType.REMOVE_CALENDAR,
            EventType.MANAGE_EMAIL,
            EventType.NETWORK_ERROR,
            EventType.SUBSCRIBE_PRO,
            EventType.MANAGE_PRO_GOOGLE,
            EventType.MANAGE_PRO_APPLE,
            EventType.MANAGE_PRO_WEB,
            EventType.CANT_DELETE_PRO_ACCOUNT,
            EventType.AUTH_EVENT,
            EventType.LOGIN_APPLE
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface EventType {
        int DELETE_ACCOUNT = 1;
        int LOGIN_EMAIL = 2;
        int LOGIN_GOOGLE = 3;
        int LOGIN_FACEBOOK = 4;
        int LOGGOUT = 5;
        int REMOVE_CALENDAR = 6;
        int MANAGE_EMAIL = 7;
        int NETWORK_ERROR = 8;
        int SUBSCRIBE_PRO = 9;
        int MANAGE_PRO_GOOGLE = 10;
        int MANAGE_PRO_APPLE = 11;
        int MANAGE_PRO_WEB = 12;
        int CANT_DELETE_PRO_ACCOUNT = 13;
        int AUTH_EVENT = 14;
        int LOGIN_APPLE = 15;
    }
}
