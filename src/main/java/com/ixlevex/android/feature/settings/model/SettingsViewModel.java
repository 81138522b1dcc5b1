/*
 * Holds the header image and title that the settings screen binds through observable fields, and
 * switches them as the user moves between settings sections. showHeaderFor picks a drawable and a
 * title string for each SettingsMenuEnum value, using a separate table on tablets.
 * setHeaderFromBundle can afterwards replace the title with a string passed in arguments. It also
 * stores a back-press flag that the screen sets and reads.
 */
package com.ixlevex.android.feature.settings.model;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.AndroidViewModel;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.feature.settings.SettingsMenuEnum;

public class SettingsViewModel extends AndroidViewModel {

    /**
     * Bundle key read by setHeaderFromBundle; the string stored under it becomes the header title
     * text.
     */
    public static final String HEADER_TITLE = "SETTINGS_HEADER_TITLE";
    private static final String TAG = "SettingsViewModel";

    /**
     * Drawable resource id for the header image; it starts as R.drawable.settings.
     */
    public ObservableInt headerDrawableRes;
    /**
     * Holds the title text already resolved from resources, starting as the settings_title string.
     */
    public ObservableField<String> headerTitleRes;
    /**
     * Package-private and false until setShouldFinishOnBackPressed is called.
     */
    boolean shouldFinishOnBackPressed;
    /**
     * Fixed at construction; it decides which of the two tables showHeaderFor uses.
     */
    boolean isTablet;

    public SettingsViewModel(Application app, boolean isTablet) {
        super(app);
        this.isTablet = isTablet;
        this.headerDrawableRes = new ObservableInt(R.drawable.settings);
        this.headerTitleRes = new ObservableField<>(app.getResources().getString(R.string.settings_title));
    }

    public void showHeaderFor(SettingsMenuEnum enumMode) {
        YLog.debug(TAG, "showHeaderFor: " + enumMode);
        // On tablets most sections keep the generic settings title. DEV and DIETARY_PREFS change
        // only the image, and PRO_LANDING shows the upgrade paywall title. The method returns
        // after this switch, so the phone table below never runs on a tablet.
        if (isTablet) {
            YLog.debug(TAG, "tablet, don't handle");
            switch (enumMode) {
                case DIETARY_PREFS:
                    headerDrawableRes.set(R.drawable.settings_dietary);
                    headerTitleRes.set(getApplication().getResources().getString(R.string.settings_title));
                    break;

                case PRO_LANDING:
                    headerDrawableRes.set(R.drawable.settings);
                    headerTitleRes.set(getApplication().getResources().getString(R.string.settings_upgrade_paywall));
                    break;
                case DEV:
                    headerDrawableRes.set(R.drawable.splash_background);
                    headerTitleRes.set(getApplication().getResources().getString(R.string.settings_title));
                    break;

                case MY_ACCOUNT:
                    headerDrawableRes.set(R.drawable.settings);
                    headerTitleRes.set(getApplication().getResources().getString(R.string.settings_title));
                    break;
                // These three sections share one branch and so show the same feedback and support
                // title.
                case FAQ:
                case LOVE_IXLEVEX:
                case SUPPORT_MENU:
                    headerDrawableRes.set(R.drawable.settings);
                    headerTitleRes.set(getApplication().getResources().getString(R.string.settings_feedback_support_title));
                    break;
                // Only the image is set, so the title stays whatever was shown before, for example
                // a title applied by setHeaderFromBundle or the previous section's title.
                case FAQ_ARTICLE:
                    headerDrawableRes.set(R.drawable.settings);
                    break;
                case ABOUT:
                case MENU:
                    headerDrawableRes.set(R.drawable.settings);
                    headerTitleRes.set(getApplication().getResources().getString(R.string.settings_title));
                    break;
                // Values not listed leave both header fields unchanged.
                default:
                    break;
            }

            return;
        }

        // On phones each section gets its own title. For example, MY_ACCOUNT sets the settings
        // drawable and the settings_my_account title.
        switch (enumMode) {

            case DEV:
                headerDrawableRes.set(R.drawable.splash_background);
                headerTitleRes.set(getApplication().getResources().getString(R.string.settings_devopt));
                break;
            case DIETARY_PREFS:
                headerDrawableRes.set(R.drawable.settings_dietary);
                headerTitleRes.set(getApplication().getResources().getString(R.string.dietary_preferences));
                break;
            case MY_ACCOUNT:
                headerDrawableRes.set(R.drawable.settings);
                headerTitleRes.set(getApplication().getResources().getString(R.string.settings_my_account));
                break;

            case MENU:
                headerDrawableRes.set(R.drawable.settings);
                headerTitleRes.set(getApplication().getResources().getString(R.string.settings_title));
                break;
            case SUPPORT_MENU:
                headerDrawableRes.set(R.drawable.settings);
                headerTitleRes.set(getApplication().getResources().getString(R.string.settings_feedback_support_title));
                break;
            case FAQ:
                headerDrawableRes.set(R.drawable.settings);
                headerTitleRes.set(getApplication().getResources().getString(R.string.settings_faq));
                break;
            case FAQ_ARTICLE:
                headerDrawableRes.set(R.drawable.settings);
                break;
            // ABOUT and every value not listed, including PRO_LANDING and LOVE_IXLEVEX, leave the
            // image and title as they were.
            case ABOUT:
            default:
                break;
        }

    }

    /**
     * Does nothing if the bundle is null or lacks the key. If the key is present but maps to null,
     * getString returns null and the title is set to null.
     */
    public void setHeaderFromBundle(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(HEADER_TITLE)) {
            return;
        }

        String updatedTitle = bundle.getString(HEADER_TITLE);
        this.headerTitleRes.set(updatedTitle);
    }

    /**
     * Only stored here; the screen reads it back through getShouldFinishOnBackPressed to decide
     * how back presses behave.
     */
    public void setShouldFinishOnBackPressed(boolean shouldFinishOnBackPressed) {
        this.shouldFinishOnBackPressed = shouldFinishOnBackPressed;
    }

    public boolean getShouldFinishOnBackPressed() {
        return shouldFinishOnBackPressed;
    }

}
