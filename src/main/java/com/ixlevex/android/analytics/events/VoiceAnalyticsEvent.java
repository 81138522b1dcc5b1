/*
 * Carries analytics values for voice commands: the action, the step number, the command action,
 * whether the command was recognized, and a map of make-mode super properties. All of these are
 * set after construction.
 */
package com.ixlevex.android.analytics.events;

import com.ixlevex.android.analytics.AnalyticsConstants;

import java.util.Map;

public class VoiceAnalyticsEvent extends AnalyticsEvent {



    private String action;
    private int stepNumber;
    private String voiceCommandAction;
    /**
     * False until set, which reads the same as an unrecognized command.
     */
    private boolean recognized;
    /**
     * The setter keeps the caller's map by reference, and the getter returns that same map.
     * Changes made to the map after setting show up in the event, and null is accepted.
     */
    private Map<String, Object> makeModeSuperProperties;


    public VoiceAnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public String getAction() { return action; }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStepNumber() { return stepNumber; }

    public void setStepNumber(int step) {
        stepNumber = step;
    }

    public String getVoiceCommandAction() {
        return voiceCommandAction;
    }

    public void setVoiceCommandAction(String commandAction) {
        voiceCommandAction = commandAction;
    }

    public void setMakeModeSuperProperties(Map<String, Object> superProps) {
        makeModeSuperProperties = superProps;
    }

    public Map<String, Object> getMakeModeSuperProperties() {
        return makeModeSuperProperties;
    }

    public boolean isRecognized() {
        return recognized;
    }

    public void setRecognized(boolean recognized) {
        this.recognized = recognized;
    }
}
