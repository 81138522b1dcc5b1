/*
 * Keeps the device's local copy of a shopping list in the SQLite tables shopping_list, recipes and
 * recipes_ingredients, plus a few flags and sync details in SharedPreferences. Items carry a
 * status of open, completed or closed, and removal or clearing marks rows closed instead of
 * deleting them. Most clearing and removal methods then call
 * removeShoppingListRecipesWithoutNoShoppingListItemsAdded, which drops recipe copies stored under
 * the shopping_list_recipes area once no non-closed item points at them. Server data enters
 * through storeShoppingListItems, while the UI reads sections, groups and items back as counts,
 * lists or raw cursors that the caller must close. Related-recipe results are cached in the
 * database under shopping_list_related_recipes and tagged in memory with the last related type
 * stored.
 */
package com.ixlevex.android.data.feature.shopping.list.local;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.TextUtils;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.basketful.ShoppingListProvider;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.recipe.mapper.CursorToRecipeMapper;
import com.ixlevex.android.data.feature.recipe.mapper.FeedsToRecipesMapper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.feature.search.remote.model.Unit;
import com.ixlevex.android.data.feature.shopping.list.mapper.CursorToShoppingListItemMapper;
import com.ixlevex.android.data.feature.shopping.list.mapper.MeasureUnitToUnitMapper;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListItem;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingListSyncData;
import com.ixlevex.android.data.feature.shopping.list.model.ShoppingSection;
import com.ixlevex.android.data.feature.shopping.list.remote.model.ResponseMessage;
import com.ixlevex.android.data.feature.shopping.list.remote.model.SimilarRecipesResponseListDto;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.local.exception.NotCachedException;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.storage.SQLiteHelper;
import com.ixlevex.android.util.TimeMeasure;
import com.ixlevex.android.util.TimeUtil;
import com.ixlevex.android.util.Util;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.text.MatchResult;
import kotlin.text.Regex;

/**
 * Builds all of its collaborators in the no-argument constructor from the application context. The
 * single SQLite handle obtained there is shared by every method, and multi-step writes wrap it in
 * beginTransaction and endTransaction pairs, so a thrown exception rolls the whole step back
 * instead of leaving it half applied.
 */
public class ShoppingListLocalDataStore implements ShoppingListProvider {
    // region Constants
    public static final String POPULAR_RECIPES = "popular";
    public static final String SIMILAR_RECIPES = "similar";
    private static final String TAG = "ShoppingListLocalDataStore";
    /**
     * Private preferences file holding the sync timestamp, the last sync device and the recipe tab
     * toggle; the two migration and sync flags below live in PreferencesHelper instead.
     */
    private static final String SHOPPINGLIST_PREFS = "ixlevex.prefs.shoppinglist";
    private static final String LAST_SYNC_TIMESTAMP_KEY = "last_sync_timestamp_key";
    private static final String SHOPPING_LIST_TOGGLE_STATE = "shoppingListToggleState";
    private static final String LAST_SYNC_DEVICE = "last_sync_device";
    /**
     * Read and cleared through PreferencesHelper rather than the preferences field, so they are
     * not stored in the file named above; each needTo method returns the flag once and resets it
     * to false.
     */
    public static final String MIGRATE_CHECKED_ITEMS_TO_PANTRY = "migrate_checked_items_to_pantry";
    public static final String FORCE_INITIAL_SHOPPING_LIST_SYNC = "force_initial_shopping_list_sync";
    /**
     * Added to the requested start in getCachedRelatedRecipes, so a request for start 0 and length
     * 10 asks AppDataSource for offset 5 with length 10.
     */
    private static final int SHOPPING_LIST_RELATED_RECIPES_LIST_START = 5;
    // endregion

    // region Private members
    private final String SHOPPINGLIST_MANUAL_ITEM_QUERY = "description=?  COLLATE NOCASE and recipe_url_name IS NULL";
    private final SQLiteDatabase database;
    private final CursorToRecipeMapper mapper;
    private final AppDataSource appDataSource;
    private final RecipeDao recipeDao;
    private final SharedPreferences preferences;
    /**
     * Last related type stored by onRelatedRecipesReceived. It lives only in memory, so a new
     * instance treats the related recipes already in the database as not cached until a fresh
     * response is stored.
     */
    private String cachedRelatedRecipes;
    // endregion

    // region Constructor
    public ShoppingListLocalDataStore() {
        // Requires the application provider to be ready, because every other field is derived from
        // this context.
        Context context = IxlevexApp.getProvider().provideAppContext();
        database = SQLiteHelper.getInstance(context).getWritableDatabase();
        appDataSource = AppDataSource.getInstance(context);
        recipeDao = RecipeDaoImpl.getInstance(context);
        preferences = context.getSharedPreferences(SHOPPINGLIST_PREFS, Context.MODE_PRIVATE);
        // The recipe mapper is handed the DAO so it can complete the recipe objects it builds from
        // recipe rows; it is used for both the shopping_list_recipes copies and the related-recipe
        // cache.
        mapper = new CursorToRecipeMapper(recipeDao);
        cachedRelatedRecipes = "";
    }
    // endregion

    // region Lazy initialization
    private CursorToShoppingListItemMapper cursorToShoppingListItemMapper;

    /**
     * Created on first call rather than in the constructor, so DataInjector's account repository
     * is only requested when an item row is first mapped; later calls reuse the same mapper.
     */
    private CursorToShoppingListItemMapper getCursorToShoppingListItemMapper() {
        if (cursorToShoppingListItemMapper == null) {
            cursorToShoppingListItemMapper = new CursorToShoppingListItemMapper(DataInjector.getRepoProvider().provideAccountRepo());
        }
        return cursorToShoppingListItemMapper;
    }

    // endregion

    private IngredientLinesDto cursorToIngredient(Cursor c) {
        // Maps one recipes_ingredients row to a DTO. The cursor must carry all the named columns,
        // which the ingredient query below provides through ri.*.
        IngredientLinesDto ingredientDto = new IngredientLinesDto();
        ingredientDto.setId(c.getString(c.getColumnIndex("_id")));
        ingredientDto.setIngredient(c.getString(c.getColumnIndex("title")));
        // Builds both the metric and the imperial measure from one row, so callers can later
        // choose either system without another query.
        ingredientDto.setAmount(
                c.getFloat(c.getColumnIndex("metric_quantity")),
                c.getString(c.getColumnIndex("metric_plural")),
                c.getFloat(c.getColumnIndex("imperial_quantity")),
                c.getString(c.getColumnIndex("imperial_plural")),
                c.getString(c.getColumnIndex("imperial_abbreviation")),
                c.getString(c.getColumnIndex("metric_abbreviation")),
                c.getString(c.getColumnIndex("metric_unit_id")),
                c.getString(c.getColumnIndex("imperial_unit_id"))
        );
        ingredientDto.setRecipeUrlName(c.getString(c.getColumnIndex("recipe_id")));
        // Unit names are copied only when the amount built above holds a unit object for that
        // system; otherwise the metric_unit or imperial_unit column is left unread.
        if (ingredientDto.getAmount().getMetric().getUnit() != null) {
            String metricUnitName = c.getString(c.getColumnIndex("metric_unit"));
            ingredientDto.getAmount().getMetric().getUnit().setName(metricUnitName);
        }
        if (ingredientDto.getAmount().getImperial().getUnit() != null) {
            String imperialUnitName = c.getString(c.getColumnIndex("imperial_unit"));
            ingredientDto.getAmount().getImperial().getUnit().setName(imperialUnitName);
        }
        ingredientDto.setCategory(c.getString(c.getColumnIndex("category")));
        ingredientDto.setCategoryId(c.getString(c.getColumnIndex("grocery_category_id")));
        ingredientDto.setRemainder(c.getString(c.getColumnIndex("remainder")));
        ingredientDto.setWholeLine(c.getString(c.getColumnIndex("whole_line")));
        ingredientDto.setQuantity(c.getFloat(c.getColumnIndex("quantity")));
        ingredientDto.setIngredientId(c.getString(c.getColumnIndex("real_ingredient_id")));
        ingredientDto.setLocalContentId(c.getString(c.getColumnIndex("local_content_id")));
        ingredientDto.setLocalSourceArea(c.getString(c.getColumnIndex("local_source_area")));
        return ingredientDto;
    }

    // region Shopping list cleaning
    public void cleanShoppingList() {
        // Closes every row, including rows already closed, with a fresh timestamp, then drops the
        // shopping-list recipe copies and their ingredients. All three steps share one
        // transaction, so an exception is logged and nothing is changed.
        database.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put("status", "closed");
            values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
            // A null where clause updates all rows, so the rows stay in the table for sync and
            // only their status changes.
            database.update("shopping_list", values, null, null);
            recipeDao.deleteAllRecipes("shopping_list_recipes");
            appDataSource.deleteAllIngredients("shopping_list_recipes");
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in cleanShoppingList() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
    }

