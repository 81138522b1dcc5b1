/*
 * Turns a DirectionItemsViewModel into row view models for one listing page and publishes them
 * through recipeObservableList. setItems converts both directions and ingredients up front, then
 * copies one of them into the observable list by position: 0 for directions, 1 for ingredients. A
 * change to currentlyDisplayedPage makes the same choice again from the cached lists without
 * converting them again. isListEmpty is updated on each copy, so the screen can show
 * emptyListMessage.
 */
package com.ixlevex.android.feature.recipe.directionsteps.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LifecycleObserver;

import com.ixlevex.android.R;

import java.util.ArrayList;
import java.util.List;

public class RecipesDirectionsViewModel extends AndroidViewModel implements LifecycleObserver {

    public final ObservableList<RecipeItemViewModel> recipeObservableList = new ObservableArrayList<>();
    public final ObservableField<String> recipeName = new ObservableField<>();
    public final ObservableBoolean isListEmpty = new ObservableBoolean(false);
    public final ObservableField<String> emptyListMessage = new ObservableField<>();
    private final ObservableInt currentlyDisplayedPage = new ObservableInt();
    /**
     * Converted rows for each page, kept so that switching pages only copies them again.
     */
    private final List<RecipeItemViewModel> directions = new ArrayList<>();
    private final List<RecipeItemViewModel> ingredients = new ArrayList<>();

    private final String stepName;

    public RecipesDirectionsViewModel(@NonNull Application application) {
        super(application);
        // A format string that takes the one-based step number.
        stepName = application.getString(R.string.make_it_tray_step_number);
        emptyListMessage.set(application.getString(R.string.error_dialog_default_text));
        currentlyDisplayedPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {

                // Values other than 0 and 1 leave the shown list as it was.
                switch (currentlyDisplayedPage.get()) {
                    case 0:
                        updateRecipeDirectionItems(directions);
                        break;
                    case 1:
                        updateRecipeDirectionItems(ingredients);
                        break;
                }
            }
        });
    }

    public void setItems(DirectionItemsViewModel directionItemsViewModel, int currentPosition) {

        directions.clear();
        directions.addAll(convertToViewModel(directionItemsViewModel.directions, true));

        ingredients.clear();
        ingredients.addAll(convertToViewModel(directionItemsViewModel.ingredients, false));

        // Any other position still refreshes both cached lists but leaves recipeObservableList
        // unchanged.
        switch (currentPosition) {
            case 0:
                updateRecipeDirectionItems(directions);
                break;
            case 1:
                updateRecipeDirectionItems(ingredients);
                break;
        }

    }

    private void updateRecipeDirectionItems(List<RecipeItemViewModel> recipeItemViewModels) {
        // Clearing and then adding sends up to two list change notifications instead of a single
        // replace.
        recipeObservableList.clear();
        recipeObservableList.addAll(recipeItemViewModels);
        // For example, an ingredients list of null converts to zero rows, so isListEmpty becomes
        // true on that page.
        isListEmpty.set(recipeItemViewModels.size() <= 0);
    }

    private List<RecipeItemViewModel> convertToViewModel(List<String> items, boolean isDirection) {
        if(items == null || items.size() == 0)
            return new ArrayList<>();

        List<RecipeItemViewModel> recipeItemViewModels = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            RecipeItemViewModel recipeItemViewModel = new RecipeItemViewModel();
            recipeItemViewModel.description.set(items.get(i));
            // Directions get numbered titles, so two directions are formatted with 1 and 2;
            // ingredients get an empty title and isStepAvailable false.
            recipeItemViewModel.stepTitle.set(isDirection ? String.format(stepName, i+1) : "");
            recipeItemViewModel.isStepAvailable.set(isDirection);
            recipeItemViewModels.add(recipeItemViewModel);
        }

        return recipeItemViewModels;
    }

}
