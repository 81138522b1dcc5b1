/*
 * Defines the app's Room database: a chain of Migration constants takes an on-device schema step
 * by step from version 1 to version 25, and abstract accessors hand out the DAOs that read and
 * write the resulting tables. When an older file is opened, Room runs the migrations in version
 * order, and each one receives the same SupportSQLiteDatabase and changes it in place. Some
 * constants are shortcuts across several versions (7→9, 7→10, 16→18) that sit beside the
 * single-step ones. The private helper migrationTo18 holds the thermometer table rebuild shared by
 * the 16→18 and 17→18 paths. ROOM_DATABASE_VERSION has to equal the highest target version reached
 * by the chain.
 */
package com.ixlevex.android.storage.database;

import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.ixlevex.android.data.feature.account.local.db.dao.UserDao;
import com.ixlevex.android.data.feature.category.local.CategoriesDao;
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao;
import com.ixlevex.android.data.feature.makemode.local.dao.MakeItModeRecipeStateDao;
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanDao;
import com.ixlevex.android.data.feature.mealplanner.local.db.dao.MealPlanItemDao;
import com.ixlevex.android.data.feature.pantry.local.db.PantryDao;
import com.ixlevex.android.data.feature.pantry.local.db.PendingPantryItemsDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.OvenCookRecommendationDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookEventDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookOptionDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerExpertModeDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerOvenDao;

/**
 * Abstract Room database whose migrations are public static fields so they can be passed to the
 * Room builder. Each migration only issues raw SQL through execSQL, and any statement that throws
 * stops the upgrade at that step.
 */
public abstract class AppDatabase extends RoomDatabase {

