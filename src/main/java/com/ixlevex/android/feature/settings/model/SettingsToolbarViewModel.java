/*
 * Drives the settings toolbar. toolbarForMenu sets whether the header gradient and the info button
 * show for the current menu screen, and the back and info handlers post codes on events, which
 * views reach through getEvents.
 */
package com.ixlevex.android.feature.settings.model;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.reactive.SingleLiveEvent;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;

public class SettingsToolbarViewModel extends ViewModel {

    private static final String TAG = SettingsToolbarViewModel.class.getSimpleName();

    /**
     * Codes posted by onBackSelected and onInfoSelected.
     */
    public static final int EVENT_TOOLBAR_BACK = 1;
    public static final int EVENT_INFO_TOOLBAR = 2;

    public final ObservableBoolean showHeaderGradient;
    public final ObservableBoolean isShowInfo;
    MutableLiveData<Integer> events;

    boolean isTablet;

    /**
     * isTablet is fixed at construction and picks which of the two mappings toolbarForMenu
     * applies; both flags start false.
     */
    public SettingsToolbarViewModel(boolean isTablet) {
        this.isTablet = isTablet;
        showHeaderGradient = new ObservableBoolean(false);
        isShowInfo = new ObservableBoolean(false);
        events = new SingleLiveEvent<>();
    }

    public void toolbarForMenu(SettingsMenuEnum settingsMenuEnum) {
        YLog.debug(TAG, "toolbarForMenu: " + settingsMenuEnum);
        // On tablets only MENU clears the gradient, the listed detail screens show it, and info is
        // hidden for all of them. An entry not named in a switch leaves both flags as they were,
        // for example MY_ACCOUNT on a tablet.
        if (isTablet) {
            //split mode so tablet layout is used
            YLog.debug(TAG, "tablet, don't handle");
            switch (settingsMenuEnum) {
                case MENU:
                    showHeaderGradient.set(false);
                    isShowInfo.set(false);
                    break;
                case RATE_US:
                case FAQ:
                case FAQ_ARTICLE:
                case LOVE_IXLEVEX:
                case FEEDBACK:
                    showHeaderGradient.set(true);
                    isShowInfo.set(false);
                    break;
            }
        } else {
            // On phones ABOUT is the only entry that shows the info button, while MENU and
            // CONNECT_WHR hide both flags. RATE_US or FAQ are not listed here, so they keep the
            // previous values.
            switch (settingsMenuEnum) {
                case MENU:
                    showHeaderGradient.set(false);
                    isShowInfo.set(false);
                    break;
                case CONNECT_WHR:
                    showHeaderGradient.set(false);
                    isShowInfo.set(false);
                    break;
                case MY_ACCOUNT:
                case DIETARY_PREFS:
                case FAQ_ARTICLE:
                case LOVE_IXLEVEX:
                case FEEDBACK:
                case SUPPORT_MENU:
                case DEV:
                    showHeaderGradient.set(true);
                    isShowInfo.set(false);
                    break;
                case ABOUT:
                    isShowInfo.set(true);
                    showHeaderGradient.set(true);
                    break;
            }
        }

    }

    public void onBackSelected() {
        YLog.debug(TAG, "onBackSelected");
        events.setValue(EVENT_TOOLBAR_BACK);
    }

    public void onInfoSelected() {
        YLog.debug(TAG, "onInfoSelected");
        events.setValue(EVENT_INFO_TOOLBAR);
    }

    /**
     * Exposes the package-private events field to views outside the package.
     */
    public MutableLiveData<Integer> getEvents() {
        return events;
    }
}
