/*
 * Shows the same disconnected text and retry button as SubscriptionFlowDisconnectedDialog, but a
 * press calls onRetryLastStepSelected so the parent can repeat only the final step instead of the
 * full flow. The OnRetrySubscriptionFlowListener is fetched from the parent in onAttach and
 * cleared in onDetach. Dismissal has an empty handler, so the button press is the only event the
 * parent hears.
 */
package com.ixlevex.android.feature.pro.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.feature.pro.listener.OnRetrySubscriptionFlowListener;
import com.ixlevex.android.ui.CustomAlertDialog;
import com.ixlevex.android.util.FragmentUtil;

public class SubscriptionFlowRetryLastStepDialog extends DialogFragment {
    private OnRetrySubscriptionFlowListener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        builder.setMessage(R.string.dialog_message_network_failed_title)
                .setDetails(R.string.ixlevex_pro_subscription_flow_disconnected_description)
                .setMessageIcon(R.drawable.warning_alert_icon)
                .addButton(R.string.ixlevex_pro_subscription_flow_disconnected_button,
                        R.string.ixlevex_pro_subscription_flow_disconnected_button)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                        // Called without a null check, so a listener must have been found when the
                        // fragment attached; the pressed button id is not used.
                        listener.onRetryLastStepSelected();
                    }

                    @Override
                    public void onDismiss() {
                    }
                });

        Dialog dialog = builder.build();
        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Same lookup as the other retry dialog; both share one listener interface and differ only
        // in the method they call.
        listener = FragmentUtil.getParentCallback(this, OnRetrySubscriptionFlowListener.class);
    }

    @Override
    public void onDetach() {
        listener = null;
        super.onDetach();
    }
}
