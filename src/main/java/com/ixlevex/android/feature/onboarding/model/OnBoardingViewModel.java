/*
 * Drives the onboarding wizard over an ordered page list built at construction, with YUMS on
 * tablets and PRO on other devices. init restores the saved page, and nextStep and backOnePage
 * move by index through that list. Every move goes through changeToPage, which tracks the page,
 * stores it as the latest page, updates the progress percentage and finally publishes
 * currentStepEvent. Moving past the last page fires doneEvent instead. The class also picks a
 * layout guideline offset from the screen height.
 */
package com.ixlevex.android.feature.onboarding.model;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.analytics.AuthTrackingHelper;
import com.ixlevex.android.analytics.OnBoardingTrackingHelper;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.reactive.NonNullLiveData;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingViewModel extends ViewModel {

    /**
     * The two guideline begin values in dp that getGuideLineBegin chooses between, split at a
     * screen height of 677 dp.
     */
    private static final int GUIDELINE_BEGIN_DP_ON_BIG_RESOLUTION = 105;
    private static final int GUIDELINE_BEGIN_DP_ON_LOWER_RESOLUTION = 80;
    private static final int SCREEN_HEIGHT_THRESHOLD_DP = 677;

    public final ObservableFloat progress = new ObservableFloat();
    public final SingleLiveEvent<Void> backEvent = new SingleLiveEvent<>();
    /**
     * Starts at CUISINE_PREFERENCE before init runs. Its value is the current page, and its index
     * in pages drives both next and back.
     */
    public final NonNullLiveData<OnBoardingPages> currentStepEvent = new NonNullLiveData<>(OnBoardingPages.CUISINE_PREFERENCE);
    public final List<OnBoardingPages> pages = new ArrayList<>();
    public SingleLiveEvent<Void> doneEvent = new SingleLiveEvent<>();
    /**
     * True only while the current page is the first page and authRepo reports a connection.
     */
    public final ObservableBoolean hideBackOnFirstPage;

    private final OnBoardingRepo onBoardingRepo;
    private final AppStateProvider appStateProvider;
    private final AuthRepo authRepo;

    public OnBoardingViewModel(AuthRepo authRepo, OnBoardingRepo onBoardingRepo, AppStateProvider appStateProvider) {
        AuthTrackingHelper.startTrackingFlow();
        this.onBoardingRepo = onBoardingRepo;
        this.appStateProvider = appStateProvider;
        this.authRepo = authRepo;
        hideBackOnFirstPage = new ObservableBoolean();
        // Insertion order is the wizard order. Either branch gives six pages.
        pages.add(OnBoardingPages.CUISINE_PREFERENCE);
        pages.add(OnBoardingPages.ALLERGY_DIET_PREFERENCE);
        pages.add(OnBoardingPages.DISLIKED_INGREDIENTS);
        pages.add(OnBoardingPages.COOKING_SKILL);
        if (appStateProvider.isTablet()) {
            pages.add(OnBoardingPages.YUMS);
        } else {
            pages.add(OnBoardingPages.PRO);
        }
        pages.add(OnBoardingPages.PANTRY);
    }

    public void init() {
        OnBoardingPages pageToDisplay = onBoardingRepo.getPageToDisplay();
        // a saved page that is not part of this device's flow falls back to the cooking skill page
        if ((appStateProvider.isTablet() && pageToDisplay == OnBoardingPages.PRO) || (!appStateProvider.isTablet() && pageToDisplay == OnBoardingPages.YUMS)) {
            pageToDisplay = OnBoardingPages.COOKING_SKILL;
        }
        changeToPage(pageToDisplay);
    }

    /**
     * Also stores the page as the latest page in the repo. For example, COOKING_SKILL has index 3
     * of 6 pages, so currentStep is 4 and progress is 4 / 6 * 100, about 66.7. A page missing from
     * the list has indexOf -1, which gives 0.
     */
    public void setProgress(OnBoardingPages step) {
        onBoardingRepo.setLatestPage(step);
        float totalSteps = (float) pages.size();
        int currentStep = pages.indexOf(step) + 1;
        progress.set((currentStep / totalSteps) * 100);
    }

    public void nextStep(OnBoardingTrackingHelper.OnboardingWizardData onboardingWizardData) {

        // The page being left is the one reported to tracking, before any move happens.
        OnBoardingPages currentStepEvent = this.currentStepEvent.getValue();
        int currentStep = pages.indexOf(currentStepEvent);

        OnBoardingTrackingHelper.trackPageNavigation(onboardingWizardData, this.currentStepEvent.getValue());


        // On the sixth page (index 5) no next page exists, so doneEvent fires and the page stays
        // unchanged.
        if (currentStep < pages.size() - 1) {
            changeToPage(pages.get(currentStep + 1));
        } else {
            doneEvent.call();
        }
    }

    public void backPressed() {
        backEvent.call();
    }

    public boolean backOnePage() {
        OnBoardingPages currentStepEvent = this.currentStepEvent.getValue();
        int currentStep = pages.indexOf(currentStepEvent);
        boolean canGoBack = currentStep > 0;
        if (canGoBack) {
            changeToPage(pages.get(currentStep - 1));
        }
        // Returns false only on the first page while hideBackOnFirstPage is clear. Otherwise it
        // returns true, whether or not a move happened.
        return canGoBack || this.hideBackOnFirstPage.get();
    }

    private void changeToPage(OnBoardingPages page) {

        // currentStepEvent is set last, so observers see the flag and the progress already updated
        // for the new page.
        this.hideBackOnFirstPage.set(page == pages.get(0) && authRepo.isConnected());
        OnBoardingTrackingHelper.trackPageView(page);
        AuthTrackingHelper.addToOnboardingFlow(page);
        setProgress(page);
        this.currentStepEvent.setValue(page);
    }

    // Smaller screens get a lower guideline begin so the views do not overlap.
    public int getGuideLineBegin() {
        float height = appStateProvider.getScreenHeightInDP();
        // For example, 700 dp or exactly 677 dp gives 105, and 600 dp gives 80.
        if (height >= SCREEN_HEIGHT_THRESHOLD_DP) {
            return GUIDELINE_BEGIN_DP_ON_BIG_RESOLUTION;
        } else {
            return GUIDELINE_BEGIN_DP_ON_LOWER_RESOLUTION;
        }
    }

    public boolean isTablet() {
        return appStateProvider.isTablet();
    }
}
