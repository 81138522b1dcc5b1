/*
 * Builds and hands out the app's repositories and use cases, wiring each one to local stores,
 * remote stores and repositories taken from DataInjector's repo provider. The constructor creates
 * this module's own LocalStoreModule and NetworkingModule from the Application. init must then
 * receive the data-layer networking and local-store modules before any repository that reads them
 * is built. Most provide methods create their object on the first call and return that same
 * instance afterwards; the login, logout, open-app and app-created use cases are built anew on
 * every call but draw on those cached repositories. Several builders call other provide methods,
 * so building one repository can create others first.
 */
package com.ixlevex.android.di;

import android.app.Application;
import android.content.Context;

import com.ixlevex.android.data.AppCreatedUseCase;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.CollectionRepo;
import com.ixlevex.android.data.feature.filter.FiltersRepoImpl;
import com.ixlevex.android.data.CommonShoppingPantryRepo;
import com.ixlevex.android.data.CookingInteractor;
import com.ixlevex.android.data.InAppUpdateUseCase;
import com.ixlevex.android.data.LoginUseCase;
import com.ixlevex.android.data.LogoutUseCase;
import com.ixlevex.android.data.MakeItModeRepo;
import com.ixlevex.android.data.MealPlannerRepo;
import com.ixlevex.android.data.OnBoardingRepo;
import com.ixlevex.android.data.OpenAppUseCase;
import com.ixlevex.android.data.PantryRepo;
import com.ixlevex.android.data.PlanShopRepo;
import com.ixlevex.android.data.ProSubscriptionRepo;
import com.ixlevex.android.data.RecipeRepo;
import com.ixlevex.android.data.RecognitionRepo;
import com.ixlevex.android.data.SearchRepo;
import com.ixlevex.android.data.ShoppingItemsRepo;
import com.ixlevex.android.data.SyncAccountUseCase;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.feature.account.ProSubscriptionRepoImpl;
import com.ixlevex.android.data.feature.account.SyncAccountUseCaseImpl;
import com.ixlevex.android.data.feature.account.local.ProSubscriptionLocalStore;
import com.ixlevex.android.data.feature.account.local.db.dao.UserDao;
import com.ixlevex.android.data.feature.auth.LoginUseCaseImpl;
import com.ixlevex.android.data.feature.auth.LogoutUseCaseImpl;
import com.ixlevex.android.data.feature.collection.CollectionRepoImpl;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.facilitation.AppCreatedUseCaseImpl;
import com.ixlevex.android.data.feature.facilitation.InAppUpdateUseCaseImpl;
import com.ixlevex.android.data.feature.facilitation.OpenAppUseCaseImpl;
import com.ixlevex.android.data.feature.makemode.CookingInteractorImpl;
import com.ixlevex.android.data.feature.makemode.MakeItModeRepoImpl;
import com.ixlevex.android.data.feature.mealplanner.MealPlannerRepoImpl;
import com.ixlevex.android.data.feature.onboarding.OnBoardingRepoImpl;
import com.ixlevex.android.data.feature.onboarding.local.OnBoardingLocalDataStore;
import com.ixlevex.android.data.feature.pantry.PantryRepoImpl;
import com.ixlevex.android.data.feature.pantry.common.CommonShoppingPantryRepoImpl;
import com.ixlevex.android.data.feature.pantry.common.PlanShopRepoImpl;
import com.ixlevex.android.data.feature.pantry.default_items.DefaultPantryIngredientsDataStore;
import com.ixlevex.android.data.feature.recipe.RecipeRepoImpl;
import com.ixlevex.android.data.feature.recognition.RecognitionRepositoryImpl;
import com.ixlevex.android.data.feature.recognition.local.IngredientRecognitionLocalStore;
import com.ixlevex.android.data.feature.search.remote.SearchRemoteStore;
import com.ixlevex.android.data.feature.shopping.list.ShoppingItemsRepoImpl;
import com.ixlevex.android.data.feature.shopping.list.local.ShoppingListLocalDataStore;
import com.ixlevex.android.storage.AppDataSource;

public class RepositoryModule {
    private final Context context;
    private final NetworkingModule networkingModule;
    private final LocalStoreModule localStoreModule;
    /**
     * Set only by init and null until then, so the pro-subscription and recognition builders,
     * which dereference it, throw NullPointerException if reached before init.
     */
    private com.ixlevex.android.data.di.NetworkingModule dataNetworkingModule;
    /**
     * Also set only by init; the shopping-items and meal-planner builders read its feature local
     * data store.
     */
    private com.ixlevex.android.data.di.LocalStoreModule dataLocalModule;

