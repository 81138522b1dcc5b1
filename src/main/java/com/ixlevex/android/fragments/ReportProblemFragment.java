/*
 * Shows a dialog that lists every installed app able to handle a support email about a recipe,
 * sorted by display name. It sends that email through whichever app the user taps.
 * showFeedbackPopup stores the recipe title and URL as arguments and shows the dialog under a
 * fixed tag. onCreateDialog copies those arguments into fields, and onCreateView then builds the
 * email intent and the app list from them, so the dialog must be created with those arguments.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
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
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

import java.util.Collections;
import java.util.List;

public class ReportProblemFragment extends DialogFragment {

    private static final String RECIPE_TITLE = "recipeTitle";
    private static final String RECIPE_IXLEVEX_URL = "recipeIxlevexUrl";

    public static final String REPORT_PROBLEM_DIALOG_FRAGMENT_TAG = "reportProblemPopUp";

    private String recipeName;
    private String recipeIxlevexUrl;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so a fragment that was not given arguments
        // through showFeedbackPopup fails here.
        recipeName = this.getArguments().getString(RECIPE_TITLE);
        recipeIxlevexUrl = this.getArguments().getString(RECIPE_IXLEVEX_URL);

        Dialog dialog = new Dialog(getActivity(), R.style.cust_dialog);

        WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();

        WMLP.gravity = Gravity.CENTER;

        dialog.setTitle(getResources().getString(R.string.send_feedback_dialog_title));

        dialog.getWindow().setAttributes(WMLP);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Workaround to set custom font for title textview
        TextView tv = (TextView) dialog.findViewById(android.R.id.title);
        tv.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.raleway_regular));

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onCreateDialog runs before onCreateView in the DialogFragment lifecycle, so recipeName
        // and recipeIxlevexUrl are already set when setupUi reads them.
        View view = inflater.inflate(R.layout.app_chooser_fragment, container);

        setupUi(view);

        return view;

    }

    private void setupUi(View rootView) {

        // The subject format string receives the recipe name, and the HTML body is converted by
        // Html.fromHtml, then flattened to plain text with String.valueOf.
        final Intent emailIntent = ShareUtils.getTextEmailIntent(
                getResources().getString(R.string.ixlevex_android_support_email_address),
                String.format(getResources().getString(R.string.report_problem_email_subject), recipeName),
                String.valueOf(Html.fromHtml(
                        new SharingFormatter(getActivity().getApplicationContext())
                                .getReportProblemEmail(recipeName, recipeIxlevexUrl)
                ))
        );

        ListView lv = (ListView) rootView.findViewById(R.id.app_chooser_listview);

        final PackageManager pm = getActivity().getPackageManager();
        // If no installed activity handles the email intent, the list is empty and the dialog
        // shows no choices.
        List<ResolveInfo> launchables = pm.queryIntentActivities(emailIntent, 0);

        Collections.sort(launchables, new ResolveInfo.DisplayNameComparator(pm));

        final AppChooserAdapter adapter = new AppChooserAdapter(getActivity().getApplicationContext(), pm, launchables);

        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                ResolveInfo launchable = adapter.getItem(position);
                ActivityInfo activity = launchable.activityInfo;
                ComponentName name = new ComponentName(activity.applicationInfo.packageName,
                        activity.name);
                // Making the shared intent explicit sends the email straight to the chosen app
                // instead of opening the system chooser.
                emailIntent.setComponent(name);
                startActivity(emailIntent);
                dismiss();
            }
        });

    }

    public static ReportProblemFragment showFeedbackPopup(FragmentActivity activity,
                                                          String recipeName,
                                                          String recipeUrlIxlevex) {

        final Bundle args = new Bundle();
        FragmentManager fm;

        args.putString(RECIPE_TITLE, recipeName);
        args.putString(RECIPE_IXLEVEX_URL, recipeUrlIxlevex);

        // The platform android.app FragmentManager is used, matching the
        // android.app.DialogFragment this class extends.
        fm = activity.getFragmentManager();
        ReportProblemFragment reportProblemFragment = (ReportProblemFragment)fm
                .findFragmentByTag(REPORT_PROBLEM_DIALOG_FRAGMENT_TAG);

        // If a dialog with this tag already exists, it is returned unchanged and the new recipe
        // arguments are discarded.
        if (reportProblemFragment == null) {
            reportProblemFragment = new ReportProblemFragment();
            reportProblemFragment.setArguments(args);
            reportProblemFragment.show(fm, REPORT_PROBLEM_DIALOG_FRAGMENT_TAG);
            // Runs the show transaction at once, so a call made right after this one finds the
            // fragment by tag and does not open a second dialog.
            fm.executePendingTransactions();
        }

        return reportProblemFragment;
    }



}
