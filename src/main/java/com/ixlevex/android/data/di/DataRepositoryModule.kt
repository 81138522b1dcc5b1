/*
 * Builds the app's repository objects from data stores supplied by two submodules: a networking
 * module for remote stores and a local store module for on-device stores. Callers first hand
 * app-owned local stores to injectAppDependencies, which passes them to the local store module.
 * Most repositories are held in lazy properties, so each provide call returns one instance per
 * module, built on first access. At that moment its stores are pulled from the submodules,
 * alongside some stores constructed directly with the Application context. PermissionsRepo is the
 * exception and is created anew on every call.
 */
package com.ixlevex.android.data.di

import android.app.Application

import com.ixlevex.android.data.AccountRepo
import com.ixlevex.android.data.AuthRepo
import com.ixlevex.android.data.BasketfulRepo
import com.ixlevex.android.data.CategoriesRepo
import com.ixlevex.android.data.FacilitationRepo
import com.ixlevex.android.data.FeatureRepo
import com.ixlevex.android.data.GdprRepo
import com.ixlevex.android.data.HelpBubbleRepo
import com.ixlevex.android.data.Homefeed2Repo
import com.ixlevex.android.data.LocaleRepo
import com.ixlevex.android.data.PermissionsRepo
import com.ixlevex.android.data.RecipeListRefreshRepo
import com.ixlevex.android.data.SearchRepo
import com.ixlevex.android.data.ThermometerDataRepo
import com.ixlevex.android.data.UserSubscribedUseCase
import com.ixlevex.android.data.VoiceCommandsRepo
import com.ixlevex.android.data.YumZendeskTicketsRepo
import com.ixlevex.android.data.abtesting.FirebaseRC
import com.ixlevex.android.data.feature.account.AccountRepoImpl
import com.ixlevex.android.data.feature.account.GdprRepoImpl
import com.ixlevex.android.data.feature.account.UserSubscribedUseCaseImpl
import com.ixlevex.android.data.feature.account.local.LocaleLocalDataStore
import com.ixlevex.android.data.feature.account.local.ShareAppLocalDataStore
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore
import com.ixlevex.android.data.feature.auth.AuthRepoImpl
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore
import com.ixlevex.android.data.feature.basketful.BasketfulRepoImpl
import com.ixlevex.android.data.feature.basketful.ShoppingListProvider
import com.ixlevex.android.data.feature.category.CategoriesRepoImpl
import com.ixlevex.android.data.feature.category.local.CategoriesLocalDataStore
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore
import com.ixlevex.android.data.feature.facilitation.FacilitationRepoImpl
import com.ixlevex.android.data.feature.facilitation.HelpBubbleRepoImpl
import com.ixlevex.android.data.feature.facilitation.LocaleRepoImpl
import com.ixlevex.android.data.feature.facilitation.PermissionsRepoImpl
import com.ixlevex.android.data.feature.facilitation.local.PolicyLocalDataStore
import com.ixlevex.android.data.feature.facilitation.local.WhatsNewLocalStore
import com.ixlevex.android.data.feature.facilitation.remote.AutoplayRemoteStore
import com.ixlevex.android.data.feature.featureaccess.FeatureRepoImpl
import com.ixlevex.android.data.feature.gebl.GeblDataRepo
import com.ixlevex.android.data.feature.gebl.GeblDataRepoImpl
import com.ixlevex.android.data.feature.gebl.api.ConnectedCookingService
import com.ixlevex.android.data.feature.gebl.remote.ConnectedCookingRemoteStore
import com.ixlevex.android.data.feature.home.RecipeListRefreshRepoImpl
import com.ixlevex.android.data.feature.homefeedv2.Homefeed2RepoImpl
import com.ixlevex.android.data.feature.homefeedv2.local.HomeFeed2LocalDataStore
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao
import com.ixlevex.android.data.feature.search.SearchRepoImpl
import com.ixlevex.android.data.feature.search.local.PantryIngredientsProvider
import com.ixlevex.android.data.feature.thermometer.ThermometerDataRepoImpl
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.PCPSdkLocalStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore
import com.ixlevex.android.data.feature.voicecommands.VoiceCommandsRepoImpl
import com.ixlevex.android.data.feature.zendesk.YumZendeskTicketsRepoImpl
import com.ixlevex.android.data.local.ApiKeysLocalStore

/**
 * Module that provides instances that implement repository interfaces, so other
 * injector modules can use these instances for their dependency injection
 */
