/*
 * Dialog fragment that shows an error message supplied by the caller, with a warning icon and a
 * close button, and reports dismissal and button presses to a parent implementing
 * DialogDismissListener. The message is stored in the fragment arguments, so it comes back when
 * the fragment is recreated. The listener is looked up on attach and cleared on detach, so
 * callbacks that arrive while it is detached are dropped.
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

public class IngredientsLimitExceededErrorDialog extends DialogFragment {
    public static final String TAG = IngredientsLimitExceededErrorDialog.class.getSimpleName();
    private static final String ERROR_MESSAGE_KEY = "errorMessage";

    private DialogDismissListener listener;

    /**
     * Used by the system to make the dialog again, for example after a rotation; the message comes
     * back from the arguments.
     */
    public IngredientsLimitExceededErrorDialog(){
        super();
    }

    public IngredientsLimitExceededErrorDialog(String errorMessage){
        super();
        Bundle arguments = new Bundle();
        arguments.putString(ERROR_MESSAGE_KEY, errorMessage);
        // Passing the message through the arguments rather than a field is what lets the
        // no-argument constructor recover it.
        setArguments(arguments);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        // requireArguments throws IllegalStateException if the dialog was built with the
        // no-argument constructor and never given arguments.
        builder.setMessage(requireArguments().getString(ERROR_MESSAGE_KEY))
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
                            // Unless overridden, onClose ends in onDialogDismissed, so a button
                            // press is reported the same way as a dismissal.
                            listener.onClose();
                        }
                    }
                });
        return builder.build();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assigned again on every attach, so a recreated dialog binds to its current parent; the
        // result may be null, which both callbacks check.
        listener = FragmentUtil.getParentCallback(this, DialogDismissListener.class);
    }

    @Override
    public void onDetach() {
        // Clearing the reference makes the null checks in the dialog callbacks drop events after
        // detach.
        listener = null;
        super.onDetach();
    }
}
