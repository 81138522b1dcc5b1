/*
 * Base for pro analytics events. It adds three optional payloads (prompt, module and dde2 data)
 * and two public fields to the general AnalyticsEvent, and it holds the shared string constants
 * that subclasses map plan, trial and confirmation choices onto. Subclasses fill the payloads in
 * their constructors through the setters, and any payload never set stays null.
 */
package com.ixlevex.android.tracking.data.model.pro;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;

public class ProAnalyticsEvent extends AnalyticsEvent {

    private ProPromptEventData promptEventData;
    private ProDDE2EventData dde2EventData;
    private ProModuleEventData moduleEventData;

    /**
     * Public and mutable. ProSubscriptionSuccessEvent writes it directly, while the checkout
     * events declare their own private field of the same name.
     */
    public String leadLandingType;
    public String upsellVersion;

    public static final String NO_TRIAL = "no_trial";
    public static final String TRIAL_PERIOD_ONE_MONTH = "30_days";
    public static final String TRIAL_PERIOD_TWO_WEEKS = "14_days";

    /**
     * The bare prices feed the subclasses' getters. The dollar-prefixed forms below go only into
     * the dde2 price that ProSubscriptionSuccessEvent sets.
     */
    public static final String _29_99 = "29.99";
    public static final String $_29_99 = "$29.99";

    public static final String _4_99 = "4.99";
    public static final String $_4_99 = "$4.99";
    public static final String IXLEVEX_ANNUAL_SUBSCRIPTION = "Ixlevex Annual Subscription";
    public static final String IXLEVEX_MONTHLY_SUBSCRIPTION = "Ixlevex Monthly Subscription";
    public static final String IXLEVEX_SUB_PROVIDER = "Ixlevex";
    public static final String ANNUAL = "annual";
    public static final String MONTHLY = "monthly";

    /**
     * Chosen by isTrialledAlready in the checkout events: true picks the purchase texts and false
     * picks the trial texts.
     */
    public static final String CONFIRM_TYPE_PURCHASE = "Subscription purchase confirm";
    public static final String CONFIRM_TYPE_TRIAL = "Trial start confirm";
    public static final String SUBSCRIPTION_SIGNUP_BUTTON = "Subscription Signup Button";
    public static final String TRIAL_SIGNUP_BUTTON = "Trial Signup Button";
    public static final String LANDING_GENERAL_TYPE = "general";

    public ProAnalyticsEvent(AnalyticsConstants.EventType eventType, AnalyticsConstants.ViewType viewType) {
        super(eventType, viewType);
    }

    public ProDDE2EventData getDde2EventData() {
        return dde2EventData;
    }

    public void setDde2EventData(ProDDE2EventData dde2EventData) {
        this.dde2EventData = dde2EventData;
    }

    public ProModuleEventData getModuleEventData() {
        return moduleEventData;
    }

    public void setModuleEventData(ProModuleEventData moduleEventData) {
        this.moduleEventData = moduleEventData;
    }

    public ProPromptEventData getPromptEventData() {
        return promptEventData;
    }

    public void setPromptEventData(ProPromptEventData promptEventData) {
        this.promptEventData = promptEventData;
    }
}
