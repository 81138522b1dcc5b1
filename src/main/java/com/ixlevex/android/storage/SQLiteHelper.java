/*
 * Creates the app's SQLite database and upgrades it through Android's SQLiteOpenHelper. onCreate
 * builds the current layout in one pass, while onUpgrade runs a fall-through switch that applies
 * every migration step from the stored version up to DATABASE_VERSION. The table and column
 * constants are shared by the create statements, the migrations and other classes. Each table
 * builder returns SQL text from the current constants, so any step that recreates a table gives it
 * today's layout, not the layout of that step's version. Each step that runs SQL catches
 * SQLiteException and logs it, so a failed statement does not stop the chain. A few steps also
 * write preference flags, or hand the old account row to UserLocalDataStore.
 */
package com.ixlevex.android.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.analytics.UserAnalyticsHelper;
import com.ixlevex.android.commons.YLog;
import com.ixlevex.android.data.feature.account.local.LocaleLocalDataStore;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.account.remote.model.AttributesDto;
import com.ixlevex.android.data.feature.account.remote.model.IdentitiesDto;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;
import com.ixlevex.android.data.feature.account.remote.model.UserPolicyDto;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.storage.database.AppDatabase;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.List;

/**
 * getInstance hands out one instance for the whole process. SQLiteOpenHelper calls onCreate on a
 * fresh file and onUpgrade when the stored version is below DATABASE_VERSION. It runs both inside
 * a transaction and stamps the new version only after they return. Because the steps catch and log
 * their own SQLiteExceptions, an upgrade that partly fails still ends with the file marked as
 * version 38.
 */
public class SQLiteHelper extends SQLiteOpenHelper {

    /**
     * File name passed to SQLiteOpenHelper. Changing it makes the helper open and create a
     * different, empty file; the file under the old name is not touched.
     */
    public static final String DATABASE_NAME = "ixlevex.db";

    /**
     * Target schema version. The switch in onUpgrade ends at case 37, which brings a file to 38.
     * Raising this value to 39 needs a new case 38 that holds the new step. Without it, upgraded
     * files would be stamped 39 with no change applied, and only onCreate would give fresh
     * installs the new layout.
     */
    private static final int DATABASE_VERSION = 38;

    /**
     * Name of the legacy account table. onCreate never creates it, so it exists only on files that
     * came through older versions. The version 20 and 25 steps rebuild it, and
     * upgradeAccountTableTov26 drops it once it has read a user row from it.
     */
    @Deprecated
    private static final String TABLE_ACCOUNT = "account";
    /**
     * Account columns, used by the account builder, by the version 20 and 25 copy statements, and
     * by getUser. Both copies fill columns by position, so the order in
     * createAccountTableInDatabase must stay in step with those SELECT lists.
     */
    public static final String COLUMN_ACCOUNT_ID = "_id";
    public static final String COLUMN_ACCOUNT_EMAIL = "email";
    public static final String COLUMN_ACCOUNT_FIRSTNAME = "firstname";
    public static final String COLUMN_ACCOUNT_LASTNAME = "lastname";
    public static final String COLUMN_ACCOUNT_DISPLAY_NAME = "displayName";
    public static final String COLUMN_ACCOUNT_CREATE_DATE = "createDate";
    public static final String COLUMN_ACCOUNT_REGISTRATION_STATUS = "registered";
    public static final String COLUMN_ACCOUNT_GENDER = "gender";
    public static final String COLUMN_ACCOUNT_PICTURE_URL = "picture_url";
    public static final String COLUMN_ACCOUNT_ETAG = "etag";
    public static final String COLUMN_ACCOUNT_POLICIES = "policies";
    public static final String COLUMN_ACCOUNT_ATTRIBUTES = "attributes";
    public static final String COLUMN_ACCOUNT_IDENTITIES = "identities";
    public static final String COLUMN_ACCOUNT_PROFILE_NAME = "profile_name";
    public static final String COLUMN_ACCOUNT_USER_DISLIKES = "user_dislikes";
    /**
     * Columns of the account layout before version 20. The current builder leaves them out; the
     * version 20 rebuild reads them only from tmp_account, to assemble the identities JSON.
     */
    public static final String COLUMN_ACCOUNT_IXLEVEX_ID_OLD = "ixlevex_id";
    public static final String COLUMN_ACCOUNT_IXLEVEX_USERNAME_OLD = "username";

    /**
     * Row key of every table built by createRecipeTypeTableInDatabase, declared as an
     * autoincrement integer. It is distinct from COLUMN_RECIPE_ID, which is a separate text column
     * named recipe_id.
     */
    public static final String COLUMN_ID = "_id";
    /**
     * Shopping list table and its columns. Several names repeat names used by other tables, such
     * as description, tracking_id, promoted and order_in_recipe. Its builder also uses
     * COLUMN_GROCERY_CATEGORY_ID and COLUMN_INGREDIENTS_UNIT_ID from the ingredient constants.
     */
    public static final String TABLE_SHOPPING_LIST = "shopping_list";
    public static final String COLUMN_SHOPPING_LIST_ID = "_id";
    public static final String COLUMN_SHOPPING_LIST_ITEM_ID = "shopping_list_item_id";
    public static final String COLUMN_SHOPPING_LIST_CREATE_TIME = "create_time";
    public static final String COLUMN_SHOPPING_LIST_DESCRIPTION = "description";
    public static final String COLUMN_SHOPPING_LIST_TRACKING_ID = "tracking_id";
    public static final String COLUMN_SHOPPING_LIST_PROMOTED = "promoted";
    public static final String COLUMN_SHOPPING_LIST_RECIPE_URL_NAME = "recipe_url_name";
    public static final String COLUMN_SHOPPING_LIST_RECIPE_TITLE = "title";
    public static final String COLUMN_SHOPPING_LIST_INGREDIENT_ID = "ingredient_id";
    public static final String COLUMN_SHOPPING_LIST_QUANTITY_NUMBER = "quantity_number";
    public static final String COLUMN_SHOPPING_LIST_ESSENTIALS = "essentials";
    public static final String COLUMN_SHOPPING_LIST_CATEGORY = "shopping_list_category";
    public static final String COLUMN_SHOPPING_LIST_ORDER_ID = "order_id";
    public static final String COLUMN_SHOPPING_LIST_ORDER_ETA = "order_eta";
    public static final String COLUMN_SHOPPING_LIST_STORE_NAME = "store_name";
    public static final String COLUMN_SHOPPING_LIST_PRODUCT_ID = "product_id";
    public static final String COLUMN_SHOPPING_LIST_GROUP_CHECKED = "group_checked";
    public static final String COLUMN_SHOPPING_LIST_RECIPES_COUNT = "recipesCount";
    public static final String COLUMN_SHOPPING_LIST_ORDER_IN_RECIPE = "order_in_recipe";
    public static final String COLUMN_SHOPPING_LIST_TERM_ID = "term_id";
    public static final String COLUMN_SHOPPING_LIST_STATUS = "status";
    public static final String COLUMN_SHOPPING_LIST_EPOCH_LAST_MODIFIED_TIME = "epoch_last_modified_time";
    public static final String COLUMN_SHOPPING_LIST_ITEM_SYNCED = "item_synced";
    public static final String COLUMN_SHOPPING_LIST_COUNT = "count";
    public static final String COLUMN_SHOPPING_LIST_UNIT_DETAILS_ABBR = "unit_details_abbreviation";
    public static final String COLUMN_SHOPPING_LIST_UNIT_DETAILS_PLURAL_ABBR = "unit_details_plural_abbreviation";
    public static final String COLUMN_SHOPPING_LIST_UNIT_DETAILS_NAME = "unit_details_name";
    /**
     * The builder gives this column a default of -1, so a row written without a serving size reads
     * back -1 rather than NULL or 0.
     */
    public static final String COLUMN_SHOPPING_LIST_SERVINGS = "recipe_serving_size";

    /**
     * Essentials table. Its _id is an autoincrement key, and essentials_item_id has no unique
     * constraint, so the same item id can appear in several rows.
     */
    public static final String TABLE_ESSENTIALS = "essentials";
    public static final String COLUMN_ESSENTIALS_ID = "_id";
    public static final String COLUMN_ESSENTIALS_ITEM_ID = "essentials_item_id";
    public static final String COLUMN_ESSENTIALS_DISPLAY_NAME = "display_name";
    public static final String COLUMN_ESSENTIALS_DESCRIPTION = "description";
    public static final String COLUMN_ESSENTIALS_TRACKING_ID = "tracking_id";
    public static final String COLUMN_ESSENTIALS_PROMOTED = "promoted";
    public static final String COLUMN_ESSENTIALS_BRAND = "brand";
    public static final String COLUMN_ESSENTIALS_BRAND_LOGO_URL = "brand_logo_url";
    public static final String COLUMN_ESSENTIALS_SUB_CATEGORY = "sub_category";
    public static final String COLUMN_ESSENTIALS_IMG_URL = "img_url";
    public static final String COLUMN_ESSENTIALS_CATEGORY = "category";

    /**
     * These aisle constants are package-private, unlike the others, so only classes in
     * com.ixlevex.android.storage can refer to them.
     */
    static final String TABLE_AISLES = "aisles";
    static final String COLUMN_AISLE_ID = "_id";
    static final String COLUMN_AISLE_NAME = "aisle_name";
    static final String COLUMN_AISLE_ICON = "aisle_icon";

    /**
     * The single recipes table that the version 31 step creates in place of the per-source tables.
     * Rows from different sources share it and are told apart by local_source_area. The version 31
     * copy sets that column to 'shopping_list_recipes', and the version 33 and 34 steps delete
     * rows by it.
     */
    public static final String TABLE_RECIPES = "recipes";

    /**
     * A plain text column, not the row key; COLUMN_ID holds the key.
     */
    public static final String COLUMN_RECIPE_ID = "recipe_id";
    public static final String COLUMN_RECIPE_IXLEVEX_ID = "ixlevex_recipe_id";
    public static final String COLUMN_RECIPE_EXTERNAL_ID = "recipe_external_id";
    /**
     * hash_code forms the table's unique key together with local_content_id and local_source_area,
     * and the builder marks that key ON CONFLICT REPLACE.
     */
    public static final String COLUMN_RECIPE_HASH_CODE = "hash_code";
    public static final String COLUMN_RECIPE_TITLE = "title";
    public static final String COLUMN_RECIPE_DESCRIPTION = "description";
    public static final String COLUMN_RECIPE_PHOTO = "photo";
    public static final String COLUMN_RECIPE_IMAGES = "images";
    public static final String COLUMN_RECIPE_CURRENT_GROUP = "currentGroup";
    public static final String COLUMN_RECIPE_SOURCE_NAME = "source_name";
    public static final String COLUMN_RECIPE_SOURCE_FAV_ICON = "source_fav_icon";
    public static final String COLUMN_RECIPE_TRACKING_ID = "tracking_id";
    public static final String COLUMN_RECIPE_PROMOTED = "promoted";
    public static final String COLUMN_RECIPE_GLOBAL_ID = "global_id";
    public static final String COLUMN_RECIPE_TAGS = "tags";
    public static final String COLUMN_RECIPE_NUMBER_YUMS = "yums";
    public static final String COLUMN_RECIPE_COLLECTIONS = "collections";
    public static final String COLUMN_RECIPE_DIRECTIONS_URL = "directions_url";
    public static final String COLUMN_RECIPE_NUTRITION_DATA = "nutrition";
    public static final String COLUMN_RECIPE_TOTAL_PREPARATION_TIME = "total_preparation_time";
    public static final String COLUMN_RECIPE_EXTRA_SERVINGS = "servings";
    public static final String COLUMN_RECIPE_BRAND = "brand";
    public static final String COLUMN_RECIPE_POSTED_TIME = "posted_time";
    public static final String COLUMN_RECIPE_PRO = "pro";
    public static final String COLUMN_RECIPE_OWNER = "owner";
    public static final String COLUMN_RECIPE_PROFILE = "profile";
    public static final String COLUMN_RECIPE_REVIEWS = "reviews";
    public static final String COLUMN_RECIPE_DISPLAY_OPTION = "display_option";
    public static final String COLUMN_RECIPE_EXPLODE = "explode";
    public static final String COLUMN_RECIPE_URL_NAME = "url_name";
    public static final String COLUMN_RECIPE_USERNAME = "username";
    public static final String COLUMN_RECIPE_VIDEOS = "videos";
    public static final String COLUMN_RECIPE_CTA_URL = "cta_url";
    public static final String COLUMN_RECIPE_CTA_TEXT = "cta_text";
    public static final String COLUMN_RECIPE_TEXT_LOCATION = "text_location";
    public static final String COLUMN_RECIPE_CARD_TYPE = "card_type";


