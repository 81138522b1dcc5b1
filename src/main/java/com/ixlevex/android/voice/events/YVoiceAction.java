package com.ixlevex.android.voice.events;

/**
 * A user action the voice module can report; implemented by the app's action enum.
 */
public interface YVoiceAction<T extends Enum<T>> {

    T valueOf();
}
