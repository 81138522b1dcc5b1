/*
 * Shows an editor for one pantry item, bound to a view model scoped to the activity. The item id
 * comes from the "ItemToEdit" argument on first creation and from saved state after recreation. On
 * narrow screens the editor opens as a fully expanded bottom sheet, otherwise as a transparent
 * dialog sized to its content. The view model's done event dismisses it. Every dismissal fires the
 * view model's onEditClosed event, so other observers of the shared model can react.
 */
package com.ixlevex.android.feature.pantry.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.databinding.EditPantryItemDialogLayoutBinding;
import com.ixlevex.android.feature.pantry.model.EditPantryItemViewModel;

public class EditPantryItemDialogFragment extends DialogFragment {

    private EditPantryItemDialogLayoutBinding binding;
    private EditPantryItemViewModel viewModel;
    private String itemId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the same instance is shared with the activity's other
        // fragments and outlives this dialog.
        viewModel = ViewModelProviders.of(requireActivity()).get(EditPantryItemViewModel.class);

        // On first creation the id comes from the arguments, which must be set. After recreation
        // it comes from the state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            itemId = getArguments().getString("ItemToEdit");
        } else {
            itemId = savedInstanceState.getString("ItemToEdit");
        }
        // init runs on each view creation, including after rotation.
        viewModel.init(itemId);
        viewModel.onDoneEdit.observe(this, done -> dismiss());

        binding = EditPantryItemDialogLayoutBinding.inflate(inflater, container, false);
        binding.setViewModel(viewModel);

        NumberPicker numberPicker = binding.categoryValuePicker;
        TabLayout tabLayout = binding.pickerTabs;
        // Selects tab 0 when the view model is in expiration-date view and tab 1 otherwise; a
        // missing tab is skipped.
        TabLayout.Tab expTab = tabLayout.getTabAt(viewModel.expirationDateView.get() ? 0 : 1);
        if (expTab != null) {
            expTab.select();
        }
        // Stops the picker at its ends instead of wrapping around.
        numberPicker.setWrapSelectorWheel(false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ItemToEdit", itemId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bottom-sheet mode applies when the current width in dp is below the integer resource.
        // For example, if the resource held 600, a screen 400dp wide would use the sheet.
        boolean mBottomSheetMode = getResources()
                .getConfiguration().screenWidthDp < getResources().getInteger(R.integer.smallest_width_sl_screen);

        if (mBottomSheetMode) {
            Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
            // Expands the sheet once it is shown, so it does not open half-collapsed; the sheet
            // view can be found only after showing.
            dialog.setOnShowListener(dialogInterface -> {
                FrameLayout bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            });
            return dialog;
        } else {
            RelativeLayout layout = new RelativeLayout(requireContext());
            layout.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));
            // Otherwise a plain untitled dialog is built, with a transparent window sized to its
            // content.
            Dialog dialog = new Dialog(requireContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            return dialog;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AddItemDialogAnimation;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // onDismiss runs on every dismissal path, including cancel and the done event, so
        // observers learn of each close.
        viewModel.onEditClosed.call();
    }
}
