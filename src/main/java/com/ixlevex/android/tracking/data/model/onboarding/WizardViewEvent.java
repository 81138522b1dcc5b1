/*
 * Event for onboarding wizard screens that, on construction, fills in screen parameters for the
 * source view and sets defaults: a new Dde2WizardData with flow "ixlevex_onboarding", screen type
 * "onboarding_flow_begin" and a GENERIC contextual screen type. The public constructor fixes the
 * type to EventWizardView, while same-package subclasses pass their own type through the
 * package-private one. Callers then override the defaults with setters.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

public class WizardViewEvent extends AnalyticsEvent {
    private String wizardScreenType;
    private String promptType;
    private OnBoardingPages page;
    private Dde2WizardData dde2WizardData;
    /**
     * Package-private, unlike the other fields, so same-package subclasses can read it directly.
     */
    AnalyticsConstants.ContextualScreenType contextualScreenType;

    public WizardViewEvent(AnalyticsConstants.ViewType sourceView) {
        this(AnalyticsConstants.EventType.EventWizardView, sourceView);
    }

    /**
     * Package-private so only same-package subclasses such as PreferenceClickEvent can pick
     * another event type while keeping these defaults.
     */
    WizardViewEvent(AnalyticsConstants.EventType type, AnalyticsConstants.ViewType sourceView){
        super(type, sourceView);
        setAnalyticsScreenParams(YAnalyticsHelper.getAnalyticsScreenParams(sourceView));
        // A new holder for each event, so changing one event's wizard data never touches
        // another's; setDde2WizardData replaces it outright, dropping this default flow.
        dde2WizardData = new Dde2WizardData();
        dde2WizardData.setWizardFlow("ixlevex_onboarding");
        // Starting value only; it stays as is unless setWizardScreenType is called, even for later
        // screens.
        wizardScreenType = "onboarding_flow_begin";
        contextualScreenType = AnalyticsConstants.ContextualScreenType.GENERIC;
    }

    public Dde2WizardData getDde2WizardData() {
        return dde2WizardData;
    }

    public void setDde2WizardData(Dde2WizardData dde2WizardData) {
        this.dde2WizardData = dde2WizardData;
    }

    public AnalyticsConstants.ContextualScreenType getContextualScreenType() {
        return contextualScreenType;
    }

    public void setContextualScreenType(AnalyticsConstants.ContextualScreenType contextualScreenType) {
        this.contextualScreenType = contextualScreenType;
    }

    public String getPromptType() {
        return promptType;
    }

    public void setPromptType(String promptType) {
        this.promptType = promptType;
    }

    public OnBoardingPages getPage() {
        return page;
    }

    public void setPage(OnBoardingPages page) {
        this.page = page;
    }

    public String getWizardScreenType() {
        return wizardScreenType;
    }

    public void setWizardScreenType(String wizardScreenType) {
        this.wizardScreenType = wizardScreenType;
    }
}
