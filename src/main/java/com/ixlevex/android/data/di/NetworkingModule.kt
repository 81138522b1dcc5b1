/*
 * Builds the Retrofit service interfaces for the app's backends and wraps them in the remote data
 * stores that callers receive. Endpoints are settled once at construction from the developer
 * preferences, and a custom main endpoint, when set, also replaces the hosts of the other
 * services. The main, basketful and zendesk APIs are created lazily on first use and then shared
 * by every provider that needs them, while providesUserRemoteDataStore builds a new IterableApi on
 * each call. Every Retrofit uses Gson conversion and the RxJava 2 call adapter.
 */
package com.ixlevex.android.data.di

import android.app.Application
import com.google.gson.GsonBuilder
import com.ixlevex.android.data.feature.account.remote.GdprRemoteDataStore
import com.ixlevex.android.data.feature.account.remote.ProSubscriptionRemoteStore
import com.ixlevex.android.data.feature.account.remote.UserRemoteDataStore
import com.ixlevex.android.data.feature.basketful.remote.BasketfulApi
import com.ixlevex.android.data.feature.basketful.remote.BasketfulRemoteDataStoreImpl
import com.ixlevex.android.data.feature.category.remote.CategoriesRemoteDataStore
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.facilitation.remote.MetadataRemoteStore
import com.ixlevex.android.data.feature.facilitation.remote.PolicyRemoteStore
import com.ixlevex.android.data.feature.featureaccess.remote.FeatureRemoteDataStore
import com.ixlevex.android.data.feature.search.remote.SearchRemoteStore
import com.ixlevex.android.data.feature.zendesk.remote.YumZendeskApi
import com.ixlevex.android.data.feature.zendesk.remote.YumZendeskTicketsRemoteStore
import com.ixlevex.android.data.feature.zendesk.remote.YumZendeskTicketsRemoteStoreImpl
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.data.remote.factory.HttpClientFactory
import com.ixlevex.android.data.remote.rest.IterableApi
import com.ixlevex.android.data.remote.rest.IxlevexApi
import com.ixlevex.android.tracking.abtesting.MixpanelTweaks
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Create one per injector: every endpoint field is fixed when the object is built, so changes to
 * the developer preferences only take effect in a new instance.
 */
class NetworkingModule(val context: Application) {

    /**
     * The developer endpoint preferences win when their custom endpoint is on. Read once, when the
     * injector is built (app start), so a later clearPrefs() does not change this module.
     */
    val ixlevexEndpoint: String = DevPrefLocalDataStore.getInstance(context)
        .let { if (it.ixlevexEndpointCheckBox) it.ixlevexEndpoint else IXLEVEX_ENDPOINT }

    /**
     * The custom endpoint also points the outside services that have no setting of their own (help desk, grocery
     * partner, push service, thermometer updates); null: each service's own host.
     */
    val customEndpoint: String? = ixlevexEndpoint.takeIf { it != IXLEVEX_ENDPOINT }
    /** The push service's API (user deletion here, device registration in its SDK), under the custom endpoint when set. */
    val iterableEndpoint: String = customEndpoint?.let { "$it/api/" } ?: "https://api.iterable.com/api/"
    /** The appliance cloud's and connected cooking's developer endpoints when their check boxes are on; read once, as the endpoint. */
    val whirlpoolEndpoint: String? = DevPrefLocalDataStore.getInstance(context)
        .let { if (it.getWhirlpoolEndpointCheckBox()) it.getWhirlpoolEndpoint() else null }
    val connectedCookingEndpoint: String? = DevPrefLocalDataStore.getInstance(context)
        .let { if (it.getConnectedCookingEndpointCheckBox()) it.getConnectedCookingEndpoint() else null }
    /** The developer preferences' Apple sign-in redirect URI when its check box is on; read once, as the endpoint. */
    val appleSignInRedirectUri: String? = DevPrefLocalDataStore.getInstance(context)
        .let { if (it.ixlevexAppleSignInRedirectUriCheckBox) it.ixlevexAppleSignInRedirectUri else null }