    /**
     * The cached instances below start null and are filled on the first call to the matching
     * provide method; each one is assigned only inside a synchronized method of this module.
     */
    private SyncAccountUseCase syncAccountUseCase;
    private RecipeRepo recipeRepo;
    private CollectionRepo collectionRepo;
    private ProSubscriptionRepo proSubscriptionRepo;
    private PlanShopRepo planShopRepo;
    private ShoppingItemsRepo shoppingItemsRepo;
    private RecognitionRepo recognitionRepo;
    private PantryRepo pantryRepo;
    private MealPlannerRepo mealPlannerRepo;
    private CookingInteractor cookingInteractor;
    private OnBoardingRepo onBoardingRepo;
    private MakeItModeRepo makeItModeRepo;
    private InAppUpdateUseCase inAppUpdateUseCase;
    private CommonShoppingPantryRepo commonShoppingPantryRepo;
    /**
     * Held as the concrete type, so callers of provideFiltersRepo get FiltersRepoImpl rather than
     * an interface.
     */
    private FiltersRepoImpl filtersRepo;

    /**
     * Creates this module's own local-store and networking modules immediately; the data-layer
     * modules arrive later through init.
     */
    public RepositoryModule(Application context) {
        this.context = context;
        this.localStoreModule = new LocalStoreModule(context);
        this.networkingModule = new NetworkingModule(context);
    }

    /**
     * Stores the two data-layer modules, initialises networking ahead of the notification check
     * that uses the account repo from DataInjector, then fills two cached repositories eagerly.
     */
    public void init(com.ixlevex.android.data.di.NetworkingModule dataNetworkingModule, com.ixlevex.android.data.di.LocalStoreModule dataLocalModule) {
        this.dataNetworkingModule = dataNetworkingModule;
        this.dataLocalModule = dataLocalModule;

        networkingModule.initNetwork();
        networkingModule.checkNotifications(DataInjector.getRepoProvider().provideAccountRepo());
        // Return values are discarded; these calls only fill the cached fields, so later provide
        // calls return these same instances.
        provideMakeItModeRepo();
        provideInAppUpdateUseCase();
    }

    /**
     * Returns the module built in the constructor; the field is final, so it is the same instance
     * for this module's lifetime.
     */
    public LocalStoreModule provideLocalStoreModule() {
        return this.localStoreModule;
    }

    /**
     * The null check and the construction both run while holding this module's lock.
     */
    public synchronized SyncAccountUseCase provideSyncAccountRepo() {
        if (syncAccountUseCase == null) {
            syncAccountUseCase = newSyncAccountRepo();
        }
        return syncAccountUseCase;
    }

