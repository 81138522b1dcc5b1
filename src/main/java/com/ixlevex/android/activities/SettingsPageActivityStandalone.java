/*
 * Keeps all of SettingsPageActivity's behavior and changes only the content layout, to
 * settings_page_activity_standalone, by overriding getContentLayoutId.
 */
package com.ixlevex.android.activities;

import android.os.Bundle;

import com.ixlevex.android.R;

/**
 * Settings page that uses the standalone layout.
 */
public class SettingsPageActivityStandalone extends SettingsPageActivity {

    @Override
    public int getContentLayoutId(){
       return R.layout.settings_page_activity_standalone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
