/*
 * Holds one lazily built Retrofit client for the Ixlevex REST API and hands it to the remote data
 * stores. It also runs network-related startup work. initNetwork sets up debugging hooks on the
 * HTTP client factory, initializes Iterable push and activates app indexing. checkNotifications
 * fetches the Firebase token only when the account has notifications turned on. Each provider call
 * creates a new data store, but every store shares the same API instance.
 */
package com.ixlevex.android.di

import android.content.Context
import com.ixlevex.android.analytics.FirebaseAppIndexingHelper
import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.feature.collection.remote.CollectionRemoteDataStore
import com.ixlevex.android.data.feature.mealplanner.remote.MealPlannerRemoteDataStore
import com.ixlevex.android.data.feature.pantry.remote.PantryRemoteDataStore
import com.ixlevex.android.data.feature.recipe.remote.RecipeRemoteDataStore
import com.ixlevex.android.data.feature.shopping.list.remote.ShoppingListRemoteDataStore
import com.ixlevex.android.data.remote.deserializer.GsonFactory
import com.ixlevex.android.data.remote.factory.HttpClientFactory
import com.ixlevex.android.data.remote.rest.IxlevexApi
import com.ixlevex.android.data.util.PushNotificationUtils
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkingModule(private val context: Context) {

    /**
     * The client is built on first use by a provider. Kotlin's lazy is synchronized by default, so
     * only one instance is created even across threads. The base URL is read from the networking
     * module held by DataInjector, not from this object.
     */
    private val ixlevexApi: IxlevexApi by lazy {
        Retrofit.Builder()
            .baseUrl(com.ixlevex.android.data.di.DataInjector.repoProvider.networkingModule.ixlevexEndpoint)
            .client(HttpClientFactory.getOkHttpClient(context))
            .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(IxlevexApi::class.java)
    }

    fun initNetwork() {
        HttpClientFactory.initializeFlipper(context)
        HttpClientFactory.initializeStetho(context)
        // Iterable is initialized here because the later enable and disable calls depend on the
        // instance it sets up.
        PushNotificationUtils.registerDeviceTokenWithIterableSDKInit(context)
        FirebaseAppIndexingHelper.typeActivate(context)
    }

    fun checkNotifications(accountRepo: AccountRepo) {
        if (accountRepo.isIxlevexNotificationsEnabled())
            // Passing null means the fetched token is only logged at debug level.
            PushNotificationUtils.getFirebaseTokenAsync(null)
    }

    fun providesRecipeRemoteDataStore() = RecipeRemoteDataStore(ixlevexApi)

    fun providesShoppingListRemoteStore() = ShoppingListRemoteDataStore(ixlevexApi)

    fun providesCollectionRemoteDataStore() = CollectionRemoteDataStore(ixlevexApi)

    fun provideMealPlannerRemoteDataStore() = MealPlannerRemoteDataStore(ixlevexApi)

    fun providePantryRemoteDataStore() = PantryRemoteDataStore(ixlevexApi)

}