class DataRepositoryModule(val context: Application) {
  /**
   * Both submodules are created eagerly when this module is constructed, and share the same
   * Application context; everything below reads stores from these two instances.
   */
  val networkingModule = NetworkingModule(context)
  val localStoreModule = LocalStoreModule(context)

  /**
   * Passes each of the thirteen stores by name to the local store module. The parameter
   * collectionLocalStoreModule is bound to collectionLocalDataStore there. Because repositories
   * are built lazily, a repository first touched after this call reads its stores from the local
   * store module as populated at that time.
   */
  fun injectAppDependencies(
    userLocalStore: UserLocalDataStore,
    collectionLocalStoreModule: CollectionLocalDataStore,
    thermometerLocalDataStore: ThermometerLocalDataStore,
    cookOptionLocalDataStore: CookOptionLocalDataStore,
    authLocalDataStore: AuthLocalDataStore,
    categoriesLocalDataStore: CategoriesLocalDataStore,
    makeModeLocalStore: MakeModeLocalStore,
    shoppingListProvider: ShoppingListProvider,
    shareAppLocalDataStore: ShareAppLocalDataStore,
    recipeDao: RecipeDao,
    ingredientsProvider: PantryIngredientsProvider,
    homeFeed2LocalDataStore: HomeFeed2LocalDataStore,
    thermometerOvenLocalDataStore: ThermometerOvenLocalDataStore
  ) {
    localStoreModule.injectAppDependencies(
      userLocalStore = userLocalStore,
      collectionLocalDataStore = collectionLocalStoreModule,
      thermometerLocalDataStore = thermometerLocalDataStore,
      cookOptionLocalDataStore = cookOptionLocalDataStore,
      authLocalDataStore = authLocalDataStore,
      categoriesLocalDataStore = categoriesLocalDataStore,
      shoppingListProvider = shoppingListProvider,
      makeModeLocalStore = makeModeLocalStore,
      shareAppLocalDataStore = shareAppLocalDataStore,
      recipeDao = recipeDao,
      ingredientsProvider = ingredientsProvider,
      homeFeed2LocalDataStore = homeFeed2LocalDataStore,
      thermometerOvenLocalDataStore = thermometerOvenLocalDataStore
    )
  }

  /**
   * Returns the same localStoreModule instance this class uses internally, so callers share its
   * stores rather than getting copies.
   */
  @Deprecated("remove once app's RepositoryModule is deleted")
  fun provideDataLocalStoreModule() = localStoreModule

  /**
   * This and the other cached getters return the lazy property below; the first call builds the
   * repository and its dependency graph, and later calls return the same object.
   */
  fun provideAccountRepo(): AccountRepo = accountRepo

  fun provideBasketfulRepo(): BasketfulRepo = basketfulRepo

  fun provideAuthRepo(): AuthRepo = authRepo

  fun provideHelpBubbleRepo(): HelpBubbleRepo = helpBubbleRepo

  /**
   * Unlike the other getters, this has no backing lazy field, so two calls yield two separate
   * PermissionsRepoImpl objects.
   */
  fun providePermissionsRepo(): PermissionsRepo = PermissionsRepoImpl()

  fun provideLocaleRepo(): LocaleRepo = localeRepo

  fun provideGdprRepo(): GdprRepo = gdprRepo

  fun provideFacilitationRepo(): FacilitationRepo = facilitationRepo

  fun provideZendeskRepo(): YumZendeskTicketsRepo = zendeskTicketsRepo

  fun provideGeblDataRepo(): GeblDataRepo = geblDataRepo

  fun provideFeatureRepo(): FeatureRepo = featureRepo

  fun provideCategoriesRepo(): CategoriesRepo = categoriesRepo

  fun provideVoiceCommandsRepo(): VoiceCommandsRepo = voiceCommandsRepo

  fun provideRecipeListRefreshRepo(): RecipeListRefreshRepo = recipeListRefreshRepo

  fun provideSearchRepo(): SearchRepo = searchRepo

  fun provideUserSubscribedUseCase(): UserSubscribedUseCase = userSubscribedUseCase

  fun provideHomeFeed2Repo(): Homefeed2Repo = homeFeed2Repo

  /**
   * Kotlin's default lazy mode is synchronized, so concurrent first accesses still run
   * newAccountRepo only once.
   */
  private val accountRepo by lazy { newAccountRepo() }

  private val authRepo by lazy { newAuthRepo() }

  private val localeRepo by lazy { newLocaleRepository() }

  private val gdprRepo by lazy { newGdprRepository() }

  private val helpBubbleRepo by lazy { newHelpBubbleRepository() }

  private val facilitationRepo by lazy { newFacilitationRepository() }

