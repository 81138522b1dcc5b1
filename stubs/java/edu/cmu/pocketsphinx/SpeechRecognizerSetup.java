// Stand-in for pocketsphinx-android (edu.cmu.pocketsphinx, not served): collects the recognizer settings.
package edu.cmu.pocketsphinx;

import java.io.File;
import java.io.IOException;

public class SpeechRecognizerSetup {

    private File acousticModel;
    private File dictionary;
    private float keywordThreshold;

    private SpeechRecognizerSetup() {
    }

    public static SpeechRecognizerSetup defaultSetup() {
        return new SpeechRecognizerSetup();
    }

    public SpeechRecognizerSetup setAcousticModel(File acousticModel) {
        this.acousticModel = acousticModel;
        return this;
    }

    public SpeechRecognizerSetup setDictionary(File dictionary) {
        this.dictionary = dictionary;
        return this;
    }

    public SpeechRecognizerSetup setKeywordThreshold(float threshold) {
        this.keywordThreshold = threshold;
        return this;
    }

    public SpeechRecognizer getRecognizer() throws IOException {
        // Model, dictionary and threshold are ignored here, while pocketsphinx loads them into a
        // native decoder.
        return new SpeechRecognizer(new Decoder());
    }
}
