/*
 * Defines the ordered stages of cooking a recipe: idle, an optional preconnected timer, sending
 * the recipe to an appliance, preheating, the connected timer, an extended timer and two
 * cancellation states. Each state carries an order number, either fixed or one more than a named
 * earlier state. As a result, several states share a number, and each error state sits at the same
 * number as the request it follows. The predicates group states by identity or by comparing order
 * numbers. The static lookups map notifications, numbers and names back to states, and the
 * notification and number lookups fall back to IDLE.
 */
package com.ixlevex.android.ui;

import android.text.TextUtils;

import com.ixlevex.android.data.feature.makemode.model.MakeItNotificationModel;

/**
*
* This enum is defining states in the process of cooking a recipe
* Using OrderNo for defining the expected order of states but also for purpose of easy comparison of
* different states
*/
public enum MakeItModeRecipeCookingState {

    /**
     * Resulting order numbers: IDLE 0; the preconnected timer states 1 to 3; fetching and its
     * error 4; sending and RECIPE_SENT_ERROR 5; RECIPE_SENT_OK 6; preheating and the unconnected
     * timer states 7; PREHEATING_DONE 8; connected ready 9; advance sending and its error 10;
     * running 11; done 12; extend ready 13; extend sending and its error 14; running 15; done 16.
     */
    IDLE(0),
    PRECONNECTED_TIMER_READY(IDLE),
    PRECONNECTED_TIMER_RUNNING(PRECONNECTED_TIMER_READY),
    PRECONNECTED_TIMER_DONE(PRECONNECTED_TIMER_RUNNING),
    FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE(PRECONNECTED_TIMER_DONE),
    FETCHING_CONNECTED_VARIATIONS_ERROR(PRECONNECTED_TIMER_DONE),

    SENDING_RECIPE_TO_APPLIANCE(FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE),
    RECIPE_SENT_OK(SENDING_RECIPE_TO_APPLIANCE),
    /**
     * Derived from the fetching state, so its order is 5, the same as SENDING_RECIPE_TO_APPLIANCE,
     * and below RECIPE_SENT_OK.
     */
    RECIPE_SENT_ERROR(FETCHING_CONNECTED_VARIATIONS_FOR_APPLIANCE),
    PREHEATING(RECIPE_SENT_OK),
    /**
     * PREHEATING and the unconnected timer states share order 7, so
     * isNextCookingRecipeStateAllowed permits moving freely among them.
     */
    UNCONNECTED_TIMER_READY(RECIPE_SENT_OK),
    UNCONNECTED_TIMER_RUNNING(RECIPE_SENT_OK),
    UNCONNECTED_TIMER_DONE(RECIPE_SENT_OK),
    /**
     * Titled states are the only ones getByNotification can return besides IDLE.
     */
    PREHEATING_DONE(PREHEATING, "Preheat complete"),

    CONNECTED_TIMER_READY(PREHEATING_DONE),
    SENDING_ADVANCE_STEP_TO_APPLIANCE(CONNECTED_TIMER_READY),
    CONNECTED_TIMER_RUNNING(SENDING_ADVANCE_STEP_TO_APPLIANCE),
    ADVANCE_APPLIANCE_STEP_ERROR(CONNECTED_TIMER_READY),
    CONNECTED_TIMER_DONE(CONNECTED_TIMER_RUNNING, "Timer is done"),

    EXTEND_RECIPE_TIMER_READY(CONNECTED_TIMER_DONE),
    SENDING_EXTEND_RECIPE_TO_APPLIANCE(EXTEND_RECIPE_TIMER_READY),
    EXTEND_RECIPE_TIMER_RUNNING(SENDING_EXTEND_RECIPE_TO_APPLIANCE),
    EXTEND_RECIPE_SENT_ERROR(EXTEND_RECIPE_TIMER_READY),
    EXTEND_RECIPE_TIMER_DONE(EXTEND_RECIPE_TIMER_RUNNING, "Timer is done!"),

    /**
     * Fixed numbers far above the last derived order of 16, so every order comparison treats the
     * cancellation states as later than all the others.
     */
    RECIPE_CANCELED_OK(2000),
    EXTEND_RECIPE_CANCELED_OK(3000);

