/*
 * Turns a recipe's nutrition map, keyed by attribute codes such as "FAT" or "NA", into display
 * text and whole-number percentages for the nutrition UI. As an RxJava BiFunction, apply combines
 * an access level with a recipe and fills NutritionUI with calories plus three values for each of
 * five nutrients. The public per-nutrient getters are thin wrappers that pass a key, a label
 * string resource and a bold flag to one of three shared builders: the amount label, the
 * percent-of-daily-value label and the plain integer percentage. Each builder treats a null map or
 * a missing key as empty text or 0 instead of failing.
 */
package com.ixlevex.android.feature.recipe.model.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.ixlevex.android.R
import com.ixlevex.android.data.feature.featureaccess.model.AccessLevel
import com.ixlevex.android.data.feature.recipe.model.NutritionEstimates
import com.ixlevex.android.data.feature.recipe.model.Recipe
import com.ixlevex.android.data.util.NumberUtil
import com.ixlevex.android.feature.recipe.model.NutritionUI
import io.reactivex.functions.BiFunction

class NutritionTextMapper(val context: Context) : BiFunction<AccessLevel, Recipe, NutritionUI> {

    companion object {
        /**
         * Multiplier applied to the single-serving calorie count to get the calorie value passed
         * to NutritionUI in apply; with 0 here, for example, 250 calories gives 0.
         */
        private const val CALORIES_PERCENTAGE_FACTOR = 0
    }

    override fun apply(nutritionAccess: AccessLevel, recipe: Recipe): NutritionUI {
        // Only ON_USER_ACCESS fills the integer percentages; every other level still gets all text
        // fields, but each percentage is set to 0.
        val onUserAccess = nutritionAccess == AccessLevel.ON_USER_ACCESS
        val nutritionItems: NutritionUI
        val nutritionData = recipe.nutritionData
        // A recipe with no nutrition map yields the default NutritionUI rather than an object
        // built from empty strings.
        nutritionItems = if (nutritionData != null) {
            // NutritionUI is filled by position: the calories text and calorie value come first,
            // then for "NA", "FAT", "CHOCDF", "FIBTG" and "K" the percent text, the amount text
            // and the integer percent, so reordering arguments silently swaps fields. Every call
            // here uses one serving, and the one-argument getNutritionCalories is the Int
            // overload, so the calories text is a truncated whole number such as "250" for a
            // stored "250.7". The amount labels pass an empty label and no bold, so they come out
            // as a space followed by the amount, for example " 12.5g".
            NutritionUI(
                getNutritionCalories(nutritionData).toString(),
                if (onUserAccess) getNutritionCalories(nutritionData).times(
                    CALORIES_PERCENTAGE_FACTOR
                ) else 0,
                getSodiumPercentageText(nutritionData, 1).toString(),
                getNutritionFormattedLabel(nutritionData, 1, "NA", "", false).toString(),
                if (onUserAccess) getSodiumPercentage(nutritionData) else 0,
                getTotalFatPercentageText(nutritionData, 1).toString(),
                getNutritionFormattedLabel(nutritionData, 1, "FAT", "", false).toString(),
                if (onUserAccess) getTotalFatPercentage(nutritionData) else 0,
                getTotalCarbohydratesPercentageText(nutritionData, 1).toString(),
                getNutritionFormattedLabel(nutritionData, 1, "CHOCDF", "", false).toString(),
                if (onUserAccess) getTotalCarbohydratesPercentage(nutritionData) else 0,
                getDietaryFiberPercentageText(nutritionData, 1).toString(),
                getNutritionFormattedLabel(nutritionData, 1, "FIBTG", "", false).toString(),
                if (onUserAccess) getDietaryFiberPercentage(nutritionData) else 0,
                getPotassiumPercentageText(nutritionData, 1).toString(),
                getNutritionFormattedLabel(nutritionData, 1, "K", "", false).toString(),
                if (onUserAccess) getPotassiumPercentage(nutritionData) else 0
            )
        } else {
            NutritionUI()
        }
        return nutritionItems
    }

    /**
     * The amount getters differ only in key, label resource and bold flag; total fat, cholesterol,
     * sodium, potassium, carbohydrates and protein bold their label, while saturated fat, trans
     * fat, fiber and sugars do not.
     */
    fun getTotalFat(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "FAT",
        context.resources.getString(R.string.nutrition_total_fat),
        true
    )

    fun getTotalFatPercentageText(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "FAT"
    )

