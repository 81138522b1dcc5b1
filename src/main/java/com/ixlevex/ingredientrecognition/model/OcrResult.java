package com.ixlevex.ingredientrecognition.model;

import java.util.List;

/**
 * The whole text recognized in one picture, as blocks.
 */
public class OcrResult {
    private final String text;
    private final List<OcrBlock> blocks;

    public OcrResult(String text, List<OcrBlock> blocks) {
        this.text = text;
        this.blocks = blocks;
    }

    public String getText() {
        return text;
    }

    public List<OcrBlock> getBlocks() {
        return blocks;
    }
}
