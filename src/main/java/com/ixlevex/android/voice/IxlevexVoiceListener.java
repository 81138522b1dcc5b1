package com.ixlevex.android.voice;

/**
 * A listener interface to get callback when user action needs to be taken.
 */
public interface IxlevexVoiceListener {

    /**
     * actionStatus of the UserAction
     */
    enum UserActionStatus {FOUND, FOUND_NOT_VALID, NOT_FOUND}

    /**
     * Call-back Object for Voice Action.
     */
    interface UserVoiceActionCallback {
        /**
         * On Required Is Found.
         */
        void onRequiredUserActionFound();

        /**
         * On Required Is Found But Not Valid.
         */
        void onRequiredUserActionFoundButNotValid();

        /**
         * On Required Is Not Found.
         */
        void onRequiredUserActionNotFound();
    }


    /**
     * Wake word is detected.
     */
    void onWakewordDetected();

    /**
     * Voice Action is Started.
     */
    void onListeningForUserVoiceActionStarted();

    /**
     * Voice Action is Stopped.
     *
     * @param actionStatus of the user action from voice
     */
    void onListeningForUserVoiceActionStopped(final UserActionStatus actionStatus);

    /**
     * On userVoiceAction Detected.
     *
     * @param userVoiceAction        user action indicated from the voice
     * @param userVoiceActionCallback callback once the action has been used
     */
    void onUserVoiceActionDetected(final UserVoiceAction userVoiceAction,
                                   final UserVoiceActionCallback userVoiceActionCallback);

}
