/*
 * Holds one lazily created instance that owns a writable SQLite connection and the Room database.
 * Most recipe, review, schedule and notification data is read and written through plain SQL on
 * that connection. Collections go through the Room collection DAO, and the metadata filter lists
 * go through the facilitation repository. Recipe rows are keyed by a source area
 * (local_source_area) and a content id (local_content_id), so one recipe can be stored once per
 * list that shows it. Methods that return a Cursor leave closing it to the caller. Methods
 * returning Completable or Single do nothing until subscribed and then run on the io scheduler.
 * getInstance must have run before the static cursorToAllRecipe is used.
 */
package com.ixlevex.android.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.text.TextUtils;

import androidx.room.Room;

import com.android.volley.RequestQueue;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.R;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao;
import com.ixlevex.android.data.feature.collection.local.mapper.CollectionConverter;
import com.ixlevex.android.data.feature.collection.model.CollectionEntity;
import com.ixlevex.android.data.feature.collection.remote.model.CollectionDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.AllergyDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.CourseDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.CuisineDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.DietDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.MetadataDto;
import com.ixlevex.android.data.feature.facilitation.remote.model.TechniqueDto;
import com.ixlevex.android.data.feature.recipe.mapper.CursorToRecipeMapper;
import com.ixlevex.android.data.feature.recipe.model.Recipe;
import com.ixlevex.android.data.feature.recipe.model.RecipeType;
import com.ixlevex.android.data.feature.recipe.model.Review;
import com.ixlevex.android.data.feature.recipe.model.ReviewImage;
import com.ixlevex.android.data.feature.recipe.model.Reviews;
import com.ixlevex.android.data.feature.recipe.model.ScheduledRecipe;
import com.ixlevex.android.data.feature.recipe.remote.model.Category;
import com.ixlevex.android.data.feature.recipe.remote.model.CategoryDisplay;
import com.ixlevex.android.data.feature.recipe.remote.model.Source;
import com.ixlevex.android.data.feature.search.remote.model.ProfileDto;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.model.Allergy;
import com.ixlevex.android.model.Collection;
import com.ixlevex.android.model.Course;
import com.ixlevex.android.model.Cuisine;
import com.ixlevex.android.model.Diet;
import com.ixlevex.android.model.EssentialsItems;
import com.ixlevex.android.model.Filter;
import com.ixlevex.android.model.ImageUrlsHolder;
import com.ixlevex.android.model.Matches;
import com.ixlevex.android.model.NotificationRecipe;
import com.ixlevex.android.networking.CustomRequestFilterVerifier;
import com.ixlevex.android.service.RequestReviewImageUploadIntentService;
import com.ixlevex.android.storage.database.AppDatabase;
import com.ixlevex.android.tracking.AnalyticsConstants;
import com.ixlevex.android.util.DateUtils;
import com.ixlevex.android.util.ImageUtils;
import com.ixlevex.android.util.ParamUtils;
import com.ixlevex.android.util.schedulerecipe.model.ScheduleRecipeEvent;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Access to the local SQLite database and the Room database instance.
 */
@Deprecated
public class AppDataSource {

    /**
     * The only sort directions getCursorAllReviews accepts; any other value given there falls back
     * to DESCENDING.
     */
    public static final String ASCENDING = "ASC";
    public static final String DESCENDING = "DESC";

    private static final String TAG = "AppDataSource";
    /**
     * A fair lock: waiting threads get it in arrival order. It is held only while the constructor
     * opens the writable connection.
     */
    private final ReentrantLock mLock = new ReentrantLock(true);

    private final Context context;
    /**
     * Opened once in the constructor and then shared by every SQL method here. The null checks in
     * the delete helpers guard the case where it was never set.
     */
    private SQLiteDatabase database;
    /**
     * The singleton that getInstance creates. The static cursor mappers read its context, so they
     * need it to exist first.
     */
    private static AppDataSource instance;
    /**
     * Built on first use by getRoomInstance and shared by all callers, including the collectionDao
     * of the singleton.
     */
    private static AppDatabase roomInstance;

    /**
     * The collections with their recipe counts live in the Room database.
     */
    public final CollectionDao collectionDao;

    /**
     * The constructor is private so that getInstance stays the only way to build one. It runs
     * under the lock getInstance holds on the class.
     */
    private AppDataSource(Context context) {
        this.context = context;
        // Building the DAO first also creates the shared Room database if nothing has created it
        // yet.
        this.collectionDao = getRoomInstance(context).collectionDao();
        try {
            mLock.lock();
            // The writable handle comes from the shared SQLiteHelper. A SQLException while opening
            // is rethrown, so getInstance fails and instance stays null for the next call to
            // retry.
            database = SQLiteHelper.getInstance(context).getWritableDatabase();
        } catch (SQLException e) {
            throw e;
        } finally {
            mLock.unlock();
        }
    }

