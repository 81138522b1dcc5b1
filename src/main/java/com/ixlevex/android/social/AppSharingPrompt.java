/*
 * Decides on each launch whether to show a share-the-app dialog, keeping its state in a private
 * SharedPreferences file named after the package plus ".appsharingprompt". appLaunched increments
 * an open counter, compares it with resource thresholds and shows AppSharingDialogFragment when a
 * threshold is reached. The dialog's buttons write the reminder and no-thanks flags into that same
 * file, and later appLaunched calls read them. The share button calls shareApp, which either asks
 * the hosting BaseActivity for an invite or starts an email intent.
 */
package com.ixlevex.android.social;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.R;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

public class AppSharingPrompt {

	private Context mContext;
	/* App launch count */
	private static final String PREF_APP_OPENS_COUNT = "app_open";

	/* Did the user click the reminder button?*/
	private static final String PREF_REMINDER_PRESSED = "launch_count_reminder_pressed";

	/* Did the user click the no thanks button? */
	private static final String PREF_NO_THANKS = "no_thanks";

	/* Did the user share successfully? */
	public static final String PREF_SHARE_SUCCESS = "share_clicked";

	/**
	 * Counts app launches and shows the share prompt when it is due.
	 */
	public boolean appLaunched(Context context, FragmentManager manager, boolean isMainActivity) {
		mContext = context;
		boolean didShowShareScreen = false;
		// When this resource flag is true the dialog is shown on every call, the no-thanks and
		// share flags are ignored, and the counter is neither read nor written.
		boolean shouldAlwaysShow = this.mContext.getResources().getBoolean(R.bool.app_share_prompt_test);

		SharedPreferences prefs = mContext.getSharedPreferences(mContext.getPackageName() + ".appsharingprompt",
				Context.MODE_PRIVATE);

		// The user clicked 'No thanks', or has already shared successfully.
		// We no longer want to bother asking.
		if (!shouldAlwaysShow && (prefs.getBoolean(PREF_NO_THANKS, false) || prefs.getBoolean(PREF_SHARE_SUCCESS, false))) {
			// Returns before the counter is touched, so once either flag is set the stored count
			// stays frozen.
			return false;
		}

		SharedPreferences.Editor editor = prefs.edit();

		if (shouldAlwaysShow) {
			return (showSharePrompt(manager, editor));
		}

		// Extract some variables. We'll edit these if necessary and then store them all back at once using SharedPreferences.Editor
		long appOpensCount = prefs.getLong(PREF_APP_OPENS_COUNT, 0);
		boolean hasPressedReminder = prefs.getBoolean(PREF_REMINDER_PRESSED, false);

		appOpensCount += 1;
		// The increment is only staged here; it is committed at the end on every remaining path,
		// including main-activity launches.
		editor.putLong(PREF_APP_OPENS_COUNT, appOpensCount);

		// initial prompt
		int appOpensReminderInitial = context.getResources().getInteger(R.integer.app_opens_to_first_show);
		// With app_opens_to_first_show at 5, calls 1 to 4 leave this false and the fifth non-main
		// launch shows the dialog. Because the test is >=, a count that passes 5 during
		// main-activity launches still shows the dialog at the next non-main launch.
		boolean shouldShowPromptInitial = (appOpensCount >= appOpensReminderInitial);

		// second prompt
		int appOpensToWait = context.getResources().getInteger(R.integer.app_opens_to_wait);
		// Used only after 'remind me later' was pressed, counting opens since the last reset.
		boolean shouldShowPrompt = (appOpensCount >= appOpensToWait);

		if (isMainActivity) {
			// Never prompt from the main activity
		} else if (hasPressedReminder) {
			if (shouldShowPrompt) {
				didShowShareScreen = showSharePrompt(manager, editor);
				// Resetting after showing restarts the wait whichever button is then pressed.
				// Closing with the X sets no flag, so the same first-show threshold applies again.
				editor.putLong(PREF_APP_OPENS_COUNT, 0);
			}
		} else {
			if (shouldShowPromptInitial) {
				didShowShareScreen = showSharePrompt(manager, editor);
				editor.putLong(PREF_APP_OPENS_COUNT, 0);
			}
		}

		editor.commit(); // Very important to save the new settings!
		return didShowShareScreen;
	}

	private static void shareApp(Context context) {
		// With the invite tweak on, context must be a BaseActivity or the cast throws. Otherwise
		// the HTML share text is converted by Html.fromHtml and flattened to a plain string for
		// the email body.
		if (MixpanelTweaks.shareViaAppInvite.get()) {
			((BaseActivity) context).onAppInviteClicked();
		} else {
			Intent intent = ShareUtils.getTextEmailIntent("",
					context.getResources().getString(R.string.share_app_email_subject),
					String.valueOf(Html.fromHtml(new SharingFormatter(context, null).getShareAppEmail())));
			context.startActivity(intent);
		}
	}

	private static boolean showSharePrompt(FragmentManager manager, SharedPreferences.Editor editor) {
		AppSharingDialogFragment dialog = AppSharingDialogFragment.newInstance();
		dialog.show(manager, AppSharingPrompt.class.getSimpleName());
		return true;
	}

	/**
	 * Public and static with a public no-argument constructor, so the fragment manager can
	 * recreate it.
	 */
	public static class AppSharingDialogFragment extends DialogFragment {
		public AppSharingDialogFragment() {
		}

		public static AppSharingDialogFragment newInstance() {
			AppSharingDialogFragment frag = new AppSharingDialogFragment();
			return frag;
		}

		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			final AlertDialog alertDialog;
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View dialogLayout = LayoutInflater.from(getContext()).inflate(R.layout.app_sharing_dialog, null);
			builder.setView(dialogLayout);

			// Created before the listeners so each listener can capture it as a final local and
			// dismiss it.
			alertDialog = builder.create();
			Typeface light = Typeface.createFromAsset(getContext().getAssets(), "fonts/Raleway-Light.ttf");

			Button shareButton = dialogLayout.findViewById(R.id.share_button);
			shareButton.setTypeface(light);
			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					shareApp(getContext());
					alertDialog.dismiss();
				}
			});

			// Must use the same file name as appLaunched, or the flags written here would never be
			// read there.
			SharedPreferences prefs = getContext().getSharedPreferences(
					getContext().getPackageName() + ".appsharingprompt", Context.MODE_PRIVATE);
			final SharedPreferences.Editor editor = prefs.edit();

			Button remindLaterButton = dialogLayout.findViewById(R.id.remind_later_button);
			remindLaterButton.setTypeface(light);
			remindLaterButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (editor != null) {
						// Makes later appLaunched calls wait for app_opens_to_wait instead of
						// app_opens_to_first_show.
						editor.putBoolean(PREF_REMINDER_PRESSED, true);
						editor.commit();
					}
					alertDialog.dismiss();
				}
			});

			Button noThanksButton = dialogLayout.findViewById(R.id.no_thanks_button);
			noThanksButton.setTypeface(light);
			noThanksButton.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					if (editor != null) {
						// Makes appLaunched return early on every later call unless the test
						// resource flag is set.
						editor.putBoolean(PREF_NO_THANKS, true);
						editor.commit();
					}
					alertDialog.dismiss();
				}
			});

			final RelativeLayout xClose = dialogLayout.findViewById(R.id.x_button);
			xClose.setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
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
