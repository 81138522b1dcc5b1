package com.ixlevex.android.data.remote.rest

import com.ixlevex.android.data.di.DataInjector
import java.io.IOException
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor which adds auth headers to every request
 *
 * When an auth token is available it is added as a bearer token; when the user is
 * also connected, the tracking username is added as well.
 *
 */
internal class AuthInterceptor : Interceptor {

    /**
     * authRepo is resolved once per interceptor. The account repository is looked up again on
     * every request.
     */
    private val authRepo = DataInjector.repoProvider.provideAuthRepo()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val accountRepository = DataInjector.repoProvider.provideAccountRepo()
        var request = chain.request()

        val authToken = authRepo.ixlevexAuthenticationToken
        // With an empty token the request passes through unchanged, with no auth headers.
        if (!authToken.isNullOrEmpty()) {
            val user = accountRepository.currentUser
            request = request.newBuilder()
                .addHeader("Authorization", "Bearer $authToken")
                .addHeader("x-ixlevex-auth-type", "ixlevex").apply {
                        // The username is sent only when connected and a current user exists. It
                        // is URL-encoded as UTF-8, so a space becomes "+".
                        if (authRepo.isConnected && user != null) {
                            addHeader(
                                "x-ixlevex-tracking-username",
                                URLEncoder.encode(user.ixlevexUsername, "UTF-8")
                            )
                        }
                    }
                .build()
        }
        return chain.proceed(request)
    }
}
