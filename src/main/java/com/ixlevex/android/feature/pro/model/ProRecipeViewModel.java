/*
 * Puts locked Pro recipes behind the account's Pro state. handleProRecipeLocked asks the view to
 * unlock and, unless Pro is not available, keeps the request as pending.
 * checkForPendingProRecipes, called later, either completes that request once the account is Pro
 * or asks to unlock again. displayProIntroDialog fires the intro event only when the feature is
 * not disabled and helpBubbleRepo allows it.
 */
package com.ixlevex.android.feature.pro.model;

import androidx.lifecycle.ViewModel;

import com.ixlevex.android.data.AccountRepo;
import com.ixlevex.android.data.HelpBubbleRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.feature.account.model.ProFeatureStateEnum;
import com.ixlevex.android.data.reactive.SingleLiveEvent;

public class ProRecipeViewModel extends ViewModel {
    private final ProSubscriptionRepo proRepo;
    public final SingleLiveEvent<ProUnlockRequest> unlockProEvent;
    public final SingleLiveEvent<ProRecipeModel> refreshProRecipeDetailActivityEvent;
    public final SingleLiveEvent<ProRecipeModel> navigateToProRecipeDetail;
    public final SingleLiveEvent displayProIntroDialogEvent;
    private final AccountRepo accountRepo;
    public final HelpBubbleRepo helpBubbleRepo;

    /**
     * Holds at most one request; enqueueing replaces the earlier one.
     */
    private ProRecipeModel pendingProRecipeModel;

    public ProRecipeViewModel(ProSubscriptionRepo proRepo, HelpBubbleRepo helpBubbleRepo, AccountRepo accountRepo) {
        this.proRepo = proRepo;
        this.accountRepo = accountRepo;
        this.helpBubbleRepo = helpBubbleRepo;
        unlockProEvent = new SingleLiveEvent<>();
        refreshProRecipeDetailActivityEvent = new SingleLiveEvent<>();
        navigateToProRecipeDetail = new SingleLiveEvent<>();
        displayProIntroDialogEvent = new SingleLiveEvent<>();
    }

    /**
     * Does nothing for Pro accounts. For other accounts the feature state is read once and sent
     * with the request, and PRO_NOT_AVAILABLE clears any earlier pending model so nothing resumes
     * later.
     */
    public void handleProRecipeLocked(ProRecipeModel proRecipeModel) {
        ProFeatureStateEnum proFeatureStateEnum = proRepo.proFeatureState();
        if (!proRepo.isAccountPro()) {
            if (proFeatureStateEnum == ProFeatureStateEnum.PRO_NOT_AVAILABLE) {
                removeEnqueueProEvent();
            } else {
                enqueuePendingProEvent(proRecipeModel);
            }

            unlockProEvent.setValue(new ProUnlockRequest(proFeatureStateEnum,proRecipeModel));
        }
    }

    public void removeEnqueueProEvent() {
        pendingProRecipeModel = null;
    }

    public void enqueuePendingProEvent(ProRecipeModel pendingProRecipe) {
        pendingProRecipeModel = pendingProRecipe;
    }

    public void checkForPendingProRecipes() {
        if (pendingProRecipeModel != null) {
            ProFeatureStateEnum proFeatureStateEnum = proRepo.proFeatureState();
            if (proRepo.isAccountPro()) {
                if (pendingProRecipeModel.isFromDeepLink) {
                    refreshProRecipeDetailActivityEvent.setValue(pendingProRecipeModel);
                } else {
                    if(pendingProRecipeModel.action == ProRecipeModel.Action.OPEN_RECIPE) {
                        navigateToProRecipeDetail.setValue(pendingProRecipeModel);
                    }
                }

                // Cleared once the account is Pro, so the request is handled only once. A request
                // not from a deep link with an action other than OPEN_RECIPE is dropped without an
                // event.
                pendingProRecipeModel = null;
            } else {
                // While the account is still not Pro, the pending model stays, so each later check
                // sends another unlock request.
                unlockProEvent.setValue(new ProUnlockRequest(proFeatureStateEnum,pendingProRecipeModel));
            }
        }
    }

    public void displayProIntroDialog() {
        if (proRepo.proFeatureState() != ProFeatureStateEnum.PRO_FEATURE_DISABLED) {
            if (helpBubbleRepo.shouldDisplayProIntro()) {
                displayProIntroDialogEvent.call();
            }
        }
    }

    public ProRecipeModel getPendingProRecipeModel() {
        return pendingProRecipeModel;
    }

    public static class ProUnlockRequest {
        public final ProFeatureStateEnum featureState;
        public final ProRecipeModel proRecipeModel;

        public ProUnlockRequest(ProFeatureStateEnum featureState, ProRecipeModel proRecipeModel) {
            this.featureState = featureState;
            this.proRecipeModel = proRecipeModel;
        }
    }
}
