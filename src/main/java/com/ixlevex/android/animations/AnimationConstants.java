/*
 * Fixed durations for the shopping-list link and add-all button fades.
 */
package com.ixlevex.android.animations;

public class AnimationConstants {

    public static final int SHOPPING_LIST_LINK_FADE_ANIMATION_DURATION = 1000;
    public static final int ADD_ALL_BUTTON_FADE_ANIMATION_DURATION = 400;
}
