/*
 * Builds a pocketsphinx recognizer from bundled model assets, registers a keyphrase search for the
 * wake_word resource and exposes its decoder for VoiceProcessor.
 */
package com.ixlevex.android.voice;

import android.content.Context;

import com.ixlevex.android.R;

import com.ixlevex.android.voice.utils.logging.Logger;
import com.ixlevex.android.voice.utils.logging.TimingLogger;

import edu.cmu.pocketsphinx.Assets;
import edu.cmu.pocketsphinx.Decoder;
import edu.cmu.pocketsphinx.SpeechRecognizer;
import edu.cmu.pocketsphinx.SpeechRecognizerSetup;

import java.io.File;
import java.io.IOException;

public class WakeWordProperties {

    private static final String LOG_TAG = WakeWordProperties.class.getName();
    private static final String ACOUSTIC_MODEL_LOCATION = "models/en-us-ptm";
    private static final String DICTIONARY_LOCATION = "models/lm/words.dic";
    static final String WAKE_WORD_SEARCH = "WAKE_WORD_SEARCH";

    private SpeechRecognizer recognizer;
    private static final int DEFAULT_SENSIBILITY = 8;

    WakeWordProperties(Context context, int sensibility) throws IOException {
        initWakeWordProperties(context, sensibility);
    }

    private void initWakeWordProperties(Context context, int sensibility) throws IOException {
        TimingLogger timingLogger = new TimingLogger(LOG_TAG, "initWakeWordProperties");
        // Values below 1 fall back to DEFAULT_SENSIBILITY.
        int wakeWordSensibility = sensibility < 1 ? DEFAULT_SENSIBILITY : sensibility;
        final Assets assets = new Assets(context);
        // syncAssets can throw IOException, which propagates to IxlevexVoice.init, where it is
        // caught and logged.
        final File assetsDirectory = assets.syncAssets();

        Logger.d(LOG_TAG, "wakeWordSensibility is : " + wakeWordSensibility);
        recognizer = SpeechRecognizerSetup.defaultSetup()
                .setAcousticModel(new File(assetsDirectory, ACOUSTIC_MODEL_LOCATION))
                .setDictionary(new File(assetsDirectory, DICTIONARY_LOCATION))
                .setKeywordThreshold(Float.valueOf("1.e-" + (wakeWordSensibility * 2)))
                .getRecognizer();
        recognizer.addKeyphraseSearch(WAKE_WORD_SEARCH, context.getString(R.string.wake_word));
        timingLogger.dumpToLog();
    }

    /**
     * Returns the recognizer's decoder, so every VoiceProcessor built from this object shares the
     * same one.
     */
    Decoder getDecoder() {
        return recognizer.getDecoder();
    }

}
