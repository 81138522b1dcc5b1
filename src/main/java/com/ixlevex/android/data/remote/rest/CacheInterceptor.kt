package com.ixlevex.android.data.remote.rest

import android.content.Context
import androidx.core.content.edit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Turns requests that carry the marker header into conditional requests, using Last-Modified
 * values persisted in SharedPreferences.
 */
class CacheInterceptor(context: Context) : Interceptor {

    // SharedPreferences to support the timestamps storage
    private val preferences =
        context.getSharedPreferences(
            MODIFIED_SINCE_PREFS,
            Context.MODE_PRIVATE
        )

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        // Only the presence of the marker header is checked here, not its value.
        if (request.header(USE_MODIFIED_SINCE) != null) {

            // The marker header is stripped from the outgoing request. If a Last-Modified
            // timestamp was stored for this resource, it is sent as If-Modified-Since.

            val newRequest = request.newBuilder()
            newRequest.removeHeader(USE_MODIFIED_SINCE)

            // The key comes from the path alone. Requests to the same path with different query
            // strings share one timestamp.
            val timestampKey = getKeyFor(request)

            getTimestamp(timestampKey)?.let { timestamp ->
                newRequest.addHeader(MODIFIED_SINCE_HEADER_NAME, timestamp)
            }

            // The stored value is replaced by this response's Last-Modified. If the header is
            // absent, for example on a 304 without it, the key is removed and the next request
            // goes out unconditional.
            val response = chain.proceed(newRequest.build())

            // Pull and store the triggering request's last-modified header response value.
            saveTimestamp(timestampKey, response.header(LAST_MODIFIED_HEADER_NAME))

            return response
        }

        return chain.proceed(request)
    }

    /**
     * Get the stored last-modified header response value for the triggering request.
     *
     * @param timestampKey a value that uniquely identifies the triggering request
     * @return the last-modified header response value - returns null if none available.
     */
    private fun getTimestamp(timestampKey: String): String? {
        // Returns null when nothing was stored or the entry was removed.
        return preferences.getString(timestampKey, null)
    }

    /**
     * @param timestampKey      a value that will uniquely identify the triggering request
     * @param lastModified      The last-modified header response value
     */
    private fun saveTimestamp(timestampKey: String, lastModified: String?) {
        if (lastModified != null) {

            // Save the last-modified value under the request path so it can be
            // re-used for any call to the same resource

            preferences.edit {
                putString(timestampKey, lastModified)
            }

        } else {
            // Removing the entry ensures an outdated timestamp is never sent again.
            preferences.edit {
                remove(timestampKey)
            }
        }
    }

    /**
     * Generate a key from the request.
     *
     * @param request The request to be sent - required to generate a request url
     *
     * @return the raw path of the request url, used as the timestamp key.
     */
    private fun getKeyFor(request: Request): String {
        // rawPath keeps percent-encoding and excludes host and query. The same path on two hosts
        // maps to one key.
        return request.url.toUri().rawPath
    }

    /**
     * RUNTIME retention keeps the annotation readable through reflection while the app runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class UseIfModifiedDecorator {
        companion object {
            const val DISABLE = "disable"
            const val ENABLE = "enable"
        }
    }

    companion object {
        /**
         * This is public so callers can add the marker header to requests.
         */
        const val USE_MODIFIED_SINCE = "use-modified-since"
        private const val LAST_MODIFIED_HEADER_NAME = "Last-Modified"
        /**
         * Renaming this preferences file abandons all previously stored timestamps.
         */
        private const val MODIFIED_SINCE_PREFS = "ixlevex.requests.timesptamp"
        private const val MODIFIED_SINCE_HEADER_NAME = "If-Modified-Since"
    }
}
