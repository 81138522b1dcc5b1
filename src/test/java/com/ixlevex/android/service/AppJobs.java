package com.ixlevex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import com.google.gson.JsonParser;
import com.ixlevex.android.IxlevexApp;
import com.ixlevex.android.activities.SplashActivity;
import com.ixlevex.android.data.AuthRepo;
import com.ixlevex.android.data.FacilitationRepo;
import com.ixlevex.android.data.di.DataInjector;
import com.ixlevex.android.run.StubServerApp;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: runs the app's RequestIntentService work as Android would hand it to the service,
 * and waits on the app's own async (main looper plus background threads).
 */
public final class AppJobs {
  private static final AtomicInteger emails = new AtomicInteger();

  private AppJobs() {}

  /** A fresh address for this run. */
  public static String newEmail(String job) {
    return job + "-" + System.nanoTime() + "-" + emails.incrementAndGet() + "@example.com";
  }

  /**
   * Signs out as the app does (off the main thread), so the next sign-in starts clean. The log-out hands its clean-ups
   * (collections, pantry, meal plan, the signed-out feature access) to background threads and returns; on a device
   * they are long done before anyone signs in again, here the next lines sign in at once. So they run to their end
   * on this thread before it returns: a late one would wipe the next account's data or access.
   */
  public static void signOut() throws InterruptedException {
    toTheEnd(() -> IxlevexApp.getRepoProvider().provideUserLogoutUseCase().deleteLocalUserProfileOnLogout(true));
  }

  /** Runs the app's work off the main thread with the steps it hands to the io scheduler on the same thread: all done on return. */
  private static void toTheEnd(Runnable work) throws InterruptedException {
    AtomicReference<Throwable> failed = new AtomicReference<>();
    Thread thread = new Thread(() -> {
      io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(scheduler -> io.reactivex.schedulers.Schedulers.trampoline());
      try {
        work.run();
      } catch (Throwable e) {
        failed.set(e);
      } finally {
        io.reactivex.plugins.RxJavaPlugins.setIoSchedulerHandler(null);
      }
    });
    thread.start();
    thread.join();
    if (failed.get() != null) throw new AssertionError(failed.get());
  }

  /** Registers a new e-mail account through the app's sign-up request; fails unless it succeeds. */
  public static void registerByEmail(String email, String password) throws InterruptedException {
    signOut();
    Bundle result = emailAuth(RequestIntentService.createEmailSignupRequest("Jo", "Cook", email, password));
    assertEquals("sign-up result " + result, 0, result.getInt("status"));
    // The auth store counts the account as connected once it holds the user, which reaches it from the Room
    // database on background threads after the answer (later still under load). Awaited, as aStoredSession does.
    assertTrue("connected after sign-up", waitLong(DataInjector.getRepoProvider().provideAuthRepo()::isConnected));
  }

  /**
   * Sends one e-mail sign-in/sign-up request as the e-mail screens do (startActionDoEmailAuth) and
   * returns the bundle the screen's receiver gets.
   */
  public static Bundle emailAuth(Intent request) {
    AtomicReference<Bundle> result = new AtomicReference<>();
    RequestResultReceiver receiver = new RequestResultReceiver((android.os.Handler) null);
    receiver.setReceiver((code, data) -> result.compareAndSet(null, data));
    RequestIntentService.startActionDoEmailAuth(RuntimeEnvironment.getApplication(), receiver, request);
    RequestIntentService service = Robolectric.buildService(RequestIntentService.class).create().get();
    service.onHandleWork(request);
    assertTrue("no answer from the e-mail auth request", waitLong(() -> result.get() != null));
    return result.get();
  }

  /** Waits for a stream the app hands to its screens, and returns its first value; fails on an error. */
  public static <T> T await(io.reactivex.Single<T> single) {
    io.reactivex.observers.TestObserver<T> observer = single.test();
    assertTrue("no answer", waitLong(() -> observer.isTerminated()));
    observer.assertNoErrors();
    return observer.values().get(0);
  }

  public static void await(io.reactivex.Completable completable) {
    io.reactivex.observers.TestObserver<Void> observer = completable.test();
    assertTrue("no answer", waitLong(() -> observer.isTerminated()));
    observer.assertNoErrors();
  }

  /** As waitFor, for up to 30 s of real time: an answer from the stand-in server on a busy machine. */
  public static boolean waitLong(BooleanSupplier condition) {
    long end = System.currentTimeMillis() + 30_000;
    while (System.currentTimeMillis() < end) if (waitFor(condition)) return true;
    return false;
  }

