/*
 * Shows a one- or two-button alert built from its argument Bundle and reports the user's choice in
 * two ways: once to a parent Callback found when the fragment attaches, and once to an optional
 * ResultReceiver passed in the arguments. onCreateDialog reads the arguments, wires a listener
 * that routes button presses to onSuccess or onCanceled, and hands the result to
 * CustomAlertDialog. The callback is cleared after the first report, so the parent hears about the
 * dialog at most once per attach.
 */
package com.ixlevex.android.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ixlevex.android.R;
import com.ixlevex.android.service.ResultReceiver;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;

public class AlertFragment extends DialogFragment
{

    public static final String GENERIC_ERROR_DIALOG_TAG = "genericErrorDialog";

    public static final String ALERT_DETAILS_ARG = "details";
    public static final String ALERT_MESSAGE_ARG = "message";
    public static final String ALERT_STRING_DETAILS_ARG = "detailsString";
    public static final String ALERT_STRING_MESSAGE_ARG = "messageString";
    public static final String ALERT_BUTTON_TEXT_ARG = "button_text";
    public static final String ALERT_YES_BUTTON_TEXT_ARG = "yes_button_text";
    public static final String ALERT_NO_BUTTON_TEXT_ARG = "no_button_text";
    public static final String ALERT_REMOVE_MESSAGE_ICON = "remove_message_icon";
    public static final String ALERT_RECEIVER = "receiver";
    public static final String DELETE_ALERT_DIALOG_TAG = "deleteAlertDialog";

    /**
     * Implemented by whichever parent FragmentUtil.getParentCallback finds; exactly one of the two
     * methods is called per attach.
     */
    interface Callback
    {
        void onCanceled(AlertFragment alert);
        void onOkSelected(AlertFragment alert);
    }

    /**
     * Null when no parent implements Callback, or after one result has been delivered.
     */
    private Callback callback;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        callback = FragmentUtil.getParentCallback(this, Callback.class);
    }


    @Override
    public void onDetach()
    {
        callback = null;
        super.onDetach();
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        super.onCancel(dialog);

        onCanceled();
    }

    /**
     * Clearing the callback after reporting keeps a later cancel or press from notifying the
     * parent a second time.
     */
    private void onCanceled()
    {
        if (callback != null)
        {
            callback.onCanceled(this);
        }

        callback = null;
    }

    private void onSuccess()
    {
        if (callback != null)
        {
            callback.onOkSelected(this);
        }

        callback = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        Bundle args = getArguments();

        // A resource id takes priority over a plain string: if both "message" and "messageString"
        // are set, only the resource is read, because the string is fetched only when the id is
        // missing (-1).
        int messageTextResource = args.getInt(ALERT_MESSAGE_ARG, -1);
        String messageText = null;
        if (messageTextResource == -1)
        {
            messageText = args.getString(ALERT_STRING_MESSAGE_ARG);
        }
        int detailsTextReource = args.getInt(ALERT_DETAILS_ARG, -1);
        String detailsText = null;
        if (detailsTextReource == -1)
        {
            detailsText = args.getString(ALERT_STRING_DETAILS_ARG);
        }
        // Without a caption argument, the single button falls back to the OK caption.
        int buttonTextResource = args.getInt(ALERT_BUTTON_TEXT_ARG, -1);

        if (buttonTextResource == -1)
        {
            buttonTextResource = R.string.general_button_ok_caps;
        }

        // Both yes and no ids must be present to get two buttons; with yes = some id and no = -1,
        // the dialog still shows only the single OK-style button.
        final int yesButton = args.getInt(ALERT_YES_BUTTON_TEXT_ARG, -1);
        final int noButton = args.getInt(ALERT_NO_BUTTON_TEXT_ARG, -1);

        final boolean removeMessageIcon = args.getBoolean(ALERT_REMOVE_MESSAGE_ICON, false);

        // Optional; every branch null-checks it before sending, so callers may omit it.
        final ResultReceiver receiver = args.getParcelable(ALERT_RECEIVER);

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity());

        builder.setDialogListener(new CustomAlertDialog.AlertDialogListener()
        {
            @Override
            public void onDismiss()
            {
                if (receiver != null) {
                    receiver.send(Activity.RESULT_CANCELED, null);
                }
            }

            @Override
            public void onButtonPressed(int resourceButtonPressed)
            {
                // The OK resource id or the yes id counts as success; any other id, such as the no
                // button, counts as cancel.
                if (resourceButtonPressed == R.string.general_button_ok_caps || resourceButtonPressed == yesButton)
                {
                    onSuccess();
                    if (receiver != null) {
                        receiver.send(Activity.RESULT_OK, null);
                    }
                }
                else
                {
                    onCanceled();
                    if (receiver != null) {
                        receiver.send(Activity.RESULT_CANCELED, null);
                    }
                }
            }
        });


        if (!removeMessageIcon)
        {
            builder.setMessageIcon(R.drawable.fire);
        }


            if(yesButton!=-1&& noButton !=-1)
            {
                builder.addButton(yesButton,yesButton);
                builder.addButton(noButton, noButton);
            }
            else {
                // The caption may be custom, but it is registered under the OK resource id so a
                // press still matches the success branch above.
                builder.addButton(buttonTextResource, R.string.general_button_ok_caps);
            }

        if (messageTextResource != -1)
        {
            builder.setMessage(messageTextResource);
        } else if (messageText != null)
        {
            builder.setMessage(messageText);
        }

        if (detailsTextReource != -1)
        {
            builder.setDetails(detailsTextReource);
        } else if (detailsText != null)
        {
            builder.setDetails(detailsText);
        }

        return builder.build();
    }

    /**
     * commitAllowingStateLoss lets this be called even after the host has saved its state, but the
     * dialog may not be restored if that state is later reused.
     */
    public void show(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();

        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }
}
