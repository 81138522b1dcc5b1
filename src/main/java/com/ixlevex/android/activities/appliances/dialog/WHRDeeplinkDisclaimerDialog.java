/*
 * Shows a borderless, untitled dialog that cannot be cancelled. It observes two view-model events,
 * dismiss and continueSelected, and forwards each to the host context when that context implements
 * OnValidateOptionListener, then closes. The listener is captured in onAttach and cleared in
 * onDetach.
 */
package com.ixlevex.android.activities.appliances.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.activities.appliances.model.WHRDeeplinkDisclaimerViewModel;
import com.ixlevex.android.databinding.WhrDeeplinkDisclaimerDialogBinding;

public class WHRDeeplinkDisclaimerDialog extends DialogFragment {

    private WHRDeeplinkDisclaimerViewModel viewModel;
    private OnValidateOptionListener onValidateOptionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WhrDeeplinkDisclaimerDialogBinding binding = WhrDeeplinkDisclaimerDialogBinding.inflate(inflater, container, false);
        // The view model is scoped to this fragment, so it persists across configuration changes
        // of this dialog.
        viewModel = ViewModelProviders.of(this).get(WHRDeeplinkDisclaimerViewModel.class);
        binding.setViewModel(viewModel);

        // Both observers close the dialog even when there is no listener, so the host gets no
        // callback in that case.
        viewModel.dismiss.observe(this, v -> {
            if(onValidateOptionListener != null) {
                onValidateOptionListener.performCancelAction();
            }
            this.dismiss();
        });

        viewModel.continueSelected.observe(this, v -> {
            if(onValidateOptionListener != null) {
                onValidateOptionListener.performContinueActions();
            }
            this.dismiss();
        });

        return binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must come before content is added. onCreateDialog runs before the
            // view from onCreateView is attached, so calling it here is valid.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // Makes the window background transparent, so only the inflated layout is visible.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only a host context that implements the interface receives the continue and cancel
        // callbacks.
        if(context instanceof  OnValidateOptionListener) {
            onValidateOptionListener = (OnValidateOptionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener keeps later events from calling into a host that has been
        // detached.
        onValidateOptionListener = null;
    }

    public interface OnValidateOptionListener {
        void performContinueActions();
        void performCancelAction();
    }

}
