/*
 * Holds the settings IxlevexVoice.init reads: the context, the user session, the private key and
 * debug flag for speech-to-text, the wake-word sensitivity and a logger delegate. Instances come
 * from VoicePropertiesBuilder, because the constructor is private; build copies each builder field
 * in through the public setters, which stay callable afterwards.
 */
package com.ixlevex.android.voice;

import android.content.Context;

import com.ixlevex.android.voice.utils.logging.Logger;

/**
 * Properties used to init the voice module.
 */
public final class VoiceProperties {
    /**
     * Private, so outside code must go through VoicePropertiesBuilder; the nested builder can
     * still call it.
     */
    private VoiceProperties() {
    }

    /**
     * init takes the application context of this value rather than using it directly.
     */
    private Context context;
    /**
     * Passed together with the private key to SpeechToTextProperties in init.
     */
    private String userSession;
    private String dialogFlowPrivateKey;
    /**
     * Handed to UserIntentFinderImpl each time listening starts.
     */
    private boolean isDialogFlowEndPointDebug;
    /**
     * Values below 1, including 0 when it was never set, make WakeWordProperties use its default
     * of 8.
     */
    private int wakeWordSensitivity;
    /**
     * Installed as the global Logger delegate when IxlevexVoice initialises.
     */
    private Logger.LoggerDelegate logger;

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getUserSession() {
        return userSession;
    }

    public void setUserSession(String userSession) {
        this.userSession = userSession;
    }

    public String getDialogFlowPrivateKey() {
        return dialogFlowPrivateKey;
    }

    public void setDialogFlowPrivateKey(String dialogFlowPrivateKey) {
        this.dialogFlowPrivateKey = dialogFlowPrivateKey;
    }

    public boolean isDialogFlowEndPointDebug() {
        return isDialogFlowEndPointDebug;
    }

    public void setDialogFlowEndPointDebug(boolean dialogFlowEndPointDebug) {
        isDialogFlowEndPointDebug = dialogFlowEndPointDebug;
    }

    public int getWakeWordSensitivity() {
        return wakeWordSensitivity;
    }

    public void setWakeWordSensitivity(int wakeWordSensitivity) {
        this.wakeWordSensitivity = wakeWordSensitivity;
    }

    public Logger.LoggerDelegate getLogger() {
        return logger;
    }

    public void setLogger(Logger.LoggerDelegate logger) {
        this.logger = logger;
    }

    /**
     * Only the context is required up front; every other field keeps its Java default of null,
     * false or 0 unless its setter method is called.
     */
    public static class VoicePropertiesBuilder {

        private Context context;
        private String userSession;
        private String dialogFlowPrivateKey;
        private boolean isDialogFlowEndPointDebug;
        private int wakeWordSensitivity;
        private Logger.LoggerDelegate logger;

        public VoicePropertiesBuilder(Context context) {
            this.context = context;
        }

        public VoicePropertiesBuilder withUserSession(String userSession) {
            this.userSession = userSession;
            return this;
        }

        public VoicePropertiesBuilder withDialogFlowPrivateKey(String dialogFlowPrivateKey) {
            this.dialogFlowPrivateKey = dialogFlowPrivateKey;
            return this;
        }

        public VoicePropertiesBuilder withDialogFlowEndPointDebug(boolean isDialogFlowEndPointDebug) {
            this.isDialogFlowEndPointDebug = isDialogFlowEndPointDebug;
            return this;
        }

        public VoicePropertiesBuilder wakeWordSensitivity(int wakeWordSensitivity) {
            this.wakeWordSensitivity = wakeWordSensitivity;
            return this;
        }

        public VoicePropertiesBuilder withLogger(Logger.LoggerDelegate logger) {
            this.logger = logger;
            return this;
        }

        /**
         * Each call creates a new VoiceProperties from the builder's current values, so one
         * builder can produce several.
         */
        public VoiceProperties build() {
            VoiceProperties voiceProperties = new VoiceProperties();
            voiceProperties.setContext(context);
            voiceProperties.setUserSession(userSession);
            voiceProperties.setDialogFlowPrivateKey(dialogFlowPrivateKey);
            voiceProperties.setDialogFlowEndPointDebug(isDialogFlowEndPointDebug);
            voiceProperties.setWakeWordSensitivity(wakeWordSensitivity);
            voiceProperties.setLogger(logger);
            return voiceProperties;
        }

    }
}
