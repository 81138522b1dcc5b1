/*
 * Dialog fragment for server and API failures with a fixed title, details, a warning icon and a
 * close button; dismissal and button presses are passed to a DialogDismissListener parent found on
 * attach, and are dropped when there is none or after detach.
 */
package com.ixlevex.android.view.error.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;

public class ServerErrorDialog extends DialogFragment {

    private DialogDismissListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Unlike NoInternetErrorDialog, the builder takes the host activity as its context; every
        // text comes from resources, so recreation needs no arguments.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_message_network_failed_title)
                .setDetails(R.string.dialog_message_network_failed_details)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_close, R.string.general_button_close)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onDismiss() {
                        if (listener != null) {
                            listener.onDialogDismissed();
                        }
                    }

                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                        if (listener != null) {
                            // Goes through onClose, which by default reports onDialogDismissed.
                            listener.onClose();
                        }
                    }
                });
        return builder.build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned on each attach and may be null, which both callbacks check.
        listener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    @Override
    public void onDetach() {
        // Cleared so the callbacks' null checks ignore events after detach.
        listener = null;
        super.onDetach();
    }
}
