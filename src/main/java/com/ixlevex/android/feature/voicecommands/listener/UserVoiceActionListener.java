/*
 * Callback contract for receiving a detected user voice action, delivered as an event
 * parameterized with VoiceAction.
 */
package com.ixlevex.android.feature.voicecommands.listener;

import com.ixlevex.android.feature.voicecommands.VoiceAction;
import com.ixlevex.android.voice.events.YVoiceUserActionDetectedEvent;

public interface UserVoiceActionListener {

    void handleVoiceEvent(YVoiceUserActionDetectedEvent<VoiceAction> event);

}
