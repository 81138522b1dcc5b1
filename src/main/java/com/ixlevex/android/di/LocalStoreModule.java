package com.ixlevex.android.di;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ixlevex.android.analytics.UserAnalyticsHelper;
import com.ixlevex.android.data.feature.account.local.LocaleLocalDataStore;
import com.ixlevex.android.data.feature.account.local.ShareAppLocalDataStore;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.account.local.db.dao.UserDao;
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore;
import com.ixlevex.android.data.feature.category.local.CategoriesDao;
import com.ixlevex.android.data.feature.category.local.CategoriesLocalDataStore;
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore;
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.homefeedv2.local.HomeFeed2LocalDataStore;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.mealplanner.local.MealPlannerLocalDataStore;
import com.ixlevex.android.data.feature.pantry.local.PantryLocalDataStore;
import com.ixlevex.android.data.feature.recipe.local.RecipeLocalDataStore;
import com.ixlevex.android.data.feature.shopping.list.local.ShoppingListLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore;

/**
 * This class is a module provider for local data storage.
 */
public class LocalStoreModule{

    /**
     * Each provider builds its store on first call and returns that same instance afterwards.
     * Fields stay null until their provider runs. The categories store is the only one not cached.
     */
    private final Context context;
    private RecipeLocalDataStore recipeLocalDataStore;
    private ShareAppLocalDataStore shareAppLocalDataStore;
    private ShoppingListLocalDataStore shoppingListLocalDataStore;
    private UserLocalDataStore userLocalDataStore;
    private AuthLocalDataStore authLocalDataStore;
    private CollectionLocalDataStore collectionLocalDataStore;
    private PantryLocalDataStore pantryLocalDataStore;
    private ThermometerLocalDataStore thermometerLocalDataStore;
    private MealPlannerLocalDataStore mealPlannerLocalDataStore;
    private CookOptionLocalDataStore cookOptionLocalDataStore;
    private MakeModeLocalStore makeModeLocalStore;
    private HomeFeed2LocalDataStore homeFeed2LocalDataStore;
    private ThermometerOvenLocalDataStore thermometerOvenLocalDataStore;

    /**
     * Instantiates a new Local store module.
     *
     * @param context the context
     */
    public LocalStoreModule(Context context) {
        this.context = context;
        // Must run before IdsLocalDataStore.init below, which reads shared preferences through
        // PreferencesHelper.getInstance().
        PreferencesHelper.initInstance(context);
        DevPrefLocalDataStore.Companion.initInstance(context);
        IdsLocalDataStore.init(PreferencesHelper.getInstance().getSharedPrefs());
    }

    /**
     * Package-private, unlike the other providers. The store is built from both the AppDataSource
     * instance and the RecipeDaoImpl singleton.
     */
    @NonNull
    RecipeLocalDataStore provideRecipeLocalDataStore() {
        if (recipeLocalDataStore == null) {
            recipeLocalDataStore =
                    new RecipeLocalDataStore(
                            AppDataSource.getInstance(context),
                            RecipeDaoImpl.getInstance(context));
        }
        return recipeLocalDataStore;
    }

    /**
     * Provide share app local data store share app local data store.
     *
     * @return the share app local data store
     */
    @NonNull
    public ShareAppLocalDataStore provideShareAppLocalDataStore() {
        if (shareAppLocalDataStore == null) {
            shareAppLocalDataStore = new ShareAppLocalDataStore(context);
        }
        return shareAppLocalDataStore;
    }

    /**
     * Provide shopping list local data store shopping list local data store.
     *
     * @return the shopping list local data store
     */
    @NonNull
    public ShoppingListLocalDataStore provideShoppingListLocalDataStore() {
        if (shoppingListLocalDataStore == null) {
            shoppingListLocalDataStore = new ShoppingListLocalDataStore();
        }
        return shoppingListLocalDataStore;
    }

    /**
     * Provide user local data store user local data store.
     *
     * @return the user local data store
     */
    @NonNull
    public UserLocalDataStore provideUserLocalDataStore() {
        // The locale country code is read once, when this store is first built. Later calls return
        // the cached store, which holds the value from that first read.
        if (userLocalDataStore == null) {
            UserDao userDao = AppDataSource.getRoomInstance(this.context).userDao();
            LocaleLocalDataStore locale = new LocaleLocalDataStore(this.context);
            userLocalDataStore = new UserLocalDataStore(userDao, new UserAnalyticsHelper(), locale.getLocaleCountryCode());
        }
        return userLocalDataStore;
    }

    /**
     * Provide auth local data store auth local data store.
     *
     * @return the auth local data store
     */
    @NonNull
    public AuthLocalDataStore provideAuthLocalDataStore() {
        if (authLocalDataStore == null) {
            // Takes the UserDao from the same Room database as the user store, and shares the
            // PreferencesHelper set up in the constructor.
            UserDao userDao = AppDataSource.getRoomInstance(this.context).userDao();
            authLocalDataStore = new AuthLocalDataStore(userDao, PreferencesHelper.getInstance());
        }
        return authLocalDataStore;
    }

