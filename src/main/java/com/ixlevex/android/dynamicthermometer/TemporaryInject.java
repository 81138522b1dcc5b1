/*
 * Builds and hands out the thermometer feature's objects (SDK wrapper, repositories, Retrofit
 * APIs, local stores and use cases) from static provider methods. Most providers build an object
 * on first call, keep it in a static field and return that instance afterwards, so everything
 * built here shares one PcpThermometerApi and one ThermometerRepo. Providers call each other for
 * their dependencies, so one call can build much of the graph. Local stores and some use cases are
 * created anew on each call. refreshDebugThermoOTAEndpointChanged clears three caches and rebuilds
 * them.
 */
package com.ixlevex.android.dynamicthermometer;

import android.content.Context;

import com.mitetia.pcp.pcp_x2androidsdk.PCP_X2SDK;
import com.ixlevex.android.data.YumZendeskTicketsRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.data.di.NetworkingModule;
import com.ixlevex.android.data.feature.account.local.UserLocalDataStore;
import com.ixlevex.android.data.feature.auth.local.AuthLocalDataStore;
import com.ixlevex.android.data.feature.gebl.api.ConnectedCookingService;
import com.ixlevex.android.data.feature.gebl.remote.ConnectedCookingRemoteStore;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.data.feature.makemode.MakeModeLocalStore;
import com.ixlevex.android.data.feature.thermometer.local.CookEventLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.CookOptionLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.PCPSdkLocalStore;
import com.ixlevex.android.data.feature.thermometer.local.ThermometerLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.ThermometerOvenLocalDataStore;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerDao;
import com.ixlevex.android.data.feature.thermometer.local.db.dao.ThermometerExpertModeDao;
import com.ixlevex.android.data.feature.thermometer.mapper.CookOptionMapper;
import com.ixlevex.android.data.feature.thermometer.mapper.ThermometerDataMapper;
import com.ixlevex.android.data.feature.thermometer.remote.ThermometerApi;
import com.ixlevex.android.data.feature.thermometer.remote.ThermometerMetaRemoteDataStore;
import com.ixlevex.android.data.local.PreferencesHelper;
import com.ixlevex.android.data.remote.deserializer.GsonFactory;
import com.ixlevex.android.data.remote.factory.HttpClientFactory;
import com.ixlevex.android.dynamicthermometer.connect.ThermometerConnectionInteractor;
import com.ixlevex.android.dynamicthermometer.data.local.CookSessionLocalDataStore;
import com.ixlevex.android.dynamicthermometer.data.local.OTALocalDataStore;
import com.ixlevex.android.dynamicthermometer.data.local.OvenCookRecommendationLocalDataStore;
import com.ixlevex.android.dynamicthermometer.data.local.ThermometerSettingsLocalStore;
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepository;
import com.ixlevex.android.dynamicthermometer.gebl.data.GeblRepositoryImpl;
import com.ixlevex.android.dynamicthermometer.mapper.CookEventDataMapper;
import com.ixlevex.android.dynamicthermometer.remote.OTAApi;
import com.ixlevex.android.dynamicthermometer.remote.OTARemoteDataStore;
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepo;
import com.ixlevex.android.dynamicthermometer.repository.CookEventRepoImpl;
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepository;
import com.ixlevex.android.dynamicthermometer.repository.CookOptionRepositoryImpl;
import com.ixlevex.android.dynamicthermometer.repository.OTARepository;
import com.ixlevex.android.dynamicthermometer.repository.OTARepositoryImpl;
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepo;
import com.ixlevex.android.dynamicthermometer.repository.ThermometerRepoImpl;
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepo;
import com.ixlevex.android.dynamicthermometer.repository.ThermometerSettingsRepoImpl;
import com.ixlevex.android.dynamicthermometer.usecase.BluetoothConnectionUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.GetDonenessImageUrlUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.MonitorCookEventUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.StartCookUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.SubscribeCookEventsUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.TemperatureUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.ThermometerNamingUseCaseImpl;
import com.ixlevex.android.dynamicthermometer.usecase.oven.MonitorThermometerOvenUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.oven.MonitorThermometerOvenUseCaseImpl;
import com.ixlevex.android.dynamicthermometer.usecase.sountalerts.SoundAlertUseCase;
import com.ixlevex.android.dynamicthermometer.usecase.sountalerts.SoundAlertUseCaseImpl;
import com.ixlevex.android.dynamicthermometer.wrapper.PcpSdkCallbackWrapper;
import com.ixlevex.android.dynamicthermometer.wrapper.PcpThermometerApi;
import com.ixlevex.android.dynamicthermometer.wrapper.PcpThermometerApiImpl;
import com.ixlevex.android.storage.AppDataSource;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class TemporaryInject {

  private TemporaryInject() {
    // to prevent instantiation
  }

   /**
    * Returns the single SDK wrapper shared by every repository and interactor built here. Only the
    * Context from the first call reaches PCP_X2SDK; later callers get the cached instance whatever
    * Context they pass, and no method here clears this field.
    */
   public static PcpThermometerApi providePcpThermometerApi(Context context) {
    if (pcpThermometerApi == null) {
      PCP_X2SDK pcpx2SDK = new PCP_X2SDK(context);
      PcpSdkCallbackWrapper pcpSdkCallbackWrapper = new PcpSdkCallbackWrapper();
      pcpThermometerApi = new PcpThermometerApiImpl(pcpx2SDK, pcpSdkCallbackWrapper);
    }
    return pcpThermometerApi;
  }

  /**
   * Cached settings repo backed by the shared PreferencesHelper instance; unlike the other
   * repositories it needs no Context.
   */
  public static ThermometerSettingsRepo provideThermometerSettingsRepo() {
    if (thermometerSettingsRepo == null) {
      ThermometerSettingsLocalStore thermoSettingsLocalDS =
          new ThermometerSettingsLocalStore(PreferencesHelper.getInstance());
      thermometerSettingsRepo = new ThermometerSettingsRepoImpl(thermoSettingsLocalDS);
    }
    return thermometerSettingsRepo;
  }

  /**
   * Builds the cached cook option repository from an asset-and-Room local store, a remote meta
   * store and a mapper. The remote store wraps the cached ThermometerApi, so it shares that
   * Retrofit proxy with provideGeblRepository, while the local store is a fresh instance separate
   * from the one given to ThermometerRepoImpl.
   */
  public static CookOptionRepository provideCookOptionRepository(Context context) {
    if (cookOptionRepository == null) {
      CookOptionLocalDataStore cookOptionLocalDataStore =
          provideThermometerCookOptionLocalDataStore(context);
      ThermometerMetaRemoteDataStore thermoMetaRemoteDS =
          provideThermometerMetaRemoteDataStore(context);
      CookOptionMapper cookOptionMapper = new CookOptionMapper();
      cookOptionRepository = new CookOptionRepositoryImpl(thermoMetaRemoteDS,
          cookOptionLocalDataStore, cookOptionMapper);
    }
    return cookOptionRepository;
  }

  /**
   * Cached cook event repo over a Room-backed local store; this mapper is its own instance, and
   * each SubscribeCookEventsUseCase gets another new one.
   */
  public static CookEventRepo provideCookEventRepo(Context context) {
    if (cookEventRepo == null) {
      CookEventLocalDataStore cookEventLocalDS =
          provideCookEventLocalDataStore(context);
      CookEventDataMapper cookEventDataMapper = new CookEventDataMapper();
      cookEventRepo = new CookEventRepoImpl(cookEventLocalDS, cookEventDataMapper);
    }
    return cookEventRepo;
  }

  /**
   * Not cached here: each call delegates to the data layer's repo provider, which decides whether
   * the repo is shared.
   */
  public static YumZendeskTicketsRepo provideZendeskRepo() {
    return DataInjector.getRepoProvider().provideZendeskRepo();
  }

  /**
   * Builds the cached OTA repository. Besides its own stores it takes the shared SDK wrapper and
   * the connection interactor; asking for the interactor also builds ThermometerRepo when neither
   * exists yet. Its ThermometerLocalDataStore and OTA stores are new instances, not the ones
   * handed to ThermometerRepoImpl.
   */
  public static OTARepository provideOTARepository(Context context) {
    if (otaRepository == null) {
      OTALocalDataStore otaLocalDataStore = provideOTALocalStore(context);
      OTARemoteDataStore otaRemoteDataStore = provideOTARemoteStore(context);
      PcpThermometerApi pcpThermometerApi = providePcpThermometerApi(context);
      ThermometerLocalDataStore thermoLocalDataStore =
          provideThermometerLocalDataStore(context);
      ThermometerConnectionInteractor thermometerConnectionInteractor =
          provideThermometerConnectionInteractor(context);
      otaRepository = new OTARepositoryImpl(context, otaLocalDataStore,
          otaRemoteDataStore, thermoLocalDataStore,pcpThermometerApi,
          thermometerConnectionInteractor);
    }
    return otaRepository;
  }

  /**
   * Builds the cached thermometer repo that the interactor and most use cases here depend on. Each
   * store passed in, including an OTA remote store with its own Retrofit client, is made fresh for
   * this repo; only the SDK wrapper is shared.
   */
  public static ThermometerRepo provideThermometerRepo(Context context) {
    if (thermometerRepo == null) {
      PcpThermometerApi pcpThermometerApi = providePcpThermometerApi(context);
      CookOptionLocalDataStore cookOptionLocalDataStore =
          provideThermometerCookOptionLocalDataStore(context);
      ThermometerDataMapper thermoDataMapper = new ThermometerDataMapper();
      ThermometerLocalDataStore thermoLocalDataStore =
          provideThermometerLocalDataStore(context);
      OTALocalDataStore otaLocalDataStore = provideOTALocalStore(context);
      OTARemoteDataStore otaRemoteDataStore = provideOTARemoteStore(context);
      PCPSdkLocalStore pcpSdkLocalStore = new PCPSdkLocalStore(context);
      thermometerRepo = new ThermometerRepoImpl(pcpThermometerApi, cookOptionLocalDataStore,
          thermoDataMapper, thermoLocalDataStore, otaLocalDataStore, otaRemoteDataStore,
          pcpSdkLocalStore);
    }
    return thermometerRepo;
  }

  /**
   * Creates a new local store on each call, taking both DAOs from AppDataSource.getRoomInstance
   * for the given Context.
   */
  private static ThermometerLocalDataStore provideThermometerLocalDataStore(Context context) {
    ThermometerDao thermoDao = AppDataSource.getRoomInstance(context).thermoDao();
    ThermometerExpertModeDao dao = AppDataSource.getRoomInstance(context).thermoExpertModeDao();
    return new ThermometerLocalDataStore(thermoDao,dao);
  }

  /**
   * Fast path: once the field is set, callers return it without taking the class lock.
   */
  public static ThermometerConnectionInteractor provideThermometerConnectionInteractor(
      Context context) {
    if (thermometerConnectionInteractor == null) {
      initializeThermometerInteractor(context);
    }
    return thermometerConnectionInteractor;
  }

  /**
   * Synchronized on the class; the second null check stops a thread that waited on the lock from
   * replacing an interactor another thread has just created. The interactor receives the shared
   * ThermometerRepo and SDK wrapper, building them first if needed.
   */
  private synchronized static void initializeThermometerInteractor(Context context) {
    if (thermometerConnectionInteractor == null) {
      thermometerConnectionInteractor = new ThermometerConnectionInteractor(
          provideThermometerRepo(context),
          providePcpThermometerApi(context));
    }
  }

  /**
   * New local store per call over the cook event DAO; provideCookEventRepo uses it once when
   * building its cached repo.
   */
  public static CookEventLocalDataStore provideCookEventLocalDataStore(Context context) {
    return new CookEventLocalDataStore(
        AppDataSource.getRoomInstance(context).thermometerCookEventDao());
  }

  /**
   * New store per call, reading both the Room DAO and the app assets; provideGeblRepository uses
   * it.
   */
  public static OvenCookRecommendationLocalDataStore provideOvenCookRecommendationLocalDataStore(
      Context context) {
    return new OvenCookRecommendationLocalDataStore(
        AppDataSource.getRoomInstance(context).ovenCookRecommendationDao(),
        context.getAssets());
  }

  /**
   * New store per call from assets plus the cook option DAO, so the cook option repo and the
   * thermometer repo each hold their own instance.
   */
  private static CookOptionLocalDataStore provideThermometerCookOptionLocalDataStore(
      Context context) {
    return new CookOptionLocalDataStore(context.getAssets(),
        AppDataSource.getRoomInstance(context).thermoCookOptionDao());
  }

  /**
   * Cached Retrofit proxy for the thermometer meta API. Its base URL comes from the networking
   * module's endpoint, read only when the proxy is first built; no method here clears it, so the
   * OTA refresh leaves this API unchanged. Bodies go through the shared Gson setup, and the call
   * adapter lets methods return RxJava 2 types.
   */
  public static ThermometerApi provideThermometerApi(Context context) {
    if (thermometerApi == null) {
      Retrofit retrofit = new Retrofit.Builder()
          .baseUrl(DataInjector.getRepoProvider().getNetworkingModule().getIxlevexEndpoint())
          .client(HttpClientFactory.getOkHttpClient(context))
          .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build();
      thermometerApi = retrofit.create(ThermometerApi.class);
    }
    return thermometerApi;
  }

  /**
   * Wraps the cached ThermometerApi in a new store on each call.
   */
  private static ThermometerMetaRemoteDataStore provideThermometerMetaRemoteDataStore(
      Context context) {
    ThermometerApi api = provideThermometerApi(context);
    return new ThermometerMetaRemoteDataStore(api);
  }

  /**
   * Cached use case: the repo passed on the first call is kept, and the argument of every later
   * call is ignored.
   */
  public static TemperatureUseCase provideTemperatureUseCase(
      ThermometerRepo thermometerRepo) {
    if (temperatureUseCase == null) {
      temperatureUseCase = new TemperatureUseCase(thermometerRepo);
    }
    return temperatureUseCase;
  }

  /**
   * Not cached: each call builds a new use case from the two repositories the caller supplies.
   */
  public static GetDonenessImageUrlUseCase provideGetDonenessImageUrlUseCase(
      ThermometerRepo thermometerRepo,
      CookOptionRepository cookOptionsRepository) {
    return new GetDonenessImageUrlUseCase(thermometerRepo,
        cookOptionsRepository);
  }

  /**
   * Builds a new Retrofit client and OTA remote store on every call, reading the OTA base URL at
   * that moment, so each rebuild uses whatever custom endpoint the networking module reports then.
   */
  private static OTARemoteDataStore provideOTARemoteStore(Context context) {
    Retrofit retrofit = new Retrofit.Builder()
        .baseUrl(getThermometerEndpoint())
        .client(HttpClientFactory.getOkHttpClient(context))
        .addConverterFactory(GsonConverterFactory.create(GsonFactory.getGson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build();
    OTAApi otaApi = retrofit.create(OTAApi.class);
    return new OTARemoteDataStore(otaApi);
  }

  private static OTALocalDataStore provideOTALocalStore(Context context) {
    return new OTALocalDataStore(context);
  }

  /**
   * Drops the three caches that hold OTA remote stores and rebuilds them in dependency order.
   * ThermometerRepo is built first; provideOTARepository then finds no interactor and creates one
   * from that new repo, so the last call only returns it. Objects cached earlier that captured the
   * old repo or interactor, such as TemperatureUseCase, BluetoothConnectionUseCase and
   * ThermometerNamingUseCase, keep those old references.
   */
  public static void refreshDebugThermoOTAEndpointChanged(Context context) {

    thermometerRepo = null;
    otaRepository = null;
    thermometerConnectionInteractor = null;

    provideThermometerRepo(context);
    provideOTARepository(context);
    provideThermometerConnectionInteractor(context);
  }

  /**
   * One store per thermometer id, built with the Context of the first call for that id. Example:
   * two calls with id "A" return the same store, while a call with "B" creates and caches a second
   * one; HashMap also accepts a null id as a key.
   */
  public static CookSessionLocalDataStore provideCookSessionLocalDataStore(
      Context context, String thermId) {
    CookSessionLocalDataStore dataStore = cookSessionLocalDSMap.get(thermId);
    if (dataStore == null) {
      dataStore = new CookSessionLocalDataStore(context, thermId);
      cookSessionLocalDSMap.put(thermId, dataStore);
    }
    return dataStore;
  }

  /**
   * New use case per call, built over the cached thermometer and cook option repositories.
   */
  public static StartCookUseCase provideStartCookUseCase(Context context) {
    return new StartCookUseCase(
        provideThermometerRepo(context),
        provideCookOptionRepository(context));
  }

  /**
   * New use case per call over the cached thermometer and cook event repositories.
   */
  public static MonitorCookEventUseCase provideMonitorCookEventUseCase(Context context) {
    return new MonitorCookEventUseCase(
        provideThermometerRepo(context), provideCookEventRepo(context));
  }

  /**
   * Cached oven monitoring use case; it shares the cached GeblRepository with the naming use case.
   */
  public static MonitorThermometerOvenUseCase provideThermometerOvenConnectionUseCase(
      Context context) {
    if (monitorThermometerOvenUseCase == null) {
      monitorThermometerOvenUseCase = new MonitorThermometerOvenUseCaseImpl(context,
          provideGeblRepository(context));
    }
    return monitorThermometerOvenUseCase;
  }

  /**
   * New use case per call; the repositories and interactor are the cached ones, only the mapper is
   * new.
   */
  public static SubscribeCookEventsUseCase provideSubscribeCookEventsUseCase(
      Context context) {
    return new SubscribeCookEventsUseCase(provideThermometerRepo(context),
        provideCookEventRepo(context),
        provideThermometerConnectionInteractor(context),
        new CookEventDataMapper());
  }

  /**
   * Cached use case bound to whichever interactor existed at its first call.
   */
  public static BluetoothConnectionUseCase provideBluetoothConnectionUseCase(
      Context context) {
    if (bluetoothConnectionUseCase == null) {
      bluetoothConnectionUseCase = new BluetoothConnectionUseCase(
          provideThermometerConnectionInteractor(context));
    }
    return bluetoothConnectionUseCase;
  }

  /**
   * Cached naming use case needing both the thermometer repo and GeblRepository, building either
   * if absent.
   */
  public static ThermometerNamingUseCase provideThermometerNamingUseCase(
      Context context) {
    if (thermometerNamingUseCase == null) {
      thermometerNamingUseCase = new ThermometerNamingUseCaseImpl(context,
          provideThermometerRepo(context),
          provideGeblRepository(context));
    }
    return thermometerNamingUseCase;
  }

  /**
   * Cached sound alert use case; only the Context of the first call is used.
   */
  public static SoundAlertUseCase provideSoundAlertUseCase(Context context) {
    if (soundAlertUseCase == null) {
      soundAlertUseCase = new SoundAlertUseCaseImpl(context);
    }
    return soundAlertUseCase;
  }

  /**
   * Builds the cached GeblRepository from eight collaborators: the connected cooking remote store,
   * a meta store over the cached ThermometerApi, the oven cook recommendation store, a make mode
   * store, the AWSIotManager instance, a Room-backed oven store, and the user and auth stores from
   * the data layer's local store module.
   */
  public static GeblRepository provideGeblRepository(Context context) {
    if (geblRepository == null) {
      MakeModeLocalStore makeModeLocalDS = new MakeModeLocalStore();
      ConnectedCookingRemoteStore connectedCookingRemoteDS =
          new ConnectedCookingRemoteStore(ConnectedCookingService.Companion.create());
      AWSIotManager awsIotManager = AWSIotManager.getInstance(context);
      ThermometerOvenLocalDataStore thermometerOvenLocalDS =
          new ThermometerOvenLocalDataStore(AppDataSource.getRoomInstance(context).
              thermometerOvenDao());
      UserLocalDataStore userLocalDS = DataInjector.getRepoProvider().
          provideDataLocalStoreModule().
          provideUserLocalDataStore();
      AuthLocalDataStore authLocalDS = DataInjector.getRepoProvider().
          provideDataLocalStoreModule().
          provideAuthLocalDataStore();
      ThermometerMetaRemoteDataStore metaDS = provideThermometerMetaRemoteDataStore(context);
      OvenCookRecommendationLocalDataStore ocrLocalDS =
          provideOvenCookRecommendationLocalDataStore(context);
      geblRepository = new GeblRepositoryImpl(
          connectedCookingRemoteDS,
          metaDS,
          ocrLocalDS,
          makeModeLocalDS,
          awsIotManager,
          thermometerOvenLocalDS,
          userLocalDS,
          authLocalDS);
    }
    return geblRepository;
  }

  /**
   * Lazily filled caches: null means not yet built, and each provider fills its own field on first
   * use. Only thermometerRepo, otaRepository and thermometerConnectionInteractor are ever set back
   * to null, by refreshDebugThermoOTAEndpointChanged.
   */
  private static CookEventRepo cookEventRepo = null;
  private static CookOptionRepository cookOptionRepository = null;
  private static PcpThermometerApi pcpThermometerApi = null;
  private static ThermometerRepo thermometerRepo = null;
  private static ThermometerSettingsRepo thermometerSettingsRepo = null;
  private static OTARepository otaRepository = null;
  /**
   * Volatile so the double-checked creation publishes a fully constructed interactor to threads
   * that read it without the lock.
   */
  private static volatile ThermometerConnectionInteractor thermometerConnectionInteractor = null;
  private static TemperatureUseCase temperatureUseCase = null;
  private static BluetoothConnectionUseCase bluetoothConnectionUseCase = null;
  private static ThermometerNamingUseCase thermometerNamingUseCase = null;
  private static SoundAlertUseCase soundAlertUseCase = null;
  private static GeblRepository geblRepository = null;
  private static MonitorThermometerOvenUseCase monitorThermometerOvenUseCase = null;
  private static ThermometerApi thermometerApi = null;

  /**
   * Session stores keyed by thermometer id; this class only adds entries and never removes them.
   */
  private static final Map<String, CookSessionLocalDataStore> cookSessionLocalDSMap =
      new HashMap<>();

  /**
   * Base URL for OTA requests only; the thermometer meta API uses the networking module's
   * endpoint. The OTA service has no endpoint setting of its own: the backend's custom endpoint
   * setting, read at start, points it too.
   */
  private static String getThermometerEndpoint() {
    // Read on every call rather than cached, so each new OTA client sees the current setting.
    String custom = DataInjector.getRepoProvider().getNetworkingModule().getCustomEndpoint();
    // A custom value gets a trailing slash, so "X" becomes "X/", because Retrofit requires a base
    // URL path to end in "/"; with no custom endpoint the fixed default is used as written.
    return custom != null ? custom + "/" : "https://ota-update.example";
  }
}
