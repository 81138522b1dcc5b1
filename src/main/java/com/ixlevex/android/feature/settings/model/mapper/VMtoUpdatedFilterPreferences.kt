/*
 * Turns the edited dietary settings screen into updated FiltersPreferences plus the ids of checked
 * cuisines, but only if something differs from the stored values. It rebuilds the diet and allergy
 * filters from the view model and compares them by position with the current preferences. It then
 * compares the disliked ingredients and the cuisines. If nothing changed it throws SyncException,
 * which reaches the Rx stream as an error.
 */
package com.ixlevex.android.feature.settings.model.mapper

import com.ixlevex.android.data.exception.SyncException
import com.ixlevex.android.data.feature.account.model.Cuisine
import com.ixlevex.android.data.feature.search.model.AllergyFilter
import com.ixlevex.android.data.feature.search.model.DietFilter
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.feature.settings.model.SettingsDietaryViewModel
import com.ixlevex.ingredientrecognition.model.Pair
import io.reactivex.functions.Function3

class VMtoUpdatedFilterPreferences : Function3<SettingsDietaryViewModel,
                FiltersPreferences,
                List<Cuisine>,
                Pair<FiltersPreferences, List<String>>> {

    override fun apply(viewModel: SettingsDietaryViewModel,
                       currentPrefs: FiltersPreferences,
                       currentCuisines: List<Cuisine>): Pair<FiltersPreferences, List<String>> {

        // addAll copies the entries, so the result does not share the view model's list.
        val ingredients = arrayListOf<String>()
        ingredients.addAll(viewModel.ingredients)

        val allergyFilters = arrayListOf<AllergyFilter>()
        // isChecked is read once here, so later toggles in the view model do not affect the
        // returned filters.
        viewModel.allergens.forEach {
            allergyFilters.add(
                    AllergyFilter(
                            it.id,
                            it.dietLabel,
                            it.searchValue,
                            it.isChecked.get()))
        }

        val dietFilters = arrayListOf<DietFilter>()
        viewModel.diets.forEach {
            dietFilters.add(
                    DietFilter(
                            it.id,
                            it.dietLabel,
                            it.searchValue,
                            it.isChecked.get()))

        }
        var isPrefsChanged = false

        // The comparison is by index. The view model must list diets in the stored order and have
        // at least as many, or dietFilters[i] throws.
        for (i in 0 until currentPrefs.diets.size) {
            // Once a change is found, the remaining comparisons are skipped.
            if (!isPrefsChanged) {
                val oldSate = currentPrefs.diets[i].isSet
                val newState = dietFilters[i].isSet
                if (oldSate != newState) {
                    isPrefsChanged = true
                }
            }
        }

        for (i in 0 until currentPrefs.allergies.size) {
            if (!isPrefsChanged) {
                // component4() is the fourth property, which on the newly built filters is the
                // value taken from isChecked.
                if (currentPrefs.allergies[i].component4() != allergyFilters[i].component4()) {
                    isPrefsChanged = true
                }
            }
        }

        if (!isPrefsChanged) {
            // List equality is order-sensitive, so ["egg", "nuts"] against ["nuts", "egg"] counts
            // as a change.
            isPrefsChanged = ingredients != currentPrefs.dislikedIngredients
        }

        // copy keeps every other preference field as stored.
        val updatedPrefs = currentPrefs.copy(
                diets = dietFilters,
                allergies = allergyFilters,
                dislikedIngredients = ingredients)

        val cuisines = arrayListOf<String>()
        viewModel.cuisines.forEach {
            if (it.isChecked.get()) cuisines.add(it.id)
        }

        // Only stored cuisines are checked. For example, a stored "x" marked checked but absent
        // from cuisines gives true != false, which counts as changed.
        for (i in 0 until currentCuisines.size) {
            if (!isPrefsChanged) {
                val (cuisineId, _, _, isChecked) = currentCuisines[i]
                isPrefsChanged = isChecked != cuisines.contains(cuisineId)
            }
        }

        if (!isPrefsChanged) {
            throw SyncException("Diet prefs were not changed, sync not needed")
        }

        return Pair(updatedPrefs, cuisines)
    }

}
