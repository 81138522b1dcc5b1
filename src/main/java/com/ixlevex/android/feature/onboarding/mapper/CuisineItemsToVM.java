/*
 * Maps cuisine items to view models, ordered by name, copying name, image URL, id, search value
 * and checked state.
 */
package com.ixlevex.android.feature.onboarding.mapper;

import com.ixlevex.android.data.feature.onboarding.model.CuisineItem;
import com.ixlevex.android.feature.onboarding.model.CuisineItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CuisineItemsToVM implements Function<List<CuisineItem>, List<CuisineItemViewModel>> {

    @Override
    public List<CuisineItemViewModel> apply(List<CuisineItem> cuisineItems) {
        // The caller's list is sorted in place. String.compareTo is case-sensitive, so "Zucchini"
        // sorts before "asian" because uppercase letters come first.
        Collections.sort(cuisineItems, (item1, item2) -> item1.name.compareTo(item2.name));
        List<CuisineItemViewModel> list = new ArrayList<>();
        for (CuisineItem item : cuisineItems) {
            list.add(new CuisineItemViewModel(item.name, item.imgUrl, item.id, item.searchValue, item.isChecked));
        }
        return list;
    }
}