    /**
     * Returns a new use case on each call; the collection, shopping-items, pantry and meal-planner
     * repos passed in are this module's cached instances.
     */
    public OpenAppUseCase provideOpenAppUseCase() {
        return new OpenAppUseCaseImpl(
                provideCollectionRepo(),
                provideShoppingItemsRepo(),
                providePantryRepo(),
                DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                DataInjector.getRepoProvider().provideAuthRepo(),
                provideMealPlannerRepository(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                DataInjector.getRepoProvider().provideSearchRepo(),
                DataInjector.getRepoProvider().provideCategoriesRepo(),
                DataInjector.getRepoProvider().provideFeatureRepo());
    }

    /**
     * Builds a new instance on each call from the Application context and the facilitation repo
     * from DataInjector.
     */
    public AppCreatedUseCase provideAppCreatedUseCase() {
        return new AppCreatedUseCaseImpl(context, DataInjector.getRepoProvider().provideFacilitationRepo());
    }

    /**
     * Builds a new instance on each call. A first call can trigger construction of the
     * pro-subscription, onboarding, collection, pantry and meal-planner repos, and through those
     * the sync-account use case and the shopping-items repo.
     */
    public LogoutUseCase provideUserLogoutUseCase() {
        return new LogoutUseCaseImpl(
                context,
                provideProSubscriptionRepo(),
                DataInjector.getRepoProvider().provideSearchRepo(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                DataInjector.getRepoProvider().provideHelpBubbleRepo(),
                provideOnBoardingRepo(),
                DataInjector.getRepoProvider().provideAuthRepo(),
                provideCollectionRepo(),
                providePantryRepo(),
                provideMealPlannerRepository(),
                DataInjector.getRepoProvider().provideRecipeListRefreshRepo(),
                DataInjector.getRepoProvider().provideFeatureRepo()
        );
    }

    /**
     * Java evaluates the arguments left to right, so the shopping-items repo is requested before
     * the pantry repo. Building shopping items already creates the pantry repo, so the later
     * providePantryRepo call returns that cached one.
     */
    public LoginUseCase provideLoginUseCase() {
        return new LoginUseCaseImpl(
                context,
                DataInjector.getRepoProvider().provideSearchRepo(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                DataInjector.getRepoProvider().provideFacilitationRepo(),
                provideShoppingItemsRepo(),
                providePantryRepo(),
                provideCollectionRepo(),
                provideMealPlannerRepository(),
                provideRecipeRepo(),
                DataInjector.getRepoProvider().provideFeatureRepo());
    }

    /**
     * On its first call the builder asks provideMakeItModeRepo for its repo, which init has
     * normally filled already.
     */
    public synchronized CookingInteractor provideCookingInteractor() {
        if (cookingInteractor == null) {
            cookingInteractor = newCookingInteractor();
        }
        return cookingInteractor;
    }

    /**
     * Follows the same lazy pattern as provideSyncAccountRepo: the method is synchronized so two
     * threads cannot both see null and build two repos.
     */
    public synchronized RecipeRepo provideRecipeRepo() {
        if (recipeRepo == null) {
            recipeRepo = newRecipeRepo();
        }
        return recipeRepo;
    }

    /**
     * Java monitors are reentrant, so the nested provideSyncAccountRepo call inside
     * newCollectionRepo re-enters this module's lock on the same thread without blocking.
     */
    public synchronized CollectionRepo provideCollectionRepo() {
        if (collectionRepo == null) {
            collectionRepo = newCollectionRepo();
        }
        return collectionRepo;
    }

    /**
     * A first call also creates the sync-account use case if needed, and it needs init to have set
     * dataNetworkingModule for the remote store.
     */
    public synchronized ProSubscriptionRepo provideProSubscriptionRepo() {
        if (proSubscriptionRepo == null) {
            proSubscriptionRepo = newProSubscriptionRepo();
        }
        return proSubscriptionRepo;
    }


    /**
     * A first call builds the meal-planner repo, and through it the shopping-items and pantry
     * repos, if they do not exist yet.
     */
    public synchronized PlanShopRepo providePlanShopRepo() {
        if (planShopRepo == null) {
            planShopRepo = newPlanShopRepo();
        }
        return planShopRepo;
    }

    /**
     * newShoppingItemsRepository obtains the pantry repo through providePantryRepo before
     * constructing this one, and it needs init to have set dataLocalModule.
     */
    public synchronized ShoppingItemsRepo provideShoppingItemsRepo() {
        if (shoppingItemsRepo == null) {
            shoppingItemsRepo = newShoppingItemsRepository();
        }
        return shoppingItemsRepo;
    }

    /**
     * The pantry builder asks for no other repository of this module, so it ends the chain that
     * starts at the meal planner and passes through shopping items.
     */
    public synchronized PantryRepo providePantryRepo() {
        if (pantryRepo == null) {
            pantryRepo = newPantryRepository();
        }
        return pantryRepo;
    }

    /**
     * A first call builds the collection repo through provideCollectionRepo, which may in turn
     * build the sync-account use case.
     */
    public synchronized OnBoardingRepo provideOnBoardingRepo() {
        if (onBoardingRepo == null) {
            onBoardingRepo = newOnboardingRepo();
        }
        return onBoardingRepo;
    }

    /**
     * The builder called here is not synchronized itself, but it runs only from this method and so
     * holds this method's lock.
     */
    public synchronized RecognitionRepo provideRecognitionRepository() {
        if (recognitionRepo == null) {
            recognitionRepo = newRecognitionRepository();
        }
        return recognitionRepo;
    }

    /**
     * Example of a cold start: the meal planner asks for shopping items, which asks for pantry.
     * The pantry repo is built first, then the shopping-items repo, then the meal-planner repo, so
     * one call fills three cached fields.
     */
    public synchronized MealPlannerRepo provideMealPlannerRepository() {
        if (mealPlannerRepo == null) {
            mealPlannerRepo = newMealPlannerRepository();
        }
        return mealPlannerRepo;
    }

    /**
     * Needs only the context, so it works before init.
     */
    public synchronized FiltersRepoImpl provideFiltersRepo() {
        if (filtersRepo == null) {
            filtersRepo = new FiltersRepoImpl(context);
        }
        return filtersRepo;
    }

    /**
     * Also called by init and by newCookingInteractor; the null check keeps all callers on one
     * instance.
     */
    public synchronized MakeItModeRepo provideMakeItModeRepo() {
        if (makeItModeRepo == null) {
            makeItModeRepo = new MakeItModeRepoImpl(context);
        }
        return makeItModeRepo;
    }

    /**
     * Delegates every call to DataInjector's repo provider; nothing is cached in this module.
     */
    public SearchRepo provideSearchRepo() {
        return DataInjector.getRepoProvider().provideSearchRepo();
    }

    /**
     * Uses the same delegation as provideSearchRepo, and provideCommonShoppingPantryRepo uses it
     * for its auth dependency.
     */
    public AuthRepo provideAuthRepo() {
        return DataInjector.getRepoProvider().provideAuthRepo();
    }

    /**
     * Takes both the pantry and the shopping-list stores from localStoreModule, whereas the pantry
     * and plan-shop builders construct their own ShoppingListLocalDataStore.
     */
    public synchronized CommonShoppingPantryRepo provideCommonShoppingPantryRepo() {
        if (commonShoppingPantryRepo == null) {
            commonShoppingPantryRepo = new CommonShoppingPantryRepoImpl(localStoreModule.providePantryLocalDataStore(),
                    localStoreModule.provideShoppingListLocalDataStore(), provideAuthRepo());
        }
        return commonShoppingPantryRepo;
    }

    public synchronized InAppUpdateUseCase provideInAppUpdateUseCase() {
        if (inAppUpdateUseCase == null) {
            // The cast holds because the constructor only accepts an Application and stores it
            // unchanged in context.
            inAppUpdateUseCase = new InAppUpdateUseCaseImpl((Application) context);
        }
        return inAppUpdateUseCase;
    }

    /**
     * Combines a freshly made OnBoardingLocalDataStore, stores from this module's local and
     * networking modules, the metadata store and account repo from DataInjector, and the cached
     * collection repo.
     */
    private synchronized OnBoardingRepoImpl newOnboardingRepo() {
        OnBoardingLocalDataStore store = new OnBoardingLocalDataStore(context);
        return new OnBoardingRepoImpl(store,
                DataInjector.getRepoProvider().provideDataLocalStoreModule().provideMetadataLocalStore(),
                networkingModule.providesRecipeRemoteDataStore(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                localStoreModule.provideUserLocalDataStore(),
                networkingModule.providesCollectionRemoteDataStore(),
                provideCollectionRepo());
    }

    /**
     * Takes the user DAO from AppDataSource's Room instance and wraps it in a new
     * ProSubscriptionLocalStore built just for this repo.
     */
    private synchronized ProSubscriptionRepo newProSubscriptionRepo() {
        UserDao dao = AppDataSource.getRoomInstance(context).userDao();
        return new ProSubscriptionRepoImpl(localStoreModule.provideUserLocalDataStore(),
                provideSyncAccountRepo(),
                new ProSubscriptionLocalStore(dao),
                dataNetworkingModule.providesProSubscriptionRemoteStore(), context);
    }

    /**
     * All five dependencies come from DataInjector's provider, so this builder does not depend on
     * init's arguments.
     */
    private synchronized SyncAccountUseCase newSyncAccountRepo() {
        return new SyncAccountUseCaseImpl(DataInjector.getRepoProvider().provideAuthRepo(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                DataInjector.getRepoProvider().provideSearchRepo(),
                DataInjector.getRepoProvider().provideFacilitationRepo(),
                DataInjector.getRepoProvider().provideFeatureRepo());
    }

    /**
     * Uses only this module's own networking and local-store modules.
     */
    private synchronized RecipeRepo newRecipeRepo() {
        return new RecipeRepoImpl(
                networkingModule.providesRecipeRemoteDataStore(),
                localStoreModule.provideRecipeLocalDataStore(),
                localStoreModule.provideUserLocalDataStore(),
                localStoreModule.provideCollectionLocalDataStore());
    }

    /**
     * Reads the user local store from DataInjector's data local store module, while the recipe and
     * meal-planner builders take it from this module's localStoreModule.
     */
    private synchronized CollectionRepo newCollectionRepo() {
        return new CollectionRepoImpl(networkingModule.providesCollectionRemoteDataStore(),
                localStoreModule.provideCollectionLocalDataStore(),
                provideSyncAccountRepo(),
                DataInjector.getRepoProvider().provideDataLocalStoreModule().provideUserLocalDataStore(),
                localStoreModule.provideRecipeLocalDataStore());
    }

    /**
     * The pantry repo comes through providePantryRepo, so it is the same cached instance that the
     * rest of this module uses.
     */
    private synchronized ShoppingItemsRepo newShoppingItemsRepository() {
        return new ShoppingItemsRepoImpl(context,
                networkingModule.providesShoppingListRemoteStore(),
                localStoreModule.provideShoppingListLocalDataStore(),
                providePantryRepo(),
                DataInjector.getRepoProvider().provideDataLocalStoreModule().provideMetadataLocalStore(),
                DataInjector.getRepoProvider().provideAccountRepo(),
                localStoreModule.provideMealPlanItemLocalDataStore(),
                DataInjector.getRepoProvider().provideDataLocalStoreModule().provideAuthLocalDataStore(),
                localStoreModule.providePantryLocalDataStore(), dataLocalModule.provideFeatureLocalDataStore()
        );
    }

    /**
     * Reads dataNetworkingModule and AppDataSource.getInstance, so reaching it before init throws
     * NullPointerException.
     */
    private RecognitionRepo newRecognitionRepository() {
        IngredientRecognitionLocalStore localStore = new IngredientRecognitionLocalStore();
        SearchRemoteStore searchRemoteStore = dataNetworkingModule.provideSearchRemoteStore();
        AppDataSource dataSource = AppDataSource.getInstance(context);
        return new RecognitionRepositoryImpl(localStore, searchRemoteStore, dataSource,
                localStoreModule.provideRecipeLocalDataStore());
    }


    /**
     * Constructs a new ShoppingListLocalDataStore instead of taking one from localStoreModule, and
     * gets the dev-preferences store through its companion getInstance.
     */
    private synchronized PantryRepo newPantryRepository() {
        return new PantryRepoImpl(networkingModule.providePantryRemoteDataStore(),
                localStoreModule.providePantryLocalDataStore(),
                new ShoppingListLocalDataStore(),
                DataInjector.getRepoProvider().provideDataLocalStoreModule().provideMetadataLocalStore(),
                DevPrefLocalDataStore.Companion.getInstance(), new DefaultPantryIngredientsDataStore(context));
    }


    /**
     * Asks for the meal-planner repo, which can build the shopping-items and pantry repos first,
     * and also constructs its own ShoppingListLocalDataStore.
     */
    private synchronized PlanShopRepo newPlanShopRepo() {
        return new PlanShopRepoImpl(localStoreModule.providePantryLocalDataStore(),
                new ShoppingListLocalDataStore(),
                provideMealPlannerRepository(), DataInjector.getRepoProvider().provideAuthRepo());
    }

    /**
     * Pulls in the shopping-items repo through provideShoppingItemsRepo. That path never asks for
     * the meal planner, so the recursive construction ends.
     */
    private synchronized MealPlannerRepo newMealPlannerRepository() {
        return new MealPlannerRepoImpl(localStoreModule.provideMealPlanItemLocalDataStore(),
                networkingModule.provideMealPlannerRemoteDataStore(),
                provideShoppingItemsRepo(), localStoreModule.provideUserLocalDataStore(),
                localStoreModule.provideCollectionLocalDataStore(),
                localStoreModule.provideRecipeLocalDataStore(),
                networkingModule.providesRecipeRemoteDataStore(),
                dataLocalModule.provideFeatureLocalDataStore());
    }

    /**
     * Combines the thermometer data repo from DataInjector with the cached make-it-mode repo.
     */
    private synchronized CookingInteractor newCookingInteractor() {
        return new CookingInteractorImpl(context, DataInjector.getRepoProvider().getThermometerDataRepo(),
                provideMakeItModeRepo());
    }
}
