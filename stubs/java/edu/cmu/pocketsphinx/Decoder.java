// Stand-in for pocketsphinx-android (edu.cmu.pocketsphinx, not served): the native speech decoder is absent, so it hears words by the rule of the sandbox's microphone stand-in.
package edu.cmu.pocketsphinx;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Keyphrase spotting: a sample of value {@code 0x4000 | byte} carries one byte of the spoken text (the rule the
 * microphone stand-in plays words by); other samples carry none. The hypothesis is the current search's keyphrase
 * once the text heard since the utterance started holds it.
 */
public class Decoder {

    private final Map<String, String> keyphraseSearches = new HashMap<>();
    private final ByteArrayOutputStream heard = new ByteArrayOutputStream();
    private String search;
    private boolean inUtterance;

    Decoder() {
    }

    void addKeyphraseSearch(String name, String phrase) {
        keyphraseSearches.put(name, phrase);
    }

    public void setSearch(String name) {
        search = name;
    }

    public void startUtt() {
        heard.reset();
        inUtterance = true;
    }

    public void endUtt() {
        inUtterance = false;
    }

    /**
     * Takes the samples of an open utterance. Returns the number taken.
     */
    public int processRaw(short[] data, long size, boolean noSearch, boolean fullUtt) {
        if (!inUtterance) {
            return 0;
        }
        for (int i = 0; i < size; i++) {
            if ((data[i] >> 8) == 0x40) {
                heard.write(data[i] & 0xff);
            }
        }
        return (int) size;
    }

    /**
     * The keyphrase once it was heard in this utterance, else null.
     */
    public Hypothesis hyp() {
        String keyphrase = keyphraseSearches.get(search);
        String text = new String(heard.toByteArray(), StandardCharsets.UTF_8);
        return keyphrase != null && text.toLowerCase().contains(keyphrase.toLowerCase()) ? new Hypothesis(keyphrase) : null;
    }
}
