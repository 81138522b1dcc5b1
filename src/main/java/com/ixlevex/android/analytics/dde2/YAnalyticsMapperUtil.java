/*
 * Translates recipe types into DDE2 content-type strings and diet tag ids into display names. It
 * uses two fixed tables filled once in the private constructor of a lazily created singleton.
 */
package com.ixlevex.android.analytics.dde2;

import com.ixlevex.android.model.Recipe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YAnalyticsMapperUtil {

    private static YAnalyticsMapperUtil instance;

    private final Map<Recipe.RecipeType, String> contentTypeMap = new HashMap<>();
    private final Map<String, String> dietMap = new HashMap<>();

    private YAnalyticsMapperUtil() {
        // Four recipe types share "recipe". A type not put here maps to null.
        contentTypeMap.put(Recipe.RecipeType.SingleRecipe, "recipe");
        contentTypeMap.put(Recipe.RecipeType.SingleBlueApronRecipe, "recipe");
        contentTypeMap.put(Recipe.RecipeType.GuidedOrConnected, "recipe");
        contentTypeMap.put(Recipe.RecipeType.UrbUrl, "recipe");
        contentTypeMap.put(Recipe.RecipeType.Video, "video");
        contentTypeMap.put(Recipe.RecipeType.Article, "article");
        contentTypeMap.put(Recipe.RecipeType.Product, "product");
        contentTypeMap.put(Recipe.RecipeType.GenericCTA, "cta");

        dietMap.put("diet-lacto-vegetarian", "Lacto vegetarian");
        dietMap.put("diet-ovo-vegetarian", "Ovo vegetarian");
        dietMap.put("diet-pescetarian", "Pescetarian");
        dietMap.put("diet-lacto-ovo-vegetarian", "Lacto-ovo vegetarian");
        dietMap.put("diet-paleo", "Paleo");
        dietMap.put("diet-vegan", "Vegan");
    }

    public static YAnalyticsMapperUtil getInstance() {
        if (instance == null) {
            instance = new YAnalyticsMapperUtil();
        }
        return instance;
    }

    public String getMappedContentType(Recipe.RecipeType recipeType) {
        return contentTypeMap.get(recipeType);
    }

    /**
     * Null input gives null. Unknown ids are dropped while order and duplicates are kept:
     * ["diet-vegan","x","diet-paleo"] gives ["Vegan","Paleo"].
     */
    public List<String> getMappedDietList(List<String> dietList) {
        if (dietList == null) return null;
        List<String> mappedDiets = new ArrayList<>();
        for (String diet : dietList) {
            if (dietMap.containsKey(diet)) {
                mappedDiets.add(dietMap.get(diet));
            }
        }
        // An empty or all-unknown list also gives null, never an empty list.
        return mappedDiets.size() > 0 ? mappedDiets : null;
    }
}
