/*
 * Bindable row for one FAQ article, holding its section, title and body, plus the drawable and
 * colour resource ids set by row parity.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;

public class SettingsFAQItemViewModel {
    public String sectionName;
    public String articleTitle;
    public String articleBody;

    public final ObservableBoolean isSelected = new ObservableBoolean();

    public int normalDrawable;
    public int pressedColor;
    public int normalColor;
}
