/*
 * Holds one command label shown as an item in the voice dialog list.
 */
package com.ixlevex.android.feature.voicecommands.model;

public class VoiceDialogItemViewModel {

    public String commandName;

}
