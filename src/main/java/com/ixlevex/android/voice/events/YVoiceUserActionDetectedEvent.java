package com.ixlevex.android.voice.events;

/**
 * A recognised user action. Listeners that handle it mark it found so later listeners skip it.
 */
public class YVoiceUserActionDetectedEvent<T extends YVoiceAction<?>> {

    public final T userVoiceAction;
    private boolean userVoiceActionFound;

    public YVoiceUserActionDetectedEvent(T userVoiceAction) {
        this.userVoiceAction = userVoiceAction;
    }

    public boolean isUserVoiceActionFound() {
        return userVoiceActionFound;
    }

    public void setUserVoiceActionFound(boolean userVoiceActionFound) {
        this.userVoiceActionFound = userVoiceActionFound;
    }
}
