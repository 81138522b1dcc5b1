/*
 * Shows a dialog telling the user that Pro is not available, backed by a fragment-scoped
 * NotSupportedProViewModel whose event stream drives closing. Leaving by an outside touch or by
 * the view model's event also sends the host back when it is a RecipeActivity, returning the user
 * to the previous screen. A region-unavailable view event carrying the locale country name is
 * logged once per new creation.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.databinding.NotSuportedProFeatureDialogBinding;
import com.ixlevex.android.feature.pro.model.NotSupportedProEvent;
import com.ixlevex.android.feature.pro.model.NotSupportedProViewModel;
import com.ixlevex.android.feature.pro.model.ProVMFactory;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.model.recipe.pro.SubscriptionUnavailableForRegionViewEvent;

public class NotSupportedProFeatureDialog extends DialogFragment {

    public static final String TAG = NotSupportedProFeatureDialog.class.getSimpleName();

    private NotSupportedProViewModel notSupportedProViewModel;

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The anonymous subclass replaces back-press handling with a log call, so the back key
        // neither cancels nor dismisses this dialog. Touching outside is the remaining cancel
        // path.
        Dialog dialog = new Dialog(this.getContext(), R.style.FullWidthDialog) {
            @Override
            public void onBackPressed() {
                YLog.debug(TAG, "on back press");
            }
        };
        dialog.setCanceledOnTouchOutside(true);
        setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProVMFactory proVMFactory = new ProVMFactory(requireActivity().getApplication());
        // Scoped to this fragment, so the model and its events live only as long as this dialog.
        notSupportedProViewModel = ViewModelProviders.of(this, proVMFactory).get(NotSupportedProViewModel.class);
        notSupportedProViewModel.getEvents().observe(this, this::handleEvent);

        if (savedInstanceState == null) {
            trackPageView();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        NotSuportedProFeatureDialogBinding binding = NotSuportedProFeatureDialogBinding.inflate(inflater, container, false);
        binding.setViewModel(notSupportedProViewModel);
        return binding.getRoot();
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // onCancel runs for outside touches but not for dismiss() calls, which is why handleEvent
        // repeats the back navigation itself.
        if (getActivity() instanceof RecipeActivity) {
            // on canceling just go to the origin screen.
            getActivity().onBackPressed();
        }
    }

    /**
     * Reacts only to events whose type is 1: it navigates back from a RecipeActivity host, then
     * dismisses. Every other event type is ignored.
     */
    private void handleEvent(NotSupportedProEvent event) {
        if (event.eventType == 1) {
            if (getActivity() instanceof RecipeActivity) {
                getActivity().onBackPressed();
            }

            dismiss();
        }
    }

    private static void trackPageView() {
        // The country name is read from the locale repository at the moment of tracking.
        String countryName = DataInjector.getRepoProvider().provideLocaleRepo().getLocaleCountryName();

        Analytics.trackEvent(new SubscriptionUnavailableForRegionViewEvent(
                AnalyticsConstants.ViewType.PRO_UNAVAILABLE_FOR_REGION_POPUP,
                countryName
        ));
    }

}