  /** The error a stream ends with. */
  public static Throwable awaitError(io.reactivex.Single<?> single) {
    io.reactivex.observers.TestObserver<?> observer = single.test();
    assertTrue("no answer", waitLong(() -> observer.isTerminated()));
    assertEquals("errors", 1, observer.errorCount());
    return observer.errors().get(0);
  }

  /** A store install with a session and accepted policies, set up through the app's repos; the splash's next screen. */
  public static Intent startWithAStoredSession(String job) throws Exception {
    aStoredSession(job);
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    Intent[] next = new Intent[1];
    // the splash waits for the Remote Config fetch, on Firebase's background threads: on the real clock
    assertTrue(waitLong(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null));
    return next[0];
  }

  /**
   * As startWithAStoredSession, for an account with the app's notifications on: set at the server before the app opens,
   * as the start's sync would otherwise store the account's earlier setting after a test had turned them on.
   */
  public static Intent startWithNotificationsOn(String job) throws Exception {
    aStoredSession(job);
    await(DataInjector.getRepoProvider().provideAccountRepo().setIxlevexNotificationsEnabled(true));
    return startWithAStoredSession(job);
  }

  /**
   * The stored session of startWithAStoredSession, before the app opens. The splash's app-open syncs run on after it
   * has started the next screen, so a test that changes the account at the server and opens the app again would race
   * the first open's answer (fetched before the change, stored after the second open's): such a test opens the app once.
   */
  public static void aStoredSession(String job) throws Exception {
    signOut(); // the app's stores outlive a test's application: the last test's account goes, as at a log-out
    RuntimeEnvironment.getApplication().getPackageManager()
        .setInstallerPackageName("com.ixlevex.android", "com.android.vending");
    AuthRepo authRepo = DataInjector.getRepoProvider().provideAuthRepo();
    authRepo.saveIxlevexToken(signInAtTheServer(job));
    authRepo.setEmailConnected(true);
    // Awaited: the connected check passes on the last account's user, which the log-out leaves in the auth store's
    // memory, so the first sync below would otherwise be marked on no user and the new one stored after it unsynced.
    await(DataInjector.getRepoProvider().provideAccountRepo().initUser());
    assertTrue(waitLong(authRepo::isConnected));
    // As the app's log-in does (LoginUseCaseImpl): the account's feature access, in place of the signed-out one.
    toTheEnd(() -> DataInjector.getRepoProvider().provideFeatureRepo().sync().blockingAwait());
    // As the app's log-in leaves it (LoginUseCaseImpl): the first sync is done.
    await(DataInjector.getRepoProvider().provideAccountRepo().setFirstSyncDone().subscribeOn(io.reactivex.schedulers.Schedulers.io()));
    FacilitationRepo facilitationRepo = DataInjector.getRepoProvider().provideFacilitationRepo();
    assertTrue(waitLong(facilitationRepo.syncMetadata().test()::isTerminated));
    facilitationRepo.syncAcceptedPolicies(facilitationRepo.getMetadataPolicyVersions()).test();
  }

