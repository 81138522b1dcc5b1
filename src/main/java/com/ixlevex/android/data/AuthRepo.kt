/*
 * Declares the authentication contract: token storage for the app and for each sign-in provider,
 * per-provider connected flags, and streams for session expiry, connection changes and user
 * identifier changes. Setters and savers sit beside properties of the same name, which read the
 * values back. The observables let subscribers receive changes without polling.
 */
package com.ixlevex.android.data

import com.ixlevex.android.data.feature.iot.remote.model.IoT
import com.ixlevex.android.data.remote.exception.AuthReconnectException
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * All functionality that is related to user's authentication
 */
interface AuthRepo {

    fun onLogout()
    fun disconnectWhirlpool(): Completable

    fun setWhirlpoolToken(token: String?)
    fun setWhirlpoolRefreshToken(token: String?)
    /**
     * The expiry is a Long, and this interface does not fix its unit.
     */
    fun setWhirlpoolTokenExpireDate(date: Long)

    val whirlpoolToken: String
    val whirlpoolRefreshToken: String
    val whirlpoolTokenExpireDate: Long

    fun saveIoTCredentials(iot: IoT?)
    val ioTCredentials: IoT?

    val ixlevexAuthenticationToken: String?
    fun saveIxlevexToken(token: String)

    val googleToken: String?
    fun saveGoogleToken(token: String)
    fun clearGoogleToken()
    val isGoogleConnected: Boolean
    fun setGoogleConnected(isGoogleConnected: Boolean)
    /**
     * An overload of setGoogleConnected that adds the isGoogleSmartLock flag to the connected
     * state.
     */
    fun setGoogleConnected(isConnected: Boolean, isGoogleSmartLock: Boolean)

    fun saveFacebookToken(token: String)
    fun clearFacebookToken()
    val isFacebookConnected: Boolean
    fun setFacebookConnected(isConnected: Boolean)

    fun saveAppleData(token: String, userJson: String?)
    fun clearAppleData()
    val appleToken: String?
    val appleUserJson: String?
    val isAppleConnected: Boolean
    fun setAppleConnected(isConnected: Boolean)

    val isEmailConnected: Boolean
    fun setEmailConnected(isConnected: Boolean)

    val ixlevexHasPassword: Boolean

    //Session Expired
    fun onSessionExpired(exception: AuthReconnectException)
    /**
     * Paired with onSessionExpired, which takes an AuthReconnectException;
     * sessionExpiredObservable emits the same exception type to subscribers.
     */
    fun onSessionExpiredHandled()
    val sessionExpiredObservable: Observable<AuthReconnectException>

    //Connected
    fun onConnectedChangedObservable(): Observable<Boolean>
    val isConnected: Boolean
    val isWhirlpoolConnected: Boolean
    val connectedProvider: Int
    val authenticationToken: String?
    val tempLoginToken: String
    fun setTempLoginToken(tempToken: String)
    fun removeTempLoginToken()

    //User identifier
    /**
     * Exposes the logged in userId as a Subject
     * Sends a new userId anytime there's a new logged in user ( after.register, .login, .logout)
     */
    fun onUserIdentifierChangedObservable(): Observable<String>
    /**
     * A synchronous counterpart to onUserIdentifierChangedObservable for callers that need the
     * current value once.
     */
    val userIdentifier: String
}
