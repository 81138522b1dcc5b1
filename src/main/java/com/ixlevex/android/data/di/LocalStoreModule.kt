/*
 * Serves local data stores to the rest of the data layer in two ways. Most stores are handed in
 * through injectAppDependencies, kept in lateinit fields and returned as-is by their provide
 * methods, which throw UninitializedPropertyAccessException if called before injection. The other
 * stores are built by the module on first request, either behind a null check or through lazy, and
 * then cached so later calls return the same instance. The search store reads recipeDao when it is
 * built, so it must first be requested after injection.
 */
package com.ixlevex.android.data.di

import android.app.Application
import com.ixlevex.android.data.abtesting.FirebaseRC
import com.ixlevex.android.data.feature.account.local.ShareAppLocalDataStore
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.basketful.ShoppingListProvider
import com.ixlevex.android.data.feature.category.local.CategoriesLocalDataStore
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.facilitation.local.MetadataLocalStore
import com.ixlevex.android.data.feature.featureaccess.local.FeatureLocalDataStore
import com.ixlevex.android.data.feature.home.local.RecipeListRefreshLocalDataStore
import com.ixlevex.android.data.feature.homefeedv2.local.HomeFeed2LocalDataStore
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao
import com.ixlevex.android.data.feature.search.local.FilterLocalStore
import com.ixlevex.android.data.feature.search.local.PantryIngredientsProvider
import com.ixlevex.android.data.feature.search.local.SearchLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore
import com.ixlevex.android.data.feature.zendesk.local.YumZendeskTicketsLocalStore
import com.ixlevex.android.data.feature.zendesk.local.YumZendeskTicketsLocalStoreImpl
import com.ixlevex.android.data.local.ApiKeysLocalStore

class LocalStoreModule(val context: Application) {

  private lateinit var userLocalStore: UserLocalDataStore

  private lateinit var collectionLocalDataStore: CollectionLocalDataStore

  private lateinit var thermometerLocalDataStore: ThermometerLocalDataStore

  private lateinit var authLocalDataStore: AuthLocalDataStore

  private lateinit var makeModeLocalStore: MakeModeLocalStore

  private lateinit var shoppingListProvider: ShoppingListProvider

  private lateinit var shareAppLocalDataStore: ShareAppLocalDataStore

  /**
   * Stays null until provideRecipeListRefreshLocalDataStore first runs, which creates and caches
   * it.
   */
  private var recipeListRefreshLocalDataStore: RecipeListRefreshLocalDataStore? = null

  private lateinit var recipeDao: RecipeDao

  private lateinit var homeFeed2LocalDataStore: HomeFeed2LocalDataStore

  private var metadataLocalStore: MetadataLocalStore? = null
  /**
   * Builds the store from the application context on the first call and returns the cached
   * instance afterwards; the !! relies on the field having just been set when it was null.
   */
  fun provideMetadataLocalStore(): MetadataLocalStore {
    if (metadataLocalStore == null) {
      metadataLocalStore = MetadataLocalStore(context)
    }
    return metadataLocalStore!!
  }

  private var featureLocalDataStore: FeatureLocalDataStore? = null
  /**
   * Reads the feature access model and the FirebaseRC instance only on the first call; later calls
   * reuse the store built then and do not read those values again.
   */
  fun provideFeatureLocalDataStore(): FeatureLocalDataStore {
    if (featureLocalDataStore == null) {
      featureLocalDataStore = FeatureLocalDataStore(
        context,
        DevPrefLocalDataStore.getInstance().featuresAccessModel,
        FirebaseRC.getInstance()
      )
    }
    return featureLocalDataStore!!
  }

  fun provideShoppingListProvider(): ShoppingListProvider {
    return shoppingListProvider
  }

  fun provideUserLocalDataStore(): UserLocalDataStore {
    return userLocalStore
  }

  fun provideAppShareLocalDataStore(): ShareAppLocalDataStore {
    return shareAppLocalDataStore
  }

  fun provideCollectionLocalDataStore(): CollectionLocalDataStore {
    return collectionLocalDataStore
  }

  fun provideThermometerLocalDataStore(): ThermometerLocalDataStore {
    return thermometerLocalDataStore
  }


  fun provideAuthLocalDataStore(): AuthLocalDataStore {
    return authLocalDataStore
  }

  fun provideMakeModeLocalStore(): MakeModeLocalStore {
    return makeModeLocalStore
  }

  private var apiKeysLocalStore: ApiKeysLocalStore? = null
  /**
   * Created with no arguments on first request and reused afterwards.
   */
  fun provideApiKeysLocalStore(): ApiKeysLocalStore {
    if (apiKeysLocalStore == null) {
      apiKeysLocalStore = ApiKeysLocalStore()
    }
    return apiKeysLocalStore!!
  }

