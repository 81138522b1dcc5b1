/*
 * Collects a name during email authentication. A prefilled name arrives through the arguments and
 * is held in AddNameViewModel's fullName, which the layout binds to. The view model's
 * loadingVisibility drives a progress overlay that also blocks touches. Its event stream either
 * passes the current name to EmailAuthActivity or shows a network error, so the host activity must
 * be an EmailAuthActivity.
 */
package com.ixlevex.android.feature.auth.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.activities.EmailAuthActivity;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.AuthAddANameBinding;
import com.ixlevex.android.feature.auth.model.AddNameViewModel;
import com.ixlevex.android.feature.auth.model.factory.AuthVMFactory;
import com.ixlevex.android.fragments.NetworkOperationRunningOverlay;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.view.error.NetworkErrorNavigator;

public class AddANameAuthFragment extends Fragment {

    private static final String TAG = "AddANameAuthFragment";

    private AuthAddANameBinding binding;

    private AddNameViewModel viewModel;
    private NetworkErrorNavigator errorNavigator;

    /**
     * The name is stored under "user_name", which onCreate reads back.
     */
    public static AddANameAuthFragment newInstance(String fullName) {
        Bundle args = new Bundle();
        args.putString("user_name", fullName);
        AddANameAuthFragment fragment = new AddANameAuthFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate");

        // Error UI is hosted in this fragment's child fragment manager.
        errorNavigator = new NetworkErrorNavigator(getChildFragmentManager(), requireContext());

        // If the arguments or the key are missing, the name falls back to an empty string.
        String userName = getArguments() == null ? "" : getArguments().getString("user_name", "");

        AuthVMFactory factory = new AuthVMFactory();
        viewModel = ViewModelProviders.of(this, factory).get(AddNameViewModel.class);
        // The view model outlives configuration changes, but this line runs on every onCreate, so
        // fullName is set back to the argument value each time.
        viewModel.fullName.set(userName);
        // The observers use the fragment as owner, not the view, so they live from onCreate until
        // the fragment is destroyed.
        viewModel.loadingVisibility.observe(this, this::showNetworkAnimation);
        viewModel.event.observe(this, model -> {
            switch (model.eventType) {
                case 1:
                    ((EmailAuthActivity) requireActivity()).addANameAuthFragmentResponse(viewModel.fullName.get());
                    break;
                case 2:
                    errorNavigator.showErrorFor(model.throwable);
                    break;
                default:
                    break;
            }
        });
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        // An analytics event is sent each time the view is created, including after recreation.
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        binding = AuthAddANameBinding.inflate(inflater, container, false);
        binding.backButton.setOnClickListener(v -> requireActivity().onBackPressed());
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared because the view is gone while the fragment may live on.
        binding = null;
    }
    
    private void showNetworkAnimation(boolean show) {
        YLog.debug(TAG, "showNetworkAnimation: " + show);
        if (requireActivity() == null) {
            return;
        }
        if (show) {
            // The overlay is looked up by tag in the manager that holds this fragment, so repeated
            // true values add only one overlay.
            NetworkOperationRunningOverlay networkAnimationOverlay = (NetworkOperationRunningOverlay) getFragmentManager().findFragmentByTag("fragment:networkAnimation");
            if (networkAnimationOverlay == null) {
                networkAnimationOverlay = new NetworkOperationRunningOverlay();
                getFragmentManager().beginTransaction()
                        .add(networkAnimationOverlay, "fragment:networkAnimation")
                        .commitNowAllowingStateLoss();
            }
            // The whole window ignores touches until a false value clears the flag.
            requireActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            NetworkOperationRunningOverlay networkAnimationOverlay = (NetworkOperationRunningOverlay) getFragmentManager().findFragmentByTag("fragment:networkAnimation");
            if (networkAnimationOverlay != null) {
                getFragmentManager().beginTransaction()
                        .remove(networkAnimationOverlay)
                        .commitNowAllowingStateLoss();
            }
            // The touch flag is cleared even when no overlay was found.
            requireActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
