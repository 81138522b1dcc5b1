/*
 * Represents a Sign in with Apple outcome: cancelled, failed, or succeeded.
 */
package com.ixlevex.android.feature.auth.model

sealed class SignInWithAppleResult {
    object Cancel : SignInWithAppleResult()

    data class Failure(val error:Throwable) : SignInWithAppleResult()

    /**
     * Java callers read this as getAppleResponseModel().
     */
    data class Success(@get:JvmName("getAppleResponseModel") val authorizationCode:AppleResponseModel) : SignInWithAppleResult()
}
