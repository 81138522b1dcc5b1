/*
 * Turns a query matched against the token span block[startIndex, endIndex) into a map of named
 * numeric features. The features cover token size, span length, whether the span starts or ends a
 * block or line, edit distance, and where the block lies relative to the screen center. Everything
 * is computed once in the constructor from Token heights, flags and rectangles, with rectangles
 * merged by RectUtil.union. The map is then stored alongside the matched text.
 */
package com.ixlevex.ingredientrecognition.model;

import android.graphics.Rect;

import com.ixlevex.ingredientrecognition.util.RectUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextMatch {
    private static final String TAG = TextMatch.class.getSimpleName();
    private final String text;
    private Map<String, Double> features;

    public TextMatch(String query, String text, List<Token> block, int startIndex, int endIndex, double orcDistBy10, double editDistance, Rect screenRect) {
        Map<String, Double> features = new HashMap<>();

        // endIndex is exclusive, so the first and last tokens are block[startIndex] and
        // block[endIndex - 1]; a span of 1 gives lengthScore 0, and a span of 4 gives about 1.39.
        int length = endIndex - startIndex;
        // Uses the tallest block height over every token in block divided by orcDistBy10; a height
        // of 40 with orcDistBy10 of 20 gives 2.0.
        features.put("sizeScore", findMaxTokenHeight(block) / orcDistBy10);
        features.put("lengthScore", Math.log(length));
        Token first = block.get(startIndex);
        Token last = block.get(endIndex - 1);
        features.put("blockStart", Double.valueOf(first.isBlockStart() ? 1 : 0));
        features.put("blockEnd", Double.valueOf(last.isBlockEnd() ? 1 : 0));
        features.put("lineStart", Double.valueOf(first.isLineStart() ? 1 : 0));
        features.put("lineEnd", Double.valueOf(last.isLineEnd() ? 1 : 0));
        features.put("editDistance", editDistance);
        // One edit on a 5-character query gives 0.2; an empty query divides by zero and yields
        // Infinity or NaN.
        features.put("relativeEditDistance", editDistance / query.length());
        // Set only for a single-token span that needed at least one edit.
        features.put("shortEditedMatch", Double.valueOf(length == 1 && editDistance > 0 ? 1 : 0));

        // Position of the matched tokens relative to the screen center, as a fraction of screen size
        Rect unionRect = union(block);
        float centerX = (unionRect.exactCenterX() - screenRect.exactCenterX()) / screenRect.width();
        float centerY = (unionRect.exactCenterY() - screenRect.exactCenterY()) / screenRect.height();
        // Each axis becomes three one-hot flags split at plus and minus 0.15; an offset of -0.2
        // sets the left flag, 0.1 or exactly 0.15 sets the center flag, and 0.2 sets the right
        // flag.
        features.put("leftX", Double.valueOf(centerX < -0.15 ? 1 : 0));
        features.put("centerX", Double.valueOf(centerX >= -0.15 && centerX <= 0.15 ? 1 : 0));
        features.put("rightX", Double.valueOf(centerX > 0.15 ? 1 : 0));
        features.put("leftY", Double.valueOf(centerY < -0.15 ? 1 : 0));
        features.put("centerY", Double.valueOf(centerY >= -0.15 && centerY <= 0.15 ? 1 : 0));
        features.put("rightY", Double.valueOf(centerY > 0.15 ? 1 : 0));

        this.text = text;
        this.features = features;
    }

    private Rect union(List<Token> block) {
        List<Rect> rects = new ArrayList<>();
        for (Token tok: block) {
            rects.add(tok.getBlockRect());
        }
        return RectUtil.union(rects);
    }

    private int findMaxTokenHeight(List<Token> block) {
        int maxHeight = 0;
        for (Token tok : block) {
            int h = tok.getBlockHeight();
            if (h > maxHeight) {
                maxHeight = h;
            }
        }
        return maxHeight;
    }

    public String getText() {
        return text;
    }

    public Map<String, Double> getFeatures() {
        return features;
    }

    @Override
    public String toString() {
        return "TextMatch{" +
                "text='" + text + '\'' +
                ", features=" + features +
                '}';
    }
}
