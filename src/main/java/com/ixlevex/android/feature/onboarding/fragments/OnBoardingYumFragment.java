/*
 * Runs the recipe "yum" step of the onboarding wizard. It binds an OnBoardingYumViewModel and
 * forwards that view model's next-step event to the shared OnBoardingViewModel with the ids of
 * yummed recipes. It also tracks preference clicks together with the shared current step. On view
 * creation it rewrites the title: the text is split on a marker string, and the marker is replaced
 * by two inline images, the app logo and an orange-tinted yum icon.
 */
package com.ixlevex.android.feature.onboarding.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.analytics.OnBoardingTrackingHelper;
import com.ixlevex.android.databinding.FragmentOnboardingYumsBinding;
import com.ixlevex.android.feature.onboarding.model.OnBoardingFeedRecipeViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModel;
import com.ixlevex.android.feature.onboarding.model.OnBoardingViewModelsFactory;
import com.ixlevex.android.feature.onboarding.model.OnBoardingYumViewModel;
import com.ixlevex.android.tracking.AnalyticsConstants;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingYumFragment extends Fragment implements OnBoardingTrackingHelper.OnboardingWizardDataProvider {
    private FragmentOnboardingYumsBinding binding;
    private OnBoardingViewModel sharedVm;
    private OnBoardingYumViewModel localVm;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBoardingViewModelsFactory factory = new OnBoardingViewModelsFactory(requireActivity().getApplication(), AnalyticsConstants.ViewType.ONBOARDING);
        sharedVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingViewModel.class);
        localVm = ViewModelProviders.of(requireActivity(), factory).get(OnBoardingYumViewModel.class);
        getLifecycle().addObserver(localVm);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding_yums, container, false);

        // Page info is computed only when the event fires, so it reflects the yum state at that
        // moment.
        localVm.nextStepEvent.observe(this, o -> sharedVm.nextStep(getPageInfo()));
        localVm.trackValue.observe(this, s -> OnBoardingTrackingHelper.trackPreferenceClick(s, sharedVm.currentStepEvent.getValue()));

        binding.setViewModel(localVm);
        Drawable tintedDrawable = getTintedDrawable();
        // If the icon cannot be loaded, the title keeps its inflated text unchanged.
        if (tintedDrawable != null) {
            // An ImageSpan built from a Drawable draws at the drawable's bounds, so the bounds
            // must be set first. getDimension returns pixels as a float, truncated here to int.
            tintedDrawable.setBounds(0, 0, (int) getResources().getDimension(R.dimen.yum_span_width), (int) getResources().getDimension(R.dimen.yum_span_height));
            // split treats the marker as a regular expression. The title must contain the marker
            // for split[1] to exist, and only the first two pieces are used.
            String[] split = binding.title.getText().toString().split(getString(R.string.onboarding_yums_title_image_span));
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // Each appended space is the single character that one image span covers.
            builder.append(split[0]).append(" ");
            // The span covers the space just appended, from length - 1 to length. For example,
            // with split[0] = "Hit " the builder reaches length 5 and the logo spans [4, 5).
            builder.setSpan(new ImageSpan(requireContext(), R.drawable.ixlevex_logo), builder.length() - 1, builder.length(), 0);
            builder.append(" ");
            // The tinted icon replaces the second appended space in the same way as the logo.
            builder.setSpan(new ImageSpan(tintedDrawable), builder.length() - 1, builder.length(), 0);
            builder.append(split[1]);
            binding.title.setText(builder);
        }
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Returns null when the yum icon resource cannot be loaded.
     */
    private Drawable getTintedDrawable() {
        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.big_yum_icon);
        if (drawable != null) {
            // Wrapping and then mutating gives this drawable its own state, so the tint does not
            // spread to other drawables loaded from the same resource.
            drawable = DrawableCompat.wrap(drawable).mutate();
            DrawableCompat.setTint(drawable, ContextCompat.getColor(requireContext(), R.color.orange));
        }
        return drawable;
    }

    @Override
    public OnBoardingTrackingHelper.OnboardingWizardData getPageInfo() {
        List<String> list = new ArrayList<>();
        for (OnBoardingFeedRecipeViewModel model : localVm.dataSet) {
            // Recipe ids of yummed entries are collected in dataSet order, giving an empty list
            // when none are yummed.
            if (model.recipeYummed.get()) {
                list.add(model.id);
            }
        }
        return new OnBoardingTrackingHelper.OnboardingWizardData(OnBoardingTrackingHelper.getButtonActionType(localVm.actionBtnText.get()),
                list.size(), list);
    }
}
