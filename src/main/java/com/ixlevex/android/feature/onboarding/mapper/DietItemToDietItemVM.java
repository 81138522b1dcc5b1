/*
 * Turns ingredient items into diet item view models, each with an upper-cased name and a local
 * drawable looked up by ingredient id. Every instance builds its own lookup table in the
 * constructor before apply can run. The view model's checked flag is copied from the source item.
 */
package com.ixlevex.android.feature.onboarding.mapper;

import com.ixlevex.android.R;
import com.ixlevex.android.data.feature.onboarding.model.IngredientItem;
import com.ixlevex.android.feature.settings.model.DietItemViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DietItemToDietItemVM implements Function<List<IngredientItem>, List<DietItemViewModel>> {

    /**
     * Keys are lowercase ingredient ids, and lookups are exact and case-sensitive, so "Fish" would
     * not match "fish".
     */
    private Map<String, Integer> dietResImgMap;

    public DietItemToDietItemVM() {
        initDietImages();
    }

    private void initDietImages() {
        dietResImgMap = new HashMap<>();
        dietResImgMap.put("alcohol", R.drawable.wine);
        dietResImgMap.put("avocado", R.drawable.avocado);
        dietResImgMap.put("bacon", R.drawable.bacon);
        dietResImgMap.put("banana", R.drawable.banana);
        dietResImgMap.put("beef", R.drawable.beef);
        dietResImgMap.put("brussels sprouts", R.drawable.brussel);
        dietResImgMap.put("cilantro", R.drawable.cilantro);
        dietResImgMap.put("coconut", R.drawable.coconut);
        dietResImgMap.put("eggplant", R.drawable.eggplant);
        dietResImgMap.put("fish", R.drawable.fish);
        dietResImgMap.put("mayonnaise", R.drawable.mayo);
        dietResImgMap.put("mushrooms", R.drawable.mushroom);
        dietResImgMap.put("olives", R.drawable.olive);
        dietResImgMap.put("onions", R.drawable.onion);
        dietResImgMap.put("pork", R.drawable.pork);
        dietResImgMap.put("potatoes", R.drawable.potato);
        dietResImgMap.put("seafood", R.drawable.ic_crab);
        dietResImgMap.put("shrimp", R.drawable.allergy_shrimp);
        dietResImgMap.put("sugar", R.drawable.sugar);
        dietResImgMap.put("tomatoes", R.drawable.tomato);
    }

    @Override
    public List<DietItemViewModel> apply(List<IngredientItem> ingredientItems) {
        List<DietItemViewModel> list = new ArrayList<>();
        for (IngredientItem item : ingredientItems) {
            // An id missing from the map yields null, which becomes 0, the value Android never
            // assigns to a real resource, meaning no icon.
            Integer iconId = dietResImgMap.get(item.id);
            // toUpperCase uses the default locale, so the displayed name can differ between device
            // languages.
            DietItemViewModel model = new DietItemViewModel(item.id, item.name.toUpperCase(), iconId == null ? 0 : iconId);
            // The checked state is set after construction because this constructor takes no
            // checked flag.
            model.isChecked.set(item.isChecked);
            list.add(model);
        }
        return list;
    }
}
