/*
 * Maps diet and allergy items to view models, attaching an icon from a fixed table keyed by item
 * id. Ids not in the table get icon 0. The search value and checked state are carried over, and
 * the first view model in the result is flagged as first in the list.
 */
package com.ixlevex.android.feature.onboarding.mapper;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.onboarding.model.DietItem;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietItemsToVM implements Function<List<DietItem>, List<DietItemViewModel>> {

    /**
     * This static table is filled once when the class loads and is shared by all instances. Keys
     * are numeric ids held as strings.
     */
    private static Map<String, Integer> idToIconMap;

    static {
        idToIconMap = new HashMap<>();
        //allergies
        idToIconMap.put("393", R.drawable.allergy_gluten);
        idToIconMap.put("394", R.drawable.allergy_peanut);
        idToIconMap.put("398", R.drawable.allergy_shrimp);
        idToIconMap.put("399", R.drawable.allergy_sesame);
        idToIconMap.put("400", R.drawable.allergy_peapot);
        // The ids "396" and "388" both map to diet_lacto.
        idToIconMap.put("396", R.drawable.diet_lacto);
        idToIconMap.put("397", R.drawable.allergy_egg);
        idToIconMap.put("401", R.drawable.allergy_sulfite);
        idToIconMap.put("395", R.drawable.allergy_nut);
        idToIconMap.put("392", R.drawable.allergy_wheat);
        //diets
        idToIconMap.put("388", R.drawable.diet_lacto);
        idToIconMap.put("389", R.drawable.diet_ovo_vege);
        idToIconMap.put("390", R.drawable.diet_pescatarian);
        idToIconMap.put("386", R.drawable.diet_vegan);
        idToIconMap.put("387", R.drawable.diet_lacto_ovo);
        idToIconMap.put("403", R.drawable.diet_paleo);
        idToIconMap.put("406", R.drawable.diet_keto);
        idToIconMap.put("408", R.drawable.diet_lowfodmap);
    }

    @Override
    public List<DietItemViewModel> apply(List<DietItem> dietItems) {
        List<DietItemViewModel> list = new ArrayList<>();
        for (DietItem dietItem : dietItems) {
            Integer icon = getIconForId(dietItem.id);
            DietItemViewModel model;
            // The lookup is repeated here, and both calls return the same value, so an id with an
            // icon uses it and any other id gets 0.
            if (getIconForId(dietItem.id) != null) {
                model = new DietItemViewModel(dietItem.id, dietItem.name, dietItem.searchValue, icon);
            } else {
                model = new DietItemViewModel(dietItem.id, dietItem.name, dietItem.searchValue, 0);
            }
            model.isChecked.set(dietItem.isChecked);
            list.add(model);
        }
        // Only index 0 is flagged. An empty input returns an empty list with no flag set.
        if (!list.isEmpty()) {
            list.get(0).isFirstInList = true;
        }
        return list;
    }

    private Integer getIconForId(String id) {
        return idToIconMap.get(id);
    }
}
