package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.model.SettingsFeedbackSupportItemViewModel;

/**
 * Callback receiving the feedback or support item the user picked.
 */
public interface OnSettingsFeedbackItemSelected {

    /**
     *  Gets the selected {@code item}.
     * @param selectedItem  The selected {@code SettingsFeedbackSupportItemViewModel}.
     */
    void onItemSelected(SettingsFeedbackSupportItemViewModel selectedItem);
}
