// Stand-in for pocketsphinx-android (edu.cmu.pocketsphinx, not served): the native speech decoder is absent, so audio is taken and nothing is ever recognised.
package edu.cmu.pocketsphinx;

import java.util.HashMap;
import java.util.Map;

public class Decoder {

    private final Map<String, String> keyphraseSearches = new HashMap<>();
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
        inUtterance = true;
    }

    public void endUtt() {
        inUtterance = false;
    }

    /**
     * Takes the samples; there is no decoder to listen to them. Returns the number taken.
     */
    public int processRaw(short[] data, long size, boolean noSearch, boolean fullUtt) {
        return inUtterance ? (int) size : 0;
    }

    /**
     * Nothing is recognised here, so there is never a hypothesis.
     */
    public Hypothesis hyp() {
        return null;
    }
}
