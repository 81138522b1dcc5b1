/*
 * Turns a DirectionItemsViewModel's direction and ingredient strings into row view models. It
 * publishes one of the two lists through recipeObservableList for a bound RecyclerView. setItems
 * converts both lists, keeps them privately and shows the one for the requested page. isListEmpty
 * follows the shown list so the screen can show emptyListMessage instead.
 */
package com.ixlevex.android.feature.recipe.directionsteps.directionsteps.viewmodel;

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

    private final List<RecipeItemViewModel> directions = new ArrayList<>();
    private final List<RecipeItemViewModel> ingredients = new ArrayList<>();
    /**
     * Format pattern from resources, filled with the one-based step number to build each
     * direction's title.
     */
    private final String stepName;

    public final ObservableList<RecipeItemViewModel> recipeObservableList = new ObservableArrayList<>();
    public final ObservableField<String> recipeName = new ObservableField<>();
    public final ObservableBoolean isListEmpty = new ObservableBoolean(false);
    public final ObservableField<String> emptyListMessage = new ObservableField<>();

    /**
     * Page index whose change callback republishes directions for 0 and ingredients for 1 and
     * ignores other values.
     */
    private final ObservableInt currentlyDisplayedPage = new ObservableInt();

    public RecipesDirectionsViewModel(@NonNull Application application) {
        super(application);

        stepName = application.getString(R.string.make_it_tray_step_number);
        emptyListMessage.set(application.getString(R.string.error_dialog_default_text));

        // page 0 shows the directions, page 1 the ingredients
        currentlyDisplayedPage.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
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


    public void setItems(DirectionItemsViewModel viewmodels, int displayedPage) {

        // Both lists are rebuilt on every call so a page switch shows the latest recipe's data.
        directions.clear();
        directions.addAll(convertToViewModel(viewmodels.directions, true));

        ingredients.clear();
        ingredients.addAll(convertToViewModel(viewmodels.ingredients, false));

        // A displayedPage other than 0 or 1 leaves recipeObservableList and isListEmpty unchanged.
        switch (displayedPage) {
            case 0:
                updateRecipeDirectionItems(directions);
                break;
            case 1:
                updateRecipeDirectionItems(ingredients);
                break;
        }
    }

    private void updateRecipeDirectionItems(List<RecipeItemViewModel> viewModelList) {
        recipeObservableList.clear();
        recipeObservableList.addAll(viewModelList);
        isListEmpty.set(!(viewModelList.size() > 0));
    }


    private List<RecipeItemViewModel> convertToViewModel(List<String> recipeDetailTexts, boolean isDirection) {
        // Null or empty input yields a new empty list, which sets isListEmpty to true when that
        // page is shown.
        if (recipeDetailTexts == null || recipeDetailTexts.size() == 0) {
            return new ArrayList<>();
        }
        List<RecipeItemViewModel> viewModelList = new ArrayList<>();
        for (int i = 0; i < recipeDetailTexts.size(); i++) {
            RecipeItemViewModel item = new RecipeItemViewModel();
            item.description.set(recipeDetailTexts.get(i));
            // For directions, i + 1 makes the numbers one-based: if stepName were "Step %d", the
            // third text (i = 2) would get "Step 3". Ingredients get an empty title and
            // isStepAvailable false.
            item.stepTitle.set(isDirection ? String.format(stepName, i + 1) : "");
            item.isStepAvailable.set(isDirection);
            viewModelList.add(item);
        }

        return viewModelList;
    }
}
