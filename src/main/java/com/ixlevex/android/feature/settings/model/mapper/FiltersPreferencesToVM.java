/*
 * Fills an existing SettingsDietaryViewModel in place from saved filter preferences. Disliked
 * ingredients, diets and allergies each replace the model's current list. Each diet and allergy
 * becomes a DietItemViewModel row whose check state mirrors isSet.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.search.model.AllergyFilter;
import com.ixlevex.android.data.feature.search.model.DietFilter;
import com.ixlevex.android.data.feature.search.model.FiltersPreferences;
import com.ixlevex.android.data.remote.Mapper;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;
import com.ixlevex.android.feature.settings.model.SettingsDietaryViewModel;

import java.util.ArrayList;
import java.util.List;

public class FiltersPreferencesToVM implements Mapper<FiltersPreferences, SettingsDietaryViewModel> {

    private static final String TAG = "FiltersPreferencesToVM";

    @Override
    public void map(FiltersPreferences from, SettingsDietaryViewModel to) {

        // Clearing first makes repeated mapping replace the lists instead of appending to them;
        // without it, each refresh would duplicate the entries.
        to.ingredients.clear();
        // Copied into a local list so its size can be logged after adding.
        List<String> ingredients = new ArrayList<>(from.getDislikedIngredients());
        to.ingredients.addAll(ingredients);
        YLog.debug(TAG, "FiltersPreferencesToVM - " + ingredients.size() + " ingredients");

        to.diets.clear();
        for (DietFilter dietFilter : from.getDiets()) {
            DietItemViewModel viewModel = new DietItemViewModel(dietFilter.getId(), dietFilter.getShortDescription(), dietFilter.getSearchValue());
            viewModel.isChecked.set(dietFilter.isSet());
            to.diets.add(viewModel);
        }

        // Allergies use the same row type as diets, so id, short description and search value fill
        // the same slots.
        to.allergens.clear();
        for (AllergyFilter allergy : from.getAllergies()) {
            DietItemViewModel viewModel = new DietItemViewModel(allergy.getId(), allergy.getShortDescription(), allergy.getSearchValue());
            viewModel.isChecked.set(allergy.isSet());
            to.allergens.add(viewModel);
        }
    }
}
