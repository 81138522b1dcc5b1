package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.SettingsMenuEnum;

/**
 * Callback receiving the settings menu entry the user picked.
 */
public interface OnSettingsMenuSelected {

    /**
     *  Gets the selected {@code item}.
     * @param selectedItem  The selected {@code SettingsMenuEnum}.
     */
    void onItemSelected(SettingsMenuEnum selectedItem);
}