    public static final String COLUMN_RECIPE_RELATED_CONTENT = "related_content";
    public static final String COLUMN_RECIPE_MORE_CONTENT = "more_content";
    public static final String COLUMN_RECIPE_GUIDED_VARIATIONS_CONTENT = "guided_variations";

    public static final String COLUMN_RECIPE_PREPARATION_STEPS = "preparation_steps";

    public static final String COLUMN_RECIPE_SEO_FIREBASE_NAME = "seo_firebase_name";
    public static final String COLUMN_RECIPE_SEO_FIREBASE_WEB_URL = "seo_firebase_web_url";

    public static final String COLUMN_RECIPE_LOCAL_CONTENT_ID = "local_content_id";
    public static final String COLUMN_RECIPE_LOCAL_SOURCE_AREA = "local_source_area";
    public static final String COLUMN_RECIPE_IXLEVEX_URL = "recipe_ixlevex_url";
    /**
     * Declared as text in the current builder. insertAdsColumnsRecipeData added it as integer
     * default 0 to older per-source tables.
     */
    public static final String COLUMN_RECIPE_IMPRESSION_SENT = "impression_sent";
    /**
     * Defaults to 0. The version 31 copy writes 0 here explicitly for every row moved from
     * shopping_list_recipes.
     */
    public static final String COLUMN_RECIPE_INGREDIENT_COUNT = "ingredients_count";
    public static final String COLUMN_RECIPE_PANTRY_INGREDIENTS = "ingredients_pantry";
    /**
     * The version 36 step adds this column to an existing recipes table with the same quoted
     * default that the builder uses.
     */
    public static final String COLUMN_RECIPE_ACCESS_TYPE = "paywall_access_type";

    /**
     * Named in camelCase, unlike most columns. insertURBRecipeData added it to older tables, and
     * the version 31 copy carries it over from shopping_list_recipes.
     */
    public static final String COLUMN_COLLECTION_RECIPE_ITEM_TYPE = "itemType";

    /**
     * Not part of the current builder's layout. Only the version 34 step adds it to recipes, so
     * any recipes table that the builder creates after that, including the one rebuilt by the
     * version 35 step, is without it.
     */
    public static final String COLUMN_RECIPE_IID = "recipe_iid";
    /**
     * Ingredient rows for the recipes table. Each row carries its own local_source_area, and the
     * version 34 step filters this table with the same value it uses for recipes.
     */
    public static final String TABLE_RECIPES_INGREDIENTS = "recipes_ingredients";
    /**
     * Stored as text, not as a row key. The ingredients table declares no primary key and relies
     * on its four-column unique key instead.
     */
    public static final String COLUMN_INGREDIENTS_ID = "_id";
    public static final String COLUMN_INGREDIENTS_REMAINDER = "remainder";
    public static final String COLUMN_INGREDIENTS_IMPERIAL_QUANTITY = "imperial_quantity";
    public static final String COLUMN_INGREDIENTS_IMPERIAL_PLURAL = "imperial_plural";
    public static final String COLUMN_INGREDIENTS_METRIC_QUANTITY = "metric_quantity";
    public static final String COLUMN_INGREDIENTS_METRIC_PLURAL = "metric_plural";
    public static final String COLUMN_INGREDIENTS_WHOLE_LINE = "whole_line";
    public static final String COLUMN_INGREDIENTS_UNIT_ID = "unit_id";
    public static final String COLUMN_INGREDIENTS_IMPERIAL_ABBR = "imperial_abbreviation";
    public static final String COLUMN_INGREDIENTS_METRIC_ABBR = "metric_abbreviation";
    public static final String COLUMN_INGREDIENTS_IMPERIAL_UNIT = "imperial_unit";
    public static final String COLUMN_INGREDIENTS_METRIC_UNIT = "metric_unit";
    public static final String COLUMN_INGREDIENTS_CATEGORY = "category";
    public static final String COLUMN_INGREDIENTS_QUANTITY = "quantity";
    public static final String COLUMN_INGREDIENTS_ORDER_IN_RECIPE = "order_in_recipe";
    public static final String COLUMN_INGREDIENTS_RECIPE_ID = "recipe_id";
    public static final String COLUMN_INGREDIENTS_TITLE = "title";
    public static final String COLUMN_GROCERY_CATEGORY_ID = "grocery_category_id";
    public static final String COLUMN_REAL_INGREDIENTS_ID = "real_ingredient_id";
    public static final String COLUMN_INGREDIENTS_METRIC_UNIT_ID = "metric_unit_id";
    public static final String COLUMN_INGREDIENTS_IMPERIAL_UNIT_ID = "imperial_unit_id";

    /**
     * These share their names with the recipe constants local_content_id and local_source_area, so
     * the recipe and ingredient tables can be filtered with the same column name and source value.
     */
    public static final String COLUMN_INGREDIENTS_LOCAL_CONTENT_ID = "local_content_id";
    public static final String COLUMN_INGREDIENTS_LOCAL_SOURCE_AREA = "local_source_area";
    /**
     * Table keyed by a unique text key, with last_modified and etag columns for each key. The
     * version 14 step drops and rebuilds it, so its rows are lost at that point.
     */
    public static final String TABLE_SYNC = "sync";
    public static final String COLUMN_SYNC_ID = "_id";
    public static final String COLUMN_SYNC_KEY = "key";
    public static final String COLUMN_SYNC_LAST_MODIFIED = "last_modified";
    public static final String COLUMN_SYNC_ETAG = "etag";

    /**
     * categories table. Its object_type column is NOT NULL, so an insert without it is rejected.
     * The version 14 step creates it, and the version 24 step rebuilds it empty.
     */
    public static final String TABLE_CATEGORIES_STORE = "categories";
    public static final String COLUMN_CATEGORY_ID = "_id";
    public static final String COLUMN_CATEGORY_VIEW_TYPE = "view_type";
    public static final String COLUMN_CATEGORY_PROMOTED = "promoted";
    public static final String COLUMN_CATEGORY_TRACKING_ID = "tracking_id";
    public static final String COLUMN_CATEGORY_PARENT_NAME = "parent_name";
    public static final String COLUMN_CATEGORY_CATEGORY_NAME = "category_name";
    public static final String COLUMN_CATEGORY_ICON_IMAGE = "icon_image";
    public static final String COLUMN_CATEGORY_CATEGORY_IMAGE = "category_image";
    public static final String COLUMN_CATEGORY_CATEGORY_ICON_BC = "category_icon_bc";
    public static final String COLUMN_CATEGORY_CATEGORY_ICON_SBC = "category_icon_sbc";
    public static final String COLUMN_CATEGORY_CATEGORY_ICON_STC = "category_icon_stc";
    public static final String COLUMN_CATEGORY_BACKGROUND_IMAGE = "background_image";
    public static final String COLUMN_CATEGORY_IMAGES = "images";
    public static final String COLUMN_CATEGORY_OBJECT_TYPE = "object_type";
    public static final String COLUMN_CATEGORY_SOURCE_DISPLAY_NAME = "source_display_name";
    public static final String COLUMN_CATEGORY_SOURCE_FAV_ICON = "source_fav_icon";
    public static final String COLUMN_CATEGORY_TAG = "tag";
    public static final String COLUMN_CATEGORY_URL = "url";

    /**
     * A recipe-type table. The version 14 step creates it; version 20 and
     * recreateRecipesTablesAfterV14 rebuild it; version 31 drops it. onCreate never creates it.
     */
    @Deprecated
    public static final String TABLE_CATEGORIES_STORE_RECIPES = "categories_store_recipes";


    public static final String TABLE_CATEGORIES_RECIPES = "browse";
    public static final String TABLE_CATEGORIES_PRO_RECIPES = "pro_recipes_collections";
    public static final String TABLE_RECOMMENDATIONS = "recommendations";

    public static final String TABLE_RELATED_RECIPES = "related_recipes";

    /**
     * Besides naming an old table, this string is a local_source_area value: the version 33 step
     * deletes the recipes rows whose area equals temporary_collection_recipes.
     */
    public static final String TABLE_TEMPORARY_COLLECTION_RECIPES = "temporary_collection_recipes";
    public static final String TABLE_MORE_BY_AUTHOR_RECIPES = "more_by_author_recipes";
    public static final String TABLE_PROMOTED_BRAND_RECIPES = "promoted_brand_recipes";
    public static final String TABLE_SCHEDULED_RECIPES = "scheduled_recipes";
    public static final String TABLE_MADE_IT_RECIPES = "made_it_recipes";
    public static final String TABLE_MAKE_IT_MODE_RECIPE_STATE = "make_it_mode_recipe_state";
    public static final String TABLE_SHOPPING_LIST_RELATED_RECIPES = "shopping_list_related_recipes";
    /**
     * Besides naming the old table, this string is the local_source_area value that the version 31
     * copy writes. The version 34 step keeps rows with this value and deletes the rest.
     */
    public static final String TABLE_SHOPPING_LIST_RECIPES = "shopping_list_recipes";
    public static final String TABLE_NOTIFICATION_RECIPES = "notification_recipes";
    public static final String TABLE_REVIEW_IMAGE_UPLOAD_QUEUE = "review_image_upload_queue";

    public static final String TABLE_GUIDED_RECIPE_COLLECTION_RECIPES = "guided_recipe_collection_recipes";
    /**
     * Created by the version 28 step and dropped again by the version 31 step.
     */
    public static final String TABLE_INGREDIENT_RECOGNITION_SEARCH_RESULTS = "temporary_ingredient_recognition_search_results";
    /**
     * The builder declares _id as INTEGER PRIMARY KEY, which makes it an alias of SQLite's rowid.
     * recipe_id is unique, so any recipe_id value occurs in at most one row.
     */
    public static final String COLUMN_SCHEDULED_RECIPES_ID = "_id";
    public static final String COLUMN_SCHEDULED_RECIPES_RECIPE_ID = "recipe_id";
    public static final String COLUMN_SCHEDULED_RECIPES_EVENT_ID_STRING = "event_id";
    public static final String COLUMN_SCHEDULED_RECIPES_NAME = "name";
    public static final String COLUMN_SCHEDULED_RECIPES_SOURCE_DISPLAY_NAME = "source_display_name";
    public static final String COLUMN_SCHEDULED_RECIPES_IMAGE = "image";
    public static final String COLUMN_SCHEDULED_RECIPES_START_TIME = "start_time";
    public static final String COLUMN_SCHEDULED_RECIPES_INGREDIENTS = "ingredients";
    public static final String COLUMN_SCHEDULED_RECIPES_DURATION = "duration";

    /**
     * Every column except _id is NOT NULL. upload_expiration_date is declared datetime and
     * review_image is a blob column.
     */
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_ID = "_id";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_RECIPE_GLOBAL_ID = "recipe_global_id";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_ID = "review_id";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_UPLOAD_EXPIRATION_DATE = "upload_expiration_date";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_DOWNLOAD_URL = "download_url";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_IMAGE = "review_image";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_UPLOAD_URL = "upload_url";
    public static final String COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_IMAGE_LOCAL_URL = "review_image_local_url";

    public static final String COLUMN_MAKE_IT_MODE_RECIPE_THING_ID = "thing_id";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_APPLIANCE_NAME = "appliance_name";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_COOKING_STATE = "cooking_recipe_state";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_FIRST_STEP_COMPLETED = "first_step_completed";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_PREP_FRAGMENT_SHOWN = "prep_fragment_shown";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_EXTENDED_NOTIFICATION_PRIORITY = "extended_notification_priority";
    /**
     * Prefix for the timer columns. For example, COLUMN_MAKE_IT_MODE_RECIPE_TIMER_VALUE_MILLIS is
     * "timer_" + "value_millis", which gives timer_value_millis.
     */
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PREFIX = "timer_";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_TIMER_IS_CONNECTED = COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PREFIX + "is_connected";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_TIMER_MAX_REPEAT = COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PREFIX + "max_repeat";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_TIMER_VALUE_MILLIS = COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PREFIX + "value_millis";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PRIORITY = COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PREFIX + "priority";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_TIMER_BUTTON_EXPANDED = COLUMN_MAKE_IT_MODE_RECIPE_TIMER_PREFIX + "button_expanded";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_LAST_TIMER_POSITION = "last_timer_position";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_EXTENDED_TYPE = "extended_recipe_type";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_CONNECTED_VARIATION = "connected_variation_json";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_CONNECTED_INVOCATION_ID = "connected_invocation_id";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_GUIDED_ACTIONS = "guided_actions_json";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_STATE_ID = "_id";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_STARTED_TIMESTAMP = "started_timestamp";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_CANCELLED_TIMESTAMP = "cancelled_timestamp";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_COMPLETED_TIMESTAMP = "completed_timestamp";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_STATE_COOKING_POSITION = "cooking_position";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_STATE_RECIPE_ID = "recipe_id";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_STATE_RECIPE_JSON = "recipe_json";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_STATE_RECIPE_END_TIME_MILLIS = "recipe_end_time_millis";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_EQUIPMENTS = "equipments";
    public static final String COLUMN_MAKE_IT_MODE_RECIPE_INGREDIENT_LINES = "ingredient_lines";

