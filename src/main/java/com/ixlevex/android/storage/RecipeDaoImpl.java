/*
 * Persists recipes, their ingredient lines and their collection memberships in the app's SQLite
 * database, and reads them back as recipe models or as raw cursors. Rows are grouped by a pair of
 * local content id and local source area, and most methods turn a null id or area into an empty
 * string so reads and writes match the same rows. Writes go through insertRecipe, which builds
 * column values by item type, updates or inserts the row, and then stores the ingredients and
 * meal-plan items in one transaction. storeRecipe and the bulk store methods filter out
 * unsupported item types and wrap many inserts in an outer transaction. Collection memberships are
 * kept as a comma-joined list of encoded slugs and are edited in place with SQL string
 * replacement.
 */
package com.ixlevex.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;
import android.util.Patterns;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeConverter;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.recipe.mapper.CursorToRecipeListMapper;
import com.ixlevex.android.data.feature.recipe.mapper.CursorToRecipeMapper;
import com.ixlevex.android.data.feature.recipe.model.NutritionEstimates;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.remote.model.IngredientLinesDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.deeplinking.DeepLinkHelper;
import com.ixlevex.android.util.ParamUtils;
import com.ixlevex.android.util.TimeMeasure;

import io.noties.markwon.Markwon;
import io.noties.markwon.core.spans.LinkSpan;
import io.reactivex.Completable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Singleton data-access object over the recipes, recipes_ingredients and shopping_list tables. All
 * methods share the one writable database handle opened in the constructor.
 */
public class RecipeDaoImpl implements RecipeDao {
    /**
     * Set only after a constructor call has returned. If the constructor throws, this stays null
     * and the next getInstance call tries again.
     */
    private static RecipeDaoImpl instance;

    private final String TAG = getClass().getSimpleName();
    /**
     * Holds the application context, not an activity, because getInstance passes
     * getApplicationContext(). insertRecipe uses it to build the Markwon parser.
     */
    private final Context context;
    /**
     * Writable handle shared by every query and transaction in this class. Transactions started
     * here nest inside any transaction a caller already opened on the same handle.
     */
    private final SQLiteDatabase database;
    /**
     * Shared list mapper used only by getRecipeCheckIfScheduled. The other list readers create a
     * fresh mapper per call.
     */
    private final CursorToRecipeListMapper mapper;

    /**
     * Underscores are replaced by spaces before splitting, so "single_recipe" is stored as "single
     * recipe". Hyphenated entries such as "urb-url" stay as they are, which is why
     * isRecipeSupported checks both forms of a type string.
     */
    private static final List<String> ALLOWED_ITEM_TYPES = Arrays
            .asList(("single_recipe,article,video,urb-url,recipe_collection,guided_or_connected,generic_cta,"
                            + "suggested_source,suggested_search")
                    .replace("_", " ").split(","));

    /**
     * A CTA URL must equal one of these comma-separated entries exactly for isRecipeSupported to
     * accept a recipe that carries a CTA URL.
     */
    private static final List<String> ALLOWED_DEEPLINKS = Arrays
            .asList(DeepLinkHelper.ALLOWED_DEEPLINKS.split(","));

    /**
     * Builds the list mapper with this DAO so mapped recipes can call back into it, then opens the
     * writable database through SQLiteHelper.
     */
    private RecipeDaoImpl(Context context) {
        this.context = context;
        mapper = new CursorToRecipeListMapper(this);
        final ReentrantLock mDbAccessLock = new ReentrantLock(true);
        mDbAccessLock.lock();
        try
        {
            // getWritableDatabase may create or upgrade the schema. An SQLException from it is
            // rethrown, so no instance is published when opening fails.
            SQLiteHelper helper = SQLiteHelper.getInstance(context);
            database = helper.getWritableDatabase();
        } catch (SQLException e) {

            throw e;

        }
        finally
        {
            mDbAccessLock.unlock();
        }
    }

