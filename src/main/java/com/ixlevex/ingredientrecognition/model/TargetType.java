/*
 * Kinds of click target, each carrying the text that toString returns in place of the constant
 * name; for example, NO_RECOGNITION prints as no-rec-screen-click.
 */
package com.ixlevex.ingredientrecognition.model;

public enum TargetType {
    LABEL("label"),
    NO_RECOGNITION("no-rec-screen-click"),
    SCREEN("screen"),
    BOX("box");

    private String string;
    TargetType(String string) {
        this.string = string;
    }
    @Override
    public String toString() {
        return string;
    }
}
