package com.ixlevex.android.social;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixlevex.android.model.FilterCategory;
import com.ixlevex.android.model.User;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.Preferences;
import com.ixlevex.android.data.di.DataInjector;

import java.util.ArrayList;

/**
 * This class manages the account settings locally.
 */
public class AccountManager {

    private static final String TAG = AccountManager.class.getSimpleName();

    private Preferences appPreferences;

    private Context context;

    /**
     * Stored under "connectedProvider". EMPTY is also the default when nothing is stored, so a
     * fresh install reads as no provider.
     */
    public static final int CONNECTED_PROVIDER_EMPTY = 0;
    public static final int CONNECTED_PROVIDER_FACEBOOK = 1;
    public static final int CONNECTED_PROVIDER_GOOGLE = 2;
    public static final int CONNECTED_PROVIDER_GOOGLE_SMART_LOCK = 3;
    public static final int CONNECTED_PROVIDER_EMAIL = 4;

    /**
     * Names returned by getAuthenticationType. Email has no entry there and yields an empty
     * string.
     */
    private static final String AUTH_PROVIDER_FACEBOOK = "fb";
    private static final String AUTH_PROVIDER_GOOGLE = "gplus";
    private static final String AUTH_PROVIDER_GOOGLE_SMART_LOCK = "googleId";

    private static final String AUTH_PROVIDER_EMAIL = "email";

    private static AccountManager theInstance;

    private AccountManager(Context context) {
        this.context = context;
        appPreferences = Preferences.getInstance(context);
    }

    /**
     * Return the instance for the accounts manager
     */
    public static synchronized  AccountManager getInstance(Context context) {
        // Synchronized so concurrent first calls build only one instance. The first caller's
        // context is kept for the life of the process, and later contexts are ignored.
        if (theInstance == null) {
            theInstance = new AccountManager(context);
        }
        return theInstance;
    }