    /**
     * Provide collection local data store collection local data store.
     *
     * @return the collection local data store
     */
    @NonNull
    public CollectionLocalDataStore provideCollectionLocalDataStore() {
        if (collectionLocalDataStore == null) {
            CollectionDao collectionDao = AppDataSource.getRoomInstance(this.context).collectionDao();
            // Uses the same RecipeDaoImpl singleton as the recipe and meal planner stores.
            RecipeDaoImpl recipeDao = RecipeDaoImpl.getInstance(context);
            collectionLocalDataStore = new CollectionLocalDataStore(this.context, collectionDao,recipeDao);

        }
        return collectionLocalDataStore;
    }

    /**
     * Provide categories local data store categories local data store.
     *
     * @return the categories local data store
     */
    @NonNull
    public CategoriesLocalDataStore provideCategoriesLocalDataStore() {
        // Not cached: every call returns a new store over the categories DAO.
        CategoriesDao categoriesDao = AppDataSource.getRoomInstance(this.context).categoriesDao();
        return new CategoriesLocalDataStore(categoriesDao);
    }

    /**
     * Provide pantry local data store pantry local data store.
     *
     * @return the pantry local data store
     */
    @NonNull
    public PantryLocalDataStore providePantryLocalDataStore() {
        if (pantryLocalDataStore == null) {
            // Both DAOs come from the same Room database. Preferences rely on the constructor
            // having called initInstance.
            pantryLocalDataStore = new PantryLocalDataStore(
                    AppDataSource.getRoomInstance(context).pantryDao(),
                    AppDataSource.getRoomInstance(context).pantryObservationDao(),
                    PreferencesHelper.getInstance());
        }
        return pantryLocalDataStore;
    }

    /**
     * Provide thermometer local data store thermometer local data store.
     *
     * @return the thermometer local data store
     */
    @NonNull
    public ThermometerLocalDataStore provideThermometerLocalDataStore() {
        if (thermometerLocalDataStore == null) {
            thermometerLocalDataStore = new ThermometerLocalDataStore(
                    AppDataSource.getRoomInstance(context).thermoDao(),
                    AppDataSource.getRoomInstance(context).thermoExpertModeDao());
        }
        return thermometerLocalDataStore;
    }

    /**
     * Provide meal plan item local data store meal planner local data store.
     *
     * @return the meal planner local data store
     */
    public MealPlannerLocalDataStore provideMealPlanItemLocalDataStore() {
        if (mealPlannerLocalDataStore == null) {
            // Combines the AppDataSource instance, two Room DAOs, the RecipeDaoImpl singleton and
            // the context in one store.
            mealPlannerLocalDataStore = new MealPlannerLocalDataStore(
                                                                AppDataSource.getInstance(context),
                                                                AppDataSource.getRoomInstance(context).mealPlanDao(),
                                                                AppDataSource.getRoomInstance(context).mealPlanItemDao(),
                                                                RecipeDaoImpl.getInstance(context), context);
        }
        return mealPlannerLocalDataStore;
    }

    /**
     * Provide cook options local data store cook option local data store.
     *
     * @return the cook option local data store
     */
    @NonNull
    public CookOptionLocalDataStore provideCookOptionLocalDataStore() {
        if (cookOptionLocalDataStore == null) {
            // Cook options are read from the app assets together with a Room DAO.
            cookOptionLocalDataStore = new CookOptionLocalDataStore(context.getAssets(),
                    AppDataSource.getRoomInstance(context).thermoCookOptionDao());
        }
        return cookOptionLocalDataStore;
    }

    /**
     * Instantiate the make mode local store
     *
     * @return the make mode local store
     */
    @NonNull
    public MakeModeLocalStore provideMakeModeLocalStore() {
        if (makeModeLocalStore == null) {
            makeModeLocalStore = new MakeModeLocalStore();
        }
        return makeModeLocalStore;
    }

    /**
     * Instantiate the Home feed 2.0 local store
     *
     * @return the home feed 2 local store
     */
    @NonNull
    public HomeFeed2LocalDataStore provideHomeFeed2LocalStore() {
        if (homeFeed2LocalDataStore == null) {
            homeFeed2LocalDataStore = new HomeFeed2LocalDataStore(context);
        }
        return homeFeed2LocalDataStore;
    }


    /**
     * Provide thermometer oven local data store thermometer oven local data store.
     *
     * @return the thermometer oven local data store
     */
    @NonNull
    public ThermometerOvenLocalDataStore provideThermometerOvenLocalDataStore() {
        // The store is built on first call and cached like the others, over the thermometer oven
        // DAO.
        if (thermometerOvenLocalDataStore == null) {
            thermometerOvenLocalDataStore = new ThermometerOvenLocalDataStore(
                    AppDataSource.getRoomInstance(context).thermometerOvenDao());
        }
        return thermometerOvenLocalDataStore;
    }
}
