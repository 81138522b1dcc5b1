/*
 * First onboarding step for allergies and diets. Its screen state lives in
 * OnBoardingAllergiesDietViewModel, and moving to the next step goes through the
 * OnBoardingViewModel shared by the onboarding steps. When the local view model fires its
 * next-step event, the fragment reports the selected diet and allergy labels to analytics, builds
 * the page summary, and passes it to the shared model. Individual preference taps are tracked
 * against the shared model's current step. The same page summary is also returned to the tracking
 * helper through getPageInfo.
 */
package com.ixlevex.android.feature.onboarding.fragments;

import static com.ixlevex.android.analytics.OnBoardingTrackingHelper.getButtonActionType;
import static com.ixlevex.android.analytics.OnBoardingTrackingHelper.getSelectedItemsLabels;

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
import com.ixlevex.android.databinding.FragmentOnboardingDietaryPrefsBinding;
import com.ixlevex.android.feature.onboarding.model.OnBoardingAllergiesDietViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.List;

public class OnBoardingAllergiesDietFragment extends Fragment implements OnBoardingTrackingHelper.OnboardingWizardDataProvider {

    private FragmentOnboardingDietaryPrefsBinding binding;
    private OnBoardingViewModel sharedVm;
    private OnBoardingAllergiesDietViewModel localVm;

    public OnBoardingAllergiesDietFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are scoped to the activity, so choices survive fragment recreation and
        // the step fragments share one OnBoardingViewModel.
        OnBoardingViewModelsFactory factory = new OnBoardingViewModelsFactory(requireActivity().getApplication(), AnalyticsConstants.ViewType.ONBOARDING);
        sharedVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingViewModel.class);
        localVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingAllergiesDietViewModel.class);
        // Lets the local view model react to this fragment's lifecycle events.
        getLifecycle().addObserver(localVm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_dietary_prefs, container, false);
        binding.setViewModel(localVm);

        localVm.nextStepEvent.observe(this, event -> {
            // The page info is read before moving on, while the current selections still describe
            // this page.
            OnBoardingTrackingHelper.OnboardingWizardData pageInfo = getPageInfo();
            //track selected diets and  allergies
            List<String> selectedDiets = getSelectedItemsLabels(localVm.diets);
            List<String> selectedAllergies = getSelectedItemsLabels(localVm.allergens);
            OnBoardingTrackingHelper.trackDietaryPrefs(selectedDiets, selectedAllergies);
            //calling next step
            sharedVm.nextStep(pageInfo);
        });

        localVm.trackValue.observe(this, labelValue -> {
            // Each tap is tagged with the shared model's current step, which may be null if that
            // step value was never set.
            OnBoardingTrackingHelper.trackPreferenceClick(labelValue, sharedVm.currentStepEvent.getValue());
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding after the view is destroyed so the fragment does not hold on to the
        // old view tree.
        binding = null;
    }

    @Override
    public OnBoardingTrackingHelper.OnboardingWizardData getPageInfo() {
        List<String> selectedDiets = getSelectedItemsLabels(localVm.diets);
        List<String> selectedAllergies = getSelectedItemsLabels(localVm.allergens);
        return new OnBoardingTrackingHelper.OnboardingWizardData(getButtonActionType(localVm.actionBtnText.get()),
                selectedDiets.size() + selectedAllergies.size(),selectedAllergies);
    }

}
