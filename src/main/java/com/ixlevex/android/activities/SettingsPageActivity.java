/*
 * Hosts one settings panel chosen by the launching intent. onCreate reads a panel ordinal from
 * SETTINGS_PANEL_KEY, sets the layout given by getContentLayoutId, and on a first creation calls
 * loadPanelByType. That method records the panel's analytics settings type and adds the panel's
 * fragment to page_details_container, or for Feedback opens a popup instead. The back button
 * starts HomeActivity first when the page came from a deeplink, and the info button is shown only
 * for the About panel. Without the panel extra the activity finishes at once.
 */
package com.ixlevex.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;

import com.pinterest.pinit.PinIt;
import com.ixlevex.android.R;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.fragments.OpenSourceInfoFragment;
import com.ixlevex.android.fragments.SettingsAboutFragment;
import com.ixlevex.android.fragments.SettingsDietaryPreferencesFragment;
import com.ixlevex.android.fragments.SettingsFeedbackDialogFragment;
import com.ixlevex.android.fragments.SettingsLoveIxlevexFragment;
import com.ixlevex.android.fragments.SettingsMyAccountDevelopment;
import com.ixlevex.android.fragments.SettingsMyAccountFragment;
import com.ixlevex.android.social.AuthenticationController;
import com.ixlevex.android.social.SocialAuthActivityInterface;
import com.ixlevex.android.util.PinItHelper;
import com.ixlevex.android.analytics.SettingsTrackingHelper;

public class SettingsPageActivity extends BaseActivity implements SocialAuthActivityInterface {

    /**
     * Intent extra holding the ordinal of a SettingsActivity.ActiveSettingsPanel value; if it is
     * absent, onCreate finishes the activity.
     */
    public static final String SETTINGS_PANEL_KEY = "requested_panel";
    /**
     * Boolean intent extra; when true, the back button starts HomeActivity before going back.
     */
    public static final String SETTINGS_DEEPLINK_OPENED_KEY = "deeplink_opened";
    /**
     * Intent extra holding an AnalyticsConstants.ViewType ordinal that replaces the SETTINGS view
     * type; -1 or no extra means no replacement.
     */
    public static final String SETTINGS_FORCED_VIEW_TYPE = "from_filters";

    /**
     * Fragment tag under which the open-source info dialog is shown.
     */
    private static final String OPEN_SOURCE_INFO = "settings:infoDialog";

    ImageView backButton;
    ImageView infoButton;
    /**
     * Panel decoded from the intent; it stays null when the extra is missing, because onCreate
     * then finishes early.
     */
    SettingsActivity.ActiveSettingsPanel panelType;

