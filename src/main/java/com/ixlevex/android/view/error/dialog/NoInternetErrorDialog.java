/*
 * Dialog fragment for lost connectivity, with a fixed title and details text, a warning icon and a
 * close button. Dismissal goes to the parent's onDialogDismissed and a button press goes to
 * onClose, both only when a DialogDismissListener parent was found on attach. The listener is
 * cleared on detach, so later callbacks are ignored.
 */
package com.ixlevex.android.view.error.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;

public class NoInternetErrorDialog extends DialogFragment {
    public static final String TAG = NoInternetErrorDialog.class.getSimpleName();

    private DialogDismissListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built from the fragment's context; every text comes from resources, so recreation needs
        // no arguments.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(R.string.no_internet_connection_title)
                .setDetails(R.string.no_internet_connection_details)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.general_button_close, R.string.general_button_close)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onDismiss() {
                        if (listener != null) {
                            YLog.debug(TAG, "onDismiss");
                            listener.onDialogDismissed();
                        }
                    }

                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                        if (listener != null) {
                            YLog.debug(TAG, "onButtonPressed");
                            // Unless overridden, onClose calls onDialogDismissed, so the parent
                            // hears about a button press the same way as a dismissal.
                            listener.onClose();
                        }
                    }
                });
        return builder.build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned on each attach and may be null, which both dialog callbacks check.
        listener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    @Override
    public void onDetach() {
        // Cleared so that events after detach are ignored.
        listener = null;
        super.onDetach();
    }
}
