/*
 * Geometry helpers over Android Rect and RectF: the bounding box of a list, area, and pairwise
 * intersection. Both union methods return null for an empty list. The intersection helpers report
 * no overlap as a false flag or as zero area.
 */
package com.ixlevex.ingredientrecognition.util;

import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import java.util.List;

public final class RectUtil {

    public static Rect union(List<Rect> rectList) {
        if (rectList.isEmpty()) {
            return null;
        }
        // Starts the bounds from the first rectangle and widens them with each later one; e.g.
        // (0,0,10,10) and (5,-2,20,8) give (0,-2,20,10).
        Rect first = rectList.get(0);
        int minX = first.left,
                minY = first.top,
                maxX = first.right,
                maxY = first.bottom;
        for (int i = 1; i < rectList.size(); ++i) {
            Rect rect = rectList.get(i);
            minX = Math.min(minX, rect.left);
            minY = Math.min(minY, rect.top);
            maxX = Math.max(maxX, rect.right);
            maxY = Math.max(maxY, rect.bottom);
        }
        return new Rect(minX, minY, maxX, maxY);
    }

    /**
     * Same bounding-box rule as union, applied to float rectangles.
     */
    public static RectF unionF(List<RectF> rectFList) {
        if (rectFList.isEmpty()) {
            return null;
        }
        RectF first = rectFList.get(0);
        float minX = first.left,
                minY = first.top,
                maxX = first.right,
                maxY = first.bottom;
        for (int i = 1; i < rectFList.size(); ++i) {
            RectF rectF = rectFList.get(i);
            minX = Math.min(minX, rectF.left);
            minY = Math.min(minY, rectF.top);
            maxX = Math.max(maxX, rectF.right);
            maxY = Math.max(maxY, rectF.bottom);
        }
        return new RectF(minX, minY, maxX, maxY);
    }

    public static double area(RectF rectF){
        return rectF.width() * rectF.height();
    }

    public static Pair<Boolean, Rect> intersection(Rect rect1, Rect rect2){
        Rect intersect = new Rect();
        // With no overlap, setIntersect returns false and leaves the new rectangle all zeros, so
        // the pair holds false and (0,0,0,0). Rectangles that only share an edge count as not
        // overlapping.
        Boolean isHaved = intersect.setIntersect(rect1, rect2);
        return new Pair<>(isHaved, intersect);
    }

    public static double intersectionArea(RectF rect1, RectF rect2){
        RectF intersect = new RectF();
        boolean isHaved = intersect.setIntersect(rect1, rect2);
        // Returns 0 when there is no overlap; e.g. (0,0,4,4) and (2,2,6,6) overlap in a 2x2
        // square, giving 4.
        if (isHaved) {
            return area(intersect);
        }
        return 0;
    }
}
