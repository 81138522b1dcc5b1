/*
 * Onboarding step for choosing a cooking skill. It uses CookingSkillsViewModel, scoped to the
 * activity, for the screen and the OnBoardingViewModel shared by the onboarding steps for
 * navigation. When the local model fires its next-step event, the chosen skill is tracked, a page
 * summary is built, and the summary is passed to the shared model to advance. Individual
 * preference taps are tracked with the shared model's current step.
 */
package com.ixlevex.android.feature.onboarding.fragments;

import static com.ixlevex.android.analytics.OnBoardingTrackingHelper.getButtonActionType;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.OnBoardingTrackingHelper;
import com.ixlevex.android.databinding.FragmentOnboardingCookingSkillsBinding;
import com.ixlevex.android.feature.onboarding.model.CookingSkillsViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;

public class OnBoardingCookingSkillsFragment extends Fragment implements OnBoardingTrackingHelper.OnboardingWizardDataProvider {

    private FragmentOnboardingCookingSkillsBinding binding;
    private OnBoardingViewModel sharedVm;
    private CookingSkillsViewModel localVm;

    public OnBoardingCookingSkillsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBoardingViewModelsFactory factory = new OnBoardingViewModelsFactory(requireActivity().getApplication(), AnalyticsConstants.ViewType.ONBOARDING);
        sharedVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingViewModel.class);
        // Scoping to the activity keeps the chosen skill when the fragment is recreated.
        localVm = ViewModelProviders.of(requireActivity(), factory).get(CookingSkillsViewModel.class);
        getLifecycle().addObserver(localVm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_cooking_skills, container, false);

        localVm.nextStepEvent.observe(this, event -> {
            // The skill is tracked before the page summary is built and the shared model moves to
            // the next step.
            OnBoardingTrackingHelper.trackCookingSkill(localVm.skill);
            OnBoardingTrackingHelper.OnboardingWizardData pageInfo = getPageInfo();
            sharedVm.nextStep(pageInfo);
        });

        // Each tap label is reported together with the step the shared model currently holds.
        localVm.trackValue.observe(this, label -> OnBoardingTrackingHelper.trackPreferenceClick(label, sharedVm.currentStepEvent.getValue()));

        // The view model is attached after the observers are registered and before the root view
        // is returned.
        binding.setViewModel(localVm);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public OnBoardingTrackingHelper.OnboardingWizardData getPageInfo() {
        // Only one skill can be chosen, so the selection count is 1 when a skill is set and 0 when
        // it is null.
        return new OnBoardingTrackingHelper.OnboardingWizardData(getButtonActionType(localVm.actionBtnText.get()), localVm.skill == null ? 0 : 1);
    }
}
