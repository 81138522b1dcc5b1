package com.ixlevex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Tablet form of settings_activity: header and details side by side in two panes. The portrait layout holds the
 * same views and tags as the landscape one, so it binds them the same way.
 */
public class SettingsActivityBindingSw600dpImpl extends SettingsActivityBindingSw600dpLandImpl {

    public SettingsActivityBindingSw600dpImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
