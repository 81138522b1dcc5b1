/*
 * Keeps three voice-feature booleans under fixed keys in the shared preferences held by
 * PreferencesHelper. Each setter opens an editor, puts one value and applies it through
 * endTransaction. Each getter reads its key and falls back to false when nothing has been stored.
 * PreferencesHelper.initInstance must have run before construction, because the constructor keeps
 * whatever getInstance returns.
 */
package com.ixlevex.android.data.feature.voicecommands.local;

import android.content.SharedPreferences;

import com.ixlevex.android.data.local.PreferencesHelper;

public class VoiceCommandsLocalDataStore {

    public static final String VOICE_BUTTON_ENABLED_KEY = "voice_button_enabled";
    public static final Boolean VOICE_BUTTON_ENABLED_DEFAULT = false;

    public static final String VOICE_DIALOG_SHOWN_KEY = "voice_dialog_shown";
    /**
     * Chained from the previous default, so all three defaults resolve to false.
     */
    public static final Boolean VOICE_DIALOG_SHOWN_KEY_DEFAULT = VOICE_BUTTON_ENABLED_DEFAULT;

    public static final String VOICE_DIALOG_PERMISSIONS_KEY = "voice_dialog_permissions";
    public static final Boolean VOICE_DIALOG_PERMISSIONS_KEY_DEFAULT = VOICE_DIALOG_SHOWN_KEY_DEFAULT;

    /**
     * Static and reassigned by every constructor call, so all instances share it.
     */
    private static PreferencesHelper prefHelper;
    public VoiceCommandsLocalDataStore() {
        prefHelper = PreferencesHelper.getInstance();
    }

    public void setVoiceButtonEnabled(boolean newValue) {
        // Each flag gets its own editor, so each write is applied on its own and is never batched
        // with the others.
        SharedPreferences.Editor ed = prefHelper.beginTransaction();
        prefHelper.setBoolean(VoiceCommandsLocalDataStore.VOICE_BUTTON_ENABLED_KEY, newValue, ed);
        prefHelper.endTransaction(ed);
    }

    public void setVoiceDialogShown(boolean newValue) {
        SharedPreferences.Editor ed = prefHelper.beginTransaction();
        prefHelper.setBoolean(VoiceCommandsLocalDataStore.VOICE_DIALOG_SHOWN_KEY, newValue, ed);
        prefHelper.endTransaction(ed);
    }

    public void setVoicePermissionsShown(boolean newValue) {
        SharedPreferences.Editor ed = prefHelper.beginTransaction();
        prefHelper.setBoolean(VoiceCommandsLocalDataStore.VOICE_DIALOG_PERMISSIONS_KEY, newValue, ed);
        prefHelper.endTransaction(ed);
    }

    public boolean getVoiceButtonEnabledFlag() {
        // Unboxes the Boolean from getBoolean, so a key that was never written yields false.
        return prefHelper.getBoolean(VOICE_BUTTON_ENABLED_KEY, VOICE_BUTTON_ENABLED_DEFAULT);
    }

    public boolean getVoiceDialogShownFlag() {
        return prefHelper.getBoolean(VOICE_DIALOG_SHOWN_KEY, VOICE_DIALOG_SHOWN_KEY_DEFAULT);
    }

    public boolean getVoicePermissionsFlag() {
        return prefHelper.getBoolean(VOICE_DIALOG_PERMISSIONS_KEY, VOICE_DIALOG_PERMISSIONS_KEY_DEFAULT);
    }
}