    /**
     * All three must hold: a current User, the stored flag, and a Ixlevex token that is not blank.
     * A whitespace-only token counts as signed out, and provider tokens play no part.
     */
    public boolean isConnected() {
        boolean userConnectedFlag = appPreferences.getBoolean("userConnected", false);
        String ixlevexToken = getIxlevexAuthenticationToken();
        if(User.getCurrentUser() != null && userConnectedFlag  && ixlevexToken != null && !ixlevexToken.trim().isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Persist the specified authentication token
     */
    public void saveGoogleToken(String token) {
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        appPreferences.setString("googleToken", token, editor);
        appPreferences.endTransaction(editor);
    }

    /**
     * Get the persisted Google token
     */
    public String getGoogleToken() {
        // Returns an empty string, not null, when nothing is stored.
        return appPreferences.getString("googleToken", "");
    }

    /**
     * Persist the Facebook authentication token
     */
    public void saveFacebookToken(String token) {
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        appPreferences.setString("facebookToken", token, editor);
        appPreferences.endTransaction(editor);
    }

    /**
     * Obtain the persisted Facebook authentication token
     */
    public String getFacebookToken() {
        return appPreferences.getString("facebookToken", "");
    }

    /**
     * Mark the current user as connected to the Facebook provider,
     */
    public void setFacebookConnected(boolean isConnected) {
        // Disconnecting drops the Ixlevex token and resets the provider to EMPTY. The flag, token
        // and provider change through one editor, so they are written together.
        int currentConnectedProvider = CONNECTED_PROVIDER_EMPTY;
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        if( !isConnected ) {
            appPreferences.remove("ixlevexToken", editor);
        } else {
            currentConnectedProvider = CONNECTED_PROVIDER_FACEBOOK;
        }
        appPreferences.setBoolean("userConnected", isConnected, editor);
        appPreferences.setInt("connectedProvider", currentConnectedProvider, editor);
        appPreferences.endTransaction(editor);
    }

    /**
     * Checks whether the current user is connected through the email provider
     */
    public boolean isEmailConnected() {
        // The provider check alone is not enough, because setEmailConnected(false) still stores
        // EMAIL. isConnected must also hold.
        return isConnected() && (getConnectedProvider() == CONNECTED_PROVIDER_EMAIL);
    }

    /**
     * Mark the current user as connected to the Google provider,
     */
    public void setGoogleConnected(boolean isConnected) {
        // Plain Google sign-in. Smart Lock is stored as its own provider value.
        setGoogleConnected(isConnected, false);
    }

    /**
     * Mark the current user as connected to the Google provider,
     */
    public void setGoogleConnected(boolean isConnected, boolean isSmartLock) {
        int currentConnectedProvider = CONNECTED_PROVIDER_EMPTY;
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        if( !isConnected ) {
            appPreferences.remove("ixlevexToken", editor);
        } else {
            currentConnectedProvider = isSmartLock ? CONNECTED_PROVIDER_GOOGLE_SMART_LOCK : CONNECTED_PROVIDER_GOOGLE;
        }
        appPreferences.setBoolean("userConnected", isConnected, editor);
        appPreferences.setInt("connectedProvider", currentConnectedProvider, editor);
        appPreferences.endTransaction(editor);
    }

    /**
     * Checks whether the current user is connected through the Facebook provider
     */
    public boolean isFacebookConnected() {
        return isConnected() && (getConnectedProvider() == CONNECTED_PROVIDER_FACEBOOK);
    }

    /**
     * Checks whether the current user is connected through the Google provider
     */
    public boolean isGoogleConnected() {
        // Smart Lock counts as Google here, but getAuthenticationType reports the two under
        // different names.
        int connectedProvider = getConnectedProvider();
        return isConnected() && (connectedProvider == CONNECTED_PROVIDER_GOOGLE || connectedProvider == CONNECTED_PROVIDER_GOOGLE_SMART_LOCK);
    }

    /**
     * Marks the current user as connected to email provider,
     */
    public void setEmailConnected(boolean isConnected) {
        // The provider is stored as EMAIL even on disconnect. isConnected is still false
        // afterwards because the flag is false and the token is gone.
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        if( !isConnected ) {
            appPreferences.remove("ixlevexToken", editor);
        }
        appPreferences.setBoolean("userConnected", isConnected, editor);
        appPreferences.setInt("connectedProvider", CONNECTED_PROVIDER_EMAIL, editor);
        appPreferences.endTransaction(editor);
    }

    /**
     * Gets the persisted connected provider
     */
    public int getConnectedProvider() {
        return appPreferences.getInt("connectedProvider", CONNECTED_PROVIDER_EMPTY);
    }

    /**
     * Obtains the authentication type
     */
    public String getAuthenticationType() {
        // EMAIL and EMPTY both fall through to an empty string.
        String result = "";
        int currentProvider = getConnectedProvider();
        if( currentProvider == CONNECTED_PROVIDER_FACEBOOK ) {
            result = AUTH_PROVIDER_FACEBOOK;
        } else if( currentProvider == CONNECTED_PROVIDER_GOOGLE ) {
            result = AUTH_PROVIDER_GOOGLE;
        } else if ( currentProvider == CONNECTED_PROVIDER_GOOGLE_SMART_LOCK ) {
            result = AUTH_PROVIDER_GOOGLE_SMART_LOCK;
        }
        return result;
    }

    /**
     * Obtains the authentication token for the connected provider
     */
    public String getAuthenticationToken() {
        // Both Google variants share the one stored Google token. EMAIL, EMPTY, or a provider with
        // no saved token all give an empty string.
        String result = "";
        int currentProvider = getConnectedProvider();
        if( currentProvider == CONNECTED_PROVIDER_FACEBOOK ) {
            result = getFacebookToken();
        } else if( currentProvider == CONNECTED_PROVIDER_GOOGLE || currentProvider == CONNECTED_PROVIDER_GOOGLE_SMART_LOCK) {
            result = getGoogleToken();
        }
        return result;
    }

    /**
     * This is the token isConnected checks. Provider tokens are stored under their own keys.
     */
    public void saveIxlevexToken(String token) {
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        appPreferences.setString("ixlevexToken", token, editor);
        appPreferences.endTransaction(editor);
    }

    public String getIxlevexAuthenticationToken() {
        // An empty string when nothing is stored, which isConnected treats as signed out.
        return appPreferences.getString("ixlevexToken", "");
    }

    /**
     * Filters are reset and saved first. Session and search keys are then cleared, and stored app
     * data is deleted last. removeShoppingList is passed through to the data source.
     */
    public void deleteLocalUserProfileOnLogout(boolean removeShoppingList) {
        // The filters live in the search repo in this version; reset them there.
        DataInjector.getRepoProvider().provideSearchRepo().resetFilters(true);

        // All removals go into one editor so they are written together.
        Preferences appPrefs = Preferences.getInstance(context.getApplicationContext());
        SharedPreferences.Editor editor = appPrefs.beginTransaction();
        appPrefs.remove("receive_ixlevex_notifications", editor);
        appPrefs.remove("ixlevex_measurements", editor);
        appPrefs.remove("only_recipes_with_images", editor);
        appPrefs.remove("force_search_from_settings", editor);
        appPrefs.remove("searchResultsTotal", editor);
        appPrefs.remove("searchQuery", editor);
        appPrefs.remove("searchFullQuery", editor);
        appPrefs.remove("resultsStillAvailable", editor);
        appPrefs.remove("lastTypedQuery", editor);
        appPrefs.remove("searchType", editor);
        appPrefs.remove("yumsSearchType", editor);
        appPrefs.remove("searchResultsPageNo", editor);
        appPrefs.remove("enableDietPreferences", editor);
        appPrefs.remove("userConnected", editor);
        appPrefs.remove("connectedProvider", editor);
        appPrefs.remove("ixlevexToken", editor);
        appPrefs.remove("facebookToken", editor);
        appPrefs.remove("googleToken", editor);

        appPrefs.remove("searchResultsTotal", editor);
        appPrefs.remove("searchQuery", editor);
        appPrefs.remove("searchFullQuery", editor);
        appPrefs.remove("resultsStillAvailable", editor);
        appPrefs.remove("lastTypedQuery", editor);
        appPrefs.remove("searchType", editor);
        appPrefs.remove("searchResultsPageNo", editor);
        appPrefs.remove("yumsSearchType", editor);
        appPrefs.endTransaction(editor);

        // persist the changes
        appPrefs.endTransaction(editor);

        // Clear app data
        AppDataSource.getInstance(context).deleteDataOnLogOut(removeShoppingList);
    }

    /**
     * Removes stored Google authentication token.
     */
    public void clearGoogleToken() {
        // Only the token is dropped; the connected flag and provider stay. getAuthenticationToken
        // then returns an empty string for either Google provider.
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        appPreferences.remove("googleToken", editor);
        appPreferences.endTransaction(editor);
    }

    /**
     * Removes stored Facebook authentication token.
     */
    public void clearFacebookToken() {
        SharedPreferences.Editor editor = appPreferences.beginTransaction();
        appPreferences.remove("facebookToken", editor);
        appPreferences.endTransaction(editor);
    }
}
