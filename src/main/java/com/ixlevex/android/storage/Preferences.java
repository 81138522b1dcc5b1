package com.ixlevex.android.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.model.Policy;

import java.util.Collection;
import java.util.Set;

/**
 * Process-wide access to one private SharedPreferences file; individual setters only stage changes
 * on an editor.
 */
public class Preferences {

    private static final String PREFS_FILE  = "ixlevex.prefs";

    public static final String SEARCH_QUERY_KEY = "searchQuery";
    public static final String SEARCH_TYPE = "searchType";
    public static final String SEARCH_FULL_QUERY_KEY = "searchFullQuery";
    public static final String SEARCHBOX_LAST_TYPED_QUERY = "lastTypedQuery";

    // refresh
    public static final String AUTO_REFRESH = "autoRefresh";
    public static final String REFRESH_TEXT = "refreshText";
    public static final String SHOW_REFRESH_BAR = "showRefreshBar";
    public static final String EXECUTE_REFRESH = "executeRefresh";

    public static final String RELATED_PHRASES_KEYWORDS = "relatedPhrasesKeywords";
    public static final String AD_TARGET_KEYWORD = "adTargetingKeyword";

    public static final String SEARCH_RESULTS_PAGE_NUMBER = "searchResultsPageNo";
    public static final String SEARCH_RESULTS_STILL_AVAILABLE = "resultsStillAvailable";
    public static final String SEARCH_RESULTS_TOTAL_COUNT_KEY = "searchResultsTotal";
    public static final String YUMS_SEARCH_TYPE = "yumsSearchType";

    public static final String USER_CONNECTED = "userConnected";
    public static final String USER_PROVIDER_CONNECTED = "connectedProvider";
    public static final String USER_FACEBOOK_TOKEN = "facebookToken";
    public static final String USER_GOOGLE_TOKEN = "googleToken";
    public static final String USER_IXLEVEX_TOKEN = "ixlevexToken";

    public static final String SHOPPING_LIST_TOGGLE_STATE = "shoppingListToggleState";

    public static final String WRITE_EXTERNAL_STORAGE_PERMISSION_STATUS
            = "writeExternalStoragePermissionStatus";

    public static final String GET_CONTACTS_PERMISSION_STATUS
            = "getContactsPermissionStatus";

    public static final String GET_CONTACTS_PERMISSION_PAGE
            = "getContactsPermissionPage";

    public static final int GET_CONTACTS_PERMISSION_STATUS_RATIONALE = 0;
    public static final int GET_CONTACTS_PERMISSION_STATUS_DONT_ASK = 1;

    // Settings keys
    public static final String SETTINGS_IXLEVEX_MEASUREMENTS_KEY = "ixlevex_measurements";
    public static final Boolean SETTINGS_IXLEVEX_MEASUREMENTS_DEFAULT_IMPERIAL = true;

    public static final String SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_KEY = "receive_ixlevex_notifications";
    public static final Boolean SETTINGS_RECEIVE_IXLEVEX_NOTIFICATIONS_DEFAULT = true;

    public static final String SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_KEY = "only_recipes_with_images";
    public static final Boolean SETTINGS_SHOW_ONLY_RECIPES_WITH_IMAGES_DEFAULT = true;

    public static final String SETTINGS_FACEBOOK_CONFIRM_POST_FIRST_TIME_KEY = "settings_facebook_confirm_first_time";
    public static final Boolean SETTINGS_FACEBOOK_CONFIRM_POST_FIRST_TIME_DEFAULT = true;

    public static final String SETTINGS_DEV_PRODUCTION_ENDPOINT_KEY = "settings_dev_production_endpoint";
    public static final String SETTINGS_DEV_FAKE_US_IP_KEY = "settings_dev_fake_us_ip";
    public static final String SETTINGS_DEV_SEARCH_EXAMPLES_KEY = "settings_dev_search_examples";
    public static final String SETTINGS_DEV_HOMEFEED_EXAMPLES_KEY = "settings_dev_homefeed_examples";

    public static final String SETTINGS_DEV_FIREBASE_NO_CACHE_KEY = "settings_dev_firebase_no_cache";

    public static final String SETTINGS_POST_TO_SOCIAL_CHANNEL = "postToSocialChannel";
    public static final boolean SETTINGS_POST_TO_SOCIAL_CHANNEL_DEFAULT = false;

    public static final String LAST_RUN_LOCALE_SETTINGS_KEY = "lastRunLocale";

