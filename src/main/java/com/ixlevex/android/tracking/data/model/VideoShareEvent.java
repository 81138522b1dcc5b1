/*
 * Share event fixed to the VIDEO view. It stores the share channel as a lowercase string through
 * the inherited String setter and maps it back to the enum on read.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;

public class VideoShareEvent extends ShareEvent {

    public VideoShareEvent(AnalyticsConstants.EventType eventType) {
        super(eventType, AnalyticsConstants.ViewType.VIDEO);
    }

    public enum ShareType {
        SMS("sms"),
        EMAIL("email"),
        TWITTER("twitter"),
        FACEBOOK("facebook"),
        GOOGLE("google"),
        PINTEREST("pinterest");

        private final String shareType;
        ShareType(String shareType) {
            this.shareType = shareType;
        }

        protected String getShareTypeString() {
            return shareType;
        }
    }

    /**
     * Matches the stored string against each channel's lowercase text first, then falls back to
     * the constant name, so "twitter" and "TWITTER" both give TWITTER. An unknown string makes
     * valueOf throw IllegalArgumentException, and a null one throws NullPointerException.
     */
    public ShareType getShareTypeObject() {
        String stored = getShareType();
        for (ShareType type : ShareType.values()) {
            if (type.getShareTypeString().equals(stored)) {
                return type;
            }
        }
        return ShareType.valueOf(stored);
    }

    public void setShareType(ShareType shareType) {
        setShareType(shareType.getShareTypeString());
    }
}
