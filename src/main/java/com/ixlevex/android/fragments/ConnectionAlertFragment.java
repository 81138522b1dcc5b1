/*
 * Builds a warning alert with one close button from message and details resource ids passed as
 * arguments. Whether the dialog is dismissed or its button is pressed, it sends RESULT_OK with no
 * data to the optional ResultReceiver.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.ui.CustomAlertDialog;

public class ConnectionAlertFragment extends DialogFragment {
    public static final String ALERT_RECEIVER = "receiver";
    public static final String ALERT_MESSAGE_ARG = "message";
    public static final String ALERT_DETAILS_ARG = "details";

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing keys read as 0; the arguments bundle itself must be present.
        int message = args.getInt(ALERT_MESSAGE_ARG);
        int details = args.getInt(ALERT_DETAILS_ARG);
        final ResultReceiver receiver = args.getParcelable(ALERT_RECEIVER);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setMessage(message)
                .setDetails(details)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_close, R.string.general_button_close)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onDismiss() {
                        // Both callbacks send the same result, so the receiver cannot tell a
                        // dismiss from a button press.
                        if (receiver != null) {
                            receiver.send(Activity.RESULT_OK, null);
                        }
                    }

                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                        if (receiver != null) {
                            receiver.send(Activity.RESULT_OK, null);
                        }
                    }
                });

        return builder.build();
    }

}
