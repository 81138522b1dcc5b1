/*
 * Builds a settings screen around one panel, picked by ordinal from the intent. It wires the
 * header view model and the back and info buttons. The panel is loaded through the standalone
 * navigator only on first creation, so a restored fragment is not added twice. Each initial load
 * is reported to analytics with a settings type derived from the panel. Page view events get
 * screen parameters mapped from their settings type. Enter and exit animations are overridden
 * around creation and back navigation.
 */
package com.ixlevex.android.feature.settings.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.analytics.SettingsTrackingHelper;
import com.ixlevex.android.data.feature.auth.AuthenticationController;
import com.ixlevex.android.databinding.SettingsStandaloneContainerBinding;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.model.SettingsVMFactory;
import com.ixlevex.android.feature.settings.model.SettingsViewModel;
import com.ixlevex.android.feature.settings.navigator.SettingsStandaloneNavigator;
import com.ixlevex.android.feature.social.SocialAuthActivityInterface;
import com.ixlevex.android.fragments.OpenSourceInfoFragment;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.tracking.data.AnalyticsEvent;
import com.ixlevex.android.tracking.data.model.PageViewEvent;
import com.ixlevex.android.tracking.dde2.YAnalyticsHelper;

/**
 * This activity hosts a single settings panel, chosen by the SETTINGS_PANEL_KEY extra.
 */
public class SettingsStandaloneActivity extends BaseActivity implements SocialAuthActivityInterface {

	//the following should be passed the panel to be loaded
	public static final String SETTINGS_PANEL_KEY = "requested_panel";
	/**
	 * Optional ordinal of an AnalyticsConstants.ViewType that replaces the tracked view type once
	 * setup is done. A value of -1 means the extra is absent.
	 */
	public static final String SETTINGS_FORCED_VIEW_TYPE = "from_filters";
	/**
	 * Fragment tag used for the open-source info dialog.
	 */
	private static final String OPEN_SOURCE_INFO = "settings:infoDialog";

	private SettingsViewModel viewModel;
	private SettingsStandaloneContainerBinding binding;

