/*
 * Lists the apps that can handle a share intent in a dialog, with an optional invite row at the
 * top, and reports the user's choice to a listener. onCreateDialog only reads the title from the
 * arguments. onStart sizes the window for tablet or phone and orientation, sets the content
 * layout, then calls setupContent, which queries the PackageManager, filters and sorts the apps,
 * and wires the click handling. The intent used for the query is read in setupContent, so
 * setShareIntent must run before onStart to take effect. Cancelling reaches the listener through
 * onCancel.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.AddAYumURBDialog;
import com.ixlevex.android.activities.BaseActivity;
import com.ixlevex.android.activities.RecipeActivity;
import com.ixlevex.android.adapters.AppChooserAdapter;
import com.ixlevex.android.feature.yums.activities.BaseCollectionActivity;

import java.util.Collections;
import java.util.List;

public class ShareAppChooserFragment extends DialogFragment {

    public static final String SHAREAPP_DIALOG_TAG = "recipe:shareDialog";
    public static final String DIALOG_TITLE_ARG = "title";

    private String dialogTitle;
    private ShareAppChooserListener listener;
    /**
     * Local switch for the invite row; canShowAppInvite also requires that the remote tweak does
     * not hide it.
     */
    private boolean showAppInvite = true;

    private Intent mShareIntent;

    /**
     * Called both when building the list and on every click, so position 0 is treated as the
     * header only while this returns true.
     */
    public boolean canShowAppInvite() {
        return showAppInvite && !MixpanelTweaks.hideAppInvite.get();
    }

    public void setShowAppInvite(boolean showAppInvite) {
        this.showAppInvite = showAppInvite;
    }

    public void setListener(ShareAppChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Every method has an empty default, so a host overrides only the callbacks it needs.
     */
    public interface ShareAppChooserListener {
        //called when a user taps an app to share a recipe
        default void onShareAppSelected(ResolveInfo selected) {
        }

        //called if a user selects the Via EMail option
        default void onShareViaGmailClicked() {
        }

        //called if a user cancels out of the share app list
        default void onCancel() {
        }

        //called if the share app header is clicked but no other handler took it
        default void onAppSharingHeaderClicked() {
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        dialogTitle = args.getString(DIALOG_TITLE_ARG);
        // Only the title is read here; the window size and content are set in onStart, once the
        // window exists.
        return new Dialog(getActivity(), R.style.cust_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        AppStateProvider appState = IxlevexApp.getProvider().provideAppState();
        Dialog dialog = getDialog();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the window's other settings while width, height,
        // gravity and offset are overridden below.
        params.copyFrom(dialog.getWindow().getAttributes());
        boolean tablet = appState.isTablet();
        params.gravity = Gravity.CENTER_HORIZONTAL;

        // Tablets take 45% of the screen width in landscape and 70% in portrait. Phones in
        // landscape take 45%. Phones in portrait take the full width and 80% of the height, pushed
        // down by 20%. For example, a height of 2000 gives a height of 1600 and y of 400.
        if (tablet) {
            params.width = (int) (appState.getScreenWidth() * (appState.isLandscape() ? 0.45 : 0.7));
        } else {
            if (appState.isLandscape()) {
                params.width = (int) (appState.getScreenWidth() * 0.45);
            } else {
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = (int) (appState.getScreenHeight() * 0.80);
                params.y = (int) (appState.getScreenHeight() * 0.2);
            }
        }
        dialog.getWindow().setAttributes(params);
        dialog.setTitle(getResources().getString(R.string.share_recipe_dialog_title, getResources().getString(R.string.recipe_text_first_letter_cap)));
        TextView title = dialog.findViewById(android.R.id.title);
        // The font is applied to the platform title view, and that view keeps it when the text is
        // changed below.
        title.setTypeface(ResourcesCompat.getFont(getActivity(), R.font.raleway_regular));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.app_chooser_fragment);
        dialog.setCancelable(true);
        // This replaces the earlier title text, so the text shown is the one passed in the
        // arguments.
        dialog.setTitle(dialogTitle);

        // Must run after setContentView, because it looks up the list view inside that layout.
        setupContent();
    }

    public Intent getIntent() {
        // Without an injected intent, this defaults to a plain-text ACTION_SEND and keeps it for
        // later calls.
        if (mShareIntent == null) {
            mShareIntent = new Intent(Intent.ACTION_SEND);
            mShareIntent.setType("text/plain");
        }
        return mShareIntent;
    }

    public void setShareIntent(Intent mShareIntent) {
        this.mShareIntent = mShareIntent;
    }

    private void setupContent() {
        Intent shareReceipeIntent = getIntent();
        ListView appChooserListView = getDialog().findViewById(R.id.app_chooser_listview);

        if (canShowAppInvite()) {
            // The parent is passed only so the row gets list layout params; attachToRoot is false
            // because addHeaderView attaches it.
            View appInviteView = LayoutInflater.from(getContext()).inflate(R.layout.app_invite_row, appChooserListView, false);
            // Recipe and collection screens relabel the invite row as sharing by SMS or email.
            if (getActivity() instanceof RecipeActivity || getActivity() instanceof BaseCollectionActivity) {
                TextView appNameTextView = appInviteView.findViewById(R.id.app_name_textview);
                appNameTextView.setText(getActivity().getResources().getString(R.string.share_via_sms_email));
            }

            // Adding the header before setAdapter makes it position 0 and shifts every app row
            // down by one.
            appChooserListView.addHeaderView(appInviteView);
        }
        PackageManager pm = getActivity().getPackageManager();
        List<ResolveInfo> launchables = pm.queryIntentActivities(shareReceipeIntent, 0);
        // Emptiness is tested on the raw query result, before the filtering below.
        if (!launchables.isEmpty()) {
            for (int i = 0; i < launchables.size(); i++) {
                ActivityInfo aInf = launchables.get(i).activityInfo;
                if (aInf.packageName.equals("com.android.bluetooth")) {
                    // Removing at i and then stepping i back makes the loop recheck index i, which
                    // now holds the next entry. For example, a removal at 2 leaves i at 1, and the
                    // increment brings it back to 2.
                    launchables.remove(i--);
                } else if (aInf.name.equals(AddAYumURBDialog.class.getName())) {
                    launchables.remove(i--);
                }
            }
            // Sorted by the label each app displays, so the order matches what the user reads.
            Collections.sort(launchables, new ResolveInfo.DisplayNameComparator(pm));
            AppChooserAdapter appChooserAdapter = new AppChooserAdapter(getActivity().getApplicationContext(), pm, launchables);
            appChooserListView.setAdapter(appChooserAdapter);
            appChooserListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    //if first list item, and it's the appInvite header, pass it in to the BaseActivity implementation
                    if (canShowAppInvite() && i == 0) {
                        boolean invoked = false;

                        // The invite tweak hands the header tap to the host activity, which is
                        // cast to BaseActivity here. Otherwise the tap goes to the listener's
                        // email callback.
                        if (MixpanelTweaks.shareViaAppInvite.get()) {
                            ((BaseActivity) getActivity()).onAppInviteClicked();
                            invoked = true;
                        } else {
                            if (listener != null) {
                                listener.onShareViaGmailClicked();
                                invoked = true;
                            }
                        }

                        // The fallback callback is reached only when neither handler above ran.
                        if (!invoked) {
                            if (listener != null) {
                                listener.onAppSharingHeaderClicked();
                            }
                        }
                    } else {
                        if (listener != null) {
                            // With a header present, getItemAtPosition accounts for it, so the
                            // item returned is the tapped app's ResolveInfo.
                            listener.onShareAppSelected((ResolveInfo) appChooserListView.getItemAtPosition(i));
                        }
                    }
                    // Every tap closes the dialog, whichever branch handled it.
                    dismiss();
                }
            });
        } else {
            Toast.makeText(getActivity(), getResources().getString(R.string.no_apps_available), Toast.LENGTH_SHORT).show();
            // The state-loss variant is used because this can run while the fragment is still
            // starting.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onCancel();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        transaction.commitAllowingStateLoss();
    }

}
