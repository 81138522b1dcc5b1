/*
 * Builds and shows a generic error alert from two string resource ids. createErrorDialog packs
 * both ids and an OK button label into the fragment's arguments. showErrorDialog shows it under
 * the tag "genericErrorDialog", and getErrorDialog uses that same tag to find it again, so the
 * three methods must keep the tag in sync.
 */
package com.ixlevex.android.util;

import android.os.Bundle;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ixlevex.android.R;
import com.ixlevex.android.fragments.AlertFragment;

public class DialogUtil {

    public static AlertFragment createErrorDialog(FragmentActivity activity, @StringRes int message,
                                                  @StringRes int details) {
        AlertFragment alertFragment = null;
        // A zero id for either resource means no dialog, and null is returned.
        if (message != 0 && details != 0) {
            String msgName = activity.getResources().getResourceName(message);
            String dtlsName = activity.getResources().getResourceName(details);

            if (msgName != null && dtlsName != null) {
                alertFragment = new AlertFragment();

                Bundle erroArgument = new Bundle();

                erroArgument.putInt("message", message);
                erroArgument.putInt("details", details);
                erroArgument.putInt("button_text", R.string.general_button_ok_caps);

                alertFragment.setArguments(erroArgument);
            }
        }
        return alertFragment;
    }

    public static AlertFragment showErrorDialog(FragmentActivity activity, @StringRes int message,
                                                @StringRes int details) {

        AlertFragment genericErrorDialog = createErrorDialog(activity, message, details);
        if(genericErrorDialog!=null) {
            // Showing after the activity has saved its state throws IllegalStateException. The
            // exception is swallowed, and the unshown fragment is still returned.
            try {
                genericErrorDialog.show(activity.getSupportFragmentManager(), "genericErrorDialog");
            } catch (IllegalStateException ise) {
            }
        }
        return genericErrorDialog;
    }

    public static AlertFragment getErrorDialog(FragmentActivity activity) {

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("genericErrorDialog");

        // Returns null when nothing carries the tag or when the tagged fragment is not an
        // AlertFragment.
        if(fragment!=null && fragment instanceof AlertFragment) {
            return (AlertFragment) fragment;
        }
        return null;
    }
}
