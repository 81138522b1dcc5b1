/*
 * Shows an alert with a title, a detail text and a single OK button. Both listener callbacks are
 * empty, so pressing the button or dismissing triggers no further action from this fragment.
 */
package com.ixlevex.android.feature.settings.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.ui.CustomAlertDialog;

public class CantDeleteProDialogFragment extends DialogFragment {

    public static final String TAG = CantDeleteProDialogFragment.class.getSimpleName();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity() throws IllegalStateException if the fragment is not attached;
        // onCreateDialog is only called while it is attached.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());
        builder
                .setMessage(R.string.settings_my_account_cant_delete_pro_title)
                .setDetails(getResources().getString(R.string.settings_my_account_cant_delete_pro_description))
                .addButton(R.string.general_button_ok_caps, R.string.general_button_ok_caps)
                .setDialogListener(new CustomAlertDialog.AlertDialogListener() {
                    // There is only one button, so no id needs checking here.
                    @Override
                    public void onButtonPressed(int resourceButtonPressed) {
                    }

                    @Override
                    public void onDismiss() {
                    }
                });

        return builder.build();
    }

}
