package com.ixlevex.android.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import androidx.room.Room;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixlevex.android.feature.bottomnav.BottomNavActivity;
import com.ixlevex.android.run.ShadowJobIntentService;
import com.ixlevex.android.run.StubServerApp;
import com.ixlevex.android.service.AppJobs;
import com.ixlevex.android.tracking.data.SessionData;
import com.ixlevex.android.tracking.data.dde2.YAnalyticsWorker;
import com.ixlevex.android.tracking.data.dde2.local.DDE2LocalStore;
import com.ixlevex.android.tracking.data.model.recipe.TrackingRecipeType;
import com.ixlevex.android.tracking.data.recognition.RecognitionTrackingRepositoryImpl;
import com.ixlevex.android.tracking.data.recognition.local.RecognitionSessionLocalStore;
import com.ixlevex.android.tracking.data.recognition.remote.RecognitionSessionRemoteStore;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionPresignedUrlDto;
import com.ixlevex.android.tracking.data.recognition.remote.model.RecognitionSessionDto;
import com.ixlevex.android.tracking.dde.DDETracking;
import com.ixlevex.android.tracking.storage.database.TrackingAppDatabase;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import java.util.Collections;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/**
 * J60 tracking (DDE, DDE2): a visit's session reaches the stand-in's tracking endpoint as the app sends it: the app sets up
 * tracking at its start with the endpoint from its developer setting, and when it goes to the background it ends the
 * session and uploads the stored batch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StubServerApp.class, shadows = ShadowJobIntentService.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class DDETrackingUploadTest {

  @Test
  public void j60_aVisitsSessionReachesTheTrackingEndpointWhenTheAppGoesToTheBackground() throws Exception {
    android.content.Intent home = AppJobs.startWithAStoredSession("tracking-test");
    // A store install's start wipes the developer settings, and DDE2 reads its endpoint at its first use: the developer
    // screen's setting points it at the stand-in again.
    new DDE2LocalStore().setDDE2EndpointDropdown(StubServerApp.server.baseUrl());
    int before = StubServerApp.server.trackedEvents().size();
    String session = SessionData.getInstance().getId();
    org.robolectric.android.controller.ActivityController<BottomNavActivity> visit =
        Robolectric.buildActivity(BottomNavActivity.class, home).setup();
    // Android reports the app's process as in the background once none of its screens shows.
    ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
        RuntimeEnvironment.getApplication().getPackageName(), android.os.Process.myPid(), null);
    process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
    shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
        .setProcesses(List.of(process));
    // An event of the visit through the app's DDE2 entry point (which events a visit tracks depends on earlier visits).
    com.ixlevex.android.tracking.dde2.YAnalyticsApi.getInstance().track("visit_test", new org.json.JSONObject());
    visit.pause().stop();

    JsonObject[] sent = new JsonObject[1];
    assertTrue("the session reaches the tracking endpoint", AppJobs.waitLong(() -> (sent[0] = sentSession(session)) != null));
    boolean ended = false;
    for (JsonElement event : sent[0].getAsJsonArray("tracking-data")) {
      ended |= "session-end".equals(event.getAsJsonObject().get("action").getAsString());
    }
    assertTrue("with its end", ended);

    // DDE2: the upload work sends the visit's stored events (with that one) once each (no batch again) and leaves no rows behind.
    assertTrue("the visit's events reach the DDE2 endpoint", AppJobs.waitLong(() -> dde2EventsSince(before).stream().anyMatch(e -> e.contains("visit_test"))));
    assertTrue("the DDE2 upload succeeds", AppJobs.waitLong(DDETrackingUploadTest::dde2UploadSucceeded));
    List<String> events = dde2EventsSince(before);
    assertEquals("each once", events.size(), new java.util.HashSet<>(events).size());
    assertTrue("no rows stay", AppJobs.await(new DDE2LocalStore().loadBatch(1)).isEmpty());
  }

  private static List<String> dde2EventsSince(int before) {
    List<JsonObject> all = StubServerApp.server.trackedEvents();
    List<String> events = new java.util.ArrayList<>();
    for (JsonObject tracked : all.subList(before, all.size())) {
      if ("dde2".equals(tracked.get("channel").getAsString())) tracked.getAsJsonArray("body").forEach(e -> events.add(e.toString()));
    }
    return events;
  }

  private static boolean dde2UploadSucceeded() {
    try {
      List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
          .getWorkInfosForUniqueWork(YAnalyticsWorker.class.getSimpleName()).get();
      return !work.isEmpty() && work.get(0).getState() == WorkInfo.State.SUCCEEDED;
    } catch (Exception e) {
      throw new AssertionError(e);
    }
  }

  /** The session the stand-in received under the tracking endpoint (DDE channel) with this id, or null. */
  private static JsonObject sentSession(String id) {
    for (JsonObject tracked : StubServerApp.server.trackedEvents()) {
      if (!"dde".equals(tracked.get("channel").getAsString())) continue;
      for (JsonElement sent : tracked.getAsJsonArray("body")) {
        JsonObject data = sent.getAsJsonObject().getAsJsonObject("session-data");
        if (data != null && id.equals(data.get("x-ixlevex-tracking-id").getAsString())) return sent.getAsJsonObject();
      }
    }
    return null;
  }

  /** The scan's feedback: a scan session started while the stored ones go up stays stored for the next upload. */
  @Test
  public void aScanSessionStartedDuringAnUploadStaysStored() {
    Application app = RuntimeEnvironment.getApplication();
    TrackingAppDatabase db = Room.inMemoryDatabaseBuilder(app, TrackingAppDatabase.class).allowMainThreadQueries().build();
    RecognitionSessionLocalStore store = new RecognitionSessionLocalStore(app, db);
    RecognitionTrackingRepositoryImpl[] scans = new RecognitionTrackingRepositoryImpl[1];
    RecognitionSessionRemoteStore server = new RecognitionSessionRemoteStore(null, null, "") {
      @Override
      public Single<List<RecognitionPresignedUrlDto>> uploadRecognitionSessions(List<RecognitionSessionDto> sessions) {
        scans[0].startSession("2"); // the scan screen opens again while the upload runs
        Completable.complete().subscribeOn(Schedulers.single()).blockingAwait(); // its store has landed
        return Single.just(Collections.emptyList());
      }
    };
    scans[0] = new RecognitionTrackingRepositoryImpl(store, server, app);
    scans[0].startSession("1");
    Completable.complete().subscribeOn(Schedulers.single()).blockingAwait();
    scans[0].uploadRecognitionSessions().blockingAwait();
    assertTrue("the uploaded session goes, the new one stays",
        AppJobs.waitFor(() -> store.loadSessions().blockingGet().size() == 1));
    db.close();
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
