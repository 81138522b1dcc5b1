/*
 * Builds a ShoppingListItem from the cursor's current row by reading each column by name. It then
 * passes the item through SLItemNameAndDescriptionMapper to fill in the derived recipe name and
 * description. The caller positions the cursor and owns it. Only count, recipesCount, title and
 * group_checked are checked for presence before reading. Every other column is read without an
 * index check, so the query must select it.
 */
package com.ixlevex.android.data.feature.shopping.list.mapper

import android.database.Cursor
import com.google.gson.JsonElement
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.search.remote.model.Unit
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem
import com.ixlevex.android.data.remote.deserializer.GsonFactory

class CursorToShoppingListItemMapper(private val accountRepo: AccountRepo) : io.reactivex.functions.Function<Cursor, ShoppingListItem> {

    override fun apply(cursor: Cursor): ShoppingListItem {
        val item = ShoppingListItem()
        item.shoppingListItemId = cursor.getString(cursor
                .getColumnIndex("shopping_list_item_id"))
        item.createTime = cursor.getLong(cursor
                .getColumnIndex("create_time"))
        item.epochLastModifiedTime = cursor.getLong(cursor
                .getColumnIndex("epoch_last_modified_time"))
        item.status = cursor.getString(cursor
                .getColumnIndex("status"))
        item.description = cursor.getString(cursor
                .getColumnIndex("description"))
        item.recipeUrlName = cursor.getString(cursor
                .getColumnIndex("recipe_url_name"))
        item.ingredientId = cursor.getString(cursor
                .getColumnIndex("ingredient_id"))
        // Read as a double; a stored zero later leaves the number out of the description.
        item.quantityNumber = cursor.getDouble(cursor
                .getColumnIndex("quantity_number"))
        item.shoppingListCategory = cursor.getString(cursor
                .getColumnIndex("shopping_list_category"))
        item.groceryCategoryId = cursor.getString(cursor
                .getColumnIndex("grocery_category_id"))
        item.orderInRecipe = cursor.getInt(cursor
                .getColumnIndex("order_in_recipe"))
        item.orderId = cursor.getString(cursor.getColumnIndex("order_id"))
        item.orderEta = cursor.getString(cursor
                .getColumnIndex("order_eta"))
        item.storeName = cursor.getString(cursor
                .getColumnIndex("store_name"))
        item.productId = cursor.getString(cursor
                .getColumnIndex("product_id"))
        item.termId = cursor.getString(cursor
                .getColumnIndex("term_id"))
        // The tracking id is stored as JSON text and parsed back into a JsonElement; a null column
        // leaves trackingId unset.
        val trackingIdJson = cursor.getString(cursor
                .getColumnIndex("tracking_id"))
        if (trackingIdJson != null) {
            item.trackingId = GsonFactory.getGson().fromJson(trackingIdJson,
                    JsonElement::class.java)
        }

        // Integer flags count as true only when they are exactly 1; 0 or any other value gives
        // false.
        val promotedInt = cursor.getInt(cursor
                .getColumnIndex("promoted"))
        item.isPromoted = promotedInt == 1

        val isEssentialsItem = cursor.getInt(cursor
                .getColumnIndex("essentials"))
        item.isEssentials = isEssentialsItem == 1

        item.isItemSynced = cursor.getInt(cursor
                .getColumnIndex("item_synced")) == 1

        // Optional columns are present only when the query selects them; if absent, getColumnIndex
        // gives -1 and the item keeps its default value.
        if (cursor.getColumnIndex("count") != -1) {
            item.count = cursor.getInt(cursor
                    .getColumnIndex("count"))
        }

        if (cursor.getColumnIndex("recipesCount") != -1) {
            item.recipesCount = cursor.getInt(cursor
                    .getColumnIndex("recipesCount"))
        }
        // The index is looked up once and reused for the read.
        val titleIndex = cursor.getColumnIndex("title")
        if (titleIndex != -1) {
            item.title = cursor.getString(titleIndex)
        }

        if (cursor.getColumnIndex("group_checked") != -1) {
            item.isChecked = cursor.getInt(cursor
                    .getColumnIndex("group_checked")) == 1
        }

        item.unitId = cursor.getString(cursor
                .getColumnIndex("unit_id"))

        // Unit details are always built, even when unit_id is null, so the description mapper
        // always sees a non-null unitDetails and picks an abbreviation from these columns.
        val unitDetails = Unit()
        unitDetails.id = item.unitId
        unitDetails.abbreviation = cursor.getString(cursor
                .getColumnIndex("unit_details_abbreviation"))
        unitDetails.pluralAbbreviation = cursor.getString(cursor
                .getColumnIndex("unit_details_plural_abbreviation"))
        unitDetails.name = cursor.getString(cursor
                .getColumnIndex("unit_details_name"))
        item.unitDetails = unitDetails

        item.recipeServingSize = cursor.getInt(cursor
                .getColumnIndex("recipe_serving_size"))
        // A new name-and-description mapper is created for each row; it sets recipeName and
        // fullRecipeDescription on this same item and returns it.
        return SLItemNameAndDescriptionMapper(accountRepo).apply(item)
    }
}
