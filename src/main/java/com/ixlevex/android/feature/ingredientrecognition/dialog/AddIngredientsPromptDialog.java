/*
 * Shows a prompt dialog bound to its own view model, which is initialized with a shopping-view
 * flag from the host activity's intent extras. The dialog closes itself when the view model's
 * dismiss event fires, and every dismissal is reported back to the view model with false.
 */
package com.ixlevex.android.feature.ingredientrecognition.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.R;
import com.ixlevex.android.databinding.RecognitionPromptDialogBinding;
import com.ixlevex.android.feature.ingredientrecognition.model.AddIngredientsPromptViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;

public class AddIngredientsPromptDialog extends DialogFragment {
    private AddIngredientsPromptViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stays true only when the intent carries no extras at all; if any extras exist, a missing
        // key yields false instead.
        boolean shoppingView = true;

        Bundle extras = requireActivity().getIntent().getExtras();
        if(extras != null) {
            shoppingView = extras.getBoolean("EXTRA_INGREDIENT_RECOGNITION_SHOPPING_VIEW", false);
        }

        RecognitionPromptDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.recognition_prompt_dialog, container, false);

        RecognitionViewModelFactory viewModelFactory = new RecognitionViewModelFactory(requireActivity().getApplication());
        // Scoped to this fragment rather than the activity, so the instance is not shared with
        // other screens of the activity.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(AddIngredientsPromptViewModel.class);
        viewModel.init(shoppingView);
        binding.setViewModel(viewModel);

        // Uses the fragment as lifecycle owner, so the event is delivered only while the fragment
        // is started.
        viewModel.dismiss.observe(this, action -> dismiss());

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        //Non-cancelable dialog without title and with a transparent background
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        if (window != null) {
            // Must run before any content is set on the window, which is why it happens here and
            // not after the view is created.
            window.requestFeature(Window.FEATURE_NO_TITLE);
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal, including the one triggered by the dismiss observer above, so
        // the view model always receives false.
        viewModel.dismiss(false);
     }
}
