/*
 * Handles navigation from the account settings screen. It opens the help article and the cookbook
 * screen through the stored context, shows and hides a network-progress overlay, and shows the
 * account dialogs. Showing and hiding the overlay both look it up by the same tag in the outer
 * fragment manager. The two deletion prompts go to the child fragment manager, and the result
 * alerts go to the outer one under a shared tag. In the REPEAT deletion case, the alert's receiver
 * calls back into displayFAQDialog.
 */
package com.ixlevex.android.feature.settings.navigator;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.model.DeletionStatus;
import com.ixlevex.android.data.feature.account.model.MarkUserDeletion;
import com.ixlevex.android.feature.cookbook.activity.CookbookActivity;
import com.ixlevex.android.feature.settings.dialog.CantDeleteProDialogFragment;
import com.ixlevex.android.feature.settings.dialog.DeleteAccountDialogFragment;
import com.ixlevex.android.feature.settings.dialog.EmailSubscriptionPreferencesDialogFragment;
import com.ixlevex.android.fragments.AlertFragment;
import com.ixlevex.android.fragments.NetworkOperationRunningOverlay;
import com.ixlevex.android.service.ResultReceiver;

public class MyAccountNavigator {

    private static final String TAG = MyAccountNavigator.class.getName();

    private static final String FAQ_LINK = "https://help.example/hc/en-us/articles/203277374-Delete-Account";

    private final FragmentManager fragmentManager;
    private final FragmentManager childFragmentManager;
    private final Context context;

    public MyAccountNavigator(final FragmentManager fragmentManager,
                              final FragmentManager childFragmentManager,
                              final Context activityContext) {
        this.fragmentManager = fragmentManager;
        this.childFragmentManager = childFragmentManager;
        this.context = activityContext;
    }

    /**
     * Despite its name, this shows no dialog: it starts an ACTION_VIEW intent on FAQ_LINK, so the
     * system picks the app that opens it.
     */
    public void displayFAQDialog() {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(FAQ_LINK));
        context.startActivity(intent);
    }

    /**
     * Show animation to denote that a network operation is running.
     */
    public void showLoadingAnimation() {
        final NetworkOperationRunningOverlay networkOperationRunningOverlay =
                (NetworkOperationRunningOverlay) fragmentManager.findFragmentByTag(
                        "fragment:networkAnimation");

        // The overlay is only added when none with this tag exists, so repeated calls keep a
        // single overlay. commitNow runs the add synchronously, so a following hide can already
        // find it. The state-loss variant avoids the exception that commit throws after the host's
        // state is saved.
        if (networkOperationRunningOverlay == null) {
            final NetworkOperationRunningOverlay noreafrag = new NetworkOperationRunningOverlay();
            fragmentManager.beginTransaction()
                    .add(noreafrag, "fragment:networkAnimation")
                    .commitNowAllowingStateLoss();
        }
    }

    /**
     * Hides animation once the network operation is done.
     */
    public void hideLoadingAnimation() {
        final NetworkOperationRunningOverlay networkOperationRunningOverlay =
                (NetworkOperationRunningOverlay) fragmentManager.findFragmentByTag(
                        "fragment:networkAnimation");

        // Does nothing when no overlay is found, so hide can be called without a matching show.
        if (networkOperationRunningOverlay != null) {
            fragmentManager.beginTransaction()
                    .remove(networkOperationRunningOverlay)
                    .commitNowAllowingStateLoss();
        }
    }

    public void showEmailSubcriptionPref() {
        new EmailSubscriptionPreferencesDialogFragment().show(fragmentManager, false);
    }

    public void showCantDeleteProDialogFragment() {
        final CantDeleteProDialogFragment frag = new CantDeleteProDialogFragment();

        // show throws IllegalStateException once the manager's state is saved; the exception is
        // only logged and the dialog is not shown.
        try {
            frag.show(childFragmentManager, CantDeleteProDialogFragment.TAG);
        } catch (final IllegalStateException e) {
            YLog.error(TAG, "catch:", e);
        }
    }

    public void showDeleteAccountDialog() {
        final DeleteAccountDialogFragment frag = new DeleteAccountDialogFragment();
        try {
            frag.show(childFragmentManager, DeleteAccountDialogFragment.TAG);
        } catch (final IllegalStateException e) {
            YLog.error(TAG, "catch:", e);
        }
    }

    public void showMarkUserDeletionErrorDialog() {
        final AlertFragment frag = new AlertFragment();
        final Bundle b = new Bundle();
        // The arguments are string resource ids plus a flag to drop the message icon;
        // showDeleteSuccessfulDialog uses the same keys and the same fragment tag.
        b.putInt("message", R.string.dialog_gdpr_delete_error_title);
        b.putInt("details", R.string.dialog_gdpr_delete_error_details);
        b.putInt("button_text", R.string.general_button_okay);
        b.putBoolean("remove_message_icon", true);
        frag.setArguments(b);
        try {
            frag.show(fragmentManager, "genericErrorDialog");
        } catch (final IllegalStateException e) {
            YLog.error(TAG, "catch:", e);
        }
    }

    public void showDeleteSuccessfulDialog(final MarkUserDeletion response) {
        final AlertFragment frag = new AlertFragment();
        final Bundle b = new Bundle();

        // SUCCESS shows a plain confirmation with an okay button. REPEAT relabels the button to
        // the FAQ and attaches a receiver. Any other status leaves the bundle empty, and the alert
        // is still shown.
        if (response.getStatus() == DeletionStatus.SUCCESS) {
            b.putInt("message", R.string.delete_account_successful_title);
            b.putInt("details", R.string.delete_account_successful_message);
            b.putInt("button_text", R.string.general_button_okay);

        } else if (response.getStatus() == DeletionStatus.REPEAT) {
            b.putInt("message", R.string.delete_account_repeat_title);
            b.putInt("details", R.string.delete_account_repeat_message);
            b.putInt("button_text", R.string.go_to_faq);

            final ResultReceiver resultReceiverHandler = new ResultReceiver(null) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    // Only RESULT_OK opens the help article; other result codes are ignored.
                    if (resultCode == Activity.RESULT_OK) {
                        displayFAQDialog();
                    }
                }
            };

            b.putParcelable("receiver", resultReceiverHandler);
        }

        frag.setArguments(b);
        try {
            frag.show(fragmentManager, "genericErrorDialog");
        } catch (final IllegalStateException e) {
            YLog.error(TAG, "catch:", e);
        }

    }

    /**
     * Starts the cookbook activity from the stored context with no extras or flags.
     */
    public void showCookbookScreen() {
        final Intent cookbookActivityIntent = new Intent(context, CookbookActivity.class);
        context.startActivity(cookbookActivityIntent);
    }

}
