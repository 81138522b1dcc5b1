package com.ixlevex.android.util;

import android.view.animation.AccelerateInterpolator;

import com.ixlevex.android.commons.YLog;

/**
 * Use to calculate the color value for dimmable overlays. Define the default scrimColor and alpha
 * for dim and then use getDimmableColor() to calculate the value
 */
public class DimmableOverlayColor {
    //Set default value to black color
    private static final int DEFAULT_SCRIM_COLOR = 0xff000000;
    private static int scrimColor = DEFAULT_SCRIM_COLOR;
    private static float scrimOpacity = 0.8f;

    /**
     * Return the calculated value of the scrim color + opacity
     *
     * @return the scrim color with its alpha scaled by the scrim opacity
     */
    public static int getDimmableColor() {
        // Keeps RGB and scales alpha. For default black, 255 × 0.8 = 204 gives 0xCC000000.
        return (scrimColor & 0x00FFFFFF) | (int) (((scrimColor & 0xFF000000) >>> 24) * scrimOpacity) << 24;
    }

    /**
     * Only logs Java source for a colour array. E.g. 300 ms gives (int)(300 / 16.6 + 0.5) = 18
     * frames, starting at the start opacity.
     */
    public static void generateFadeInAnimationValues(long durationMillis, float startOpacity, float endOpacity) {
        StringBuilder sb = new StringBuilder();
        sb.append("int[] fadeInColorValues = {");
        AccelerateInterpolator interpolator = new AccelerateInterpolator();
        float millisPerFrame = 16.6f;
        int frameCount = (int) (durationMillis / millisPerFrame + 0.5f);
        float totalValues = endOpacity - startOpacity;
        for (int i = 0; i < frameCount; ++i) {
            if (i > 0) sb.append(", ");
            float delta = (float) i / frameCount;
            float value = startOpacity + interpolator.getInterpolation(delta) * totalValues;
            sb.append((int) (((scrimColor & 0xFF000000) >>> 24) * value) << 24 | (scrimColor & 0x00FFFFFF));
        }
        sb.append("};");
        YLog.debug("generateFadeInAnimationValues", sb.toString());
    }
}
