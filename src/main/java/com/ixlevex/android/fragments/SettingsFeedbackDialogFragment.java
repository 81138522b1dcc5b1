/*
 * Shows a dialog listing the apps that can send the feedback email, and launches the one the user
 * taps. setupUi builds a single email intent: support address, subject, and a feedback body from
 * SharingFormatter converted from HTML to text. That intent is used both to query matching
 * activities and, once a row is tapped, to launch the chosen one. onCreateDialog styles the
 * window, and showFeedbackPopup is the entry point that avoids showing duplicates. On dismissal,
 * the host activity is notified if it implements SettingsFeedbackDialogListener.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.res.ResourcesCompat;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixlevex.android.R;
import com.ixlevex.android.adapters.AppChooserAdapter;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

import java.util.Collections;
import java.util.List;

public class SettingsFeedbackDialogFragment extends DialogFragment {

    public static final String FEEDBACK_DIALOG_FRAGMENT_TAG = "feedbackPopup";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.cust_dialog);

        // The window attributes are read, changed and written back so the dialog sits centred.
        WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
        WMLP.gravity = Gravity.CENTER;
        dialog.setTitle(getResources().getString(R.string.send_feedback_dialog_title));
        dialog.getWindow().setAttributes(WMLP);
        // 0xFFFFFFFF is opaque white in ARGB, which gives the window a solid background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        // Set font for dialog title
        TextView dialogTitle = (TextView) dialog.findViewById(android.R.id.title);
        // Looks up the platform title view, so this depends on the dialog style showing a title
        // for the text set above.
        dialogTitle.setTypeface(ResourcesCompat.getFont(getContext(), R.font.raleway_regular));


        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.app_chooser_fragment, container);
        setupUi(view);
        return view;
    }




    private void setupUi(View rootView)
    {
        final Intent emailIntent = ShareUtils.getTextEmailIntent(getResources().getString(R.string.ixlevex_android_support_email_address), 
                getResources().getString(R.string.feedback_email_subject), String.valueOf(
                        Html.fromHtml(new SharingFormatter(getActivity().getApplicationContext()).getFeedbackEmail())));

        ListView lv = (ListView) rootView.findViewById(R.id.app_chooser_listview);

        final PackageManager pm = getActivity().getPackageManager();

        // Flags of 0 add no extra match filtering. The result is then ordered by each app's label,
        // so rows appear alphabetically.
        List<ResolveInfo> launchables = pm.queryIntentActivities(emailIntent, 0);

        Collections.sort(launchables,
                new ResolveInfo.DisplayNameComparator(pm));

        final AppChooserAdapter adapter = new AppChooserAdapter(getActivity().getApplicationContext(), pm, launchables);

        lv.setAdapter(adapter);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long id) {

                // No header views are added to this list, so the row position maps directly to the
                // adapter item.
                ResolveInfo launchable = adapter.getItem(position);
                ActivityInfo activity=launchable.activityInfo;
                ComponentName name=new ComponentName(activity.applicationInfo.packageName, 
                        activity.name);
                // Setting the component makes the shared intent explicit, so it opens the tapped
                // app without a system chooser. The dialog is dismissed right after.
                emailIntent.setComponent(name);
                startActivity(emailIntent);
                dismiss();
            }
        });
    }

    public static SettingsFeedbackDialogFragment showFeedbackPopup(FragmentActivity activity)
    {
        FragmentManager fm = activity.getSupportFragmentManager();
        
        // Reuses a fragment already registered under the tag, for example after a double tap,
        // instead of showing a second dialog.
        SettingsFeedbackDialogFragment feedbackPopup = (SettingsFeedbackDialogFragment)fm.findFragmentByTag(FEEDBACK_DIALOG_FRAGMENT_TAG);        
        if (feedbackPopup == null)
        {
            feedbackPopup = new SettingsFeedbackDialogFragment();
            feedbackPopup.show(fm, FEEDBACK_DIALOG_FRAGMENT_TAG);
            // Runs the show transaction immediately, so the returned fragment is already added
            // when the caller receives it.
            fm.executePendingTransactions();
        }
        
        return feedbackPopup;
    }


	@Override
	public void onResume() {
	
		super.onResume();
		// Each resume records a view event for the "feedback" settings URL.
		DDETracking.handleViewEvent(DDETracking.generateSettingsCurrentUrl("feedback"));
	}

	public interface SettingsFeedbackDialogListener {
        public void handleFeedbackDialogClose();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Activity activity = getActivity();
        // instanceof is false for a null activity, so nothing is called once the fragment is
        // detached.
        if (activity instanceof SettingsFeedbackDialogListener){
            ((SettingsFeedbackDialogListener)activity).handleFeedbackDialogClose();
        }
    }
}
