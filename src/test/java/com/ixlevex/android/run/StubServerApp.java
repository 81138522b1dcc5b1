package com.ixlevex.android.run;

import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.os.Handler;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.feature.iot.AWSIotManager;
import com.ixlevex.android.networking.NetworkConnectionMonitor;
import com.ixlevex.android.storage.AppDataSource;
import com.ixlevex.android.storage.RecipeDaoImpl;
import com.ixlevex.android.storage.SQLiteHelper;
import com.mitetia.pcp.pcp_x2androidsdk.BluetoothLeService;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;
import stubserver.StubServer;

/**
 * The app as the sandbox starts it: IxlevexApp, with its developer endpoint setting pointed at the
 * stand-in server on this machine before onCreate builds the networking from it. Like Android, it
 * creates the manifest's content providers before the application's onCreate.
 */
public class StubServerApp extends IxlevexApp {
  public static StubServer server;

  @Override
  public void onCreate() {
    if (server == null) {
      try {
        server = StubServer.start(0);
      } catch (java.io.IOException e) {
        throw new IllegalStateException(e);
      }
    }
    // Android sets this; the app's HeadersInterceptor builds its User-Agent from it.
    System.setProperty("http.agent", "Dalvik/2.1.0 (Linux; U; Android 15)");
    String base = server.baseUrl();
    DevPrefLocalDataStore devPrefs = DevPrefLocalDataStore.Companion.getInstance(this);
    devPrefs.setIxlevexEndpointCheckBox(true);
    devPrefs.setIxlevexCustomEndpoint(base.substring(0, base.length() - 1));
    // The appliance cloud, connected cooking and tracking (DDE2) have developer endpoint settings of their own.
    devPrefs.setWhirlpoolEndpoint(base.substring(0, base.length() - 1));
    devPrefs.setConnectedCookingEndpoint(base.substring(0, base.length() - 1));
    getSharedPreferences("tracking.prefs", MODE_PRIVATE).edit().putString("settings_dev_dde2_endpoint_dropdown", base).apply();
    // Apple's web sign-in answers to the backend's page on the stand-in server; SignInProviders answers the sign-in screens.
    devPrefs.setIxlevexAppleSignInRedirectUriCheckBox(true);
    devPrefs.setIxlevexAppleSignInRedirectUri(base + "process-apple-token?platform=android");
    SignInProviders.install(server);
    // Android names the app's process after its package; WorkManager schedules only in that process.
    getApplicationInfo().processName = getPackageName();
    // Android's runtime gives every process a default handler for uncaught exceptions; the JVM has none, and
    // Crashlytics, which hands such exceptions on to it, ends the process when there is none. This one
    // prints them, as the JVM does without one.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      System.err.print("Exception in thread \"" + thread.getName() + "\" ");
      e.printStackTrace();
    });
    installProviders();
    // Android creates a bound service when it is bound; Robolectric hands back only a registered binder.
    shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, BluetoothLeService.class),
        Robolectric.setupService(BluetoothLeService.class).onBind(null));
    // The device plays the app's sounds (res/raw); Robolectric's media player knows a source only when told of it.
    org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
    // The device's microphone: it plays what the session says (stubhost.Microphone).
    stubhost.Microphone.install();
    // The thermometer's dock and probe: a stand-in device on the host's Bluetooth layer.
    stubhost.ThermometerDock.start(this);
    // Each test's application is a new process to the app, but Robolectric keeps statics between the tests of one
    // sandbox: the process-wide network monitor would stay registered with the first test's application (whose
    // broadcasts no later one sends) and the oven-cloud holder would keep its connections; they start anew, and the
    // old connections close as with their process.
    if (ReflectionHelpers.getStaticField(AWSIotManager.class, "instance") != null) AWSIotManager.getInstance(this).stop();
    ReflectionHelpers.setStaticField(AWSIotManager.class, "instance", null);
    ReflectionHelpers.setStaticField(NetworkConnectionMonitor.class, "theInstance", null);
    // Likewise the DDE2 tracking entry point, which would keep the first test's repository and its store.
    ReflectionHelpers.setStaticField(com.ixlevex.android.tracking.dde2.YAnalyticsApi.class, "instance", null);
    // Likewise the databases, which Robolectric keeps in each test's own data directory: the first test's open ones would
    // hand every later write to the table observers of all earlier tests' stores (whose screens then redraw on this
    // test's main thread) and carry one test's rows into the next.
    ReflectionHelpers.setStaticField(AppDataSource.class, "roomInstance", null);
    ReflectionHelpers.setStaticField(AppDataSource.class, "instance", null);
    ReflectionHelpers.setStaticField(SQLiteHelper.class, "singletonInstance", null);
    ReflectionHelpers.setStaticField(RecipeDaoImpl.class, "instance", null);
    super.onCreate();
  }

  /**
   * Android holds the connectivity broadcast sticky: a receiver registered for it gets it back from the call and, on
   * the main thread, in its onReceive, as the app's network monitor does at every start; Robolectric holds none.
   */
  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    Intent sticky = super.registerReceiver(receiver, filter);
    if (sticky != null || !filter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION)) return sticky;
    Intent connectivity = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
    if (receiver != null) new Handler(getMainLooper()).post(() -> receiver.onReceive(this, connectivity));
    return connectivity;
  }

  @SuppressWarnings("unchecked")
  private void installProviders() {
    try {
      ProviderInfo[] providers = getPackageManager()
          .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
      for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
        Robolectric.setupContentProvider(
            (Class<? extends android.content.ContentProvider>) Class.forName(info.name), info.authority);
      }
      // The device's own calendar provider, which the system holds for every app.
      Robolectric.setupContentProvider(SystemCalendarProvider.class, android.provider.CalendarContract.AUTHORITY);
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
      throw new IllegalStateException(e);
    }
  }
}
