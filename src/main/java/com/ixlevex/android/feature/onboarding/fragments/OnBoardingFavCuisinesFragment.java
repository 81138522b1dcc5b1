/*
 * Runs the cuisine-picking step of the onboarding wizard. The layout is bound to a
 * FavCuisinesViewModel, and progress is reported to a shared OnBoardingViewModel. Both view models
 * come from the activity's ViewModelProvider, so they outlive this fragment. When the local view
 * model emits its next-step event, the fragment collects the checked cuisines, sends them to
 * tracking and advances the shared wizard. Preference clicks are tracked along with the shared
 * current step.
 */
package com.ixlevex.android.feature.onboarding.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.OnBoardingTrackingHelper;
import com.ixlevex.android.databinding.FragmentOnboardingFavCuisinesBinding;
import com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel;
import com.ixlevex.android.feature.onboarding.model.FavCuisinesViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingFavCuisinesFragment extends Fragment implements OnBoardingTrackingHelper.OnboardingWizardDataProvider {

    private FragmentOnboardingFavCuisinesBinding binding;
    private FavCuisinesViewModel localVm;
    private OnBoardingViewModel sharedVm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBoardingViewModelsFactory factory = new OnBoardingViewModelsFactory(requireActivity().getApplication(), AnalyticsConstants.ViewType.ONBOARDING);
        sharedVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingViewModel.class);
        // Being activity-scoped, this instance and the checked state of its dataSet survive if the
        // fragment is recreated in the same activity.
        localVm = ViewModelProviders.of(requireActivity(), factory).get(FavCuisinesViewModel.class);
        // The view model is registered as a lifecycle observer of this fragment, so it receives
        // the fragment's lifecycle events.
        getLifecycle().addObserver(localVm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_fav_cuisines, container, false);
        binding.setViewModel(localVm);
        localVm.nextStepEvent.observe(this, o -> {
            // The page info is built once so that the tracking call and nextStep see the same
            // selection snapshot.
            OnBoardingTrackingHelper.OnboardingWizardData pageInfo = getPageInfo();
            OnBoardingTrackingHelper.trackCuisines(pageInfo.selectedIds);
            sharedVm.nextStep(pageInfo);
        });
        localVm.trackValue.observe(this, s -> OnBoardingTrackingHelper.trackPreferenceClick(s, sharedVm.currentStepEvent.getValue()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released so the fragment keeps no reference to the destroyed view
        // hierarchy.
        binding = null;
    }

    @Override
    public OnBoardingTrackingHelper.OnboardingWizardData getPageInfo() {
        List<String> selectedItemsIds = getSelectedItemsIds();
        // The count is always the size of the list passed alongside it. The action type is derived
        // from the current button label text.
        return new OnBoardingTrackingHelper.OnboardingWizardData(OnBoardingTrackingHelper.getButtonActionType(localVm.actionBtnText.get()), selectedItemsIds.size(), selectedItemsIds);
    }

    private List<String> getSelectedItemsIds() {
        List<String> list = new ArrayList<>();
        for (CuisineItemViewModel model : localVm.dataSet) {
            if (model.isChecked.get()) {
                // Cuisine names, not ids, are collected, in dataSet order. The result is an empty
                // list when nothing is checked.
                list.add(model.name);
            }
        }
        return list;
    }
}
