/*
 * Plain holder for wizard analytics values: the flow name, the action, the current onboarding page
 * and a list of earlier page types. Each setter returns this, so calls chain, as in new
 * Dde2WizardData().setWizardFlow(f).setPage(p); any field not set stays null.
 */
package com.ixlevex.android.tracking.data.model.onboarding;

import java.util.List;

public class Dde2WizardData {
    private List<OnBoardingPages> wizardPrevScreenType;
    private String wizardFlow;
    private String wizardAction;
    private OnBoardingPages page;

    public List<OnBoardingPages> getWizardPrevScreenType() {
        return wizardPrevScreenType;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here.
     */
    public Dde2WizardData setWizardPrevScreenType(List<OnBoardingPages> wizardPrevScreenType) {
        this.wizardPrevScreenType = wizardPrevScreenType;
        return this;
    }

    public String getWizardFlow() {
        return wizardFlow;
    }

    public Dde2WizardData setWizardFlow(String wizardFlow) {
        this.wizardFlow = wizardFlow;
        return this;
    }

    public String getWizardAction() {
        return wizardAction;
    }

    public Dde2WizardData setWizardAction(String wizardAction) {
        this.wizardAction = wizardAction;
        return this;
    }

    public OnBoardingPages getPage() {
        return page;
    }

    public Dde2WizardData setPage(OnBoardingPages page) {
        this.page = page;
        return this;
    }
}
