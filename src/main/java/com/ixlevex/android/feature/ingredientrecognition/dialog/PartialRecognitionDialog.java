/*
 * Shows the partially recognized ingredients as a wrapping list of cards, using view models shared
 * with the host activity. While the fragment exists, the bottom sheet view model is marked as
 * overlaid. That flag is set true in onCreate and reset in onDestroy. Whenever the partial
 * ingredient set changes, all cards are rebuilt. Each card gets the partial recognition view model
 * as its handler, and that view model's close event dismisses the dialog.
 */
package com.ixlevex.android.feature.ingredientrecognition.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.databinding.CardViewPartialIngredientBinding;
import com.ixlevex.android.databinding.PopupWindowPartialRecognitionBinding;
import com.ixlevex.android.feature.ingredientrecognition.model.LabelViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.PartialRecognitionViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionBottomSheetViewModel;
import com.ixlevex.android.feature.ingredientrecognition.model.RecognitionViewModelFactory;
import com.ixlevex.android.ui.CustomAlertDialog;

import java.util.Set;

public class PartialRecognitionDialog extends DialogFragment {
    private static final String TAG = PartialRecognitionDialog.class.getSimpleName();

    private PopupWindowPartialRecognitionBinding binding;

    private PartialRecognitionViewModel viewModel;
    private RecognitionBottomSheetViewModel bottomSheetViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RecognitionViewModelFactory viewModelFactory = new RecognitionViewModelFactory(requireActivity().getApplication());
        // Activity scope gives this dialog the same instances the activity and its other fragments
        // use, so state survives the dialog being recreated.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(PartialRecognitionViewModel.class);
        bottomSheetViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(RecognitionBottomSheetViewModel.class);

        viewModel.close.observe(this, action -> dismiss());

        // Registered in onCreate, but LiveData delivers only once the fragment is started, which
        // happens after onCreateView has set the binding.
        viewModel.getPartialIngredients().observe(this, this::setPartialIngredients);

        // Paired with the reset in onDestroy, so the flag is true exactly while this fragment is
        // alive.
        bottomSheetViewModel.setScreenOverlayed(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bottomSheetViewModel.setScreenOverlayed(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PopupWindowPartialRecognitionBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment lives on, so the binding is dropped to stop
        // holding views that are gone.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog d = getDialog();
        if(d != null) {
            // Applied in onStart because the dialog window has its final size only once it is
            // shown; this stretches it to full width and lets the height follow the content.
            d.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Nullable
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getContext());
        // Unlike the prompt dialog, this one may be closed by a back press or outside tap.
        builder.setCancelable(true);
        return builder.build();
    }

    private void setPartialIngredients(Set<LabelViewModel> partialIngredients) {
        YLog.debug(TAG, "partialIngredients: " + partialIngredients);
        // Cleared first, so a new set replaces the old cards instead of adding to them; an empty
        // set leaves no cards.
        binding.flexboxLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(requireContext());
        for(LabelViewModel labelViewModel : partialIngredients) {
            // Inflated without a parent, then attached by addView.
            CardViewPartialIngredientBinding b = CardViewPartialIngredientBinding.inflate(inflater, null, false);
            b.setViewModel(labelViewModel);
            // Card actions go to the shared view model rather than to this fragment.
            b.setHandler(viewModel);
            binding.flexboxLayout.addView(b.getRoot());
        }
    }
}