  private var zendeskLocalDataStore: YumZendeskTicketsLocalStore? = null
  /**
   * The field is typed as the interface, so callers only see YumZendeskTicketsLocalStore even
   * though the context-backed Impl is what gets built on first request.
   */
  fun provideZendeskLocalDataStore(): YumZendeskTicketsLocalStore {
    if (zendeskLocalDataStore == null) {
      zendeskLocalDataStore = YumZendeskTicketsLocalStoreImpl(context)
    }
    return zendeskLocalDataStore!!
  }

  private lateinit var categoriesLocalDataStore: CategoriesLocalDataStore
  fun provideCategoriesLocalDataStore(): CategoriesLocalDataStore {
    return categoriesLocalDataStore
  }

  /**
   * Stores every injected dependency. Calling it again replaces the fields, but a search store
   * already built by lazy keeps the recipeDao it was created with.
   */
  fun injectAppDependencies(
    userLocalStore: UserLocalDataStore,
    collectionLocalDataStore: CollectionLocalDataStore,
    thermometerLocalDataStore: ThermometerLocalDataStore,
    cookOptionLocalDataStore: CookOptionLocalDataStore,
    authLocalDataStore: AuthLocalDataStore,
    categoriesLocalDataStore: CategoriesLocalDataStore,
    shoppingListProvider: ShoppingListProvider,
    makeModeLocalStore: MakeModeLocalStore,
    shareAppLocalDataStore: ShareAppLocalDataStore,
    recipeDao: RecipeDao,
    ingredientsProvider: PantryIngredientsProvider,
    homeFeed2LocalDataStore: HomeFeed2LocalDataStore,
    thermometerOvenLocalDataStore: ThermometerOvenLocalDataStore

  ) {
    this.ingredientsProvider = ingredientsProvider
    // recipeDao is also consumed by newSearchLocalDataStore, so it must be set before the search
    // store is first requested.
    this.recipeDao = recipeDao
    this.userLocalStore = userLocalStore
    this.collectionLocalDataStore = collectionLocalDataStore
    this.cookOptionLocalDataStore = cookOptionLocalDataStore
    this.thermometerLocalDataStore = thermometerLocalDataStore
    this.authLocalDataStore = authLocalDataStore
    this.categoriesLocalDataStore = categoriesLocalDataStore
    this.shoppingListProvider = shoppingListProvider
    this.makeModeLocalStore = makeModeLocalStore
    this.shareAppLocalDataStore = shareAppLocalDataStore
    this.homeFeed2LocalDataStore = homeFeed2LocalDataStore
    this.thermometerOvenLocalDataStore = thermometerOvenLocalDataStore

  }


  private lateinit var cookOptionLocalDataStore: CookOptionLocalDataStore
  fun provideCookOptionLocalDataStore(): CookOptionLocalDataStore {
    return cookOptionLocalDataStore
  }

  /**
   * lazy uses its default synchronized mode, so the filter store is created at most once even when
   * several threads ask for it at the same time.
   */
  private val filterLocalStore: FilterLocalStore by lazy { newFilterLocalStore() }
  /**
   * Unlike the other injected stores, this field is public with a public setter and has no provide
   * method, so outside code reads and may replace it directly.
   */
  lateinit var ingredientsProvider: PantryIngredientsProvider

  fun provideFilterLocalStore(): FilterLocalStore {
    return filterLocalStore
  }

  private fun newFilterLocalStore(): FilterLocalStore {
    return FilterLocalStore(context)
  }

  private val searchLocalDataStore: SearchLocalDataStore by lazy { newSearchLocalDataStore() }

  fun provideSearchLocalDataStore(): SearchLocalDataStore {
    return searchLocalDataStore
  }

  private fun newSearchLocalDataStore(): SearchLocalDataStore {
    // If this runs before injection, reading recipeDao throws; lazy does not cache that failure,
    // so the next access tries to build the store again.
    return SearchLocalDataStore(this.context, recipeDao)
  }

  /**
   * Created with no arguments on the first call and returned from the field on every later call.
   */
  fun provideRecipeListRefreshLocalDataStore(): RecipeListRefreshLocalDataStore {
    if (recipeListRefreshLocalDataStore == null) {
      recipeListRefreshLocalDataStore = RecipeListRefreshLocalDataStore()
    }
    return recipeListRefreshLocalDataStore!!
  }

  fun provideHomefeed2LocalDataStore(): HomeFeed2LocalDataStore {
    return homeFeed2LocalDataStore
  }

  private lateinit var thermometerOvenLocalDataStore: ThermometerOvenLocalDataStore
  fun provideThermometerOvenLocalDataStore(): ThermometerOvenLocalDataStore {
    return thermometerOvenLocalDataStore
  }


}