    // endregion

    // region Insert and update shopping list items
    public void storeShoppingListItems(ShoppingListSyncData data) {
        // Replaces the local list with the server copy. Each incoming item is marked as synced and
        // written through insertOrReplaceShoppingListItem, and recipe copies are either rebuilt
        // from the supplied recipes or have their servings refreshed from the items.
        List<ShoppingListItem> shoppingListItems = data.getItems();
        List<Recipe> recipes = data.getRecipeContainers();
        // Stored before the transaction starts, so the device name is kept even when the item
        // store below fails and is rolled back.
        saveLastSyncDevice(data.getDeviceName());
        TimeMeasure time = TimeMeasure.start();
        database.beginTransaction();
        ResponseMessage responseMessage = data.getResponseMessage();
        try {
            // Runs AppDataSource's bulk delete for shopping_list inside the same transaction, so
            // if any later insert throws, the rollback restores the previous rows too.
            appDataSource.deleteAllContent("shopping_list");
            // Recipe copies are wiped only when both strings match exactly, case included. The
            // response message and its code and description must be non-null here, since a null
            // reaches the catch and the whole transaction is rolled back.
            if (responseMessage.getCode().equals("NO_ERROR") &&
                    responseMessage.getDescription().equals("Current shopping list on server")) {
                recipeDao.deleteAllRecipes("shopping_list_recipes");
                appDataSource.deleteAllIngredients("shopping_list_recipes");
            }
            for (ShoppingListItem item : shoppingListItems) {
                // Set on the item object before insertion so the stored row gets item_synced = 1.
                item.setItemSynced(true);
                insertOrReplaceShoppingListItem(item);
                // Only needed when the server sent no recipes: the existing recipe copy then gets
                // its servings recalculated from the items. When recipes are sent,
                // insertShoppingListRecipeItem performs the same calculation for each recipe
                // instead.
                if (recipes == null && !TextUtils.isEmpty(item.getRecipeUrlName())) {
                    updateRecipeServingsSize(item);
                }
            }
            if (recipes != null) {
                for (Recipe recipe : recipes) {
                    insertShoppingListRecipeItem(recipe);
                }
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in storeShoppingListItems() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
        // Logged after the transaction ends, so the measured time covers the commit or the
        // rollback as well.
        time.log("Total time for storing " + shoppingListItems.size() + " shoppinglist items - ");
    }

    /**
     * Loads the shopping-list copy of the item's recipe and rewrites it only when
     * setNumberOfServingsForRecipe reports a changed value. This runs once per item, so for a
     * recipe with eight items only the first call finds a difference and writes.
     */
    private void updateRecipeServingsSize(ShoppingListItem item) {
        String[] whereArgs = new String[]{"shopping_list_recipes", item.getRecipeUrlName()};
        String query = "SELECT * FROM recipes" +
                " where local_source_area=? AND " +
                "ixlevex_recipe_id=?";
        try (Cursor c = database.rawQuery(query, whereArgs)) {
            if (c.moveToFirst()) {
                Recipe r = mapper.apply(c);
                // A recipe mapped with an error flag is left untouched rather than written back.
                if (!r.isErrorLoading()) {
                    if (setNumberOfServingsForRecipe(r)) {
                        recipeDao.insertRecipe(r);
                    }
                }
            }
        } catch (Exception e) {
            YLog.error(TAG, "Exception in updateRecipeServingsSize() " + e.getMessage(), e);
        }
    }

    /**
     * Updates the quantity, unit and category of one row found by shopping_list_item_id and
     * returns the number of rows changed. Status is not touched. The quantity and unit details
     * must be non-null, because nothing here catches the resulting exception.
     */
    public int updateShoppingListItem(ShoppingListItem shoppingListItem) {
        final ContentValues values = new ContentValues();
        values.put("quantity_number", shoppingListItem.getQuantityNumber().doubleValue());
        values.put("unit_id", shoppingListItem.getUnitId());
        values.put("unit_details_abbreviation", shoppingListItem.getUnitDetails().getAbbreviation());
        values.put("unit_details_plural_abbreviation", shoppingListItem.getUnitDetails().getPluralAbbreviation());
        values.put("unit_details_name", shoppingListItem.getUnitDetails().getName());
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        values.put("shopping_list_category", shoppingListItem.getShoppingListCategory());
        values.put("grocery_category_id", shoppingListItem.getGroceryCategoryId());
        final String whereClause = "shopping_list_item_id" + "= ?";
        final String[] whereArgs = {shoppingListItem.getShoppingListItemId()};
        return database.update("shopping_list", values, whereClause, whereArgs);
    }

    /**
     * Applies the item's category to every row whose description matches exactly, whatever its
     * recipe or status, including closed rows, so the same ingredient is shown in one aisle
     * everywhere.
     */
    public int updateCategoryForSameIngredients(ShoppingListItem shoppingListItem) {
        final ContentValues values = new ContentValues();
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        values.put("shopping_list_category", shoppingListItem.getShoppingListCategory());
        values.put("grocery_category_id", shoppingListItem.getGroceryCategoryId());
        String whereClause = "description" + "= ?";
        final String[] whereArgs = {shoppingListItem.getDescription()};
        return database.update("shopping_list", values, whereClause, whereArgs);
    }

    /**
     * Moves only completed rows back to open; closed rows stay closed. Returns the number of rows
     * changed.
     */
    public int uncheckAll() {
        final ContentValues values = new ContentValues();
        values.put("status", "open");
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String whereClause = "status" + "=?";
        final String[] whereArgs = {"completed"};
        return database.update("shopping_list", values, whereClause, whereArgs);
    }

    // region Shopping list items section
    public int getShoppingListCheckedItemsCount() {
        // Returns 0 both for an empty list and after a logged database error, so callers cannot
        // tell the two apart.
        int count = 0;
        Cursor c = null;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT COUNT(*)");
            sql.append(" from shopping_list");
            sql.append(" WHERE status = 'completed'");
            c = database.rawQuery(sql.toString(), null);
            // A COUNT without GROUP BY always produces exactly one row, so moving to the first row
            // is enough before reading column 0.
            c.moveToFirst();
            count = c.getInt(0);
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    public int getShoppingListUncheckedItemsCount() {
        int count = 0;
        Cursor c = null;
        try {
            StringBuilder sql = new StringBuilder();
            sql.append("SELECT COUNT(*)");
            sql.append(" from shopping_list");
            sql.append(" WHERE status = 'open'");
            c = database.rawQuery(sql.toString(), null);
            c.moveToFirst();
            count = c.getInt(0);
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    /**
     * Counts only open rows of the given recipe. Any exception is ignored and the method then
     * returns 0.
     */
    public int countRecipeIngredientsInShopping(String recipeUrl) {
        int count = 0;
        Cursor c = null;
        try {
            c = database.rawQuery("SELECT COUNT(*) from shopping_list WHERE status = 'open' AND recipe_url_name = ?", new String[]{recipeUrl});
            c.moveToFirst();
            count = c.getInt(0);
        } catch (Exception ignored) {
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count;
    }

    public List<ShoppingSection> getShoppingListAisleSections() {
        // Builds one section per aisle for open items, then appends a single purchased section
        // that holds all completed items. Sizes count distinct descriptions, so two open milk rows
        // and one eggs row in Dairy give a Dairy size of 2.
        List<ShoppingSection> shoppingSections = new ArrayList<>();
        Cursor c = null;
        // section "open"
        try {
            // Grouped and ordered by category, so the aisle sections come out in alphabetical
            // order of category name.
            c = database.query("shopping_list", new String[]{"shopping_list_category", "count(distinct   description)"}, "status=?", new String[]{"open"}, "shopping_list_category", null, "shopping_list_category");
            c.moveToFirst();
            // On an empty result moveToFirst leaves the cursor after the last row, so no open
            // section is added.
            while (!c.isAfterLast()) {
                ShoppingSection shoppingSection = new ShoppingSection();
                shoppingSection.setName(c.getString(0));
                shoppingSection.setSize(c.getInt(1));
                shoppingSections.add(shoppingSection);
                c.moveToNext();
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // section "completed"
        try {
            // Counts distinct descriptions across all categories, so a completed item appears once
            // in the purchased section even if it came from several recipes.
            c = database.query("shopping_list", new String[]{"count(distinct description)"}, "status=?", new String[]{"completed"}, null, null, null);
            c.moveToFirst();
            int size = c.getInt(0);
            // The purchased section is added only when at least one completed item exists.
            if (size > 0) {
                ShoppingSection shoppingSection = new ShoppingSection();
                shoppingSection.setName("Purchased Items");
                shoppingSection.setSize(size);
                shoppingSections.add(shoppingSection);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return shoppingSections;
    }

    public ShoppingSection getPurchasedSection() {
        // section "completed"
        ShoppingSection shoppingSection = new ShoppingSection();
        shoppingSection.setName("Purchased Items");
        shoppingSection.setSize(0);
        Cursor c = null;
        try {
            c = database.query("shopping_list", new String[]{"count(distinct description)"}, "status=?", new String[]{"completed"}, null, null, null);
            c.moveToFirst();
            int size = c.getInt(0);
            if (size > 0) {
                shoppingSection.setSize(size);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return shoppingSection;
    }

    public List<ShoppingSection> getShoppingListRecipeSections() {
        // Builds one section per recipe copy that has open or completed items, followed by a
        // section for items that belong to no stored recipe.
        List<ShoppingSection> shoppingSections = new ArrayList<>();
        Cursor c = null;
        // section "open and completed" - with recipes
        try {
            // Because the join is inner, the status test inside ON filters rows just as a WHERE
            // would. Selecting b.* first lets the recipe mapper read recipe columns by name, and
            // the count is the last column.
            String query = "select b.*, count(distinct a.description) from shopping_list a"
                    + " inner join recipes b"
                    + " on (b.local_source_area = 'shopping_list_recipes'"
                    + " and a.recipe_url_name = b.ixlevex_recipe_id"
                    + " and a.recipe_url_name != ''"
                    + " and (a.status = 'open' OR a.status = 'completed'))"
                    + " group by a.recipe_url_name order by a.recipe_url_name";
            c = database.rawQuery(query, null);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                ShoppingSection shoppingSection = new ShoppingSection();
                shoppingSection.setRecipe(mapper.apply(c));
                // Reads the count from the last column, which is the count(distinct a.description)
                // term of the select.
                shoppingSection.setSize(c.getInt(c.getColumnCount() - 1));
                shoppingSections.add(shoppingSection);
                c.moveToNext();
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        // section "open and completed" - without recipes
        try {
            // Counts items whose recipe_url_name is null, empty or whitespace, or names a recipe
            // with no shopping-list copy, excluding closed rows. These items are otherwise missing
            // from the recipe sections above.
            String sectionSQL = "select count(distinct shopping_list.description) " +
                    "from shopping_list " +
                    "where (trim(ifnull(recipe_url_name,'')) = ''" +
                    " OR recipe_url_name not in " +
                    "(select ixlevex_recipe_id from recipes" +
                    " WHERE local_source_area = 'shopping_list_recipes')) " +
                    "AND status != 'closed'";
            c = database.rawQuery(sectionSQL, null);
            c.moveToFirst();
            int size = c.getInt(0);
            if (size > 0) {
                ShoppingSection shoppingSection = new ShoppingSection();
                shoppingSection.setName("not in a recipe");
                shoppingSection.setSize(size);
                shoppingSections.add(shoppingSection);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return shoppingSections;
    }

    /**
     * Returns a cursor the caller must close. Open rows come first, with OrderKey id1, then
     * completed rows with id2. Each description and category pair becomes one row with its row
     * count and recipesCount, the number of distinct recipes for that description across the whole
     * table in any status. The a.* values come from one row of each group, as SQLite allows bare
     * columns in aggregate queries. For example, two open onion rows from recipes X and Y in
     * Produce give one row with count 2 and recipesCount 2.
     */
    public Cursor getShoppingListAisleGroupsUnique() {
        String sql = "select a.*, count(a.description) as count, (select count(distinct c.recipe_url_name) from shopping_list c where c.description = a.description) as recipesCount, title, 'id1' OrderKey" +
                " from shopping_list a" +
                " left join recipes b" +
                " on b.local_source_area = 'shopping_list_recipes'" +
                " and a.recipe_url_name = b.ixlevex_recipe_id" +
                " where status = 'open'" +
                " group by a.description, shopping_list_category" +
                " union all" +
                " select a.*, count(a.description) as count, (select count(distinct c.recipe_url_name) from shopping_list c where c.description = a.description) as recipesCount, title, 'id2' OrderKey" +
                " from shopping_list a" +
                " left join recipes b" +
                " on b.local_source_area = 'shopping_list_recipes'" +
                " and a.recipe_url_name = b.ixlevex_recipe_id" +
                " where status = 'completed'" +
                " group by a.description, shopping_list_category" +
                " order by OrderKey, shopping_list_category, a.description, a.shopping_list_item_id";
        return database.rawQuery(sql, null);
    }

    /**
     * Same split into open then completed rows as the grouped query, but one row per item. Rows
     * are sorted only by OrderKey and category, so the order of items within a category is not
     * fixed. The caller must close the cursor.
     */
    public Cursor getShoppingListAisleGroupsAllItems() {
        String sql = "select a.*, title, 'id1' OrderKey" +
                " from shopping_list a" +
                " left join recipes b" +
                " on b.local_source_area = 'shopping_list_recipes'" +
                " and a.recipe_url_name = b.ixlevex_recipe_id" +
                " where status = 'open'" +
                " union all" +
                " select a.*, title, 'id2' OrderKey" +
                " from shopping_list a" +
                " left join recipes b" +
                " on b.local_source_area = 'shopping_list_recipes'" +
                " and a.recipe_url_name = b.ixlevex_recipe_id" +
                " where status = 'completed'" +
                " order by OrderKey, shopping_list_category";

        return database.rawQuery(sql, null);
    }

    /**
     * With a status, the cursor returns only rows of that status for the exact description.
     * Without a status, it returns every row with that description in any status, closed included,
     * ordered by position in the recipe. The caller closes the cursor.
     */
    public Cursor getShoppingListItemsForGroup(String groupName, String groupStatus) {
        String sql;
        final String[] whereArgs;
        if (groupStatus != null) {
            sql = "select a.*, title" +
                    " from shopping_list a" +
                    " left join recipes b" +
                    " on b.local_source_area = ?" +
                    " AND a.recipe_url_name = b.ixlevex_recipe_id" +
                    " where status=?" +
                    " AND a.description= ?";
            whereArgs = new String[]{"shopping_list_recipes", groupStatus, groupName};
        } else {
            sql = "select a.*, title" +
                    " from shopping_list a" +
                    " left join recipes b" +
                    " on b.local_source_area = ?" +
                    " AND a.recipe_url_name = b.ixlevex_recipe_id" +
                    " where " +
                    "a.description= ?" +
                    " order by order_in_recipe";
            whereArgs = new String[]{"shopping_list_recipes", groupName};
        }
        return database.rawQuery(sql, whereArgs);
    }

    /**
     * Executed when the user clears the COMPLETED items / single group section
     *
     * @return how many items were changed.
     */
    public int clearShoppingListCompletedItems() {
        final ContentValues values = new ContentValues();
        values.put("status", "closed");
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String whereClause = "status" + "=?";
        final String[] whereArgs = {"completed"};
        int response = database.update("shopping_list", values, whereClause, whereArgs);
        // The returned count comes from the status update alone; the pruning that follows does not
        // add to it.
        removeShoppingListRecipesWithoutNoShoppingListItemsAdded();
        return response;
    }

    /**
     * Executed when the user clears the NOT IN A RECIPE section
     *
     * @return how many items were changed.
     */
    public int clearShoppingListNotInARecipeItems(boolean singleGroup) {
        final ContentValues values = new ContentValues();
        values.put("status", "closed");
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        // When singleGroup is true the where clause is null, so every row in the table is closed,
        // not only recipe-less ones. Otherwise only rows with a null, empty or whitespace
        // recipe_url_name are closed. Neither case filters on status.
        String whereClause = singleGroup ? null : "trim(ifnull(recipe_url_name,'')) = ''";
        int response = database.update("shopping_list", values, whereClause, null);
        removeShoppingListRecipesWithoutNoShoppingListItemsAdded();
        return response;
    }

    /**
     * Closes every row of the recipe whatever its status, then prunes the recipe copies that no
     * longer have items.
     */
    public int clearShoppingListItemsInRecipe(String recipeUrl) {
        final ContentValues values = new ContentValues();
        values.put("status", "closed");
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String whereClause = "recipe_url_name" + "=?";
        final String[] whereArgs = {recipeUrl};
        int response = database.update("shopping_list", values, whereClause, whereArgs);
        removeShoppingListRecipesWithoutNoShoppingListItemsAdded();
        return response;
    }

    /**
     * Adds a typed item. A leading quantity is split off the text first. If the newest manual row
     * with the same description is open, its quantity grows by the new amount; if it is completed,
     * it is reopened with the new amount; otherwise a new row is inserted. For example, an open
     * manual milk row of 2 plus the typed text 3 milk becomes one open row of 5. The update paths
     * return a row count, while the insert path returns the row id, or -1 on failure.
     */
    public int addManuallyShoppingListItem(ShoppingListItem shoppingListItem) {
        // Must run first, because it rewrites the description and quantity that every later step
        // reads.
        checkManualQuantity(shoppingListItem);
        final ContentValues values = new ContentValues();
        final long epochTimeInSeconds = TimeUtil.getEpochTimeInSeconds();
        // Keeps positive caller timestamps, which lets an item arriving with its own times keep
        // them; zero or negative values are replaced by now.
        if (shoppingListItem.getCreateTime() > 0) {
            values.put("create_time", shoppingListItem.getCreateTime());
        } else {
            values.put("create_time", epochTimeInSeconds);
        }
        if (shoppingListItem.getEpochLastModifiedTime() > 0) {
            values.put("epoch_last_modified_time", shoppingListItem.getEpochLastModifiedTime());
        } else {
            values.put("epoch_last_modified_time", epochTimeInSeconds);
        }
        // These defaults are written back into the caller's item as well as into the row values.
        if (shoppingListItem.getStatus() == null) {
            shoppingListItem.setStatus("open");
        }
        values.put("status", shoppingListItem.getStatus());
        values.put("description", shoppingListItem.getDescription());
        if (shoppingListItem.getShoppingListCategory() == null) {
            shoppingListItem.setShoppingListCategory("other");
        }
        values.put("shopping_list_category", shoppingListItem.getShoppingListCategory());
        values.put("grocery_category_id", shoppingListItem.getGroceryCategoryId());
        if (shoppingListItem.getTrackingId() != null) {
            values.put("tracking_id", shoppingListItem.getTrackingId().toString());
        }
        if (shoppingListItem.getIngredientId() != null) {
            values.put("ingredient_id", shoppingListItem.getIngredientId());
        }
        values.put("promoted", (shoppingListItem.isPromoted() ? 1 : 0));
        values.put("essentials", (shoppingListItem.isEssentials() ? 1 : 0));
        values.put("item_synced", (shoppingListItem.isItemSynced() ? 1 : 0));
        // check repeated items
        String status = checkIfManuallyShoppingListItemExist(shoppingListItem.getDescription().trim().toLowerCase());
        int id = -1;
        if (status.equals("open")) {
            // getQuantityNumber returns 1 when no matching open row is found, so the sum then
            // starts from 1.
            values.put("quantity_number", (getQuantityNumber(shoppingListItem.getDescription(), "open") + shoppingListItem.getQuantityNumber().floatValue()));
            final String whereClause = "description=?  COLLATE NOCASE and recipe_url_name IS NULL and status= 'open'";
            final String[] whereArgs = {shoppingListItem.getDescription().trim()};
            // The where clause omits shopping_list_item_id, so the existing row keeps its id. If
            // several open manual rows share the description, all of them are updated.
            id = database.updateWithOnConflict("shopping_list", values, whereClause, whereArgs,
                    SQLiteDatabase.CONFLICT_REPLACE);
        } else {
            values.put("quantity_number", shoppingListItem.getQuantityNumber().floatValue());
            // The completed row is reopened with only the new quantity; its earlier amount is not
            // added.
            if ("completed".equals(status)) {
                final String whereClause = "description=?  COLLATE NOCASE and recipe_url_name IS NULL and status= 'completed'";
                final String[] whereArgs = {shoppingListItem.getDescription().trim()};
                values.put("status", "open");
                id = database.updateWithOnConflict("shopping_list", values, whereClause, whereArgs,
                        SQLiteDatabase.CONFLICT_REPLACE);
            } else {
                // Only a brand-new row takes the caller's shopping_list_item_id. The long row id
                // is cast to int for the return value.
                values.put("shopping_list_item_id", shoppingListItem.getShoppingListItemId());
                id = (int) database.insertWithOnConflict("shopping_list", null, values,
                        SQLiteDatabase.CONFLICT_REPLACE);
            }
        }
        return id;
    }

    /**
     * Splits a leading number off the description. For 2,5 kg flour the text before the first
     * letter is 2,5, which becomes 2.5, so the quantity is 2.5 and the description becomes kg
     * flour. For 3 eggs, the quantity is 3 and the description eggs. A description that does not
     * start with a digit is only trimmed, and its quantity is set to 1.
     */
    private void checkManualQuantity(ShoppingListItem shoppingListItem) {
        try {
            String descText = (shoppingListItem.getDescription() == null) ? null : shoppingListItem.getDescription().trim();
            if (descText != null && !descText.isEmpty()) {
                if (!Character.isDigit(descText.charAt(0))) {
                    shoppingListItem.setDescription(descText);
                    // Thrown only to jump to the catch block, which sets the quantity to 1.
                    throw new Exception();
                }
                StringBuilder numberText = new StringBuilder();
                for (int i = 0; i < descText.length(); i++) {
                    char currentCharacter = descText.charAt(i);
                    // Collects everything up to the first letter, so spaces and punctuation
                    // between the digits are kept and trimmed later.
                    if (Character.isAlphabetic(currentCharacter)) break;
                    numberText.append(currentCharacter);
                }
                // The comma is replaced one character for one, so the string length still matches
                // the prefix of descText used by substring below.
                String manualQuantityString = numberText.toString().trim().replace(",", ".");
                // Anchored pattern: an integer optionally followed by a dot and one or two digits,
                // so 12 and 1.25 match but 1.255 does not.
                String manualQuantityStringPattern = "^([0-9]+)(?:[.]([0-9]{1,2}))?$";
                Regex quantityPattern = new Regex(manualQuantityStringPattern);
                String quantityResult = "1";
                MatchResult matchResult = quantityPattern.find(manualQuantityString, 0);
                if (matchResult != null) {
                    quantityResult = matchResult.getValue();
                }
                // Parsed with the US locale so the dot is read as the decimal separator on every
                // device locale.
                Number quantity = NumberFormat.getInstance(Locale.US).parse(quantityResult);
                String description = descText.substring(manualQuantityString.length()).trim();
                shoppingListItem.setQuantityNumber(quantity);
                shoppingListItem.setDescription(description);
            }
        } catch (Exception e) {
            YLog.debug(TAG, "ShoppingListItem does not contain manual quantity");
            shoppingListItem.setQuantityNumber(1);
        }
    }

    /**
     * Builds a complete row from a synced or recipe item and writes it with CONFLICT_REPLACE.
     * Whether this replaces an existing row depends on the table's unique constraints; if it does,
     * SQLite deletes the old row first. Returns the new row id cast to int.
     */
    private int insertOrReplaceShoppingListItem(ShoppingListItem shoppingListItem) {
        final ContentValues values = new ContentValues();
        final long epochTimeInSeconds = TimeUtil.getEpochTimeInSeconds();
        if (shoppingListItem.getCreateTime() > 0) {
            // A creation time later than a positive modification time is lowered to it, so create
            // 200 and modified 150 store 150 as both times.
            if (shoppingListItem.getCreateTime() > shoppingListItem.getEpochLastModifiedTime() && shoppingListItem.getEpochLastModifiedTime() > 0) {
                values.put("create_time", shoppingListItem.getEpochLastModifiedTime());
            } else {
                values.put("create_time", shoppingListItem.getCreateTime());
            }
        } else {
            values.put("create_time", epochTimeInSeconds);
        }
        if (shoppingListItem.getEpochLastModifiedTime() > 0) {
            values.put("epoch_last_modified_time", shoppingListItem.getEpochLastModifiedTime());
        } else {
            values.put("epoch_last_modified_time", epochTimeInSeconds);
        }
        if (shoppingListItem.getStatus() == null) {
            shoppingListItem.setStatus("open");
        }
        values.put("status", shoppingListItem.getStatus());
        values.put("description", shoppingListItem.getDescription());
        values.put("recipe_url_name", shoppingListItem.getRecipeUrlName());
        values.put("ingredient_id", shoppingListItem.getIngredientId());
        // Quantity and order are put only when present; columns left out take the table defaults
        // on insert.
        if (shoppingListItem.getQuantityNumber() != null) {
            values.put("quantity_number", shoppingListItem.getQuantityNumber().floatValue());
        }
        if (shoppingListItem.getShoppingListCategory() == null) {
            shoppingListItem.setShoppingListCategory("other");
        }
        values.put("shopping_list_category", shoppingListItem.getShoppingListCategory());
        values.put("grocery_category_id", shoppingListItem.getGroceryCategoryId());
        if (shoppingListItem.getOrderInRecipe() != null) {
            values.put("order_in_recipe", shoppingListItem.getOrderInRecipe().intValue());
        }
        values.put("order_id", shoppingListItem.getOrderId());
        values.put("order_eta", shoppingListItem.getOrderEta());
        values.put("store_name", shoppingListItem.getStoreName());
        values.put("product_id", shoppingListItem.getProductId());
        values.put("term_id", shoppingListItem.getTermId());
        if (shoppingListItem.getTrackingId() != null) {
            values.put("tracking_id", shoppingListItem.getTrackingId().toString());
        }
        values.put("promoted", (shoppingListItem.isPromoted() ? 1 : 0));
        values.put("essentials", (shoppingListItem.isEssentials() ? 1 : 0));
        values.put("item_synced", (shoppingListItem.isItemSynced() ? 1 : 0));
        values.put("shopping_list_item_id", shoppingListItem.getShoppingListItemId());
        values.put("unit_id", shoppingListItem.getUnitId());
        // Unit abbreviations and name are written only when unit details exist; unit_id itself is
        // always written above.
        if (shoppingListItem.getUnitDetails() != null) {
            values.put("unit_details_abbreviation", shoppingListItem.getUnitDetails().getAbbreviation());
            values.put("unit_details_plural_abbreviation", shoppingListItem.getUnitDetails().getPluralAbbreviation());
            values.put("unit_id", shoppingListItem.getUnitId());
            values.put("unit_details_name", shoppingListItem.getUnitDetails().getName());
        }
        values.put("recipe_serving_size", shoppingListItem.getRecipeServingSize());
        final int id = (int) database.insertWithOnConflict("shopping_list", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return id;
    }

    // endregion
    // region Helper methods
    private String checkIfManuallyShoppingListItemExist(String item) {
        // Returns the status of the most recently modified manual row with this description.
        // Returns closed when no such row exists or the query fails, and
        // addManuallyShoppingListItem reads closed as the signal to insert a new row.
        Cursor c = null;
        String status = "closed";
        try {
            c = database.query("shopping_list", new String[]{"status"}, SHOPPINGLIST_MANUAL_ITEM_QUERY, new String[]{item}, null, null, "epoch_last_modified_time DESC");
            if (c.moveToFirst()) {
                status = c.getString(0);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return status;
    }

    // endregion
    // region Shopping list checked methods
    public boolean checkIfShoppingListItemExistByName(String name) {
        // Looks only at open rows and matches the description exactly, case included. Returns
        // false after a logged error.
        try (Cursor c = database.query("shopping_list", new String[]{"_id"}, "status = 'open' AND description = ?",
                new String[]{name}, null, null, null)) {
            return c.getCount() > 0;
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + "\n" + e.getMessage() + "\n" + e.getCause());
            return false;
        }
    }

    /**
     * Only open rows count, so a recipe whose items are all completed is reported as absent.
     * Errors are ignored and give false.
     */
    public boolean containsRecipe(String recipeUrl) {
        boolean result = false;
        try {
            Cursor existing = database.query("shopping_list", null, "status = 'open' AND recipe_url_name = ?", new String[]{recipeUrl}, null, null, null);
            try {
                if (existing.getCount() > 0) {
                    result = true;
                }
            } finally {
                if (existing != null) {
                    existing.close();
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Counts open and completed rows alike but not closed ones; the description must match
     * exactly. Errors are ignored and give false.
     */
    public boolean containsShoppingListItem(String itemName) {
        boolean result = false;
        try {
            Cursor existing = database.query("shopping_list", null, "(status = 'open' OR status = 'completed') AND description = ?", new String[]{itemName}, null, null, null);
            try {
                if (existing.getCount() > 0) {
                    result = true;
                }
            } finally {
                if (existing != null) {
                    existing.close();
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    // endregion
    public ShoppingListItem getShoppingListSingleItem(String id) {
        // Returns null when no row has this id or any exception occurs. The joined title column is
        // available to the item mapper.
        try (Cursor c = getShoppingListSingleItemCursor(id)) {
            c.moveToFirst();
            if (!c.isAfterLast()) {
                ShoppingListItem item = getCursorToShoppingListItemMapper().apply(c);
                return item;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    private Cursor getShoppingListSingleItemCursor(String id) {
        String sql = "select a.*, title" +
                " from shopping_list a" +
                " left join recipes b" +
                " on b.local_source_area = 'shopping_list_recipes'" +
                " and a.recipe_url_name = b.ixlevex_recipe_id" +
                " where a.shopping_list_item_id = ?";
        return database.rawQuery(sql, new String[]{id});
    }

    /**
     * Reads the shopping list items from the db; checked items are included only when requested.
     */
    private Single<List<ShoppingListItem>> getShoppingListItems(boolean includeCheckedItems) {

        // The query runs when the Single is subscribed, not when this method is called. All rows
        // are read and filtered in Java: open rows are always kept, and with includeCheckedItems
        // every other row is kept too, closed ones included.
        return Single.fromCallable(() -> {
            List<ShoppingListItem> shoppingListItems = new ArrayList<>();
            Cursor c = null;
            try {
                c = database.query("shopping_list", null, null, null, null, null, null);
                c.moveToFirst();
                while (!c.isAfterLast()) {
                    ShoppingListItem item = getCursorToShoppingListItemMapper().apply(c);
                    if ("open".equals(item.getStatus()) || includeCheckedItems) {
                        shoppingListItems.add(item);
                    }
                    c.moveToNext();
                }
            } catch (Exception e) {
                YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            return shoppingListItems;
        });
    }

    public Single<Recipe> getRecipeWithIngredientsAndShoppingListStatus(String recipeId) {
        // Reads the recipe from the related-recipe cache with an empty content id, then attaches
        // its ingredients with their shopping-list status. A missing or erroring recipe is
        // returned as it is, without ingredients. No scheduler is set here, so the work runs on
        // the subscribing thread.
        return Single.fromCallable(() -> {
            Recipe recipe = recipeDao.getRecipe(recipeId, "", "shopping_list_related_recipes");
            if (recipe == null || recipe.isErrorLoading()) {
                return recipe;
            }
            recipe.setIngredientLines(getAllRecipeIngredientsAndShoppingListStatus(recipeId, "", "shopping_list_related_recipes"));
            return recipe;
        });
    }

    /**
     * Same lookup as getAllRecipeIngredientsAndShoppingListStatus, deferred and moved to the io
     * scheduler.
     */
    public Single<List<IngredientLinesDto>> getExistingIngredientsInPantry(String recipeId, String contentId, String sourceTable) {
        return Single.fromCallable(() -> getAllRecipeIngredientsAndShoppingListStatus(recipeId, contentId, sourceTable))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Returns an empty list after a logged error before the first row, or the rows mapped so far
     * if the error comes later.
     */
    public List<IngredientLinesDto> getAllRecipeIngredientsAndShoppingListStatus(String recipeId, String contentId, String sourceTable) {
        Cursor c = null;
        List<IngredientLinesDto> result = new ArrayList<>();
        try {
            c = getAllRecipeIngredientsAndShoppingListStatusCursor(recipeId, contentId, sourceTable);
            c.moveToFirst();
            while (!c.isAfterLast()) {
                IngredientLinesDto ingredient = cursorToIngredientWithRecipeUrl(c);
                result.add(ingredient);
                c.moveToNext();
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return result;
    }

    private IngredientLinesDto cursorToIngredientWithRecipeUrl(Cursor c) {
        IngredientLinesDto ingredientDto = cursorToIngredient(c);
        String status = c.getString(c.getColumnIndex("status"));
        String shoppingListItemId = c.getString(c.getColumnIndex("shopping_list_item_id"));
        // A null status means the left join found no shopping row, and it is reported as closed,
        // the same as an item that was removed.
        ingredientDto.setStatus(status == null ? "closed" : status);
        ingredientDto.setShoppingListItemId(shoppingListItemId);
        return ingredientDto;
    }

    private Cursor getAllRecipeIngredientsAndShoppingListStatusCursor(String recipeId, String contentId, String sourceTable) {
        // A null recipeId drops the recipe filter and its bind argument, so every ingredient of
        // the content id and area is returned.
        boolean includeRecipeUrl = recipeId != null;
        // An ingredient matches a shopping row when the ingredient id or the title matches, the
        // order_in_recipe matches, and either the recipe matches or quantity and unit match in
        // either system. For example, flour at order 2 of recipe R matches the row flour, 2, R in
        // any status. Because this is a left join, an ingredient that matches several shopping
        // rows appears once per match.
        String query = "select ri.*, " +
                "sl.status as status, " +
                "sl.shopping_list_item_id as shopping_list_item_id " +

                "from recipes_ingredients " +
                "ri left join shopping_list " +
                "sl on (ri.real_ingredient_id = sl.ingredient_id or ri.title = sl.description)" +
                " and (ri.order_in_recipe = sl.order_in_recipe)" +
                " and (ri.recipe_id = sl.recipe_url_name or" +
                " ((ri.imperial_quantity = sl.quantity_number or" +
                " ri.metric_quantity = sl.quantity_number) and" +
                " (ri.imperial_unit_id = sl.unit_id or ri.metric_unit_id =" +
                " sl.unit_id)))" +

                " where" +
                " ri.local_content_id = ?" +
                " and ri.local_source_area = ?" +
                " " + (includeRecipeUrl ? "and ri.recipe_id = ? " : " ");


        return database.rawQuery(query, includeRecipeUrl ?
                new String[]{contentId, sourceTable, recipeId} :
                new String[]{contentId, sourceTable}
        );
    }

    /**
     * Reads the quantity of the first manual row with this description and status, ignoring ASCII
     * case. Returns 1 when none is found or on error.
     */
    private float getQuantityNumber(String description, String status) {
        Cursor c = null;
        float quantityNumber = 1f;
        try {
            c = database.rawQuery("SELECT quantity_number from shopping_list where description=?  COLLATE NOCASE and recipe_url_name IS NULL and status=? ", new String[]{description.trim(), status});
            if (c.moveToFirst()) {
                quantityNumber = c.getFloat(0);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return quantityNumber;
    }

    /**
     * Turns one recipe ingredient into an open shopping item in the chosen measuring system. If
     * getShoppingItemId finds a matching row, that row's id is reused so the insert targets the
     * same shopping_list_item_id; otherwise a new id is generated. The recipe copy is added only
     * when setRecipeServingSize is true and no copy exists yet. Returns the item's id.
     */
    public String insertIngredientAsShoppingListItem(Recipe recipe, IngredientLinesDto ingredient, int order, boolean useImperial, boolean setRecipeServingSize, int recipeServingSize) {
        ShoppingListItem item = new ShoppingListItem();
        long time = TimeUtil.getEpochTimeInSeconds();
        item.setCreateTime(time);
        item.setEpochLastModifiedTime(time);
        item.setStatus("open");
        item.setDescription(ingredient.getIngredient());
        // The ingredient's own recipe reference wins; the recipe's id is used only when the
        // ingredient has none.
        item.setRecipeUrlName(ingredient.getRecipeUrlName() != null ? ingredient.getRecipeUrlName() : recipe.getId());
        item.setQuantityNumber(ingredient.getQuantity(useImperial));
        // Empty and null categories both become other, but only a null category is logged below.
        item.setShoppingListCategory(TextUtils.isEmpty(ingredient.getCategory()) ? "other" : ingredient.getCategory());
        item.setGroceryCategoryId(ingredient.getCategoryId());
        if (ingredient.getCategory() == null) {
            YLog.error(TAG, "### Category is null for line: " + ingredient.getIngredient() + " in recipe " + recipe.getName());
        }
        item.setOrderInRecipe(order);
        item.setIngredientId(ingredient.getIngredientId());

        // The unit follows the same system as the quantity; when that system has no unit, both
        // unit id and unit details stay unset.
        Unit unitDetails = null;
        if (ingredient.getAmount() != null) {
            if (useImperial) {
                if (ingredient.getAmount().getImperial() != null && ingredient.getAmount().getImperial().getUnit() != null) {
                    item.setUnitId(ingredient.getAmount().getImperial().getUnit().getId());
                    unitDetails = new MeasureUnitToUnitMapper().apply(ingredient.getAmount().getImperial());
                }
            } else {
                if (ingredient.getAmount().getMetric() != null && ingredient.getAmount().getMetric().getUnit() != null) {
                    item.setUnitId(ingredient.getAmount().getMetric().getUnit().getId());
                    unitDetails = new MeasureUnitToUnitMapper().apply(ingredient.getAmount().getMetric());
                }
            }
        }
        item.setUnitDetails(unitDetails);

        item.setRecipeServingSize(recipeServingSize);

        String id = getShoppingItemId(item);
        if (id.isEmpty()) {
            item.setShoppingListItemId(Util.getNewShoppingListItemId());
        } else {
            item.setShoppingListItemId(id);
        }
        insertOrReplaceShoppingListItem(item);

        if (setRecipeServingSize && !checkIfShoppingListRecipeExistByRecipeId(recipe.getId())) {
            insertShoppingListRecipeItem(recipe);
        }
        return item.getShoppingListItemId();
    }

    /**
     * Counts shopping-list copies of the recipe; any error gives false, which lets
     * insertIngredientAsShoppingListItem go on to insert a copy.
     */
    private boolean checkIfShoppingListRecipeExistByRecipeId(String recipeIxlevexId) {
        Cursor c = null;
        int count = 0;
        try {
            c = database.rawQuery("select count(*) from recipes where " +
                    "ixlevex_recipe_id = ? AND " +
                    "local_source_area = ?", new String[]{recipeIxlevexId, "shopping_list_recipes"});
            if (c.moveToFirst()) {
                count = c.getInt(0);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
            count = 0;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return count > 0;
    }

    private String getShoppingItemId(ShoppingListItem shoppingListItem) {
        // Uses the same matching rule as the join in
        // getAllRecipeIngredientsAndShoppingListStatusCursor: ingredient id or description, the
        // same order, and the same recipe or the same quantity and unit. The order and quantity
        // are bound as text built from the item's numbers.
        String[] args = new String[]{
                shoppingListItem.getIngredientId(),
                shoppingListItem.getDescription(),
                shoppingListItem.getOrderInRecipe() != null ? String.valueOf(shoppingListItem.getOrderInRecipe().intValue()) : null,
                shoppingListItem.getRecipeUrlName(),
                shoppingListItem.getQuantityNumber() != null ? String.valueOf(shoppingListItem.getQuantityNumber().floatValue()) : null,
                shoppingListItem.getUnitId()};

        final String query = "select shopping_list_item_id from shopping_list" +
                " where (ingredient_id = ? or description = ?)" +
                " and (order_in_recipe = ?)" +
                " and (recipe_url_name = ? or" +
                " (quantity_number = ? and" +
                " unit_id = ?))";

        // Any failure gives an empty string, which the caller reads as no match and answers by
        // assigning a fresh id.
        try (Cursor c = database.rawQuery(query, args)) {
            if (c.moveToFirst())
                return c.getString(c.getColumnIndex("shopping_list_item_id"));
        } catch (Exception e) {

        }
        return "";
    }

    public Single<List<Recipe>> getShoppingListRelatedRecipes(String localSourceTable, int start, int length) {
        // Emits from the database cache only when the type matches the last stored type and start
        // is below the size of the page read back. With start 0, any non-empty page is emitted.
        // Otherwise NotCachedException signals the caller to fetch from the network.
        return Single.create(emitter -> {
            if (isRelatedRecipesCached(localSourceTable)) {
                List<Recipe> relatedRecipes = getCachedRelatedRecipes(start, length);
                if (start < relatedRecipes.size()) {
                    emitter.onSuccess(relatedRecipes);
                    return;
                }
            }
            //related recipes not cached or forcing a refresh
            emitter.onError(new NotCachedException("recipes not cached or cache is from a previous app runtime or forcing a refresh"));
        });
    }

    /**
     * Reads one page of cached related recipes, shifted by
     * SHOPPING_LIST_RELATED_RECIPES_LIST_START, and flags each recipe when at least one of its
     * ingredients is in the shopping list. The flag needs one DAO call per recipe.
     */
    private List<Recipe> getCachedRelatedRecipes(int start, int length) {
        Cursor cursor = appDataSource.getShoppingListRelatedRecipes("shopping_list_related_recipes", start + SHOPPING_LIST_RELATED_RECIPES_LIST_START, length);
        List<Recipe> relatedRecipes = new ArrayList<>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Recipe recipe = mapper.apply(cursor);
            boolean isRecipeIngredientInShoppingList = recipeDao.isAtLeastOneRecipeIngredientInSL(recipe.getId(), "shopping_list_related_recipes");
            recipe.setCheckedRecipe(isRecipeIngredientInShoppingList);
            relatedRecipes.add(recipe);
            cursor.moveToNext();
        }
        cursor.close();

        return relatedRecipes;
    }

    public List<Recipe> getShoppingListRecipes() {
        // Returns the recipe copies stored under shopping_list_recipes with an empty content id,
        // which is how every copy in this class is stored.
        List<Recipe> recipes = recipeDao.getAllRecipes("", "shopping_list_recipes");
        return recipes;
    }

    /**
     * Deletes the ingredients first, then the recipes, because both subqueries find the orphan
     * copies through the recipes table; deleting the recipes first would leave their ingredients
     * behind. Both deletes share one transaction.
     */
    private void removeShoppingListRecipesWithoutNoShoppingListItemsAdded() {
        database.beginTransaction();
        try {
            // The left join keeps copies with no non-closed row pointing at them, because those
            // rows have a null b.recipe_url_name. For example, a copy of recipe R whose items are
            // all closed is selected and removed.
            database.delete("recipes_ingredients", "(recipe_id, local_source_area) in (" +
                    "select a.ixlevex_recipe_id, a.local_source_area from recipes a " +
                    "left join shopping_list b " +
                    "on (b.recipe_url_name is not null and " +
                    "a.ixlevex_recipe_id = b.recipe_url_name and " +
                    "b.status != 'closed') " +
                    "where a.local_source_area = 'shopping_list_recipes' and " +
                    "b.recipe_url_name is null " +
                    "group by a.ixlevex_recipe_id)", null);
            database.delete("recipes", "(ixlevex_recipe_id, local_source_area) in (" +
                    "select a.ixlevex_recipe_id, a.local_source_area from recipes a " +
                    "left join shopping_list b " +
                    "on (b.recipe_url_name is not null and " +
                    "a.ixlevex_recipe_id = b.recipe_url_name and " +
                    "b.status != 'closed') " +
                    "where a.local_source_area = 'shopping_list_recipes' and " +
                    "b.recipe_url_name is null " +
                    "group by a.ixlevex_recipe_id)", null);
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in removeShoppingListRecipesWithoutNoShoppingListItemsAdded() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Stores a copy of the recipe under shopping_list_recipes with an empty content id and
     * servings taken from its oldest item. The caller's object is changed for the insert and its
     * three fields are restored afterward, so the caller still sees its own area, content id and
     * servings.
     */
    private void insertShoppingListRecipeItem(Recipe recipe) {
        String localContentId = recipe.getLocalContentId();
        String localSourceArea = recipe.getLocalSourceArea();
        Number numberOfServings = recipe.getNumberOfServings();
        recipe.setLocalContentId("");
        recipe.setLocalSourceArea("shopping_list_recipes");
        setNumberOfServingsForRecipe(recipe);
        recipeDao.insertRecipe(recipe);
        // restore the original values on the caller's recipe
        recipe.setLocalContentId(localContentId);
        recipe.setLocalSourceArea(localSourceArea);
        recipe.setNumberOfServings(numberOfServings);
    }

    /**
     * Takes the serving size of the recipe's oldest shopping list item.
     *
     * @return true if the recipe's number of servings was changed.
     */
    private boolean setNumberOfServingsForRecipe(Recipe recipe) {
        // Only open and completed items count. Items created at times 100 and 200 with servings 4
        // and 6 give 4, because the earliest row is read first. A null servings value on the
        // recipe throws into the catch and gives false.
        try (Cursor c = database.rawQuery("SELECT recipe_serving_size from shopping_list where recipe_url_name=? AND status IN(?,?) ORDER BY create_time ASC",
                new String[]{recipe.getId(), "completed", "open"})) {
            if (c.moveToFirst()) {
                int numberOfServings = c.getInt(0);
                if (numberOfServings != recipe.getNumberOfServings().intValue()) {
                    recipe.setNumberOfServings(numberOfServings);
                    return true;
                }
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ",\n" + e.getMessage() + "\n" + e.getCause());
        }
        return false;
    }
    // endregion

    // region Single shopping list item

    public int updateShoppingListItemChecked(String status, String id) {
        final ContentValues values = new ContentValues();
        values.put("status", status);
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String whereClause = "shopping_list_item_id" + "=?";
        final String[] whereArgs = {id};
        return database.update("shopping_list", values, whereClause, whereArgs);
    }

    // endregion

    // region Single shopping list group checked/unchecked
    public int updateShoppingListMultipleItemsChecked(String statusNew, String desc) {
        final ContentValues values = new ContentValues();
        values.put("status", statusNew);
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String statusOld = "completed".equals(statusNew) ? "open" : "completed";
        final String whereClause = "description" + "= ? AND " + "status" + "=?";
        final String[] whereArgs = {desc, statusOld};
        return database.update("shopping_list", values, whereClause, whereArgs);
    }

    // endregion

    // region Shopping list groups content
    public Cursor getShoppingListRecipeGroups() {
        // Returns a cursor the caller must close, built from three parts joined with UNION ALL.
        // The first part has one row per description and recipe for items of stored recipe copies,
        // with their titles. The third part has one row per description for items with no stored
        // recipe copy, with a NULL title. Both parts cover open and completed rows.
        String query = "select * from" +
                " (select a.*, count(a.description) as count, title" +
                " from shopping_list a" +
                " inner join recipes b" +
                " on b.local_source_area = 'shopping_list_recipes'" +
                " AND a.recipe_url_name != ''" +
                " AND a.recipe_url_name = b.ixlevex_recipe_id" +
                " AND (a.status = 'open' OR status = 'completed')" +
                " group by a.description, recipe_url_name" +
                " order by recipe_url_name, status = 'completed', order_in_recipe)" +
                " union all" +
                " select * from" +
                " (select c.*, count(c.description) as count, title" +
                " from shopping_list c" +
                " inner join recipes d" +
                " on d.local_source_area = 'shopping_list_recipes'" +
                " AND c.recipe_url_name != ''" +
                " AND c.recipe_url_name = d.ixlevex_recipe_id" +
                " AND (c.status = 'open' OR status = 'completed')" +
                " where" +
                " (trim(ifnull(recipe_url_name,'')) = '' OR recipe_url_name not in (select ixlevex_recipe_id from recipes WHERE local_source_area ='shopping_list_recipes'))" +
                " AND status = 'open'" +
                " group by c.description, c.recipe_url_name)" +
                " union all" +
                " select * from" +
                " (select *, count(description) as count, NULL as title" +
                " from shopping_list" +
                " where (trim(ifnull(recipe_url_name,'')) = '' OR recipe_url_name not in (select ixlevex_recipe_id from recipes WHERE local_source_area ='shopping_list_recipes'))" +
                " AND (status = 'open' or status = 'completed')" +
                " group by description, recipe_url_name)";
        return database.rawQuery(query, null);
    }

    // endregion

    public int removeShoppingListItem(ShoppingListItem item, boolean isGroup) {
        // A group removal closes every row with the same description and status as the item;
        // otherwise only the row with its id is closed. Recipe copies left without items are
        // pruned in both cases.
        int result;
        if (isGroup) {
            final ContentValues values = new ContentValues();
            values.put("status", "closed");
            values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
            final String whereClause = "description=? AND status=?";
            final String[] whereArgs = {item.getDescription(), item.getStatus()};
            result = database.update("shopping_list", values, whereClause, whereArgs);
        } else {
            final ContentValues values = new ContentValues();
            values.put("status", "closed");
            values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
            final String whereClause = "shopping_list_item_id" + "=?";
            final String[] whereArgs = {item.getShoppingListItemId()};
            result = database.update("shopping_list", values, whereClause, whereArgs);
        }
        removeShoppingListRecipesWithoutNoShoppingListItemsAdded();
        return result;
    }

    /**
     * The argument is matched against description, so every row with that exact text, in any
     * status, becomes closed before pruning.
     */
    public int removeShoppingListItemByName(String id) {
        final ContentValues values = new ContentValues();
        values.put("status", "closed");
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String whereClause = "description" + "=?";
        final String[] whereArgs = {id};
        final int result = database.update("shopping_list", values, whereClause, whereArgs);
        removeShoppingListRecipesWithoutNoShoppingListItemsAdded();
        return result;
    }

    /**
     * Adds each ingredient not already marked as in the list, using its index as the order. It
     * passes false for setRecipeServingSize so the recipe copy is written once after the loop
     * instead of per ingredient. The recipe's servings must be non-null.
     */
    public void insertRecipeAsShoppingListItems(Recipe recipe, boolean useImperial) {
        if (recipe != null && recipe.getIngredientLines() != null) {
            for (IngredientLinesDto ingredient : recipe.getIngredientLines()) {
                if (!ingredient.isInShoppingList()) {
                    final int order = recipe.getIngredientLines().indexOf(ingredient);
                    insertIngredientAsShoppingListItem(recipe, ingredient, order, useImperial, false, recipe.getNumberOfServings().intValue());
                }
            }
            insertShoppingListRecipeItem(recipe);
        }
    }

    /**
     * Closes only the non-closed rows that match both the description and the recipe, then prunes
     * recipe copies.
     */
    public int deleteIngredientFromShoppingListByName(IngredientLinesDto ingredient) {
        final ContentValues values = new ContentValues();
        values.put("status", "closed");
        values.put("epoch_last_modified_time", TimeUtil.getEpochTimeInSeconds());
        final String whereClause = "description=? AND " +
                "recipe_url_name=? AND " + "status!=?";
        final String[] whereArgs = {ingredient.getIngredient(), ingredient.getRecipeUrlName(), "closed"};
        final int result = database.update("shopping_list", values, whereClause, whereArgs);
        removeShoppingListRecipesWithoutNoShoppingListItemsAdded();
        return result;
    }

    public Single<List<ShoppingListItem>> getActiveAndCheckedSLItems() {
        // Includes every non-open row, closed ones too, since the filter in getShoppingListItems
        // only tests for open.
        return getShoppingListItems(true).subscribeOn(Schedulers.io());
    }

    @Override
    public Single<List<ShoppingListItem>> getActiveSLItems() {
        return getShoppingListItems(false).subscribeOn(Schedulers.io());
    }

    public void saveLastSyncTimestamp() {
        SharedPreferences.Editor editor = preferences.edit();
        // Stored in milliseconds, unlike the row timestamps, which are epoch seconds.
        editor.putLong(LAST_SYNC_TIMESTAMP_KEY, System.currentTimeMillis());
        editor.apply();
    }

    public long getLastSyncTimestamp() {
        // Returns 0 when no sync has been recorded.
        return preferences.getLong(LAST_SYNC_TIMESTAMP_KEY, 0);
    }

    private void saveLastSyncDevice(String deviceName) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(LAST_SYNC_DEVICE, deviceName);
        editor.apply();
    }

    public String getLastSyncDevice() {
        // Falls back to this device's model name when no sync device was ever saved.
        return preferences.getString(LAST_SYNC_DEVICE, Build.MODEL);
    }

    // region Synchronization

    /**
     * Returns the flag to migrate the CHECKED items from SL to Pantry and resets it.
     */
    public boolean needToMigrateCheckedIngredientsToPantry() {
        // Read and reset in two separate calls, so the value is returned once; later calls return
        // false until something sets the flag again.
        boolean value = PreferencesHelper.getInstance().getBoolean(MIGRATE_CHECKED_ITEMS_TO_PANTRY, false);
        PreferencesHelper.getInstance().setBoolean(MIGRATE_CHECKED_ITEMS_TO_PANTRY, false);
        return value;
    }

    /**
     * Returns the flag to do a full sync and resets it.
     */
    public boolean needToForceInitialShoppingListSync() {
        boolean value = PreferencesHelper.getInstance().getBoolean(FORCE_INITIAL_SHOPPING_LIST_SYNC, false);
        PreferencesHelper.getInstance().setBoolean(FORCE_INITIAL_SHOPPING_LIST_SYNC, false);
        return value;
    }
// endregion

    // region RecipesTab toggle
    public void setToggleRecipeTab(boolean checked) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SHOPPING_LIST_TOGGLE_STATE, checked);
        editor.apply();
    }

    public boolean getToggleRecipeTab() {
        // Defaults to false when never set.
        return preferences.getBoolean(SHOPPING_LIST_TOGGLE_STATE, false);
    }

    // endregion

    // region Add and/or remove recipe from shopping list
    public void addRecipeWithIngredientsToShoppingList(String ixlevexRecipeId, int numberOfServings, String localSourceArea) {
        // Copies one stored recipe into the shopping_list_recipes area and adds one open shopping
        // row per ingredient, in a single transaction. Both INSERT ... SELECT statements are
        // positional, so their column lists must match the table column order exactly.
        database.beginTransaction();
        try {
            // The null first value lets SQLite assign a new row key, and the literals set an empty
            // content id and the shopping_list_recipes area for the copy.
            database.execSQL("INSERT INTO recipes SELECT " +
                    "null, " +
                    "ixlevex_recipe_id, recipe_id, recipe_external_id, hash_code, title, description, photo, images, " +
                    "currentGroup, source_name, source_fav_icon, global_id, tags, yums, collections, directions_url, " +
                    "recipe_ixlevex_url, nutrition, total_preparation_time, servings, promoted, pro, brand, tracking_id, " +
                    "related_content, more_content, guided_variations, preparation_steps, seo_firebase_name, " +
                    "seo_firebase_web_url, impression_sent, itemType, posted_time, reviews, owner, display_option, " +
                    "explode, url_name, username, videos, profile, card_type, cta_url, cta_text, text_location, " +
                    "'', " +
                    "'shopping_list_recipes', " +
                    "ingredients_count, ingredients_pantry" +
                    " FROM recipes WHERE recipe_id=? AND " +
                    "local_source_area=?", new Object[]{ixlevexRecipeId, localSourceArea});

            // Taken once, so every inserted row gets the same creation and modification time.
            long epochTimeInSeconds = TimeUtil.getEpochTimeInSeconds();

            // Each ingredient row becomes an open item with a new id from Util's SQL expression. A
            // null category becomes Produce, the units come from the imperial columns, and the
            // servings are written as a literal.
            database.execSQL("INSERT INTO shopping_list SELECT " +
                    "null" + ", " +
                    Util.getNewShoppingListItemIdUUIDSQLite() + ", " +
                    epochTimeInSeconds + ", " +
                    epochTimeInSeconds + ", " +
                    "'open'" + ", " +
                    "title, " +
                    "recipe_id, " +
                    "real_ingredient_id, " +
                    "quantity, " +
                    "ifnull(category, 'Produce')" + ", " +
                    "grocery_category_id, " +
                    "order_in_recipe, " +
                    "null" + ", " +
                    "null" + ", " +
                    "null" + ", " +
                    "null" + ", " +
                    "null" + ", " +
                    "null" + ", " +
                    "0" + ", " +
                    "0" + ", " +
                    "0" + ", " +
                    "imperial_unit_id, " +
                    "imperial_abbreviation, " +
                    "imperial_plural, " +
                    "imperial_unit, " +
                    String.valueOf(numberOfServings) +
                    " FROM recipes_ingredients a " +
                    "WHERE local_source_area=? AND " +
                    getRecipeIxlevexIdFromRecipeId(), new Object[]{localSourceArea, ixlevexRecipeId}
            );
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in addRecipeWithIngredientsToShoppingList() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Builds a correlated subquery that counts the distinct column values less than or equal to
     * the outer row's value, which gives the row's rank. For values 3, 7 and 9, the row holding 7
     * gets 2.
     */
    private static String getRowIdSQLite(String tableName, String column, String where) {
        return "(SELECT COUNT(DISTINCT " + column + ") FROM " + tableName + " b WHERE a." + column + " >= b." + column + " AND " + where + ")";
    }

    /**
     * Condition matching the ingredients of the recipe whose recipe_id is bound to the placeholder.
     */
    private static String getRecipeIxlevexIdFromRecipeId() {
        // The recipe id placeholder comes last in the caller's SQL, so it must be the last bind
        // argument.
        return "recipe_id IN (SELECT ixlevex_recipe_id FROM recipes WHERE recipe_id=?)";
    }

    /**
     * Closes the items before deleting the recipe copy because the UPDATE finds the items through
     * that copy's ixlevex_recipe_id. Deleting first would leave the items open. Both statements
     * share one transaction, so a failure rolls back both.
     */
    public void removeRecipeAndIngredientsFromShoppingList(String recipeId) {
        database.beginTransaction();
        try {
            database.execSQL("UPDATE shopping_list SET " +
                    "status='closed', " +
                    "epoch_last_modified_time=" + TimeUtil.getEpochTimeInSeconds() +
                    " WHERE recipe_url_name IN " +
                    "(SELECT ixlevex_recipe_id FROM recipes WHERE " +
                    "recipe_id=? AND local_source_area='shopping_list_recipes')", new Object[]{recipeId});
            database.execSQL("DELETE FROM recipes" +
                    " WHERE recipe_id = ?" +
                    " AND local_source_area = 'shopping_list_recipes'", new Object[]{recipeId});
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in removeRecipeAndIngredientsFromShoppingList() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
    }
    // endregion

    public String getRecipeIdFromRecipeIxlevexId(String recipeIxlevexId, String localSourceArea) {
        // Returns an empty string when no recipe matches or the query fails.
        String[] whereArgs = new String[]{recipeIxlevexId, localSourceArea};
        try (Cursor c = database.rawQuery("SELECT recipe_id FROM recipes" +
                " where ixlevex_recipe_id=?"
                + " AND local_source_area=?", whereArgs)) {
            if (c.moveToFirst()) {
                return c.getString(c.getColumnIndex("recipe_id"));
            }
        } catch (Exception e) {
        }
        return "";
    }

    public Single<List<Recipe>> onRelatedRecipesReceived(String relatedType, SimilarRecipesResponseListDto similarRecipeDto, int start, int length) {
        // Maps the feed and, when it yields recipes, clears the related-recipe cache whenever the
        // type changed or start is 0, then tags the new type and stores the recipes. A later page
        // of the same type is appended instead. The page is always read back from the database, so
        // a null or empty response still returns whatever is cached.
        return Single.<List<Recipe>>fromCallable(() -> {
            List<Recipe> relatedRecipes = new ArrayList<>();
            if (similarRecipeDto != null && similarRecipeDto.getFeed() != null) {
                relatedRecipes = new FeedsToRecipesMapper().apply(similarRecipeDto.getFeed());
                if (relatedRecipes != null && !relatedRecipes.isEmpty()) {
                    if (!isRelatedRecipesCached(relatedType) || start == 0) {
                        recipeDao.deleteAllRecipes("shopping_list_related_recipes");
                        appDataSource.deleteAllIngredients("shopping_list_related_recipes");
                    }
                    relatedRecipesFreshlyCached(relatedType);
                    recipeDao.storeRecipes(relatedRecipes, "", "shopping_list_related_recipes");
                }
            }
            //return relatedRecipes as stored in the DB
            return getCachedRelatedRecipes(start, length);
        });
    }

    private boolean isRelatedRecipesCached(String relatedType) {
        // Compares with the last stored type only; nothing here checks how old the stored rows
        // are.
        return cachedRelatedRecipes.equals(relatedType);
    }

    private void relatedRecipesFreshlyCached(String relatedType) {
        cachedRelatedRecipes = relatedType;
    }
}
