/*
 * Onboarding step for disliked ingredients, with a text field that offers autocomplete suggestions
 * and a list of chosen items. DislikedIngredientsViewModel holds the query, suggestions and
 * selections. The shared OnBoardingViewModel advances the onboarding steps. A pre-draw listener on
 * the scroll view compares its current height with the first height it measured, so it can tell
 * when the keyboard opens or closes. It stores the result in the view model, and it records the
 * list's first visible row when the keyboard opens. Suggestion lists from the view model are
 * loaded into the dropdown and filtered again against the current query.
 */
package com.ixlevex.android.feature.onboarding.fragments;

import static com.ixlevex.android.analytics.OnBoardingTrackingHelper.getButtonActionType;
import static com.ixlevex.android.analytics.OnBoardingTrackingHelper.getSelectedItemsLabels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.OnBoardingTrackingHelper;
import com.ixlevex.android.databinding.FragmentOnboardingDislikedIngredientsBinding;
import com.ixlevex.android.feature.onboarding.model.DislikedIngredientsViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingDislikedIngredientsFragment extends Fragment implements OnBoardingTrackingHelper.OnboardingWizardDataProvider {

    private FragmentOnboardingDislikedIngredientsBinding binding;
    private OnBoardingViewModel sharedVm;
    private DislikedIngredientsViewModel localVm;
    /**
     * Kept in a field so onDestroyView can unregister the same instance it added.
     */
    private ViewTreeObserver.OnPreDrawListener onPreDrawListener;

    public OnBoardingDislikedIngredientsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBoardingViewModelsFactory factory = new OnBoardingViewModelsFactory(requireActivity().getApplication(), AnalyticsConstants.ViewType.ONBOARDING);
        sharedVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingViewModel.class);
        localVm = ViewModelProviders.of(requireActivity(), factory).get(DislikedIngredientsViewModel.class);
        getLifecycle().addObserver(localVm);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_disliked_ingredients, container, false);
        binding.setViewModel(localVm);

        localVm.nextStepEvent.observe(this, event -> {
            OnBoardingTrackingHelper.OnboardingWizardData pageInfo = getPageInfo();
            // The same selected labels go into the analytics event and into the page info handed
            // to the shared model.
            OnBoardingTrackingHelper.trackDislikedIngredients(pageInfo.selectedIds);
            sharedVm.nextStep(pageInfo);
        });

        localVm.trackValue.observe(this, labelValue -> {
            OnBoardingTrackingHelper.trackPreferenceClick(labelValue, sharedVm.currentStepEvent.getValue());
        });

        // keyboard hide/show listener
        final int[] measuredHeight = {-1};
        onPreDrawListener = () -> {
            // Guards against a draw pass after onDestroyView has cleared the binding; returning
            // true lets that draw go ahead.
            if (binding == null) {
                return true;
            }
            if (measuredHeight[0] == -1) {
                // The first measured height becomes the baseline for the scroll view's full size
                // without the keyboard.
                measuredHeight[0] = binding.scroll.getMeasuredHeight();
            }
            // A height smaller than the baseline means something is taking up screen space,
            // treated here as the keyboard. For example, a baseline of 1200 px and a current
            // height of 700 px give true.
            boolean visibility = binding.scroll.getHeight() < measuredHeight[0];
            if (visibility != localVm.keyBoardVisible.get()) {
                localVm.keyBoardVisible.set(visibility);
                if (visibility) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.dislikedList.getLayoutManager();
                    // When the keyboard opens, the first visible row of the disliked list is saved
                    // in the view model. This assumes the list uses a LinearLayoutManager.
                    localVm.setFirstVisibleItemPosition(linearLayoutManager.findFirstVisibleItemPosition());
                }
                // Returning false skips this frame only when the state changes, so the next pass
                // draws with the updated keyboard state.
                return false;
            }
            return true;
        };

        binding.scroll.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);

        // auto complete
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(requireContext(), R.layout.item_ingredient_suggestion, new ArrayList<>());
        binding.autocomplete.setThreshold(1); // 1 character is enough before start showing suggestions
        binding.autocomplete.setAdapter(arrayAdapter);

        localVm.suggestions.observe(this, suggestions -> {
            // The adapter's contents are replaced, not appended to, so old suggestions do not
            // linger in the dropdown.
            arrayAdapter.clear();
            arrayAdapter.addAll(suggestions);
            arrayAdapter.notifyDataSetChanged();
            // filter the new suggestions manually against the current query
            arrayAdapter.getFilter().filter(localVm.queryText.get());
        });

        // Whenever the view model asks, the keyboard is hidden from the current root view.
        localVm.hideKeyboardEvent.observe(this, event -> KeyboardUtil.hideKeyboard(binding.getRoot()));
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener must be removed while the binding still exists, because binding.scroll is
        // needed to reach the view tree observer.
        binding.scroll.getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        onPreDrawListener = null;
        binding = null;
    }


    @Override
    public OnBoardingTrackingHelper.OnboardingWizardData getPageInfo() {
        // The count and the labels both come from the selected ingredients. For example, 3
        // selected ingredients give a count of 3 and those 3 labels.
        List<String> selectedIngredients = getSelectedItemsLabels(localVm.ingredients);
        return new OnBoardingTrackingHelper.OnboardingWizardData(
                getButtonActionType(localVm.actionBtnText.get()),
                selectedIngredients.size(), selectedIngredients);
    }
}
