/*
 * Owns one AudioRecord and the thread that runs a VoiceProcessor over it. start releases any
 * earlier recording, gets a new AudioRecord and buffer from AudioRecordCreator, wires them into
 * the processor and launches a new thread; stop interrupts that thread and releases the recorder.
 * The same processor object is reused across restarts.
 */
package com.ixlevex.android.voice;

import android.media.AudioRecord;

import com.ixlevex.android.voice.utils.logging.Logger;

/**
 * Records audio and hands it to a {@link VoiceProcessor} running on its own thread.
 */
public class VoiceRecorder {

    private static final String LOG_TAG = VoiceRecorder.class.getName();
    private Thread thread;
    private byte[] buffer;
    private AudioRecord audioRecord;
    private VoiceProcessor voiceProcessor;

    VoiceRecorder(final VoiceProcessor voiceProcessor) {
        this.voiceProcessor = voiceProcessor;
    }

    boolean start(Long lastVoiceHeardOnDismiss) {
        // Passes true so a restart does not trigger dismiss and save the last-voice time.
        stop(true);
        final AudioRecordCreator.AudioRecordWrapper audioRecordWrapper = AudioRecordCreator.createAudioRecord();
        // A null wrapper means no AudioRecord could be created; nothing is started and false is
        // returned.
        if (audioRecordWrapper != null) {
            audioRecord = audioRecordWrapper.audioRecord;
            buffer = audioRecordWrapper.byteBuffer;

            audioRecord.startRecording();

            voiceProcessor.setAudioRecord(audioRecord);
            voiceProcessor.setBuffer(buffer);
            // resume a potential dismissed FIND_INTENT state
            voiceProcessor.resumeFindIntentState(lastVoiceHeardOnDismiss);

            // Start processing results
            thread = new Thread(voiceProcessor);
            thread.start();
            return true;
        } else {
            Logger.d(LOG_TAG, "Audio recorder is null");
            return false;
        }
    }

    void stop() {
        stop(false);
    }

    void stop(boolean calledOnDismiss) {
        Logger.d(LOG_TAG, "Audio recorder is stop called 1");
        synchronized (this) {
            Logger.d(LOG_TAG, "Audio recorder is stop called 2");
            // store the state in case we return to the voice record state
            if (!calledOnDismiss) {
                voiceProcessor.dismiss();
            }

            if (thread != null) {
                Logger.d(LOG_TAG, "Thread is not null" + thread.getName());
                thread.interrupt();
                thread = null;
            }

            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
                audioRecord = null;
            }

            buffer = null;
        }
    }

    int getSampleRate() {
        if (audioRecord != null) {
            return audioRecord.getSampleRate();
        }
        // Returns 0 when no recording is active, for example before start or after a failed start.
        return 0;
    }

}
