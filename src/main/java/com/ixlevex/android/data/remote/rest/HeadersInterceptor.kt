/*
 * Adds a fixed set of client headers to every request passing through the OkHttp chain. Device
 * info, version name and user agent are computed once when the interceptor is constructed. The
 * timestamp, time zone and session headers are read again on each call. Session headers are added
 * only when SessionData.getInstance() returns an instance.
 */
package com.ixlevex.android.data.remote.rest

import android.content.Context
import android.os.Build
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.di.DataInjector
import com.ixlevex.android.tracking.data.SessionData
import java.io.IOException
import java.util.TimeZone
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor : Interceptor {

    /**
     * Must be initialised before userAgent, because getUserAgent reads versionName during
     * construction and property initialisers run in declaration order.
     */
    private val versionName: String = getVersionName(DataInjector.appProvider.provideAppContext())
    private val deviceInfo: String =
        "${Build.MODEL},${Build.VERSION.RELEASE},${versionName}"

    private val userAgent: String =
        getUserAgent(context = DataInjector.appProvider.provideAppState())

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Accept", "*/*")
        builder.addHeader("User-Agent", userAgent)
        builder.addHeader("x-ixlevex-device-info", deviceInfo)
        builder.addHeader(
            "x-ixlevex-tracking-time-stamp", epochTimeInSeconds.toString()
        )
        builder.addHeader(
            "x-ixlevex-time-zone",
            TimeZone.getDefault().id
        )
        builder.addHeader("x-ixlevex-type", "Android")

        SessionData.getInstance()?.let { sessionData ->
            builder.addHeader("x-ixlevex-tracking-session", sessionData.session)
            builder.addHeader("x-ixlevex-tracking-id", sessionData.id)
            builder.addHeader("x-ixlevex-locale", sessionData.headerLocale)
        }

        return chain.proceed(builder.build())
    }

    private fun getUserAgent(context: AppStateProvider): String {
        // The !! throws a NullPointerException during construction if the http.agent system
        // property is unset.
        var defaultUserAgent = System.getProperty("http.agent")!!
        val index = defaultUserAgent.indexOf('(')
        // The move is skipped when '(' is absent, first or last. Example: "Dalvik/2.1.0 (Linux;
        // U)" has '(' at index 13, so it becomes "(Dalvik/2.1.0 Linux; U)".
        if (index > 0 && index < defaultUserAgent.length - 1) {
            val firstPart = defaultUserAgent.substring(0, index)
            val secondPart = defaultUserAgent.substring(index + 1)
            // The opening parenthesis is moved to the front of the agent string
            defaultUserAgent =
                "(" + firstPart + secondPart
        }
        // The result has the form "Ixlevex-Android/<versionName>/Tablet <agent>" or
        // "Ixlevex-Android/<versionName>/Phone <agent>".
        return if (context.isTablet) {
            "Ixlevex-Android/" + versionName + TABLET + " " + defaultUserAgent
        } else {
            "Ixlevex-Android/" + versionName + PHONE + " " + defaultUserAgent
        }
    }

    private fun getVersionName(context: Context): String {
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }

    companion object {

        private const val PHONE = "/Phone"
        private const val TABLET = "/Tablet"

        /**
         * Recomputed on every read, so each request carries the current time in whole seconds,
         * with the milliseconds truncated.
         */
        val epochTimeInSeconds: Long
            get() = System.currentTimeMillis() / 1000

    }
}
