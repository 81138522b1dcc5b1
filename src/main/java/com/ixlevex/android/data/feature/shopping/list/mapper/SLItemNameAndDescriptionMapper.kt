/*
 * Fills two display strings on a shopping list item in place: a recipe name taken from its URL
 * name, and a description built from quantity, unit abbreviation and description text. The
 * quantity format depends on the account's measurement setting, read on each call. apply mutates
 * and returns the same item.
 */
package com.ixlevex.android.data.feature.shopping.list.mapper

import android.text.TextUtils
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import com.ixlevex.android.data.util.NumberUtil
import java.text.DecimalFormat
import org.apache.commons.lang.StringUtils

class SLItemNameAndDescriptionMapper(private val accountRepo: AccountRepo) : io.reactivex.functions.Function<ShoppingListItem, ShoppingListItem> {

    override fun apply(slItem: ShoppingListItem): ShoppingListItem {
        slItem.recipeName = getRecipeName(slItem)
        slItem.fullRecipeDescription = getFullRecipeDescription(slItem)
        return slItem
    }

    private fun getRecipeName(item: ShoppingListItem): String? {
        // Example: "chicken-curry_123" splits into [chicken, curry, 123], and joining indexes 0 up
        // to 2 (exclusive) gives "chicken curry". A single-part name such as "soup" gives an empty
        // string.
        val recipeUrlName = item.recipeUrlName ?: return null

        // A name made only of whitespace or control characters yields null.
        if (recipeUrlName.trim { it <= ' ' }.isEmpty()) return null

        // Splitting name by "-" and "_" characters
        val nameSplits = recipeUrlName.split(
                Regex("[" + "-" + "_" + "]")
        )
                .filter { it.isNotEmpty() }
                .toTypedArray()

        // The last part is left out of the name
        return StringUtils.join(nameSplits, " ", 0, nameSplits.size - 1)
    }

    private fun getFullRecipeDescription(item: ShoppingListItem): String {
        val stringBuilder = StringBuilder()
        val quantityNumber = item.quantityNumber
        // With no quantity, both the number and the unit are skipped and only the description text
        // is used.
        if (quantityNumber != null) {
            val floatValue = quantityNumber.toFloat()
            if (floatValue != 0f) {
                // Imperial shows the nearest fraction. Metric shows up to three decimals with
                // trailing zeros dropped, for example 1.5 gives "1.5 " and 2.0 gives "2 ".
                if (accountRepo.areMeasurementsImperial()) {
                    val fraction = NumberUtil.nearestQuantityFractionWithFloat(floatValue)
                    stringBuilder.append(fraction)
                } else {
                    val df = DecimalFormat("####.###")
                    stringBuilder.append(df.format(floatValue)).append(" ")
                }
            }

            if (item.unitDetails != null) {
                val abbreviation: String?

                if (floatValue == 0f || floatValue > 1) {
                    abbreviation = item.unitDetails?.pluralAbbreviation
                } else {
                    abbreviation = item.unitDetails?.abbreviation
                }

                if (!TextUtils.isEmpty(abbreviation)) {
                    stringBuilder.append(abbreviation).append(" ")
                }
            }
        }

        stringBuilder.append(item.description)
        // The assembled text is passed through capitalizeWordsExcept before it is returned.
        return com.ixlevex.android.data.util.StringUtils.capitalizeWordsExcept(stringBuilder.toString())
    }
}
