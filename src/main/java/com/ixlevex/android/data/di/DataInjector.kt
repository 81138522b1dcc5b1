/*
 * Holds process-wide the app module and the repository module, both built by injectAppDependencies
 * from the dependencies passed in at startup. The context and app state go into AppModule, and the
 * local stores are forwarded unchanged to the new DataRepositoryModule. Both properties are
 * lateinit with private setters, so injectAppDependencies must run before any read of them;
 * reading earlier throws UninitializedPropertyAccessException. A second call replaces both modules
 * with new instances, and callers that kept the old ones keep using them.
 */
package com.ixlevex.android.data.di

import android.app.Application
import com.ixlevex.android.data.AppStateProvider
import com.ixlevex.android.data.feature.account.local.ShareAppLocalDataStore
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.basketful.ShoppingListProvider
import com.ixlevex.android.data.feature.category.local.CategoriesLocalDataStore
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore
import com.ixlevex.android.data.feature.homefeedv2.local.HomeFeed2LocalDataStore
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao
import com.ixlevex.android.data.feature.search.local.PantryIngredientsProvider
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore
import kotlin.jvm.JvmStatic

object DataInjector {

  @JvmStatic
  lateinit var appProvider: AppModule
    private set

  @JvmStatic
  lateinit var repoProvider: DataRepositoryModule
    private set

  /**
   * The same module as repoProvider, for callers that read it as getRepoProvider().
   */
  @JvmName("repoProviderInstance")
  fun getRepoProvider(): DataRepositoryModule = repoProvider

  /**
   * Returns the same module as appProvider; the JvmName gives this function a different JVM name
   * from the property's generated getAppProvider getter, so the two declarations do not clash.
   */
  @JvmName("appProviderInstance")
  fun getAppProvider(): AppModule = appProvider

  @JvmStatic
  fun injectAppDependencies(
    context: Application,
    userLocalStore: UserLocalDataStore,
    collectionLocalDataStore: CollectionLocalDataStore,
    thermometerLocalDataStore: ThermometerLocalDataStore,
    cookOptionLocalDataStore: CookOptionLocalDataStore,
    authLocalDataStore: AuthLocalDataStore,
    categoriesLocalDataStore: CategoriesLocalDataStore,
    makeModeLocalStore: MakeModeLocalStore,
    shoppingListProvider: ShoppingListProvider,
    appState: AppStateProvider,
    shareAppLocalDataStore: ShareAppLocalDataStore,
    recipeDao: RecipeDao,
    ingredientsProvider: PantryIngredientsProvider,
    homeFeed2LocalDataStore: HomeFeed2LocalDataStore,
    thermometerOvenLocalDataStore: ThermometerOvenLocalDataStore
  ) {

    appProvider = AppModule(context, appState)
    // The repository module gets only the context here; its local stores arrive through the call
    // below, so it is not fully wired until that call returns.
    repoProvider = DataRepositoryModule(context)


    /* Local Dependencies */
    repoProvider.injectAppDependencies(
      userLocalStore,
      collectionLocalDataStore,
      thermometerLocalDataStore,
      cookOptionLocalDataStore,
      authLocalDataStore,
      categoriesLocalDataStore, makeModeLocalStore, shoppingListProvider,
      shareAppLocalDataStore, recipeDao, ingredientsProvider, homeFeed2LocalDataStore,
      thermometerOvenLocalDataStore
    )
  }
}
