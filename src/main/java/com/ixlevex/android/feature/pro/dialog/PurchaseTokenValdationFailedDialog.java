/*
 * Warns that the purchase token failed validation and offers a single OK button, sending a press
 * to the parent's onClose and a dismissal to onDialogDismissed. It is configured as
 * non-cancelable, and a back press finishes the whole host activity instead of returning to it.
 * The DialogDismissListener is looked up on attach and cleared on detach, so each callback checks
 * it for null first.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;
import com.ixlevex.android.view.error.dialog.DialogDismissListener;

public class PurchaseTokenValdationFailedDialog extends DialogFragment {

    private DialogDismissListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_message_network_failed_title)
                .setDetails(R.string.ixlevex_pro_subscriptions_purchase_token_not_valid)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_ok_caps, R.string.general_button_ok_caps)
                .setCancelable(false)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
            @Override
            public void onDismiss() {
                if(listener != null) {
                    listener.onDialogDismissed();
                }
            }

            @Override
            public void onButtonPressed(int resourceButtonPressed) {
                // The button id is not read; any press of the single OK button means close.
                if(listener != null) {
                    listener.onClose();
                }
            }
        });

        Dialog dialog = builder.build();
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            // Only the ACTION_UP half of a back press is handled and consumed, so finish() runs
            // once per press; ACTION_DOWN and every other key return false and keep their normal
            // handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                // requireActivity is used because the dialog only exists while attached to a host
                // activity.
                requireActivity().finish();
                return true;
            }
            return false;
        });
        return dialog;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
