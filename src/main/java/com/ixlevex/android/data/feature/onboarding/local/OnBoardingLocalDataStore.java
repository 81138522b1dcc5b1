/*
 * Stores a user's onboarding answers in a private SharedPreferences file. Six string lists (yummed
 * recipes, pro collections, disliked ingredients, diets, allergies, cuisines) are kept as Gson
 * JSON arrays, alongside a cooking-skill serialize name and the last page reached. Every list
 * setter goes through savePrefs, which writes on the RxJava io scheduler. Every list getter goes
 * through getPrefs, which parses the JSON again on each call. getOnBoardingUserPreferences and
 * hasOnBoardingTasteInput read four of those lists plus the skill together, and
 * clearOnBoardingCache removes every key.
 */
package com.ixlevex.android.data.feature.onboarding.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.feature.account.model.CookingSkill;
import com.ixlevex.android.data.feature.onboarding.local.model.OnBoardingUserPreferences;
import com.ixlevex.android.tracking.data.model.onboarding.OnBoardingPages;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingLocalDataStore {

    private static final String ONBOARDING_PREFS = "ixlevex.prefs.onboarding";
    private static final String YUMMED_KEY = "user_yummed_recipes_key";
    private static final String PRO_COLLECTIONS_KEY = "user_selected_collections_key";
    private static final String DISLIKED_INGREDIENTS_KEY = "user_disliked_ingredients_key";
    private static final String DIETS_KEY = "user_diets_key";
    private static final String ALLERGIES_KEY = "user_allergies_key";
    private static final String CUISINE_KEY = "user_cuisine_key";
    private static final String COOKING_SKILL_KEY = "coocking_skill_key";
    private static final String LATEST_PAGE_KEY = "latest_page_key";

    private final SharedPreferences preferences;

    public OnBoardingLocalDataStore(Context context) {
        this.preferences = context.getSharedPreferences(ONBOARDING_PREFS, Context.MODE_PRIVATE);
    }

    public void saveYummedRecipeIds(List<String> allPages) {
        savePrefs(allPages, YUMMED_KEY);
    }

    public List<String> getYummedRecipes() {
        return getPrefs(YUMMED_KEY);
    }

    public void saveProCollections(List<String> allPages) {
        savePrefs(allPages, PRO_COLLECTIONS_KEY);
    }

    public List<String> getProCollections() {
        return getPrefs(PRO_COLLECTIONS_KEY);
    }

    public void saveDislikedIngredients(List<String> allPages) {
        savePrefs(allPages, DISLIKED_INGREDIENTS_KEY);
    }

    public List<String> getDislikedIngredients() {
        return getPrefs(DISLIKED_INGREDIENTS_KEY);
    }

    public void saveDiets(List<String> allPages) {
        savePrefs(allPages, DIETS_KEY);
    }

    public List<String> getDiets() {
        return getPrefs(DIETS_KEY);
    }

    public void saveAllergies(List<String> allergies) {
        savePrefs(allergies, ALLERGIES_KEY);
    }

    public List<String> getAllergies() {
        return getPrefs(ALLERGIES_KEY);
    }

    public List<String> getCuisines(){
        return getPrefs(CUISINE_KEY);
    }

    public void saveCuisine(List<String> selectedCuisineId) {
        savePrefs(selectedCuisineId, CUISINE_KEY);
    }

    /**
     * A null skill removes the key instead of storing a value, so getCookingSkill then returns the
     * empty string.
     */
    public void saveCookingSkills(CookingSkill cookingSkills) {
        final SharedPreferences.Editor edit = preferences.edit();
        if(cookingSkills != null)
        {
            edit.putString(COOKING_SKILL_KEY, cookingSkills.getSerializeName());
        }
        else {
            edit.remove(COOKING_SKILL_KEY);
        }
        edit.apply();
    }

    public String getCookingSkill() {
        return preferences.getString(COOKING_SKILL_KEY, "");
    }

    public void savePage(OnBoardingPages page){
        final SharedPreferences.Editor edit = preferences.edit();
        // A null page is stored as the empty string, and getPage turns that back into
        // CUISINE_PREFERENCE.
        edit.putString(LATEST_PAGE_KEY, page == null ? "" : page.toString());
        edit.apply();
    }

    public OnBoardingPages getPage() {
        String latestPage = preferences.getString(LATEST_PAGE_KEY, "");
        OnBoardingPages page = OnBoardingPages.CUISINE_PREFERENCE;
        // Both an absent value and an empty one skip parsing and keep the default. A stored text
        // that matches no constant makes valueOf throw IllegalArgumentException, which is caught
        // below.
        if (!TextUtils.isEmpty(latestPage)) {
            try {
                page = OnBoardingPages.valueOf(latestPage);
            } catch (IllegalArgumentException e) {
                // Keep the default page.
            }
        }
        return page;
    }

    public OnBoardingUserPreferences getOnBoardingUserPreferences() {
        return new OnBoardingUserPreferences(
                getPrefs(CUISINE_KEY),
                getPrefs(DISLIKED_INGREDIENTS_KEY),
                getPrefs(ALLERGIES_KEY),
                getPrefs(DIETS_KEY),
                getCookingSkill());
    }

    /**
     * True when any of the four taste lists has an entry or a skill is stored. Yummed recipes, pro
     * collections and the page are not considered. The || chain stops at the first hit.
     */
    public boolean hasOnBoardingTasteInput() {
        return getPrefs(CUISINE_KEY).size() > 0
                || getPrefs(DISLIKED_INGREDIENTS_KEY).size() > 0
                || getPrefs(ALLERGIES_KEY).size() > 0
                || getPrefs(DIETS_KEY).size() > 0
                || !getCookingSkill().isEmpty();
    }

    public void clearOnBoardingCache() {
        // Afterwards every list reads empty, the skill reads "" and getPage returns
        // CUISINE_PREFERENCE.
        preferences.edit().clear().apply();
    }

    private void savePrefs(List<String> allPages, String key) {
        // The put runs on an io thread and this method returns at once, so a getter called right
        // after a save may still see the earlier value.
        Completable.fromAction(()->{
            final SharedPreferences.Editor edit = preferences.edit();
            // The whole list is replaced each time by one JSON array string, e.g. ["a","b"].
            edit.putString(key, new Gson().toJson(allPages));
            edit.apply();
        })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    private List<String> getPrefs(String key) {
        // A missing key gives null here and a new empty ArrayList below, so each call returns a
        // fresh list.
        final String data = preferences.getString(key, null);
        List<String> prefs;
        if(data != null){
            // The anonymous TypeToken keeps the generic type, so Gson builds an ArrayList of
            // String.
            prefs = new Gson().fromJson(data, new TypeToken<ArrayList<String>>() {}.getType());
        }else {
            prefs = new ArrayList<>();
        }
        return prefs;
    }

}
