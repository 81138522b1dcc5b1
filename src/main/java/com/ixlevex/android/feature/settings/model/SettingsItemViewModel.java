/*
 * One settings menu row: its menu entry and label string resource, plus the drawable and colour
 * ids and selection flag used when binding it.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;

import com.ixlevex.android.feature.settings.SettingsMenuEnum;

public class SettingsItemViewModel {

    public SettingsMenuEnum itemType;

    public int stringRes;
    public int normalDrawable;
    public int pressedColor;
    public int normalColor;
    public final ObservableBoolean isSelected = new ObservableBoolean();
}
