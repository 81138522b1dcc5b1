package com.ixlevex.android.run;

import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.data.feature.devtools.DevPrefLocalDataStore;
import stubserver.StubServer;

/**
 * The app as the sandbox starts it: IxlevexApp, with its developer endpoint setting pointed at the
 * stand-in server on this machine before onCreate builds the networking from it.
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
    super.onCreate();
  }
}
