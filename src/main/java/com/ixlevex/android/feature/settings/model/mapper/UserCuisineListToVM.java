/*
 * Sorts cuisines by name and turns each into a checkable DietItemViewModel whose check state
 * mirrors isSet.
 */
package com.ixlevex.android.feature.settings.model.mapper;

import com.ixlevex.android.data.feature.account.model.Cuisine;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserCuisineListToVM implements Function<List<Cuisine>, List<DietItemViewModel>> {

    @Override
    public List<DietItemViewModel> apply(List<Cuisine> cuisines) {
        // sort cuisines alphabetically by name
        Collections.sort(cuisines, (m1, m2) -> m1.getName().compareTo(m2.getName()));

        // The sort above reorders the caller's list in place. String compareTo is case-sensitive,
        // so uppercase names come before lowercase ones; for example, "Thai" sorts ahead of
        // "italian".
        List<DietItemViewModel> viewModels = new ArrayList<>();
        for (Cuisine cuisine : cuisines) {
            DietItemViewModel viewModel = new DietItemViewModel(cuisine.getId(), cuisine.getName(), cuisine.getSearchValue());
            viewModel.isChecked.set(cuisine.isSet());
            viewModels.add(viewModel);
        }

        return viewModels;
    }
}