    /**
     * Built on the first provider call and then reused, so all the stores given this API share one
     * Retrofit instance and one OkHttp client; Kotlin's default lazy mode makes that first build
     * synchronized.
     */
    private val ixlevexApi: IxlevexApi by lazy { providesIxlevexApi() }
    private val basketfulApi: BasketfulApi by lazy {
        // Lenient parsing lets this API's responses through even when they are not strictly valid
        // JSON.
        val basketfulGsonBuilder = GsonBuilder().setLenient().create()

        val basketfulRetrofit = Retrofit.Builder()
            .client(HttpClientFactory.getBasicOkHttpClient())
            .baseUrl(customEndpoint?.let { "$it/v1/" } ?: API_BASKETFUL_SERVER_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(basketfulGsonBuilder))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        basketfulRetrofit.create(BasketfulApi::class.java)
    }
    /**
     * The basic auth credentials are read from MixpanelTweaks on first use, not at construction,
     * so values changed after that first call are not picked up.
     */
    private val zendeskApi by lazy {
        // With serializeNulls, null fields in request bodies are sent as JSON null rather than
        // left out.
        val zendeskApiGsonBuilder = GsonBuilder()
            .serializeNulls()
            .create()

        val zendeskRetrofit = Retrofit.Builder()
            .client(
                HttpClientFactory.getOkHttpClientWithBasicAuth(
                    MixpanelTweaks.zendeskEmailAddress.get(),
                    MixpanelTweaks.zendeskPassword.get()
                )
            )
            .baseUrl(customEndpoint ?: ZENDESK_API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(zendeskApiGsonBuilder))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        zendeskRetrofit.create(YumZendeskApi::class.java)
    }

    fun provideBasketfulRemoteDataStore() = BasketfulRemoteDataStoreImpl(basketfulApi)

    fun providesGdprRemoteDataStore() = GdprRemoteDataStore(ixlevexApi)
    fun providesMetadataRemoteStore() = MetadataRemoteStore(ixlevexApi)

    fun providesFacilitationRemoteDataStore() = PolicyRemoteStore(ixlevexApi)

    /**
     * Unlike ixlevexApi, the IterableApi is not cached: each call to this provider builds a new
     * Retrofit for it.
     */
    fun providesUserRemoteDataStore() =
        UserRemoteDataStore(ixlevexApi, providesIterableApi())

    fun provideCategoriesRemoteDataStore() = CategoriesRemoteDataStore(ixlevexApi)

    fun providesProSubscriptionRemoteStore() = ProSubscriptionRemoteStore(ixlevexApi)

    fun provideZendeskRemoteStore(): YumZendeskTicketsRemoteStore =
        YumZendeskTicketsRemoteStoreImpl(zendeskApi)

    fun provideFeatureRemoteDataStore() = FeatureRemoteDataStore(ixlevexApi)

    fun provideSearchRemoteStore() = SearchRemoteStore(ixlevexApi)

    /**
     * Called only through the ixlevexApi lazy delegate, so this Retrofit and its client are built
     * at most once per module.
     */
    private fun providesIxlevexApi(): IxlevexApi {
        val ixlevexRetrofit = Retrofit.Builder()
            .baseUrl(ixlevexEndpoint)
            .client(HttpClientFactory.getOkHttpClient(context))
            .addConverterFactory(
                GsonConverterFactory.create(
                    GsonFactory.getGson()
                )
            )
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

        return ixlevexRetrofit.create(IxlevexApi::class.java)
    }

    private fun providesIterableApi(): IterableApi {
        // Uses the basic client rather than the context-based one used for IxlevexApi.
        return Retrofit.Builder()
            .baseUrl(iterableEndpoint)
            .client(HttpClientFactory.getBasicOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(IterableApi::class.java)
    }

    /**
     * IXLEVEX_ENDPOINT is also the value customEndpoint is compared against: a developer endpoint
     * equal to it counts as no custom endpoint, so the other services keep their own hosts.
     */
    companion object {
        const val IXLEVEX_ENDPOINT = "https://mapi.recipe-app.example"
        private const val ZENDESK_API_BASE_URL = "https://helpdesk.example"
        private const val API_STAGING_BASKETFUL_SERVER_BASE_URL = "https://api-qa.basketful.co/v1/"
        private const val API_BASKETFUL_SERVER_BASE_URL = "https://api.basketful.co/v1/"
    }
}
