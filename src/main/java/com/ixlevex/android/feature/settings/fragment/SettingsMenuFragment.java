/*
 * Shows the settings menu bound to a SettingsMenuViewModel taken from the activity scope, so it is
 * shared with other fragments of that activity. The view model is added as a lifecycle observer in
 * onCreate and again in onCreateView. Each view creation logs a ViewStartedEvent to analytics, and
 * onDestroyView releases the binding.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.SettingsMenuFragmentBinding;
import com.ixlevex.android.feature.settings.model.SettingsMenuViewModel;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;

public class SettingsMenuFragment extends Fragment {
    private static final String TAG = "SettingsMenuFragment";

    /**
     * Package-private so subclasses in this package, such as the support menu fragment, can call
     * into the same view model.
     */
    SettingsMenuViewModel viewModel;

    private SettingsMenuFragmentBinding binding;

    public SettingsMenuFragment() {
        //  Requires empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate()");

        final SettingsVMFactory vmFactory = new SettingsVMFactory(requireActivity().getApplication());
        viewModel = new ViewModelProvider(requireActivity(), vmFactory).get(SettingsMenuViewModel.class);
        getLifecycle().addObserver(viewModel);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YLog.debug(TAG, "onCreateView()");
        // Runs on every view creation, so returning to this fragment from the back stack logs the
        // event again.
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        // The same view model was already added in onCreate; this call repeats that registration.
        getLifecycle().addObserver(viewModel);

        binding = SettingsMenuFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
