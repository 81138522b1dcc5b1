/*
 * Decides on each app launch whether to show a share-the-app dialog, and hosts that dialog.
 * appLaunched counts launches in the private preferences file named by the package name plus
 * ".appsharingprompt", and shows the dialog once the count reaches a threshold from resources. The
 * dialog's buttons write flags to that same file, and later appLaunched calls read them. Pressing
 * remind-later switches to a second threshold, and no-thanks stops the prompt for good outside
 * test mode. Sharing goes either through an app invite or through an email intent, chosen by a
 * remote tweak.
 */
package com.ixlevex.android.feature.social;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

public class AppSharingPrompt {
    /**
     * Keys in the ".appsharingprompt" preferences file: the launch counter, and three flags that
     * this class never clears.
     */
    private static final String PREF_APP_OPENS_COUNT = "app_open";
    private static final String PREF_REMINDER_PRESSED = "launch_count_reminder_pressed";
    private static final String PREF_NO_THANKS = "no_thanks";
    public static final String PREF_SHARE_SUCCESS = "share_clicked";

    /**
     * Replaced on every appLaunched call; only that method reads it.
     */
    private Context mContext;
    public AppSharingPrompt() {

    }
    /**
     * Returns true only when a dialog was shown on this call. Outside test mode it adds one to the
     * stored launch count and compares it with app_opens_to_first_show until remind-later has been
     * pressed, then with app_opens_to_wait; showing the dialog resets the count to 0. When left is
     * true the count still grows but no dialog is shown. Example with a first-show value of 3: the
     * first two calls store 1 and 2 and return false, and the third shows the dialog and stores 0.
     */
    public boolean appLaunched(Context context, FragmentManager fragmentManager, boolean left) {
        mContext = context;
        boolean testMode = mContext.getResources().getBoolean(R.bool.app_share_prompt_test);
        SharedPreferences prefs = mContext.getSharedPreferences(
                mContext.getPackageName() + ".appsharingprompt", 0);
        // A no-thanks or share-success flag ends the flow before anything is counted, except in
        // test mode.
        if (!testMode && (prefs.getBoolean(PREF_NO_THANKS, false) || prefs.getBoolean(PREF_SHARE_SUCCESS, false))) {
            return false;
        }

        SharedPreferences.Editor editor = prefs.edit();

        boolean showDialog = false;

        // Test mode shows the dialog on every call and returns at once, so neither the counter nor
        // any flag is written.
        if (testMode) {
            return showSharePrompt(fragmentManager, editor);
        } else {
            // The stored count has 1 added before it is saved, so the first launch stores 1.
            long app_open_counts = prefs.getLong(PREF_APP_OPENS_COUNT, 0) + 1;
            boolean alreadyClickedLaunchCountReminder = prefs.getBoolean(PREF_REMINDER_PRESSED, false);
            editor.putLong(PREF_APP_OPENS_COUNT, app_open_counts);

            int numberOfOpensBeforeShowing = mContext.getResources().getInteger(R.integer.app_opens_to_first_show);
            int numberOfOpensBeforeLaunchCountReminderShowing = mContext.getResources().getInteger(R.integer.app_opens_to_wait);

            // Both checks use >=, so a count that grew past a threshold while left was true still
            // shows the dialog on the next call with left false.
            boolean limitReachedToShowPrompt = app_open_counts >= numberOfOpensBeforeShowing;
            boolean limitReachedToShowLaunchCountReminder = app_open_counts >= numberOfOpensBeforeLaunchCountReminderShowing;

            if (!left) {
                if (!alreadyClickedLaunchCountReminder) {
                    if (limitReachedToShowPrompt) {
                        showDialog = showSharePrompt(fragmentManager, editor);
                        // Resetting to 0 makes the next showing wait a full threshold again,
                        // counted from this launch.
                        editor.putLong(PREF_APP_OPENS_COUNT, 0);
                    }
                } else if (limitReachedToShowLaunchCountReminder) {
                    showDialog = showSharePrompt(fragmentManager, editor);
                    editor.putLong(PREF_APP_OPENS_COUNT, 0);
                }
            }
        }
        // commit writes synchronously, so the new count is saved before the method returns.
        editor.commit();
        return showDialog;
    }

    /**
     * With the shareViaAppInvite tweak on, the context must be a BaseActivity or the cast throws
     * ClassCastException. Otherwise it opens an email intent with an empty recipient, the subject
     * from resources, and the HTML share body turned into plain text by Html.fromHtml.
     */
    private static void shareApp(Context context) {
        if (MixpanelTweaks.shareViaAppInvite.get()) {
            ((BaseActivity) context).onAppInviteClicked();
        } else {
            Resources res = context.getResources();
            String shareSubject = res.getString(R.string.share_app_email_subject);
            String body = new SharingFormatter(context, null).getShareAppEmail();
            context.startActivity(ShareUtils.getTextEmailIntent("", shareSubject, String.valueOf(Html.fromHtml(body))));
        }
    }

    /**
     * Shows a new dialog fragment tagged with this class's simple name and always reports true.
     */
    private static boolean showSharePrompt(FragmentManager fragmentManager, SharedPreferences.Editor editor) {
        AppSharingDialogFragment fragment = AppSharingDialogFragment.newInstance();
        fragment.show(fragmentManager, AppSharingPrompt.class.getSimpleName());
        return true;
    }

    /**
     * Dialog with share, remind-later, no-thanks and close controls; each control dismisses it,
     * and only remind-later and no-thanks leave a flag behind.
     */
    public static class AppSharingDialogFragment extends DialogFragment {

        public static AppSharingDialogFragment newInstance() {
            AppSharingDialogFragment fragment = new AppSharingDialogFragment();
            return fragment;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.app_sharing_dialog, null);
            builder.setView(contentView);
            final android.app.AlertDialog alertDialog = builder.create();

            // Loaded from the app's assets on each dialog creation and applied to the three text
            // buttons, not to the close control.
            final Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Light.ttf");

            Button shareButton = contentView.findViewById(R.id.share_button);
            shareButton.setTypeface(font);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sharing writes no flag, so the count-based prompts go on as before.
                    shareApp(getContext());
                    alertDialog.dismiss();
                }
            });

            // Opens the same preferences file as appLaunched, so the flags set below are what its
            // next call reads.
            final SharedPreferences.Editor editor = getContext().getSharedPreferences(
                    getContext().getPackageName() + ".appsharingprompt", 0).edit();

            Button reminderButton = contentView.findViewById(R.id.remind_later_button);
            reminderButton.setTypeface(font);
            reminderButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editor != null) {
                        // From now on appLaunched compares the count against app_opens_to_wait
                        // instead of app_opens_to_first_show.
                        editor.putBoolean(PREF_REMINDER_PRESSED, true);
                        editor.commit();
                    }
                    alertDialog.dismiss();
                }
            });

            Button exitButton = contentView.findViewById(R.id.no_thanks_button);
            exitButton.setTypeface(font);
            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (editor != null) {
                        // Once set, appLaunched returns false at once on every later call outside
                        // test mode.
                        editor.putBoolean(PREF_NO_THANKS, true);
                        editor.commit();
                    }
                    alertDialog.dismiss();
                }
            });

            RelativeLayout xButton = contentView.findViewById(R.id.x_button);
            xButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing leaves every flag unchanged, so the first-show threshold keeps
                    // applying.
                    alertDialog.dismiss();
                }
            });
            return alertDialog;
        }

        @Override
        public void onSaveInstanceState(Bundle savedInstanceState) {
            super.onSaveInstanceState(savedInstanceState);
        }
    }
}