    //This enabled or disable pre-defined dietary preferences in search field
    public static final String DIETARY_PREFERENCES_ENABLED = "enableDietPreferences";
    public static final boolean DIETARY_PREFERENCES_DEFAULT_VALUE = true;

    public static final String FORCE_SEARCH_FROM_SETTINGS_KEY = "force_search_from_settings";

    public static final String POLICIES_METADATA = "policiesMetadata";

    public static final String HELP_BUBBLE_YUM_DISMISSED_TIME = "yumBubbleDismissTime";
    public static final String HELP_BUBBLE_ADD_TO_SHOPPING_LIST_DISMISSED_TIME = "addToShoppingListBubbleDismissTime";
    public static final String HELP_BUBBLE_ADD_TO_SHOPPING_LIST_INGREDIENTS_ADDED = "addToShoppingListBubbleIngredientsAdded";
    public static final String HELP_BUBBLE_COLLECT_DISMISS_TIME = "collectBubbleDismissTime";
    public static final String HELP_BUBBLE_NUM_OF_YUMS = "helpBubblesNumOfYums";
    public static final String HELP_BUBBLE_MY_YUMS_DISMISSED_TIME = "myYummsBubbleDismissTime";

    public static final String SHOPPING_LIST_BUBBLE_DISPLAYED = "shoppingListBubbleDisplayed";

    public static final String GOOGLE_ADVERTISING_ID = "google_advertising_id";

    // the object instance (singleton pattern).
    private static Preferences theInstance;

    // the reference to internal shared preferences instance
    private SharedPreferences sharedPrefs;

    /**
     * Private constructor. Initializes the shared preferences instance.
     *
     * @param ctx the context
     */
    private Preferences(Context ctx) {
        // With a null context sharedPrefs stays unset, and every getter and beginTransaction then
        // dereferences null.
        if (ctx != null) {
            sharedPrefs = ctx.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
        }
    }

    /**
     * Return the current Preferences instance, or creates a new one if non existent.
     *
     * @param ctx the context
     * @return the Preferences instance
     */
    public synchronized static Preferences getInstance(Context ctx) {
        // Only the first caller's context is used; later context arguments are ignored once the
        // instance exists.
        if (theInstance == null) {
            theInstance = new Preferences(ctx);
        }

        return theInstance;
    }

    /**
     * Begins a transaction for saving multiple preferences in once operation.
     *
     * @return the editor instance.
     */
    public SharedPreferences.Editor beginTransaction() {
        // Changes staged on this editor are not visible to readers until endTransaction applies
        // them.
        return sharedPrefs.edit();
    }

    /**
     * Ends a transaction for saving multiple preferences.
     *
     * @param editor the editor instance to use for the transaction.
     * @return true on success, false on failure.
     */
    public boolean endTransaction(SharedPreferences.Editor editor) {
        boolean result = false;

        if (editor != null) {
            // apply() updates the in-memory values at once and writes to disk asynchronously, so
            // true here does not mean the disk write succeeded.
            editor.apply();
            result = true;
        }

        return result;
    }

    /**
     * Set value for a shared preference key: string.
     *
     * @param key the key to set
     * @param value the value to set for the given key
     * @param editor the editor instance to use
     * @return true if the key was set successfully, false if it failed
     */
    public boolean setString(String key, String value, SharedPreferences.Editor editor) {
        boolean result = false;

        // A null editor stages nothing and reports false; the same rule holds for every setter
        // below.
        if (editor != null) {
            editor.putString(key, value);
            result = true;
        }

        return result;
    }

    /**
     * Set value for a shared preference key: int.
     *
     * @param key the key to set
     * @param value the value to set for the given key
     * @param editor the editor instance to use
     * @return true if the key was set successfully, false if it failed
     */
    public boolean setInt(String key, int value, SharedPreferences.Editor editor) {
        boolean result = false;

        if (editor != null) {
            editor.putInt(key, value);
            result = true;
        }

        return result;
    }

    /**
     * Set value for a shared preference key: long.
     *
     * @param key the key to set
     * @param value the value to set for the given key
     * @param editor the editor instance to use
     * @return true if the key was set successfully, false if it failed
     */
    public boolean setLong(String key, long value, SharedPreferences.Editor editor) {
        boolean result = false;

        if (editor != null) {
            editor.putLong(key, value);
            result = true;
        }

        return result;
    }

