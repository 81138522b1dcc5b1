/*
 * Sets up and manages a Room database of fourteen tables and the DAOs that read and write them.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 25, whose callbacks create
 * or drop every table, turn on foreign keys and start invalidation tracking when a connection
 * opens, and check the on-disk schema against the expected columns, keys and indices.
 * createInvalidationTracker lists the same fourteen tables so observers hear of writes, and
 * clearAllTables empties them all in one transaction. Each DAO accessor builds its implementation
 * once per database instance, passing this database, and caches it in a volatile field under a
 * lock on this object.
 */
package com.ixlevex.android.storage.database;

import android.os.Build;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.ixlevex.android.data.feature.account.local.db.dao.UserDao;
import com.ixlevex.android.data.feature.account.local.db.dao.UserDao_Impl;
import com.ixlevex.android.data.feature.category.local.CategoriesDao;
import com.ixlevex.android.data.feature.category.local.CategoriesDao_Impl;
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao;
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao_Impl;
import com.ixlevex.android.data.feature.makemode.local.dao.MakeItModeRecipeStateDao;
import com.ixlevex.android.data.feature.makemode.local.dao.MakeItModeRecipeStateDao_Impl;
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanDao;
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanDao_Impl;
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanItemDao;
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanItemDao_Impl;
import com.ixlevex.android.data.feature.pantry.local.db.PantryDao;
import com.ixlevex.android.data.feature.pantry.local.db.PantryDao_Impl;
import com.ixlevex.android.data.feature.pantry.local.db.PendingPantryItemsDao;
import com.ixlevex.android.data.feature.pantry.local.db.PendingPantryItemsDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.OvenCookRecommendationDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.OvenCookRecommendationDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookEventDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookEventDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookOptionDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookOptionDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerExpertModeDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerExpertModeDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerOvenDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerOvenDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database behind AppDatabase: the table DDL, the validation map, the invalidation table
 * list and the clearAllTables delete list all name the same fourteen tables, so adding, renaming
 * or removing a table means changing each of those places together.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached UserDao, filled on the first userDao() call. It is volatile so that a thread which sees
  // it non-null on the lock-free fast path also sees a fully built object. It stays null until
  // then and no code in this class resets it.
  private volatile UserDao _userDao;

  // Filled once by makeItModeRecipeStateDao(), under the same lazy, single-creation rule that
  // every DAO field here follows.
  private volatile MakeItModeRecipeStateDao _makeItModeRecipeStateDao;

  // Filled by pantryObservationDao(); the accessor name and the field's type name differ, so trace
  // callers through the accessor.
  private volatile PendingPantryItemsDao _pendingPantryItemsDao;

  // Filled once by pantryDao().
  private volatile PantryDao _pantryDao;

  // Filled once by thermoDao(), whose name does not spell out the ThermometerDao type it returns.
  private volatile ThermometerDao _thermometerDao;

  // Filled once by thermoCookOptionDao().
  private volatile ThermometerCookOptionDao _thermometerCookOptionDao;

  // Filled once by thermoExpertModeDao().
  private volatile ThermometerExpertModeDao _thermometerExpertModeDao;

  // Filled once by thermometerCookEventDao().
  private volatile ThermometerCookEventDao _thermometerCookEventDao;

  // Filled once by thermometerOvenDao().
  private volatile ThermometerOvenDao _thermometerOvenDao;

  // Filled once by ovenCookRecommendationDao().
  private volatile OvenCookRecommendationDao _ovenCookRecommendationDao;

  // Filled once by mealPlanItemDao().
  private volatile MealPlanItemDao _mealPlanItemDao;

  // Filled once by mealPlanDao().
  private volatile MealPlanDao _mealPlanDao;

  // Filled once by collectionDao().
  private volatile CollectionDao _collectionDao;

  // Filled once by categoriesDao().
  private volatile CategoriesDao _categoriesDao;

  // Builds the helper that Room uses to open the SQLite file. The callback below decides what
  // happens on create, open, upgrade and validation. The helper comes from the factory in the
  // configuration, and the file is named by the configuration.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 25 passed to the delegate is the schema version. RoomOpenHelper compares it with the
    // version stored in the file and runs the migrations from the configuration, or drops and
    // recreates the tables when destructive fallback is allowed. The two strings after the
    // delegate are the values it checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(25) {
      // Creates every table and index on a fresh file, or after dropAllTables during a destructive
      // migration. Each statement uses IF NOT EXISTS, so a rerun over tables that already exist
      // does not fail. The DDL must agree column for column with onValidateSchema below, or the
      // next open reports a mismatch.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only _id carries a primary key here. Because it is INTEGER PRIMARY KEY AUTOINCREMENT, it
        // aliases the rowid: an insert with a null _id gets the next id, and ids of deleted rows
        // are not reused. Nullable columns map to nullable fields; NOT NULL columns must always be
        // supplied.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `make_it_mode_recipe_state` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `recipe_json` TEXT, `recipe_id` TEXT, `recipe_end_time_millis` INTEGER NOT NULL, `cooking_position` INTEGER NOT NULL, `prep_fragment_shown` INTEGER NOT NULL, `first_step_completed` INTEGER NOT NULL, `extended_notification_priority` TEXT, `timer_value_millis` INTEGER NOT NULL, `last_timer_position` INTEGER NOT NULL, `thing_id` TEXT, `timer_button_expanded` INTEGER NOT NULL, `connected_invocation_id` TEXT, `cooking_recipe_state` TEXT, `started_timestamp` INTEGER NOT NULL, `completed_timestamp` INTEGER NOT NULL, `cancelled_timestamp` INTEGER NOT NULL, `extended_recipe_type` TEXT, `guided_actions_json` TEXT, `connected_variation_json` TEXT, `equipments` TEXT, `ingredient_lines` TEXT, `appliance_name` TEXT, `timer_id` TEXT, `timer_name` TEXT, `timer_duration_seconds` INTEGER, `timer_repeatable` INTEGER, `timer_max_repeat` INTEGER, `timer_priority` TEXT, `timer_finish_message` TEXT, `timer_is_connected` INTEGER)");
        // A unique index keeps recipe_id distinct across rows. recipe_id is nullable, and SQLite
        // treats NULLs as distinct in a unique index, so several rows with a null recipe_id can
        // coexist while two rows with the same non-null id cannot.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `recipeId` ON `make_it_mode_recipe_state` (`recipe_id`)");
        // current_user is keyed by localId alone, a NOT NULL text column. Every column is NOT NULL
        // except pictureUrl and proUser, so an insert that leaves any other column null fails with
        // a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`ixlevexId` TEXT NOT NULL, `policies` TEXT NOT NULL, `attributes` TEXT NOT NULL, `userPreferences` TEXT NOT NULL, `identities` TEXT NOT NULL, `createDate` TEXT NOT NULL, `description` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `profileName` TEXT NOT NULL, `ixlevexUsername` TEXT NOT NULL, `displayName` TEXT NOT NULL, `gender` TEXT NOT NULL, `lastName` TEXT NOT NULL, `pictureUrl` TEXT, `proUser` TEXT, `isFirstSyncDone` INTEGER NOT NULL, `paywallAccessLevel` TEXT NOT NULL, `localId` TEXT NOT NULL, PRIMARY KEY(`localId`))");
        // Pantry items are keyed by a text id. The three date columns are nullable INTEGER values,
        // so items can lack any of them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pantry_table` (`id` TEXT NOT NULL, `name` TEXT, `expirationDate` INTEGER, `expirationSoonDate` INTEGER, `runningLowDate` INTEGER, `categoryId` TEXT, `categoryName` TEXT, `matchingIngredientIds` TEXT, PRIMARY KEY(`id`))");
        // Pending pantry observations get an autoincrement integer id. Here expirationDate and
        // timestamp are TEXT, unlike the INTEGER expirationDate in pantry_table, so values moving
        // between the two tables need conversion by the code that moves them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cached_pantry_observations_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ingredientId` TEXT, `ingredientName` TEXT NOT NULL, `timestamp` TEXT, `observationType` TEXT, `expirationDate` TEXT, `categoryId` TEXT, `recipeUrlName` TEXT)");
        // The id column comes last but is still the AUTOINCREMENT primary key; column position in
        // the DDL has no effect on keys. resizableBasePhoto, cutTypes, doneness and etaParameters
        // are all NOT NULL text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_cook_option` (`name` TEXT NOT NULL, `sortOrder` INTEGER NOT NULL, `resizableBasePhoto` TEXT NOT NULL, `restingDeltaF` INTEGER NOT NULL, `cutTypes` TEXT NOT NULL, `doneness` TEXT NOT NULL, `etaParameters` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Almost every column has a DEFAULT, so an insert that names only some columns still
        // yields a complete row. For example, a row given only repeaterId gets
        // repeaterBatteryLevel -1, cookingStatus 'UNKNOWN', remainingRestTime 600 and
        // etaDisplayInitialDelay 300000.0. repeaterId itself defaults to '', so two inserts
        // without it collide on the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_table` (`repeaterId` TEXT NOT NULL DEFAULT '', `repeaterConnected` INTEGER NOT NULL DEFAULT 0, `repeaterName` TEXT NOT NULL DEFAULT '', `repeaterFirmwareVersion` TEXT NOT NULL DEFAULT '', `repeaterModelNumber` TEXT NOT NULL DEFAULT '', `repeaterProductionDate` TEXT NOT NULL DEFAULT '', `repeaterBatteryLevel` INTEGER NOT NULL DEFAULT -1, `repeaterNeedOTA` INTEGER NOT NULL DEFAULT 0, `probeId` TEXT NOT NULL DEFAULT '', `probeConnected` INTEGER NOT NULL DEFAULT 0, `probeName` TEXT NOT NULL DEFAULT '', `probeFirmwareVersion` TEXT NOT NULL DEFAULT '', `probeModelNumber` TEXT NOT NULL DEFAULT '', `probeProductionDate` TEXT NOT NULL DEFAULT '', `probeBatteryLevel` INTEGER NOT NULL DEFAULT -1, `probeNeedOTA` INTEGER NOT NULL DEFAULT 0, `otaUpdate` TEXT, `cookingStatus` TEXT NOT NULL DEFAULT 'UNKNOWN', `cookOption` TEXT NOT NULL DEFAULT 'Manual', `cookType` TEXT NOT NULL DEFAULT 'NOT_SET', `foodType` TEXT NOT NULL DEFAULT 'NOT_SET', `cookStage` TEXT NOT NULL DEFAULT 'NOT_SET', `cutType` TEXT NOT NULL DEFAULT '', `donenessEntity` TEXT, `internalTemperature` REAL NOT NULL DEFAULT 0.0, `ambientTemperature` INTEGER NOT NULL DEFAULT 0, `targetTemperature` INTEGER NOT NULL DEFAULT 0, `flipTemperature` INTEGER NOT NULL DEFAULT 0, `almostDoneTemperature` INTEGER NOT NULL DEFAULT 0, `removeFromHeatTemperature` INTEGER NOT NULL DEFAULT 0, `overCookingTemperature` INTEGER NOT NULL DEFAULT 0, `notifyToFlip` INTEGER NOT NULL DEFAULT 0, `remainingRestTime` INTEGER NOT NULL DEFAULT 600, `startCookTime` REAL, `remainingCookTime` REAL, `computedAmbientTemperature` REAL, `computedInternalTemperature` INTEGER NOT NULL DEFAULT 0, `computedTargetTemperature` INTEGER NOT NULL DEFAULT 0, `restingDeltaF` INTEGER NOT NULL DEFAULT 0, `initialInternalTemperature` INTEGER DEFAULT NULL, `etaDisplayInitialDelay` REAL NOT NULL DEFAULT 300000.0, `thermometerName` TEXT NOT NULL DEFAULT '', `thermometerDefaultName` TEXT NOT NULL DEFAULT '', `restingEndTime` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`repeaterId`))");
        // id is INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL; as a rowid alias, a null id is
        // replaced by the next value. repeaterId has no foreign key to thermometer_table, so rows
        // here are not removed when a thermometer row is deleted.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_expert_mode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `repeaterId` TEXT NOT NULL DEFAULT '', `computedInternalTemperature` INTEGER NOT NULL DEFAULT 0, `computedAmbientTemperature` REAL, `timestamp` REAL NOT NULL)");
        // Meal plans are keyed by a text id, and all five columns are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_table` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `createdTime` INTEGER NOT NULL, `lastModified` INTEGER NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Items are keyed by mealPlanItemId. mealPlanId is plain text with no foreign key to
        // meal_plan_table, so deleting a plan leaves its item rows in place unless the calling
        // code removes them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_item_table` (`mealPlanItemId` TEXT NOT NULL, `recipeId` TEXT NOT NULL, `recipeServingSize` INTEGER NOT NULL, `mealPlanId` TEXT NOT NULL, `isMade` INTEGER NOT NULL, `isInShopping` INTEGER NOT NULL, `isScheduled` INTEGER NOT NULL, `itemType` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `modifiedTime` INTEGER NOT NULL, PRIMARY KEY(`mealPlanItemId`))");
        // A unique index on the pair (mealPlanId, recipeId) lets a recipe appear at most once per
        // plan. Inserting items X and Y, both for plan A and recipe R, makes the second insert
        // break the constraint even though the primary keys differ; the same recipe under plan B
        // is allowed.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_meal_plan_item_table_mealPlanId_recipeId` ON `meal_plan_item_table` (`mealPlanId`, `recipeId`)");
        // Collections are keyed by collectionUrl. Every column is NOT NULL, including the image
        // and owner fields.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `collections` (`collectionUrl` TEXT NOT NULL, `collectionName` TEXT NOT NULL, `lastModified` INTEGER NOT NULL, `lastCreated` INTEGER NOT NULL, `collectionDescription` TEXT NOT NULL, `collectionCount` INTEGER NOT NULL, `collectionCoverImageUrl` TEXT NOT NULL, `isOwnCollection` INTEGER NOT NULL, `userName` TEXT NOT NULL, `ownerName` TEXT NOT NULL, `ownerPicture` TEXT NOT NULL, `isProCollection` INTEGER NOT NULL, `recipeImages` TEXT NOT NULL, PRIMARY KEY(`collectionUrl`))");
        // Categories are keyed by trackingId. Only categoryName, images, promoted and viewType are
        // NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `categories` (`trackingId` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `iconImage` TEXT, `categoryImage` TEXT, `categoryIconBgColor` TEXT, `categoryIconSelectedBgColor` TEXT, `categoryIconSelectedTintColor` TEXT, `images` TEXT NOT NULL, `sourceDisplayName` TEXT, `sourceFavIcon` TEXT, `backgroundImage` TEXT, `tag` TEXT, `url` TEXT, `promoted` INTEGER NOT NULL, `objectType` TEXT, `viewType` TEXT NOT NULL, `parentName` TEXT, PRIMARY KEY(`trackingId`))");
        // Each cook event gets an autoincrement id. repeater_id and probe_id are plain text with
        // no foreign key, so events stay after their thermometer row is gone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cook_event_record` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `repeater_id` TEXT NOT NULL, `probe_id` TEXT NOT NULL, `created_timestamp` INTEGER NOT NULL, `cook_event` TEXT NOT NULL)");
        // Each oven row must point at an existing thermometer_table repeaterId. With ON DELETE
        // CASCADE, deleting that thermometer row also deletes its oven rows. Both rules apply only
        // while foreign keys are on, which onOpen turns on for every connection.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_oven` (`thingId` TEXT NOT NULL, `type` TEXT NOT NULL, `applianceName` TEXT NOT NULL, `name` TEXT NOT NULL, `nameType` TEXT NOT NULL, `ovenConnected` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `turnOff` INTEGER NOT NULL, `cookModeType` TEXT NOT NULL, `cookModeDisplayName` TEXT NOT NULL, `cookModeGerundName` TEXT NOT NULL, `repeaterId` TEXT NOT NULL, PRIMARY KEY(`thingId`), FOREIGN KEY(`repeaterId`) REFERENCES `thermometer_table`(`repeaterId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The composite primary key allows one recommendation per (meat, cut, appliance) triple;
        // two rows may share meat and cut if their appliance differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `oven_cook_recommendation` (`meat` TEXT NOT NULL, `cut` TEXT NOT NULL, `appliance` TEXT NOT NULL, `tip` TEXT NOT NULL, `recommendedMode` TEXT NOT NULL, `recommendedTemperatureF` INTEGER NOT NULL, PRIMARY KEY(`meat`, `cut`, `appliance`))");
        // Room's bookkeeping table, created alongside the app tables. dropAllTables does not drop
        // it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 together with INSERT OR REPLACE keeps exactly one row. The stored string
        // equals the first string passed to RoomOpenHelper below, and RoomOpenHelper reads this
        // row on later opens to confirm that the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '77b1f70e523f96b974589b021ad08295')");
      }

      // Runs during a destructive migration before createAllTables rebuilds the schema, so every
      // row in the fourteen tables is lost. room_master_table is kept; its single row is replaced
      // when the tables are recreated.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Tables are dropped in the same order they are created. IF EXISTS lets the drop succeed
        // when a table never existed in an older file.
        _db.execSQL("DROP TABLE IF EXISTS `make_it_mode_recipe_state`");
        _db.execSQL("DROP TABLE IF EXISTS `current_user`");
        _db.execSQL("DROP TABLE IF EXISTS `pantry_table`");
        _db.execSQL("DROP TABLE IF EXISTS `cached_pantry_observations_table`");
        _db.execSQL("DROP TABLE IF EXISTS `thermometer_cook_option`");
        _db.execSQL("DROP TABLE IF EXISTS `thermometer_table`");
        _db.execSQL("DROP TABLE IF EXISTS `thermometer_expert_mode`");
        _db.execSQL("DROP TABLE IF EXISTS `meal_plan_table`");
        _db.execSQL("DROP TABLE IF EXISTS `meal_plan_item_table`");
        _db.execSQL("DROP TABLE IF EXISTS `collections`");
        _db.execSQL("DROP TABLE IF EXISTS `categories`");
        _db.execSQL("DROP TABLE IF EXISTS `cook_event_record`");
        _db.execSQL("DROP TABLE IF EXISTS `thermometer_oven`");
        _db.execSQL("DROP TABLE IF EXISTS `oven_cook_recommendation`");
        // mCallbacks holds callbacks registered with the database builder and is null when none
        // were added. An index loop over the size read once visits each callback in registration
        // order, after all tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the create event to registered callbacks. RoomOpenHelper calls it after
      // createAllTables, so callbacks can insert seed rows into tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after any create or migration. The order matters:
      // mDatabase is set first so the base class has its handle, foreign keys are turned on,
      // tracking is set up, and only then do user callbacks see the ready database.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the invalidation tracker's bookkeeping on this connection, so that writes to
        // the tables listed in createInvalidationTracker are recorded and observers can be
        // notified.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes Room's FTS content-sync triggers so that migration
      // steps can change tables without those triggers firing against a schema that is changing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity equals the column count, 31. Each Column gives the name, the SQL type,
        // whether it is NOT NULL, its position in the primary key (0 means not part of the key)
        // and the default clause text, or null when there is no default.
        final HashMap<String, TableInfo.Column> _columnsMakeItModeRecipeState = new HashMap<String, TableInfo.Column>(31);
        // _id is key position 1 but is marked nullable because its DDL lacks NOT NULL. Adding NOT
        // NULL to only one side would make validation fail.
        _columnsMakeItModeRecipeState.put("_id", new TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("recipe_json", new TableInfo.Column("recipe_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("recipe_id", new TableInfo.Column("recipe_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("recipe_end_time_millis", new TableInfo.Column("recipe_end_time_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("cooking_position", new TableInfo.Column("cooking_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("prep_fragment_shown", new TableInfo.Column("prep_fragment_shown", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("first_step_completed", new TableInfo.Column("first_step_completed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("extended_notification_priority", new TableInfo.Column("extended_notification_priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_value_millis", new TableInfo.Column("timer_value_millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("last_timer_position", new TableInfo.Column("last_timer_position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("thing_id", new TableInfo.Column("thing_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_button_expanded", new TableInfo.Column("timer_button_expanded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("connected_invocation_id", new TableInfo.Column("connected_invocation_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("cooking_recipe_state", new TableInfo.Column("cooking_recipe_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("started_timestamp", new TableInfo.Column("started_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("completed_timestamp", new TableInfo.Column("completed_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("cancelled_timestamp", new TableInfo.Column("cancelled_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("extended_recipe_type", new TableInfo.Column("extended_recipe_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("guided_actions_json", new TableInfo.Column("guided_actions_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("connected_variation_json", new TableInfo.Column("connected_variation_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("equipments", new TableInfo.Column("equipments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("ingredient_lines", new TableInfo.Column("ingredient_lines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("appliance_name", new TableInfo.Column("appliance_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_id", new TableInfo.Column("timer_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_name", new TableInfo.Column("timer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_duration_seconds", new TableInfo.Column("timer_duration_seconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_repeatable", new TableInfo.Column("timer_repeatable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_max_repeat", new TableInfo.Column("timer_max_repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_priority", new TableInfo.Column("timer_priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_finish_message", new TableInfo.Column("timer_finish_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMakeItModeRecipeState.put("timer_is_connected", new TableInfo.Column("timer_is_connected", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table has no foreign keys; the empty set must still be given, because an existing
        // foreign key in the file would then count as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMakeItModeRecipeState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMakeItModeRecipeState = new HashSet<TableInfo.Index>(1);
        // The index name recipeId, its uniqueness and its single column must match the CREATE
        // UNIQUE INDEX statement above; renaming the index in just one place fails validation on
        // the next open.
        _indicesMakeItModeRecipeState.add(new TableInfo.Index("recipeId", true, Arrays.asList("recipe_id")));
        final TableInfo _infoMakeItModeRecipeState = new TableInfo("make_it_mode_recipe_state", _columnsMakeItModeRecipeState, _foreignKeysMakeItModeRecipeState, _indicesMakeItModeRecipeState);
        final TableInfo _existingMakeItModeRecipeState = TableInfo.read(_db, "make_it_mode_recipe_state");
        if (! _infoMakeItModeRecipeState.equals(_existingMakeItModeRecipeState)) {
          // The message text is "table(entity class).", then the expected and found TableInfo
          // strings on separate lines; it names the entity class so a mismatch can be traced to
          // its model.
          return new RoomOpenHelper.ValidationResult(false, "make_it_mode_recipe_state(com.ixlevex.android.data.feature.makemode.local.entity.MakeItModeRecipeState).\n"
                  + " Expected:\n" + _infoMakeItModeRecipeState + "\n"
                  + " Found:\n" + _existingMakeItModeRecipeState);
        }
        // 19 columns, all NOT NULL except pictureUrl and proUser, as in the DDL.
        final HashMap<String, TableInfo.Column> _columnsCurrentUser = new HashMap<String, TableInfo.Column>(19);
        _columnsCurrentUser.put("ixlevexId", new TableInfo.Column("ixlevexId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("policies", new TableInfo.Column("policies", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("attributes", new TableInfo.Column("attributes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("userPreferences", new TableInfo.Column("userPreferences", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("identities", new TableInfo.Column("identities", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("createDate", new TableInfo.Column("createDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("email", new TableInfo.Column("email", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("ixlevexUsername", new TableInfo.Column("ixlevexUsername", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("pictureUrl", new TableInfo.Column("pictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("proUser", new TableInfo.Column("proUser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("isFirstSyncDone", new TableInfo.Column("isFirstSyncDone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCurrentUser.put("paywallAccessLevel", new TableInfo.Column("paywallAccessLevel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // localId is the only key column, position 1. Key position, not insertion order, matters
        // here because the map is a HashMap with no fixed order.
        _columnsCurrentUser.put("localId", new TableInfo.Column("localId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCurrentUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCurrentUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCurrentUser = new TableInfo("current_user", _columnsCurrentUser, _foreignKeysCurrentUser, _indicesCurrentUser);
        final TableInfo _existingCurrentUser = TableInfo.read(_db, "current_user");
        if (! _infoCurrentUser.equals(_existingCurrentUser)) {
          return new RoomOpenHelper.ValidationResult(false, "current_user(com.ixlevex.android.data.feature.account.local.db.entity.UserEntity).\n"
                  + " Expected:\n" + _infoCurrentUser + "\n"
                  + " Found:\n" + _existingCurrentUser);
        }
        // pantry_table has 8 columns keyed by text id; the three date columns must stay nullable
        // INTEGER to match the DDL.
        final HashMap<String, TableInfo.Column> _columnsPantryTable = new HashMap<String, TableInfo.Column>(8);
        _columnsPantryTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("expirationDate", new TableInfo.Column("expirationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("expirationSoonDate", new TableInfo.Column("expirationSoonDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("runningLowDate", new TableInfo.Column("runningLowDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("categoryName", new TableInfo.Column("categoryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPantryTable.put("matchingIngredientIds", new TableInfo.Column("matchingIngredientIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPantryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPantryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPantryTable = new TableInfo("pantry_table", _columnsPantryTable, _foreignKeysPantryTable, _indicesPantryTable);
        final TableInfo _existingPantryTable = TableInfo.read(_db, "pantry_table");
        if (! _infoPantryTable.equals(_existingPantryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "pantry_table(com.ixlevex.android.data.feature.pantry.local.db.PantryItemEntity).\n"
                  + " Expected:\n" + _infoPantryTable + "\n"
                  + " Found:\n" + _existingPantryTable);
        }
        // The integer id is NOT NULL and key position 1 here, unlike the nullable _id and id
        // elsewhere, because this DDL writes NOT NULL on it.
        final HashMap<String, TableInfo.Column> _columnsCachedPantryObservationsTable = new HashMap<String, TableInfo.Column>(8);
        _columnsCachedPantryObservationsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("ingredientId", new TableInfo.Column("ingredientId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("ingredientName", new TableInfo.Column("ingredientName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("observationType", new TableInfo.Column("observationType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("expirationDate", new TableInfo.Column("expirationDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("categoryId", new TableInfo.Column("categoryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPantryObservationsTable.put("recipeUrlName", new TableInfo.Column("recipeUrlName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPantryObservationsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedPantryObservationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedPantryObservationsTable = new TableInfo("cached_pantry_observations_table", _columnsCachedPantryObservationsTable, _foreignKeysCachedPantryObservationsTable, _indicesCachedPantryObservationsTable);
        final TableInfo _existingCachedPantryObservationsTable = TableInfo.read(_db, "cached_pantry_observations_table");
        if (! _infoCachedPantryObservationsTable.equals(_existingCachedPantryObservationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_pantry_observations_table(com.ixlevex.android.data.feature.pantry.local.db.PantryPendingEntity).\n"
                  + " Expected:\n" + _infoCachedPantryObservationsTable + "\n"
                  + " Found:\n" + _existingCachedPantryObservationsTable);
        }
        // id is listed last, as in the DDL, but what matters is its key position of 1 and its NOT
        // NULL flag.
        final HashMap<String, TableInfo.Column> _columnsThermometerCookOption = new HashMap<String, TableInfo.Column>(8);
        _columnsThermometerCookOption.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("resizableBasePhoto", new TableInfo.Column("resizableBasePhoto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("restingDeltaF", new TableInfo.Column("restingDeltaF", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("cutTypes", new TableInfo.Column("cutTypes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("doneness", new TableInfo.Column("doneness", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("etaParameters", new TableInfo.Column("etaParameters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerCookOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermometerCookOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThermometerCookOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermometerCookOption = new TableInfo("thermometer_cook_option", _columnsThermometerCookOption, _foreignKeysThermometerCookOption, _indicesThermometerCookOption);
        final TableInfo _existingThermometerCookOption = TableInfo.read(_db, "thermometer_cook_option");
        if (! _infoThermometerCookOption.equals(_existingThermometerCookOption)) {
          return new RoomOpenHelper.ValidationResult(false, "thermometer_cook_option(com.ixlevex.android.data.feature.thermometer.local.db.entity.CookOptionEntity).\n"
                  + " Expected:\n" + _infoThermometerCookOption + "\n"
                  + " Found:\n" + _existingThermometerCookOption);
        }
        // The 44-column thermometer table is the only one whose columns almost all carry defaults,
        // so each default string below must match the DEFAULT clause exactly.
        final HashMap<String, TableInfo.Column> _columnsThermometerTable = new HashMap<String, TableInfo.Column>(44);
        // Default values are compared as SQL text, quotes included: the DDL's DEFAULT '' is
        // written here as the three-character string with two quote marks, and a Java empty string
        // or null would not match.
        _columnsThermometerTable.put("repeaterId", new TableInfo.Column("repeaterId", "TEXT", true, 1, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("repeaterConnected", new TableInfo.Column("repeaterConnected", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("repeaterName", new TableInfo.Column("repeaterName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("repeaterFirmwareVersion", new TableInfo.Column("repeaterFirmwareVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("repeaterModelNumber", new TableInfo.Column("repeaterModelNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("repeaterProductionDate", new TableInfo.Column("repeaterProductionDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        // The battery default is the text -1, matching DEFAULT -1; the same rule holds for
        // probeBatteryLevel below.
        _columnsThermometerTable.put("repeaterBatteryLevel", new TableInfo.Column("repeaterBatteryLevel", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("repeaterNeedOTA", new TableInfo.Column("repeaterNeedOTA", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeId", new TableInfo.Column("probeId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeConnected", new TableInfo.Column("probeConnected", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeName", new TableInfo.Column("probeName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeFirmwareVersion", new TableInfo.Column("probeFirmwareVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeModelNumber", new TableInfo.Column("probeModelNumber", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeProductionDate", new TableInfo.Column("probeProductionDate", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeBatteryLevel", new TableInfo.Column("probeBatteryLevel", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("probeNeedOTA", new TableInfo.Column("probeNeedOTA", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // otaUpdate is the first nullable column with no default, so it is passed notNull false
        // and a null default.
        _columnsThermometerTable.put("otaUpdate", new TableInfo.Column("otaUpdate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("cookingStatus", new TableInfo.Column("cookingStatus", "TEXT", true, 0, "'UNKNOWN'", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("cookOption", new TableInfo.Column("cookOption", "TEXT", true, 0, "'Manual'", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("cookType", new TableInfo.Column("cookType", "TEXT", true, 0, "'NOT_SET'", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("foodType", new TableInfo.Column("foodType", "TEXT", true, 0, "'NOT_SET'", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("cookStage", new TableInfo.Column("cookStage", "TEXT", true, 0, "'NOT_SET'", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("cutType", new TableInfo.Column("cutType", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("donenessEntity", new TableInfo.Column("donenessEntity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("internalTemperature", new TableInfo.Column("internalTemperature", "REAL", true, 0, "0.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("ambientTemperature", new TableInfo.Column("ambientTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("targetTemperature", new TableInfo.Column("targetTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("flipTemperature", new TableInfo.Column("flipTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("almostDoneTemperature", new TableInfo.Column("almostDoneTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("removeFromHeatTemperature", new TableInfo.Column("removeFromHeatTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("overCookingTemperature", new TableInfo.Column("overCookingTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("notifyToFlip", new TableInfo.Column("notifyToFlip", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // The default is the text 600, matching DEFAULT 600 in the DDL.
        _columnsThermometerTable.put("remainingRestTime", new TableInfo.Column("remainingRestTime", "INTEGER", true, 0, "600", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("startCookTime", new TableInfo.Column("startCookTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("remainingCookTime", new TableInfo.Column("remainingCookTime", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("computedAmbientTemperature", new TableInfo.Column("computedAmbientTemperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("computedInternalTemperature", new TableInfo.Column("computedInternalTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("computedTargetTemperature", new TableInfo.Column("computedTargetTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("restingDeltaF", new TableInfo.Column("restingDeltaF", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        // This column has the explicit clause DEFAULT NULL, so the expected default is the
        // four-letter text NULL rather than Java null. Java null would mean there is no default
        // clause at all, and the two would not compare equal.
        _columnsThermometerTable.put("initialInternalTemperature", new TableInfo.Column("initialInternalTemperature", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY));
        // The REAL default is written as 300000.0, exactly as in the DDL; writing 300000 on one
        // side only would fail the text comparison.
        _columnsThermometerTable.put("etaDisplayInitialDelay", new TableInfo.Column("etaDisplayInitialDelay", "REAL", true, 0, "300000.0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("thermometerName", new TableInfo.Column("thermometerName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("thermometerDefaultName", new TableInfo.Column("thermometerDefaultName", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerTable.put("restingEndTime", new TableInfo.Column("restingEndTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermometerTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThermometerTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermometerTable = new TableInfo("thermometer_table", _columnsThermometerTable, _foreignKeysThermometerTable, _indicesThermometerTable);
        final TableInfo _existingThermometerTable = TableInfo.read(_db, "thermometer_table");
        if (! _infoThermometerTable.equals(_existingThermometerTable)) {
          return new RoomOpenHelper.ValidationResult(false, "thermometer_table(com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerEntity).\n"
                  + " Expected:\n" + _infoThermometerTable + "\n"
                  + " Found:\n" + _existingThermometerTable);
        }
        // Five columns; the table has no foreign key or index, so deleting a thermometer row
        // leaves these rows in place.
        final HashMap<String, TableInfo.Column> _columnsThermometerExpertMode = new HashMap<String, TableInfo.Column>(5);
        // Nullable INTEGER key at position 1, matching DDL that omits NOT NULL on id.
        _columnsThermometerExpertMode.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerExpertMode.put("repeaterId", new TableInfo.Column("repeaterId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerExpertMode.put("computedInternalTemperature", new TableInfo.Column("computedInternalTemperature", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerExpertMode.put("computedAmbientTemperature", new TableInfo.Column("computedAmbientTemperature", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // timestamp is NOT NULL with no default, so every insert must supply it.
        _columnsThermometerExpertMode.put("timestamp", new TableInfo.Column("timestamp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermometerExpertMode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThermometerExpertMode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermometerExpertMode = new TableInfo("thermometer_expert_mode", _columnsThermometerExpertMode, _foreignKeysThermometerExpertMode, _indicesThermometerExpertMode);
        final TableInfo _existingThermometerExpertMode = TableInfo.read(_db, "thermometer_expert_mode");
        if (! _infoThermometerExpertMode.equals(_existingThermometerExpertMode)) {
          return new RoomOpenHelper.ValidationResult(false, "thermometer_expert_mode(com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity).\n"
                  + " Expected:\n" + _infoThermometerExpertMode + "\n"
                  + " Found:\n" + _existingThermometerExpertMode);
        }
        // Five NOT NULL columns keyed by text id, with no indices or foreign keys.
        final HashMap<String, TableInfo.Column> _columnsMealPlanTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMealPlanTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanTable.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanTable.put("createdTime", new TableInfo.Column("createdTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanTable.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanTable.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealPlanTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealPlanTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMealPlanTable = new TableInfo("meal_plan_table", _columnsMealPlanTable, _foreignKeysMealPlanTable, _indicesMealPlanTable);
        final TableInfo _existingMealPlanTable = TableInfo.read(_db, "meal_plan_table");
        if (! _infoMealPlanTable.equals(_existingMealPlanTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meal_plan_table(com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanEntity).\n"
                  + " Expected:\n" + _infoMealPlanTable + "\n"
                  + " Found:\n" + _existingMealPlanTable);
        }
        // Ten NOT NULL columns keyed by mealPlanItemId. mealPlanId is a plain column here, with no
        // foreign key set.
        final HashMap<String, TableInfo.Column> _columnsMealPlanItemTable = new HashMap<String, TableInfo.Column>(10);
        _columnsMealPlanItemTable.put("mealPlanItemId", new TableInfo.Column("mealPlanItemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("recipeId", new TableInfo.Column("recipeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("recipeServingSize", new TableInfo.Column("recipeServingSize", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("mealPlanId", new TableInfo.Column("mealPlanId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("isMade", new TableInfo.Column("isMade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("isInShopping", new TableInfo.Column("isInShopping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("isScheduled", new TableInfo.Column("isScheduled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("itemType", new TableInfo.Column("itemType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMealPlanItemTable.put("modifiedTime", new TableInfo.Column("modifiedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMealPlanItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMealPlanItemTable = new HashSet<TableInfo.Index>(1);
        // The index name, its uniqueness and the column order (mealPlanId, then recipeId) must
        // match the CREATE UNIQUE INDEX above; swapping the column order counts as a different
        // index.
        _indicesMealPlanItemTable.add(new TableInfo.Index("index_meal_plan_item_table_mealPlanId_recipeId", true, Arrays.asList("mealPlanId", "recipeId")));
        final TableInfo _infoMealPlanItemTable = new TableInfo("meal_plan_item_table", _columnsMealPlanItemTable, _foreignKeysMealPlanItemTable, _indicesMealPlanItemTable);
        final TableInfo _existingMealPlanItemTable = TableInfo.read(_db, "meal_plan_item_table");
        if (! _infoMealPlanItemTable.equals(_existingMealPlanItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "meal_plan_item_table(com.ixlevex.android.data.feature.mealplanner.local.db.entity.MealPlanItemEntity).\n"
                  + " Expected:\n" + _infoMealPlanItemTable + "\n"
                  + " Found:\n" + _existingMealPlanItemTable);
        }
        // 13 NOT NULL columns keyed by collectionUrl.
        final HashMap<String, TableInfo.Column> _columnsCollections = new HashMap<String, TableInfo.Column>(13);
        _columnsCollections.put("collectionUrl", new TableInfo.Column("collectionUrl", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("collectionName", new TableInfo.Column("collectionName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("lastModified", new TableInfo.Column("lastModified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("lastCreated", new TableInfo.Column("lastCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("collectionDescription", new TableInfo.Column("collectionDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("collectionCount", new TableInfo.Column("collectionCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("collectionCoverImageUrl", new TableInfo.Column("collectionCoverImageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("isOwnCollection", new TableInfo.Column("isOwnCollection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("userName", new TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("ownerName", new TableInfo.Column("ownerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("ownerPicture", new TableInfo.Column("ownerPicture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("isProCollection", new TableInfo.Column("isProCollection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollections.put("recipeImages", new TableInfo.Column("recipeImages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollections = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollections = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollections = new TableInfo("collections", _columnsCollections, _foreignKeysCollections, _indicesCollections);
        final TableInfo _existingCollections = TableInfo.read(_db, "collections");
        if (! _infoCollections.equals(_existingCollections)) {
          return new RoomOpenHelper.ValidationResult(false, "collections(com.ixlevex.android.data.feature.collection.model.CollectionEntity).\n"
                  + " Expected:\n" + _infoCollections + "\n"
                  + " Found:\n" + _existingCollections);
        }
        // 17 columns keyed by trackingId, with nullability matching the categories DDL column for
        // column.
        final HashMap<String, TableInfo.Column> _columnsCategories = new HashMap<String, TableInfo.Column>(17);
        _columnsCategories.put("trackingId", new TableInfo.Column("trackingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("iconImage", new TableInfo.Column("iconImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryImage", new TableInfo.Column("categoryImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryIconBgColor", new TableInfo.Column("categoryIconBgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryIconSelectedBgColor", new TableInfo.Column("categoryIconSelectedBgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("categoryIconSelectedTintColor", new TableInfo.Column("categoryIconSelectedTintColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sourceDisplayName", new TableInfo.Column("sourceDisplayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("sourceFavIcon", new TableInfo.Column("sourceFavIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("backgroundImage", new TableInfo.Column("backgroundImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("promoted", new TableInfo.Column("promoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("objectType", new TableInfo.Column("objectType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("viewType", new TableInfo.Column("viewType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategories.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategories = new TableInfo("categories", _columnsCategories, _foreignKeysCategories, _indicesCategories);
        final TableInfo _existingCategories = TableInfo.read(_db, "categories");
        if (! _infoCategories.equals(_existingCategories)) {
          return new RoomOpenHelper.ValidationResult(false, "categories(com.ixlevex.android.data.feature.category.local.model.CategoryEntity).\n"
                  + " Expected:\n" + _infoCategories + "\n"
                  + " Found:\n" + _existingCategories);
        }
        // Five NOT NULL columns. The integer id is NOT NULL here because its DDL says so.
        final HashMap<String, TableInfo.Column> _columnsCookEventRecord = new HashMap<String, TableInfo.Column>(5);
        _columnsCookEventRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookEventRecord.put("repeater_id", new TableInfo.Column("repeater_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookEventRecord.put("probe_id", new TableInfo.Column("probe_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookEventRecord.put("created_timestamp", new TableInfo.Column("created_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCookEventRecord.put("cook_event", new TableInfo.Column("cook_event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCookEventRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCookEventRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCookEventRecord = new TableInfo("cook_event_record", _columnsCookEventRecord, _foreignKeysCookEventRecord, _indicesCookEventRecord);
        final TableInfo _existingCookEventRecord = TableInfo.read(_db, "cook_event_record");
        if (! _infoCookEventRecord.equals(_existingCookEventRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "cook_event_record(com.ixlevex.android.data.feature.thermometer.local.db.entity.CookEventRecordEntity).\n"
                  + " Expected:\n" + _infoCookEventRecord + "\n"
                  + " Found:\n" + _existingCookEventRecord);
        }
        // 12 NOT NULL columns keyed by thingId, and the only table in this schema with a foreign
        // key.
        final HashMap<String, TableInfo.Column> _columnsThermometerOven = new HashMap<String, TableInfo.Column>(12);
        _columnsThermometerOven.put("thingId", new TableInfo.Column("thingId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("applianceName", new TableInfo.Column("applianceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("nameType", new TableInfo.Column("nameType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("ovenConnected", new TableInfo.Column("ovenConnected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("temperature", new TableInfo.Column("temperature", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("turnOff", new TableInfo.Column("turnOff", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("cookModeType", new TableInfo.Column("cookModeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("cookModeDisplayName", new TableInfo.Column("cookModeDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("cookModeGerundName", new TableInfo.Column("cookModeGerundName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsThermometerOven.put("repeaterId", new TableInfo.Column("repeaterId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysThermometerOven = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey takes the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns. CASCADE and NO ACTION must match the DDL's ON
        // DELETE CASCADE and ON UPDATE NO ACTION.
        _foreignKeysThermometerOven.add(new TableInfo.ForeignKey("thermometer_table", "CASCADE", "NO ACTION", Arrays.asList("repeaterId"), Arrays.asList("repeaterId")));
        final HashSet<TableInfo.Index> _indicesThermometerOven = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThermometerOven = new TableInfo("thermometer_oven", _columnsThermometerOven, _foreignKeysThermometerOven, _indicesThermometerOven);
        final TableInfo _existingThermometerOven = TableInfo.read(_db, "thermometer_oven");
        if (! _infoThermometerOven.equals(_existingThermometerOven)) {
          return new RoomOpenHelper.ValidationResult(false, "thermometer_oven(com.ixlevex.android.data.feature.thermometer.local.db.entity.ThermometerOvenEntity).\n"
                  + " Expected:\n" + _infoThermometerOven + "\n"
                  + " Found:\n" + _existingThermometerOven);
        }
        // Six NOT NULL columns, three of which form the primary key.
        final HashMap<String, TableInfo.Column> _columnsOvenCookRecommendation = new HashMap<String, TableInfo.Column>(6);
        // Key positions 1, 2 and 3 record the order of PRIMARY KEY(meat, cut, appliance). Listing
        // them as, say, cut at 1 and meat at 2 would describe a different key and fail validation.
        _columnsOvenCookRecommendation.put("meat", new TableInfo.Column("meat", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOvenCookRecommendation.put("cut", new TableInfo.Column("cut", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOvenCookRecommendation.put("appliance", new TableInfo.Column("appliance", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOvenCookRecommendation.put("tip", new TableInfo.Column("tip", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOvenCookRecommendation.put("recommendedMode", new TableInfo.Column("recommendedMode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOvenCookRecommendation.put("recommendedTemperatureF", new TableInfo.Column("recommendedTemperatureF", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOvenCookRecommendation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOvenCookRecommendation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOvenCookRecommendation = new TableInfo("oven_cook_recommendation", _columnsOvenCookRecommendation, _foreignKeysOvenCookRecommendation, _indicesOvenCookRecommendation);
        final TableInfo _existingOvenCookRecommendation = TableInfo.read(_db, "oven_cook_recommendation");
        if (! _infoOvenCookRecommendation.equals(_existingOvenCookRecommendation)) {
          return new RoomOpenHelper.ValidationResult(false, "oven_cook_recommendation(com.ixlevex.android.data.feature.thermometer.local.db.entity.OvenCookRecommendationEntity).\n"
                  + " Expected:\n" + _infoOvenCookRecommendation + "\n"
                  + " Found:\n" + _existingOvenCookRecommendation);
        }
        // Reached only when all fourteen tables match; a null message with true lets
        // RoomOpenHelper finish opening.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      // Nothing needs to run after migrations; the callback is empty but must still be present.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "77b1f70e523f96b974589b021ad08295", "eba8605e6202116fa4bd6df35d2073b9");
    // Wraps the callback in the open-helper configuration together with the context and the file
    // name from the Room configuration; with a null name, the support library opens an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration builds the helper. The file is not opened yet: that
    // happens on the first readable or writable database request, which then drives the callback
    // above.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Both maps are empty because the schema has no FTS shadow tables and no views. The trailing
  // names are the tables watched for changes, and they must match the DDL; a table left out here
  // would be written without notifying observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "make_it_mode_recipe_state","current_user","pantry_table","cached_pantry_observations_table","thermometer_cook_option","thermometer_table","thermometer_expert_mode","meal_plan_table","meal_plan_item_table","collections","categories","cook_event_record","thermometer_oven","oven_cook_recommendation");
  }

  // Deletes all rows from the fourteen tables but keeps the tables, indices and room_master_table
  // row. The first step throws on the main thread unless the database allows main-thread queries.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Deferring foreign key checks is used from API 21, LOLLIPOP, onward. On older levels
    // enforcement is switched off for the whole clear instead.
    final boolean _supportsDeferForeignKeys = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // With deferral, emptying thermometer_table before thermometer_oven is fine: the cascade
      // removes oven rows at once, and the explicit delete later removes any rows left, so no
      // reference is dangling at commit.
      _db.execSQL("DELETE FROM `make_it_mode_recipe_state`");
      _db.execSQL("DELETE FROM `current_user`");
      _db.execSQL("DELETE FROM `pantry_table`");
      _db.execSQL("DELETE FROM `cached_pantry_observations_table`");
      _db.execSQL("DELETE FROM `thermometer_cook_option`");
      _db.execSQL("DELETE FROM `thermometer_table`");
      _db.execSQL("DELETE FROM `thermometer_expert_mode`");
      _db.execSQL("DELETE FROM `meal_plan_table`");
      _db.execSQL("DELETE FROM `meal_plan_item_table`");
      _db.execSQL("DELETE FROM `collections`");
      _db.execSQL("DELETE FROM `categories`");
      _db.execSQL("DELETE FROM `cook_event_record`");
      _db.execSQL("DELETE FROM `thermometer_oven`");
      _db.execSQL("DELETE FROM `oven_cook_recommendation`");
      // Marked successful only after every delete has run. If any statement throws, this is
      // skipped and the finally block rolls back every delete, leaving all tables as they were.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores enforcement on older platforms, whether the clear succeeded or failed.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // this step is skipped and the emptied pages are not reclaimed until a later vacuum.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation reports as needed.
  // Room checks this list against the converters supplied to the builder, so each DAO must be
  // listed.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MakeItModeRecipeStateDao.class, MakeItModeRecipeStateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PendingPantryItemsDao.class, PendingPantryItemsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PantryDao.class, PantryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermometerDao.class, ThermometerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermometerCookOptionDao.class, ThermometerCookOptionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermometerExpertModeDao.class, ThermometerExpertModeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermometerCookEventDao.class, ThermometerCookEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ThermometerOvenDao.class, ThermometerOvenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OvenCookRecommendationDao.class, OvenCookRecommendationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MealPlanItemDao.class, MealPlanItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MealPlanDao.class, MealPlanDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CollectionDao.class, CollectionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CategoriesDao.class, CategoriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked lazy creation. The volatile read returns the cached DAO with no lock once it
  // exists. Otherwise the lock on this database serializes creators and the second null check
  // stops a thread that waited from building another one. Every accessor here locks the same
  // monitor, so first calls to different DAOs briefly wait on each other.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          // The implementation receives this database and runs its queries through it, so the DAO
          // is tied to this instance and its open helper.
          _userDao = new UserDao_Impl(this);
        }
        // Returning inside the lock reads the field after the check, so a thread that lost the
        // race returns the winner's instance.
        return _userDao;
      }
    }
  }

  // Same once-only pattern, caching into _makeItModeRecipeStateDao.
  @Override
  public MakeItModeRecipeStateDao makeItModeRecipeStateDao() {
    if (_makeItModeRecipeStateDao != null) {
      return _makeItModeRecipeStateDao;
    } else {
      synchronized(this) {
        if(_makeItModeRecipeStateDao == null) {
          _makeItModeRecipeStateDao = new MakeItModeRecipeStateDao_Impl(this);
        }
        return _makeItModeRecipeStateDao;
      }
    }
  }

  // Returns PendingPantryItemsDao under the accessor name pantryObservationDao; it is built once
  // and cached in _pendingPantryItemsDao.
  @Override
  public PendingPantryItemsDao pantryObservationDao() {
    if (_pendingPantryItemsDao != null) {
      return _pendingPantryItemsDao;
    } else {
      synchronized(this) {
        if(_pendingPantryItemsDao == null) {
          _pendingPantryItemsDao = new PendingPantryItemsDao_Impl(this);
        }
        return _pendingPantryItemsDao;
      }
    }
  }

  // Same once-only pattern, caching into _pantryDao.
  @Override
  public PantryDao pantryDao() {
    if (_pantryDao != null) {
      return _pantryDao;
    } else {
      synchronized(this) {
        if(_pantryDao == null) {
          _pantryDao = new PantryDao_Impl(this);
        }
        return _pantryDao;
      }
    }
  }

  // Returns ThermometerDao under the shorter name thermoDao, built once into _thermometerDao.
  @Override
  public ThermometerDao thermoDao() {
    if (_thermometerDao != null) {
      return _thermometerDao;
    } else {
      synchronized(this) {
        if(_thermometerDao == null) {
          _thermometerDao = new ThermometerDao_Impl(this);
        }
        return _thermometerDao;
      }
    }
  }

  // Returns ThermometerCookOptionDao, built once into _thermometerCookOptionDao.
  @Override
  public ThermometerCookOptionDao thermoCookOptionDao() {
    if (_thermometerCookOptionDao != null) {
      return _thermometerCookOptionDao;
    } else {
      synchronized(this) {
        if(_thermometerCookOptionDao == null) {
          _thermometerCookOptionDao = new ThermometerCookOptionDao_Impl(this);
        }
        return _thermometerCookOptionDao;
      }
    }
  }

  // Returns ThermometerExpertModeDao, built once into _thermometerExpertModeDao.
  @Override
  public ThermometerExpertModeDao thermoExpertModeDao() {
    if (_thermometerExpertModeDao != null) {
      return _thermometerExpertModeDao;
    } else {
      synchronized(this) {
        if(_thermometerExpertModeDao == null) {
          _thermometerExpertModeDao = new ThermometerExpertModeDao_Impl(this);
        }
        return _thermometerExpertModeDao;
      }
    }
  }

  // Returns ThermometerCookEventDao, built once into _thermometerCookEventDao.
  @Override
  public ThermometerCookEventDao thermometerCookEventDao() {
    if (_thermometerCookEventDao != null) {
      return _thermometerCookEventDao;
    } else {
      synchronized(this) {
        if(_thermometerCookEventDao == null) {
          _thermometerCookEventDao = new ThermometerCookEventDao_Impl(this);
        }
        return _thermometerCookEventDao;
      }
    }
  }

  // Returns ThermometerOvenDao, built once into _thermometerOvenDao.
  @Override
  public ThermometerOvenDao thermometerOvenDao() {
    if (_thermometerOvenDao != null) {
      return _thermometerOvenDao;
    } else {
      synchronized(this) {
        if(_thermometerOvenDao == null) {
          _thermometerOvenDao = new ThermometerOvenDao_Impl(this);
        }
        return _thermometerOvenDao;
      }
    }
  }

  // Returns OvenCookRecommendationDao, built once into _ovenCookRecommendationDao.
  @Override
  public OvenCookRecommendationDao ovenCookRecommendationDao() {
    if (_ovenCookRecommendationDao != null) {
      return _ovenCookRecommendationDao;
    } else {
      synchronized(this) {
        if(_ovenCookRecommendationDao == null) {
          _ovenCookRecommendationDao = new OvenCookRecommendationDao_Impl(this);
        }
        return _ovenCookRecommendationDao;
      }
    }
  }

  // Returns MealPlanItemDao, built once into _mealPlanItemDao.
  @Override
  public MealPlanItemDao mealPlanItemDao() {
    if (_mealPlanItemDao != null) {
      return _mealPlanItemDao;
    } else {
      synchronized(this) {
        if(_mealPlanItemDao == null) {
          _mealPlanItemDao = new MealPlanItemDao_Impl(this);
        }
        return _mealPlanItemDao;
      }
    }
  }

  // Returns MealPlanDao, built once into _mealPlanDao.
  @Override
  public MealPlanDao mealPlanDao() {
    if (_mealPlanDao != null) {
      return _mealPlanDao;
    } else {
      synchronized(this) {
        if(_mealPlanDao == null) {
          _mealPlanDao = new MealPlanDao_Impl(this);
        }
        return _mealPlanDao;
      }
    }
  }

  // Returns CollectionDao, built once into _collectionDao.
  @Override
  public CollectionDao collectionDao() {
    if (_collectionDao != null) {
      return _collectionDao;
    } else {
      synchronized(this) {
        if(_collectionDao == null) {
          _collectionDao = new CollectionDao_Impl(this);
        }
        return _collectionDao;
      }
    }
  }

  // Returns CategoriesDao, built once into _categoriesDao; this is the last accessor and uses the
  // same lock on this object as the rest.
  @Override
  public CategoriesDao categoriesDao() {
    if (_categoriesDao != null) {
      return _categoriesDao;
    } else {
      synchronized(this) {
        if(_categoriesDao == null) {
          _categoriesDao = new CategoriesDao_Impl(this);
        }
        return _categoriesDao;
      }
    }
  }
}
