/*
 * Builds the app-love settings screen: a rate button that opens the app's store listing, and a
 * list of apps that can share plain text. Each app is routed to a sharing path suited to it.
 * onCreate loads resources, the app link and a SharingFormatter before the view exists, and the
 * click handlers in setupView read them. The share list holds the activities that accept
 * ACTION_SEND with text/plain, minus a Bluetooth sender and the app's own AddAYumURBDialog, sorted
 * by label. An invite row is added as a list header when the hideAppInvite tweak is off.
 */
package com.ixlevex.android.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.plus.PlusShare;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.AddAYumURBDialog;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.SettingsActivity;
import com.ixlevex.android.activities.SettingsPageActivity;
import com.ixlevex.android.adapters.AppChooserAdapter;
import com.ixlevex.android.service.RequestResultReceiver;
import com.ixlevex.android.util.ShareUtils;
import com.ixlevex.android.util.SharingFormatter;

import java.util.Collections;
import java.util.List;

public class SettingsLoveIxlevexFragment extends ContentFragment {

	private AppChooserAdapter adapter;
	private ListView appChooserList;
    
    public static final String ARG_CONTENT_NUMBER = "loveyummly_page_number";

    public static final String FRAGMENT_TAG = "LoveIxlevex";

    private static final String TAG = SettingsLoveIxlevexFragment.class.getSimpleName();

    /**
     * Used only as a query template. setupView sets its type to text/plain before asking the
     * package manager which activities accept it.
     */
    private Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
    private Resources res;
	private String IxlevexAndroidAppLink;

	private SharingFormatter formatter;

	private RequestResultReceiver mReceiver;

