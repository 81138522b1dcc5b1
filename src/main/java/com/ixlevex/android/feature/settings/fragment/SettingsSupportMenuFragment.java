/*
 * Reuses the settings menu screen, and once its view exists calls switchToSupportMenu on the
 * activity-scoped view model.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsSupportMenuFragment extends SettingsMenuFragment {
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.switchToSupportMenu();
    }
}
