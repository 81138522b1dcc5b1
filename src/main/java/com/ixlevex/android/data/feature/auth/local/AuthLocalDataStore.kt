/*
 * Keeps the signed-in user's login state and credentials in shared preferences and combines them
 * with the user row observed from the local database to produce connection events. Each emission
 * from the user DAO replaces the cached entity and reruns updateConnectionUpdates. That method
 * recomputes connectedState from the entity, the stored connection flag and the stored token, and
 * publishes to two subjects only when the synced-or-not answer flips. The token, provider and IoT
 * accessors each read or write their own preference keys, mostly through a prefHelper transaction
 * that is opened, filled and then ended or applied.
 */
package com.ixlevex.android.data.feature.auth.local

import android.content.SharedPreferences.Editor
import com.google.gson.reflect.TypeToken
import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.feature.account.local.db.dao.UserDao
import com.ixlevex.android.data.feature.account.local.db.entity.UserEntity
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum
import com.ixlevex.android.data.feature.iot.remote.model.IoT
import com.ixlevex.android.data.local.PreferencesHelper
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.data.feature.facilitation.local.IdsLocalDataStore
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.lang.reflect.Type

class AuthLocalDataStore(
    private val userDao: UserDao,
    private val prefHelper: PreferencesHelper
) {

    /**
     * Preference keys; changing one of these strings leaves whatever existing installs stored
     * under the old key unreadable by this class.
     */
    companion object {
        private const val USER_CONNECTED = "userConnected"
        private const val USER_IXLEVEX_TOKEN = "ixlevexToken"
        private const val USER_FACEBOOK_TOKEN = "facebookToken"
        private const val USER_GOOGLE_TOKEN = "googleToken"
        private const val USER_APPLE_TOKEN = "appleToken"
        private const val USER_APPLE_USER_JSON = "appleUserJson"
        private const val WHIRLPOOL_TOKEN = "whirlpoolToken"
        private const val WHIRLPOOL_REFRESH_TOKEN = "whirlpoolRefreshToken"
        private const val WHIRLPOOL_USERNAME = "whirlPoolUsername"
        private const val TEMP_LOGIN_TOKEN = "tempLoginToken"
        private const val IOT_CREDENTIALS = "iot_aws_credentials"
        private const val WHIRLPOOL_TOKEN_EXPIRE = "whirlpoolTokenTTL"
        private const val USER_PROVIDER_CONNECTED = "connectedProvider"
    }

    /**
     * Latest row from userDao.flowableUser; it is still null while the constructor runs, so
     * connectedState yields NOT_CONNECTED at that point.
     */
    private var userEntity: UserEntity? = null
    val yLog: YLog = YLog.getLogger(this)

    /**
     * As a PublishSubject it does not replay, so a subscriber sees only transitions that happen
     * after it subscribes, never the current value.
     */
    private val connectionUpdates: Subject<Boolean> = PublishSubject.create()
    /**
     * Last published synced state, compared in updateConnectionUpdates so repeated DAO emissions
     * with no change stay silent; it is false at construction because userEntity is still null.
     */
    private var isConnected: Boolean =
        connectedState.isAtLeast(ConnectedStateEnum.CONNECTED_AND_SYNCED)
    /**
     * Unlike connectionUpdates, this replays its latest identifier to each new subscriber.
     */
    val userIdentifier: BehaviorSubject<String>

    init {
        connectionUpdates.onNext(isConnected)

        // Seeded with isConnected, which is false here, so the first identifier is the application
        // UUID.
        userIdentifier =
            BehaviorSubject.createDefault(updateCrashlyticsUserIdentifier(isConnected))
    }

    /**
     * Kotlin runs initializers in declaration order, so this subscription starts after
     * connectionUpdates, isConnected and userIdentifier above are set. Its callback is delivered
     * on the io scheduler, not on the constructing thread.
     */
    init {
        observeUser()
    }

    private fun observeUser() {
        // Subscription and delivery both run on the io scheduler, so userEntity is written off the
        // constructing thread.
        userDao.flowableUser.subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe({ userEntity ->
                this.userEntity = userEntity
                updateConnectionUpdates()
            }, { error ->
                yLog.e("Error getting user ${error.message}")
            })
    }

    /**
     * Synchronized so the compare-and-set on isConnected and the two emissions happen as one step
     * when DAO callbacks and other callers run on different threads. It is public, and preference
     * writes in this class do not call it themselves.
     */
    @Synchronized
    fun updateConnectionUpdates() {
        val newIsConnectedState = connectedState.isAtLeast(ConnectedStateEnum.CONNECTED_AND_SYNCED)

        // Example: moving from CONNECTED to CONNECTED_AND_SYNCED flips false to true and emits on
        // both subjects; moving from NOT_CONNECTED to CONNECTED stays false and emits nothing.
        if (isConnected != newIsConnectedState) {
            isConnected = newIsConnectedState
            connectionUpdates.onNext(newIsConnectedState)
            userIdentifier.onNext(updateCrashlyticsUserIdentifier(newIsConnectedState))
        }
    }

    /**
     * Uses the ixlevexId only while connected and synced, and falls back to the application UUID
     * when disconnected or when the id is null.
     */
    private fun updateCrashlyticsUserIdentifier(isConnected: Boolean): String =
        (if (isConnected) userEntity?.ixlevexId else null)
            ?: IdsLocalDataStore.getApplicationUUID()

    private fun isConnectedInPrefs(): Boolean = prefHelper.getBoolean(USER_CONNECTED, false)

    val connectedState: ConnectedStateEnum get() {

        val ixlevexToken = readIxlevexToken()
        // All three conditions must hold: a cached user, the stored connected flag, and a token
        // that is not blank after trimming characters at or below space. Example: flag true with
        // token "   " gives NOT_CONNECTED.
        val isConnected = userEntity != null && isConnectedInPrefs() && ixlevexToken.trim { it <= ' ' }.isNotEmpty()
        val isFirstSyncCompleted = userEntity?.isFirstSyncDone == true

        return when (isConnected) {
            // A null isFirstSyncDone counts as false, so a connected user who has not finished the
            // first sync gets CONNECTED.
            true -> if (isFirstSyncCompleted) ConnectedStateEnum.CONNECTED_AND_SYNCED else ConnectedStateEnum.CONNECTED
            false -> ConnectedStateEnum.NOT_CONNECTED
        }
    }

    fun onConnectedChangedObservable(): Observable<Boolean> {
        return connectionUpdates
    }

    fun onUserIdentifierChangedObservable(): Observable<String> {
        return userIdentifier
    }

    /**
     * Read as an int from the provider key, 0 when nothing is saved.
     */
    @get:AuthProvider
    var authProvider: Int
        get() = prefHelper.getInt(USER_PROVIDER_CONNECTED, 0)
        set(provider) = setAuthProviderValue(provider)

    /**
     * Writes the connected flag and the provider in one transaction: 0 stores false, and any other
     * value, such as 2, stores true. Neither subject is notified here.
     */
    private fun setAuthProviderValue(provider: Int) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setBoolean(USER_CONNECTED, provider != 0, transaction)
        prefHelper.setInt(USER_PROVIDER_CONNECTED, provider, transaction)
        prefHelper.endTransaction(transaction)
    }

    fun readIxlevexToken(): String {
        return prefHelper.getString(USER_IXLEVEX_TOKEN, "")
    }

    /**
     * Applies the editor directly instead of going through prefHelper.endTransaction.
     */
    fun clearIxlevexToken() {
        val transaction = prefHelper.beginTransaction()
        prefHelper.remove(USER_IXLEVEX_TOKEN, transaction)
        transaction.apply()
    }

    fun writeIxlevexToken(token: String?) {
        val transaction: Editor = prefHelper.beginTransaction()
        // Per the Android Editor contract, a null token removes the key, so readIxlevexToken then
        // returns an empty string.
        transaction.putString(USER_IXLEVEX_TOKEN, token)
        transaction.apply()
    }

    fun clearGoogleToken() {
        val transaction: Editor = prefHelper.beginTransaction()
        transaction.remove(USER_GOOGLE_TOKEN)
        transaction.apply()
    }

    fun saveGoogleToken(token: String?) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(USER_GOOGLE_TOKEN, token, transaction)
        prefHelper.endTransaction(transaction)
    }

    fun clearAppleData() {
        val transaction: Editor = prefHelper.beginTransaction()
        transaction.remove(USER_APPLE_TOKEN)
        transaction.remove(USER_APPLE_USER_JSON)
        transaction.apply()
    }

    fun saveAppleData(token: String?, userJson: String?) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(USER_APPLE_TOKEN, token, transaction)
        prefHelper.setString(USER_APPLE_USER_JSON, userJson, transaction)
        prefHelper.endTransaction(transaction)
    }

    fun saveFacebookToken(token: String?) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(USER_FACEBOOK_TOKEN, token, transaction)
        prefHelper.endTransaction(transaction)
    }

    /**
     * These social-login getters return an empty string when the key is absent.
     */
    val googleToken: String get() {
        return prefHelper.getString(USER_GOOGLE_TOKEN, "")
    }

    val facebookToken: String get() {
        return prefHelper.getString(USER_FACEBOOK_TOKEN, "")
    }

    val appleToken: String get() {
        return prefHelper.getString(USER_APPLE_TOKEN, "")
    }

    val appleUserJson: String get() {
        return prefHelper.getString(USER_APPLE_USER_JSON, "")
    }

    fun clearFacebookToken() {
        val transaction: Editor = prefHelper.beginTransaction()
        transaction.remove(USER_FACEBOOK_TOKEN)
        transaction.apply()
    }

    /**
     * True for any non-empty stored token; whirlpoolTokenExpireDate is not consulted.
     */
    val isWhirlpoolConnected: Boolean
        get() = whirlpoolToken.isNotEmpty()

    val whirlpoolToken: String get() {
        return prefHelper.getString(WHIRLPOOL_TOKEN, "")
    }

    fun setWhirlpoolToken(token: String) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(WHIRLPOOL_TOKEN, token, transaction)
        prefHelper.endTransaction(transaction)
    }

    val whirlpoolRefreshToken: String get() {
        return prefHelper.getString(WHIRLPOOL_REFRESH_TOKEN, "")
    }

    fun setWhirlpoolRefreshToken(token: String) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(WHIRLPOOL_REFRESH_TOKEN, token, transaction)
        prefHelper.endTransaction(transaction)
    }

    /**
     * 0L when no expiry has been stored.
     */
    val whirlpoolTokenExpireDate: Long get() {
        return prefHelper.getLong(WHIRLPOOL_TOKEN_EXPIRE, 0L)
    }

    fun setWhirlpoolTokenExpireDate(expireDate: Long) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setLong(WHIRLPOOL_TOKEN_EXPIRE, expireDate, transaction)
        prefHelper.endTransaction(transaction)
    }

    /**
     * Defaults to null, unlike the other string getters here, which default to an empty string.
     */
    fun getWhirlpoolUsername(): String? {
        return prefHelper.getString(WHIRLPOOL_USERNAME, null)
    }

    fun setWhirlpoolUsername(username: String?) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(WHIRLPOOL_USERNAME, username, transaction)
        prefHelper.endTransaction(transaction)
    }

    val tempLoginToken: String
        get() = prefHelper.getString(TEMP_LOGIN_TOKEN, "")

    fun setTempLoginToken(tempToken: String) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(TEMP_LOGIN_TOKEN, tempToken, transaction)
        prefHelper.endTransaction(transaction)
    }

    fun removeTempLoginToken() {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.remove(TEMP_LOGIN_TOKEN, transaction)
        prefHelper.endTransaction(transaction)
    }

    /**
     * Serialized with the shared Gson instance; a null response is stored as the JSON text null,
     * which ioTCredentials reads back as null.
     */
    fun saveIoTCredentials(response: IoT?) {
        val transaction: Editor = prefHelper.beginTransaction()
        prefHelper.setString(IOT_CREDENTIALS, GsonFactory.getGson().toJson(response), transaction)
        prefHelper.endTransaction(transaction)
    }

    val ioTCredentials: IoT? get() {
        val stringResult: String? = prefHelper.getString(IOT_CREDENTIALS, null)
        // Returns null only when the key is absent; otherwise Gson parses the stored JSON using
        // IoT's Type.
        return stringResult?.let { prefText ->
            val typeToken: Type = object : TypeToken<IoT>() {}.type
            GsonFactory.getGson().fromJson(prefText, typeToken)
        }
    }

    /**
     * Deletes the saved user tokens, connection flag and connected provider.
     */
    fun deleteUserTokens() {
        // Leaves the Whirlpool values, the temp login token, the IoT credentials and the Apple
        // user JSON in place, and does not call updateConnectionUpdates.
        val editor = prefHelper.beginTransaction()
        editor.remove(USER_CONNECTED)
        editor.remove(USER_IXLEVEX_TOKEN)
        editor.remove(USER_FACEBOOK_TOKEN)
        editor.remove(USER_GOOGLE_TOKEN)
        editor.remove(USER_APPLE_TOKEN)
        editor.remove(USER_PROVIDER_CONNECTED)
        editor.apply()
    }
}
