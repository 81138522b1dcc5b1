/*
 * Starts a StubServer on a free port and points the app's networking at it through the developer
 * endpoint preferences. setUp then builds DataInjector with real preferences and auth storage and
 * inert data stores. The test then drives sign-in and a user fetch through the OkHttp client and
 * NetworkingModule that DataInjector builds. The server is started before and stopped after each
 * test. The token written to authStore between the two user calls decides whether the second one
 * passes the app's interceptors.
 */
package com.ixlevex.android.data.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixlevex.android.data.AppStateProvider;
import com.ixlevex.android.data.feature.account.local.ShareAppLocalDataStore;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.account.local.db.dao.UserDao;
import com.ixlevex.android.data.feature.account.remote.model.UserDto;
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore;
import com.ixlevex.android.data.feature.basketful.ShoppingListProvider;
import com.ixlevex.android.data.feature.category.local.CategoriesDao;
import com.ixlevex.android.data.feature.category.local.CategoriesLocalDataStore;
import com.ixlevex.android.data.feature.collection.local.CollectionLocalDataStore;
import com.ixlevex.android.data.feature.collection.local.db.dao.CollectionDao;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import com.ixlevex.android.data.feature.homefeedv2.local.HomeFeed2LocalDataStore;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.recipe.local.dao.RecipeDao;
import com.ixlevex.android.data.feature.search.local.PantryIngredientsProvider;
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerCookOptionDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerExpertModeDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerOvenDao_Impl;
import com.ixlevex.android.data.feature.thermometer.local.db.entity.ExpertModeEntity;
import io.reactivex.Completable;
import io.reactivex.Observable;
import java.util.List;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.exception.AuthReconnectException;
import com.ixlevex.android.data.remote.factory.HttpClientFactory;
import com.ixlevex.android.data.tracking.UserAnalyticsHelperDelegate;
import java.lang.reflect.Proxy;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import stubserver.StubServer;

