/*
 * Immutable description of one text token. It holds the token's string, the heights of the block
 * and line that contain it, four flags for whether it begins or ends that block or line, and the
 * block's rectangle. TextMatch reads the block height, the flags and the rectangle to build its
 * features, taking the start flags from a span's first token and the end flags from its last.
 */
package com.ixlevex.ingredientrecognition.model;

import android.graphics.Rect;

public class Token {
    private final String text;
    private final int blockHeight;
    private final int lineHeight;
    private final boolean blockStart;
    private final boolean lineStart;
    private final boolean blockEnd;
    private final boolean lineEnd;
    /**
     * Stored and returned by reference, so changes made to this Rect by a caller show through
     * every Token that holds it.
     */
    private final Rect blockRect;

    public Token(String text, int blockHeight, int lineHeight, boolean blockStart,
                 boolean lineStart, boolean blockEnd, boolean lineEnd, Rect blockRect) {
        this.text = text;
        this.blockHeight = blockHeight;
        this.lineHeight = lineHeight;
        this.blockStart = blockStart;
        this.lineStart = lineStart;
        this.blockEnd = blockEnd;
        this.lineEnd = lineEnd;
        this.blockRect = blockRect;
    }

    public String getText() {
        return text;
    }

    public int getBlockHeight() {
        return blockHeight;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public boolean isBlockStart() {
        return blockStart;
    }

    public boolean isLineStart() {
        return lineStart;
    }

    public boolean isBlockEnd() {
        return blockEnd;
    }

    public boolean isLineEnd() {
        return lineEnd;
    }

    public Rect getBlockRect() {
        return blockRect;
    }

    @Override
    public String toString() {
        return "Token{" +
                "text='" + text + '\'' +
                ", blockHeight=" + blockHeight +
                ", lineHeight=" + lineHeight +
                ", blockStart=" + blockStart +
                ", lineStart=" + lineStart +
                ", blockEnd=" + blockEnd +
                ", lineEnd=" + lineEnd +
                ", blockRect=" + blockRect +
                '}';
    }
}
