/*
 * Maps the spoken intent names from the voice library to app actions, with a lookup from an intent
 * name back to its constant.
 */
package com.ixlevex.android.feature.voicecommands;

import com.ixlevex.android.voice.events.YVoiceAction;

public enum VoiceAction implements YVoiceAction<VoiceAction> {
    NEXT_STEP("next_step"),
    PREV_STEP("prev_step"),
    SEE_ALL_STEPS("see_all_steps"),
    SEE_ALL_INGREDIENTS("see_all_ingredients"),
    START_OVEN("start_oven"),
    START_TIMER("start_timer"),
    STOP_TIMER("stop_timer"),
    PREVIEW_NEXT_STEP("preview_next_step"),
    RESTART_TIMER("restart_timer"),
    /**
     * The intent name does not match the constant name: "return_current_step" maps to
     * RETURN_TO_CURRENT_STEP.
     */
    RETURN_TO_CURRENT_STEP("return_current_step"),
    CANCEL_RECIPE("cancel_recipe"),
    YES("yes"),
    NO("no"),
    DONE("done");

    public String intentName;

    VoiceAction(String intentName) {
        this.intentName = intentName;
    }

    /**
     * Linear, case-insensitive scan that returns the first match, so "NEXT_STEP" and "next_step"
     * both give NEXT_STEP. A null argument matches nothing and yields null.
     */
    public static VoiceAction getEnum(String intentName) {
        for (VoiceAction voiceAction : values()) {
            if (voiceAction.intentName.equalsIgnoreCase(intentName)) {
                return voiceAction;
            }
        }
        // Unknown intent names map to null
        return null;
    }
    /**
     * Looks the constant up by its own name, which returns this same constant.
     */
    @Override
    public VoiceAction valueOf() {
        return valueOf(name());
    }
}
