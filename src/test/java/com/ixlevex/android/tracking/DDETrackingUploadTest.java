package com.ixlevex.android.tracking;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;
import com.google.gson.JsonObject;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.model.UserUpdatedEvent;
import com.ixlevex.android.tracking.data.model.UserUpdatedEventData;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import okhttp3.OkHttpClient;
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
 * Tracking (DDE): the session and its events reach the server's tracking endpoint, as the app sends
 * them: set up by TrackingInitializer, the user from Analytics.trackEvent, the event stored by
 * DDETracking and sent by the WorkManager job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DDETrackingUploadTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start(0);
    // A new process has no plugins yet; an earlier test's application registered its own in this JVM.
    java.lang.reflect.Field initialized = Analytics.class.getDeclaredField("initialized");
    initialized.setAccessible(true);
    initialized.setBoolean(null, false);
    java.lang.reflect.Field plugins = Analytics.class.getDeclaredField("plugins");
    plugins.setAccessible(true);
    ((List<?>) plugins.get(null)).clear();
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void trackedEventIsStoredAndSentToTheTrackingEndpoint() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // The sandbox's ApplicationInfo may carry no process name, which WorkManager would take for a secondary process.
    app.getApplicationInfo().processName = app.getPackageName();
    // WorkManager is once per process, made through the app's startup route (as an earlier test's app may have made
    // it), so that the apps of later tests in this JVM find it made.
    AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);
    // Firebase's start-up provider makes the default app in the app's process; Crashlytics' plugin reads it.
    com.google.firebase.FirebaseApp.initializeApp(app);
    OkHttpClient client = new OkHttpClient();
    TrackingInitializer.init(new TrackingInitData.Builder()
        .setApplication(app)
        .setOkHttpClientWithAuth(client)
        .setBasicOkHttpClient(client)
        .setBaseUrl(server.baseUrl() + "mapi/v17/")
        .create(), user(null));
    // The user update the app tracks on sign-in: DDEPlugin keeps the username for the stored session.
    Analytics.trackEvent(new UserUpdatedEvent(user("cook1")));
    DDETracking.handleSessionEndEvent();
    for (int i = 0; i < 100 && TrackingDIHolder.getRepositoryModule().provideRoomInstance().ddeTrackingDataDao()
        .loadAll().subscribeOn(Schedulers.io()).blockingGet().isEmpty(); i++) {
      Thread.sleep(50);
    }

    DDETracking.sendTrackingBatch();
    for (int i = 0; i < 200 && server.trackedEvents().isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }

    List<JsonObject> tracked = server.trackedEvents();
    assertEquals(1, tracked.size());
    assertEquals("dde", tracked.get(0).get("channel").getAsString());
    JsonObject sent = tracked.get(0).getAsJsonArray("body").get(0).getAsJsonObject();
    assertEquals(SessionData.getInstance().getId(), sent.getAsJsonObject("session-data").get("x-ixlevex-tracking-id").getAsString());
    assertEquals("cook1", sent.getAsJsonObject("session-data").get("x-ixlevex-tracking-username").getAsString());
    assertEquals("session-end", sent.getAsJsonArray("tracking-data").get(0).getAsJsonObject().get("action").getAsString());
  }

  private static UserUpdatedEventData user(String username) {
    return new UserUpdatedEventData(username != null, false, UserUpdatedEventData.ProUserState.NotPro, null,
        username, null, null, null, null, null, AnalyticsConstants.LoginVendor.EMAIL, false, null, null);
  }

  @Test
  public void screenUrlsFollowTheContentTypeAndTheOpenedModule() {
    assertEquals("video/abc", DDETracking.generateRecipeCurrentUrl("abc", TrackingRecipeType.Video));
    assertEquals("article/abc", DDETracking.generateRecipeCurrentUrl("abc", TrackingRecipeType.Article));
    assertEquals("recipe/abc?reviews-expanded=true",
        DDETracking.generateRecipeCurrentUrl("abc", TrackingRecipeType.SingleRecipe,
            AnalyticsConstants.DDETrackingRecipeModules.REVIEWS_EXPANDED));
    assertEquals("settings", DDETracking.generateSettingsCurrentUrl(""));
    assertEquals("profile/collections/search.mobile/all-yums?q=apple+pie&start=0&maxResult=20",
        DDETracking.generateMyYumsSearchUrl("apple pie", 0, 20));
  }
}
