package com.ixlevex.android.feature.settings.listener;

import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.model.SettingsItemViewModel;

import java.util.List;

/**
 * Callback passing the whole menu along with the chosen entry, so the receiver can act on both.
 */
public interface OnSettingsFeedbackSupportMenuSelected {
    /**
     *  Gets selected menu {@code item}.
     * @param menuItems  The {@code SettingsItemViewModel} menu items.
     * @param selectedItem  The selected {@code SettingsMenuEnum}.
     */
    void onFeedbackSupportMenuSelected(List<SettingsItemViewModel> menuItems, SettingsMenuEnum selectedItem);
}