  /** A sign-in as the app's own sign-in request makes it; returns the access token. */
  public static String signInAtTheServer(String job) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(
        StubServerApp.server.baseUrl() + "mapi/v17/auth?type=fb&token=" + StubServerApp.server.providers.issue("fb", null, job)).openConnection();
    connection.setRequestMethod("POST");
    try (InputStreamReader body = new InputStreamReader(connection.getInputStream())) {
      return JsonParser.parseReader(body).getAsJsonObject().get("access_token").getAsString();
    }
  }

  /** The signed-in user as the server has it now (GET /mapi/v17/user with the app's stored token). */
  public static com.google.gson.JsonObject serverUser() throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(StubServerApp.server.baseUrl() + "mapi/v17/user").openConnection();
    connection.setRequestProperty("Authorization",
        "Bearer " + DataInjector.getRepoProvider().provideAuthRepo().getIxlevexAuthenticationToken());
    try (InputStreamReader body = new InputStreamReader(connection.getInputStream())) {
      return JsonParser.parseReader(body).getAsJsonObject();
    }
  }

  /**
   * A call at the stand-in server as the signed-in user (the app's stored token), form fields given as name, value
   * pairs; returns the JSON answer, or null when the server answers 404 (no such thing).
   */
  public static com.google.gson.JsonElement atTheServer(String method, String path, String... form) throws Exception {
    return atTheServerAs(DataInjector.getRepoProvider().provideAuthRepo().getIxlevexAuthenticationToken(), method, path, form);
  }

  /** As atTheServer, for the user of the given access token; a single field is sent as a JSON body. */
  public static com.google.gson.JsonElement atTheServerAs(String token, String method, String path, String... form) throws Exception {
    HttpURLConnection connection = (HttpURLConnection) new URL(StubServerApp.server.baseUrl() + path).openConnection();
    connection.setRequestMethod(method);
    connection.setRequestProperty("Authorization", "Bearer " + token);
    if (form.length == 1) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/json");
      connection.getOutputStream().write(form[0].getBytes(java.nio.charset.StandardCharsets.UTF_8));
    } else if (form.length > 0) {
      StringBuilder body = new StringBuilder();
      for (int i = 0; i < form.length; i += 2) {
        body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(java.net.URLEncoder.encode(form[i + 1], "UTF-8"));
      }
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
      connection.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
    if (connection.getResponseCode() == 404) return null;
    try (InputStreamReader body = new InputStreamReader(connection.getInputStream())) {
      return JsonParser.parseReader(body);
    }
  }

  /** Every activity the given one started since the last call, oldest first (startActivities gives several). */
  public static java.util.List<Intent> startedActivities(android.app.Activity from) {
    java.util.List<Intent> started = new java.util.ArrayList<>();
    for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) started.add(0, next);
    return started;
  }

  /** Waits until the given activity started one of the named class, and returns that intent. */
  public static Intent waitForStart(android.app.Activity from, Class<?> screen) {
    Intent[] found = new Intent[1];
    assertTrue(screen.getSimpleName() + " opens", waitLong(() -> {
      for (Intent i : startedActivities(from))
        if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
      return found[0] != null;
    }));
    return found[0];
  }

  /**
   * A tap as a user makes it. The app's one-tap-a-second listeners count from the device's start, which on a
   * device is long past; the sandbox's clock starts near zero, so the first second passes before the tap.
   */
  public static void tap(android.view.View view) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    view.performClick();
  }

  /** A finger's touch at the middle of the view, sent through its window as the screen gets it (only what takes the touch reacts). */
  public static void touch(android.view.View view) {
    int[] at = new int[2];
    view.getLocationInWindow(at);
    touch(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
  }

  /** A finger's touch at a point of the window whose root view is given, a second on (as tap). */
  public static void touch(android.view.View root, float x, float y) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    long now = android.os.SystemClock.uptimeMillis();
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
    root.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * The video's place once its player has done what was asked of it till now (a pause, the frames due by the sandbox's
   * clock): the player works on a playback thread of its own, and until that thread has taken a pause and the main
   * thread its answer, the player tells the place it had when the pause was asked. A message sent to that thread now is
   * delivered after that work; the main thread then takes the answers queued before it.
   */
  public static long placeOf(com.ixlevex.android.view.VideoPlayerView player) throws InterruptedException {
    ((com.google.android.exoplayer2.ExoPlayer) ((com.google.android.exoplayer2.ui.PlayerView) player.findViewById(
        com.ixlevex.android.R.id.hardwareVideoPlayerView)).getPlayer()).createMessage((type, payload) -> { }).send().blockUntilDelivered();
    shadowOf(Looper.getMainLooper()).idle();
    return player.getCurrentTimeMillis();
  }

  /** The screen of the given class that the activity has started (others it started are passed over); null if none. */
  public static Intent started(android.app.Activity from, Class<?> screen) {
    for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
      if (next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName())) return next;
    }
    return null;
  }

  /** The sandbox draws no frames; the screen's animation (MotionLayout) runs as the device draws it, for half a second. */
  public static void drawFrames(android.app.Activity screen) throws InterruptedException {
    android.view.View decor = screen.getWindow().getDecorView();
    android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
        Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
    for (int frame = 0; frame < 30; frame++) {
      decor.draw(canvas);
      org.robolectric.shadows.ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(16);
    }
  }

  public static boolean shows(android.app.Activity activity, CharSequence text) {
    return textView(activity.getWindow().getDecorView(), text) != null;
  }

  /** The first text view under the view that shows exactly this text; null if none. */
  public static android.widget.TextView textView(android.view.View view, CharSequence text) {
    if (view instanceof android.widget.TextView && text.toString().contentEquals(((android.widget.TextView) view).getText())) {
      return (android.widget.TextView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        android.widget.TextView found = textView(group.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  /** Runs the main looper, and lets the app's background threads work, until the condition holds. */
  public static boolean waitFor(BooleanSupplier condition) {
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      if (condition.getAsBoolean()) return true;
      try { Thread.sleep(50); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    }
    return false;
  }
}