    /**
     * Synchronized so concurrent first calls create only one instance. Any later context argument
     * is ignored once the instance exists.
     */
    public static synchronized RecipeDaoImpl getInstance(Context context) {
        if (instance == null) {
            instance = new RecipeDaoImpl(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Reads the collections column of the first row with this recipe id that has a non-empty list,
     * and decodes it into a set of slugs. Returns an empty set when no row matches or the query
     * fails.
     */
    @Override
    public Set<String> getRecipeCollections(String recipe_id) {
        Cursor cursor = null;
        Set<String> listResult = new HashSet<>();
        try {

            // Several rows can share one recipe id across content areas. Only the first returned
            // row is read.
            String selectQuery = "SELECT collections FROM recipes WHERE ixlevex_recipe_id = ? AND collections != \"\"";
            cursor = database.rawQuery(selectQuery, new String[] { recipe_id });
            if (cursor.moveToFirst()) {
                String col = cursor.getString(0);
                listResult = decompressCollections(col, true);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return listResult;
    }

    /**
     * Splits a comma-joined list into a set, so duplicate entries collapse into one. A null or
     * empty string gives an empty set.
     */
    @Override
    public Set<String> decompressCollections(String collectionsString, boolean isUrlDecoded) {
        Set<String> collSet = new HashSet<>();

        if (collectionsString != null && collectionsString.length() > 0) {
            // For example, "a,b,a" gives {"a","b"}. Trailing empty pieces are dropped by
            // String.split.
            String[] collections = collectionsString.split(",");
            for (String collection : collections) {
                try {
                    if (isUrlDecoded) {
                        // Each entry is decoded on its own. An entry that throws
                        // IllegalArgumentException is left out, and the other entries are kept.
                        collSet.add(ParamUtils.decodeParameter(collection));
                    } else {
                        collSet.add(collection);
                    }
                } catch (IllegalArgumentException e) {
                    // skip values that cannot be decoded
                }
            }
        }

        return collSet;
    }

    /**
     * Adjusts the yums counter in every row with this recipe id, across all content ids and source
     * areas. If no row matches, nothing changes.
     */
    @Override
    public void incrementYums(String recipeId) {
        String sql = "UPDATE recipes SET yums = yums + 1 WHERE ixlevex_recipe_id = ?";
        database.execSQL(sql, new Object[] { recipeId });
    }

    /**
     * Mirror of incrementYums. The column is decremented without a lower bound, so repeated calls
     * can drive it below zero.
     */
    @Override
    public void decrementYums(String recipeId) {
        String sql = "UPDATE recipes SET yums = yums - 1 WHERE ixlevex_recipe_id = ?";
        database.execSQL(sql, new Object[] { recipeId });
    }

    /**
     * Writes the encoded, comma-joined set to every stored copy of the recipe, whatever its
     * content id or source area.
     */
    @Override
    public void updateCollectionsForRecipe(String recipeUrlName, Set<String> collections) {
        ContentValues cv = new ContentValues();
        cv.put("collections", compressCollections(collections, true));

        updateAllRecipesWithId(cv, recipeUrlName);
    }

    /**
     * Matches on ixlevex_recipe_id only, so every stored copy of the recipe gets the same values.
     */
    private void updateAllRecipesWithId(ContentValues cv, String id) {
        String whereClause = "ixlevex_recipe_id=?";
        String[] whereArgs = new String[] { id };
        database.update("recipes", cv, whereClause, whereArgs);
    }

    // joins the collections with commas, optionally URL-encoding each one
    private String compressCollections(Set<String> collections, boolean isUrlEncoded) {
        // The separator is added only before the last element, so {"x","y"} gives "x,y" (in the
        // set's iteration order), and a null or empty set gives "". The loop is bounded by both
        // the size read up front and hasNext.
        StringBuilder collectionStringBuilder = new StringBuilder();
        if (collections != null) {
            int size = collections.size();
            Iterator iterator = collections.iterator();
            for (int i = 0; i < size; i++) {
                if (!iterator.hasNext()) {
                    break;
                }
                String merge = (String) iterator.next();
                if (isUrlEncoded) {
                    merge = ParamUtils.encodeParameter(merge);
                }
                collectionStringBuilder.append(merge);
                if (i < size - 1) {
                    collectionStringBuilder.append(",");
                }
            }
        }
        return collectionStringBuilder.toString();
    }

    /**
     * Renames a collection in two places inside one transaction. It rewrites slug lists in the
     * collections column, and it moves temporary-collection rows whose content id is the old
     * encoded slug to the new one.
     */
    @Override
    public void updateAllRecipeTablesCollectionsUpdated(String oldCollectionUrl, String newCollectionUrl) {
        try {
            // URL-encode the slug as it is stored in the table.
            String encodedOldCollectionUrl = URLEncoder.encode(oldCollectionUrl, "UTF-8");

            // Begins after encoding. An exception inside the try skips setTransactionSuccessful,
            // so endTransaction rolls back both updates.
            database.beginTransaction();

            // Wrapping the list in commas makes only a whole entry match. With old slug o and new
            // slug n, "a,o,b" becomes ",a,o,b," then ",a,n,b," and, after trimming the outer
            // commas, "a,n,b".
            String squery = "UPDATE recipes SET collections = trim(replace(',' || collections || ',', ?, ?), ',') WHERE ',' || collections || ',' like ?;";
            database.execSQL(squery, new Object[] { "," + encodedOldCollectionUrl + ",", "," + newCollectionUrl + ",", "%," + encodedOldCollectionUrl + ",%" });

            // Temporary collection rows use the encoded slug as their content id (see
            // storeTemporaryCollectionRecipes), so the old slug is matched in its encoded form.
            squery = "UPDATE recipes SET local_content_id = ? WHERE local_source_area = 'temporary_collection_recipes' AND local_content_id = ?;";
            database.execSQL(squery, new Object[] { newCollectionUrl, encodedOldCollectionUrl });

            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in updateAllRecipeTablesCollectionsRemoved() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes one collection slug from every row's list. Failures are logged and not rethrown, and
     * no transaction is used because it is a single statement.
     */
    @Override
    public void updateAllRecipeTablesCollectionsRemoved(String collectionUrl) {
        try {
            // URL-encode the slug as it is stored in the table.
            String encodedCollectionUrl = URLEncoder.encode(collectionUrl, "UTF-8");
            // The list is wrapped in commas so only a whole entry matches. ",slug," becomes ","
            // and the outer commas are then trimmed. With slug s:
            // "a,s,b" gives "a,b", "s,b" gives "b", and "s" gives "".
            String squery = "UPDATE recipes SET collections = trim(replace(',' || collections || ',', ?, ','), ',') WHERE ',' || collections || ',' like ?;";

            // The first argument is the whole-entry pattern to replace. The second is the LIKE
            // pattern that limits the update to rows whose list contains that entry.
            database.execSQL(squery, new Object[] { "," + encodedCollectionUrl + ",", "%," + encodedCollectionUrl + ",%" });
        } catch (Exception e) {
            YLog.error(TAG, "Exception in updateAllRecipeTablesCollectionsRemoved() " + e.getMessage(), e);
        }
    }

    /**
     * Deletes only the row matching all three keys. The same recipe stored under other content ids
     * or source areas is kept.
     */
    @Override
    public void deleteRecipe(String recipeUrlName, String localContentId, String localSourceArea) {
        // Null keys become empty strings, matching how insertRecipe stores them.
        String contId = (localContentId == null) ? "" : localContentId;
        String sourceArea = (localSourceArea == null) ? "" : localSourceArea;
        String where = "ixlevex_recipe_id = ? AND local_content_id = ? AND local_source_area = ?";
        final String[] whereArgs = { recipeUrlName, contId, sourceArea };
        database.delete("recipes", where, whereArgs);
    }

    /**
     * Deferred deletion: nothing runs until the Completable is subscribed, and then the body runs
     * on the io scheduler.
     */
    @Override
    public Completable deleteLocalSourceRecipesExceptForContentIds(final List<String> contentIds, final String localSourceArea) {
        return Completable.fromAction(new Action() {
            @Override
            public void run() throws Exception {
                // A null source area completes without deleting anything, so a missing area can
                // never widen the delete to other areas.
                if (localSourceArea == null) {
                    return;
                }

                // Builds one placeholder per kept id. For example, ids ["a","b"] give "NOT IN
                // (?,?)" with arguments [a, b, area], and the area is bound last to match the
                // trailing "local_source_area = ?".
                List<String> placeholders = new ArrayList<>();
                List<Object> bindArgs = new ArrayList<>();
                for (String contentId : contentIds) {
                    placeholders.add("?");
                    bindArgs.add(contentId);
                }
                bindArgs.add(localSourceArea);
                String contentIdsString = TextUtils.join(",", placeholders);
                Object[] args = bindArgs.toArray();

                // Both tables are pruned in one transaction, so recipes and their ingredient rows
                // stay consistent.
                database.beginTransaction();
                try {
                    // The same placeholder string and argument array serve both statements because
                    // both have the same shape.
                    String sql = "DELETE FROM recipes WHERE local_content_id NOT IN (" + contentIdsString + ") AND local_source_area = ?";
                    database.execSQL(sql, args);

                    sql = "DELETE FROM recipes_ingredients WHERE local_content_id NOT IN (" + contentIdsString + ") AND local_source_area = ?";
                    database.execSQL(sql, args);

                    database.setTransactionSuccessful();
                } catch (Exception e) {
                    YLog.error(TAG, "deleteLocalSourceRecipesExceptForContentIds", e);
                    // Rethrown after logging so the subscriber receives onError. The missing
                    // setTransactionSuccessful makes endTransaction roll back.
                    throw e;
                } finally {
                    database.endTransaction();
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Looks up one recipe in the given content id and source area. The recipe argument can match
     * either the recipe id or the directions URL. Returns null when nothing matches or the query
     * fails.
     */
    @Override
    public com.ixlevex.android.data.feature.recipe.model.Recipe getRecipe(String recipe_id, String localContentId, String localSourceArea) {
        String contentId = (localContentId == null) ? "" : localContentId;
        String sourceArea = (localSourceArea == null) ? "" : localSourceArea;

        Cursor cursor = null;
        com.ixlevex.android.data.feature.recipe.model.Recipe recipe = null;
        try {
            // The left join adds start_time and event_id from scheduled_recipes when the recipe is
            // scheduled, and leaves them null otherwise. Only the first row is mapped, even if
            // several schedule rows join.
            String sql = "select recipes.*, scheduled_recipes.start_time, "
                    + "scheduled_recipes._id as event_id from recipes "
                    + "left join scheduled_recipes on recipes.ixlevex_recipe_id = "
                    + "scheduled_recipes.recipe_id "
                    + "WHERE (recipes.local_content_id = ?"
                    + " and recipes.local_source_area = ?) "
                    + "and (recipes.ixlevex_recipe_id = ?"
                    + " OR recipes.directions_url = ?)";
            // recipe_id is bound twice: once for the ixlevex_recipe_id comparison and once for
            // directions_url.
            cursor = database.rawQuery(sql, new String[] { contentId, sourceArea, recipe_id, recipe_id });
            if (cursor.moveToFirst()) {
                recipe = new CursorToRecipeMapper(this).apply(cursor);
            }

            cursor.moveToFirst();
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return recipe;
    }

    /**
     * Loads every recipe in the content id and source area, then fills each one's ingredient lines
     * from the shopping items repository. Each recipe therefore costs one extra lookup.
     */
    @Override
    public List<com.ixlevex.android.data.feature.recipe.model.Recipe> getRecipesWithIngredients(String localContentId, String localSourceArea) {
        String contentId = (localContentId == null) ? "" : localContentId;
        String sourceArea = (localSourceArea == null) ? "" : localSourceArea;

        Cursor cursor = null;
        List<com.ixlevex.android.data.feature.recipe.model.Recipe> recipes = new ArrayList<>();
        try {

            String sql = "SELECT * FROM recipes WHERE local_content_id = ? AND local_source_area = ?";
            cursor = database.rawQuery(sql, new String[] { contentId, sourceArea });
            while (cursor.moveToNext()) {
                com.ixlevex.android.data.feature.recipe.model.Recipe recipe = new CursorToRecipeMapper(this).apply(cursor);
                // Ingredients are read with the normalized content id and area, the same pair the
                // recipe row was matched with.
                List<IngredientLinesDto> ingredients = IxlevexApp.getRepoProvider().provideShoppingItemsRepo()
                        .getAllRecipeIngredientsAndShoppingListStatus(recipe.getId(), contentId, sourceArea);
                recipe.setIngredientLines(ingredients);
                recipes.add(recipe);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return recipes;

    }


    /**
     * Same filter as getCursorAllRecipesWithLimit, with no limit and no excluded id. Returns an
     * empty list if the query or mapping throws.
     */
    @Override
    public List<com.ixlevex.android.data.feature.recipe.model.Recipe> getAllRecipes(String localContentId, String localSourceArea) {

        List<com.ixlevex.android.data.feature.recipe.model.Recipe> emptyList = new ArrayList<>();
        Cursor cursor = null;
        try {

            cursor = getCursorAllRecipesWithLimit(null, localContentId, localSourceArea);
            // The mapper consumes the cursor before finally closes it. The returned list therefore
            // does not depend on the cursor.
            List<com.ixlevex.android.data.feature.recipe.model.Recipe> list = new CursorToRecipeListMapper(this).apply(cursor);
            return list;
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return emptyList;

    }

    /**
     * Delegates with a null excluded id, which the four-argument overload turns into "" so only
     * rows with an empty recipe id are excluded.
     */
    @Override
    public Cursor getCursorAllRecipesWithLimit(String limit, String contentId, String sourceArea) {
        return getCursorAllRecipesWithLimit(limit, contentId, sourceArea, null);
    }

    /**
     * Returns an open cursor that the caller must close. A null limit means no LIMIT clause.
     */
    @Override
    public Cursor getCursorAllRecipesWithLimit(String limit, String contentId, String sourceArea, String filteredRecipeId) {
        // null arguments are matched as empty strings
        contentId = (contentId == null) ? "" : contentId;
        sourceArea = (sourceArea == null) ? "" : sourceArea;
        filteredRecipeId = (filteredRecipeId == null) ? "" : filteredRecipeId;
        String whereArgs[] = { contentId, sourceArea, filteredRecipeId };
        // Excludes RecipeCollection and GenericCTA rows by their enum string form, so collection
        // headers and CTA cards never appear in plain recipe lists.
        String whereClause = "itemType not in (" + "'" + RecipeType.RecipeCollection.toString() + "'," + "'" + RecipeType.GenericCTA.toString() + "'" + ")" + " AND local_content_id = ?" + " AND local_source_area = ? AND ixlevex_recipe_id != ? ";

        return database.query("recipes", null, whereClause, whereArgs, null, null, null, limit);
    }


    /**
     * Deletes every recipe row in one source area, whatever its content id. Ingredient rows are
     * not touched here.
     */
    @Override
    public void deleteAllRecipes(String sourceArea) {
        if (database == null) {
            YLog.error(TAG, "Try to delete tables from null database.");
        }
        String sql = "DELETE FROM recipes WHERE local_source_area = ?";
        final String[] whereArgs = new String[] { sourceArea };
        database.execSQL(sql, whereArgs);
    }

    /**
     * Clears one content id within a source area from both recipes and recipes_ingredients in one
     * transaction. A null source area returns without deleting.
     */
    @Override
    public void deleteAllContentFromRecipesAndIngredients(String contentId, String whereString) {
        if (whereString == null) {
            return;
        }

        database.beginTransaction();
        try {
            String whereClause = "local_content_id = ? AND local_source_area = ?";
            String[] whereArgs = { contentId, whereString };

            database.delete("recipes", whereClause, whereArgs);
            database.delete("recipes_ingredients", whereClause, whereArgs);

            // An exception skips this line, so endTransaction rolls back both deletes. The
            // exception is not logged or rethrown.
            database.setTransactionSuccessful();
        } catch (Exception e) {
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Empties the recipes, recipes_ingredients and shopping_list tables in one transaction.
     */
    @Override
    public void deleteRecipesData() {
        database.beginTransaction();
        try {
            // deleteAllContent catches its own SQLiteException and only reports false. A failure
            // in one table therefore does not stop the others, and the transaction is still
            // committed.
            deleteAllContent("recipes");
            deleteAllContent("recipes_ingredients");
            deleteAllContent("shopping_list");
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in cleanShoppingList() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Deletes all rows of the named table. Returns false when there is no database handle or the
     * statement fails. The table name is concatenated into the SQL, so callers pass only fixed
     * table names.
     */
    private boolean deleteAllContent(String entity) {
        if (database == null) {
            YLog.error(TAG, "Try to delete tables from null database.");
            return false;
        }
        try {
            database.execSQL("DELETE FROM " + entity);
        } catch (SQLiteException e) {
            return false;
        }
        return true;
    }

    /**
     * Pages through recipes stored for a temporary collection, in insertion order (rowId). The
     * slug is URL-encoded the same way storeTemporaryCollectionRecipes encodes it for
     * local_content_id.
     */
    @Override
    public List<com.ixlevex.android.data.feature.recipe.model.Recipe> getTemporaryCollectionRecipes(String collectionUrl, int offset, int limit) {

        Cursor cursor = null;
        List<com.ixlevex.android.data.feature.recipe.model.Recipe> emptyList = new ArrayList<>();
        // offset and limit are ints concatenated into the SQL. For example, offset 20 and limit 10
        // give the third page of ten rows.
        String sql = "SELECT * FROM recipes WHERE local_content_id = ? AND local_source_area = ?" + "ORDER BY rowId LIMIT " + limit + " OFFSET " + offset;

        try {
            // Encoding happens inside the try, so an encoding failure returns the empty list like
            // any query error.
            String encodedSlug = URLEncoder.encode(collectionUrl, "UTF-8");
            cursor = database.rawQuery(sql, new String[] { encodedSlug, "temporary_collection_recipes" });
            List<com.ixlevex.android.data.feature.recipe.model.Recipe> list = new CursorToRecipeListMapper(this).apply(cursor);
            return list;

        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return emptyList;
    }

    /**
     * Stores a page of a collection under source area "temporary_collection_recipes", with the
     * encoded slug as content id. All inserts run in one outer transaction.
     */
    @Override
    public void storeTemporaryCollectionRecipes(ArrayList<com.ixlevex.android.data.feature.recipe.model.Recipe> recipes, String originCollection, boolean isExternalCollection) {

        YLog.debug(TAG, "storeTemporaryCollectionRecipes: " + recipes.size());
        TimeMeasure timeMeasure = TimeMeasure.start();

        database.beginTransaction();
        try {
            for (com.ixlevex.android.data.feature.recipe.model.Recipe curRecipe : recipes) {
                if (isRecipeSupported(curRecipe)) {
                    String encodedCollectionSlug = URLEncoder.encode(originCollection, "UTF-8");
                    // Recipes from an internal collection that have no collections of their own
                    // are tagged with "all-yums" plus the origin. For example, origin "dinner"
                    // gives {"all-yums","dinner"}, and origin "all-yums" gives just {"all-yums"}.
                    // Recipes from external collections are left untouched.
                    if (!isExternalCollection && (curRecipe.getCollections() == null || curRecipe.getCollections()
                            .isEmpty())) {
                        Set<String> set = new HashSet<>();
                        set.add("all-yums");
                        if (!originCollection.equals("all-yums")) {
                            set.add(originCollection);
                        }
                        curRecipe.setCollections(set);
                    }
                    // Overwrites whatever content id and source area the recipe carried, so
                    // insertRecipe matches and stores the row under this collection.
                    curRecipe.setLocalContentId(encodedCollectionSlug);
                    curRecipe.setLocalSourceArea("temporary_collection_recipes");

                    // insertRecipe opens its own transaction, which nests in this one. If that
                    // inner transaction ends without success, the outer one rolls back when it
                    // ends.
                    insertRecipe(curRecipe);
                } else {
                    YLog.error(TAG, "### " + curRecipe.getItemType() + " possibly not found in allowed types: " + "single_recipe," + "article," + "video," + "urb-url," + "recipe_collection," + "guided_or_connected," + "generic_cta," + "suggested_source," + "suggested_search");
                }
            }
            // Reached only when no exception escaped the loop. Unsupported recipes are skipped and
            // logged without aborting the batch.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in storeTemporaryCollectionRecipes() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }

        timeMeasure.log("Total time for storing " + recipes.size() + " recipes - ");

    }

    /**
     * Stores one supported recipe under the given content id and source area. For a recipe
     * collection, it also stores each child recipe under the collection's own id.
     */
    @Override
    public void storeRecipe(com.ixlevex.android.data.feature.recipe.model.Recipe recipe, String contentId, String sourceArea) {

        if (isRecipeSupported(recipe)) {
            sourceArea = (sourceArea == null) ? "" : sourceArea;
            contentId = (contentId == null) ? "" : contentId;
            recipe.setLocalContentId(contentId);
            recipe.setLocalSourceArea(sourceArea);
            long insertResult = insertRecipe(recipe);

            // When the parent insert fails, the children are not stored.
            if (insertResult == -1) return;

            // Children get source area "guided_recipe_collection_recipes" and the parent id as
            // content id, so they can be read back by passing the parent id as the content id.
            // Their insert results are ignored.
            if (recipe.getItemType() == RecipeType.RecipeCollection && recipe.getCollectionsRecipeList() != null) {
                for (com.ixlevex.android.data.feature.recipe.model.Recipe curr : recipe.getCollectionsRecipeList()) {
                    curr.setLocalContentId(recipe.getId());
                    curr.setLocalSourceArea("guided_recipe_collection_recipes");
                    insertRecipe(curr);
                }
            }
        } else {
            YLog.error(TAG, "### " + recipe.getItemType() + " possibly not found in allowed types: " + "single_recipe," + "article," + "video," + "urb-url," + "recipe_collection," + "guided_or_connected," + "generic_cta," + "suggested_source," + "suggested_search");
        }
    }

    /**
     * Wraps every storeRecipe call in one transaction, so the whole batch commits together. This
     * also avoids a separate commit per row.
     */
    @Override
    public void storeRecipes(List<? extends com.ixlevex.android.data.feature.recipe.model.Recipe> recipes, String localContentId, String localSourceArea) {
        TimeMeasure timeMeasure = TimeMeasure.start();
        // Nested transactions opened by insertRecipe join this one. A failed inner transaction
        // makes this one roll back at endTransaction.
        database.beginTransaction();
        try {
            for (com.ixlevex.android.data.feature.recipe.model.Recipe curRecipe : recipes) {
                storeRecipe(curRecipe, localContentId, localSourceArea);
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in storeRecipes() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
        timeMeasure.log("Total time for storing " + recipes.size() + " recipes - ");

    }

    /**
     * Builds the column values for one recipe, upserts its row, and stores its ingredients and
     * meal-plan items. Returns -1 on failure, otherwise the number of updated rows or the id of
     * the inserted row.
     */
    @Override
    public long insertRecipe(com.ixlevex.android.data.feature.recipe.model.Recipe recipe) {
        long resultCode = -1;

        ContentValues values = new ContentValues();
        // A null recipe returns -1 before any database work.
        if (recipe == null) return resultCode;
        try {

            // Switching on a null item type throws NullPointerException. The catch below turns
            // that into a -1 result before the database is touched.
            switch (recipe.getItemType()) {
                // URL-only items store just identity, title, image, source, collections and yums.
                // The target URL goes into directions_url.
                case UrbUrl:
                    values.put("itemType", recipe.getItemType().toString());
                    values.put("source_name", recipe.getDisplayName());
                    values.put("directions_url", recipe.getURBUrl());
                    values.put("ixlevex_recipe_id", recipe.getId());
                    values.put("hash_code", recipe.hashCode());
                    values.put("title", StringEscapeUtils.unescapeHtml(recipe.getName()));
                    values.put("photo", recipe.getResizableImageUrl());
                    values.put("collections", compressCollections(recipe.getCollections(), true));
                    if (recipe.getYums() != null) {
                        values.put("yums", recipe.getYums().getCount().intValue());
                    }
                    break;

                // Search suggestions store only identity, title, images and the URL. No
                // description, source or ingredient columns are written for them.
                case SuggestedSearch:
                    if (recipe.getImages() != null) {
                        values.put("images", GsonFactory.getGson().toJson(recipe.getImages()));
                    }
                    values.put("directions_url", recipe.getURBUrl());
                    values.put("itemType", recipe.getItemType().toString());
                    values.put("ixlevex_recipe_id", recipe.getId());
                    values.put("hash_code", recipe.hashCode());
                    values.put("title", StringEscapeUtils.unescapeHtml(recipe.getName()));
                    break;

                // No break here. CTA cards store their card fields and then fall through to the
                // default branch, which adds all the regular recipe columns.
                case GenericCTA:
                    values.put("card_type", recipe.getCardType().toString());
                    values.put("cta_url", recipe.getCtaUrl());
                    values.put("cta_text", recipe.getCtaText());
                    values.put("text_location", recipe.getTextLocation());
                // Regular recipe path, also taken by GenericCTA through the fall-through.
                default:
                    if (recipe.getItemType() != null) {
                        values.put("itemType", recipe.getItemType().toString());
                    }
                    values.put("ixlevex_recipe_id", recipe.getId());
                    values.put("recipe_id", recipe.getRecipeId());
                    values.put("hash_code", recipe.hashCode());
                    values.put("title", StringEscapeUtils.unescapeHtml(recipe.getName()));

                    // check every link if possible to convert to markdown
                    String description = recipe.getDescription();
                    // URLs in the description are wrapped as markdown links so they render as
                    // links. URLs that are already links in the parsed markdown are left as they
                    // are.
                    if (description != null) {
                        LinkSpan[] spans = Markwon.create(context)
                                .toMarkdown(description)
                                .getSpans(0, description.length(), LinkSpan.class);
                        // Candidate URLs come from the platform's WEB_URL pattern. The spans are
                        // parsed once from the original description, not from the text rewritten
                        // in this loop.
                        Matcher urlMatcher = Patterns.WEB_URL.matcher(description);
                        Set<String> markdownedUrls = new HashSet<>();
                        while (urlMatcher.find()) {
                            String matchedUrl = urlMatcher.group();
                            boolean shouldMarkdown = true;
                            // Checked against every existing link span. One match is enough to
                            // skip the URL.
                            for (LinkSpan span : spans) {
                                // if matched url contains an existing link, don't convert to markdown
                                if (matchedUrl.contains(span.getLink())) {
                                    shouldMarkdown = false;
                                    break;
                                }
                                // if matched url is already as markdown
                                if (span.getLink()
                                        .contains("[" + matchedUrl + "](" + matchedUrl + ")")) {
                                    shouldMarkdown = false;
                                    break;
                                }
                            }
                            // String.replace rewrites every occurrence at once. The set makes sure
                            // each distinct URL is wrapped only once, so a URL u appearing twice
                            // becomes [u](u) in both places rather than being nested.
                            if (shouldMarkdown && markdownedUrls.add(matchedUrl)) {
                                try {
                                    // A very large description can run out of memory while being
                                    // rebuilt. The error is logged, and the description keeps
                                    // whatever form it had before this replacement.
                                    description = description.replace(matchedUrl,
                                            "[" + matchedUrl + "]" + "(" + matchedUrl + ")");
                                }
                                catch (OutOfMemoryError e) {
                                    YLog.error(TAG, "insertRecipe", e);
                                }
                            }
                        }
                    }

                    // Stores the possibly rewritten description. The recipe object itself keeps
                    // the original text.
                    values.put("description", description);
                    values.put("display_option", recipe.getDisplayOption());
                    values.put("explode", recipe.isExplode() ? 1 : 0);
                    values.put("username", recipe.getUserName());
                    values.put("url_name", recipe.getUrlName());
                    values.put("photo", recipe.getResizableImageUrl());

                    if (recipe.getImages() != null) {
                        values.put("images", GsonFactory.getGson().toJson(recipe.getImages()));
                    }

                    if (recipe.getBrand() != null) {
                        values.put("promoted", recipe.isPromoted() ? 1 : 0);
                        values.put("brand", GsonFactory.getGson().toJson(recipe.getBrand()));
                    }

                    values.put("pro", recipe.isProRecipe() ? 1 : 0);
                    values.put("profile", GsonFactory.getGson().toJson(recipe.getProfile()));

                    if (recipe.getTrackingid() != null) {
                        values.put("tracking_id", recipe.getTrackingid().toString());
                    }

                    if (recipe.getRelatedContent() != null) {
                        values.put("related_content",
                                GsonFactory.getGson().toJson(recipe.getRelatedContent()));
                    }

                    if (recipe.getMoreContent() != null) {
                        values.put("more_content", GsonFactory.getGson().toJson(recipe.getMoreContent()));
                    }

                    if (recipe.getGuidedVariations() != null) {
                        values.put("guided_variations", recipe.getGuidedVariations().toString());
                    }

                    if (recipe.getPreparationSteps() != null) {
                        values.put("preparation_steps",
                                GsonFactory.getGson().toJson(recipe.getPreparationSteps()));
                    }

                    if (recipe.getPostedTime() != null) {
                        values.put("posted_time", recipe.getPostedTime());
                    }

                    // The SEO name and web URL are stored only as a pair. If either is null,
                    // neither column is written.
                    String webUrl = recipe.getFirebaseWebUrl();
                    String firebaseName = recipe.getFirebaseName();
                    if (firebaseName != null && webUrl != null) {
                        values.put("seo_firebase_name", firebaseName);
                        values.put("seo_firebase_web_url", webUrl);
                    }

                    values.put("currentGroup", recipe.getCurrentGroup());

                    if (recipe.getSource() != null) {
                        values.put("source_name", recipe.getSource().getSourceDisplayName());
                        values.put("directions_url", recipe.getSource().getSourceRecipeUrl());
                        values.put("source_fav_icon", recipe.getSource().getSourceFavIconUrl());
                    }
                    values.put("recipe_ixlevex_url", recipe.getRecipeUrl());
                    if (recipe.getYums() != null) {
                        values.put("yums", recipe.getYums().getCount().intValue());
                    }
                    // Stored as an encoded, comma-joined slug list, the same form that the
                    // collection rename and removal queries edit in place.
                    values.put("collections", compressCollections(recipe.getCollections(), true));
                    // Stored as "attribute,value,percent,unit" entries joined by ";" (see
                    // compressNutritionData).
                    values.put("nutrition", compressNutritionData(recipe.getNutritionEstimates()));
                    if (recipe.getTotalTimeInSeconds() != null) {
                        values.put("total_preparation_time", recipe.getTotalTimeInSeconds().intValue());
                    }
                    // getNumberOfServings is unboxed without a null check. A null count throws,
                    // and the catch turns that into a -1 result.
                    values.put("servings", recipe.getNumberOfServings().intValue());
                    values.put("ingredients_pantry",
                            RecipeConverter.ingredientListToJson(recipe.getPantryMatchingIngredients()));
                    values.put("ingredients_count",
                            (recipe.getIngredientLines() != null) ? recipe.getIngredientLines().size() : 0);
                    break;
            }

            // The common block below applies to every item type, including UrbUrl and
            // SuggestedSearch.
            values.put("paywall_access_type", GsonFactory.getGson().toJson(recipe.getPaywallAccessType()));

            if (recipe.getGlobalId() != null) {
                values.put("global_id", recipe.getGlobalId());
            }

            if (recipe.getTags() != null) {
                values.put("tags", recipe.getTags().getJsonString());
            }

            // Nulls become empty strings so the stored keys match the where clause built after
            // this block.
            String localContentId = recipe.getLocalContentId();
            localContentId = (localContentId == null) ? "" : recipe.getLocalContentId();
            String localSourceArea = recipe.getLocalSourceArea();
            localSourceArea = (localSourceArea == null) ? "" : recipe.getLocalSourceArea();
            values.put("local_content_id", localContentId);
            values.put("local_source_area", localSourceArea);

            if (recipe.getExternalId() != null) {
                values.put("recipe_external_id", recipe.getExternalId());
            }

            if (recipe.getReviews() != null) {
                values.put("reviews", recipe.getReviews().toString());
            } else {
                YLog.verbose(TAG, "#### No reviews for recipe: " + recipe.getName() + " written in " + "table <"
                        + recipe.getLocalSourceArea() + ">");
            }

            if (recipe.getVideos() != null) {
                values.put("videos", recipe.getVideos().toJsonString());
            } else {
                YLog.verbose(TAG, "#### No videos for recipe: " + recipe.getName() + " written in " + "table <"
                        + recipe.getLocalSourceArea() + ">");
            }
            values.put("profile", GsonFactory.getGson().toJson(recipe.getProfile()));

            if (recipe.getRecipeCollectionAuthorDto() != null) {
                values.put("owner", recipe.getRecipeCollectionAuthorDto().toJsonString());
            } else {
                YLog.verbose(TAG, "#### No recipeOwner for recipe: " + recipe.getName() + " written in " + "table <"
                        + recipe.getLocalSourceArea() + ">");
            }

        } catch (Exception e) {
            YLog.error(TAG, "Exception in insertRecipe composition", e);
            return resultCode;
        }

        // A recipe with a composition error never reaches this point, so it never opens a
        // transaction.
        database.beginTransaction();
        try {
            String localContentId = recipe.getLocalContentId() == null ? "" : recipe.getLocalContentId();
            String localSourceArea = recipe.getLocalSourceArea() == null ? "" : recipe.getLocalSourceArea();
            // Upsert key: the recipe's hashCode within its content id and source area. A changed
            // recipe with a different hash code is inserted as a new row instead of updating the
            // old one.
            String whereClause = "hash_code = ? AND local_content_id = ? AND local_source_area = ?";
            String[] whereArgs = { String.valueOf(recipe.hashCode()), localContentId, localSourceArea };

            // update
            resultCode = database.updateWithOnConflict("recipes", values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_IGNORE);

            // if no record is updated then insert
            if (resultCode == 0) {
                // Here the result becomes a row id, or -1 when nothing was inserted.
                resultCode = database.insertWithOnConflict("recipes", null, values, SQLiteDatabase.CONFLICT_IGNORE);
            }

            // Ingredients and meal-plan items are written only when the recipe row was stored.
            // They run inside this transaction, so they commit together with the row.
            if (resultCode != -1) {
                storeIngredientsForRecipe(recipe);
                storeMealPlansForRecipe(recipe);
            }

            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Failed to insertRecipe: " + e.getMessage());
            resultCode = -1;
        } finally {
            database.endTransaction();
        }
        // For an update this is a row count, and for an insert it is a row id. Callers such as
        // storeRecipe only test it against -1.
        return resultCode;
    }

    /**
     * Stores ingredient lines only when there is at least one, and returns -1 otherwise.
     * Exceptions are logged at debug level and not rethrown.
     */
    private long storeIngredientsForRecipe(Recipe recipe) {
        long resultCode = -1;
        try {
            if (recipe.getIngredientLines() != null && recipe.getIngredientLines().size() > 0) {
                resultCode = storeRecipeIngredients(recipe.getId(), recipe.getIngredientLines(),
                        recipe.getLocalContentId(), recipe.getLocalSourceArea());
            }
        } catch (Exception e) {
            YLog.debug(TAG, "Exception in storeIngredientsForRecipe: " + e.getMessage());
        }
        return resultCode;
    }

    /**
     * Hands the recipe to the meal planner repository. insertRecipe calls this inside its
     * transaction after the recipe row is stored.
     */
    private void storeMealPlansForRecipe(Recipe recipe) {
        IxlevexApp.getRepoProvider()
                .provideMealPlannerRepository()
                .saveMealPlanItems(recipe);
    }

    /**
     * Inserts each ingredient line under one transaction, stamped with the recipe's normalized
     * content id and source area. Returns the result of the last insert, or -1 if the list is
     * empty or an insert throws.
     */
    private long storeRecipeIngredients(String recipeUrlName, List<IngredientLinesDto> ingredients,
                                        String localContentId,
                                        String localSourceArea) {
        long resultCode = -1;
        localContentId = (localContentId == null) ? "" : localContentId;
        localSourceArea = (localSourceArea == null) ? "" : localSourceArea;

        database.beginTransaction();
        try {
            // The stamped content id and source area are written back onto the caller's ingredient
            // objects, not onto copies.
            for (IngredientLinesDto ingredient : ingredients) {
                ingredient.setLocalContentId(localContentId);
                ingredient.setLocalSourceArea(localSourceArea);
                // The order is the list position found by indexOf. For example, the third line
                // gets order_in_recipe 2.
                resultCode = insertIngredient(recipeUrlName, ingredient,
                        ingredients.indexOf(ingredient));
            }
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in storeRecipeIngredients() " + e.getMessage(), e);
        } finally {
            database.endTransaction();
        }
        return resultCode;
    }

    /**
     * Writes one ingredient row. With CONFLICT_REPLACE, an existing row that clashes on a unique
     * key such as _id is replaced. Returns the row id, or -1.
     */
    private long insertIngredient(String recipe_id, IngredientLinesDto ingredient, int order) {
        ContentValues values = new ContentValues();

        // fallback
        String recipeId = (recipe_id == null) ? ingredient.getRecipeUrlName() : recipe_id;

        values.put("_id", ingredient.getId());
        values.put("order_in_recipe", order);
        values.put("recipe_id", recipeId);
        values.put("title", ingredient.getIngredient());
        values.put("remainder", ingredient.getRemainder());
        values.put("whole_line", ingredient.getWholeLine());
        values.put("imperial_quantity", ingredient.getImperialQuantity());
        values.put("imperial_plural", ingredient.getImperialPlural());
        values.put("metric_quantity", ingredient.getMetricQuantity());
        values.put("metric_plural", ingredient.getMetricPlural());

        // Unit names and ids are written only when an amount is present and both its metric and
        // imperial units are set.
        if (ingredient.getAmount() != null
                && ingredient.getAmount().getMetric().getUnit() != null
                && ingredient.getAmount().getImperial().getUnit() != null) {
            values.put("metric_unit", ingredient.getAmount().getMetric().getUnit().getName());
            values.put("imperial_unit", ingredient.getAmount().getImperial().getUnit().getName());
            values.put("metric_unit_id", ingredient.getAmount().getMetric().getUnit().getId());
            values.put("imperial_unit_id", ingredient.getAmount().getImperial().getUnit().getId());
        }

        values.put("imperial_abbreviation", ingredient.getImperialAbbreviation());
        values.put("metric_abbreviation", ingredient.getMetricAbbreviation());
        values.put("category", ingredient.getCategory());
        values.put("grocery_category_id", ingredient.getCategoryId());
        values.put("remainder", ingredient.getRemainder());
        // Null keys are left out of the values rather than stored as empty strings.
        // storeRecipeIngredients normalizes them before this call.
        if (ingredient.getLocalContentId() != null) {
            values.put("local_content_id", ingredient.getLocalContentId());
        }
        if (ingredient.getLocalSourceArea() != null) {
            values.put("local_source_area", ingredient.getLocalSourceArea());
        }
        if (ingredient.getQuantity() != null) {
            values.put("quantity", ingredient.getQuantity().floatValue());
        }
        values.put("real_ingredient_id", ingredient.getIngredientId());

        // A conflict replaces the earlier row, so storing a recipe again refreshes its ingredient
        // rows rather than duplicating them.
        return database.insertWithOnConflict("recipes_ingredients", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Serializes nutrition entries as "attribute,value,percent,unit" joined by ";". For example,
     * two entries give "A,1,2,g;B,3,4,mg", and a null or empty list gives "".
     */
    private String
    compressNutritionData(List<NutritionEstimates> nutritionEstimates) {
        StringBuilder nutritionBuilder = new StringBuilder();

        if (nutritionEstimates != null) {

            for (NutritionEstimates attrib : nutritionEstimates) {
                nutritionBuilder.append(attrib.getAttribute()).append(",")
                        .append(attrib.getDisplay().getValue()).append(",")
                        .append(attrib.getDisplay().getPercentDailyValue()).append(",")
                        .append(attrib.getDisplay().getUnit());

                nutritionBuilder.append(";");
            }
        }

        // remove last ;
        if (nutritionBuilder.length() > 0) {
            nutritionBuilder.deleteCharAt(nutritionBuilder.length() - 1);
        }

        return nutritionBuilder.toString();
    }

    /**
     * A recipe is supported when its item type string appears in ALLOWED_ITEM_TYPES, as is or with
     * underscores turned into spaces. If it has a CTA URL, that URL must also exactly equal an
     * allowed deeplink.
     */
    private Boolean isRecipeSupported(com.ixlevex.android.data.feature.recipe.model.Recipe recipe) {
        return (ALLOWED_ITEM_TYPES.contains(recipe.getItemType()
                .toString()) || ALLOWED_ITEM_TYPES.contains(recipe.getItemType()
                .toString()
                .replace("_",
                        " ")))

                && (recipe.getCtaUrl() == null || ALLOWED_DEEPLINKS.contains(recipe.getCtaUrl()));
    }

    /**
     * Maps every recipe row in the content id and source area, with no type filter or paging.
     * Returns an empty list on failure.
     */
    @Override
    public List<com.ixlevex.android.data.feature.recipe.model.Recipe> loadRecipes(String contentId, String sourceArea) {
        Cursor cursor = null;
        List<com.ixlevex.android.data.feature.recipe.model.Recipe> emptyList = new ArrayList<>();

        contentId = (contentId == null) ? "" : contentId;
        sourceArea = (sourceArea == null) ? "" : sourceArea;
        String selectQuery = "SELECT * FROM recipes WHERE local_content_id = ? AND local_source_area = ?";

        try {

            cursor = database.rawQuery(selectQuery, new String[] { contentId, sourceArea });
            List<com.ixlevex.android.data.feature.recipe.model.Recipe> list = new CursorToRecipeListMapper(this).apply(cursor);
            return list;

        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return emptyList;
    }


    /**
     * Reports whether any of the recipe's ingredient lines in the given source area is in the
     * shopping list with an open or unset status.
     */
    @Override
    public boolean isAtLeastOneRecipeIngredientInSL(String recipeId, String sourceArea) {
        int numberOfIngredientsForRecipeInSL = -1;
        Cursor cursor = null;
        try {
            // count the recipe ingredients in the shopping list whose status is open or unset
            String selectQuery =
                    "select count(*) from " + "shopping_list" + " sl " + "left join " + "recipes_ingredients" + " ri " + "on ri.recipe_id = sl.recipe_url_name and " + "ri.title = sl.description " + "where ri.local_source_area = ? and " + "ri.recipe_id = ? and (status isnull or status = ?)";
            // "open" is bound as the status value. If the query fails, the count stays -1 and the
            // method returns false.
            cursor = database.rawQuery(selectQuery, new String[] { sourceArea, recipeId, "open" });
            cursor.moveToFirst();
            numberOfIngredientsForRecipeInSL = cursor.getInt(0);
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // True only for a count of one or more, so both zero and the error value -1 give false.
        return numberOfIngredientsForRecipeInSL > 0;

    }


    /**
     * Returns an open page cursor that the caller must close. There is no ORDER BY clause, so the
     * row order is whatever SQLite returns.
     */
    @Override
    public Cursor getCursorGuidedRecipes(String contentId, String sourceArea, int offset, int limit) {
        contentId = (contentId == null) ? "" : contentId;
        sourceArea = (sourceArea == null) ? "" : sourceArea;

        // limit and offset are ints concatenated into the SQL, as in
        // getTemporaryCollectionRecipes.
        String selectQuery = "SELECT * FROM recipes WHERE local_content_id = ? AND local_source_area = ?" + " LIMIT " + limit + " OFFSET " + offset;
        return database.rawQuery(selectQuery, new String[] { contentId, sourceArea });

    }

    /**
     * Maps one page of recipes with schedule information through the shared mapper field.
     */
    @Override
    public List<com.ixlevex.android.data.feature.recipe.model.Recipe> getRecipeCheckIfScheduled(String contentId, String sourceArea, int offset, int limit) {
        Cursor cursor = getRecipeCheckIfScheduledCursor(contentId, sourceArea, offset, limit);
        return mapper.apply(cursor);
    }

    /**
     * Pages recipes by rowId and joins any schedule row. Unscheduled recipes come back with null
     * start_time and event_id.
     */
    @Override
    public Cursor getRecipeCheckIfScheduledCursor(String contentId, String sourceArea, int offset, int limit) {
        contentId = (contentId == null) ? "" : contentId;
        sourceArea = (sourceArea == null) ? "" : sourceArea;

        String whereArgs[] = new String[] { contentId, sourceArea };

        // left join keeps all recipes, regardless of whether scheduled or not
        String selectQuery = "select recipes.*, scheduled_recipes.start_time, " + "scheduled_recipes._id as event_id from recipes " + "left join scheduled_recipes on recipes.ixlevex_recipe_id = " + "scheduled_recipes.recipe_id " + "where local_content_id=? AND local_source_area=? ORDER BY recipes.rowId LIMIT " + limit + " OFFSET " + offset;
        return database.rawQuery(selectQuery, whereArgs);
    }

    /**
     * Translates an ixlevex_recipe_id into the stored recipe_id column. It returns null when no
     * row matches or the query fails, and reads only the first matching row.
     */
    @Override
    public String getRecipeIdByUrlName(String urlName) {
        Cursor cursor = null;
        try {

            String selectQuery = "SELECT recipe_id FROM recipes WHERE ixlevex_recipe_id=?";
            cursor = database.rawQuery(selectQuery, new String[] { urlName });
            if (!cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(0);

        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Loads the first row whose recipe_id column matches and attaches its ingredient lines from
     * the shopping items repository. Returns null when there is no match or the lookup fails.
     */
    @Override
    public com.ixlevex.android.data.feature.recipe.model.Recipe getRecipeById(String recipeId) {
        Cursor cursor = null;
        try {

            // Matches the recipe_id column, not ixlevex_recipe_id. Ingredients are then loaded with
            // the row's own content id and source area.
            String selectQuery = "SELECT *  FROM recipes WHERE recipe_id=?";
            cursor = database.rawQuery(selectQuery, new String[] { recipeId });
            if (!cursor.moveToFirst()) {
                return null;
            }

            com.ixlevex.android.data.feature.recipe.model.Recipe recipe =
                    new CursorToRecipeMapper(this).apply(cursor);

            List<IngredientLinesDto> ingredients = IxlevexApp.getRepoProvider().provideShoppingItemsRepo()
                    .getAllRecipeIngredientsAndShoppingListStatus(recipe.getId(),
                            recipe.getLocalContentId(), recipe.getLocalSourceArea());
            recipe.setIngredientLines(ingredients);
            return recipe;

        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
