package com.ixlevex.android.voice;

/**
 * The intent name the speech-to-text side matched for a spoken phrase.
 */
public class UserVoiceAction {

    private final String userIntentName;

    public UserVoiceAction(String userIntentName) {
        this.userIntentName = userIntentName;
    }

    public String getUserIntentName() {
        return userIntentName;
    }
}
