package com.ixlevex.android.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import com.ixlevex.android.service.AppJobs;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** An interactive session with the app in Robolectric's sandbox (run by RunApp, skipped under mvn test). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi", application = StubServerApp.class, shadows = {ShadowJobIntentService.class, ShadowFirebaseMessaging.class})
@ConscryptMode(ConscryptMode.Mode.OFF)
public class AppSession {
  private Activity activity;
  /** The task's activities, the top first. */
  private final Deque<Running> stack = new ArrayDeque<>();
  private File dir;
  private int shots;

  @Test
  public void session() throws Exception {
    Assume.assumeTrue("only from RunApp", System.getProperty("app.session") != null);
    dir = new File(System.getProperty("app.screens", "target/screens"));
    dir.mkdirs();
    String start = System.getProperty("app.activity", "com.ixlevex.android.activities.SplashActivity");
    String uri = System.getProperty("app.uri"), share = System.getProperty("app.share");
    Intent first;
    if (uri != null) {
      first = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE);
    } else if (share != null) {
      first = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, share);
    } else {
      first = new Intent().setClassName("com.ixlevex.android", start);
    }
    if (!resolve(first)) return;
    // From outside the app, as from a device's launcher, shell or another app: only an exported activity starts.
    if (!RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(first.getComponent(), 0).exported) {
      throw new IllegalArgumentException(first.getComponent().getClassName()
          + " is not exported in the manifest: Android starts it only from within the app");
    }
    launch(List.of(first), Map.of());
    settle();
    System.out.println("commands: shot [name] | click <id or text> | touch <x> <y> | text <id> <text> | tree | say <words> | wait <ms> | back | quit");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null; ) {
      String[] w = line.trim().split("\\s+", 3);
      try {
        switch (w[0]) {
          case "quit": return;
          case "shot": shot(w.length > 1 ? w[1] : null); break;
          case "click": view(w.length > 2 ? w[1] + " " + w[2] : w[1]).performClick(); settle(); break;
          case "touch": touch(Float.parseFloat(w[1]), Float.parseFloat(w[2])); settle(); break;
          case "text": ((TextView) view(w[1])).setText(w.length > 2 ? w[2] : ""); settle(); break;
          case "tree": tree(root(), ""); break;
          case "say": stubhost.Microphone.say(line.trim().substring(3).trim()); break;
          case "wait": frames(Long.parseLong(w[1])); settle(); break;
          case "back": ((ComponentActivity) activity).getOnBackPressedDispatcher().onBackPressed(); settle(); break;
          case "": break;
          default: System.out.println("? " + line);
        }
      } catch (RuntimeException e) {
        System.out.println("error: " + e);
      }
      System.out.println("ok");
    }
  }

  /**
   * An activity of the task, with the one that started it for a result (null for none) and the results it has to get;
   * one started under another in the same go is created, as on Android, when it comes on top (till then no controller).
   */
  private static final class Running {
    final Intent intent;
    final Running resultTo;
    final int requestCode;
    final List<Object[]> results = new ArrayList<>();
    ActivityController<? extends Activity> controller;
    boolean stopped;

    Running(Intent intent, Running resultTo, int requestCode) {
      this.intent = intent;
      this.resultTo = resultTo;
      this.requestCode = requestCode;
    }

    /** Creates, starts and resumes the activity. */
    void create() throws ClassNotFoundException {
      Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      controller = Robolectric.buildActivity(cls, intent).setup();
      System.out.println("started " + cls.getName());
    }
  }

  /** Names the activity for an intent that names none: the one the manifest's filters resolve it to. */
  private static boolean resolve(Intent intent) {
    if (intent.getComponent() != null) return true;
    ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
        .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (info == null) {
      System.out.println("no activity in the app for " + intent);
      return false;
    }
    intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    return true;
  }

  /**
   * Starts activities on top, each over the last, as Android does: the one below is paused, the new top one is created
   * and resumes, then the one below stops.
   */
  private void launch(List<Intent> intents, Map<Intent, Integer> requestCodes) throws Exception {
    Running below = stack.peek();
    for (Intent intent : intents) {
      int requestCode = requestCodes.getOrDefault(intent, -1);
      if (resolve(intent)) stack.push(new Running(intent, requestCode >= 0 ? below : null, requestCode));
    }
    if (stack.peek() == below) return;
    if (below != null && !below.stopped) below.controller.pause();
    stack.peek().create();
    if (below != null && !below.stopped) {
      below.controller.stop();
      below.stopped = true;
    }
    activity = stack.peek().controller.get();
  }

  /**
   * Runs pending main-thread work and, as the system would, follows the activities started (each in turn, the last on
   * top; one started for a result answers the activity that started it) and finished: a finished one's result goes to
   * the activity that started it for a result, which gets it when it comes back on top, before it resumes.
   */
  private void settle() throws Exception {
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Map<Intent, Integer> requestCodes = new IdentityHashMap<>();
      for (ShadowActivity.IntentForResult r; (r = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
        requestCodes.put(r.intent, r.requestCode);
      }
      List<Intent> started = AppJobs.startedActivities(activity);
      launch(started, requestCodes);
      if (started.isEmpty() && !removeFinished()) return;
    }
  }

  /** Takes the finished activities off the task, hands on their results, and resumes the one then on top. */
  private boolean removeFinished() throws Exception {
    boolean removed = false;
    for (Running r : new ArrayList<>(stack)) {
      if (r.controller == null || !r.controller.get().isFinishing() || stack.size() == 1) continue;
      if (!r.stopped) r.controller.pause().stop();
      r.controller.destroy();
      stack.remove(r);
      removed = true;
      if (r.resultTo != null && stack.contains(r.resultTo) && !r.resultTo.controller.get().isFinishing()) {
        ShadowActivity done = shadowOf(r.controller.get());
        r.resultTo.results.add(new Object[] {r.requestCode, done.getResultCode(), done.getResultIntent()});
      }
    }
    Running now = stack.peek();
    if (now.controller == null) {
      now.create();
    } else if (now.stopped) {
      now.controller.restart();
      for (Object[] result : now.results) {
        shadowOf(now.controller.get()).internalCallDispatchActivityResult(null, (int) result[0], (int) result[1], (Intent) result[2]);
      }
      now.results.clear();
      now.controller.resume();
      now.stopped = false;
      System.out.println("back to " + now.controller.get().getClass().getName());
    }
    activity = now.controller.get();
    return removed;
  }

  /** Lets the given time pass as on a device, which draws a frame every 16 ms (animations run on frames). */
  private void frames(long ms) throws InterruptedException {
    View decor = activity.getWindow().getDecorView();
    Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888));
    for (long t = 0; t < ms; t += 16) {
      decor.draw(canvas);
      ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS);
      Thread.sleep(16);
    }
  }

  /** A view by its id name, else the first view whose text is the given words. */
  private View view(String idOrText) {
    int id = activity.getResources().getIdentifier(idOrText, "id", activity.getPackageName());
    View v = id == 0 ? null : root().findViewById(id);
    if (v == null) v = withText(root(), idOrText);
    if (v == null) throw new IllegalArgumentException("no view with id or text " + idOrText);
    return v;
  }

  /** The window on top: a showing dialog's, else the activity's. */
  private View root() {
    android.app.Dialog dialog = ShadowDialog.getLatestDialog();
    return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
  }

  /** A finger at a point of the screenshot, on the window on top; a dialog's window is drawn centred, so the point is moved into it. */
  private void touch(float x, float y) {
    View decor = activity.getWindow().getDecorView(), top = root();
    if (top != decor) {
      x -= (decor.getWidth() - top.getWidth()) / 2f;
      y -= (decor.getHeight() - top.getHeight()) / 2f;
    }
    AppJobs.touch(top, x, y);
  }

  private static View withText(View v, String text) {
    if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) {
        View found = withText(g.getChildAt(i), text);
        if (found != null) return found;
      }
    }
    return null;
  }

  private void shot(String name) throws Exception {
    View decor = activity.getWindow().getDecorView();
    Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(b);
    decor.draw(canvas);
    View top = root();
    if (top != decor) {
      canvas.drawColor(0x99000000);
      canvas.translate((decor.getWidth() - top.getWidth()) / 2f, (decor.getHeight() - top.getHeight()) / 2f);
      top.draw(canvas);
    }
    File f = new File(dir, (name != null ? name : String.format("screen-%02d", ++shots)) + ".png");
    try (OutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("screenshot " + f.getAbsolutePath());
  }

  private void tree(View v, String indent) {
    String id = "";
    if (v.getId() > 0) {
      try { id = " #" + v.getResources().getResourceEntryName(v.getId()); } catch (RuntimeException ignored) { }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    System.out.println(indent + v.getClass().getSimpleName() + id + text
        + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ");
    }
  }
}
