/*
 * Shows a warning dialog with the already-owned subscription error text and one close button, and
 * reports what the user did to a DialogDismissListener taken from the parent when the fragment
 * attaches. onAttach sets the listener and onDetach clears it, and the builder callbacks read that
 * field when they fire: a button press calls onClose and a dismissal calls onDialogDismissed.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;

public class AlreadySubscribedErrorDialog extends DialogFragment {

    private DialogDismissListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_message_network_failed_title)
                .setDetails(R.string.ixlevex_pro_subscriptions_already_owned_error)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_close, R.string.general_button_close)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
            @Override
            public void onDismiss() {
                // The listener is null if none was found on attach or after onDetach has run, so
                // both callbacks skip the call in that case.
                if(listener != null) {
                    listener.onDialogDismissed();
                }
            }

            @Override
            public void onButtonPressed(int resourceButtonPressed) {
                if(listener != null) {
                    listener.onClose();
                }
            }
        });

        Dialog dialog = builder.build();
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Looked up on each attach, so a recreated fragment picks up the current parent rather
        // than a stale one.
        listener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