/**
 * The stand-in server's sign-in and token rules, reached through the app's own networking: the
 * NetworkingModule built by DataInjector (endpoint from the developer preferences), its OkHttp
 * client with the app's interceptors, and the Retrofit IxlevexApi behind the remote stores.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class NetworkingModuleStubServerTest {

  private StubServer server;
  private String endpoint;
  private Application app;
  /**
   * The one AuthLocalDataStore given to the injector; the test writes the token through it.
   */
  private AuthLocalDataStore authStore;

  @Before
  public void setUp() throws Exception {
    // Port 0 lets the system pick a free port; baseUrl reports the one chosen.
    server = StubServer.start(0);
    // Drops the base URL's last character, its trailing slash, so paths such as "/mapi/v17/auth"
    // join it with one slash.
    endpoint = server.baseUrl().substring(0, server.baseUrl().length() - 1);
    app = RuntimeEnvironment.getApplication();
    // Android sets this; the app's HeadersInterceptor builds its User-Agent from it.
    System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    DevPrefLocalDataStore devPrefs = DevPrefLocalDataStore.Companion.getInstance(app);
    // Turns on the custom endpoint so the networking module uses the stub server's address.
    devPrefs.setIxlevexEndpointCheckBox(true);
    devPrefs.setIxlevexCustomEndpoint(endpoint);
    // PreferencesHelper must be initialised before getInstance returns it.
    PreferencesHelper.initInstance(app);
    PreferencesHelper prefs = PreferencesHelper.getInstance();
    // As the app's LocalStoreModule does at start; the HeadersInterceptor's session reads it.
    com.ixlevex.android.tracking.data.facilitation.local.IdsLocalDataStore.init(prefs.getSharedPrefs());
    // One DAO proxy serves both the user store and auth store; recipeDao is likewise shared by two
    // consumers below.
    UserDao userDao = none(UserDao.class);
    RecipeDao recipeDao = none(RecipeDao.class);
    authStore = new AuthLocalDataStore(userDao, prefs);
    // Same order as IxlevexApp.initInjector; the Room DAOs and app-side providers are empty stand-ins.
    DataInjector.injectAppDependencies(app,
        new UserLocalDataStore(userDao, none(UserAnalyticsHelperDelegate.class), "US"),
        new CollectionLocalDataStore(app, none(CollectionDao.class), recipeDao),
        new ThermometerLocalDataStore(blank(ThermometerDao_Impl.class), new NoExpertModeDao()),
        new CookOptionLocalDataStore(app.getAssets(), none(ThermometerCookOptionDao.class)),
        authStore,
        new CategoriesLocalDataStore(none(CategoriesDao.class)),
        new MakeModeLocalStore(),
        none(ShoppingListProvider.class),
        none(AppStateProvider.class),
        new ShareAppLocalDataStore(app),
        recipeDao,
        none(PantryIngredientsProvider.class),
        new HomeFeed2LocalDataStore(app),
        new ThermometerOvenLocalDataStore(blank(ThermometerOvenDao_Impl.class)));
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void emailSignInGivesATokenThatTheAppsInterceptorsSendAndAWrongPasswordFails() throws Exception {
    NetworkingModule module = DataInjector.getRepoProvider().getNetworkingModule();
    // Shows the module picked up the endpoint set in the developer preferences.
    assertEquals(endpoint, module.getIxlevexEndpoint());
    OkHttpClient client = HttpClientFactory.getOkHttpClient(app);

    // A new address signs up and gets a token.
    JsonObject auth;
    // try-with-resources closes the response once its body is read.
    try (Response r = client.newCall(emailAuth("cook@example.com", "secret1")).execute()) {
      auth = JsonParser.parseString(r.body().string()).getAsJsonObject();
    }
    String token = auth.get("access_token").getAsString();
    assertFalse(token.isEmpty());
    // The first sign-in with this address creates the account, so the server flags it as new.
    assertTrue(auth.get("new_user").getAsBoolean());

    // The known address with a wrong password: 401, which the app's interceptor maps to its error.
    assertThrows(AuthReconnectException.class,
        () -> client.newCall(emailAuth("cook@example.com", "wrong-one")).execute());

    // Without a token the user call is refused; with it, the app's AuthInterceptor lets it through.
    assertThrows(AuthReconnectException.class,
        () -> module.providesUserRemoteDataStore().getUser().blockingGet());
    // Stores the token where the app's AuthInterceptor reads it; the same call is then repeated.
    authStore.writeIxlevexToken(token);
    UserDto user = module.providesUserRemoteDataStore().getUser().blockingGet();
    assertNotNull(user);
    // The user the server returns is the one signed in above.
    assertEquals("cook@example.com", user.getEmail());
  }

  private Request emailAuth(String email, String password) {
    // Posts form fields that select email sign-in with the given address and password.
    return new Request.Builder()
        .url(endpoint + "/mapi/v17/auth")
        .post(new FormBody.Builder()
            .add("type", "email").add("email-address", email).add("password", password).build())
        .build();
  }

  /** An interface whose methods do nothing: empty Rx streams, else null/false/0. */
  @SuppressWarnings("unchecked")
  private static <T> T none(Class<T> type) {
    // A dynamic proxy answers every interface call from the method's return type alone; arguments
    // are ignored.
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, m, a) -> {
      Class<?> rt = m.getReturnType();
      // Primitive results get their zero value: false, 0 or 0L.
      if (rt == boolean.class) return false;
      if (rt == int.class) return 0;
      if (rt == long.class) return 0L;
      if (rt == io.reactivex.Flowable.class) return io.reactivex.Flowable.empty();
      if (rt == io.reactivex.Observable.class) return io.reactivex.Observable.empty();
      if (rt == io.reactivex.Maybe.class) return io.reactivex.Maybe.empty();
      // A Single cannot complete empty, so it never emits; a caller waiting on it blocks.
      if (rt == io.reactivex.Single.class) return io.reactivex.Single.never();
      if (rt == io.reactivex.Completable.class) return io.reactivex.Completable.complete();
      // toString returns the interface's simple name, which keeps logs readable.
      if (m.getName().equals("toString")) return type.getSimpleName();
      // Any other result type, including Object-returning methods, gets null.
      return null;
    });
  }

  /** A Room DAO object left unbuilt (no database): the test never reaches it. */
  private static <T> T blank(Class<T> type) throws Exception {
    // Unsafe is read by reflection from its theUnsafe field, as it has no public constructor.
    java.lang.reflect.Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
    f.setAccessible(true);
    // allocateInstance makes an object without running any constructor, so its fields stay null or
    // zero.
    return type.cast(((sun.misc.Unsafe) f.get(null)).allocateInstance(type));
  }

  /**
   * Each override returns an empty stream or a finished Completable, so the thermometer store gets
   * no data and writes nothing.
   */
  private static final class NoExpertModeDao extends ThermometerExpertModeDao {
    @Override public Observable<List<ExpertModeEntity>> loadExpertModeDataObservable(String id) { return Observable.empty(); }
    @Override public Completable insertExpertModeData(List<ExpertModeEntity> e) { return Completable.complete(); }
    @Override public Completable insertExpertModeData(ExpertModeEntity e) { return Completable.complete(); }
    @Override public Completable removeExpertModeDataForDevice(String id) { return Completable.complete(); }
    @Override public Completable clearTable() { return Completable.complete(); }
  }
}
