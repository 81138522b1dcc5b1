package com.ixlevex.android.voice;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.ixlevex.android.voice.utils.logging.Logger;

/**
 * Creates a mono 16-bit microphone {@link AudioRecord} with the first sample rate the device
 * supports, together with a read buffer sized for it.
 */
final class AudioRecordCreator {

    private static final String LOG_TAG = AudioRecordCreator.class.getName();
    private static final int[] SAMPLE_RATE_CANDIDATES = new int[]{16000, 11025, 22050, 44100};
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;

    static final class AudioRecordWrapper {
        final AudioRecord audioRecord;
        final byte[] byteBuffer;

        AudioRecordWrapper(AudioRecord audioRecord, byte[] byteBuffer) {
            this.audioRecord = audioRecord;
            this.byteBuffer = byteBuffer;
        }
    }

    private AudioRecordCreator() {
    }

    /**
     * Returns null when no candidate rate gives an initialised recorder (no microphone or no
     * permission).
     */
    static AudioRecordWrapper createAudioRecord() {
        for (int sampleRate : SAMPLE_RATE_CANDIDATES) {
            final int sizeInBytes = AudioRecord.getMinBufferSize(sampleRate, CHANNEL, ENCODING);
            if (sizeInBytes == AudioRecord.ERROR_BAD_VALUE || sizeInBytes <= 0) {
                continue;
            }
            try {
                final AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        sampleRate, CHANNEL, ENCODING, sizeInBytes);
                if (audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                    return new AudioRecordWrapper(audioRecord, new byte[sizeInBytes]);
                }
                audioRecord.release();
            } catch (RuntimeException e) {
                Logger.d(LOG_TAG, "createAudioRecord failed for " + sampleRate + ": " + e.getMessage());
            }
        }
        return null;
    }
}