    public static final String COLUMN_MADE_IT_RECIPES_ID = "_id";
    public static final String COLUMN_MADE_IT_RECIPES_MADE_IT_TIME = "made_it_time";
    public static final String COLUMN_MADE_IT_RECIPES_RECIPE_ID = "recipe_id";

    public static final String COLUMN_NOTIFICATION_RECIPES_ID = "_id";
    public static final String COLUMN_NOTIFICATION_RECIPES_RECIPE_ID = "recipe_id";
    public static final String COLUMN_NOTIFICATION_RECIPES_TYPE = "type";
    public static final String COLUMN_NOTIFICATION_RECIPES_NAME = "name";
    public static final String COLUMN_NOTIFICATION_RECIPES_SOURCE_DISPLAY_NAME = "source_display_name";
    public static final String COLUMN_NOTIFICATION_RECIPES_IMAGE = "image";
    public static final String COLUMN_NOTIFICATION_RECIPES_START_TIME = "start_time";


    /**
     * Holds the same string as TABLE_APPLIANCE_CONTROL_UNIT_STATE, so both constant groups refer
     * to one table. appliance_name_aws_tstamp also appears in both groups.
     */
    public static final String TABLE_METADATA_STATE = "appliance_control_unit_state";
    public static final String COLUMN_TABLE_METADATA_STATE_ID = "_id";
    public static final String COLUMN_TABLE_METADATA_STATE_MODEL_NUMBER = "model_number";
    public static final String COLUMN_TABLE_METADATA_STATE_REMOTE_CONTROL_ENABLED = "remote_control_enabled";
    public static final String COLUMN_TABLE_METADATA_STATE_THING_ID = "thing_id";
    public static final String COLUMN_TABLE_METADATA_STATE_APPLIANCE_NAME = "appliance_name";
    public static final String COLUMN_TABLE_METADATA_STATE_TIMESTAMP = "timestamp";
    public static final String COLUMN_TABLE_METADATA_STATE_VERSION = "version";
    public static final String COLUMN_TABLE_METADATA_STATE_IS_POWER_OUTAGE = "is_power_outage";

    /**
     * Each state field here has a companion column with the suffix _aws_tstamp; for example,
     * model_number pairs with model_number_aws_tstamp.
     */
    public static final String COLUMN_TABLE_METADATA_STATE_MODEL_NUMBER_AWS_TIMESTAMP = "model_number_aws_tstamp";
    public static final String COLUMN_TABLE_METADATA_STATE_REMOTE_CONTROL_ENABLED_AWS_TIMESTAMP = "remote_control_enabled_aws_tstamp";
    public static final String COLUMN_TABLE_METADATA_STATE_APPLIANCE_NAME_AWS_TIMESTAMP = "appliance_name_aws_tstamp";
    public static final String COLUMN_TABLE_METADATA_STATE_IS_POWER_OUTAGE_AWS_TIMESTAMP = "is_power_outage_aws_tstamp";


    /**
     * Log tag built from the simple class name. Several log calls pass the fully qualified class
     * name instead.
     */
    private static final String TAG = SQLiteHelper.class.getSimpleName();
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static SQLiteHelper singletonInstance;

    /**
     * Cached reviews table. The version 12 step creates it, and the version 31 step drops it and
     * rebuilds it empty, so cached rows are discarded at version 31.
     */
    public static final String TABLE_CACHED_REVIEWS = "cached_reviews";

    public static final String COLUMN_CACHED_REVIEWS_THIS_USER_ACTIONS = "this_user_actions";
    public static final String COLUMN_CACHED_REVIEWS_USER = "user";
    public static final String COLUMN_CACHED_REVIEWS_CREATE_TIME = "create_time";
    public static final String COLUMN_CACHED_REVIEWS_TEXT = "text";
    public static final String COLUMN_CACHED_REVIEWS_RATING = "rating";
    public static final String COLUMN_CACHED_REVIEWS_LOCALE = "locale";
    public static final String COLUMN_CACHED_REVIEWS_IS_DISABLED = "is_disabled";
    public static final String COLUMN_CACHED_REVIEWS_HELPFUL_COUNT = "helpful_count";
    public static final String COLUMN_CACHED_REVIEWS_FLAG_COUNT = "flag_count";
    public static final String COLUMN_CACHED_REVIEWS_COMMENT_TYPE = "comment_type";
    public static final String COLUMN_CACHED_REVIEWS_ID = "_id";
    public static final String COLUMN_CACHED_REVIEWS_IMAGES = "images";
    public static final String COLUMN_CACHED_REVIEWS_OWN_REVIEW = "own_review";
    public static final String COLUMN_CACHED_REVIEWS_USER_PROFILE = "user_profile";

    public static final String TABLE_APPLIANCE_CONTROL_UNIT_STATE = "appliance_control_unit_state";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_ID = "_id";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_IS_COMPATIBLE = "is_compatible";

    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_THING_ID = "thing_id";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_APPLIANCE_NAME = "appliance_name";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_IS_ONLINE = "is_online";

    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_TIMESTAMP = "timestamp";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_VERSION = "version";

    /**
     * Each tracked field has a companion column with the suffix _aws_tstamp; for example,
     * is_online pairs with is_online_aws_tstamp.
     */
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_IS_COMPATIBLE_AWS_TIMESTAMP = "is_compatible_aws_tstamp";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_APPLIANCE_NAME_AWS_TIMESTAMP = "appliance_name_aws_tstamp";
    public static final String COLUMN_TABLE_APPLIANCE_CONTROL_UNIT_STATE_IS_ONLINE_AWS_TIMESTAMP = "is_online_aws_tstamp";

    /**
     * Each state field has two timestamp companions, with the suffixes _aws_tstamp and
     * _whr_tstamp. For example, cavity_status pairs with cavity_status_aws_tstamp and
     * cavity_status_whr_tstamp.
     */
    public static final String TABLE_CONVECTION_OVEN_UNIT_STATE = "convection_oven_unit_state";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_ID = "_id";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_THING_ID = "thing_id";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_APPLIANCE_NAME = "appliance_name";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CAVITY_STATUS = "cavity_status";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_MODE = "current_mode";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_STATE = "current_op_state";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_SET_OPERATION = "current_op_set_operation";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_TIME_STATE = "current_op_time_state";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_TEMPERATURE = "current_temperature";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_TIMESTAMP = "timestamp";

    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_VERSION = "version";

    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CYCLE_TEMPERATURE = "cycle_temperature";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_PREHEAT_TEMPERATURE = "preheat_temperature";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_ID = "recipe_id";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STATUS = "recipe_status";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_COOK_ALLOWED = "recipe_cook_allowed";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STEP = "recipe_step";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STEP_KIND = "recipe_step_kind";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_IS_ON_LAST_STEP = "recipe_is_on_last_step";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_NUMBER_OF_RECIPE_STEPS = "number_of_recipe_steps";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_TIMER_TIME_REMAINING = "timer_time_remaining";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_TIME_STATE_AWS_TIMESTAMP = "current_op_time_state_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_TIME_STATE_WHR_TIMESTAMP = "current_op_time_state_whr_tstamp";

    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CAVITY_STATUS_AWS_TIMESTAMP = "cavity_status_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CAVITY_STATUS_WHR_TIMESTAMP = "cavity_status_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_MODE_AWS_TIMESTAMP = "current_mode_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_MODE_WHR_TIMESTAMP = "current_mode_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_APPLIANCE_NAME_AWS_TIMESTAMP = "appliance_name_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_APPLIANCE_NAME_WHR_TIMESTAMP = "appliance_name_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_STATE_AWS_TIMESTAMP = "current_op_state_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_STATE_WHR_TIMESTAMP = "current_op_state_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_SET_OPERATION_AWS_TIMESTAMP = "current_op_set_operation_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_OP_SET_OPERATION_WHR_TIMESTAMP = "current_op_set_operation_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_TEMPERATURE_AWS_TIMESTAMP = "current_temperature_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CURRENT_TEMPERATURE_WHR_TIMESTAMP = "current_temperature_whr_tstamp";

    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CYCLE_TEMPERATURE_AWS_TIMESTAMP = "cycle_temperature_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_CYCLE_TEMPERATURE_WHR_TIMESTAMP = "cycle_temperature_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_PREHEAT_TEMPERATURE_AWS_TIMESTAMP = "preheat_temperature_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_PREHEAT_TEMPERATURE_WHR_TIMESTAMP = "preheat_temperature_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_ID_AWS_TIMESTAMP = "recipe_id_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_ID_WHR_TIMESTAMP = "recipe_id_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STATUS_AWS_TIMESTAMP = "recipe_status_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STATUS_WHR_TIMESTAMP = "recipe_status_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_COOK_ALLOWED_AWS_TIMESTAMP = "recipe_cook_allowed_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_COOK_ALLOWED_WHR_TIMESTAMP = "recipe_cook_allowed_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STEP_AWS_TIMESTAMP = "recipe_step_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STEP_WHR_TIMESTAMP = "recipe_step_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STEP_KIND_AWS_TIMESTAMP = "recipe_step_kind_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_STEP_KIND_WHR_TIMESTAMP = "recipe_step_kind_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_IS_ON_LAST_STEP_AWS_TIMESTAMP = "recipe_is_on_last_step_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_IS_ON_LAST_STEP_WHR_TIMESTAMP = "recipe_is_on_last_step_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_NUMBER_OF_RECIPE_STEPS_AWS_TIMESTAMP = "number_of_recipe_steps_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_NUMBER_OF_RECIPE_STEPS_WHR_TIMESTAMP = "number_of_recipe_steps_whr_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_TIMER_TIME_REMAINING_AWS_TIMESTAMP = "timer_time_remaining_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_TIMER_TIME_REMAINING_WHR_TIMESTAMP = "timer_time_remaining_whr_tstamp";

    /**
     * recipe_invocation_id follows the same pattern as the other fields, with its two timestamp
     * columns.
     */
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_INVOCATION_ID = "recipe_invocation_id";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_INVOCATION_ID_AWS_TIMESTAMP = "recipe_invocation_id_aws_tstamp";
    public static final String COLUMN_TABLE_CONVECTION_OVEN_UNIT_STATE_RECIPE_INVOCATION_ID_WHR_TIMESTAMP = "recipe_invocation_id_whr_tstamp";

    /**
     * Private, so instances come only from getInstance. Passing null as the CursorFactory makes
     * queries return the platform's default cursors.
     */
    private SQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the shared helper, building it on the first call from the caller's application
     * context. Later calls ignore their context argument and return the same object. Because the
     * application context is used, the cached helper keeps no reference to the caller's Activity
     * or Service.
     */
    public static SQLiteHelper getInstance(Context context) {
        if (singletonInstance == null) {
            singletonInstance = new SQLiteHelper(context.getApplicationContext());
        }
        return singletonInstance;
    }