  private val zendeskTicketsRepo by lazy { newZendeskRepository() }

  private val featureRepo by lazy { newFeatureRepo() }

  private val categoriesRepo by lazy { newCategoriesRepo() }

  private val voiceCommandsRepo by lazy { newVoiceCommandsRepository() }

  private val recipeListRefreshRepo by lazy { newRecipeListRefreshRepository() }

  private val basketfulRepo by lazy { newBasketfulRepo() }

  private val searchRepo by lazy { newSearchRepository() }

  private val homeFeed2Repo by lazy { newHomeFeed2Repo() }

  /**
   * Reading this also forces searchRepo to be built, since newUserSubscribedUseCase passes that
   * cached instance in.
   */
  private val userSubscribedUseCase by lazy { newUserSubscribedUseCase() }

  /**
   * Combines user, GDPR, metadata, auth and collection stores, with user and GDPR data coming from
   * both remote and local sides.
   */
  private fun newAccountRepo(): AccountRepo =
    AccountRepoImpl(
      userRemoteDS = networkingModule.providesUserRemoteDataStore(),
      userLocalDS = localStoreModule.provideUserLocalDataStore(),
      gdprRemoteDS = networkingModule.providesGdprRemoteDataStore(),
      metadataLocalStore = localStoreModule.provideMetadataLocalStore(),
      authLocalDataStore = localStoreModule.provideAuthLocalDataStore(),
      collectionLocalDS = localStoreModule.provideCollectionLocalDataStore()
    )

  /**
   * Built only from local stores, including the make-mode and thermometer oven stores that
   * injectAppDependencies forwards.
   */
  private fun newAuthRepo(): AuthRepo =
    AuthRepoImpl(
      userLocalDataStore = localStoreModule.provideUserLocalDataStore(),
      authLocalDataStore = localStoreModule.provideAuthLocalDataStore(),
      makeModeLocalStore = localStoreModule.provideMakeModeLocalStore(),
      thermometerOvenLocalDataStore = localStoreModule.provideThermometerOvenLocalDataStore()
    )

  /**
   * Needs only the auth local store.
   */
  private fun newHelpBubbleRepository(): HelpBubbleRepo =
    HelpBubbleRepoImpl(
      localStoreModule.provideAuthLocalDataStore()
    )

  /**
   * Receives its own new LocaleLocalDataStore rather than one held by the local store module; the
   * GDPR and facilitation repositories each construct another.
   */
  private fun newLocaleRepository(): LocaleRepo =
    LocaleRepoImpl(LocaleLocalDataStore(context), networkingModule.providesGdprRemoteDataStore())

  /**
   * Takes the GDPR remote store from the networking module, the same provider method the locale
   * and account repositories call.
   */
  private fun newGdprRepository(): GdprRepo =
    GdprRepoImpl(
      remoteDataStore = networkingModule.providesGdprRemoteDataStore(),
      localDataStore = LocaleLocalDataStore(context)
    )

  /**
   * Draws on the widest set of stores here. PolicyLocalDataStore, WhatsNewLocalStore,
   * LocaleLocalDataStore and AutoplayRemoteStore are constructed directly on each call, while
   * auth, user, metadata and share-app stores come from the local store module.
   */
  private fun newFacilitationRepository(): FacilitationRepo =
    FacilitationRepoImpl(
      authLocalDataStore = localStoreModule.provideAuthLocalDataStore(),
      userLocalDS = localStoreModule.provideUserLocalDataStore(),
      facilitationRemoteStore = networkingModule.providesFacilitationRemoteDataStore(),
      metadataRemoteStore = networkingModule.providesMetadataRemoteStore(),
      policyLocalDataStore = PolicyLocalDataStore(),
      metadataLocalStore = localStoreModule.provideMetadataLocalStore(),
      whatsNewLocalStore = WhatsNewLocalStore(context),
      localeLocalStore = LocaleLocalDataStore(context),
      autoplyRemoteStore = AutoplayRemoteStore(context),
      shareAppLocalDataStore = localStoreModule.provideAppShareLocalDataStore(),
      context = context
    )

  /**
   * Pairs the Zendesk local and remote stores with the API keys store that the local store module
   * provides.
   */
  private fun newZendeskRepository(): YumZendeskTicketsRepo =
    YumZendeskTicketsRepoImpl(
      context = context,
      localStore = localStoreModule.provideZendeskLocalDataStore(),
      remoteStore = networkingModule.provideZendeskRemoteStore(),
      keysLocalStore = localStoreModule.provideApiKeysLocalStore()
    )

