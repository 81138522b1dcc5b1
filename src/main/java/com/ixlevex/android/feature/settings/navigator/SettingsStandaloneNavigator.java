/*
 * Turns a selected settings menu entry into the panel shown in R.id.page_details_container. For
 * most entries it builds the fragment and passes it to the wrapped helper, which adds it without a
 * back stack entry. The feedback entry instead opens a ticket-report dialog directly and adds no
 * panel.
 */
package com.ixlevex.android.feature.settings.navigator;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.zendesk.model.ContentTypeModel;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;
import com.ixlevex.android.feature.settings.fragment.SettingsAboutFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsDevelopmentFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsDietaryPrefFragment;
import com.ixlevex.android.feature.settings.fragment.SettingsMyAccountFragment;
import com.ixlevex.android.feature.zendesk.ZendeskTicketReportDialogFragment;
import com.ixlevex.android.view.FragmentManagerHelper;

public class SettingsStandaloneNavigator {

    /**
     * Argument key that navigateToPanel sets to true when opening the dietary preferences panel.
     */
    public static final String SETTINGS_SHOULD_HIDE_FAV_CUISINES = "hide_fav_cuisines";

    private final FragmentManagerHelper managerHelper;

    public SettingsStandaloneNavigator(final FragmentManager fragmentManager) {
        this.managerHelper = new FragmentManagerHelper(fragmentManager);
    }

    public void navigateToPanel(final SettingsMenuEnum panelType) {
        // Stays null for FEEDBACK and for any enum value without a case, which skips the add at
        // the end. A null panelType makes the switch throw NullPointerException.
        Fragment fragToOpen = null;

        switch (panelType) {
            case MY_ACCOUNT:
                fragToOpen = new SettingsMyAccountFragment();
                break;
            case ABOUT:
                fragToOpen = new SettingsAboutFragment();
                break;
            case FEEDBACK:
                // Feedback opens as a dialog on the helper's fragment manager, so fragToOpen stays
                // null and no panel is added.
                final ContentTypeModel ctModel = new ContentTypeModel(ContentTypeModel.Type.Feedback);
                ZendeskTicketReportDialogFragment.showTicketReport(managerHelper.getFragmentManager(), ctModel);
                break;
            case DIETARY_PREFS:
                fragToOpen = new SettingsDietaryPrefFragment();

                final Bundle dietaryBundle = new Bundle();
                dietaryBundle.putBoolean(SETTINGS_SHOULD_HIDE_FAV_CUISINES, true);

                fragToOpen.setArguments(dietaryBundle);
                break;
            case DEV:
                fragToOpen = new SettingsDevelopmentFragment();
                break;
        }

        if (fragToOpen != null) {
            managerHelper.addFragmentNoBackStack(fragToOpen, R.id.page_details_container);
        }
    }

}
