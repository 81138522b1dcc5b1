package com.ixlevex.android.tracking;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.dde.remote.model.DDETrackingSession;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.di.TrackingDIHolder;
import com.ixlevex.android.tracking.di.TrackingNetworkingModule;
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
 * Tracking (DDE): the session and its events reach the server's tracking endpoint. The event store
 * (Room's TrackingAppDatabase_Impl) is not in the tree, so the stored-event half of the path can't run
 * yet; this covers the set-up from TrackingInitData and the upload half.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DDETrackingUploadTest {

  private StubServer server;

  @Before
  public void startServer() throws Exception {
    server = StubServer.start(0);
  }

  @After
  public void stopServer() {
    server.stop();
  }

  @Test
  public void sessionWithItsEventsReachesTheTrackingEndpoint() {
    OkHttpClient client = new OkHttpClient();
    TrackingDIHolder.init(new TrackingInitData.Builder()
        .setApplication(RuntimeEnvironment.getApplication())
        .setOkHttpClientWithAuth(client)
        .setBasicOkHttpClient(client)
        .setBaseUrl(server.baseUrl() + "mapi/v17/")
        .create());
    SessionData session = SessionData.getInstance();
    session.setUsername("cook1");
    session.setCurrentUrl(DDETracking.generateSettingsCurrentUrl("notifications"));
    JsonObject event = new JsonObject();
    event.addProperty("action", "session-end");
    event.addProperty("current-url", session.getCurrentUrl());

    new TrackingNetworkingModule(client, client, TrackingDIHolder.getSettingsModule().provideAppSettings())
        .provideDDERemoteStore()
        .uploadData(List.of(new DDETrackingSession(session.getInternalData(), List.of(event))))
        .blockingAwait();

    List<JsonObject> tracked = server.trackedEvents();
    assertEquals(1, tracked.size());
    assertEquals("dde", tracked.get(0).get("channel").getAsString());
    JsonArray body = tracked.get(0).getAsJsonArray("body");
    JsonObject sent = body.get(0).getAsJsonObject();
    assertEquals(session.getId(), sent.getAsJsonObject("session-data").get("x-ixlevex-tracking-id").getAsString());
    assertEquals("cook1", sent.getAsJsonObject("session-data").get("x-ixlevex-tracking-username").getAsString());
    JsonObject sentEvent = sent.getAsJsonArray("tracking-data").get(0).getAsJsonObject();
    assertEquals("session-end", sentEvent.get("action").getAsString());
    assertEquals("settings/notifications", sentEvent.get("current-url").getAsString());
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