    /**
     * Set value for a shared preference key: boolean.
     *
     * @param key the key to set
     * @param value the value to set for the given key
     * @param editor the editor instance to use
     * @return true if the key was set successfully, false if it failed
     */
    public boolean setBoolean(String key, Boolean value, SharedPreferences.Editor editor) {
        boolean result = false;

        if (editor != null) {
            // value is unboxed for putBoolean, so a null Boolean throws NullPointerException.
            editor.putBoolean(key, value);
            result = true;
        }

        return result;
    }

    /**
     * Set value for a shared preference key: string set.
     * @param key the key to set
     * @param value the value to set for the given key
     * @param editor the editor instance to use
     * @return true if the key was set successfully, false if it failed
     */
    public boolean setStringSet(String key, Set<String> value, SharedPreferences.Editor editor) {
        boolean result = false;

        if (editor != null) {
            editor.putStringSet(key, value);
            result = true;
        }

        return result;
    }

    /**
     * Remove a key from shared preferences.
     *
     * @param key the key to remove
     * @param editor the editor instance to use
     * @return true if the key was removed sucessfully, false otherwise
     */
    public boolean remove(String key, SharedPreferences.Editor editor) {
        boolean result = false;

        if (editor != null) {
            editor.remove(key);
            result = true;
        }

        return result;
    }

    /**
     * Get the string value for a shared preference key.
     *
     * @param key the key to fetch
     * @param defValue the default value to be returned if the key is cannot be found
     *
     * @return the result, or the default falue if the key is not found
     */
    public String getString(String key, String defValue) {
        return sharedPrefs.getString(key, defValue);
    }

    /**
     * Get a boolean value for a shared preference key.
     *
     * @param key the key to fetch
     * @param defValue the default value to be returned if the key is cannot be found
     *
     * @return the result, or the default falue if the key is not found
     */
    public Boolean getBoolean(String key, Boolean defValue) {
        // defValue is unboxed here as well and must not be null.
        return sharedPrefs.getBoolean(key, defValue);
    }

    /**
     * Get an integer value for a shared preference key.
     *
     * @param key the key to fetch
     * @param defValue the default value to be returned if the key is cannot be found
     *
     * @return the result, or the default falue if the key is not found
     */
    public int getInt(String key, int defValue) {
        return sharedPrefs.getInt(key, defValue);
    }

    /**
     * Get the string set value for a shared preference key.
     * @param key the key to fetch
     * @param defValue the default value to be returned if the key is cannot be found
     * @return the result, or the default falue if the key is not found
     */
    public Set<String> getStringSet(String key, Set<String> defValue) {
        // The returned set may be the stored instance; change a copy and write it back with
        // setStringSet.
        return sharedPrefs.getStringSet(key, defValue);
    }

    /**
     * Get the dismissed bubble time for yum button help bubble.
     * @return the time or 0 if time not set
     */
    public long getYumBubbleDismissedTime() {
        // Zero doubles as "never dismissed", so a real stored time of 0 cannot be told apart from
        // unset.
        return sharedPrefs.getLong(HELP_BUBBLE_YUM_DISMISSED_TIME, 0);
    }

    /**
     * Set the dismmis bubble time for yum button help bubble.
     * @param yumBubbleDismissedTime
     */
    public void setYumBubbleDismissedTime(long yumBubbleDismissedTime) {
        // Each single-value setter below opens and applies its own editor; batch several writes
        // through beginTransaction instead.
        SharedPreferences.Editor editor = beginTransaction();
        setLong(HELP_BUBBLE_YUM_DISMISSED_TIME, yumBubbleDismissedTime, editor);
        endTransaction(editor);
    }

    /**
     * Check if user has added any item to the shopping list.
     */
    public boolean getHelpBubbleAddedItemToShoppingList() {
        return sharedPrefs.getBoolean(HELP_BUBBLE_ADD_TO_SHOPPING_LIST_INGREDIENTS_ADDED, false);
    }

    /**
     * Set true when user adds a new item to shopping list.
     */
    public void setHelpBubbleAddedItemToShoppingList(boolean didAddedItem) {
        SharedPreferences.Editor editor = beginTransaction();
        setBoolean(HELP_BUBBLE_ADD_TO_SHOPPING_LIST_INGREDIENTS_ADDED, didAddedItem, editor);
        endTransaction(editor);
    }

    /**
     * Get the dismissed bubble time for Add To Shopping List help bubble.
     * @return the time or 0 if time not set
     */
    public long getAddToShoppingListBubbleDismissedTime() {
        return sharedPrefs.getLong(HELP_BUBBLE_ADD_TO_SHOPPING_LIST_DISMISSED_TIME, 0);
    }

