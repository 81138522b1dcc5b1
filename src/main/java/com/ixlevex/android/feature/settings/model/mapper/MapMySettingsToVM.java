/*
 * Pushes account settings into the observable fields of an existing MyAccountOptionsViewModel, one
 * setting per field, so bound views update.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.feature.account.model.AccountSettings;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.settings.model.MyAccountOptionsViewModel;

public class MapMySettingsToVM implements Mapper<AccountSettings, MyAccountOptionsViewModel> {

    @Override
    public void map(AccountSettings accountSettings, MyAccountOptionsViewModel viewModel) {
        viewModel.isImperial.set(accountSettings.isMeasurementsImperial());
        viewModel.isReceiveIxlevexNotifications.set(accountSettings.isReceiveIxlevexNotifications());
        viewModel.isShowOnlyRecipesWithPhotos.set(accountSettings.isShowOnlyRecipesWithImages());
        viewModel.autoplayVideosSetting.set(accountSettings.getAutoplayVideos());
        viewModel.isShowVoiceControl.set(accountSettings.isShowVoiceControl());

        // A null cooking-skill setting leaves the model's current skill level in place instead of
        // overwriting it with null.
        if (accountSettings.getCookingSkillsSetting() != null) {
            viewModel.skillLevel.set(accountSettings.getCookingSkillsSetting());
        }

    }
}
