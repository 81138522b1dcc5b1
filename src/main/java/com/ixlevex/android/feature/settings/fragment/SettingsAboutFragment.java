/*
 * About screen in settings. Its view model emits SettingsMenuEnum values, which onCreate maps to
 * actions: one shows an open-source info dialog, and four others open fixed pages in a Custom Tab
 * with a WebviewFallback. onCreateView tracks a view-started analytics event and binds the view
 * model, and onResume runs a network connection check on every resume.
 */
package com.ixlevex.android.feature.settings.fragment;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.SettingsAboutFragmentBinding;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.model.AboutViewModel;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;
import com.ixlevex.android.fragments.OpenSourceInfoFragment;
import com.ixlevex.android.service.CustomChromeTabsBuilder;
import com.ixlevex.android.tracking.Analytics;
import com.ixlevex.android.tracking.data.model.crashlytics.ViewStartedEvent;
import com.ixlevex.android.ui.WebviewFallback;
import com.ixlevex.android.util.ConnectionGuardHelper;

public class SettingsAboutFragment extends Fragment {

    private static final String TAG = SettingsAboutFragment.class.getSimpleName();

    /**
     * Addresses of the About pages; openUrl adds a layout=minimal query parameter to each before
     * opening it.
     */
    public static final String PRIVACY_URL = "https://www.recipes.example/privacy";
    public static final String COPYRIGHT_URL = "https://www.recipes.example/copyright";
    public static final String TOS_URL = "https://www.recipes.example/terms";
    public static final String DNSMI_URL = "https://www.recipes.example/do-not-sell-my-info";
    /**
     * Fragment tag used when showing the open-source info dialog.
     */
    public static final String OPEN_SOURCE_INFO = "settings:infoDialog";

    private SettingsAboutFragmentBinding binding;
    private AboutViewModel viewModel;

    public SettingsAboutFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        YLog.debug(TAG, "onCreate");

        Application application = requireActivity().getApplication();

        viewModel = ViewModelProviders
                .of(this, new SettingsVMFactory(application))
                .get(AboutViewModel.class);

        // Observed with the fragment as lifecycle owner, so the observer is not tied to the view.
        // Menu values not listed in this switch are ignored, since it has no default branch.
        viewModel.getEvents().observe(this, sme -> {
            switch (sme) {
                case ABOUT_INFO:
                    showInfoDialog();
                    break;
                case ABOUT_PRIVACY:
                    openUrl(PRIVACY_URL);
                    break;
                case ABOUT_COPYRIGHT:
                    openUrl(COPYRIGHT_URL);
                    break;
                case ABOUT_TERMS:
                    openUrl(TOS_URL);
                    break;
                case ABOUT_DO_NOT_SELL_INFO:
                    openUrl(DNSMI_URL);
                    break;
            }
        });
    }

    /**
     * Appends layout=minimal as a query parameter: an address with no query gets ?layout=minimal,
     * while one that already has a query gets &layout=minimal added to the end.
     */
    private void openUrl(String act) {
        Uri.Builder uriBuilder = Uri.parse(act).buildUpon();
        uriBuilder.appendQueryParameter("layout", "minimal");

        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
        // A default Custom Tabs intent is used, and WebviewFallback is passed along for the helper
        // to use as its fallback.
        CustomChromeTabsBuilder.openCustomTab(getContext(), customTabsIntent, uriBuilder.build(), new WebviewFallback());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        YLog.debug(TAG, "onCreateView");
        // onCreateView runs each time the view is rebuilt, for example on return from the back
        // stack, so the event is tracked again each time.
        Analytics.trackEvent(new ViewStartedEvent(this.getClass()));
        binding = SettingsAboutFragmentBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void showInfoDialog() {
        YLog.debug(TAG, "showInfoDialog");

        OpenSourceInfoFragment infoDialog = new OpenSourceInfoFragment();
        // Shown on the activity's fragment manager rather than this fragment's child manager.
        infoDialog.show(requireActivity().getSupportFragmentManager(), OPEN_SOURCE_INFO);
    }

    @Override
    public void onResume() {
        super.onResume();
        YLog.debug(TAG, "onResume");

        // Runs on every resume, so the connection is checked again each time the screen comes back
        // into view.
        ConnectionGuardHelper.getInstance(requireActivity()).isNetworkConnected(
                this.requireActivity());
    }

}