    /**
     * Set the dismissed bubble time for Add To Shopping List help bubble.
     * @param dismissedTime
     */
    public void setAddToShoppingListBubbleDismissedTime(long dismissedTime) {
        SharedPreferences.Editor editor = beginTransaction();
        setLong(HELP_BUBBLE_ADD_TO_SHOPPING_LIST_DISMISSED_TIME, dismissedTime, editor);
        endTransaction(editor);
    }

    /**
     * Get the dismissed bubble time for Collect help bubble.
     * @return the time or 0 if time not set
     */
    public long getCollectBubbleDismissedTime() {
        return sharedPrefs.getLong(HELP_BUBBLE_COLLECT_DISMISS_TIME, 0);
    }

    /**
     * Set the dismissed bubble time for Collect help bubble.
     * @param dismissedTime
     */
    public void setCollectBubbleDismissedTime(long dismissedTime) {
        SharedPreferences.Editor editor = beginTransaction();
        setLong(HELP_BUBBLE_COLLECT_DISMISS_TIME, dismissedTime, editor);
        endTransaction(editor);
    }

    /**
     * Get the number of yums the user has sent
     * @return number of yums
     */
    public int getNumberOfYumms() {
        return sharedPrefs.getInt(HELP_BUBBLE_NUM_OF_YUMS, 0);
    }

    /**
     * Set the number of yums a user has sent.
     * @param numberOfYumms
     */
    public void setNumberOfYumms(int numberOfYumms) {
        SharedPreferences.Editor editor = beginTransaction();
        setInt(HELP_BUBBLE_NUM_OF_YUMS, numberOfYumms, editor);
        endTransaction(editor);
    }

    /**
     * Get the dismissed status for my yums bubble.
     *
     * @return dismissed status
     */
    public boolean isMyYummsBubbleDismissed() {
        // Despite its name this key holds a boolean; reading it with getLong would throw
        // ClassCastException.
        return sharedPrefs.getBoolean(HELP_BUBBLE_MY_YUMS_DISMISSED_TIME, false);
    }

    /**
     * Set true when user has viewed my yums help bubble.
     *
     * @param isDismissed
     */
    public void setMyYummsDismissed(boolean isDismissed) {
        SharedPreferences.Editor editor = beginTransaction();
        setBoolean(HELP_BUBBLE_MY_YUMS_DISMISSED_TIME, isDismissed, editor);
        endTransaction(editor);
    }

    /**
     * Get the local preference key for the stored policy version
     *
     * @param policyName the given policy name (e.g., key)
     *
     * @return the proper key
     */
    private String formatPolicyName(String policyName) {
        // Prefixing keeps policy versions apart from other keys, e.g. "terms" is stored as
        // "local-terms".
        return "local-" + policyName;
    }

    /**
     * Get the local stored version by policy name
     *
     * @param policyName The key representing the policy name
     * @return version number or 0
     */
    public int getLocalVersionOfPolicy(String policyName) {
        // 0 means no version has been stored for this policy.
        return sharedPrefs.getInt(formatPolicyName(policyName), 0);
    }

    public void setLocalVersionOfPolicy(String policyName, int version) {
        SharedPreferences.Editor editor = beginTransaction();
        setInt(formatPolicyName(policyName), version, editor);
        endTransaction(editor);
    }

    public void saveMetadataPolicyVersions(Collection<Policy> policies) {
        SharedPreferences.Editor editor = beginTransaction();
        // The whole collection is stored as one JSON string, replacing any earlier list.
        setString(POLICIES_METADATA, IxlevexApp.getGson().toJson(policies), editor);
        endTransaction(editor);
    }

    public boolean hasMetadataPolicyVersion() {
        // True once saveMetadataPolicyVersions has run, even if it saved an empty collection.
        return sharedPrefs.contains(POLICIES_METADATA);
    }

    public Collection<Policy> getMetadataPolicyVersions() {
        // Returns null rather than an empty collection when nothing has been saved.
        String policiesString = sharedPrefs.getString(POLICIES_METADATA, null);

        // The anonymous TypeToken subclass keeps the generic element type that erasure would
        // otherwise lose, so Gson builds Policy objects.
        return policiesString != null
                ? (Collection<Policy>) IxlevexApp.getGson().fromJson(policiesString, new TypeToken<Collection<Policy>>(){}.getType())
                : null;
    }
}