    /**
     * Position in the cooking flow; equal numbers mark alternative states at the same stage.
     */
    private int stateOrderNo;
    /**
     * Notification title that maps to this state; null for all but three states.
     */
    private String title;

    /**
     * Create 1st order enum element
     */
    MakeItModeRecipeCookingState(int stateOrderNo) {
        this.stateOrderNo = stateOrderNo;
        this.title = null;
    }

    /**
     * Create new enum element with order no greater per 1 then prev enum element.
     */
    MakeItModeRecipeCookingState(MakeItModeRecipeCookingState prev) {
        // prev must be a constant declared earlier, since constants are built in declaration
        // order. Example: PREHEATING_DONE is built from PREHEATING (7) and gets 8.
        this.stateOrderNo = prev.getStateOrderNo() +  1 ;
        this.title = null;
    }

    /**
     * Create new enum element with order no greater per 1 then prev enum element.
     */
    MakeItModeRecipeCookingState(MakeItModeRecipeCookingState prev, String title) {
        this.stateOrderNo = prev.getStateOrderNo() +  1 ;
        this.title = title;
    }

    public int getStateOrderNo(){
        return this.stateOrderNo;
    }

    // Pre Connected Timer
    public final boolean isPreConnectedTimerReadyState() {
        return this == MakeItModeRecipeCookingState.PRECONNECTED_TIMER_READY;
    }

    public final boolean isPreConnectedTimerRunningState() {
        return this == MakeItModeRecipeCookingState.PRECONNECTED_TIMER_RUNNING;
    }

    // Unconnected Timer
    public final boolean isUnconnectedTimerReadyState() {
        return this == MakeItModeRecipeCookingState.UNCONNECTED_TIMER_READY;
    }

    public final boolean isUnconnectedTimerRunningState() {
        return this == MakeItModeRecipeCookingState.UNCONNECTED_TIMER_RUNNING;
    }

    // Connecting states
    public final boolean isInConnectingState() {
        // Checks the same three states as isSendingRecipeState.
        return this == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE ||
                this == MakeItModeRecipeCookingState.RECIPE_SENT_OK ||
                this == MakeItModeRecipeCookingState.RECIPE_SENT_ERROR;
    }

    // Connected Timer
    public final boolean isConnectedTimerReadyState() {
        return this == MakeItModeRecipeCookingState.CONNECTED_TIMER_READY;
    }

    public final boolean isConnectedTimerRunningState() {
        return this == MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING;
    }

    // Extended Timer
    public final boolean isExtendedTimerReadyState() {
        return this == MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_READY;
    }

    public final boolean isExtendedTimerRunningState() {
        return this == MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_RUNNING;
    }

    public boolean isTimerRunningState() {
        return  (this.isPreConnectedTimerRunningState() ||
                this.isUnconnectedTimerRunningState() ||
                this.isConnectedTimerRunningState() ||
                this.isExtendedTimerRunningState()) ;
    }

    public boolean isPreConnectedTimerDoneState() {
        return this == MakeItModeRecipeCookingState.PRECONNECTED_TIMER_DONE;
    }

    public boolean isUnconnectedTimerDoneState() {
        return this == MakeItModeRecipeCookingState.UNCONNECTED_TIMER_DONE;
    }

    public boolean isConnectedTimerDoneState() {
        return this == MakeItModeRecipeCookingState.CONNECTED_TIMER_DONE;
    }

    public boolean isExtendedTimerDoneState() {
        return this == MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_DONE;
    }

    public boolean isPreConnectedTimerState() {
        return this.isPreConnectedTimerReadyState() ||
                this.isPreConnectedTimerRunningState() ||
                this.isPreConnectedTimerDoneState();
    }

    public boolean isUnconnectedTimerState() {
        return this.isUnconnectedTimerReadyState() ||
                this.isUnconnectedTimerRunningState() ||
                this.isUnconnectedTimerDoneState();
    }

    public boolean isConnectedTimerState() {
        return this.isConnectedTimerReadyState() ||
                this.isConnectedTimerRunningState() ||
                this.isConnectedTimerDoneState();
    }

