/*
 * Holds the details of one voice-command analytics event: the command action, a separate action
 * string, a step number, whether the command was recognized, and a map of extra properties. The
 * caller picks the event type and source view. Every other field is filled by setters and
 * otherwise keeps its default of null, zero or false.
 */
package com.ixlevex.android.tracking.data.model;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

import java.util.Map;

public class VoiceAnalyticsEvent extends AnalyticsEvent {

    private String voiceCommandAction;
    private String action;
    private int stepNumber;
    private boolean recognized;
    private Map<String, Object> makeModeSuperProperties;

    public VoiceAnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType sourceView) {
        super(eventType, sourceView);
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getStepNumber() {
        return stepNumber;
    }

    public void setStepNumber(int stepNumber) {
        this.stepNumber = stepNumber;
    }

    public String getVoiceCommandAction() {
        return voiceCommandAction;
    }

    public void setVoiceCommandAction(String voiceCommandAction) {
        this.voiceCommandAction = voiceCommandAction;
    }

    /**
     * Returns the same map instance given to the setter, so changes made to it by either side are
     * visible here.
     */
    public Map<String, Object> getMakeModeSuperProperties() {
        return makeModeSuperProperties;
    }

    public void setMakeModeSuperProperties(Map<String, Object> makeModeSuperProperties) {
        this.makeModeSuperProperties = makeModeSuperProperties;
    }

    public boolean isRecognized() {
        return recognized;
    }

    public void setRecognized(boolean recognized) {
        this.recognized = recognized;
    }
}
