/*
 * Share event for videos that always uses the VIDEO view type. Its ShareType enum maps each share
 * channel to the lowercase string kept in the parent's shareType field.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

/**
 * Class for Video Share Analytics Events
 */
public class VideoShareEvent extends ShareEvent {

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

    public VideoShareEvent(AnalyticsConstants.EventType eventType) {
        super(eventType, AnalyticsConstants.ViewType.VIDEO);
    }

    /**
     * The loop checks the stored label first, so "email" gives EMAIL. If nothing matches, valueOf
     * tries the constant names: "TWITTER" gives TWITTER, an unknown string throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public ShareType getShareTypeObject() {
        // the stored value is the lowercase share type string, not the enum name
        for (ShareType type : ShareType.values()) {
            if (type.getShareTypeString().equals(getShareType())) {
                return type;
            }
        }
        return ShareType.valueOf(getShareType());
    }

    /**
     * Overloads the parent's String setter and stores the channel's label, which
     * getShareTypeObject then finds in its loop.
     */
    public void setShareType(ShareType type) {
        setShareType(type.getShareTypeString());
    }
}
