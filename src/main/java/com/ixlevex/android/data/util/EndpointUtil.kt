/*
 * Resolves the addresses the app uses: a country-specific website URL from the device locale, API
 * hosts taken from the networking module with fixed fallbacks when none is configured, and links
 * tagged with campaign parameters. The properties are computed getters, so configuration is read
 * on every access, and @JvmStatic exposes them as statics to Java callers.
 */
package com.ixlevex.android.data.util

import android.net.Uri
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.data.di.NetworkingModule
import java.util.Locale

object EndpointUtil {
    private const val IXLEVEX_DOMAIN_US = "com"
    private const val IXLEVEX_DOMAIN_UK = "co.uk"
    private const val IXLEVEX_DOMAIN_CA = "ca"
    private const val IXLEVEX_DOMAIN_AU = "com.au"

    @JvmStatic
    val ixlevexWebUrl: String
        get() {
            // The default locale's country code picks the domain, e.g. GB gives co.uk, CA gives ca
            // and AU in any letter case gives com.au; any other or empty country falls back to
            // com.
            val country = Locale.getDefault().country
            return when {
                country == Locale.UK.country -> String.format(
                    "https://www.recipes.%s.example/",
                    IXLEVEX_DOMAIN_UK
                )
                country == Locale.CANADA.country -> String.format(
                    "https://www.recipes.%s.example/",
                    IXLEVEX_DOMAIN_CA
                )
                country.equals("AU", ignoreCase = true) -> String.format(
                    "https://www.recipes.%s.example/",
                    IXLEVEX_DOMAIN_AU
                )
                else -> String.format("https://www.recipes.%s.example/", IXLEVEX_DOMAIN_US)
            }
        }

    @JvmStatic
    fun hasProductionEndpoint(): Boolean {
        // True only when the configured endpoint equals the production host exactly, so even an
        // added trailing slash makes it false.
        return NetworkingModule.IXLEVEX_ENDPOINT == "https://mapi.recipes.example"
    }

    @JvmStatic
    fun getAPIServer(requestUrl: String): String {
        return requestUrl
    }

    @JvmStatic
    val whrAPIServerHost: String
        get() = DataInjector.repoProvider.networkingModule.whirlpoolEndpoint ?: "https://api.appliances.example"

    @JvmStatic
    val cookingAPIServerHost: String
        get() = DataInjector.repoProvider.networkingModule.connectedCookingEndpoint ?: "https://cooking-api.recipes.example"

    @JvmStatic
    val trackingIxlevexEndpoint: String
        get() = DataInjector.getRepoProvider().networkingModule.ixlevexEndpoint + "/mapi/v17/"

    @JvmStatic
    fun getUtmParamModifiedUrl(url: String?): Uri? {
        // A null URL returns null before any parsing happens.
        url ?: return null
        val linkUri = Uri.parse(url)
        val uriBuilder = linkUri.buildUpon()
        // The three utm parameters are appended after any existing query, so parameters already in
        // the link are kept and the builder encodes the new values.
        return uriBuilder
            .appendQueryParameter("utm_medium", "ixlevex")
            .appendQueryParameter("utm_source", "ixlevex")
            .appendQueryParameter("utm_campaign", "ixlevex")
            .build()
    }

    /** The developer preferences' Apple sign-in redirect URI wins when its check box is on. */
    @JvmStatic
    val appleSignInRedirectUri: String
        get() = DataInjector.repoProvider.networkingModule.appleSignInRedirectUri
            ?: "https://www.recipes.example/process-apple-token?platform=android"
}