	private View rateUsButton;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.settings_loveyummly_fragment, container, false);

        setupView(rootView);
        return rootView;
    }

    private void setupView(View rootView) {
		rateUsButton = rootView.findViewById(R.id.rate_us_button);
		rateUsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleRateUs();
			}
		});

		appChooserList = (ListView)rootView.findViewById(R.id.app_chooser_feedback_list);
		// When present, the invite header takes position 0 and shifts every app row down by one.
		if (!MixpanelTweaks.hideAppInvite.get()) {
			View headerView = LayoutInflater.from(this.getContext()).inflate(R.layout.app_invite_row, appChooserList, false);
			appChooserList.addHeaderView(headerView);
		}


        final PackageManager pm = getActivity().getPackageManager();
        shareIntent.setType("text/plain");
        List<ResolveInfo> launchables = pm.queryIntentActivities(shareIntent, 0);
        String packageNameOfAppToHide = "com.android.bluetooth";

        // The emptiness test is on the unfiltered list. When it is empty, the toast below is shown
        // and no adapter or click listener is set.
        if (!launchables.isEmpty()) {
            // Decrementing i after a removal re-checks the same index, which now holds the next
            // entry. With [A, bluetooth, B], removing at i=1 sets i to 0, the loop moves to 1, and
            // B is checked rather than skipped.
            for (int i = 0; i < launchables.size(); i++) {
                ActivityInfo currentInfo = launchables.get(i).activityInfo;
                String packageName = currentInfo.packageName;

                if (packageName.equals(packageNameOfAppToHide)) {
                    launchables.remove(i--);
                } else if (currentInfo.name.equals(AddAYumURBDialog.class.getName())) {
                    launchables.remove(i--);
                }
            }
            Collections.sort(launchables, new ResolveInfo.DisplayNameComparator(pm));

            adapter = new AppChooserAdapter(getActivity().getApplicationContext(), pm, launchables);
            appChooserList.setAdapter(adapter);
            appChooserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                    // Position 0 is the invite header only when the tweak is off; otherwise it is
                    // the first app row.
                    if (position == 0 && !MixpanelTweaks.hideAppInvite.get()) {
                        // shareViaAppInvite picks between two paths. One is the host activity's
                        // app invite flow, which needs the host to be a BaseActivity. The other is
                        // an email with no recipient and the formatted share body.
                        if (MixpanelTweaks.shareViaAppInvite.get()) {
                            ((BaseActivity)getActivity()).onAppInviteClicked();
                        } else {
                            Intent emailIntent = ShareUtils.getTextEmailIntent("", getResources().getString(R.string.share_app_email_subject), String.valueOf(Html.fromHtml(formatter.getShareAppEmail())));
                            startActivity(emailIntent);
                        }
                    } else {
                        // getItemAtPosition goes through the list's header-aware adapter, so the
                        // position maps to the right ResolveInfo whether or not the header row is
                        // present.
                        ResolveInfo launchable = (ResolveInfo) appChooserList.getItemAtPosition(position);
                        ActivityInfo activity = launchable.activityInfo;
                        ComponentName name = new ComponentName(activity.applicationInfo.packageName, activity.name);
                        String packageName = launchable.activityInfo.packageName;

                        // Package names are compared after lowercasing. Facebook gets a link share
                        // dialog carrying only the app link, instead of an explicit ACTION_SEND
                        // intent.
                        if (packageName.toLowerCase().equals("com.facebook.katana")) {

                            ShareLinkContent content = new ShareLinkContent.Builder()
                                    .setContentUrl(Uri.parse(IxlevexAndroidAppLink))
                                    .build();
                            ShareDialog.show(getActivity(), content);

                        } else if (packageName.toLowerCase().equals("com.google.android.apps.plus")) {

                            // Share with both a content link and a deep link id

                            Intent targetedShareIntent = new PlusShare.Builder(getActivity())
                                    .setText(res.getString(R.string.ixlevex_app_description))
                                    .setType("text/plain")
                                    .setContentUrl(Uri.parse(IxlevexAndroidAppLink))
                                    .setContentDeepLinkId(IxlevexAndroidAppLink)
                                    .getIntent();
                            // The Google+ intent carries the app description and uses the app link
                            // both as content URL and as deep link id. It is launched with request
                            // code 0.
                            startActivityForResult(targetedShareIntent, 0);

                        } else if (packageName.toLowerCase().startsWith("com.twitter")) {

                            Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            // The text is the description, then the link, then " @ixlevex", then
                            // the hashtag string. No separator is added between the description
                            // and the link.
                            targetedShareIntent.putExtra(Intent.EXTRA_TEXT, res.getString(R.string.ixlevex_app_description)
                                    + IxlevexAndroidAppLink + " @ixlevex" + res.getString(R.string.hashtag_recipe));
                            targetedShareIntent.setComponent(name);
                            startActivity(targetedShareIntent);

						} else if (packageName.toLowerCase().startsWith("com.pinterest")) {

							// Pinterest sharing is handed to the host activity, whose type is
							// taken from the device class. The host is cast to SettingsActivity on
							// tablets and SettingsPageActivity otherwise, so any other host fails
							// the cast.
							if (IxlevexApp.isTablet()) {
								SettingsActivity mActivity = (SettingsActivity) getActivity();
								mActivity.shareAppOnPinterest();
							} else {
								SettingsPageActivity mActivity = (SettingsPageActivity) getActivity();
								mActivity.shareAppOnPinterest();
							}
                        } else if (packageName.toLowerCase().endsWith(".email") || packageName.toLowerCase().endsWith(".exchange") || packageName.toLowerCase().equals("com.google.android.gm")) {

                            // email apps get a subject and the formatted share email body
                            Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            targetedShareIntent.putExtra(Intent.EXTRA_SUBJECT, res.getString(R.string.share_app_email_subject));
                            // Html.fromHtml turns the share email's HTML into styled text, which
                            // is sent as a CharSequence extra.
                            targetedShareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(formatter.getShareAppEmail()));
                            targetedShareIntent.setComponent(name);
                            startActivity(targetedShareIntent);

                        } else {
                            // Any other app receives only the app link as text, sent explicitly to
                            // the tapped component.
                            Intent targetedShareIntent = new Intent(android.content.Intent.ACTION_SEND);
                            targetedShareIntent.putExtra(Intent.EXTRA_TEXT, IxlevexAndroidAppLink);
                            targetedShareIntent.setComponent(name);
                            startActivity(targetedShareIntent);
                        }
                    }
                }
            });
        } else {
            Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.no_apps_available), Toast.LENGTH_SHORT).show();
        }
    }

	private void handleRateUs() {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The market: scheme targets the store listing for this app's own package name. Launching
		// it needs an installed app that handles that scheme.
		intent.setData(Uri.parse("market://details?id=" + getActivity().getApplicationContext().getPackageName()));
		startActivity(intent);
	}


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so res, the app link and formatter are set before any
        // click handler reads them.
        res = getActivity().getApplicationContext().getResources();
        IxlevexAndroidAppLink = res.getString(R.string.ixlevex_android_app_link);
        formatter = new SharingFormatter(getActivity().getApplicationContext());
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onResume() {

        super.onResume();
    }
}
