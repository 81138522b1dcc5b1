/*
 * Inflates the disclaimer layout and binds it to a view model built by
 * RecognitionViewModelFactory, filling the text from a string resource. The view model's dismiss
 * event closes the dialog, which back presses and outside taps cannot. A host activity that
 * implements DisclaimerDialogListener is picked up in onAttach, told of each dismissal in
 * onDismiss and released in onDetach.
 */
package com.ixlevex.android.feature.ingredientrecognition.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.RecognitionDisclaimerDialogBinding;
import com.ixlevex.android.feature.ingredientrecognition.listener.DisclaimerDialogListener;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionDisclaimerViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;

/**
 * Shows the disclaimer before the camera is used. Acknowledging it is recorded by the view model;
 * the host hears of every dismissal through {@link DisclaimerDialogListener}.
 */
public class IngredientRecognitionDisclaimerDialog extends DialogFragment {
    private DisclaimerDialogListener disclaimerDialogListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecognitionDisclaimerDialogBinding binding = RecognitionDisclaimerDialogBinding.inflate(inflater, container, false);

        RecognitionViewModelFactory viewModelFactory = new RecognitionViewModelFactory(requireActivity().getApplication());
        RecognitionDisclaimerViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(RecognitionDisclaimerViewModel.class);
        viewModel.setDisclaimerText(getString(R.string.ingredient_recognition_disclaimer_body));
        binding.setViewModel(viewModel);
        // Setting the lifecycle owner lets the layout follow the view model's LiveData values.
        binding.setLifecycleOwner(this);

        // Any value posted to dismiss closes the dialog; the value itself is ignored.
        viewModel.dismiss.observe(this, v -> dismiss());

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Only the OK button closes the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // requestFeature must come before content is added, and onCreateDialog runs before the
            // fragment places its view in the dialog.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the inflated layout visible, without the
            // default dialog frame behind it.
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the listener is accepted; dismissals then go unreported.
        if (context instanceof DisclaimerDialogListener) {
            disclaimerDialogListener = (DisclaimerDialogListener) context;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (disclaimerDialogListener != null) {
            // Runs on every dismissal, whichever path closed the dialog.
            disclaimerDialogListener.onDisclaimerDialogDismissed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        disclaimerDialogListener = null;
    }
}
