/*
 * Persists the voice-feature switch and the one-time dialog and permission markers by passing each
 * call straight to a VoiceCommandsLocalDataStore. Setters write through at once, getters read
 * back, and nothing is cached here.
 */
package com.ixlevex.android.data.feature.voicecommands;

import com.ixlevex.android.data.VoiceCommandsRepo;
import com.ixlevex.android.data.feature.voicecommands.local.VoiceCommandsLocalDataStore;

public class VoiceCommandsRepoImpl implements VoiceCommandsRepo {

    /**
     * Static, so each new instance replaces the store that every instance of this class uses.
     */
    private static VoiceCommandsLocalDataStore prefHelper;

    public VoiceCommandsRepoImpl() {
        prefHelper = new VoiceCommandsLocalDataStore();
    }

    @Override
    public void setVoiceFeatureEnabled(boolean newValue) {
        prefHelper.setVoiceButtonEnabled(newValue);
    }

    @Override
    public void setVoiceDialogShown() {
        prefHelper.setVoiceDialogShown(true);
    }

    @Override
    public void setVoicePermissionsShown() {
        prefHelper.setVoicePermissionsShown(true);
    }

    @Override
    public boolean isVoiceFeatureEnabled() {
        return prefHelper.getVoiceButtonEnabledFlag();
    }

    @Override
    public boolean isVoiceDialogShown() {
        return prefHelper.getVoiceDialogShownFlag();
    }

    @Override
    public boolean getVoicePermissionsFlag() {
        return prefHelper.getVoicePermissionsFlag();
    }
}
