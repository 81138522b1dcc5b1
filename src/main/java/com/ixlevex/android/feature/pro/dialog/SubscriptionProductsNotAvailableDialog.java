/*
 * Shows a warning that no subscription products were found, with one close button whose press and
 * dismissal callbacks are both empty. The dialog holds no listener, so nothing outside it learns
 * what the user did. It is configured as non-cancelable and its key listener consumes the back
 * key.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomAlertDialog;

public class SubscriptionProductsNotAvailableDialog extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_message_network_failed_title)
                .setDetails(R.string.ixlevex_pro_subscriptions_not_found)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_close, R.string.general_button_close)
                .setCancelable(false)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onButtonPressed(int resourceButtonPressed) {
            }
        });

        // The key listener returns true only for the up event of the back key; its down event and
        // every other key return false.
        Dialog dialog = builder.build();
        // Swallow the back key so the dialog cannot be dismissed with it
        dialog.setOnKeyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
        return dialog;
    }
}