  /**
   * Wires the categories remote store to the categories local store that injectAppDependencies
   * forwards.
   */
  private fun newCategoriesRepo(): CategoriesRepo = CategoriesRepoImpl(
    remoteDataStore = networkingModule.provideCategoriesRemoteDataStore(),
    localDataStore = localStoreModule.provideCategoriesLocalDataStore()
  )

  /**
   * Takes no dependencies.
   */
  private fun newVoiceCommandsRepository(): VoiceCommandsRepo = VoiceCommandsRepoImpl()

  /**
   * Reads from a refresh local store held by the local store module.
   */
  private fun newRecipeListRefreshRepository(): RecipeListRefreshRepo =
    RecipeListRefreshRepoImpl(
      recipeListRefreshLocalDataStore = localStoreModule.provideRecipeListRefreshLocalDataStore()
    )

  /**
   * Arguments are positional, so their order must match the BasketfulRepoImpl constructor:
   * shopping list, user store, remote store, then API keys. The API keys store is built here with
   * ApiKeysLocalStore(), not taken from the local store module as the Zendesk repository does.
   */
  private fun newBasketfulRepo(): BasketfulRepo = BasketfulRepoImpl(
    localStoreModule.provideShoppingListProvider(),
    localStoreModule.provideUserLocalDataStore(),
    networkingModule.provideBasketfulRemoteDataStore(),
    ApiKeysLocalStore()
  )

  /**
   * FirebaseRC and DevPrefLocalDataStore are obtained through their getInstance methods, so this
   * repository shares those objects with any other holder of them.
   */
  private fun newFeatureRepo(): FeatureRepo = FeatureRepoImpl(
    firebaseRC = FirebaseRC.getInstance(),
    devPrefLocalDataStore = DevPrefLocalDataStore.getInstance(),
    remoteDataStore = networkingModule.provideFeatureRemoteDataStore(),
    localDataStore = localStoreModule.provideFeatureLocalDataStore(),
    userLocalDataStore = localStoreModule.provideUserLocalDataStore(),
    authLocalDataStore = localStoreModule.provideAuthLocalDataStore()
  )

  /**
   * The metadata and feature stores are reached through DataInjector.repoProvider rather than this
   * module's localStoreModule. Building the search repository therefore needs
   * DataInjector.repoProvider to be usable at that moment. The pantry store is read from the
   * ingredientsProvider property instead of a provide method.
   */
  private fun newSearchRepository(): SearchRepo = SearchRepoImpl(
    filterLocalStore = localStoreModule.provideFilterLocalStore(),
    searchLocalDataStore = localStoreModule.provideSearchLocalDataStore(),
    metadataLocalStore = DataInjector.repoProvider.provideDataLocalStoreModule().provideMetadataLocalStore(),
    searchRemoteStore = networkingModule.provideSearchRemoteStore(),
    userLocalStore = localStoreModule.provideUserLocalDataStore(),
    pantryLocalDataStore = localStoreModule.ingredientsProvider,
    featureLocalDataStore = DataInjector.repoProvider.provideDataLocalStoreModule().provideFeatureLocalDataStore()
  )

  /**
   * Depends only on the home feed local store that injectAppDependencies forwards.
   */
  private fun newHomeFeed2Repo(): Homefeed2Repo = Homefeed2RepoImpl(
    homeFeed2LocalDataStore = localStoreModule.provideHomefeed2LocalDataStore()
  )

  /**
   * Passes the cached searchRepo, so the use case and provideSearchRepo callers see the same
   * search repository.
   */
  private fun newUserSubscribedUseCase(): UserSubscribedUseCase = UserSubscribedUseCaseImpl(
    searchRepo = searchRepo
  )

  /**
   * Public lazy property with no provide method, reached by reading it directly; it combines the
   * thermometer and cook-option stores with a PCPSdkLocalStore created from the context.
   */
  val thermometerDataRepo: ThermometerDataRepo by lazy {
    ThermometerDataRepoImpl(
      localStoreModule.provideThermometerLocalDataStore(),
      localStoreModule.provideCookOptionLocalDataStore(),
      PCPSdkLocalStore(context)
    )
  }

  /**
   * ConnectedCookingService.create() runs once, on first access, and the resulting service backs
   * the remote store for this repository's lifetime.
   */
  private val geblDataRepo: GeblDataRepo by lazy {
    GeblDataRepoImpl(
      ConnectedCookingRemoteStore(ConnectedCookingService.create()),
      localStoreModule.provideThermometerOvenLocalDataStore(),
      localStoreModule.provideAuthLocalDataStore()
    )
  }
}
