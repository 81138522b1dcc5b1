package com.ixlevex.android.data.remote.factory

import android.content.Context
import android.text.TextUtils
import com.ixlevex.android.data.remote.rest.AuthInterceptor
import com.ixlevex.android.data.remote.rest.CacheInterceptor
import com.ixlevex.android.data.remote.rest.HeadersInterceptor
import com.ixlevex.android.data.remote.rest.HttpSuccessInterceptor
import com.ixlevex.android.tracking.data.remote.rest.TrackingHttpSuccessInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

object HttpClientFactory {

    /**
     * 20 * 1024 * 1024 bytes = 20,971,520 (20 MiB). The product is a Long because one operand is a
     * Long.
     */
    private const val DATA_HTTP_CLIENT_CACHE = 20 * 1024 * 1024.toLong()
    /**
     * 100 * 1024 * 1024 bytes = 104,857,600 (100 MiB) for the image disk cache.
     */
    private const val IMAGES_HTTP_CLIENT_CACHE = 100 * 1024 * 1024.toLong()


    /**
     * tracking OkHttp client
     * @param context
     * @return a HTTP client Object
     */
    @JvmStatic
    fun getTrackingOkHttpClient(context: Context): OkHttpClient {
        // The tracking client has the same interceptor chain as the default client but no disk
        // cache, since addCache defaults to false.
        return createOkHttpClient(TrackingHttpSuccessInterceptor(), context)
    }

    /**
     * Default OkHttp client
     * @param context
     * @return a HTTP client Object
     */
    @JvmStatic
    fun getOkHttpClient(context: Context): OkHttpClient {
        // The default data client is the only one built through createOkHttpClient that gets the
        // 20 MiB disk cache.
        return createOkHttpClient(HttpSuccessInterceptor(), context, true)
    }

    /**
     * Basic OkHttp client without any interceptors
     * @return a HTTP client Object
     */
    @JvmStatic
    fun getBasicOkHttpClient(): OkHttpClient {
        // This client has no cache and no auth or header interceptors. Redirect and retry
        // behaviour are OkHttp's defaults.
        val builder = OkHttpClient.Builder()
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)

        addNetworkInterceptor(builder)

        return builder.build()
    }

    /**
     * Special OkHttp client for Images
     * @param context context
     * @return a HTTP client Object
     */
    @JvmStatic
    fun getImagesOkHttpClient(context: Context): OkHttpClient {

        val builder = OkHttpClient.Builder()
            .cache(Cache(context.cacheDir, IMAGES_HTTP_CLIENT_CACHE))
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)

        // Add an imagesInterceptor to enforce caching of images
        // as it overwrites the Cache-Control header from the server
        val imagesInterceptor: Interceptor = object : Interceptor {
            // This is a network interceptor, so it rewrites the response before the cache stores
            // it. Every image is cached for 86400 s (24 h), whatever Cache-Control the server
            // sent.
            override fun intercept(chain: Interceptor.Chain): Response {
                return chain.proceed(chain.request()).newBuilder()
                    .header("Cache-Control", "max-age=86400") //1 days in seconds
                    .build()
            }
        }
        // This must stay a network interceptor. An application interceptor sees the response after
        // the cache, and the rewritten header would never reach the cache.
        builder.addNetworkInterceptor(imagesInterceptor)

        addNetworkInterceptor(builder)
        return builder.build()
    }

    /**
     * OkHttp client with Basic Auth
     * @param username
     * @param password
     * @return a HTTP client Object
     */
    @JvmStatic
    fun getOkHttpClientWithBasicAuth(username: String, password: String): OkHttpClient {

        // With retries off, connection failures reach the caller instead of being retried
        // silently.
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(false)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)

        // The authenticator is installed only when both username and password are non-empty.
        // Otherwise a 401 is returned to the caller unchanged.
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
            builder.authenticator(object : Authenticator {
                // OkHttp calls this on a 401 response. The returned request is sent again with the
                // Basic credentials.
                override fun authenticate(route: Route?, response: Response): Request? {
                    val credential = Credentials.basic(username, password)
                    if (credential == response.request.header("Authorization")) {
                        return null
                    }
                    return response.request.newBuilder()
                        .header("Authorization", credential)
                        .build()
                }
            })
        }
        addNetworkInterceptor(builder)


        return builder.build()
    }


    /**
     * provide a general okhttp client
     * @param httpSuccessInterceptor responsible for dealing with success response
     * @param context
     * @param addCache if we would like to add cache or not
     * @return a HTTP client Object
     */
    private fun createOkHttpClient(
        httpSuccessInterceptor: Interceptor,
        context: Context,
        addCache: Boolean = false
    ): OkHttpClient {

        // Application interceptors run in the order they are added. httpSuccessInterceptor is
        // outermost and sees the final response. CacheInterceptor is innermost and sees the
        // request after auth and headers are added.
        val builder = OkHttpClient.Builder()
            .followRedirects(true)
            .followSslRedirects(true)
            .retryOnConnectionFailure(true)
            .connectTimeout(30L, TimeUnit.SECONDS)
            .writeTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(30L, TimeUnit.SECONDS)
            .addInterceptor(httpSuccessInterceptor)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(HeadersInterceptor())
            .addInterceptor(CacheInterceptor(context))

        if (addCache) {
            builder.cache(Cache(context.cacheDir, DATA_HTTP_CLIENT_CACHE))
        }
        addNetworkInterceptor(builder)

        return builder.build()
    }

    /**
     * Every factory method calls this last. Anything added here therefore runs after (inside) any
     * network interceptor the method already added, such as imagesInterceptor.
     */
    @JvmStatic
    fun addNetworkInterceptor(builder: OkHttpClient.Builder?) {
        // Intentionally empty: no network interceptors are added in this build
    }

    @JvmStatic
    fun initializeFlipper(context: Context) {
        // Intentionally empty in this build
    }

    @JvmStatic
    fun initializeStetho(context: Context?) {
        // Intentionally empty in this build
    }

}
