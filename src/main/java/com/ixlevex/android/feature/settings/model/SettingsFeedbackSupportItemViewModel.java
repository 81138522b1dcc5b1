/*
 * Selection state and drawable and colour resource ids for one feedback or support row, exposed
 * for data binding.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModel;

public class SettingsFeedbackSupportItemViewModel extends ViewModel {

    public final ObservableBoolean isSelected = new ObservableBoolean();
    public int normalDrawable;
    public int pressedColor;
    public int normalColor;
}