    /**
     * Runs only when the file has no schema version yet. It builds twelve tables in the current
     * layout, and SQLiteOpenHelper then stamps version 38, so no onUpgrade step runs on a fresh
     * install. Tables that only migrations create, such as account, collections and the per-source
     * recipe tables, do not exist on a fresh install.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Creating database version " + DATABASE_VERSION);
        // recipes and recipes_ingredients come from the same generic builders that the migration
        // steps use, so a fresh install and an upgraded file get identical column lists for these
        // two tables.
        db.execSQL(createRecipeTypeTableInDatabase(TABLE_RECIPES));
        db.execSQL(createIngredientsTypeTableInDatabase(TABLE_RECIPES_INGREDIENTS));
        db.execSQL(createSyncTableInDatabase());
        db.execSQL(createShoppingListTableInDatabase());
        db.execSQL(createAislesTableInDatabase());
        db.execSQL(createEssentialsTable());
        db.execSQL(createCachedReviewsTableInDatabase());
        db.execSQL(createCategoriesStoreTableInDatabase());
        db.execSQL(createReviewImageUploadQueueInDatabase());
        db.execSQL(createScheduledRecipesTableInDatabase());
        db.execSQL(createMadeItTimeTableInDatabase());
        db.execSQL(createNotificationRecipesTableInDatabase());
    }

    /**
     * Returns CREATE TABLE text for a recipe-type table named by tableName, always in the current
     * column layout. The same text serves recipes and, in the older steps, every per-source recipe
     * table. The statement has no IF NOT EXISTS, so running it for a table that already exists
     * throws SQLiteException.
     */
    private String createRecipeTypeTableInDatabase(String tableName) {
        // UNIQUE(hash_code, local_content_id, local_source_area) ON CONFLICT REPLACE: an insert
        // that matches an existing triple deletes the old row and writes the new one, which gets a
        // new _id unless one is supplied. SQLite treats NULLs as distinct in UNIQUE, so two rows
        // with a NULL in any of the three never replace each other. title is NOT NULL, so a row
        // without a title is rejected.
        String CREATE_RECIPES_TYPE_TABLE = "create table " + tableName + "(" +
                COLUMN_ID + " integer primary key autoincrement, " +
                COLUMN_RECIPE_IXLEVEX_ID + " text, " +
                COLUMN_RECIPE_ID + " text, " +
                COLUMN_RECIPE_EXTERNAL_ID + " text, " +
                COLUMN_RECIPE_HASH_CODE + " text, " +
                COLUMN_RECIPE_TITLE + " text not null, " +
                COLUMN_RECIPE_DESCRIPTION + " text, " +
                COLUMN_RECIPE_PHOTO + " text, " +
                COLUMN_RECIPE_IMAGES + " text, " +
                COLUMN_RECIPE_CURRENT_GROUP + " text," +
                COLUMN_RECIPE_SOURCE_NAME + " text ," +
                COLUMN_RECIPE_SOURCE_FAV_ICON + " text ," +
                COLUMN_RECIPE_GLOBAL_ID + " text ," +
                COLUMN_RECIPE_TAGS + " text ," +
                COLUMN_RECIPE_NUMBER_YUMS + " integer ," +
                COLUMN_RECIPE_COLLECTIONS + " text  ," +
                COLUMN_RECIPE_DIRECTIONS_URL + " text  ," +
                COLUMN_RECIPE_IXLEVEX_URL + " text," +
                COLUMN_RECIPE_NUTRITION_DATA + " text ," +
                COLUMN_RECIPE_TOTAL_PREPARATION_TIME + " text ," +
                COLUMN_RECIPE_EXTRA_SERVINGS + " integer," +
                COLUMN_RECIPE_PROMOTED + " integer default 0," +
                COLUMN_RECIPE_PRO + " integer default 0," +
                COLUMN_RECIPE_BRAND + " text," +
                COLUMN_RECIPE_TRACKING_ID + " text," +
                COLUMN_RECIPE_RELATED_CONTENT + " text," +
                COLUMN_RECIPE_MORE_CONTENT + " text," +
                COLUMN_RECIPE_GUIDED_VARIATIONS_CONTENT + " text," +
                COLUMN_RECIPE_PREPARATION_STEPS + " text," +
                COLUMN_RECIPE_SEO_FIREBASE_NAME + " text," +
                COLUMN_RECIPE_SEO_FIREBASE_WEB_URL + " text," +
                COLUMN_RECIPE_IMPRESSION_SENT + " text," +
                COLUMN_COLLECTION_RECIPE_ITEM_TYPE + " text, " +
                COLUMN_RECIPE_POSTED_TIME + " text, " +
                COLUMN_RECIPE_REVIEWS + " text, " +
                COLUMN_RECIPE_OWNER + " text, " +
                COLUMN_RECIPE_DISPLAY_OPTION + " text, " +
                COLUMN_RECIPE_EXPLODE + " text, " +
                COLUMN_RECIPE_URL_NAME + " text, " +
                COLUMN_RECIPE_USERNAME + " text, " +
                COLUMN_RECIPE_VIDEOS + " text, " +
                COLUMN_RECIPE_PROFILE + " text, " +
                COLUMN_RECIPE_CARD_TYPE + " text, " +
                COLUMN_RECIPE_CTA_URL + " text, " +
                COLUMN_RECIPE_CTA_TEXT + " text, " +
                COLUMN_RECIPE_TEXT_LOCATION + " text, " +
                COLUMN_RECIPE_LOCAL_CONTENT_ID + " text, " +
                COLUMN_RECIPE_LOCAL_SOURCE_AREA + " text, " +
                COLUMN_RECIPE_INGREDIENT_COUNT + " integer default 0, " +
                COLUMN_RECIPE_PANTRY_INGREDIENTS + " text DEFAULT \"\", " +
                COLUMN_RECIPE_ACCESS_TYPE + " text DEFAULT \"\", " +
                "UNIQUE ("
                + COLUMN_RECIPE_HASH_CODE + ", "
                + COLUMN_RECIPE_LOCAL_CONTENT_ID + ", "
                + COLUMN_RECIPE_LOCAL_SOURCE_AREA +
                ") ON CONFLICT REPLACE)" + ";"; // REPLACE request refreshes the table info

        return CREATE_RECIPES_TYPE_TABLE;
    }

    /**
     * Returns CREATE TABLE text for an ingredient table named by tableName. Uniqueness comes from
     * (_id, recipe_id, local_content_id, local_source_area) ON CONFLICT REPLACE, so the same
     * ingredient _id can occur once for each recipe and source, and a repeat replaces the older
     * row. The quantity columns are real.
     */
    private String createIngredientsTypeTableInDatabase(String tableName) {
        String CREATE_INGREDIENTS_TYPE_TABLE = "create table " + tableName + "(" +
                COLUMN_INGREDIENTS_ID + " text, " +
                COLUMN_INGREDIENTS_ORDER_IN_RECIPE + " integer, " +
                COLUMN_INGREDIENTS_RECIPE_ID + " text, " +
                COLUMN_INGREDIENTS_TITLE + " text, " +
                COLUMN_INGREDIENTS_REMAINDER + " text, " +
                COLUMN_INGREDIENTS_IMPERIAL_QUANTITY + " real, " +
                COLUMN_INGREDIENTS_IMPERIAL_PLURAL + " text," +
                COLUMN_INGREDIENTS_METRIC_QUANTITY + " real," +
                COLUMN_INGREDIENTS_METRIC_PLURAL + " text," +
                COLUMN_INGREDIENTS_WHOLE_LINE + " text, " +
                COLUMN_INGREDIENTS_IMPERIAL_ABBR + " text, " +
                COLUMN_INGREDIENTS_METRIC_ABBR + " text, " +
                COLUMN_INGREDIENTS_IMPERIAL_UNIT + " text, " +
                COLUMN_INGREDIENTS_METRIC_UNIT + " text, " +
                COLUMN_INGREDIENTS_CATEGORY + " text, " +
                COLUMN_INGREDIENTS_QUANTITY + " real, " +
                COLUMN_GROCERY_CATEGORY_ID + " text, " +
                COLUMN_REAL_INGREDIENTS_ID + " text, " +
                COLUMN_INGREDIENTS_METRIC_UNIT_ID + " text, " +
                COLUMN_INGREDIENTS_IMPERIAL_UNIT_ID + " text, " +
                COLUMN_INGREDIENTS_LOCAL_CONTENT_ID + " text, " +
                COLUMN_INGREDIENTS_LOCAL_SOURCE_AREA + " text, " +
                "UNIQUE ( "
                + COLUMN_INGREDIENTS_ID + ", "
                + COLUMN_INGREDIENTS_RECIPE_ID + ", "
                + COLUMN_INGREDIENTS_LOCAL_CONTENT_ID + ", "
                + COLUMN_INGREDIENTS_LOCAL_SOURCE_AREA +
                ") ON CONFLICT REPLACE)" + ";"; // REPLACE request refreshes the table info

        return CREATE_INGREDIENTS_TYPE_TABLE;
    }

    /**
     * Because key is unique, a second insert with the same key fails under SQLite's default
     * conflict handling. last_modified is declared DATETIME, which gives it numeric affinity in
     * SQLite.
     */
    private String createSyncTableInDatabase() {
        String CREATE_SYNC_TABLE = "create table " + TABLE_SYNC + "(" +
                COLUMN_SYNC_ID + " integer primary key autoincrement, " +
                COLUMN_SYNC_KEY + " text unique, " +
                COLUMN_SYNC_LAST_MODIFIED + " DATETIME, " +
                COLUMN_SYNC_ETAG + " text);";

        return CREATE_SYNC_TABLE;
    }


    /**
     * Builds the account table in its current layout. Its fifteen columns, from _id to
     * user_dislikes, set the position order that the version 20 and 25 INSERT ... SELECT
     * statements fill.
     */
    private String createAccountTableInDatabase() {
        String CREATE_ACCOUNT_TABLE = "create table account(" +
                COLUMN_ACCOUNT_ID + " integer primary key autoincrement, " +
                COLUMN_ACCOUNT_EMAIL + " text , " +
                COLUMN_ACCOUNT_FIRSTNAME + " text , " +
                COLUMN_ACCOUNT_LASTNAME + " text, " +
                COLUMN_ACCOUNT_DISPLAY_NAME + " text, " +
                COLUMN_ACCOUNT_CREATE_DATE + " DATETIME, " +
                COLUMN_ACCOUNT_REGISTRATION_STATUS + " text, " +
                COLUMN_ACCOUNT_GENDER + " integer, " +
                COLUMN_ACCOUNT_PICTURE_URL + " text, " +
                COLUMN_ACCOUNT_ETAG + " text, " +
                COLUMN_ACCOUNT_POLICIES + " text, " +
                COLUMN_ACCOUNT_ATTRIBUTES + " text, " +
                COLUMN_ACCOUNT_IDENTITIES + " text, " +
                COLUMN_ACCOUNT_PROFILE_NAME + " text, " +
                COLUMN_ACCOUNT_USER_DISLIKES + " text " +
                ");";

        return CREATE_ACCOUNT_TABLE;
    }

    /**
     * shopping_list_item_id is unique text beside the autoincrement _id, so an insert that repeats
     * a non-NULL item id fails; several NULL item ids are allowed. description and
     * shopping_list_category are NOT NULL and use COLLATE NOCASE, so 'Milk' and 'milk' compare
     * equal for ASCII letters in WHERE and ORDER BY. status is NOT NULL as well.
     */
    private String createShoppingListTableInDatabase() {
        String TABLE_SHOPPING_LIST_TABLE_CREATE = "create table " +
                TABLE_SHOPPING_LIST + "(" +
                COLUMN_SHOPPING_LIST_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                COLUMN_SHOPPING_LIST_ITEM_ID + " text unique, " +
                COLUMN_SHOPPING_LIST_CREATE_TIME + " DATETIME, " +
                COLUMN_SHOPPING_LIST_EPOCH_LAST_MODIFIED_TIME + " DATETIME, " +
                COLUMN_SHOPPING_LIST_STATUS + " text not null, " +
                COLUMN_SHOPPING_LIST_DESCRIPTION + " text not null COLLATE NOCASE, " +
                COLUMN_SHOPPING_LIST_RECIPE_URL_NAME + " text, " +
                COLUMN_SHOPPING_LIST_INGREDIENT_ID + " text, "
                + COLUMN_SHOPPING_LIST_QUANTITY_NUMBER + " real, " +
                COLUMN_SHOPPING_LIST_CATEGORY + " text not null COLLATE NOCASE, " +
                COLUMN_GROCERY_CATEGORY_ID + " text, "
                + COLUMN_SHOPPING_LIST_ORDER_IN_RECIPE + " integer, "
                + COLUMN_SHOPPING_LIST_ORDER_ID + " text default null, "
                + COLUMN_SHOPPING_LIST_ORDER_ETA + " text default null, "
                + COLUMN_SHOPPING_LIST_STORE_NAME + " text default null, "
                + COLUMN_SHOPPING_LIST_PRODUCT_ID + " text default null, "
                + COLUMN_SHOPPING_LIST_TERM_ID + " text default null, "
                + COLUMN_SHOPPING_LIST_TRACKING_ID + " text default null, " +
                COLUMN_SHOPPING_LIST_PROMOTED + " int default 0, " +
                COLUMN_SHOPPING_LIST_ESSENTIALS + " int default 0, " +
                COLUMN_SHOPPING_LIST_ITEM_SYNCED + " integer default 0, " +
                COLUMN_INGREDIENTS_UNIT_ID + " text default null, " +
                COLUMN_SHOPPING_LIST_UNIT_DETAILS_ABBR + " text default null, " +
                COLUMN_SHOPPING_LIST_UNIT_DETAILS_PLURAL_ABBR + " text default null, " +
                COLUMN_SHOPPING_LIST_UNIT_DETAILS_NAME + " text default null, " +
                COLUMN_SHOPPING_LIST_SERVINGS + " int default -1);";

        return TABLE_SHOPPING_LIST_TABLE_CREATE;
    }

