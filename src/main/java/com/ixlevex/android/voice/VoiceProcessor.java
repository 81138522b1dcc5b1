/*
 * Runs on the recorder thread, reading PCM chunks from the AudioRecord and switching between two
 * phases. WAKE_WORD feeds samples to the pocketsphinx decoder until its hypothesis equals the wake
 * word. FIND_INTENT forwards audio to the callback and brackets it with onVoiceStart and
 * onVoiceEnd, using an amplitude test and time limits. VoiceRecorder must set the AudioRecord and
 * buffer before starting the thread, and may call resumeFindIntentState to begin directly in
 * FIND_INTENT.
 */
package com.ixlevex.android.voice;

import android.media.AudioRecord;

import com.ixlevex.android.voice.utils.logging.Logger;

import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.Hypothesis;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class VoiceProcessor implements Runnable {

    private static final String LOG_TAG = VoiceProcessor.class.getName();
    private static final int AMPLITUDE_THRESHOLD = 500;
    private static final int SPEECH_TIMEOUT_MILLIS = 4000;
    private static final int MAX_SPEECH_LENGTH_MILLIS = 5000;

    private STATE currentState = STATE.WAKE_WORD;
    /**
     * Long.MAX_VALUE marks that no voice has been heard in the current FIND_INTENT phase; any
     * other value is the time of the last loud chunk.
     */
    private long lastVoiceHeardMillis = Long.MAX_VALUE;
    private long voiceStartedMillis;
    /**
     * Forces onVoiceStart on the first loud chunk after a resume, because lastVoiceHeardMillis is
     * already set at that point.
     */
    private boolean isFindIntentStateResumed = false;
    private VoiceRecoderCallback userVoiceCallback;
    private Decoder wakeWordDecoder;
    private String keyphraseSearchName;
    private byte[] buffer;
    private AudioRecord audioRecord;
    private final String wakeword;


    public VoiceProcessor(final Decoder wakeWordDecoder,
                          final VoiceRecoderCallback userVoiceCallback,
                          final String keyphraseSearchName,
                          final String wakeword) {
        this.wakeWordDecoder = wakeWordDecoder;
        this.userVoiceCallback = userVoiceCallback;
        this.keyphraseSearchName = keyphraseSearchName;
        this.wakeword = wakeword;
    }

    void setAudioRecord(final AudioRecord audioRecord) {
        this.audioRecord = audioRecord;
    }

    void setBuffer(final byte[] buffer) {
        this.buffer = buffer;
    }

    void resumeFindIntentState(final Long lastVoiceHeardOnDismiss) {
        if (lastVoiceHeardOnDismiss == null) {
            return;
        }

        currentState = STATE.FIND_INTENT;
        lastVoiceHeardMillis = lastVoiceHeardOnDismiss;
        isFindIntentStateResumed = true;
    }

    @Override
    public void run() {
        // An utterance is opened only in WAKE_WORD; a resumed FIND_INTENT phase gets one later
        // from end().
        wakeWordDecoder.setSearch(keyphraseSearchName);
        if (currentState == STATE.WAKE_WORD) {
            wakeWordDecoder.startUtt();
        }

        while (true) {
            synchronized (this) {
                // Interrupt is checked once per chunk. endUtt is called only in WAKE_WORD, since
                // leaving that phase already closed the utterance, and the fields are reset so the
                // same processor can be run again.
                if (Thread.currentThread().isInterrupted()) {
                    Logger.d(LOG_TAG, "Thread interrupted");
                    if (currentState == STATE.WAKE_WORD) {
                        wakeWordDecoder.endUtt();
                    }
                    currentState = STATE.WAKE_WORD;
                    lastVoiceHeardMillis = Long.MAX_VALUE;
                    return;
                }

                final AudioRecord audioRecord = this.audioRecord;
                final int numberOfBytesRead = audioRecord.read(buffer, 0, buffer.length);
                // A negative count is an AudioRecord error code; the chunk is skipped and the loop
                // reads again.
                if (numberOfBytesRead < 0) {
                    continue;
                }

                if (currentState == STATE.WAKE_WORD) {
                    checkAudioForWakeWord(numberOfBytesRead);
                } else if (currentState == STATE.FIND_INTENT) {
                    handleWakeWordDetected(numberOfBytesRead);
                }
            }
        }
    }

    private void checkAudioForWakeWord(final int numberOfBytesRead) {
        short[] shortBuffer = byteToShort(buffer);
        // The whole buffer is converted, but only numberOfBytesRead / 2 samples are decoded; for
        // example, 3200 bytes read gives 1600 samples.
        wakeWordDecoder.processRaw(shortBuffer, (numberOfBytesRead / 2), false, false);

        Hypothesis hypothesis = wakeWordDecoder.hyp();
        if (hypothesis != null) {
            final String hypothesisString = hypothesis.getHypstr();
            Logger.d(LOG_TAG, "on partial wake word: " + hypothesisString);
            // Only a full case-insensitive match switches phase; the utterance is ended so the
            // decoder stays idle until end() starts a new one.
            if (hypothesisString.equalsIgnoreCase(wakeword)) {
                Logger.d(LOG_TAG, "Wake word detected");
                currentState = STATE.FIND_INTENT;
                wakeWordDecoder.endUtt();
                userVoiceCallback.onWakeWordDetected();
            }
        }
    }

    private void handleWakeWordDetected(final int numberOfBytesRead) {
        final long currentTimeMillis = System.currentTimeMillis();

        if (isHearingVoice(buffer, numberOfBytesRead)) {
            // The first loud chunk of the phase, or the first after a resume, marks the start of
            // speech for the length limit.
            if (lastVoiceHeardMillis == Long.MAX_VALUE || isFindIntentStateResumed) {
                voiceStartedMillis = currentTimeMillis;
                userVoiceCallback.onVoiceStart();
                isFindIntentStateResumed = false;
            }
            userVoiceCallback.onVoice(buffer, numberOfBytesRead);
            lastVoiceHeardMillis = currentTimeMillis;
            // Example: speech started at 1000 ms, and a loud chunk at 6001 ms gives 5001 >
            // MAX_SPEECH_LENGTH_MILLIS, ending the utterance even while speech continues.
            if (currentTimeMillis - voiceStartedMillis > MAX_SPEECH_LENGTH_MILLIS) {
                Logger.d(LOG_TAG, "Voice Processor End Called: isHearingVoice");
                end();
            }
        } else if (lastVoiceHeardMillis != Long.MAX_VALUE) {
            userVoiceCallback.onVoice(buffer, numberOfBytesRead);
            if (currentTimeMillis - lastVoiceHeardMillis > SPEECH_TIMEOUT_MILLIS) {
                Logger.d(LOG_TAG, "Voice Processor End Called: not HearingVoice");
                end();
            }
        }
    }

    private void end() {
        // Reopens the wake-word utterance that was closed at detection, and returns to WAKE_WORD
        // before onVoiceEnd is raised.
        wakeWordDecoder.startUtt();
        currentState = STATE.WAKE_WORD;
        lastVoiceHeardMillis = Long.MAX_VALUE;
        userVoiceCallback.onVoiceEnd();
    }

    private static boolean isHearingVoice(final byte[] buffer, final int size) {
        // Treats each byte pair as low byte then high byte and builds a rough magnitude of
        // abs(high) * 256 + abs(low). Example: low 16 and high 2 give 528 > 500, which counts as
        // voice. A trailing odd byte is ignored.
        for (int i = 0; i < size - 1; i += 2) {
            int s = buffer[i + 1];
            if (s < 0) s *= -1;
            s <<= 8;
            s += Math.abs(buffer[i]);
            if (s > AMPLITUDE_THRESHOLD) {
                return true;
            }
        }
        return false;
    }

    private static short[] byteToShort(final byte[] buffer) {
        short[] shorts = new short[buffer.length / 2];
        // Little-endian order matches the low-byte-first reading in isHearingVoice.
        ByteBuffer.wrap(buffer).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(shorts);

        return shorts;
    }

    /**
     * Called by VoiceRecorder.stop(false). It reports the last-voice time only when speech was
     * heard in FIND_INTENT, and clears that time whenever one was set.
     */
    void dismiss() {
        if (lastVoiceHeardMillis != Long.MAX_VALUE) {
            if (currentState == STATE.FIND_INTENT) {
                userVoiceCallback.onDismissFindIntentState(lastVoiceHeardMillis);
            }
            lastVoiceHeardMillis = Long.MAX_VALUE;
        }
    }

    private enum STATE {
        WAKE_WORD,
        FIND_INTENT
    }
}
