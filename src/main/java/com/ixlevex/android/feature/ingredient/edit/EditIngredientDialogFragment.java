/*
 * Shows the shopping list item editor as a dialog with two tabs, quantity and category, whose
 * state lives in a ViewModel scoped to this fragment. The item comes from the arguments on first
 * creation and from the saved state afterwards, and is passed with the recipe flag to the
 * ViewModel before the layout is bound. Narrow screens get an expanded bottom sheet, wider ones a
 * plain untitled dialog with a transparent background. The dialog closes when the ViewModel's
 * close event fires, and dismissal is reported to the parent fragment while attached.
 */
package com.ixlevex.android.feature.ingredient.edit;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.databinding.EditIngredientDialogLayoutBinding;
import com.ixlevex.android.feature.shopping.list.vm.ShoppingListVMFactory;

public class EditIngredientDialogFragment extends DialogFragment implements
    TabLayout.BaseOnTabSelectedListener {

  private EditQuantityListener editQuantityListener;
  private EditIngredientDialogLayoutBinding binding;
  private EditIngredientViewModel viewModel;
  private ShoppingListItem item;

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Position 0 is the quantity view and 1 the category view; any other position leaves the
    // ViewModel unchanged.
    switch (tab.getPosition()) {
      case 0:
        viewModel.quantityView.set(true);
        viewModel.isUpdatingCategory.set(false);
        break;
      case 1:
        viewModel.quantityView.set(false);
        viewModel.isUpdatingCategory.set(true);
        break;
    }
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    // not needed
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {
    // not needed
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The listener must be the parent fragment; attaching under any other parent throws.
    if (!(getParentFragment() instanceof EditQuantityListener)) {
      throw new ClassCastException("Parent activity must implement EditQuantityListener");
    }
    editQuantityListener = (EditQuantityListener) getParentFragment();
  }

  @Override
  public void onDetach() {
    // Cleared so that a later onDismiss skips the callback.
    editQuantityListener = null;
    super.onDetach();
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // Scoped to this fragment, so the ViewModel and its state survive configuration changes of
    // this dialog.
    viewModel = ViewModelProviders
        .of(this, new ShoppingListVMFactory(requireActivity().getApplication()))
        .get(EditIngredientViewModel.class);
    // getArguments() must be non-null, since the recipe flag is always read from it and the item
    // is read from it on first creation.
    boolean isRecipeSelected = getArguments().getBoolean("IsRecipeSelected");
    if (savedInstanceState == null) {
      item = getArguments().getParcelable("ItemToEdit");
    } else {
      item = savedInstanceState.getParcelable("ItemToEdit");
    }
    viewModel.init(item, isRecipeSelected);

    viewModel.closeEvent.observe(this, s -> dismiss());

    binding = EditIngredientDialogLayoutBinding.inflate(inflater, container, false);
    binding.setViewModel(viewModel);

    TabLayout tabs = binding.pickerTabs;
    // The tab matching the ViewModel's current view is selected before the listener is added, so
    // this initial selection does not call onTabSelected.
    TabLayout.Tab selected = tabs.getTabAt(viewModel.quantityView.get() ? 0 : 1);
    if (selected != null) {
      selected.select();
    }
    tabs.addOnTabSelectedListener(this);
    // Pickers stop at their ends instead of wrapping from the last value to the first.
    binding.fixedValuePicker.setWrapSelectorWheel(false);
    binding.halfValuePicker.setWrapSelectorWheel(false);
    binding.typeValuePicker.setWrapSelectorWheel(false);
    binding.categoryValuePicker.setWrapSelectorWheel(false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Drops the binding so the fragment does not hold the destroyed view hierarchy.
    binding = null;
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the item so onCreateView can restore it from savedInstanceState.
    outState.putParcelable("ItemToEdit", item);
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Compares the current width in dp with a configured threshold; below it the bottom sheet is
    // used.
    final boolean isSmallScreen =  getResources()
        .getConfiguration().screenWidthDp < getResources()
        .getInteger(R.integer.smallest_width_sl_screen);
    if (isSmallScreen) {
      Dialog dialog = new BottomSheetDialog(requireContext(), getTheme());
      // Expanding on show keeps the whole sheet visible rather than the default collapsed peek
      // height.
      dialog.setOnShowListener(di -> {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        FrameLayout bottomSheet =  d.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
      });
      return dialog;
    } else {
      RelativeLayout rl = new RelativeLayout(requireContext());
      rl.setLayoutParams(
          new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      Dialog dialog = new Dialog(requireContext());
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.setContentView(rl);
      Window window = dialog.getWindow();
      // A transparent background and wrap-content size let the dialog take the size and look of
      // its content.
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      return dialog;
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    if (editQuantityListener != null) {
      editQuantityListener.onEditQuantityDismiss();
    }
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Set here, once the dialog exists, so its window uses the custom enter and exit animations.
    getDialog().getWindow().getAttributes().windowAnimations = R.style.AddItemDialogAnimation;
  }

  public interface EditQuantityListener {
    void onEditQuantityDismiss();
  }
}
