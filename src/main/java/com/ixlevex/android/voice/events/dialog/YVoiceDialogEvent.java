/*
 * Event of the voice control dialog, carrying its type and whether it was shown on a fresh
 * install.
 */
package com.ixlevex.android.voice.events.dialog;

/**
 * An event of the voice control dialog.
 */
public class YVoiceDialogEvent {

    public enum IxlevexVoiceDialogEventType {
        DISPLAY_DIALOG,
        DIALOG_SWITCH_TOGGLED
    }

    public final IxlevexVoiceDialogEventType type;
    /**
     * The switch-toggle subclass always passes false here.
     */
    public final boolean isShownOnFreshInstall;

    public YVoiceDialogEvent(IxlevexVoiceDialogEventType type, boolean isShownOnFreshInstall) {
        this.type = type;
        this.isShownOnFreshInstall = isShownOnFreshInstall;
    }
}
