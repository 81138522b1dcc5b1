/*
 * Implements AuthRepo mostly by delegating to AuthLocalDataStore. UserLocalDataStore supplies the
 * password flag, and MakeModeLocalStore and ThermometerOvenLocalDataStore take part in the
 * Whirlpool teardown. The stored provider code is the shared state: the set…Connected methods
 * write it, the is…Connected checks combine it with the store's connected state, and
 * authenticationToken picks a token by it. Session expiry travels through an in-memory subject
 * that onSessionExpired feeds and onSessionExpiredHandled replaces. disconnectWhirlpool deletes
 * thermometer ovens first and only then clears the Whirlpool tokens and make-mode data.
 */
package com.ixlevex.android.data.feature.auth

import com.ixlevex.android.commons.YLog
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.auth.local.AuthProvider
import com.ixlevex.android.data.feature.auth.model.ConnectedStateEnum
import com.ixlevex.android.data.feature.iot.remote.model.IoT
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore
import com.ixlevex.android.data.remote.exception.AuthReconnectException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class AuthRepoImpl(
    private val userLocalDataStore: UserLocalDataStore,
    private val authLocalDataStore: AuthLocalDataStore,
    private val makeModeLocalStore: MakeModeLocalStore,
    private val thermometerOvenLocalDataStore: ThermometerOvenLocalDataStore
) : AuthRepo {

    /**
     * A BehaviorSubject replays the latest exception to each new subscriber. It is a var because
     * onSessionExpiredHandled swaps in a fresh subject, and observers still on the old subject get
     * nothing from later onSessionExpired calls.
     */
    private var sessionExpiredEvent: Subject<AuthReconnectException> = BehaviorSubject.create()

    /**
     * True for CONNECTED and for any state that the enum's isAtLeast ranks at or above it.
     */
    override val isConnected: Boolean
        get() = authLocalDataStore.connectedState.isAtLeast(ConnectedStateEnum.CONNECTED)

    /**
     * The !! throws if the store's userIdentifier holds no value, so read this only after an
     * identifier has been stored.
     */
    override val userIdentifier: String
        get() = authLocalDataStore.userIdentifier.value!!

    override val ixlevexAuthenticationToken: String?
        get() = authLocalDataStore.readIxlevexToken()

    override val googleToken: String?
        get() = authLocalDataStore.googleToken

    /**
     * Private, so the Facebook token is reachable from outside only through authenticationToken
     * when the provider code is 1.
     */
    private val facebookToken: String?
        get() = authLocalDataStore.facebookToken

    override val appleToken: String?
        get() = authLocalDataStore.appleToken

    override val appleUserJson: String?
        get() = authLocalDataStore.appleUserJson

    /**
     * False when there is no stored user, no identities, or no Ixlevex identity.
     */
    override val ixlevexHasPassword: Boolean
        get() = userLocalDataStore.user?.identities?.ixlevex?.hasPassword ?: false

    /**
     * Both conditions are required. A stored provider code of 4 still gives false while the
     * store's state is below CONNECTED.
     */
    override val isEmailConnected: Boolean get() {
        return isConnected && connectedProvider == 4
    }

    /**
     * Connecting only records the provider code. Disconnecting also resets the code to 0, clears
     * the Ixlevex token and then publishes a connection update. The other providers' setters follow
     * the same pattern.
     */
    override fun setEmailConnected(connected: Boolean) {
        if (connected) {
            authLocalDataStore.authProvider = 4
            YLog.debug(TAG, "set email connected true ------------------------------")
        } else {
            authLocalDataStore.authProvider = 0
            authLocalDataStore.clearIxlevexToken()
            YLog.debug(TAG, "set email connected false ------------------------------")
            // This runs after the provider reset and the token clear, so whatever it publishes
            // reflects both.
            authLocalDataStore.updateConnectionUpdates()
        }
    }

    override val isFacebookConnected: Boolean get() {
        return isConnected && connectedProvider == 1
    }

    override fun setFacebookConnected(connected: Boolean) {
        if (connected) {
            authLocalDataStore.authProvider = 1
            YLog.debug(TAG, "set facebook connected true ------------------------------")
        } else {
            authLocalDataStore.authProvider = 0
            authLocalDataStore.clearIxlevexToken()
            YLog.debug(TAG, "set facebook connected false ------------------------------")
            authLocalDataStore.updateConnectionUpdates()
        }
    }

    override val isGoogleConnected: Boolean
        get() {
            // Reading the store once into a local makes both comparisons use the same value.
            val connectedProvider = connectedProvider
            return isConnected && (connectedProvider == 2 || connectedProvider == 3)
        }

    /**
     * Defaults to plain Google, so the stored code becomes 2, never the Smart Lock code 3.
     */
    override fun setGoogleConnected(isConnected: Boolean) {
        setGoogleConnected(isConnected, false)
    }

    override val isAppleConnected: Boolean get() {
        val connectedProvider = connectedProvider
        return isConnected && connectedProvider == 5
    }

    override fun setAppleConnected(connected: Boolean) {
        if (connected) {
            authLocalDataStore.authProvider = 5
            YLog.debug(TAG, "set apple connected true ------------------------------")
        } else {
            authLocalDataStore.authProvider = 0
            authLocalDataStore.clearIxlevexToken()
            YLog.debug(TAG, "set apple connected false ------------------------------")
            authLocalDataStore.updateConnectionUpdates()
        }
    }

    // Provider codes: 0 none, 1 Facebook, 2 Google, 3 Google Smart Lock, 4 email, 5 Apple
    override val connectedProvider: Int
        @AuthProvider
        get() = authLocalDataStore.authProvider

    override val authenticationToken: String?
        get() {
            // Email (4) and no provider (0) yield an empty string rather than a token. The Ixlevex
            // token is exposed separately through ixlevexAuthenticationToken.
            return when (connectedProvider) {
                1 -> facebookToken
                2, 3 -> googleToken
                5 -> appleToken
                else -> ""
            }
        }

    /**
     * Passes the store's stream straight through. It is the store's updateConnectionUpdates, which
     * the disconnect setters call, that drives what it emits.
     */
    override fun onConnectedChangedObservable(): Observable<Boolean> {
        return authLocalDataStore.onConnectedChangedObservable()
    }

    override fun onUserIdentifierChangedObservable(): Observable<String> {
        return authLocalDataStore.onUserIdentifierChangedObservable()
    }

    override fun saveGoogleToken(token: String) {
        authLocalDataStore.saveGoogleToken(token)
    }

    override fun saveAppleData(token: String, userJson: String?) {
        authLocalDataStore.saveAppleData(token, userJson)
    }

    override fun saveFacebookToken(token: String) {
        authLocalDataStore.saveFacebookToken(token)
    }

    /**
     * For example, setGoogleConnected(true, true) stores 3. isGoogleConnected then accepts it like
     * 2, and authenticationToken returns googleToken for either code.
     */
    override fun setGoogleConnected(isConnected: Boolean, isGoogleSmartLock: Boolean) {
        if (isConnected) {
            val provider =
                if (isGoogleSmartLock) 3 else 2
            authLocalDataStore.authProvider = provider
            YLog.debug(TAG, "set google connected true ------------------------------")
        } else {
            authLocalDataStore.authProvider = 0
            authLocalDataStore.clearIxlevexToken()
            YLog.debug(TAG, "set google connected false ------------------------------")
            authLocalDataStore.updateConnectionUpdates()
        }
    }

    override fun clearFacebookToken() {
        authLocalDataStore.clearFacebookToken()
    }

    override fun clearGoogleToken() {
        authLocalDataStore.clearGoogleToken()
    }

    override fun clearAppleData() {
        authLocalDataStore.clearAppleData()
    }

    /**
     * Every disconnect setter clears this token again through clearIxlevexToken.
     */
    override fun saveIxlevexToken(token: String) {
        authLocalDataStore.writeIxlevexToken(token)
    }

    override fun onLogout() {
        authLocalDataStore.deleteUserTokens()
    }

    override fun setTempLoginToken(tempToken: String) {
        authLocalDataStore.setTempLoginToken(tempToken)
    }

    override fun removeTempLoginToken() {
        authLocalDataStore.removeTempLoginToken()
    }

    override val tempLoginToken: String get() {
        return authLocalDataStore.tempLoginToken
    }

    override val whirlpoolTokenExpireDate: Long
        get() = authLocalDataStore.whirlpoolTokenExpireDate

    override val whirlpoolRefreshToken: String
        get() = authLocalDataStore.whirlpoolRefreshToken

    override val whirlpoolToken: String
        get() = authLocalDataStore.whirlpoolToken

    override val isWhirlpoolConnected: Boolean
        get() = authLocalDataStore.isWhirlpoolConnected

    override val ioTCredentials: IoT?
        get() = authLocalDataStore.ioTCredentials

    override fun saveIoTCredentials(iot: IoT?) {
        authLocalDataStore.saveIoTCredentials(iot)
    }

    override fun setWhirlpoolTokenExpireDate(whirlpoolTokenExpireDate: Long) {
        authLocalDataStore.setWhirlpoolTokenExpireDate(whirlpoolTokenExpireDate)
    }

    /**
     * A null is stored as an empty string, so the store never receives null. resetWhirlpoolData
     * relies on this to blank the refresh token.
     */
    override fun setWhirlpoolRefreshToken(whirlpoolRefreshToken: String?) {
        authLocalDataStore.setWhirlpoolRefreshToken(whirlpoolRefreshToken ?: "")
    }

    /**
     * The same null-to-empty mapping as the refresh token setter.
     */
    override fun setWhirlpoolToken(whirlpoolToken: String?) {
        authLocalDataStore.setWhirlpoolToken(whirlpoolToken ?: "")
    }

    /**
     * The getter returns whichever subject is current. Callers who subscribe after
     * onSessionExpiredHandled get the fresh one, without the earlier exception.
     */
    override val sessionExpiredObservable: Observable<AuthReconnectException>
        get() = sessionExpiredEvent

    /**
     * The exception is kept and replayed to later subscribers until onSessionExpiredHandled
     * replaces the subject.
     */
    override fun onSessionExpired(exception: AuthReconnectException) {
        sessionExpiredEvent.onNext(exception)
    }

    override fun onSessionExpiredHandled() {
        sessionExpiredEvent = BehaviorSubject.create()
    }

    /**
     * andThen starts the reset only after the oven deletion completes. If the deletion errors, the
     * reset is skipped and the error reaches the subscriber. Nothing runs until the returned
     * Completable is subscribed.
     */
    override fun disconnectWhirlpool(): Completable {
        return thermometerOvenLocalDataStore.deleteThermometerOvens()
            .andThen(resetWhirlpoolData())
    }

    /**
     * fromAction defers the work until subscription. Afterwards the Whirlpool token and refresh
     * token are empty strings, the expire date is 0, and the make-mode username and appliances are
     * null.
     */
    private fun resetWhirlpoolData(): Completable {
        return Completable.fromAction {
            setWhirlpoolRefreshToken(null)
            setWhirlpoolToken(null)
            setWhirlpoolTokenExpireDate(0L)
            makeModeLocalStore.whirlpoolUsername = null
            makeModeLocalStore.saveUserAppliances(null)
        }
    }

    companion object {
        /**
         * The log tag used by the connect and disconnect setters.
         */
        private const val TAG = "AccountRepoImpl"
    }
}
