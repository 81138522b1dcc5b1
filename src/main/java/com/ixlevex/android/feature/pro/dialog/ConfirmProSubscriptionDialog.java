/*
 * Full-screen, frameless confirmation dialog for a Pro subscription. It binds its layout to the
 * SubscribeProViewModel owned by its host activity, so its buttons act on the same model instance
 * the activity observes. It closes itself when that model emits the close-confirmation signal, and
 * it logs a checkout page view once per new creation.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.ConfirmProSubscriptionDialogBinding;
import com.ixlevex.android.feature.pro.model.SubscribeProViewModel;
import com.ixlevex.android.feature.pro.model.ProVMFactory;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.recipe.pro.ProCheckoutPageViewEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

public class ConfirmProSubscriptionDialog extends DialogFragment {

    private SubscribeProViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullScreenDialogStyle);

        ProVMFactory proVMFactory = new ProVMFactory(requireActivity().getApplication());

        // Using the activity scope rather than this fragment is what lets the dialog and its host
        // share one model.
        viewModel = ViewModelProviders.of(requireActivity(), proVMFactory)
                .get(SubscribeProViewModel.class);

        // Skipped when restored from saved state, so a rotation does not record a second page
        // view.
        if (savedInstanceState == null) {
            trackPageView();
        }

        viewModel.getCloseConfirmationDialog().observe(this, aVoid -> dismiss());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConfirmProSubscriptionDialogBinding binding = ConfirmProSubscriptionDialogBinding.inflate(
                inflater,
                container,
                false
        );

        binding.setViewModel(viewModel);

        // Lets links inside this text view respond to taps.
        binding.textView19.setMovementMethod(LinkMovementMethod.getInstance());

        return binding.getRoot();
    }

    /**
     * Static because it needs no instance state. It builds a checkout page-view event, adds the
     * common screen parameters, then sends it.
     */
    private static void trackPageView() {
        ProCheckoutPageViewEvent event = new ProCheckoutPageViewEvent();

        addScreenParamsForTracking(event);

        Analytics.trackEvent(event);
    }

    private static void addScreenParamsForTracking(AnalyticsEvent proAnalyticsEvent) {
        YAnalyticsHelper.addAnalyticsScreenParams(proAnalyticsEvent);
    }
}
