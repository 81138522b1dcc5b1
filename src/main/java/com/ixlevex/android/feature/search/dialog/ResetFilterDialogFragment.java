/*
 * Asks the user to confirm a filter reset. The parent fragment serves both as the source of the
 * filter name shown in the message and as the receiver of the confirmation. Only the reset button
 * calls onResetFilterConfirmed; the cancel button and dismissal do nothing.
 */
package com.ixlevex.android.feature.search.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomAlertDialog;

public class ResetFilterDialogFragment extends DialogFragment {

    public static final String TAG = "DeleteAccountDialogFragment";

    private ResetFilterDialogFragment.OnResetFilterConfirmedListener listener;

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog has to be shown from a child fragment manager whose parent implements
        // OnResetFilterConfirmedListener, as EditFilterFragment does through showNow.
        listener = (OnResetFilterConfirmedListener) getParentFragment();
        // The label fills the placeholder in the string resource; a listener that keeps the
        // interface default supplies an empty label.
        String alertMessage = String.format(getResources().getString(R.string.filter_reset_alert_message), listener.getFilterLabel());
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(alertMessage)
                .setMessageIcon(R.drawable.reset)
                .addButton(R.string.filter_reset_button_label, R.string.filter_reset_button_label)
                .addButton(R.string.filters_reset_cancel_button_label, R.string.filters_reset_cancel_button_label)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onButtonPressed(int buttonId) {
                        if (buttonId == R.string.filter_reset_button_label) {
                            ResetFilterDialogFragment.this.listener.onResetFilterConfirmed();
                        }

                    }

                    @Override
                    public void onDismiss() {

                    }
                });

        return builder.build();
    }

    public interface OnResetFilterConfirmedListener {

        void onResetFilterConfirmed();

        /**
         * The default lets implementers skip the label, and FiltersMenuFragment relies on it.
         */
        default String getFilterLabel() {
            return "";
        }
    }
}
