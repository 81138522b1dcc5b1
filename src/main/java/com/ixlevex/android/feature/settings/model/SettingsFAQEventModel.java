/*
 * Carries the Bundle of article details that is posted when an FAQ article is chosen.
 */
package com.ixlevex.android.feature.settings.model;

import android.os.Bundle;

public class SettingsFAQEventModel {
    public Bundle bundle;
}
