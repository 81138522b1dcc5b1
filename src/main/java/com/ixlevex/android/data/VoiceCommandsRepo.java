package com.ixlevex.android.data;

/**
 * Communicate with the persistence layer.
 */
public interface VoiceCommandsRepo {

    /**
     * Check wheter the given vocal dialog is needed for the first scene.
     *
     * @return - true if the first voice dialog should be shown or not
     */
    boolean isVoiceDialogShown();

    /**
     * Save in cache that we want to the voice dialog to be shown from now on.
     */
    void setVoiceDialogShown();

    /**
     * Save in cache that we want to the voice to be enabled/disabled.
     *
     * @param enabled saved state
     */
    void setVoiceFeatureEnabled(boolean enabled);

    /**
     * Check if voice is enabled by default.
     *
     * @return - true if voice is enabled by default.
     */
    boolean isVoiceFeatureEnabled();

    /**
     * Save in cache that we want to the permissions dialog to be shown from now on.
     */
    void setVoicePermissionsShown();

    /**
     * Returns voice permissions flag
     *
     * @return voice permissions flag
     */
    boolean getVoicePermissionsFlag();
}