    /**
     * _id is a text primary key, so the id must be supplied with each row. own_review is an int
     * column with no default, so it stays NULL unless it is written.
     */
    private String createCachedReviewsTableInDatabase() {
        String TABLE_CACHED_REVIEWS_CREATE = "create table " +
                TABLE_CACHED_REVIEWS + "(" +
                COLUMN_CACHED_REVIEWS_ID + " text primary key, " +
                COLUMN_CACHED_REVIEWS_COMMENT_TYPE + " text, " +
                COLUMN_CACHED_REVIEWS_CREATE_TIME + " text, " +
                COLUMN_CACHED_REVIEWS_FLAG_COUNT + " integer default 0, " +
                COLUMN_CACHED_REVIEWS_HELPFUL_COUNT + " integer default 0, " +
                COLUMN_CACHED_REVIEWS_IS_DISABLED + " integer default 0, " +
                COLUMN_CACHED_REVIEWS_LOCALE + " text, " +
                COLUMN_CACHED_REVIEWS_RATING + " real default 0, " +
                COLUMN_CACHED_REVIEWS_TEXT + " text, " +
                COLUMN_CACHED_REVIEWS_THIS_USER_ACTIONS + " text, " +
                COLUMN_CACHED_REVIEWS_USER + " text, " +
                COLUMN_CACHED_REVIEWS_USER_PROFILE + " text, " +
                COLUMN_CACHED_REVIEWS_IMAGES + " text, " +
                COLUMN_CACHED_REVIEWS_OWN_REVIEW + " int);";

        return TABLE_CACHED_REVIEWS_CREATE;
    }

    /**
     * _id is a text primary key, so a second row with the same id fails under the default conflict
     * handling.
     */
    private String createAislesTableInDatabase() {
        String AISLE_TABLE_CREATE = "create table " +
                TABLE_AISLES + "("
                + COLUMN_AISLE_ID + " text primary key, "
                + COLUMN_AISLE_NAME + " text, "
                + COLUMN_AISLE_ICON + " text);";
        return AISLE_TABLE_CREATE;
    }

    /**
     * promoted defaults to 0; every other column allows NULL.
     */
    private String createEssentialsTable() {
        String ESSENTIALS_TABLE_CREATE = "create table " +
                TABLE_ESSENTIALS + "("
                + COLUMN_ESSENTIALS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, "
                + COLUMN_ESSENTIALS_ITEM_ID + " text, "
                + COLUMN_ESSENTIALS_DISPLAY_NAME + " text, "
                + COLUMN_ESSENTIALS_DESCRIPTION + " text, "
                + COLUMN_ESSENTIALS_TRACKING_ID + " text, "
                + COLUMN_ESSENTIALS_PROMOTED + " integer default 0, "
                + COLUMN_ESSENTIALS_BRAND + " text, "
                + COLUMN_ESSENTIALS_BRAND_LOGO_URL + " text, "
                + COLUMN_ESSENTIALS_SUB_CATEGORY + " text, "
                + COLUMN_ESSENTIALS_IMG_URL + " text, "
                + COLUMN_ESSENTIALS_CATEGORY + " text);";
        return ESSENTIALS_TABLE_CREATE;
    }

    /**
     * parent_name defaults to NULL, and promoted is an int with no default.
     */
    private String createCategoriesStoreTableInDatabase() {
        String CATEGORIES_STORE_TABLE_CREATE = "create table " +
                TABLE_CATEGORIES_STORE + "("
                + COLUMN_CATEGORY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, "
                + COLUMN_CATEGORY_VIEW_TYPE + " text, "
                + COLUMN_CATEGORY_PROMOTED + " int, "
                + COLUMN_CATEGORY_TRACKING_ID + " text, "
                + COLUMN_CATEGORY_PARENT_NAME + " text default null, "
                + COLUMN_CATEGORY_OBJECT_TYPE + " text not null, "
                + COLUMN_CATEGORY_CATEGORY_NAME + " text, "
                + COLUMN_CATEGORY_ICON_IMAGE + " text, "
                + COLUMN_CATEGORY_CATEGORY_IMAGE + " text, "
                + COLUMN_CATEGORY_CATEGORY_ICON_BC + " text, "
                + COLUMN_CATEGORY_CATEGORY_ICON_SBC + " text, "
                + COLUMN_CATEGORY_CATEGORY_ICON_STC + " text, "
                + COLUMN_CATEGORY_BACKGROUND_IMAGE + " text, "
                + COLUMN_CATEGORY_IMAGES + " text, "
                + COLUMN_CATEGORY_SOURCE_DISPLAY_NAME + " text, "
                + COLUMN_CATEGORY_SOURCE_FAV_ICON + " text, "
                + COLUMN_CATEGORY_TAG + " text, "
                + COLUMN_CATEGORY_URL + " text);";
        return CATEGORIES_STORE_TABLE_CREATE;
    }

    /**
     * Builds the collections table, with its name and most column names written inline. Only the
     * version 7 step creates it; the version 31 step alters it, and the version 35 step drops it
     * without recreating it.
     */
    private String createCollectionsTableInDatabase() {
        String TABLE_COLLECTIONS_CREATE = "create table " +
                "collections(" +
                COLUMN_ID + " integer primary key autoincrement, " +
                "name text , " +
                "description text , " +
                "total_count integer, " +
                "type text," +
                "recipe_images text," +
                COLUMN_CATEGORY_URL + " text, " +
                "last_modified DATETIME, " +
                COLUMN_ACCOUNT_ETAG + " text );";
        return TABLE_COLLECTIONS_CREATE;
    }

    /**
     * The triple (recipe_global_id, review_id, review_image_local_url) is unique ON CONFLICT
     * REPLACE, so queuing the same local image for the same review again replaces the earlier row,
     * blob included. Every other column is NOT NULL, so a row missing any URL or the expiration
     * date is rejected.
     */
    private String createReviewImageUploadQueueInDatabase() {
        String createReviewImageUploadQueueTable = "create table " +
                TABLE_REVIEW_IMAGE_UPLOAD_QUEUE + "("
                + COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_RECIPE_GLOBAL_ID + " text not null, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_ID + " text not null, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_IMAGE_LOCAL_URL + " text not null, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_DOWNLOAD_URL + " text not null, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_UPLOAD_URL + " text not null, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_UPLOAD_EXPIRATION_DATE + " datetime not null, " +
                COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_IMAGE + " blob not null, " +
                "UNIQUE ("
                + COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_RECIPE_GLOBAL_ID + ", "
                + COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_ID + ", "
                + COLUMN_REVIEW_IMAGE_UPLOAD_QUEUE_REVIEW_IMAGE_LOCAL_URL +
                ") ON CONFLICT REPLACE);"; // REPLACE request refreshes the table info
        return createReviewImageUploadQueueTable;
    }

    /**
     * start_time has numeric affinity and duration is integer. Neither has a default, so an insert
     * that leaves them out stores NULL.
     */
    private String createScheduledRecipesTableInDatabase() {
        String TABLE_SCHEDULED_RECIPES_TABLE_CREATE = "create table " +
                TABLE_SCHEDULED_RECIPES + "(" +
                COLUMN_SCHEDULED_RECIPES_ID + " INTEGER PRIMARY KEY UNIQUE, " +
                COLUMN_SCHEDULED_RECIPES_RECIPE_ID + " text unique, " +
                COLUMN_SCHEDULED_RECIPES_NAME + " text, " +
                COLUMN_SCHEDULED_RECIPES_SOURCE_DISPLAY_NAME + " text, " +
                COLUMN_SCHEDULED_RECIPES_INGREDIENTS + " text, " +
                COLUMN_SCHEDULED_RECIPES_IMAGE + " text, " +
                COLUMN_SCHEDULED_RECIPES_START_TIME + " numeric, " +
                COLUMN_SCHEDULED_RECIPES_DURATION + " integer);";
        return TABLE_SCHEDULED_RECIPES_TABLE_CREATE;
    }

    /**
     * recipe_id is unique, so each recipe has at most one made_it_time row, and a second plain
     * insert for the same recipe fails.
     */
    private String createMadeItTimeTableInDatabase() {
        String TABLE_MADE_IT_RECIPES_TIME_TABLE_CREATE = "create table " +
                TABLE_MADE_IT_RECIPES + "(" +
                COLUMN_MADE_IT_RECIPES_ID + " INTEGER PRIMARY KEY UNIQUE, " +
                COLUMN_MADE_IT_RECIPES_RECIPE_ID + " text unique, " +
                COLUMN_MADE_IT_RECIPES_MADE_IT_TIME + " DATETIME);";
        return TABLE_MADE_IT_RECIPES_TIME_TABLE_CREATE;
    }

    /**
     * UNIQUE(recipe_id, type) ON CONFLICT IGNORE: a duplicate insert is dropped without an error,
     * and the first row stays with its original start_time. This is unlike the REPLACE policy of
     * the recipe tables. start_time defaults to 0.
     */
    private String createNotificationRecipesTableInDatabase() {
        String TABLE_NOTIFICATION_RECIPES_TIME_TABLE_CREATE = "create table " +
                TABLE_NOTIFICATION_RECIPES + "(" +
                COLUMN_NOTIFICATION_RECIPES_ID + " INTEGER PRIMARY KEY UNIQUE, " +
                COLUMN_NOTIFICATION_RECIPES_RECIPE_ID + " text, " +
                COLUMN_NOTIFICATION_RECIPES_NAME + " text, " +
                COLUMN_NOTIFICATION_RECIPES_SOURCE_DISPLAY_NAME + " text, " +
                COLUMN_NOTIFICATION_RECIPES_IMAGE + " text, " +
                COLUMN_NOTIFICATION_RECIPES_START_TIME + " numeric default 0, " +
                COLUMN_NOTIFICATION_RECIPES_TYPE + " text, " +
                "UNIQUE (" + COLUMN_NOTIFICATION_RECIPES_RECIPE_ID + "," + COLUMN_NOTIFICATION_RECIPES_TYPE + ") " +
                "ON CONFLICT IGNORE" +
                ");";
        return TABLE_NOTIFICATION_RECIPES_TIME_TABLE_CREATE;
    }


