// Stand-in for pocketsphinx-android (edu.cmu.pocketsphinx, not served): holds the decoder and its keyphrase searches.
package edu.cmu.pocketsphinx;

public class SpeechRecognizer {

    private final Decoder decoder;

    SpeechRecognizer(Decoder decoder) {
        this.decoder = decoder;
    }

    public void addKeyphraseSearch(String name, String phrase) {
        decoder.addKeyphraseSearch(name, phrase);
    }

    public Decoder getDecoder() {
        return decoder;
    }
}
