package com.ixlevex.android.voice.events;

/**
 * A change of the voice module's listening state, shown by the mic button.
 */
public class YVoiceEvent {

    public enum VoiceEventType {
        WAKE_WORD_DETECTED,
        LISTENING_STARTED,
        LISTENING_ENDED,
        VOICE_PERMISSION_DENIED
    }

    public final VoiceEventType type;

    public YVoiceEvent(VoiceEventType type) {
        this.type = type;
    }
}
