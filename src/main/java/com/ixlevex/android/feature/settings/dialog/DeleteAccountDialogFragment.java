/*
 * Asks the user to confirm account deletion. The dialog has a delete button and an FAQ button, and
 * its detail message is formatted with a day count read from a tweak value when the dialog is
 * built. The chosen action is reported to an OnDeleteAccountDialogCallback, which is looked up in
 * onAttach and cleared in onDetach.
 */
package com.ixlevex.android.feature.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;

public class DeleteAccountDialogFragment extends DialogFragment {

    public static final String TAG = DeleteAccountDialogFragment.class.getSimpleName();

    /**
     * Receives the user's choice; the implementation is resolved with
     * FragmentUtil.getParentCallback when this fragment attaches.
     */
    public interface OnDeleteAccountDialogCallback {
        void onDeleteAccount();

        void goToFAQ();
    }

    /**
     * When this is null, button presses are silently ignored.
     */
    private OnDeleteAccountDialogCallback callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = FragmentUtil.getParentCallback(this, OnDeleteAccountDialogCallback.class);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());
        // Each addButton call passes the same string id twice; the listener compares the pressed
        // id against the delete label, so that id is what tells the two buttons apart.
        builder
                .setMessage(R.string.settings_my_account_delete_account_confirm_title)
                .setDetails(getResources().getString(R.string.settings_my_account_delete_account_confirm_message, MixpanelTweaks.gdprDeleteDurationDays.get()))
                .addButton(R.string.settings_my_account_delete_account_delete_button, R.string.settings_my_account_delete_account_delete_button)
                .addButton(R.string.settings_my_account_delete_account_faq_button, R.string.settings_my_account_delete_account_faq_button)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                        if (callback != null) {
                            // Only the delete id leads to deletion; any other id, which here can
                            // only be the FAQ button, goes to goToFAQ.
                            if (resourceButtonPressed == R.string.settings_my_account_delete_account_delete_button) {
                                callback.onDeleteAccount();
                            } else {
                                callback.goToFAQ();
                            }
                        }
                    }

                    @Override
                    public void onDismiss() {
                    }
                });

        return builder.build();
    }

    @Override
    public void onDetach() {
        // Cleared on detach, so a press arriving after that finds null and does nothing.
        callback = null;
        super.onDetach();
    }

}