    public boolean isExtendedTimerState() {
        return this.isExtendedTimerReadyState() ||
                this.isExtendedTimerRunningState() ||
                this.isExtendedTimerDoneState();
    }

    public boolean isTimerDoneState() {
        return this.isPreConnectedTimerDoneState() ||
                this.isUnconnectedTimerDoneState() ||
                this.isConnectedTimerDoneState() ||
                this.isExtendedTimerDoneState();
    }

    public boolean isRepeatable() {
        // Only finished timer states are repeatable; rollback maps each of them back to its ready
        // state.
        return this.isTimerDoneState();
    }

    public boolean isRecipeCommunicationRequestState() {
        return  (this == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE ||
                this == MakeItModeRecipeCookingState.SENDING_ADVANCE_STEP_TO_APPLIANCE ||
                this == MakeItModeRecipeCookingState.SENDING_EXTEND_RECIPE_TO_APPLIANCE);
    }

    public boolean isRecipeCommunicationResponseOkState() {
        // Counts the cancellation states and CONNECTED_TIMER_RUNNING as successful appliance
        // replies; EXTEND_RECIPE_TIMER_RUNNING is not among them.
        return (this == MakeItModeRecipeCookingState.RECIPE_SENT_OK ||
                this == MakeItModeRecipeCookingState.PREHEATING ||
                this == MakeItModeRecipeCookingState.PREHEATING_DONE ||
                this == MakeItModeRecipeCookingState.CONNECTED_TIMER_RUNNING ||
                this == MakeItModeRecipeCookingState.RECIPE_CANCELED_OK ||
                this == MakeItModeRecipeCookingState.EXTEND_RECIPE_CANCELED_OK);
    }

    public boolean isRecipeCommunicationResponseErrorState() {
        return this == MakeItModeRecipeCookingState.RECIPE_SENT_ERROR ||
                this == FETCHING_CONNECTED_VARIATIONS_ERROR ||
                this == MakeItModeRecipeCookingState.ADVANCE_APPLIANCE_STEP_ERROR ||
                this == EXTEND_RECIPE_SENT_ERROR;
    }

    public boolean isSendingRecipeState() {
        return this == MakeItModeRecipeCookingState.SENDING_RECIPE_TO_APPLIANCE ||
                this == MakeItModeRecipeCookingState.RECIPE_SENT_ERROR ||
                this == MakeItModeRecipeCookingState.RECIPE_SENT_OK;
    }

    public boolean isRecipeCommunicationResponseState() {
        return isRecipeCommunicationResponseOkState() || isRecipeCommunicationResponseErrorState();
    }

    public boolean isNextCookingRecipeStateAllowed(MakeItModeRecipeCookingState nextState) {
        // Allows only an equal or later order, and refuses null. Example: CONNECTED_TIMER_RUNNING
        // (11) to ADVANCE_APPLIANCE_STEP_ERROR (10) is refused, while PREHEATING to
        // UNCONNECTED_TIMER_DONE (both 7) is allowed.
        return nextState != null && this.getStateOrderNo() <= nextState.getStateOrderNo();
    }

    public MakeItModeRecipeCookingState rollback() {
        // Each timer done state goes back to its ready state; any other state is returned
        // unchanged.
        switch(this) {
            case PRECONNECTED_TIMER_DONE:
                return MakeItModeRecipeCookingState.PRECONNECTED_TIMER_READY;
            case UNCONNECTED_TIMER_DONE:
                return MakeItModeRecipeCookingState.UNCONNECTED_TIMER_READY;
            case CONNECTED_TIMER_DONE:
                return MakeItModeRecipeCookingState.CONNECTED_TIMER_READY;
            case EXTEND_RECIPE_TIMER_DONE:
                return MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_READY;
            default:
                return this;
        }
    }

    private String getTitle() {
        return title;
    }

