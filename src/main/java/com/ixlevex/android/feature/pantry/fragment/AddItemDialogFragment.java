/*
 * Shows a dialog for adding pantry or shopping-list items, with autocomplete on typed text, a
 * category picker and a way into ingredient recognition. The parent fragment must implement
 * AddItemCardListener, which is told of refreshes, scanned items and dismissal. A fragment-scoped
 * view model is set to pantry or shopping mode from the arguments. It drives the UI through the
 * events observed in onCreateView, and its init runs on each resume. On tablets the dialog sits at
 * the top left with a fixed tray width; on phones it spans the top of the screen.
 */
package com.ixlevex.android.feature.pantry.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.recognition.model.IngredientItem;
import com.ixlevex.android.databinding.AddItemCardsLayoutBinding;
import com.ixlevex.android.feature.ingredientrecognition.navigator.IngredientRecognitionNavigator;
import com.ixlevex.android.feature.makemode.model.UserIngredientsViewModelsFactory;
import com.ixlevex.android.feature.pantry.adapters.AutoCompleteAdapter;
import com.ixlevex.android.feature.pantry.model.AddItemDialogViewModel;
import com.ixlevex.android.fragments.CategoryChooserDialogFragment;
import com.ixlevex.android.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class AddItemDialogFragment extends DialogFragment {

    /**
     * Argument key: true means the shopping list and false the pantry. It is read again when
     * ingredient recognition is launched.
     */
    public static final String ADD_ITEM_TYPE_SHOPPING_ARG = "ADD_ITEM_TYPE";

    /**
     * Key under which the typed item text is passed to the category chooser.
     */
    public static final String ITEM_TO_ADD = "ItemToAdd";

    /**
     * Read once when the fragment is constructed; its tablet flag picks both the tray width and
     * the window placement.
     */
    private final AppStateProvider stateProvider = IxlevexApp.getProvider().provideAppState();
    private AddItemCardsLayoutBinding binding;
    private AutoCompleteAdapter adapter;
    private AddItemCardListener addItemCardListener;
    private AddItemDialogViewModel viewModel;
    /**
     * Kept so onDestroyView can unregister the same instance it added.
     */
    private ViewTreeObserver.OnDrawListener onDrawListener;

    public static AddItemDialogFragment newInstanceForPantry() {
        AddItemDialogFragment fragment = new AddItemDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ADD_ITEM_TYPE_SHOPPING_ARG, false);
        fragment.setArguments(args);
        return fragment;
    }

    public static AddItemDialogFragment newInstanceForShopping() {
        AddItemDialogFragment fragment = new AddItemDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ADD_ITEM_TYPE_SHOPPING_ARG, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the parent fragment implements
        // AddItemCardListener; a null parent leaves the listener null.
        addItemCardListener = (AddItemCardListener) getParentFragment();
    }

    @Override
    public void onDetach() {
        // Cleared so that dismiss and onCancel skip the listener once the fragment is detached.
        addItemCardListener = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Scoped to this fragment, so the view model survives configuration changes but not the
        // dialog's removal.
        viewModel = new ViewModelProvider(this, new UserIngredientsViewModelsFactory(requireActivity().getApplication())).get(AddItemDialogViewModel.class);
        // Without arguments, setShoppingView is never called and the view model keeps its own
        // default.
        if (getArguments() != null) {
            viewModel.setShoppingView(getArguments().getBoolean(ADD_ITEM_TYPE_SHOPPING_ARG));
        }

        viewModel.closeEvent.observe(this, v -> dismiss());

        binding = AddItemCardsLayoutBinding.inflate(inflater, container, false);

        if (stateProvider.isTablet()) {
            final View ingredientTray = binding.ingredientTray;
            ingredientTray.getLayoutParams().width = (int) getResources().getDimension(R.dimen.add_item_dialog_width);
        }

        binding.setViewModel(viewModel);

        adapter = new AutoCompleteAdapter(requireContext(), R.layout.item_ingredient_autocomplete, new ArrayList<>());
        // Suggestions appear only after at least two characters are typed.
        binding.autocomplete.setThreshold(2);
        binding.autocomplete.setAdapter(adapter);
        binding.autocomplete.requestFocus();

        // DialogFragment builds the dialog in onCreateDialog before it asks for the view, so
        // getDialog() is non-null here. The keyboard is requested for the focused autocomplete
        // field.
        final Window window = getDialog().getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        viewModel.suggestions.observe(this, list -> adapter.updateDataSet(list));

        viewModel.dataChanged.observe(this, v -> addItemCardListener.addItemRefresh());

        // The recognition result returns through handleAddIngredientsResult.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> handleAddIngredientsResult(result.getResultCode(), result.getData()));
        viewModel.launchIngredientRecognition.observe(this, v -> {
            // Missing arguments count as the pantry view.
            final boolean isShoppingList = getArguments() != null && getArguments().getBoolean(ADD_ITEM_TYPE_SHOPPING_ARG, false);
            IngredientRecognitionNavigator.showIRForPlanning(requireActivity(), isShoppingList, launcher);
        });

        viewModel.hideKeyboard.observe(this, v -> KeyboardUtil.hideKeyboard(binding.autocomplete));

        viewModel.showCategoryPicker.observe(this, this::showCategoryPickerFragment);

        // Shows the bottom fade only while the flexbox container can still scroll downward, so the
        // fade hides once the last row is fully visible. The binding is checked in case a draw
        // arrives after it is cleared.
        onDrawListener = () -> {
            if (binding != null) {
                final int fadeVisibility = binding.flexboxContainer.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE;
                binding.bottomFade.setVisibility(fadeVisibility);
            }
        };
        binding.flexboxContainer.getViewTreeObserver().addOnDrawListener(onDrawListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Must run before the binding is cleared, because the observer is reached through the
        // binding.
        binding.flexboxContainer.getViewTreeObserver().removeOnDrawListener(onDrawListener);
        binding = null;
        onDrawListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from ingredient recognition, not only on the
        // first show.
        viewModel.init();
    }

    /**
     * Opens the category chooser through the child fragment manager, so it is managed together
     * with this dialog. The view model receives the submitted category.
     */
    private void showCategoryPickerFragment(String itemToAdd) {

        Bundle bundle = new Bundle();
        bundle.putString(ITEM_TO_ADD, itemToAdd);
        FragmentManager fm = getChildFragmentManager();
        CategoryChooserDialogFragment dialog = new CategoryChooserDialogFragment();
        dialog.setOnCategorySubmittedListener(viewModel);
        dialog.setArguments(bundle);
        dialog.show(fm, "CategoryChooserDialogFragment");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Placeholder content; DialogFragment later sets the view from onCreateView as the
        // dialog's content.
        final RelativeLayout layout = new RelativeLayout(requireActivity());
        layout.setLayoutParams(new ViewGroup.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT));

        final Dialog dialog = new Dialog(requireActivity());

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        final Window window = dialog.getWindow();
        // A transparent window lets only the inflated layout's own background show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Phones get full width pinned to the top. Tablets get wrap-content at the top left, with
        // the tray width set in onCreateView.
        if (!stateProvider.isTablet()) {
            window.setGravity(Gravity.TOP);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        } else {
            window.setGravity(Gravity.TOP | Gravity.LEFT);
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        return dialog;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (addItemCardListener != null) {
            addItemCardListener.onAddItemCardDismiss();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (addItemCardListener != null) {
            addItemCardListener.onAddItemCardDismiss();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Applies the enter and exit animation style to the dialog's window, which exists by this
        // point.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.AddItemDialogAnimation;
    }

    /**
     * Only RESULT_OK with data is handled. The list from the "addedIngredients" extra goes first
     * to the parent listener, then to the view model. A missing extra yields null, which both
     * receive.
     */
    @SuppressWarnings("unchecked")
    private void handleAddIngredientsResult(final int resultCode, final Intent data) {

        if (resultCode == Activity.RESULT_OK && data != null) {
            final ArrayList<IngredientItem> addedIngredients = data.getParcelableArrayListExtra("addedIngredients");
            addItemCardListener.onScannedItemsAdded(addedIngredients);
            viewModel.scannedIngredientsAdded(addedIngredients);
        }
    }

    /**
     * Implemented by the parent fragment, which onAttach casts to this type.
     */
    public interface AddItemCardListener {
        void onAddItemCardDismiss();

        void onScannedItemsAdded(final List<IngredientItem> ingredients);

        void addItemRefresh();
    }
}
