/*
 * Stores and reads sign-in state in shared preferences through PreferencesHelper: the connected
 * flag and provider id, the app token, the social provider tokens, the Apple user JSON, a second
 * group of token, refresh token, expiry and username values, a temporary login token, and IoT
 * credentials kept as Gson JSON. Each setter opens an editor, writes one or more keys and then
 * commits it, either with endTransaction or with editor.apply. The PreferencesHelper is held in a
 * static field that each constructor call assigns.
 */
package com.ixlevex.android.data.feature.auth.local;

import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.ixlevex.android.data.feature.iot.remote.model.IoT;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;

import java.lang.reflect.Type;

public class TokenLocalDataStore {

    private static final String USER_IXLEVEX_TOKEN = "ixlevexToken";
    private static final String USER_FACEBOOK_TOKEN = "facebookToken";
    private static final String USER_GOOGLE_TOKEN = "googleToken";
    private static final String USER_APPLE_TOKEN = "appleToken";
    private static final String USER_APPLE_USER_JSON = "appleUserJson";
    private static final String USER_CONNECTED = "userConnected";

    /**
     * Static, so every instance uses whichever helper the most recent constructor call stored.
     */
    private static PreferencesHelper prefHelper;
    private static final String USER_PROVIDER_CONNECTED = "connectedProvider";

    // Whirlpool tokens and user id
    private static final String WHIRLPOOL_TOKEN = "whirlpoolToken";
    /**
     * Despite its name, the value stored here is the ttlSeconds value passed to
     * setWhirlpoolTokenExpireDate.
     */
    private static final String WHIRLPOOL_TOKEN_EXPIRE = "whirlpoolTokenTTL";
    private static final String WHIRLPOOL_USERNAME = "whirlPoolUsername";
    private static final String WHIRLPOOL_REFRESH_TOKEN = "whirlpoolRefreshToken";

    private static final String TEMP_LOGIN_TOKEN = "tempLoginToken";

    // IoT and AWS credentials
    private static final String IOT_CREDENTIALS = "iot_aws_credentials";

    public TokenLocalDataStore() {
        prefHelper = PreferencesHelper.getInstance();
    }

    public boolean isConnected() {
        return prefHelper.getBoolean(USER_CONNECTED, false);
    }

    public int getAuthProvider() {
        // Reads 0 when no provider was ever stored, which setAuthProvider treats as not connected.
        return prefHelper.getInt(USER_PROVIDER_CONNECTED, 0);
    }

    public void setAuthProvider(int authProvider) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        boolean connected = false;
        // Any non-zero provider marks the user connected. For example, setAuthProvider(2) stores
        // connected true and provider 2, while setAuthProvider(0) stores connected false and
        // provider 0.
        if (authProvider != 0) {
            connected = true;
        }

