/*
 * Mutable row for one share target. iconResource or resolveInfo supplies the icon, and shareType
 * picks the share flow.
 */
package com.ixlevex.android.feature.settings.model;

import android.content.ComponentName;
import android.content.pm.ResolveInfo;

public class LoveYummItemViewModel {
    public String appName;
    public int iconResource;
    public ComponentName componentName;
    public ResolveInfo resolveInfo;
    public int shareType;
    public int normalColor;
    public int pressedColor;
}