    public void onCreate(Bundle savedInstanceState) {
        //This must be called before calling super().onCreate()
        overridePendingTransition(R.anim.settings_page_activity_enter, R.anim.settings_page_activity_enter_back);
        super.onCreate(savedInstanceState);
        setAnalyticsActiveViewType(AnalyticsConstants.ViewType.SETTINGS);

        actionBar.hide(); //To hide the ActionBar and only show menu inflated

        // Defaults to false when the extra is absent, so the back button then only goes back.
        openedFromDeeplink = getIntent().getBooleanExtra(SETTINGS_DEEPLINK_OPENED_KEY, false);

        if (getIntent().hasExtra(SETTINGS_PANEL_KEY)) {
            // The default ordinal is never used, because hasExtra was checked first; an ordinal
            // outside values() would throw ArrayIndexOutOfBoundsException on the next line.
            int panelTypeOrdinal = getIntent().getIntExtra(SETTINGS_PANEL_KEY, SettingsActivity.ActiveSettingsPanel.MyAccount.ordinal());

            panelType = SettingsActivity.ActiveSettingsPanel.values()[panelTypeOrdinal];
            if (panelType == SettingsActivity.ActiveSettingsPanel.MyAccount) {
                alreadyCalledAuthGuard = true;
            }

            // The layout must be set before loadPanelByType and the findViewById calls below,
            // which use views from it.
            setContentView(getContentLayoutId());

            // On recreation the fragment manager restores the earlier panel fragment, and adding
            // it again would stack a duplicate; panel analytics are therefore tracked only on
            // first creation.
            if (savedInstanceState == null) {
                loadPanelByType(panelType);
            }

            int forcedViewType = getIntent().getIntExtra(SETTINGS_FORCED_VIEW_TYPE, -1);
            //force the view type
            if (forcedViewType != -1) {
                // For example, an extra of 3 selects AnalyticsConstants.ViewType.values()[3]. This
                // replacement comes after loadPanelByType has already sent its tracking call.
                setAnalyticsActiveViewType(AnalyticsConstants.ViewType.values()[forcedViewType]);
            }

            backButton = (ImageView) findViewById(R.id.back_button);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // From a deeplink, HomeActivity is started first, then onBackPressed finishes
                    // this page with its exit animation.
                    if (openedFromDeeplink) {
                        Intent intent = new Intent(SettingsPageActivity.this, HomeActivity.class);
                        startActivity(intent);
                    }
                    onBackPressed();
                }
            });

            infoButton = (ImageView) findViewById(R.id.info_button);
            if (panelType == SettingsActivity.ActiveSettingsPanel.About) {
                // The null check lets a layout from getContentLayoutId leave out info_button.
                if (infoButton != null) {
                    infoButton.setVisibility(View.VISIBLE);
                    infoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showInfoDialog();
                        }
                    });
                }
            } else {
                if (infoButton != null) {
                    infoButton.setVisibility(View.GONE);
                }
            }

        } else {
            //Page was opened without specifying the requested page, close this activity
            this.finish();
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so that this leave animation replaces the default one
        // for the finishing activity.
        overridePendingTransition(R.anim.settings_page_activity_leave_back, R.anim.settings_page_activity_leave);
    }

    /**
     * Maps the panel to an analytics settings type and, for five of the listed panels, a fragment.
     * Feedback shows its popup directly, and any panel without its own case gets no fragment and
     * is tracked as SETTINGS_MENU_TYPE.
     */
    private void loadPanelByType(SettingsActivity.ActiveSettingsPanel panelType) {

        FragmentManager fm = getSupportFragmentManager();
        Fragment requestedFragment = null;

        AnalyticsConstants.SettingsType settingsType;

        //panels shown as dialogs don't need a parent fragment, so they leave requestedFragment null
        switch (panelType) {
            case MyAccount:
                settingsType = AnalyticsConstants.SettingsType.MY_ACCOUNT_TYPE;
                requestedFragment = new SettingsMyAccountFragment();
                break;
            case About:
                settingsType = AnalyticsConstants.SettingsType.ABOUT_IXLEVEX_TYPE;
                requestedFragment = new SettingsAboutFragment();
                break;
            case Feedback:
                settingsType = AnalyticsConstants.SettingsType.FEEDBACK_TYPE;
                // The popup is shown before the tracking call below, so for Feedback the event
                // follows the display.
                SettingsFeedbackDialogFragment.showFeedbackPopup(this);
                break;
            case LoveIxlevex:
                settingsType = AnalyticsConstants.SettingsType.LOVE_IXLEVEX;
                requestedFragment = new SettingsLoveIxlevexFragment();
                break;
            case DietaryPreferences:
                settingsType = AnalyticsConstants.SettingsType.DIETARY_PREFERENCES_TYPE;
                requestedFragment = new SettingsDietaryPreferencesFragment();
                break;
            case Development:
                // Development shares SETTINGS_MENU_TYPE with the default case.
                settingsType = AnalyticsConstants.SettingsType.SETTINGS_MENU_TYPE;
                requestedFragment = new SettingsMyAccountDevelopment();
                break;
            default:
                settingsType = AnalyticsConstants.SettingsType.SETTINGS_MENU_TYPE;
        }

        // analytics events are sent before launching the specific fragment
        SettingsTrackingHelper.trackSettingsPanelChanges(getAnalyticsActiveViewType(), this, settingsType);

        if (requestedFragment != null) {
            // commitAllowingStateLoss lets the add go through even after state was saved, in which
            // case this fragment is not restored if the activity is recreated.
            fm.beginTransaction()
                    .add(R.id.page_details_container, requestedFragment)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Subclasses override this to swap the layout; the replacement must still hold
     * page_details_container and back_button.
     */
    public int getContentLayoutId() {
        return R.layout.settings_details_page_container;
    }

    @Override
    public AuthenticationController getAuthController() {
        // Exposes the inherited authHelper to SocialAuthActivityInterface callers.
        return authHelper;
    }

    /**
     * Builds a pin from string resources (logo image URL, app link and description), then calls
     * doPinIt with this activity.
     */
    public void shareAppOnPinterest() {

        PinItHelper pinItHelper = new PinItHelper();
        PinIt pinIt = pinItHelper.getPinIt();
        String imageUrl = getResources().getString(R.string.app_logo_image_url);
        // The description is the three parts joined as given. Only " @ixlevex" adds its own leading
        // space.
        String appDescription = getResources().getString(R.string.ixlevex_app_description) + " @ixlevex" + getResources().getString(R.string.hashtag_recipe);
        pinIt.setImageUrl(imageUrl);
        pinIt.setUrl(getResources().getString(R.string.ixlevex_android_app_link));
        pinIt.setDescription(appDescription);

        pinIt.doPinIt(this);
    }

    private void showInfoDialog() {
        OpenSourceInfoFragment openSourceInfoFragment = new OpenSourceInfoFragment();
        // Uses the framework getFragmentManager rather than the support manager used for panels,
        // so OpenSourceInfoFragment must be a framework DialogFragment for this call to compile.
        openSourceInfoFragment.show(getFragmentManager(), OPEN_SOURCE_INFO);
    }
}
