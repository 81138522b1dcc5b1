/*
 * Shows a warning dialog with the general subscription error text and one close button, passing
 * the result to a DialogDismissListener from the parent. onAttach fetches the listener and
 * onDetach sets it back to null, and the builder callbacks read the field when they fire. Pressing
 * close calls onClose and dismissing calls onDialogDismissed.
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

public class SubscriptionUnexpectedErrorDialog extends DialogFragment {

    private DialogDismissListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_message_network_failed_title)
                .setDetails(R.string.ixlevex_pro_subscriptions_general_error)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_close, R.string.general_button_close)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onDismiss() {
                        // Guarded because the field is null when no parent listener was found or
                        // after detach.
                        if(listener != null) {
                            listener.onDialogDismissed();
                        }
                    }

                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                        // The button id is ignored, as close is the only button added.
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
        // Refreshed on every attach so a recreated dialog reports to its current parent.
        listener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
