/*
 * Turns a FiltersPreferences snapshot into the rows of the filters menu, one
 * FiltersMenuItemViewModel per category, as an RxJava Function usable in a map step. apply calls
 * one private builder per category in a fixed order. Each builder sets the row's title resource
 * and FilterTypeEnum, and when the category has something active it also sets a details summary
 * and sets isFilterDetails to true. List-style categories append each active entry followed by ",
 * " into a StringBuilder and then cut the last two characters, so the summary reads as a
 * comma-separated list. All text comes from the injected Context's resources.
 */
package com.ixlevex.android.feature.search.mapper

import android.content.Context
import com.ixlevex.android.R
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.feature.search.model.AllergyFilter
import com.ixlevex.android.data.feature.search.model.CourseFilter
import com.ixlevex.android.data.feature.search.model.CuisineFilter
import com.ixlevex.android.data.feature.search.model.DietFilter
import com.ixlevex.android.data.feature.search.model.FiltersPreferences
import com.ixlevex.android.data.feature.search.model.NutritionEnum
import com.ixlevex.android.data.feature.search.model.NutritionFilter
import com.ixlevex.android.data.feature.search.model.PrepTimeFilter
import com.ixlevex.android.data.feature.search.model.TechniqueFilter
import com.ixlevex.android.feature.search.model.FilterTypeEnum
import com.ixlevex.android.feature.search.model.FiltersMenuItemViewModel
import io.reactivex.functions.Function

class FilterPrefsToMenuVMMapper(private val context: Context, private val authRepo: AuthRepo) : Function<FiltersPreferences, ArrayList<FiltersMenuItemViewModel>> {

    override fun apply(filtersPreferences: FiltersPreferences): ArrayList<FiltersMenuItemViewModel> {
        YLog.debug(TAG,"apply")

        // The returned list follows the order of these calls: diet, pantry ready, prep time,
        // cuisine, courses, connected, guided, nutrition, tastes, techniques. Reordering the calls
        // reorders the rows.
        val filterMenuModelList = ArrayList<FiltersMenuItemViewModel>()
        filterMenuModelList.add(mapDietMenu(filtersPreferences))
        val pantryReady = mapPantryReadyMenu(filtersPreferences)
        filterMenuModelList.add(pantryReady)
        filterMenuModelList.add(mapPrepTimeMenu(filtersPreferences))
        filterMenuModelList.add(mapCuisineMenu(filtersPreferences))
        filterMenuModelList.add(mapCoursesMenu(filtersPreferences))
        filterMenuModelList.add(mapConnectedMenu(filtersPreferences))
        filterMenuModelList.add(mapGuidedMenu(filtersPreferences))
        filterMenuModelList.add(mapNutritionMenu(filtersPreferences))

        filterMenuModelList.add(mapTastesMenu(filtersPreferences))
        filterMenuModelList.add(mapTechniquesMenu(filtersPreferences))
        // Returns a new ArrayList copied from the working list.
        return ArrayList(filterMenuModelList)
    }

    /**
     * A single on/off row that shows the fixed pantry-ready description when enabled and an empty
     * summary otherwise.
     */
    private fun mapPantryReadyMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.pantry_ready_preferences
        menuItemViewModel.filterType = FilterTypeEnum.PANTRY_READY

        if (filtersPreferences.pantryFilter.isPantryReadyEnabled) {
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(context.getString(R.string.filter_pantry_ready_reipes))
        } else {
            menuItemViewModel.details.set("")
        }

