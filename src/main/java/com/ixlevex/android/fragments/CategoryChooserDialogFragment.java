/*
 * Shows a category picker for one item: an expanded bottom sheet on narrow screens, or a
 * transparent dialog without a title otherwise. onCreateDialog runs first and reads the item from
 * the "ItemToAdd" argument, which onCreateView then passes to the view model. When the view
 * model's close event fires, the item and the chosen category go to the listener and the dialog
 * closes. onDismiss drops the listener and forwards the dismiss to the activity if it implements
 * OnDismissListener.
 */
package com.ixlevex.android.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.facilitation.remote.model.GroceryCategoryDto;
import com.ixlevex.android.databinding.CategoryChooserDialogBinding;
import com.ixlevex.android.feature.ingredient.edit.CategoryChooserVMFactory;
import com.ixlevex.android.feature.ingredient.edit.CategoryChooserViewModel;

public class CategoryChooserDialogFragment extends DialogFragment {

    public static final String CATEGORY_CHOOSER_FRAGMENT_TAG = "CategoryChooserDialogFragment";
    private OnCategorySubmittedListener onCategorySubmittedListener;
    private CategoryChooserDialogBinding binding;
    /**
     * Set in onCreateDialog from the arguments; onCreateView relies on that having already
     * happened.
     */
    private String item;

    public void setOnCategorySubmittedListener(OnCategorySubmittedListener onCategorySubmittedListener) {
        this.onCategorySubmittedListener = onCategorySubmittedListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoryChooserDialogBinding.inflate(inflater, container, false);

        CategoryChooserVMFactory factory = new CategoryChooserVMFactory(requireActivity().getApplication());
        // Scoped to this fragment, so each dialog instance gets its own view model.
        CategoryChooserViewModel viewModel = new ViewModelProvider(this, factory).get(CategoryChooserViewModel.class);
        viewModel.init(item);

        // The listener is optional, but every close event dismisses the dialog.
        viewModel.closeEvent.observe(this, categoryPair -> {
            if (onCategorySubmittedListener != null) {
                onCategorySubmittedListener.onCategorySubmitted(categoryPair.first,
                        categoryPair.second);
            }
            dismiss();
        });

        binding.setViewModel(viewModel);

        // Stops the picker from wrapping from the last category back to the first.
        binding.categoryValuePicker.setWrapSelectorWheel(false);

        return binding.getRoot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Arguments must be set or this throws; a missing key leaves the item null.
        item = getArguments().getString("ItemToAdd");
        // Narrow means screenWidthDp below the configured threshold; for example, a 320dp width
        // against a threshold of 360 picks the bottom sheet.
        boolean smallScreen = getResources().getConfiguration().screenWidthDp <
                getResources().getInteger(R.integer.smallest_width_sl_screen);
        if (smallScreen) {
            BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
            // Opens the sheet fully expanded rather than in its collapsed state.
            dialog.setOnShowListener(dialog1 -> BottomSheetBehavior.from(dialog.findViewById(R.id.design_bottom_sheet))
                    .setState(BottomSheetBehavior.STATE_EXPANDED));
            return dialog;
        } else {
            RelativeLayout layout = new RelativeLayout(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            layout.setLayoutParams(layoutParams);
            Dialog dialog = new Dialog(requireActivity());
            // No title and a transparent window background, so only the fragment's own layout is
            // visible.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(layout);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            return dialog;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // We use a custom window animation defined in the styles.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AddItemDialogAnimation;
    }

    /**
     * Clears the listener and forwards the dismiss to the activity if it listens for it.
     */
    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        onCategorySubmittedListener = null; // clear listener
        FragmentActivity lifecycleActivity = getActivity();
        if (lifecycleActivity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) lifecycleActivity).onDismiss(dialog);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view.
        binding = null;
    }

    public interface OnCategorySubmittedListener {
        void onCategorySubmitted(String item, GroceryCategoryDto groceryCategory);
    }
}