	private SettingsStandaloneNavigator navigator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//set the settings page transition before the activity is created
		overridePendingTransition(R.anim.settings_page_activity_enter, R.anim.settings_page_activity_enter_back);
		super.onCreate(savedInstanceState);
		setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SETTINGS);

		navigator = new SettingsStandaloneNavigator(getSupportFragmentManager());
		int panelInt;
		SettingsMenuEnum requestedPanel;
		if (getIntent().hasExtra(SETTINGS_PANEL_KEY)) {
			// The extra is an ordinal into SettingsMenuEnum.values(), so reordering the constants
			// changes which panel opens. An out-of-range value throws
			// ArrayIndexOutOfBoundsException.
			panelInt = getIntent().getIntExtra(SETTINGS_PANEL_KEY, SettingsMenuEnum.MY_ACCOUNT.ordinal());
			requestedPanel = SettingsMenuEnum.values()[panelInt];
			//the MY account panel is marked as already auth guarded
			if (requestedPanel == SettingsMenuEnum.MY_ACCOUNT) {
				alreadyCalledAuthGuard = true;
			}
		} else {
			// Launching without the extra crashes immediately instead of guessing a panel.
			throw new RuntimeException("There was no SETTINGS_PANEL_KEY extra bundled for panel type");
		}

		binding = SettingsStandaloneContainerBinding.inflate(getLayoutInflater(), null, false);
		setContentView(binding.getRoot());
		// The view model is scoped to this activity, so it survives configuration changes.
		viewModel = ViewModelProviders.of(this, new SettingsVMFactory(this.getApplication())).get(SettingsViewModel.class);
		binding.setViewModel(viewModel);
		// The header back button goes through onBackPressed, so it gets the same leave animation
		// as the system back key.
		binding.backButton.setOnClickListener(v -> onBackPressed());
		// Only the About panel shows the info button.
		if (requestedPanel == SettingsMenuEnum.ABOUT) {
			binding.infoButton.setOnClickListener(v -> showInfoDialog());
			binding.infoButton.setVisibility(View.VISIBLE);
		}
		// On recreation the fragment manager restores the panel itself. Loading it again would add
		// a duplicate and track the view a second time.
		if (savedInstanceState == null) {
			loadPanelByType(requestedPanel);
		}
		//if a forced view type was passed, use it as the active view type for tracking
		int forcedViewType = getIntent().getIntExtra(SettingsStandaloneActivity.SETTINGS_FORCED_VIEW_TYPE, -1);
		// The forced type is applied only after loadPanelByType has run. The initial panel event
		// therefore carries the SETTINGS view type set above, and the forced type affects only
		// later events.
		if (forcedViewType != -1) {
			setAnalyticsActiveViewType(AnalyticsConstants.ViewType.values()[forcedViewType]);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// This runs after super so the leave animation replaces the default one used when
		// finishing.
		overridePendingTransition(R.anim.settings_page_activity_leave_back, R.anim.settings_page_activity_leave);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clearing the binding stops the activity from holding the destroyed view hierarchy.
		binding = null;
	}

	private void showInfoDialog() {
		new OpenSourceInfoFragment().show(getSupportFragmentManager(), OPEN_SOURCE_INFO);
	}

	private void loadPanelByType(SettingsMenuEnum requestedPanel) {
		// The header is updated before navigating, so it matches the panel that is about to show.
		viewModel.showHeaderFor(requestedPanel);
		navigator.navigateToPanel(requestedPanel);
		//track
		track(requestedPanel);
	}

	private void track(SettingsMenuEnum requestedPanel) {
		AnalyticsConstants.SettingsType panelSettingType;
		// MENU and CONNECT_WHR produce no tracking call. DEV and every panel not listed here fall
		// back to SETTINGS_MENU_TYPE.
		switch (requestedPanel) {
			case MENU:
			case CONNECT_WHR:
				panelSettingType = null;
				break;
			case MY_ACCOUNT:
				panelSettingType = AnalyticsConstants.SettingsType.MY_ACCOUNT_TYPE;
				break;
			case ABOUT:
				panelSettingType = AnalyticsConstants.SettingsType.ABOUT_IXLEVEX_TYPE;
				break;
			case FEEDBACK:
				panelSettingType = AnalyticsConstants.SettingsType.FEEDBACK_TYPE;
				break;
			case DIETARY_PREFS:
				panelSettingType = AnalyticsConstants.SettingsType.DIETARY_PREFERENCES_TYPE;
				break;
			case DEV:
				panelSettingType = AnalyticsConstants.SettingsType.SETTINGS_MENU_TYPE;
				break;
			default:
				panelSettingType = AnalyticsConstants.SettingsType.SETTINGS_MENU_TYPE;
		}
		if (panelSettingType != null) {
			// The event uses whatever view type is active at this moment, which is SETTINGS during
			// onCreate.
			SettingsTrackingHelper.trackSettingsPanelChanges(getAnalyticsActiveViewType(), this, panelSettingType);
		}
	}

	@Override
	public AuthenticationController getAuthController() {
		// Exposes the inherited authHelper through the social-auth interface.
		return authHelper;
	}

	@Override
	public void addScreenParamsForTracking(AnalyticsEvent analyticsEvent) {
		//track current panel type in settings screen params
		AnalyticsConstants.ViewType viewType = AnalyticsConstants.ViewType.SETTINGS_MENU_TYPE;

		if (analyticsEvent instanceof PageViewEvent) {
			// The settings type string carried by the page view is converted back to its enum
			// before it is mapped.
			AnalyticsConstants.SettingsType settingsType = AnalyticsConstants.SettingsType.getEnum(((PageViewEvent) analyticsEvent).getSettingsType());
			switch (settingsType) {
				case MY_ACCOUNT_TYPE:
					viewType = AnalyticsConstants.ViewType.SETTINGS_MY_ACCOUNT;
					break;
				case ABOUT_IXLEVEX_TYPE:
					viewType = AnalyticsConstants.ViewType.SETTINGS_ABOUT_IXLEVEX;
					break;
				case DIETARY_PREFERENCES_TYPE:
					viewType = AnalyticsConstants.ViewType.SETTINGS_DIETARY_PREFERENCES;
					break;
				// For example, CONNECT_YOUR_APPLIANCES_TYPE maps to
				// SETTINGS_CONNECT_APPLIANCES_TYPE, while any settings type not listed stays on
				// the settings menu view type.
				case CONNECT_YOUR_APPLIANCES_TYPE:
					viewType = AnalyticsConstants.ViewType.SETTINGS_CONNECT_APPLIANCES_TYPE;
					break;
				default:
					viewType = AnalyticsConstants.ViewType.SETTINGS_MENU_TYPE;
					break;
			}
		}
		// Screen parameters are attached to every event, including those that are not page views.
		analyticsEvent.setAnalyticsScreenParams(YAnalyticsHelper.getAnalyticsScreenParams(viewType));
	}

}