        return menuItemViewModel
    }


    /**
     * Builds a summary only while the dietary switch is on; with it off, the row keeps the empty
     * details set above. Disliked ingredients come first, then set diets, then set allergies.
     */
    private fun mapDietMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val menuItemViewModel = FiltersMenuItemViewModel()
        var details = StringBuilder()
        menuItemViewModel.title = R.string.dietary_preferences
        menuItemViewModel.details.set("")

        if (filtersPreferences.isDietaryPrefsEnabled) {

            if (!filtersPreferences.dislikedIngredients.isEmpty()) {
                for (dislikeItem in filtersPreferences.dislikedIngredients) {
                    // Each disliked ingredient is passed as the argument of the format resource,
                    // so two dislikes produce two formatted entries.
                    details.append(context.getString(R.string.dietary_preferences_description, dislikeItem)).append(", ")
                }
            }

            for (diet in filtersPreferences.diets) {
                // Elements of diets are cast to DietFilter to read isSet and shortDescription, and
                // the cast throws for any other type; allergies follow the same rule with
                // AllergyFilter.
                if ((diet as DietFilter).isSet) {
                    details.append(diet.shortDescription).append(", ")
                }
            }

            for (allergy in filtersPreferences.allergies) {
                if ((allergy as AllergyFilter).isSet) {
                    details.append(allergy.shortDescription).append(", ")
                }
            }

            //strip last 2 char
            if (details.toString().isNotEmpty()) {
                // Example: entries A and B build "A, B, " of length 6, and substring(0, 4) leaves
                // "A, B". The non-empty check keeps the end index from becoming -2.
                val dietLen = details.length
                menuItemViewModel.isFilterDetails = true
                menuItemViewModel.details.set(details.substring(0, dietLen - 2))
            } else {
                menuItemViewModel.details.set("")
            }
        }

        menuItemViewModel.filterType = FilterTypeEnum.DIETARY_PREFERENCES

        return menuItemViewModel
    }

    /**
     * Shows the label from the filters_prep_time string array at the stored seek position, but
     * only when that position differs from PrepTimeFilter.DEFAULT_POSITION; otherwise details stay
     * as the new view model holds them. The position is used directly as an array index, so it
     * must lie within the array's bounds.
     */
    private fun mapPrepTimeMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.filter_label_preptime
        menuItemViewModel.filterType = FilterTypeEnum.PREP_TIME
        val timeArray = context.resources.getStringArray(R.array.filters_prep_time)

        if (filtersPreferences.prepTime.prepTimeSeekPosition != PrepTimeFilter.DEFAULT_POSITION) {
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(timeArray[filtersPreferences.prepTime.prepTimeSeekPosition])
        }

        return menuItemViewModel
    }

    private fun mapCuisineMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val details = StringBuilder()
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.filter_label_cuisines
        menuItemViewModel.filterType = FilterTypeEnum.CUISINE

        // Only cuisines whose isSet is true contribute, each by its name; courses and techniques
        // below use the same append-and-trim pattern.
        for (cousine in filtersPreferences.cuisines) {
            if ((cousine as CuisineFilter).isSet) {
                details.append(cousine.name).append(", ")
            }
        }
        //strip last 2 char
        if (details.isNotEmpty()) {
            val cuisineLen = details.length
            menuItemViewModel.isFilterDetails = true
            // A single set cuisine "X" gives "X, " and is trimmed to "X".
            menuItemViewModel.details.set(details.substring(0, cuisineLen - 2))
        } else {
            menuItemViewModel.details.set("")
        }

        return menuItemViewModel
    }

    /**
     * Same shape as mapCuisineMenu, applied to the courses list and using each set course's name.
     */
    private fun mapCoursesMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val details = StringBuilder()
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.filter_label_courses
        menuItemViewModel.filterType = FilterTypeEnum.COURSE

        for (course in filtersPreferences.courses) {
            if ((course as CourseFilter).isSet) {
                details.append(course.name).append(", ")
            }
        }
        //strip last 2 char
        if (details.isNotEmpty()) {
            val courseLen = details.length
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(details.substring(0, courseLen - 2))
        } else {
            menuItemViewModel.details.set("")
        }

        return menuItemViewModel
    }

    /**
     * Same shape again over the technique list; an empty list or one with no set entries leaves an
     * empty summary.
     */
    private fun mapTechniquesMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val details = StringBuilder()
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.filter_label_techniques
        menuItemViewModel.filterType = FilterTypeEnum.TECHNIQUE

        for (tech in filtersPreferences.technique) {
            if ((tech as TechniqueFilter).isSet) {
                details.append(tech.name).append(", ")
            }
        }
        //strip last 2 char
        if (details.isNotEmpty()) {
            val techLen = details.length
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(details.substring(0, techLen - 2))
        } else {
            menuItemViewModel.details.set("")
        }

        return menuItemViewModel
    }

    /**
     * An on/off row like pantry ready, driven by isConnectedRecipesEnabled, with the
     * connected-recipes description as its summary.
     */
    private fun mapConnectedMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.ixlevex_connected_recipes

        if (filtersPreferences.isConnectedRecipesEnabled) {
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(context.getString(R.string.filter_connected_recipe_desc))
        } else {
            menuItemViewModel.details.set("")
        }

        menuItemViewModel.filterType = FilterTypeEnum.CONNECTED

        return menuItemViewModel
    }

    /**
     * Same on/off pattern for guided recipes, driven by isGuidedRecipesEnabled.
     */
    private fun mapGuidedMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val menuItemViewModel =  FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.ixlevex_guided_recipes

        if (filtersPreferences.isGuidedRecipesEnabled) {
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(context.getString(R.string.filter_guided_recipe_desc))
        } else {
            menuItemViewModel.details.set("")
        }

        menuItemViewModel.filterType = FilterTypeEnum.GUIDED

        return menuItemViewModel
    }

    private fun mapNutritionMenu(filtersPreferences: FiltersPreferences): FiltersMenuItemViewModel {
        val details = StringBuilder()
        val menuItemViewModel = FiltersMenuItemViewModel()
        menuItemViewModel.title = R.string.filter_label_nutrition
        menuItemViewModel.filterType = FilterTypeEnum.NUTRITION

        for (nutrition in filtersPreferences.nutrition) {
            if ((nutrition as NutritionFilter).isSet) {
                // Nutrition entries are shown by the localised name that mapNutritionName derives
                // from the entry id, not by a stored name.
                details.append(mapNutritionName(nutrition.id)).append(", ")
            }
        }
        //strip last 2 char
        if (details.isNotEmpty()) {
            val nutritionLen = details.length
            menuItemViewModel.isFilterDetails = true
            menuItemViewModel.details.set(details.substring(0, nutritionLen - 2))
        } else {
            menuItemViewModel.details.set("")
        }

        return menuItemViewModel
    }

    /**
     * Compares the id against the six NutritionEnum ids in turn and returns the matching string
     * resource. An id that matches none returns an empty string, which the caller still appends to
     * the summary along with its separator.
     */
    private fun mapNutritionName(nutritionId: String):String {
        return if (nutritionId == NutritionEnum.LOW_FAT.id) {
            context.getString(R.string.filter_nutrition_low_fat)
        } else if (nutritionId == NutritionEnum.HIGH_FIBER.id) {
            context.getString(R.string.filter_nutrition_high_fiber)
        } else if (nutritionId == NutritionEnum.LOW_SODIUM.id) {
            context.getString(R.string.filter_nutrition_low_sodium)
        } else if (nutritionId == NutritionEnum.LOW_CALORIES.id) {
            context.getString(R.string.filter_nutrition_low_calories)
        } else if (nutritionId == NutritionEnum.LOW_CARB.id) {
            context.getString(R.string.filter_nutrition_low_carb)
        } else if (nutritionId == NutritionEnum.LOW_SUGAR.id) {
            context.getString(R.string.filter_nutrition_low_sugar)
        } else {
            ""
        }
    }


    /**
     * Summarises six taste sliders, each checked the same way and appended in the order salty,
     * savory, sour, bitter, sweet, spicy. Example: salty at 1 and sweet at 5, with the rest at 3,
     * give two entries, salty with the less string and sweet with the more string; all six at 3
     * leave the summary empty.
     */
    private fun mapTastesMenu(ftrPrefs: FiltersPreferences): FiltersMenuItemViewModel {
        val details = StringBuilder()
        val rowVM = FiltersMenuItemViewModel()
        rowVM.title = R.string.filter_label_tastes
        rowVM.filterType = FilterTypeEnum.TASTE

        // Position 3 counts as neutral and adds nothing; values below 3 use the less string and
        // values above 3 use the more string.
        if (ftrPrefs.tastes.saltySeekPosition != 3) {

            if (ftrPrefs.tastes.saltySeekPosition < 3) {
                details.append(context.getString(R.string.salty_label_format, context.getString(R.string.less_string)))
            } else {
                details.append(context.getString(R.string.salty_label_format, context.getString(R.string.more_string)))
            }
            details.append(", ")
        }

        if (ftrPrefs.tastes.savorySeekPosition != 3) {
            if (ftrPrefs.tastes.savorySeekPosition < 3) {
                details.append(context.getString(R.string.savory_label_format, context.getString(R.string.less_string)))
            } else {
                details.append(context.getString(R.string.savory_label_format, context.getString(R.string.more_string)))
            }
            details.append(", ")
        }

        if (ftrPrefs.tastes.sourSeekPosition != 3) {
            if (ftrPrefs.tastes.sourSeekPosition < 3) {
                details.append(context.getString(R.string.sour_label_format, context.getString(R.string.less_string)))
            } else {
                details.append(context.getString(R.string.sour_label_format, context.getString(R.string.more_string)))
            }
            details.append(", ")
        }

        if (ftrPrefs.tastes.bitterSeekPosition != 3) {
            if (ftrPrefs.tastes.bitterSeekPosition < 3) {
                details.append(context.getString(R.string.bitter_label_format, context.getString(R.string.less_string)))
            } else {
                details.append(context.getString(R.string.bitter_label_format, context.getString(R.string.more_string)))
            }
            details.append(", ")
        }

        if (ftrPrefs.tastes.sweetSeekPosition != 3) {
            if (ftrPrefs.tastes.sweetSeekPosition < 3) {
                details.append(context.getString(R.string.sweet_label_format, context.getString(R.string.less_string)))
            } else {
                details.append(context.getString(R.string.sweet_label_format, context.getString(R.string.more_string)))
            }
            details.append(", ")
        }

        if (ftrPrefs.tastes.spicySeekPosition != 3) {
            if (ftrPrefs.tastes.spicySeekPosition < 3) {
                details.append(context.getString(R.string.spicy_label_format, context.getString(R.string.less_string)))
            } else {
                details.append(context.getString(R.string.spicy_label_format, context.getString(R.string.more_string)))
            }
            details.append(", ")
        }
        //strip last 2 char
        if (details.isNotEmpty()) {
            // The non-empty check guarantees at least one entry and its ", ", so taste - 2 is
            // never negative.
            val taste = details.length
            rowVM.isFilterDetails = true
            rowVM.details.set(details.substring(0, taste - 2))
        } else {
            rowVM.details.set("")
        }

        return rowVM
    }

    companion object {
        private const val TAG = "FilterPrefsToMenuVMMapper"
    }

}
