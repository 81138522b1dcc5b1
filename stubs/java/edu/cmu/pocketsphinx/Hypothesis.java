// Stand-in for pocketsphinx-android (edu.cmu.pocketsphinx, not served): a recognised phrase.
package edu.cmu.pocketsphinx;

public class Hypothesis {

    private final String hypstr;

    Hypothesis(String hypstr) {
        this.hypstr = hypstr;
    }

    public String getHypstr() {
        return hypstr;
    }
}
