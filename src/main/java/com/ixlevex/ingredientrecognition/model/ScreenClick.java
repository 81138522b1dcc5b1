/*
 * Immutable record of one screen position in float coordinates and the kind of target it was tied
 * to; nothing is checked for range or null.
 */
package com.ixlevex.ingredientrecognition.model;

public class ScreenClick {
    private final float x;
    private final float y;
    private final TargetType targetType;

    public ScreenClick(float x, float y, TargetType targetType) {
        this.x = x;
        this.y = y;
        this.targetType = targetType;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public TargetType getTargetType() {
        return targetType;
    }
}
