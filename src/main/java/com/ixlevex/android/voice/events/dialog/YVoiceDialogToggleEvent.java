package com.ixlevex.android.voice.events.dialog;

/**
 * The voice control switch in the dialog was turned on or off.
 */
public class YVoiceDialogToggleEvent extends YVoiceDialogEvent {

    public final boolean toggleState;

    public YVoiceDialogToggleEvent(boolean toggleState) {
        super(IxlevexVoiceDialogEventType.DIALOG_SWITCH_TOGGLED, false);
        this.toggleState = toggleState;
    }
}