    /**
     * Adds seven columns to make_it_mode_recipe_state. All of them are nullable except
     * timer_button_expanded, so existing rows read NULL for the others.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN extended_notification_priority TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN timer_priority TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN timer_max_repeat INTEGER");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN thing_id TEXT");
            // SQLite only accepts ADD COLUMN with NOT NULL when a non-null default is given, so
            // existing rows get 0 here (false if read as a flag).
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN timer_button_expanded INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN connected_invocation_id TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN cooking_recipe_state TEXT");
        }
    };
    /**
     * Extends make_it_mode_recipe_state with lifecycle timestamps and several nullable text
     * payload columns.
     */
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The three timestamp columns are NOT NULL with DEFAULT 0, so any row that existed
            // before this step reads 0 for started, completed and cancelled until the app writes a
            // real value.
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN started_timestamp INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN completed_timestamp INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN cancelled_timestamp INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN extended_recipe_type TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN guided_actions_json TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN connected_variation_json TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN equipments TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN ingredient_lines TEXT");
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN appliance_name TEXT");
        }
    };

    /**
     * Removes two unit-state tables outright. Plain DROP TABLE without IF EXISTS throws when a
     * table is absent, so this step needs both tables to be present in any version-3 file.
     */
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE convection_oven_unit_state");
            database.execSQL("DROP TABLE appliance_control_unit_state");
        }
    };

    /**
     * Adds a connection flag to the recipe state table and creates the email_subscriptions table
     * with its unique lookup index.
     */
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The column is nullable but has DEFAULT 0, so existing rows read 0 rather than NULL.
            database.execSQL("ALTER TABLE make_it_mode_recipe_state ADD COLUMN timer_is_connected INTEGER DEFAULT 0");
            // _id is an AUTOINCREMENT key that SQLite fills on insert, while the text id column is
            // the value matched by the unique index created next.
            database.execSQL("CREATE TABLE IF NOT EXISTS `email_subscriptions` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT, `description` TEXT, `locale_available_in` TEXT, `value_type` TEXT, `is_exclusive` INTEGER NOT NULL)");
            // Inserting a second row with the same non-null id fails with a constraint error.
            // SQLite still allows several rows whose id is NULL.
            database.execSQL("CREATE UNIQUE INDEX `emailSubscriptionsId` ON `email_subscriptions` (`id`)");
        }
    };

    /**
     * Creates current_user keyed by the text column local_id. The integer flags enabled and
     * isNewUser are NOT NULL with no default, so every insert must supply them.
     */
    public static final Migration MIGRATION_5_6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `current_user` (`local_id` TEXT NOT NULL, `ixlevexId` TEXT, `dislikes` TEXT, `policies` TEXT, `attributes` TEXT, `searchAttributes` TEXT, `identities` TEXT, `enabled` INTEGER NOT NULL, `isNewUser` INTEGER NOT NULL, `createDate` TEXT, `description` TEXT, `email` TEXT, `firstName` TEXT, `profileName` TEXT, `ixlevexUsername` TEXT, `displayName` TEXT, `gender` TEXT, `lastName` TEXT, `locale` TEXT, `name` TEXT, `pictureUrl` TEXT, `regStatus` TEXT, `etag` TEXT, `reviewUserName` TEXT, PRIMARY KEY(`local_id`))");
        }
    };

    /**
     * proUser is nullable with no default, so user rows that already exist read NULL after this
     * step.
     */
    public static final Migration MIGRATION_6_7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("ALTER TABLE current_user ADD COLUMN proUser TEXT");
        }
    };

    /**
     * Creates the recognition tables as a chain: frames reference sessions, and model outputs and
     * actions reference frames. Each reference uses ON DELETE CASCADE, so deleting a session
     * removes its frames and their children when foreign key enforcement is on.
     */
    public static final Migration MIGRATION_7_8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_sessions` (`session_id` TEXT NOT NULL, `device_type` TEXT, `ml_model_version` TEXT, PRIMARY KEY(`session_id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_frame` (`image_id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `client_time` INTEGER NOT NULL, PRIMARY KEY(`image_id`), FOREIGN KEY(`session_id`) REFERENCES recognition_sessions(`session_id`) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_model_output` (`model_output_id` INTEGER NOT NULL, `image_id` TEXT NOT NULL, `label` TEXT, `probability` REAL NOT NULL, `x_min` REAL NOT NULL, `x_max` REAL NOT NULL, `y_min` REAL NOT NULL, `y_max` REAL NOT NULL, PRIMARY KEY(`model_output_id`), FOREIGN KEY(`image_id`) REFERENCES recognition_frame(`image_id`) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_action` (`action_id` INTEGER NOT NULL, `image_id` TEXT NOT NULL, `is_click` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `target_type` TEXT, `add_ingredient` TEXT, PRIMARY KEY(`action_id`), FOREIGN KEY(`image_id`) REFERENCES recognition_frame(`image_id`) ON DELETE CASCADE)");
            // These three indexes are UNIQUE at version 8, so at this version a session can hold
            // only one frame and a frame only one output and one action. MIGRATION_8_9 replaces
            // them.
            database.execSQL("CREATE UNIQUE INDEX `idx_frame_session_id` ON `recognition_frame` (`session_id`)");
            database.execSQL("CREATE UNIQUE INDEX `idx_model_output_image_id` ON `recognition_model_output` (`image_id`)");
            database.execSQL("CREATE UNIQUE INDEX `idx_action_image_id` ON `recognition_action` (`image_id`)");
        }
    };

    /**
     * Rebuilds the three recognition indexes as non-unique, which lets one session hold many
     * frames and one frame hold many outputs and actions.
     */
    public static final Migration MIGRATION_8_9 = new Migration(8, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // IF EXISTS lets the drops run even when an index is missing. The CREATE statements
            // that follow have no IF NOT EXISTS and rely on these drops having removed the old
            // names first.
            database.execSQL("DROP INDEX IF EXISTS `idx_frame_session_id`");
            database.execSQL("DROP INDEX IF EXISTS `idx_model_output_image_id`");
            database.execSQL("DROP INDEX IF EXISTS `idx_action_image_id`");
            database.execSQL("CREATE INDEX `idx_frame_session_id` ON `recognition_frame` (`session_id`)");
            database.execSQL("CREATE INDEX `idx_model_output_image_id` ON `recognition_model_output` (`image_id`)");
            database.execSQL("CREATE INDEX `idx_action_image_id` ON `recognition_action` (`image_id`)");
        }
    };

    /**
     * Goes from 7 straight to 9 by creating the recognition tables with the non-unique indexes
     * directly, which skips the unique indexes that version 8 created.
     */
    public static final Migration MIGRATION_7_9 = new Migration(7, 9) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_sessions` (`session_id` TEXT NOT NULL, `device_type` TEXT, `ml_model_version` TEXT, PRIMARY KEY(`session_id`))");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_frame` (`image_id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `client_time` INTEGER NOT NULL, PRIMARY KEY(`image_id`), FOREIGN KEY(`session_id`) REFERENCES recognition_sessions(`session_id`) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_model_output` (`model_output_id` INTEGER NOT NULL, `image_id` TEXT NOT NULL, `label` TEXT, `probability` REAL NOT NULL, `x_min` REAL NOT NULL, `x_max` REAL NOT NULL, `y_min` REAL NOT NULL, `y_max` REAL NOT NULL, PRIMARY KEY(`model_output_id`), FOREIGN KEY(`image_id`) REFERENCES recognition_frame(`image_id`) ON DELETE CASCADE)");
            database.execSQL("CREATE TABLE IF NOT EXISTS `recognition_action` (`action_id` INTEGER NOT NULL, `image_id` TEXT NOT NULL, `is_click` INTEGER NOT NULL, `x` REAL NOT NULL, `y` REAL NOT NULL, `target_type` TEXT, `add_ingredient` TEXT, PRIMARY KEY(`action_id`), FOREIGN KEY(`image_id`) REFERENCES recognition_frame(`image_id`) ON DELETE CASCADE)");
            // IF NOT EXISTS on the tables and the indexes lets this step run without error even if
            // some of these objects already exist.
            database.execSQL("CREATE INDEX IF NOT EXISTS  `idx_frame_session_id` ON `recognition_frame` (`session_id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS  `idx_model_output_image_id` ON `recognition_model_output` (`image_id`)");
            database.execSQL("CREATE INDEX IF NOT EXISTS  `idx_action_image_id` ON `recognition_action` (`image_id`)");
        }
    };

    /**
     * Removes all four recognition tables. IF EXISTS makes each drop a no-op for a table that was
     * never created.
     */
    public static final Migration MIGRATION_9_10 = new Migration(9, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS `recognition_sessions`");
            database.execSQL("DROP TABLE IF EXISTS `recognition_frame`");
            database.execSQL("DROP TABLE IF EXISTS `recognition_model_output`");
            database.execSQL("DROP TABLE IF EXISTS `recognition_action`");
        }
    };

    /**
     * Version 7 has no recognition tables, and version 10 has dropped them again, so a 7→10 jump
     * needs no schema change. When Room is given several migrations that start at the same
     * version, it takes the one that reaches the highest version not above the target, so a
     * version-7 file upgrading to 10 or later goes through this step instead of 7→8 or 7→9.
     */
    public static final Migration MIGRATION_7_10 = new Migration(7, 10) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            //do nothing
        }
    };

    /**
     * Drops two tables. IF EXISTS keeps the step working on files where tracking_data_dde2 was
     * never created.
     */
    public static final Migration MIGRATION_10_11 = new Migration(10, 11) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The email_subscriptions table created in 4→5 is removed here, and its unique index
            // goes with it.
            database.execSQL("DROP TABLE IF EXISTS `tracking_data_dde2`");
            database.execSQL("DROP TABLE IF EXISTS `email_subscriptions`");
        }
    };

    /**
     * Existing current_user rows get NULL in the new userPreferences column. The two pantry tables
     * start empty: pantry_table is keyed by a text id, and the observation cache uses an
     * AUTOINCREMENT integer id with a NOT NULL ingredientName.
     */
    public static final Migration MIGRATION_11_12 = new Migration(11, 12) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Changes in current_user Entity
            database.execSQL("ALTER TABLE current_user ADD COLUMN userPreferences TEXT");

            // Create pantry table
            database.execSQL("CREATE TABLE IF NOT EXISTS `pantry_table` (`id` TEXT NOT NULL, `name` TEXT, `expirationDate` INTEGER, `expirationSoonDate` INTEGER, `runningLowDate` INTEGER, `categoryId` TEXT, `categoryName` TEXT, `matchingIngredientIds` TEXT, PRIMARY KEY(`id`))");

            // Create cache pantry observations table
            database.execSQL("CREATE TABLE IF NOT EXISTS `cached_pantry_observations_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`ingredientId` TEXT,`ingredientName` TEXT NOT NULL, `timestamp` TEXT,`observationType`  TEXT,`expirationDate`  TEXT,`categoryId`  TEXT,`recipeUrlName`  TEXT)");
        }
    };

    /**
     * Creates the cook-option catalogue and the thermometer table. thermometer_table is keyed by
     * repeaterId, so it holds at most one row per repeater, and apart from otaUpdate every column
     * is NOT NULL without a default, so each insert must supply all of them.
     */
    public static final Migration MIGRATION_12_13 = new Migration(12, 13) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create thermometer cook option table
            database.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_cook_option` (`id` INTEGER NOT NULL,`name` TEXT NOT NULL,`sortOrder` INTEGER NOT NULL,`resizableBasePhoto` TEXT NOT NULL,`restingDeltaF` INTEGER NOT NULL,`cutTypes` TEXT NOT NULL,`doneness` TEXT NOT NULL, PRIMARY KEY(`id`))");

            // Create thermometer table
            database.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_table` (`repeaterId` TEXT NOT NULL,`probeId` TEXT NOT NULL,`selected` INTEGER NOT NULL,`internalTemperature` INTEGER NOT NULL,`ambientTemperature` INTEGER NOT NULL,`targetTemperature` INTEGER NOT NULL,`flipTemperature` INTEGER NOT NULL,`almostDoneTemperature` INTEGER NOT NULL,`removeFromHeatTemperature` INTEGER NOT NULL,`overCookingTemperature` INTEGER NOT NULL,`notifyToFlip` INTEGER NOT NULL,`repeaterFirmwareVersion` TEXT NOT NULL,`repeaterModelNumber` TEXT NOT NULL,`probeFirmwareVersion` TEXT NOT NULL,`probeModelNumber` TEXT NOT NULL,`repeaterBatteryLevel` INTEGER NOT NULL,`probeBatteryLevel` INTEGER NOT NULL,`repeaterConnected` INTEGER NOT NULL,`probeConnected` INTEGER NOT NULL,`cookingStatus` TEXT NOT NULL,`cookOption` TEXT NOT NULL,`cookType` TEXT NOT NULL,`foodType` TEXT NOT NULL,`cookStage` TEXT NOT NULL,`remainingRestTime` INTEGER NOT NULL,`otaUpdate` TEXT,PRIMARY KEY(`repeaterId`))");
        }
    };

    /**
     * Adds the repeater and probe names. Both are NOT NULL, which ADD COLUMN allows only because
     * of the '' default, so existing thermometer rows get empty names.
     */
    public static final Migration MIGRATION_13_14 = new Migration(13, 14) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ThermometerEntity Repeater Name & Probe Name
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `repeaterName` TEXT NOT NULL DEFAULT ''");
            // Same pattern as the repeater name: a thermometer row present before this step reads
            // an empty probeName.
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `probeName` TEXT NOT NULL DEFAULT ''");
        }
    };

    /**
     * Adds the cut type and two timing columns to thermometer_table. cutType is NOT NULL, and its
     * '' default fills rows that already exist.
     */
    public static final Migration MIGRATION_14_15 = new Migration(14, 15) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ThermometerEntity Cut Type, Remaining Cook Time, Start Cook Time
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `cutType` TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `remainingCookTime` DOUBLE DEFAULT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `startCookTime` DOUBLE DEFAULT NULL DEFAULT ''");
        }
    };

    /**
     * Adds production-date columns. Rows that existed before this step read '' for both.
     */
    public static final Migration MIGRATION_15_16 = new Migration(15, 16) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ThermometerEntity Repeater Production Date & Probe Production Date
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `repeaterProductionDate` TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `probeProductionDate` TEXT NOT NULL DEFAULT ''");
        }
    };

    /**
     * Adds the OTA-needed flags. Existing rows read 0 for both because of the NOT NULL DEFAULT 0.
     */
    public static final Migration MIGRATION_16_17 = new Migration(16, 17) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ThermometerEntity Repeater OTA & Probe OTA
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `repeaterNeedOTA` INTEGER NOT NULL DEFAULT 0");
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `probeNeedOTA` INTEGER NOT NULL DEFAULT 0");
        }
    };

    /**
     * Path from 16 that skips 17. Per the furthest-reach rule noted at MIGRATION_7_10, Room picks
     * this over 16→17 when going to 18 or later. It works from 16 because migrationTo18 never
     * reads the OTA flag columns that only exist from 17.
     */
    public static final Migration MIGRATION_16_18 = new Migration(16, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            migrationTo18(database);
        }
    };

    /**
     * Version-17 files pass through the same helper. Their stored repeaterNeedOTA and probeNeedOTA
     * values are not carried over, and both flags come out as 0.
     */
    public static final Migration MIGRATION_17_18 = new Migration(17, 18) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            migrationTo18(database);
        }
    };

    /**
     * computedAmbientTemperature is nullable with no default, so rows that existed before this
     * step read NULL.
     */
    public static final Migration MIGRATION_18_19 = new Migration(18, 19) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ThermometerEntity Computed temperature
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `computedAmbientTemperature` REAL");
        }
    };

    /**
     * Rebuilds thermometer_table, because SQLite's ALTER TABLE cannot change column types or
     * defaults. The steps are: create new_thermometer_table with 40 columns (internalTemperature
     * becomes REAL, cookOption defaults to 'Manual', and five computed or ETA columns are added),
     * rewrite empty cookOption values in the old table to 'Manual', copy every row, drop the old
     * table, then rename the new one. The rename has to come after the drop, or the name would
     * clash. Finally etaParameters is added to thermometer_cook_option, that table is emptied, and
     * thermometer_expert_mode is created.
     */
    public static final Migration MIGRATION_19_20 = new Migration(19, 20) {
        // The INSERT matches columns by position, so its select list has to list exactly the 40
        // new columns in the same order: 35 copied columns followed by five literals. SQLite
        // treats the double-quoted "0" as the text '0', since no column has that name, and the
        // INTEGER or REAL affinity stores it as 0. As an example, etaDisplayInitialDelay is set to
        // 0 instead of its 300000.0 default, and initialInternalTemperature gets NULL. Deleting
        // the cook options leaves that table empty, so no row is left with the '' etaParameters
        // default.
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create new table with desired schema
            database.execSQL("CREATE TABLE IF NOT EXISTS `new_thermometer_table` (`repeaterId` TEXT NOT NULL DEFAULT '', `repeaterConnected` INTEGER NOT NULL DEFAULT 0, `repeaterName` TEXT NOT NULL DEFAULT '', `repeaterFirmwareVersion` TEXT NOT NULL DEFAULT '', `repeaterModelNumber` TEXT NOT NULL DEFAULT '', `repeaterProductionDate` TEXT NOT NULL DEFAULT '', `repeaterBatteryLevel` INTEGER NOT NULL DEFAULT -1, `repeaterNeedOTA` INTEGER NOT NULL DEFAULT 0, `probeId` TEXT NOT NULL DEFAULT '', `probeConnected` INTEGER NOT NULL DEFAULT 0, `probeName` TEXT NOT NULL DEFAULT '', `probeFirmwareVersion` TEXT NOT NULL DEFAULT '', `probeModelNumber` TEXT NOT NULL DEFAULT '', `probeProductionDate` TEXT NOT NULL DEFAULT '', `probeBatteryLevel` INTEGER NOT NULL DEFAULT -1, `probeNeedOTA` INTEGER NOT NULL DEFAULT 0, `otaUpdate` TEXT, `cookingStatus` TEXT NOT NULL DEFAULT 'UNKNOWN', `cookOption` TEXT NOT NULL DEFAULT 'Manual', `cookType` TEXT NOT NULL DEFAULT 'NOT_SET', `foodType` TEXT NOT NULL DEFAULT 'NOT_SET', `cookStage` TEXT NOT NULL DEFAULT 'NOT_SET', `cutType` TEXT NOT NULL DEFAULT '', `internalTemperature` REAL NOT NULL DEFAULT 0.0, `ambientTemperature` INTEGER NOT NULL DEFAULT 0, `targetTemperature` INTEGER NOT NULL DEFAULT 0, `flipTemperature` INTEGER NOT NULL DEFAULT 0, `almostDoneTemperature` INTEGER NOT NULL DEFAULT 0, `removeFromHeatTemperature` INTEGER NOT NULL DEFAULT 0, `overCookingTemperature` INTEGER NOT NULL DEFAULT 0, `notifyToFlip` INTEGER NOT NULL DEFAULT 0, `remainingRestTime` INTEGER NOT NULL DEFAULT 600, `startCookTime` REAL, `remainingCookTime` REAL, `computedAmbientTemperature` REAL, `computedInternalTemperature` INTEGER NOT NULL DEFAULT 0, `computedTargetTemperature` INTEGER NOT NULL DEFAULT 0, `restingDeltaF` INTEGER NOT NULL DEFAULT 0, `initialInternalTemperature` INTEGER DEFAULT NULL, `etaDisplayInitialDelay` REAL NOT NULL DEFAULT 300000.0, PRIMARY KEY(`repeaterId`))");

            // Update empty cookOption to 'Manual'
            database.execSQL("UPDATE thermometer_table SET cookOption = 'Manual' WHERE cookOption = ''");

            // Migrate existing data
            database.execSQL("INSERT INTO new_thermometer_table SELECT repeaterId, " +
                    "repeaterConnected, repeaterName, repeaterFirmwareVersion, " +
                    "repeaterModelNumber, repeaterProductionDate, repeaterBatteryLevel, " +
                    "repeaterNeedOTA, probeId, probeConnected, probeName, probeFirmwareVersion, " +
                    "probeModelNumber, probeProductionDate, probeBatteryLevel, probeNeedOTA, " +
                    "otaUpdate, cookingStatus, cookOption, cookType, foodType, cookStage, " +
                    "cutType, internalTemperature, ambientTemperature, targetTemperature, " +
                    "flipTemperature, almostDoneTemperature, removeFromHeatTemperature, " +
                    "overCookingTemperature, notifyToFlip, remainingRestTime, startCookTime, " +
                    "remainingCookTime, computedAmbientTemperature, \"0\", \"0\", \"0\", NULL, \"0\" " +
                    "FROM thermometer_table");

            // Drop old table
            database.execSQL("DROP TABLE thermometer_table");

            // Rename the new table
            database.execSQL("ALTER TABLE new_thermometer_table RENAME TO thermometer_table");

            // ThermometerCookOption ETA Parameter
            database.execSQL("ALTER TABLE `thermometer_cook_option` ADD COLUMN `etaParameters` TEXT NOT NULL DEFAULT ''");

            // Clear existing cooking options
            database.execSQL("DELETE FROM `thermometer_cook_option`");

            // Create expert mode table
            database.execSQL("CREATE TABLE IF NOT EXISTS `thermometer_expert_mode` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `repeaterId` TEXT NOT NULL DEFAULT '', `computedInternalTemperature` INTEGER NOT NULL DEFAULT 0, `computedAmbientTemperature` REAL, `timestamp` REAL NOT NULL)");
        }
    };

    /**
     * Adds the meal-plan tables, rebuilds current_user with stricter columns, and creates the
     * collections and categories tables.
     */
    public static final Migration MIGRATION_20_21 = new Migration(20, 21) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Create MealPlanItem table
            String INDEX_MEALPLAN_ITEM_MEALPLANID_RECIPEID = "index_meal_plan_item_table_mealPlanId_recipeId";
            // mealPlanItemId is the primary key. The flag and time columns default to 0, so an
            // insert that omits them stores false or 0.
            database.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_item_table` (`mealPlanItemId` TEXT NOT NULL,`recipeId` TEXT NOT NULL,`mealPlanId` TEXT NOT NULL,`itemType` TEXT NOT NULL,`recipeServingSize` INTEGER NOT NULL,`isMade` INTEGER DEFAULT 0 NOT NULL,`isInShopping` INTEGER DEFAULT 0 NOT NULL,`isScheduled` INTEGER DEFAULT 0 NOT NULL,`createTime` INTEGER DEFAULT 0 NOT NULL,`modifiedTime` INTEGER DEFAULT 0 NOT NULL,PRIMARY KEY(`mealPlanItemId`))");
            // The unique index on (mealPlanId, recipeId) allows a recipe to appear at most once
            // per meal plan. A second insert with the same pair fails with a constraint error.
            database.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `" + INDEX_MEALPLAN_ITEM_MEALPLANID_RECIPEID + "` ON `meal_plan_item_table` (`mealPlanId`, `recipeId`)");

            // Create MealPlan table
            database.execSQL("CREATE TABLE IF NOT EXISTS `meal_plan_table` (`id` TEXT NOT NULL,`userId` TEXT NOT NULL,`createdTime` INTEGER NOT NULL,`lastModified` INTEGER NOT NULL,`title` TEXT NOT NULL,PRIMARY KEY(`id`))");

            //Update User Entity
            String TEMP_USER_TABLE_NAME = "temp_user";
            // Create temp table
            database.execSQL("CREATE TABLE IF NOT EXISTS " + TEMP_USER_TABLE_NAME + " (localId TEXT NOT NULL, ixlevexId TEXT NOT NULL, policies TEXT NOT NULL, attributes TEXT NOT NULL, userPreferences TEXT NOT NULL, identities TEXT NOT NULL, createDate TEXT NOT NULL, description TEXT NOT NULL, email TEXT NOT NULL, firstName TEXT NOT NULL, profileName TEXT NOT NULL, ixlevexUsername TEXT NOT NULL, displayName TEXT NOT NULL, gender TEXT NOT NULL, lastName TEXT NOT NULL, pictureUrl TEXT, isFirstSyncDone INTEGER NOT NULL  DEFAULT 0, proUser TEXT, PRIMARY KEY(localId))");

            //Replace old table with new table by setting default values for null column
            database.execSQL("UPDATE current_user SET ixlevexId= IfNull(ixlevexId,''), policies= IfNull(policies,''), attributes= IfNull(attributes,''), userPreferences= IfNull(userPreferences,''), identities= IfNull(identities,''), createDate= IfNull(createDate,''), description= IfNull(description,''), email= IfNull(email,''), firstName= IfNull(firstName,''), profileName= IfNull(profileName,''), ixlevexUsername= IfNull(ixlevexUsername,''), displayName= IfNull(displayName,''), gender= IfNull(gender,''), lastName= IfNull(lastName,'')");
            // Copies user rows by an explicit column list and renames local_id to localId along
            // the way. The IfNull update just before this statement is needed because the temp
            // table declares these columns NOT NULL, and a NULL value would make this INSERT fail
            // and abort the upgrade. Columns that are not listed, such as dislikes, enabled, etag
            // and reviewUserName, are dropped. isFirstSyncDone takes its default 0, and pictureUrl
            // and proUser stay nullable.
            database.execSQL("INSERT INTO " + TEMP_USER_TABLE_NAME + " (localId, ixlevexId, policies, attributes, userPreferences, identities, createDate, description, email, firstName, profileName, ixlevexUsername, displayName, gender, lastName, pictureUrl, proUser) SELECT local_id, ixlevexId, policies, attributes, userPreferences, identities, createDate, description, email, firstName, profileName, ixlevexUsername, displayName, gender, lastName, pictureUrl, proUser FROM " + "current_user");
            // Drop table
            database.execSQL("DROP TABLE current_user");
            // Rename table
            database.execSQL("ALTER TABLE " + TEMP_USER_TABLE_NAME + " RENAME TO " + "current_user");

            // Create Collection Table
            database.execSQL("CREATE TABLE IF NOT EXISTS collections (collectionUrl TEXT PRIMARY KEY NOT NULL,collectionName TEXT NOT NULL,lastModified INTEGER NOT NULL,lastCreated INTEGER NOT NULL,collectionDescription TEXT NOT NULL,collectionCount INTEGER NOT NULL,collectionCoverImageUrl TEXT NOT NULL,isOwnCollection INTEGER NOT NULL,userName TEXT NOT NULL,ownerName TEXT NOT NULL,ownerPicture TEXT NOT NULL,isProCollection INTEGER NOT NULL,recipeImages TEXT NOT NULL)");

            //Create Category Table
            database.execSQL("CREATE TABLE IF NOT EXISTS categories (trackingId TEXT PRIMARY KEY NOT NULL, categoryName TEXT NOT NULL, iconImage TEXT, categoryImage TEXT, categoryIconBgColor TEXT, categoryIconSelectedBgColor TEXT, categoryIconSelectedTintColor TEXT, images TEXT NOT NULL, sourceDisplayName TEXT, sourceFavIcon TEXT, backgroundImage TEXT, tag TEXT, url TEXT, promoted INTEGER NOT NULL, objectType TEXT, viewType TEXT NOT NULL, parentName TEXT)");
        }
    };

    /**
     * paywallAccessLevel is NOT NULL with a '' default, so each existing user row reads an empty
     * string.
     */
    public static final Migration MIGRATION_21_22 = new Migration(21, 22) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // CurrentUser Entity
            database.execSQL("ALTER TABLE current_user ADD COLUMN paywallAccessLevel TEXT NOT NULL DEFAULT ''");
        }
    };

    /**
     * Adds doneness, naming and resting-end columns to thermometer_table and creates
     * cook_event_record keyed by an integer id.
     */
    public static final Migration MIGRATION_22_23 = new Migration(22, 23) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // ThermometerEntity Doneness Entity / Thermometer Name / Thermometer Default Name / Resting End Time
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `donenessEntity` TEXT");
            // thermometerName and thermometerDefaultName start as '' on rows that already exist,
            // while donenessEntity is nullable and reads NULL.
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `thermometerName` TEXT NOT NULL DEFAULT ''");
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `thermometerDefaultName` TEXT NOT NULL DEFAULT ''");
            // restingEndTime defaults to 0 on existing rows.
            database.execSQL("ALTER TABLE `thermometer_table` ADD COLUMN `restingEndTime` INTEGER NOT NULL DEFAULT 0");

            // CookEventRecord Entity
            database.execSQL("CREATE TABLE IF NOT EXISTS `cook_event_record` (`id` INTEGER NOT NULL, `repeater_id` TEXT NOT NULL,`probe_id` TEXT NOT NULL,`created_timestamp` INTEGER NOT NULL,`cook_event` TEXT NOT NULL,PRIMARY KEY(`id`))");
        }
    };

    /**
     * Creates thermometer_oven keyed by thingId. Each oven row points at a thermometer through
     * repeaterId, and when foreign key enforcement is on, deleting that thermometer row deletes
     * its ovens.
     */
    public static final Migration MIGRATION_23_24 = new Migration(23, 24) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS thermometer_oven(`thingId` TEXT NOT NULL, `type` TEXT NOT NULL, `applianceName` TEXT NOT NULL, `name` TEXT NOT NULL, `nameType` TEXT NOT NULL, `ovenConnected` INTEGER NOT NULL, `temperature` INTEGER NOT NULL, `turnOff` INTEGER NOT NULL, `cookModeType` TEXT NOT NULL, `cookModeDisplayName` TEXT NOT NULL, `cookModeGerundName` TEXT NOT NULL, `repeaterId` TEXT NOT NULL, PRIMARY KEY(`thingId`), FOREIGN KEY(`repeaterId`) REFERENCES `thermometer_table`(`repeaterId`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
    };

    /**
     * The composite primary key (meat, cut, appliance) stores exactly one recommendation per
     * combination, so inserting a repeated triple fails with a constraint error.
     */
    public static final Migration MIGRATION_24_25 = new Migration(24, 25) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE IF NOT EXISTS oven_cook_recommendation(`meat` TEXT NOT NULL, `cut` TEXT NOT NULL, `appliance` TEXT NOT NULL, `tip` TEXT NOT NULL, `recommendedMode` TEXT NOT NULL, `recommendedTemperatureF` INTEGER NOT NULL, PRIMARY KEY(`meat`, `cut`, `appliance`))");
        }
    };

    /**
     * Rebuilds thermometer_table into the version-18 shape with 34 columns and adds defaults such
     * as -1 for battery levels and 600 for remainingRestTime. The positional INSERT writes the
     * literal "0", stored as 0, into repeaterNeedOTA and probeNeedOTA instead of reading them,
     * which is what lets the same helper run on version-16 tables that lack those columns. The old
     * table has to be dropped before the rename, because new_thermometer_table cannot take a name
     * that is still in use.
     */
    private static void migrationTo18(SupportSQLiteDatabase database) {
        // Create new table with desired schema
        database.execSQL("CREATE TABLE IF NOT EXISTS new_thermometer_table (repeaterId TEXT NOT NULL DEFAULT '', repeaterConnected INTEGER NOT NULL DEFAULT 0, repeaterName TEXT NOT NULL DEFAULT '', repeaterFirmwareVersion TEXT NOT NULL DEFAULT '', repeaterModelNumber TEXT NOT NULL DEFAULT '', repeaterProductionDate TEXT NOT NULL DEFAULT '', repeaterBatteryLevel INTEGER NOT NULL DEFAULT -1, repeaterNeedOTA INTEGER NOT NULL DEFAULT 0, probeId TEXT NOT NULL DEFAULT '', probeConnected INTEGER NOT NULL DEFAULT 0, probeName TEXT NOT NULL DEFAULT '', probeFirmwareVersion TEXT NOT NULL DEFAULT '', probeModelNumber TEXT NOT NULL DEFAULT '', probeProductionDate TEXT NOT NULL DEFAULT '', probeBatteryLevel INTEGER NOT NULL DEFAULT -1, probeNeedOTA INTEGER NOT NULL DEFAULT 0, otaUpdate TEXT, cookingStatus TEXT NOT NULL DEFAULT 'UNKNOWN', cookOption TEXT NOT NULL DEFAULT '', cookType TEXT NOT NULL DEFAULT 'NOT_SET', foodType TEXT NOT NULL DEFAULT 'NOT_SET', cookStage TEXT NOT NULL DEFAULT 'NOT_SET', cutType TEXT NOT NULL DEFAULT '', internalTemperature INTEGER NOT NULL DEFAULT 0, ambientTemperature INTEGER NOT NULL DEFAULT 0, targetTemperature INTEGER NOT NULL DEFAULT 0, flipTemperature INTEGER NOT NULL DEFAULT 0, almostDoneTemperature INTEGER NOT NULL DEFAULT 0, removeFromHeatTemperature INTEGER NOT NULL DEFAULT 0, overCookingTemperature INTEGER NOT NULL DEFAULT 0, notifyToFlip INTEGER NOT NULL DEFAULT 0, remainingRestTime INTEGER NOT NULL DEFAULT 600, startCookTime REAL, remainingCookTime REAL, PRIMARY KEY(repeaterId))");

        // Migrate existing data
        database.execSQL("INSERT INTO new_thermometer_table SELECT repeaterId, " +
                "repeaterConnected, repeaterName, repeaterFirmwareVersion, " +
                "repeaterModelNumber, repeaterProductionDate, repeaterBatteryLevel, " +
                "\"0\", probeId, probeConnected, probeName, probeFirmwareVersion, " +
                "probeModelNumber, probeProductionDate, probeBatteryLevel, \"0\", " +
                "otaUpdate, cookingStatus, cookOption, cookType, foodType, cookStage, " +
                "cutType, internalTemperature, ambientTemperature, targetTemperature, " +
                "flipTemperature, almostDoneTemperature, removeFromHeatTemperature, " +
                "overCookingTemperature, notifyToFlip, remainingRestTime, startCookTime, " +
                "remainingCookTime " +
                "FROM thermometer_table");

        // Drop old table
        database.execSQL("DROP TABLE thermometer_table");

        // Rename the new table
        database.execSQL("ALTER TABLE new_thermometer_table RENAME TO thermometer_table");
    }

    /**
     * Accessor for the DAO over oven_cook_recommendation, the table created in 24→25.
     */
    public abstract OvenCookRecommendationDao ovenCookRecommendationDao();

    /**
     * File name of the database on the device. Changing it would make the app open a new empty
     * file instead of migrating the existing one.
     */
    public static final String ROOM_DATABASE_NAME = "room-ixlevex.db";

    /**
     * Has to equal the highest target version in the migration chain (24→25). A schema change
     * needs a new migration and a matching bump of this value.
     */
    public static final int ROOM_DATABASE_VERSION = 25;

    /**
     * The abstract accessors below have no body here. Room supplies their implementations, and
     * each returns the DAO that works on the table named in its type.
     */
    public abstract MakeItModeRecipeStateDao makeItModeRecipeStateDao();

    public abstract CategoriesDao categoriesDao();

    public abstract UserDao userDao();

    /**
     * Accessor for the DAO over thermometer_table, the table that migrations 12→13 through 22→23
     * reshape.
     */
    public abstract ThermometerDao thermoDao();

    public abstract ThermometerOvenDao thermometerOvenDao();

    public abstract ThermometerCookEventDao thermometerCookEventDao();

    /**
     * Returns the PendingPantryItemsDao.
     */
    public abstract PendingPantryItemsDao pantryObservationDao();

    public abstract ThermometerCookOptionDao thermoCookOptionDao();

    public abstract ThermometerExpertModeDao thermoExpertModeDao();

    public abstract PantryDao pantryDao();

    /**
     * The meal-plan DAOs work on meal_plan_item_table and meal_plan_table from 20→21, which are
     * linked by the mealPlanId column.
     */
    public abstract MealPlanItemDao mealPlanItemDao();

    public abstract MealPlanDao mealPlanDao();

    public abstract CollectionDao collectionDao();
}