        // Both keys go through one editor, so they are committed together in a single
        // endTransaction.
        prefHelper.setBoolean(USER_CONNECTED, connected, editor);
        prefHelper.setInt(USER_PROVIDER_CONNECTED, authProvider, editor);
        prefHelper.endTransaction(editor);
    }

    /**
     * Returns the Ixlevex User Token obtained from login
     *
     * @return ixlevex user token
     */
    public String readIxlevexToken() {
        // Returns an empty string, not null, when no token is stored; the social provider getters
        // behave the same way.
        return prefHelper.getString(USER_IXLEVEX_TOKEN, "");
    }

    /**
     * Clears the Ixlevex User Token from preferences
     */
    public void clearIxlevexToken() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.remove(USER_IXLEVEX_TOKEN, editor);
        // Committed with editor.apply directly instead of endTransaction.
        editor.apply();
    }

    /**
     * writes ixlevex user token to shared preferences
     *
     * @param authToken ixlevex user token
     */
    public void writeIxlevexToken(String authToken) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        editor.putString(USER_IXLEVEX_TOKEN, authToken);
        editor.apply();
    }

    public void clearGoogleToken() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        editor.remove(USER_GOOGLE_TOKEN);
        editor.apply();
    }

    public void saveGoogleToken(String token) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(USER_GOOGLE_TOKEN, token, editor);
        prefHelper.endTransaction(editor);
    }

    public String getGoogleToken() {
        return prefHelper.getString(USER_GOOGLE_TOKEN, "");
    }

    public void clearAppleData() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        editor.remove(USER_APPLE_TOKEN);
        // Both Apple values are removed in the same editor, so the token and the user JSON are
        // cleared together.
        editor.remove(USER_APPLE_USER_JSON);
        editor.apply();
    }

    public void saveAppleData(String token, String userJson) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(USER_APPLE_TOKEN, token, editor);
        prefHelper.setString(USER_APPLE_USER_JSON, userJson, editor);
        prefHelper.endTransaction(editor);
    }

    public String getAppleToken() {
        return prefHelper.getString(USER_APPLE_TOKEN, "");
    }

    public String getAppleUserJson() {
        return prefHelper.getString(USER_APPLE_USER_JSON, "");
    }

    public void saveFacebookToken(String token) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(USER_FACEBOOK_TOKEN, token, editor);
        prefHelper.endTransaction(editor);
    }

    public String getFacebookToken() {
        return prefHelper.getString(USER_FACEBOOK_TOKEN, "");
    }

    public void clearFacebookToken() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        editor.remove(USER_FACEBOOK_TOKEN);
        editor.apply();
    }

    public String getWhirlpoolToken() {
        // Unlike the getters above, this group of getters returns null when the key is absent.
        return prefHelper.getString(WHIRLPOOL_TOKEN, null);
    }

    public void setWhirlpoolToken(String whirlPoolToken) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(WHIRLPOOL_TOKEN, whirlPoolToken, editor);
        prefHelper.endTransaction(editor);
    }

    public String getWhirlpoolRefreshToken() {
        return prefHelper.getString(WHIRLPOOL_REFRESH_TOKEN, null);
    }

    public void setWhirlpoolRefreshToken(String whirlPoolRefreshToken) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(WHIRLPOOL_REFRESH_TOKEN, whirlPoolRefreshToken, editor);
        prefHelper.endTransaction(editor);
    }

    public long getWhirlpoolTokenExpireDate() {
        // Returns 0 when no value has been stored.
        return prefHelper.getLong(WHIRLPOOL_TOKEN_EXPIRE, 0);
    }

    public void setWhirlpoolTokenExpireDate(long ttlSeconds) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setLong(WHIRLPOOL_TOKEN_EXPIRE, ttlSeconds, editor);
        prefHelper.endTransaction(editor);
    }

    public String getWhirlpoolUsername() {
        return prefHelper.getString(WHIRLPOOL_USERNAME, null);
    }

    public void setWhirlpoolUsername(String whirlPoolUsername) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(WHIRLPOOL_USERNAME, whirlPoolUsername, editor);
        prefHelper.endTransaction(editor);
    }

    public String getTempLoginToken() {
        return prefHelper.getString(TEMP_LOGIN_TOKEN, null);
    }

    public void setTempLoginToken(String tempToken) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.setString(TEMP_LOGIN_TOKEN, tempToken, editor);
        prefHelper.endTransaction(editor);
    }

    public void removeTempLoginToken() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        prefHelper.remove(TEMP_LOGIN_TOKEN, editor);
        prefHelper.endTransaction(editor);
    }

    public void saveIoTCredentials(IoT ioT) {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        // The IoT object is saved as a JSON string built by the shared Gson instance;
        // getIoTCredentials parses it back.
        prefHelper.setString(IOT_CREDENTIALS, GsonFactory.getGson().toJson(ioT), editor);
        prefHelper.endTransaction(editor);
    }

    public IoT getIoTCredentials() {
        String jsonCredentials = prefHelper.getString(IOT_CREDENTIALS, null);
        // Returns null when no credentials were ever saved; otherwise Gson rebuilds an IoT from
        // the stored JSON.
        if (jsonCredentials != null) {
            Type type = new TypeToken<IoT>() {
            }.getType();
            return GsonFactory.getGson().fromJson(jsonCredentials, type);
        }
        return null;
    }

    /**
     * Removes the connected flag, the provider and the Ixlevex, Facebook, Google and Apple tokens.
     * The Apple user JSON, the Whirlpool values, the temp login token and the IoT credentials are
     * left in place. Afterwards isConnected() is false and getAuthProvider() is 0.
     */
    public void deleteUserTokens() {
        SharedPreferences.Editor editor = prefHelper.beginTransaction();
        editor.remove(USER_CONNECTED);
        editor.remove(USER_IXLEVEX_TOKEN);
        editor.remove(USER_FACEBOOK_TOKEN);
        editor.remove(USER_GOOGLE_TOKEN);
        editor.remove(USER_APPLE_TOKEN);
        editor.remove(USER_PROVIDER_CONNECTED);
        editor.apply();
    }

}