    /**
     * Adds the promoted, advertisment_logo, tracking_id and impression_sent columns, then
     * itemType, to three recipe-type tables that existed before version 2. Both helpers catch
     * their own SQLiteException per table, so one table's failure does not stop the others.
     */
    private void updateDatabaseStartingVersion2(SQLiteDatabase db) {
        // This log line always prints DATABASE_VERSION, so every step that uses it reports version
        // 38 rather than the version it brings the file to.
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            //adds ad data columns to recepie table
            insertAdsColumnsRecipeData(db, TABLE_RECOMMENDATIONS);
            // temporary_search_results is written as a literal here and in later steps; no
            // constant names it.
            insertAdsColumnsRecipeData(db, "temporary_search_results");
            insertAdsColumnsRecipeData(db, TABLE_TEMPORARY_COLLECTION_RECIPES);
            // adds columns needed for URB
            insertURBRecipeData(db, TABLE_TEMPORARY_COLLECTION_RECIPES);
            insertURBRecipeData(db, TABLE_RECOMMENDATIONS);
            insertURBRecipeData(db, "temporary_search_results");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Rebuilds the five early recipe-type tables, then creates shopping_list, aisles and
     * essentials in the current layout. These creates have no IF NOT EXISTS, so if shopping_list
     * already exists its throw also skips aisles and essentials in this step.
     */
    private void updateDatabaseStartingVersion4(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            recreateRecipeTypeTablesV1(db);

            db.execSQL(createShoppingListTableInDatabase());

            db.execSQL(createAislesTableInDatabase());

            db.execSQL(createEssentialsTable());

        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Adds picture_url to the account table. The helper logs and swallows its own error, for
     * example when the column already exists.
     */
    private void updateDatabaseStartingVersion5(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            insertPictureUrlIntoAccountTable(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Adds etag to the account table. As with picture_url, an error is logged inside the helper
     * and the chain continues.
     */
    private void updateDatabaseStartingVersion6(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            insertEtagIntoAccountTable(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Drops and recreates collections and temporary_collection_recipes, so the rows of both are
     * lost at this step.
     */
    private void updateDatabaseStartingVersion7(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            // recreate collections table to support etag and temporaryCollectionRecipes
            recreateCollectionsAndTemporaryCollectionRecipesTable(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Only writes the log line: no schema change is made for version 8, and the switch falls
     * through to the version 9 step.
     */
    private void updateDatabaseStartingVersion8(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);

    }

    /**
     * Drops five recipe-type tables and recreates them in the current layout, discarding their
     * rows. Each drop uses IF EXISTS, so a missing table does not abort the sequence, and the
     * creates run only after all the drops.
     */
    private void recreateRecipeTypeTablesV2(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Recreating Recipe Type tables v2");

        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECOMMENDATIONS);
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_search_results");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RELATED_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPORARY_COLLECTION_RECIPES);

            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RECOMMENDATIONS));
            db.execSQL(createRecipeTypeTableInDatabase("temporary_search_results"));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RELATED_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_SHOPPING_LIST_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_TEMPORARY_COLLECTION_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Drops shopping_list_recipes_ids, runs the V2 rebuild, then creates
     * shopping_list_related_recipes and more_by_author_recipes. No drop comes before those two
     * creates, so if the first table already exists, its throw also skips the second.
     */
    private void updateDatabaseStartingVersion9(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS shopping_list_recipes_ids");
            recreateRecipeTypeTablesV2(db);
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_SHOPPING_LIST_RELATED_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_MORE_BY_AUTHOR_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Runs the V2 rebuild, then drops and recreates more_by_author_recipes and
     * shopping_list_related_recipes. Seven recipe-type tables end up empty in the current layout.
     */
    private void recreateRecipeTypeTablesV3(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Recreating Recipe Type tables v3");

        try {
            recreateRecipeTypeTablesV2(db);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MORE_BY_AUTHOR_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST_RELATED_RECIPES);

            db.execSQL(createRecipeTypeTableInDatabase(TABLE_MORE_BY_AUTHOR_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_SHOPPING_LIST_RELATED_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * The version 10 and version 11 steps both call V3, so an upgrade from version 9 or earlier
     * rebuilds these tables twice; the second pass starts from empty tables.
     */
    private void updateDatabaseStartingVersion10(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            recreateRecipeTypeTablesV3(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Same rebuild as the version 10 step; an upgrade that enters at case 10 runs it only here,
     * once.
     */
    private void updateDatabaseStartingVersion11(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            recreateRecipeTypeTablesV3(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Creates cached_reviews in the current layout, which already includes images, own_review and
     * user_profile. It then tries the video columns on seven recipe-type tables.
     */
    private void updateDatabaseStartingVersion12(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL(createCachedReviewsTableInDatabase());
            addVideoDataColumns(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Applies insertVideoDataColumns to seven recipe-type tables. That helper swallows its own
     * errors, so a column that already exists does not reach this catch.
     */
    private void addVideoDataColumns(SQLiteDatabase db) {
        try {
            insertVideoDataColumns(db, TABLE_TEMPORARY_COLLECTION_RECIPES);
            insertVideoDataColumns(db, TABLE_RECOMMENDATIONS);
            insertVideoDataColumns(db, "temporary_search_results");
            insertVideoDataColumns(db, TABLE_MORE_BY_AUTHOR_RECIPES);
            insertVideoDataColumns(db, TABLE_RELATED_RECIPES);
            insertVideoDataColumns(db, TABLE_SHOPPING_LIST_RECIPES);
            insertVideoDataColumns(db, TABLE_SHOPPING_LIST_RELATED_RECIPES);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Repeats the video-column pass. On tables that already have the columns, each ALTER throws
     * and is ignored inside the helper.
     */
    private void updateDatabaseStartingVersion13(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            addVideoDataColumns(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Rebuilds sync empty, then creates categories and categories_store_recipes. The log uses
     * db.getVersion(), which during onUpgrade still returns the old version, because
     * SQLiteOpenHelper stamps the new version only after onUpgrade returns.
     */
    private void updateDatabaseStartingVersion14(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SYNC);
            db.execSQL(createSyncTableInDatabase());

            db.execSQL(createCategoriesStoreTableInDatabase());

            db.execSQL(createRecipeTypeTableInDatabase(TABLE_CATEGORIES_STORE_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Drops nine recipe-type tables and recreates them empty in the current layout. It runs at
     * cases 14, 15 and 22 and inside the version 24, 27 and 28 steps. An upgrade from version 14
     * therefore runs it six times; one from version 23 runs it three times.
     */
    private void recreateRecipesTablesAfterV14(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECOMMENDATIONS);
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_search_results");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RELATED_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MORE_BY_AUTHOR_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST_RELATED_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_STORE_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPORARY_COLLECTION_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_GUIDED_RECIPE_COLLECTION_RECIPES);

            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RECOMMENDATIONS));
            db.execSQL(createRecipeTypeTableInDatabase("temporary_search_results"));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RELATED_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_MORE_BY_AUTHOR_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_SHOPPING_LIST_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_SHOPPING_LIST_RELATED_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_CATEGORIES_STORE_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_GUIDED_RECIPE_COLLECTION_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_TEMPORARY_COLLECTION_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Adds policies to the account table with a literal ALTER. If the table is absent or already
     * has the column, the statement throws and the error is only logged.
     */
    private void updateDatabaseStartingVersion17(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            db.execSQL("alter table account add policies text");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Adds images and own_review to cached_reviews. Unlike most steps, its log call passes the
     * exception object itself rather than its message.
     */
    private void updateDatabaseStartingVersion18(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            // Both ALTERs share one try. When cached_reviews was built by the current builder in
            // the version 12 step, it already has images, so the first ALTER throws and own_review
            // is never attempted.
            db.execSQL("ALTER TABLE " + TABLE_CACHED_REVIEWS + "  ADD " + COLUMN_CACHED_REVIEWS_IMAGES + " text");
            db.execSQL("ALTER TABLE " + TABLE_CACHED_REVIEWS + "  ADD " + COLUMN_CACHED_REVIEWS_OWN_REVIEW + " int");
        } catch (SQLiteException e) {
            YLog.error(TAG, "error on update to v18", e);
        }
    }

    /**
     * Creates the review image upload queue in its current layout.
     */
    private void updateDatabaseStartingVersion19(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            db.execSQL(createReviewImageUploadQueueInDatabase());
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Creates scheduled_recipes, made_it_recipes and notification_recipes, rebuilds
     * categories_store_recipes empty, and then rebuilds account. All six calls share one try, so a
     * throw from any create skips the calls after it, the account rebuild included.
     */
    private void updateDatabaseStartingVersion20(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            db.execSQL(createScheduledRecipesTableInDatabase());
            db.execSQL(createMadeItTimeTableInDatabase());
            db.execSQL(createNotificationRecipesTableInDatabase());
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_STORE_RECIPES);
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_CATEGORIES_STORE_RECIPES));
            upgradeAccountTableTov20(db);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Rebuilds the nine recipe-type tables and the categories table, all empty afterwards.
     */
    private void updateDatabaseStartingVersion24(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            recreateRecipesTablesAfterV14(db);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_STORE);
            db.execSQL(createCategoriesStoreTableInDatabase());
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * The table is rebuilt rather than altered, because the new layout leaves out ixlevex_id and
     * username and places new columns between existing ones. The sequence is: rename to
     * tmp_account, create the new layout, copy rows by position, then drop the renamed copy.
     */
    private void upgradeAccountTableTov20(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("ALTER TABLE " + TABLE_ACCOUNT + " RENAME TO " + "tmp_" + TABLE_ACCOUNT);
            db.execSQL(createAccountTableInDatabase());
            // Values land by position, not by name. displayName is seeded from firstname.
            // attributes, profile_name and user_dislikes get the quoted literal. identities is
            // built as a JSON string from the old ixlevex_id and username: with ixlevex_id abc and
            // username jo it becomes {"ixlevex":{"hasPassword":true, "id":"abc", "name":"jo"}}. If
            // either old column is NULL, the || concatenation makes identities NULL.
            db.execSQL("INSERT INTO " + TABLE_ACCOUNT + " SELECT " + COLUMN_ACCOUNT_ID + ", " + COLUMN_ACCOUNT_EMAIL + ", " + COLUMN_ACCOUNT_FIRSTNAME
                    + ", " + COLUMN_ACCOUNT_LASTNAME + ", " + COLUMN_ACCOUNT_FIRSTNAME + ", " + COLUMN_ACCOUNT_CREATE_DATE
                    + ", " + COLUMN_ACCOUNT_REGISTRATION_STATUS + ", " + COLUMN_ACCOUNT_GENDER + ", " + COLUMN_ACCOUNT_PICTURE_URL
                    + ", " + COLUMN_ACCOUNT_ETAG + ", " + COLUMN_ACCOUNT_POLICIES +  ", \"\"" + ", '{\"ixlevex\":{\"hasPassword\":true, \"id\":\"'|| "
                    + COLUMN_ACCOUNT_IXLEVEX_ID_OLD + " || '\", \"name\":\"' || " + COLUMN_ACCOUNT_IXLEVEX_USERNAME_OLD + " || '\"}}', \"\",\"\" " + " from tmp_" + TABLE_ACCOUNT);
            // The drop runs only after the copy succeeds. If the INSERT throws, the catch skips
            // this line, and tmp_account stays beside the new, empty account table.
            db.execSQL("DROP TABLE IF EXISTS " + "tmp_" + TABLE_ACCOUNT);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Rebuilds account in place, the same way as the version 20 step, copying by position.
     * attributes and identities come over from the old rows, displayName is again seeded from
     * firstname, and profile_name and user_dislikes get the quoted literal. The old rows must
     * already have attributes and identities columns, which the version 20 layout provides.
     */
    private void upgradeAccountTableTov25(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("ALTER TABLE " + TABLE_ACCOUNT + " RENAME TO " + "tmp_" + TABLE_ACCOUNT);
            db.execSQL(createAccountTableInDatabase());
            db.execSQL("INSERT INTO " + TABLE_ACCOUNT + " SELECT " + COLUMN_ACCOUNT_ID + ", " + COLUMN_ACCOUNT_EMAIL + ", " + COLUMN_ACCOUNT_FIRSTNAME
                    + ", " + COLUMN_ACCOUNT_LASTNAME + ", " + COLUMN_ACCOUNT_FIRSTNAME + ", " + COLUMN_ACCOUNT_CREATE_DATE
                    + ", " + COLUMN_ACCOUNT_REGISTRATION_STATUS + ", " + COLUMN_ACCOUNT_GENDER + ", " + COLUMN_ACCOUNT_PICTURE_URL
                    + ", " + COLUMN_ACCOUNT_ETAG + ", " + COLUMN_ACCOUNT_POLICIES + ", " + COLUMN_ACCOUNT_ATTRIBUTES + ", " + COLUMN_ACCOUNT_IDENTITIES + ",\"\"" + ",\"\" "
                    + " from tmp_" + TABLE_ACCOUNT);
            db.execSQL("DROP TABLE IF EXISTS " + "tmp_" + TABLE_ACCOUNT);
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Rebuilds the nine recipe-type tables and pro_recipes_collections; all of them are empty
     * afterwards.
     */
    private void updateDatabaseStartingVersion27(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            recreateRecipesTablesAfterV14(db);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_PRO_RECIPES);
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_CATEGORIES_PRO_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Besides the recipe-type rebuild, it recreates aisles and shopping_list, discarding their
     * rows. Last, it creates the ingredient recognition results table, with no drop before it.
     */
    private void updateDatabaseStartingVersion28(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            recreateRecipesTablesAfterV14(db);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_PRO_RECIPES);
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_CATEGORIES_PRO_RECIPES));
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_AISLES);
            db.execSQL(createAislesTableInDatabase());
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST);
            db.execSQL(createShoppingListTableInDatabase());
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_INGREDIENT_RECOGNITION_SEARCH_RESULTS));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Drops session_data, tracking_data and filters, rebuilds shopping_list empty, and creates
     * three more recipe-type tables, two of them named only by literals.
     */
    private void updateDatabaseStartingVersion30(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS session_data");
            db.execSQL("DROP TABLE IF EXISTS tracking_data");
            db.execSQL("DROP TABLE IF EXISTS filters");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST);
            db.execSQL(createShoppingListTableInDatabase());
            db.execSQL(createRecipeTypeTableInDatabase("my_yums_search_results"));
            db.execSQL(createRecipeTypeTableInDatabase("tags_recipes"));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_PROMOTED_BRAND_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Replaces the per-source recipe and ingredient tables with one recipes table and one
     * recipes_ingredients table. Every old recipe-type table except shopping_list_recipes is
     * dropped without copying its rows. shopping_list_recipes is kept until its rows have been
     * copied into recipes, then dropped. The step also stores the pantry preference before the
     * copy, then rebuilds cached_reviews and alters collections.
     */
    private void updateDatabaseStartingVersion31(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECOMMENDATIONS);
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_search_results");
            db.execSQL("DROP TABLE IF EXISTS " + "my_yums_search_results");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_INGREDIENT_RECOGNITION_SEARCH_RESULTS);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPORARY_COLLECTION_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + "tags_recipes");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RELATED_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_MORE_BY_AUTHOR_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROMOTED_BRAND_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST_RELATED_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_STORE_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_PRO_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_GUIDED_RECIPE_COLLECTION_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + "side_list_recipes");
            db.execSQL("DROP TABLE IF EXISTS " + "cached_recipes");

            //ingredients
            db.execSQL("DROP TABLE IF EXISTS " + "recommended_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_search_results_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "my_yums_search_results_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_ingredient_recognition_search_results_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_collection_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "tags_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "related_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "more_by_author_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "promoted_brand_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "shopping_list_related_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "shopping_list_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "categories_store_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "guided_recipes_collection_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "side_list_recipes_ingredients");
            db.execSQL("DROP TABLE IF EXISTS " + "cached_recipes_ingsredients");

            // Both tables come from the current builders, so they already have the
            // local_source_area columns that the copy below fills.
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RECIPES));
            db.execSQL(createIngredientsTypeTableInDatabase(TABLE_RECIPES_INGREDIENTS));

            // The context comes from the app provider because onUpgrade receives only the database
            // and the two version numbers. The data store built here is used only to ask whether a
            // user is stored.
            Context context = IxlevexApp.getProvider().provideAppContext();
            AppDatabase appDatabase = AppDataSource.getRoomInstance(context);
            LocaleLocalDataStore localeLocalDataStore = new LocaleLocalDataStore(context);
            UserLocalDataStore userLocalDataStore = new UserLocalDataStore(
                    appDatabase.userDao(),
                    new UserAnalyticsHelper(),
                    localeLocalDataStore.getLocaleCountryCode());

            // True only when getUser returns null and shopping_list has at least one row with
            // status 'completed'. The && skips the shopping list query when a user is present. For
            // example, no user and 3 completed rows give true, while a stored user gives false
            // without any query.
            boolean migratePantry = userLocalDataStore.getUser() == null
                    && hasCheckedSLIngredients(db);
            // The flag is written even when false, which replaces any earlier value under that
            // key.
            PreferencesHelper.getInstance().setBoolean("migrate_checked_items_to_pantry", migratePantry);

            //move shoppinglist recipes to recipes
            db.execSQL("INSERT INTO " + TABLE_RECIPES + " " +
                    "SELECT " + COLUMN_ID + ", " + COLUMN_RECIPE_IXLEVEX_ID + ", " + COLUMN_RECIPE_ID + ", "
                    + COLUMN_RECIPE_EXTERNAL_ID + ", " + COLUMN_RECIPE_HASH_CODE + ", "
                    + COLUMN_RECIPE_TITLE + ", " + COLUMN_RECIPE_DESCRIPTION + ", "
                    + COLUMN_RECIPE_PHOTO + ", " + COLUMN_RECIPE_IMAGES + ", "
                    + COLUMN_RECIPE_CURRENT_GROUP + ", " + COLUMN_RECIPE_SOURCE_NAME + ", "
                    + COLUMN_RECIPE_SOURCE_FAV_ICON + ", " + COLUMN_RECIPE_GLOBAL_ID + ", "
                    + COLUMN_RECIPE_TAGS + ", " + COLUMN_RECIPE_NUMBER_YUMS + ", "
                    + COLUMN_RECIPE_COLLECTIONS + ", " + COLUMN_RECIPE_DIRECTIONS_URL + ", "
                    + COLUMN_RECIPE_IXLEVEX_URL + ", " + COLUMN_RECIPE_NUTRITION_DATA + ", "
                    + COLUMN_RECIPE_TOTAL_PREPARATION_TIME + ", " + COLUMN_RECIPE_EXTRA_SERVINGS + ", "
                    + COLUMN_RECIPE_PROMOTED + ", " + COLUMN_RECIPE_PRO + ", "
                    + COLUMN_RECIPE_BRAND + ", " + COLUMN_RECIPE_TRACKING_ID + ", "
                    + COLUMN_RECIPE_RELATED_CONTENT + ", " + COLUMN_RECIPE_MORE_CONTENT + ", "
                    + COLUMN_RECIPE_GUIDED_VARIATIONS_CONTENT + ", "
                    + COLUMN_RECIPE_PREPARATION_STEPS + ", "
                    + COLUMN_RECIPE_SEO_FIREBASE_NAME + ", "
                    + COLUMN_RECIPE_SEO_FIREBASE_WEB_URL + ", "
                    + COLUMN_RECIPE_IMPRESSION_SENT + ", "
                    + COLUMN_COLLECTION_RECIPE_ITEM_TYPE + ", "
                    + COLUMN_RECIPE_POSTED_TIME + ", "
                    + COLUMN_RECIPE_REVIEWS + ", "
                    + COLUMN_RECIPE_OWNER + ", "
                    + COLUMN_RECIPE_DISPLAY_OPTION + ", "
                    + COLUMN_RECIPE_EXPLODE + ", "
                    + COLUMN_RECIPE_URL_NAME + ", "
                    + COLUMN_RECIPE_USERNAME + ", "
                    + COLUMN_RECIPE_VIDEOS + ", "
                    + "'', "
                    + COLUMN_RECIPE_CARD_TYPE + ", "
                    + COLUMN_RECIPE_CTA_URL + ", "
                    + COLUMN_RECIPE_CTA_TEXT + ", "
                    + COLUMN_RECIPE_TEXT_LOCATION + ", "
                    + "'', "
                    + "'shopping_list_recipes', "
                    + "0, '', ''"
                    + " from shopping_list_recipes");

            // The drop comes only after the INSERT ... SELECT above has copied this table's rows
            // into recipes. That copy fills the 51 recipes columns by position. The old columns go
            // across in order; profile and local_content_id get ''; local_source_area gets
            // 'shopping_list_recipes'; ingredients_count gets 0; ingredients_pantry and
            // paywall_access_type get ''. If the copy throws, the catch skips this drop and the
            // rest of the step.
            db.execSQL("DROP TABLE IF EXISTS shopping_list_recipes");

            // cached_reviews is rebuilt empty, so the cached reviews are lost, and the new table
            // already has user_profile.
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_CACHED_REVIEWS);
            db.execSQL(createCachedReviewsTableInDatabase());

            // If collections already has description, as the version 7 builder gives it, this
            // ALTER throws. It is the last statement in the try, so nothing else in the step is
            // skipped.
            db.execSQL("alter table collections add description text");

        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Counts the shopping_list rows with status 'completed' and returns true when the count is
     * above 0. Any exception, such as a missing table, yields false, and try-with-resources closes
     * the cursor either way.
     */
    private boolean hasCheckedSLIngredients(SQLiteDatabase db) {
        boolean hasCheckedItems = false;
        try (Cursor cursor = db.rawQuery("select COUNT(*) from shopping_list WHERE status = 'completed'", null)) {
            // COUNT(*) without GROUP BY always returns exactly one row, so moveToFirst lands on it
            // and column 0 holds the count.
            cursor.moveToFirst();
            int count = cursor.getInt(0);
            if (count > 0) {
                hasCheckedItems = true;
            }
        } catch (Exception ignored) {

        }
        return hasCheckedItems;
    }

    /**
     * Moves the legacy account row into UserLocalDataStore, then drops the account table. When
     * getUser returns null, whether because there is no row or because the read failed, the method
     * returns early and the table stays.
     */
    private void upgradeAccountTableTov26(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Incremental updating database from version " + db.getVersion() + " to version " + DATABASE_VERSION);
        try {
            Context context = IxlevexApp.getProvider().provideAppContext();
            AppDatabase appDatabase = AppDataSource.getRoomInstance(context);
            LocaleLocalDataStore localeLocalDataStore = new LocaleLocalDataStore(context);
            UserLocalDataStore userLocalDataStore = new UserLocalDataStore(
                    appDatabase.userDao(),
                    new UserAnalyticsHelper(),
                    localeLocalDataStore.getLocaleCountryCode()
            );

            UserDto previousUser = getUser(db);
            if (previousUser == null) {
                return;
            }
            YLog.debug(TAG, "got previous user");
            // The save runs on the io scheduler, and this method does not wait for it.
            // previousUser is already a complete object in memory, so dropping the account table
            // on the next lines does not change what gets saved.
            Completable.fromAction(() -> userLocalDataStore.saveUser(previousUser))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
            YLog.debug(TAG, "saved to new user");
            // No IF EXISTS is used: reaching this line means getUser has just read a row from
            // account.
            db.execSQL("DROP TABLE " + TABLE_ACCOUNT);
            YLog.debug(TAG, "dropped account table");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Reads the first row of account, if there is one, into a UserDto; any further rows are
     * ignored. The JSON text in policies, attributes, identities and user_dislikes is parsed with
     * the shared Gson, and a NULL column leaves its field null. Any exception, such as malformed
     * JSON or a missing column, is logged and null is returned. The finally block closes the
     * cursor in every case.
     */
    public UserDto getUser(SQLiteDatabase db) {
        UserDto user = null;
        Cursor cursor = null;
        String[] projection = {COLUMN_ACCOUNT_ID, COLUMN_ACCOUNT_EMAIL, COLUMN_ACCOUNT_FIRSTNAME,
                COLUMN_ACCOUNT_LASTNAME, COLUMN_ACCOUNT_DISPLAY_NAME, COLUMN_ACCOUNT_CREATE_DATE
                , COLUMN_ACCOUNT_REGISTRATION_STATUS, COLUMN_ACCOUNT_GENDER, COLUMN_ACCOUNT_PICTURE_URL,
                COLUMN_ACCOUNT_ETAG, COLUMN_ACCOUNT_POLICIES, COLUMN_ACCOUNT_ATTRIBUTES, COLUMN_ACCOUNT_IDENTITIES,
                COLUMN_ACCOUNT_PROFILE_NAME, COLUMN_ACCOUNT_USER_DISLIKES};
        try {

            cursor = db.query(TABLE_ACCOUNT, projection, null, null, null, null, null);

            if (cursor.moveToFirst()) {
                String email = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_EMAIL));
                String firstName = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_FIRSTNAME));
                String lastName = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_LASTNAME));
                String displayName = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_DISPLAY_NAME));
                // gender is declared integer in the account table but read with getString, which
                // returns its text form; a stored 1 comes back as "1".
                String gender = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_GENDER));
                String createdAt = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_CREATE_DATE));
                String registrationStatus = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_REGISTRATION_STATUS));
                String imagePath = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_PICTURE_URL));
                String userName = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_PROFILE_NAME));
                String policiesJson = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_POLICIES));

                List<UserPolicyDto> policies = null;
                if (policiesJson != null) {
                    // An anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds a List of UserPolicyDto rather than a list of maps.
                    Type listType = new TypeToken<List<UserPolicyDto>>() {
                    }.getType();
                    policies = GsonFactory.getGson().fromJson(policiesJson, listType);
                }

                String attributesJson = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_ATTRIBUTES));
                AttributesDto attributes = null;
                if (attributesJson != null) {
                    attributes = GsonFactory.getGson().fromJson(attributesJson, AttributesDto.class);
                }

                String identitiesJson = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_IDENTITIES));
                IdentitiesDto identities = null;
                if (identitiesJson != null) {
                    identities = GsonFactory.getGson().fromJson(identitiesJson, IdentitiesDto.class);
                }

                String dislikesJson = cursor.getString(cursor.getColumnIndex(COLUMN_ACCOUNT_USER_DISLIKES));
                List<String> dislikes = null;
                if (dislikesJson != null) {
                    Type listType = new TypeToken<List<String>>() {
                    }.getType();
                    dislikes = GsonFactory.getGson().fromJson(dislikesJson, listType);
                }

                // Fields that the account table does not hold are passed as null. true, false and
                // "basic" are fixed literals for every user rebuilt here, and userName is taken
                // from profile_name.
                user = new UserDto(null, attributes, policies, createdAt, null, dislikes, email, true,
                        firstName, null, userName, displayName, gender,
                        identities, lastName, null, null, false, "basic", imagePath,
                        registrationStatus, null, null, null);
            }
        } catch (Exception e) {
            YLog.error(TAG, "database: " + db + ", cursor: " + cursor + "\n" + e.getMessage() + "\n" + e.getCause());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return user;
    }

    /**
     * Adds picture_url to account. Errors, such as a column that already exists, are logged and
     * swallowed.
     */
    private void insertPictureUrlIntoAccountTable(SQLiteDatabase db) {
        try {
            db.execSQL("alter table account add picture_url text");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Drops the same five tables as the V2 rebuild and recreates them in the current layout,
     * discarding their rows.
     */
    private void recreateRecipeTypeTablesV1(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Recreating Recipe Type tables v1");

        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECOMMENDATIONS);
            db.execSQL("DROP TABLE IF EXISTS " + "temporary_search_results");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPORARY_COLLECTION_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RELATED_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST_RECIPES);

            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RECOMMENDATIONS));
            db.execSQL(createRecipeTypeTableInDatabase("temporary_search_results"));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_TEMPORARY_COLLECTION_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RELATED_RECIPES));
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_SHOPPING_LIST_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Adds itemType as text to the given table. A failure is logged and swallowed for that table
     * alone.
     */
    private void insertURBRecipeData(SQLiteDatabase db, String tableName) {
        try {
            db.execSQL("ALTER TABLE " + tableName + "  ADD " + COLUMN_COLLECTION_RECIPE_ITEM_TYPE + " text");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /*
     * This function can fail if the query is executed that adds the column,
     * but this is expected to happen if the query has already been executed (i.e. a column already exists).
     * if one were to manually modify the database schema (i.e. dropping a column)
     * without manually affecting the version tag, this will no longer be executed,
     * and thus will not repair the database
     * */
    private void insertVideoDataColumns(SQLiteDatabase db, String tableName) {
        // Each column has its own try with an empty catch, so an existing recipe_external_id
        // column does not stop the attempts to add source_fav_icon and posted_time.
        try {
            db.execSQL("ALTER TABLE " + tableName + "  ADD " + COLUMN_RECIPE_EXTERNAL_ID + " text");
        } catch (SQLiteException e) {
        }
        try {

            db.execSQL("ALTER TABLE " + tableName + "  ADD " + COLUMN_RECIPE_SOURCE_FAV_ICON + " text");
        } catch (SQLiteException e) {
        }
        try {
            db.execSQL("ALTER TABLE " + tableName + "  ADD " + COLUMN_RECIPE_POSTED_TIME + " text;");
        } catch (SQLiteException e) {
        }
    }

    /**
     * All four ALTERs share one try, so the first failure, for example a promoted column that
     * already exists, skips the remaining columns for that table. advertisment_logo is a literal
     * column name that no builder in this class creates.
     */
    private void insertAdsColumnsRecipeData(SQLiteDatabase db, String tableName) {
        try {
            StringBuilder s1 = new StringBuilder();
            s1.append("alter table ");
            s1.append(tableName);
            s1.append(" add ");
            s1.append(COLUMN_RECIPE_PROMOTED);
            s1.append(" integer default 0");

            db.execSQL(s1.toString());

            StringBuilder s2 = new StringBuilder();
            s2.append("alter table ");
            s2.append(tableName);
            s2.append(" add ");
            s2.append("advertisment_logo");
            s2.append(" text");
            db.execSQL(s2.toString());

            StringBuilder s3 = new StringBuilder();
            s3.append("alter table ");
            s3.append(tableName);
            s3.append(" add ");
            s3.append(COLUMN_RECIPE_TRACKING_ID);
            s3.append(" text");
            db.execSQL(s3.toString());

            StringBuilder s4 = new StringBuilder();
            s4.append("alter table ");
            s4.append(tableName);
            s4.append(" add ");
            s4.append(COLUMN_RECIPE_IMPRESSION_SENT);
            s4.append(" integer default 0");
            db.execSQL(s4.toString());
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }


    /**
     * Adds etag to account. Errors are logged and swallowed, as for picture_url.
     */
    private void insertEtagIntoAccountTable(SQLiteDatabase db) {
        try {
            db.execSQL("alter table account add etag text");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * collections is dropped and rebuilt before temporary_collection_recipes, and both come back
     * empty.
     */
    private void recreateCollectionsAndTemporaryCollectionRecipesTable(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Recreating TemporaryCollectionRecipes table");

        try {
            db.execSQL("DROP TABLE IF EXISTS collections");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPORARY_COLLECTION_RECIPES);

            db.execSQL(createCollectionsTableInDatabase());

            db.execSQL(createRecipeTypeTableInDatabase(TABLE_TEMPORARY_COLLECTION_RECIPES));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Rebuilds shopping_list empty in the current layout.
     */
    private void updateDatabaseStartingVersion32(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST);
            db.execSQL(createShoppingListTableInDatabase());
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Deletes the recipes rows whose local_source_area is exactly temporary_collection_recipes;
     * the value is joined into the SQL text inside single quotes.
     */
    private void updateDatabaseStartingVersion33(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("DELETE FROM "
                    + TABLE_RECIPES
                    + " WHERE "
                    + COLUMN_RECIPE_LOCAL_SOURCE_AREA + " = \'" + TABLE_TEMPORARY_COLLECTION_RECIPES + "\'");
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Sets force_initial_shopping_list_sync to true and adds recipe_iid to recipes. It then
     * removes every recipes and recipes_ingredients row whose local_source_area is not
     * shopping_list_recipes.
     */
    private void updateDatabaseStartingVersion34(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            // The preference is written before any SQL runs, so it stays set even if an ALTER or
            // DELETE below throws.
            PreferencesHelper.getInstance().setBoolean("force_initial_shopping_list_sync", true);
            db.execSQL(
                    "ALTER TABLE " + TABLE_RECIPES +
                            " ADD " + COLUMN_RECIPE_IID + " text"
            );
            // The value is bound through the bindArgs array. Under SQL comparison rules, !=
            // against a NULL local_source_area gives NULL, so rows with NULL there are kept along
            // with the 'shopping_list_recipes' rows.
            db.execSQL("DELETE FROM " + TABLE_RECIPES
                            + " WHERE " + COLUMN_RECIPE_LOCAL_SOURCE_AREA
                            + " != ?",
                    new String[]{TABLE_SHOPPING_LIST_RECIPES}
            );

            db.execSQL("DELETE FROM " + TABLE_RECIPES_INGREDIENTS
                            + " WHERE " + COLUMN_INGREDIENTS_LOCAL_SOURCE_AREA
                            + " != ?",
                    new String[]{TABLE_SHOPPING_LIST_RECIPES}
            );
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Drops collections without recreating it, and rebuilds recipes and shopping_list empty in the
     * current layout. recipes_ingredients is left as it is.
     */
    private void updateDatabaseStartingVersion35(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            db.execSQL("DROP TABLE IF EXISTS collections");
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECIPES);
            db.execSQL(createRecipeTypeTableInDatabase(TABLE_RECIPES));
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SHOPPING_LIST);
            db.execSQL(createShoppingListTableInDatabase());
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Sets the sync preference, empties recipes and recipes_ingredients, and then adds
     * paywall_access_type. If the version 35 step rebuilt recipes, the column already exists: the
     * ALTER throws and is logged, and the deletes have already taken effect.
     */
    private void updateDatabaseStartingVersion36(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            PreferencesHelper.getInstance().setBoolean("force_initial_shopping_list_sync", true);
            db.execSQL("DELETE FROM " + TABLE_RECIPES);
            db.execSQL("DELETE FROM " + TABLE_RECIPES_INGREDIENTS);
            db.execSQL(
                    "ALTER TABLE " + TABLE_RECIPES +
                            " ADD " + COLUMN_RECIPE_ACCESS_TYPE + " text DEFAULT \"\""
            );
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Sets the sync preference, empties recipes, and rebuilds recipes_ingredients in the current
     * layout.
     */
    private void updateDatabaseStartingVersion37(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);
        try {
            PreferencesHelper.getInstance().setBoolean("force_initial_shopping_list_sync", true);
            db.execSQL("DELETE FROM " + TABLE_RECIPES);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RECIPES_INGREDIENTS);
            db.execSQL(createIngredientsTypeTableInDatabase(TABLE_RECIPES_INGREDIENTS));
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n" + ", error: " + e.getMessage() + "\n" + e.getCause());
        }
    }

    /**
     * Adds user_profile to cached_reviews. A table built by the version 12 or 31 step already has
     * that column, so the ALTER throws there and is logged.
     */
    private void updateDatabaseStartingVersion38(SQLiteDatabase db) {
        YLog.info(SQLiteHelper.class.getName(), "### Updating database to version " + DATABASE_VERSION);

        try {
            db.execSQL("ALTER TABLE " + TABLE_CACHED_REVIEWS + " ADD "
                    + COLUMN_CACHED_REVIEWS_USER_PROFILE + " text"
            );
        } catch (SQLiteException e) {
            YLog.error(TAG, "database: " + db + "\n"
                    + "migration could normally fail for adding "
                    + "TABLE_CACHED_REVIEWS for user that does not need it, "
                    + "error: " + e);
        }
    }

    /**
     * Branches on oldVersion only; newVersion is logged but never used to stop early. The cases
     * have no break, so control enters at the stored version's case and runs every later step in
     * order through the version 38 step. For example, oldVersion 35 runs the 36, 37 and 38 steps.
     * oldVersion 20 enters at case 20, falls through 21 and 22, and runs
     * recreateRecipesTablesAfterV14 before the version 24 step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        YLog.info(SQLiteHelper.class.getName(), "Upgrading database from version " + oldVersion + " to " + newVersion);

        // A value outside 1 to 37 matches no case, so no step runs for it.
        switch (oldVersion) {
            // Version 1 files start with the ad and itemType columns; versions 2 and 3 share the
            // next entry point.
            case 1:
                updateDatabaseStartingVersion2(db);
            case 2:
            case 3:
                updateDatabaseStartingVersion4(db);
            case 4:
                updateDatabaseStartingVersion5(db);
            case 5:
                updateDatabaseStartingVersion6(db);
            case 6:
                updateDatabaseStartingVersion7(db);
            case 7:
                updateDatabaseStartingVersion8(db);
            case 8:
                updateDatabaseStartingVersion9(db);
            case 9:
                updateDatabaseStartingVersion10(db);
            case 10:
                updateDatabaseStartingVersion11(db);
            case 11:
                updateDatabaseStartingVersion12(db);
            case 12:
                updateDatabaseStartingVersion13(db);
            case 13:
                updateDatabaseStartingVersion14(db);
            case 14:
                // Cases 14 and 15 each run the nine-table rebuild, so an upgrade from version 14
                // runs it twice in a row before the version 17 step.
                recreateRecipesTablesAfterV14(db);
            case 15:
                recreateRecipesTablesAfterV14(db);
            case 16:
                updateDatabaseStartingVersion17(db);
            case 17:
                updateDatabaseStartingVersion18(db);
            case 18:
                updateDatabaseStartingVersion19(db);
            case 19:
                updateDatabaseStartingVersion20(db);
            // Cases 20, 21 and 22 share one entry point into the nine-table rebuild; from version
            // 20 or 21 nothing else runs before it.
            case 20:
            case 21:
                // case without breaks is on purpose
            case 22:
                recreateRecipesTablesAfterV14(db);
            case 23:
                updateDatabaseStartingVersion24(db);
            case 24:
                // The account rebuild at 25 must run before the move at 26. getUser selects
                // attributes, identities, profile_name and user_dislikes, and a table without them
                // makes the query throw, so getUser returns null and nothing is moved.
                upgradeAccountTableTov25(db);
            case 25:
                upgradeAccountTableTov26(db);
            case 26:
                updateDatabaseStartingVersion27(db);
            case 27:
                updateDatabaseStartingVersion28(db);
            case 28:
            // Versions 28 and 29 enter at the same step.
            case 29:
                updateDatabaseStartingVersion30(db);
            case 30:
                updateDatabaseStartingVersion31(db);
            case 31:
                updateDatabaseStartingVersion32(db);
            case 32:
                updateDatabaseStartingVersion33(db);
            case 33:
                updateDatabaseStartingVersion34(db);
            case 34:
                updateDatabaseStartingVersion35(db);
            case 35:
                updateDatabaseStartingVersion36(db);
            case 36:
                updateDatabaseStartingVersion37(db);
            // Last case: a file at version 37 runs only the version 38 step. A new schema version
            // needs a new case after this one that calls its step.
            case 37:
                updateDatabaseStartingVersion38(db);
        }
    }
}