    /**
     * Returns fat's raw percent of daily value with no serving scaling; apply uses it only under
     * ON_USER_ACCESS.
     */
    fun getTotalFatPercentage(nutritionData: Map<String, NutritionEstimates>?): Int = getNutritionPercentage(
        nutritionData, "FAT"
    )

    fun getSaturatedFat(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "FASAT",
        context.resources.getString(R.string.nutrition_saturated_fat),
        false
    )

    fun getSaturatedFatPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "FASAT"
    )

    fun getTransFat(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "FATTRN",
        context.resources.getString(R.string.nutrition_trans_fat),
        false
    )

    fun getTransFatPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "FATTRN"
    )

    fun getCholesterol(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "CHOLE",
        context.resources.getString(R.string.nutrition_cholesterol),
        true
    )

    fun getCholesterolPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "CHOLE"
    )

    fun getSodium(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "NA",
        context.resources.getString(R.string.nutrition_sodium),
        true
    )

    fun getSodiumPercentageText(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "NA"
    )

    fun getSodiumPercentage(nutritionData: Map<String, NutritionEstimates>?): Int = getNutritionPercentage(
        nutritionData, "NA"
    )

    fun getPotassium(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "K",
        context.resources.getString(R.string.nutrition_potassium),
        true
    )

    fun getPotassiumPercentageText(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "K"
    )

    fun getPotassiumPercentage(nutritionData: Map<String, NutritionEstimates>?): Int = getNutritionPercentage(
        nutritionData, "K"
    )

    fun getTotalCarbohydrates(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "CHOCDF",
        context.resources.getString(R.string.nutrition_total_carbohydrate),
        true
    )

    fun getTotalCarbohydratesPercentageText(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "CHOCDF"
    )

    fun getTotalCarbohydratesPercentage(nutritionData: Map<String, NutritionEstimates>?): Int = getNutritionPercentage(
        nutritionData, "CHOCDF"
    )

    fun getDietaryFiber(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "FIBTG",
        context.resources.getString(R.string.nutrition_dietary_fiber),
        false
    )

    fun getDietaryFiberPercentageText(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "FIBTG"
    )

    fun getDietaryFiberPercentage(nutritionData: Map<String, NutritionEstimates>?): Int = getNutritionPercentage(
        nutritionData, "FIBTG"
    )

    fun getSugars(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "SUGAR",
        context.resources.getString(R.string.nutrition_sugars),
        false
    )

    fun getSugarsPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "SUGAR"
    )

    fun getProtein(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedLabel(
        nutritionData,
        numberOfServings,
        "PROCNT",
        context.resources.getString(R.string.nutrition_protein),
        true
    )

    fun getProteinPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "PROCNT"
    )

    /**
     * Vitamin A, vitamin C, calcium and iron have only percent-text getters here, with no amount
     * or integer getters.
     */
    fun getVitaminAPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "VITA_IU"
    )

    fun getVitaminCPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "VITC"
    )

    fun getCalciumPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "CA"
    )

    fun getIronPercentage(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int) = getNutritionFormattedPercentageLabel(
        nutritionData, numberOfServings, "FE"
    )

    /**
     * Builds "label amount" text: the amount is the stored display value times numberOfServings,
     * printed as a Float, plus the unit, so a value of "12" with unit "g" and 2 servings gives
     * "24.0g". When isBold is set, the span covers only the label, so the appended amount keeps
     * normal weight.
     */
    fun getNutritionFormattedLabel(
        nutritionData: Map<String, NutritionEstimates>?,
        numberOfServings: Int,
        nutritionAttribute: String,
        label: String,
        isBold: Boolean
    ): Spanned {
        val nutrition = SpannableStringBuilder(label)
        val nutritionBoldSpan = StyleSpan(Typeface.BOLD)
        val value: Spanned
        // A null map and a missing key both reach the else branch, which returns the label alone
        // with no trailing space.
        val nutritionEstimates = nutritionData?.get(nutritionAttribute)
        value = if (nutritionEstimates != null) {
            // Scales the value by the servings; non-numeric values are shown as they are
            val nutritionLabelText =
                try {
                    (numberOfServings * nutritionEstimates.display.value.toFloat()).toString() + nutritionEstimates.display.unit
                } catch (numberFormatException: NumberFormatException) {
                    // A value that does not parse as a number is shown as stored, without the unit
                    // and without serving scaling.
                    nutritionEstimates.display.value
                }
            if (isBold) {
                nutrition.setSpan(
                    nutritionBoldSpan, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            nutrition.append(" ").append(nutritionLabelText)
            nutrition
        } else {
            if (isBold) {
                nutrition.setSpan(
                    nutritionBoldSpan, 0, label.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            nutrition
        }
        return value
    }

    /**
     * Produces text such as "15%" from percentDailyValue, formatted for numberOfServings by
     * NumberUtil.formatNumberToInt. When that returns an empty string, or the map or key is
     * absent, the result is empty text with no percent sign.
     */
    private fun getNutritionFormattedPercentageLabel(
        nutritionData: Map<String, NutritionEstimates>?,
        numberOfServings: Int,
        nutritionAttribute: String
    ): Spanned {
        val nutritionPercentageItem = SpannableStringBuilder("")
        val value: Spanned
        val nutritionEstimates = nutritionData?.get(nutritionAttribute)
        value = if (nutritionEstimates != null) {
            val nutritionEstimatesPercentage = NumberUtil.formatNumberToInt(nutritionEstimates.display.percentDailyValue, numberOfServings)
            if (nutritionEstimatesPercentage.isNotEmpty()) {
                nutritionPercentageItem.append(nutritionEstimatesPercentage).append("%")
            } else {
                nutritionPercentageItem
            }
        } else {
            nutritionPercentageItem
        }
        return value
    }

    /**
     * Unlike the text builder, this ignores servings and parses percentDailyValue directly,
     * truncating toward zero, so "14.8" gives 14; unparsable values and missing entries give 0.
     */
    private fun getNutritionPercentage(nutritionData: Map<String, NutritionEstimates>?, nutritionAttribute: String): Int {
        val nutritionPercentage = nutritionData?.get(nutritionAttribute)
        return if (nutritionPercentage != null) {
            try {
                nutritionPercentage.display.percentDailyValue.toFloat().toInt()
            } catch (exception: NumberFormatException) {
                0
            }
        } else {
            0
        }
    }

    /**
     * Builds the calories line for the given servings from the "ENERC_KCAL" entry. The label and
     * its trailing space are bolded before the number is appended, and because the span is
     * exclusive at its end, the number stays in normal weight. A missing entry yields empty text.
     */
    fun getNutritionCalories(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned {
        val nutritionCalories = SpannableStringBuilder("")
        val boldSpan = StyleSpan(Typeface.BOLD)
        val value: Spanned
        val calories = nutritionData?.get("ENERC_KCAL")
        value = if (calories != null) {
            nutritionCalories.append(context.resources.getString(R.string.nutrition_text_calories)).append(" ")
            nutritionCalories.setSpan(boldSpan, 0, nutritionCalories.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            nutritionCalories.append(NumberUtil.formatNumberToInt(calories.display.value, numberOfServings))
            nutritionCalories
        } else {
            nutritionCalories
        }
        return value
    }

    /**
     * Int overload used by apply: parses the single-serving "ENERC_KCAL" value and truncates it,
     * so "250.7" gives 250; missing or unparsable values give 0.
     */
    fun getNutritionCalories(nutritionData: Map<String, NutritionEstimates>?): Int {
        val calories = nutritionData?.get("ENERC_KCAL")
        return if (calories != null) {
            try {
                calories.display.value.toFloat().toInt()
            } catch (exception: NumberFormatException) {
                0
            }
        } else {
            0
        }
    }

    /**
     * Calories-from-fat line from the "FAT_KCAL" entry, with no bold styling. run returns the
     * result of its last append, which is the same builder, and a missing entry returns the
     * builder empty.
     */
    fun getNutritionFatCalories(nutritionData: Map<String, NutritionEstimates>?, numberOfServings: Int): Spanned {
        val nutritionFatCalories = SpannableStringBuilder("")
        return nutritionData?.get("FAT_KCAL")?.run {
            nutritionFatCalories.append(context.resources.getString(R.string.nutrition_calories_from_fat)).append(" ")
            nutritionFatCalories.append(NumberUtil.formatNumberToInt(display.value, numberOfServings))
        } ?: nutritionFatCalories
    }

    /**
     * Single-serving calorie text; unlike the other builders, a missing entry returns a fixed
     * placeholder string instead of empty text.
     */
    fun getRecipeCalories(nutritionData: Map<String, NutritionEstimates>?): String {
        val calories = nutritionData?.get("ENERC_KCAL")
        return calories?.let {
            NumberUtil.formatNumberToInt(it.display.value, 1)
        } ?: "\u22C5\u22C5\u22C5"
    }
}