    /**
     * Synchronized on the class, so two threads asking at once still get the same object. It keeps
     * the application context rather than the given one, so a passed Activity is not held for the
     * life of the process.
     */
    public static synchronized AppDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataSource(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Builds the Room database "room-ixlevex.db" once, with every migration registered. Some
     * migrations cover several versions at once (7 to 9, 7 to 10, 16 to 18), and Room picks a
     * chain from these when it upgrades an older file.
     */
    public static synchronized AppDatabase getRoomInstance(Context context) {
        if (roomInstance == null)
            roomInstance = Room.databaseBuilder(
                    context.getApplicationContext(),
                    AppDatabase.class,
                    "room-ixlevex.db")
                    .addMigrations(AppDatabase.MIGRATION_1_2, AppDatabase.MIGRATION_2_3, AppDatabase.MIGRATION_3_4,
                            AppDatabase.MIGRATION_4_5, AppDatabase.MIGRATION_5_6, AppDatabase.MIGRATION_6_7,
                            AppDatabase.MIGRATION_7_8, AppDatabase.MIGRATION_8_9, AppDatabase.MIGRATION_7_9,
                            AppDatabase.MIGRATION_9_10, AppDatabase.MIGRATION_7_10, AppDatabase.MIGRATION_10_11,
                            AppDatabase.MIGRATION_11_12, AppDatabase.MIGRATION_12_13, AppDatabase.MIGRATION_13_14,
                            AppDatabase.MIGRATION_14_15, AppDatabase.MIGRATION_15_16, AppDatabase.MIGRATION_16_17,
                            AppDatabase.MIGRATION_16_18, AppDatabase.MIGRATION_17_18, AppDatabase.MIGRATION_18_19,
                            AppDatabase.MIGRATION_19_20, AppDatabase.MIGRATION_20_21, AppDatabase.MIGRATION_21_22,
                            AppDatabase.MIGRATION_22_23, AppDatabase.MIGRATION_23_24, AppDatabase.MIGRATION_24_25).build();
        // Later calls return the same object whatever context they pass.
        return roomInstance;
    }

    /**
     * Stores the impression data of a recipe.
     */
    public void updateImpressionSent(String recipeId, String localSourceArea, JsonElement impressionSent) {
        // A null impression leaves the stored value as it is. Otherwise the JSON text replaces it
        // only for the copy in the given source area.
        if (impressionSent != null) {
            String[] args = {recipeId, localSourceArea};
            ContentValues values = new ContentValues();
            values.put("impression_sent", impressionSent.toString());

            try {
                // Any failure, including one from a null recipe id or area, is logged and not
                // thrown, so callers cannot tell whether a row was changed.
                database.update("recipes", values, "ixlevex_recipe_id = ? AND local_source_area = ?", args);
            } catch (Exception e) {
                YLog.error(TAG, "Exception in updateImpressionSent() " + e.getMessage(), e);
            }
        }
    }

    /**
     * The recipe stored in the current row of a cursor over the recipes table, in the form the
     * recipe grids show.
     */
    public static com.ixlevex.android.model.Recipe cursorToAllRecipe(Cursor cursor) {
        // Reads the context of the singleton, so getInstance must already have been called.
        // Otherwise instance is null here. The mapper turns the row into the data-layer Recipe.
        Recipe recipe = new CursorToRecipeMapper(RecipeDaoImpl.getInstance(instance.context)).apply(cursor);
        // Converts the data-layer recipe into the UI model by writing it to JSON with the shared
        // Gson and parsing it back. Fields that do not share JSON names are lost. A row the mapper
        // cannot read gives null.
        return recipe == null ? null : com.ixlevex.android.model.Recipe.createRecipeFromJson(GsonFactory.getGson().toJson(recipe));
    }

    /**
     * The recipe whose JSON the current row holds in its recipe_json column.
     */
    public static com.ixlevex.android.model.Recipe cursorFromJsonToRecipe(Cursor cursor) {
        // Only for cursors that include a recipe_json column; getColumnIndex returns -1 otherwise,
        // and getString then fails.
        return com.ixlevex.android.model.Recipe.createRecipeFromJson(cursor.getString(cursor.getColumnIndex("recipe_json")));
    }

    /**
     * Clears the cached search results with their ingredients.
     */
    public void clearCachedRecipesAndIngredients() {
        // The two deletes run one after the other without a transaction. A failure in one is
        // swallowed by its helper and does not stop or undo the other.
        deleteAllRecipes("temporary_search_results");
        deleteAllIngredients("temporary_search_results");
    }

    /**
     * All columns, ordered by rowid so recipes come back in the order they were stored. The caller
     * must close the cursor.
     */
    public Cursor getCursorAllRecipes(String localSourceArea) {
        return database.query("recipes", null, "local_source_area = ?", new String[]{localSourceArea},
                null, null, "rowid ASC");
    }

    /**
     * The category stored in the current row of a cursor over the categories_store table.
     */
    public Category cursorToBrowseCategoryItem(Cursor cursor) {
        // The source and display parts are built first because the Category builder takes the
        // finished display object.
        Source source = new Source();
        source.setSourceDisplayName(cursor.getString(cursor.getColumnIndex("source_display_name")));
        source.setSourceFavIconUrl(cursor.getString(cursor.getColumnIndex("source_fav_icon")));
        // The images column holds a JSON array of strings. A null column keeps the image list null
        // rather than empty.
        String images = cursor.getString(cursor.getColumnIndex("images"));
        CategoryDisplay display = CategoryDisplay.Builder.newRequest()
                .setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")))
                .setIconImage(cursor.getString(cursor.getColumnIndex("icon_image")))
                .setCategoryImage(cursor.getString(cursor.getColumnIndex("category_image")))
                .setCategoryIconBackgroundColor(cursor.getString(cursor.getColumnIndex("category_icon_bc")))
                .setCategoryIconSelectedBackgroundColor(cursor.getString(cursor.getColumnIndex("category_icon_sbc")))
                .setCategoryIconSelectedTintColor(cursor.getString(cursor.getColumnIndex("category_icon_stc")))
                .setBackgroundImage(cursor.getString(cursor.getColumnIndex("background_image")))
                .setImages(images == null ? null : GsonFactory.getGson().fromJson(images, new TypeToken<List<String>>() {
                }.getType()))
                .setSource(source)
                .setTag(cursor.getString(cursor.getColumnIndex("tag")))
                .setUrl(cursor.getString(cursor.getColumnIndex("url")))
                .build();
        // The promoted column is an integer flag; any non-zero value counts as promoted.
        return Category.Builder.newRequest()
                .setTrackingId(cursor.getString(cursor.getColumnIndex("tracking_id")))
                .setViewType(cursor.getString(cursor.getColumnIndex("view_type")))
                .setPromoted(cursor.getInt(cursor.getColumnIndex("promoted")) != 0)
                .setObjectType(cursor.getString(cursor.getColumnIndex("object_type")))
                .setParent(cursor.getString(cursor.getColumnIndex("parent_name")))
                .setDisplay(display)
                .build();
    }

    /**
     * Matches use the same stored form as recipes, so this only forwards to cursorToAllRecipe and
     * has the same need for an existing instance.
     */
    public static com.ixlevex.android.model.Recipe cursorToAllMatch(Cursor cursor) {
        return cursorToAllRecipe(cursor);
    }

    /**
     * Passes false for override; the query ignores that flag, so this yields the same rows as any
     * call with the same area and collection.
     */
    public Cursor getCursorAllMatchesInCollection(String localSourceArea, String collectionUrl) {
        return getCursorAllRecipesInCollection(localSourceArea, collectionUrl, false);
    }

    /**
     * The first stored copy of a recipe in a source area, or null when there is none.
     */
    public Matches getRecipe(String recipeId, String localSourceArea) {
        // The limit of "1" with rowid ordering picks the earliest stored copy when the recipe sits
        // in the area more than once. try-with-resources closes the cursor on every return path.
        try (Cursor cursor = database.query("recipes", null, "ixlevex_recipe_id = ? AND local_source_area = ?",
                new String[]{recipeId, localSourceArea}, null, null, "rowid ASC", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Recipe recipe = new CursorToRecipeMapper(RecipeDaoImpl.getInstance(context)).apply(cursor);
            // Same JSON round trip as cursorToAllRecipe, but the target is the Matches model.
            return recipe == null ? null : GsonFactory.getGson().fromJson(GsonFactory.getGson().toJson(recipe), Matches.class);
        }
    }

    /**
     * Removes a recipe from the stored pages of a collection; the pages hold the collection in its
     * URL-encoded form.
     */
    public void deleteRecipe(String recipeId, String collectionUrl, String localSourceArea) {
        // If encoding fails, the raw URL is used. It will then only match pages that were stored
        // under the same raw text.
        String localContentId = collectionUrl;
        try {
            // For example, "my list/1" becomes "my+list%2F1", the form that
            // getCursorAllRecipesInCollection also queries with.
            localContentId = URLEncoder.encode(collectionUrl, "UTF-8");
        } catch (Exception e) {
            YLog.error(TAG, "Failed to encode collection id: " + e.getMessage());
        }
        // The DAO removes the recipe only from pages stored under the encoded collection id and
        // the given area.
        RecipeDaoImpl.getInstance(context).deleteRecipe(recipeId, localContentId, localSourceArea);
    }

    /**
     * Clears every temporary collection page, not just one collection;
     * cleanupCurrentTemporaryCollectionRecipesPagesAndIngredients clears a single one inside a
     * transaction.
     */
    public void cleanupAllTemporaryCollectionRecipesPagesAndIngredients() {
        deleteAllRecipes("temporary_collection_recipes");
        deleteAllIngredients("temporary_collection_recipes");
    }

    /**
     * The count comes from the shopping items repository, not from this class's SQLite connection.
     */
    public int getShoppingListUncheckedItemsCount() {
        return IxlevexApp.getRepoProvider().provideShoppingItemsRepo().getShoppingListUncheckedItemsCount();
    }

    /**
     * Maps the Room entity to the UI model; a null entity, such as a lookup miss, maps to null.
     */
    private static Collection toCollection(CollectionEntity entity) {
        if (entity == null) {
            return null;
        }
        Collection collection = new Collection();
        collection.setName(entity.getCollectionName());
        collection.setUrlName(entity.getCollectionUrl());
        collection.setTotalCount(entity.getCollectionCount());
        collection.setRecipes(entity.getRecipeImages());
        return collection;
    }

    public List<Collection> getAllCollections() {
        List<Collection> collections = new ArrayList<>();
        // blockingGet waits for the Room query on the calling thread. The key "lastModified" is
        // passed to the DAO to choose its ordering, and the list keeps that order.
        for (CollectionEntity entity : collectionDao.getAllCollections("lastModified").blockingGet()) {
            collections.add(toCollection(entity));
        }
        return collections;
    }

    public Collection getCollection(String urlName) {
        return toCollection(collectionDao.getCollection(urlName));
    }

    public Collection getCollectionByUrl(String url) {
        // Collections are keyed by their URL name, so a lookup by URL is the same lookup.
        return getCollection(url);
    }

    /**
     * The most recently created collection, or null when there is none.
     */
    public Collection getLastInsertedCollection() {
        // A linear scan instead of relying on the DAO order. With an empty list it stays null, and
        // toCollection then returns null.
        CollectionEntity last = null;
        for (CollectionEntity entity : collectionDao.getAllCollections("lastCreated").blockingGet()) {
            // A strict comparison keeps the first entity seen when two share the same lastCreated
            // value.
            if (last == null || entity.getLastCreated() > last.getLastCreated()) {
                last = entity;
            }
        }
        return toCollection(last);
    }

    public void updateCollectionName(String oldUrlName, String newName, String newUrlName) {
        // Reads the current row first because the DAO update also writes the description, which
        // this method must keep as it was.
        CollectionEntity entity = collectionDao.getCollection(oldUrlName);
        // A missing collection passes an empty description. Whether any row then changes is up to
        // the DAO's match on oldUrlName.
        collectionDao.updateCollectionName(oldUrlName, newName, newUrlName,
                entity == null ? "" : entity.getCollectionDescription());
    }

    /**
     * Delegates to RecipeDaoImpl, which owns the recipe-to-collection links.
     */
    public Set<String> getRecipeCollections(String recipeId) {
        return RecipeDaoImpl.getInstance(context).getRecipeCollections(recipeId);
    }

    /**
     * The set replaces the recipe's collection links as the DAO defines them.
     */
    public void updateCollectionsForRecipe(String recipeId, Set<String> collections) {
        RecipeDaoImpl.getInstance(context).updateCollectionsForRecipe(recipeId, collections);
    }

    /**
     * Sets the yum count of every stored copy of the recipe.
     */
    public void updateYumNumber(String recipeId, int yumNumber) {
        // No area is given, so every stored copy of the recipe, in any list, gets the new count.
        database.execSQL("UPDATE recipes SET yums = ? WHERE ixlevex_recipe_id = ?", new Object[]{yumNumber, recipeId});
    }

    /**
     * Adds delta (negative to remove) to the recipe count of a collection.
     */
    public void modifyCollectionCount(String collectionUrl, int delta) {
        // The DAO only steps by one, so the loop calls it |delta| times and waits for each call. A
        // delta of -3 makes three decrement calls; 0 makes none.
        for (int i = 0; i < Math.abs(delta); i++) {
            (delta > 0 ? collectionDao.incrementRecipesCount(collectionUrl)
                    : collectionDao.decrementRecipesCount(collectionUrl)).blockingAwait();
        }
    }

    /**
     * The converter attaches the current user from the account repository to the new entity.
     */
    public void insertCollection(CollectionDto collection) {
        collectionDao.addCollection(new CollectionConverter().toCollectionEntity(collection,
                DataInjector.getRepoProvider().provideAccountRepo().getCurrentUser()));
    }

    /**
     * The essential items stored by the essentials fetch, in the order they were stored; empty
     * when none are stored.
     */
    public ArrayList<EssentialsItems> getAllEssentialItems() {
        // Stays empty when the table has no rows or the query fails before the first row.
        ArrayList<EssentialsItems> items = new ArrayList<>();
        try (Cursor cursor = database.query("essentials", null, null, null, null, null, "_id ASC")) {
            while (cursor.moveToNext()) {
                JsonObject item = new JsonObject();
                // Keys use the hyphenated JSON names so that the shared Gson maps them onto the
                // EssentialsItems fields.
                item.addProperty("display-name", cursor.getString(cursor.getColumnIndex("display_name")));
                item.addProperty("image-url", cursor.getString(cursor.getColumnIndex("img_url")));
                item.addProperty("promoted", cursor.getInt(cursor.getColumnIndex("promoted")) != 0);
                item.addProperty("category", cursor.getString(cursor.getColumnIndex("category")));
                // tracking_id is stored as JSON text and is parsed back into a JSON value. An
                // empty or null value leaves the key out entirely.
                String trackingId = cursor.getString(cursor.getColumnIndex("tracking_id"));
                if (!TextUtils.isEmpty(trackingId)) {
                    item.add("tracking-id", JsonParser.parseString(trackingId));
                }
                // Each row becomes its own object, so the list keeps the _id order of the query.
                items.add(GsonFactory.getGson().fromJson(item, EssentialsItems.class));
            }
        } catch (Exception e) {
            // An error on any row ends the loop; the items read before it are still returned.
            YLog.error(TAG, "Exception in getAllEssentialItems() " + e.getMessage(), e);
        }
        return items;
    }

    /**
     * Delegates to RecipeDaoImpl for the pages and ingredients stored under that content id and
     * area.
     */
    public void deleteAllContentFromRecipesAndIngredients(String localContentId, String localSourceArea) {
        RecipeDaoImpl.getInstance(context).deleteAllContentFromRecipesAndIngredients(localContentId, localSourceArea);
    }

    /**
     * Delegates to RecipeDaoImpl, which writes the recipes under the given content id and area.
     */
    public void storeRecipes(List<? extends Recipe> recipes, String localContentId, String localSourceArea) {
        RecipeDaoImpl.getInstance(context).storeRecipes(recipes, localContentId, localSourceArea);
    }

    /**
     * Stores whether the impression of a recipe was sent, in every area the recipe is stored in.
     */
    public void updateImpressionSent(String recipeId, boolean impressionSent) {
        // Unlike the overload that takes a JsonElement, this one touches every stored copy of the
        // recipe, in all areas.
        ContentValues values = new ContentValues();
        // Stored as the text "true" or "false" in the same column that the other overload fills
        // with JSON.
        values.put("impression_sent", String.valueOf(impressionSent));
        try {
            database.update("recipes", values, "ixlevex_recipe_id = ?", new String[]{recipeId});
        } catch (Exception e) {
            YLog.error(TAG, "Exception in updateImpressionSent() " + e.getMessage(), e);
        }
    }

    /**
     * Decompress a string containing a comma separated list
     *
     * @param collectionString
     * @return A set of values
     */
    public static Set<String> decompressCollections(String collectionString, boolean decodeString) {
        // Null or empty input gives an empty set, not null.
        Set<String> stringSet = new HashSet<>();
        if ((collectionString != null) && (collectionString.length() > 0)) {
            // String.split drops trailing empty pieces, so "a,b," yields a and b. An inner empty
            // piece, as in "a,,b", is kept as an empty string.
            String[] strings = collectionString.split(",");
            for (String s : strings) {
                try {
                    // A piece that fails to decode with IllegalArgumentException is skipped; the
                    // others are still added. Because the result is a set, "a,b,a" gives {a, b}.
                    if (decodeString) s = ParamUtils.decodeParameter(s);
                    stringSet.add(s);
                } catch (IllegalArgumentException e) {
                }
            }
        }
        return stringSet;
    }

    /**
     * Returns true only when the delete ran. A missing connection is logged and a SQLiteException
     * is swallowed; both return false.
     */
    public boolean deleteAllRecipes(String source) {
        if (database == null) {
            YLog.error(TAG, "Try to delete tables from null database.");
            return false;
        }

        // The area is a bound argument, so any text can be passed in.
        try {
            database.execSQL("DELETE FROM recipes WHERE local_source_area = ?", new String[]{source});
            return true;
        } catch (SQLiteException e) {
            // TODO: What do we do here?
        }
        return false;
    }

    /**
     * Same contract as deleteAllRecipes, but for the recipes_ingredients table.
     */
    public boolean deleteAllIngredients(String source) {
        if (database == null) {
            YLog.error(TAG, "Try to delete tables from null database.");
            return false;
        }

        try {
            database.execSQL("DELETE FROM recipes_ingredients WHERE local_source_area = ?", new String[]{source});
            return true;
        } catch (SQLiteException e) {
            // TODO: What do we do here?
        }
        return false;
    }

    /**
     * Empties a whole table. Returns false when there is no connection or SQLite rejects the
     * statement.
     */
    public boolean deleteAllContent(String table) {
        if (database == null) {
            YLog.error(TAG, "Try to delete tables from null database.");
            return false;
        }

        try {
            // The table name goes into the SQL as it is, so callers must pass an existing table
            // name.
            database.execSQL("DELETE FROM " + table);
            return true;
        } catch (SQLiteException e) {
            // TODO: What do we do here?
        }
        return false;
    }

    /**
     * Pages through recipes that are not attached to any content id. The caller must close the
     * cursor.
     */
    public Cursor getShoppingListRelatedRecipes(String localSourceArea, int offset, int limit) {
        // A null area is turned into "" so that the bound argument is never null.
        if (localSourceArea == null) localSourceArea = "";
        // The first argument is "", so only rows whose local_content_id is the empty string match.
        String[] args = {"", localSourceArea};
        // Collection tiles and call-to-action items are left out. Their type names are written
        // into the SQL as quoted text.
        String condition = "itemType not in ('" + RecipeType.RecipeCollection.toString() + "','" + RecipeType.GenericCTA.toString() + "') AND local_content_id = ? AND local_source_area = ?";
        // LIMIT and OFFSET are appended to the selection text because the query's own limit
        // argument is left null. With offset 20 and limit 10, this returns rows 21 to 30.
        condition = condition + " LIMIT " + limit + " OFFSET " + offset;
        // No ORDER BY is given, so the page order is whatever SQLite returns.
        return database.query("recipes", null, condition, args, null, null, null, null);
    }

    /**
     * The recipes stored for a collection under the given source area, in the order they were
     * stored. The collection id is matched in the URL-encoded form the pages are stored with.
     * override is taken in the callers' form; the rows are the same either way.
     */
    public Cursor getCursorAllRecipesInCollection(String localSourceArea, String collectionId, boolean override) {
        // If encoding fails, the raw collection id is used, as deleteRecipe also does, so both
        // look for the same pages.
        String localContentId = collectionId;
        try {
            localContentId = URLEncoder.encode(collectionId, "UTF-8");
        } catch (Exception e) {
            YLog.error(TAG, "Failed to encode collection id: " + e.getMessage());
        }
        // Ordered by rowid, so pages come back in the order they were stored. The caller must
        // close the cursor.
        return database.query("recipes", null, "local_content_id = ? AND local_source_area = ?",
                new String[]{localContentId, localSourceArea}, null, null, "rowid ASC");
    }

    /**
     * Removes the temporary pages of one collection, both recipes and ingredients, so that they
     * are dropped together or not at all.
     */
    public void cleanupCurrentTemporaryCollectionRecipesPagesAndIngredients(String localContentId) {
        // Both deletes share one transaction.
        database.beginTransaction();
        try {
            // Encoding happens inside the try, so an encoding failure skips both deletes and the
            // transaction is ended without being marked successful.
            localContentId = URLEncoder.encode(localContentId, "UTF-8");
            database.delete("recipes",
                    "local_content_id = ? AND local_source_area = ?",
                    new String[]{localContentId, "temporary_collection_recipes"});
            database.delete("recipes_ingredients",
                    "local_content_id = ? AND local_source_area = ?",
                    new String[]{localContentId, "temporary_collection_recipes"});
            // Only reached when both deletes ran; endTransaction then commits. On any exception it
            // rolls back.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Failed to cleanup TemporaryCollectionRecipes pages: " + e.getMessage());
        } finally {
            // Always called so the connection never stays inside an open transaction.
            database.endTransaction();
        }
    }

    /**
     * Clears per-user local data. The shopping list and its recipes are removed only when
     * isRealLogOut is true. Temporary collection pages and the review image upload queue are
     * always cleared.
     */
    public void deleteDataOnLogOut(boolean isRealLogOut) {
        // The helpers below run inside this transaction. Because they catch SQLiteException
        // themselves, one failed delete does not stop the others or roll them back.
        database.beginTransaction();
        try {
            // local shopping list is wiped out only on real logout
            if (isRealLogOut) {
                // delete shopping list
                deleteAllContent("shopping_list");
                // delete shopping_list_recipes
                deleteAllRecipes("shopping_list_recipes");
                deleteAllIngredients("shopping_list_recipes");
            }

            // delete the generated temporary_collection_recipes
            deleteAllRecipes("temporary_collection_recipes");
            deleteAllIngredients("temporary_collection_recipes");

            // delete the table with the review images that have to be added
            deleteAllContent("review_image_upload_queue");

            // Marks the deletes that did run for commit.
            database.setTransactionSuccessful();
        } catch (Exception e) {
            YLog.error(TAG, "Exception in cleanShoppingList() " + e.getMessage(), e);
        } finally {
            // Commits or rolls back, then leaves the transaction.
            database.endTransaction();
        }
    }


    /**
     * Returns 0 both for an empty table and for any failure, such as a missing table. The name is
     * put into the SQL as it is.
     */
    public int getItemCountInDatabase(String table) {
        int count = 0;
        Cursor cursor = null;
        try {
            // COUNT(*) always yields one row, so moveToFirst positions on it.
            cursor = database.rawQuery("SELECT COUNT(*) from " + table, null);
            cursor.moveToFirst();

            count = cursor.getInt(0);
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    /**
     * Reads the review at the cursor's current row. The cursor must come from one of the review
     * queries here: the local image and download URL columns exist only in their joined form.
     */
    public static Review cursorToReview(Cursor c) {

        // A cursor with fewer than two columns is treated as not holding a review row.
        if (c.getColumnCount() < 2) return null;

        Review r = new Review();
        r.setId(c.getString(c.getColumnIndex("_id")));
        r.setCommentType(c.getString(c.getColumnIndex("comment_type")));
        r.setCreateTime(c.getString(c.getColumnIndex("create_time")));
        r.setFlagCount(c.getInt(c.getColumnIndex("flag_count")));
        r.setHelpfulCount(c.getInt(c.getColumnIndex("helpful_count")));
        r.setDisabled(c.getInt(c.getColumnIndex("is_disabled")) == 1);
        r.setLocale(c.getString(c.getColumnIndex("locale")));
        r.setRating(c.getFloat(c.getColumnIndex("rating")));
        r.setText(c.getString(c.getColumnIndex("text")));
        // The list, user and profile fields are stored as JSON text. Each one is parsed only when
        // present, and otherwise stays unset.
        String thisUserActions = c.getString(c.getColumnIndex("this_user_actions"));
        if (thisUserActions != null) {
            Type thisUserActionsType = new TypeToken<List<String>>() {
            }.getType();
            r.setThisUserActions(GsonFactory.getGson().fromJson(thisUserActions, thisUserActionsType));
        }
        String user = c.getString(c.getColumnIndex("user"));
        if (user != null) r.setUser(GsonFactory.getGson().fromJson(user, UserDto.class));
        String profiles = c.getString(c.getColumnIndex("user_profile"));
        if (profiles != null) {
            Type profilesType = new TypeToken<ArrayList<ProfileDto>>() {
            }.getType();
            r.setProfiles(GsonFactory.getGson().fromJson(profiles, profilesType));
        }
        String images = c.getString(c.getColumnIndex("images"));
        if (images != null) {
            Type imagesType = new TypeToken<ArrayList<ReviewImage>>() {
            }.getType();
            r.setImages(GsonFactory.getGson().fromJson(images, imagesType));
        }
        // Comes from the left join with the upload queue. It is null when no image of this review
        // is queued.
        String localImageUris = c.getString(c.getColumnIndex("review_image_local_url"));
        if (localImageUris != null) {
            // group_concat joined the queued local URIs with commas; splitting gives them back as
            // a list.
            r.setLocalImageUris(new ArrayList<>(Arrays.asList(localImageUris.split(","))));
            // The download URLs come from the same grouped queue rows, so the two lists are built
            // side by side.
            String downloadImageUrls = c.getString(c.getColumnIndex("download_url"));
            r.setDownloadImageUrls(new ArrayList<>(Arrays.asList(downloadImageUrls.split(","))));
        }
        // own_review is stored as 1 or 0. Only 1 counts as own.
        r.setOwnReview(c.getInt(c.getColumnIndex("own_review")) == 1);

        return r;
    }

    /**
     * A null Reviews object or a null list stores nothing. Each review goes through the same
     * filters as storeReview.
     */
    public void storeAllReviews(Reviews reviews, UserEntity loggedUser) {
        if (reviews != null && reviews.getReviews() != null) {
            for (Review r : reviews.getReviews())
                storeReview(r, loggedUser);
        }
    }

    /**
     * With no logged user, a review counts as own only when its own flag is set.
     */
    public long storeReview(Review r) {
        return storeReview(r, null);
    }

    /**
     * Caches one review and returns its row id, or -1 when the review is skipped or the insert
     * fails.
     */
    public long storeReview(Review r, UserEntity loggedUser) {

        // A review counts as own when it is flagged so, or when its author's first name equals the
        // logged user's first name. Two different people with the same first name both match.
        boolean ownReview = r.isOwnReview() || ((loggedUser != null && r.getUser() != null && r.getUser().getFirstName() != null && r.getUser().getFirstName().equals(loggedUser.getFirstName())));

        // disabled reviews are cached only if they are own reviews
        if (r.isDisabled() && !ownReview) return -1;

        // skip reviews with neither id nor text
        if ((r.getId() == null && r.getText() == null)) return -1;

        ContentValues values = new ContentValues();

        // The server id is stored as the _id key, so the update, lookup and delete methods below
        // find the row by it.
        values.put("_id", r.getId());
        values.put("comment_type", r.getCommentType());
        values.put("create_time", r.getCreateTime());
        // Null counts and ratings are left out of the values, so the column default applies
        // instead of a value.
        if (r.getFlagCount() != null) values.put("flag_count", r.getFlagCount().intValue());
        if (r.getHelpfulCount() != null)
            values.put("helpful_count", r.getHelpfulCount().intValue());
        values.put("is_disabled", r.isDisabled() ? 1 : 0);
        values.put("locale", r.getLocale());
        if (r.getRating() != null) values.put("rating", r.getRating().floatValue());
        values.put("text", r.getText());
        if (r.getThisUserActions() != null)
            values.put("this_user_actions", GsonFactory.getGson().toJson(r.getThisUserActions()));
        if (r.getUser() != null)
            values.put("user", GsonFactory.getGson().toJson(r.getUser()));
        if (r.getProfiles() != null)
            values.put("user_profile", GsonFactory.getGson().toJson(r.getProfiles()));
        if (r.getImages() != null)
            values.put("images", GsonFactory.getGson().toJson(r.getImages()));
        // Stored as a boolean value, which getOwnReview and cursorToReview read back as 1 or 0.
        values.put("own_review", ownReview);

        // CONFLICT_REPLACE turns a second store of the same review into a replacement of the older
        // row instead of a failed insert.
        long l = database.insertWithOnConflict("cached_reviews", null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
        return l;
    }

    /**
     * Update an existing cached review with passed {@code Review}.
     *
     * @param r the {@code Review} object to update to a cached review
     * @return the number of rows affected
     */
    public long updateReview(Review r) {
        // Rewrites an existing row matched by _id. The user and profile columns are not part of
        // the values, so they keep their stored content.
        ContentValues values = new ContentValues();

        values.put("_id", r.getId());
        values.put("comment_type", r.getCommentType());
        values.put("create_time", r.getCreateTime());
        if (r.getFlagCount() != null) values.put("flag_count", r.getFlagCount().intValue());
        if (r.getHelpfulCount() != null)
            values.put("helpful_count", r.getHelpfulCount().intValue());
        values.put("is_disabled", r.isDisabled() ? 1 : 0);
        values.put("locale", r.getLocale());
        if (r.getRating() != null) values.put("rating", r.getRating().floatValue());
        values.put("text", r.getText());
        if (r.getThisUserActions() != null)
            values.put("this_user_actions", GsonFactory.getGson().toJson(r.getThisUserActions()));
        // Unlike storeReview, images are written even when the list is null.
        values.put("images", GsonFactory.getGson().toJson(r.getImages()));
        // The own flag is taken from the review as given; no check against the logged user is made
        // here.
        values.put("own_review", r.isOwnReview());

        // Returns 0 when no cached review has this id; nothing is inserted in that case.
        long l = database.update("cached_reviews", values,
                "_id=?", new String[]{r.getId()});
        return l;
    }


    /**
     * Returns the first cached review marked as own, with its queued local images, or null when
     * there is none or the query fails.
     */
    public Review getOwnReview() {
        // The subquery groups the upload queue by review, so each review joins to at most one row
        // whose local and download URLs are comma-joined.
        String SQLWithInnerJoin = "select * from cached_reviews"
                + " left join (select review_id, group_concat(review_image_local_url, \",\") as review_image_local_url, group_concat(download_url, \",\") as download_url from review_image_upload_queue group by review_id) as review_image_upload_queue"
                + " on cached_reviews._id = review_image_upload_queue.review_id"
                + " where own_review = 1";

        Review r = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(SQLWithInnerJoin, null);

            // Only the first own row is read, even if more than one is marked own.
            if (cursor.moveToFirst()) {

                r = cursorToReview(cursor);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return r;
    }

    /**
     * A null id returns null without a query.
     */
    public Review getReviewById(String id) {
        if (id == null) return null;

        // Same grouped left join as getOwnReview, filtered by the review id.
        String SQLWithInnerJoin = "select * from cached_reviews"
                + " left join (select review_id, group_concat(review_image_local_url, \",\") as review_image_local_url, group_concat(download_url, \",\") as download_url from review_image_upload_queue group by review_id) as review_image_upload_queue"
                + " on cached_reviews._id = review_image_upload_queue.review_id"
                + " where _id = ?";

        Review r = null;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(SQLWithInnerJoin, new String[]{id});

            if (cursor.moveToFirst()) {

                r = cursorToReview(cursor);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return r;
    }

    /**
     * Remove the given image from the {@code review} with {@code reviewId}. This review must be an own review,
     * so the change can be stored.
     *
     * @param reviewId       The local id of the review to be updated.
     * @param reviewImageUrl The image to be removed.
     * @return {code Completable} When subscribed, the image is removed from the review.
     */
    public Completable removeReviewImage(String reviewId, ReviewImage reviewImageUrl) {
        // Runs only on subscribe, on the io scheduler. It loads the review with its images and
        // changes nothing unless the review is own and has images.
        return Completable.fromCallable(() -> {
            Review review = getReviewById(reviewId);
            if (review != null && review.isOwnReview() && review.hasImages()) {
                boolean updated = false;
                for (ReviewImage image : review.getImages()) {
                    // Uses equals on ReviewImage, so the match follows that class's equality, not
                    // object identity.
                    if (reviewImageUrl.equals(image)) {
                        // Removes only the first matching image.
                        review.getImages().remove(image);
                        updated = true;
                        // Leaves the loop right after the removal, so iteration does not continue
                        // over the changed list.
                        break;
                    }
                }
                // Rewrites the whole row through storeReview with no user. The review is already
                // flagged own, so it passes storeReview's own-review check even if disabled.
                if (updated) storeReview(review);
            }
            return true;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Delete a {@code Review} from the cache by its id.
     */
    public void deleteReview(String idOrText) {
        // Rows match by _id only. Despite the parameter name, review text is not compared.
        YLog.debug(TAG, "### Deleting review [" + idOrText + "]");
        int count = 0;
        // A null id deletes nothing and logs a count of 0.
        if (idOrText != null)
            count = database.delete("cached_reviews", "_id = ?", new String[]{idOrText});

        YLog.debug(TAG, "### Delete review " + idOrText + ". Rows affected: " + count);
    }

    /**
     * Builds the review list query. The caller must close the returned cursor.
     */
    public Cursor getCursorAllReviews(boolean onlyFirst, String orderField, String oderAsc, boolean includeOwnReview) {
        String sortingField = "helpful_count";
        // The chosen sort option supplies the first sort column of the ORDER BY.
        String sortingOrder = Reviews.SortOptions.buildFromString(orderField).getSortOrder();
        // Only "ASC" or "DESC" pass through; null or anything else becomes "DESC".
        String ascOrDescOrder = oderAsc != null && (oderAsc.equals(DESCENDING) || oderAsc.equals(ASCENDING)) ? oderAsc : DESCENDING;

        // With own reviews included and "ASC", this gives " order by own_review DESC, <sort
        // column> ASC, helpful_count DESC, rating DESC ". Own reviews come first, and ties fall
        // back to helpfulness and then rating.
        String sort = " order by " + (includeOwnReview ? "own_review " + DESCENDING + ", " : "") + sortingOrder + " " + ascOrDescOrder + ", " + sortingField + " " + DESCENDING + ", rating " + DESCENDING + " ";
        // When own reviews are not included, they are filtered out instead of sorted.
        String filter = (!includeOwnReview ? " where own_review = 0" : "");

        String SQLWithInnerJoin = "select * from cached_reviews"
                + " left join (select review_id, group_concat(review_image_local_url, \",\") as review_image_local_url, group_concat(download_url, \",\") as download_url from review_image_upload_queue group by review_id) as review_image_upload_queue"
                + " on cached_reviews._id = review_image_upload_queue.review_id"
                + filter + sort + (onlyFirst ? "limit 3" : "");
        // The trailing space in the sort clause is what separates it from "limit 3" when onlyFirst
        // is set.
        Cursor cursor = database.rawQuery(SQLWithInnerJoin, null);
        return cursor;
    }

    /**
     * Returns up to three reviews, own ones first, with the total number of cached reviews.
     */
    public Reviews getRecipeReviewsPreview(String orderField, String sort) {
        Reviews reviews = new Reviews();
        List<Review> rs = new ArrayList<Review>();
        Cursor c = null;
        try {
            // Passing true for onlyFirst limits the result to three rows, and true for
            // includeOwnReview keeps own reviews at the top.
            c = getCursorAllReviews(true, orderField, sort, true);

            c.moveToFirst();
            while (!c.isAfterLast()) {
                Review r = cursorToReview(c);
                rs.add(r);
                c.moveToNext();
            }
            // set the list
            reviews.setReviews(rs);
            // The total counts every cached review, so it can be larger than the three rows shown.
            reviews.setTotalReviewCount(DatabaseUtils.queryNumEntries(database, "cached_reviews"));
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + c + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return reviews;
    }

    /**
     * Queues one review image for upload. The insert runs only on subscribe, on the io scheduler.
     */
    public Completable addReviewImageToUploadQueue(String recipeGlobalId, String reviewId, String localImageUri, String downloadImageUri, String uploadImageUri, Date uploadExpirationDate, byte[] resourceByteArray) {
        // The returned id is not passed on, because a Completable only reports completion or
        // error.
        return Completable.fromCallable(() -> {
            ContentValues values = new ContentValues();
            long insertedId = -1;

            try {
                values.put("recipe_global_id", recipeGlobalId);
                values.put("review_id", reviewId);
                values.put("review_image_local_url", localImageUri);
                values.put("download_url", downloadImageUri);
                values.put("upload_url", uploadImageUri);
                // A null expiration date throws here. The catch logs it and returns before
                // inserting, so the Completable still completes.
                values.put("upload_expiration_date", DateUtils.formatEpochAsDateSQL(uploadExpirationDate.getTime()));
                values.put("review_image", resourceByteArray);
            } catch (Exception e) {
                YLog.error(TAG, "exception in addReviewImageToUploadQueue", e);
                return insertedId;
            }

            // CONFLICT_REPLACE replaces a queued row that clashes on a unique constraint instead
            // of failing.
            insertedId = database.insertWithOnConflict("review_image_upload_queue", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            return insertedId;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * On subscribe, walks the upload queue and restarts uploads through the upload service for
     * rows whose tags the filter does not report as found.
     */
    public Completable checkReviewImagesFromUploadQueue(Context context, RequestQueue reviewImageRequestQueue) {
        return Completable.fromCallable(() -> {
            // strftime with the 'utc' modifier treats the stored date as local time and yields
            // Unix seconds; multiplying by 1000 gives milliseconds for java.util.Date.
            // try-with-resources closes the cursor.
            try (Cursor cursor = database.rawQuery("SELECT *, strftime('%s', upload_expiration_date, 'utc') * 1000 AS upload_expiration_millis FROM review_image_upload_queue", null)) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    String reviewId = cursor.getString(cursor.getColumnIndex("review_id"));
                    String reviewImageLocalUrl = cursor.getString(cursor.getColumnIndex("review_image_local_url"));
                    // The filter carries two tags built from the review id and the local image
                    // URI, the same pair the upload requests are tagged with.
                    CustomRequestFilterVerifier filter = new CustomRequestFilterVerifier(ImageUtils.generateReviewImageUploadS3Tag(reviewId, reviewImageLocalUrl), ImageUtils.generateReviewImageUploadIxlevexTag(reviewId, reviewImageLocalUrl));

                    //cancel pending request in the queue with the same tag
                    reviewImageRequestQueue.cancelAll(filter);
                    // cancelAll lets the filter inspect the pending requests. Rows whose tags it
                    // reports as found are not started again here.
                    if (!filter.didFoundTags()) {
                        String recipeGlobalId = cursor.getString(cursor.getColumnIndex("recipe_global_id"));
                        String reviewDownloadImageUrl = cursor.getString(cursor.getColumnIndex("download_url"));
                        String reviewUploadImageUrl = cursor.getString(cursor.getColumnIndex("upload_url"));
                        // Reads the millisecond column computed in the query, not the stored date
                        // text.
                        Date reviewUploadExpirationDate = new Date(cursor.getLong(cursor.getColumnIndex("upload_expiration_millis")));
                        byte[] resourceByteArray = cursor.getBlob(cursor.getColumnIndex("review_image"));

                        //create an image holder for all the form fields and send it to the intent
                        ReviewImage reviewImage = new ReviewImage();
                        reviewImage.setLocalImageUri(reviewImageLocalUrl);
                        reviewImage.setResizableImageUrl(reviewImageLocalUrl);

                        ImageUrlsHolder imageUrlsHolder = new ImageUrlsHolder();
                        imageUrlsHolder.setDownloadUrl(reviewDownloadImageUrl);
                        imageUrlsHolder.setUploadUrl(reviewUploadImageUrl);
                        imageUrlsHolder.setUploadExpirationDate(reviewUploadExpirationDate);

                        // The local URI is used both as the local image and as the resizable image
                        // URL of the holder passed to the service.
                        RequestReviewImageUploadIntentService.startActionUploadImageToS3(context, recipeGlobalId, reviewId, reviewImage, imageUrlsHolder, resourceByteArray);
                    }

                    cursor.moveToNext();
                }
            } catch (Exception e) {
                // An error on any row ends the scan; the rows after it are not processed in this
                // run.
                YLog.error(TAG, "database: " + database + ",\n" + e.getMessage() + "\n" + e.getCause());
            }

            return true;
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Deletes queued images whose upload window has passed.
     */
    public Completable deleteExpiredReviewImagesFromUploadQueue() {
        // Both sides are compared as local datetime text, matching the local time that
        // addReviewImageToUploadQueue stores.
        return Completable.fromCallable(() -> database.delete("review_image_upload_queue", "datetime(upload_expiration_date) <= datetime('now', 'localtime')", null)).subscribeOn(Schedulers.io());
    }

    /**
     * Removes a queued image once all three of recipe, review and local URI match.
     */
    public Completable deleteReviewImageFromUploadQueue(String recipeGlobalId, String reviewId, String localImageUri) {
        return Completable.fromCallable(() -> {
            String whereClause = "recipe_global_id = ?" +
                    " AND review_id = ?" +
                    " AND review_image_local_url = ?";

            // The delete count is not passed on; the Completable completes even when no row
            // matched.
            return database.delete("review_image_upload_queue", whereClause, new String[]{recipeGlobalId, reviewId, localImageUri});
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Returns true when the table has no rows, and also on any query error.
     */
    public boolean isScheduledRecipesTableEmpty() {
        boolean tableIsEmpty = false;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery("SELECT COUNT(*) from scheduled_recipes", null);
            cursor.moveToFirst();

            int count = cursor.getInt(0);
            if (count == 0) {
                tableIsEmpty = true;
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
            // a failed count is treated as an empty table
            tableIsEmpty = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tableIsEmpty;
    }

    /**
     * insert chooses between an insert and an update by _id. Both replace a row that clashes on a
     * unique constraint.
     */
    public void insertOrUpdateScheduledRecipeEvent(boolean insert, int eventId, String recipeId, String name, String sourceDisplayName,
                                                   ArrayList<String> ingredients, String image, long startTime, int duration) {
        ContentValues cv = new ContentValues();
        cv.put("_id", eventId);
        cv.put("recipe_id", recipeId);
        cv.put("name", name);
        cv.put("source_display_name", sourceDisplayName);

        // Ingredients are joined with commas, so an ingredient that itself holds a comma reads
        // back as two items in getScheduledRecipeEventsDate.
        String ingredientsString = null;
        if (ingredients != null)
            ingredientsString = TextUtils.join(",", ingredients);
        cv.put("ingredients", ingredientsString);
        cv.put("image", image);
        cv.put("start_time", startTime);
        cv.put("duration", duration);

        // The event id is an int written straight into the where clause, so no binding is needed.
        // An update that matches no row inserts nothing.
        if (!insert) database.updateWithOnConflict("scheduled_recipes", cv, "_id = " + eventId, null, SQLiteDatabase.CONFLICT_REPLACE);
        else database.insertWithOnConflict("scheduled_recipes", null, cv, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Changes only the start time; the other columns keep their values.
     */
    public void updateScheduledRecipeEventStartTime(int eventId, long startTime) {
        ContentValues cv = new ContentValues();
        cv.put("_id", eventId);
        cv.put("start_time", startTime);

        // _id is set to the same value it is matched on, so the key does not change.
        database.updateWithOnConflict("scheduled_recipes", cv, "_id = " + eventId, null, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Deletes the event row with this id; a missing id deletes nothing.
     */
    public void removeScheduleRecipeEvent(int eventId) {
        database.delete("scheduled_recipes", "_id = " + eventId, null);
    }

    /**
     * Returns the id, start and duration of the first event stored for the recipe, or null when
     * there is none or the query fails.
     */
    public ScheduledRecipe getScheduledRecipeEventDate(String recipeId) {
        ScheduledRecipe scheduledRecipe = null;
        Cursor cursor = null;
        try {
            String[] columns = new String[]{
                    "_id",
                    "start_time",
                    "duration"
            };
            // No ordering is given, so with several events for one recipe the first row SQLite
            // returns is used.
            cursor = database.query("scheduled_recipes", columns, "recipe_id = ?", new String[]{recipeId}, null, null, null);

            // On an empty result moveToFirst leaves the cursor after the last row, so the check
            // below leaves the result null.
            cursor.moveToFirst();
            if (!cursor.isAfterLast()) {
                scheduledRecipe = new ScheduledRecipe();

                int eventIdColumn = cursor.getColumnIndex("_id");
                int eventId = cursor.getInt(eventIdColumn);
                scheduledRecipe.setEventId(eventId);

                int startDateTimeColumn = cursor.getColumnIndex("start_time");
                Date startDate = new Date(cursor.getLong(startDateTimeColumn));
                scheduledRecipe.setStartTime(startDate);

                int durationColumn = cursor.getColumnIndex("duration");
                int duration = cursor.getInt(durationColumn);
                scheduledRecipe.setDuration(duration);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return scheduledRecipe;
    }

    /**
     * Rebuilds the local table from events that already exist. It strips the fixed parts of each
     * event's title and description to recover the recipe name and id.
     */
    public void firstSyncScheduledRecipeEvents(List<ScheduleRecipeEvent> scheduledRecipeEvents) {
        String title = context.getResources().getString(R.string.recipe_reminder_event_title_format);
        // The title format has its "%s " placeholder replaced with "| \\", and the result is used
        // below as a regular expression by replaceAll.
        title = title.replace("%s ", "| \\");
        String description = context.getResources().getString(R.string.recipe_reminder_event_description_format);
        String recipeId = "";
        // Formatting with an empty id leaves only the fixed text of the description. Removing that
        // text from an event's description leaves its recipe id.
        description = String.format(description, recipeId);

        for (ScheduleRecipeEvent scheduledRecipeEvent : scheduledRecipeEvents) {
            String name = scheduledRecipeEvent.title.replaceAll(title, "");
            String eventRecipeId = scheduledRecipeEvent.description.replace(description, "");

            // Start and end are epoch milliseconds stored as text. A non-numeric value throws
            // NumberFormatException and ends the loop.
            long startTime = Long.parseLong(scheduledRecipeEvent.startDate);
            long endTime = Long.parseLong(scheduledRecipeEvent.endDate);
            // The cast to int applies to the millisecond difference before dividing, so the
            // duration is in seconds: 1,000,000 to 4,600,000 gives 3,600,000 ms, which becomes
            // 3600.
            int duration = (int) (endTime - startTime) / 1000;

            // Each event is inserted with replace on conflict, so running the sync again
            // overwrites rows with the same id. Source name, ingredients and image are left null.
            insertOrUpdateScheduledRecipeEvent(true, scheduledRecipeEvent.id, eventRecipeId, name, null, null, null, startTime, duration);
        }
    }

    /**
     * Returns the stored events that are not in the given list, with their id and start time, then
     * deletes them from the table.
     */
    public List<ScheduledRecipe> cleanScheduledRecipesEventsOfPassedEvents(List<ScheduleRecipeEvent> scheduledRecipeEvents) {
        List<Integer> eventsIds = new ArrayList<>();
        for (ScheduleRecipeEvent scheduledRecipeEvent : scheduledRecipeEvents) {
            eventsIds.add(scheduledRecipeEvent.id);
        }
        // For ids 4 and 9 this gives "4,9". An empty list gives "", and SQLite then treats NOT IN
        // () as true for every row.
        String eventIdsString = TextUtils.join(",", eventsIds);

        List<ScheduledRecipe> scheduledRecipes = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The ids are ints, so joining them into the SQL text is enough to build the list.
            cursor = database.rawQuery("SELECT _id, start_time FROM scheduled_recipes WHERE _id NOT IN (" + eventIdsString + ")", null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ScheduledRecipe scheduledRecipe = new ScheduledRecipe();

                int eventIdColumn = cursor.getColumnIndex("_id");
                int eventId = cursor.getInt(eventIdColumn);
                scheduledRecipe.setEventId(eventId);

                int eventStartDateTimeColumn = cursor.getColumnIndex("start_time");
                Date startDate = new Date(cursor.getLong(eventStartDateTimeColumn));
                scheduledRecipe.setStartTime(startDate);

                scheduledRecipes.add(scheduledRecipe);

                cursor.moveToNext();
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Runs after the cursor is closed and outside the try, so a failure here is thrown to the
        // caller, even though the read above swallows its own errors.
        database.execSQL("DELETE FROM scheduled_recipes WHERE _id NOT IN (" + eventIdsString + ")");

        return scheduledRecipes;
    }

    /**
     * The read runs on the io scheduler once subscribed; errors inside it are logged and give an
     * empty or partial list.
     */
    public Single<List<ScheduledRecipe>> getScheduledRecipeEvents() {
        return Single.fromCallable(this::getScheduledRecipeEventsDate)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Reads every scheduled event with all of its columns, in the order SQLite returns them.
     */
    private List<ScheduledRecipe> getScheduledRecipeEventsDate() {
        List<ScheduledRecipe> scheduledRecipes = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("scheduled_recipes", new String[]{
                    "_id",
                    "recipe_id",
                    "name",
                    "source_display_name",
                    "ingredients",
                    "image",
                    "start_time",
                    "duration"}, null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                ScheduledRecipe scheduledRecipe = new ScheduledRecipe();

                int eventIdColumn = cursor.getColumnIndex("_id");
                int eventId = cursor.getInt(eventIdColumn);
                scheduledRecipe.setEventId(eventId);

                int recipeIdColumn = cursor.getColumnIndex("recipe_id");
                String recipeId = cursor.getString(recipeIdColumn);
                scheduledRecipe.setRecipeId(recipeId);

                int nameColumn = cursor.getColumnIndex("name");
                String name = cursor.getString(nameColumn);
                scheduledRecipe.setName(name);

                int sourceDisplayNameColumn = cursor.getColumnIndex("source_display_name");
                String sourceDisplayName = cursor.getString(sourceDisplayNameColumn);
                scheduledRecipe.setSourceDisplayName(sourceDisplayName);

                int ingredientsColumn = cursor.getColumnIndex("ingredients");
                String ingredientsString = cursor.getString(ingredientsColumn);
                // An empty or null ingredients value leaves the list unset rather than setting it
                // to an empty list.
                if (!TextUtils.isEmpty(ingredientsString)) {
                    // TextUtils.split keeps empty pieces, so "a,,b" gives three items, one of them
                    // empty.
                    ArrayList<String> ingredients = new ArrayList<>(Arrays.asList(TextUtils.split(ingredientsString, ",")));
                    scheduledRecipe.setIngredients(ingredients);
                }

                int imageColumn = cursor.getColumnIndex("image");
                String image = cursor.getString(imageColumn);
                scheduledRecipe.setImage(image);

                int eventStartDateTimeColumn = cursor.getColumnIndex("start_time");
                long startDateTime = cursor.getLong(eventStartDateTimeColumn);
                // Kept as raw milliseconds here, whereas getScheduledRecipeEventDate wraps the
                // value in a Date.
                scheduledRecipe.setStartTimeLong(startDateTime);

                int durationColumn = cursor.getColumnIndex("duration");
                int duration = cursor.getInt(durationColumn);
                scheduledRecipe.setDuration(duration);

                scheduledRecipes.add(scheduledRecipe);

                cursor.moveToNext();
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return scheduledRecipes;
    }

    /**
     * Adds a notification row without a start time; updateNotiifcationRecipeEventStartTime sets it
     * later.
     */
    public void insertNotificationRecipeEvent(String recipeId, String name, String sourceDisplayName, String image, AnalyticsConstants.NotificationType notificationType) {
        ContentValues cv = new ContentValues();
        cv.put("recipe_id", recipeId);
        cv.put("name", name);
        cv.put("source_display_name", sourceDisplayName);
        cv.put("image", image);
        cv.put("type", notificationType.toString());

        // CONFLICT_IGNORE skips an insert that clashes on a unique constraint, leaving the
        // existing row as it is.
        database.insertWithOnConflict("notification_recipes", null, cv, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * Sets the start time of a notification row; the _id is written back unchanged.
     */
    public void updateNotiifcationRecipeEventStartTime(int eventId, long startTime) {
        ContentValues cv = new ContentValues();
        cv.put("_id", eventId);
        cv.put("start_time", startTime);

        // The event id is an int placed directly in the where clause.
        database.updateWithOnConflict("notification_recipes", cv, "_id = " + eventId, null, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Deletes the notification row after it has fired. A missing id deletes nothing.
     */
    public void removeNotificationRecipeEventAfterTrigger(int eventId) {
        database.delete("notification_recipes", "_id = " + eventId, null);
    }

    /**
     * Drops notifications whose start time, in epoch milliseconds, is not after now. A stored
     * start time of 0 also counts as passed.
     */
    private void cleanNotificationRecipeEventOfPassedEvents() {
        // The current time is a long, so placing it in the SQL text keeps the statement valid.
        database.execSQL("DELETE FROM notification_recipes WHERE start_time <= " + System.currentTimeMillis());
    }

    /**
     * Runs on the io scheduler once subscribed. With onlyScheduled it also deletes passed rows
     * before reading.
     */
    public Single<List<NotificationRecipe>> getNotificationRecipeEvents(boolean onlyScheduled) {
        return Single.fromCallable(() -> getNotificationRecipeEventsDate(onlyScheduled))
                .subscribeOn(Schedulers.io());
    }

    private List<NotificationRecipe> getNotificationRecipeEventsDate(boolean onlyScheduled) {
        // Passed events are deleted before the query, so they never show up in the scheduled list.
        if (onlyScheduled) {
            cleanNotificationRecipeEventOfPassedEvents();
        }

        List<NotificationRecipe> notificationRecipes = new ArrayList<>();
        Cursor cursor = null;
        try {
            // With onlyScheduled, only rows with a non-zero start time are read. Without it, every
            // row is read, including any with a start time of 0.
            cursor = database.query("notification_recipes", new String[]{
                    "_id",
                    "recipe_id",
                    "name",
                    "source_display_name",
                    "image",
                    "start_time",
                    "type"}, onlyScheduled ? "start_time != 0" : null, null, null, null, null);
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                NotificationRecipe notificationRecipe = new NotificationRecipe();

                int eventIdColumn = cursor.getColumnIndex("_id");
                notificationRecipe.setId(cursor.getInt(eventIdColumn));

                int recipeIdColumn = cursor.getColumnIndex("recipe_id");
                notificationRecipe.setRecipeId(cursor.getString(recipeIdColumn));

                int nameColumn = cursor.getColumnIndex("name");
                notificationRecipe.setName(cursor.getString(nameColumn));

                int sourceDisplayNameColumn = cursor.getColumnIndex("source_display_name");
                notificationRecipe.setSourceDisplayName(cursor.getString(sourceDisplayNameColumn));

                int imageColumn = cursor.getColumnIndex("image");
                notificationRecipe.setImage(cursor.getString(imageColumn));

                int startDateTimeColumn = cursor.getColumnIndex("start_time");
                notificationRecipe.setStartTimeLong(cursor.getLong(startDateTimeColumn));

                int typeColumn = cursor.getColumnIndex("type");
                notificationRecipe.setNotificationType(cursor.getString(typeColumn));

                notificationRecipes.add(notificationRecipe);

                cursor.moveToNext();
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + database + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return notificationRecipes;
    }

    /**
     * The metadata lists (diets, allergies, cuisines, courses, techniques) live in the metadata
     * store, which falls back to the bundled default metadata until a sync has saved any.
     */
    private MetadataDto getMetadata() {
        return DataInjector.getRepoProvider().provideFacilitationRepo().getMetadata().blockingGet();
    }

    /**
     * Reports whether the metadata store returns anything. Any error from the store yields false
     * instead of being thrown.
     */
    public boolean hasMetadataInformation() {
        try {
            return getMetadata() != null;
        } catch (Exception e) {
            // The error is logged and the caller sees false.
            YLog.error(TAG, "Exception in hasMetadataInformation() " + e.getMessage(), e);
            return false;
        }
    }

    public void loadDefaultMetadataInformation() {
        // Reading the store seeds it with the bundled default metadata when nothing was synced.
        hasMetadataInformation();
    }

    /**
     * Each method below blocks on the metadata store. An error from the store is thrown to the
     * caller, since none of them catch it.
     */
    public ArrayList<Filter> getAllDiets() {
        ArrayList<Filter> filters = new ArrayList<>();
        // Diets use the short description as the filter name and the long description as its
        // description.
        for (DietDto diet : getMetadata().getDiet()) {
            filters.add(metadataFilter(new Diet(), diet.getId(), diet.getShortDescription(), diet.getLongDescription(), diet.getSearchValue()));
        }
        return filters;
    }

    /**
     * Mapped like diets, from short and long descriptions, into Allergy filters.
     */
    public ArrayList<Filter> getAllAllergies() {
        ArrayList<Filter> filters = new ArrayList<>();
        for (AllergyDto allergy : getMetadata().getAllergy()) {
            filters.add(metadataFilter(new Allergy(), allergy.getId(), allergy.getShortDescription(), allergy.getLongDescription(), allergy.getSearchValue()));
        }
        return filters;
    }

    /**
     * Cuisines carry a name and a description, which map straight onto the filter.
     */
    public ArrayList<Filter> getAllCuisines() {
        ArrayList<Filter> filters = new ArrayList<>();
        for (CuisineDto cuisine : getMetadata().getCuisine()) {
            filters.add(metadataFilter(new Cuisine(), cuisine.getId(), cuisine.getName(), cuisine.getDescription(), cuisine.getSearchValue()));
        }
        return filters;
    }

    /**
     * Mapped like cuisines, into Course filters.
     */
    public ArrayList<Filter> getAllCourses() {
        ArrayList<Filter> filters = new ArrayList<>();
        for (CourseDto course : getMetadata().getCourse()) {
            filters.add(metadataFilter(new Course(), course.getId(), course.getName(), course.getDescription(), course.getSearchValue()));
        }
        return filters;
    }

    /**
     * Techniques have no filter subclass, so each one becomes a plain Filter.
     */
    public ArrayList<Filter> getAllTechniques() {
        ArrayList<Filter> filters = new ArrayList<>();
        for (TechniqueDto technique : getMetadata().getTechnique()) {
            // The plain Filter is first built with the technique id and false, then filled in by
            // metadataFilter like the others.
            filters.add(metadataFilter(new Filter(technique.getId(), false), technique.getId(), technique.getName(),
                    technique.getDescription(), technique.getSearchValue()));
        }
        return filters;
    }

    /** A metadata item as a filter of the given kind. */
    private static Filter metadataFilter(Filter filter, String id, String name, String description, String searchValue) {
        filter.setId(id);
        filter.setName(name);
        filter.setDescription(description);
        filter.setSearchValue(searchValue);
        return filter;
    }
}