    public static MakeItModeRecipeCookingState getByNotification(final MakeItNotificationModel makeItNotificationModel) {

        if (makeItNotificationModel == null) {
            return MakeItModeRecipeCookingState.IDLE;
        }

        // The match is exact and case-sensitive, so "Timer is done" gives CONNECTED_TIMER_DONE and
        // "Timer is done!" gives EXTEND_RECIPE_TIMER_DONE.
        final String notificationTitle = makeItNotificationModel.getTitle();

        if (TextUtils.isEmpty(notificationTitle)) {
            return MakeItModeRecipeCookingState.IDLE;
        }

        for (MakeItModeRecipeCookingState makeItModeRecipeCookingState : MakeItModeRecipeCookingState.values()) {
            // States without a title never match, because a non-null string never equals null.
            if (notificationTitle.equals(makeItModeRecipeCookingState.getTitle())) {
                return makeItModeRecipeCookingState;
            }
        }

        return MakeItModeRecipeCookingState.IDLE;
    }

    public static MakeItModeRecipeCookingState getByStateOrderNo(int stateOrderNo) {

        // Returns the first declared state with the number, so shared numbers resolve to the
        // earliest: 5 gives SENDING_RECIPE_TO_APPLIANCE and 7 gives PREHEATING. A number with no
        // state, such as 17, gives IDLE.
        for (MakeItModeRecipeCookingState makeItModeRecipeCookingState : MakeItModeRecipeCookingState.values()) {
            if (stateOrderNo == makeItModeRecipeCookingState.getStateOrderNo()) {
                return makeItModeRecipeCookingState;
            }
        }

        return MakeItModeRecipeCookingState.IDLE;
    }

    public static boolean isIdleCookingRecipeState(final MakeItModeRecipeCookingState makeItModeRecipeCookingState) {
        return makeItModeRecipeCookingState == null ||
                makeItModeRecipeCookingState == MakeItModeRecipeCookingState.IDLE;
    }

    /** Indicates pre-connected recipe cooking state by current cooking recipe state.
     *  @return 'true' if pre-connected recipe cooking state or not
     */
    public boolean isPreconnectedRecipeState() {
        // True below order 6: IDLE, the preconnected timer states, fetching and its error,
        // sending, and RECIPE_SENT_ERROR.
        return this.getStateOrderNo() < MakeItModeRecipeCookingState.RECIPE_SENT_OK.getStateOrderNo();
    }

    public boolean isAfterPreconnectedRecipeState() {
        // True from order 6 up, which includes both cancellation states.
        return this.getStateOrderNo() >= MakeItModeRecipeCookingState.RECIPE_SENT_OK.getStateOrderNo();
    }

    public boolean isInPrehetingState() {
        return this == MakeItModeRecipeCookingState.PREHEATING;
    }

    public boolean isInPrehetingDoneState() {
        return this == MakeItModeRecipeCookingState.PREHEATING_DONE;
    }

    public boolean isAfterPrehetingState() {
        // Order 8 and up, so the unconnected timer states (7) count as before preheating is done
        // and the cancellation states count as after.
        return this.getStateOrderNo() >= MakeItModeRecipeCookingState.PREHEATING_DONE.getStateOrderNo();
    }

    public boolean isExtendedRecipeState() {
        // Order 13 and up: the extended timer states and both cancellation states.
        return this.getStateOrderNo() >= MakeItModeRecipeCookingState.EXTEND_RECIPE_TIMER_READY.getStateOrderNo();
    }

    /* State Name to cooking recipe state Converter */
    public static class CookingRecipeStateConverter {

        public static MakeItModeRecipeCookingState toMakeItModeCookingRecipeState(final String cookingRecipeStateName) {
            // A null or empty name gives IDLE; any other name must match a constant exactly, since
            // valueOf throws IllegalArgumentException otherwise.
            return TextUtils.isEmpty(cookingRecipeStateName) ?
                    MakeItModeRecipeCookingState.IDLE :
                    MakeItModeRecipeCookingState.valueOf(cookingRecipeStateName);
        }

        public static String toString(final MakeItModeRecipeCookingState cookingRecipeState) {

            // Null becomes IDLE, so the result is always a constant name that
            // toMakeItModeCookingRecipeState can turn back into a state.
            MakeItModeRecipeCookingState niceCookingRecipeState = MakeItModeRecipeCookingState.isIdleCookingRecipeState(cookingRecipeState) ?
                    MakeItModeRecipeCookingState.IDLE :
                    cookingRecipeState;

            return niceCookingRecipeState.name();
        }
    }


}
