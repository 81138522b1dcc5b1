/*
 * Shows a full-screen, title-less dialog for editing the disliked-ingredient filter category. The
 * category comes from the filters repository, the setter or the saved state. Its set filters
 * appear in a removal list. Search and suggestions are handed to a DislikedIngredientsController,
 * which reports add and remove events back through this fragment. Those events change the
 * category's filter list in place and are passed on to an optional editor listener. On dismiss the
 * category is saved through the filters repository and a parent fragment that implements the
 * dismiss listener is told.
 */
package com.ixlevex.android.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ixlevex.android.R;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.adapters.DislikedIngredientsAdapter;
import com.ixlevex.android.controllers.DislikedIngredientsController;
import com.ixlevex.android.data.remote.RequestQueueProvider;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.DislikedIngredient;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.FilterCategory;

import java.util.ArrayList;

public class IngredientsEditorDialogFragment extends DialogFragment implements DislikedIngredientsController.OnIngredientsSelectionChanged {

    private DislikedIngredientsController controller;
    /**
     * Bundle key shared by onSaveInstanceState, which writes the category, and onCreateDialog,
     * which reads it back.
     */
    private static final String KEY_FILTER_CATEGORY = "FilterCategory dislikedFilterCategory";

    /**
     * The category being edited: the add and remove callbacks change its filter list and onDismiss
     * saves it. onCreate sets it from the repository, and the setter or a restored bundle replaces
     * it.
     */
    FilterCategory dislikedFilterCategory;

    View rootView;
    View backButton;

    ListView ingredientsSelectionList;
    ListView ingredientsSuggestionList;

    EditText searchView;

    /**
     * Filled once by loadSelectedIngredients with the filters that were set at that moment; it is
     * the list behind the selection adapter.
     */
    ArrayList<DislikedIngredient> selectedIngredients = new ArrayList<>();

    public interface  IngredientsEditorListener {
        void onIngredientAdded(DislikedIngredient dislikedIngredient);
        void onIngredientRemove(DislikedIngredient dislikedIngredient);
    }

    public interface IngredientsDismissListener {
        void onEditorDismissed();
    }

    private IngredientsEditorListener editorListener;
    private IngredientsDismissListener dismissListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Note we are using the common instance of dislikedCategory
        dislikedFilterCategory = IxlevexApp.getRepoProvider().provideFiltersRepo().getDislikedCategory();

        // Only a parent fragment can receive the dismiss callback; a dialog hosted directly by an
        // activity sends none.
        if (getParentFragment() instanceof IngredientsDismissListener) {
            dismissListener = (IngredientsDismissListener) getParentFragment();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.filter_add_disliked_ingredient);
        dialog.setCanceledOnTouchOutside(true);

        /*====== Find the UI Views ======*/

        rootView = dialog.findViewById(R.id.add_disliked_ingredient_layout);

        backButton = rootView.findViewById(R.id.filter_add_disliked_ingredient_back);

        ingredientsSelectionList = (ListView) rootView.findViewById(R.id.disliked_ingredient_selection_list);
        ingredientsSuggestionList = (ListView) rootView.findViewById(R.id.disliked_ingredient_suggestion_list);

        searchView = (EditText) rootView.findViewById(R.id.filter_add_disliked_ingredient_text);

        // Back button or tap outside handler
        backButton.setOnClickListener(v -> dismiss());
        rootView.setOnClickListener(v -> dismiss());

        // A restored category replaces the repository instance from onCreate. This must run before
        // loadSelectedIngredients so the lists show the restored state.
        if (savedInstanceState != null) {
            dislikedFilterCategory = savedInstanceState.getParcelable(KEY_FILTER_CATEGORY);
        }

        // Needs both list views found above; calling it earlier would dereference null lists.
        loadSelectedIngredients();

        // Extra configurations for the dialog window
        final Window window = dialog.getWindow();
        // With a transparent background and a full-screen size, only the layout's own background
        // shows. The soft-input flags resize the content for the keyboard and open the keyboard
        // when the dialog appears.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.getAttributes().windowAnimations = R.style.AnimationIngredientsEditor;

        /*====== Initialize various interaction controllers ======*/

        RequestQueueProvider requestProvider = IxlevexApp.getProvider().provideRequestQueue();

        // The controller gets both lists and the search field and drives them. Selection changes
        // come back through the listener registered next.
        controller  = new DislikedIngredientsController(
                ingredientsSuggestionList,
                ingredientsSelectionList,
                searchView,
                requestProvider.getRequestQueue(),
                GsonFactory.getGson(),
                getContext(),
                getActivity());

        controller.setOnSelectionChangedListener(this);

        return dialog;
    }

    /**
     * Swaps the category that later callbacks change and onDismiss saves.
     */
    public void setDislikedFilterCategory(FilterCategory dislikedFilterCategory) {
        this.dislikedFilterCategory = dislikedFilterCategory;
    }

    private void loadSelectedIngredients() {
        // load selected ingredients from FilterCategory
        for (Filter filter : dislikedFilterCategory.getFilters()) {
            // Null entries and unset filters are skipped. The cast requires every set filter in
            // this category to be a DislikedIngredient, or a ClassCastException follows.
            if (filter != null && filter.isSet()) {
                selectedIngredients.add((DislikedIngredient) filter);
            }
        }

        DislikedIngredientsAdapter adapter = new DislikedIngredientsAdapter(getContext(), R.layout.ingredient_selection_item_row, selectedIngredients);
        adapter.setEditorUiType(DislikedIngredientsAdapter.EditorType.TypeRemoveIngredients);
        ingredientsSelectionList.setAdapter(adapter);

        // Suggestion list is empty
        DislikedIngredientsAdapter adapter2 = new DislikedIngredientsAdapter(getContext(), R.layout.ingredient_suggestion_item_row, new ArrayList<>());
        adapter2.setEditorUiType(DislikedIngredientsAdapter.EditorType.TypeAddIngredients);
        ingredientsSuggestionList.setAdapter(adapter2);
    }

    /**
     * The listener is told first, then the ingredient is appended to the category. Nothing here
     * checks for duplicates.
     */
    @Override
    public void onIngredientAddedToSelection(@NonNull DislikedIngredient dislikedIngredient) {
        if (editorListener != null) {
            editorListener.onIngredientAdded(dislikedIngredient);
        }
        // Also add it to our local category object
        dislikedFilterCategory.getFilters().add(dislikedIngredient);
    }

    @Override
    public void onIngredientRemovedFromSelection(@NonNull DislikedIngredient dislikedIngredient) {
        if (editorListener != null) {
            editorListener.onIngredientRemove(dislikedIngredient);
        }
        // List.remove(Object) matches by equals and removes only the first match. It does nothing
        // when the ingredient is absent.
        dislikedFilterCategory.getFilters().remove(dislikedIngredient);
    }

    public void setEditorListener(IngredientsEditorListener editorListener) {
        this.editorListener = editorListener;
    }

    /**
     * Every dismissal saves, whether it comes from the back button, a tap on the root view or a
     * tap outside.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Before we go away save all our changes to model
        IxlevexApp.getRepoProvider().provideFiltersRepo().saveFilterCategorySettings(dislikedFilterCategory);

        if (dismissListener != null) {
            dismissListener.onEditorDismissed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        editorListener = null;
        dismissListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Parcels the category so edits made so far survive recreation of the fragment.
        outState.putParcelable(KEY_FILTER_CATEGORY, dislikedFilterCategory);
    }
}
