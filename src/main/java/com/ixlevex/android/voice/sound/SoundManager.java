/*
 * Process-wide singleton that plays short feedback tones on the music stream at full volume. The
 * ToneGenerator is created lazily by playSound. It is dropped by clear or by a failed play, so the
 * next playSound builds a new one.
 */
package com.ixlevex.android.voice.sound;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Plays the short voice feedback sounds: 0 listening, 1 success, 2 error (indexes of
 * {@link #TYPE_NAME}).
 */
public class SoundManager {

    /**
     * The type passed to playSound indexes this array, and TONES holds the matching tone at the
     * same index.
     */
    public static final String[] TYPE_NAME = new String[]{"listening", "success", "error"};

    private static final int[] TONES = new int[]{
            ToneGenerator.TONE_PROP_BEEP, ToneGenerator.TONE_PROP_ACK, ToneGenerator.TONE_PROP_NACK};
    private static final int TONE_DURATION_MS = 150;

    private static SoundManager instance;

    private ToneGenerator toneGenerator;

    /**
     * The context is not stored.
     */
    private SoundManager(Context context) {
    }

    public static synchronized SoundManager getInstance(Context context) {
        if (instance == null) {
            instance = new SoundManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Releases the tone player; the next playSound creates it again.
     */
    public static synchronized void clear() {
        // Does nothing if no instance or tone player exists yet.
        if (instance != null && instance.toneGenerator != null) {
            instance.toneGenerator.release();
            instance.toneGenerator = null;
        }
    }

    public synchronized void playSound(int type) {
        // Out-of-range types play nothing.
        if (type < 0 || type >= TONES.length) {
            return;
        }
        try {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(TONES[type], TONE_DURATION_MS);
        } catch (RuntimeException e) {
            // No audio output available.
            toneGenerator = null;
        }
    }
}
