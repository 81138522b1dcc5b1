/*
 * Immutable pair of a TextMatch and the double score given for it; nothing here decides how that
 * score is computed.
 */
package com.ixlevex.ingredientrecognition.model;

public class ScoredTextMatch {
    private final TextMatch textMatch;
    private final double score;

    public ScoredTextMatch(TextMatch textMatch, double score) {
        this.textMatch = textMatch;
        this.score = score;
    }

    public double getScore() {
        return score;
    }

    public TextMatch getTextMatch() {
        return textMatch;
    }
}
